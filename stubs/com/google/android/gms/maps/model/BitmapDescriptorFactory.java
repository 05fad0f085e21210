// Stand-in for Google Play services maps' com.google.android.gms.maps.model.BitmapDescriptorFactory:
// makes marker icons from bitmaps, or the default pin.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {}

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(image);
    }

    /** The default pin, which GoogleMap draws as a coloured pin shape. */
    public static BitmapDescriptor defaultMarker() {
        return new BitmapDescriptor(null);
    }
}
