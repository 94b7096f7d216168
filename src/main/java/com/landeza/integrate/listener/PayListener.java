/*
 * Game-side payment outcome; a failure carries the fixed message pay failed.
 */
package com.landeza.integrate.listener;

public interface PayListener {
    void onCancel();

    void onFailed(String msg);

    void onSuccess();
}
