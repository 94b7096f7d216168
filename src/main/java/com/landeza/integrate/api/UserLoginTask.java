package com.landeza.integrate.api;

import android.app.Activity;

import com.landeza.integrate.callback.GameLoginCallBack;
import com.landeza.integrate.manager.UserComponent;

final class UserLoginTask implements Runnable {
    private Activity activity;
    private GameLoginCallBack loginCallBack;
    private String loginParam;
    private SDKZY sdk;

    UserLoginTask(SDKZY sdkzy, GameLoginCallBack gamelogincallback, Activity activity1, String s) {
        this.sdk = sdkzy;
        this.loginCallBack = gamelogincallback;
        this.activity = activity1;
        this.loginParam = s;
    }

    @Override
    public final void run() {
        this.sdk.getWrapper().setLoginCallBack(loginCallBack);
        UserComponent.getInstance().login(activity, loginParam);
    }
}
