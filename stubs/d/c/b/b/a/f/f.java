/*
 * Stand-in for the Play in-app review request (a store service, not rebuilt): run on the service
 * connection, it completes the task with a review token.
 */
package d.c.b.b.a.f;

import com.google.android.play.core.review.ReviewInfo;

public class f implements Runnable {

    public final h service;
    public final d.c.b.b.a.h.n<?> source;
    public final d.c.b.b.a.h.n<?> errorSource;

    public f(h service, d.c.b.b.a.h.n<?> source, d.c.b.b.a.h.n<?> errorSource) {
        this.service = service;
        this.source = source;
        this.errorSource = errorSource;
    }

    @Override
    public void run() {
        // Succeeds at once, while the real request queries the Play Store service.
        source.a.i(new ReviewInfo());
    }
}
