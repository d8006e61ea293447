/*
 * Callback interface for integer state changes and for a selected page position.
 */
package widget;

public interface WidgetListener {
    void onStateChanged(int state);

    void onPageSelected(int position);
}
