/*
 * Callbacks that GameStateManager.notifyAction fires for action codes 1001 to 1005.
 */
package app.game.core.listener;

import app.game.model.ResetEvent;

public interface GameActionListener {

    public void onShow();

    public void onHide();

    public void onGamePause();

    public void onGameResume();

    public void onReset(ResetEvent r);

}
