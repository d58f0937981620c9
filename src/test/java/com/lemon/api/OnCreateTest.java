/*
 * Exercises LemonApi.onCreate on a real activity. It checks that the load calls use the manifest's
 * full-screen and video ids, and that the timed thread runs one full-screen round per
 * mInterShowCount and counts each in fullShowCount. It also checks that the stored daily counters
 * reset only when the last launch fell on an earlier day.
 */
package com.lemon.api;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.lemon.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class OnCreateTest {

    private Activity activity;

    @Before
    public void setUp() {
        // The day checks compare against the date, and Robolectric's clock would otherwise sit
        // near 1970.
        Sandbox.realClock();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        LemonApi.init(activity);
        LemonApi.mInterShowCount = 0;
        LemonApi.mRewardShowCount = 0;
    }

    @Test
    public void loadCallsLoadTheAdUnitsOfOnCreate() {
        // Without onCreate these loads reach no SDK, as BeforeInitTest checks.
        LemonApi.onCreate(activity, null);
        LemonApi.loadFullScreen();
        LemonApi.loadRewardedAd();

        assertEquals(1, Sandbox.logCount("ATInterstitial", "loaded tp_full_id"));
        assertEquals(1, Sandbox.logCount("ATRewardVideoAd", "loaded tp_video_id"));
    }

    @Test
    public void timedThreadShowsTheFullScreenAdForEachRound() throws InterruptedException {
        LemonApi.mInterShowCount = 2;
        LemonApi.mInterStartTiming = 0;
        LemonApi.mInterIntervalTime = 10;
        // Preferences outlive the call, so the round count starts from a known 0.
        PreferencesUtils.putInt(activity, "fullShowCount", 0);
        LemonApi.onCreate(activity, null);
        // Runs whatever onCreate posted to the main looper.
        Sandbox.idle(3000);

        // The rounds run on their own thread in real time, so this polls up to 500 × 10 ms = 5 s
        // for the second round.
        for (int i = 0; i < 500 && PreferencesUtils.getInt(activity, "fullShowCount", 0) < 2; i++) {
            Thread.sleep(10);
        }
        assertEquals(2, PreferencesUtils.getInt(activity, "fullShowCount", 0));
        // The first round finds no ad ready and loads it; the second shows it.
        assertEquals(1, Sandbox.logCount("ATInterstitial", "loaded tp_full_id"));
        assertEquals(1, Sandbox.logCount("ATInterstitial", "shown tp_full_id"));
    }

    @Test
    public void countersResetOnlyWhenTheLastLaunchWasOnAnEarlierDay() {
        // Midnight today minus 1 ms is yesterday, so this onCreate resets both counters. The
        // second onCreate finds the launch time stored today and keeps the 3s. Key names differ in
        // case and must match exactly.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        PreferencesUtils.putLong(activity, "lastLaunchTime", today.getTimeInMillis() - 1);
        PreferencesUtils.putInt(activity, "fullShowCount", 3);
        PreferencesUtils.putInt(activity, "RewardShowCount", 3);
        LemonApi.onCreate(activity, null);
        Sandbox.idle(3000);

        assertEquals(0, PreferencesUtils.getInt(activity, "fullShowCount", -1));
        assertEquals(0, PreferencesUtils.getInt(activity, "RewardShowCount", -1));

        PreferencesUtils.putInt(activity, "fullShowCount", 3);
        PreferencesUtils.putInt(activity, "RewardShowCount", 3);
        LemonApi.onCreate(activity, null);
        Sandbox.idle(3000);

        assertEquals(3, PreferencesUtils.getInt(activity, "fullShowCount", -1));
        assertEquals(3, PreferencesUtils.getInt(activity, "RewardShowCount", -1));
    }
}
