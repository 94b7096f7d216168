/*
 * Sends error and debug messages to Android's log under the single tag sdk.
 */
package com.landeza.integrate.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "sdk";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
