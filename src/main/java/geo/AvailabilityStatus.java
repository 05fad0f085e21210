package geo;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel2.TypedCreator;

import writer.ParcelWriter;

/**
 * The state of one location source: two codes and two times. Read by TypedCreator kind 4, where
 * absent times are -1 and absent codes 1.
 */
public final class AvailabilityStatus implements Parcelable {
    public static final Parcelable.Creator CREATOR = new TypedCreator(4);

    public final int firstCode;
    public final int secondCode;
    public final long firstTime;
    public final long secondTime;

    public AvailabilityStatus(int firstCode, int secondCode, long firstTime, long secondTime) {
        this.firstCode = firstCode;
        this.secondCode = secondCode;
        this.firstTime = firstTime;
        this.secondTime = secondTime;
    }

    /** Writes the fields kind 4 reads: 1 and 2 the codes, 3 and 4 the times. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // 20293 is ParcelReader.OBJECT_HEADER; any other id fails validateObjectHeader.
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeInt(dest, 1, firstCode);
        ParcelWriter.writeInt(dest, 2, secondCode);
        // The times go as 8-byte longs, matching readLong's size check of 8; the codes are 4-byte
        // ints for readInt.
        ParcelWriter.writeLong(dest, 3, firstTime);
        ParcelWriter.writeLong(dest, 4, secondTime);
        ParcelWriter.finishObjectHeader(dest, start);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
