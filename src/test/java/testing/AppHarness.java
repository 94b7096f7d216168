package testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.channelsdk.ChannelSdk;
import com.velsatec.animation.SplashLogoAnimation;
import com.velsatec.integrate.sdk.IntegrateSdk;
import com.velsatec.jsc.JsbCaller;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import sdkserver.SdkServer;

/**
 * Starts the server replacement on the settings' port once, and the example host's activity for
 * each test; settle() runs the app until it is quiet.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    public static final int PORT = 18766;
    protected static SdkServer server;
    protected ActivityController<AppActivity> controller;
    protected AppActivity activity;
    protected IntegrateSdk sdk;

    @Before
    public void startApp() throws Exception {
        if (server == null) {
            server = SdkServer.start(PORT);
        }
        server.records.clear();
        SdkServer.App app = app();
        app.isWapPay = false;
        app.confineChannelPay = false;
        app.latestVersion = "1.0.0";
        ChannelSdk.setPayResult(ChannelSdk.FAILED);
        ChannelSdk.setExitConfirms(true);
        ChannelSdk.calls.clear();
        System.clearProperty("channel.account");
        controller = startHost().start().resume().visible();
        activity = controller.get();
        sdk = activity.getSdk();
        settle();
        Cocos2dxJavascriptJavaBridge.lines.clear();
    }

    /** Creates the host activity as in a new process: the splash is kept once per process. */
    protected static ActivityController<AppActivity> startHost() throws Exception {
        Field splash = SplashLogoAnimation.class.getDeclaredField("instance");
        splash.setAccessible(true);
        splash.set(null, null);
        return Robolectric.buildActivity(AppActivity.class).create();
    }

    protected static SdkServer.App app() {
        return server.apps.get("zy_demo_key");
    }

    protected static void restartServer() throws Exception {
        server.stop();
        server = SdkServer.start(PORT);
    }

    /** Runs the main looper until it and the app's HTTP threads are quiet. */
    public static void settle() throws InterruptedException {
        for (int quiet = 0; quiet < 3; ) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean busy = false;
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                String name = thread.getName();
                busy |= (name.equals("HttpConnectionUtil") || name.equals("DownloadUtil") || name.equals("sdk-server"))
                        && (thread.getState() == Thread.State.RUNNABLE || thread.getState() == Thread.State.BLOCKED);
            }
            quiet = busy ? 0 : quiet + 1;
            Thread.sleep(20);
        }
    }

    /** The script lines sent since the test began. */
    protected static List<String> script() {
        return Cocos2dxJavascriptJavaBridge.lines;
    }

    protected static List<Map<String, String>> records(String path) {
        List<Map<String, String>> list = server.records.get(path);
        return list == null ? Collections.<Map<String, String>>emptyList() : list;
    }

    /** The script's login, run until quiet. */
    protected static void login() throws InterruptedException {
        JsbCaller.login();
        settle();
    }
}
