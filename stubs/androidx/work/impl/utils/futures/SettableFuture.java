/*
 * Stand-in for WorkManager's settable future (not served by a registry here).
 */
package androidx.work.impl.utils.futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.CompletableFuture;

public class SettableFuture<V> extends CompletableFuture<V> implements d.c.c.a.a.a<V> {

    @Override
    public void addListener(Runnable listener, Executor executor) {
        whenComplete((value, error) -> executor.execute(listener));
    }

    /** Takes its outcome from another future once that one is done. */
    public void l(d.c.c.a.a.a<? extends V> future) {
        future.addListener(() -> {
            try {
                complete(future.get());
            } catch (ExecutionException e) {
                completeExceptionally(e.getCause());
            } catch (InterruptedException | RuntimeException e) {
                completeExceptionally(e);
            }
        }, Runnable::run);
    }
}
