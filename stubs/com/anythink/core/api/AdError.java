// Stand-in for the TopOn ad SDK (not the real SDK): why an ad failed.
package com.anythink.core.api;

public class AdError {

    private final String mCode;
    private final String mDescription;

    public AdError(String code, String description) {
        mCode = code;
        mDescription = description;
    }

    public String getFullErrorInfo() {
        return "code:" + mCode + " desc:" + mDescription;
    }
}
