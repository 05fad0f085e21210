package app.mileno.ui;

import android.os.RemoteException;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.d_2;

import app.mileno.results.ErrorResponse;
import app.mileno.results.Response;
import app.mileno.results.SuccessResponse;

import com.google.android.gms.internal.ads.da_2;
import com.google.android.gms.maps.model.LatLng;
import com.zenlevel.mileno.model.StopNear;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * Applies a nearby-stops response to the map: errors show a snackbar with retry, success replaces
 * all stop markers.
 */
public final class NearbyStopsCallback extends a9.h_2 implements z8.l_2 {
    public final NearbyStopsFragment fragment;
    public final d_2 map;
    public final double latitude;
    public final double longitude;

    public NearbyStopsCallback(NearbyStopsFragment nearbyStopsFragment, d_2 map, double latitude, double longitude) {
        super(1);
        this.fragment = nearbyStopsFragment;
        this.map = map;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final Object f(Object obj) {
        Response response = (Response) obj;
        v6.d_2.l(response, "response");
        boolean isError = response instanceof ErrorResponse;
        NearbyStopsFragment nearbyStopsFragment = this.fragment;
        MenuItem menuItem;
        if (isError) {
            View view = nearbyStopsFragment.c0;
            if (view != null) {
                r5.n_2 make = r5.n_2.f(view, ((ErrorResponse) response).getMessage(), 0);
                NearbyStopsFragment nearbyStopsFragment2 = this.fragment;
                d_2 map = this.map;
                double d = this.latitude;
                double d2 = this.longitude;
                make.g(new MapMarkerClickListener(nearbyStopsFragment2, map, d, d2));
                make.i();
                // The refresh spinner is cleared only when a view exists to show the error.
                menuItem = nearbyStopsFragment.refreshItem;
                if (menuItem != null) {
                    menuItem.setActionView(null);
                }
            }
        } else if (response instanceof SuccessResponse) {
            List stops = (List) ((SuccessResponse) response).data;
            LinkedHashMap linkedHashMap = nearbyStopsFragment.stopMarkers;
            // Remove the markers of the previous result from the map
            for (n4.g_2 marker : (Set<n4.g_2>) linkedHashMap.keySet()) {
                marker.getClass();
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    da_2 delegate = (j4.i_2) marker.a;
                    delegate.N3(delegate.Y(), 1);
                } catch (RemoteException e) {
                    throw new androidx.fragment.app.w_2(e);
                }
            }
            // Cleared after all markers are removed so the map and map of markers stay in step.
            linkedHashMap.clear();
            for (StopNear stopNear : (List<StopNear>) stops) {
                n4.h_2 markerOptions = new n4.h_2();
                markerOptions.w = new LatLng(stopNear.getLat(), stopNear.getLon());
                markerOptions.x = stopNear.getName();
                markerOptions.y = stopNear.getDescription();
                markerOptions.z = (n4.a_2) nearbyStopsFragment.locationSource.a();
                n4.g_2 marker = this.map.h(markerOptions);
                // Only markers the map actually created are tracked, so a later refresh can remove
                // them.
                if (marker != null) {
                    linkedHashMap.put(marker, stopNear);
                }
            }
            menuItem = nearbyStopsFragment.refreshItem;
            if (menuItem != null) {
                menuItem.setActionView(null);
            }
        }
        return p8.i_2.a;
    }
}
