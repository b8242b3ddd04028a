/*
 * Reads and writes the game's settings in one private SharedPreferences file. For reads, the key
 * picks the getter and the default: the two boolean keys default to true, EXIT_AD_COUNT defaults
 * to 0, and every other key defaults to 1. For writes, the value's runtime type picks putBoolean
 * or putInt, and commit writes the change before returning.
 */
package app.game.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The game's settings in the app's SharedPreferences. Values are ints or booleans; a key that was
 * never stored reads as its first-run value.
 */
public class PreferenceStore {

    public static final String PREFS_NAME = "game_settings";

    public static Object get(String key, Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        switch (key) {
            case "sound_key":
            case "show_help_screen":
                return prefs.getBoolean(key, true);
            case "EXIT_AD_COUNT":
                return prefs.getInt(key, 0);
            default:
                // "current_level_key " and "level_unlock_uoto_key" start at level 1.
                return prefs.getInt(key, 1);
        }
    }

    public static void put(String key, Object value, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Any value that is not a Boolean must be an Integer, or this cast throws
            // ClassCastException.
            editor.putInt(key, (Integer) value);
        }
        editor.commit();
    }
}
