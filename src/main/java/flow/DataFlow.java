/*
 * Holds a single volatile value, so a write on one thread is visible to reads on other threads.
 */
package flow;

public class DataFlow {
    public volatile Object value;

    public DataFlow(Object value) {
        this.value = value;
    }
}
