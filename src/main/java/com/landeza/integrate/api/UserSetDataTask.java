package com.landeza.integrate.api;

import android.app.Activity;

import com.landeza.integrate.bean.SubmitExtraDataParams;
import com.landeza.integrate.callback.GameSetDataBack;
import com.landeza.integrate.manager.UserComponent;

final class UserSetDataTask implements Runnable {
    private Activity activity;
    private SubmitExtraDataParams extraDataParams;
    private GameSetDataBack setDataCallBack;
    private SDKZY sdk;

    UserSetDataTask(SDKZY sdkzy, GameSetDataBack gamesetdataback, Activity activity1, SubmitExtraDataParams submitextradataparams) {
        this.sdk = sdkzy;
        this.setDataCallBack = gamesetdataback;
        this.activity = activity1;
        this.extraDataParams = submitextradataparams;
    }

    @Override
    public final void run() {
        this.sdk.getWrapper().setSetDataBack(this.setDataCallBack);
        UserComponent.getInstance().setData(this.activity, this.extraDataParams);
    }
}
