/*
 * Holds the current engine and two listener lists, and sends frame/end events and numbered action
 * codes to them. TimerEngine's task calls onTick when a swing animation settles. onTick checks
 * whether the swinging point lies within half the diameter of the target, counts down the hits
 * still needed, and on completion updates the stored level progress. It then sends a FRAME event
 * and, once the level is finished, action 1005 (reset). engine must be set to a PendulumLevel
 * before onTick runs.
 */
package app.game.core;

import com.renlazo.unlockthelock.HomeScreenActivity;

import app.game.core.event.GameEvent;
import app.game.core.listener.GameActionListener;
import app.game.core.listener.GameEventListener;
import app.game.model.BallSizeEvent;
import app.game.model.PendulumLevel;
import app.game.storage.PreferenceStore;

import java.util.Vector;

public class GameStateManager {
    /**
     * Created lazily by the first getInstance call; being public, it can also be set or cleared
     * directly.
     */
    public static GameStateManager instance;

    public Vector eventListeners;
    public Vector actionListeners;
    /**
     * Starts true; while false, onTick ignores every event.
     */
    public boolean enabled;
    /**
     * onTick casts this to PendulumLevel, so it must hold one.
     */
    public TimerEngine engine;

    public GameStateManager() {
        eventListeners = new Vector();
        actionListeners = new Vector();
        enabled = true;

    }


    public static GameStateManager getInstance() {
        if (instance == null) {

            instance = new GameStateManager();
        }

        return instance;
    }

    /**
     * Sends the action code to the action listeners; 1001 shows the board.
     */
    public void setState(int state) {
        notifyAction(state);
    }

    public void onTick(GameEvent event) {

        if (enabled) {

            PendulumLevel pend = (PendulumLevel) engine;
            // A diameter of 0 means the size is not known yet, so the incoming event is read as a
            // BallSizeEvent to supply it.
            if (pend.diameter == 0)
                pend.diameter = ((BallSizeEvent) event).size;
            // Euclidean distance from the swinging point to the target, compared with the radius:
            // swing (100,100) and target (103,104) are 5 apart, so with diameter 12 (radius 6)
            // this counts as a hit.
            if ((float) Math.sqrt(Math.pow(pend.swingPos.x - pend.targetPos.x, 2) + Math.pow(pend.swingPos.y - pend.targetPos.y, 2)) <= pend.diameter / 2.0f) {
                pend.level--;
                if (pend.level == 0) {
                    boolean soundOn = (boolean) PreferenceStore.get("sound_key", pend.context);
                    if (soundOn)
                        HomeScreenActivity.soundPool.play(HomeScreenActivity.gameOverSoundId, 1, 1, 1, 0, 1);
                    pend.hit = true;
                    pend.stopped = true;
                    int currLevelNum = (int) PreferenceStore.get("current_level_key ", pend.context);
                    int unLockedLevel = (int) PreferenceStore.get("level_unlock_uoto_key", pend.context);
                    // Unlocking only moves forward when the highest unlocked level is played:
                    // current 3 and unlocked 3 give unlocked 4 and current 4, while replaying
                    // level 2 only moves current to 3.
                    if (currLevelNum == unLockedLevel) {
                        PreferenceStore.put("level_unlock_uoto_key", (int) PreferenceStore.get("level_unlock_uoto_key", pend.context) + 1, pend.context);
                    }
                    PreferenceStore.put("current_level_key ", (int) PreferenceStore.get("current_level_key ", pend.context) + 1, pend.context);
                }
                // Runs on every hit. While stopped is false it picks a new target. After
                // completion, stopped is true, so it only recomputes the position of the existing
                // target.
                pend.updateTarget();
            } else {
                // Miss path: the click plays only if the swing was still moving, so a level
                // already stopped by the timer makes no second sound.
                boolean soundOn = (boolean) PreferenceStore.get("sound_key", pend.context);
                if (!pend.stopped && soundOn) {
                    HomeScreenActivity.soundPool.play(HomeScreenActivity.clickSound1Id, 1, 1, 1, 0, 1);
                }
                pend.stopped = true;
                pend.active = false;
            }

            // Sent on every enabled tick, hit or miss.
            notifyEvent(GameEvent.FRAME, event);
            // finished is set by the timer's end-of-animation steps and makes listeners reset.
            if (pend.finished) {
                notifyAction(1005);
            }
        }

    }

    /**
     * Calls listeners in the order they were added; any type other than ENDED or FRAME is ignored.
     */
    public final void notifyEvent(int eventType, GameEvent event) {
        int c = 0;
        switch (eventType) {
            case GameEvent.ENDED:
                for (c = 0; c < eventListeners.size(); c++) {
                    ((GameEventListener) eventListeners.elementAt(c)).onEnd(event);
                }
                break;
            case GameEvent.FRAME:
                for (c = 0; c < eventListeners.size(); c++) {
                    ((GameEventListener) eventListeners.elementAt(c)).onFrame(event);
                }
                break;

            default:
                break;
        }

    }

    /**
     * Codes 1001 to 1005 map to onShow, onHide, onGamePause, onGameResume and onReset. Any other
     * code does nothing.
     */
    public final void notifyAction(int actionType) {
        int c = 0;
        switch (actionType) {
            case 1001:
                for (c = 0; c < actionListeners.size(); c++) {
                    ((GameActionListener) actionListeners.elementAt(c)).onShow();
                }
                break;
            case 1002:
                for (c = 0; c < actionListeners.size(); c++) {
                    ((GameActionListener) actionListeners.elementAt(c)).onHide();
                }
                break;
            case 1003:
                for (c = 0; c < actionListeners.size(); c++) {
                    ((GameActionListener) actionListeners.elementAt(c)).onGamePause();
                }
                break;
            case 1004:
                for (c = 0; c < actionListeners.size(); c++) {
                    ((GameActionListener) actionListeners.elementAt(c)).onGameResume();
                }
                break;
            // onReset always receives null here, so listeners cannot rely on its argument.
            case 1005:
                for (c = 0; c < actionListeners.size(); c++) {
                    ((GameActionListener) actionListeners.elementAt(c)).onReset(null);
                }
                break;

            default:
                break;
        }

    }

}
