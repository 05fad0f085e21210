/*
 * Covers a line's info screen and the auto-refresh setting, both reached from search results. The
 * info test reads the text views the info screen fills. It then stops the API server and starts it
 * again on the same port to exercise the error's retry action. The settings test turns the first
 * preference off and checks that the map's first bus marker is still the same object after time
 * passes.
 */
package com.zenlevel.mileno.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import apiserver.ApiServer;
import app.mileno.ui.LinesMapFragment;
import app.mileno.ui.SearchFragment;
import app.mileno.ui.SettingsFragment;

import com.google.android.gms.maps.model.Marker;

import java.time.Duration;

import org.junit.Test;

public class InfoAndSettingsTest extends AppTest {

    /**
     * Reads whatever text the view with this id holds in the current activity, so it follows
     * whichever info screen is showing.
     */
    private String info(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aLinesInfoShowsItsSignSchedulesAndItinerary() {
        search("lapa");
        RecyclerView results = ((SearchFragment) page(0)).requireView().findViewById(R.id.list_busca);
        rowMenu(results, 0, R.id.view_info);
        // The info loads asynchronously; once the progress view is gone, the fields below are
        // expected to be filled.
        waitFor(() -> activity.findViewById(R.id.progresso).getVisibility() == View.GONE);
        assertEquals("8000-10 - Lapa", info(R.id.nome_linha));
        assertEquals("Lapa", info(R.id.letreiro));
        assertEquals("Dias úteis: 04:00 às 00:30, a cada 10 min\nSábado: 04:30 às 00:00, a cada 15 min\n"
                + "Domingo: 05:00 às 23:30, a cada 20 min", info(R.id.horarios));
        String itinerary = info(R.id.itinerario);
        // The itinerary text must have seven lines. It is kept so the second line's itinerary can
        // be shown to differ.
        assertEquals(7, itinerary.split("\n").length);

        // Another line's info, first without the server: the error offers to try again.
        activity.getSupportFragmentManager().popBackStackImmediate();
        // The port is saved so a new server can be started on the same address once the failed
        // request has raised its error.
        int port = server.getPort();
        server.stop();
        rowMenu(results, 1, R.id.view_info);
        waitFor(() -> activity.findViewById(com.google.android.material.R.id.snackbar_action) != null);
        server = ApiServer.start(port);
        // The retry is pressed only after the server is back, so it gets an answer. The wait ends
        // when the headsign view has any text.
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        waitFor(() -> info(R.id.letreiro).length() > 0);
        assertEquals("Terminal Lapa", info(R.id.letreiro));
        assertNotEquals(itinerary, info(R.id.itinerario));
    }

    @Test
    public void turningAutoRefreshOffKeepsTheMapsBusesUntilAsked() {
        clickMenu(R.id.configuracoes);
        SettingsFragment settings = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.conteudo);
        clickRow(settings.getListView(), 0);
        // Clicking the first settings row must store false under atualizacao_automatica. The
        // lookup default is true, so a key that was never written fails the check.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("atualizacao_automatica", true));
        activity.getSupportFragmentManager().popBackStackImmediate();

        search("8000");
        RecyclerView results = ((SearchFragment) page(0)).requireView().findViewById(R.id.list_busca);
        rowMenu(results, 0, R.id.ver_no_mapa);
        LinesMapFragment map = (LinesMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.conteudo);
        waitFor(() -> map.cameraFitted);
        Marker first = map.lines.get(0).getMarkers().get(0);
        // Twenty seconds of main-looper time pass. assertSame proves the first marker was not
        // replaced. With the setting on, LinesMapTest sees a new marker after 15 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertSame(first, map.lines.get(0).getMarkers().get(0));
    }
}
