/*
 * Retry action for a failed nearby-stops lookup: a click reloads stops through the fragment's
 * loadStops on the captured map, at the captured latitude and longitude.
 */
package app.mileno.ui;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;

import kotlin.jvm.internal.Intrinsics;

public final class StopsRetryClickListener implements View.OnClickListener {
    public final NearbyStopsFragment fragment;
    public final GoogleMap map;
    public final double latitude;
    public final double longitude;

    public StopsRetryClickListener(NearbyStopsFragment nearbyStopsFragment, GoogleMap map, double latitude, double longitude) {
        this.fragment = nearbyStopsFragment;
        this.map = map;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final void onClick(View view) {
        double d = this.latitude;
        double d2 = this.longitude;
        NearbyStopsFragment stopsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(stopsFragment, "this$0");
        GoogleMap map = this.map;
        Intrinsics.checkNotNullParameter(map, "$map");
        // The fields are fixed at construction, so each retry reuses the coordinates of the failed
        // request rather than any newer location.
        stopsFragment.loadStops(map, d, d2);
    }
}
