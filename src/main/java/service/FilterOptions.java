/*
 * Pairs an Options record with its own invocation and timing flags, a cap on logged entries, and
 * two arrays of method keys.
 */
package service;

import android.os.Parcelable;

import app.parcel.MultiParcelCreator;

/** Options plus the method keys allowed and blocked, read by MultiParcelCreator kind 20. */
public final class FilterOptions {
    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(20);

    public final Options options;
    /**
     * Separate from options.invocationsEnabled; nothing here keeps the two in step.
     */
    public final boolean invocationsEnabled;
    public final boolean timingEnabled;
    /**
     * Both key arrays are stored by reference, without copying.
     */
    public final int[] allowedKeys;
    public final int maxLogged;
    public final int[] blockedKeys;

    public FilterOptions(Options options, boolean invocationsEnabled, boolean timingEnabled,
            int[] allowedKeys, int maxLogged, int[] blockedKeys) {
        this.options = options;
        this.invocationsEnabled = invocationsEnabled;
        this.timingEnabled = timingEnabled;
        this.allowedKeys = allowedKeys;
        this.maxLogged = maxLogged;
        this.blockedKeys = blockedKeys;
    }
}
