package app.game.core.listener;

import app.game.core.event.GameEvent;

/**
 * Receives events dispatched by {@link app.game.core.GameStateManager}.
 */
public interface GameEventListener {

    /**
     * Receives events of type {@link GameEvent#ENDED}.
     *
     * @param event the event raised
     */
    public void onEnd(GameEvent event);

    /**
     * Receives events of type {@link GameEvent#FRAME}.
     *
     * @param event the event raised
     */
    public void onFrame(GameEvent event);
}
