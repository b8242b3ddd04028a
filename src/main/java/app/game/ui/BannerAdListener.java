/*
 * Ad listener for the home screen banner: the z override makes the held AdView visible and asks
 * for a layout pass so the view takes up its space.
 */
package app.game.ui;

import android.view.View;

import com.renlazo.unlockthelock.HomeScreenActivity;
import com.google.android.gms.ads.AdView;

public class BannerAdListener extends d.c.b.a.a.c_2 {

  public final AdView adView;

  @Override
  public void z() {
    adView.setVisibility(View.VISIBLE);
    adView.requestLayout();
  }

  public BannerAdListener(HomeScreenActivity activity, AdView adView) {
    this.adView = adView;
  }
}
