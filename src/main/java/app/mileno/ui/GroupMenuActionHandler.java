package app.mileno.ui;

import android.content.Context;
import android.view.View;

import app.mileno.adapters.GroupListAdapter;
import app.mileno.dao.GroupDao;
import app.mileno.groupdialogs.GroupEditDialogFactory;
import app.mileno.linedialogs.MoveLinesDialogFactory;

import com.zenlevel.mileno.activities.R;
import com.zenlevel.mileno.model.Group;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles a group's popup menu item; e receives the menu item id and the group it applies to.
 */
public final class GroupMenuActionHandler extends a9.h_2 implements z8.p {
    public final FavoritesFragment fragment;
    public final Context context;

    public GroupMenuActionHandler(FavoritesFragment favoritesFragment, Context context) {
        super(2);
        this.fragment = favoritesFragment;
        this.context = context;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        int intValue = ((Number) obj).intValue();
        Group group = (Group) obj2;
        v6.d_2.l(group, "group");
        FavoritesFragment favoritesFragment = this.fragment;
        if (intValue == R.id.remove_grupo) {
            int officialVersionCode = FavoritesFragment.VERSION;
            favoritesFragment.getClass();
            // An empty group is deleted at once; a group with lines first asks where its lines
            // should go.
            if (group.getLines().isEmpty()) {
                GroupDao groupDao = favoritesFragment.groupDao;
                if (groupDao == null) {
                    v6.d_2.Z("groupDao");
                    throw null;
                }
                groupDao.delete(group, null);
                GroupListAdapter groupListAdapter = favoritesFragment.adapter;
                if (groupListAdapter == null) {
                    v6.d_2.Z("adapter");
                    throw null;
                }
                // The group leaves the backing list before refresh, and its former position is
                // found in items and announced as one removed row.
                groupListAdapter.groups.remove(group);
                GroupListAdapter groupListAdapter2 = favoritesFragment.adapter;
                if (groupListAdapter2 == null) {
                    v6.d_2.Z("adapter");
                    throw null;
                }
                groupListAdapter2.refresh();
                GroupListAdapter groupListAdapter3 = favoritesFragment.adapter;
                if (groupListAdapter3 == null) {
                    v6.d_2.Z("adapter");
                    throw null;
                }
                groupListAdapter3.refreshItems();
                GroupListAdapter groupListAdapter4 = favoritesFragment.adapter;
                if (groupListAdapter4 == null) {
                    v6.d_2.Z("adapter");
                    throw null;
                }
                int indexOf = q8.l_2.Y1(groupListAdapter4.items).indexOf(group);
                groupListAdapter4.a.e(indexOf, 1);
                favoritesFragment.onGroupsChanged();
                // No snackbar when the fragment has no view; the group is still deleted.
                View view = favoritesFragment.c0;
                if (view == null) {
                    return p8.i_2.a;
                }
                r5.n_2.f(view, favoritesFragment.q(R.string.grupo_excluido), 0).i();
                return p8.i_2.a;
            }
            // The group still has lines: ask where to move them before removing it
            GroupDao groupDao = favoritesFragment.groupDao;
            if (groupDao == null) {
                v6.d_2.Z("groupDao");
                throw null;
            }
            // Targets are every group plus a leading "no group" entry with a null id, minus the
            // group being removed, so its lines can't be moved into itself.
            ArrayList list = q8.l_2.Z1(groupDao.getAll());
            String string = favoritesFragment.q(R.string.sem_grupo);
            v6.d_2.k(string, "getString(...)");
            list.add(0, new Group(null, string));
            list.remove(group);
            // This extra option is passed as the dialog's third argument, separate from the target
            // groups.
            List linesOfThisGroup = v6.d_2.N(favoritesFragment.q(R.string.excluir_linhas));
            int dialogVersion = MoveLinesDialog.VERSION;
            String string2 = favoritesFragment.q(R.string.mover_linhas_para);
            v6.d_2.k(string2, "getString(...)");
            MoveLinesDialog moveLinesDialog = MoveLinesDialogFactory.newInstance(string2, list, linesOfThisGroup);
            moveLinesDialog.e0(favoritesFragment);
            moveLinesDialog.k0(favoritesFragment.o(), "escolhe_grupo");
            // The chosen group is remembered so the dialog result can tell which group to empty
            // and remove.
            favoritesFragment.selectedGroup = group;
        } else if (intValue == R.id.edita_grupo) {
            int dialogVersion = GroupEditDialog.VERSION;
            String string3 = this.context.getString(R.string.editar_grupo);
            v6.d_2.k(string3, "getString(...)");
            Long id = group.getId();
            // Editing needs a stored group, so the id must be non-null; it is narrowed to int for
            // the dialog.
            v6.d_2.i(id);
            GroupEditDialog fragment = GroupEditDialogFactory.newInstance(string3, (int) id.longValue(), group.getName());
            fragment.e0(favoritesFragment);
            fragment.k0(favoritesFragment.o(), "edita_grupo");
        }
        return p8.i_2.a;
    }
}
