/*
 * Stand-in for the Play in-app review service (a store service, not rebuilt). Its connection a
 * exists only when the Play Store (com.android.vending) is installed.
 */
package d.c.b.b.a.f;

import android.content.Context;
import android.content.pm.PackageManager;

public class h {

    public static final d.c.b.b.a.d.f c = new d.c.b.b.a.d.f("ReviewService");

    public final d.c.b.b.a.d.o a;
    public final String b;

    public h(Context context) {
        this.b = context.getPackageName();
        d.c.b.b.a.d.o connection;
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            connection = new d.c.b.b.a.d.o();
        } catch (PackageManager.NameNotFoundException e) {
            connection = null;
        }
        this.a = connection;
    }
}
