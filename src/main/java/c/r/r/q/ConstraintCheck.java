/*
 * Runnable that settles a ConstraintTrackingWorker's own future: when its constraints are flagged
 * unmet the worker retries, otherwise its mFuture follows resultFuture and completes with that
 * future's result.
 */
package c.r.r.q;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;

public class ConstraintCheck implements Runnable {

    public final ConstraintTrackingWorker worker;
    public final ListenableFuture resultFuture;

    public ConstraintCheck(ConstraintTrackingWorker worker, ListenableFuture resultFuture) {
        this.worker = worker;
        this.resultFuture = resultFuture;
    }

    @Override
    public void run() {
        // Both the flag check and the chosen call happen while holding the worker's lock.
        synchronized (worker.mLock) {
            // Holding mLock stops other code that takes the same lock from changing
            // mAreConstraintsUnmet between this check and the chosen call.
            if (worker.mAreConstraintsUnmet) {
                worker.setFutureRetry();
            } else {
                worker.mFuture.setFuture(resultFuture);
            }
        }
    }
}
