/*
 * Hides the shade view and clears IntegrateSdk's shade field, so a shade must be present each time
 * this runs.
 */
package com.velsatec.integrate.sdk;

import android.view.View;

final class HideShadeRunnable implements Runnable {
    private IntegrateSdk sdk;

    HideShadeRunnable(IntegrateSdk sdk) {
        this.sdk = sdk;
    }

    public final void run() {
        this.sdk.shade.setVisibility(View.GONE);
        this.sdk.shade = null;
    }
}
