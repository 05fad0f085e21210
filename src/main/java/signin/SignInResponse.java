package signin;

import android.os.Parcelable;

import app.parcel2.TypedCreator;

import connection.Resolution;

import service.CallbackRequest;

/** A sign-in response; TypedCreator reads it for every kind it does not list. */
public final class SignInResponse {
    /**
     * This is also the fallback: an unlisted kind such as -1 reads this type, so 29 is not the
     * only number that does.
     */
    public static final Parcelable.Creator CREATOR = new TypedCreator(29);

    public final int version;
    public final Resolution resolution;
    /**
     * This stays null when the parcel has no callback field.
     */
    public final CallbackRequest callback;

    public SignInResponse(int version, Resolution resolution, CallbackRequest callback) {
        this.version = version;
        this.resolution = resolution;
        this.callback = callback;
    }
}
