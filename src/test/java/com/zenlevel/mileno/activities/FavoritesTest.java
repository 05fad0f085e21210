/*
 * Drives the favorites flow through the app's screens. Search results are checked and saved into a
 * new named group, and a row's menu saves one line into that group and one into no group. The
 * favorites page, the second pager page, is then read back, recreated and used to open the lines
 * map. Each step relies on the selections and saved groups the earlier steps leave in the shared
 * activity, so the steps only make sense in this order.
 */
package com.zenlevel.mileno.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.mileno.ui.FavoritesFragment;
import app.mileno.ui.LinesMapFragment;
import app.mileno.ui.SearchFragment;

import org.junit.Test;

public class FavoritesTest extends AppTest {

    @Test
    public void linesAddedToGroupsShowOnTheFavoritesPage() {
        FavoritesFragment favorites = page(1);
        RecyclerView favoritesList = favorites.requireView().findViewById(R.id.list_favoritos);
        // Before anything is saved, the empty-list view is visible; it must be gone once rows
        // exist.
        assertEquals(View.VISIBLE, favorites.requireView().findViewById(R.id.lista_vazia).getVisibility());

        // Two lines into a new group; a blank name is refused first.
        search("8000");
        RecyclerView results = ((SearchFragment) page(0)).requireView().findViewById(R.id.list_busca);
        clickRow(results, 0);
        clickRow(results, 1);
        clickMenu(R.id.add_to_favorites);
        choose(1);
        // A name of only spaces must leave the naming dialog showing. The padded name that follows
        // is accepted, and the expected list shows it trimmed as Trabalho.
        assertTrue(typeName("  ").isShowing());
        typeName(" Trabalho ");
        // One more line into that group, through a row's menu, and one into no group.
        search("lapa");
        rowMenu(results, 1, R.id.add_to_favorites);
        choose(1);
        rowMenu(results, 1, R.id.add_to_favorites);
        choose(0);

        layout(favorites.requireView());
        // Each group header row comes before its lines. Under Sem grupo is the one line saved with
        // choice 0, and under Trabalho are the three lines saved with choice 1. 7267-10 - Terminal
        // Lapa appears twice because the same result row was saved once into each.
        String expected = "[Sem grupo, 7267-10 - Terminal Lapa, Trabalho, 7267-10 - Terminal Lapa, 8000-10 - Lapa, "
                + "8000-10 - Pça. Ramos de Azevedo]";
        assertEquals(expected, texts(favoritesList).toString());
        assertEquals(View.GONE, favorites.requireView().findViewById(R.id.lista_vazia).getVisibility());

        // The groups survive a rotation.
        activity = controller.recreate().get();
        idle();
        favorites = page(1);
        favoritesList = favorites.requireView().findViewById(R.id.list_favoritos);
        layout(favoritesList);
        assertEquals(expected, texts(favoritesList).toString());

        // Lines selected there go to the lines map with the button.
        pager().setCurrentItem(1);
        // Header rows count as positions, so position 4 is 8000-10 - Lapa. That is why the map's
        // first line must be that one.
        clickRow(favoritesList, 4);
        idle();
        View fab = activity.findViewById(R.id.fab);
        assertEquals(View.VISIBLE, fab.getVisibility());
        fab.performClick();
        idle();
        LinesMapFragment map = (LinesMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.conteudo);
        assertEquals("8000-10 - Lapa", map.lines.get(0).getLine().getName());
        // Opening the map leaves the favorites page with no selected lines.
        assertFalse(favorites.getSelectedLines().iterator().hasNext());
    }
}
