/*
 * Login callback that, on success, replaces the stored loginResult and then calls
 * JsbCaller.logoutCallback, with no shade handling. Cancel and failure are only logged.
 */
package com.velsatec.integrate.sdk;

import android.util.Log;

import com.velsatec.jsc.JsbCaller;
import com.landeza.integrate.bean.LoginResult;
import com.landeza.integrate.callback.GameLoginCallBack;

final class LogoutCallbackListener implements GameLoginCallBack {
    private IntegrateSdk sdk;

    LogoutCallbackListener(IntegrateSdk sdk) {
        this.sdk = sdk;
    }

    public final void loginSuccess(LoginResult result) {
        this.sdk.loginResult = result;
        JsbCaller.logoutCallback();
    }

    public final void loginCancel() {
        Log.i("SdkInitNotifier", "Sdk loginCancel");
    }

    public final void loginFail() {
        Log.e("SdkInitNotifier", "Sdk loginFail");
    }
}
