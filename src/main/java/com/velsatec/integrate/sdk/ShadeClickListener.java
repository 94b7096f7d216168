/*
 * Click handler for the shade overlay: a tap starts login through the sdk held by the ShadeCreator
 * that attached it.
 */
package com.velsatec.integrate.sdk;

import android.view.View;

final class ShadeClickListener implements View.OnClickListener {
    private ShadeCreator creator;

    ShadeClickListener(ShadeCreator creator) {
        this.creator = creator;
    }

    public final void onClick(View v) {
        this.creator.sdk.login();
    }
}
