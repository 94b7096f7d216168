package com.velsatec.integrate.sdk;

import android.view.WindowManager;
import android.widget.ImageView;

/**
 * Runs on the UI thread. Adds a transparent full-screen view that catches taps while login is
 * pending.
 */
final class ShadeCreator implements Runnable {
    final IntegrateSdk sdk;

    ShadeCreator(IntegrateSdk sdk) {
        this.sdk = sdk;
    }

    public final void run() {
        this.sdk.shade = new ImageView(this.sdk.getActivity());
        this.sdk.shade.setBackgroundColor(0);
        this.sdk.shade.setScaleType(ImageView.ScaleType.FIT_XY);
        this.sdk.getActivity().addContentView(this.sdk.shade, new WindowManager.LayoutParams(-1, -1));
        this.sdk.shade.setOnClickListener(new ShadeClickListener(this));
    }
}
