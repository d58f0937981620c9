/*
 * Checks LemonApi's show rules against the 233 SDK stub's log. An interstitial or full-screen show
 * happens at most once per interval, and nothing shows within mReadyTime of launch. A native
 * rewarded show reaches the game once, 500 ms later, as a reward or a failure.
 */
package com.lemon.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Handler;

import com.lemon.example.GameNative;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShowsTest {

    private Activity activity;

    @Before
    public void setUp() {
        Sandbox.realClock();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        LemonApi.init(activity);
        // With the real clock, a launch time of 0 lies decades back and a ready time of 0 holds
        // nothing back, so only the interval decides.
        LemonApi.mLaunchTime = 0;
        LemonApi.mReadyTime = 0;
        // Both lists are static, so leftovers from an earlier test would change the delivered
        // order.
        LemonApi.mParams.clear();
        GameNative.received.clear();
    }

    @Test
    public void interstitialShowsOncePerInterval() {
        LemonApi.mInterIntervalTime = 60 * 1000;
        assertShowsOncePerMinute(LemonApi::showInterstitial, "interstitial 999000003 shown");
    }

    @Test
    public void fullScreenShowsOncePerInterval() {
        LemonApi.mFullIntervalTime = 60 * 1000;
        assertShowsOncePerMinute(LemonApi::showFullScreen, "video 999000001 shown");
    }

    /**
     * The second call falls inside the 60 000 ms interval and is dropped. idle moves the clock 60
     * 001 ms, past the interval, so the third call shows: 1 line, then 2.
     */
    private static void assertShowsOncePerMinute(Runnable show, String shown) {
        show.run();
        show.run();
        assertEquals(1, Sandbox.logCount("MetaAdApi", shown));
        Sandbox.idle(60 * 1000 + 1);
        show.run();

        assertEquals(2, Sandbox.logCount("MetaAdApi", shown));
    }

    @Test
    public void nothingShowsWithinReadyTimeAndFullScreenFallsBackToInterstitial() {
        LemonApi.mReadyTime = 60 * 1000;
        LemonApi.onCreate(activity, null);
        LemonApi.showInterstitial();
        LemonApi.showFullScreen();

        assertEquals(0, Sandbox.logCount("MetaAdApi", "interstitial"));
        assertEquals(0, Sandbox.logCount("MetaAdApi", "video"));
        // Both calls log the same refusal, the full-screen call included, because it falls back to
        // the interstitial path.
        assertEquals(2, Sandbox.logCount("LemonApi", "展示插屏时间不符合要求"));
    }

    @Test
    public void nativeRewardReachesTheGameOnceAfter500Ms() {
        LemonApi.showNativeRewarded("coins");
        // At 499 ms nothing is due yet; the pending "coins" is consumed on delivery, leaving
        // mParams empty.
        Sandbox.idle(499);
        assertTrue(GameNative.received.isEmpty());
        Sandbox.idle(1000);

        assertEquals(List.of("reward coins"), GameNative.received);
        assertTrue(LemonApi.mParams.isEmpty());
    }

    @Test
    public void pendingFeedbackIsDeliveredAsRewardOrFailure() {
        LemonApi.mParams.add("gems");
        // A Handler made here is bound to the main looper, so idle(500) runs what the callback
        // posts; each callback takes the oldest pending feedback.
        LemonApi.mHandler = new Handler();
        LemonApi.OnRewardFail();
        Sandbox.idle(500);
        LemonApi.mParams.add("gold");
        LemonApi.mHandler = new Handler();
        LemonApi.OnRewardEnd();
        Sandbox.idle(500);

        assertEquals(List.of("failure gems", "reward gold"), GameNative.received);
    }
}
