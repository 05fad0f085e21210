/*
 * Checks the lines map reached from search. Three results are chosen, and the map opens through
 * the button and a confirming dialog. The test then checks the marker texts, the camera, the timed
 * refresh, a failed refresh with its retry, and the my-location action. markers() flattens every
 * line's markers, in line order, into "title: snippet" strings, so the assertions compare the
 * whole map as one list.
 */
package com.zenlevel.mileno.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import apiserver.ApiServer;
import app.mileno.ui.LinesMapFragment;
import app.mileno.ui.SearchFragment;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.zenlevel.mileno.model.LineMap;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LinesMapTest extends AppTest {

    private List<String> markers(LinesMapFragment map) {
        List<String> out = new ArrayList<>();
        for (LineMap line : map.lines) {
            for (Marker marker : line.getMarkers()) out.add(marker.getTitle() + ": " + marker.getSnippet());
        }
        return out;
    }

    @Test
    public void theChosenLinesBusesAreShownAndRefreshed() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        search("-10");
        RecyclerView results = ((SearchFragment) page(0)).requireView().findViewById(R.id.list_busca);
        clickRow(results, 0);
        clickRow(results, 1);
        clickRow(results, 2);
        activity.findViewById(R.id.fab).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        LinesMapFragment map = (LinesMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.conteudo);
        // Opening the map clears the search page's selection.
        assertTrue(((SearchFragment) page(0)).getSelectedLines().isEmpty());
        waitFor(() -> map.cameraFitted);

        // Only two of the three chosen lines have buses: the markers cover 8000-10 - Lapa and
        // 875A-10 - Perdizes. The toast names 8000-10 - Pça. Ramos de Azevedo as having none.
        assertEquals("[8000-10 - Lapa: Carro 11032 (acessível), 8000-10 - Lapa: Carro 11207, "
                + "875A-10 - Perdizes: Carro 12110 (acessível), 875A-10 - Perdizes: Carro 12145 (acessível), "
                + "875A-10 - Perdizes: Carro 12203]", markers(map).toString());
        assertEquals("Não há ônibus da linha 8000-10 - Pça. Ramos de Azevedo", ShadowToast.getTextOfLatestToast());
        LatLngBounds.Builder all = LatLngBounds.builder();
        for (LineMap line : map.lines) for (Marker marker : line.getMarkers()) all.include(marker.getPosition());
        // The camera target only has to fall inside the box spanning every marker position, not on
        // an exact point.
        assertTrue(all.build().contains(map.map.getCameraPosition().target));
        // After the first load, the refresh menu item must carry no action view.
        assertNull(map.refreshMenuItem.getActionView());

        // 15 s later the positions are asked again and the markers replaced.
        Marker first = map.lines.get(0).getMarkers().get(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        // The wait passes once the first marker is a new object. The count is still five
        // afterwards, so the refresh replaced the markers rather than adding to them.
        waitFor(() -> map.lines.get(0).getMarkers().get(0) != first);
        assertEquals(5, markers(map).size());

        // Without the server the refresh fails and its retry asks again.
        int port = server.getPort();
        server.stop();
        // loadPositions is called directly to start a refresh while the server is down, which must
        // raise the error with its retry action.
        map.loadPositions(map.map);
        waitFor(() -> activity.findViewById(com.google.android.material.R.id.snackbar_action) != null);
        server = ApiServer.start(port);
        // This marker is read after the restart but before the retry. A different first marker
        // afterwards therefore proves the retry loaded the positions again.
        Marker before = map.lines.get(0).getMarkers().get(0);
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        waitFor(() -> map.lines.get(0).getMarkers().get(0) != before);

        // My location moves the camera to the last fix.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(-23.5705);
        fix.setLongitude(-46.6451);
        fix.setTime(System.currentTimeMillis());
        // The fix is delivered before the menu action. The camera target must then equal the fix's
        // coordinates exactly.
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        idle();
        clickMenu(R.id.minha_localizacao);
        assertEquals(new LatLng(-23.5705, -46.6451), map.map.getCameraPosition().target);
    }
}
