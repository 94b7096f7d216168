/*
 * Passes an error message straight to Android's log under the caller's tag.
 */
package com.landeza.integrate.zylog;

public class Log {
    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
