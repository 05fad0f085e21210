/*
 * Exercises the nearby-stops map on the third pager page. The steps are: answering the location
 * permission request, the location-settings prompt, a simulated GPS fix that loads stops,
 * recreation, a failed refresh with its retry, and a tap on a stop marker that leads to the stop's
 * lines and then the lines map. The helpers read the page's stopMarkers map: its keys are the
 * markers and its values give the stop names in the map's iteration order. The fragments and the
 * API server carry over from step to step, so the steps depend on their order.
 */
package com.zenlevel.mileno.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import apiserver.ApiServer;
import app.mileno.ui.LinesListFragment;
import app.mileno.ui.LinesMapFragment;
import app.mileno.ui.NearbyStopsFragment;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.zenlevel.mileno.model.StopNear;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class NearbyStopsTest extends AppTest {

    private NearbyStopsFragment openPage() {
        // Showing the page and idling must leave a permission request behind, because
        // answerPermission reads the last one next.
        pager().setCurrentItem(2);
        idle();
        return page(2);
    }

    /** Answers the location permission request that the page made. */
    private void answerPermission(boolean grant) {
        // This reads the last request the activity recorded, so it must follow the page's request.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int result = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        // On a grant, the permissions are also given to the application, so the app's own
        // permission checks agree with the answer delivered. Both entries of the results array
        // hold the same answer.
        if (grant) shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {result, result});
        idle();
    }

    private LocationManager locationManager() {
        return (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
    }

    private List<String> stops(NearbyStopsFragment page) {
        List<String> out = new ArrayList<>();
        for (StopNear stop : page.stopMarkers.values()) out.add(stop.getName());
        return out;
    }

    @Test
    public void withoutPermissionOrLocationTheMapSaysSo() {
        openPage();
        answerPermission(false);
        assertEquals(activity.getString(R.string.localizacao_nao_exibida), ShadowToast.getTextOfLatestToast());

        // Permission held but location off: the settings prompt is started, and declining it says so.
        ShadowToast.reset();
        shadowOf(locationManager()).setLocationEnabled(false);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Cycling the activity through pause, stop, start and resume makes the page run again with
        // the permission now held and location off. That run must start the settings prompt.
        controller.pause().stop().start().resume();
        idle();
        ShadowActivity.IntentForResult prompt = shadowOf(activity).getNextStartedActivityForResult();
        // The prompt is the next activity started for a result, and it must use request code
        // 15200.
        assertEquals(15200, prompt.requestCode);
        // A cancelled result is delivered for that prompt. The page must then show the same toast
        // as for a refused permission.
        shadowOf(activity).receiveResult(prompt.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(activity.getString(R.string.localizacao_nao_exibida), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFixShowsTheStopsNearItAndAStopLeadsToItsLines() {
        NearbyStopsFragment first = openPage();
        answerPermission(true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(-23.561224);
        fix.setLongitude(-46.656063);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager()).simulateLocation(fix);
        waitFor(() -> !first.stopMarkers.isEmpty());
        String nearby = "[Av. Paulista, 1578, Al. Santos, 1400, Av. Paulista, 2000, Av. Paulista, 1000, "
                + "Av. Brig. Luís Antônio, 2700]";
        // The names are compared as one list, so both the set of stops and their order in
        // stopMarkers must match.
        assertEquals(nearby, stops(first).toString());
        // The camera centres exactly on the fix.
        assertEquals(new LatLng(-23.561224, -46.656063), first.map.getCameraPosition().target);

        // After a rotation the new map shows the stops again with the next fix.
        activity = controller.recreate().get();
        idle();
        // The page is fetched again because recreation replaced the fragment. The same fix is sent
        // again, and the wait is on the new page's own stopMarkers.
        NearbyStopsFragment page = page(2);
        shadowOf(locationManager()).simulateLocation(fix);
        waitFor(() -> !page.stopMarkers.isEmpty());
        assertEquals(nearby, stops(page).toString());
        // The recreated map has the my-location layer on, since the permission granted earlier is
        // still held.
        assertTrue(page.map.isMyLocationEnabled());

        // A failed refresh offers to try again; the retry loads the stops anew.
        int port = server.getPort();
        server.stop();
        clickMenu(R.id.atualizar);
        waitFor(() -> activity.findViewById(com.google.android.material.R.id.snackbar_action) != null);
        server = ApiServer.start(port);
        // The first key is read after the restart but before the retry. A different first key
        // afterwards means the retry rebuilt the markers, and there are still five.
        Marker old = page.stopMarkers.keySet().iterator().next();
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        waitFor(() -> page.stopMarkers.keySet().iterator().next() != old);
        assertEquals(5, page.stopMarkers.size());

        // A tap on the first stop opens its lines, which can go to the map.
        View mapView = page.getChildFragmentManager().findFragmentById(R.id.map).requireView();
        // The first marker's map position is turned into screen pixels so a real touch can be
        // dispatched to the map fragment's view.
        Point point = page.map.getProjection().toScreenLocation(page.stopMarkers.keySet().iterator().next().getPosition());
        long now = SystemClock.uptimeMillis();
        // A down event and an up event, 50 ms apart, at a point 10 pixels above the marker's
        // position make the tap.
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point.x, point.y - 10, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, point.x, point.y - 10, 0));
        idle();
        LinesListFragment lines = (LinesListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.conteudo);
        // The stop's lines load asynchronously; once the progress view is gone, the rows are laid
        // out and read.
        waitFor(() -> lines.progress.getVisibility() == View.GONE);
        RecyclerView list = lines.requireView().findViewById(R.id.lista_linhas);
        layout(list);
        assertEquals("[8000-10 - Lapa, 875A-10 - Perdizes, 875A-10 - Aeroporto]", texts(list).toString());
        // Row 2 is 875A-10 - Aeroporto. Selecting it must show the button, and the map opened from
        // the button starts with that line.
        clickRow(list, 2);
        assertEquals(View.VISIBLE, lines.fab.getVisibility());
        lines.fab.performClick();
        idle();
        LinesMapFragment map = (LinesMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.conteudo);
        assertEquals("875A-10 - Aeroporto", map.lines.get(0).getLine().getName());
    }
}
