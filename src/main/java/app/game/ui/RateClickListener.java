/*
 * Handles the rate button of a dialog. It records dontshowagain as true, opens the store listing
 * for this app's package, and then dismisses the dialog. The listing is first tried as a market:
 * URI built from PackageNameHolder.packageName. When no app handles that URI, the listing is
 * opened as an https store link.
 */
package app.game.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import app.text.TextHelper;

public final class RateClickListener implements View.OnClickListener {

  public final SharedPreferences.Editor editor;
  public final Context context;
  public final Dialog dialog;

  @Override
  public void onClick(View v) {
    // The editor may be null, and then the flag is not stored. commit writes synchronously, before
    // the store is launched.
    if (editor != null) {
      editor.putBoolean("dontshowagain", true);
      editor.commit();
    }

    // Without the Play Store app the web store page is opened.
    try {
      context.startActivity(
          new Intent(
              Intent.ACTION_VIEW, Uri.parse(
                  TextHelper.newBuilder("market://details?id=")
                      .append(PackageNameHolder.packageName)
                      .toString()
              )
          )
      );
    } catch (ActivityNotFoundException e) {
      context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(TextHelper.concatTwo(
          "https://play.google.com/store/apps/details?id=", PackageNameHolder.packageName))));
    }
    // The dismiss runs after whichever launch succeeded, so the dialog closes only once the
    // listing has been requested.
    dialog.dismiss();
  }

  public RateClickListener(SharedPreferences.Editor editor, Context context, Dialog dialog) {
    this.editor = editor;
    this.context = context;
    this.dialog = dialog;
  }
}
