/*
 * Handles the SDK init result. Success sets the sdkInit flag and calls sdkLogin right away if
 * gameInit is already true; failure is only logged.
 */
package com.velsatec.integrate.sdk;

import android.util.Log;

import com.landeza.integrate.callback.GameInitCallBack;

final class GameInitListener implements GameInitCallBack {
    private IntegrateSdk sdk;

    GameInitListener(IntegrateSdk sdk) {
        this.sdk = sdk;
    }

    public final void initSuccess() {
        this.sdk.sdkInit = true;
        // While gameInit is still false, the sdkInit flag is the only effect of a successful init,
        // and no login starts from here.
        if (this.sdk.gameInit) {
            this.sdk.sdkLogin();
        }
    }

    public final void initFail() {
        Log.e("SdkInitNotifier", "Sdk init error");
    }
}
