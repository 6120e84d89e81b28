/*
 * Tells whether the calling thread is the one running the main looper.
 */
package com.elrolia.basic.utils;

import android.os.Looper;

public class MainThreadAssert {
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
