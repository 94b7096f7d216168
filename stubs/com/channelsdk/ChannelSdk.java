package com.channelsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the channel's own SDK (a sign-in and billing service that is not rebuilt here).
 * Its calls are the ones UCSDK needs. Each answers on the main thread: init succeeds; sign-in
 * answers a new session id and the account id of the test account that the system property
 * "channel.account" names (an empty one fails); pay answers unpaid (failed) unless a test's own call set another
 * result; exit confirms unless a test's own call made it cancel; logout and role reports succeed.
 * Each call is printed and kept in {@link #calls}.
 */
public final class ChannelSdk {
    public static final int SUCCESS = 0;
    public static final int FAILED = 1;
    public static final int CANCELLED = 2;

    public interface Callback {
        void onResult(int code, Map<String, String> data);
    }

    public static final List<String> calls = new CopyOnWriteArrayList<>();
    private static int payResult = FAILED;
    private static boolean exitConfirms = true;
    private static String gameId;
    private static String account;

    private ChannelSdk() {
    }

    /** For a test's own call only. */
    public static void setPayResult(int code) {
        payResult = code;
    }

    /** For a test's own call only. */
    public static void setExitConfirms(boolean confirms) {
        exitConfirms = confirms;
    }

    public static void init(Activity activity, String channelGameId, Callback callback) {
        gameId = channelGameId;
        answer("init gameId=" + channelGameId, callback, channelGameId == null ? FAILED : SUCCESS, Collections.<String, String>emptyMap());
    }

    public static void login(Activity activity, Callback callback) {
        if (gameId == null) {
            answer("login before init", callback, FAILED, Collections.<String, String>emptyMap());
            return;
        }
        account = System.getProperty("channel.account", "player01");
        if (account.isEmpty()) {
            account = null;
            answer("login without a test account", callback, FAILED, Collections.<String, String>emptyMap());
            return;
        }
        answer("login account=" + account, callback, SUCCESS,
                pair("sid", UUID.randomUUID().toString(), "accountId", "ch_" + account));
    }

    public static void logout(Activity activity, Callback callback) {
        account = null;
        answer("logout", callback, SUCCESS, Collections.<String, String>emptyMap());
    }

    public static void exit(Activity activity, Callback callback) {
        answer("exit", callback, exitConfirms ? SUCCESS : CANCELLED, Collections.<String, String>emptyMap());
    }

    /** The order needs "orderId" and "amount"; without a signed-in account the pay fails. */
    public static void pay(Activity activity, Map<String, String> order, Callback callback) {
        int code = account == null || order.get("orderId") == null ? FAILED : payResult;
        answer("pay " + order, callback, code, pair("orderId", String.valueOf(order.get("orderId")), "amount", String.valueOf(order.get("amount"))));
    }

    public static void submitRoleData(Activity activity, Map<String, String> role, Callback callback) {
        answer("submitRoleData " + role, callback, SUCCESS, Collections.<String, String>emptyMap());
    }

    private static Map<String, String> pair(String key1, String value1, String key2, String value2) {
        Map<String, String> data = new HashMap<>();
        data.put(key1, value1);
        data.put(key2, value2);
        return data;
    }

    private static void answer(String call, final Callback callback, final int code, final Map<String, String> data) {
        calls.add(call);
        System.out.println("[channel] " + call + " -> " + code);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                callback.onResult(code, data);
            }
        });
    }
}
