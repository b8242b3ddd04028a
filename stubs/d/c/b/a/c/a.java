/*
 * Stand-in for the Google Play services client utilities (part of a service, not rebuilt): logging
 * and component switching.
 */
package d.c.b.a.c;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.util.Log;

public class a {

    public static final String TAG = "Ads";

    public static void F2(String message) {
        Log.i(TAG, message);
    }

    public static void v2(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void r2(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    /** Sets the component's enabled state. */
    public static void L(PackageManager packageManager, ComponentName component, int state) {
        packageManager.setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP);
    }
}
