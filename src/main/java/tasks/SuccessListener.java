/*
 * Callback interface whose single method, onResult, receives an untyped result object.
 */
package tasks;

public interface SuccessListener {
    void onResult(Object result);
}
