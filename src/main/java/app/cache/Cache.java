package app.cache;

/** A SyncHub's cache. */
public interface Cache {
}
