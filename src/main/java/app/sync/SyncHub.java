/*
 * Holds a store, a cache and a pending list that start as a DefaultStore, a TaggedCache built with
 * 24 and an empty ArrayList, then registers a RegistrationListener bound to this hub on the given
 * dependency.
 */
package app.sync;

import app.cache.Cache;
import app.component.PendingDependency;
import app.inject.Dependency;
import app.store.DefaultStore;
import app.store.Store;
import app.support.TaggedCache;

import java.util.ArrayList;

public final class SyncHub {
    public volatile Cache cache;
    public final ArrayList pending;
    public volatile Store store;

    public SyncHub(Dependency dependency) {
        DefaultStore defaultStore = new DefaultStore();
        TaggedCache defaultCache = new TaggedCache(24);
        this.store = defaultStore;
        this.pending = new ArrayList();
        this.cache = defaultCache;
        RegistrationListener listener = new RegistrationListener(this);
        // The dependency must be a PendingDependency, or this cast throws ClassCastException after
        // every field is already set.
        PendingDependency pendingDependency = (PendingDependency) dependency;
        pendingDependency.addListener(listener);
    }
}
