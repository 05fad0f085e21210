/*
 * Dialog fragment that asks for a group name, shown with a title and the current name for editing.
 * newInstance packs the title text, the group id and the name into arguments, onCreate reads them
 * back, and onCreateDialog builds the alert around an EditText holding the name. The OK button is
 * handled by GroupNameClickListener and the show event by DialogShowListener. The listener comes
 * from the host activity, or else from the target fragment.
 */
package app.mileno.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenlevel.mileno.activities.R

class NewEditGroupFragment : DialogFragment() {
    private var title: String? = null
    @JvmField var groupId = 0
    @JvmField var groupName: String? = null
    @JvmField var listener: GroupNameListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity is checked first, so a host activity implementing GroupNameListener wins
        // over the target fragment; with neither, attaching throws.
        listener = if (activity is GroupNameListener) {
            activity as GroupNameListener?
        } else if (targetFragment is GroupNameListener) {
            targetFragment as GroupNameListener?
        } else {
            throw RuntimeException("$targetFragment must implement OnSaveGroup")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            title = args.getString("titulo")
            groupId = args.getInt("id_grupo")
            groupName = args.getString("nome_grupo")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without a context, the base dialog is returned instead.
        val context = context ?: return super.onCreateDialog(savedInstanceState)
        val layoutInflater = LayoutInflater.from(context)
        // Inflated without a parent, since the alert dialog supplies the container.
        @SuppressLint("InflateParams") val view = layoutInflater.inflate(R.layout.fragment_grupo_novo_edita, null)
        val editText = view.findViewById<View?>(R.id.input_nome) as EditText
        // Prefilled with the name from the arguments, which is null when none was passed.
        editText.setText(groupName)

        val builder = MaterialAlertDialogBuilder(context)
        builder.setTitle(title)
                .setView(view)
                .setPositiveButton(android.R.string.ok,
                        GroupNameClickListener(editText, this))
                .setNegativeButton(android.R.string.cancel) { _, _ -> dismiss() }
        val dialog: AlertDialog = builder.create()
        dialog.setOnShowListener(DialogShowListener(dialog, this, editText))
        return dialog
    }

    companion object {
        /**
         * The title is resolved to text here, so the arguments hold plain values that survive
         * re-creation.
         */
        fun newInstance(context: Context, title: Int, groupId: Int, groupName: String?): NewEditGroupFragment {
            val args = Bundle()
            args.putString("titulo", context.getString(title))
            args.putInt("id_grupo", groupId)
            args.putString("nome_grupo", groupName)

            val fragment = NewEditGroupFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
