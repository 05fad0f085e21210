package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import connection.Token;

import java.util.List;

import writer.ParcelWriter;

/**
 * Who a request is made on behalf of: codes, names, a tag, the features it has and the identity
 * it in turn stands for. Read by TypedCreator kind 0.
 */
public final class Itinerary implements Parcelable {
    /**
     * Kind 0 selects this class in TypedCreator. StatusResult uses kind 1.
     */
    public static final Parcelable.Creator CREATOR = new TypedCreator(0);

    public final int code;
    public final int subCode;
    public final String primaryName;
    public final String secondaryName;
    public final String tag;
    public final int level;
    public final List<Token> features;
    public final Itinerary parent;

    public Itinerary(int code, int subCode, String primaryName, String secondaryName, String tag, int level,
            List<Token> features, Itinerary parent) {
        this.code = code;
        this.subCode = subCode;
        this.primaryName = primaryName;
        this.secondaryName = secondaryName;
        this.tag = tag;
        this.level = level;
        this.features = features;
        this.parent = parent;
    }

    /** Writes the fields kind 0 reads: 1 to 8. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each field goes with its number, so the write order (level before tag, parent before
        // features) can differ from the field order.
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeInt(dest, 1, code);
        ParcelWriter.writeInt(dest, 2, subCode);
        ParcelWriter.writeString(dest, 3, primaryName);
        ParcelWriter.writeString(dest, 4, secondaryName);
        ParcelWriter.writeInt(dest, 5, level);
        ParcelWriter.writeString(dest, 6, tag);
        // parent is itself an Itinerary, so a chain of parents nests within this object.
        ParcelWriter.writeParcelable(dest, 7, parent, flags);
        ParcelWriter.writeTypedList(dest, 8, features);
        // Closes the header opened at start. Every field must be written before this call.
        ParcelWriter.finishObjectHeader(dest, start);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
