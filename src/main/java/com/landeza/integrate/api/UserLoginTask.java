/*
 * Runnable that registers the game's login callback on the SDKZY wrapper. It then starts the
 * UserComponent login with the activity and the login parameter string.
 */
package com.landeza.integrate.api;

import android.app.Activity;

import com.landeza.integrate.callback.GameLoginCallBack;
import com.landeza.integrate.manager.UserComponent;

final class UserLoginTask implements Runnable {
    private Activity activity;
    private GameLoginCallBack loginCallBack;
    private String loginParam;
    private SDKZY sdk;

    UserLoginTask(SDKZY sdk, GameLoginCallBack loginCallBack, Activity activity, String loginParam) {
        this.sdk = sdk;
        this.loginCallBack = loginCallBack;
        this.activity = activity;
        this.loginParam = loginParam;
    }

    @Override
    public final void run() {
        // Registered before the login call, so the callback is already set while that call runs.
        this.sdk.getWrapper().setLoginCallBack(loginCallBack);
        UserComponent.getInstance().login(activity, loginParam);
    }
}
