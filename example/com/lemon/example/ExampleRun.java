// Runs the example game under Robolectric, which stands in for the device, and prints the log:
// mvn -q test -Dtest=ExampleRun
package com.lemon.example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.lemon.api.LemonApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ExampleRun {

    @Test
    public void run() throws InterruptedException {
        // Routes Robolectric's log to standard output, so the run prints what every tag logged.
        ShadowLog.stream = System.out;
        // Zero ready time and 100 ms intervals let each show below pass LemonApi's timing checks;
        // two interstitial rounds keep the timed thread short.
        LemonApi.mReadyTime = 0;
        LemonApi.mInterStartTiming = 100;
        LemonApi.mInterIntervalTime = 100;
        LemonApi.mInterShowCount = 2;
        LemonApi.mFullIntervalTime = 100;

        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        ViewGroup content = game.findViewById(android.R.id.content);
        // The last child of the content view is the splash placeholder; clicking it dismisses the
        // splash.
        content.getChildAt(content.getChildCount() - 1).performClick();
        idle(3000);

        LemonApi.showInterstitial();
        LemonApi.showFullScreen();
        // Per ShowsTest, the reward reaches GameNative 500 ms later, which the next idle covers.
        LemonApi.showNativeRewarded("coins");
        idle(500);
        LemonApi.loadFullScreen();
        LemonApi.loadRewardedAd();
        idle(500);
        // The timed full-screen rounds run on a thread of their own, in real time.
        Thread.sleep(1000);
    }

    /**
     * Advances the paused main looper's clock, running every task that falls due.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
