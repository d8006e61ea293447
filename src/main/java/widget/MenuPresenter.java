/*
 * Pairs a fixed menu model with a callback that, unlike the menu, can be replaced after
 * construction.
 */
package widget;

import menu.MenuCallback;
import menu.MenuModel;

public class MenuPresenter {
    public final MenuModel menu;
    public MenuCallback callback;

    public MenuPresenter(MenuModel menu, MenuCallback callback) {
        this.menu = menu;
        this.callback = callback;
    }
}
