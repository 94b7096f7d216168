/*
 * Adds a transaction id report to GamePayCallBack's outcomes; ZYSDK only logs it.
 */
package com.landeza.integrate.callback;

public interface GameNewPayCallBack extends GamePayCallBack {
    void payTransactionId(String transactionId);
}
