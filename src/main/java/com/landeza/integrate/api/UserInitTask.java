package com.landeza.integrate.api;

import android.app.Activity;

import com.landeza.integrate.manager.UserComponent;

final class UserInitTask implements Runnable {
    private Activity activity;
    private SDKZY sdk;

    UserInitTask(SDKZY sdkzy, Activity activity1) {
        this.sdk = sdkzy;
        this.activity = activity1;
    }

    @Override
    public final void run() {
        UserComponent.getInstance().init(this.activity);
    }
}
