/*
 * Menu that is its own root; close marks it closed and ignores its argument.
 */
package menu;

public class MenuModel {
    public boolean closed;

    public MenuModel getRootMenu() {
        return this;
    }

    public void close(boolean closeAllMenus) {
        this.closed = true;
    }
}
