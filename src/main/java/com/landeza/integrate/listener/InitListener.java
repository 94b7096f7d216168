/*
 * Game-side init outcome; ZYSDK passes the fixed text init failed on failure.
 */
package com.landeza.integrate.listener;

public interface InitListener {
    void onFailed(String error);

    void onSuccess();
}
