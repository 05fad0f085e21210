/*
 * Turns Android Parcel data into one of thirty object types, or allocates arrays of them, with the
 * type picked by the integer kind fixed when the creator is built. Every branch of
 * createFromParcel follows the same path. It reads an object header to learn where the object's
 * bytes end, then loops over tagged fields, dispatching on each field's id and handing
 * unrecognised ids to skipUnknownField. It then checks the cursor against that end and passes the
 * collected locals to the type's constructor. newArray uses the same kind-to-type mapping, and the
 * static writeToParcel emits a ServiceRequest with the field ids that kind 21 reads back. The only
 * state is the final kind, so one instance can serve any number of parcels.
 */
package app.parcel;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.location.LocationRequest;

import connection.AuthRequest;
import connection.Binding;
import connection.Descriptor;
import connection.Resolution;
import connection.Token;
import display.ViewConfig;
import entries.NamedValue;
import app.parcel2.LocationUpdate;
import app.parcel2.Session;
import app.parcel2.Subscription;
import overlay.ActionRequest;
import pairs.KeyValuePair;
import pairs.NamedCount;
import service.AccountRequest;
import service.Attribution;
import service.BundledResult;
import service.CallbackRequest;
import service.FilterOptions;
import service.ItemList;
import service.Options;
import service.Sample;
import service.ServiceRequest;

import java.util.ArrayList;

import static reader.ParcelReader.createBundle;
import static reader.ParcelReader.createParcelable;
import static reader.ParcelReader.createString;
import static reader.ParcelReader.createTypedArray;
import static reader.ParcelReader.createTypedList;
import static reader.ParcelReader.ensureAtEnd;
import static reader.ParcelReader.readBoolean;
import static reader.ParcelReader.readFloat;
import static reader.ParcelReader.readIBinder;
import static reader.ParcelReader.readInt;
import static reader.ParcelReader.readLong;
import static reader.ParcelReader.readSize;
import static reader.ParcelReader.skipUnknownField;
import static reader.ParcelReader.validateObjectHeader;

/** Creator shared by several parcelable types; {@code kind} selects which one is read or allocated. */
public final class MultiParcelCreator implements Parcelable.Creator {
    /**
     * Selects the target type in both createFromParcel and newArray. Each value from 0 through 28
     * names one type, and any other value, negatives included, falls to the default branch that
     * produces Subscription. It is final, so a creator never changes type after construction.
     */
    public final int kind;

    /**
     * Accepts any int without checking. An out-of-range kind is not rejected here but maps to
     * Subscription in both methods.
     */
    public MultiParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Writes a ServiceRequest as one header-delimited object whose field ids match the reader in
     * createFromParcel case 21, so renumbering a field here means renumbering it there. Id 9 is
     * never written, and the reader has no case 9 either. flags is forwarded only to the nested
     * parcelable writes (scopes, account and both token arrays); the int, string, binder, boolean
     * and bundle writes do not take it.
     */
    public static void writeToParcel(ServiceRequest value, Parcel dest, int flags) {
        // c is whatever beginObjectHeader returns and must reach finishObjectHeader unchanged
        // after the last field. Every write between those two calls becomes part of this object,
        // so new fields belong before the finish call.
        int c = writer.ParcelWriter.beginObjectHeader(dest, 20293);
        writer.ParcelWriter.writeInt(dest, 1, value.version);
        writer.ParcelWriter.writeInt(dest, 2, value.serviceId);
        writer.ParcelWriter.writeInt(dest, 3, value.clientVersion);
        writer.ParcelWriter.writeString(dest, 4, value.packageName);
        writer.ParcelWriter.writeIBinder(dest, 5, value.binder);
        writer.ParcelWriter.writeTypedArray(dest, 6, value.scopes, flags);
        writer.ParcelWriter.writeBundle(dest, 7, value.extras);
        writer.ParcelWriter.writeParcelable(dest, 8, value.account, flags);
        // tokens and apiTokens go out under separate ids 10 and 11, and the reader keeps them
        // apart the same way. Swapping these ids would swap the two arrays on the receiving side.
        writer.ParcelWriter.writeTypedArray(dest, 10, value.tokens, flags);
        writer.ParcelWriter.writeTypedArray(dest, 11, value.apiTokens, flags);
        // Booleans and ints interleave by id rather than by type. The reader does not depend on
        // write order, only on each id staying paired with the same field.
        writer.ParcelWriter.writeBoolean(dest, 12, value.enabled);
        writer.ParcelWriter.writeInt(dest, 13, value.requestId);
        writer.ParcelWriter.writeBoolean(dest, 14, value.secondaryEnabled);
        writer.ParcelWriter.writeString(dest, 15, value.tag);
        writer.ParcelWriter.finishObjectHeader(dest, c);
    }

    /**
     * Builds one object of the type chosen by kind, starting at the parcel's current position.
     * Each branch starts with default locals, overwrites them as matching field ids turn up, and
     * builds the object once the loop reaches the object's end. Fields may arrive in any order. A
     * repeated id keeps the last value read, and an absent id leaves the default in place. The
     * returned type matches the array type newArray gives for the same kind.
     */
    @Override
    public final Object createFromParcel(Parcel p) {
        // Each case is self-contained and shares no locals with another. A new kind therefore
        // needs a case here plus a matching case in newArray.
        switch (kind) {
            case 0: {
                // validateObjectHeader returns the position just past this object's data. The loop
                // below stops when dataPosition reaches it, and ensureAtEnd is handed the same
                // value afterwards.
                int end = validateObjectHeader(p);
                // These defaults are what the constructor receives for any field missing from the
                // parcel; for example, every flag is false when only the name was written.
                boolean fifthFlag = false, ninthFlag = false, tenthFlag = false, eleventhFlag = false;
                int thirdValue = 0, fourthValue = 0, sixthValue = 0, seventhValue = 0;
                boolean twelfthFlag = false, thirteenthFlag = false, fourteenthFlag = false, fifteenthFlag = false, sixteenthFlag = false;
                String name = null;
                AppSettings[] children = null;
                // Reading stops by position rather than by a field count. A parcel holding fewer
                // fields than this reader knows simply ends the loop early, with the defaults left
                // in place.
                while (p.dataPosition() < end) {
                    // f is the full field header. The switch below looks only at part of it, but
                    // each reader helper is handed all of f.
                    int f = p.readInt();
                    // Casting to char keeps the low 16 bits as an unsigned value. A header int
                    // whose low half is 0x0002 therefore reaches case 2 whatever its upper 16 bits
                    // hold.
                    switch ((char) f) {
                        // Ids start at 2 for this type. A field with id 1 is not an error; it goes
                        // to skipUnknownField.
                        case 2: name = createString(p, f); break;
                        case 3: thirdValue = readInt(p, f); break;
                        case 4: fourthValue = readInt(p, f); break;
                        case 5: fifthFlag = readBoolean(p, f); break;
                        case 6: sixthValue = readInt(p, f); break;
                        case 7: seventhValue = readInt(p, f); break;
                        // Each element of the nested array is built by AppSettings.CREATOR rather
                        // than by this loop, and the local stays null when id 8 is absent.
                        case 8: children = (AppSettings[]) createTypedArray(p, f, AppSettings.CREATOR); break;
                        case 9: ninthFlag = readBoolean(p, f); break;
                        case 10: tenthFlag = readBoolean(p, f); break;
                        case 11: eleventhFlag = readBoolean(p, f); break;
                        case 12: twelfthFlag = readBoolean(p, f); break;
                        case 13: thirteenthFlag = readBoolean(p, f); break;
                        case 14: fourteenthFlag = readBoolean(p, f); break;
                        case 15: fifteenthFlag = readBoolean(p, f); break;
                        case 16: sixteenthFlag = readBoolean(p, f); break;
                        // Unknown ids are skipped rather than rejected, so a writer may include
                        // fields this reader has no case for. skipUnknownField receives the full
                        // header f.
                        default: skipUnknownField(p, f);
                    }
                }
                // Runs after the loop, so the cursor is compared with end before any object is
                // built from the collected values.
                ensureAtEnd(p, end);
                // The constructor takes the values in field-id order, 2 through 16. Adding a field
                // means adding a parameter in the matching position.
                return new AppSettings(name, thirdValue, fourthValue, fifthFlag, sixthValue, seventhValue, children,
                        ninthFlag, tenthFlag, eleventhFlag, twelfthFlag, thirteenthFlag, fourteenthFlag, fifteenthFlag,
                        sixteenthFlag);
            }
            case 1: {
                int end = validateObjectHeader(p);
                int firstValue = 0, secondValue = 0;
                long timestamp = 0;
                String text = null;
                while (p.dataPosition() < end) {
                    int f = p.readInt();
                    switch ((char) f) {
                        case 1: firstValue = readInt(p, f); break;
                        case 2: secondValue = readInt(p, f); break;
                        case 3: text = createString(p, f); break;
                        case 4: timestamp = readLong(p, f); break;
                        default: skipUnknownField(p, f);
                    }
                }
                ensureAtEnd(p, end);
                // The argument order differs from the field ids: timestamp (id 4) comes before
                // text (id 3). The constructor's parameter list, not the id order, decides where
                // each local goes.
                return new TimedEvent(firstValue, secondValue, timestamp, text);
            }
            case 2: {
                int end = validateObjectHeader(p);
                long timestamp = 0;
                String name = null, fifthText = null, sixthText = null, seventhText = null, eighthText = null;
                Bundle extras = null;
                RecordInfo record = null;
                while (p.dataPosition() < end) {
                    int f = p.readInt();
                    switch ((char) f) {
                        case 1: name = createString(p, f); break;
                        case 2: timestamp = readLong(p, f); break;
                        // RecordInfo is a single nested parcelable read with its own creator, and
                        // it stays null when id 3 is absent.
                        case 3: record = (RecordInfo) createParcelable(p, f, RecordInfo.CREATOR); break;
                        // createBundle reads the extras as one field. When id 4 is missing, extras
                        // stays null, unlike kind 21, which starts from an empty Bundle.
                        case 4: extras = createBundle(p, f); break;
                        case 5: fifthText = createString(p, f); break;
                        case 6: sixthText = createString(p, f); break;
                        case 7: seventhText = createString(p, f); break;
                        case 8: eighthText = createString(p, f); break;
                        default: skipUnknownField(p, f);
                    }
                }
                ensureAtEnd(p, end);
                return new MessageInfo(name, timestamp, record, extras, fifthText, sixthText, seventhText, eighthText);
            }
            case 3: {
                int end = validateObjectHeader(p);
                int count = 0;
                while (p.dataPosition() < end) {
                    int f = p.readInt();
                    switch ((char) f) {
                        // Only id 2 is recognised. An empty object yields Counter(0), and an
                        // object holding only other ids gives the same result.
                        case 2: count = readInt(p, f); break;
                        default: skipUnknownField(p, f);
                    }
                }
                ensureAtEnd(p, end);
                return new Counter(count);
            }
            case 4: {
                // Ids 2 through 11 are handled; id 1 has no case and is skipped.
                int end = validateObjectHeader(p);
                String secondText = null, thirdText = null, fourthText = null, fifthText = null, sixthText = null, seventhText = null, eighthText = null;
                Intent intent = null;
                IBinder binder = null;
                boolean flag = false;
                while (p.dataPosition() < end) {
                    int f = p.readInt();
                    switch ((char) f) {
                        case 2: secondText = createString(p, f); break;
                        case 3: thirdText = createString(p, f); break;
                        case 4: fourthText = createString(p, f); break;
                        case 5: fifthText = createString(p, f); break;
                        case 6: sixthText = createString(p, f); break;
                        case 7: seventhText = createString(p, f); break;
                        case 8: eighthText = createString(p, f); break;
                        // The Intent is rebuilt through Intent.CREATOR inside this field and stays
                        // null when id 9 is absent.
                        case 9: intent = (Intent) createParcelable(p, f, Intent.CREATOR); break;
                        case 10: binder = readIBinder(p, f); break;
                        case 11: flag = readBoolean(p, f); break;
                        default: skipUnknownField(p, f);
                    }
                }
                ensureAtEnd(p, end);
                // Kind 5 below reads an ActionRequest too, but as a nested field through
                // ActionRequest.CREATOR rather than through this branch.
                return new ActionRequest(secondText, thirdText, fourthText, fifthText, sixthText, seventhText, eighthText, intent, binder, flag);
            }
            case 5: {
                int end = validateObjectHeader(p);
                ActionRequest actionRequest = null;
                IBinder thirdBinder = null, fourthBinder = null, fifthBinder = null, sixthBinder = null;
                String seventhText = null;
                boolean eighthFlag = false;
                String ninthText = null;
                IBinder tenthBinder = null;
                int eleventhValue = 0, twelfthValue = 0;
                String thirteenthText = null;
                // Ids 1, 15 and 20 through 22 have no case in this branch and are skipped; locals
                // exist only for the ids that are read.
                VersionInfoParcel adInfo = null;
                String sixteenthText = null;
                ViewConfig viewConfig = null;
                IBinder eighteenthBinder = null;
                String nineteenthText = null;
                IBinder twentyThirdBinder = null;
                String twentyFourthText = null, twentyFifthText = null;
                IBinder twentySixthBinder = null, twentySeventhBinder = null, twentyEighthBinder = null;
                while (p.dataPosition() < end) {
                    int f = p.readInt();
                    switch ((char) f) {
                        // The nested ActionRequest is read with ActionRequest.CREATOR inside this
                        // one field. Kind 4 of this creator also produces ActionRequest.
                        case 2: actionRequest = (ActionRequest) createParcelable(p, f, ActionRequest.CREATOR); break;
                        case 3: thirdBinder = readIBinder(p, f); break;
                        case 4: fourthBinder = readIBinder(p, f); break;
                        case 5: fifthBinder = readIBinder(p, f); break;
                        case 6: sixthBinder = readIBinder(p, f); break;
                        case 7: seventhText = createString(p, f); break;
                        case 8: eighthFlag = readBoolean(p, f); break;
                        case 9: ninthText = createString(p, f); break;
                        case 10: tenthBinder = readIBinder(p, f); break;
                        case 11: eleventhValue = readInt(p, f); break;
                        case 12: twelfthValue = readInt(p, f); break;
                        case 13: thirteenthText = createString(p, f); break;
                        // adInfo comes from VersionInfoParcel.CREATOR and stays null when id 14 is
                        // missing.
                        case 14: adInfo = (VersionInfoParcel) createParcelable(p, f, VersionInfoParcel.CREATOR); break;
                        case 16: sixteenthText = createString(p, f); break;
                        // ViewConfig is read through its own CREATOR. Kind 7 of this creator also
                        // produces ViewConfig.
                        case 17: viewConfig = (ViewConfig) createParcelable(p, f, ViewConfig.CREATOR); break;
                        case 18: eighteenthBinder = readIBinder(p, f); break;
                        case 19: nineteenthText = createString(p, f); break;
                        case 23: twentyThirdBinder = readIBinder(p, f); break;
                        case 24: twentyFourthText = createString(p, f); break;
                        case 25: twentyFifthText = createString(p, f); break;
                        case 26: twentySixthBinder = readIBinder(p, f); break;
                        case 27: twentySeventhBinder = readIBinder(p, f); break;
                        case 28: twentyEighthBinder = readIBinder(p, f); break;
                        default: skipUnknownField(p, f);
                    }
                }
                ensureAtEnd(p, end);
                // This call takes twenty-three arguments in id order. Several neighbours share the
                // IBinder type, so keep the positions matched to ids when editing, since a shifted
                // argument is easy to miss.
                return new AdOverlayInfoParcel(actionRequest, thirdBinder, fourthBinder, fifthBinder, sixthBinder,
                        seventhText, eighthFlag, ninthText, tenthBinder, eleventhValue, twelfthValue, thirteenthText,
                        adInfo, sixteenthText, viewConfig, eighteenthBinder, nineteenthText, twentyThirdBinder,
                        twentyFourthText, twentyFifthText, twentySixthBinder, twentySeventhBinder, twentyEighthBinder);
            }
            case 6: {
                int end = validateObjectHeader(p);
                int value = 0;
                String name = null;
                while (p.dataPosition() < end) {
                    int f = p.readInt();
                    switch ((char) f) {
                        case 1: name = createString(p, f); break;
                        case 2: value = readInt(p, f); break;
                        default: skipUnknownField(p, f);
                    }
                }
                ensureAtEnd(p, end);
                // Both values are optional: a missing name stays null and a missing value stays 0.
                return new NamedValue(name, value);
            }
            case 7: {
                int end = validateObjectHeader(p);
                boolean secondFlag = false, thirdFlag = false;
                String fourthText = null;
                boolean fifthFlag = false;
                float sixthValue = 0;
                int seventhValue = 0;
                boolean eighthFlag = false, ninthFlag = false, tenthFlag = false;
                while (p.dataPosition() < end) {
                    int f = p.readInt();
                    switch ((char) f) {
                        case 2: secondFlag = readBoolean(p, f); break;
                        case 3: thirdFlag = readBoolean(p, f); break;
                        case 4: fourthText = createString(p, f); break;
                        case 5: fifthFlag = readBoolean(p, f); break;
                        // Id 6 is read as a float; every other scalar in this branch is a boolean
                        // or an int.
                        case 6: sixthValue = readFloat(p, f); break;
                        case 7: seventhValue = readInt(p, f); break;
                        case 8: eighthFlag = readBoolean(p, f); break;
                        case 9: ninthFlag = readBoolean(p, f); break;
                        case 10: tenthFlag = readBoolean(p, f); break;
                        default: skipUnknownField(p, f);
                    }
                }
                ensureAtEnd(p, end);
                // ViewConfig takes all nine values in id order, 2 through 10. Id 1 has no case and
                // is skipped.
                return new ViewConfig(secondFlag, thirdFlag, fourthText, fifthFlag, sixthValue, seventhValue, eighthFlag, ninthFlag, tenthFlag);
            }
            case 8: {
                int end = validateObjectHeader(p);
                String key = null, value = null;
                while (p.dataPosition() < end) {
                    int f = p.readInt();
                    switch ((char) f) {
                        case 1: key = createString(p, f); break;
                        case 2: value = createString(p, f); break;
                        default: skipUnknownField(p, f);
                    }
                }
                ensureAtEnd(p, end);
                // Both key and value are strings, and either may be null when its id is absent.
                return new KeyValuePair(key, value);
            }
            case 9: {
                int end = validateObjectHeader(p);
                String name = null;
                int count = 0;
                while (p.dataPosition() < end) {
                    int f = p.readInt();
                    switch ((char) f) {
                        case 1: name = createString(p, f); break;
                        case 2: count = readInt(p, f); break;
                        default: skipUnknownField(p, f);
                    }
                }
                ensureAtEnd(p, end);
                // This has the same shape as kind 6 except for the result type: id 1 carries the
                // name and id 2 the count.
                return new NamedCount(name, count);
            }
            case 10: {
                // The only int here is firstValue at id 1. The text fields and the Uri default to
                // null, and the timestamp defaults to 0.
                int end = validateObjectHeader(p);
                int firstValue = 0;
                String secondText = null, thirdText = null, fourthText = null, fifthText = null;
                Uri photoUri = null;
                String seventhText = null, ninthText = null;
                long timestamp = 0;
                String eleventhText = null;
                ArrayList scopes = null;
                String twelfthText = null;
                while (p.dataPosition() < end) {
                    int f = p.readInt();
                    switch ((char) f) {
                        case 1: firstValue = readInt(p, f); break;
                        case 2: secondText = createString(p, f); break;
                        case 3: thirdText = createString(p, f); break;
                        case 4: fourthText = createString(p, f); break;
                        case 5: fifthText = createString(p, f); break;
                        // photoUri is rebuilt through Uri.CREATOR inside this field and stays null
                        // when id 6 is missing.
                        case 6: photoUri = (Uri) createParcelable(p, f, Uri.CREATOR); break;
                        case 7: seventhText = createString(p, f); break;
                        case 8: timestamp = readLong(p, f); break;
                        case 9: ninthText = createString(p, f); break;
                        // The scopes arrive as a typed list built by Scope.CREATOR. Kind 11 also
                        // builds Scope objects, from an int at id 1 and a string at id 2.
                        case 10: scopes = createTypedList(p, f, Scope.CREATOR); break;
                        case 11: eleventhText = createString(p, f); break;
                        case 12: twelfthText = createString(p, f); break;
                        default: skipUnknownField(p, f);
                    }
                }
                ensureAtEnd(p, end);
                // The twelve arguments follow id order 1 through 12, with the list from id 10
                // placed between the id 9 and id 11 strings.
                return new GoogleSignInAccount(firstValue, secondText, thirdText, fourthText, fifthText, photoUri, seventhText, timestamp, ninthText, scopes, eleventhText, twelfthText);
            }
            case 11: {
                int end = validateObjectHeader(p);
                int firstValue = 0;
                String name = null;
                while (p.dataPosition() < end) {
                    int f = p.readInt();
                    switch ((char) f) {
                        case 1: firstValue = readInt(p, f); break;
                        case 2: name = createString(p, f); break;
                        default: skipUnknownField(p, f);
                    }
                }
                ensureAtEnd(p, end);
                return new Scope(firstValue, name);
            }
            case 12: {
                int end = validateObjectHeader(p);
                // Here version comes from id 1000, not id 1, and stays 0 when absent.
                int version = 0, code = 0;
                Resolution resolution = null;
                PendingIntent pendingIntent = null;
                String message = null;
                while (p.dataPosition() < end) {
                    int f = p.readInt();
                    switch ((char) f) {
                        case 1: code = readInt(p, f); break;
                        case 2: message = createString(p, f); break;
                        case 3: pendingIntent = (PendingIntent) createParcelable(p, f, PendingIntent.CREATOR); break;
                        case 4: resolution = (Resolution) createParcelable(p, f, Resolution.CREATOR); break;
                        // Id 1000 is far above the other ids but still fits in the low 16 bits, so
                        // a header whose low half is 0x03E8 lands here.
                        case 1000: version = readInt(p, f); break;
                        default: skipUnknownField(p, f);
                    }
                }
                ensureAtEnd(p, end);
                // version is passed first even though its id is the highest; code from id 1
                // follows, then the message, the pending intent and the resolution.
                return new Status(version, code, message, pendingIntent, resolution);
            }
            case 13: {
                int end = validateObjectHeader(p);
                int value = 0;
                String name = null;
                while (p.dataPosition() < end) {
                    int f = p.readInt();
                    switch ((char) f) {
                        case 1: value = readInt(p, f); break;
                        case 2: name = createString(p, f); break;
                        default: skipUnknownField(p, f);
                    }
                }
                ensureAtEnd(p, end);
                // The int at id 1 goes first and the string at id 2 second, matching the
                // constructor.
                return new Attribution(value, name);
            }
            case 14: {
                int end = validateObjectHeader(p);
                int version = 0;
                ArrayList samples = null;
                while (p.dataPosition() < end) {
                    int f = p.readInt();
                    switch ((char) f) {
                        case 1: version = readInt(p, f); break;
                        // The samples are built one by one with Sample.CREATOR. Kind 15 of this
                        // creator also produces Sample.
                        case 2: samples = createTypedList(p, f, Sample.CREATOR); break;
                        default: skipUnknownField(p, f);
                    }
                }
                ensureAtEnd(p, end);
                return new ItemList(version, samples);
            }
            case 15: {
                int end = validateObjectHeader(p);
                // ninthValue starts at -1, not 0, so a Sample read from a parcel without id 9
                // carries -1. The other ints default to 0.
                int firstValue = 0, secondValue = 0, thirdValue = 0, eighthValue = 0, ninthValue = -1;
                long startTime = 0, endTime = 0;
                String sixthText = null;
                String seventhText = null;
                while (p.dataPosition() < end) {
                    int f = p.readInt();
                    switch ((char) f) {
                        case 1: firstValue = readInt(p, f); break;
                        case 2: secondValue = readInt(p, f); break;
                        case 3: thirdValue = readInt(p, f); break;
                        // startTime and endTime are longs at ids 4 and 5. No relation between them
                        // is checked here.
                        case 4: startTime = readLong(p, f); break;
                        case 5: endTime = readLong(p, f); break;
                        case 6: sixthText = createString(p, f); break;
                        case 7: seventhText = createString(p, f); break;
                        case 8: eighthValue = readInt(p, f); break;
                        case 9: ninthValue = readInt(p, f); break;
                        default: skipUnknownField(p, f);
                    }
                }
                ensureAtEnd(p, end);
                return new Sample(firstValue, secondValue, thirdValue, startTime, endTime, sixthText, seventhText, eighthValue, ninthValue);
            }
            case 16: {
                int end = validateObjectHeader(p);
                int version = 0, thirdValue = 0;
                Account account = null;
                GoogleSignInAccount signInAccount = null;
                while (p.dataPosition() < end) {
                    int f = p.readInt();
                    switch ((char) f) {
                        case 1: version = readInt(p, f); break;
                        case 2: account = (Account) createParcelable(p, f, Account.CREATOR); break;
                        case 3: thirdValue = readInt(p, f); break;
                        // The nested sign-in account is read through GoogleSignInAccount.CREATOR.
                        // Kind 10 also builds that type.
                        case 4: signInAccount = (GoogleSignInAccount) createParcelable(p, f, GoogleSignInAccount.CREATOR); break;
                        default: skipUnknownField(p, f);
                    }
                }
                ensureAtEnd(p, end);
                // The arguments follow ids 1 through 4, with the Account from id 2 between the two
                // ints.
                return new AccountRequest(version, account, thirdValue, signInAccount);
            }
            case 17: {
                int end = validateObjectHeader(p);
                int version = 0;
                Resolution resolution = null;
                boolean fourthFlag = false, fifthFlag = false;
                IBinder binder = null;
                while (p.dataPosition() < end) {
                    int f = p.readInt();
                    switch ((char) f) {
                        case 1: version = readInt(p, f); break;
                        case 2: binder = readIBinder(p, f); break;
                        // The Resolution nested at id 3 comes from Resolution.CREATOR. Kind 22 of
                        // this creator also builds Resolution, and kind 12 nests one at id 4.
                        case 3: resolution = (Resolution) createParcelable(p, f, Resolution.CREATOR); break;
                        case 4: fourthFlag = readBoolean(p, f); break;
                        case 5: fifthFlag = readBoolean(p, f); break;
                        default: skipUnknownField(p, f);
                    }
                }
                ensureAtEnd(p, end);
                return new CallbackRequest(version, binder, resolution, fourthFlag, fifthFlag);
            }
            case 18: {
                int end = validateObjectHeader(p);
                int version = 0, fourthValue = 0, fifthValue = 0;
                boolean secondFlag = false, thirdFlag = false;
                while (p.dataPosition() < end) {
                    int f = p.readInt();
                    switch ((char) f) {
                        case 1: version = readInt(p, f); break;
                        case 2: secondFlag = readBoolean(p, f); break;
                        case 3: thirdFlag = readBoolean(p, f); break;
                        case 4: fourthValue = readInt(p, f); break;
                        case 5: fifthValue = readInt(p, f); break;
                        default: skipUnknownField(p, f);
                    }
                }
                ensureAtEnd(p, end);
                // Ids 1 through 5 map to the arguments in order. Kind 20 nests an Options object
                // under its id 1.
                return new Options(version, secondFlag, thirdFlag, fourthValue, fifthValue);
            }
            case 19: {
                int end = validateObjectHeader(p);
                int thirdValue = 0;
                Bundle extras = null;
                Token[] tokens = null;
                FilterOptions filterOptions = null;
                while (p.dataPosition() < end) {
                    int f = p.readInt();
                    switch ((char) f) {
                        // extras stays null when id 1 is absent, since this branch starts from
                        // null rather than an empty Bundle.
                        case 1: extras = createBundle(p, f); break;
                        // The tokens come from Token.CREATOR. Kind 23 also builds Token.
                        case 2: tokens = (Token[]) createTypedArray(p, f, Token.CREATOR); break;
                        case 3: thirdValue = readInt(p, f); break;
                        // FilterOptions is nested at id 4. Kind 20 of this creator also builds
                        // that type.
                        case 4: filterOptions = (FilterOptions) createParcelable(p, f, FilterOptions.CREATOR); break;
                        default: skipUnknownField(p, f);
                    }
                }
                ensureAtEnd(p, end);
                return new BundledResult(extras, tokens, thirdValue, filterOptions);
            }
            case 20: {
                int end = validateObjectHeader(p);
                Options options = null;
                boolean secondFlag = false, thirdFlag = false;
                int[] fourthValues = null, sixthValues = null;
                int fifthValue = 0;
                while (p.dataPosition() < end) {
                    int f = p.readInt();
                    switch ((char) f) {
                        // The nested Options is read with Options.CREATOR at id 1.
                        case 1: options = (Options) createParcelable(p, f, Options.CREATOR); break;
                        case 2: secondFlag = readBoolean(p, f); break;
                        case 3: thirdFlag = readBoolean(p, f); break;
                        case 4:
                            // int arrays are read in place, then the position skips past the field
                            int length = readSize(p, f);
                            // prev is declared without a value, and each path assigns it before
                            // reading it. It shares the switch block's scope with length, which
                            // case 6 below reuses.
                            int prev;
                            if (length == 0) {
                                // Setting null here also clears an array stored by an earlier id 4
                                // field, because the last occurrence wins.
                                fourthValues = null;
                            } else {
                                prev = p.dataPosition();
                                fourthValues = p.createIntArray();
                                // Jumping to prev plus length puts the cursor at the field's end
                                // regardless of how much createIntArray consumed. With prev at 200
                                // and length 16, the next header is read from position 216.
                                p.setDataPosition(prev + length);
                            }
                            break;
                        case 5: fifthValue = readInt(p, f); break;
                        case 6:
                            // length and prev were declared under case 4, and Java scopes them to
                            // the whole switch block. Case 6 therefore assigns them without
                            // redeclaring and never reads a value left from case 4.
                            length = readSize(p, f);
                            if (length == 0) {
                                sixthValues = null;
                            } else {
                                prev = p.dataPosition();
                                sixthValues = p.createIntArray();
                                p.setDataPosition(prev + length);
                            }
                            break;
                        default: skipUnknownField(p, f);
                    }
                }
                ensureAtEnd(p, end);
                // The arguments follow ids 1 through 6, with the two int arrays on either side of
                // the int at id 5.
                return new FilterOptions(options, secondFlag, thirdFlag, fourthValues, fifthValue, sixthValues);
            }
            case 21: {
                int end = validateObjectHeader(p);
                int version = 0, serviceId = 0, clientVersion = 0;
                String packageName = null;
                IBinder binder = null;
                // Unlike most branches, absent arrays and extras do not become null: scopes starts
                // as ServiceRequest.DEFAULT_SCOPES and extras as a fresh empty Bundle.
                Scope[] scopes = ServiceRequest.DEFAULT_SCOPES;
                Bundle extras = new Bundle();
                Token[] tokens = ServiceRequest.DEFAULT_TOKENS;
                // apiTokens is bound here, before the loop, to the same default array as tokens.
                // Reading id 10 later replaces only tokens, so apiTokens keeps the default unless
                // id 11 is present.
                Token[] apiTokens = tokens;
                Account account = null;
                String tag = null;
                int requestId = 0;
                boolean enabled = false, secondaryEnabled = false;
                while (p.dataPosition() < end) {
                    int f = p.readInt();
                    switch ((char) f) {
                        case 1: version = readInt(p, f); break;
                        case 2: serviceId = readInt(p, f); break;
                        case 3: clientVersion = readInt(p, f); break;
                        case 4: packageName = createString(p, f); break;
                        case 5: binder = readIBinder(p, f); break;
                        case 6: scopes = (Scope[]) createTypedArray(p, f, Scope.CREATOR); break;
                        case 7: extras = createBundle(p, f); break;
                        case 8: account = (Account) createParcelable(p, f, Account.CREATOR); break;
                        case 10: tokens = (Token[]) createTypedArray(p, f, Token.CREATOR); break;
                        case 11: apiTokens = (Token[]) createTypedArray(p, f, Token.CREATOR); break;
                        case 12: enabled = readBoolean(p, f); break;
                        case 13: requestId = readInt(p, f); break;
                        case 14: secondaryEnabled = readBoolean(p, f); break;
                        case 15: tag = createString(p, f); break;
                        // Id 9 has no case here, and writeToParcel never writes it.
                        default: skipUnknownField(p, f);
                    }
                }
                ensureAtEnd(p, end);
                // The argument order follows the ids read above, which is also the order
                // writeToParcel writes them.
                return new ServiceRequest(version, serviceId, clientVersion, packageName, binder, scopes, extras, account, tokens, apiTokens, enabled, requestId, secondaryEnabled, tag);
            }
            case 22: {
                int end = validateObjectHeader(p);
                int version = 0, code = 0;
                PendingIntent pendingIntent = null;
                String message = null;
                while (p.dataPosition() < end) {
                    int f = p.readInt();
                    switch ((char) f) {
                        // Here version is id 1 and code id 2, whereas Status (kind 12) puts code
                        // at id 1 and version at id 1000.
                        case 1: version = readInt(p, f); break;
                        case 2: code = readInt(p, f); break;
                        case 3: pendingIntent = (PendingIntent) createParcelable(p, f, PendingIntent.CREATOR); break;
                        case 4: message = createString(p, f); break;
                        default: skipUnknownField(p, f);
                    }
                }
                ensureAtEnd(p, end);
                return new Resolution(version, code, pendingIntent, message);
            }
            case 23: {
                int end = validateObjectHeader(p);
                int secondValue = 0;
                String name = null;
                // thirdValue starts at -1, so a Token without id 3 carries -1 rather than 0.
                long thirdValue = -1;
                while (p.dataPosition() < end) {
                    int f = p.readInt();
                    switch ((char) f) {
                        case 1: name = createString(p, f); break;
                        case 2: secondValue = readInt(p, f); break;
                        case 3: thirdValue = readLong(p, f); break;
                        default: skipUnknownField(p, f);
                    }
                }
                ensureAtEnd(p, end);
                // The constructor takes the int and the long first and the name last, although the
                // name is id 1.
                return new Token(secondValue, thirdValue, name);
            }
            case 24: {
                int end = validateObjectHeader(p);
                boolean secondFlag = false, thirdFlag = false, fifthFlag = false;
                String name = null;
                IBinder binder = null;
                while (p.dataPosition() < end) {
                    int f = p.readInt();
                    switch ((char) f) {
                        case 1: name = createString(p, f); break;
                        case 2: secondFlag = readBoolean(p, f); break;
                        case 3: thirdFlag = readBoolean(p, f); break;
                        case 4: binder = readIBinder(p, f); break;
                        case 5: fifthFlag = readBoolean(p, f); break;
                        default: skipUnknownField(p, f);
                    }
                }
                ensureAtEnd(p, end);
                // The arguments follow ids 1 through 5, with the binder from id 4 between the
                // second flag and the last one.
                return new AuthRequest(name, secondFlag, thirdFlag, binder, fifthFlag);
            }
            case 25: {
                int end = validateObjectHeader(p);
                int thirdValue = 0, fourthValue = 0;
                boolean firstFlag = false;
                String name = null;
                while (p.dataPosition() < end) {
                    int f = p.readInt();
                    switch ((char) f) {
                        case 1: firstFlag = readBoolean(p, f); break;
                        case 2: name = createString(p, f); break;
                        case 3: thirdValue = readInt(p, f); break;
                        case 4: fourthValue = readInt(p, f); break;
                        default: skipUnknownField(p, f);
                    }
                }
                ensureAtEnd(p, end);
                // Descriptor's arguments are reordered from the ids: the two ints (ids 3 and 4)
                // come first, then the name (id 2), then the flag (id 1).
                return new Descriptor(thirdValue, fourthValue, name, firstFlag);
            }
            case 26: {
                int end = validateObjectHeader(p);
                String name = null;
                IBinder binder = null;
                boolean thirdFlag = false, fourthFlag = false;
                while (p.dataPosition() < end) {
                    int f = p.readInt();
                    switch ((char) f) {
                        case 1: name = createString(p, f); break;
                        case 2: binder = readIBinder(p, f); break;
                        case 3: thirdFlag = readBoolean(p, f); break;
                        case 4: fourthFlag = readBoolean(p, f); break;
                        default: skipUnknownField(p, f);
                    }
                }
                ensureAtEnd(p, end);
                // The arguments follow ids 1 through 4: name, binder, then the two flags.
                return new Binding(name, binder, thirdFlag, fourthFlag);
            }
            case 27: {
                int end = validateObjectHeader(p);
                int firstValue = 0;
                IBinder secondBinder = null, thirdBinder = null;
                PendingIntent pendingIntent = null;
                String fifthText = null, sixthText = null;
                while (p.dataPosition() < end) {
                    int f = p.readInt();
                    switch ((char) f) {
                        case 1: firstValue = readInt(p, f); break;
                        case 2: secondBinder = readIBinder(p, f); break;
                        case 3: thirdBinder = readIBinder(p, f); break;
                        case 4: pendingIntent = (PendingIntent) createParcelable(p, f, PendingIntent.CREATOR); break;
                        case 5: fifthText = createString(p, f); break;
                        case 6: sixthText = createString(p, f); break;
                        default: skipUnknownField(p, f);
                    }
                }
                ensureAtEnd(p, end);
                // The arguments follow ids 1 through 6 in order.
                return new Session(firstValue, secondBinder, thirdBinder, pendingIntent, fifthText, sixthText);
            }
            case 28: {
                int end = validateObjectHeader(p);
                LocationRequest request = null;
                ArrayList attributions = null;
                String tenthText = null, thirteenthText = null;
                boolean eighthFlag = false, ninthFlag = false, eleventhFlag = false, twelfthFlag = false;
                // timeLimit defaults to Long.MAX_VALUE, 0x7fffffffffffffff, so a missing id 14
                // passes the largest long rather than 0.
                long timeLimit = 0x7fffffffffffffffL;
                while (p.dataPosition() < end) {
                    int f = p.readInt();
                    switch ((char) f) {
                        // Only ids 1, 5 and 8 through 14 have cases. Ids 2 through 4, 6 and 7 are
                        // skipped.
                        case 1: request = (LocationRequest) createParcelable(p, f, LocationRequest.CREATOR); break;
                        // The attributions form a typed list built by Attribution.CREATOR. Kind 13
                        // of this creator also builds Attribution.
                        case 5: attributions = createTypedList(p, f, Attribution.CREATOR); break;
                        case 8: eighthFlag = readBoolean(p, f); break;
                        case 9: ninthFlag = readBoolean(p, f); break;
                        case 10: tenthText = createString(p, f); break;
                        case 11: eleventhFlag = readBoolean(p, f); break;
                        case 12: twelfthFlag = readBoolean(p, f); break;
                        case 13: thirteenthText = createString(p, f); break;
                        case 14: timeLimit = readLong(p, f); break;
                        default: skipUnknownField(p, f);
                    }
                }
                ensureAtEnd(p, end);
                return new LocationUpdate(request, attributions, eighthFlag, ninthFlag, tenthText, eleventhFlag, twelfthFlag, thirteenthText, timeLimit);
            }
            // Any kind outside 0 to 28 lands here and yields a Subscription, matching newArray's
            // default.
            default: {
                int end = validateObjectHeader(p);
                // firstValue starts at 1, not 0, so a parcel without id 1 produces a Subscription
                // whose first argument is 1.
                int firstValue = 1;
                LocationUpdate locationUpdate = null;
                IBinder thirdBinder = null, fifthBinder = null, sixthBinder = null;
                PendingIntent pendingIntent = null;
                String eighthText = null;
                while (p.dataPosition() < end) {
                    int f = p.readInt();
                    switch ((char) f) {
                        case 1: firstValue = readInt(p, f); break;
                        // The nested LocationUpdate is read through LocationUpdate.CREATOR. Kind
                        // 28 also builds that type.
                        case 2: locationUpdate = (LocationUpdate) createParcelable(p, f, LocationUpdate.CREATOR); break;
                        case 3: thirdBinder = readIBinder(p, f); break;
                        case 4: pendingIntent = (PendingIntent) createParcelable(p, f, PendingIntent.CREATOR); break;
                        case 5: fifthBinder = readIBinder(p, f); break;
                        case 6: sixthBinder = readIBinder(p, f); break;
                        // Id 7 has no case and is skipped, as is any id above 8.
                        case 8: eighthText = createString(p, f); break;
                        default: skipUnknownField(p, f);
                    }
                }
                ensureAtEnd(p, end);
                // The constructor puts fifthBinder (id 5) before pendingIntent (id 4) and
                // sixthBinder (id 6) after it, so the argument order is not id order here.
                return new Subscription(firstValue, locationUpdate, thirdBinder, fifthBinder, pendingIntent, sixthBinder, eighthText);
            }
        }
    }

    /**
     * Allocates an array for the same type createFromParcel returns under this kind, with every
     * element null. size goes straight to the array creation, so a negative size throws
     * NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int size) {
        // This case list must stay aligned with createFromParcel. If a kind read one type but
        // allocated arrays of another, storing a created object into such an array would throw
        // ArrayStoreException.
        switch (kind) {
            case 0: return new AppSettings[size];
            case 1: return new TimedEvent[size];
            case 2: return new MessageInfo[size];
            case 3: return new Counter[size];
            case 4: return new ActionRequest[size];
            case 5: return new AdOverlayInfoParcel[size];
            case 6: return new NamedValue[size];
            case 7: return new ViewConfig[size];
            case 8: return new KeyValuePair[size];
            case 9: return new NamedCount[size];
            case 10: return new GoogleSignInAccount[size];
            case 11: return new Scope[size];
            case 12: return new Status[size];
            case 13: return new Attribution[size];
            case 14: return new ItemList[size];
            case 15: return new Sample[size];
            case 16: return new AccountRequest[size];
            case 17: return new CallbackRequest[size];
            case 18: return new Options[size];
            case 19: return new BundledResult[size];
            case 20: return new FilterOptions[size];
            case 21: return new ServiceRequest[size];
            case 22: return new Resolution[size];
            case 23: return new Token[size];
            case 24: return new AuthRequest[size];
            case 25: return new Descriptor[size];
            case 26: return new Binding[size];
            case 27: return new Session[size];
            case 28: return new LocationUpdate[size];
            // Any kind outside 0 to 28 allocates Subscription arrays, the same type the default
            // read branch returns.
            default: return new Subscription[size];
        }
    }
}
