/*
 * On click, finishes the play screen activity and then dismisses the dialog it was given, so one
 * tap both leaves the screen and closes the dialog.
 */
package app.game.ui;

import android.app.Dialog;
import android.view.View;

import com.renlazo.unlockthelock.PlayScreenActivity;

public class ExitClickListener implements View.OnClickListener {

  public final PlayScreenActivity activity;
  public final Dialog dialog;

  @Override
  public void onClick(View v) {
    activity.finish();
    dialog.dismiss();
  }

  public ExitClickListener(PlayScreenActivity activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }
}
