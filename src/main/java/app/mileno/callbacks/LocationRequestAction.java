/*
 * Passed as a no-argument Kotlin function. Invoking it hands the stored request to the fragment's
 * settings check and returns Unit.
 */
package app.mileno.callbacks;

import app.mileno.ui.LocationFragment;

import com.google.android.gms.location.LocationRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Run once location permission is granted: checks the location settings for the request.
 */
public final class LocationRequestAction implements Function0<Unit> {
    public final LocationFragment fragment;
    public final LocationRequest request;

    public LocationRequestAction(LocationFragment fragment, LocationRequest request) {
        this.fragment = fragment;
        this.request = request;
    }

    @Override
    public Unit invoke() {
        // The request is fixed when the action is built, so every invoke checks the same settings.
        fragment.checkLocationSettings(request);
        return Unit.INSTANCE;
    }
}
