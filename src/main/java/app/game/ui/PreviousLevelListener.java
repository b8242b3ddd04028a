/*
 * On the home screen, lowers the stored current level by one while it is above 1. It then
 * refreshes the level text and the previous and next images. State is kept only in
 * PreferenceStore, and each test re-reads it after the put. PlayPreviousLevelListener mirrors this
 * for the play screen.
 */
package app.game.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.game.storage.PreferenceStore;
import app.text.TextHelper;
import com.renlazo.unlockthelock.HomeScreenActivity;
import com.renlazo.unlockthelock.R;

public class PreviousLevelListener implements View.OnClickListener {

  public final HomeScreenActivity activity;
  public final TextView levelText;
  public final ImageView previousButton;
  public final ImageView nextButton;

  @Override
  public void onClick(View v) {
    if ((Boolean) PreferenceStore.get("sound_key", activity)) {
      HomeScreenActivity.soundPool.play(HomeScreenActivity.clickSoundId, 1.0F, 1.0F, 1, 0, 1.0F);
    }

    // When the level is already 1, nothing is stored or redrawn, so the value stays at 1 or above.
    if ((Integer) PreferenceStore.get("current_level_key ", activity) > 1) {
      PreferenceStore.put("current_level_key ", (Integer) PreferenceStore
          .get("current_level_key ", activity) - 1, activity);
      levelText.setText(TextHelper.newBuilder("")
          .append((Integer) PreferenceStore.get("current_level_key ", activity)).toString());

      // Reaching 1 gives previous its disabled image. For example, stepping from 2 to 1 does this.
      if ((Integer) PreferenceStore.get("current_level_key ", activity) == 1) {
        previousButton.setImageResource(R.drawable.previous_level_disable_button);
      }

      // True only just after leaving the unlocked level. For example, with unlocked 3, moving from
      // 3 to 2 makes next usable again.
      if ((Integer) PreferenceStore.get("current_level_key ", activity) == (Integer) PreferenceStore
          .get("level_unlock_uoto_key", activity) - 1) {
        nextButton.setImageResource(R.drawable.next_enabled_button_selector);
      }

    }
  }

  public PreviousLevelListener(HomeScreenActivity activity, TextView levelText,
      ImageView previousButton, ImageView nextButton) {
    this.activity = activity;
    this.levelText = levelText;
    this.previousButton = previousButton;
    this.nextButton = nextButton;
  }
}
