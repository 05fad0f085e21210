/*
 * Base fragment that drives location updates for subclasses. Clients are created in onAttach.
 * onStart requests the location permissions if needed, otherwise checks device location settings.
 * onResume registers for updates and onPause removes them, with each fix passed through the shared
 * FragmentHolder to onLocationChanged. A null request from createLocationRequest skips permission,
 * settings and registration alike.
 */
package app.mileno.ui;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.mileno.actions.FragmentAction;
import app.mileno.callbacks.LocationRequestAction;
import app.mileno.favorites.FavoritesManager;
import app.mileno.listeners.TaskListenerAdapter;
import app.mileno.util.Permissions;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.zenlevel.permissionrequester.Mode;
import com.zenlevel.permissionrequester.PermissionRequester;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class LocationFragment extends Fragment {
    /**
     * Coarse and fine location; the same array is checked before updates are requested and asked
     * for in onStart.
     */
    public static final String[] permissions = {"android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION"};
    public SettingsClient settingsClient;
    public FusedLocationProviderClient locationClient;
    /**
     * A single callback object per fragment, so removeLocationUpdates in onPause removes exactly
     * what requestLocationUpdates registered.
     */
    public final FragmentHolder listener = new FragmentHolder(this);
    public FavoritesManager favoritesManager;

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Both clients must exist before onStart, onResume or onPause use them; otherwise an
        // uninitialized-property error is thrown.
        settingsClient = LocationServices.getSettingsClient(context);
        locationClient = LocationServices.getFusedLocationProviderClient(context);
    }

    @Override
    public void onPause() {
        // The callback is removed when the fragment pauses, matching the registration in onResume.
        super.onPause();
        FusedLocationProviderClient client = locationClient;
        if (client == null) {
            Intrinsics.throwUninitializedPropertyAccessException("locationClient");
            throw null;
        }
        // Removes the location callback registered for this fragment's listener
        FragmentHolder listener = this.listener;
        client.removeLocationUpdates(listener);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        PermissionRequester.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        LocationRequest locationRequest = createLocationRequest();
        if (locationRequest == null) {
            return;
        }
        // Updates are requested again on every resume; requestLocationUpdates does nothing while
        // the permissions are missing.
        requestLocationUpdates(locationRequest);
    }

    @Override
    public final void onStart() {
        super.onStart();
        LocationRequest locationRequest = createLocationRequest();
        if (locationRequest == null) {
            return;
        }
        String[] permissions = LocationFragment.permissions;
        if (!Permissions.hasPermissions(this, permissions)) {
            PermissionRequester requester = new PermissionRequester(this);
            Mode mode = Mode.ANY;
            // On grant, LocationRequestAction receives this fragment and the request; on denial,
            // FragmentAction receives this fragment. The settings check is not run on this path
            // here.
            Function0 onGranted = new LocationRequestAction(this, locationRequest);
            FragmentAction onDenied = new FragmentAction(this);
            // Any single granted permission is enough to go on
            requester.request(permissions, mode, onGranted, onDenied);
            return;
        }
        checkLocationSettings(locationRequest);
    }

    /**
     * Builds a settings request holding the given location request, or none if it is null, and
     * asks the settings client whether the device meets it. Success goes to a LinesLambda built
     * with this fragment, 2 and the request, and failure to a TaskListenerAdapter around this
     * fragment, both on the main thread.
     */
    public final void checkLocationSettings(LocationRequest locationRequest) {
        ArrayList arrayList = new ArrayList<>();
        if (locationRequest != null) {
            arrayList.add(locationRequest);
        }
        LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(arrayList).build();
        SettingsClient client = this.settingsClient;
        if (client == null) {
            Intrinsics.throwUninitializedPropertyAccessException("settingsClient");
            throw null;
        }
        Task task = client.checkLocationSettings(settingsRequest);
        Intrinsics.checkNotNullExpressionValue(task, "checkLocationSettings(...)");
        LinesLambda callback = new LinesLambda(this, 2, locationRequest);
        TaskListenerAdapter onSuccessListener = new TaskListenerAdapter(callback);
        Executor executor = TaskExecutors.MAIN_THREAD;
        task.addOnSuccessListener(executor, onSuccessListener);
        task.addOnFailureListener(executor, new TaskListenerAdapter(this));
    }

    public void onLocationUnavailable() {}

    public final void requestLocationUpdates(LocationRequest locationRequest) {
        if (Permissions.hasPermissions(this, permissions)) {
            FusedLocationProviderClient client = locationClient;
            if (client == null) {
                Intrinsics.throwUninitializedPropertyAccessException("locationClient");
                throw null;
            }
            // Registers this fragment's listener for location updates on the current looper
            FragmentHolder listener = this.listener;
            Looper looper = Looper.myLooper();
            // Callbacks are tied to the calling thread's looper; Looper.myLooper returns null on a
            // thread without one.
            client.requestLocationUpdates(locationRequest, listener, looper);
        }
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        // Only request code 15200 is handled here; every other result goes to the superclass.
        if (i == 15200) {
            LocationRequest locationRequest = createLocationRequest();
            if (locationRequest == null) {
                return;
            }
            // -1 is Activity.RESULT_OK, which starts updates. Any other result calls
            // onLocationUnavailable, which does nothing unless overridden.
            if (i2 == -1) {
                requestLocationUpdates(locationRequest);
            } else {
                onLocationUnavailable();
            }
        } else {
            super.onActivityResult(i, i2, intent);
        }
    }

    /**
     * Returning null turns off location handling in onStart, onResume and onActivityResult.
     */
    public abstract LocationRequest createLocationRequest();

    public abstract void onLocationChanged(Location location);
}
