package mapmodel;

import android.os.Parcelable;

import app.parcel2.TypedCreator;

/** How a line ends, with an optional bitmap and its width, read by TypedCreator kind 10. */
public final class LineCap {
    public static final Parcelable.Creator CREATOR = new TypedCreator(10);

    public final int type;
    public final BitmapDescriptor bitmap;
    /**
     * Boxed so it can be absent, as the bitmap can.
     */
    public final Float refWidth;

    public LineCap(int type, BitmapDescriptor bitmap, Float refWidth) {
        this.type = type;
        this.bitmap = bitmap;
        this.refWidth = refWidth;
    }
}
