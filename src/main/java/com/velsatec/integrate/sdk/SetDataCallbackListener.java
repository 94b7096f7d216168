/*
 * Logs whether the SDK accepted the data set on it. Both outcomes are logged at error level and
 * change no state.
 */
package com.velsatec.integrate.sdk;

import android.util.Log;

import com.landeza.integrate.callback.GameSetDataBack;

final class SetDataCallbackListener implements GameSetDataBack {
    private IntegrateSdk sdk;

    SetDataCallbackListener(IntegrateSdk sdk) {
        this.sdk = sdk;
    }

    public final void setDataSuccess() {
        Log.e("SdkInitNotifier", "Sdk set data success");
    }

    public final void setDataFail() {
        Log.e("SdkInitNotifier", "Sdk set data fail");
    }
}
