/*
 * Runnable that stores the pay params on SDKZY and sets the pay callback on its wrapper. It then
 * asks PayManager for the pay ways, passing sdk.mHandler for the reply.
 */
package com.landeza.integrate.api;

import com.landeza.integrate.bean.PayParams;
import com.landeza.integrate.callback.GamePayCallBack;
import com.landeza.integrate.helper.PayManager;

final class PayWaysTask implements Runnable {
  
	private PayParams payParams;
    private GamePayCallBack payCallBack;
    private SDKZY sdk;

    PayWaysTask(SDKZY sdk, PayParams payParams, GamePayCallBack payCallBack) {
        this.sdk = sdk;
        this.payParams = payParams;
        this.payCallBack = payCallBack;
    }

    @Override
    public final void run() {
        // Stored first so that code reading sdk.getPayParams(), such as PayHandler, finds them.
        sdk.setPayParams(payParams);
        sdk.getWrapper().setPayCallBack(payCallBack);
        PayManager.getInstance().getPayWays(sdk.mHandler, payParams);
    }
}
