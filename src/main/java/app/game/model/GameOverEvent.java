/*
 * Event with no data; the timer sends it to GameStateManager.onTick when a hit's fade-out ends.
 */
package app.game.model;

import app.game.core.event.GameEvent;

public class GameOverEvent implements GameEvent {

    public GameOverEvent() {

    }

}
