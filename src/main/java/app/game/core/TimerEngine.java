/*
 * Runs the game loop on a java.util.Timer. Each run of startTimer's task casts this to
 * PendulumLevel and advances it: swinging, stopping on an overshoot, the hit retract and fade
 * animations, or the bounce after a miss. It then posts a LevelUiUpdater to the host's UI thread.
 * The task runs on the Timer's own thread and reads and writes the same public level fields as the
 * UI thread and GameStateManager. When an animation ends, it calls GameStateManager.onTick with a
 * BallSizeEvent or a GameOverEvent.
 */
package app.game.core;

import android.graphics.PointF;

import com.renlazo.unlockthelock.HomeScreenActivity;
import com.renlazo.unlockthelock.PlayScreenActivity;

import app.game.core.listener.GameHost;
import app.game.model.BallSizeEvent;
import app.game.model.GameOverEvent;
import app.game.model.PendulumLevel;
import app.game.storage.PreferenceStore;
import app.game.ui.LevelUiUpdater;
import app.util.geometry.CircleMath;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Subclasses must be PendulumLevel, because the task casts this to it.
 */
public abstract class TimerEngine {
    public Timer timer;
    public TimerTask task;
    /**
     * Total of scheduled periods in milliseconds; it grows by period on every run and is not reset
     * here.
     */
    public long elapsed;
    public GameHost host;

    public TimerEngine() {
        timer = new Timer();
        elapsed = 0;
    }

    /**
     * Cancels any previous task first, so at most one task per engine is scheduled; delay and
     * period are in milliseconds, as Timer.schedule expects.
     */
    public void startTimer(long delay, final long period) {
        cancelTask();
        task = new TimerTask() {

            @Override
            public void run() {
                // Counts the nominal period, not the measured time: 50 runs at period 10 give 500.
                elapsed += period;

                // Get the PendulumLevel instance
                PendulumLevel pendulumLevel = (PendulumLevel) TimerEngine.this;

                // Swinging phase: the angle moves one degree per run in the current direction.
                if (!pendulumLevel.stopped) {
                    if (pendulumLevel.clockwise) {
                        pendulumLevel.angle += 1;
                    } else {
                        pendulumLevel.angle -= 1;
                    }
                    // The circle's centre is fixed at (width/2, 0.6 × height) with radius 0.253 ×
                    // width; it is not taken from pivot, which moves during the retract animation.
                    pendulumLevel.swingPos = CircleMath.pointOnCircle(pendulumLevel.width * 0.253F, pendulumLevel.angle, new PointF(pendulumLevel.width / 2.0f, pendulumLevel.height * 0.60f));

                    if (pendulumLevel.clockwise) {
                        // Stops only once the angle is past the target and the point is outside
                        // the target circle. With target 150 clockwise, angle 151 at a distance
                        // above the radius stops the swing as a miss and plays the click.
                        if ((float) Math.sqrt(Math.pow(pendulumLevel.swingPos.x - pendulumLevel.targetPos.x, 2) + Math.pow(pendulumLevel.swingPos.y - pendulumLevel.targetPos.y, 2)) > pendulumLevel.diameter / 2.0f &&
                                pendulumLevel.angle > pendulumLevel.targetAngle) {
                            pendulumLevel.stopped = true;
                            pendulumLevel.active = false;
                            boolean soundOn = (boolean) PreferenceStore.get("sound_key", pendulumLevel.context);
                            if (soundOn)
                                HomeScreenActivity.soundPool.play(HomeScreenActivity.clickSound1Id, 1, 1, 1, 0, 1);
                        }
                    } else {
                        if ((float) Math.sqrt(Math.pow(pendulumLevel.swingPos.x - pendulumLevel.targetPos.x, 2) + Math.pow(pendulumLevel.swingPos.y - pendulumLevel.targetPos.y, 2)) > pendulumLevel.diameter / 2.0f &&
                                pendulumLevel.angle < pendulumLevel.targetAngle) {
                            pendulumLevel.stopped = true;
                            pendulumLevel.active = false;
                            boolean soundOn = (boolean) PreferenceStore.get("sound_key", pendulumLevel.context);
                            if (soundOn)
                                HomeScreenActivity.soundPool.play(HomeScreenActivity.clickSound1Id, 1, 1, 1, 0, 1);
                        }
                    }
                } else {
                    // After a hit, the retract animation runs while retracting is true; otherwise,
                    // while fading is true, the fade runs.
                    if (pendulumLevel.hit) {
                        if (pendulumLevel.retracting) {
                            if (pendulumLevel.forward) {
                                // Moves 1.5% of the width per run. Once it passes minus the
                                // radius, it jumps to height plus the radius and reloads level
                                // from storage, which onTick has already incremented.
                                pendulumLevel.xPos -= pendulumLevel.width * 0.015f;
                                if (pendulumLevel.xPos <= -(pendulumLevel.width * 0.253f)) {
                                    pendulumLevel.forward = false;
                                    pendulumLevel.xPos = pendulumLevel.height + (pendulumLevel.width * 0.253f);
                                    pendulumLevel.level = (int) PreferenceStore.get("current_level_key ", pendulumLevel.context);
                                    pendulumLevel.progress = 0.0F;
                                }
                            } else {
                                // Second leg: slides back to the centre (width/2), then marks the
                                // level finished and reports through onTick.
                                pendulumLevel.xPos -= pendulumLevel.width * 0.015f;
                                if (pendulumLevel.xPos <= pendulumLevel.width / 2.0f) {
                                    pendulumLevel.hit = false;
                                    pendulumLevel.finished = true;
                                    GameStateManager.getInstance().onTick(new BallSizeEvent(pendulumLevel.diameter));
                                }
                            }

                            // The pivot follows xPos. Because stopped is true, updateTarget and
                            // updateSwing keep their angles and only recompute positions around
                            // the moved pivot.
                            pendulumLevel.pivot.x = pendulumLevel.xPos;
                            pendulumLevel.updateTarget();
                            pendulumLevel.updateSwing();
                            pendulumLevel.tipPos = new PointF();
                            pendulumLevel.tipPos.x = pendulumLevel.xPos;
                            pendulumLevel.tipPos.y = pendulumLevel.pivot.y;
                        } else if (pendulumLevel.fading) {
                            if (pendulumLevel.alpha > 0) {
                                // From 255, the alpha reaches 0 after 17 runs; the else keeps it
                                // from going below 0.
                                pendulumLevel.alpha -= 15;
                            } else {
                                pendulumLevel.alpha = 0;
                            }
                            // Rises 0.5 per run, so the fade ends after 90 runs at 45.
                            pendulumLevel.progress += 0.50f;

                            if (pendulumLevel.progress >= 45.0F) {
                                pendulumLevel.fading = false;
                                pendulumLevel.active = false;
                                GameStateManager.getInstance().onTick(new GameOverEvent());
                            }
                        }
                    } else if (!pendulumLevel.finished) {
                        // Bounce after a miss, starting with dropOffset 0 and dropsLeft 2. The
                        // offset climbs by 1.5 to 6, falls to -6 (dropsLeft 1), climbs to 6 again
                        // and falls to -6 (dropsLeft 0). On the final climb, reaching 0 sets
                        // finished and calls onTick.
                        if (pendulumLevel.dropping) {
                            pendulumLevel.dropOffset += 1.5f;
                            if (pendulumLevel.dropsLeft > 0 && pendulumLevel.dropOffset >= 5.0f) {
                                pendulumLevel.dropping = false;
                            }
                            if (pendulumLevel.dropsLeft == 0 && pendulumLevel.dropOffset >= 0.0f) {
                                pendulumLevel.finished = true;
                                GameStateManager.getInstance().onTick(new BallSizeEvent(pendulumLevel.diameter));
                            }
                        } else {
                            pendulumLevel.dropOffset -= 1.5f;
                            if (pendulumLevel.dropOffset <= -5.0f) {
                                pendulumLevel.dropping = true;
                                pendulumLevel.dropsLeft -= 1;
                            }
                        }
                    }
                }

                // Update the UI
                if (pendulumLevel.host != null) {
                    ((PlayScreenActivity) pendulumLevel.host).runOnUiThread(new LevelUiUpdater((PlayScreenActivity) pendulumLevel.host));
                }

            }
        };

        // Fixed-delay repetition on the Timer's thread.
        timer.schedule(task, delay, period);
    }

    /**
     * Cancels only the task; the Timer thread stays alive for a later startTimer.
     */
    public void cancelTask() {
        if (task != null) {
            task.cancel();
            task = null;
        }
    }

}
