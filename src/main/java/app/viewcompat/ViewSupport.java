package app.viewcompat;

import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

/** View helpers, handed on to ViewCompat. */
public final class ViewSupport {
    /** State kept per view without keeping the view alive. */
    public static final WeakHashMap<View, Object> registry = new WeakHashMap<>();

    private ViewSupport() {}

    /** Moves the view sideways by the given number of pixels. */
    public static void offsetHorizontally(View view, int offset) {
        // A positive offset moves the view right and a negative one moves it left. Left and right
        // change by the same amount.
        ViewCompat.offsetLeftAndRight(view, offset);
    }
}
