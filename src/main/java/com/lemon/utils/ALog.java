/*
 * Logs to android.util.Log under the one tag LemonApi. init logs only the package name, and e logs
 * at error level.
 */
package com.lemon.utils;

import android.content.Context;
import android.util.Log;

public class ALog {

    private static final String TAG = "LemonApi";

    public static void init(Context context) {
        Log.i(TAG, "log ready for " + context.getPackageName());
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
