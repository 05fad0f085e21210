/*
 * Routes a dialog button click by the type given at construction: type 0 dismisses the
 * NewEditGroupFragment it wraps, and any other type passes the clicked index and the dialog's
 * group list to the SelectGroupFragment's listener, then dismisses the dialog.
 */
package app.mileno.ui;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class for two dialogs: type 0 cancels NewEditGroupFragment, any other type reports a
 * group choice from SelectGroupFragment.
 */
public final class DialogButtonClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final DialogFragment fragment;

    public DialogButtonClickListener(DialogFragment dialogFragment, int type) {
        this.type = type;
        this.fragment = dialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int type = this.type;
        DialogFragment fragment = this.fragment;
        // The cast in each branch must match the type, because a fragment of the other class
        // throws ClassCastException when the button is clicked.
        switch (type) {
            case 0: {
                DialogFragment groupEditDialog = (NewEditGroupFragment) fragment;
                Intrinsics.checkNotNullParameter(groupEditDialog, "this$0");
                groupEditDialog.dismiss();
                return;
            }
            default: {
                SelectGroupFragment moveLinesDialog = (SelectGroupFragment) fragment;
                Intrinsics.checkNotNullParameter(moveLinesDialog, "this$0");
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                GroupChoiceListener groupChoiceListener = moveLinesDialog.listener;
                // With no listener set, the choice is dropped but the dialog is still dismissed; a
                // null group list throws before any callback runs.
                if (groupChoiceListener != null) {
                    ArrayList arrayList = moveLinesDialog.grupos;
                    if (arrayList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("grupos");
                        throw null;
                    }
                    groupChoiceListener.onGroupChosen(which, arrayList);
                }
                dialogInterface.dismiss();
                return;
            }
        }
    }
}
