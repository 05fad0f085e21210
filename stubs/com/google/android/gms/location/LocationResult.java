// Stand-in for Google Play services' com.google.android.gms.location.LocationResult: the fixes
// handed to a LocationCallback, parcelled in the format app.parcel2.TypedCreator kind 7 reads.
package com.google.android.gms.location;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.parcel2.TypedCreator;
import writer.ParcelWriter;

public final class LocationResult implements Parcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<LocationResult> CREATOR = new TypedCreator(7);

    private final List<Location> locations;

    private LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    public static LocationResult create(List<Location> locations) {
        return new LocationResult(locations);
    }

    /** The newest fix (the last one in the list), or null when there is none. */
    public Location getLastLocation() {
        return locations.isEmpty() ? null : locations.get(locations.size() - 1);
    }

    public List<Location> getLocations() {
        return locations;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Field id as kind 7 reads it: 1 the locations. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeTypedList(dest, 1, locations);
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
