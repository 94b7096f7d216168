/*
 * Runnable that registers the game's exit callback on the SDKZY wrapper and then asks
 * UserComponent to exit for the given activity.
 */
package com.landeza.integrate.api;

import android.app.Activity;

import com.landeza.integrate.callback.GameExitCallBack;
import com.landeza.integrate.manager.UserComponent;

final class UserExitTask implements Runnable {
    private Activity activity;
    private GameExitCallBack exitCallBack;
    private SDKZY sdk;

    UserExitTask(SDKZY sdk, GameExitCallBack exitCallBack, Activity activity) {
        this.sdk = sdk;
        this.exitCallBack = exitCallBack;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Set first so the callback is in place when the exit call runs.
        this.sdk.getWrapper().setExitCallBack(this.exitCallBack);
        UserComponent.getInstance().exit(this.activity);
    }
}
