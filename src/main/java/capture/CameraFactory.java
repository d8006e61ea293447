/*
 * Keeps a snapshot of the available camera ids, replaced on each update.
 */
package capture;

import java.util.ArrayList;
import java.util.List;

public class CameraFactory {
    public List<String> availableCameraIds = new ArrayList<>();

    public void update(List<String> cameraIds) {
        // Copies the input, so later changes to the caller's list do not leak in.
        this.availableCameraIds = new ArrayList<>(cameraIds);
    }

    public List<String> getAvailableCameraIds() {
        return this.availableCameraIds;
    }
}
