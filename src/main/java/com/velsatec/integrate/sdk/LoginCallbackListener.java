/*
 * Handles login results from the SDK. On success it asks the sdk to hide the login shade, stores
 * the LoginResult on the sdk, and then passes it to sdk.loginSuccess. Cancel and failure are only
 * logged and leave the shade in place.
 */
package com.velsatec.integrate.sdk;

import android.util.Log;

import com.landeza.integrate.bean.LoginResult;
import com.landeza.integrate.callback.GameLoginCallBack;

final class LoginCallbackListener implements GameLoginCallBack {
    private IntegrateSdk sdk;

    LoginCallbackListener(IntegrateSdk sdk) {
        this.sdk = sdk;
    }

    public final void loginSuccess(LoginResult result) {
        this.sdk.hideLoginShade();
        this.sdk.loginResult = result;
        this.sdk.loginSuccess(result);
    }

    public final void loginCancel() {
        Log.e("SdkInitNotifier", "Sdk login cancel");
    }

    public final void loginFail() {
        Log.e("SdkInitNotifier", "Sdk login error");
    }
}
