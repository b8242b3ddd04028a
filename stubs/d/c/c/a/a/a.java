/*
 * Stand-in for Guava's ListenableFuture (the obfuscated name is served by no registry): a future
 * that runs listeners once it is done.
 */
package d.c.c.a.a;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface a<V> extends Future<V> {

    void addListener(Runnable listener, Executor executor);
}
