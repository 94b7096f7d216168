package com.landeza.achive;

/**
 * The simulated channel's state: whether its last sign-in failed or was cancelled. No simulated
 * sign-in runs on this channel, so it stays false.
 */
public class SimulateSDK {
    private static SimulateSDK instance;
    private boolean loginFailOrCancel;

    public static SimulateSDK getInstance() {
        if (instance == null) {
            instance = new SimulateSDK();
        }
        return instance;
    }

    public boolean isLoginFailOrCancel() {
        return loginFailOrCancel;
    }
}
