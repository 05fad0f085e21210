package com.zenlevel.permissionrequester;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * Asks a fragment's permissions and runs onGranted or onDenied with the answer. The fragment hands
 * its permission results to onRequestPermissionsResult.
 */
public final class PermissionRequester {
    /**
     * Requests waiting for their result, by request code; an entry goes when its result arrives or
     * its fragment is destroyed.
     */
    public static final Map<Integer, PendingRequest> pending = new HashMap<>();
    /**
     * Shared by all requesters. It counts up from 1 and wraps to 0 after 65535, so codes repeat
     * every 65536 requests.
     */
    private static int lastRequestCode;

    public final Fragment fragment;

    public PermissionRequester(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Runs onGranted at once when a permission is held already; otherwise asks for them, and the
     * mode decides on the answer.
     */
    public void request(String[] permissions, Mode mode, Function0 onGranted, Function0 onDenied) {
        // Cleared only when the loop passes every permission without a hit. An empty array counts
        // as none held.
        int granted = 1;
        int length = permissions.length;
        int index = 0;
        while (true) {
            if (index >= length) {
                granted = 0;
                break;
            }
            String permission = permissions[index];
            // A detached fragment has no context, so its permissions count as not held.
            Context context = fragment.getContext();
            if (context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                break;
            }
            index++;
        }
        if (granted != 0) {
            Log.d("PermissionRequester", "Permission already granted");
            onGranted.invoke();
            return;
        }
        // Fragments take request codes of 16 bits only.
        int requestCode = lastRequestCode = (lastRequestCode + 1) & 0xFFFF;
        // Drops the entry if the fragment is destroyed before an answer arrives.
        PermissionLifecycleObserver observer = new PermissionLifecycleObserver(requestCode);
        fragment.getLifecycle().addObserver(observer);
        // Stored before asking, so the answer finds its entry. A code still pending from 65536
        // requests earlier is replaced.
        pending.put(requestCode, new PendingRequest(fragment, onGranted, onDenied, mode, observer));
        fragment.requestPermissions(permissions, requestCode);
    }

    /**
     * Matches a permission result to the request pending under its request code; the entry is
     * removed so a result is handled once.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Static, so an answer from any fragment reaches its entry by the code alone.
        PendingRequest pending = PermissionRequester.pending.remove(Integer.valueOf(requestCode));
        // Codes already handled, or dropped with their fragment, are only logged.
        if (pending == null) {
            Log.d("PermissionRequester", "Can not handle result for requestCode=" + requestCode);
        } else {
            StringBuilder builder = new StringBuilder("requestCode=").append(requestCode).append(", grantResults=");
            String results = Arrays.toString(grantResults);
            Log.v("PermissionRequester", builder.append(results).toString());
            Lifecycle lifecycle = pending.fragment.getLifecycle();
            // The pending request's lifecycle observer is removed before either outcome runs.
            lifecycle.removeObserver(pending.observer);
            // An empty result array, as when the request is interrupted, counts as denied.
            if (grantResults.length != 0 && pending.mode.isSatisfied(grantResults)) {
                Log.d("PermissionRequester", "Permission granted for requestCode=" + requestCode);
                pending.onGranted.invoke();
            } else {
                Log.d("PermissionRequester", "Permission denied for requestCode=" + requestCode);
                Function0 onDenied = pending.onDenied;
                if (onDenied != null) {
                    onDenied.invoke();
                }
            }
        }
    }
}
