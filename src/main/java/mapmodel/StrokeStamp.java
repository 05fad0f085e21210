package mapmodel;

import android.os.IBinder;
import android.os.Parcelable;

import app.parcel2.TypedCreator;

/** An image stamped along a line, read by TypedCreator kind 17. */
public final class StrokeStamp {
    public static final Parcelable.Creator CREATOR = new TypedCreator(17);

    /**
     * A raw binder; ObjectWrapperStub.asInterface turns it into an ObjectWrapper.
     */
    public final IBinder stamp;

    public StrokeStamp(IBinder stamp) {
        this.stamp = stamp;
    }
}
