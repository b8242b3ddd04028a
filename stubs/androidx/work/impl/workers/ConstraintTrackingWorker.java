/*
 * Stand-in for WorkManager's ConstraintTrackingWorker (not served by a registry here): the lock,
 * the constraints flag and the result future that c.r.r.q.a uses.
 */
package androidx.work.impl.workers;

import androidx.work.impl.utils.futures.SettableFuture;

public class ConstraintTrackingWorker {

    /** The result that asks for the work to be retried. */
    public static final String RETRY = "retry";

    public final Object i_2 = new Object();
    /** The work's constraints are unmet. */
    public volatile boolean j;
    public final SettableFuture<Object> k = new SettableFuture<>();

    /** Ends the work with a retry. */
    public void b() {
        k.complete(RETRY);
    }
}
