/*
 * Config interface that defines a shared option key for the use-case capture type.
 */
package app.task;

public interface CameraConfig extends ReadableConfig {
    OptionKey CAPTURE_TYPE = new OptionKey("camerax.core.useCase.captureType");
}
