/*
 * The home activity is taken through its full visible lifecycle, its window is forced to a fixed
 * size, drawn into an ARGB bitmap and saved as a PNG.
 */
package com.renlazo.unlockthelock;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric, its host here, on a 1080x1920 phone and writes a picture of
 * the home menu to target/. Run only by name: mvn test -Dtest=StartApp (needs x86_64).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        HomeScreenActivity activity = Robolectric.buildActivity(HomeScreenActivity.class)
                .create().start().resume().visible().get();
        View screen = activity.getWindow().getDecorView();
        // 1080 by 1920 pixels is the configured 360 by 640 dp at xxhdpi, three pixels per dp.
        // EXACTLY makes the views take that size whatever they ask for.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        Bitmap picture = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        // The native graphics mode makes this draw produce real pixels.
        screen.draw(new Canvas(picture));
        File file = new File("target/home-screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 is ignored.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Home screen: " + file);
    }
}
