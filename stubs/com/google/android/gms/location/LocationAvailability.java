// Stand-in for Google Play services' com.google.android.gms.location.LocationAvailability: whether
// fixes are currently available, parcelled in the format app.parcel2.TypedCreator kind 5 reads.
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel2.TypedCreator;
import geo.AvailabilityStatus;
import writer.ParcelWriter;

/**
 * Unlike Play services' class, which answers through isLocationAvailable(), this stub has no
 * accessor; its values leave it only through writeToParcel.
 */
public final class LocationAvailability implements Parcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<LocationAvailability> CREATOR = new TypedCreator(5);

    private final int statusCode;
    private final int firstCount;
    private final int secondCount;
    private final long elapsedTime;
    private final AvailabilityStatus[] statuses;

    public LocationAvailability(int statusCode, int firstCount, int secondCount, long elapsedTime, AvailabilityStatus[] statuses) {
        this.statusCode = statusCode;
        this.firstCount = firstCount;
        this.secondCount = secondCount;
        this.elapsedTime = elapsedTime;
        this.statuses = statuses;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Field ids as kind 5 reads them: 1, 2 counts, 3 time, 4 status code, 5 statuses. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeInt(dest, 1, firstCount);
        ParcelWriter.writeInt(dest, 2, secondCount);
        ParcelWriter.writeLong(dest, 3, elapsedTime);
        ParcelWriter.writeInt(dest, 4, statusCode);
        ParcelWriter.writeTypedArray(dest, 5, statuses, flags);
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
