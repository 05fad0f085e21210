package app.client;

import android.os.IBinder;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

/** A client of a remote service: asks for access with its scopes; failures go to its listener. */
public abstract class ServiceClient {
    /** Told when connecting fails; may be null. */
    public ResolutionListener failureListener;

    /** The scopes this client asks for. */
    public abstract Set<Scope> getScopes();

    /** Asks the service for access with the given scopes, on behalf of the account behind the accessor. */
    public abstract void requestAccess(IBinder accountAccessor, Set<Scope> scopes);
}
