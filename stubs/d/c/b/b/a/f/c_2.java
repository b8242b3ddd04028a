/*
 * Stand-in for the Play in-app review manager (a store service, not rebuilt). Launching the flow
 * starts the review dialog's activity and completes the flow's task.
 */
package d.c.b.b.a.f;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import com.google.android.play.core.review.ReviewInfo;

public class c_2 {

    public final h a;

    public c_2(h service) {
        this.a = service;
    }

    /** Launches the review flow and gives its task. */
    public d.c.b.b.a.h.r a(Activity activity, ReviewInfo info) {
        activity.startActivity(new Intent().setComponent(new ComponentName(activity.getPackageName(),
                "com.google.android.play.core.common.PlayCoreDialogWrapperActivity")));
        d.c.b.b.a.h.r task = new d.c.b.b.a.h.r();
        // The task completes at once with null, while the real task completes only when the flow
        // ends.
        task.i(null);
        return task;
    }
}
