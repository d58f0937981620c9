// Stand-in for the TopOn ad SDK (not the real SDK): keeps what it is given and logs it.
package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

public class ATSDK {

    private static final String TAG = "ATSDK";

    private static String sChannel;
    private static boolean sInitialized;

    public static void setNetworkLogDebug(boolean debug) {
        Log.i(TAG, "network log debug " + debug);
    }

    public static void integrationChecking(Context context) {
        Log.i(TAG, "integration checking for " + context.getPackageName());
    }

    public static void setChannel(String channel) {
        sChannel = channel;
    }

    public static void init(Context context, String appId, String appKey) {
        sInitialized = true;
        Log.i(TAG, "init channel=" + sChannel + " appId=" + appId + " appKey=" + appKey);
    }

    public static boolean isInitialized() {
        return sInitialized;
    }
}
