/*
 * Shows one checkable row per line, binding each row from lines by its position. After replacing
 * lines, callers call refresh so the rows redraw and the listener hears the new selection.
 * Checking a row sets the flag on the Line itself, so the checked state lives in the Line objects,
 * not in the adapter.
 */
package app.mileno.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.PopupMenu
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenlevel.mileno.activities.R
import com.zenlevel.mileno.model.Group
import com.zenlevel.mileno.model.Line

/**
 * Rows of lines that can be checked; each row's menu hands its item id and line to
 * lineActionHandler, and every change of the checked lines goes to onSelectionChanged.
 */
class LinesAdapter : RecyclerView.Adapter<LinesAdapter.Holder>() {
    @JvmField
    var lines: List<Line> = listOf()
    var onSelectionChanged: ((Set<Line>) -> Any?)? = null
    var lineActionHandler: ((Int, Line, Group?) -> Any?)? = null

    /** Redraws the rows and reports the checked lines again. */
    fun refresh() {
        notifyDataSetChanged()
        onSelectionChanged?.invoke(lines.filter { it.getSelected() }.toSet())
    }

    override fun getItemCount() = lines.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_linha, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val line = lines[position]
        holder.name.text = line.getName()
        // Clearing the listener first keeps a recycled holder's old listener from firing for its
        // previous line when isChecked is set.
        holder.check.setOnCheckedChangeListener(null)
        holder.check.isChecked = line.getSelected()
        holder.check.setOnCheckedChangeListener { _, checked ->
            line.setSelected(checked)
            // Reports the whole checked set, rebuilt by filtering every line, not just the one
            // that changed.
            onSelectionChanged?.invoke(lines.filter { it.getSelected() }.toSet())
        }
        // A tap anywhere on the row toggles the box, which goes through the same listener.
        holder.itemView.setOnClickListener { holder.check.toggle() }
        holder.menu.setOnClickListener { button ->
            PopupMenu(button.context, button).apply {
                inflate(R.menu.linha)
                // Passes null for the group, since these rows are not shown under one. Returning
                // true marks the click as handled.
                setOnMenuItemClickListener { lineActionHandler?.invoke(it.itemId, line, null); true }
            }.show()
        }
    }

    /**
     * GroupListAdapter uses this holder too, so its group and line layouts must both contain these
     * three ids, or the !! checks throw.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val check: CheckBox = view.findViewById(R.id.selecionada)!!
        val name: TextView = view.findViewById(R.id.nome_linha)!!
        val menu: ImageButton = view.findViewById(R.id.menu_linha)!!
    }
}
