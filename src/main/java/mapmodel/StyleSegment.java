package mapmodel;

import android.os.Parcelable;

import app.parcel2.TypedCreator;

/** A stroke style over a number of segments, read by TypedCreator kind 19. */
public final class StyleSegment {
    public static final Parcelable.Creator CREATOR = new TypedCreator(19);

    public final StrokeStyleSpec style;
    /**
     * A double, so it need not be a whole number.
     */
    public final double segments;

    public StyleSegment(StrokeStyleSpec style, double segments) {
        this.style = style;
        this.segments = segments;
    }
}
