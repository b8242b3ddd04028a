/*
 * Runnable posted to the play screen's UI thread after each timer run. It asks for the board to be
 * redrawn. Once the engine's level has stopped, it turns the background green and shows the stored
 * level number on a hit, or pink on a miss.
 */
package app.game.ui;

import android.graphics.Color;

import com.renlazo.unlockthelock.PlayScreenActivity;

import app.game.core.GameStateManager;
import app.game.model.PendulumLevel;
import app.game.storage.PreferenceStore;

public class LevelUiUpdater implements Runnable {
    public final PlayScreenActivity activity;

    public LevelUiUpdater(PlayScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.playBoardView.postInvalidate();

        // Update background color and text based on state
        int currentLevel = (int) PreferenceStore.get("current_level_key ", activity);
        if (((PendulumLevel) GameStateManager.getInstance().engine).stopped) {
            if (((PendulumLevel) GameStateManager.getInstance().engine).hit) {
                activity.baseLayout.setBackgroundColor(Color.rgb(0, 102, 0)); // Success - green
                activity.levelScreenTextView.setText(String.valueOf(currentLevel));
            } else {
                activity.baseLayout.setBackgroundColor(Color.rgb(255, 102, 153)); // Missed
            }
        }
    }
}
