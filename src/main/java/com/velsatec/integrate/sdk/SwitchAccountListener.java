/*
 * On an account switch reported by the SDK, clears the stored login through clearLogin and then
 * calls JsbCaller.logoutCallback.
 */
package com.velsatec.integrate.sdk;

import com.velsatec.jsc.JsbCaller;
import com.landeza.integrate.callback.SDKChangeAccCallBack;

final class SwitchAccountListener implements SDKChangeAccCallBack {
    private IntegrateSdk sdk;

    SwitchAccountListener(IntegrateSdk sdk) {
        this.sdk = sdk;
    }

    public final void doSwitch() {
        this.sdk.clearLogin();
        JsbCaller.logoutCallback();
    }
}
