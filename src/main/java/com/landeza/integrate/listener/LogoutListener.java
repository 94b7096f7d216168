/*
 * Outcome of ZYSDK.changeAccount, where cancel and failure both arrive as onFailed.
 */
package com.landeza.integrate.listener;

public interface LogoutListener {
    void onSuccess();

    void onFailed();
}
