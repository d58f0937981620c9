/*
 * Reads the app's manifest meta-data into a fresh ToponInfo on each call: the channel, the TopOn
 * app id and key, and one placement id per ad kind. Every field is a String. A field is null when
 * its key is absent or when the manifest declares no meta-data at all, since metaData itself is
 * then null.
 */
package com.lemon.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The app's TopOn settings, read from the <meta-data> of its manifest.
 */
public class LemonConfiguration {

    public static class ToponInfo {
        public String mLemonChannel;
        public String mTpAppId;
        public String mTpAppKey;
        public String mTpSplashId;
        public String mTpBannerId;
        public String mTpInterId;
        public String mTpFullId;
        public String mTpVideoId;
    }

    public static ToponInfo buildTopon(Context context) {
        Bundle metaData;
        try {
            metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            // Rethrown unchecked because the context asks about its own package, so callers need
            // no throws clause.
            throw new IllegalStateException(e);
        }
        ToponInfo info = new ToponInfo();
        info.mLemonChannel = read(metaData, "LEMON_CHANNEL");
        info.mTpAppId = read(metaData, "TP_APP_ID");
        info.mTpAppKey = read(metaData, "TP_APP_KEY");
        info.mTpSplashId = read(metaData, "TP_SPLASH_ID");
        info.mTpBannerId = read(metaData, "TP_BANNER_ID");
        info.mTpInterId = read(metaData, "TP_INTER_ID");
        info.mTpFullId = read(metaData, "TP_FULL_ID");
        info.mTpVideoId = read(metaData, "TP_VIDEO_ID");
        return info;
    }

    // Values that look numeric come back from the manifest as numbers.
    private static String read(Bundle metaData, String key) {
        // Bundle.getString would give null for such a value, for example the Integer from
        // android:value="233". So get is used and String.valueOf turns that Integer into "233".
        Object value = metaData == null ? null : metaData.get(key);
        return value == null ? null : String.valueOf(value);
    }
}
