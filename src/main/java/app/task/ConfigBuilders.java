/*
 * Copies a config's option map into a new MutableConfig. The option values themselves are shared,
 * not cloned.
 */
package app.task;

public final class ConfigBuilders {
    public static MutableConfig copyOf(MutableConfig config) {
        MutableConfig copy = new MutableConfig();
        copy.options.putAll(config.options);
        return copy;
    }
}
