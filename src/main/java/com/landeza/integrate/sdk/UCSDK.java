/*
 * Wraps ChannelSdk: each method starts a ChannelSdk call and, in its result callback, maps the
 * code to the matching SDKZY callback. SUCCESS, and CANCELLED where it is checked, choose the
 * branch, and any other code counts as failure. A successful init also starts UploadServer. A
 * successful login goes to UserManager with the channel's sid and accountId, not straight to the
 * game. The SDKZY callbacks are fetched only when a result arrives, so they must be registered by
 * then.
 */
package com.landeza.integrate.sdk;

import android.app.Activity;

import com.channelsdk.ChannelSdk;
import com.landeza.integrate.api.SDKZY;
import com.landeza.integrate.bean.PayParams;
import com.landeza.integrate.bean.SDKConfigData;
import com.landeza.integrate.bean.SubmitExtraDataParams;
import com.landeza.integrate.helper.UploadServer;
import com.landeza.integrate.helper.UserManager;
import com.landeza.integrate.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Drives the channel's own SDK and hands its answers to the SDK's callbacks.
 */
public class UCSDK {
    private static UCSDK instance;

    public static UCSDK getInstance() {
        if (instance == null) {
            instance = new UCSDK();
        }
        return instance;
    }

    public void initSDK(final Activity activity, SDKConfigData configData) {
        // The game id comes from the settings key UCGameId. UploadServer.init runs before
        // initSuccess, so it is set up before the game hears of success.
        ChannelSdk.init(activity, configData.getValue("UCGameId"), new ChannelSdk.Callback() {
            public void onResult(int code, Map<String, String> data) {
                if (code == ChannelSdk.SUCCESS) {
                    UploadServer.init(activity);
                    SDKZY.getInstance().getInitCallBack().initSuccess();
                } else {
                    SDKZY.getInstance().getInitCallBack().initFail();
                }
            }
        });
    }

    public void login(final Activity activity) {
        ChannelSdk.login(activity, new ChannelSdk.Callback() {
            public void onResult(int code, Map<String, String> data) {
                if (code == ChannelSdk.SUCCESS) {
                    // The login is not reported to the game here. UserManager.login gets the sid
                    // and accountId values from the result map, which are null if the map lacks
                    // them.
                    UserManager.getInstance().login(activity, data.get("sid"), data.get("accountId"));
                } else if (code == ChannelSdk.CANCELLED) {
                    SDKZY.getInstance().getLoginCallBack().loginCancel();
                } else {
                    SDKZY.getInstance().getLoginCallBack().loginFail();
                }
            }
        });
    }

    public void logOut(Activity activity) {
        ChannelSdk.logout(activity, new ChannelSdk.Callback() {
            public void onResult(int code, Map<String, String> data) {
                // Only a successful logout is passed on, as a switch through doSwitch; any other
                // code is dropped without a callback.
                if (code == ChannelSdk.SUCCESS) {
                    SDKZY.getInstance().getChangeAcountCallBack().doSwitch();
                }
            }
        });
    }

    public void ucSdkExit(Activity activity) {
        ChannelSdk.exit(activity, new ChannelSdk.Callback() {
            public void onResult(int code, Map<String, String> data) {
                // Any code other than SUCCESS, not only a cancel, reports cancelExit.
                if (code == ChannelSdk.SUCCESS) {
                    SDKZY.getInstance().getExitCallBack().didExit();
                } else {
                    SDKZY.getInstance().getExitCallBack().cancelExit();
                }
            }
        });
    }

    /**
     * Sends the same role map as setData but only logs the result code, so the game hears nothing.
     */
    public void submitExtraData(Activity activity, SubmitExtraDataParams params) {
        ChannelSdk.submitRoleData(activity, roleData(params), new ChannelSdk.Callback() {
            public void onResult(int code, Map<String, String> data) {
                LogUtil.d("channel role report: " + code);
            }
        });
    }

    public void setData(Activity activity, SubmitExtraDataParams params) {
        ChannelSdk.submitRoleData(activity, roleData(params), new ChannelSdk.Callback() {
            public void onResult(int code, Map<String, String> data) {
                if (code == ChannelSdk.SUCCESS) {
                    SDKZY.getInstance().getSetDataCallBack().setDataSuccess();
                } else {
                    SDKZY.getInstance().getSetDataCallBack().setDataFail();
                }
            }
        });
    }

    /**
     * Pays the server's order (its transaction id is the params' order id by now) with the channel.
     */
    public void pay(final Activity activity, final PayParams params) {
        Map<String, String> order = new HashMap<>();
        order.put("orderId", params.getOrderId());
        // The amount is sent as the text form of getMoney, so its format follows that getter's
        // type.
        order.put("amount", String.valueOf(params.getMoney()));
        order.put("productName", params.getProductName());
        ChannelSdk.pay(activity, order, new ChannelSdk.Callback() {
            public void onResult(int code, Map<String, String> data) {
                if (code == ChannelSdk.SUCCESS) {
                    // The game hears paySuccess before UploadServer.pay reports the payment.
                    SDKZY.getInstance().getPayCallBack().paySuccess();
                    UploadServer.pay(activity, params);
                } else if (code == ChannelSdk.CANCELLED) {
                    SDKZY.getInstance().getPayCallBack().payCancel();
                } else {
                    SDKZY.getInstance().getPayCallBack().payFail();
                }
            }
        });
    }

    /**
     * The server id and name go under zoneId and zoneName, the submit type becomes text through
     * String.valueOf, and the other values pass through as given.
     */
    private static Map<String, String> roleData(SubmitExtraDataParams params) {
        Map<String, String> role = new HashMap<>();
        role.put("type", String.valueOf(params.getSubmitType()));
        role.put("zoneId", params.getServerId());
        role.put("zoneName", params.getServerName());
        role.put("roleId", params.getRoleId());
        role.put("roleName", params.getRoleName());
        role.put("roleLevel", params.getRoleLevel());
        return role;
    }
}
