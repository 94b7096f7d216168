/*
 * Outcome of ZYSDK.setData's report, with onSUCCESS called on success.
 */
package com.landeza.integrate.listener;

public interface SetDataListener {
    void onSUCCESS();

    void onFailed();
}
