package app.parcel;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.function.Consumer;

import writer.ParcelWriter;

/** Writes parcels field by field and reads them back through a creator. */
public final class Parcels {
    private Parcels() {}

    /** An object (header 20293) whose fields the test writes. */
    public static Parcelable object(Consumer<Parcel> fields) {
        return new Parcelable() {
            @Override
            public void writeToParcel(Parcel p, int flags) {
                // The body start is kept so that finishObjectHeader can patch the size once the
                // fields are written.
                int start = ParcelWriter.beginObjectHeader(p, 20293);
                fields.accept(p);
                ParcelWriter.finishObjectHeader(p, start);
            }

            @Override
            public int describeContents() {
                return 0;
            }
        };
    }

    /** A field written by hand: header word with the size in the next int, then the body. */
    public static void field(Parcel p, int id, Consumer<Parcel> body) {
        // 0xFFFF in the high half says the size is in the next int, not in the header.
        p.writeInt(0xFFFF0000 | id);
        int sizeAt = p.dataPosition();
        p.writeInt(0);
        int start = p.dataPosition();
        body.accept(p);
        int end = p.dataPosition();
        // Go back to patch the size, then return to the end so later writes append.
        p.setDataPosition(sizeAt);
        p.writeInt(end - start);
        p.setDataPosition(end);
    }

    /** Writes the value and reads it back with the creator, which must stop at the parcel's end. */
    @SuppressWarnings("unchecked")
    public static <T> T read(Parcelable.Creator creator, Parcelable value) {
        Parcel p = Parcel.obtain();
        try {
            value.writeToParcel(p, 0);
            p.setDataPosition(0);
            T result = (T) creator.createFromParcel(p);
            // A creator that stops short of its object, or reads past it, leaves the position away
            // from the data size and fails here.
            assertEquals("read up to the end", p.dataSize(), p.dataPosition());
            return result;
        } finally {
            p.recycle();
        }
    }

    public static byte[] bytes(Parcelable value) {
        Parcel p = Parcel.obtain();
        try {
            value.writeToParcel(p, 0);
            // marshall throws on a parcel holding binders, so use bytes only for plain values.
            return p.marshall();
        } finally {
            p.recycle();
        }
    }
}
