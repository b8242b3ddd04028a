/*
 * Stand-in for the start-up manager of the Google Mobile Ads SDK (an ad service, not rebuilt).
 */
package d.c.b.a.i.a;

import android.content.Context;

import java.util.ArrayList;

public class ko2 {

    public static ko2 instance;

    public final Object b = new Object();
    /** A start is under way. */
    public boolean d_4;
    /** Start-up has completed. */
    public boolean e;
    /** Start listeners waiting for start-up to complete. */
    public final ArrayList<d.c.b.a.a.x.c_2> a_4 = new ArrayList<>();
    public dn2 c;
    public d.c.b.a.a.x.b_2 h;

    public static ko2 e() {
        synchronized (ko2.class) {
            if (instance == null) {
                instance = new ko2();
            }
            return instance;
        }
    }

    /** The start-up status. */
    public d.c.b.a.a.x.b_2 a() {
        return h != null ? h : new lo2(this);
    }

    /** The SDK version. */
    public String b() {
        return "19.7.0";
    }

    /** Binds the ads service. */
    public void d(Context context) {
        if (c == null) {
            c = new dn2(context);
        }
    }

    /** Receives the status once the service has started. */
    public class a {

        public final d.c.b.a.a.x.b_2 status;

        public a(d.c.b.a.a.x.b_2 status) {
            this.status = status;
        }

        public void a() {
            synchronized (b) {
                h = status != null ? status : new lo2(ko2.this);
            }
        }
    }
}
