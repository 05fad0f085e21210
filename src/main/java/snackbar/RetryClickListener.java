package snackbar;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.mileno.ui.LinesMapFragment;

import com.google.android.gms.maps.GoogleMap;

/**
 * Retry action of the lines map's error snackbar: asks for the bus positions again.
 */
public final class RetryClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final int kind;
    public final GoogleMap map;

    public RetryClickListener(Fragment fragment, int kind, GoogleMap map) {
        this.fragment = fragment;
        this.kind = kind;
        this.map = map;
    }

    @Override
    public void onClick(View view) {
        ((LinesMapFragment) fragment).loadPositions(map);
    }
}
