package app.parcel2;

import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

/** A status on its own, read by TypedCreator kind 1. */
public final class StatusResult {
    /**
     * Kind 1 selects this class in TypedCreator. Itinerary is kind 0.
     */
    public static final Parcelable.Creator CREATOR = new TypedCreator(1);

    public final Status status;

    public StatusResult(Status status) {
        this.status = status;
    }
}
