/*
 * Read-only access to config options, with a fallback value for absent keys.
 */
package app.task;

public interface ReadableConfig {
    Object getOption(OptionKey key, Object defaultValue);
}
