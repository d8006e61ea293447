/*
 * A FrameLayout that remembers its most recent laid-out height and exposes child lookup and
 * vertical padding under start and end names.
 */
package app.camera.util;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class ChildLayout extends FrameLayout {
    public int height;

    public ChildLayout(Context context) {
        super(context);
    }

    public View findChildAt(int index) {
        return getChildAt(index);
    }

    /**
     * Start maps to top and end maps to bottom, so the axis is always vertical and ignores layout
     * direction.
     */
    public int getStartPadding() {
        return getPaddingTop();
    }

    public int getEndPadding() {
        return getPaddingBottom();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Recorded after the superclass has handled the change. It stays 0 until the first size
        // change.
        this.height = height;
    }
}
