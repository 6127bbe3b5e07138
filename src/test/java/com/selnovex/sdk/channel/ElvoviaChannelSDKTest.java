/*
 * Checks what ElvoviaChannelSDK reports to the host, through log lines under BaseAdChannelSDK.TAG,
 * and what it hands to the ElvoVia SDK, under ElvoViaVSDK.TAG. Each test gets a new instance
 * initialised on a fresh activity, with elvovia.user cleared, so login fails unless a test sets a
 * name. Host messages are compared as whole strings of the form "name args".
 */
package com.selnovex.sdk.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.elvovia.demo.sys.LogLines;
import com.elvovia.rh.sdk.aa.ElvoViaVSDK;
import com.elvovia.rh.sdk.b.ElvoViaLoginBean;
import com.selnovex.sdk.channel.entity.GamePlayerInfo;
import com.selnovex.sdk.channel.formwork.BaseAdChannelSDK;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class ElvoviaChannelSDKTest {
    private ElvoviaChannelSDK sdk;

    @Before
    public void init() {
        // Cleared before init as well, because the property is process-wide and ElvoViaVUser.login
        // reads it.
        System.clearProperty("elvovia.user");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        sdk = new ElvoviaChannelSDK();
        sdk.init(activity);
    }

    @After
    public void reset() {
        System.clearProperty("elvovia.user");
    }

    private static List<String> host(String prefix) {
        return LogLines.of(BaseAdChannelSDK.TAG, prefix);
    }

    /**
     * Advances the main looper's clock and runs the delayed messages that have come due.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void initCallbackComesThreeSecondsAfterInit() {
        // 2999 ms and then 1 ms more pin the init callback to exactly 3000 ms after init: absent
        // at 2999, present at 3000.
        idleFor(2999);
        assertTrue(host("initCallback").isEmpty());
        idleFor(1);
        assertEquals(List.of("initCallback true,null"), host("initCallback"));
    }

    @Test
    public void verifiedLoginReportsUidTokenAndRawJson() throws Exception {
        System.setProperty("elvovia.user", "bob");
        sdk.login();
        List<String> login = host("loginCallback");
        assertEquals(1, login.size());
        // Group 1 is the random token and group 2 the raw login JSON. The raw JSON must carry the
        // same token and the uid suid_bob.
        Matcher m = Pattern.compile("loginCallback true,uid=suid_bob,token=(.+),raw=(.+)").matcher(login.get(0));
        assertTrue(login.get(0), m.matches());
        JSONObject raw = new JSONObject(m.group(2));
        assertEquals(m.group(1), raw.getString("token"));
        assertEquals("suid_bob", raw.getString("uid"));
        assertEquals(List.of("adUserId suid_bob"), host("adUserId"));
        assertEquals(List.of("gameUrlParam suid_bob,suid_bob,suid_bob"), host("gameUrlParam"));
        // A verified login is expected to open no dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void failedLoginShowsLogoutDialogWhoseReloginSendsLogout() {
        // No name is set, so login fails. A dialog is expected, whose android.R.id.button2 (the
        // negative button) sends a logout, closes the dialog and reports no login.
        sdk.login();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(android.R.id.button2).performClick();
        assertEquals(List.of("logoutCallback true,null"), host("logoutCallback"));
        assertFalse(dialog.isShowing());
        assertTrue(host("loginCallback").isEmpty());
    }

    @Test
    public void failedVerificationShowsToastAndDialog() {
        // A bean that claims success but has an empty token is expected to be rejected: the toast
        // and dialog are shown and no login is reported.
        ElvoViaVSDK.getInstance().getOverallCall().onTruthResult(new ElvoViaLoginBean(true, "suid_eve", "", "eve"));
        assertEquals("登录验证失败，(1)empty token", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(host("loginCallback").isEmpty());
    }

    @Test
    public void payHandsTheOrderToTheSdk() {
        // Expected: amount 650 appears as price=6 and coinNum=100; productName is also
        // productDesc; orderId fills both extension and orderID; vip is empty.
        sdk.pay(ChannelHostExample.sampleOrder());
        assertEquals(List.of("pay price=6,buyNum=1,coinNum=100,productId=60,productName=60 gems,productDesc=60 gems,"
                + "extension=order-1,orderID=order-1,roleId=22,roleName=tester,roleLevel=10,serverId=1,serverName=S1,vip="),
                LogLines.of(ElvoViaVSDK.TAG, "pay "));
    }

    @Test
    public void uploadGamePlayerInfoSetsRoleDataAndOnlyKnownTypes() {
        GamePlayerInfo player = ChannelHostExample.samplePlayer();
        sdk.uploadGamePlayerInfo(player);
        // The same object is resent with the unknown type 9. It is still submitted, as dataType 0,
        // so two lines are expected.
        player.eventType = 9;
        sdk.uploadGamePlayerInfo(player);
        List<String> sent = LogLines.of(ElvoViaVSDK.TAG, "submitExtraData");
        assertEquals(2, sent.size());
        assertTrue(sent.get(0), sent.get(0).startsWith("submitExtraData dataType=3,serverID=1,serverName=S1,"
                + "roleID=22,roleName=tester,roleLevel=10,"));
        assertTrue(sent.get(0), sent.get(0).contains(",mroleCTime=1700000000,"));
        assertTrue(sent.get(1), sent.get(1).startsWith("submitExtraData dataType=0,"));
    }
}
