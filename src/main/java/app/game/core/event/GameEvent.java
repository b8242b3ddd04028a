package app.game.core.event;

/**
 * Marker interface for events passed to {@link app.game.core.GameStateManager}.
 */
public interface GameEvent {

    /**
     * Event type dispatched to listeners after each processed event.
     */
    int FRAME = 2001;

    /**
     * Event type that listeners receive through onEnd.
     */
    int ENDED = 2002;
}
