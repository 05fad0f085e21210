package app.mileno.ui;

import android.content.DialogInterface;
import android.text.Editable;
import android.widget.EditText;

/**
 * Confirms the edited group name; blank or whitespace-only names are ignored and the dialog stays
 * open.
 */
public final class GroupNameClickListener implements DialogInterface.OnClickListener {
    public final EditText nameInput;
    public final GroupEditDialog fragment;

    public GroupNameClickListener(EditText editText, GroupEditDialog groupEditDialog) {
        this.nameInput = editText;
        this.fragment = groupEditDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int officialvscode = GroupEditDialog.VERSION;
        EditText editText = this.nameInput;
        v6.d_2.l(editText, "$editTextNome");
        GroupEditDialog fragment = this.fragment;
        v6.d_2.l(fragment, "this$0");
        Editable text = editText.getText();
        v6.d_2.k(text, "getText(...)");
        // Surrounding whitespace is trimmed before the check and before the name is passed on.
        String name = g9.h_2.q2(text).toString();
        if (!g9.h_2.b2(name)) {
            GroupNameListener groupNameListener = fragment.listener;
            if (groupNameListener != null) {
                groupNameListener.onNameConfirmed(fragment.groupId, name);
            }
            // Dismisses only after the listener has received the name.
            fragment.h0(false, false);
        }
    }
}
