package connection;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;

import writer.ParcelWriter;

/**
 * A named feature with its version, read by MultiParcelCreator kind 23. The long version is -1
 * when the parcel leaves it out; the int is the older version number.
 */
public final class Token implements Parcelable {
    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(23);

    public final int oldVersion;
    public final long version;
    public final String name;

    public Token(int oldVersion, long version, String name) {
        this.oldVersion = oldVersion;
        this.version = version;
        this.name = name;
    }

    /** Writes the fields kind 23 reads: 1 name, 2 old version, 3 version. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same object id that ParcelReader.validateObjectHeader checks for; start is needed to
        // close the object.
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeString(dest, 1, name);
        ParcelWriter.writeInt(dest, 2, oldVersion);
        // Written even when it is -1, so field 3 is always present in what this writes.
        ParcelWriter.writeLong(dest, 3, version);
        ParcelWriter.finishObjectHeader(dest, start);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
