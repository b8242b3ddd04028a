package app.game.ui;

import android.app.Dialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import app.game.storage.PreferenceStore;
import app.text.TextHelper;
import com.renlazo.unlockthelock.HomeScreenActivity;
import com.renlazo.unlockthelock.R;

public class HelpButtonListener implements View.OnClickListener {

  public final HomeScreenActivity activity;

  @Override
  public void onClick(View v) {
    if ((Boolean) PreferenceStore.get("sound_key", activity)) {
      HomeScreenActivity.soundPool.play(HomeScreenActivity.clickSoundId, 1.0F, 1.0F, 1, 0, 1.0F);
    }
    Log.d("", TextHelper.newBuilder("isHelpScreenShow ").append(activity.helpShowing).toString());
    // helpShowing stops a second help dialog from stacking on an open one. It is set after show()
    // and cleared by HelpCloseListener or HelpDismissListener.
    if (!activity.helpShowing) {
      Dialog newDialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
      // The animation style is set before show(), so the opening transition uses it.
      newDialog.getWindow().getAttributes().windowAnimations = R.style.dialog;
      View newView = LayoutInflater.from(activity).inflate(R.layout.how_to_play_screen, null);
      ImageView doneButton = newView.findViewById(R.id.doneButtonHelpImageView3);
      doneButton.setOnClickListener(new HelpCloseListener(activity, newDialog));
      // The dismiss listener resets helpShowing even when the dialog closes without the done
      // button.
      newDialog.setOnDismissListener(new HelpDismissListener(activity));
      newDialog.setContentView(newView);
      newDialog.show();
      activity.helpShowing = true;
    }
  }

  public HelpButtonListener(HomeScreenActivity activity) {
    this.activity = activity;
  }
}
