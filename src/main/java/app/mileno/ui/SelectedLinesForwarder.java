/*
 * Receives selection changes from a lines adapter, stores the set on FavoritesFragment and passes
 * the same set on to the context. The context must itself implement LinesSelectionListener, or the
 * cast throws ClassCastException.
 */
package app.mileno.ui;

import android.content.Context;

import app.mileno.adapters.LinesSelectionListener;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class SelectedLinesForwarder implements LinesSelectionListener {
    public final FavoritesFragment fragment;
    public final Context context;

    public SelectedLinesForwarder(FavoritesFragment favoritesFragment, Context context) {
        this.fragment = favoritesFragment;
        this.context = context;
    }

    @Override
    public final void onSelectedLinesChanged(Set set) {
        Intrinsics.checkNotNullParameter(set, "selectedLines");
        FavoritesFragment fragment = this.fragment;
        fragment.getClass();
        fragment.selectedLines = set;
        ((LinesSelectionListener) this.context).onSelectedLinesChanged(set);
    }
}
