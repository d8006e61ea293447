/*
 * Callback interface whose single method, onCancelled, receives an Exception.
 */
package tasks;

public interface FailureListener {
    void onCancelled(Exception exception);
}
