/*
 * Decides from the static android.os.Build strings alone whether the device looks like an emulator
 * image.
 */
package com.velsatec.utils;

import android.content.Context;
import android.os.Build;

public class CommonTools {
    /**
     * Whether the build properties are those of an emulator image.
     */
    public static boolean isEmulator(Context context) {
        // Any single marker is enough, except brand and device, which must both start with
        // generic; substring checks mean goldfish or ranchu anywhere in the hardware name match.
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for") || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT) || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu");
    }
}
