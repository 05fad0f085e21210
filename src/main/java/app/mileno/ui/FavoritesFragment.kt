/*
 * Shows the user's saved lines, grouped under their groups, in a RecyclerView, and lets them
 * select lines, rename, move or remove groups, and delete lines with an undo Snackbar. onAttach
 * builds the GroupListAdapter and wires its callbacks, and it throws unless the host context
 * implements SelectedLinesListener. onCreate then opens the database and the DAOs that
 * reloadGroups, the callbacks and the dialog results all rely on. reloadGroups rebuilds the
 * adapter's groups from the database, while refreshGroups only re-reads selection unless a
 * "favorites-changed" broadcast has set needsReload. The rename and group-choice dialogs target
 * this fragment, so they report back through onNameConfirmed and onGroupChosen.
 */
package app.mileno.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mileno.adapters.GroupActionListener
import app.mileno.adapters.GroupListAdapter
import app.mileno.adapters.LineActionListener
import app.mileno.adapters.SelectedLinesListener
import app.mileno.database.DatabaseHelper
import app.mileno.database.GroupDao
import app.mileno.database.LineDao
import com.google.android.material.snackbar.Snackbar
import com.zenlevel.mileno.activities.R
import com.zenlevel.mileno.model.Group
import com.zenlevel.mileno.model.Line
import util.UiUtils
import java.util.ArrayList

/**
 * Favorites screen.
 */
class FavoritesFragment : BaseMapFragment(), GroupNameListener, GroupChoiceListener {
    /**
     * Created in onAttach, before the view exists, so that onCreateView can hand it to the list.
     */
    @JvmField var adapter: GroupListAdapter? = null
    private var list: RecyclerView? = null
    private var emptyList: View? = null
    private val iconRes: Int = R.drawable.ic_fab_bus
    /**
     * Kept in step with the adapter's selection through the wrapped listener below;
     * getSelectedLines and showSelectedLines read it.
     */
    @JvmField var selectedLines: Set<Line> = emptySet()
    /**
     * The group whose change dialog is open; onGroupChosen acts on it and ignores the choice while
     * it is null.
     */
    @JvmField var selectedGroup: Group? = null
    private var databaseHelper: DatabaseHelper? = null
    @JvmField var groupDao: GroupDao? = null
    @JvmField var lineDao: LineDao? = null
    /**
     * Set by the broadcast receiver and consumed by refreshGroups, so a full database reload
     * happens once per change rather than on every resume.
     */
    private var needsReload = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        adapter = GroupListAdapter()
        adapter!!.groupMenuHandler = GroupMenuActionHandler(this, context)
        adapter!!.lineMenuHandler = LineActionHandler(1, this)
        if (context is SelectedLinesListener) {
            val linesSelectionListener: SelectedLinesListener = context
            // Wraps the host listener so the fragment records the selection as a set before
            // passing the list on unchanged.
            adapter!!.selectedLinesListener = object : SelectedLinesListener {
                override fun onSelectedLinesChanged(selectedLines: List<Line>) {
                    this@FavoritesFragment.selectedLines = selectedLines.toSet()
                    linesSelectionListener.onSelectedLinesChanged(selectedLines)
                }
            }
            adapter!!.groupActionListener = object : GroupActionListener {
                override fun onEditGroup(group: Group) {
                    // The rename dialog targets this fragment, so its confirmation arrives in
                    // onNameConfirmed with the group's id narrowed to Int.
                    NewEditGroupFragment.newInstance(
                        context,
                        R.string.editar_grupo,
                        group.getId()!!.toInt(),
                        group.getName()
                    )
                        .apply { setTargetFragment(this@FavoritesFragment, 0) }
                        .show(parentFragmentManager, null)
                }

                override fun onChangeGroup(group: Group, lines: List<Line>) {
                    selectedGroup = group
                    // Offers every other group plus one extra option after them; picking that
                    // extra option reaches onGroupChosen as an index equal to the list size.
                    SelectGroupFragment.newInstance(
                        context, adapter!!.groups.filter { it != group }, R.string.mover_para, R.string.remover_grupo
                    )
                        .apply { setTargetFragment(this@FavoritesFragment, 0) }
                        .show(parentFragmentManager, null)
                }
            }
            adapter!!.lineActionListener = object : LineActionListener {
                override fun onRemoveLine(line: Line) {
                    // The line is deleted first, then the selection and its row are fixed in
                    // memory without a full reload; undo only recreates the record through
                    // lineDao.
                    lineDao!!.delete(line)
                    if (selectedLines.contains(line)) {
                        line.setSelected(false)
                        selectedLines = selectedLines - line
                        // The host gets the remaining selection sorted by name, through the same
                        // listener path as a user tap.
                        adapter!!.selectedLinesListener?.onSelectedLinesChanged(
                            selectedLines.sortedBy { it.getName() })
                    }
                    val i = adapter!!.items.indexOf(line)
                    if (i != -1) adapter!!.notifyItemChanged(i)

                    // Without a view there is nothing to anchor the Snackbar to, so the
                    // empty-state update below is also skipped.
                    val view = view ?: return
                    Snackbar.make(
                        view,
                        getString(R.string.linha_excluida),
                        Snackbar.LENGTH_LONG
                    )
                        .setAction(
                            getString(R.string.desfazer)
                        ) { lineDao!!.create(line) }
                        .show()
                    updateEmptyState()
                }
            }
        } else {
            throw RuntimeException("$context must implement SelectedLinesListener")
        }
    }

    override fun onCreate(inState: Bundle?) {
        super.onCreate(inState)
        val context = context ?: return
        databaseHelper = DatabaseHelper(context)
        groupDao = GroupDao(databaseHelper!!)
        lineDao = LineDao(databaseHelper!!)
        // Registered here and unregistered in onDestroy, so broadcasts are heard for the whole
        // fragment lifetime, even while its view is gone.
        LocalBroadcastManager.getInstance(context)
            .registerReceiver(favoritesReceiver, IntentFilter("favorites-changed"))
    }

    override fun onCreateView(inf: LayoutInflater, container: ViewGroup?, inState: Bundle?): View? {
        val view = inf.inflate(R.layout.fragment_favoritos, container, false)
        list = view.findViewById<View?>(R.id.list_favoritos) as RecyclerView
        list!!.setHasFixedSize(true)
        list!!.setLayoutManager(LinearLayoutManager(context))
        list!!.setAdapter(adapter!!)
        emptyList = view.findViewById(R.id.lista_vazia)
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the helper the DAOs were built on, so no DAO call may follow.
        databaseHelper!!.close()
        val context = context ?: return
        LocalBroadcastManager.getInstance(context).unregisterReceiver(favoritesReceiver)
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the wrapper that holds the host activity, so the adapter cannot report to a
        // detached host.
        adapter!!.selectedLinesListener = null
    }

    override fun onActivityCreated(inState: Bundle?) {
        super.onActivityCreated(inState)
        // On a fresh start, groups are loaded only if the adapter, which outlives the view, has
        // none; after re-creation the saved groups are restored without touching the database.
        if (inState == null) {
            if (adapter!!.groups.isEmpty()) reloadGroups()
        } else {
            adapter!!.groups = inState.getSerializable("grupos") as ArrayList<Group>
            adapter!!.rebuildItems()
            adapter!!.refreshSelection()
            adapter!!.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        // In a pager only the visible page refreshes here; setUserVisibleHint covers a page that
        // becomes visible while already resumed.
        if (userVisibleHint) {
            refreshGroups()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Copied into an ArrayList so the groups can be stored as Serializable; onActivityCreated
        // reads them back under the same key.
        outState.putSerializable("grupos", ArrayList(adapter!!.groups))
    }

    override fun getFabIcon(): Int = iconRes

    override fun showSelectedLines() {
        UiUtils.showLines(this, ArrayList(selectedLines))
    }

    override fun getSelectedLines(): Set<Line> {
        return selectedLines
    }

    override fun onGroupChosen(option: Int, grupos: ArrayList<Group>) {
        if (selectedGroup == null) return
        // The dialog lists grupos followed by one extra option, so an index equal to grupos.size
        // means no target group. With 3 groups, option 3 gives null and options 0 to 2 pick a
        // group.
        val group = if (option == grupos.size) null else grupos[option]
        // The removed group and the lines it held are kept for undo.
        val removed = selectedGroup!!
        // Read before the delete, while the group still exists to look its lines up by.
        val removedLines = lineDao!!.findByGroup(removed)
        // The chosen group, or null, goes to the DAO as the second argument; the list is then
        // reloaded from the database.
        groupDao!!.delete(selectedGroup!!, group)
        reloadGroups()
        updateEmptyState()
        val view = view ?: return
        val snackbar = Snackbar.make(view, getString(R.string.grupo_excluido), Snackbar.LENGTH_LONG)
        // Undo is offered only when no target group was chosen; it puts the group back under its
        // name with the lines it held, then reloads from the database.
        if (group == null) {
            snackbar.setAction(getString(R.string.desfazer)) {
                // The group comes back as a new record under its old name; if create returns null,
                // no lines are re-added.
                groupDao!!.create(removed.getName())?.let { restored ->
                    removedLines.forEach { lineDao!!.addLine(restored, it) }
                }
                reloadGroups()
                updateEmptyState()
                val view1 = view ?: return@setAction
                Snackbar.make(
                    view1,
                    getString(R.string.grupo_restaurado),
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        }
        snackbar.show()
    }

    /**
     * Clears every group and line selection, notifying only rows that changed, then
     * reports an empty selection.
     */
    override fun clearSelection() {
        val adapter = adapter!!
        for (group in adapter.groups) {
            // Rows are located by their position in items, so each changed group or line row is
            // notified on its own.
            val items = adapter.items
            if (group.getSelected()) {
                group.setSelected(false)
                adapter.notifyItemChanged(items.indexOf(group))
            }
            val selected = group.getLines().filter { it.getSelected() }
            for (line in selected) {
                line.setSelected(false)
                val index = items.indexOf(line)
                if (index != -1) {
                    adapter.notifyItemChanged(index)
                }
            }
        }
        // The adapter's own selection set is cleared and then reported, and through the wrapped
        // listener this also empties this fragment's selectedLines.
        val adapterSelection = adapter.selectedLines
        adapterSelection.clear()
        adapter.selectedLinesListener?.onSelectedLinesChanged(adapterSelection.toList())
    }

    override fun onNameConfirmed(groupId: Int, name: String) {
        // first throws if no adapter group has this id; ids are compared as Long, so the Int from
        // the dialog is widened for the match.
        val group = adapter!!.groups.first { group ->
            group.getId() == groupId.toLong()
        }
        // The position is found before the rename; the same object is edited in place, so the
        // index stays valid.
        val position = adapter!!.items.indexOf(group)
        val oldName = group.getName()
        group.setName(name)
        // Exactly one updated row means success; any other count shows the already-exists message,
        // and the group in memory gets its old name back, as the database kept it.
        val success = groupDao!!.update(group) == 1
        if (!success) group.setName(oldName)
        adapter!!.notifyItemChanged(position)
        val view = view ?: return
        Snackbar.make(
            view,
            getString(if (success) R.string.grupo_renomeado else R.string.grupo_ja_existe),
            Snackbar.LENGTH_LONG
        ).show()
    }

    @Suppress("DEPRECATION")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isResumed) {
            refreshGroups()
        }
    }

    fun reloadGroups() {
        // Each group gets its lines from a separate query, one per group.
        val groups = groupDao!!.findAll().toMutableList()
        for (group in groups) {
            group.setLines(lineDao!!.findByGroup(group).toMutableList())
        }

        // Adds group with lines that are not associated with any groups
        val freeLinesGroup =
            Group(null, getString(R.string.sem_grupo)).apply {
                val lines: List<Line> = lineDao!!.findByGroup(this).toMutableList()
                setLines(lines)
            }
        if (!freeLinesGroup.getLines().isEmpty()) {
            groups.add(0, freeLinesGroup)
        }

        // Groups are replaced, then the flat item list is rebuilt, then selection is refreshed,
        // and only then is the whole list redrawn.
        adapter!!.groups = groups
        adapter!!.rebuildItems()
        adapter!!.refreshSelection()
        adapter!!.notifyDataSetChanged()
    }

    fun refreshGroups() {
        // A pending change forces one full reload; otherwise only the selection state is re-read
        // from the adapter's data.
        if (needsReload) {
            needsReload = false
            reloadGroups()
        } else {
            adapter!!.refreshSelection()
        }
        updateEmptyState()
    }

    fun onGroupsChanged() = updateEmptyState()

    fun updateEmptyState() {
        // Both views are set on each call, so either state can be reached from the other.
        if (adapter!!.groups.isEmpty()) {
            list!!.visibility = RecyclerView.GONE
            emptyList!!.visibility = View.VISIBLE
        } else {
            list!!.visibility = RecyclerView.VISIBLE
            emptyList!!.visibility = View.GONE
        }
    }

    private inner class FavoritesReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The flag is always set, but the reload runs now only if the fragment is visible or
            // resumed; otherwise the next onResume or visibility change picks it up.
            needsReload = true
            if (isVisible || isResumed) refreshGroups()
        }
    }

    /**
     * Property initializers run at construction, so the receiver exists before onCreate registers
     * it.
     */
    private val favoritesReceiver: BroadcastReceiver = FavoritesReceiver()
}
