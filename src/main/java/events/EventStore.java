/*
 * Bundles a wall clock, an uptime clock, a config and a schema manager, all fixed at construction
 * and exposed as final fields.
 */
package events;

import clocks.EventClock;

import timing.UptimeClock;

public class EventStore {
    public final EventClock wallClock;
    public final UptimeClock uptimeClock;
    public final EventStoreConfig config;
    public final SchemaManager schemaManager;

    public EventStore(EventClock wallClock, UptimeClock uptimeClock, EventStoreConfig config, SchemaManager schemaManager) {
        this.wallClock = wallClock;
        this.uptimeClock = uptimeClock;
        this.config = config;
        this.schemaManager = schemaManager;
    }
}
