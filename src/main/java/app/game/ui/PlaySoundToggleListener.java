/*
 * Click handler for the play screen's sound button, which reads and writes the same sound_key
 * setting that every other sound check uses. Each click reads the setting, shows the icon for the
 * new state and stores the opposite value, so the two branches mirror each other.
 */
package app.game.ui;

import android.view.View;
import android.widget.ImageView;

import com.renlazo.unlockthelock.HomeScreenActivity;
import com.renlazo.unlockthelock.PlayScreenActivity;
import com.renlazo.unlockthelock.R;

import app.game.storage.PreferenceStore;

public class PlaySoundToggleListener implements View.OnClickListener {

    public final PlayScreenActivity activity;
    public final ImageView soundIcon;

    public PlaySoundToggleListener(PlayScreenActivity activity, ImageView soundIcon) {
        this.activity = activity;
        this.soundIcon = soundIcon;
    }

    @Override
    public void onClick(View v) {
        // Each click flips the stored sound setting and swaps the icon to match.
        boolean soundEnabled = (boolean) PreferenceStore.get("sound_key", activity);

        if (soundEnabled) {
            soundIcon.setImageResource(R.drawable.off);
            // Stored right after the icon swap, so the next read anywhere sees sound off.
            PreferenceStore.put("sound_key", false, activity);
        } else {
            soundIcon.setImageResource(R.drawable.on);
            // The sound comes from HomeScreenActivity's static soundPool and clickSoundId, which
            // the home tests show are set once the home screen has started.
            PreferenceStore.put("sound_key", true, activity);
            // The click sound plays only when sound is being turned on, so switching it off makes
            // no sound.
            HomeScreenActivity.soundPool.play(HomeScreenActivity.clickSoundId, 1.0f, 1.0f, 1, 0, 1.0f);
        }
    }
}
