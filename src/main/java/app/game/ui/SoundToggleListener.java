/*
 * Flips the sound_key preference on each click and swaps the image to the on or off drawable to
 * match. The listeners that check sound_key before playing the click sound read this value.
 */
package app.game.ui;

import android.view.View;
import android.widget.ImageView;

import app.game.storage.PreferenceStore;
import com.renlazo.unlockthelock.HomeScreenActivity;
import com.renlazo.unlockthelock.R;

public class SoundToggleListener implements View.OnClickListener {

  public final HomeScreenActivity activity;
  public final ImageView imageView;

  @Override
  public void onClick(View v) {
    if ((Boolean) PreferenceStore.get("sound_key", activity)) {
      imageView.setImageResource(R.drawable.off);
      PreferenceStore.put("sound_key", false, activity);
    } else {
      imageView.setImageResource(R.drawable.on);
      PreferenceStore.put("sound_key", true, activity);
      // The click plays only after sound is turned on and true is stored, so turning sound off
      // makes no sound.
      HomeScreenActivity.soundPool.play(HomeScreenActivity.clickSoundId, 1.0F, 1.0F, 1, 0, 1.0F);
    }
  }

  public SoundToggleListener(HomeScreenActivity activity, ImageView imageView) {
    this.activity = activity;
    this.imageView = imageView;
  }
}
