/*
 * Test helpers over the Robolectric device. logCount counts a tag's lines whose message starts
 * with a prefix, so "interstitial" matches every interstitial line and "loaded tp_full_id" matches
 * longer lines too. idle runs the paused main looper forward, and realClock moves the device clock
 * to wall time.
 */
package com.lemon.api;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** The log, the main looper and the clock of the Robolectric device. */
class Sandbox {

    static int logCount(String tag, String message) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(message)) {
                count++;
            }
        }
        return count;
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * LemonApi's System.currentTimeMillis() reads Robolectric's clock, which starts near 0 and
     * moves with idle(); this sets it to the real time, as on a device.
     */
    static void realClock() {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
    }
}
