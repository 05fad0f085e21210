/*
 * Holds one user property value as final fields that the constructor sets once.
 */
package analytics;

import android.os.Parcelable;

import app.parcel2.TypedCreator;

/** A user property value; TypedCreator.writeUserAttribute writes it and kind 24 reads it. */
public final class UserAttribute {
    public static final Parcelable.Creator CREATOR = new TypedCreator(24);

    public final int version;
    public final String name;
    public final long timestamp;
    /**
     * Each value field is boxed, so it can be null. Neither the constructor nor the class checks
     * how many of longValue, floatValue, stringValue and doubleValue are set.
     */
    public final Long longValue;
    public final Float floatValue;
    public final String stringValue;
    public final String origin;
    public final Double doubleValue;

    public UserAttribute(int version, String name, long timestamp, Long longValue, Float floatValue,
            String stringValue, String origin, Double doubleValue) {
        this.version = version;
        this.name = name;
        this.timestamp = timestamp;
        this.longValue = longValue;
        this.floatValue = floatValue;
        this.stringValue = stringValue;
        this.origin = origin;
        this.doubleValue = doubleValue;
    }
}
