/*
 * Builds a JSONObject through chained setValue calls that each return the same instance. A put
 * that throws JSONException is logged and skipped, so the chain carries on. getLoginJson just
 * makes an empty builder. getDeviceSimpleJson fills it with device fields taken from the activity
 * that SDKZY holds, which must already be set.
 */
package com.landeza.integrate.util;

import android.app.Activity;
import android.os.Build;

import com.landeza.integrate.api.SDKZY;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON object built by chained setValue calls.
 */
public class JsonUtil {
    private final JSONObject json = new JSONObject();

    public static JsonUtil getLoginJson() {
        return new JsonUtil();
    }

    public static JSONObject getDeviceSimpleJson() {
        Activity activity = SDKZY.getInstance().getContext();
        return getLoginJson().setValue("deviceNo", DeviceUtil.getDeviceId(activity))
                .setValue("model", Build.MODEL)
                .setValue("operatorOs", "android" + Build.VERSION.RELEASE)
                .setValue("androidId", DeviceUtil.getAndroidId(activity)).json;
    }

    public JsonUtil setValue(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            LogUtil.e("setValue " + key + ": " + e);
        }
        return this;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
