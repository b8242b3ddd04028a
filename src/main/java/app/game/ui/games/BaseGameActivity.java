/*
 * Base activity that builds a new sign-in client in each instance's onCreate and sends its connect
 * result to hooks in subclasses. onStart retries until the attempt count reaches its cap.
 * beginUserInitiatedSignIn connects without touching that count.
 */
package app.game.ui.games;

import android.app.Activity;
import android.os.Bundle;

/**
 * Activity base that holds the game sign-in helper. Sign-in runs by itself when the activity
 * starts, at most maxAutoSignInAttempts times, and when the user asks; every connect of the client
 * reports back through onSignInSucceeded, or onConnectionFailed and then onSignInFailed.
 */
public abstract class BaseGameActivity extends Activity {

    public GameHelper gameHelper;

    public static class GameHelper {
        public int maxAutoSignInAttempts = 3;
        public int requestedClients = 1;
        /**
         * Counts only the automatic tries from onStart; a GameHelper made in onCreate holds it, so
         * a recreated activity starts again from zero.
         */
        public int autoSignInAttempts;
        public d.c.b.a.d.l.c_2 apiClient;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameHelper = new GameHelper();
        gameHelper.apiClient = new d.c.b.a.d.l.c_2(this, connected -> {
            if (connected) {
                onSignInSucceeded();
            } else {
                onConnectionFailed();
                // onConnectionFailed, which is empty by default, always runs before onSignInFailed
                // on a failed connect.
                onSignInFailed();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The count goes up before l() is called, so with the cap of 3 the fourth onStart of an
        // instance whose k() stays false calls nothing.
        if (!getApiClient().k() && gameHelper.autoSignInAttempts < gameHelper.maxAutoSignInAttempts) {
            gameHelper.autoSignInAttempts++;
            getApiClient().l();
        }
    }

    public GameHelper getGameHelper() {
        return gameHelper;
    }

    public d.c.b.a.d.l.c_2 getApiClient() {
        return gameHelper.apiClient;
    }

    public void beginUserInitiatedSignIn() {
        getApiClient().l();
    }

    public abstract void onSignInSucceeded();

    public abstract void onSignInFailed();

    public void onConnectionFailed() {
    }
}
