/*
 * Handles the confirm click of the group-name dialog. The typed name is trimmed and, if not blank,
 * passed with the fragment's group id to its listener before dismiss is called.
 */
package app.mileno.ui;

import android.content.DialogInterface;
import android.text.Editable;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class GroupNameClickListener implements DialogInterface.OnClickListener {
    public final EditText nameInput;
    public final NewEditGroupFragment fragment;

    public GroupNameClickListener(EditText editText, NewEditGroupFragment groupEditDialog) {
        this.nameInput = editText;
        this.fragment = groupEditDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        EditText editText = this.nameInput;
        Intrinsics.checkNotNullParameter(editText, "$editTextNome");
        NewEditGroupFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Editable text = editText.getText();
        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
        String name = StringsKt.trim(text).toString();
        // A blank name neither reports anything nor calls dismiss. With no listener set, a valid
        // name only dismisses.
        if (!StringsKt.isBlank(name)) {
            GroupNameListener groupNameListener = fragment.listener;
            if (groupNameListener != null) {
                groupNameListener.onNameConfirmed(fragment.groupId, name);
            }
            fragment.dismiss();
        }
    }
}
