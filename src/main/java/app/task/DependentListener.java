/*
 * Callback interface that receives an updated list of camera ids.
 */
package app.task;

import java.util.List;

public interface DependentListener {
    void update(List cameraIds);
}
