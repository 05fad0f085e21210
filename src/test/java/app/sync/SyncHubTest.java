/*
 * Checks that a SyncHub built from a PendingDependency starts with a DefaultStore, a TaggedCache
 * of kind 24 and an empty pending collection, and that building it hands the dependency exactly
 * one RegistrationListener whose hub is the new hub.
 */
package app.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.component.PendingDependency;
import app.store.DefaultStore;
import app.support.TaggedCache;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class SyncHubTest {

    @Test
    public void startsWithDefaultsAndRegistersOneListenerForItself() {
        List<RegistrationListener> listeners = new ArrayList<>();
        PendingDependency dependency = listeners::add;

        SyncHub hub = new SyncHub(dependency);

        assertTrue(hub.store instanceof DefaultStore);
        assertEquals(24, ((TaggedCache) hub.cache).kind);
        assertTrue(hub.pending.isEmpty());
        assertEquals(1, listeners.size());
        assertSame(hub, listeners.get(0).hub);
    }
}
