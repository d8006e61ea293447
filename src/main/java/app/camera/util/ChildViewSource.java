/*
 * Interface for reading child views by index, the parent's start and end, and top and bottom
 * offsets for each view.
 */
package app.camera.util;

import android.view.View;

public interface ChildViewSource {
    View getChildView(int index);

    int getParentStart();

    int getTopOffset(View view);

    int getBottomOffset(View view);

    int getParentEnd();
}
