/*
 * Supplies a fixed banner repeat interval of 30 000 ms (30 * 1000), the same for every instance.
 */
package com.lemon.common.ads;

import android.content.Context;

/**
 * The banner placement. LemonApi calls its showBanner hook every getBannerInterval() ms.
 */
public class Banner {

    private static final long BANNER_INTERVAL = 30 * 1000;

    public Banner(Context context, String placementId) {
    }

    public long getBannerInterval() {
        return BANNER_INTERVAL;
    }
}
