/*
 * Names the class at a given depth of a fresh Throwable's stack trace, so call(2) gives the class
 * that called call. A depth of 0 or one beyond the stack throws ArrayIndexOutOfBoundsException.
 */
package com.lemon.utils;

public class CallUtils {

    /**
     * The class name at that depth of the current thread's stack, counted as Thread.getStackTrace
     * counts on a JVM: 0 is getStackTrace, 1 this method, 2 its caller.
     */
    public static String call(int depth) {
        // A Throwable's trace starts at this method on every runtime, one frame short of that count.
        return new Throwable().getStackTrace()[depth - 1].getClassName();
    }
}
