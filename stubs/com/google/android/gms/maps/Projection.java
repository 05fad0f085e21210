// Stand-in for Google Play services maps' com.google.android.gms.maps.Projection: turns a point on
// the earth into a pixel on the map's view, for the camera it was taken at. The world is Web
// Mercator, 256 * 2^zoom pixels wide, with the camera target at the view's centre.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.LatLng;

public final class Projection {
    private final LatLng target;
    private final double scale;
    private final int width;
    private final int height;

    /**
     * Tilt and bearing are ignored, unlike the real projection, which applies them.
     */
    Projection(LatLng target, float zoom, int width, int height) {
        this.target = target;
        this.scale = 256.0 * Math.pow(2.0, zoom);
        this.width = width;
        this.height = height;
    }

    public Point toScreenLocation(LatLng location) {
        double x = (worldX(location.longitude) - worldX(target.longitude)) * scale + width / 2.0;
        double y = (worldY(location.latitude) - worldY(target.latitude)) * scale + height / 2.0;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    /** Longitude as a fraction of the world's width, 0 at -180 degrees. */
    static double worldX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    /** Latitude as a Mercator fraction of the world's height, 0 at the top (about 85 degrees north). */
    static double worldY(double latitude) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    /** The inverse of worldY. */
    static double latitudeOf(double worldY) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * worldY))));
    }
}
