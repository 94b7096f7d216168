/*
 * Handles the server reply to a login request. On code 200 it stores the returned token and user
 * id in the UserManager singleton, builds a LoginResult and reports success through SDKHelper,
 * unless SimulateSDK already marks the login as failed or cancelled. A non-200 code, an
 * unparseable reply or a transport fault each report failure.
 */
package com.landeza.integrate.helper;

import android.util.Log;

import com.landeza.achive.SimulateSDK;
import com.landeza.integrate.bean.LoginResult;
import com.landeza.integrate.network.HttpConnectionUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户登录请求回调
 */
final class UserLoginCallback implements HttpConnectionUtil.HttpConnectionCallback {
	
	private UserManager userManager;
	
	UserLoginCallback(UserManager userManager) {
		this.userManager = userManager;
	}

	@Override
	public final void onComplete(String result, Object obj) {
		// the response carries the login token, so it is not logged
		Log.e(UserManager.TAG, "login response received");
		JSONObject object;
		try {
			object = new JSONObject(result);
			int code = object.getInt("code");
			if (code == 200) {
				String userId = object.getJSONObject("data").getString("userId");
				String token = object.getJSONObject("data").getString("token");
				UserManager.getInstance().setToken(token);
				UserManager.getInstance().setUserId(userId);
				LoginResult loginResult = userManager.encodeLoginResult(token, userId);
				// When the login is already flagged as failed or cancelled, this reply reports
				// neither success nor failure, yet the token and user id above are still stored.
				if (!SimulateSDK.getInstance().isLoginFailOrCancel())
					SDKHelper.loginSuccess(loginResult);
			} else {
				SDKHelper.loginFail();
			}
		} catch (JSONException e) {
			e.printStackTrace();
			SDKHelper.loginFail();
		}
	}

	@Override
	public final void onFault() {
		System.out.println("fail ...");
		SDKHelper.loginFail();
	}
	
}
