/*
 * Submenu tied to a parent menu and an item. getRootMenu climbs through the parents until a menu
 * returns itself, so a submenu of a submenu of root gives root.
 */
package menu;

public class SubMenuModel extends MenuModel {
    public final MenuModel parentMenu;
    public final Object item;

    public SubMenuModel(MenuModel parentMenu, Object item) {
        this.parentMenu = parentMenu;
        this.item = item;
    }

    @Override
    public MenuModel getRootMenu() {
        return this.parentMenu.getRootMenu();
    }
}
