/*
 * Bridges the game's script layer to the ZYSDK client: lifecycle calls are forwarded to ZYSDK, and
 * login, logout, payment and role reports are translated between the game's models and the SDK's
 * types, with results sent back through JsbCaller. Login depends on two flags: sdkInit is set once
 * the SDK and its login listener are registered on the UI thread, and gameInit is set by login().
 * A successful SDK login is delivered only while gameInit is true; if it arrives earlier it is
 * parked in loginResult and replayed by the next login(). Each delivered login or logout clears
 * both the parked result and gameInit.
 */
package com.velsatec.integrate.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.velsatec.animation.SplashLogoAnimation;
import com.velsatec.jsc.JavaEventHandler;
import com.velsatec.jsc.JsbCaller;
import com.velsatec.model.LoginModel;
import com.velsatec.model.OrderModel;
import com.velsatec.model.PlayerModel;
import com.velsatec.utils.CommonTools;
import com.landeza.integrate.ZYSDK;
import com.landeza.integrate.bean.LoginResult;
import com.landeza.integrate.bean.PayParams;
import com.landeza.integrate.bean.SubmitExtraDataParams;
import com.landeza.integrate.listener.ExitListener;
import com.landeza.integrate.listener.InitListener;
import com.landeza.integrate.listener.LogoutListener;
import com.landeza.integrate.listener.PayListener;
import com.landeza.integrate.listener.SetDataListener;
import com.landeza.integrate.listener.ZYSDKListener;

import org.cocos2dx.javascript.service.SDKClass;

public class IntegrateSdk extends SDKClass implements JavaEventHandler {

    private static final String TAG = "SdkInitNotifier";

    /**
     * Login overlay; createLoginShade skips when it is set and hideLoginShade skips when it is
     * null.
     */
    ImageView shade;

    /**
     * Successful login that arrived while gameInit was false, held until login() replays it.
     */
    LoginResult loginResult;

    /**
     * Resets the handshake: until login() runs again, loginSuccess delivers nothing.
     */
    final void clearLogin() {
        gameInit = false;
        loginResult = null;
    }

    private void createLoginShade() {
        if (shade != null) {
            return;
        }

        getActivity().runOnUiThread(new ShadeCreator(this));
    }

    final void hideLoginShade() {
        if (shade == null) {
            return;
        }

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Hides and forgets the overlay so a later createLoginShade can build a new one.
                shade.setVisibility(View.GONE);
                shade = null;
            }
        });
    }

    private void initIntegrateSdk() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ZYSDK.init(getActivity(), "APP_ID_PLACEHOLDER", "APP_KEY_PLACEHOLDER", new InitListener() {
			    @Override
			    public void onFailed(String error) {
			       Log.e(TAG,error);
			    }
			    @Override
			    public void onSuccess() {
				Log.e(TAG,"init success");
				hideLoginShade();
			    }
			});

                // Standing login listener: only errcode 1 counts as success; other codes reaching
                // onSuccess are ignored.
                ZYSDK.setLogin(new ZYSDKListener() {
                    @Override
                    public void onSuccess(LoginResult msg) {
                        if (msg.getErrcode() == 1) {
                            // Drops any parked result first; if gameInit is false, loginSuccess
                            // then returns and msg is not kept.
                            loginResult = null;
                            loginSuccess(msg);
                        }
                    }

                    @Override
                    public void onRetry(LoginResult msg) {
                        Log.i("Zysdk onRetry", msg.getMsg());
                    }

                    @Override
                    public void onErrorCode(LoginResult msg) {
                        Log.i(TAG +"Zysdk onError", msg.getMsg());
                        hideLoginShade();
                    }

                    @Override
                    public void onLogout() {
                        Log.i("Zysdk onLogout", "");
                        clearLogin();
                        JsbCaller.logoutCallback();
                    }
                });
                // Set as soon as init and the login listener are registered, without waiting for
                // InitListener.onSuccess.
                sdkInit = true;
            }
        });
    }

    boolean gameInit = false;
    boolean sdkInit = false;

    /**
     * Builds a LoginModel from the SDK result and its device info, sends it to the script side,
     * then clears the login state so the same result is not delivered twice.
     */
    final void loginSuccess(LoginResult data){

        // Returns before touching data when the game has not called login() since the last clear.
        if(!gameInit){
            return;
        }

        LoginModel loginModel = new LoginModel();

        loginModel.setChannelId(String.valueOf(data.getAdvChannel()));
        loginModel.setChannelName(data.getChannelName());
        loginModel.setSubChannel(data.getSubChannel());
        loginModel.setSignOn(104);
        loginModel.setUserId(data.getUserId());
        loginModel.setToken(data.getToken());
        loginModel.setDeviceId(data.getDeviceInfo().getDeviceNo());
        loginModel.setDeviceType(data.getDeviceInfo().getLocalMac());
        loginModel.setOs(data.getDeviceInfo().getOperatorOs());
        loginModel.setOsVersion(data.getDeviceInfo().getAndroidId());
        loginModel.setCarrierName("");
        // The emulator flag comes from probing this context, not from the SDK result.
        loginModel.setEmulator(CommonTools.isEmulator(getContext()));

        JsbCaller.loginCallback(loginModel);
        // 调用之后清除登录状态
        clearLogin();
    }

    /**
     * Shows the overlay, then asks ZYSDK for an interactive login; the onSuccess and onErrorCode
     * paths hide the overlay, onRetry and onLogout do not.
     */
    final void sdkLogin(){
        createLoginShade();
        ZYSDK.login(getActivity(), "", new ZYSDKListener() {
            @Override
            public void onSuccess(LoginResult msg) {
                hideLoginShade();
                if (msg.getErrcode() == 1) {
                    // Delivers at once when the game is waiting; otherwise parks msg in
                    // loginResult for login() to replay. Example: logout() clears gameInit while
                    // this login is still open, so its result is parked and the next login()
                    // passes it to loginSuccess.
                    if (gameInit) {
                        loginSuccess(msg);
                    } else {
                        loginResult = msg;
                    }
                }
            }

            @Override
            public void onRetry(LoginResult msg) {
                Log.i("Zysdk onRetry", msg.getMsg());
            }

            @Override
            public void onErrorCode(LoginResult msg) {
                hideLoginShade();
                Log.i(TAG + "Zysdk onError", msg.getMsg());
            }

            @Override
            public void onLogout() {
                Log.i("Zysdk onLogout", "");
                clearLogin();
                JsbCaller.logoutCallback();
            }
        });
    }

    @Override
    public void exit() {
        Log.i(TAG, "调用 sdk exit");
        // The activity is finished only in onSuccess; after onFailed the game keeps running.
        ZYSDK.exit(getActivity(), new ExitListener() {
            @Override
            public void onSuccess() {
                Log.i("Zysdk", "Exit Game");
                getActivity().finish();
            }

            @Override
            public void onFailed() {
                Log.i("Zysdk", "Exit Game Failed");
            }
        });
    }

    @Override
    public Activity getActivity() {
        // The cast throws ClassCastException if the context is not an Activity.
        return (Activity) getContext();
    }

    @Override
    public void init(Context context, Bundle bundle) {
        super.init(context, bundle);
        // Cleared so the next login() runs initIntegrateSdk again.
        sdkInit = false;
        // Hands this object to JsbCaller as its event handler.
        JsbCaller.setListenerHandler(IntegrateSdk.this);
        ZYSDK.onCreate(bundle, getActivity());
        SplashLogoAnimation.getInstance().fadeIn(getActivity());
    }

    @Override
    public void login() {

        // runOnUiThread runs the init body at once when already on the UI thread and later from
        // other threads, so sdkInit below may still be false on this first call.
        if (!sdkInit) {
            initIntegrateSdk();
        }

        // Must be set before the replay below, since loginSuccess returns while gameInit is false.
        gameInit = true;

        // A parked result wins over a new SDK login; with neither a parked result nor an
        // initialised SDK, only the standing login listener can deliver a login.
        if(loginResult != null){
            loginSuccess(loginResult);
        }
        else if(sdkInit){
            sdkLogin();
        }
    }

    @Override
    public void logout() {
        // Login state is cleared before asking ZYSDK to switch account; the listener results are
        // not used.
        clearLogin();
        ZYSDK.changeAccount(getActivity(), new LogoutListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailed() {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ZYSDK.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onBackPressed() {
        Log.i(TAG, "Sdk onBackPressed");
        ZYSDK.onBackPressed();
        // Back is forwarded to ZYSDK and then always leads to exit().
        exit();
    }

    @Override
    public void onDestroy() {
        ZYSDK.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        ZYSDK.onNewIntent(intent);
    }

    @Override
    public void onPause() {
        ZYSDK.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.e(TAG, "onRequestPermissionsResult");
        ZYSDK.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onRestart() {
        ZYSDK.onRestart();
    }

    @Override
    public void onResume() {
        ZYSDK.onResume();
    }

    @Override
    public void onStart() {
        ZYSDK.onStart();
    }

    @Override
    public void onStop() {
        ZYSDK.onStop();
    }

    @Override
    public void pay(OrderModel model) {
        PayParams params = new PayParams();

        params.setOrderId(model.getOrderId());
        params.setProductId(model.getProductId());
        params.setProductName(model.getProductName());
        params.setProductDesc(model.getProductDesc());
        params.setMoney(model.getMoney());
        params.setCount(model.getCount());
        params.setCoinType(model.getCoinType());
        params.setServerId(model.getServerId());
        params.setServerName(model.getServerId());
        params.setRoleId(model.getRoleId());
        params.setRoleName(model.getRoleName());
        params.setRoleLevel(model.getRoleLevel());
        params.setRoleVIPLevel(model.getRoleVIPLevel());
        params.setRoleBalance(model.getRoleBalance());
        params.setRoleParty(model.getRoleParty());
        params.setExchangeRate(model.getExchangeRate());
        params.setrExInfo(model.getrExInfo());
        params.setPayType(model.getPayType());

        // Outcomes map to JsbCaller: cancel gives payFailed(2), failure gives payFailed(0),
        // success gives paySuccess, so the script side can tell a cancel from a failure by the
        // code.
        ZYSDK.startPay(getActivity(), params, new PayListener() {
            @Override
            public void onCancel() {
                Log.i("Zysdk", "Cancel Pay");
                JsbCaller.payFailed(2);
            }

            @Override
            public void onFailed(String msg) {
                Log.i("Zysdk", "Pay Failed " + msg);
                JsbCaller.payFailed(0);
            }

            @Override
            public void onSuccess() {
                Log.i("Zysdk", "Success Pay");
                JsbCaller.paySuccess();
            }
        });
    }

    @Override
    public void submitPlayer(PlayerModel model) {
        // Role info reports return here and are never sent.
        if(model.getSubmitType() == PlayerModel.TYPE_ROLE_INFO){
            return;
        }

        SubmitExtraDataParams params = new SubmitExtraDataParams();
        params.setServerId(model.getServerId());
        params.setServerName(model.getServerId());
        params.setRoleId(model.getRoleId());
        params.setRoleName(model.getRoleName());
        // The SDK takes level, VIP level and balance as strings; String.valueOf turns a level of
        // 12 into "12".
        params.setRoleLevel(String.valueOf(model.getRoleLevel()));
        params.setRoleVIPLevel(String.valueOf(model.getRoleVIPLevel()));
        params.setRoleBalance(String.valueOf(model.getRoleBalance()));
        params.setSociety(model.getSociety());

        // 映射为 SDK 的上报类型
        switch (model.getSubmitType()){
            // Codes shift after ROLE_INFO: LEVEL_UP (4) is sent as 3 and EXIT (5) as 4, while
            // ENTER_GAME and CREATE_ROLE keep 1 and 2; any other submitType matches no case and
            // setSubmitType is not called.
            case PlayerModel.TYPE_ENTER_GAME:
                params.setSubmitType(1);
                break;
            case PlayerModel.TYPE_CREATE_ROLE:
                params.setSubmitType(2);
                break;
            case PlayerModel.TYPE_LEVEL_UP:
                params.setSubmitType(3);
                break;
            case PlayerModel.TYPE_EXIT:
                params.setSubmitType(4);
                break;
            case PlayerModel.TYPE_ROLE_INFO:
                break;
        }

        // The society text also goes into the extra-info field.
        params.setrExInfo(model.getSociety());

        // The report outcome is ignored; nothing is sent back to the script side.
        ZYSDK.setData(getActivity(), params, new SetDataListener() {
            @Override
            public void onSUCCESS() {

            }

            @Override
            public void onFailed() {

            }
        });
    }
}
