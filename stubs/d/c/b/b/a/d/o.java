/*
 * Stand-in for the Play Store service connection (a store service, not rebuilt): requests run on
 * the main thread after the call that sends them has returned.
 */
package d.c.b.b.a.d;

import android.os.Handler;
import android.os.Looper;

public class o {

    public final Handler handler = new Handler(Looper.getMainLooper());

    public void a(Runnable request) {
        // Posts to the main thread and binds no service.
        handler.post(request);
    }
}
