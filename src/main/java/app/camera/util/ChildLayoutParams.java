/*
 * FrameLayout layout parameters that also carry a mutable Rect of insets, which starts with all
 * sides at zero.
 */
package app.camera.util;

import android.graphics.Rect;
import android.widget.FrameLayout;

public class ChildLayoutParams extends FrameLayout.LayoutParams {
    public final Rect insets = new Rect();

    public ChildLayoutParams(int width, int height) {
        super(width, height);
    }
}
