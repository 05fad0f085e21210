/*
 * Dialog listing group names followed by extra text options, which reports the picked index,
 * together with the group list, to a GroupChoiceListener. newInstance stores the groups, the
 * extras and the title in arguments; onCreate reads them back and onCreateDialog builds the items.
 * An index below grupos.size picks a group, and higher indices are the extra options.
 */
package app.mileno.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenlevel.mileno.model.Group
import java.util.ArrayList

/**
 * Dialog that displays the available groups for selection.
 */
class SelectGroupFragment : DialogFragment() {
    @JvmField var listener: GroupChoiceListener? = null
    @JvmField var grupos: ArrayList<Group>? = null
    private var opcoesExtra: ArrayList<String>? = null
    private var titulo: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity is preferred over the target fragment; attaching throws if neither
        // implements GroupChoiceListener.
        listener = if (activity is GroupChoiceListener) {
            activity as GroupChoiceListener?
        } else if (targetFragment is GroupChoiceListener) {
            targetFragment as GroupChoiceListener?
        } else {
            throw RuntimeException("$targetFragment must implement OnGroupSelected")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = arguments
        if (args != null) {
            //noinspection unchecked
            grupos = args.getSerializable("grupos") as ArrayList<Group>
            // Once arguments exist, both the extras and the title are required, and a missing one
            // throws.
            opcoesExtra = args.getStringArrayList("opcoesExtra")!!
            titulo = args.getString("titulo")!!
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = context ?: return super.onCreateDialog(savedInstanceState)

        // Names come first, so item indices match grupos: with 2 groups and one extra, the extra
        // is index 2.
        val items: List<String> = grupos!!.map { it.getName() }
        val opcoes: MutableList<CharSequence> = items.toMutableList()
        opcoes.addAll(opcoesExtra!!)

        val builder = MaterialAlertDialogBuilder(context)
        // The whole grupos list goes back with the index, so the receiver can map the index
        // without its own copy.
        builder.setTitle(titulo!!)
                .setItems(opcoes.toTypedArray()) { _, which ->
                    listener?.onGroupChosen(which, grupos!!)
                }
        return builder.create()
    }

    companion object {
        fun newInstance(context: Context, grupos: List<Group>, @StringRes titulo: Int, @StringRes nomeSemGrupo: Int): SelectGroupFragment {
            val args = Bundle()
            // Copied into an ArrayList so it can be stored as Serializable, which onCreate casts
            // back.
            args.putSerializable("grupos", ArrayList(grupos))
            // Exactly one extra option is added: the text for nomeSemGrupo.
            args.putStringArrayList("opcoesExtra", ArrayList(listOf(context.getString(nomeSemGrupo))))
            args.putString("titulo", context.getString(titulo))

            val fragment = SelectGroupFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
