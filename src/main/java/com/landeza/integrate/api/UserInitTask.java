/*
 * Runnable that initializes UserComponent with the activity given at construction when it runs.
 */
package com.landeza.integrate.api;

import android.app.Activity;

import com.landeza.integrate.manager.UserComponent;

final class UserInitTask implements Runnable {
    private Activity activity;
    private SDKZY sdk;

    UserInitTask(SDKZY sdk, Activity activity) {
        this.sdk = sdk;
        this.activity = activity;
    }

    @Override
    public final void run() {
        UserComponent.getInstance().init(this.activity);
    }
}
