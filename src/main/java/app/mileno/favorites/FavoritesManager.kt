package app.mileno.favorites

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.mileno.data.FavoritesStore
import app.mileno.ui.NewEditGroupFragment
import app.mileno.ui.SelectGroupFragment
import com.google.android.material.snackbar.Snackbar
import com.zenlevel.mileno.activities.R
import com.zenlevel.mileno.model.Group
import com.zenlevel.mileno.model.Line
import java.util.ArrayList

/**
 * Adds lines to the favorites. It asks for the group in SelectGroupFragment, whose extra last
 * choice asks a new group's name in NewEditGroupFragment, stores the lines in that group and sends
 * "favorites-changed". The fragment is the dialogs' target: it hands their answers to
 * onGroupChosen and onNameConfirmed.
 */
class FavoritesManager(private val activity: Activity, private val view: View, private val fragment: Fragment) {
    @JvmField
    val store = FavoritesStore(activity)
    private var pendingLines: List<Line> = listOf()

    fun addToFavorites(lines: Set<Line>) {
        // A later call replaces the pending lines, so only the latest selection is stored once a
        // dialog answers.
        pendingLines = lines.toList()
        // The no-group choice comes first, as in the favorites page.
        val groups = listOf(Group(null, activity.getString(R.string.sem_grupo))) + store.groupDao.findAll()
        // The group dialog's index 0 is the no-group entry, whose id is null.
        SelectGroupFragment.newInstance(activity, groups, R.string.adicionar_a, R.string.novo_grupo)
            .apply { setTargetFragment(fragment, 0) }
            .show(fragment.parentFragmentManager, null)
    }

    fun onGroupChosen(index: Int, groups: ArrayList<Group>) {
        // An index past the list is the dialog's extra last choice; with 3 groups, index 3 asks
        // for a new group.
        if (index < groups.size) {
            addTo(groups[index])
            return
        }
        NewEditGroupFragment.newInstance(activity, R.string.novo_grupo, 0, null)
            .apply { setTargetFragment(fragment, 0) }
            .show(fragment.parentFragmentManager, null)
    }

    fun onNameConfirmed(name: String) {
        // A null result shows grupo_ja_existe; nothing is stored and the pending lines are kept.
        val group = store.groupDao.create(name)
        if (group == null) {
            Snackbar.make(view, R.string.grupo_ja_existe, Snackbar.LENGTH_LONG).show()
        } else {
            addTo(group)
        }
    }

    private fun addTo(group: Group) {
        pendingLines.forEach { store.lineDao.addLine(group, it) }
        // This is sent only after every line is stored, so receivers read the new state.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("favorites-changed"))
        Snackbar.make(view, activity.getString(R.string.linhas_adicionadas, group.getName()), Snackbar.LENGTH_LONG).show()
    }
}
