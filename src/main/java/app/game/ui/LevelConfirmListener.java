/*
 * Click handler for a level dialog on the play screen. It takes one of two paths. In the ad path,
 * a loaded interstitial is shown. In the other path, the shared GameStateManager engine, which
 * must be a PendulumLevel or the cast throws, gets startTimer(5L, 10L) and retracting set to true,
 * and the dialog is dismissed.
 */
package app.game.ui;

import android.app.Dialog;
import android.view.View;

import app.game.core.GameStateManager;
import app.game.model.PendulumLevel;
import com.renlazo.unlockthelock.PlayScreenActivity;

public class LevelConfirmListener implements View.OnClickListener {

  public final PlayScreenActivity activity;
  public final int level;
  public final Dialog dialog;

  @Override
  public void onClick(View v) {
    d.c.b.a.a.z.a interstitial = activity.interstitialAd;
    // On even levels above 5 a loaded interstitial is shown instead of closing the dialog.
    if (interstitial != null && level > 5 && level % 2 == 0) {
      interstitial.b(new d.c.b.a.a.k() {});
      if (activity.interstitialAd != null) {
        // After the ad object is used, the field is cleared so a later confirm cannot use the same
        // object again. loadInterstitialAd is then called.
        activity.interstitialAd.c(activity);
        activity.interstitialAd = null;
      }
      activity.loadInterstitialAd();
      // Returning here skips both the engine calls and the dismiss. For example, level 6 with an
      // ad loaded returns here, while level 4 or level 7 falls through to the engine.
      return;
    }

    ((PendulumLevel) GameStateManager.getInstance().engine).startTimer(5L, 10L);
    ((PendulumLevel) GameStateManager.getInstance().engine).retracting = true;
    dialog.dismiss();
  }

  public LevelConfirmListener(PlayScreenActivity activity, int level, Dialog dialog) {
    this.activity = activity;
    this.level = level;
    this.dialog = dialog;
  }
}
