/*
 * Stand-in for the task's listener queue of the Play Core task library (a store service, not rebuilt).
 */
package d.c.b.b.a.h;

import java.util.ArrayDeque;

public class q {

    public final ArrayDeque<g<?>> queue = new ArrayDeque<>();

    public synchronized void a(g<?> listener) {
        queue.add(listener);
    }

    /** Hands the complete task to each waiting listener once. */
    public void b(r task) {
        while (true) {
            g<?> listener;
            synchronized (this) {
                listener = queue.poll();
            }
            if (listener == null) {
                return;
            }
            listener.a(task);
        }
    }
}
