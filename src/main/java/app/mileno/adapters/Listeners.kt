package app.mileno.adapters

import com.zenlevel.mileno.model.Group
import com.zenlevel.mileno.model.Line

/** Told the lines selected in a search or lines list. */
interface LinesSelectionListener {
    /**
     * A set with no sort order; the favorites list's listener gets a List sorted by name instead.
     */
    fun onSelectedLinesChanged(selectedLines: Set<Line>)
}

/** Told the lines selected in the favorites list, sorted by name. */
interface SelectedLinesListener {
    fun onSelectedLinesChanged(selectedLines: List<Line>)
}

/** Asked to rename a group or to move its lines elsewhere. */
interface GroupActionListener {
    fun onEditGroup(group: Group)

    /**
     * lines are the group's lines that are to move.
     */
    fun onChangeGroup(group: Group, lines: List<Line>)
}

/** Asked to remove a line from the favorites. */
interface LineActionListener {
    fun onRemoveLine(line: Line)
}
