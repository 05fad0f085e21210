/*
 * Handles the result of a nearby-stops lookup made for one map and coordinate. On error it shows
 * the message in a snackbar whose retry action reloads stops for the same map and coordinates. On
 * success it replaces every marker it placed earlier with one marker per stop, and records each
 * marker against its stop in the fragment's stopMarkers. The refresh item's action view is cleared
 * on success, and on error only when the fragment has a view.
 */
package app.mileno.ui;

import android.view.MenuItem;
import android.view.View;

import app.mileno.results.ErrorResponse;
import app.mileno.results.Response;
import app.mileno.results.SuccessResponse;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.snackbar.Snackbar;
import com.zenlevel.mileno.activities.R;
import com.zenlevel.mileno.model.StopNear;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NearbyStopsCallback extends Lambda implements Function1 {
    public final NearbyStopsFragment fragment;
    public final GoogleMap map;
    public final double latitude;
    public final double longitude;

    public NearbyStopsCallback(NearbyStopsFragment nearbyStopsFragment, GoogleMap map, double latitude, double longitude) {
        super(1);
        this.fragment = nearbyStopsFragment;
        this.map = map;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final Object invoke(Object obj) {
        Response response = (Response) obj;
        Intrinsics.checkNotNullParameter(response, "response");
        // A response that is neither ErrorResponse nor SuccessResponse changes nothing.
        boolean isError = response instanceof ErrorResponse;
        NearbyStopsFragment nearbyStopsFragment = this.fragment;
        MenuItem menuItem;
        if (isError) {
            View view = nearbyStopsFragment.getView();
            if (view != null) {
                Snackbar make = Snackbar.make(view, ((ErrorResponse) response).getMessage(), 0);
                NearbyStopsFragment nearbyStopsFragment2 = this.fragment;
                GoogleMap map = this.map;
                double d = this.latitude;
                double d2 = this.longitude;
                // The retry listener is given this callback's own map and coordinates, so retrying
                // repeats the same lookup.
                make.setAction(R.string.tentar_novamente, new StopsRetryClickListener(nearbyStopsFragment2, map, d, d2));
                make.show();
                menuItem = nearbyStopsFragment.refreshItem;
                if (menuItem != null) {
                    menuItem.setActionView(null);
                }
            }
        } else if (response instanceof SuccessResponse) {
            List stops = (List) ((SuccessResponse) response).value;
            LinkedHashMap linkedHashMap = nearbyStopsFragment.stopMarkers;
            // Remove the markers of the previous result from the map
            for (Marker marker : (Set<Marker>) linkedHashMap.keySet()) {
                marker.remove();
            }
            linkedHashMap.clear();
            for (StopNear stopNear : (List<StopNear>) stops) {
                MarkerOptions markerOptions = new MarkerOptions()
                        .position(new LatLng(stopNear.getLat(), stopNear.getLon()))
                        .title(stopNear.getName())
                        .snippet(stopNear.getDescription())
                        .icon((BitmapDescriptor) nearbyStopsFragment.locationSource.getValue());
                Marker marker = this.map.addMarker(markerOptions);
                // A null marker leaves that stop out of stopMarkers. The LinkedHashMap keeps
                // markers in the order of the stop list.
                if (marker != null) {
                    linkedHashMap.put(marker, stopNear);
                }
            }
            menuItem = nearbyStopsFragment.refreshItem;
            if (menuItem != null) {
                menuItem.setActionView(null);
            }
        }
        return Unit.INSTANCE;
    }
}
