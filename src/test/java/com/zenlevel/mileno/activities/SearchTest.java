/*
 * Checks what the search page shows. shown() returns the empty-list message when it is visible,
 * and otherwise the row texts of the results list, so each assertion compares one string. The test
 * walks through a padded term, a selection that shows the favorites item, a recreation, a term
 * with no match, a blank term, and a failed search retried after the server restarts.
 */
package com.zenlevel.mileno.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apiserver.ApiServer;
import app.mileno.ui.SearchFragment;

import org.junit.Test;

public class SearchTest extends AppTest {

    private View view() {
        return ((SearchFragment) page(0)).requireView();
    }

    private String shown() {
        TextView empty = view().findViewById(R.id.lista_vazia);
        return empty.getVisibility() == View.VISIBLE ? empty.getText().toString() : texts(view().findViewById(R.id.list_busca)).toString();
    }

    @Test
    public void searchListsTheLinesOfTheTermAndSaysWhenThereAreNone() {
        assertEquals(activity.getString(R.string.faca_uma_busca), shown());
        // The padded term still finds the two Lapa lines, so surrounding spaces do not change the
        // result.
        search("  lapa ");
        assertEquals("[8000-10 - Lapa, 7267-10 - Terminal Lapa]", shown());
        assertEquals(View.GONE, view().findViewById(R.id.progressOverlay).getVisibility());

        // Checked results offer the favorites item; the results survive a rotation.
        SearchFragment page = page(0);
        assertFalse(page.addToFavoritesItem.isVisible());
        clickRow(view().findViewById(R.id.list_busca), 1);
        assertTrue(page.addToFavoritesItem.isVisible());
        activity = controller.recreate().get();
        idle();
        layout(view());
        assertEquals("[8000-10 - Lapa, 7267-10 - Terminal Lapa]", shown());

        search("Jabaquara");
        assertEquals("Nenhuma linha encontrada para \"Jabaquara\"", shown());
        // A term of one space brings back the initial message rather than a no-match message.
        search(" ");
        assertEquals(activity.getString(R.string.faca_uma_busca), shown());

        // A failed search offers to try again.
        int port = server.getPort();
        server.stop();
        search("8000");
        // The server is back before the retry is pressed, so the retry gets an answer.
        server = ApiServer.start(port);
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        // The retry's answer arrives asynchronously. Once the adapter holds two items, the rows
        // are laid out and read.
        waitFor(() -> ((RecyclerView) view().findViewById(R.id.list_busca)).getAdapter().getItemCount() == 2);
        layout(view());
        assertEquals("[8000-10 - Lapa, 8000-10 - Pça. Ramos de Azevedo]", shown());
    }
}
