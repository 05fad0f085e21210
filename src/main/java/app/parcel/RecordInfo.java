package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import reader.ParcelReader;

/**
 * A record nested in MessageInfo (field 3). None of its fields is used, so its creator reads the
 * object and skips every field.
 */
public final class RecordInfo {
    public static final Parcelable.Creator<RecordInfo> CREATOR = new Parcelable.Creator<RecordInfo>() {
        @Override
        public RecordInfo createFromParcel(Parcel p) {
            // end is where this object's fields stop.
            int end = ParcelReader.validateObjectHeader(p);
            // Each pass reads one field header and skips that field, known or not.
            while (p.dataPosition() < end) {
                ParcelReader.skipUnknownField(p, p.readInt());
            }
            ParcelReader.ensureAtEnd(p, end);
            return new RecordInfo();
        }

        @Override
        public RecordInfo[] newArray(int size) {
            return new RecordInfo[size];
        }
    };
}
