package com.landeza.integrate.api;

import com.landeza.integrate.callback.GameInitCallBack;

final class InitFailTask implements Runnable {
    private GameInitCallBack initCallBack;
    private SDKZY sdk;

    InitFailTask(SDKZY sdkzy, GameInitCallBack gameinitcallback) {
        this.sdk = sdkzy;
        this.initCallBack = gameinitcallback;
    }

    @Override
    public final void run() {
        initCallBack.initFail();
    }
}
