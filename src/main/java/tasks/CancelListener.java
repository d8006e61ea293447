/*
 * Callback interface whose single method, onDone, takes no arguments.
 */
package tasks;

public interface CancelListener {
    void onDone();
}
