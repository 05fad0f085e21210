package app.viewcompat;

import android.view.View;

import androidx.core.view.ViewCompat;

/** Layout direction of a view: 0 left to right, 1 right to left. */
public final class LayoutDirectionSupport {
    private LayoutDirectionSupport() {}

    public static int getLayoutDirection(View view) {
        // 0 and 1 are View.LAYOUT_DIRECTION_LTR and View.LAYOUT_DIRECTION_RTL.
        return ViewCompat.getLayoutDirection(view);
    }
}
