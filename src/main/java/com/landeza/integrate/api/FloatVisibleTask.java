/*
 * Runnable that passes the visibility flag given at construction to UserComponent.setFloatVisible,
 * on whichever thread runs it.
 */
package com.landeza.integrate.api;

import com.landeza.integrate.manager.UserComponent;

final class FloatVisibleTask implements Runnable {
    private SDKZY sdk;
    private boolean visible;

    FloatVisibleTask(SDKZY sdk, boolean visible) {
        this.sdk = sdk;
        this.visible = visible;
    }

    @Override
    public final void run() {
        UserComponent.getInstance().setFloatVisible(visible);
    }
}
