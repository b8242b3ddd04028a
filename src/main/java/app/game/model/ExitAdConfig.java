/*
 * Two constant arrays, each with seven entries, pairing app package names with drawable icon ids
 * by index, so index i in one matches index i in the other. PendulumLevel implements this
 * interface and so inherits both constants. Adding or removing an entry in one array needs the
 * same change in the other to keep the pairs aligned.
 */
package app.game.model;

import com.renlazo.unlockthelock.R;

public interface ExitAdConfig {

    public String[] packageNames = {
            "com.example.businesscardmakerhindi",
            "com.example.speedboosterplus",
            "com.example.hindilogoart",
            "com.example.tattophoto",
            "com.example.nameonthecake",
            "com.example.killravan",
            "com.example.watermark"
    };

    public int[] iconIds = {
            R.drawable.exit_ad_hindi_business_card,
            R.drawable.exit_ad_super_cleaner,
            R.drawable.exit_ad_hindi_logo,
            R.drawable.exit_ad_tattoo,
            R.drawable.exit_ad_name_on_cake,
            R.drawable.exit_ad_kil_ravan,
            R.drawable.exit_ad_photo_watermark,
    };
}
