/*
 * Callback for a LinesListFragment with two uses chosen by kind. Kind 0 takes a lines Response: a
 * success gives the list to the LinesAdapter, redraws it and hides the progress view. An error
 * shows a snackbar whose action reloads the lines through ActionClickListener kind 1. Any other
 * kind takes the set of selected lines, stores it on the fragment, and shows or hides the floating
 * button and the selection menu item to match.
 */
package app.mileno.ui;

import android.view.MenuItem;
import android.view.View;

import app.mileno.adapters.LinesAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import core.UnitValue;

import functions.UnaryFunction;

import intrinsics.Checks;

import java.util.List;
import java.util.Set;

import lambdas.ArityLambda;

import app.mileno.results.ErrorResponse;
import app.mileno.results.Response;
import app.mileno.results.SuccessResponse;

import snackbar.SnackbarMessage;

public final class ResponseHandler extends ArityLambda implements UnaryFunction {
    public ResponseHandler(LinesListFragment linesListFragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = linesListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Response  response  = (Response)obj;
                Checks.checkNotNullParameter(response, "response");
                if (response instanceof SuccessResponse) {
                    LinesAdapter adapter = fragment.adapter;
                    if (adapter == null) {
                        Checks.throwUninitialized("adapter");
                        throw null;
                    }
                    List value = (List)((SuccessResponse)response).value;
                    Checks.checkNotNullParameter(value, "value");
                    // The adapter's whole list is replaced, so notifyDataSetChanged redraws every
                    // row.
                    adapter.lines = value;
                    adapter.notifyDataSetChanged();
                    View view = fragment.progress;
                    if (view == null) {
                        Checks.throwUninitialized("progress");
                        throw null;
                    }
                    // 8 is View.GONE, so the progress view stops taking layout space once the
                    // lines arrive.
                    view.setVisibility(8);
                }
                else if (response instanceof ErrorResponse){
                    // A response of neither type is ignored and the progress view keeps its state.
                    View view = fragment.getView();
                    if (view != null) {
                        // Duration -2 is passed, and the default action reloads the lines through
                        // loadLines.
                        SnackbarMessage snackbar = SnackbarMessage.make(view, ((ErrorResponse)response).getMessage(), -2);
                        snackbar.setDefaultAction(new ActionClickListener(fragment, 1));
                        snackbar.show();
                    }
                }
                return UnitValue.INSTANCE;
            default:
                Set it = (Set)obj;
                Checks.checkNotNullParameter(it, "it");
                // ActionClickListener kind 0 reads selectedLines, so it sees this selection.
                fragment.selectedLines = it;
                // With nothing selected the button and the selection menu item are hidden; with a
                // selection both are shown.
                if (it.isEmpty()) {
                    FloatingActionButton fab = fragment.fab;
                    if (fab == null) {
                        Checks.throwUninitialized("fab");
                        throw null;
                    }
                    fab.hide();
                    MenuItem item = fragment.selectionMenuItem;
                    if (item == null ) {
                        // break leads to the shared return at the end, so a null menu item only
                        // skips the visibility change.
                        break;
                    }
                    item.setVisible(false);
                }
                else {
                    FloatingActionButton fab = fragment.fab;
                    if (fab == null) {
                        Checks.throwUninitialized("fab");
                        throw null;
                    }
                    fab.show();
                    MenuItem item = fragment.selectionMenuItem;
                    if (item == null ) {
                        break;
                    }
                    item.setVisible(true);
                }
                break;
        }

        return UnitValue.INSTANCE;
    }

    public final int kind;

    public final LinesListFragment fragment;
}
