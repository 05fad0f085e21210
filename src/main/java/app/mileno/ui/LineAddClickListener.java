/*
 * Undoes the removal of a line from a favourites group. On click it adds the line back through
 * LineDao and, when the removal had dropped the group, puts the group back at the top of the list.
 * It then reinserts the line at its old place in the group, rebuilds the adapter and sends
 * notifications that mirror those of the removal. Every position comes from the constructor and
 * was captured before the removal, so the positions only fit while the list is unchanged since
 * then.
 */
package app.mileno.ui;

import android.view.View;

import app.mileno.adapters.GroupListAdapter;
import app.mileno.database.LineDao;

import collections.ListUtils;

import com.zenlevel.mileno.model.Group;
import com.zenlevel.mileno.model.Line;

import intrinsics.Checks;

public final class LineAddClickListener implements View.OnClickListener {
    /**
     * addToTop is the removal's removeGroup flag, insertIndex is the line's former index within
     * the group, and adapterIndex is its former row in the adapter's items.
     */
    public LineAddClickListener(FavoritesFragment favoritesFragment, Line line, Group group, boolean addToTop, int insertIndex, int adapterIndex) {
        this.line = line;
        this.owner = favoritesFragment;
        this.adapterIndex = adapterIndex;
        this.addToTop = addToTop;
        this.insertIndex = insertIndex;
        this.group = group;
    }
    // Restores a removed line (and its group, if it was dropped) and notifies the adapter.
    @Override
    public final void onClick(View view) {
        FavoritesFragment fragment = owner;
        Checks.checkNotNullParameter(fragment, "this$0");
        Line restoredLine = line;
        Checks.checkNotNullParameter(restoredLine, "$linha");
        Group lineGroup = group;
        Checks.checkNotNullParameter(lineGroup, "$grupo");
        LineDao groupDao = fragment.lineDao;
        if (groupDao == null) {
            Checks.throwUninitialized("lineDao");
            throw null;
        }
        groupDao.addLine(lineGroup, restoredLine);
        if (addToTop) {
            GroupListAdapter groupsAdapter = fragment.adapter;
            if (groupsAdapter == null) {
                Checks.throwUninitialized("adapter");
                throw null;
            }
            // The group goes back at position 0 wherever it stood before, matching the insertion
            // notified at row 0 below.
            groupsAdapter.groups.add(0, lineGroup);
            fragment.onGroupsChanged();
        }
        // List.add throws IndexOutOfBoundsException if insertIndex exceeds the group's current
        // size, for example index 3 when the group now holds two lines.
        lineGroup.getLines().add(insertIndex, restoredLine);
        GroupListAdapter itemsAdapter = fragment.adapter;
        if (itemsAdapter == null) {
            Checks.throwUninitialized("adapter");
            throw null;
        }
        itemsAdapter.rebuildItems();
        GroupListAdapter rebuiltAdapter = fragment.adapter;
        if (rebuiltAdapter == null) {
            Checks.throwUninitialized("adapter");
            throw null;
        }
        rebuiltAdapter.refreshSelection();
        GroupListAdapter groupAdapter = fragment.adapter;
        if (addToTop) {
            if (groupAdapter == null) {
                Checks.throwUninitialized("adapter");
                throw null;
            }
            groupAdapter.notifyItemRangeInserted(0, 1);
        }
        else {
            if (groupAdapter == null) {
                Checks.throwUninitialized("adapter");
                throw null;
            }
            groupAdapter.notifyItemChanged(ListUtils.toList(groupAdapter.items).indexOf(lineGroup));
        }
        GroupListAdapter lineAdapter = fragment.adapter;
        if (lineAdapter == null) {
            Checks.throwUninitialized("adapter");
            throw null;
        }
        // The line's own row is notified last, at the row it occupied before the removal.
        lineAdapter.notifyItemRangeInserted(adapterIndex, 1);
    }

    public final Line line;

    public final Group group;

    public final FavoritesFragment owner;

    public final boolean addToTop;

    public final int insertIndex;

    public final int adapterIndex;
}
