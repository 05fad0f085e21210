// Stand-in for Google Play services maps' com.google.android.gms.maps.CameraUpdate: a camera move
// made by CameraUpdateFactory, applied by GoogleMap.moveCamera/animateCamera.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    private final LatLng target;
    /** NaN keeps the current zoom. */
    private final float zoom;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    /**
     * The camera after this move from {@code current} on a view of the given size. Bounds are
     * centred (in Mercator space) at the largest zoom, at most 21, at which they fit the view less
     * the padding on each side.
     */
    CameraPosition apply(CameraPosition current, int width, int height) {
        if (bounds == null) {
            return new CameraPosition(target, Float.isNaN(zoom) ? current.zoom : zoom, current.tilt, current.bearing);
        }
        double west = Projection.worldX(bounds.southwest.longitude);
        double east = Projection.worldX(bounds.northeast.longitude);
        if (east < west) {
            east += 1.0;
        }
        double top = Projection.worldY(bounds.northeast.latitude);
        double bottom = Projection.worldY(bounds.southwest.latitude);
        double fit = Math.min(Math.max(1, width - 2 * padding) / (256.0 * (east - west)),
                Math.max(1, height - 2 * padding) / (256.0 * (bottom - top)));
        float fitZoom = (float) Math.max(0.0, Math.min(21.0, Math.log(fit) / Math.log(2.0)));
        LatLng centre = new LatLng(Projection.latitudeOf((top + bottom) / 2.0), (west + east) / 2.0 * 360.0 - 180.0);
        // Tilt and bearing carry over from the current camera; the real bounds move sets both to
        // 0.
        return new CameraPosition(centre, fitZoom, current.tilt, current.bearing);
    }
}
