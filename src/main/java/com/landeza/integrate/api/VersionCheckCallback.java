package com.landeza.integrate.api;

import android.app.Activity;
import android.util.Log;

import com.landeza.integrate.callback.GameInitCallBack;
import com.landeza.integrate.network.HttpConnectionUtil;
import com.landeza.integrate.util.NetWorkUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class VersionCheckCallback implements HttpConnectionUtil.HttpConnectionCallback {
    final Activity activity;
    final GameInitCallBack initCallBack;
    final SDKZY sdk;

    VersionCheckCallback(SDKZY sdkzy, Activity activity1, GameInitCallBack gameinitcallback) {
        this.sdk = sdkzy;
        this.activity = activity1;
        this.initCallBack = gameinitcallback;
    }

    @Override
    public final void onComplete(String sdkCheckResponse, Object obj) {
        Log.e("sdk", sdkCheckResponse.toString());
        JSONObject jsonobject;
        try {
            jsonobject = new JSONObject(sdkCheckResponse);
            if (jsonobject.getInt("code") == 200) {
                boolean flag = jsonobject.getJSONObject("data").getBoolean("needUpdate");
                if (!flag) {
                    sdk.checkVersionNoUpdate(activity, initCallBack);
                } else {
                    String s = jsonobject.getJSONObject("data").getString("gameVersion");
                    String s1 = jsonobject.getJSONObject("data").getString("downloadUrl");
                    if (NetWorkUtil.isWifiConnect(activity)) {
                        activity.runOnUiThread(new UpdateDialogTask(this, s1, s));
                    } else {
                        activity.runOnUiThread(new WifiUpdateDialogTask(this, s1, s));
                    }
                }
            } else {
                sdk.checkVersionNoUpdate(activity, initCallBack);
            }
            return;
        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
            sdk.checkVersionNoUpdate(activity, initCallBack);
        }
    }

    @Override
    public final void onFault() {
        sdk.continueInit(activity, initCallBack);
    }
}
