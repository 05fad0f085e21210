/*
 * Bundles the drawing options of one map marker into final fields set once by the constructor. The
 * icon stays a raw binder; ObjectWrapperStub.asInterface can turn it into the ObjectWrapper that a
 * BitmapDescriptor holds, and it gives null for a null icon.
 */
package mapmodel;

import android.os.IBinder;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import app.parcel2.TypedCreator;

/** How a marker is drawn, read by TypedCreator kind 14. */
public final class MarkerSpec {
    public static final Parcelable.Creator CREATOR = new TypedCreator(14);

    public final LatLng position;
    public final String title;
    public final String snippet;
    /**
     * May be null; the constructor stores whatever binder it is given.
     */
    public final IBinder icon;
    public final float anchorU;
    public final float anchorV;
    public final boolean draggable;
    public final boolean visible;
    public final boolean flat;
    public final float rotation;
    public final float infoAnchorU;
    public final float infoAnchorV;
    public final float alpha;
    public final float zIndex;

    /**
     * Fourteen parameters in field order; with so many float and boolean neighbours, a swapped
     * pair still compiles.
     */
    public MarkerSpec(LatLng position, String title, String snippet, IBinder icon, float anchorU,
            float anchorV, boolean draggable, boolean visible, boolean flat, float rotation,
            float infoAnchorU, float infoAnchorV, float alpha, float zIndex) {
        this.position = position;
        this.title = title;
        this.snippet = snippet;
        this.icon = icon;
        this.anchorU = anchorU;
        this.anchorV = anchorV;
        this.draggable = draggable;
        this.visible = visible;
        this.flat = flat;
        this.rotation = rotation;
        this.infoAnchorU = infoAnchorU;
        this.infoAnchorV = infoAnchorV;
        this.alpha = alpha;
        this.zIndex = zIndex;
    }
}
