package app.game.core.listener;

import app.game.model.ResetEvent;

/**
 * Receives the action codes 1001 to 1005 dispatched by GameStateManager.notifyAction.
 */
public interface GameActionListener {

    public void onShow();

    public void onHide();

    public void onPause2();

    public void onResume2();

    /**
     * GameStateManager always passes null.
     */
    public void onReset(ResetEvent r);

}
