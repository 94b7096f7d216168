/*
 * Static entry points that the game calls. Each one forwards to the SDKZY singleton with an
 * anonymous callback that turns SDKZY's callback methods into the matching method of the game's
 * listener. Only the listener set by setLogin is kept in shared static state; every other listener
 * lives only in the callback made for that one call. The lifecycle methods forward each event
 * unchanged, and onCreate first hands the activity to SDKZY.
 */
package com.landeza.integrate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.landeza.integrate.api.SDKZY;
import com.landeza.integrate.bean.LoginResult;
import com.landeza.integrate.bean.PayParams;
import com.landeza.integrate.bean.SubmitExtraDataParams;
import com.landeza.integrate.callback.GameExitCallBack;
import com.landeza.integrate.callback.GameInitCallBack;
import com.landeza.integrate.callback.GameLoginCallBack;
import com.landeza.integrate.callback.GameNewPayCallBack;
import com.landeza.integrate.callback.GameSetDataBack;
import com.landeza.integrate.callback.SDKChangeAccCallBack;
import com.landeza.integrate.listener.ExitListener;
import com.landeza.integrate.listener.InitListener;
import com.landeza.integrate.listener.LogoutListener;
import com.landeza.integrate.listener.PayListener;
import com.landeza.integrate.listener.SetDataListener;
import com.landeza.integrate.listener.ZYSDKListener;

/**
 * The game-facing face of the SDK: turns SDKZY's callbacks into the game's listeners.
 */
public class ZYSDK {
    private static final String TAG = "ZYSDK";

    /** Told what the SDK reports by itself: an account switch or logout. */
    static ZYSDKListener sdkListener;

    /**
     * The init result and later account switches reach the game through different listeners:
     * InitListener for this call only, and the listener stored by setLogin for every switch
     * afterwards.
     */
    public static void init(Activity activity, String appId, String appKey, final InitListener listener) {
        SDKZY.getInstance().initSDK(activity, appKey, new GameInitCallBack() {
            public void initSuccess() {
                listener.onSuccess();
            }

            public void initFail() {
                listener.onFailed("init failed");
            }
        });
        SDKZY.getInstance().changeAccListener(activity, new SDKChangeAccCallBack() {
            // A switch reported by SDKZY is presented to the game as a logout. When setLogin has
            // not stored a listener, the switch is ignored.
            public void doSwitch() {
                if (sdkListener != null) {
                    sdkListener.onLogout();
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null stops switch notices from reaching the game.
     */
    public static void setLogin(ZYSDKListener listener) {
        sdkListener = listener;
    }

    public static void login(Activity activity, String gameId, final ZYSDKListener listener) {
        SDKZY.getInstance().login(activity, gameId, new GameLoginCallBack() {
            public void loginSuccess(LoginResult result) {
                // Sets error code 1 on the server's result before the game sees it. Results built
                // by failure for cancel or failure never have a code set here.
                result.setErrcode(1);
                listener.onSuccess(result);
            }

            public void loginCancel() {
                // A cancel goes to onRetry and a failure to onErrorCode. Each carries a fresh
                // LoginResult holding only a message.
                listener.onRetry(failure("login cancelled"));
            }

            public void loginFail() {
                listener.onErrorCode(failure("login failed"));
            }
        });
    }

    public static void changeAccount(Activity activity, final LogoutListener listener) {
        // Cancel and failure both reach the game as onFailed with no detail. On success the new
        // LoginResult is not passed on; only onSuccess is called.
        SDKZY.getInstance().switchAccount(activity, new GameLoginCallBack() {
            public void loginSuccess(LoginResult result) {
                listener.onSuccess();
            }

            public void loginCancel() {
                listener.onFailed();
            }

            public void loginFail() {
                listener.onFailed();
            }
        });
    }

    public static void exit(Activity activity, final ExitListener listener) {
        // An exit that SDKZY reports as cancelled reaches the game through onFailed, not as a
        // separate outcome.
        SDKZY.getInstance().exit(activity, new GameExitCallBack() {
            public void didExit() {
                listener.onSuccess();
            }

            public void cancelExit() {
                listener.onFailed();
            }
        });
    }

    public static void startPay(Activity activity, PayParams params, final PayListener listener) {
        SDKZY.getInstance().startPay(activity, params, new GameNewPayCallBack() {
            // The transaction id is only logged, because PayListener has no method to receive it.
            public void payTransactionId(String transactionId) {
                Log.i(TAG, "pay transactionId " + transactionId);
            }

            public void paySuccess() {
                listener.onSuccess();
            }

            public void payCancel() {
                listener.onCancel();
            }

            public void payFail() {
                listener.onFailed("pay failed");
            }
        });
    }

    public static void setData(Activity activity, SubmitExtraDataParams params, final SetDataListener listener) {
        SDKZY.getInstance().setData(activity, params, new GameSetDataBack() {
            public void setDataSuccess() {
                listener.onSUCCESS();
            }

            public void setDataFail() {
                listener.onFailed();
            }
        });
    }

    /**
     * Builds a result that carries only a message, for the cancel and failure paths of login.
     */
    private static LoginResult failure(String msg) {
        LoginResult result = new LoginResult();
        result.setMsg(msg);
        return result;
    }

    /**
     * Gives the SDK the game's activity.
     */
    public static void onCreate(Bundle savedInstanceState, Activity activity) {
        // The activity is set before onCreate is forwarded. DeviceInfo's no-argument constructor
        // and SDKHelper read it back through getContext, so this must run before a login
        // completes.
        SDKZY.getInstance().setContext(activity);
        SDKZY.getInstance().onCreate(savedInstanceState);
    }

    /**
     * This and the remaining lifecycle methods pass their event to SDKZY unchanged, and the game
     * must call each one from the matching method of its own activity.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        SDKZY.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    public static void onBackPressed() {
        SDKZY.getInstance().onBackPressed();
    }

    public static void onDestroy() {
        SDKZY.getInstance().onDestroy();
    }

    public static void onNewIntent(Intent intent) {
        SDKZY.getInstance().onNewIntent(intent);
    }

    public static void onPause() {
        SDKZY.getInstance().onPause();
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        SDKZY.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public static void onRestart() {
        SDKZY.getInstance().onRestart();
    }

    public static void onResume() {
        SDKZY.getInstance().onResume();
    }

    public static void onStart() {
        SDKZY.getInstance().onStart();
    }

    public static void onStop() {
        SDKZY.getInstance().onStop();
    }
}
