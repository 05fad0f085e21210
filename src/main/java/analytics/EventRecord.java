/*
 * Holds one logged event as four final fields, all stored as given by the constructor: its name,
 * its parameters wrapped in EventParams, its origin, and its time in milliseconds.
 */
package analytics;

import android.os.Parcelable;

import app.parcel2.TypedCreator;

/** A logged event; TypedCreator.writeEvent writes it and kind 23 reads it. */
public final class EventRecord {
    public static final Parcelable.Creator CREATOR = new TypedCreator(23);

    public final String name;
    public final EventParams params;
    public final String origin;
    public final long timeMillis;

    public EventRecord(String name, EventParams params, String origin, long timeMillis) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timeMillis = timeMillis;
    }
}
