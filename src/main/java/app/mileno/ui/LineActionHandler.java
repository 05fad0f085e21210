package app.mileno.ui;

import android.view.View;

import adapters.GroupListAdapter;

import androidx.appcompat.widget.p4_2;
import androidx.fragment.app.x_2;
import androidx.recyclerview.widget.g0_2;

import collections.ListUtils;

import com.zenlevel.mileno.activities.R;
import com.zenlevel.mileno.model.Group;
import com.zenlevel.mileno.model.Line;

import core.UnitValue;

import dao.GroupDao;

import functions.TernaryFunction;

import intrinsics.Checks;

import java.util.Collections;
import java.util.Set;

import lambdas.ArityLambda;

import snackbar.SnackbarMessage;

import util.UiUtils;

/**
 * Kind selects the host fragment: 0 search, 1 favorites, 2 location, others the lines list.
 */
public final class LineActionHandler extends ArityLambda implements TernaryFunction {

    public LineActionHandler(int kind, x_2 fragment) {
        super(3);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The action id arrives boxed as a Number; the group may be null outside favorites.
        onLineAction(((Number)obj).intValue(), (Line)obj2, (Group)obj3);
        return UnitValue.INSTANCE;
    }

    public final void onLineAction(int actionId, Line line, Group group) {
        switch (this.kind) {
            case 0:
                Checks.checkNotNullParameter(line, "line");
                if (actionId == R.id.ver_no_mapa) {
                    UiUtils.showOnMap((SearchFragment) fragment, line);
                } else if (actionId == R.id.add_to_favorites) {
                    p4_2 searchFavorites = ((SearchFragment)fragment).favoritesManager;
                    if (searchFavorites == null) {
                        Checks.throwUninitialized("favoritesManager");
                        throw null;
                    }
                    // Favorites are added as a one-element set.
                    Set linha = Collections.singleton(line);
                    Checks.checkNotNullValue(linha, "singleton(element)");
                    searchFavorites.g(linha);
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
                    // Removal needs the group the line belongs to.
                    Checks.checkNotNull(group);
                    GroupDao groupDao = favoritesFragment.lineDao;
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
                    // The adapter position is taken before the lists are rebuilt, so it refers to
                    // the row that disappears.
                    int adapterIndex = ListUtils.toList(indexAdapter.items).indexOf(line);
                    // The index within the group is kept so undo can reinsert the line in the same
                    // place.
                    int lineIndex = group.getLines().indexOf(line);
                    group.getLines().remove(lineIndex);
                    // An unsaved group without lines is dropped from the list.
                    boolean removeGroup = (group.getId() == null && group.getLines().isEmpty()) ? true : false;

                    if (removeGroup) {
                        GroupListAdapter groupsAdapter = favoritesFragment.adapter;
                        if (groupsAdapter == null) {
                            Checks.throwUninitialized("adapter");
                            throw null;
                        }
                        // The group is removed from the list before items are rebuilt, so the
                        // rebuild no longer includes it.
                        groupsAdapter.groups.remove(group);
                        favoritesFragment.onGroupsChanged();
                    }

                    GroupListAdapter itemsAdapter = favoritesFragment.adapter;
                    if (itemsAdapter == null) {
                        Checks.throwUninitialized("adapter");
                        throw null;
                    }
                    itemsAdapter.rebuildItems();
                    GroupListAdapter rebuiltAdapter = favoritesFragment.adapter;
                    if (rebuiltAdapter == null) {
                        Checks.throwUninitialized("adapter");
                        throw null;
                    }
                    rebuiltAdapter.rebuildIndex();
                    g0_2 baseAdapter = favoritesFragment.adapter;
                    if (baseAdapter == null) {
                        Checks.throwUninitialized("adapter");
                        throw null;
                    }
                    // Notifies removal of the line's row at its old position.
                    baseAdapter.a.e(adapterIndex, 1);
                    GroupListAdapter groupAdapter = favoritesFragment.adapter;
                    if (removeGroup) {
                        if (groupAdapter == null) {
                            Checks.throwUninitialized("adapter");
                            throw null;
                        }
                        // A dropped group is notified as removed at position 0, which the undo
                        // re-adds at index 0.
                        groupAdapter.a.e(0, 1);
                    }
                    else {
                        if (groupAdapter == null) {
                            Checks.throwUninitialized("adapter");
                            throw null;
                        }
                        // Otherwise the group's row is refreshed so it reflects the shorter list.
                        groupAdapter.e(ListUtils.toList(groupAdapter.items).indexOf(group));
                    }
                    View c0 = favoritesFragment.c0;
                    if (c0 != null) {
                        SnackbarMessage snackbar = SnackbarMessage.make(c0, favoritesFragment.q(R.string.linha_excluida), 0);
                        String undoText = favoritesFragment.q(R.string.desfazer);
                        // Undo receives the indices and whether the group was dropped, to reverse
                        // each step.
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
                    p4_2 locationFavorites = ((LocationFragment)fragment).favoritesManager;
                    if (locationFavorites == null) {
                        Checks.throwUninitialized("favoritesManager");
                        throw null;
                    }
                    Set linha = Collections.singleton(line);
                    Checks.checkNotNullValue(linha, "singleton(element)");
                    locationFavorites.g(linha);
                } else if (actionId == R.id.view_info) {
                    UiUtils.showInfo((LocationFragment) fragment, line);
                }
                break;
            default:
                Checks.checkNotNullParameter(line, "line");
                if (actionId == R.id.add_to_favorites) {
                    p4_2 listFavorites = ((LinesListFragment)fragment).favoritesManager;
                    if (listFavorites == null) {
                        Checks.throwUninitialized("favoritesManager");
                        throw null;
                    }
                    Set linha = Collections.singleton(line);
                    Checks.checkNotNullValue(linha, "singleton(element)");
                    listFavorites.g(linha);
                } else if (actionId == R.id.ver_no_mapa) {
                    UiUtils.showOnMap((LinesListFragment) fragment, line);
                } else if (actionId == R.id.view_info) {
                    UiUtils.showInfo((LinesListFragment) fragment, line);
                }
                break;
        }
    }

    public final int kind;

    public final x_2 fragment;
}
