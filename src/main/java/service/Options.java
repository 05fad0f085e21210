/*
 * Holds a version, two flags for which call records are kept, and two batching limits, as final
 * fields set only by the constructor.
 */
package service;

import android.os.Parcelable;

import app.parcel.MultiParcelCreator;

/** Which call records are kept and how they are batched, read by MultiParcelCreator kind 18. */
public final class Options {
    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(18);

    public final int version;
    public final boolean invocationsEnabled;
    public final boolean timingEnabled;
    public final int batchPeriod;
    public final int maxInBatch;

    /**
     * Stores each value as given; batchPeriod and maxInBatch are not range-checked, so zero or
     * negative values pass.
     */
    public Options(int version, boolean invocationsEnabled, boolean timingEnabled, int batchPeriod,
            int maxInBatch) {
        this.version = version;
        this.invocationsEnabled = invocationsEnabled;
        this.timingEnabled = timingEnabled;
        this.batchPeriod = batchPeriod;
        this.maxInBatch = maxInBatch;
    }
}
