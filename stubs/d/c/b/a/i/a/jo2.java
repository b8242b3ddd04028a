/*
 * Stand-in for the start-up completion callback of the Google Mobile Ads SDK (an ad service, not rebuilt).
 */
package d.c.b.a.i.a;

import android.content.Context;

import java.util.ArrayList;

/** Marks start-up as done and calls each queued start listener once. */
public class jo2 implements Runnable {

    public final ko2 manager;
    public final Context context;

    public jo2(ko2 manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        ArrayList<d.c.b.a.a.x.c_2> listeners;
        synchronized (manager.b) {
            manager.d_4 = false;
            manager.e = true;
            listeners = new ArrayList<>(manager.a_4);
            manager.a_4.clear();
        }
        for (d.c.b.a.a.x.c_2 listener : listeners) {
            listener.a(manager.a());
        }
    }
}
