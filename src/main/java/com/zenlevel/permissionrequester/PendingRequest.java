package com.zenlevel.permissionrequester;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * A permission request waiting for its result.
 */
public final class PendingRequest {
    public final Fragment fragment;
    public final Function0 onGranted;
    /**
     * onDenied may be null and the result handler checks for it. onGranted is invoked unchecked.
     */
    public final Function0 onDenied;
    public final Mode mode;
    /**
     * Registered on fragment's lifecycle for this request, and kept so the result handler can
     * remove it.
     */
    public final PermissionLifecycleObserver observer;

    public PendingRequest(Fragment fragment, Function0 onGranted, Function0 onDenied, Mode mode,
                          PermissionLifecycleObserver observer) {
        this.fragment = fragment;
        this.onGranted = onGranted;
        this.onDenied = onDenied;
        this.mode = mode;
        this.observer = observer;
    }
}
