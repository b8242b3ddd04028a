/*
 * Click handler for a level choice on the play screen. After the optional click sound, it rebuilds
 * and redraws the board only when the stored current level differs from this listener's level. It
 * then sets timerRunning to false and dismisses the dialog.
 */
package app.game.ui;

import android.app.Dialog;
import android.view.View;

import app.game.storage.PreferenceStore;
import com.renlazo.unlockthelock.HomeScreenActivity;
import com.renlazo.unlockthelock.PlayScreenActivity;

public class LevelSelectListener implements View.OnClickListener {

  /**
   * The home screen's sign-in client, set when the home screen is created.
   */
  public static d.c.b.a.d.l.c_2 sharedApiClient;

  public final PlayScreenActivity activity;
  public final int level;
  public final Dialog dialog;

  @Override
  public void onClick(View v) {
    if ((Boolean) PreferenceStore.get("sound_key", activity)) {
      HomeScreenActivity.soundPool.play(HomeScreenActivity.clickSoundId, 1.0F, 1.0F, 1, 0, 1.0F);
    }
    // For example, a stored level of 3 with level 3 skips the rebuild, while a stored 4 with level
    // 3 calls setupBoard and then postInvalidate.
    if ((Integer) PreferenceStore.get("current_level_key ", activity) != level) {
      activity.setupBoard();
      activity.playBoardView.postInvalidate();
    }
    activity.timerRunning = false;
    dialog.dismiss();
  }

  public LevelSelectListener(PlayScreenActivity activity, int level, Dialog dialog) {
    this.activity = activity;
    this.level = level;
    this.dialog = dialog;
  }
}
