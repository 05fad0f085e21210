/*
 * Click listener tied to a LinesListFragment whose kind picks the action: kind 0 opens the
 * fragment's selected lines through UiUtils.showLines, and any other kind reloads the lines with
 * loadLines.
 */
package app.mileno.ui;

import android.view.View;

import intrinsics.Checks;

import java.util.ArrayList;

import util.UiUtils;

public final class ActionClickListener implements View.OnClickListener{
    public ActionClickListener(LinesListFragment linesListFragment, int kind) {
        this.kind = kind;
        this.fragment = linesListFragment;
    }
    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        LinesListFragment linesListFragment = fragment;
        switch (kind) {
            case 0:
                Checks.checkNotNullParameter(linesListFragment, "this$0");
                // showLines gets a new ArrayList built from selectedLines rather than the
                // fragment's own collection.
                UiUtils.showLines(linesListFragment, new ArrayList(linesListFragment.selectedLines));
                return;
            default:
                Checks.checkNotNullParameter(linesListFragment, "this$0");
                // Kind 1 is also the retry action of the error snackbar in ResponseHandler.
                linesListFragment.loadLines();
                return;
        }
    }

    public final int kind;

    public final LinesListFragment fragment;
}
