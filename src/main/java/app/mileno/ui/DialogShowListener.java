/*
 * Once the group-name dialog is shown, this sets the positive button's starting enabled state from
 * the fragment's current group name. It then wires the name field so that editor actions and text
 * changes both act on that button.
 */
package app.mileno.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final NewEditGroupFragment fragment;
    public final EditText nameInput;

    public DialogShowListener(AlertDialog alertDialog, NewEditGroupFragment groupEditDialog, EditText editText) {
        this.dialog = alertDialog;
        this.fragment = groupEditDialog;
        this.nameInput = editText;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        AlertDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        NewEditGroupFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        TextView nameInput = this.nameInput;
        Intrinsics.checkNotNullParameter(nameInput, "$editTextNome");
        // The confirm button is only enabled while the name is not blank
        View button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        String name = fragment.groupName;
        // A null or blank initial name starts with the button disabled; typing then toggles it.
        button.setEnabled(name != null ? !StringsKt.isBlank(name) : false);
        // EditorActionListener is built with type 1 and the button, and NameTextWatcher with the
        // button alone. Both hold the same confirm button and can toggle it without going back
        // through the dialog.
        nameInput.setOnEditorActionListener(new EditorActionListener(1, button));
        nameInput.addTextChangedListener(new NameTextWatcher(button));
    }
}
