package app.mileno.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.f3_2;

/**
 * Wires the name field to the confirm button once the dialog is shown, when its buttons exist.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final e.m_2 dialog;
    public final GroupEditDialog fragment;
    public final EditText nameInput;

    public DialogShowListener(e.m_2 alertDialog, GroupEditDialog groupEditDialog, EditText editText) {
        this.dialog = alertDialog;
        this.fragment = groupEditDialog;
        this.nameInput = editText;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int version = GroupEditDialog.VERSION;
        e.m_2 dialog = this.dialog;
        v6.d_2.l(dialog, "$dialog");
        GroupEditDialog fragment = this.fragment;
        v6.d_2.l(fragment, "this$0");
        TextView nameInput = this.nameInput;
        v6.d_2.l(nameInput, "$editTextNome");
        // The confirm button is only enabled while the name is not blank
        View button = dialog.B.k;
        String name = fragment.title;
        // A null or blank initial title starts with the button disabled; typing then toggles it.
        button.setEnabled(name != null ? !g9.h_2.b2(name) : false);
        nameInput.setOnEditorActionListener(new EditorActionHandler(1, button));
        nameInput.addTextChangedListener(new f3_2(button, 2));
    }
}
