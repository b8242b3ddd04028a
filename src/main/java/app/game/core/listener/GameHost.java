/*
 * Type of a level's host; the timer casts it to PlayScreenActivity.
 */
package app.game.core.listener;

public interface GameHost {

}
