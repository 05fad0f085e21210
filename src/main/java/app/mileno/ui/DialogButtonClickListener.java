package app.mileno.ui;

import android.content.DialogInterface;

import java.util.ArrayList;

/**
 * One listener class for two dialogs: type 0 cancels GroupEditDialog, any other type reports a
 * group choice from MoveLinesDialog.
 */
public final class DialogButtonClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final androidx.fragment.app.r_2 fragment;

    public DialogButtonClickListener(androidx.fragment.app.r_2 dialogFragment, int type) {
        this.type = type;
        this.fragment = dialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int type = this.type;
        androidx.fragment.app.r_2 fragment = this.fragment;
        switch (type) {
            case 0: {
                androidx.fragment.app.r_2 groupEditDialog = (GroupEditDialog) fragment;
                int officialvscode = GroupEditDialog.VERSION;
                v6.d_2.l(groupEditDialog, "this$0");
                groupEditDialog.h0(false, false);
                return;
            }
            default: {
                MoveLinesDialog moveLinesDialog = (MoveLinesDialog) fragment;
                int officialvscode = MoveLinesDialog.VERSION;
                v6.d_2.l(moveLinesDialog, "this$0");
                v6.d_2.l(dialogInterface, "dialog");
                GroupChoiceListener groupChoiceListener = moveLinesDialog.listener;
                if (groupChoiceListener != null) {
                    ArrayList arrayList = moveLinesDialog.groups;
                    if (arrayList == null) {
                        v6.d_2.Z("grupos");
                        throw null;
                    }
                    // which is the chosen list index, valid against the groups list passed with
                    // it.
                    groupChoiceListener.onGroupChosen(which, arrayList);
                }
                // Dismissed even when no listener is set.
                dialogInterface.dismiss();
                return;
            }
        }
    }
}
