/*
 * Runnable that reports initialization failure by calling initFail on the given callback, which
 * must be non-null when it runs.
 */
package com.landeza.integrate.api;

import com.landeza.integrate.callback.GameInitCallBack;

final class InitFailTask implements Runnable {
    private GameInitCallBack initCallBack;
    private SDKZY sdk;

    InitFailTask(SDKZY sdk, GameInitCallBack initCallBack) {
        this.sdk = sdk;
        this.initCallBack = initCallBack;
    }

    @Override
    public final void run() {
        initCallBack.initFail();
    }
}
