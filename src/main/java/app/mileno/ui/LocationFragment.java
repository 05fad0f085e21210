package app.mileno.ui;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import app.mileno.actions.FragmentAction;
import app.mileno.callbacks.LocationRequestAction;
import app.mileno.listeners.TaskListenerAdapter;

import com.google.android.gms.internal.ads.ty;
import com.google.android.gms.internal.ads.vk;
import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;
import java.util.Arrays;

import o6.e1_2;

import u3.f0_2;
import u3.j0_2;

/**
 * Base fragment that checks permissions and location settings before asking for updates;
 * subclasses supply the request and handle fixes.
 */
public abstract class LocationFragment extends androidx.fragment.app.x_2 {
    /**
     * Either coarse or fine location is enough to proceed.
     */
    public static final String[] permissions = {"android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION"};
    public i4.f_2 settingsClient;
    public i4.d_2 locationClient;
    public final FragmentHolder listener = new FragmentHolder(this);

    @Override
    public final void A(Context context) {
        v6.d_2.l(context, "context");
        super.A(context);
        int locationApi = k4.b_2.a;
        settingsClient = new i4.f_2(context);
        locationClient = new i4.d_2(context);
    }

    @Override
    public void L() {
        // The callback is removed when the fragment pauses, matching the registration in N.
        a0 = true;
        t3.f_2 client = locationClient;
        if (client == null) {
            v6.d_2.Z("locationClient");
            throw null;
        }
        // Removes the location callback registered for this fragment's listener
        String simpleName = FragmentHolder.class.getSimpleName();
        FragmentHolder listener = this.listener;
        e1_2.k(listener, "Listener must not be null");
        e1_2.h("Listener type must not be empty", simpleName);
        client.c(new u3.i_2(listener, simpleName), 2418).d(i4.a_2.w, vk.R);
    }

    /**
     * Matches a permission result to the request pending under its request code; the entry is
     * removed so a result is handled once.
     */
    @Override
    public final void M(int requestCode, String[] permissions, int[] grantResults) {
        v6.d_2.l(permissions, "permissions");
        k8.d_2 pending = (k8.d_2) j8.a_2.c.remove(Integer.valueOf(requestCode));
        if (pending == null) {
            Log.d("PermissionRequester", "Can not handle result for requestCode=" + requestCode);
        } else {
            StringBuilder builder = androidx.activity.g_2.s("requestCode=", requestCode, ", grantResults=");
            String results = Arrays.toString(grantResults);
            v6.d_2.k(results, "toString(this)");
            Log.v("PermissionRequester", builder.append(results).toString());
            androidx.lifecycle.t_2 lifecycle = pending.a.a.l0;
            v6.d_2.k(lifecycle, "<get-lifecycle>(...)");
            // The pending request's lifecycle observer is removed before either outcome runs.
            lifecycle.o(pending.e);
            // An empty result array, as when the request is interrupted, counts as denied.
            if (grantResults.length != 0 && pending.d.a(grantResults)) {
                Log.d("PermissionRequester", "Permission granted for requestCode=" + requestCode);
                pending.b.invoke();
            } else {
                Log.d("PermissionRequester", "Permission denied for requestCode=" + requestCode);
                z8.a_2 onDenied = pending.c;
                if (onDenied != null) {
                    onDenied.invoke();
                }
            }
        }
    }

    @Override
    public void N() {
        a0 = true;
        // A null request from the subclass means no location updates are wanted.
        LocationRequest locationRequest = createLocationRequest();
        if (locationRequest == null) {
            return;
        }
        requestLocationUpdates(locationRequest);
    }

    @Override
    public final void P() {
        int granted = 1;
        a0 = true;
        LocationRequest locationRequest = createLocationRequest();
        if (locationRequest == null) {
            return;
        }
        String[] permissions = LocationFragment.permissions;
        // When permission is missing, the settings check runs later through the granted action,
        // not here.
        if (!v6.d_2.f(this, permissions)) {
            j8.a_2 requester = new j8.a_2(this);
            k8.b_2 mode = k8.c_2.ANY;
            z8.a_2 onGranted = new LocationRequestAction(this, 1, locationRequest);
            FragmentAction onDenied = new FragmentAction(2, this);
            int length = permissions.length;
            int index = 0;
            k8.e_2 host;
            // Any single granted permission is enough to go on
            while (true) {
                host = requester.a;
                if (index >= length) {
                    granted = 0;
                    break;
                }
                String permission = permissions[index];
                v6.d_2.l(permission, "p0");
                host.getClass();
                androidx.fragment.app.x_2 fragment = host.a;
                v6.d_2.l(fragment, "<this>");
                Context context = fragment.m();
                if (context != null && y.f_2.a(context, permission) == 0) {
                    break;
                }
                index++;
            }
            if (granted != 0) {
                Log.d("PermissionRequester", "Permission already granted");
                onGranted.invoke();
                return;
            }
            // The rationale check only breaks out of the loop; the request is made either way.
            for (String permission : permissions) {
                host.getClass();
                v6.d_2.l(permission, "permission");
                androidx.fragment.app.z_2 fragmentHost = host.a.P;
                boolean showRationale;
                if (fragmentHost != null) {
                    int sdkField = x.e_2.b;
                    if ((i9.x_2.t() || !TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission))
                            && Build.VERSION.SDK_INT >= 23) {
                        showRationale = x.b_2.c(fragmentHost.A, permission);
                    } else {
                        showRationale = false;
                    }
                } else {
                    showRationale = false;
                }
                if (showRationale) {
                    break;
                }
            }
            requester.a(permissions, mode, onGranted, onDenied);
            return;
        }
        checkLocationSettings2(locationRequest);
    }

    public final void checkLocationSettings2(LocationRequest locationRequest) {
        ArrayList arrayList = new ArrayList<>();
        // A null request yields a settings request with no entries.
        if (locationRequest != null) {
            arrayList.add(locationRequest);
        }
        k4.c_2 settingsRequest = new k4.c_2(arrayList, false, false);
        t3.f_2 client = this.settingsClient;
        if (client == null) {
            v6.d_2.Z("settingsClient");
            throw null;
        }
        u3.o_2 builder = new u3.o_2();
        builder.e = new ty(0, settingsRequest);
        builder.d = 2426;
        s4.o_2 task = client.d(0, builder.a());
        v6.d_2.k(task, "checkLocationSettings(...)");
        // Success continues with the request; failure is handled by the fragment.
        LocationTaskCallback callback = new LocationTaskCallback(this, 2, locationRequest);
        TaskListenerAdapter onSuccessListener = new TaskListenerAdapter(17, callback);
        a4.a_2 executor = s4.j_2.a;
        task.c(executor, onSuccessListener);
        task.b(executor, new TaskListenerAdapter(18, this));
    }

    public void onLocationUnavailable() {}

    public final void requestLocationUpdates(LocationRequest locationRequest) {
        // Without location permission nothing is registered and no error is raised.
        if (v6.d_2.f(this, permissions)) {
            i4.d_2 client = locationClient;
            if (client == null) {
                v6.d_2.Z("locationClient");
                throw null;
            }
            // Registers this fragment's listener for location updates on the current looper
            FragmentHolder listener = this.listener;
            // Updates arrive on the calling thread's looper, so this must run on a thread that has
            // one, such as the main thread.
            Looper looper = Looper.myLooper();
            e1_2.k(looper, "invalid null looper");
            String simpleName = FragmentHolder.class.getSimpleName();
            e1_2.k(listener, "Listener must not be null");
            u3.k_2 listenerHolder = new u3.k_2(looper, listener, simpleName);
            i4.c_2 callback = new i4.c_2(client, listenerHolder);
            k3.e_2 registerCall = new k3.e_2(callback, 9, locationRequest);
            u3.m_2 registration = new u3.m_2();
            registration.a = registerCall;
            registration.b = callback;
            registration.c = listenerHolder;
            registration.d = 2436;
            u3.i_2 key = listenerHolder.c;
            e1_2.k(key, "Key must not be null");
            androidx.activity.result.d_2 methods = new androidx.activity.result.d_2(
                    new f0_2(registration, registration.c, registration.d),
                    new k3.e_2(registration, key));
            e1_2.k(((u3.k_2) ((f0_2) methods.x).y).c, "Listener has already been released.");
            e1_2.k((u3.i_2) ((k3.e_2) methods.y).x, "Listener has already been released.");
            f0_2 register = (f0_2) methods.x;
            k3.e_2 unregister = (k3.e_2) methods.y;
            Runnable onCancel = (Runnable) methods.z;
            u3.e_2 manager = client.h;
            manager.getClass();
            s4.i_2 completionSource = new s4.i_2();
            manager.e(completionSource, register.x, client);
            j0_2 registerListener = new j0_2(new u3.d0_2(register, unregister, onCancel), completionSource);
            Handler handler = manager.I;
            handler.sendMessage(handler.obtainMessage(8, new u3.c0_2(registerListener, manager.E.get(), client)));
        }
    }

    @Override
    public final void y(int i, int i2, Intent intent) {
        // Result of the location settings dialog; -1 is Activity.RESULT_OK, any other code means
        // the user declined.
        if (i == 15200) {
            LocationRequest locationRequest = createLocationRequest();
            if (locationRequest == null) {
                return;
            }
            if (i2 == -1) {
                requestLocationUpdates(locationRequest);
            } else {
                onLocationUnavailable();
            }
        } else {
            super.y(i, i2, intent);
        }
    }

    /**
     * Return null to skip location work entirely.
     */
    public abstract LocationRequest createLocationRequest();

    public abstract void onLocationChanged(Location location);
}
