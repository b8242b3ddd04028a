/*
 * Handles completion of a task whose result, when g() returns true, is a ReviewInfo. It passes
 * that ReviewInfo with the activity to reviewManager.a. On the returned task it registers
 * ReviewFlowListener, ReviewFailureListener and ReviewSuccessListener, all on one shared executor.
 */
package app.game.ui;

import com.renlazo.unlockthelock.PlayScreenActivity;
import com.google.android.play.core.review.ReviewInfo;

import java.util.concurrent.Executor;

public final class ReviewRequestListener implements d.c.b.b.a.h.a {

  public final PlayScreenActivity activity;
  public final d.c.b.b.a.f.c_2 reviewManager;

  @Override
  public final void a(d.c.b.b.a.h.r task) {
    try {
      // When g() is false, no flow task is created and no listeners are attached.
      if (task.g()) {
        ReviewInfo reviewInfo = (ReviewInfo) task.f();
        d.c.b.b.a.h.r flowTask = reviewManager.a(activity, reviewInfo);

        Executor executor = d.c.b.b.a.h.e.a;
        flowTask.b.a(new d.c.b.b.a.h.g<Void>(executor, ReviewFlowListener.instance));
        flowTask.e();
        flowTask.b(executor, new ReviewFailureListener(activity));
        flowTask.c(executor, new ReviewSuccessListener(activity));
      }
    } catch (Exception e) {
      // Failures of the review flow are ignored.
    }
  }

  public ReviewRequestListener(PlayScreenActivity activity, d.c.b.b.a.f.c_2 reviewManager) {
    this.activity = activity;
    this.reviewManager = reviewManager;
  }
}
