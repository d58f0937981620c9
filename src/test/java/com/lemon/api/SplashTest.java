/*
 * Drives showSplashAds against the ATSplashAd stub and records the game listener's calls in heard.
 * A shown splash adds one view to the activity's content and reports start; a click then reports
 * click and end and removes the view. An empty splash placement reports only error -1.
 */
package com.lemon.api;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;

import com.lemon.core.AdListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * JUnit builds a new instance per test, so heard starts empty each time.
     */
    private final List<String> heard = new ArrayList<>();
    private final AdListener.SplashScreenAdListener listener = new AdListener.SplashScreenAdListener() {
        @Override
        public void onAdShowStart() {
            heard.add("start");
        }

        @Override
        public void onAdShowError(int code, String message) {
            heard.add("error " + code);
        }

        @Override
        public void onAdClicked() {
            heard.add("click");
        }

        @Override
        public void onAdShowEnd() {
            heard.add("end");
        }
    };
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The splash stub refuses to load until ATSDK is initialised, which init does.
        LemonApi.init(activity);
    }

    @Test
    public void splashShowsInTheContentViewUntilClicked() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        LemonApi.showSplashAds(activity, listener);

        assertEquals(List.of("start"), heard);
        // The bare Activity has no layout of its own, so the one child is the splash view.
        assertEquals(1, content.getChildCount());
        content.getChildAt(0).performClick();
        assertEquals(List.of("start", "click", "end"), heard);
        assertEquals(0, content.getChildCount());
    }

    @Test
    public void splashWithoutPlacementReportsError() {
        // The stub's own failure code is the string 4001, so the -1 heard below comes from
        // LemonApi, not from the stub's AdError.
        LemonApi.mToponInfo.mTpSplashId = "";
        LemonApi.showSplashAds(activity, listener);

        assertEquals(List.of("error -1"), heard);
    }
}
