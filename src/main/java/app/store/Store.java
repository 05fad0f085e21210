package app.store;

/** Where a SyncHub keeps what it syncs. */
public interface Store {
}
