/*
 * Defines shared option keys for a target's class and name.
 */
package options;

import app.task.OptionKey;

public interface CameraKeys {
    OptionKey TARGET_CLASS = new OptionKey("camerax.core.target.class");
    OptionKey TARGET_NAME = new OptionKey("camerax.core.target.name");
}
