/*
 * Stand-in for a listener entry of the Play Core task library (a store service, not rebuilt).
 */
package d.c.b.b.a.h;

import java.util.concurrent.Executor;

/** A complete, failure or success listener with the executor it runs on. */
public class g<T> {

    public final Executor executor;
    public final Object listener;

    public g(Executor executor, Object listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void a(r task) {
        executor.execute(() -> {
            if (listener instanceof a) {
                ((a) listener).a(task);
            } else if (task.g()) {
                if (listener instanceof c_2) {
                    ((c_2) listener).a(task.f());
                }
            } else if (listener instanceof b_2) {
                ((b_2) listener).b(task.exception);
            }
        });
    }
}
