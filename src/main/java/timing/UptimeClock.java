/*
 * Holds one final integer kind, fixed at construction, and nothing else.
 */
package timing;

public class UptimeClock {
    public final int kind;

    public UptimeClock(int kind) {
        this.kind = kind;
    }
}
