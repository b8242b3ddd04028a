/*
 * Stand-in for the Google Play games sign-in client (a service, not rebuilt). Connecting succeeds
 * only when Google Play services (com.google.android.gms) is installed on the device; the outcome
 * reaches the listener on the main thread after l() has returned.
 */
package d.c.b.a.d.l;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class c_2 {

    public final Context context;
    public final Consumer<Boolean> listener;
    public volatile boolean connected;

    public c_2(Context context, Consumer<Boolean> listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Whether the client is connected. */
    public boolean k() {
        return connected;
    }

    /** Connects, and reports the outcome to the listener. */
    public void l() {
        new Handler(Looper.getMainLooper()).post(() -> {
            connected = d.c.b.a.i.a.hl.a(context);
            listener.accept(connected);
        });
    }
}
