/*
 * Runs the game's home screen. Once the ads setup reports ready it loads an interstitial and a
 * banner; it also counts launches to offer a rating prompt, loads the click and game-over sounds
 * into a static pool, and turns named button presses from the home view into actions. Play opens
 * the play screen and shows any loaded interstitial once, while other buttons open store pages,
 * the settings dialog or the screens started by onAchivements and onLeaderboard. Those two screens
 * need getApiClient().k() to be true; otherwise a sign-in starts and a pending flag is set, which
 * onSignInSucceeded consumes and onSignInFailed clears. Back presses show an exit dialog that may
 * advertise the next listed app not yet installed, rotating through the list across exits.
 */
package com.renlazo.unlockthelock;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.game.ui.BannerAdListener;
import app.game.ui.DialogCloseListener;
import app.game.ui.DismissClickListener;
import app.game.ui.HelpButtonListener;
import app.game.ui.InterstitialCallback;
import app.game.ui.LevelSelectListener;
import app.game.ui.NextLevelListener;
import app.game.ui.PreviousLevelListener;
import app.game.ui.RateClickListener;
import app.game.ui.SoundToggleListener;
import app.game.ui.games.BaseGameActivity;
import app.game.model.ExitAdConfig;
import app.game.storage.PreferenceStore;
import com.renlazo.unlockthelock.views.HomeScreenView;
import com.google.android.gms.ads.AdView;

import d.c.b.a.a.e;
import d.c.b.a.h.c_2;
import d.c.b.a.i.a.b0;
import d.c.b.a.i.a.db;
import d.c.b.a.i.a.dn2;
import d.c.b.a.i.a.hl;
import d.c.b.a.i.a.jo2;
import d.c.b.a.i.a.ko2;
import d.c.b.a.i.a.l0;
import d.c.b.a.i.a.lo2;
import d.c.b.a.i.a.mo2;
import d.c.b.a.i.a.sl2;
import d.c.b.a.i.a.xa;
import d.c.b.a.i.f.k;

/**
 * Extends BaseGameActivity, which supplies getApiClient, getGameHelper, beginUserInitiatedSignIn
 * and the sign-in callbacks overridden here.
 */
public class HomeScreenActivity extends BaseGameActivity {
    public HomeScreenView homeScreenView;
    /**
     * Set to null right after it is shown, so each loaded interstitial is shown at most once.
     */
    public d.c.b.a.a.z.a interstitialAd;
    /**
     * The sound ids and the pool are static, so they belong to the class rather than one instance;
     * onCreate reloads them each time and onDestroy releases the pool.
     */
    public static int clickSoundId;
    public static int gameOverSoundId;
    public static int clickSound1Id;
    public static SoundPool soundPool;
    /**
     * Static and initially false. When it is true at sign-in, each of the five achievement ids is
     * sent with 1 and the flag is cleared.
     */
    public static boolean achievementsPending = false;
    /**
     * Set when the leaderboard button is pressed while getApiClient().k() is false;
     * onSignInSucceeded opens the pending screen and both callbacks then clear the flag.
     */
    public boolean leaderboardPending = false;
    public boolean achievementPending = false;


    /**
     * Request code for PlayScreenActivity; onActivityResult only forwards to super and does not
     * check it.
     */
    public int playRequestCode = 1234;

    public boolean helpShowing;

    /**
     * Builds and shows the exit dialog; it is used by onBackPressed and may also be bound to a
     * view, since it takes a View argument it ignores.
     */
    public void back(View view)
    {
        final Dialog dialogSure = new Dialog(HomeScreenActivity.this,android.R.style.Theme_Translucent_NoTitleBar);
        dialogSure.setContentView(R.layout.rewarded_sure_to_exit_dialog);
        // The image with the no-button id dismisses the dialog and finishes this activity, while
        // the yes-button image below only dismisses it and keeps the user here.
        ImageView noButtonImageView = dialogSure.findViewById(R.id.noButtonSureToExit);
        noButtonImageView.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View view)
            {
                dialogSure.dismiss();
                HomeScreenActivity.this.finish();
            }
        });

        ImageView yesButtonImageView = dialogSure.findViewById(R.id.yesButtonSureToExit);
        yesButtonImageView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                dialogSure.dismiss();
            }
        });

        {
            ImageView exitDialogAdImageView = dialogSure.findViewById(R.id.exit_dialog_ad_image_view);

            // The stored index must lie in 0 to packageNames.length - 1, or the array reads below
            // throw; the cast to int needs the stored value to be an Integer.
            int countStatus = (int)PreferenceStore.get("EXIT_AD_COUNT",HomeScreenActivity.this);

            int i = 0;
            boolean gotAd = false;
            // Find the next advertised app that is not installed yet
            for(i =0; i < ExitAdConfig.packageNames.length;i++)
            {
                String appPackage = ExitAdConfig.packageNames[countStatus];

                PackageManager pm = HomeScreenActivity.this.getPackageManager();

                boolean app_installed = false;
                try
                {
                    // getPackageInfo throws NameNotFoundException for a package that is not
                    // installed, so reaching the next line means the app is present.
                    pm.getPackageInfo(appPackage, 0);
                    app_installed = true;
                }
                catch(PackageManager.NameNotFoundException e)
                {
                    app_installed = false;
                }
                if(!app_installed)
                {
                    gotAd = true;
                    break;
                }
                else
                {
                    countStatus++;
                    if(countStatus >= ExitAdConfig.packageNames.length)
                        countStatus = 0;
                }
            }

            // The icon and click target are only set when an uninstalled app was found; otherwise
            // the dialog shows its layout image without a click action.
            if(gotAd)
            {

                exitDialogAdImageView.setImageResource(ExitAdConfig.iconIds[countStatus]);
                final String packageName = ExitAdConfig.packageNames[countStatus];
                exitDialogAdImageView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        String url = packageName;

// Create the base intent
                        Intent intent = new Intent(Intent.ACTION_VIEW);

// Check the Android Market availability on the users device
                        String google_playStoreURL;
                        try {
                            // When the store app's package is installed, the market scheme is
                            // used; any exception falls back to the web store address.
                            getPackageManager().getPackageInfo("com.android.vending", 0);
                            google_playStoreURL = "market://details?id=";
                        }
                        catch (Exception e) {
                            google_playStoreURL = "https://play.google.com/store/apps/details?id=";
                        }

// Append the appropriate root URL to the package string
                        url = google_playStoreURL + url;

// Set the URL as the intent's data object
                        intent.setData(Uri.parse(url));

// Open the store page in its own task
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

// Begin the new activity
                        startActivity(intent);
                    }
                });

                // Saves the index after the one shown, so the next exit starts with the following
                // app. In the example above, index 2 plus 1 equals the length 3, which wraps to 0,
                // and 0 is stored.
                countStatus += 1;
                if(countStatus == ExitAdConfig.packageNames.length)
                    countStatus = 0;
                PreferenceStore.put("EXIT_AD_COUNT",countStatus,HomeScreenActivity.this);
            }
            dialogSure.show();
        }

    }

    /**
     * Called by the base class after a sign-in; it sends the level value and then consumes any
     * pending requests.
     */
    @Override
    public void onSignInSucceeded()
    {
        Log.d("on signin succe", "" + getApiClient().k());
        if(getApiClient().k())
        {
            // Passes the highest unlocked level minus one, for example 8 when level 9 is unlocked.
            int value = ((int)PreferenceStore.get("level_unlock_uoto_key",this)) - 1;
            c_2.h.b(getApiClient(),
                    getResources().getString(R.string.lEADERBOARD_CLASSIC_ID),
                    value);
            if(achievementsPending)
            {
                achievementsPending = false;
                int MAX_VALUE = 0;
                Log.d("max value -- "," " + MAX_VALUE);
                k achievementsClient = c_2.g;
                // Each of the five achievement ids is passed to b with 1.
                achievementsClient.b(getApiClient(),getString(R.string.ACH_GAME_10),1);
                achievementsClient.b(getApiClient(),getString(R.string.ACH_GAME_25),1);
                achievementsClient.b(getApiClient(),getString(R.string.ACH_GAME_50),1);
                achievementsClient.b(getApiClient(),getString(R.string.ACH_GAME_75),1);
                achievementsClient.b(getApiClient(),getString(R.string.ACH_GAME_100),1);
            }
        }
        // Each pending screen opens with the same request codes used by onLeaderboard and
        // onAchivements, 12345 and 1249.
        if(leaderboardPending && getApiClient().k())
        {
            startActivityForResult(c_2.h.a(getApiClient(),
                    getString(R.string.lEADERBOARD_CLASSIC_ID)), 12345);
        }
        if(achievementPending && getApiClient().k())
        {
            startActivityForResult(c_2.g.a(getApiClient()),
                    1249);
        }
        // All three flags are cleared even when getApiClient().k() was false, so a pending request
        // is dropped rather than retried.
        achievementsPending = false;
        leaderboardPending = false;
        achievementPending = false;
    }

    @Override public void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_screen);
        // Limits the helper's automatic sign-in attempts to 2.
        getGameHelper().maxAutoSignInAttempts = 2;
        // The play screen submits a finished level's score once this client is signed in.
        LevelSelectListener.sharedApiClient = getApiClient();

        homeScreenView = findViewById(R.id.homeScreenView1);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Runs only after the ads setup reports its status; it then requests one interstitial and
        // one banner.
        d.c.b.a.a.x.c_2 initListener = new d.c.b.a.a.x.c_2()
        {
            @Override public void a(d.c.b.a.a.x.b_2 initializationStatus)
            {
                addInterstitialAd(HomeScreenActivity.this);

                addBannerAd(HomeScreenActivity.this);
            }
        };

        // Initialize the mobile ads SDK and run the listener once it is ready
        ko2 adsManager = ko2.e();
        // Under the manager's lock there are three cases. If d_4 is set, the listener is queued in
        // a_4. If e is set, the listener is called at once. Otherwise d_4 is set, the listener is
        // queued and setup starts.
        synchronized (adsManager.b) {
            if (adsManager.d_4) {
                ko2.e().a_4.add(initListener);
            } else if (adsManager.e) {
                initListener.a(adsManager.a());
            } else {
                adsManager.d_4 = true;
                ko2.e().a_4.add(initListener);
                try {
                    if (xa.b == null) {
                        xa.b = new xa();
                    }
                    xa.b.a(this, null);
                    adsManager.d(this);
                    adsManager.c.t1(adsManager.new a(null));
                    adsManager.c.L2(new db());
                    adsManager.c.z0();
                    dn2 adsService = adsManager.c;
                    jo2 initCallback = new jo2(adsManager, this);
                    adsService.e7(null, new d.c.b.a.f.b_2<>(initCallback));
                    l0.a(this);
                    b0<Boolean> initFlag = l0.a3;
                    // When the flag lookup is false and b() does not end in "0", the message is
                    // logged and mo2 is posted with the listener, so the listener still runs in
                    // that case.
                    if (!sl2.j.f.a(initFlag) && !adsManager.b().endsWith("0")) {
                        d.c.b.a.c.a.F2("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        adsManager.h = new lo2(adsManager);
                        hl.b.post(new mo2(adsManager, initListener));
                    }
                } catch (RemoteException ex) {
                    d.c.b.a.c.a.v2("MobileAdsSettingManager initialization failed", ex);
                }
            }
        }


        final String KEY_APP_NAME = "Unlock The Lock";
        // The rating prompt keeps its state in its own private preferences file, apart from
        // PreferenceStore.
        SharedPreferences prefs = getSharedPreferences(
                "apprater", MODE_PRIVATE);
        // Once dontshowagain is true, launches are no longer counted and the prompt is never
        // built.
        if (!prefs.getBoolean("dontshowagain", false))
        {
            SharedPreferences.Editor editor = prefs.edit();
            // The launch counter starts at 0, so the first launch stores 1 and shows no prompt;
            // the second stores 2 and shows it, and so does every later launch until dontshowagain
            // is set.
            long launch_count = prefs.getLong("launch_count", 0) + 1;
            editor.putLong("launch_count", launch_count);

            // Get date of first launch
            Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
            if (date_firstLaunch == 0) {
                date_firstLaunch = System.currentTimeMillis();
                editor.putLong("date_firstlaunch", date_firstLaunch);
            }

            // Ask for a rating from the second launch on
            if(launch_count >= 2)
            {
                // The added delay is 0, so this check holds whenever the clock is not earlier than
                // the stored first-launch time.
                if (System.currentTimeMillis() >= date_firstLaunch +
                        (0))
                {
                    final Dialog dialog = new Dialog(HomeScreenActivity.this);
                    dialog.setTitle("Rate " + KEY_APP_NAME);

                    LinearLayout ll = new LinearLayout(HomeScreenActivity.this);
                    ll.setOrientation(LinearLayout.VERTICAL);
                    ll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

                    TextView tv = new TextView(HomeScreenActivity.this);
                    tv.setText("If you enjoy using " + KEY_APP_NAME + ", please take a moment to rate it. Thanks for your support!");
                    tv.setPadding(4, 0, 4, 10);
                    tv.setTextColor(Color.WHITE);
                    ll.addView(tv);

                    Button b1 = new Button(HomeScreenActivity.this);
                    b1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    b1.setText("Rate " + KEY_APP_NAME);
                    // Receives the same editor that is committed below, together with the dialog.
                    b1.setOnClickListener(new RateClickListener(editor,HomeScreenActivity.this,dialog));
                    ll.addView(b1);

                    Button b2 = new Button(HomeScreenActivity.this);
                    b2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    b2.setText("Remind me later");
                    b2.setOnClickListener(new DismissClickListener(dialog));
                    ll.addView(b2);

                    dialog.setContentView(ll);
                    dialog.show();
                }
            }
            // Commits the counter and first-launch time after any dialog is shown; a commit
            // happens on every counted launch whether or not a prompt appears.
            editor.commit();
        }

        // At most one stream plays at a time, so a new sound can cut off one still playing.
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        clickSoundId = soundPool.load(getApplicationContext(), R.raw.click_sound, 1);
        gameOverSoundId = soundPool.load(getApplicationContext(), R.raw.game_over_level_complete, 1);
        clickSound1Id = soundPool.load(getApplicationContext(), R.raw.click_sound1, 1);

        homeScreenView.setOnButtonPressedListner(new HomeScreenView.OnButtonPressedListener() {
            @Override
            public void onButtonPressed(String name) {
                // The cast needs "sound_key" to hold a Boolean; when it is false, presses are
                // silent.
                if((boolean)PreferenceStore.get("sound_key",HomeScreenActivity.this))
                    soundPool.play(clickSoundId, 1,1,1,0,1);

                // Names are compared case-insensitively, and each check runs on its own, so one
                // press can match only the branch whose text equals it.
                if(name.equalsIgnoreCase("play")) {
                    startActivityForResult(new Intent(HomeScreenActivity.this, PlayScreenActivity.class), playRequestCode);
                    // The interstitial is shown after the play screen is started and is then
                    // dropped.
                    if (interstitialAd != null)
                    {
                        interstitialAd.c(HomeScreenActivity.this);
                        interstitialAd = null;
                    }
                }
                if(name.equalsIgnoreCase("more app")) {
                    onClickMore(null);
                }
                if(name.equalsIgnoreCase("rate app")) {
                    onClickRate(null);
                }
                if(name.equalsIgnoreCase("achievement")) {
                    onAchivements(null);
                }
                if(name.equalsIgnoreCase("leaderboard")) {
                    onLeaderboard(null);
                }
                if (name.equalsIgnoreCase("setting"))
                {
                    final Dialog dialog = new Dialog(HomeScreenActivity.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                    LayoutInflater inflater = LayoutInflater.from(HomeScreenActivity.this);
                    View rootView = inflater.inflate(R.layout.setting_screen, null);

                    ImageView howToPlayImageView = rootView.findViewById(R.id.howToPlayImageView2);
                    ImageView nextButtonImageView = rootView.findViewById(R.id.nextButtnImageView7);
                    ImageView previousButtonImageView = rootView.findViewById(R.id.previousButtonImageView6);
                    ImageView soundButtonImageView = rootView.findViewById(R.id.soundButtonImageView5);
                    ImageView closeButtonImageView = rootView.findViewById(R.id.closeButtonImageView3);
                    TextView levelTextView = rootView.findViewById(R.id.levelTextView1);

                    // The key string is used exactly as written, in both reads, to find the
                    // current level.
                    Integer current_level = (Integer) PreferenceStore.get("current_level_key ",HomeScreenActivity.this);

                    levelTextView.setText("" + (Integer) PreferenceStore.get("current_level_key ",HomeScreenActivity.this));

                    boolean onStatus = (boolean)PreferenceStore.get("sound_key",HomeScreenActivity.this);
                    if (onStatus) {
                        soundButtonImageView.setImageResource(R.drawable.on);
                    } else {
                        soundButtonImageView.setImageResource(R.drawable.off);
                    }

                    // Next is disabled at the highest unlocked level, and previous at level 1.
                    if(current_level == (int)PreferenceStore.get("level_unlock_uoto_key",HomeScreenActivity.this)){
                        // For example, with level 5 current and level 5 unlocked, next shows
                        // disabled; at level 1, previous shows disabled.
                        nextButtonImageView.setImageResource(R.drawable.next_level_disable_button);
                    }
                    if(current_level == 1) {
                        previousButtonImageView.setImageResource(R.drawable.previous_level_disable_button);
                    }

                    soundButtonImageView.setOnClickListener(new SoundToggleListener(HomeScreenActivity.this,soundButtonImageView));
                    howToPlayImageView.setOnClickListener(new HelpButtonListener(HomeScreenActivity.this));
                    nextButtonImageView.setOnClickListener(new NextLevelListener(HomeScreenActivity.this,levelTextView,nextButtonImageView,previousButtonImageView));
                    previousButtonImageView.setOnClickListener(new PreviousLevelListener(HomeScreenActivity.this,levelTextView,previousButtonImageView,nextButtonImageView));
                    closeButtonImageView.setOnClickListener(new DialogCloseListener(HomeScreenActivity.this,dialog));

                    // The dialog cannot be cancelled by back or outside touches, so the close
                    // button's listener is the way out.
                    dialog.setCancelable(false);
                    dialog.setContentView(rootView);
                    dialog.show();
                }
            }
        });


    }

    @Override
    public void onSignInFailed()
    {
        Toast
                .makeText(
                        this,
                        "Unable to Connect to Play Services!",
                        Toast.LENGTH_LONG
                ).show();
        // Clearing the flags keeps a later successful sign-in from opening screens the user asked
        // for before this failure.
        achievementsPending = false;
        leaderboardPending = false;
        achievementPending = false;
    }

    /**
     * The view argument is unused; the home button handler passes null.
     */
    public void onAchivements(View view)
    {
        Log.d("inside achivemtn","inside achivment " + getApiClient().k());
        if (!getApiClient().k()) {
            Log.d("not connected reconnect", "not connected reconnect");
            // The flag is set so that onSignInSucceeded opens the screen once sign-in completes.
            beginUserInitiatedSignIn();
            achievementPending = true;
        } else if (getApiClient().k()) {
            startActivityForResult(c_2.g.a(getApiClient()),
                    1249);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void addInterstitialAd(final HomeScreenActivity context)
    {
        // An empty builder produces a default ad request; the ad unit id comes from a string
        // resource.
        e.a builder = new e.a();

        e adRequest = new e(builder);
        d.c.b.a.a.z.a.a(context, context.getString(R.string.ADMOB_INTERSTITIAL_ID), adRequest, new InterstitialCallback(context));
    }

    private void addBannerAd(final HomeScreenActivity context)
    {
        final AdView adView = findViewById(R.id.adView);
        // GONE takes no layout space, so nothing is reserved before an ad arrives; the listener is
        // given the view.
        adView.setVisibility(View.GONE);

        adView.setAdListener(new BannerAdListener(context, adView));
        // Build the ad request.
        e.a builder = new e.a();
        e adRequest = new e(builder);
        // Start loading the ad
        adView.a(adRequest);
    }

    @Override
    public void onBackPressed()
    {
        // Replaces the default finish with the exit dialog; only its no-button closes the
        // activity.
        back(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the static pool after super.onDestroy; the next onCreate creates a new one.
        soundPool.release();
    }

    public void onLeaderboard(View view)
    {
        Log.d("inside leaderboard", "inside leaderboard" + getApiClient().k());
        if (!getApiClient().k()) {
            Log.d("not connected reconnect", "not connected reconnect");
            beginUserInitiatedSignIn();
            leaderboardPending = true;
        } else if (getApiClient().k()) {
            startActivityForResult(c_2.h.a(getApiClient(),
                    getString(R.string.lEADERBOARD_CLASSIC_ID)), 12345);
        }
    }

    public void onClickRate(View view)
    {
        // Uses the Java package of this class as the store id. Without the Play Store app the web
        // store page is opened.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getClass().getPackage().getName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getClass().getPackage().getName())));
        }
    }

    /**
     * Opens a publisher search in the store app, falling back to the web store when no activity
     * handles the market link.
     */
    public void onClickMore(View view)
    {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Sample+Studio")));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=pub:Sample+Studio")));
        }
    }

}
