// Stand-in for Google Play services' com.google.android.gms.location.LocationRequest: how often
// and how precisely location fixes are wanted. FusedLocationProviderClient reads it; it is
// parcelled in the format app.parcel2.TypedCreator kind 6 reads.
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import app.parcel2.Itinerary;
import app.parcel2.TypedCreator;
import writer.ParcelWriter;

public final class LocationRequest implements Parcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<LocationRequest> CREATOR = new TypedCreator(6);

    /**
     * Only this priority is declared here; Play services' class also has
     * PRIORITY_BALANCED_POWER_ACCURACY (102), PRIORITY_LOW_POWER (104) and PRIORITY_NO_POWER
     * (105).
     */
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private int priority;
    private long interval;
    private long fastestInterval;
    private final long maxWaitTime;
    private final long expirationTime;
    private final long durationMillis;
    private final int numUpdates;
    final float smallestDisplacement;
    private final boolean waitForAccurate;
    private final long maxUpdateAge;
    private final int granularity;
    private final int throttleBehavior;
    private final String moduleId;
    private final boolean bypass;
    private final WorkSource workSource;
    private final Itinerary impersonation;

    public LocationRequest(int priority, long interval, long fastestInterval, long maxWaitTime,
            long expirationTime, long durationMillis, int numUpdates, float smallestDisplacement,
            boolean waitForAccurate, long maxUpdateAge, int granularity, int throttleBehavior,
            String moduleId, boolean bypass, WorkSource workSource, Itinerary impersonation) {
        this.priority = priority;
        this.interval = interval;
        this.fastestInterval = fastestInterval;
        this.maxWaitTime = maxWaitTime;
        this.expirationTime = expirationTime;
        this.durationMillis = durationMillis;
        this.numUpdates = numUpdates;
        this.smallestDisplacement = smallestDisplacement;
        this.waitForAccurate = waitForAccurate;
        this.maxUpdateAge = maxUpdateAge;
        this.granularity = granularity;
        this.throttleBehavior = throttleBehavior;
        this.moduleId = moduleId;
        this.bypass = bypass;
        this.workSource = workSource;
        this.impersonation = impersonation;
    }

    /** A request with the same defaults TypedCreator kind 6 gives missing fields. */
    public static LocationRequest create() {
        return new LocationRequest(102, 3600000L, 600000L, 0L, Long.MAX_VALUE, Long.MAX_VALUE,
                Integer.MAX_VALUE, 0f, false, -1L, 0, 0, null, false, new WorkSource(), null);
    }

    public int getPriority() {
        return priority;
    }

    /**
     * Any int is stored; Play services' setPriority throws IllegalArgumentException for a value
     * that is not one of its priority constants.
     */
    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    /**
     * Any value, negative included, is stored; Play services' setInterval rejects a negative
     * interval with IllegalArgumentException.
     */
    public LocationRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public long getFastestInterval() {
        return fastestInterval;
    }

    /**
     * Stored unchecked; Play services' setFastestInterval rejects a negative value.
     */
    public LocationRequest setFastestInterval(long fastestInterval) {
        this.fastestInterval = fastestInterval;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Field ids as kind 6 reads them (1-3, 5-17; kind 6 has no field 4). */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeInt(dest, 1, priority);
        ParcelWriter.writeLong(dest, 2, interval);
        ParcelWriter.writeLong(dest, 3, fastestInterval);
        ParcelWriter.writeLong(dest, 5, expirationTime);
        ParcelWriter.writeInt(dest, 6, numUpdates);
        ParcelWriter.writeFloat(dest, 7, smallestDisplacement);
        ParcelWriter.writeLong(dest, 8, maxWaitTime);
        ParcelWriter.writeBoolean(dest, 9, waitForAccurate);
        ParcelWriter.writeLong(dest, 10, durationMillis);
        ParcelWriter.writeLong(dest, 11, maxUpdateAge);
        ParcelWriter.writeInt(dest, 12, granularity);
        ParcelWriter.writeInt(dest, 13, throttleBehavior);
        ParcelWriter.writeString(dest, 14, moduleId);
        ParcelWriter.writeBoolean(dest, 15, bypass);
        ParcelWriter.writeParcelable(dest, 16, workSource, flags);
        ParcelWriter.writeParcelable(dest, 17, impersonation, flags);
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
