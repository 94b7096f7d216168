/*
 * Builds the shade, a transparent ImageView stretched over the whole content area and stored in
 * sdk.shade, whose clicks call sdk.login. It adds views, so it must run on the activity's UI
 * thread.
 */
package com.velsatec.integrate.sdk;

import android.graphics.Color;
import android.view.WindowManager;
import android.widget.ImageView;

final class ShadeCreator implements Runnable {
    final IntegrateSdk sdk;

    ShadeCreator(IntegrateSdk sdk) {
        this.sdk = sdk;
    }

    public final void run() {
        this.sdk.shade = new ImageView(this.sdk.getActivity());
        this.sdk.shade.setBackgroundColor(Color.TRANSPARENT);
        this.sdk.shade.setScaleType(ImageView.ScaleType.FIT_XY);
        // addContentView places the full-size view above the existing content, so it receives taps
        // anywhere on screen.
        this.sdk.getActivity().addContentView(this.sdk.shade, new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT));
        this.sdk.shade.setOnClickListener(new ShadeClickListener(this));
    }
}
