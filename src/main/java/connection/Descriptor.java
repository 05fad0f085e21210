/*
 * Carries the result of a caller check as four final fields. Only the constructor sets them, and
 * no method here checks them or relates one to another.
 */
package connection;

import android.os.Parcelable;

import app.parcel.MultiParcelCreator;

/** The outcome of a caller check, read by MultiParcelCreator kind 25. */
public final class Descriptor {
    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(25);

    public final int status;
    public final int firstPartyStatus;
    public final String message;
    public final boolean allowed;

    /**
     * Stores each argument as given, with no null check on message.
     */
    public Descriptor(int status, int firstPartyStatus, String message, boolean allowed) {
        this.status = status;
        this.firstPartyStatus = firstPartyStatus;
        this.message = message;
        this.allowed = allowed;
    }
}
