/*
 * Completable future whose fail method completes it exceptionally with the given throwable.
 */
package concurrent;

import java.util.concurrent.CompletableFuture;

public class ResultCompleter extends CompletableFuture<Object> {
    public void fail(Throwable throwable) {
        completeExceptionally(throwable);
    }
}
