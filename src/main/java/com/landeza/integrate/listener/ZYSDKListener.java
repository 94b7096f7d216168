/*
 * Callbacks for login success, retry and error-code results, and for logout.
 */
package com.landeza.integrate.listener;

import com.landeza.integrate.bean.LoginResult;

public interface ZYSDKListener {
    void onSuccess(LoginResult msg);

    void onRetry(LoginResult msg);

    void onErrorCode(LoginResult msg);

    void onLogout();
}
