/*
 * On the play screen, moves the stored current level up by one while it is below the value under
 * level_unlock_uoto_key. It then refreshes the level text and the next and previous images. Both
 * level values come from PreferenceStore, and each test reads them again after the put.
 * NextLevelListener does the same work for the home screen.
 */
package app.game.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.game.storage.PreferenceStore;
import app.text.TextHelper;
import com.renlazo.unlockthelock.HomeScreenActivity;
import com.renlazo.unlockthelock.PlayScreenActivity;
import com.renlazo.unlockthelock.R;

public class PlayNextLevelListener implements View.OnClickListener {

  public final PlayScreenActivity activity;
  public final TextView levelText;
  public final ImageView nextButton;
  public final ImageView previousButton;

  @Override
  public void onClick(View v) {
    if ((Boolean) PreferenceStore.get("sound_key", activity)) {
      HomeScreenActivity.soundPool.play(HomeScreenActivity.clickSoundId, 1.0F, 1.0F, 1, 0, 1.0F);
    }
    // If the current level is not below the unlocked level, the click gives only the optional
    // sound and leaves every value and image unchanged.
    if ((Integer) PreferenceStore.get("current_level_key ", activity) < (Integer) PreferenceStore
        .get("level_unlock_uoto_key", activity)) {
      PreferenceStore.put("current_level_key ", (Integer) PreferenceStore
          .get("current_level_key ", activity) + 1, activity);
      levelText.setText(TextHelper.newBuilder("")
          .append((Integer) PreferenceStore.get("current_level_key ", activity)).toString());

      // Hitting the unlocked level greys out next. For example, with 5 unlocked, stepping from 4
      // to 5 sets the disabled image.
      if ((int) PreferenceStore.get("current_level_key ", activity) == (Integer) PreferenceStore
          .get("level_unlock_uoto_key", activity)) {
        nextButton.setImageResource(R.drawable.next_level_disable_button);
      }

      // A result of 2 means the level has just left 1, the only state where previous is disabled,
      // so its enabled image returns.
      if ((Integer) PreferenceStore.get("current_level_key ", activity) == 2) {
        previousButton.setImageResource(R.drawable.previous_enabled_button_selector);
      }
    }
  }

  public PlayNextLevelListener(PlayScreenActivity activity, TextView levelText,
      ImageView nextButton, ImageView previousButton) {
    this.activity = activity;
    this.levelText = levelText;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
  }
}
