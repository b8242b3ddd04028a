/*
 * Tests both branches of ConstraintCheck on fresh workers, with one shared delegate future.
 */
package c.r.r.q;

import static org.junit.Assert.*;

import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import org.junit.Test;

public class ConstraintCheckTest {

    @Test
    public void unmetConstraintsRetryElseTheDelegatesResultIsTaken() throws Exception {
        ConstraintTrackingWorker worker = new ConstraintTrackingWorker();
        SettableFuture<Object> delegate = new SettableFuture<>();
        worker.mAreConstraintsUnmet = true;
        new ConstraintCheck(worker, delegate).run();
        // With constraints unmet the delegate is ignored, and the worker's future holds RETRY at
        // once.
        assertEquals(ConstraintTrackingWorker.RETRY, worker.mFuture.get());

        worker = new ConstraintTrackingWorker();
        new ConstraintCheck(worker, delegate).run();
        // The delegate is still pending, so the worker's future waits for it and only completes
        // with "done" once the delegate does.
        assertFalse(worker.mFuture.isDone());
        delegate.complete("done");
        assertEquals("done", worker.mFuture.get());
    }
}
