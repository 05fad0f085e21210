package app.mileno.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.zenlevel.mileno.activities.R
import com.zenlevel.mileno.model.Group
import com.zenlevel.mileno.model.Line

/**
 * The favorites list: each group's row followed by the rows of its lines. Rows can be checked (a
 * group row checks all its lines); each row's menu hands its item id to groupMenuHandler or
 * lineMenuHandler.
 */
class GroupListAdapter : RecyclerView.Adapter<LinesAdapter.Holder>() {
    var selectedLinesListener: SelectedLinesListener? = null
    var groupActionListener: GroupActionListener? = null
    var lineActionListener: LineActionListener? = null
    var groupMenuHandler: ((Int, Group) -> Any?)? = null
    var lineMenuHandler: ((Int, Line, Group?) -> Any?)? = null

    @JvmField
    var groups: MutableList<Group> = mutableListOf()

    /** Groups and lines in row order; rebuilt from groups by rebuildItems. */
    @JvmField
    var items: List<Any> = listOf()

    /** The checked lines, as refreshSelection last found them. */
    val selectedLines: MutableCollection<Line> = LinkedHashSet()

    fun rebuildItems() {
        items = groups.flatMap { listOf(it) + it.getLines() }
    }

    /** Collects the checked lines of all groups and reports them sorted by name. */
    fun refreshSelection() {
        selectedLines.clear()
        groups.forEach { group -> selectedLines.addAll(group.getLines().filter { it.getSelected() }) }
        // sortedBy returns a new list, so selectedLines itself keeps the order the groups gave.
        selectedLinesListener?.onSelectedLinesChanged(selectedLines.sortedBy { it.getName() })
    }

    override fun getItemCount() = items.size

    /**
     * The layout id doubles as the view type, so onCreateViewHolder can inflate viewType directly.
     */
    override fun getItemViewType(position: Int) = if (items[position] is Group) R.layout.item_grupo else R.layout.item_linha

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LinesAdapter.Holder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: LinesAdapter.Holder, position: Int) {
        val item = items[position]
        // A line's group is the nearest group row above it. rebuildItems puts every group before
        // its lines, so one is always found; the search grows with position.
        val group = if (item is Group) item else items.subList(0, position).last { it is Group } as Group
        // Clear the old listener first. Otherwise setting isChecked on a recycled row fires the
        // previous row's listener and changes the wrong item.
        holder.check.setOnCheckedChangeListener(null)
        if (item is Line) {
            holder.name.text = item.getName()
            holder.check.isChecked = item.getSelected()
            holder.check.setOnCheckedChangeListener { _, checked ->
                item.setSelected(checked)
                refreshSelection()
            }
        } else {
            holder.name.text = group.getName()
            holder.check.isChecked = group.getSelected()
            holder.check.setOnCheckedChangeListener { _, checked ->
                group.setSelected(checked)
                group.getLines().forEach { it.setSelected(checked) }
                // A group's lines follow its row. For example, a group at row 3 with 2 lines
                // redraws rows 4 and 5.
                notifyItemRangeChanged(position + 1, group.getLines().size)
                refreshSelection()
            }
        }
        // Tapping the row toggles the checkbox, which fires the checked listener like a direct
        // tap.
        holder.itemView.setOnClickListener { holder.check.toggle() }
        // The no-group section can be neither renamed nor removed, so it has no menu.
        holder.menu.visibility = if (item is Group && group.getId() == null) View.GONE else View.VISIBLE
        holder.menu.setOnClickListener { button ->
            PopupMenu(button.context, button).apply {
                inflate(if (item is Line) R.menu.linha_favorita else R.menu.grupo)
                setOnMenuItemClickListener {
                    // Returns true even when no handler is set, so the click is always consumed.
                    if (item is Line) lineMenuHandler?.invoke(it.itemId, item, group)
                    else groupMenuHandler?.invoke(it.itemId, group)
                    true
                }
            }.show()
        }
    }
}
