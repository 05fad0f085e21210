package app.mileno.ui;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

/**
 * Wraps the fragment as the location listener key, and hands each fix to it.
 */
public final class FragmentHolder extends LocationCallback {
    public final LocationFragment fragment;

    public FragmentHolder(LocationFragment locationFragment) {
        fragment = locationFragment;
    }

    @Override
    public void onLocationResult(LocationResult result) {
        Location location = result.getLastLocation();
        if (location != null) {
            fragment.onLocationChanged(location);
        }
    }
}
