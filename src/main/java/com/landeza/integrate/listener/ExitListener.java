/*
 * Game-side exit outcome; ZYSDK calls onFailed when SDKZY reports cancelExit.
 */
package com.landeza.integrate.listener;

public interface ExitListener {
    void onSuccess();

    void onFailed();
}
