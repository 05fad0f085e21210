/*
 * The caller passes the lines through show, which stores them under "linhas" and makes the given
 * fragment the dialog's target. onCreateDialog reads them back and lists their names as a
 * multi-choice list. A boolean array, shared by the choice listener and the OK handler, records
 * which rows are ticked. OK hands the ticked lines, in list order, with the target fragment to
 * UiUtils.showLines.
 */
package app.mileno.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenlevel.mileno.activities.R
import com.zenlevel.mileno.model.Line
import util.UiUtils
import java.util.ArrayList

/**
 * Lists the selected lines, all checked; OK shows the ones still checked on the lines map for the
 * target fragment.
 */
class SelectLinesDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        @Suppress("UNCHECKED_CAST")
        val lines = requireArguments().getSerializable("linhas") as ArrayList<Line>
        // Starts all true so every line is shown unless unticked; row i of the list matches
        // lines[i] and checked[i].
        val checked = BooleanArray(lines.size) { true }
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.selecionar_linhas)
            .setMultiChoiceItems(lines.map { it.getName() }.toTypedArray(), checked) { _, which, isChecked ->
                checked[which] = isChecked
            }
            .setPositiveButton(R.string.ver_no_mapa) { _, _ ->
                UiUtils.showLines(targetFragment!!, ArrayList(lines.filterIndexed { i, _ -> checked[i] }))
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        @JvmStatic
        fun show(fragment: Fragment, lines: ArrayList<Line>) {
            SelectLinesDialog().apply {
                arguments = Bundle().apply { putSerializable("linhas", lines) }
                // The OK handler reads targetFragment with !!, so the dialog must be opened
                // through show, which sets it.
                setTargetFragment(fragment, 0)
            }.show(fragment.parentFragmentManager, "seleciona_linhas")
        }
    }
}
