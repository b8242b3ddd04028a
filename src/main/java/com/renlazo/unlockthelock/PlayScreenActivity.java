/*
 * Runs one level screen of a pendulum game. It builds a PendulumLevel sized to the display,
 * installs it as the engine of the GameStateManager singleton, and turns board presses into a
 * timer start followed by BallSizeEvents. The singleton calls back into onFrame and onReset: a
 * GameOverEvent opens the level-complete dialog, and a reset rebuilds the board and reports the
 * unlock count minus one as a score. The exit, settings and help dialogs call cancelTask on the
 * engine, and the exit dialog restarts the timer on close unless exit was confirmed. Games-client
 * requests made before k() on the client is true are held in pending flags, which
 * onSignInSucceeded carries out and onConnectionFailed drops.
 */
package com.renlazo.unlockthelock;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renlazo.unlockthelock.views.HomeScreenView;
import com.renlazo.unlockthelock.views.PlayBoardView;
import com.google.android.gms.ads.AdView;

import app.game.ui.ExitClickListener;
import app.game.ui.LevelConfirmListener;
import app.game.ui.LevelSelectListener;
import app.game.ui.PlayBannerAdListener;
import app.game.ui.PlayNextLevelListener;
import app.game.ui.PlayPreviousLevelListener;
import app.game.ui.ReviewRequestListener;
import app.game.ui.PlaySoundToggleListener;
import app.game.ui.PlayHelpButtonListener;
import app.game.ui.games.BaseGameActivity;
import app.game.core.GameStateManager;
import app.game.core.event.GameEvent;
import app.game.core.listener.GameActionListener;
import app.game.core.listener.GameEventListener;
import app.game.core.listener.GameHost;
import app.game.model.BallSizeEvent;
import app.game.model.ExitAdConfig;
import app.game.model.GameOverEvent;
import app.game.model.PendulumLevel;
import app.game.model.ResetEvent;
import app.game.storage.PreferenceStore;
import app.text.TextHelper;
import d.c.b.a.a.m;
import d.c.b.a.i.f.k;
import d.c.b.b.a.d.f;
import d.c.b.b.a.f.h;
import d.c.b.b.a.h.g;
import d.c.b.b.a.h.n;


/**
 * Game screen. It is registered as a listener on the shared GameStateManager in onCreate and
 * removed again in finish and onDestroy, so the singleton stops calling into a finished screen.
 */
public class PlayScreenActivity extends BaseGameActivity implements GameEventListener, GameActionListener, GameHost, ExitAdConfig {

    public PlayBoardView playBoardView;
    public TextView levelTextView, levelScreenTextView;
    public LinearLayout baseLayout;
    /**
     * maxScore, pendingScore and scorePending are static, so every instance of this screen shares
     * them. onReset writes them, and onSignInSucceeded sends pendingScore only while scorePending
     * is set.
     */
    public static int maxScore;
    public static int pendingScore;
    public static boolean scorePending;
    /**
     * This flag and pendingAchievementsRequest are set when the user asks for that screen while
     * k() on the client is false. onSignInSucceeded opens it once and then clears both flags.
     */
    public boolean pendingLeaderboardRequest = false;
    public boolean pendingAchievementsRequest = false;

    /**
     * Only the first board built by this instance passes true to PendulumLevel. setupBoard clears
     * the flag after that, so boards rebuilt by onReset get false.
     */
    public boolean firstLaunch = true;
    public boolean exitConfirmed = false;
    /**
     * Becomes true when the first direction change starts the engine timer, and later presses then
     * send BallSizeEvents instead. onReset and onResume set it back to false, so the next press
     * starts the timer again.
     */
    public boolean timerRunning;
    /**
     * Read from the board view when the timer first starts. It becomes the level diameter and the
     * size carried by every later BallSizeEvent.
     */
    public float hintBitmapWidth;
    public boolean helpShowing;
    /**
     * Set by the success callback in loadInterstitialAd, and set to null on load failure and in
     * finish.
     */
    public d.c.b.a.a.z.a interstitialAd;

    /**
     * Builds a fresh level and makes it the singleton's engine. Both labels get a text size of a
     * tenth of the screen width in pixels, so a 1080-pixel-wide display gives 108 px. It needs the
     * four views that onCreate looks up before calling it, and onReset calls it again for each
     * rebuild.
     */
    public final void setupBoard() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        this.levelScreenTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (displayMetrics.widthPixels) * 0.1F);
        this.levelTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (displayMetrics.widthPixels) * 0.1F);
        // firstLaunch is read here before it is cleared, so only the first build on this instance
        // passes true.
        PendulumLevel engine = new PendulumLevel(displayMetrics.widthPixels, displayMetrics.heightPixels, this, this.firstLaunch);
        if (firstLaunch)
            this.firstLaunch = false;
        GameStateManager manager = GameStateManager.getInstance();
        // The new engine replaces any earlier one on the singleton. Its host is then pointed at
        // this screen, and onDestroy clears host only if it still points here.
        manager.engine = engine;
        manager.setState(1001);
        GameStateManager.getInstance().engine.host = this;

        // The background and the level label are set inside runOnUiThread, so these view updates
        // run on the UI thread whichever thread called setupBoard.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                baseLayout.setBackgroundColor(Color.rgb(70, 90, 101));
                // The key "current_level_key " includes a trailing space. Every read of the
                // current level in this file uses that exact spelling, and a new read must match
                // it to get the same value.
                levelScreenTextView.setText(TextHelper.newBuilder("")
                        .append((Integer) PreferenceStore.get("current_level_key ", PlayScreenActivity.this)).toString());
            }
        });

        // Only the "direction change" command is handled, compared without regard to case, and any
        // other command is ignored. The first press starts the timer and sizes the level. Each
        // later press sends a BallSizeEvent, as long as the level is neither stopped nor hit.
        this.playBoardView.setOnButtonPressedListner(new HomeScreenView.OnButtonPressedListener() {

            @Override
            public void onButtonPressed(String command) {
                if (command.equalsIgnoreCase("direction change")) {
                    // The click sound plays only when sound_key is true. It uses the static
                    // soundPool and clickSoundId on HomeScreenActivity.
                    if ((Boolean) PreferenceStore.get("sound_key", PlayScreenActivity.this))
                        HomeScreenActivity.soundPool.play(HomeScreenActivity.clickSoundId, 1.0F, 1.0F, 1, 0, 1.0F);
                    if (!timerRunning) {
                        timerRunning = true;
                        GameStateManager.getInstance().engine.startTimer(50L, 10L);
                        hintBitmapWidth = playBoardView.getHintBitmapWidth();
                        PendulumLevel level = (PendulumLevel) GameStateManager.getInstance().engine;
                        // The bounds form a square of side diameter around targetPos. With a
                        // diameter of 80 and targetPos at (300, 500), left is 260, right is 340,
                        // top is 460 and bottom is 540.
                        level.diameter = hintBitmapWidth;
                        // center the bounds on the target position
                        level.bounds.left = level.targetPos.x - level.diameter / 2.0F;
                        level.bounds.right = level.targetPos.x + level.diameter / 2.0F;
                        level.bounds.top = level.targetPos.y - level.diameter / 2.0F;
                        level.bounds.bottom = level.targetPos.y + level.diameter / 2.0F;
                    } else {
                        // Once the level reports stopped or hit, presses do nothing until onReset
                        // builds a new board.
                        if (!((PendulumLevel) GameStateManager.getInstance().engine).stopped
                                && !((PendulumLevel) GameStateManager.getInstance().engine).hit) {
                            GameStateManager.getInstance().onTick(new BallSizeEvent(hintBitmapWidth));
                        }
                    }
                }
            }

        });

    }

    /**
     * Pauses the engine and shows the exit dialog, and onBackPressed also comes here.
     * exitConfirmed is reset to false on each call. The no button sets it to true and finishes the
     * screen, while the yes button only dismisses the dialog.
     */
    public void back(View view) {
        exitConfirmed = false;
        GameStateManager.getInstance().engine.cancelTask();
        final Dialog dialog = new Dialog(this,
                android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(R.layout.rewarded_sure_to_exit_dialog);
        ImageView noButton = dialog
                .findViewById(R.id.noButtonSureToExit);
        noButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
                exitConfirmed = true;
                finish();
            }
        });

        ImageView yesButton = dialog
                .findViewById(R.id.yesButtonSureToExit);

        yesButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });

        // Cancel and dismiss apply the same rule. The timer restarts with 50 and 10 only if exit
        // was not confirmed and engine.elapsed is above zero.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface arg0) {
                if (!exitConfirmed
                        && GameStateManager.getInstance().engine.elapsed > 0L)
                    GameStateManager.getInstance().engine.startTimer(50L, 10L);
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface arg0) {
                if (!exitConfirmed
                        && GameStateManager.getInstance().engine.elapsed > 0L)
                    GameStateManager.getInstance().engine.startTimer(50L, 10L);
            }
        });

        // EXIT_AD_COUNT holds the index where the search for an ad app starts. After a hit it is
        // moved past the app that was shown.
        int adCount = (Integer) PreferenceStore.get("EXIT_AD_COUNT",
                this);

        // look for the next advertised app that is not installed yet
        boolean gotAd = false;
        // Checks each advertised package at most once, starting at the stored EXIT_AD_COUNT and
        // wrapping to 0. With 3 packages and a stored count of 2, the order is 2, 0, 1. If every
        // package is installed, adCount ends back where it started and gotAd stays false.
        for (int c = 0; c < packageNames.length; c++) {
            String packageName = packageNames[adCount];
            PackageManager packageManager = this.getPackageManager();
            boolean app_installed = true;
            try {
                packageManager.getPackageInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                app_installed = false;
            }

            // getPackageInfo throws NameNotFoundException for a package that is not on the device.
            // Here gotAd becomes true: a not-installed app was found, and adCount points at it.
            if (!app_installed) {
                gotAd = true;
                break;
            }

            if (++adCount >= packageNames.length) {
                adCount = 0;
            }
        }

        // If no not-installed package was found, the ad image keeps its layout default, gets no
        // click handler, and EXIT_AD_COUNT is left unchanged.
        if (gotAd) {
            ImageView adImageView = dialog
                    .findViewById(R.id.exit_dialog_ad_image_view);
            adImageView.setImageResource(iconIds[adCount]);
            final String packageName = packageNames[adCount];
            adImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = PlayScreenActivity.this;
                    // The url starts out as the bare package name. If the package manager knows
                    // com.android.vending, a market URI is built; any exception instead leads to
                    // the Play Store web address with the package as its id.
                    String url = packageName;
                    try {
                        context.getPackageManager().getPackageInfo(
                                "com.android.vending", 0);
                        url = "market://details?id=" + url;
                    } catch (final Exception e) {
                        url = TextHelper.concatTwo(
                                "https://play.google.com/store/apps/details?id=", url);
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // NEW_TASK and NEW_DOCUMENT make the store page open as its own task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    context.startActivity(intent);
                }
            });

            // The stored index moves one past the app that was shown, and wraps to 0. With 3
            // packages and the ad at index 2, 0 is stored, so the next exit dialog starts its
            // search at index 0.
            adCount++;
            if (adCount < packageNames.length) {
                PreferenceStore.put("EXIT_AD_COUNT", adCount, this);
            } else {
                PreferenceStore.put("EXIT_AD_COUNT", 0, this);
            }
        }

        dialog.show();

    }

    @Override
    public void finish() {
        super.finish();
        // An interstitial that has loaded gets c(this) and is then set to null, so a second call
        // to finish skips this step.
        if (interstitialAd != null) {
            interstitialAd.c(this);
            interstitialAd = null;
        }
        GameStateManager manager = GameStateManager.getInstance();
        // eventListeners and actionListeners live on the singleton. Without this removal they would keep
        // a reference to this finished activity.
        if (manager.eventListeners.contains(this)) {
            Log.d("Listenre removed", "listener removed");
            manager.eventListeners.remove(this);
        }
        if (manager.actionListeners.contains(this)) {
            Log.d("Listenre removed", "listener removed move");
            manager.actionListeners.remove(this);
        }
    }

    @Override
    public void onReset(ResetEvent event) {
        GameStateManager.getInstance().engine.cancelTask();
        timerRunning = false;
        setupBoard();
        int score = (Integer) PreferenceStore.get("level_unlock_uoto_key", PlayScreenActivity.this) - 1;
        Resources res = getResources();
        d.c.b.a.d.l.c_2 client = LevelSelectListener.sharedApiClient;
        // Scores are reported only when LevelSelectListener.sharedApiClient exists and k() on it
        // is true; otherwise nothing is sent or kept.
        boolean signedIn = client != null && client.k();
        if (signedIn) {
            // If k() is false on this screen's own client, the score is stored in the static
            // pending fields and l() is called on the client. onSignInSucceeded sends the score
            // later.
            if (!getApiClient().k()) {
                Log.d("is submin on ", "is submint trur " + score + " " + score);
                scorePending = true;
                pendingScore = score;
                maxScore = score;
                getApiClient().l();
            } else {
                Log.d("is submin  ", "unlock");
                // maxScore is set before unlockScoreAchievements runs, because that method reads
                // maxScore rather than taking a parameter.
                maxScore = score;
                unlockScoreAchievements();
                submitScore(res, score);
                incrementGameAchievements();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_play_screen);
        getGameHelper().requestedClients = 2;
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        AdView adView = findViewById(R.id.adView);
        // The banner starts hidden. A request is still made at once, with PlayBannerAdListener as
        // its listener.
        adView.setVisibility(View.GONE);
        adView.setAdListener(new PlayBannerAdListener(this, adView));
        d.c.b.a.a.e.a builder = new d.c.b.a.a.e.a();
        adView.a(new d.c.b.a.a.e(builder));
        this.loadInterstitialAd();
        playBoardView = findViewById(R.id.playBoardView1);
        levelTextView = findViewById(R.id.levelTextTextView1);
        levelScreenTextView = findViewById(R.id.levelplayScreenTextView2);
        baseLayout = findViewById(R.id.baseLayout);
        GameStateManager manager = GameStateManager.getInstance();
        // The contains checks keep the screen from being registered twice, so each event reaches
        // it only once.
        if (!manager.eventListeners.contains(this)) {
            manager.eventListeners.addElement(this);
        }
        if (!manager.actionListeners.contains(this)) {
            manager.actionListeners.addElement(this);
        }
        ImageView settingsImageView = findViewById(R.id.settinForPlayScreenImageView1);


        // Plays the click sound if it is on, pauses the engine, and opens the full-screen settings
        // dialog. currentLevel is read when the dialog opens and is handed to the close button's
        // LevelSelectListener.
        settingsImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if ((Boolean) PreferenceStore.get("sound_key", PlayScreenActivity.this))
                    HomeScreenActivity.soundPool.play(HomeScreenActivity.clickSoundId, 1.0F, 1.0F, 1, 0, 1.0F);
                final Context context = PlayScreenActivity.this;
                final int currentLevel = (Integer) PreferenceStore.get("current_level_key ", context);
                GameStateManager.getInstance().engine.cancelTask();


                final Dialog dialog = new Dialog(context,
                        android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

                View settingLayout = LayoutInflater.from(context)
                        .inflate(R.layout.setting_screen, null);

                ImageView howToImageView = settingLayout
                        .findViewById(R.id.howToPlayImageView2);
                ImageView nextButton = settingLayout
                        .findViewById(R.id.nextButtnImageView7);
                ImageView previousButton = settingLayout
                        .findViewById(R.id.previousButtonImageView6);
                ImageView soundButton = settingLayout
                        .findViewById(R.id.soundButtonImageView5);
                ImageView crossImageView = settingLayout
                        .findViewById(R.id.closeButtonImageView3);
                TextView levelText = settingLayout
                        .findViewById(R.id.levelTextView1);
                // The label shows the current level as it stands when the dialog opens. The next
                // and previous listeners receive this label so they can update it.
                levelText.setText(TextHelper.newBuilder("")
                        .append((Integer) PreferenceStore.get("current_level_key ", context)).toString());
                soundButton
                        .setImageResource((Boolean) PreferenceStore.get(
                                "sound_key", context) ? R.drawable.on
                                : R.drawable.off);

                // Next is greyed when the current level equals the highest unlocked level, and
                // Previous is greyed on level 1.
                if ((int) PreferenceStore.get("current_level_key ", context) == (int) PreferenceStore
                        .get("level_unlock_uoto_key", context)) {
                    nextButton.setImageResource(R.drawable.next_level_disable_button);
                }
                if ((int) PreferenceStore.get("current_level_key ", context) == 1) {
                    previousButton
                            .setImageResource(R.drawable.previous_level_disable_button);
                }

                soundButton.setOnClickListener(new PlaySoundToggleListener(
                        PlayScreenActivity.this, soundButton));
                howToImageView.setOnClickListener(new PlayHelpButtonListener(
                        PlayScreenActivity.this));
                nextButton
                        .setOnClickListener(new PlayNextLevelListener(
                                PlayScreenActivity.this, levelText, nextButton,
                                previousButton));
                previousButton.setOnClickListener(new PlayPreviousLevelListener(
                        PlayScreenActivity.this, levelText, previousButton,
                        nextButton));
                crossImageView.setOnClickListener(new LevelSelectListener(
                        PlayScreenActivity.this, currentLevel, dialog));

                // Because the dialog is not cancelable, the back key cannot close it. Only the
                // listeners on its buttons can.
                dialog.setCancelable(false);
                dialog.setContentView(settingLayout);
                dialog.show();
            }
        });

        this.setupBoard();

        // The help dialog appears once. show_help_screen is set to false after the first showing,
        // and helpShowing stays true until the dialog is closed.
        if ((Boolean) PreferenceStore.get("show_help_screen", this)) {
            showHowToPlayDialog();
            helpShowing = true;
            PreferenceStore.put("show_help_screen", Boolean.FALSE, this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // This stops the engine timer while the screen is hidden. onResume then clears
        // timerRunning, so the next direction press calls startTimer again.
        GameStateManager.getInstance().engine.cancelTask();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A screen destroyed without finish, as when it is recreated, leaves the singleton too.
        GameStateManager manager = GameStateManager.getInstance();
        manager.eventListeners.remove(this);
        manager.actionListeners.remove(this);
        // host is cleared only if it still points at this screen, so a newer screen that has set
        // itself as host keeps that role.
        if (manager.engine.host == this)
            manager.engine.host = null;
    }

    @Override
    public void onGameResume() {
    }

    @Override
    public void onEnd(final GameEvent event) {
    }

    @Override
    public void onFrame(final GameEvent event) {

        if (event instanceof GameOverEvent) {
            Log.d("movecompleted", event.toString());
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    final PlayScreenActivity activity = PlayScreenActivity.this;
                    final int currentLevel = (Integer) PreferenceStore.get("current_level_key ", activity);


                    final Dialog dialog = new Dialog(activity,
                            android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                    // The dialog uses R.style.dialog for its window animations. Since it is not
                    // cancelable, only the yes and no listeners close it.
                    dialog.getWindow().getAttributes().windowAnimations = R.style.dialog;
                    View levelCompleteLayout = LayoutInflater.from(activity)
                            .inflate(R.layout.level_complete_dialog, null);

                    ImageView yesButton = levelCompleteLayout
                            .findViewById(R.id.yesButtonImageView3);
                    ImageView noButton = levelCompleteLayout
                            .findViewById(R.id.noButtonImageView3);
                    yesButton.setOnClickListener(new LevelConfirmListener(
                            activity, currentLevel, dialog));
                    noButton.setOnClickListener(new ExitClickListener(
                            activity, dialog));

                    dialog.setContentView(levelCompleteLayout);
                    dialog.setCancelable(false);
                    dialog.show();

                    // The review request runs only on odd levels above 5, such as 7, 9 and 11.
                    // Levels 5 and 8 skip it.
                    if (currentLevel > 5 && currentLevel % 2 != 0) {
                        // enable the Play Core dialog wrapper, then request the in-app review flow
                        d.c.b.a.c.a.L(activity.getPackageManager(),
                                new ComponentName(activity.getPackageName(),
                                        "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"),
                                PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
                        Context applicationContext = activity.getApplicationContext();
                        // Falls back to the activity itself when getApplicationContext returns
                        // null.
                        Context reviewContext = applicationContext == null ? activity : applicationContext;
                        d.c.b.b.a.f.c_2 reviewManager = new d.c.b.b.a.f.c_2(new h(reviewContext));
                        h reviewService = reviewManager.a;
                        f logger = h.c;
                        logger.b(Log.INFO, "requestInAppReview (%s)", new Object[]{reviewService.b});
                        d.c.b.b.a.h.r reviewTask;
                        // If reviewService.a is null, an error is logged and reviewTask is created
                        // already holding the error passed to d. Otherwise the task comes from the
                        // n source that is handed to f.
                        if (reviewService.a == null) {
                            logger.b(Log.ERROR, "Play Store app is either not installed or not the official version", new Object[0]);
                            d.c.b.b.a.f.e error = new d.c.b.b.a.f.e();
                            reviewTask = new d.c.b.b.a.h.r();
                            reviewTask.d(error);
                        } else {
                            n taskSource = new n<>();
                            reviewService.a.a(new d.c.b.b.a.f.f(reviewService, taskSource, taskSource));
                            reviewTask = taskSource.a;
                        }
                        // Whichever branch ran, the task gets a g that wraps a
                        // ReviewRequestListener holding the activity and reviewManager.
                        reviewTask.b.a(new g<>(d.c.b.b.a.h.e.a, new ReviewRequestListener(activity, reviewManager)));
                        reviewTask.e();
                    }
                }
            });
        }
    }

    @Override
    public void onSignInSucceeded() {
        Log.d("on signin succe", "" + getApiClient().k());
        if (scorePending && getApiClient().k()) {
            scorePending = false;
            submitScore(getResources(), pendingScore);
            unlockScoreAchievements();
            incrementGameAchievements();
        }
        if (pendingLeaderboardRequest && getApiClient().k()) {
            startActivityForResult(d.c.b.a.h.c_2.h.a(
                    getApiClient(), getString(R.string.lEADERBOARD_CLASSIC_ID)), 12345);
        }

        if (pendingAchievementsRequest && getApiClient().k()) {
            startActivityForResult(d.c.b.a.h.c_2.g.a(
                    getApiClient()), 1249);
        }
        scorePending = false;
        pendingLeaderboardRequest = false;
        pendingAchievementsRequest = false;
    }

    @Override
    public void onSignInFailed() {

    }

    @Override
    public void onGamePause() {

    }

    @Override
    public void onShow() {

    }

    @Override
    public void onHide() {

    }

    @Override
    public void onConnectionFailed() {
        Toast.makeText(this, "Unable to Connect to Play Services!", Toast.LENGTH_LONG).show();
        // Pending requests are dropped so a later sign-in does not open screens the user asked for
        // before the failure.
        scorePending = false;
        pendingLeaderboardRequest = false;
        pendingAchievementsRequest = false;
    }

    /**
     * If k() is false, this starts sign-in and marks the request as pending, and onSignInSucceeded
     * then opens the achievements screen with request code 1249. Otherwise it opens that screen at
     * once.
     */
    public void onAchivements(View view) {
        Log.d("inside achivemtn", TextHelper.newBuilder("inside achivment ").append(getApiClient().k()).toString());
        if (!getApiClient().k()) {
            // Not signed in. Start the sign-in process.
            Log.d("not connected reconnect", "not connected reconnect");
            beginUserInitiatedSignIn();
            this.pendingAchievementsRequest = true;
        } else if (getApiClient().k()) {
            startActivityForResult(d.c.b.a.h.c_2.g.a(
                    getApiClient()), 1249);

        }


    }

    @Override
    public void onBackPressed() {
        back(null);
    }

    /**
     * Works like onAchivements, but uses request code 12345 and the leaderboard id string.
     */
    public void onLeaderboard(View view) {

        Log.d("inside leaderboard", TextHelper.newBuilder("inside leaderboard").append(getApiClient().k()).toString());
        if (!getApiClient().k()) {
            // Not signed in. Start the sign-in process.
            Log.d("not connected reconnect", "not connected reconnect");
            beginUserInitiatedSignIn();
            this.pendingLeaderboardRequest = true;
        } else if (getApiClient().k()) {
            startActivityForResult(d.c.b.a.h.c_2.h.a(
                    getApiClient(), getString(R.string.lEADERBOARD_CLASSIC_ID)), 12345);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag means the next direction press restarts the timer that onPause
        // cancelled.
        if (timerRunning) {
            timerRunning = false;

        }
    }

    /**
     * Each call increases all five game achievements by 1. It runs once for each reset with a
     * ready client, and once for a pending score sent after sign-in.
     */
    public final void incrementGameAchievements() {

        k achievementsClient = d.c.b.a.h.c_2.g;

        achievementsClient.b(
                getApiClient(),
                getString(R.string.ACH_GAME_10), 1);
        achievementsClient.b(
                getApiClient(),
                getString(R.string.ACH_GAME_25), 1);
        achievementsClient.b(
                getApiClient(),
                getString(R.string.ACH_GAME_50), 1);
        achievementsClient.b(
                getApiClient(),
                getString(R.string.ACH_GAME_75), 1);
        achievementsClient.b(
                getApiClient(),
                getString(R.string.ACH_GAME_100), 1);

    }

    /**
     * If k() on the client is false, the score is dropped without a retry. res is used only to
     * look up the leaderboard id.
     */
    public void submitScore(Resources res, int score) {
        // Send the score to the leaderboard.
        d.c.b.a.d.l.c_2 client = getApiClient();
        Log.d("submit fomr play ", TextHelper.newBuilder("score sumit form play ").append(client.k()).toString());
        if (client.k()) {
            String leaderboardId = res.getString(R.string.lEADERBOARD_CLASSIC_ID);
            d.c.b.a.h.c_2.h.b(client, leaderboardId, score);
            Log.d("score submit succesfll ", "submit success" + score);
        }
    }

    /**
     * The thresholds are checked on their own and not as else-if branches. A maxScore of 60
     * therefore makes five c calls, for the 50, 40, 20, 10 and 5 thresholds.
     */
    public final void unlockScoreAchievements() {
        Log.d("max value -- ", TextHelper.newBuilder(" ").append(maxScore).toString());
        if (maxScore >= 100) {
            Log.d("max value -- ", TextHelper.newBuilder(" ").append(maxScore).append(" 500").toString());
            d.c.b.a.h.c_2.g.c(getApiClient(), getString(R.string.ACH_SCORE_100_ID));
        }
        if (maxScore >= 75) {
            d.c.b.a.h.c_2.g.c(getApiClient(), getString(R.string.ACH_SCORE_75_ID));
            Log.d("max value -- ", " " + maxScore + " 400");
        }
        if (maxScore >= 50) {
            d.c.b.a.h.c_2.g.c(getApiClient(), getString(R.string.ACH_SCORE_50_ID));
            Log.d("max value -- ", " " + maxScore + " 200");
        }
        if (maxScore >= 40) {
            d.c.b.a.h.c_2.g.c(getApiClient(), getString(R.string.ACH_SCORE_35_ID));
            Log.d("max value -- ", " " + maxScore + " 100");
        }
        if (maxScore >= 20) {
            d.c.b.a.h.c_2.g.c(getApiClient(), getString(R.string.ACH_SCORE_20_ID));
            Log.d("max value -- ", " " + maxScore + " 50");
        }
        if (maxScore >= 10) {
            d.c.b.a.h.c_2.g.c(getApiClient(), getString(R.string.ACH_SCORE_10_ID));
            Log.d("max value -- ", " " + maxScore + " 50");
        }
        if (maxScore >= 5) {
            d.c.b.a.h.c_2.g.c(getApiClient(), getString(R.string.ACH_SCORE_5_ID));
            Log.d("max value -- ", " " + maxScore + " 50");
        }
    }

    /**
     * The done button plays the click sound if it is on and dismisses the dialog. helpShowing is
     * cleared both there and in the dismiss listener, so any way of closing the dialog resets it.
     */
    public final void showHowToPlayDialog() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialog;
        final View newHelpLayout = LayoutInflater.from(this).inflate(R.layout.how_to_play_screen, null);
        ImageView doneButton = newHelpLayout.findViewById(R.id.doneButtonHelpImageView3);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((Boolean) PreferenceStore.get("sound_key", PlayScreenActivity.this))
                    HomeScreenActivity.soundPool.play(HomeScreenActivity.clickSoundId, 1.0F, 1.0F, 1, 0, 1.0F);
                dialog.dismiss();
                helpShowing = false;
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface arg0) {
                helpShowing = false;
            }
        });
        dialog.setContentView(newHelpLayout);
        dialog.show();
    }

    /**
     * Requests an interstitial with the ADMOB_INTERSTITIAL_ID string. Callback a stores null on
     * error and callback b stores the ad. Only onCreate calls this, so once finish clears
     * interstitialAd nothing here loads a new one.
     */
    public final void loadInterstitialAd() {
        d.c.b.a.a.e.a builder = new d.c.b.a.a.e.a();
        d.c.b.a.a.e request = new d.c.b.a.a.e(builder);
        d.c.b.a.a.z.a.a(this,
                getString(R.string.ADMOB_INTERSTITIAL_ID),
                request,
                new d.c.b.a.a.z.b_2() {
                    @Override
                    public void a(m error) {
                        interstitialAd = null;
                    }

                    @Override
                    public void b(Object ad) {
                        interstitialAd = (d.c.b.a.a.z.a) ad;
                    }
                });
    }

}
