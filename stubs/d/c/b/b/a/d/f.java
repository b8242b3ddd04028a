/*
 * Stand-in for the Play Core logger (a store service, not rebuilt).
 */
package d.c.b.b.a.d;

import android.util.Log;

public class f {

    public final String tag;

    public f(String tag) {
        this.tag = tag;
    }

    public void b(int priority, String format, Object[] args) {
        Log.println(priority, tag, String.format(format, args));
    }
}
