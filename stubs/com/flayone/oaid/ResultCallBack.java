package com.flayone.oaid;

/**
 * Stand-in for the device OAID service's result callback.
 */
public interface ResultCallBack {
    void onResult(String oaid);
}
