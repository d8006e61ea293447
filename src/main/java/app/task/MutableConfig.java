/*
 * Mutable option map keyed by OptionKey, which also serves as a ReadableConfig.
 */
package app.task;

import java.util.HashMap;

public class MutableConfig implements ReadableConfig {
    public final HashMap<OptionKey, Object> options = new HashMap<>();

    @Override
    public Object getOption(OptionKey key, Object defaultValue) {
        // OptionKey does not override equals, so a lookup matches only the same key instance; a
        // new key with an equal name misses. A stored null comes back as null, not as the default.
        return this.options.getOrDefault(key, defaultValue);
    }

    public void putOption(OptionKey key, Object value) {
        this.options.put(key, value);
    }
}
