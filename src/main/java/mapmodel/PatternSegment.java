package mapmodel;

import android.os.Parcelable;

import app.parcel2.TypedCreator;

/** One piece of a line pattern, read by TypedCreator kind 15. */
public final class PatternSegment {
    public static final Parcelable.Creator CREATOR = new TypedCreator(15);

    public final int type;
    /**
     * Boxed so a segment can have no length.
     */
    public final Float length;

    public PatternSegment(int type, Float length) {
        this.type = type;
        this.length = length;
    }
}
