/*
 * Drives the Favorites page through its row menus, dialogs and snackbar undo to rename and remove
 * groups and to remove lines. After each step it compares up to three views of the data: the texts
 * the list shows, the groups and lines read back from FavoritesStore, and the latest snackbar
 * message. Setup fills the store with four groups, one of them empty, plus one ungrouped line,
 * then broadcasts favorites-changed so the page reloads before the tests read its list.
 */
package com.zenlevel.mileno.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mileno.adapters.GroupListAdapter;
import app.mileno.data.FavoritesStore;
import app.mileno.ui.FavoritesFragment;

import com.zenlevel.mileno.model.Group;
import com.zenlevel.mileno.model.Line;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/** Renaming and removing groups, and removing lines, on the Favorites page. */
public class FavoritesEditTest extends AppTest {
    /**
     * Lines print as their code, a dash and their name, such as 1000-10 - A, which is the text the
     * row lookups and assertions match.
     */
    private final Line a = new Line(1, false, "1000-10", "A", (byte) 1, false);
    private final Line b = new Line(2, false, "2000-10", "B", (byte) 1, false);
    private final Line c = new Line(3, false, "3000-10", "C", (byte) 2, false);
    private final Line d = new Line(4, false, "4000-10", "D", (byte) 1, false);
    private FavoritesStore store;
    private RecyclerView list;

    @Before
    public void storeFavorites() {
        store = new FavoritesStore(activity);
        store.getLineDao().addLine(store.getGroupDao().create("Casa"), a);
        store.getLineDao().addLine(store.getGroupDao().create("Lazer"), b);
        store.getGroupDao().create("Vazio");
        Group trabalho = store.getGroupDao().create("Trabalho");
        store.getLineDao().addLine(trabalho, c);
        store.getLineDao().addLine(trabalho, d);
        // A Group with null id and empty name is how the store is asked for ungrouped lines, so D
        // is also shown under the Sem grupo header.
        store.getLineDao().addLine(new Group(null, ""), d);
        // The store is written directly, so the page only reloads after this broadcast and the
        // idle that delivers it.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("favorites-changed"));
        idle();
        list = ((FavoritesFragment) page(1)).requireView().findViewById(R.id.list_favoritos);
    }

    /**
     * Finds a row by its adapter item's text, group headers and lines alike, giving -1 when no
     * item matches.
     */
    private int row(String name) {
        return ((GroupListAdapter) list.getAdapter()).items.stream().map(Object::toString)
                .collect(java.util.stream.Collectors.toList()).indexOf(name);
    }

    private String shown() {
        // The list is laid out first so its rows are bound before their texts are read.
        layout(list);
        return texts(list).toString();
    }

    /** The groups and their lines as the database has them, ungrouped lines first. */
    private String stored() {
        List<String> out = new ArrayList<>();
        // Ungrouped lines are fetched with the same null-id, empty-name group as in setup, so they
        // come first and without a name.
        out.add(store.getLineDao().findByGroup(new Group(null, "")).toString());
        for (Group group : store.getGroupDao().findAll()) out.add(group.getName() + store.getLineDao().findByGroup(group));
        return out.toString();
    }

    private String snackbar() {
        idle();
        // Keeps the last visible text starting with Grupo, Já or Linha, which are the snackbar
        // messages, and yields the string "null" when none shows.
        return String.valueOf(texts(activity.getWindow().getDecorView()).stream()
                .filter(t -> t.startsWith("Grupo") || t.startsWith("Já") || t.startsWith("Linha")).reduce((x, y) -> y).orElse(null));
    }

    @Test
    public void groupsAreRenamedAndRemovedWithTheirLinesMovedOrDeleted() {
        assertEquals("[Sem grupo, 4000-10 - D, Casa, 1000-10 - A, Lazer, 2000-10 - B, Trabalho, 3000-10 - C, "
                + "4000-10 - D, Vazio]", shown());

        rowMenu(list, row("Casa"), R.id.edita_grupo);
        // Spaces around the name are trimmed, so Casa becomes Escola.
        typeName(" Escola ");
        assertEquals("Grupo renomeado", snackbar());
        rowMenu(list, row("Escola"), R.id.edita_grupo);
        // A name another group already has is refused with a snackbar, and Escola keeps its name.
        typeName("Trabalho");
        assertEquals("Já existe um grupo com esse nome", snackbar());
        rowMenu(list, row("Trabalho"), R.id.edita_grupo);
        // A blank name leaves OK disabled, so typeName cannot close the dialog.
        AlertDialog dialog = typeName(" ");
        assertTrue(dialog.isShowing());
        // An action other than done comes with no key event and leaves the dialog open.
        ((EditText) dialog.findViewById(R.id.input_nome)).onEditorAction(EditorInfo.IME_ACTION_NEXT);
        assertTrue(dialog.isShowing());
        // Renaming Trabalho to its own name leaves the stored data as it was.
        typeName("Trabalho");
        assertEquals("[[4000-10 - D], Escola[1000-10 - A], Lazer[2000-10 - B], Trabalho[3000-10 - C, 4000-10 - D], Vazio[]]",
                stored());

        // A group with no lines is removed at once, without asking where its lines should go.
        rowMenu(list, row("Vazio"), R.id.remove_grupo);
        assertEquals("Grupo excluído", snackbar());
        // Removing a group with lines asks where to move them; choosing Trabalho moves Escola's
        // line A there.
        rowMenu(list, row("Escola"), R.id.remove_grupo);
        choose(2); // [Sem grupo, Lazer, Trabalho, Excluir as linhas]
        // Index 2 is now Excluir as linhas, so Lazer's line B is deleted with the group.
        rowMenu(list, row("Lazer"), R.id.remove_grupo);
        choose(2); // [Sem grupo, Trabalho, Excluir as linhas]
        assertEquals("[[4000-10 - D], Trabalho[1000-10 - A, 3000-10 - C, 4000-10 - D]]", stored());
        undo(); // Lazer comes back with the line it held
        assertEquals("Grupo restaurado", snackbar());
        assertEquals("[[4000-10 - D], Lazer[2000-10 - B], Trabalho[1000-10 - A, 3000-10 - C, 4000-10 - D]]", stored());
        rowMenu(list, row("Trabalho"), R.id.remove_grupo);
        // Choosing Sem grupo moves all of Trabalho's lines out of any group; D, already ungrouped,
        // is stored there only once.
        choose(0); // [Sem grupo, Lazer, Excluir as linhas]
        assertEquals("[[1000-10 - A, 3000-10 - C, 4000-10 - D], Lazer[2000-10 - B]]", stored());
        assertEquals("[Sem grupo, 1000-10 - A, 3000-10 - C, 4000-10 - D, Lazer, 2000-10 - B]", shown());
    }

    @Test
    public void aRemovedLineLeavesItsGroupUntilUndone() {
        // C is selected first, so the check below shows that removing a line also drops it from
        // the page's selection.
        clickRow(list, row("3000-10 - C"));
        rowMenu(list, row("3000-10 - C"), R.id.remove_linha);
        assertEquals("[Sem grupo, 4000-10 - D, Casa, 1000-10 - A, Lazer, 2000-10 - B, Trabalho, 4000-10 - D, Vazio]", shown());
        assertEquals("[]", ((FavoritesFragment) page(1)).getSelectedLines().toString());
        assertEquals("[[4000-10 - D], Casa[1000-10 - A], Lazer[2000-10 - B], Trabalho[4000-10 - D], Vazio[]]", stored());
        undo();
        assertEquals("[[4000-10 - D], Casa[1000-10 - A], Lazer[2000-10 - B], Trabalho[3000-10 - C, 4000-10 - D], Vazio[]]",
                stored());
        assertEquals("[Sem grupo, 4000-10 - D, Casa, 1000-10 - A, Lazer, 2000-10 - B, Trabalho, 3000-10 - C, "
                + "4000-10 - D, Vazio]", shown());

        // The last ungrouped line takes the no-group section with it, and undo brings both back.
        rowMenu(list, 1, R.id.remove_linha);
        assertEquals("[Casa, 1000-10 - A, Lazer, 2000-10 - B, Trabalho, 3000-10 - C, 4000-10 - D, Vazio]", shown());
        assertEquals("[[], Casa[1000-10 - A], Lazer[2000-10 - B], Trabalho[3000-10 - C, 4000-10 - D], Vazio[]]", stored());
        undo();
        assertEquals("[Sem grupo, 4000-10 - D, Casa, 1000-10 - A, Lazer, 2000-10 - B, Trabalho, 3000-10 - C, "
                + "4000-10 - D, Vazio]", shown());
        assertEquals("[[4000-10 - D], Casa[1000-10 - A], Lazer[2000-10 - B], Trabalho[3000-10 - C, 4000-10 - D], Vazio[]]",
                stored());
    }

    /**
     * Taps the snackbar's action, which undoes the last removal, running the looper before so the
     * snackbar exists and after so the restore and reload finish.
     */
    private void undo() {
        idle();
        View action = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action);
        action.performClick();
        idle();
    }
}
