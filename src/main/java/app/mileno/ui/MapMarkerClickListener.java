package app.mileno.ui;

import android.view.View;

import androidx.activity.result.d_2;

/**
 * Retry action of the error snackbar: reloads stops for the same coordinates.
 */
public final class MapMarkerClickListener implements View.OnClickListener {
    public final NearbyStopsFragment fragment;
    public final d_2 map;
    public final double latitude;
    public final double longitude;

    public MapMarkerClickListener(NearbyStopsFragment nearbyStopsFragment, d_2 map, double latitude, double longitude) {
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
        v6.d_2.l(stopsFragment, "this$0");
        d_2 map = this.map;
        v6.d_2.l(map, "$map");
        int version = NearbyStopsFragment.VERSION;
        // Uses the coordinates captured when the failed request was made, not a fresh fix.
        stopsFragment.loadStops(map, d, d2);
    }
}
