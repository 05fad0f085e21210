/*
 * An immutable holder written to a parcel as numbered fields between an object header and its
 * finish; children are nested AppSettings, so a tree of settings travels in one parcel.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import writer.ParcelWriter;

/**
 * Settings read by MultiParcelCreator kind 0: a name, two values with their extents, nested
 * settings and flags; StateInfo.fromConfig turns them into a state.
 */
public final class AppSettings implements Parcelable {
    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(0);

    public final String name;
    public final int secondaryValue;
    public final int secondaryExtent;
    public final boolean enabled;
    public final int primaryValue;
    public final int primaryExtent;
    public final AppSettings[] children;
    public final boolean complete;
    public final boolean deferred;
    public final boolean waiting;
    /** Fields 12 to 16, in order. */
    public final boolean[] options;

    public AppSettings(String name, int secondaryValue, int secondaryExtent, boolean enabled, int primaryValue,
            int primaryExtent, AppSettings[] children, boolean complete, boolean deferred, boolean waiting,
            boolean option12, boolean option13, boolean option14, boolean option15, boolean option16) {
        this.name = name;
        this.secondaryValue = secondaryValue;
        this.secondaryExtent = secondaryExtent;
        this.enabled = enabled;
        this.primaryValue = primaryValue;
        this.primaryExtent = primaryExtent;
        this.children = children;
        this.complete = complete;
        this.deferred = deferred;
        this.waiting = waiting;
        // The five trailing flags are packed in argument order: option12 is options[0] and
        // option16 is options[4].
        this.options = new boolean[] {option12, option13, option14, option15, option16};
    }

    /** Writes the fields kind 0 reads: 2 to 16. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // beginObjectHeader returns the header's position, which finishObjectHeader needs to close
        // the object; every field is written between the two calls.
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeString(dest, 2, name);
        ParcelWriter.writeInt(dest, 3, secondaryValue);
        ParcelWriter.writeInt(dest, 4, secondaryExtent);
        ParcelWriter.writeBoolean(dest, 5, enabled);
        ParcelWriter.writeInt(dest, 6, primaryValue);
        ParcelWriter.writeInt(dest, 7, primaryExtent);
        // The same flags are passed on for the nested settings.
        ParcelWriter.writeTypedArray(dest, 8, children, flags);
        ParcelWriter.writeBoolean(dest, 9, complete);
        ParcelWriter.writeBoolean(dest, 10, deferred);
        ParcelWriter.writeBoolean(dest, 11, waiting);
        // Field numbers go on from 11: options[i] is field 12 + i, so options[4] is field 16,
        // matching the order the constructor packs them in.
        for (int i = 0; i < options.length; i++) {
            ParcelWriter.writeBoolean(dest, 12 + i, options[i]);
        }
        ParcelWriter.finishObjectHeader(dest, start);
    }

    @Override
    public int describeContents() {
        // None of the fields is a file descriptor, so no special contents are declared.
        return 0;
    }
}
