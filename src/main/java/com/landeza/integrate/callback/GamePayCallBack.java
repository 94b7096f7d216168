/*
 * Three payment outcomes, relayed by ZYSDK.startPay to PayListener's matching methods.
 */
package com.landeza.integrate.callback;

public interface GamePayCallBack {
    void paySuccess();

    void payCancel();

    void payFail();
}
