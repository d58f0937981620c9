/*
 * Checks that LemonApi does nothing harmful before setup: load calls never reach the ad SDK, and a
 * native rewarded show ends as a failure because the 233 SDK was never started.
 */
package com.lemon.api;

import static org.junit.Assert.assertEquals;

import com.lemon.example.GameNative;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** LemonApi called before init and onCreate, in a JVM of its own. */
@RunWith(RobolectricTestRunner.class)
public class BeforeInitTest {

    @Test
    public void loadCallsAreSkippedBeforeOnCreate() {
        LemonApi.loadFullScreen();
        LemonApi.loadRewardedAd();

        assertEquals(0, Sandbox.logCount("ATInterstitial", "loaded"));
        assertEquals(0, Sandbox.logCount("ATRewardVideoAd", "loaded"));
    }

    @Test
    public void nativeRewardedFailsWithoutThe233Sdk() {
        // received is static and shared, so it is cleared before this test's show.
        GameNative.received.clear();
        LemonApi.showNativeRewarded("coins");
        Sandbox.idle(500);

        assertEquals(List.of("failure coins"), GameNative.received);
    }
}
