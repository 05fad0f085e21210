package app.menu;

/** Told when a presenter's menu closes or one of its submenus is selected. */
public interface MenuPresenterCallback {
    /**
     * menu may be a submenu; closing says whether the menu is being closed.
     */
    void onSubMenuChanged(MenuModel menu, boolean closing);

    /** Returns true when the callback handled the submenu. */
    boolean selectItem(MenuModel menu);
}
