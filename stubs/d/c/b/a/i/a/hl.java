/*
 * Stand-in for the main-thread utilities of the Google Mobile Ads SDK (an ad service, not rebuilt).
 */
package d.c.b.a.i.a;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

public class hl {

    public static final Handler b = new Handler(Looper.getMainLooper());

    /** Whether Google Play services (com.google.android.gms) is installed, so that ads can fill. */
    public static boolean a(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
