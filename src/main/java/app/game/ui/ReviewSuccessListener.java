/*
 * ReviewRequestListener passes this to the flow task's c method. Its a callback has an empty body.
 */
package app.game.ui;

import com.renlazo.unlockthelock.PlayScreenActivity;

public class ReviewSuccessListener implements d.c.b.b.a.h.c_2 {

  @Override
  public void a(Object obj) {
  }

  public ReviewSuccessListener(PlayScreenActivity playScreenActivity) {
  }
}
