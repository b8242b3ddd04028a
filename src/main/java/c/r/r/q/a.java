package c.r.r.q;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;

public class a implements Runnable {

    public final ConstraintTrackingWorker e;
    public final ListenableFuture d;

    public a(ConstraintTrackingWorker worker, ListenableFuture resultFuture) {
        this.e = worker;
        this.d = resultFuture;
    }

    @Override
    public void run() {
        // Both the flag check and the chosen call happen while holding the worker's lock i_2.
        synchronized (e.i_2) {
            if (e.j) {
                e.b();
            } else {
                e.k.l(d);
            }
        }
    }
}
