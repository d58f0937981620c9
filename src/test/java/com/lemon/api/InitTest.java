/*
 * Runs LemonApi.init on the Robolectric application and checks that each manifest value landed in
 * mToponInfo and that both ad SDKs were started. The ATSDK stub logs the channel it holds when
 * init runs, so channel=233 in that line also shows that the channel was set before init.
 */
package com.lemon.api;

import static org.junit.Assert.assertEquals;

import com.lemon.core.LemonConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InitTest {

    @Test
    public void initReadsTheManifestAndStartsBothSdks() {
        LemonApi.init(RuntimeEnvironment.getApplication());

        LemonConfiguration.ToponInfo info = LemonApi.mToponInfo;
        // The channel 233 looks numeric in the manifest and still comes back as a string.
        assertEquals("233", info.mLemonChannel);
        assertEquals("tp_app_id", info.mTpAppId);
        assertEquals("tp_app_key", info.mTpAppKey);
        assertEquals("tp_splash_id", info.mTpSplashId);
        assertEquals("tp_banner_id", info.mTpBannerId);
        assertEquals("tp_inter_id", info.mTpInterId);
        assertEquals("tp_full_id", info.mTpFullId);
        assertEquals("tp_video_id", info.mTpVideoId);
        assertEquals(1, Sandbox.logCount("ATSDK", "init channel=233 appId=tp_app_id appKey=tp_app_key"));
        // MetaAdApi logs the package of the context it got, here the test package.
        assertEquals(1, Sandbox.logCount("MetaAdApi", "init for com.lemon.api"));
    }
}
