package app.accessibility;

import android.view.View;

/** An accessibility action that dismisses a view; returns whether it did. */
public interface ViewCommand {
    /**
     * The result tells the caller whether the action took effect.
     */
    boolean dismissView(View view);
}
