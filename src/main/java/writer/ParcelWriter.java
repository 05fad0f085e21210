package writer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Writes the safe-parcel format that reader.ParcelReader reads: each field is a header word (field
 * id in the low 16 bits, size in the high 16 bits, or 0xFFFF there and the size in the next int)
 * followed by its bytes. A null value writes no field at all.
 */
public final class ParcelWriter {
    private ParcelWriter() {}

    /** Starts an object (id 20293) whose size is filled in by finishObjectHeader; returns the position after the header. */
    public static int beginObjectHeader(Parcel p, int id) {
        // An object is a variable-size field whose body is all of its fields, so it shares the
        // size patching below.
        return beginVariableField(p, id);
    }

    public static void finishObjectHeader(Parcel p, int start) {
        finishVariableField(p, start);
    }

    public static void writeInt(Parcel p, int id, int value) {
        writeHeader(p, id, 4);
        p.writeInt(value);
    }

    public static void writeLong(Parcel p, int id, long value) {
        writeHeader(p, id, 8);
        p.writeLong(value);
    }

    public static void writeBoolean(Parcel p, int id, boolean value) {
        writeHeader(p, id, 4);
        // A boolean takes a full int, either 1 or 0.
        p.writeInt(value ? 1 : 0);
    }

    public static void writeFloat(Parcel p, int id, float value) {
        writeHeader(p, id, 4);
        p.writeFloat(value);
    }

    public static void writeDouble(Parcel p, int id, double value) {
        writeHeader(p, id, 8);
        p.writeDouble(value);
    }

    public static void writeString(Parcel p, int id, String value) {
        // Nothing is written, so the reader leaves the field at its default.
        if (value == null) {
            return;
        }
        int start = beginVariableField(p, id);
        p.writeString(value);
        finishVariableField(p, start);
    }

    public static void writeIBinder(Parcel p, int id, IBinder value) {
        if (value == null) {
            return;
        }
        int start = beginVariableField(p, id);
        p.writeStrongBinder(value);
        finishVariableField(p, start);
    }

    public static void writeBundle(Parcel p, int id, Bundle value) {
        if (value == null) {
            return;
        }
        int start = beginVariableField(p, id);
        p.writeBundle(value);
        finishVariableField(p, start);
    }

    public static void writeParcelable(Parcel p, int id, Parcelable value, int flags) {
        if (value == null) {
            return;
        }
        int start = beginVariableField(p, id);
        // The value writes its own bytes, which may include its own object header nested in this
        // field.
        value.writeToParcel(p, flags);
        finishVariableField(p, start);
    }

    public static <T extends Parcelable> void writeTypedArray(Parcel p, int id, T[] value, int flags) {
        if (value == null) {
            return;
        }
        int start = beginVariableField(p, id);
        p.writeTypedArray(value, flags);
        finishVariableField(p, start);
    }

    public static <T extends Parcelable> void writeTypedList(Parcel p, int id, List<T> value) {
        if (value == null) {
            return;
        }
        int start = beginVariableField(p, id);
        p.writeTypedList(value);
        finishVariableField(p, start);
    }

    /** Header of a fixed-size field: the size fits in the high 16 bits. */
    private static void writeHeader(Parcel p, int id, int size) {
        // For an int at id 3, the header is 4 << 16 | 3 = 0x00040003. An id above 0xFFFF would
        // spill into the size half.
        p.writeInt(size << 16 | id);
    }

    private static int beginVariableField(Parcel p, int id) {
        // A high half of 0xFFFF tells the reader that the size is in the next int. That int is 0
        // until finishVariableField patches it.
        p.writeInt(0xFFFF0000 | id);
        p.writeInt(0);
        // This is the position where the body starts, just after the size placeholder.
        return p.dataPosition();
    }

    private static void finishVariableField(Parcel p, int start) {
        int end = p.dataPosition();
        // The size placeholder sits 4 bytes before start. The size counts only the body; a 12-byte
        // body stores 12.
        p.setDataPosition(start - 4);
        p.writeInt(end - start);
        // The position returns to the end so that the next field is appended after this one.
        p.setDataPosition(end);
    }
}
