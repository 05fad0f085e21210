package connection;

import android.os.IBinder;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;

/** A caller asking to be checked, read by MultiParcelCreator kind 24. */
public final class AuthRequest {
    /**
     * Changing 24 changes which reader in MultiParcelCreator builds this class.
     */
    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(24);

    public final String callingPackage;
    public final boolean allowTestKeys;
    public final boolean ignoreTestKeysOverride;
    /**
     * Kept as a raw binder; nothing here turns it into an interface.
     */
    public final IBinder callingContext;
    public final boolean chimeraPackage;

    public AuthRequest(String callingPackage, boolean allowTestKeys, boolean ignoreTestKeysOverride,
            IBinder callingContext, boolean chimeraPackage) {
        this.callingPackage = callingPackage;
        this.allowTestKeys = allowTestKeys;
        this.ignoreTestKeysOverride = ignoreTestKeysOverride;
        this.callingContext = callingContext;
        this.chimeraPackage = chimeraPackage;
    }
}
