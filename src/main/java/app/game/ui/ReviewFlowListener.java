/*
 * ReviewRequestListener uses this shared instance. Its a callback does nothing with the task.
 */
package app.game.ui;

public final class ReviewFlowListener implements d.c.b.b.a.h.a {

  public static final ReviewFlowListener instance = new ReviewFlowListener();

  @Override
  public final void a(d.c.b.b.a.h.r task) {
  }
}
