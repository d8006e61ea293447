/*
 * Callback asked to refresh, with no arguments and no result.
 */
package refresh;

public interface RefreshCallback {
    void refresh();
}
