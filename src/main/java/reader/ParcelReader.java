package reader;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Reads the safe-parcel format: an object is a header word whose low 16 bits hold the id 20293,
 * then its fields, each a header word (field id in the low 16 bits, size in the high 16 bits, or
 * 0xFFFF there and the size in the next int) followed by that many bytes.
 */
public final class ParcelReader {
    /** Id in the header word of every object. */
    public static final int OBJECT_HEADER = 20293;

    private ParcelReader() {}

    /** Thrown when a parcel does not hold what its headers say. */
    public static final class ParseException extends RuntimeException {
        public ParseException(String message, Parcel p) {
            super(message + " Parcel: pos=" + p.dataPosition() + " size=" + p.dataSize());
        }
    }

    /** The size of the field whose header word was just read; reads the next int when the size is stored there. */
    public static int readSize(Parcel p, int header) {
        // Example: 0x00080003 is field 3 with 8 bytes; 0xFFFF0003 means the size follows as its
        // own int, which this consumes.
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >>> 16) : p.readInt();
    }

    /**
     * Moves past the field without reading it, so the next read starts at the next header word.
     */
    public static void skipUnknownField(Parcel p, int header) {
        int size = readSize(p, header);
        p.setDataPosition(p.dataPosition() + size);
    }

    /** Reads an object's header and returns the position where the object ends. */
    public static int validateObjectHeader(Parcel p) {
        int header = p.readInt();
        // The size comes first because with 0xFFFF in the high bits it takes up the next int.
        int size = readSize(p, header);
        // Taken after any extended size int, so end covers only the object's fields.
        int start = p.dataPosition();
        // The cast keeps the low 16 bits, where the id sits; the high bits hold the size.
        if ((char) header != OBJECT_HEADER) {
            throw new ParseException("Expected object header. Got 0x" + Integer.toHexString(header), p);
        }
        int end = start + size;
        // end < start catches a negative extended size or a sum that overflows; end past dataSize
        // catches a size larger than the parcel.
        if (end < start || end > p.dataSize()) {
            throw new ParseException("Size read is invalid start=" + start + " end=" + end, p);
        }
        return end;
    }

    /** Fails unless the fields read stopped exactly at the object's end. */
    public static void ensureAtEnd(Parcel p, int end) {
        // Stopping short fails just as reading past end does.
        if (p.dataPosition() != end) {
            throw new ParseException("Overread allowed size end=" + end, p);
        }
    }

    /** Fails unless the field whose header word was just read has the given size. */
    public static void checkFieldSize(Parcel p, int header, int expected) {
        checkSize(p, readSize(p, header), expected);
    }

    /** Fails unless a size already read equals the expected one. */
    public static void checkSize(Parcel p, int size, int expected) {
        if (size != expected) {
            throw new ParseException("Expected size " + expected + " got " + size + " (0x" + Integer.toHexString(size) + ")", p);
        }
    }

    public static int readInt(Parcel p, int header) {
        // An int field must declare exactly 4 bytes; any other size throws before anything is
        // read.
        checkFieldSize(p, header, 4);
        return p.readInt();
    }

    public static long readLong(Parcel p, int header) {
        checkFieldSize(p, header, 8);
        return p.readLong();
    }

    public static boolean readBoolean(Parcel p, int header) {
        checkFieldSize(p, header, 4);
        // Any nonzero int reads as true.
        return p.readInt() != 0;
    }

    public static byte readByte(Parcel p, int header) {
        checkFieldSize(p, header, 4);
        // A byte travels in a full 4-byte int; only its low 8 bits survive, so 300 reads as 44.
        return (byte) p.readInt();
    }

    public static float readFloat(Parcel p, int header) {
        checkFieldSize(p, header, 4);
        return p.readFloat();
    }

    /** A float that may be absent: size 0 gives null. */
    public static Float readFloatObject(Parcel p, int header) {
        int size = readSize(p, header);
        if (size == 0) {
            return null;
        }
        checkSize(p, size, 4);
        return p.readFloat();
    }

    public static IBinder readIBinder(Parcel p, int header) {
        int size = readSize(p, header);
        if (size == 0) {
            return null;
        }
        int start = p.dataPosition();
        IBinder binder = p.readStrongBinder();
        // The declared size, not what readStrongBinder consumed, decides where the next field
        // starts.
        p.setDataPosition(start + size);
        return binder;
    }

    public static String createString(Parcel p, int header) {
        int size = readSize(p, header);
        // A field of size 0 reads as null.
        if (size == 0) {
            return null;
        }
        int start = p.dataPosition();
        String value = p.readString();
        // As in readIBinder, the declared size sets where the next field starts.
        p.setDataPosition(start + size);
        return value;
    }

    public static ArrayList<String> createStringList(Parcel p, int header) {
        int size = readSize(p, header);
        if (size == 0) {
            return null;
        }
        int start = p.dataPosition();
        ArrayList<String> value = p.createStringArrayList();
        p.setDataPosition(start + size);
        return value;
    }

    public static Bundle createBundle(Parcel p, int header) {
        int size = readSize(p, header);
        if (size == 0) {
            return null;
        }
        int start = p.dataPosition();
        // Classes inside the bundle load through this class's loader.
        Bundle value = p.readBundle(ParcelReader.class.getClassLoader());
        p.setDataPosition(start + size);
        return value;
    }

    public static <T> T createParcelable(Parcel p, int header, Parcelable.Creator<T> creator) {
        int size = readSize(p, header);
        if (size == 0) {
            return null;
        }
        int start = p.dataPosition();
        T value = creator.createFromParcel(p);
        // The position jumps to the declared end even if the creator read less.
        p.setDataPosition(start + size);
        return value;
    }

    public static <T> T[] createTypedArray(Parcel p, int header, Parcelable.Creator<T> creator) {
        int size = readSize(p, header);
        if (size == 0) {
            return null;
        }
        int start = p.dataPosition();
        // Same declared-size jump as createParcelable.
        T[] value = p.createTypedArray(creator);
        p.setDataPosition(start + size);
        return value;
    }

    public static <T> ArrayList<T> createTypedList(Parcel p, int header, Parcelable.Creator<T> creator) {
        int size = readSize(p, header);
        if (size == 0) {
            return null;
        }
        int start = p.dataPosition();
        ArrayList<T> value = p.createTypedArrayList(creator);
        p.setDataPosition(start + size);
        return value;
    }
}
