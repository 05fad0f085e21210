/*
 * Gathers the drawing options of one map line into final fields that only the constructor sets.
 * The three lists are raw ArrayLists stored by reference without copying, so later changes a
 * caller makes to them show through here.
 */
package mapmodel;

import android.os.Parcelable;

import app.parcel2.TypedCreator;

import java.util.ArrayList;

/** How a line is drawn, read by TypedCreator kind 16. */
public final class PolylineSpec {
    public static final Parcelable.Creator CREATOR = new TypedCreator(16);

    public final ArrayList points;
    public final float width;
    public final int color;
    public final float zIndex;
    public final boolean visible;
    public final boolean geodesic;
    public final boolean clickable;
    /**
     * Each cap is a LineCap, whose bitmap and refWidth may be null.
     */
    public final LineCap startCap;
    public final LineCap endCap;
    public final int jointType;
    public final ArrayList pattern;
    public final ArrayList spans;

    /**
     * Nothing here checks the lists for null or checks their element types.
     */
    public PolylineSpec(ArrayList points, float width, int color, float zIndex, boolean visible,
            boolean geodesic, boolean clickable, LineCap startCap, LineCap endCap, int jointType,
            ArrayList pattern, ArrayList spans) {
        this.points = points;
        this.width = width;
        this.color = color;
        this.zIndex = zIndex;
        this.visible = visible;
        this.geodesic = geodesic;
        this.clickable = clickable;
        this.startCap = startCap;
        this.endCap = endCap;
        this.jointType = jointType;
        this.pattern = pattern;
        this.spans = spans;
    }
}
