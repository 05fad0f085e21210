/*
 * Holds a sign-in request's version and its AccountRequest; a TypedCreator built with kind 28
 * reads parcels into this type.
 */
package signin;

import android.os.Parcelable;

import app.parcel2.TypedCreator;

import service.AccountRequest;

/** A sign-in request, read by TypedCreator kind 28. */
public final class SignInRequest {
    public static final Parcelable.Creator CREATOR = new TypedCreator(28);

    public final int version;
    public final AccountRequest request;

    public SignInRequest(int version, AccountRequest request) {
        this.version = version;
        this.request = request;
    }
}
