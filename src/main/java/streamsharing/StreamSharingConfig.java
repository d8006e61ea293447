/*
 * Presents a readable config as a camera config by handing each option lookup, default value
 * included, unchanged to the wrapped config.
 */
package streamsharing;

import app.task.CameraConfig;
import app.task.OptionKey;
import app.task.ReadableConfig;

public class StreamSharingConfig implements CameraConfig {
    public final ReadableConfig config;

    public StreamSharingConfig(ReadableConfig config) {
        this.config = config;
    }

    @Override
    public Object getOption(OptionKey key, Object defaultValue) {
        return this.config.getOption(key, defaultValue);
    }
}
