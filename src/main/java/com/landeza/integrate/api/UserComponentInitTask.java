/*
 * Runnable that initializes UserComponent with the activity given at construction, on whichever
 * thread runs it.
 */
package com.landeza.integrate.api;

import android.app.Activity;

import com.landeza.integrate.manager.UserComponent;

final class UserComponentInitTask implements Runnable {
    private Activity activity;
    private SDKZY sdk;

    UserComponentInitTask(SDKZY sdk, Activity activity) {
        this.sdk = sdk;
        this.activity = activity;
    }

    @Override
    public final void run() {
        UserComponent.getInstance().init(this.activity);
    }
}
