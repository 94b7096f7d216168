/*
 * Handles the version-check reply during initialization. No update needed, a non-200 code or bad
 * JSON all go to checkVersionNoUpdate. A needed update shows one of two dialogs on the UI thread,
 * and a transport fault calls continueInit directly.
 */
package com.landeza.integrate.api;

import android.app.Activity;
import android.util.Log;

import com.landeza.integrate.callback.GameInitCallBack;
import com.landeza.integrate.network.HttpConnectionUtil;
import com.landeza.integrate.util.NetWorkUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class VersionCheckCallback implements HttpConnectionUtil.HttpConnectionCallback {
    /**
     * These fields are package-visible so the dialog tasks and their listeners reach the activity,
     * callback and SDK through this object.
     */
    final Activity activity;
    final GameInitCallBack initCallBack;
    final SDKZY sdk;

    VersionCheckCallback(SDKZY sdk, Activity activity, GameInitCallBack initCallBack) {
        this.sdk = sdk;
        this.activity = activity;
        this.initCallBack = initCallBack;
    }

    @Override
    public final void onComplete(String sdkCheckResponse, Object tag) {
        Log.e("sdk", sdkCheckResponse.toString());
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(sdkCheckResponse);
            if (jsonObject.getInt("code") == 200) {
                boolean needUpdate = jsonObject.getJSONObject("data").getBoolean("needUpdate");
                if (!needUpdate) {
                    sdk.checkVersionNoUpdate(activity, initCallBack);
                } else {
                    String gameVersion = jsonObject.getJSONObject("data").getString("gameVersion");
                    String downloadUrl = jsonObject.getJSONObject("data").getString("downloadUrl");
                    // On Wi-Fi the UpdateDialogTask prompt is posted, otherwise the
                    // WifiUpdateDialogTask one. Either way initialization resumes only through the
                    // dialog's negative button.
                    if (NetWorkUtil.isWifiConnect(activity)) {
                        activity.runOnUiThread(new UpdateDialogTask(this, downloadUrl, gameVersion));
                    } else {
                        activity.runOnUiThread(new WifiUpdateDialogTask(this, downloadUrl, gameVersion));
                    }
                }
            } else {
                sdk.checkVersionNoUpdate(activity, initCallBack);
            }
            return;
        } catch (JSONException e) {
            // For example, a 200 reply without "needUpdate" lands here and still proceeds through
            // checkVersionNoUpdate.
            e.printStackTrace();
            sdk.checkVersionNoUpdate(activity, initCallBack);
        }
    }

    @Override
    public final void onFault() {
        // Unlike reply errors, a transport fault goes to continueInit, not checkVersionNoUpdate.
        sdk.continueInit(activity, initCallBack);
    }
}
