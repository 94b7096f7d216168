/*
 * Receives exit callbacks from the game SDK and only logs them under the tag SdkInitNotifier:
 * didExit at info level and cancelExit at error level.
 */
package com.velsatec.integrate.sdk;

import android.util.Log;

import com.landeza.integrate.callback.GameExitCallBack;

final class ExitCallbackListener implements GameExitCallBack {
    private IntegrateSdk sdk;

    ExitCallbackListener(IntegrateSdk sdk) {
        this.sdk = sdk;
    }

    public final void didExit() {
        Log.i("SdkInitNotifier", "Sdk exit ");
    }

    public final void cancelExit() {
        Log.e("SdkInitNotifier", "Sdk exit cancel");
    }
}
