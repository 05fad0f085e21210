/*
 * Answers an account request with a binder for account access, a Resolution and two flags. All are
 * final fields set once by the constructor.
 */
package service;

import android.os.IBinder;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;

import connection.Resolution;

/** The answer to an account request, read by MultiParcelCreator kind 17. */
public final class CallbackRequest {
    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(17);

    public final int version;
    /**
     * Stored as a raw binder; null is kept as given.
     */
    public final IBinder accountAccessor;
    /**
     * A Resolution, which itself implements Parcelable and writes its four fields in order.
     */
    public final Resolution resolution;
    public final boolean saveDefaultAccount;
    public final boolean fromCrossClientAuth;

    public CallbackRequest(int version, IBinder accountAccessor, Resolution resolution,
            boolean saveDefaultAccount, boolean fromCrossClientAuth) {
        this.version = version;
        this.accountAccessor = accountAccessor;
        this.resolution = resolution;
        this.saveDefaultAccount = saveDefaultAccount;
        this.fromCrossClientAuth = fromCrossClientAuth;
    }
}
