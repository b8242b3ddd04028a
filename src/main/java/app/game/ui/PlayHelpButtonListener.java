/*
 * Click handler for the play screen's help button. It plays the click sound when the stored sound
 * setting is on, then opens the how-to-play dialog unless the activity's helpShowing flag says one
 * is already up.
 */
package app.game.ui;

import android.view.View;

import com.renlazo.unlockthelock.HomeScreenActivity;
import com.renlazo.unlockthelock.PlayScreenActivity;

import app.game.storage.PreferenceStore;

public class PlayHelpButtonListener implements View.OnClickListener {

    public final PlayScreenActivity activity;

    public PlayHelpButtonListener(PlayScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if ((boolean) PreferenceStore.get("sound_key", activity)) {
            HomeScreenActivity.soundPool.play(HomeScreenActivity.clickSoundId, 1, 1, 1, 0, 1);
        }

        // helpShowing stops repeated taps from stacking how-to-play dialogs. Nothing here resets
        // it.
        if (!activity.helpShowing) {
            activity.showHowToPlayDialog();
            activity.helpShowing = true;
        }
    }
}
