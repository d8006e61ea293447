/*
 * Callback that receives either a result or a failure throwable.
 */
package futures;

public interface ResultCallback {
    void onResult(Object result);

    void onFailure(Throwable throwable);
}
