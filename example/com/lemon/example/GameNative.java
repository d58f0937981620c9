// The example game's native side: a Robolectric shadow of LemonApi's two native methods that
// records and prints what the game received.
package com.lemon.example;

import com.lemon.api.LemonApi;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * Under Robolectric this replaces LemonApi's two native methods, so feedback meant for the game's
 * native code lands in received instead.
 */
@Implements(LemonApi.class)
public class GameNative {

    /**
     * Static and shared across tests, which clear it first; entries read like "reward coins" or
     * "failure gems".
     */
    public static final List<String> received = new ArrayList<>();

    @Implementation
    protected static void NativeReward(Object feedback) {
        receive("reward " + feedback);
    }

    @Implementation
    protected static void NativeFailure(Object feedback) {
        receive("failure " + feedback);
    }

    private static void receive(String what) {
        received.add(what);
        System.out.println("game received " + what);
    }
}
