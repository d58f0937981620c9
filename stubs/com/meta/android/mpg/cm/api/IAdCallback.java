// Stand-in for the 233 ad SDK (not the real SDK): what a shown ad reports.
package com.meta.android.mpg.cm.api;

public interface IAdCallback {
    void onAdShow();

    void onAdShowFailed(int code, String message);

    void onAdClick();

    void onAdClose();

    interface IVideoIAdCallback extends IAdCallback {
        void onAdClose(Boolean isReward);

        void onAdClickSkip();

        void onAdReward();
    }
}
