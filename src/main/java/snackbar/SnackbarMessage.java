/*
 * Wraps a Material Snackbar so callers can make one, attach an action and show it;
 * setDefaultAction labels the action with the string resource R.string.tentar_novamente instead of
 * text the caller passes.
 */
package snackbar;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.zenlevel.mileno.activities.R;

/**
 * A Material Snackbar whose default action is the retry button.
 */
public final class SnackbarMessage {
    private final Snackbar snackbar;

    private SnackbarMessage(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    /**
     * Text and duration go straight to Snackbar.make, so duration takes Snackbar's LENGTH
     * constants or a time in milliseconds.
     */
    public static SnackbarMessage make(View view, String text, int duration) {
        return new SnackbarMessage(Snackbar.make(view, text, duration));
    }

    public void setAction(String text, View.OnClickListener listener) {
        snackbar.setAction(text, listener);
    }

    public void setDefaultAction(View.OnClickListener listener) {
        snackbar.setAction(R.string.tentar_novamente, listener);
    }

    public void show() {
        snackbar.show();
    }
}
