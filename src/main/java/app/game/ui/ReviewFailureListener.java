/*
 * ReviewRequestListener registers this through the flow task's b method. Its b callback has an
 * empty body.
 */
package app.game.ui;

import com.renlazo.unlockthelock.PlayScreenActivity;

public class ReviewFailureListener implements d.c.b.b.a.h.b_2 {

  @Override
  public void b(Exception e) {

  }

  public ReviewFailureListener(PlayScreenActivity playScreenActivity) {
  }
}
