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

    UserOpenMallTask(SDKZY sdkzy, GameMallOpenCallBack gamemallopencallback, Activity activity1, SubmitExtraDataParams submitextradataparams) {
        this.sdk = sdkzy;
        this.mallOpenCallBack = gamemallopencallback;
        this.activity = activity1;
        this.extraDataParams = submitextradataparams;
    }

    @Override
    public final void run() {
        this.sdk.getWrapper().setGameMallOpenCallBack(this.mallOpenCallBack);
        UserComponent.getInstance().openMall(this.activity, this.extraDataParams);
    }
}
