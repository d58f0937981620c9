/*
 * Holds the game-side callbacks. A splash reports start, then click and end in that order, or only
 * an error.
 */
package com.lemon.core;

public interface AdListener {

    /**
     * What the game hears of its splash ad.
     */
    interface SplashScreenAdListener {
        void onAdShowStart();

        void onAdShowError(int code, String message);

        void onAdClicked();

        void onAdShowEnd();
    }
}
