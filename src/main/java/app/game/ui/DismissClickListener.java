/*
 * Closes the given dialog on any click, with no sound and no other state change.
 */
package app.game.ui;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

  public final Dialog dialog;

  @Override
  public void onClick(View v) {
    dialog.dismiss();
  }

  public DismissClickListener(Dialog dialog) {
    this.dialog = dialog;
  }
}
