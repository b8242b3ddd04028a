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
        worker.j = true;
        new a(worker, delegate).run();
        assertEquals(ConstraintTrackingWorker.RETRY, worker.k.get());

        worker = new ConstraintTrackingWorker();
        new a(worker, delegate).run();
        assertFalse(worker.k.isDone());
        delegate.complete("done");
        assertEquals("done", worker.k.get());
    }
}
