package app.menu;

import android.view.MenuItem;

/** Told when a menu's mode changes or one of its items is clicked. */
public interface MenuCallback {
    /**
     * Called on every mode change. It returns nothing, so it cannot refuse the change.
     */
    void onMenuModeChange(MenuModel menu);

    /** Returns true when the click was handled. */
    boolean onMenuItemClick(MenuModel menu, MenuItem menuItem);
}
