package geo;

import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import app.parcel2.TypedCreator;

/** The outcome of a location settings check, read by TypedCreator kind 2. */
public final class SettingsResult {
    public static final Parcelable.Creator CREATOR = new TypedCreator(2);

    public final Status status;
    /**
     * Its own object, read by TypedCreator kind 3.
     */
    public final SettingsStates states;

    public SettingsResult(Status status, SettingsStates states) {
        this.status = status;
        this.states = states;
    }
}
