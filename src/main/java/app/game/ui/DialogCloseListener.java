package app.game.ui;

import android.app.Dialog;
import android.view.View;

import app.game.storage.PreferenceStore;
import com.renlazo.unlockthelock.HomeScreenActivity;

/**
 * This plays the click sound when enabled, then dismisses. Unlike HelpCloseListener it leaves
 * helpShowing untouched.
 */
public class DialogCloseListener implements View.OnClickListener {

  public final HomeScreenActivity activity;
  public final Dialog dialog;

  @Override
  public void onClick(View v) {
    if ((Boolean) PreferenceStore.get("sound_key", activity)) {
      HomeScreenActivity.soundPool.play(HomeScreenActivity.clickSoundId, 1.0F, 1.0F, 1, 0, 1.0F);
    }
    dialog.dismiss();
  }

  public DialogCloseListener(HomeScreenActivity activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }
}
