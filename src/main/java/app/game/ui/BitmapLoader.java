/*
 * Decodes bitmap resources through the context's resources; BitmapFactory returns null for data it
 * cannot decode.
 */
package app.game.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapLoader {

    // Decodes a bitmap drawable resource.
    public static Bitmap load(int resId, Context context) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }
}
