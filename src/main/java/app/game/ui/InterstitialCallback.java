/*
 * Keeps the activity's interstitialAd field in step with this callback: a sets the field to null,
 * and b stores the received object cast to d.c.b.a.a.z.a.
 */
package app.game.ui;

import com.renlazo.unlockthelock.HomeScreenActivity;

public class InterstitialCallback extends d.c.b.a.a.z.b_2 {

  public final HomeScreenActivity activity;

  @Override
  public void a(d.c.b.a.a.m loadAdError) {
    activity.interstitialAd = null;
  }

  @Override
  public void b(Object object) {
    activity.interstitialAd = (d.c.b.a.a.z.a) object;
  }

  public InterstitialCallback(HomeScreenActivity activity) {
    this.activity = activity;
  }
}
