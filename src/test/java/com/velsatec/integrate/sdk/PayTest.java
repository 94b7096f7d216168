/*
 * Sends ORDER and role reports through JsbCaller after a signed-in start whose script lines are
 * cleared, so each test sees only its own output. Tests check the script line, the server's
 * records and the last call ChannelSdk recorded. AppHarness resets the channel's pay result to
 * FAILED before each test, so an order fails unless a test sets another result.
 */
package com.velsatec.integrate.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.channelsdk.ChannelSdk;
import com.landeza.integrate.api.SDKZY;
import com.landeza.integrate.bean.PayParams;
import com.landeza.integrate.callback.GamePayCallBack;
import com.velsatec.jsc.JsbCaller;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import testing.AppHarness;

/** Pay and role reports, from the script's side. */
public class PayTest extends AppHarness {
    static final String ORDER = "{\"orderId\":\"G100\",\"productId\":\"p6\",\"productName\":\"60 gems\",\"money\":6,"
            + "\"count\":0,\"serverId\":\"s1\",\"roleId\":\"r1\",\"roleName\":\"Hero\",\"roleLevel\":12}";

    @Before
    public void signIn() throws Exception {
        login();
        script().clear();
    }

    /**
     * Returns the live bridge list, so later assertions see lines sent after this call too.
     */
    private static List<String> pay() throws Exception {
        JsbCaller.pay(ORDER);
        settle();
        return script();
    }

    /**
     * A result starting with login means no pay or role call reached the channel after sign-in.
     */
    private static String lastChannelCall() {
        return ChannelSdk.calls.get(ChannelSdk.calls.size() - 1);
    }

    @Test
    public void unpaidOrderReachesTheScriptAsAFailure() throws Exception {
        assertEquals(Collections.singletonList("JsbCaller.payFailed(0)"), pay());
        Map<String, String> order = records("api/order").get(0);
        assertEquals("G100", order.get("gameOrderId"));
        // ORDER's money of 6 reaches the server as moneyAmount 1.
        assertEquals("1", order.get("moneyAmount"));
        assertEquals(order.get("transactionId"), records("api/payway").get(0).get("transactionId"));
        // The server's transaction id, not the game's order id, links the order, the payway
        // request and the channel's pay call.
        assertTrue(lastChannelCall(), lastChannelCall().contains("orderId=" + order.get("transactionId")));
        // An unpaid order writes no payment log.
        assertTrue(records("client/log/payment").isEmpty());
    }

    @Test
    public void paidOrderReachesTheScriptAndIsLogged() throws Exception {
        ChannelSdk.setPayResult(ChannelSdk.SUCCESS);
        assertEquals(Collections.singletonList("JsbCaller.paySuccess()"), pay());
        assertEquals(records("api/order").get(0).get("transactionId"),
                records("client/log/payment").get(0).get("gameOrderId"));
    }

    @Test
    public void cancelledPayAndActivityResult1001ReachTheScriptAsCancel() throws Exception {
        ChannelSdk.setPayResult(ChannelSdk.CANCELLED);
        // A cancelled pay gives code 2. An activity result with result code 1001 is reported the
        // same way, as a second line.
        assertEquals(Collections.singletonList("JsbCaller.payFailed(2)"), pay());
        shadowOf(activity).callOnActivityResult(1, 1001, null);
        assertEquals("JsbCaller.payFailed(2)", script().get(1));
    }

    @Test
    public void refusedOrFaultedOrderIsAFailure() throws Exception {
        restartServer(); // the new server knows no user, so it refuses the order
        assertEquals(Collections.singletonList("JsbCaller.payFailed(0)"), pay());
        script().clear();
        server.stop();
        try {
            assertEquals(Collections.singletonList("JsbCaller.payFailed(0)"), pay());
            // When the server is down the order never reaches the channel, so its last call is
            // still the sign-in.
            assertTrue(ChannelSdk.calls.toString(), lastChannelCall().startsWith("login"));
        } finally {
            restartServer();
        }
    }

    @Test
    public void wapPayOpensThePayPage() throws Exception {
        // In wap mode no script line is sent; instead a view intent opens the order's pay page.
        app().isWapPay = true;
        assertTrue(pay().isEmpty());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getDataString().endsWith("/pay/" + records("api/order").get(0).get("transactionId")));
    }

    @Test
    public void confinedChannelPayStartsNothing() throws Exception {
        // A confined channel pay sends no script line, starts no activity and makes no channel
        // call.
        app().confineChannelPay = true;
        assertTrue(pay().isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(lastChannelCall().startsWith("login"));
    }

    @Test
    public void payWayFaultShowsTheNetworkToast() throws Exception {
        PayParams params = new PayParams();
        params.setOrderId("T1");
        server.stop();
        try {
            // Calling pay directly with a null callback; the failed payway request shows the
            // network toast.
            SDKZY.getInstance().pay(activity, params, (GamePayCallBack) null);
            settle();
            assertEquals("请检查您的网络连接状态后重试", ShadowToast.getTextOfLatestToast());
        } finally {
            restartServer();
        }
    }

    @Test
    public void roleReportUploadsTheMappedTypeAndTellsTheChannel() throws Exception {
        // Submit type 4 is uploaded as 3 and passed to the channel as type=3. society becomes
        // guildName, and serverId becomes thirdGameZoneId.
        JsbCaller.submitPlayer("{\"submitType\":4,\"serverId\":\"s1\",\"roleId\":\"r1\",\"roleName\":\"Hero\","
                + "\"roleLevel\":13,\"roleVIPLevel\":2,\"society\":\"Guild\"}");
        settle();
        Map<String, String> role = records("api/submitGameUserInfo").get(0);
        assertEquals("3", role.get("submitType"));
        assertEquals("r1", role.get("roleId"));
        assertEquals("13", role.get("level"));
        assertEquals("Guild", role.get("guildName"));
        assertEquals("s1", role.get("thirdGameZoneId"));
        assertTrue(lastChannelCall(), lastChannelCall().startsWith("submitRoleData") && lastChannelCall().contains("type=3"));
    }

    @Test
    public void roleInfoReportIsDropped() throws Exception {
        // Submit type 3 is neither uploaded nor passed to the channel.
        JsbCaller.submitPlayer("{\"submitType\":3,\"roleId\":\"r1\"}");
        settle();
        assertTrue(records("api/submitGameUserInfo").isEmpty());
        assertTrue(lastChannelCall().startsWith("login"));
    }
}
