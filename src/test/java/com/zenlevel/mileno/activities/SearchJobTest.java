package com.zenlevel.mileno.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.mileno.ui.SearchFragment;

import org.junit.Test;

public class SearchJobTest extends AppTest {

    @Test
    public void searchListsTheLinesOfTheTermAndSaysWhenThereAreNone() {
        SearchFragment page = page(0);
        View view = page.requireView();
        RecyclerView list = view.findViewById(R.id.list_busca);
        TextView empty = view.findViewById(R.id.lista_vazia);
        assertEquals(activity.getString(R.string.faca_uma_busca), empty.getText().toString());

        search("  lapa ");
        assertEquals("[8000-10 - Lapa, 7267-10 - Terminal Lapa]", texts(list).toString());
        assertEquals(View.GONE, view.findViewById(R.id.progressOverlay).getVisibility());
        assertEquals(View.GONE, empty.getVisibility());

        search("Jabaquara");
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("Nenhuma linha encontrada para \"Jabaquara\"", empty.getText().toString());

        search(" ");
        assertEquals(activity.getString(R.string.faca_uma_busca), empty.getText().toString());
        assertTrue(view.findViewById(R.id.progressOverlay).getVisibility() == View.GONE);
    }
}
