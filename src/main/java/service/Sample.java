/*
 * Records one timed method call as final fields set once by the constructor: a method key, two
 * result codes, start and end times, the module and entry point, a service id and a latency.
 */
package service;

import android.os.Parcelable;

import app.parcel.MultiParcelCreator;

/** One timed method call, read by MultiParcelCreator kind 15. */
public final class Sample {
    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(15);

    public final int methodKey;
    public final int resultCode;
    public final int connectionResultCode;
    public final long startTime;
    public final long endTime;
    public final String moduleId;
    public final String entryPoint;
    public final int serviceId;
    /**
     * Stored as given and not derived here from startTime and endTime; as an int, it need not
     * match their long difference.
     */
    public final int latency;

    public Sample(int methodKey, int resultCode, int connectionResultCode, long startTime, long endTime,
            String moduleId, String entryPoint, int serviceId, int latency) {
        this.methodKey = methodKey;
        this.resultCode = resultCode;
        this.connectionResultCode = connectionResultCode;
        this.startTime = startTime;
        this.endTime = endTime;
        this.moduleId = moduleId;
        this.entryPoint = entryPoint;
        this.serviceId = serviceId;
        this.latency = latency;
    }
}
