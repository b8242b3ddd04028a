/*
 * Carries a ball diameter, which GameStateManager.onTick adopts while the level's diameter is
 * still zero.
 */
package app.game.model;

import app.game.core.event.GameEvent;

public class BallSizeEvent implements GameEvent {

    public float size;

    public BallSizeEvent(float size) {
        this.size = size;
    }
}
