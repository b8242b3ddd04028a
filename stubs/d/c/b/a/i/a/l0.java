/*
 * Stand-in for the feature flags of the Google Mobile Ads SDK (an ad service, not rebuilt).
 */
package d.c.b.a.i.a;

import android.content.Context;

public class l0 {

    /** Start-up functionality is available. */
    public static final b0<Boolean> a3 = new b0<>(true);

    /** Loads the flags; here they keep their built-in values. */
    public static void a(Context context) {
    }

    /** The value of a flag. */
    public <T> T a(b0<T> flag) {
        return flag.a;
    }
}
