package app.store;

/** The store a SyncHub starts with, before its dependency provides another. */
public final class DefaultStore implements Store {
}
