/*
 * Runnable that registers the game's mall-open callback on the SDKZY wrapper. It then opens the
 * mall through UserComponent with the activity and extra-data params given at construction.
 */
package com.landeza.integrate.api;

import android.app.Activity;

import com.landeza.integrate.bean.SubmitExtraDataParams;
import com.landeza.integrate.callback.GameMallOpenCallBack;
import com.landeza.integrate.manager.UserComponent;

final class UserOpenMallTask implements Runnable {
    private Activity activity;
    private SubmitExtraDataParams extraDataParams;
    private GameMallOpenCallBack mallOpenCallBack;
    private SDKZY sdk;

    UserOpenMallTask(SDKZY sdk, GameMallOpenCallBack mallOpenCallBack, Activity activity, SubmitExtraDataParams extraDataParams) {
        this.sdk = sdk;
        this.mallOpenCallBack = mallOpenCallBack;
        this.activity = activity;
        this.extraDataParams = extraDataParams;
    }

    @Override
    public final void run() {
        // The callback is stored before openMall runs, so it is already set when that call
        // proceeds.
        this.sdk.getWrapper().setGameMallOpenCallBack(this.mallOpenCallBack);
        UserComponent.getInstance().openMall(this.activity, this.extraDataParams);
    }
}
