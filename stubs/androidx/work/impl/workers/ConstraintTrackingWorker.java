/*
 * Stand-in for WorkManager's ConstraintTrackingWorker (not served by a registry here): the lock,
 * the constraints flag and the result future that c.r.r.q.ConstraintCheck uses.
 */
package androidx.work.impl.workers;

import androidx.work.impl.utils.futures.SettableFuture;

public class ConstraintTrackingWorker {

    /** The result that asks for the work to be retried. */
    public static final String RETRY = "retry";

    public final Object mLock = new Object();
    /** The work's constraints are unmet. */
    public volatile boolean mAreConstraintsUnmet;
    public final SettableFuture<Object> mFuture = new SettableFuture<>();

    /** Ends the work with a retry. */
    public void setFutureRetry() {
        // This stub completes with a string, whereas WorkManager's completes with a retry Result.
        mFuture.complete(RETRY);
    }
}
