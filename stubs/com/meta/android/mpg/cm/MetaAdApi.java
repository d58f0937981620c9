// Stand-in for the 233 ad SDK (not the real SDK): before init every show fails; after it an ad
// plays through at once, without network, and logs it.
package com.meta.android.mpg.cm;

import android.content.Context;
import android.util.Log;

import com.meta.android.mpg.cm.api.IAdCallback;

public class MetaAdApi {

    private static final String TAG = "MetaAdApi";
    private static final MetaAdApi INSTANCE = new MetaAdApi();

    private boolean mInitialized;

    public static MetaAdApi get() {
        return INSTANCE;
    }

    public void init(Context context) {
        mInitialized = true;
        Log.i(TAG, "init for " + context.getPackageName());
    }

    private boolean refused(int adId, IAdCallback callback) {
        if (!mInitialized) {
            Log.i(TAG, "not initialised, ad " + adId + " failed");
            callback.onAdShowFailed(-1, "233 ad SDK not initialised");
        }
        return !mInitialized;
    }

    public void showInterstitialAd(int adId, IAdCallback callback) {
        if (refused(adId, callback)) {
            return;
        }
        Log.i(TAG, "interstitial " + adId + " shown");
        callback.onAdShow();
        callback.onAdClose();
    }

    public void showVideoAd(int adId, IAdCallback.IVideoIAdCallback callback) {
        if (refused(adId, callback)) {
            return;
        }
        Log.i(TAG, "video " + adId + " shown");
        callback.onAdShow();
        callback.onAdReward();
        callback.onAdClose(true);
    }
}
