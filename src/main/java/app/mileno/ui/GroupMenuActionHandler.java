/*
 * Carries out a group's remove or edit menu action for FavoritesFragment. Removing a group with no
 * lines deletes it through the fragment's DAO and updates the list adapter at once. Removing one
 * that still has lines opens a SelectGroupFragment listing the other groups plus a no-group entry,
 * and stores the group in the fragment's selectedGroup. Editing opens NewEditGroupFragment with
 * the group's id and name. Both dialogs get the fragment as their target.
 */
package app.mileno.ui;

import android.content.Context;
import android.view.View;

import app.mileno.adapters.GroupListAdapter;
import app.mileno.database.GroupDao;

import com.google.android.material.snackbar.Snackbar;
import com.zenlevel.mileno.activities.R;
import com.zenlevel.mileno.model.Group;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Handles a group's popup menu item; invoke receives the menu item id and the group it applies to.
 */
public final class GroupMenuActionHandler extends Lambda implements Function2 {
    public final FavoritesFragment fragment;
    public final Context context;

    public GroupMenuActionHandler(FavoritesFragment favoritesFragment, Context context) {
        super(2);
        this.fragment = favoritesFragment;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is the clicked menu item id and the second is the Group. Any id other
        // than the two handled falls through and returns Unit.
        int intValue = ((Number) obj).intValue();
        Group group = (Group) obj2;
        Intrinsics.checkNotNullParameter(group, "group");
        FavoritesFragment favoritesFragment = this.fragment;
        if (intValue == R.id.remove_grupo) {
            favoritesFragment.getClass();
            if (group.getLines().isEmpty()) {
                GroupDao groupDao = favoritesFragment.groupDao;
                if (groupDao == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("groupDao");
                    throw null;
                }
                groupDao.delete(group, null);
                GroupListAdapter groupListAdapter = favoritesFragment.adapter;
                if (groupListAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // The position is read from the adapter's displayed items before the group is
                // removed, since after rebuildItems the group may no longer be there and indexOf
                // would give -1.
                int indexOf = CollectionsKt.toList(groupListAdapter.items).indexOf(group);
                groupListAdapter.groups.remove(group);
                GroupListAdapter groupListAdapter2 = favoritesFragment.adapter;
                if (groupListAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // After the group leaves groups, rebuildItems and refreshSelection update the
                // adapter before a one-row removal is notified at the saved position.
                groupListAdapter2.rebuildItems();
                GroupListAdapter groupListAdapter3 = favoritesFragment.adapter;
                if (groupListAdapter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                groupListAdapter3.refreshSelection();
                GroupListAdapter groupListAdapter4 = favoritesFragment.adapter;
                if (groupListAdapter4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                groupListAdapter4.notifyItemRangeRemoved(indexOf, 1);
                favoritesFragment.onGroupsChanged();
                View view = favoritesFragment.getView();
                // With no view, the deletion still stands and only the snackbar is skipped.
                if (view == null) {
                    return Unit.INSTANCE;
                }
                Snackbar.make(view, favoritesFragment.getString(R.string.grupo_excluido), 0).show();
                return Unit.INSTANCE;
            }
            // The group still has lines: ask where to move them before removing it
            GroupDao groupDao = favoritesFragment.groupDao;
            if (groupDao == null) {
                Intrinsics.throwUninitializedPropertyAccessException("groupDao");
                throw null;
            }
            ArrayList list = new ArrayList<>(groupDao.findAll());
            String string = favoritesFragment.getString(R.string.sem_grupo);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            // A Group with a null id and the no-group label is inserted at index 0. The group
            // being removed is then taken out of the list, so it is not offered as its own target.
            list.add(0, new Group(null, string));
            list.remove(group);
            // The option to delete the lines is passed as the dialog's last argument, separate from
            // the target groups.
            SelectGroupFragment moveLinesDialog = SelectGroupFragment.Companion.newInstance(favoritesFragment.requireContext(), list, R.string.mover_linhas_para, R.string.excluir_linhas);
            moveLinesDialog.setTargetFragment(favoritesFragment, 0);
            moveLinesDialog.show(favoritesFragment.getParentFragmentManager(), "escolhe_grupo");
            // The group awaiting removal is kept on the fragment, because the dialog is given only
            // the list of targets.
            favoritesFragment.selectedGroup = group;
        } else if (intValue == R.id.edita_grupo) {
            Long id = group.getId();
            Intrinsics.checkNotNull(id);
            // The id is asserted non-null, so a group without one throws here; it is also narrowed
            // from long to int for the dialog.
            NewEditGroupFragment fragment = NewEditGroupFragment.Companion.newInstance(this.context, R.string.editar_grupo, (int) id.longValue(), group.getName());
            fragment.setTargetFragment(favoritesFragment, 0);
            fragment.show(favoritesFragment.getParentFragmentManager(), "edita_grupo");
        }
        return Unit.INSTANCE;
    }
}
