package connection;

import android.os.IBinder;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;

/** A caller and its certificate binder, read by MultiParcelCreator kind 26. */
public final class Binding {
    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(26);

    public final String callingPackage;
    /**
     * A raw binder, not certificate bytes; what it stands for is reached through the binder.
     */
    public final IBinder certificate;
    public final boolean allowTestKeys;
    public final boolean ignoreTestKeysOverride;

    public Binding(String callingPackage, IBinder certificate, boolean allowTestKeys,
            boolean ignoreTestKeysOverride) {
        this.callingPackage = callingPackage;
        this.certificate = certificate;
        this.allowTestKeys = allowTestKeys;
        this.ignoreTestKeysOverride = ignoreTestKeysOverride;
    }
}
