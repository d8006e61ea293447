/*
 * Callback interface that receives either an updated cameras object or an error.
 */
package app.task;

public interface CameraInfoProvider {
    void onCamerasUpdated(Object cameras);

    void onError(Throwable throwable);
}
