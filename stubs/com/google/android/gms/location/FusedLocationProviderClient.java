// Stand-in for Google Play services' com.google.android.gms.location.FusedLocationProviderClient:
// takes its fixes from the device's LocationManager (its GPS and network providers, those that
// exist), so whatever feeds that manager (a device, Robolectric's
// ShadowLocationManager.simulateLocation) feeds the callbacks. Each fix is delivered as a
// LocationResult of that one fix.
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FusedLocationProviderClient {
    private final LocationManager locationManager;
    /** The system listener registered for each callback. */
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Delivers fixes to the callback on the looper, at the request's interval and smallest
     * displacement. Registering a callback again replaces its earlier registration. Like
     * LocationManager, throws SecurityException without a location permission.
     */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        LocationListener listener = fix -> callback.onLocationResult(LocationResult.create(Collections.singletonList(fix)));
        List<String> providers = locationManager.getAllProviders();
        // This stub ignores the request's priority and fastest interval and never calls
        // onLocationAvailability. Play services honors both and reports availability changes.
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (providers.contains(provider)) {
                locationManager.requestLocationUpdates(provider, request.getInterval(), request.smallestDisplacement, listener, looper);
            }
        }
        listeners.put(callback, listener);
        return Tasks.forResult(null);
    }

    /** Stops the callback's fixes; a callback that is not registered is ignored. */
    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) {
            locationManager.removeUpdates(listener);
        }
        return Tasks.forResult(null);
    }
}
