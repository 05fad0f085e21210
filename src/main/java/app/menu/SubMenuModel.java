package app.menu;

/** A submenu: opened from an item of its parent menu. */
public class SubMenuModel implements MenuModel {
    public final MenuModel parent;
    /** The parent's item that opens this submenu. */
    public final Item item;

    public SubMenuModel(MenuModel parent, int itemId) {
        this.parent = parent;
        this.item = new Item(itemId);
    }

    @Override
    public MenuModel getRootMenu() {
        // Recurses up the parent chain, so a submenu at any depth reports the top menu.
        return parent.getRootMenu();
    }

    @Override
    public void close(boolean allMenusAreClosing) {
        // Closing a submenu closes its parent, and so on up to the root.
        parent.close(allMenusAreClosing);
    }

    /** A menu item, known by its id. */
    public static final class Item {
        public final int itemId;

        public Item(int itemId) {
            this.itemId = itemId;
        }
    }
}
