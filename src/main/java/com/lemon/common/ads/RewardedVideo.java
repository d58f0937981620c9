/*
 * Wraps one ATRewardVideoAd per placement id. load only asks the SDK to fetch the ad, and nothing
 * here shows it or checks readiness.
 */
package com.lemon.common.ads;

import android.content.Context;

import com.anythink.rewardvideo.api.ATRewardVideoAd;

/**
 * A TopOn rewarded video for one placement.
 */
public class RewardedVideo {

    private final ATRewardVideoAd mRewardVideoAd;

    public RewardedVideo(Context context, String placementId) {
        mRewardVideoAd = new ATRewardVideoAd(context, placementId);
    }

    public void load() {
        mRewardVideoAd.load();
    }
}
