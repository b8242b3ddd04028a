/*
 * Ad listener for the play screen banner: the z override makes the held AdView visible and
 * requests a layout pass so the view takes its space.
 */
package app.game.ui;

import android.view.View;

import com.renlazo.unlockthelock.PlayScreenActivity;
import com.google.android.gms.ads.AdView;

public class PlayBannerAdListener extends d.c.b.a.a.c_2 {

  public final AdView adView;

  public PlayBannerAdListener(PlayScreenActivity activity, AdView adView) {
    this.adView = adView;
  }

  @Override
  public void z() {
    adView.setVisibility(View.VISIBLE);
    adView.requestLayout();
  }

}
