/*
 * Receives payment callbacks and only logs them, each at error level under the SdkInitNotifier
 * tag. The transaction id is written into its message as given, while success, cancel and failure
 * carry no data.
 */
package com.velsatec.integrate.sdk;

import android.util.Log;

import com.landeza.integrate.callback.GameNewPayCallBack;

final class PayCallbackListener implements GameNewPayCallBack {
    private IntegrateSdk sdk;

    PayCallbackListener(IntegrateSdk sdk) {
        this.sdk = sdk;
    }

    public final void payTransactionId(String transactionId) {
        Log.e("SdkInitNotifier", "Sdk pay transactionId :" + transactionId);
    }

    public final void paySuccess() {
        Log.e("SdkInitNotifier", "Sdk pay success");
    }

    public final void payCancel() {
        Log.e("SdkInitNotifier", "Sdk pay cancel");
    }

    public final void payFail() {
        Log.e("SdkInitNotifier", "Sdk pay error");
    }
}
