/*
 * Stand-in for the Google Mobile Ads interstitial (an ad service, not rebuilt). A load fills only
 * when Google Play services (com.google.android.gms) is installed; the callback hears of it on the
 * main thread after the load call has returned. Showing only records that the ad was shown.
 */
package d.c.b.a.a.z;

import android.app.Activity;
import android.content.Context;

import d.c.b.a.i.a.hl;

public class a {

    public final String unitId;
    public d.c.b.a.a.k fullScreenCallback;
    public boolean shown;

    public a(String unitId) {
        this.unitId = unitId;
    }

    /** Loads an interstitial for the ad unit. */
    public static void a(Context context, String unitId, d.c.b.a.a.e request, b_2 callback) {
        hl.b.post(() -> {
            if (hl.a(context)) {
                callback.b(new a(unitId));
            } else {
                callback.a(new d.c.b.a.a.m("No fill: Google Play services is not installed"));
            }
        });
    }

    public void b(d.c.b.a.a.k callback) {
        fullScreenCallback = callback;
    }

    /** Shows the interstitial over the activity. */
    public void c(Activity activity) {
        shown = true;
    }
}
