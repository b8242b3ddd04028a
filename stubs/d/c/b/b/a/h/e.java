/*
 * Stand-in for the main-thread executor of the Play Core task library (a store service, not rebuilt).
 */
package d.c.b.b.a.h;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class e {

    public static final Executor a = new Handler(Looper.getMainLooper())::post;
}
