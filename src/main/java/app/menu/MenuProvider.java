package app.menu;

/** Adds its items to a toolbar's menu; asked to update them before the menu is shown. */
public interface MenuProvider {
    /**
     * Runs before every showing, so items can change between showings.
     */
    void onPrepareMenu();
}
