/*
 * Plays the script's side of start-up, splash, login, logout and exit through JsbCaller. It then
 * checks the lines sent back to the script, the server's records, the login shade and the calls
 * ChannelSdk recorded. loginJson unwraps a loginCallback line so its fields can be read. Tests
 * that change the channel account or remove the server's app restore them, or rely on AppHarness
 * clearing them before the next test.
 */
package com.velsatec.integrate.sdk;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.channelsdk.ChannelSdk;
import com.landeza.integrate.ZYSDK;
import com.landeza.integrate.api.SDKZY;
import com.landeza.integrate.bean.LoginResult;
import com.landeza.integrate.listener.ZYSDKListener;
import com.velsatec.jsc.JsbCaller;

import org.cocos2dx.javascript.AppActivity;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

import sdkserver.SdkServer;
import testing.AppHarness;

/** Start and splash, login, the package check, logout and exit, from the script's side. */
public class LoginTest extends AppHarness {

    /**
     * Cuts off the call prefix and the final parenthesis, so JsbCaller.loginCallback({...}) yields
     * {...}. Any other line fails the assertion, with the line as the message.
     */
    static JSONObject loginJson(String line) throws Exception {
        assertTrue(line, line.startsWith("JsbCaller.loginCallback("));
        return new JSONObject(line.substring("JsbCaller.loginCallback(".length(), line.length() - 1));
    }

    @Test
    public void splashCallsBackOnceWhenItEndsAndAgainOnCheckSplash() throws Exception {
        // startHost resets the once-per-process splash, so this new host runs it again and becomes
        // SDKZY's context.
        ActivityController<AppActivity> host = startHost().start().resume();
        assertSame(host.get(), SDKZY.getInstance().getContext());
        // Before the host is visible the splash has not ended, so checkSplash sends nothing. Once
        // the splash has ended, each checkSplash sends one more splashCallBack.
        JsbCaller.checkSplash();
        assertTrue(script().isEmpty());
        host.visible();
        assertEquals(Collections.singletonList("JsbCaller.splashCallBack()"), script());
        JsbCaller.checkSplash();
        assertEquals(Arrays.asList("JsbCaller.splashCallBack()", "JsbCaller.splashCallBack()"), script());
    }

    @Test
    public void scriptLoginGetsTheServersUserAndANewTokenEachTime() throws Exception {
        JsbCaller.login();
        assertNotNull(sdk.shade);
        // One main-looper task, the channel's init answer, is enough to hide the shade before any
        // HTTP request completes.
        shadowOf(getMainLooper()).runOneTask();
        assertNull("the channel's init answer hides the shade", sdk.shade);
        settle();
        assertEquals(1, script().size());
        JSONObject first = loginJson(script().get(0));
        assertEquals("900301", first.getString("channelId"));
        assertEquals("uc", first.getString("channelName"));
        assertEquals("900301", first.getString("subChannel"));
        assertEquals(104, first.getInt("signOn"));
        assertFalse(first.getString("deviceId").isEmpty());
        assertEquals("02:00:00:00:00:00", first.getString("deviceType"));
        assertTrue(first.getString("os").startsWith("android"));
        assertTrue(first.has("osVersion"));
        assertEquals("", first.getString("carrierName"));
        assertTrue(first.has("emulator"));
        // With channel.account cleared, the channel logs in as ch_player01.
        assertEquals("ch_player01", records("api/login").get(0).get("thirdAccountId"));
        assertEquals(first.getString("userId"), records("api/submitLogin").get(0).get("userId"));
        assertEquals(1, records("api/submitInit").size());

        // A second login reuses the user but gets a fresh token, and init is not reported again.
        login();
        JSONObject second = loginJson(script().get(1));
        assertEquals(first.getString("userId"), second.getString("userId"));
        assertNotEquals(first.getString("token"), second.getString("token"));
        assertEquals(1, records("api/submitInit").size());
    }

    @Test
    public void refusedPackageCheckToastsAndFinishes() throws Exception {
        login();
        assertEquals("没有分子包权限", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resultBeforeTheScriptAskedIsDeliveredAtItsNextLogin() throws Exception {
        login();
        script().clear();
        JsbCaller.login();
        // clearLogin drops the script's pending request before the answer arrives, so no line is
        // sent and the result is kept.
        sdk.clearLogin();
        settle();
        assertTrue(script().isEmpty());
        login();
        loginJson(script().get(0));
        // Two requests in all: the sign-in and the cleared one. The third login is answered from
        // the kept result without its own request.
        assertEquals(2, records("api/login").size());
    }

    @Test
    public void resultWithAnotherErrcodeIsIgnored() throws Exception {
        login();
        script().clear();
        // The listener is private and static in ZYSDK, so it is read by reflection with a null
        // target.
        Field field = ZYSDK.class.getDeclaredField("sdkListener");
        field.setAccessible(true);
        ZYSDKListener listener = (ZYSDKListener) field.get(null);
        LoginResult result = SDKZY.getInstance().getLoginResult();
        sdk.gameInit = true;
        result.setErrcode(0);
        listener.onSuccess(result);
        assertTrue(script().isEmpty());
        // Errcode 0 sent nothing, while errcode 1 produces a loginCallback, so only that code is
        // treated as a login.
        result.setErrcode(1);
        listener.onSuccess(result);
        loginJson(script().get(0));
    }

    @Test
    public void shadeCoversAPendingLoginATapAsksAgainAndSuccessHidesIt() throws Exception {
        login();
        JsbCaller.login();
        assertNotNull(sdk.shade);
        // Tapping the shade asks the channel again.
        sdk.shade.performClick();
        settle();
        assertNull(sdk.shade);
        // Three requests: the sign-in, the pending login and the tap's retry.
        assertEquals(3, records("api/login").size());
    }

    @Test
    public void loginErrorHidesTheShade() throws Exception {
        login();
        // An empty channel account makes the channel login fail, and that error still hides the
        // shade.
        System.setProperty("channel.account", "");
        JsbCaller.login();
        assertNotNull(sdk.shade);
        settle();
        assertNull(sdk.shade);
        System.clearProperty("channel.account");
        SdkServer.App app = server.apps.remove("zy_demo_key");
        try {
            login();
            assertNull(sdk.shade);
        } finally {
            server.apps.put(app.appKey, app);
        }
        server.stop();
        try {
            login();
            assertNull(sdk.shade);
        } finally {
            restartServer();
        }
        // The empty account, the unknown app key and the stopped server add no script line, so
        // only the sign-in's callback remains.
        assertEquals(1, script().size());
    }

    @Test
    public void logoutTellsTheScriptAndTheNextLoginIsNew() throws Exception {
        login();
        JSONObject first = loginJson(script().get(0));
        JsbCaller.logout();
        settle();
        assertEquals("JsbCaller.logoutCallback()", script().get(1));
        assertTrue(ChannelSdk.calls.contains("logout"));
        // A different channel account after logout yields a different userId. The three lines are
        // login, logout and login.
        System.setProperty("channel.account", "player02");
        login();
        assertEquals(3, script().size());
        assertNotEquals(first.getString("userId"), loginJson(script().get(2)).getString("userId"));
    }

    @Test
    public void exitAndBackKeyFinishWhenTheChannelConfirms() throws Exception {
        login();
        // Signing in already leaves the activity finishing, as the package-check test shows, so
        // the flag is reset before exit is tested.
        shadowOf(activity).resetIsFinishing();
        JsbCaller.exit();
        settle();
        assertTrue(activity.isFinishing());
        shadowOf(activity).resetIsFinishing();
        activity.onBackPressed();
        settle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelledExitKeepsTheGameRunning() throws Exception {
        login();
        shadowOf(activity).resetIsFinishing();
        // The channel now declines the exit, so the activity must stay unfinished.
        ChannelSdk.setExitConfirms(false);
        JsbCaller.exit();
        settle();
        assertFalse(activity.isFinishing());
    }
}
