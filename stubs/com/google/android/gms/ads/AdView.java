/*
 * Stand-in for the Google Mobile Ads banner view (an ad service, not rebuilt). A load fills only
 * when Google Play services (com.google.android.gms) is installed; the listener hears of it on the
 * main thread after a(request) has returned. It shows no ad content.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public d.c.b.a.a.c_2 listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(d.c.b.a.a.c_2 listener) {
        this.listener = listener;
    }

    /** Loads an ad for the request. */
    public void a(d.c.b.a.a.e request) {
        d.c.b.a.i.a.hl.b.post(() -> {
            // In this stub an unfilled load calls nothing, whereas the SDK reports a failure to
            // the listener.
            if (d.c.b.a.i.a.hl.a(getContext()) && listener != null) {
                listener.z();
            }
        });
    }
}
