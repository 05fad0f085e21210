package app.mileno.callbacks;

import app.mileno.ui.LocationFragment;

import com.google.android.gms.location.LocationRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Run once location permission is granted (kind 1): checks the location settings for the request.
 */
public final class LocationRequestAction implements Function0<Unit> {
    public final LocationFragment fragment;
    public final int kind;
    public final LocationRequest request;

    public LocationRequestAction(LocationFragment fragment, int kind, LocationRequest request) {
        this.fragment = fragment;
        this.kind = kind;
        this.request = request;
    }

    @Override
    public Unit invoke() {
        fragment.checkLocationSettings2(request);
        return Unit.INSTANCE;
    }
}
