/*
 * Runnable that stores the game's anti-addiction callback on the SDKZY wrapper and then starts the
 * UserComponent anti-addiction check for the given activity.
 */
package com.landeza.integrate.api;

import android.app.Activity;

import com.landeza.integrate.callback.GameAntiAddictionCallBack;
import com.landeza.integrate.manager.UserComponent;

final class AntiAddictionTask implements Runnable {
    private GameAntiAddictionCallBack antiAddictionCallBack;
    private Activity activity;
    private SDKZY sdk;

    AntiAddictionTask(SDKZY sdk, GameAntiAddictionCallBack antiAddictionCallBack, Activity activity) {
        this.sdk = sdk;
        this.antiAddictionCallBack = antiAddictionCallBack;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The callback is registered before the component call, so it is already set when that
        // call runs.
        this.sdk.getWrapper().setAntiAddictionCallBack(this.antiAddictionCallBack);
        UserComponent.getInstance().doAntiAddiction(this.activity);
    }
}
