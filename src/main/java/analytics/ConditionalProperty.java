/*
 * Holds one conditional user property as final fields set once by the constructor. These are the
 * property value, the name of the event that triggers it, the timing values, and three event
 * records for timing out, triggering and expiry. Its CREATOR is a TypedCreator of kind 21, and the
 * class has no methods.
 */
package analytics;

import android.os.Parcelable;

import app.parcel2.TypedCreator;

/** A user property set when an event triggers it, read by TypedCreator kind 21. */
public final class ConditionalProperty {
    public static final Parcelable.Creator CREATOR = new TypedCreator(21);

    public final String appId;
    public final String origin;
    /**
     * The constructor stores this UserAttribute and the three EventRecord references as given, so
     * the caller's objects are shared, not copied.
     */
    public final UserAttribute property;
    public final long creationTime;
    public final boolean active;
    public final String triggerEventName;
    public final EventRecord timedOutEvent;
    public final long triggerTimeout;
    public final EventRecord triggeredEvent;
    public final long timeToLive;
    public final EventRecord expiredEvent;

    public ConditionalProperty(String appId, String origin, UserAttribute property, long creationTime,
            boolean active, String triggerEventName, EventRecord timedOutEvent, long triggerTimeout,
            EventRecord triggeredEvent, long timeToLive, EventRecord expiredEvent) {
        this.appId = appId;
        this.origin = origin;
        this.property = property;
        this.creationTime = creationTime;
        this.active = active;
        this.triggerEventName = triggerEventName;
        this.timedOutEvent = timedOutEvent;
        this.triggerTimeout = triggerTimeout;
        this.triggeredEvent = triggeredEvent;
        this.timeToLive = timeToLive;
        this.expiredEvent = expiredEvent;
    }
}
