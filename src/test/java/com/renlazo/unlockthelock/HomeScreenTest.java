/*
 * Robolectric tests of the home screen as a user meets it: what the menu draws and loads at start,
 * and where each button leads with and without play services or a store app. They also cover the
 * settings dialog, the back-button exit offer, the rating prompt across launches and when banners
 * appear. Apps are made present with install, and started activities, dialogs and toasts are read
 * back from Robolectric's shadows.
 */
package com.renlazo.unlockthelock;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.renlazo.unlockthelock.views.HomeScreenView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import app.game.model.ExitAdConfig;

public class HomeScreenTest extends GameTestBase {

    static void press(HomeScreenActivity home, RectF bounds) {
        tap(home.homeScreenView, bounds.centerX(), bounds.centerY());
    }

    static int imageOf(Dialog dialog, int id) {
        // Returns the resource id the image view's drawable was made from, so a check can tell
        // which button image is shown.
        return shadowOf(((ImageView) dialog.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static String drawn(View view) {
        // The view must already be laid out, because Bitmap.createBitmap throws
        // IllegalArgumentException for a width or height of zero.
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        // The shadow canvas describes each draw call as text, including drawable resource names.
        return shadowOf(canvas).getDescription();
    }

    @Test
    public void homeMenuDrawsItsButtonsLoadsSoundsAndStartsAds() {
        HomeScreenActivity home = startHome();
        HomeScreenView view = home.homeScreenView;
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, home.getRequestedOrientation());
        String unpressed = drawn(view);
        for (String image : new String[] {"lock_header_image", "play_button_unpressed", "rate_app_unpressed",
                "more_app_unpressed", "achievement_button_unpressed", "leaderboard_button_unpressed",
                "setting_button_unpressed"}) {
            // The trailing space stops a name from matching a longer name that begins with it.
            assertTrue(image, unpressed.contains("drawable/" + image + " "));
        }
        // Only the down event is sent, so the setting button is still held when the view is drawn.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                view.settingBounds.centerX(), view.settingBounds.centerY(), 0));
        assertTrue(drawn(view).contains("drawable/setting_button_pressed "));

        assertTrue(HomeScreenActivity.clickSoundId > 0 && HomeScreenActivity.gameOverSoundId > 0
                && HomeScreenActivity.clickSound1Id > 0);
        assertTrue(d.c.b.a.i.a.ko2.e().e);
        AdView banner = home.findViewById(R.id.adView);
        assertTrue(banner.listener instanceof app.game.ui.BannerAdListener);
        // Without play services installed the banner stays GONE and no interstitial exists; the
        // last test shows both change once play services is present.
        assertEquals(View.GONE, banner.getVisibility());
        assertNull(home.interstitialAd);
    }

    @Test
    public void playStartsThePlayScreenAndShowsALoadedInterstitial() {
        install("com.google.android.gms");
        HomeScreenActivity home = startHome();
        d.c.b.a.a.z.a interstitial = home.interstitialAd;
        assertNotNull(interstitial);
        press(home, home.homeScreenView.playButtonBounds);
        IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        // The play screen is started for a result with request code 1234.
        assertEquals(1234, started.requestCode);
        assertEquals(PlayScreenActivity.class.getName(), started.intent.getComponent().getClassName());
        // The loaded interstitial is shown on the way to the play screen, and the field is cleared
        // to null afterwards.
        assertTrue(interstitial.shown);
        assertNull(home.interstitialAd);
    }

    @Test
    public void rateAndMoreOpenTheStore() {
        HomeScreenActivity home = startHome();
        // With no activity check switched on, the market URIs start directly: the app's own
        // details page for rate and a publisher search for more.
        press(home, home.homeScreenView.rateAppBounds);
        assertEquals("market://details?id=com.renlazo.unlockthelock",
                shadowOf(home).getNextStartedActivity().getDataString());
        press(home, home.homeScreenView.moreAppBounds);
        assertEquals("market://search?q=pub:Sample+Studio", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void withoutTheStoreAppRateAndMoreOpenTheWebStore() {
        // The first launch only makes this second one show the rating prompt, whose rate button is
        // used below.
        startHome();
        HomeScreenActivity home = startHome();
        // With checkActivities on, starting an intent that no activity handles fails, so the
        // market URI fails and the web address is used instead.
        shadowOf(home.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Open");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(browser);
        // Registers a browser activity that handles https view intents, so the web store address
        // resolves.
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(browser, web);
        String store = "https://play.google.com/store/apps/details?id=com.renlazo.unlockthelock";

        ArrayList<View> buttons = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(buttons,
                "Rate Unlock The Lock", View.FIND_VIEWS_WITH_TEXT);
        // The rating prompt's rate button falls back to the same web details page.
        buttons.get(0).performClick();
        assertEquals(store, shadowOf(home).getNextStartedActivity().getDataString());
        press(home, home.homeScreenView.rateAppBounds);
        assertEquals(store, shadowOf(home).getNextStartedActivity().getDataString());
        press(home, home.homeScreenView.moreAppBounds);
        assertEquals("https://play.google.com/store/search?q=pub:Sample+Studio",
                shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void achievementsNeedPlayServicesAndOpenAfterSignIn() {
        HomeScreenActivity home = startHome();
        ShadowToast.reset();
        press(home, home.homeScreenView.achievementBounds);
        // Without play services the achievements button only shows this toast and starts nothing.
        assertEquals("Unable to Connect to Play Services!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivityForResult());

        // Installing after start still counts, so play services is checked at each press.
        install("com.google.android.gms");
        press(home, home.homeScreenView.achievementBounds);
        IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(1249, started.requestCode);
        assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS", started.intent.getAction());
    }

    @Test
    public void leaderboardOpensWhenSignedInAndGetsTheScore() {
        install("com.google.android.gms");
        put("level_unlock_uoto_key", 4);
        HomeScreenActivity home = startHome();
        // With play services present, the client's k() is true once the home screen has started.
        assertTrue(home.getApiClient().k());
        // An unlocked level of 4 sends a score of 3, one less, to the classic leaderboard at
        // start.
        assertEquals(Long.valueOf(3), d.c.b.a.h.c_2.h.scores.get(home.getString(R.string.lEADERBOARD_CLASSIC_ID)));
        press(home, home.homeScreenView.leaderboardBounds);
        IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(12345, started.requestCode);
        assertEquals("com.google.android.gms.games.VIEW_LEADERBOARD", started.intent.getAction());
    }

    @Test
    public void settingsChangeLevelSoundAndShowHelpOnce() {
        put("level_unlock_uoto_key", 2);
        HomeScreenActivity home = startHome();
        press(home, home.homeScreenView.settingBounds);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView level = dialog.findViewById(R.id.levelTextView1);
        View next = dialog.findViewById(R.id.nextButtnImageView7);
        View previous = dialog.findViewById(R.id.previousButtonImageView6);
        // The current level key was never stored, so it reads as 1 and previous starts disabled.
        assertEquals("1", level.getText().toString());
        assertEquals(R.drawable.previous_level_disable_button, imageOf(dialog, R.id.previousButtonImageView6));
        assertEquals(R.drawable.next_enabled_button_selector, imageOf(dialog, R.id.nextButtnImageView7));

        next.performClick();
        assertEquals(2, get("current_level_key "));
        assertEquals("2", level.getText().toString());
        // At 2 the current level equals the unlocked level, so next is disabled, and the next
        // click below leaves it at 2.
        assertEquals(R.drawable.next_level_disable_button, imageOf(dialog, R.id.nextButtnImageView7));
        assertEquals(R.drawable.previous_enabled_button_selector, imageOf(dialog, R.id.previousButtonImageView6));
        next.performClick();
        assertEquals(2, get("current_level_key "));
        previous.performClick();
        previous.performClick();
        // Two previous clicks from 2 stop at 1 and go no lower.
        assertEquals(1, get("current_level_key "));
        assertEquals(R.drawable.next_enabled_button_selector, imageOf(dialog, R.id.nextButtnImageView7));
        assertEquals(R.drawable.previous_level_disable_button, imageOf(dialog, R.id.previousButtonImageView6));

        assertEquals(R.drawable.on, imageOf(dialog, R.id.soundButtonImageView5));
        dialog.findViewById(R.id.soundButtonImageView5).performClick();
        assertEquals(false, get("sound_key"));
        // Sound starts on because sound_key defaults to true; one click stores false and shows the
        // off image.
        assertEquals(R.drawable.off, imageOf(dialog, R.id.soundButtonImageView5));

        dialog.findViewById(R.id.howToPlayImageView2).performClick();
        Dialog help = ShadowDialog.getLatestDialog();
        assertNotSame(dialog, help);
        dialog.findViewById(R.id.howToPlayImageView2).performClick();
        // A second click while help is showing opens no new dialog.
        assertSame(help, ShadowDialog.getLatestDialog());
        help.findViewById(R.id.doneButtonHelpImageView3).performClick();
        idle();
        assertFalse(help.isShowing());
        // Done closes the help dialog and clears helpShowing, so help can open again.
        assertFalse(home.helpShowing);

        dialog.findViewById(R.id.closeButtonImageView3).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backOffersTheNextAppThatIsNotInstalled() {
        put("EXIT_AD_COUNT", 6);
        install(ExitAdConfig.packageNames[6]);
        install("com.android.vending");
        HomeScreenActivity home = startHome();
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(ExitAdConfig.iconIds[0], imageOf(dialog, R.id.exit_dialog_ad_image_view));
        // Entry 6 is installed, so the offer comes round to entry 0 and stores 1 as the next
        // starting point.
        assertEquals(1, get("EXIT_AD_COUNT"));
        dialog.findViewById(R.id.exit_dialog_ad_image_view).performClick();
        assertEquals("market://details?id=" + ExitAdConfig.packageNames[0],
                shadowOf(home).getNextStartedActivity().getDataString());

        dialog.findViewById(R.id.yesButtonSureToExit).performClick();
        assertFalse(dialog.isShowing());
        // The yes button only closes the dialog, and the activity keeps running.
        assertFalse(home.isFinishing());
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.noButtonSureToExit).performClick();
        // The no button finishes the activity.
        assertTrue(home.isFinishing());
    }

    @Test
    public void exitOfferWithEveryAppInstalledShowsNoIcon() {
        for (String name : ExitAdConfig.packageNames) {
            install(name);
        }
        put("EXIT_AD_COUNT", 3);
        HomeScreenActivity home = startHome();
        home.onBackPressed();
        ImageView icon = ShadowDialog.getLatestDialog().findViewById(R.id.exit_dialog_ad_image_view);
        // With every offered app installed no icon is set, and the stored count stays at 3.
        assertNull(icon.getDrawable());
        assertEquals(3, get("EXIT_AD_COUNT"));
    }

    @Test
    public void ratingPromptComesFromTheSecondLaunchUntilRated() {
        startHome();
        // No prompt appears on the first launch.
        assertNull(ShadowDialog.getLatestDialog());

        HomeScreenActivity second = startHome();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("Rate Unlock The Lock", shadowOf(prompt).getTitle().toString());
        ArrayList<View> buttons = new ArrayList<>();
        prompt.getWindow().getDecorView().findViewsWithText(buttons, "Remind me later",
                View.FIND_VIEWS_WITH_TEXT);
        buttons.get(0).performClick();
        assertFalse(prompt.isShowing());
        // Remind me later closes the prompt without opening the store.
        assertNull(shadowOf(second).getNextStartedActivity());

        // Resetting the dialog shadows keeps the old prompt from being taken for the next one.
        ShadowDialog.reset();
        HomeScreenActivity third = startHome();
        prompt = ShadowDialog.getLatestDialog();
        buttons.clear();
        prompt.getWindow().getDecorView().findViewsWithText(buttons, "Rate Unlock The Lock",
                View.FIND_VIEWS_WITH_TEXT);
        // Rating from the prompt opens the app's store details page.
        buttons.get(0).performClick();
        assertEquals("market://details?id=com.renlazo.unlockthelock",
                shadowOf(third).getNextStartedActivity().getDataString());

        ShadowDialog.reset();
        startHome();
        // Once the user has rated, a later launch shows no prompt.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void bannersShowWhenAnAdFills() {
        install("com.google.android.gms");
        HomeScreenActivity home = startHome();
        // With play services installed the banner fills, so the banner listener makes it visible
        // on both screens.
        assertEquals(View.VISIBLE, home.findViewById(R.id.adView).getVisibility());
        PlayScreenActivity play = startPlay(home);
        assertEquals(View.VISIBLE, play.findViewById(R.id.adView).getVisibility());
    }
}
