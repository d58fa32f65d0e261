/*
 * Writes debug messages to the log under one fixed tag.
 */
package common.base.lib.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "songhua";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
