/*
 * Draws a home screen of one header image and six buttons, and reports which button the user taps.
 * onLayout converts positions given on a 1280x1920 reference grid into view pixels and works out
 * one shared bitmap scale. onDraw reads those rectangles and the pressed flags, drawing each image
 * scaled, centred horizontally and top-aligned in its rectangle. onTouchEvent sets a pressed flag
 * on ACTION_DOWN, then on ACTION_UP clears it and sends the button's name to the listener. The
 * rectangles are null until the first layout pass, so drawing and touch handling rely on onLayout
 * having already run.
 */
package com.renlazo.unlockthelock.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.renlazo.unlockthelock.R;

public class HomeScreenView extends View {
    /**
     * Placement and hit rectangles in view pixels, rebuilt on every layout; only the top edge and
     * horizontal centre place each image, while the full rectangle decides touches.
     */
    public RectF playButtonBounds;
    public RectF rateAppBounds;
    public RectF moreAppBounds;
    public RectF achievementBounds;
    public RectF leaderboardBounds;
    public RectF settingBounds;
    public RectF headerBounds;
    /**
     * One factor applied to every bitmap, so all images keep their relative source sizes.
     */
    public float scale;
    public Matrix drawMatrix = new Matrix();

    /**
     * Set on ACTION_DOWN inside a button and cleared on ACTION_UP or ACTION_CANCEL; onDraw uses
     * each one to choose between the pressed and unpressed image.
     */
    public boolean playPressed;
    public boolean rateAppPressed;
    public boolean moreAppPressed;
    public boolean achievementPressed;
    public boolean leaderboardPressed;
    public boolean settingPressed;

    /**
     * Field initialisers run after the View superclass constructor, so getContext() already
     * returns the constructor's context here.
     */
    public Bitmap playButtonPressedBitmap = app.game.ui.BitmapLoader.load(R.drawable.play_button_pressed, getContext());
    public Bitmap playButtonUnpressedBitmap = app.game.ui.BitmapLoader.load(R.drawable.play_button_unpressed, getContext());

    public Bitmap rateAppPressedBitmap = app.game.ui.BitmapLoader.load(R.drawable.rate_app_pressed, getContext());
    public Bitmap rateAppUnpressedBitmap = app.game.ui.BitmapLoader.load(R.drawable.rate_app_unpressed, getContext());

    public Bitmap moreAppPressedBitmap = app.game.ui.BitmapLoader.load(R.drawable.more_app_pressed, getContext());
    public Bitmap moreAppUnpressedBitmap = app.game.ui.BitmapLoader.load(R.drawable.more_app_unpressed, getContext());

    public Bitmap achievementPressedBitmap = app.game.ui.BitmapLoader.load(R.drawable.achievement_button_pressed, getContext());
    public Bitmap achievementUnpressedBitmap = app.game.ui.BitmapLoader.load(R.drawable.achievement_button_unpressed, getContext());

    public Bitmap leaderboardPressedBitmap = app.game.ui.BitmapLoader.load(R.drawable.leaderboard_button_pressed, getContext());
    public Bitmap leaderboardUnpressedBitmap = app.game.ui.BitmapLoader.load(R.drawable.leaderboard_button_unpressed, getContext());

    public Bitmap settingPressedBitmap = app.game.ui.BitmapLoader.load(R.drawable.setting_button_pressed, getContext());
    public Bitmap settingUnpressedBitmap = app.game.ui.BitmapLoader.load(R.drawable.setting_button_unpressed, getContext());

    public Bitmap headerBitmap = app.game.ui.BitmapLoader.load(R.drawable.lock_header_image, getContext());


    public HomeScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Positions are given on a 1280x1920 reference screen and scaled to the view size.
        scale = getWidth() / 1280.0F * 615 / playButtonPressedBitmap.getWidth();
        // Each rectangle is given as a reference left, top, width and height, so its right and
        // bottom are width plus left and height plus top; e.g. at 1080x1620 the header spans x
        // 204.2 to 1065.6.
        headerBounds = new RectF(
                getWidth() / 1280.0F * 242,
                getHeight() / 1920.0F * 91,
                getWidth() / 1280.0F * 1021 + getWidth() / 1280.0F * 242,
                getHeight() / 1920.0F * 743 + getHeight() / 1920.0F * 91
        );

        // A 619 by 619 reference square, so at 1280x1920 its centre is (648.5, 1160.5), which the
        // circular touch test uses.
        playButtonBounds = new RectF(
                getWidth() / 1280.0F * 339,
                getHeight() / 1920.0F * 851,
                getWidth() / 1280.0F * 619 + getWidth() / 1280.0F * 339,
                getHeight() / 1920.0F * 619 + getHeight() / 1920.0F * 851
        );

        rateAppBounds = new RectF(
                getWidth() / 1280.0F * 141,
                getHeight() / 1920.0F * 1150,
                getWidth() / 1280.0F * 166 + getWidth() / 1280.0F * 141,
                getHeight() / 1920.0F * 166 + getHeight() / 1920.0F * 1150
        );

        moreAppBounds = new RectF(
                getWidth() / 1280.0F * 1000,
                getHeight() / 1920.0F * 1150,
                getWidth() / 1280.0F * 166 + getWidth() / 1280.0F * 1000,
                getHeight() / 1920.0F * 166 + getHeight() / 1920.0F * 1150
        );

        achievementBounds = new RectF(
                getWidth() / 1280.0F * 274,
                getHeight() / 1920.0F * 1485,
                getWidth() / 1280.0F * 166 + getWidth() / 1280.0F * 274,
                getHeight() / 1920.0F * 166 + getHeight() / 1920.0F * 1485
        );

        leaderboardBounds = new RectF(
                getWidth() / 1280.0F * 835,
                getHeight() / 1920.0F * 1485,
                getWidth() / 1280.0F * 166 + getWidth() / 1280.0F * 835,
                getHeight() / 1920.0F * 166 + getHeight() / 1920.0F * 1485
        );

        settingBounds = new RectF(
                getWidth() / 1280.0F * 536,
                getHeight() / 1920.0F * 1615,
                getWidth() / 1280.0F * 205 + getWidth() / 1280.0F * 536,
                getHeight() / 1920.0F * 205 + getHeight() / 1920.0F * 1615
        );
    }

    @Override
    public void onDraw(Canvas canvas) {

        // reset clears the previous button's transform; post-translating after setScale scales the
        // bitmap first and then moves it, so the offset is in screen pixels.
        drawMatrix.reset();
        drawMatrix.setScale(scale, scale);
        // Centres horizontally: rectangle left plus half its width, minus half the scaled bitmap
        // width; e.g. left 100, width 400, scaled image 300 wide gives x = 100 + 200 - 150 = 150.
        drawMatrix.postTranslate(
                headerBounds.left + (headerBounds.right - headerBounds.left) / 2 - scale * headerBitmap.getWidth() / 2,
                headerBounds.top
        );

        canvas.drawBitmap(
                headerBitmap,
                drawMatrix,
                null
        );

        drawMatrix.reset();
        drawMatrix.setScale(scale, scale);
        // Centring uses the pressed image's width even when the unpressed one is drawn, so both
        // states share one position.
        drawMatrix.postTranslate(
                playButtonBounds.left + (playButtonBounds.right - playButtonBounds.left) / 2 - scale * playButtonPressedBitmap.getWidth() / 2,
                playButtonBounds.top
        );

        canvas.drawBitmap(
                playPressed ? playButtonPressedBitmap : playButtonUnpressedBitmap,
                drawMatrix,
                null
        );

        drawMatrix.reset();
        drawMatrix.setScale(scale, scale);
        drawMatrix.postTranslate(
                moreAppBounds.left + (moreAppBounds.right - moreAppBounds.left) / 2 - scale * moreAppPressedBitmap.getWidth() / 2,
                moreAppBounds.top
        );

        canvas.drawBitmap(
                moreAppPressed ? moreAppPressedBitmap : moreAppUnpressedBitmap,
                drawMatrix,
                null
        );

        drawMatrix.reset();
        drawMatrix.setScale(scale, scale);
        drawMatrix.postTranslate(
                rateAppBounds.left + (rateAppBounds.right - rateAppBounds.left) / 2 - scale * rateAppPressedBitmap.getWidth() / 2,
                rateAppBounds.top
        );

        canvas.drawBitmap(
                rateAppPressed ? rateAppPressedBitmap : rateAppUnpressedBitmap,
                drawMatrix,
                null
        );

        drawMatrix.reset();
        drawMatrix.setScale(scale, scale);
        drawMatrix.postTranslate(
                achievementBounds.left + (achievementBounds.right - achievementBounds.left) / 2 - scale * achievementPressedBitmap.getWidth() / 2,
                achievementBounds.top
        );

        canvas.drawBitmap(
                achievementPressed ? achievementPressedBitmap : achievementUnpressedBitmap,
                drawMatrix,
                null
        );

        drawMatrix.reset();
        drawMatrix.setScale(scale, scale);
        drawMatrix.postTranslate(
                leaderboardBounds.left + (leaderboardBounds.right - leaderboardBounds.left) / 2 - scale * leaderboardPressedBitmap.getWidth() / 2,
                leaderboardBounds.top
        );

        canvas.drawBitmap(
                leaderboardPressed ? leaderboardPressedBitmap : leaderboardUnpressedBitmap,
                drawMatrix,
                null
        );

        drawMatrix.reset();
        drawMatrix.setScale(scale, scale);
        drawMatrix.postTranslate(
                settingBounds.left + (settingBounds.right - settingBounds.left) / 2 - scale * settingPressedBitmap.getWidth() / 2,
                settingBounds.top
        );

        canvas.drawBitmap(
                settingPressed ? settingPressedBitmap : settingUnpressedBitmap,
                drawMatrix,
                null
        );

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Each rectangle is tested separately, so a point inside several of them marks all of them
        // pressed.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float x = event.getX();
            float y = event.getY();
            if (playButtonBounds.contains(x, y)) {
                // The play button is round: only touches inside its circle count.
                float r = (float) Math.sqrt(
                        Math.pow(playButtonBounds.left + (playButtonBounds.right - playButtonBounds.left) / 2 - x, 2) +
                                Math.pow(playButtonBounds.top + (playButtonBounds.bottom - playButtonBounds.top) / 2 - y, 2)
                );
                if (r < (playButtonBounds.right - playButtonBounds.left) / 2) {
                    playPressed = true;
                }
            }

            if (rateAppBounds.contains(x, y)) {
                rateAppPressed = true;
            }

            if (moreAppBounds.contains(x, y)) {
                moreAppPressed = true;
            }

            if (achievementBounds.contains(x, y)) {
                achievementPressed = true;
            }

            if (leaderboardBounds.contains(x, y)) {
                leaderboardPressed = true;
            }

            if (settingBounds.contains(x, y)) {
                settingPressed = true;
            }

        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // The lift position is not checked, so any button pressed on ACTION_DOWN fires here
            // even when the finger is lifted outside it.
            if (playPressed) {
                playPressed = false;
                listener.onButtonPressed("play");
            }

            if (rateAppPressed) {
                rateAppPressed = false;
                listener.onButtonPressed("rate app");
            }

            if (moreAppPressed) {
                moreAppPressed = false;
                listener.onButtonPressed("more app");
            }

            if (achievementPressed) {
                achievementPressed = false;
                listener.onButtonPressed("achievement");
            }

            if (leaderboardPressed) {
                leaderboardPressed = false;
                listener.onButtonPressed("leaderboard");
            }

            if (settingPressed) {
                settingPressed = false;
                listener.onButtonPressed("setting");
            }
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            // A cancelled press fires nothing.
            playPressed = rateAppPressed = moreAppPressed = false;
            achievementPressed = leaderboardPressed = settingPressed = false;
        }
        // Redraws after every event, moves included, so a change in the pressed state shows at
        // once; returning true claims the gesture so the later UP and CANCEL events arrive here.
        invalidate();
        return true;
    }

    /**
     * Receives a fixed name per button: "play", "rate app", "more app", "achievement",
     * "leaderboard" or "setting".
     */
    public interface OnButtonPressedListener {
        public void onButtonPressed(String button);
    }

    public OnButtonPressedListener listener;

    /**
     * Stores the single listener; a later call replaces the earlier one.
     */
    public void setOnButtonPressedListner(OnButtonPressedListener listener) {
        this.listener = listener;
    }
}
