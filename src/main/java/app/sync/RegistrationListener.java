package app.sync;

/** Registered by a SyncHub with its pending dependency, so the hub hears when the dependency arrives. */
public final class RegistrationListener {
    /**
     * Held strongly, so the hub stays reachable for as long as this listener is registered.
     */
    public final SyncHub hub;

    public RegistrationListener(SyncHub hub) {
        this.hub = hub;
    }
}
