/*
 * Empty type for onReset's argument; GameStateManager always passes null.
 */
package app.game.model;

public class ResetEvent {
}
