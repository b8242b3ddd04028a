/*
 * Done-button handler for the help dialog that HelpButtonListener builds. It plays the click sound
 * when the sound_key preference is true, dismisses the dialog, and then clears the activity's
 * helpShowing flag. The preference is read on each click, so a sound toggle takes effect at once.
 */
package app.game.ui;

import android.app.Dialog;
import android.view.View;

import app.game.storage.PreferenceStore;
import com.renlazo.unlockthelock.HomeScreenActivity;

public class HelpCloseListener implements View.OnClickListener {

  public final HomeScreenActivity activity;
  public final Dialog dialog;

  @Override
  public void onClick(View v) {
    if ((Boolean) PreferenceStore.get("sound_key", activity)) {
      HomeScreenActivity.soundPool.play(HomeScreenActivity.clickSoundId, 1.0F, 1.0F, 1, 0, 1.0F);
    }
    dialog.dismiss();
    // Clearing helpShowing lets the help button open the dialog again.
    activity.helpShowing = false;
  }

  public HelpCloseListener(HomeScreenActivity activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }
}
