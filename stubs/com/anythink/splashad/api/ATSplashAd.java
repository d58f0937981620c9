// Stand-in for the TopOn ad SDK (not the real SDK): a splash that loads at once, without network,
// and shows a plain placeholder view that a click dismisses.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

import java.util.Map;

/**
 * Reports load and show to the listener before loadAd or show returns, and setLocalExtra only logs
 * its map, while the TopOn SDK calls back later, after network and display work, and applies local
 * extras to the ad.
 */
public class ATSplashAd {

    private static final String TAG = "ATSplashAd";

    private final String mPlacementId;
    private final ATSplashAdListener mListener;
    private boolean mReady;

    public static void checkSplashDefaultConfigList(Context context, String placementId, Map<String, Object> extra) {
        Log.i(TAG, "default config checked for " + placementId);
    }

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        mPlacementId = placementId;
        mListener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        Log.i(TAG, "local extra " + localExtra);
    }

    public boolean isAdReady() {
        return mReady;
    }

    public void loadAd() {
        if (!ATSDK.isInitialized() || TextUtils.isEmpty(mPlacementId)) {
            Log.i(TAG, "no ad for " + mPlacementId);
            mListener.onNoAdError(new AdError("4001", "no ad for placement " + mPlacementId));
            return;
        }
        mReady = true;
        Log.i(TAG, "loaded " + mPlacementId);
        mListener.onAdLoaded(false);
    }

    public void show(Activity activity, ViewGroup container) {
        final ATAdInfo info = new ATAdInfo();
        final TextView ad = new TextView(activity);
        ad.setText("Ad");
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.rgb(0x15, 0x65, 0xC0));
        ad.setGravity(Gravity.CENTER);
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i(TAG, "clicked " + mPlacementId);
                mListener.onAdClick(info);
                container.removeView(ad);
                mListener.onAdDismiss(info, new ATSplashAdExtraInfo());
            }
        });
        container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mReady = false;
        Log.i(TAG, "shown " + mPlacementId);
        mListener.onAdShow(info);
    }
}
