// The example game's activity: starts LemonApi and its splash as a game does.
package com.lemon.example;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.lemon.api.LemonApi;
import com.lemon.core.AdListener;

public class GameActivity extends Activity {

    private static final String TAG = "Game";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init reads the manifest settings and starts both SDKs. It must come before onCreate,
        // whose loads need the placement ids, and before the splash, which fails while its id is
        // empty.
        LemonApi.init(this);
        LemonApi.onCreate(this, savedInstanceState);
        // The listener only logs; nothing in the game waits for the splash to end.
        LemonApi.showSplashAds(this, new AdListener.SplashScreenAdListener() {
            @Override
            public void onAdShowStart() {
                Log.i(TAG, "splash shown");
            }

            @Override
            public void onAdShowError(int code, String message) {
                Log.i(TAG, "splash failed " + code + " " + message);
            }

            @Override
            public void onAdClicked() {
                Log.i(TAG, "splash clicked");
            }

            @Override
            public void onAdShowEnd() {
                Log.i(TAG, "splash ended");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // LemonApi hears of the destroy before the framework's own teardown runs.
        LemonApi.onDestroy(this);
        super.onDestroy();
    }
}
