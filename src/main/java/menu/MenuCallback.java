/*
 * Callback for menu visibility changes and for deciding whether a menu item may collapse.
 */
package menu;

public interface MenuCallback {
    void onMenuVisibilityChanged(MenuModel menu, boolean closing);

    boolean canCollapseItem(MenuModel menu);
}
