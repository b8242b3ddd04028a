package app.game.ui;

import android.content.DialogInterface;

import com.renlazo.unlockthelock.HomeScreenActivity;

public class HelpDismissListener implements DialogInterface.OnDismissListener {

  public final HomeScreenActivity activity;

  @Override
  public void onDismiss(DialogInterface dialog) {
    // This runs on every dismissal, including back press, so helpShowing is cleared however the
    // help dialog closes.
    activity.helpShowing = false;
  }

  public HelpDismissListener(HomeScreenActivity activity) {
    this.activity = activity;
  }
}
