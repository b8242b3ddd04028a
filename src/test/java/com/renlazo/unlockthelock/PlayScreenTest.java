/*
 * Drives PlayScreenActivity through the helpers of GameTestBase: a home screen is started, the
 * play screen is opened from it, the board is tapped, and the engine is ticked until a predicate
 * on the current PendulumLevel holds. The static helpers build larger moves out of taps and ticks:
 * one hit, a whole level, or a miss followed by a rebuilt board. Tests then read results from
 * several places: the activity's public fields, the GameStateManager singleton, stored preferences
 * through get and put, and the in-memory games clients under d.c.b.a.h.c_2. Those clients and
 * PlayScreenActivity.maxScore are static, so their contents outlive a single activity.
 */
package com.renlazo.unlockthelock;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.game.core.GameStateManager;
import app.game.model.ExitAdConfig;
import app.game.model.PendulumLevel;
import app.game.ui.LevelConfirmListener;

public class PlayScreenTest extends GameTestBase {

    static int background(PlayScreenActivity play) {
        // The cast assumes the background is a plain colour, so any other drawable throws
        // ClassCastException here.
        return ((ColorDrawable) play.baseLayout.getBackground()).getColor();
    }

    /** Waits for the pointer to enter the target and taps. */
    static PendulumLevel hit(PlayScreenActivity play) {
        // tickUntil returns the board on which the predicate first held, so the caller gets the
        // level object that took the tap.
        PendulumLevel level = tickUntil(GameTestBase::inTarget, 400);
        tapBoard(play);
        return level;
    }

    /** Plays the whole current level until its level-complete dialog opens. */
    static Dialog completeLevel(PlayScreenActivity play) {
        // The first tap only starts the pointer. Hits are counted after it from the board's level
        // field, which drops by one per hit (2 becomes 1 in
        // tapsHitInsideTheTargetAndMissOutsideIt).
        tapBoard(play);
        int hits = board().level;
        for (int i = 0; i < hits; i++) {
            hit(play);
        }
        // The dialog appears during later ticks, not at the last tap, so this waits for it.
        tickUntil(l -> levelCompleteDialog() != null, 400);
        return levelCompleteDialog();
    }

    static Dialog levelCompleteDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog is recognised by its yes button because help, settings or exit dialogs may be
        // the latest one; returning null lets tickUntil keep waiting.
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.yesButtonImageView3) != null
                ? dialog : null;
    }

    /** Misses at once and lets the lock bob until a fresh board is built. */
    static void missAndReset(PlayScreenActivity play) {
        tapBoard(play);
        // This tap comes before any tick has moved the pointer, and the assertion below confirms
        // that it counted as a miss.
        tapBoard(play);
        PendulumLevel missed = board();
        assertTrue(missed.stopped);
        // The new board is a new object, so an identity check detects the rebuild.
        tickUntil(l -> l != missed, 400);
    }

    @Test
    public void playScreenShowsTheStoredLevelAndHelpOnFirstPlayOnly() {
        HomeScreenActivity home = startHome();
        PlayScreenActivity play = startPlay(home);
        assertEquals("1", play.levelScreenTextView.getText().toString());
        Dialog help = ShadowDialog.getLatestDialog();
        help.findViewById(R.id.doneButtonHelpImageView3).performClick();
        idle();
        assertFalse(help.isShowing());
        assertFalse(play.helpShowing);
        // The done button stores false here, which is why the second start below opens no help.
        assertEquals(false, get("show_help_screen"));

        // Clearing the record of the help dialog means a null below proves that no new dialog
        // opened.
        ShadowDialog.reset();
        startPlay(home);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void tapsHitInsideTheTargetAndMissOutsideIt() {
        // Both keys are used exactly as spelled, trailing space included; any other spelling would
        // be a separate preference.
        put("current_level_key ", 2);
        put("level_unlock_uoto_key", 2);
        PlayScreenActivity play = startPlay(startHome());
        PendulumLevel level = board();
        assertEquals(2, level.level);
        tapBoard(play);
        assertNotNull(level.task);
        assertEquals(play.playBoardView.getHintBitmapWidth(), level.diameter, 0);
        assertEquals(level.diameter, level.bounds.width(), 0.001);
        float angle = level.angle;
        // One manual run moves the angle by exactly one step in the travel direction, for example
        // 30 becomes 31 clockwise and 29 otherwise.
        level.task.run();
        assertEquals(level.clockwise ? angle + 1 : angle - 1, level.angle, 0);

        boolean clockwise = level.clockwise;
        // A hit keeps the same board running, counts down from 2 to 1 and reverses the direction.
        hit(play);
        assertEquals(1, level.level);
        assertNotEquals(clockwise, level.clockwise);
        assertFalse(level.stopped);

        tickUntil(l -> !inTarget(l), 400);
        // A tap outside the target is a miss and stops the board.
        tapBoard(play);
        assertTrue(level.stopped);
        // The task is still set after the stop, and one more run paints the miss colour.
        level.task.run();
        assertEquals(Color.rgb(255, 102, 153), background(play));
        tickUntil(l -> l != level, 400);
        // A miss builds a new board that again needs all 2 hits, restores the normal colour, and
        // leaves the timer idle until the next tap.
        assertEquals(2, board().level);
        assertEquals(Color.rgb(70, 90, 101), background(play));
        assertFalse(play.timerRunning);
    }

    @Test
    public void passingTheTargetIsAMiss() {
        PlayScreenActivity play = startPlay(startHome());
        tapBoard(play);
        // No second tap is made, so the pointer stops on its own once it overshoots.
        PendulumLevel level = tickUntil(l -> l.stopped, 400);
        assertFalse(level.hit);
        // The stop lies past the target in the travel direction; for example, clockwise with a
        // target of 90 it stops above 90.
        assertTrue(level.clockwise ? level.angle > level.targetAngle : level.angle < level.targetAngle);
    }

    @Test
    public void finishingALevelAdvancesItAndTheNextBoardNeedsOneHitMore() {
        PlayScreenActivity play = startPlay(startHome());
        tapBoard(play);
        // Level 1 needs a single hit, so this hit completes it.
        PendulumLevel level = hit(play);
        assertTrue(level.hit);
        // Both stored levels advance at the hit itself, before any dialog opens.
        assertEquals(2, get("current_level_key "));
        assertEquals(2, get("level_unlock_uoto_key"));
        level.task.run();
        // The success green appears only after the task has run once more.
        assertEquals(Color.rgb(0, 102, 0), background(play));
        assertEquals("2", play.levelScreenTextView.getText().toString());

        tickUntil(l -> levelCompleteDialog() != null, 400);
        Dialog dialog = levelCompleteDialog();
        dialog.findViewById(R.id.yesButtonImageView3).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertTrue(level.retracting);
        tickUntil(l -> l != level, 1000);
        assertEquals(2, board().level);

        // The no button leaves the screen, while the level stored by the second finish stays at 3.
        completeLevel(play).findViewById(R.id.noButtonImageView3).performClick();
        assertTrue(play.isFinishing());
        assertEquals(3, get("current_level_key "));
    }

    @Test
    public void settingsPauseTheGameAndANewLevelRebuildsTheBoard() {
        put("level_unlock_uoto_key", 2);
        PlayScreenActivity play = startPlay(startHome());
        PendulumLevel level = board();
        tapBoard(play);
        play.findViewById(R.id.settinForPlayScreenImageView1).performClick();
        // Opening settings pauses the game by clearing the board's task.
        assertNull(level.task);
        Dialog settings = ShadowDialog.getLatestDialog();
        // Next raises the shown level from 1 to 2, which the stored unlock of 2 allows.
        settings.findViewById(R.id.nextButtnImageView7).performClick();
        assertEquals("2", ((android.widget.TextView) settings.findViewById(R.id.levelTextView1)).getText().toString());
        settings.findViewById(R.id.closeButtonImageView3).performClick();
        // Closing settings applies the chosen level by replacing the engine with a new board.
        assertNotSame(level, GameStateManager.getInstance().engine);
        assertEquals(2, board().level);
        // The new board waits for a tap, and that tap starts its task.
        assertFalse(play.timerRunning);
        tapBoard(play);
        assertNotNull(board().task);
    }

    @Test
    public void aScreenDestroyedWithoutFinishingLeavesTheGame() {
        startHome();
        ActivityController<PlayScreenActivity> controller =
                Robolectric.buildActivity(PlayScreenActivity.class).setup();
        // Recreation destroys the first instance and builds another. The lists below hold only the
        // new one, so the old one unregistered itself on destroy.
        controller.recreate();
        GameStateManager manager = GameStateManager.getInstance();
        assertEquals(List.of(controller.get()), manager.eventListeners);
        assertEquals(List.of(controller.get()), manager.actionListeners);
        assertSame(controller.get(), manager.engine.host);
        // Destroying without finish still removes the activity from both lists and clears the
        // engine host.
        controller.pause().stop().destroy();
        assertTrue(manager.eventListeners.isEmpty());
        assertTrue(manager.actionListeners.isEmpty());
        assertNull(manager.engine.host);
    }

    @Test
    public void backPausesAndTheExitDialogResumesOrLeaves() {
        // With this package present the ad classes fill, so an interstitial is loaded at start.
        install("com.google.android.gms");
        PlayScreenActivity play = startPlay(startHome());
        d.c.b.a.a.z.a interstitial = play.interstitialAd;
        assertNotNull(interstitial);
        tapBoard(play);
        board().task.run();
        // Back pauses the game before the exit dialog is shown.
        play.onBackPressed();
        assertNull(board().task);
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals(ExitAdConfig.iconIds[0], HomeScreenTest.imageOf(exit, R.id.exit_dialog_ad_image_view));
        // The counter goes up with each exit dialog, so it reads 1 after the first one.
        assertEquals(1, get("EXIT_AD_COUNT"));
        exit.findViewById(R.id.yesButtonSureToExit).performClick();
        idle();
        assertNotNull(board().task);

        play.onBackPressed();
        // Leaving shows the loaded interstitial, stops the board and unregisters the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.noButtonSureToExit).performClick();
        idle();
        assertTrue(play.isFinishing());
        assertNull(board().task);
        assertTrue(interstitial.shown);
        assertFalse(GameStateManager.getInstance().eventListeners.contains(play));
    }

    @Test
    public void aLevelsEndSendsTheScoreOnlyWhenSignedIn() {
        put("level_unlock_uoto_key", 11);
        // Without Google Play services the sign-in client fails to connect, so nothing reaches the
        // games clients.
        missAndReset(startPlay(startHome()));
        assertTrue(d.c.b.a.h.c_2.h.scores.isEmpty());
        assertTrue(d.c.b.a.h.c_2.g.unlocked.isEmpty());

        install("com.google.android.gms");
        PlayScreenActivity play = startPlay(startHome());
        // The leaderboards client keeps the highest score per id, so an earlier entry could hide
        // the submitted one.
        d.c.b.a.h.c_2.h.scores.clear();
        missAndReset(play);
        assertEquals(Long.valueOf(10), d.c.b.a.h.c_2.h.scores.get(play.getString(R.string.lEADERBOARD_CLASSIC_ID)));
        assertTrue(d.c.b.a.h.c_2.g.unlocked.contains(play.getString(R.string.ACH_SCORE_10_ID)));
        assertFalse(d.c.b.a.h.c_2.g.unlocked.contains(play.getString(R.string.ACH_SCORE_20_ID)));
        // Each game-count achievement gets one step for the one finished game.
        for (int id : new int[] {R.string.ACH_GAME_10, R.string.ACH_GAME_25, R.string.ACH_GAME_50,
                R.string.ACH_GAME_75, R.string.ACH_GAME_100}) {
            assertEquals(Integer.valueOf(1), d.c.b.a.h.c_2.g.steps.get(play.getString(id)));
        }
    }

    @Test
    public void scoreAchievementsUnlockAtEachThreshold() {
        PlayScreenActivity play = startPlay(startHome());
        int[][] thresholds = {{5, R.string.ACH_SCORE_5_ID}, {10, R.string.ACH_SCORE_10_ID}, {20, R.string.ACH_SCORE_20_ID},
                {40, R.string.ACH_SCORE_35_ID}, {50, R.string.ACH_SCORE_50_ID}, {75, R.string.ACH_SCORE_75_ID},
                {100, R.string.ACH_SCORE_100_ID}};
        // The thresholds run in ascending order. Each assertFalse checks an id that only its own
        // threshold unlocks, and lower ids stay in the shared set.
        for (int[] threshold : thresholds) {
            String id = play.getString(threshold[1]);
            // maxScore is static, so the value set here stays for later calls and tests. The id
            // named ACH_SCORE_35_ID is checked at 39 and 40.
            PlayScreenActivity.maxScore = threshold[0] - 1;
            play.unlockScoreAchievements();
            assertFalse(id, d.c.b.a.h.c_2.g.unlocked.contains(id));
            PlayScreenActivity.maxScore = threshold[0];
            play.unlockScoreAchievements();
            assertTrue(id, d.c.b.a.h.c_2.g.unlocked.contains(id));
        }
        d.c.b.a.h.c_2.g.unlocked.clear();
        // 4 is below the lowest threshold of 5, so nothing unlocks.
        PlayScreenActivity.maxScore = 4;
        play.unlockScoreAchievements();
        assertTrue(d.c.b.a.h.c_2.g.unlocked.isEmpty());
    }

    @Test
    public void reviewIsAskedForAfterFinishingLevelSix() {
        put("current_level_key ", 6);
        put("level_unlock_uoto_key", 6);
        PlayScreenActivity play = startPlay(startHome());
        // Clearing the queued starts means the check below sees only what finishing the level
        // started.
        shadowOf(play).clearNextStartedActivities();
        completeLevel(play);
        idle();
        assertNotNull(levelCompleteDialog());
        // Without the store package, no review flow starts.
        assertNull(shadowOf(play).getNextStartedActivity());

        install("com.android.vending");
        // The first round advanced the stored level to 7, so it is set back to 6.
        put("current_level_key ", 6);
        play = startPlay(startHome());
        shadowOf(play).clearNextStartedActivities();
        completeLevel(play);
        idle();
        assertEquals("com.google.android.play.core.common.PlayCoreDialogWrapperActivity",
                shadowOf(play).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void levelCompleteShowsAnInterstitialAtEvenLevelsAboveFive() {
        install("com.google.android.gms");
        put("current_level_key ", 7);
        put("level_unlock_uoto_key", 7);
        PlayScreenActivity play = startPlay(startHome());
        d.c.b.a.a.z.a interstitial = play.interstitialAd;
        // Level 7 itself does not take the interstitial branch (see the next test), so the ad
        // shown here comes from the level that finishing 7 advanced to.
        Dialog dialog = completeLevel(play);
        dialog.findViewById(R.id.yesButtonImageView3).performClick();
        idle();
        assertTrue(interstitial.shown);
        // The dialog stays open while the interstitial is shown.
        assertTrue(dialog.isShowing());
        assertNotNull(play.interstitialAd);
        // A new interstitial replaces the one just shown.
        assertNotSame(interstitial, play.interstitialAd);
    }

    @Test
    public void levelConfirmTakesTheInterstitialBranchOnlyAtEvenLevelsAboveFive() {
        install("com.google.android.gms");
        PlayScreenActivity play = startPlay(startHome());
        board();
        // 4 is even but not above five, 7 is above five but odd, and only 6 meets both conditions.
        for (int level : new int[] {4, 6, 7}) {
            Dialog dialog = new Dialog(play);
            dialog.show();
            // The interstitial is read fresh on each round because showing one replaces it.
            d.c.b.a.a.z.a interstitial = play.interstitialAd;
            new LevelConfirmListener(play, level, dialog).onClick(null);
            idle();
            assertEquals("level " + level, level == 6, interstitial.shown);
            assertEquals("level " + level, level == 6, dialog.isShowing());
        }
    }

    @Test
    public void leaderboardAndAchievementViewsOpenThoseScreensAfterSignIn() {
        PlayScreenActivity play = startPlay(startHome());
        ViewGroup screen = (ViewGroup) play.playBoardView.getParent();
        // The views are found by child position, so reordering the layout breaks these lookups.
        View leaderboard = screen.getChildAt(3);
        View achievements = screen.getChildAt(4);
        ShadowToast.reset();
        leaderboard.performClick();
        idle();
        assertEquals("Unable to Connect to Play Services!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(play).getNextStartedActivityForResult());

        // Installing mid-test works because the sign-in client checks for the package each time it
        // connects.
        install("com.google.android.gms");
        leaderboard.performClick();
        // idle() runs the connect outcome, which the sign-in client posts to the main looper.
        idle();
        IntentForResult started = shadowOf(play).getNextStartedActivityForResult();
        assertEquals(12345, started.requestCode);
        // No idle() is needed here: the activity starts at once because the client is already
        // connected from the leaderboard click.
        achievements.performClick();
        assertEquals(1249, shadowOf(play).getNextStartedActivityForResult().requestCode);
    }
}
