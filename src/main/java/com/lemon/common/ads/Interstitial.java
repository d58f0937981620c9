/*
 * Wraps one ATInterstitial per placement id. show displays the ad when it is ready and otherwise
 * only loads it, so a show that finds nothing ready just prepares the next one.
 */
package com.lemon.common.ads;

import android.app.Activity;
import android.content.Context;

import com.anythink.interstitial.api.ATInterstitial;

/**
 * A TopOn interstitial for one placement.
 */
public class Interstitial {

    private final Context mContext;
    private final ATInterstitial mInterstitialAd;

    public Interstitial(Context context, String placementId) {
        mContext = context;
        mInterstitialAd = new ATInterstitial(context, placementId);
    }

    public void load() {
        mInterstitialAd.load();
    }

    /**
     * Shows the ad when it is ready, else loads it for the next call.
     */
    public void show() {
        if (mInterstitialAd.isAdReady()) {
            // Throws ClassCastException if this object was built with a context that is not an
            // Activity.
            mInterstitialAd.show((Activity) mContext);
        } else {
            load();
        }
    }
}
