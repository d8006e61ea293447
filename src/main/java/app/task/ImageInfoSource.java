/*
 * Interface that supplies a readable builder config and creates a camera config.
 */
package app.task;

public interface ImageInfoSource {
    ReadableConfig getBuilder();

    CameraConfig createCameraConfig();
}
