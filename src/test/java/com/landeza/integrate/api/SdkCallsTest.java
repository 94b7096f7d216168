/*
 * Calls SDKZY and PayManager entry points directly after each test signs in through login().
 * Results are read from the local server's records, the latest dialog, started activities, the sdk
 * log tag or a Handler's messages. The events list collects callback and lifecycle names so tests
 * can compare exact sequences. Tests that stop the server to force a network fault restart it in
 * finally so later tests find it running.
 */
package com.landeza.integrate.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.landeza.integrate.adapter.ActivityListenerAdapter;
import com.landeza.integrate.bean.InviteParams;
import com.landeza.integrate.bean.PariseParams;
import com.landeza.integrate.bean.PayParams;
import com.landeza.integrate.bean.ShareParams;
import com.landeza.integrate.bean.SubmitExtraDataParams;
import com.landeza.integrate.callback.GameAntiAddictionCallBack;
import com.landeza.integrate.callback.GameInitCallBack;
import com.landeza.integrate.callback.GameInviteCallBack;
import com.landeza.integrate.callback.GameMallCallBack;
import com.landeza.integrate.callback.GameMallOpenCallBack;
import com.landeza.integrate.callback.GamePariseCallBack;
import com.landeza.integrate.callback.GameShareCallBack;
import com.landeza.integrate.callback.SDKChangeAccCallBack;
import com.landeza.integrate.helper.PayManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import testing.AppHarness;

/** SDKZY's and PayManager's calls that no game script reaches. */
public class SdkCallsTest extends AppHarness {
    /**
     * Each test gets a new list because JUnit builds a new test object per test, so an exact list
     * comparison sees only that test's callbacks.
     */
    private final List<String> events = new ArrayList<>();
    private final GameInitCallBack initCallBack = new GameInitCallBack() {
        public void initSuccess() {
            events.add("initSuccess");
        }

        public void initFail() {
            events.add("initFail");
        }
    };
    /**
     * The process-wide singleton, so callbacks stored on it by one test stay in place for later
     * calls.
     */
    private final SDKZY zy = SDKZY.getInstance();

    @Before
    public void signIn() throws Exception {
        login();
    }

    /**
     * Makes the server report 1.0.1 as newest, so checking 1.0.0 finds an update and opens a
     * dialog. The message checked depends on the network type the test has set, and the dialog is
     * returned so the caller can press a button.
     */
    private AlertDialog updateDialog(String message) throws Exception {
        app().latestVersion = "1.0.1";
        zy.checkVersion(activity, "1.0.0", initCallBack);
        // The version request runs off the main thread; settling lets it finish and the dialog
        // appear before it is fetched.
        settle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    @Test
    public void newerVersionDownloadsAndStartsTheInstaller() throws Exception {
        // An active Wi-Fi connection selects the dialog's Wi-Fi wording; without it the other
        // wording appears, as the mobile-data test expects.
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The positive button starts the download of the named package.
        updateDialog("游戏版本有更新，您需要要下载吗？").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        // The download lands in the app's external Downloads directory under the version name plus
        // .apk.
        File apk = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "1.0.1.apk");
        assertEquals("stand-in package 1.0.1.apk\n", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
        // After the download the installer is started with the package-archive MIME type and the
        // downloaded file as its data.
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(apk.getPath(), install.getData().getPath());
    }

    @Test
    public void stopButtonOnMobileDataFailsInit() throws Exception {
        // No network is set here, so the dialog takes the non-WiFi wording; the negative button
        // ends init with initFail and no other callback.
        updateDialog("游戏版本有更新，你使用的不是WiFi环境，要继续下载吗？").getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();
        assertEquals(Arrays.asList("initFail"), events);
    }

    @Test
    public void noUpdateAnotherCodeOrNoVersionContinueInit() throws Exception {
        zy.checkVersion(activity, "1.0.0", initCallBack);
        settle();
        zy.checkVersion(activity, "beta", initCallBack);
        settle();
        zy.checkVersion(activity, "", initCallBack);
        settle();
        // Three checks produce one versionVerify record, so only one of them reaches that
        // endpoint. Each of the three still goes on to init: one submitInit from starting and
        // signing in plus three here makes 4. Neither initSuccess nor initFail reaches this
        // callback.
        assertEquals(1, records("api/versionVerify").size());
        assertEquals(4, records("api/submitInit").size());
        assertTrue(events.isEmpty());
    }

    @Test
    public void versionCheckFaultFailsInit() throws Exception {
        // With the server down, the version request fails and init is reported as failed.
        server.stop();
        try {
            zy.checkVersion(activity, "1.0.0", initCallBack);
            settle();
            assertEquals(Arrays.asList("initFail"), events);
        } finally {
            restartServer();
        }
    }

    @Test
    public void submitExtraDataRecordsEnteringTheGame() throws Exception {
        SubmitExtraDataParams params = new SubmitExtraDataParams();
        params.setServerId("s1");
        params.setRoleId("r1");
        params.setRoleLevel("7");
        // Submit type 1 is reported to api/submitEntergame, with the role level sent under the key
        // level.
        params.setSubmitType(1);
        zy.submitExtraData(activity, params);
        settle();
        assertEquals("r1", records("api/submitEntergame").get(0).get("roleId"));
        assertEquals("7", records("api/submitEntergame").get(0).get("level"));
        // The entry report carries the same userId that the sign-in reported.
        assertEquals(records("api/submitLogin").get(0).get("userId"), records("api/submitEntergame").get(0).get("userId"));
    }

    @Test
    public void currentChannelComesFromTheSettings() {
        assertEquals("uc", zy.getCurrChannel());
        // A separately constructed SDKZY answers "0", so only the singleton used at start-up holds
        // the configured channel name.
        assertEquals("0", new SDKZY().getCurrChannel());
    }

    @Test
    public void storedCallbacksAreHandedBackAndUnofferedCallsAreLogged() throws Exception {
        // Empty implementations are enough, because only identity is checked later.
        SDKChangeAccCallBack change = () -> { };
        GameMallCallBack mall = new GameMallCallBack() { };
        GameMallOpenCallBack mallOpen = new GameMallOpenCallBack() { };
        GameAntiAddictionCallBack antiAddiction = new GameAntiAddictionCallBack() { };
        GameShareCallBack share = new GameShareCallBack() { };
        GamePariseCallBack parise = new GamePariseCallBack() { };
        GameInviteCallBack invite = new GameInviteCallBack() { };
        zy.changeAccListener(activity, change);
        zy.setGameMallCallBack(activity, mall);
        zy.openMall(activity, new SubmitExtraDataParams(), mallOpen);
        zy.antiAddiction(activity, antiAddiction);
        zy.setFloatVisible(true);
        zy.share(activity, new ShareParams(), share);
        zy.parise(activity, new PariseParams(), parise);
        zy.invite(activity, new InviteParams(), invite);
        settle();
        // assertSame shows that each getter returns the very object passed in.
        assertSame(change, zy.getChangeAcountCallBack());
        assertSame(mall, zy.getGameMallCallBack());
        assertSame(mallOpen, zy.getGameMallOpenCallBack());
        assertSame(antiAddiction, zy.getAntiAddictionCallBack());
        assertSame(share, zy.getShareCallBack());
        assertSame(parise, zy.getPariseCallBack());
        assertSame(invite, zy.getInviteCallBack());
        List<String> logged = new ArrayList<>();
        // Each sdk-tag log message names its call before the first colon, and only that part is
        // kept.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("sdk")) {
            logged.add(item.msg.split(":")[0]);
        }
        // containsAll ignores order and any extra log lines.
        assertTrue(logged.toString(), logged.containsAll(Arrays.asList(
                "openMall", "doAntiAddiction", "setFloatVisible", "share", "parise", "invite")));
    }

    @Test
    public void lifecycleReachesThePluginsActivityListener() {
        // Only five lifecycle steps are recorded; steps the adapter leaves alone add nothing to
        // events.
        zy.setActivityCallback(new ActivityListenerAdapter() {
            public void onPause() {
                events.add("pause");
            }

            public void onStop() {
                events.add("stop");
            }

            public void onRestart() {
                events.add("restart");
            }

            public void onNewIntent(Intent intent) {
                events.add("newIntent");
            }

            public void onDestroy() {
                events.add("destroy");
            }
        });
        // Pause and stop appear twice because the controller drives two pause-stop rounds.
        controller.pause().stop().restart().newIntent(new Intent()).pause().stop().destroy();
        assertEquals(Arrays.asList("pause", "stop", "restart", "newIntent", "pause", "stop", "destroy"), events);
    }

    @Test
    public void wapOrdersHandTheirPayPageToTheHandler() throws Exception {
        // Creates a real order through the script's pay so the server holds a transaction id for
        // the wap calls.
        com.velsatec.jsc.JsbCaller.pay("{\"orderId\":\"G1\",\"productId\":\"p6\",\"money\":6}");
        settle();
        String page = "/pay/" + records("api/order").get(0).get("transactionId");
        final List<Message> messages = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            public void handleMessage(Message msg) {
                // The looper recycles a message after dispatch, so a copy is kept for the later
                // assertions.
                messages.add(Message.obtain(msg));
            }
        };
        PayParams params = new PayParams();
        params.setOrderId(records("api/order").get(0).get("transactionId"));
        PayManager.getInstance().payByWapMode(params, "3", handler);
        settle();
        PayManager.getInstance().payByWXWapMode(activity, params, "4", handler);
        settle();
        // An id the server does not know makes the third call report failure instead of a page.
        params.setOrderId("T-unknown");
        PayManager.getInstance().payByWXWapMode(activity, params, "4", handler);
        settle();
        // The fourth call runs with the server down, to produce the fault message.
        server.stop();
        try {
            PayManager.getInstance().payByWapMode(params, "3", handler);
            settle();
        } finally {
            restartServer();
        }
        // Expected order: what 0 with arg1 3 and the pay-type-3 page; then arg1 4 with the
        // pay-type-4 page; then what 1 with arg2 6008 for the unknown order; then what 2 for the
        // fault.
        assertEquals(4, messages.size());
        assertEquals(0, messages.get(0).what);
        assertEquals(3, messages.get(0).arg1);
        assertTrue((String) messages.get(0).obj, ((String) messages.get(0).obj).contains(page + "?payType=3"));
        assertEquals(4, messages.get(1).arg1);
        assertTrue(((String) messages.get(1).obj).endsWith(page + "?payType=4"));
        assertEquals(1, messages.get(2).what);
        assertEquals(6008, messages.get(2).arg2);
        assertEquals(2, messages.get(3).what);
    }
}
