/*
 * Collects four device values once, at construction, into final fields that a login result can
 * carry. The no-argument constructor reads the activity from SDKZY, so ZYSDK.onCreate must have
 * set it first.
 */
package com.landeza.integrate.helper;

import android.content.Context;
import android.os.Build;

import com.landeza.integrate.api.SDKZY;
import com.landeza.integrate.util.DeviceUtil;

/**
 * The device fields a login result carries.
 */
public class DeviceInfo {
    private final String deviceNo;
    private final String localMac;
    private final String operatorOs;
    private final String androidId;

    public DeviceInfo() {
        this(SDKZY.getInstance().getContext());
    }

    public DeviceInfo(Context context) {
        this.deviceNo = DeviceUtil.getDeviceId(context);
        this.localMac = DeviceUtil.getMacAddress();
        // Build.VERSION.RELEASE is appended with no separator, so a release of 13 gives android13.
        this.operatorOs = "android" + Build.VERSION.RELEASE;
        this.androidId = DeviceUtil.getAndroidId(context);
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public String getLocalMac() {
        return localMac;
    }

    public String getOperatorOs() {
        return operatorOs;
    }

    public String getAndroidId() {
        return androidId;
    }
}
