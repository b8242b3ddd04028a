/*
 * Stand-in for the task that hands one start listener its status of the Google Mobile Ads SDK (an ad service, not rebuilt).
 */
package d.c.b.a.i.a;

public class mo2 implements Runnable {

    public final ko2 manager;
    public final d.c.b.a.a.x.c_2 listener;

    public mo2(ko2 manager, d.c.b.a.a.x.c_2 listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Taken off the queue, so that start-up does not call it a second time.
        synchronized (manager.b) {
            manager.a_4.remove(listener);
        }
        listener.a(manager.h);
    }
}
