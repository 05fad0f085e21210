/*
 * Handles an action picked for a single Line in one of four fragment types, chosen by kind: 0
 * SearchFragment, 1 FavoritesFragment, 2 LocationFragment, and any other value LinesListFragment.
 * invoke adapts the three-argument function form (action id, line, group) to onLineAction and
 * returns the unit value. Kinds 0 and 2 and the default kind map the map, favourites and info ids
 * to UiUtils.showOnMap, FavoritesManager.addToFavorites and UiUtils.showInfo. Kind 1 instead
 * removes the line from its group, updates the GroupListAdapter and offers an undo snackbar whose
 * LineAddClickListener reverses those steps.
 */
package app.mileno.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.mileno.adapters.GroupListAdapter;
import app.mileno.database.LineDao;
import app.mileno.favorites.FavoritesManager;

import collections.ListUtils;

import com.zenlevel.mileno.activities.R;
import com.zenlevel.mileno.model.Group;
import com.zenlevel.mileno.model.Line;

import core.UnitValue;

import functions.TernaryFunction;

import intrinsics.Checks;

import java.util.Collections;
import java.util.Set;

import lambdas.ArityLambda;

import snackbar.SnackbarMessage;

import util.UiUtils;

public final class LineActionHandler extends ArityLambda implements TernaryFunction {

    public LineActionHandler(int kind, Fragment fragment) {
        // An arity of 3 matches the three arguments that invoke takes.
        super(3);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // obj must be a Number holding the action id, obj2 a Line and obj3 a Group; a value of
        // another type fails the cast with ClassCastException. Only the removal branch uses the
        // group.
        onLineAction(((Number)obj).intValue(), (Line)obj2, (Group)obj3);
        return UnitValue.INSTANCE;
    }

    /**
     * An id that matches no branch is ignored. fragment is cast to the type its kind expects when
     * a branch needs it, so a mismatched kind and fragment fails with ClassCastException.
     */
    public final void onLineAction(int actionId, Line line, Group group) {
        switch (this.kind) {
            case 0:
                Checks.checkNotNullParameter(line, "line");
                if (actionId == R.id.ver_no_mapa) {
                    UiUtils.showOnMap((SearchFragment) fragment, line);
                } else if (actionId == R.id.add_to_favorites) {
                    FavoritesManager searchFavorites = ((SearchFragment)fragment).favoritesManager;
                    if (searchFavorites == null) {
                        Checks.throwUninitialized("favoritesManager");
                        throw null;
                    }
                    // addToFavorites takes a Set, so the single line is wrapped in a one-element
                    // set.
                    Set linha = Collections.singleton(line);
                    Checks.checkNotNullValue(linha, "singleton(element)");
                    searchFavorites.addToFavorites(linha);
                } else if (actionId == R.id.view_info) {
                    UiUtils.showInfo((SearchFragment) fragment, line);
                }
                break;
            case 1:
                Checks.checkNotNullParameter(line, "line");
                if (actionId == R.id.ver_no_mapa) {
                    UiUtils.showOnMap((FavoritesFragment) fragment, line);
                } else if (actionId == R.id.remove_linha) {
                    FavoritesFragment favoritesFragment = (FavoritesFragment)fragment;
                    Checks.checkNotNull(group);
                    // The line is first removed through LineDao, and only then from the in-memory
                    // group and the adapter.
                    LineDao groupDao = favoritesFragment.lineDao;
                    if (groupDao == null) {
                        Checks.throwUninitialized("lineDao");
                        throw null;
                    }
                    groupDao.removeLine(group, line);
                    GroupListAdapter indexAdapter = favoritesFragment.adapter;
                    if (indexAdapter == null) {
                        Checks.throwUninitialized("adapter");
                        throw null;
                    }
                    // Both positions are captured before anything changes. adapterIndex is the
                    // line's row in the adapter's items, and lineIndex is its place inside the
                    // group. The undo listener reinserts at exactly these positions: a line at
                    // group position 2 and row 5 goes back to those same slots.
                    int adapterIndex = ListUtils.toList(indexAdapter.items).indexOf(line);
                    int lineIndex = group.getLines().indexOf(line);
                    // The line must belong to group; the index captured just above is the one that
                    // undo reuses.
                    group.getLines().remove(lineIndex);
                    // An unsaved group without lines is dropped from the list.
                    boolean removeGroup = (group.getId() == null && group.getLines().isEmpty()) ? true : false;

                    // When the group is dropped, it leaves adapter.groups and onGroupsChanged runs
                    // before the items are rebuilt, the same order the undo listener uses when it
                    // adds the group back.
                    if (removeGroup) {
                        GroupListAdapter groupsAdapter = favoritesFragment.adapter;
                        if (groupsAdapter == null) {
                            Checks.throwUninitialized("adapter");
                            throw null;
                        }
                        groupsAdapter.groups.remove(group);
                        favoritesFragment.onGroupsChanged();
                    }

                    GroupListAdapter itemsAdapter = favoritesFragment.adapter;
                    if (itemsAdapter == null) {
                        Checks.throwUninitialized("adapter");
                        throw null;
                    }
                    // rebuildItems and refreshSelection run on the changed data before any
                    // notification is sent.
                    itemsAdapter.rebuildItems();
                    GroupListAdapter rebuiltAdapter = favoritesFragment.adapter;
                    if (rebuiltAdapter == null) {
                        Checks.throwUninitialized("adapter");
                        throw null;
                    }
                    rebuiltAdapter.refreshSelection();
                    RecyclerView.Adapter baseAdapter = favoritesFragment.adapter;
                    if (baseAdapter == null) {
                        Checks.throwUninitialized("adapter");
                        throw null;
                    }
                    // The removed row is notified at the position captured before the change.
                    baseAdapter.notifyItemRangeRemoved(adapterIndex, 1);
                    GroupListAdapter groupAdapter = favoritesFragment.adapter;
                    if (removeGroup) {
                        if (groupAdapter == null) {
                            Checks.throwUninitialized("adapter");
                            throw null;
                        }
                        // A dropped group is reported as one row removed at position 0, the same
                        // row where undo notifies the group's reinsertion.
                        groupAdapter.notifyItemRangeRemoved(0, 1);
                    }
                    else {
                        if (groupAdapter == null) {
                            Checks.throwUninitialized("adapter");
                            throw null;
                        }
                        // When the group stays, its row is notified as changed, looking its index
                        // up in the rebuilt items.
                        groupAdapter.notifyItemChanged(ListUtils.toList(groupAdapter.items).indexOf(group));
                    }
                    View c0 = favoritesFragment.getView();
                    // When the fragment has no view, no snackbar is shown, so the removal stands
                    // with no undo.
                    if (c0 != null) {
                        SnackbarMessage snackbar = SnackbarMessage.make(c0, favoritesFragment.getString(R.string.linha_excluida), 0);
                        String undoText = favoritesFragment.getString(R.string.desfazer);
                        // removeGroup is passed as addToTop, so undo puts the group back at the
                        // top only when this removal dropped it.
                        LineAddClickListener undoListener = new LineAddClickListener(favoritesFragment, line, group, removeGroup, lineIndex, adapterIndex);
                        snackbar.setAction(undoText, undoListener);
                        snackbar.show();
                    }
                }
                else if (actionId == R.id.view_info) {
                    UiUtils.showInfo((FavoritesFragment) fragment, line);
                }
                break;
            case 2:
                Checks.checkNotNullParameter(line, "line");
                if (actionId == R.id.ver_no_mapa) {
                    UiUtils.showOnMap((LocationFragment) fragment, line);
                } else if (actionId == R.id.add_to_favorites) {
                    FavoritesManager locationFavorites = ((LocationFragment)fragment).favoritesManager;
                    if (locationFavorites == null) {
                        Checks.throwUninitialized("favoritesManager");
                        throw null;
                    }
                    Set linha = Collections.singleton(line);
                    Checks.checkNotNullValue(linha, "singleton(element)");
                    locationFavorites.addToFavorites(linha);
                } else if (actionId == R.id.view_info) {
                    UiUtils.showInfo((LocationFragment) fragment, line);
                }
                break;
            default:
                Checks.checkNotNullParameter(line, "line");
                if (actionId == R.id.add_to_favorites) {
                    FavoritesManager listFavorites = ((LinesListFragment)fragment).favoritesManager;
                    if (listFavorites == null) {
                        Checks.throwUninitialized("favoritesManager");
                        throw null;
                    }
                    Set linha = Collections.singleton(line);
                    Checks.checkNotNullValue(linha, "singleton(element)");
                    listFavorites.addToFavorites(linha);
                } else if (actionId == R.id.ver_no_mapa) {
                    UiUtils.showOnMap((LinesListFragment) fragment, line);
                } else if (actionId == R.id.view_info) {
                    UiUtils.showInfo((LinesListFragment) fragment, line);
                }
                break;
        }
    }

    /**
     * Selects the fragment type and the set of actions handled.
     */
    public final int kind;

    /**
     * Cast to the concrete fragment type that kind requires.
     */
    public final Fragment fragment;
}
