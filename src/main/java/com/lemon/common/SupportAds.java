/*
 * Static registry from class name to BaseListener, synchronized on the class. A repeated put under
 * the same name replaces the earlier listener, and get on a name never put gives null.
 */
package com.lemon.common;

import com.lemon.m.BaseListener;

import java.util.HashMap;
import java.util.Map;

/**
 * The BaseListener registered for each class name.
 */
public class SupportAds {

    private static final Map<String, BaseListener> sListeners = new HashMap<>();

    public static synchronized void put(String className, BaseListener listener) {
        sListeners.put(className, listener);
    }

    public static synchronized BaseListener get(String className) {
        return sListeners.get(className);
    }
}
