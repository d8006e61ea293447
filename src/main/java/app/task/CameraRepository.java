/*
 * Dependent listener that keeps its own copy of the latest camera id list.
 */
package app.task;

import java.util.ArrayList;
import java.util.List;

public class CameraRepository implements DependentListener {
    public List cameraIds = new ArrayList();

    @Override
    public void update(List cameraIds) {
        // Copies the input, so later changes to the caller's list are not seen here.
        this.cameraIds = new ArrayList(cameraIds);
    }
}
