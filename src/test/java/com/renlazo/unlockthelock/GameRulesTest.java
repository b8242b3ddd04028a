/*
 * Robolectric tests of the pendulum game's rules on a PendulumLevel installed as
 * GameStateManager's engine with its clock stopped. They cover hit and miss distance, how
 * completing a level moves the stored level keys, action codes, target angles, digit images for
 * level numbers and home button touches.
 */
package com.renlazo.unlockthelock;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.renlazo.unlockthelock.views.HomeScreenView;
import com.renlazo.unlockthelock.views.PlayBoardView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.game.core.GameStateManager;
import app.game.core.listener.GameActionListener;
import app.game.model.BallSizeEvent;
import app.game.model.PendulumLevel;
import app.game.model.ResetEvent;

public class GameRulesTest extends GameTestBase {

    static PendulumLevel newBoard() {
        put("sound_key", false);
        PendulumLevel level = new PendulumLevel(320, 470, RuntimeEnvironment.getApplication(), true);
        // Cancelling the board's timer means only the test's own calls move the board.
        level.timer.cancel();
        GameStateManager.getInstance().engine = level;
        return level;
    }

    /** Puts the pointer the given distance right of the target's centre and taps. */
    static void tapAt(PendulumLevel level, float distance) {
        level.targetPos = new PointF(100, 100);
        level.swingPos = new PointF(100 + distance, 100);
        // The tick carries ball size 40, which becomes the diameter, so the hit radius is 20.
        GameStateManager.getInstance().onTick(new BallSizeEvent(40));
    }

    @Test
    public void aTapHitsWithinHalfADiameterAndMissesBeyond() {
        PendulumLevel level = newBoard();
        level.level = 3;
        // A distance of 20 equals the radius, so the edge counts as a hit: level drops from 3 to 2
        // and play goes on.
        tapAt(level, 20);
        assertEquals(40, level.diameter, 0);
        assertEquals(2, level.level);
        assertFalse(level.stopped);
        // A distance of 20.5 lies past the radius: level stays 2 and the board stops and goes
        // inactive.
        tapAt(level, 20.5f);
        assertEquals(2, level.level);
        assertTrue(level.stopped);
        assertFalse(level.active);
    }

    @Test
    public void completingRaisesTheUnlockedLevelOnlyFromTheTop() {
        put("current_level_key ", 2);
        put("level_unlock_uoto_key", 2);
        PendulumLevel top = newBoard();
        top.level = 1;
        tapAt(top, 0);
        assertTrue(top.hit && top.stopped);
        // Both keys were 2 and this was the top level, so completing it moves current and unlocked
        // together to 3.
        assertEquals(3, get("current_level_key "));
        assertEquals(3, get("level_unlock_uoto_key"));

        put("current_level_key ", 1);
        PendulumLevel replay = newBoard();
        replay.level = 1;
        tapAt(replay, 0);
        // Replaying from current level 1 moves current to 2 but leaves unlocked at 3.
        assertEquals(2, get("current_level_key "));
        assertEquals(3, get("level_unlock_uoto_key"));
    }

    @Test
    public void actionCodesReachTheirListenerMethods() {
        List<String> calls = new ArrayList<>();
        GameStateManager.getInstance().actionListeners.add(new GameActionListener() {
            public void onShow() { calls.add("show"); }
            public void onHide() { calls.add("hide"); }
            public void onGamePause() { calls.add("pause"); }
            public void onGameResume() { calls.add("resume"); }
            public void onReset(ResetEvent r) { calls.add("reset"); }
        });
        // The seven codes from 1000 to 1006 give exactly the five calls below, in this order.
        for (int code = 1000; code <= 1006; code++) {
            GameStateManager.getInstance().notifyAction(code);
        }
        assertEquals(List.of("show", "hide", "pause", "resume", "reset"), calls);
    }

    /** Answers nextInt with the given values in turn. */
    static class FixedRandom extends Random {
        final int[] values;
        int next;

        FixedRandom(int... values) {
            this.values = values;
        }

        @Override
        public int nextInt(int bound) {
            // Ignores bound and hands out the stored values in order; a call past the last value
            // throws ArrayIndexOutOfBoundsException.
            return values[next++];
        }
    }

    @Test
    public void theFirstDirectionIsRandomThenItAlternates() {
        PendulumLevel level = newBoard();
        level.firstRun = true;
        // The first 0 picks clockwise and the second 0 gives the smallest offset, 20 degrees; 89
        // is left for the next call.
        level.random = new FixedRandom(0, 0, 89);
        level.updateTarget();
        assertTrue(level.clockwise);
        assertEquals(level.angle + 20, level.targetAngle, 0);
        level.updateTarget();
        // The direction flips and the next call draws only one value: 89 + 20 = 109 degrees, now
        // subtracted.
        assertFalse(level.clockwise);
        assertEquals(level.angle - 109, level.targetAngle, 0);

        level.firstRun = true;
        level.random = new FixedRandom(1, 0);
        level.updateTarget();
        assertFalse(level.clockwise);

        level.random = new Random();
        // With real random values every offset lies from 20 to 109 degrees, the two ends the fixed
        // values reached.
        for (int i = 0; i < 500; i++) {
            level.updateTarget();
            float away = Math.abs(level.targetAngle - level.angle);
            assertTrue(away + " degrees", away >= 20 && away <= 109);
        }
    }

    @Test
    public void levelNumbersAreDrawnFromDigitImages() {
        PendulumLevel level = newBoard();
        PlayBoardView view = new PlayBoardView(RuntimeEnvironment.getApplication(), null);
        view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 320, 470);
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
        String[][] cases = {{"7", "seven"}, {"42", "four", "two"}, {"305", "three", "zero", "five"},
                {"1234", "zero", "three", "four"}};
        for (String[] expected : cases) {
            level.level = Integer.parseInt(expected[0]);
            view.draw(canvas);
            // A single digit is not composed: valueBitmap is that digit's own bitmap.
            if (expected.length == 2) {
                assertSame(view.getDigitBitmap(7), view.valueBitmap);
                continue;
            }
            // The composed image is as wide as the zero image times the image count, so every
            // digit is taken to be as wide as zero.
            assertEquals(expected[0], view.zeroBitmap.getWidth() * (expected.length - 1), view.valueBitmap.getWidth());
            List<String> digits = new ArrayList<>();
            // The shadow bitmap lists what was drawn into it line by line, and the drawable lines
            // give the digit images in drawing order.
            for (String line : shadowOf(view.valueBitmap).getDescription().split("\n")) {
                if (line.contains("drawable/")) {
                    digits.add(line.replaceAll(".*drawable/(\\w+).*", "$1"));
                }
            }
            assertEquals(List.of(expected).subList(1, expected.length), digits);
        }
        // A negative level shows the zero image, and 10, outside 0 to 9, also gives zero's bitmap.
        level.level = -1;
        view.draw(canvas);
        assertSame(view.zeroBitmap, view.valueBitmap);
        assertSame(view.nineBitmap, view.getDigitBitmap(9));
        assertSame(view.zeroBitmap, view.getDigitBitmap(10));
    }

    @Test
    public void homeButtonsFireOnReleaseAndThePlayButtonIsRound() {
        HomeScreenView view = startHome().homeScreenView;
        List<String> pressed = new ArrayList<>();
        view.setOnButtonPressedListner(pressed::add);
        // A point 2 pixels inside the top-left corner of the bounds lies outside the round button,
        // so nothing fires and nothing stays pressed.
        tap(view, view.playButtonBounds.left + 2, view.playButtonBounds.top + 2);
        assertTrue(pressed.isEmpty());
        assertFalse(view.playPressed);

        // Pressing down on rate app fires nothing yet.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                view.rateAppBounds.centerX(), view.rateAppBounds.centerY(), 0));
        assertTrue(pressed.isEmpty());
        // The release at (0, 0), far from the button, still reports rate app, so the button held
        // down is the one that fires.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(List.of("rate app"), pressed);
    }
}
