/*
 * Runnable that registers a login callback on the SDKZY wrapper, through the same setter
 * UserLoginTask uses. It then asks UserComponent to switch account for the given activity.
 */
package com.landeza.integrate.api;

import android.app.Activity;

import com.landeza.integrate.callback.GameLoginCallBack;
import com.landeza.integrate.manager.UserComponent;

final class UserSwitchAccountTask implements Runnable {
    private Activity activity;
    private GameLoginCallBack loginCallBack;
    private SDKZY sdk;

    UserSwitchAccountTask(SDKZY sdk, GameLoginCallBack loginCallBack, Activity activity) {
        this.sdk = sdk;
        this.loginCallBack = loginCallBack;
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.sdk.getWrapper().setLoginCallBack(this.loginCallBack);
        UserComponent.getInstance().switchAccount(this.activity);
    }
}
