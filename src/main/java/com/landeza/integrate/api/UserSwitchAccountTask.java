package com.landeza.integrate.api;

import android.app.Activity;

import com.landeza.integrate.callback.GameLoginCallBack;
import com.landeza.integrate.manager.UserComponent;

final class UserSwitchAccountTask implements Runnable {
    private Activity activity;
    private GameLoginCallBack loginCallBack;
    private SDKZY sdk;

    UserSwitchAccountTask(SDKZY sdkzy, GameLoginCallBack gamelogincallback, Activity activity1) {
        this.sdk = sdkzy;
        this.loginCallBack = gamelogincallback;
        this.activity = activity1;
    }

    @Override
    public final void run() {
        this.sdk.getWrapper().setLoginCallBack(this.loginCallBack);
        UserComponent.getInstance().switchAccount(this.activity);
    }
}
