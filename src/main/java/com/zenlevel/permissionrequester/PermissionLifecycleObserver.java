/*
 * Lifecycle observer tied to one targetId that acts only on destroy, when it drops that id's entry
 * from the shared PermissionRequester.pending collection; every other callback is empty.
 */
package com.zenlevel.permissionrequester;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;

/**
 * Removes the pending request of targetId when its fragment is destroyed, so that entry is
 * dropped with its target.
 */
public final class PermissionLifecycleObserver implements DefaultLifecycleObserver {
    public final int targetId;

    public PermissionLifecycleObserver(int targetId) {
        this.targetId = targetId;
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {}

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        Log.d("PermissionRequester", "Target destroyed");
        // Boxing makes this call remove(Object), so it matches targetId itself rather than
        // treating it as a position.
        PermissionRequester.pending.remove(Integer.valueOf(targetId));
    }

    @Override
    public final void onStart(LifecycleOwner owner) {}

    @Override
    public final void onResume(LifecycleOwner owner) {}

    @Override
    public final void onPause(LifecycleOwner owner) {}

    @Override
    public final void onStop(LifecycleOwner owner) {}
}
