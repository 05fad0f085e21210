package connection;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;

import writer.ParcelWriter;

/**
 * The outcome of connecting to a service: status code 0 is success, any other code may come with
 * a pending intent that resolves it. Read by MultiParcelCreator kind 22.
 */
public final class Resolution implements Parcelable {
    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(22);

    public final int version;
    public final int statusCode;
    public final PendingIntent pendingIntent;
    public final String message;

    public Resolution(int version, int statusCode, PendingIntent pendingIntent, String message) {
        this.version = version;
        this.statusCode = statusCode;
        this.pendingIntent = pendingIntent;
        this.message = message;
    }

    /** Writes the fields kind 22 reads: 1 version, 2 code, 3 pending intent, 4 message. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // 20293 is ParcelReader.OBJECT_HEADER, which validateObjectHeader demands; start goes to
        // finishObjectHeader to close this object.
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        // The ids, not the write order, tell the reader which value is which, so renumbering one
        // breaks reading it back.
        ParcelWriter.writeInt(dest, 1, version);
        ParcelWriter.writeInt(dest, 2, statusCode);
        ParcelWriter.writeParcelable(dest, 3, pendingIntent, flags);
        ParcelWriter.writeString(dest, 4, message);
        ParcelWriter.finishObjectHeader(dest, start);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
