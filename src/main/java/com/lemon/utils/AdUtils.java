/*
 * Starts MetaAdApi once, with the application context. The flag is set only after init returns, so
 * an init that throws leaves it clear and a later call retries.
 */
package com.lemon.utils;

import android.content.Context;

import com.meta.android.mpg.cm.MetaAdApi;

public class AdUtils {

    private static boolean sInitialized;

    /**
     * Initialises the 233 ad SDK once. A null context, as before LemonApi.init, does nothing.
     */
    public static synchronized void init(Context context) {
        if (context == null || sInitialized) {
            return;
        }
        MetaAdApi.get().init(context.getApplicationContext());
        sInitialized = true;
    }
}
