/*
 * Keeps one shared instance that talks to the SDK's server. login stores the channel account id,
 * builds a signed POST to the server's api/login from settings held by SDKZY, and hands the reply
 * to a UserLoginCallback given this instance. encodeLoginResult then builds the game's LoginResult
 * from a token and user id plus the account id kept by login. login must therefore run first, or
 * that id is null.
 */
package com.landeza.integrate.helper;

import android.app.Activity;

import com.landeza.integrate.api.SDKZY;
import com.landeza.integrate.bean.LoginResult;
import com.landeza.integrate.bean.SDKConfigData;
import com.landeza.integrate.network.HttpConnectionUtil;
import com.landeza.integrate.util.CryptogramUtil;
import com.landeza.integrate.util.DateUtil;
import com.landeza.integrate.util.DeviceUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Exchanges the channel's session for the SDK server's user id and token.
 */
public class UserManager {
    static final String TAG = UserManager.class.getName();
    private static UserManager instance;

    private String token;
    private String userId;
    private String thirdAccountId;

    public static UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Sends the channel's session id and account id to the server's login; UserLoginCallback
     * takes the reply.
     */
    public void login(Activity activity, String sid, String channelAccountId) {
        // Stored before the request goes out, so a reply handled later on this instance is paired
        // with this account. A second login before the reply arrives overwrites it.
        this.thirdAccountId = channelAccountId;
        SDKConfigData sdkParams = SDKZY.getInstance().getSDKParams();
        // The setting logKey is sent as appKey and also goes into the signature. If the key is
        // missing, the map holds null and the signed text contains the word null.
        String appKey = sdkParams.getValue("logKey");
        String advChannel = sdkParams.getValue("advChannel");
        Map<String, Object> params = new HashMap<>();
        params.put("appKey", appKey);
        params.put("advChannel", advChannel);
        params.put("advSubChannel", UploadServer.getSubChannel(activity));
        params.put("sid", sid);
        params.put("thirdAccountId", channelAccountId);
        params.put("deviceNo", DeviceUtil.getDeviceId(activity));
        params.put("oaid", SDKZY.getInstance().getMyoaid());
        // Local time at the moment of the call, formatted to the second.
        params.put("clientTime", DateUtil.getTimeStringFormat(new Date(), "yyyy-MM-dd HH:mm:ss"));
        // The signature is the MD5 of sid, channel account id, appKey and logSecret joined in that
        // order with no separators, so the server must join them the same way. logSecret itself is
        // not among the parameters sent.
        params.put("sign", CryptogramUtil.encryptMD5(sid + channelAccountId + appKey + sdkParams.getValue("logSecret")));
        // api/login is appended directly, so logUrl must end with a slash: a base of x/ gives
        // x/api/login. The call is asynchronous, so login returns before the reply arrives.
        HttpConnectionUtil.asyncConnect(sdkParams.getValue("logUrl") + "api/login", params,
                HttpConnectionUtil.HttpMethod.POST, null, new UserLoginCallback(this));
    }

    /**
     * The login result for the game: the server's token and user id, and the channel's account id
     * as the third account id.
     */
    LoginResult encodeLoginResult(String token, String userId) {
        LoginResult loginResult = new LoginResult();
        loginResult.setToken(token);
        loginResult.setUserId(userId);
        loginResult.setThirdAccoutId(thirdAccountId);
        return loginResult;
    }
}
