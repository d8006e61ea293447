package app.camera.util;

import android.view.View;

public interface ChildViewSource {
    View getChildView(int index);

    int getChildCount();

    int getTopOffset(View view);

    int getBottomOffset(View view);

    int getAvailableSpace();
}
