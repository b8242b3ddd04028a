/*
 * Draws the play board from the engine held by the GameStateManager singleton, which it reads as a
 * PendulumLevel: the lock's upper image, the lock circle, and, while the level is active, the hit
 * circle and the swinging pointer. The level number is drawn too, built from single-digit bitmaps.
 * onMeasure sets the draw scales from the measured size, and onDraw reads them on every frame.
 * When the level is stopped, the upper image, the circle and the number all rotate by dropOffset
 * around one shared point, so they move as one piece. Every ACTION_DOWN is sent to the listener as
 * "direction change".
 */
package com.renlazo.unlockthelock.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import app.game.core.GameStateManager;
import app.game.model.ExitAdConfig;
import app.game.model.PendulumLevel;
import app.game.ui.BitmapLoader;
import com.renlazo.unlockthelock.R;
import app.util.geometry.CircleMath;

public class PlayBoardView extends View implements ExitAdConfig {
    public Paint strokePaint;
    public Paint circlePaint;
    public Paint digitPaint;
    /**
     * Scale for the lock images, set in onMeasure so the lock circle spans 60% of the measured
     * width.
     */
    public float scale;
    /**
     * Shared by the pointer and the hit circle, set so the pointer is 5% of the measured height.
     */
    public float pointerScale;
    public float digitScale;
    /**
     * The scaled hit-circle width plus the scaled pointer width, computed in onMeasure and
     * returned by getHintBitmapWidth.
     */
    public float hintBitmapWidth;

    public Matrix matrix = new Matrix();

    public PointF pivot;
    public Bitmap pointerBitmap;
    public Bitmap hitCircleBitmap;
    public Bitmap lockUpperBitmap;
    public Bitmap zeroBitmap;
    public Bitmap oneBitmap;
    public Bitmap twoBitmap;
    public Bitmap threeBitmap;
    public Bitmap fourBitmap;
    public Bitmap fiveBitmap;
    public Bitmap sixBitmap;
    public Bitmap sevenBitmap;
    public Bitmap eightBitmap;
    public Bitmap nineBitmap;
    public Bitmap lockCircleBitmap;

    /**
     * Rebuilt from the level number on every draw; for one digit valueBitmap is the digit bitmap
     * itself, otherwise a new composed bitmap.
     */
    public int displayedValue;
    public Bitmap valueBitmap;

    /**
     * All bitmaps are loaded once here, before onMeasure divides by their sizes.
     */
    public PlayBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setColor(Color.rgb(35, 44, 49));
        strokePaint.setStyle(Paint.Style.STROKE);
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setDither(true);
        circlePaint.setColor(Color.WHITE);

        digitPaint = new Paint();
        digitPaint.setAntiAlias(true);
        digitPaint.setDither(true);
        digitPaint.setColor(Color.WHITE);

        pointerBitmap = BitmapLoader.load(R.drawable.user_pointer_bitmap, getContext());
        hitCircleBitmap = BitmapLoader.load(R.drawable.hit_circle, getContext());
        lockUpperBitmap = BitmapLoader.load(R.drawable.lock_uper_image, getContext());
        zeroBitmap = BitmapLoader.load(R.drawable.zero, getContext());
        oneBitmap = BitmapLoader.load(R.drawable.one, getContext());
        twoBitmap = BitmapLoader.load(R.drawable.two, getContext());
        threeBitmap = BitmapLoader.load(R.drawable.three, getContext());
        fourBitmap = BitmapLoader.load(R.drawable.four, getContext());
        fiveBitmap = BitmapLoader.load(R.drawable.five, getContext());
        sixBitmap = BitmapLoader.load(R.drawable.six, getContext());
        sevenBitmap = BitmapLoader.load(R.drawable.seven, getContext());
        eightBitmap = BitmapLoader.load(R.drawable.eight, getContext());
        nineBitmap = BitmapLoader.load(R.drawable.nine, getContext());

        lockCircleBitmap = BitmapLoader.load(R.drawable.lock_circle_down, getContext());

    }


    @Override
    public void onDraw(Canvas canvas) {


        PendulumLevel pendulumLevel = (PendulumLevel) GameStateManager.getInstance().engine;

        // The point returned here is the centre of every dropOffset rotation below.
        pivot = CircleMath.pointOnCircle(
                getWidth() * 0.253f,
                90,
                pendulumLevel.pivot
        );

        matrix.reset();
        matrix.setScale(scale, scale);
        // Centres the upper image on tipPos.x and ends its bottom a third-and-a-bit of the circle
        // height above tipPos.y; e.g. a 200x300 image, scale 1 and circle height 360 give left =
        // tip.x - 100 and top = tip.y - 400.
        float lockUperLeft = pendulumLevel.tipPos.x - lockUpperBitmap.getWidth() * scale / 2;
        float lockUperTop = pendulumLevel.tipPos.y - lockUpperBitmap.getHeight() * scale - lockCircleBitmap.getHeight() * scale / 3.6f;
        matrix.postTranslate(
                lockUperLeft,
                lockUperTop
        );

        // Rotates by progress degrees around the image's right edge, 90% of the way down; with the
        // example above that point is (left + 200, top + 270).
        matrix.postRotate(pendulumLevel.progress, lockUperLeft + lockUpperBitmap.getWidth() * scale, lockUperTop + lockUpperBitmap.getHeight() * scale * 0.90f);
        // Applied after the progress rotation, so the drop swings the already-rotated image around
        // the shared point.
        if (pendulumLevel.stopped) {
            matrix.postRotate(pendulumLevel.dropOffset, pivot.x, pivot.y);
        }
        canvas.drawBitmap(
                lockUpperBitmap,
                matrix,
                null
        );

        matrix.reset();
        matrix.setScale(scale, scale);
        // Centred on the level's own pivot field, not on the pivot point computed above.
        matrix.postTranslate(
                pendulumLevel.pivot.x - lockCircleBitmap.getWidth() * scale / 2,
                pendulumLevel.pivot.y - lockCircleBitmap.getHeight() * scale / 2
        );

        if (pendulumLevel.stopped) {
            matrix.postRotate(pendulumLevel.dropOffset, pivot.x, pivot.y);
        }

        canvas.drawBitmap(
                lockCircleBitmap,
                matrix,
                null
        );

        if (pendulumLevel.active) {
            matrix.reset();
            matrix.setScale(pointerScale, pointerScale);
            matrix.postTranslate(
                    pendulumLevel.targetPos.x - hitCircleBitmap.getWidth() * pointerScale / 2,
                    pendulumLevel.targetPos.y - hitCircleBitmap.getHeight() * pointerScale / 2
            );
            // Unlike the lock images, the hit circle gets the dropOffset rotation whether or not
            // the level is stopped.
            matrix.postRotate(pendulumLevel.dropOffset, pivot.x, pivot.y);
            // The pointer below is drawn with this same paint, so it takes on this alpha too.
            circlePaint.setAlpha(pendulumLevel.alpha);
            canvas.drawBitmap(
                    hitCircleBitmap,
                    matrix,
                    circlePaint
            );

        }

        if (pendulumLevel.active) {
            matrix.reset();
            matrix.setScale(pointerScale, pointerScale);
            matrix.postTranslate(
                    pendulumLevel.swingPos.x - pointerBitmap.getWidth() * pointerScale / 2,
                    pendulumLevel.swingPos.y - pointerBitmap.getHeight() * pointerScale / 2

            );
            // Turns the pointer about its own centre, swingPos, by the level angle plus 90
            // degrees.
            matrix.postRotate(pendulumLevel.angle + 90, pendulumLevel.swingPos.x, pendulumLevel.swingPos.y);
            canvas.drawBitmap(
                    pointerBitmap,
                    matrix,
                    circlePaint
            );
        }

        // Compose the level number from the single digit bitmaps.
        displayedValue = pendulumLevel.level;
        if(displayedValue < 10) {
            valueBitmap = getDigitBitmap(displayedValue);
        } else if (displayedValue >= 10 && displayedValue < 100) {
            // Splits into tens and ones; e.g. 42 gives digits 4 and 2, drawn side by side on a
            // bitmap as wide as both together.
            int displayedValue1 = displayedValue / 10;
            int displayedValue2 = displayedValue % 10;
            Bitmap bitmap1 = getDigitBitmap(displayedValue1);
            Bitmap bitmap2 = getDigitBitmap(displayedValue2);
            valueBitmap = Bitmap.createBitmap(bitmap1.getWidth() + bitmap2.getWidth(), Math.max(bitmap1.getHeight(), bitmap2.getHeight()), Bitmap.Config.ARGB_8888);
            Canvas bitmapCanvas = new Canvas(valueBitmap);
            bitmapCanvas.drawBitmap(bitmap1, 0, 0, null);
            bitmapCanvas.drawBitmap(bitmap2, bitmap1.getWidth(), 0, null);
        } else if (displayedValue >= 100) {
            // Splits into hundreds, tens and ones; e.g. 127 gives 1, 2 and 7. At 1000 or more the
            // first value exceeds 9 and getDigitBitmap falls back to zero.
            int displayedValue1 = displayedValue / 100;
            int displayedValue2 = (displayedValue % 100) / 10;
            int displayedValue3 = (displayedValue % 100) % 10;
            Bitmap bitmap1 = getDigitBitmap(displayedValue1);
            Bitmap bitmap2 = getDigitBitmap(displayedValue2);
            Bitmap bitmap3 = getDigitBitmap(displayedValue3);
            // The height is the larger of the first two digit heights; the third digit's height is
            // not included.
            valueBitmap = Bitmap.createBitmap(
                    bitmap1.getWidth() + bitmap2.getWidth() + bitmap3.getWidth(),
                    Math.max(bitmap1.getHeight(), bitmap2.getHeight()),
                    Bitmap.Config.ARGB_8888
            );

            Canvas bmpCanvas = new Canvas(valueBitmap);
            bmpCanvas.drawBitmap(bitmap1, 0, 0, null);
            bmpCanvas.drawBitmap(bitmap2, bitmap1.getWidth(), 0, null);
            bmpCanvas.drawBitmap(bitmap3, bitmap1.getWidth() + bitmap2.getWidth(), 0, null);
        }

        if(valueBitmap == null)
            Log.d("null0", "null");

        PointF numberPos = new PointF();
        numberPos.x = pendulumLevel.tipPos.x;
        // The number is centred on this point: tipPos.x horizontally, and the upper image's top
        // plus its scaled height divided by 2.2 vertically.
        numberPos.y = lockUperTop + lockUpperBitmap.getHeight() * scale / 2.2f;

        matrix.reset();
        matrix.setScale(digitScale, digitScale);
        matrix.postTranslate(
                numberPos.x - valueBitmap.getWidth() * digitScale / 2,
                numberPos.y - valueBitmap.getHeight() * digitScale / 2
        );
        if (pendulumLevel.stopped) {
            matrix.postRotate(pendulumLevel.dropOffset, pivot.x, pivot.y);
        }

        canvas.drawBitmap(
                valueBitmap,
                matrix,
                null
        );

    }


    /**
     * Maps 0 to 9 to their bitmaps; any other value, including a negative one, returns the zero
     * bitmap.
     */
    public final Bitmap getDigitBitmap(int digit) {
        if(digit == 0) {
            return zeroBitmap;
        }
        if(digit == 1) {
            return oneBitmap;
        }
        if(digit == 2) {
            return twoBitmap;
        }
        if(digit == 3) {
            return threeBitmap;
        }
        if(digit == 4) {
            return fourBitmap;
        }
        if(digit == 5) {
            return fiveBitmap;
        }
        if(digit == 6) {
            return sixBitmap;
        }
        if(digit == 7) {
            return sevenBitmap;
        }
        if(digit == 8) {
            return eightBitmap;
        }
        if(digit == 9) {
            return nineBitmap;
        }
        return zeroBitmap;
    }

    public float getHintBitmapWidth() {
        return hintBitmapWidth;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // e.g. a measured height of 1920 and a 96 px pointer bitmap give 1920*0.05/96 = 1.0; a
        // 1080 px width and a 540 px circle give scale 648/540 = 1.2.
        pointerScale = getMeasuredHeight() * 0.05f / pointerBitmap.getHeight();
        scale = getMeasuredWidth() * 0.6f / lockCircleBitmap.getWidth();
        // Sized from the zero bitmap, so each digit is drawn 4% of the measured height tall when
        // the digit images share its height.
        digitScale = (getMeasuredHeight() * 0.04f) / this.zeroBitmap.getHeight();
        // Ten per cent wider than the scaled pointer height.
        strokePaint.setStrokeWidth(
                pointerBitmap.getHeight() * pointerScale +
                        pointerBitmap.getHeight() * pointerScale * 0.1f
        );

        hintBitmapWidth = hitCircleBitmap.getWidth() * pointerScale + pointerBitmap.getWidth() * pointerScale;

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any press anywhere on the view counts; the position is not read.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            listener.onButtonPressed("direction change");
        }
        return true;
    }


    /**
     * Reuses the home screen's listener type, so one handler can take both the menu button names
     * and "direction change".
     */
    public HomeScreenView.OnButtonPressedListener listener;

    public void setOnButtonPressedListner(HomeScreenView.OnButtonPressedListener listener) {
        this.listener = listener;
    }
}
