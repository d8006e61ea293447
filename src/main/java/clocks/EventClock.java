/*
 * Holds a clock identified only by an integer kind, fixed at construction.
 */
package clocks;

public class EventClock {
    public final int kind;

    public EventClock(int kind) {
        this.kind = kind;
    }
}
