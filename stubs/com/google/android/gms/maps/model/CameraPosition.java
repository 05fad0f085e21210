// Stand-in for Google Play services maps' com.google.android.gms.maps.model.CameraPosition: where
// a map's camera looks (target, zoom, tilt, bearing), parcelled in the format
// app.parcel2.TypedCreator kind 9 reads.
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel2.TypedCreator;
import writer.ParcelWriter;

public final class CameraPosition implements Parcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<CameraPosition> CREATOR = new TypedCreator(9);

    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    /**
     * Tilt and bearing are kept as given; the real class checks tilt (0-90) and wraps bearing.
     */
    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Field ids as kind 9 reads them: 2 target, 3 zoom, 4 tilt, 5 bearing. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeParcelable(dest, 2, target, flags);
        ParcelWriter.writeFloat(dest, 3, zoom);
        ParcelWriter.writeFloat(dest, 4, tilt);
        ParcelWriter.writeFloat(dest, 5, bearing);
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
