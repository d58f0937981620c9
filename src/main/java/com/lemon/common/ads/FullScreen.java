/*
 * Adds nothing to Interstitial: load and show behave exactly as there, for the full-screen
 * placement id.
 */
package com.lemon.common.ads;

import android.content.Context;

/**
 * The full-screen placement, a TopOn interstitial shown full screen.
 */
public class FullScreen extends Interstitial {

    public FullScreen(Context context, String placementId) {
        super(context, placementId);
    }
}
