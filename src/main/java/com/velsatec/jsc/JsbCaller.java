/*
 * Keeps one static JavaEventHandler, which must be set through setListenerHandler before any
 * script call arrives, because every inbound call uses its activity to reach the UI thread. pay
 * and submitPlayer parse their JSON with Gson on the caller's thread before posting, so a
 * malformed string throws there. The outbound calls build a script line that names the function
 * and inserts the argument text unchanged.
 */
package com.velsatec.jsc;

import com.google.gson.Gson;
import com.velsatec.animation.SplashLogoAnimation;
import com.velsatec.model.LoginModel;
import com.velsatec.model.OrderModel;
import com.velsatec.model.PlayerModel;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * The script's door into Java and back: the static calls the script makes run on the handler's UI
 * thread; the results go into the script through the engine's bridge as calls of JsbCaller there,
 * with JSON arguments.
 */
public class JsbCaller {
    private static final Gson GSON = new Gson();
    private static JavaEventHandler handler;

    public static void setListenerHandler(JavaEventHandler eventHandler) {
        handler = eventHandler;
    }

    public static void loginCallback(LoginModel model) {
        evalScript("loginCallback", GSON.toJson(model));
    }

    public static void logoutCallback() {
        evalScript("logoutCallback", "");
    }

    public static void paySuccess() {
        evalScript("paySuccess", "");
    }

    public static void payFailed(int code) {
        evalScript("payFailed", String.valueOf(code));
    }

    public static void splashCallBack() {
        evalScript("splashCallBack", "");
    }

    private static void evalScript(String function, String argument) {
        // For example, payFailed(3) evaluates JsbCaller.payFailed(3). An empty argument gives a
        // call with no arguments, and the JSON from loginCallback goes in as an object literal.
        Cocos2dxJavascriptJavaBridge.evalString("JsbCaller." + function + "(" + argument + ")");
    }

    public static void login() {
        runOnUiThread(new Runnable() {
            public void run() {
                handler.login();
            }
        });
    }

    public static void logout() {
        runOnUiThread(new Runnable() {
            public void run() {
                handler.logout();
            }
        });
    }

    public static void exit() {
        runOnUiThread(new Runnable() {
            public void run() {
                handler.exit();
            }
        });
    }

    public static void pay(String orderJson) {
        // Gson returns null for a null string, so the handler can then receive a null model.
        final OrderModel model = GSON.fromJson(orderJson, OrderModel.class);
        runOnUiThread(new Runnable() {
            public void run() {
                handler.pay(model);
            }
        });
    }

    public static void submitPlayer(String playerJson) {
        final PlayerModel model = GSON.fromJson(playerJson, PlayerModel.class);
        runOnUiThread(new Runnable() {
            public void run() {
                handler.submitPlayer(model);
            }
        });
    }

    public static void checkSplash() {
        runOnUiThread(new Runnable() {
            public void run() {
                // Goes straight to SplashLogoAnimation rather than through the handler, though it
                // still needs the handler's activity to post.
                SplashLogoAnimation.getInstance().checkSplash();
            }
        });
    }

    private static void runOnUiThread(Runnable runnable) {
        handler.getActivity().runOnUiThread(runnable);
    }
}
