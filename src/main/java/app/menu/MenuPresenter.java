package app.menu;

/** Shows a menu: the menu itself, the submenu it has open and the callback it reports to. */
public class MenuPresenter {
    /**
     * Both stay null until set, since nothing here assigns them.
     */
    public MenuPresenterCallback callback;
    public MenuModel menu;
    /** Item id of the submenu last opened. */
    public int openSubMenuId;
}
