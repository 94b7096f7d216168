package com.landeza.integrate.helper;

import android.app.Activity;

import com.landeza.integrate.api.SDKZY;
import com.landeza.integrate.bean.LoginResult;

public class SDKHelper {
    /**
     * Keeps the server's login result, reports it to the log server and hands it to the game's
     * login callback on the UI thread.
     */
    public static void loginSuccess(final LoginResult loginResult) {
        final SDKZY sdk = SDKZY.getInstance();
        Activity activity = sdk.getContext();
        sdk.setLoginResult(loginResult);
        UploadServer.login(activity, loginResult);
        activity.runOnUiThread(new Runnable() {
            public void run() {
                sdk.getLoginCallBack().loginSuccess(loginResult);
            }
        });
    }

    /** Hands a refused or failed server login to the game's login callback on the UI thread. */
    public static void loginFail() {
        final SDKZY sdk = SDKZY.getInstance();
        sdk.getContext().runOnUiThread(new Runnable() {
            public void run() {
                sdk.getLoginCallBack().loginFail();
            }
        });
    }
}
