// Stand-in for Google Play services maps' com.google.android.gms.maps.model.LatLng: a point in
// degrees, parcelled in the format app.parcel2.TypedCreator kind 12 reads.
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel2.TypedCreator;
import writer.ParcelWriter;

public final class LatLng implements Parcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<LatLng> CREATOR = new TypedCreator(12);

    public final double latitude;
    public final double longitude;

    /** Like the real class, clamps the latitude to [-90, 90] and wraps the longitude into [-180, 180). */
    public LatLng(double latitude, double longitude) {
        this.longitude = -180.0 <= longitude && longitude < 180.0
                ? longitude : ((longitude - 180.0) % 360.0 + 360.0) % 360.0 - 180.0;
        this.latitude = Math.max(-90.0, Math.min(90.0, latitude));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LatLng)) {
            return false;
        }
        LatLng other = (LatLng) o;
        return Double.doubleToLongBits(latitude) == Double.doubleToLongBits(other.latitude)
                && Double.doubleToLongBits(longitude) == Double.doubleToLongBits(other.longitude);
    }

    @Override
    public int hashCode() {
        long lat = Double.doubleToLongBits(latitude);
        long lng = Double.doubleToLongBits(longitude);
        return 31 * (int) (lat ^ (lat >>> 32)) + (int) (lng ^ (lng >>> 32));
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Field ids as kind 12 reads them: 2 latitude, 3 longitude. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeDouble(dest, 2, latitude);
        ParcelWriter.writeDouble(dest, 3, longitude);
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
