package snackbar;

import android.view.View;

import app.mileno.ui.LinesMapFragment;

import com.google.android.gms.maps.GoogleMap;

/**
 * Retry action of the lines map's error snackbar: asks for the bus positions again.
 */
public final class RetryClickListener implements View.OnClickListener {
    public final LinesMapFragment fragment;
    public final GoogleMap map;

    public RetryClickListener(LinesMapFragment fragment, GoogleMap map) {
        this.fragment = fragment;
        this.map = map;
    }

    @Override
    public void onClick(View view) {
        // This reloads into the map captured when the listener was built. The listener holds no
        // other state, so each tap starts a new load.
        fragment.loadPositions(map);
    }
}
