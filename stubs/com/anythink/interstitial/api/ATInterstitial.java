// Stand-in for the TopOn ad SDK (not the real SDK): an interstitial that loads at once, without
// network, and logs what it does.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class ATInterstitial {

    private static final String TAG = "ATInterstitial";

    private final String mPlacementId;
    private boolean mReady;

    public ATInterstitial(Context context, String placementId) {
        mPlacementId = placementId;
    }

    public void load() {
        mReady = true;
        Log.i(TAG, "loaded " + mPlacementId);
    }

    public boolean isAdReady() {
        return mReady;
    }

    public void show(Activity activity) {
        mReady = false;
        Log.i(TAG, "shown " + mPlacementId);
    }
}
