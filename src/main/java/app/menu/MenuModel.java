package app.menu;

/** A menu that can be closed; a submenu belongs to a root menu. */
public interface MenuModel {
    /** The top menu this one belongs to; a top menu returns itself. */
    MenuModel getRootMenu();

    /** Closes the menu; the flag says whether every open menu is closing. */
    void close(boolean allMenusAreClosing);
}
