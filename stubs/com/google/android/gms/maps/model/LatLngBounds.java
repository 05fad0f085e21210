// Stand-in for Google Play services maps' com.google.android.gms.maps.model.LatLngBounds: a
// latitude/longitude rectangle (its longitude span may cross the 180th meridian, west > east),
// parcelled in the format app.parcel2.TypedCreator kind 11 reads.
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel2.TypedCreator;
import writer.ParcelWriter;

public final class LatLngBounds implements Parcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<LatLngBounds> CREATOR = new TypedCreator(11);

    public final LatLng southwest;
    public final LatLng northeast;

    /**
     * The public class throws IllegalArgumentException when southwest's latitude exceeds
     * northeast's; this stub accepts any pair.
     */
    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public static Builder builder() {
        return new Builder();
    }

    public boolean contains(LatLng point) {
        if (point.latitude < southwest.latitude || point.latitude > northeast.latitude) {
            return false;
        }
        double west = southwest.longitude;
        double east = northeast.longitude;
        return west <= east
                ? west <= point.longitude && point.longitude <= east
                : west <= point.longitude || point.longitude <= east;
    }

    public LatLng getCenter() {
        double west = southwest.longitude;
        double east = northeast.longitude;
        double lng = west <= east ? (west + east) / 2.0 : (west + east + 360.0) / 2.0;
        return new LatLng((southwest.latitude + northeast.latitude) / 2.0, lng);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Field ids as kind 11 reads them: 2 southwest, 3 northeast. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeParcelable(dest, 2, southwest, flags);
        ParcelWriter.writeParcelable(dest, 3, northeast, flags);
        ParcelWriter.finishObjectHeader(dest, start);
    }

    /** Grows the smallest rectangle that holds every included point. */
    public static final class Builder {
        private double south = Double.POSITIVE_INFINITY;
        private double north = Double.NEGATIVE_INFINITY;
        private double west = Double.POSITIVE_INFINITY;
        private double east = Double.NEGATIVE_INFINITY;

        /**
         * The public builder grows west or east, whichever adds less, so its result may cross the
         * 180th meridian; here plain min and max make points at 170 and -170 span 340 degrees, not
         * 20.
         */
        public Builder include(LatLng point) {
            south = Math.min(south, point.latitude);
            north = Math.max(north, point.latitude);
            west = Math.min(west, point.longitude);
            east = Math.max(east, point.longitude);
            return this;
        }

        public LatLngBounds build() {
            if (Double.isInfinite(south)) {
                throw new IllegalStateException("no included points");
            }
            return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
        }
    }
}
