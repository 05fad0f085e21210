/*
 * Describes one stroke style as final fields set once by the constructor: a width, two colours, a
 * visibility flag and a stamp.
 */
package mapmodel;

import android.os.Parcelable;

import app.parcel2.TypedCreator;

/** The colours and stamp of a line stroke, read by TypedCreator kind 18. */
public final class StrokeStyleSpec {
    public static final Parcelable.Creator CREATOR = new TypedCreator(18);

    public final float width;
    public final int fromColor;
    public final int toColor;
    public final boolean visible;
    /**
     * A StrokeStamp, which wraps a raw binder; a null stamp is stored as given.
     */
    public final StrokeStamp stamp;

    public StrokeStyleSpec(float width, int fromColor, int toColor, boolean visible, StrokeStamp stamp) {
        this.width = width;
        this.fromColor = fromColor;
        this.toColor = toColor;
        this.visible = visible;
        this.stamp = stamp;
    }
}
