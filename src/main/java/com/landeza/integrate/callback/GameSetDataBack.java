/*
 * Outcome of a data report, relayed by ZYSDK.setData to SetDataListener's methods.
 */
package com.landeza.integrate.callback;

public interface GameSetDataBack {
    void setDataSuccess();

    void setDataFail();
}
