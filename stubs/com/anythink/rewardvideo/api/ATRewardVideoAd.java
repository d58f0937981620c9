// Stand-in for the TopOn ad SDK (not the real SDK): a rewarded video that loads at once, without
// network, and logs it.
package com.anythink.rewardvideo.api;

import android.content.Context;
import android.util.Log;

public class ATRewardVideoAd {

    private static final String TAG = "ATRewardVideoAd";

    private final String mPlacementId;

    public ATRewardVideoAd(Context context, String placementId) {
        mPlacementId = placementId;
    }

    public void load() {
        Log.i(TAG, "loaded " + mPlacementId);
    }
}
