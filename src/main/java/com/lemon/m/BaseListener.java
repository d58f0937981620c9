/*
 * Holds one FullScreen and one RewardedVideo given at construction, and forwards onLoadFullScreen
 * and onLoadReward to their load methods. SupportAds stores instances of this type per class name.
 */
package com.lemon.m;

import com.lemon.common.ads.FullScreen;
import com.lemon.common.ads.RewardedVideo;

/**
 * Loads LemonApi's full-screen and rewarded ads; LemonApi calls these methods by name.
 */
public class BaseListener {

    private final FullScreen mFullScreen;
    private final RewardedVideo mRewardedVideo;

    public BaseListener(FullScreen fullScreen, RewardedVideo rewardedVideo) {
        mFullScreen = fullScreen;
        mRewardedVideo = rewardedVideo;
    }

    public void onLoadFullScreen() {
        mFullScreen.load();
    }

    public void onLoadReward() {
        mRewardedVideo.load();
    }
}
