/*
 * Holds one static SharedPreferences named sp_config, which init fills; putInt writes through it
 * in the background with apply.
 */
package common.base.lib.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's SharedPreferences; init is called once from the Application.
 */
public class SpUtils {
    public static final String NAME = "sp_config";
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putInt(String key, int value) {
        // A call before init finds preferences null and throws a NullPointerException.
        preferences.edit().putInt(key, value).apply();
    }
}
