/*
 * Base for the screen tests. Before each test it resets static state that outlives a single test,
 * and after each test it cancels the board's timer. Its helpers install packages, read and write
 * settings, tap, start the home and play screens, and hold the board's clock so a test runs every
 * tick itself with tickUntil.
 */
package com.renlazo.unlockthelock;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Timer;
import java.util.TimerTask;

import app.game.core.GameStateManager;
import app.game.model.PendulumLevel;
import app.game.storage.PreferenceStore;
import app.game.ui.LevelSelectListener;

/** Resets the process-wide state between tests and drives the screens as a user does. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {

    @Before
    public void resetProcessState() {
        // Nulls the singletons and clears the static collections and flags, so each test starts as
        // a fresh process would.
        GameStateManager.instance = null;
        d.c.b.a.i.a.ko2.instance = null;
        d.c.b.a.h.c_2.g.steps.clear();
        d.c.b.a.h.c_2.g.unlocked.clear();
        d.c.b.a.h.c_2.h.scores.clear();
        PlayScreenActivity.scorePending = false;
        LevelSelectListener.sharedApiClient = null;
    }

    @After
    public void stopTheClock() {
        // Stops the board's timer thread so it cannot keep ticking into the next test.
        if (GameStateManager.instance != null && GameStateManager.instance.engine != null) {
            GameStateManager.instance.engine.timer.cancel();
        }
    }

    static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // The package manager then reports the package as installed; the tests install play
        // services, the store and the exit-offer apps this way.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    static void put(String key, Object value) {
        PreferenceStore.put(key, value, RuntimeEnvironment.getApplication());
    }

    static Object get(String key) {
        return PreferenceStore.get(key, RuntimeEnvironment.getApplication());
    }

    static void idle() {
        // Runs the tasks already posted to the main looper, so work posted by a click or a start
        // has happened before the test checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger put down at (x, y) and lifted again. */
    static void tap(View view, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // Both events carry the same point, so the release lands on the button that was pressed.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    static HomeScreenActivity startHome() {
        HomeScreenActivity home = Robolectric.buildActivity(HomeScreenActivity.class).setup().get();
        idle();
        return home;
    }

    /** Taps the play button and builds the play screen from the intent that was started. */
    static PlayScreenActivity startPlay(HomeScreenActivity home) {
        tap(home.homeScreenView, home.homeScreenView.playButtonBounds.centerX(),
                home.homeScreenView.playButtonBounds.centerY());
        // The play button starts the play screen for a result, and Robolectric starts no second
        // activity by itself, so that intent is built here.
        Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
        PlayScreenActivity play = Robolectric.buildActivity(PlayScreenActivity.class, intent).setup().get();
        idle();
        return play;
    }

    /** The current board, with its clock held so that the test runs each tick itself. */
    static PendulumLevel board() {
        PendulumLevel level = (PendulumLevel) GameStateManager.getInstance().engine;
        // The instanceof check keeps a repeat call from replacing the held timer again.
        if (!(level.timer instanceof HeldTimer)) {
            level.timer.cancel();
            level.timer = new HeldTimer();
        }
        return level;
    }

    /** Runs the board's timer task until the condition holds, at most max ticks. */
    static PendulumLevel tickUntil(java.util.function.Predicate<PendulumLevel> condition, int max) {
        for (int i = 0; i < max; i++) {
            PendulumLevel level = board();
            // The condition is checked before each tick, so a condition already true costs no
            // tick; the board is read anew each round, so a newly installed engine also gets a
            // held timer.
            if (condition.test(level)) {
                return level;
            }
            level.task.run();
        }
        throw new AssertionError("condition not reached in " + max + " ticks");
    }

    static boolean inTarget(PendulumLevel level) {
        // The edge counts: with diameter 40, a distance of exactly 20 is inside, as the hit test
        // expects.
        return Math.hypot(level.swingPos.x - level.targetPos.x, level.swingPos.y - level.targetPos.y)
                <= level.diameter / 2;
    }

    static void tapBoard(PlayScreenActivity play) {
        // Holds the clock first so the timer's own thread cannot move the board before the tap.
        board();
        tap(play.playBoardView, 10, 10);
    }

    /** A timer that never runs its tasks by itself. */
    static class HeldTimer extends Timer {
        HeldTimer() {
            // Cancelling at once ends the timer's thread, so no task ever runs on it.
            cancel();
        }

        /**
         * Swallows a delayed, repeating schedule instead of letting the cancelled timer throw
         * IllegalStateException.
         */
        @Override
        public void schedule(TimerTask task, long delay, long period) {
        }
    }
}
