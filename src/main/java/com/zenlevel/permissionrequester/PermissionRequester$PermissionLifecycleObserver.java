package com.zenlevel.permissionrequester;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.d_2;

import registry.PermissionRequestRegistry;

/**
 * Removes the registry entry for targetId when the owner reports the callback b, so that entry is
 * dropped with its target.
 */
public final class PermissionRequester$PermissionLifecycleObserver implements d_2 {
    public final int targetId;

    public PermissionRequester$PermissionLifecycleObserver(int targetId) {
        this.targetId = targetId;
    }

    @Override
    public final void a(LifecycleOwner owner) {}

    @Override
    public final void b(LifecycleOwner owner) {
        Log.d("PermissionRequester", "Target destroyed");
        // Boxed key must equal the one stored, or the entry stays behind.
        PermissionRequestRegistry.map.remove(Integer.valueOf(targetId));
    }

    @Override
    public final void c(LifecycleOwner owner) {}

    @Override
    public final void f(LifecycleOwner owner) {}

    @Override
    public final void g(LifecycleOwner owner) {}

    @Override
    public final void h(LifecycleOwner owner) {}
}
