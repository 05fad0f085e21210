// Stand-in for Google Play services maps' com.google.android.gms.maps.model.BitmapDescriptor: a
// marker icon. It holds the icon's Bitmap, or none for the default pin.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * The icon, or null for the default pin. Public only so that GoogleMap, in another package,
     * can draw it (the real class hands its image to the map through an internal wrapper).
     */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
