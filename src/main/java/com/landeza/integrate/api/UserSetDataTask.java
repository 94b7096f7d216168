/*
 * Runnable that registers the game's set-data callback on the SDKZY wrapper. It then hands the
 * activity and extra-data params given at construction to UserComponent.setData.
 */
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

    UserSetDataTask(SDKZY sdk, GameSetDataBack setDataCallBack, Activity activity, SubmitExtraDataParams extraDataParams) {
        this.sdk = sdk;
        this.setDataCallBack = setDataCallBack;
        this.activity = activity;
        this.extraDataParams = extraDataParams;
    }

    @Override
    public final void run() {
        // Registered before setData so the callback is in place when that call runs.
        this.sdk.getWrapper().setSetDataBack(this.setDataCallBack);
        UserComponent.getInstance().setData(this.activity, this.extraDataParams);
    }
}
