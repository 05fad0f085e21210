package util;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.mileno.ui.BaseMapFragment;
import app.mileno.ui.LineInfoFragment;
import app.mileno.ui.LinesListFragment;
import app.mileno.ui.LinesMapFragment;

import com.zenlevel.mileno.activities.R;
import com.zenlevel.mileno.model.Line;
import com.zenlevel.mileno.model.StopNear;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Opens the screens that show lines over the pages, and converts sizes.
 */
public final class UiUtils {
    private UiUtils() {}

    /**
     * Shows the lines on the lines map; a page they were selected in clears its selection.
     */
    public static void showLines(Fragment fragment, ArrayList<Line> lines) {
        // The selection is cleared only after the map replaces the page.
        show(fragment, LinesMapFragment.newInstance(lines));
        if (fragment instanceof BaseMapFragment) {
            ((BaseMapFragment) fragment).clearSelection();
        }
    }

    public static void showOnMap(Fragment fragment, Line line) {
        // newInstance takes an ArrayList. Collections.singletonList is immutable and not an
        // ArrayList, so it is copied into one.
        show(fragment, LinesMapFragment.newInstance(new ArrayList<>(Collections.singletonList(line))));
    }

    public static void showInfo(Fragment fragment, Line line) {
        show(fragment, LineInfoFragment.newInstance(line));
    }

    public static void showStopLines(Fragment fragment, StopNear stop) {
        show(fragment, LinesListFragment.newInstance(stop));
    }

    public static int dpToPx(Context context, int dp) {
        // The result is rounded to the nearest pixel. For example, 10 dp at density 1.5 is 15 px,
        // and 3 dp gives 4.5, which becomes 5.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Puts the screen over the pages; the back key returns to them.
     */
    public static void show(Fragment from, Fragment screen) {
        // requireActivity throws if the fragment is detached. commit is asynchronous and throws if
        // the activity has already saved its state.
        from.requireActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.conteudo, screen)
                .addToBackStack(null)
                .commit();
    }
}
