/*
 * Config type with a shared DEFAULT instance and no settings of its own.
 */
package events;

public class EventStoreConfig {
    public static final EventStoreConfig DEFAULT = new EventStoreConfig();
}
