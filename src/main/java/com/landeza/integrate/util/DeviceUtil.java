package com.landeza.integrate.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.UUID;

public class DeviceUtil {
    /** Where the device's OAID service keeps the id it made for this install. */
    private static final String OAID_PREFS = "oaid";
    private static final String OAID_KEY = "oaid";

    /**
     * The device's own IPv4 address on its active interface, or 127.0.0.1 when it has none.
     */
    public static String getOutIP() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.e("getOutIP: " + e);
        }
        return "127.0.0.1";
    }

    /**
     * SHA-1 of the package's signing certificate, as upper-case hex pairs joined by ':'; "" when
     * the package has none.
     */
    @SuppressWarnings("deprecation")
    public static String getCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures == null || info.signatures.length == 0) {
                return "";
            }
            return joinHex(MessageDigest.getInstance("SHA1").digest(info.signatures[0].toByteArray()), "%02X");
        } catch (Exception e) {
            LogUtil.e("getCode: " + e);
            return "";
        }
    }

    /**
     * An id made once per install and kept in the app's preferences.
     */
    public static String getDeviceId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("zy_device", Context.MODE_PRIVATE);
        String deviceId = preferences.getString("deviceNo", null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("deviceNo", deviceId).apply();
        }
        return deviceId;
    }

    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The Wi-Fi interface's hardware address; Android answers 02:00:00:00:00:00 where it hides it.
     */
    public static String getMacAddress() {
        try {
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            byte[] mac = wlan == null ? null : wlan.getHardwareAddress();
            if (mac != null) {
                return joinHex(mac, "%02x");
            }
        } catch (Exception e) {
            LogUtil.e("getMacAddress: " + e);
        }
        return "02:00:00:00:00:00";
    }

    public static String getAndroidId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }

    public static String getUserAgent(Context context) {
        return System.getProperty("http.agent", "");
    }

    public static String getOAIDBySharedPreferences(Context context) {
        return context.getSharedPreferences(OAID_PREFS, Context.MODE_PRIVATE).getString(OAID_KEY, "");
    }

    /**
     * A string meta-data value of the application, or null when absent.
     */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The bytes as hex pairs in the given format, joined by ':'. */
    private static String joinHex(byte[] bytes, String format) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(hex.length() == 0 ? "" : ":").append(String.format(format, b & 0xff));
        }
        return hex.toString();
    }
}
