/*
 * Drives SCMainDemoActivity through its buttons, the back key, SDK callbacks and lifecycle calls,
 * and checks the resulting labels, toasts and log lines. Each test starts from a freshly set-up
 * activity. The account comes from the elvovia.user property, which ElvoViaVUser.login reads at
 * call time. The pay outcome comes from ElvoViaVPay's answerPaid flag. Both are process-wide, so
 * both are cleared after each test. Log checks go through LogLines, which counts messages by
 * prefix since the test began.
 */
package com.elvovia.demo.sys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.elvovia.rh.sdk.aa.ElvoViaVSDK;
import com.elvovia.rh.sdk.p.ElvoViaVPay;
import com.elvovia.rh.sdk.u.LogUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SCMainDemoActivityTest {
    private ActivityController<SCMainDemoActivity> controller;
    private SCMainDemoActivity activity;

    @Before
    public void start() {
        // Cleared before setup as well, so no account name left by another test class is set while
        // the activity is created.
        System.clearProperty("elvovia.user");
        controller = Robolectric.buildActivity(SCMainDemoActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void reset() {
        System.clearProperty("elvovia.user");
        // ElvoViaVPay is a singleton, so a paid answer set here would otherwise carry into later
        // tests.
        ElvoViaVPay.getInstance().setAnswerPaid(false);
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idling after the click lets callbacks posted to the main thread run before anything is
     * asserted.
     */
    private void press(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private void loginAs(String user) {
        // Must be set before the click, because login reads the property only when it is called.
        System.setProperty("elvovia.user", user);
        press(R.id.but_login);
    }

    private String label(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The reset labels use lowercase "id" and "token", while the start labels use "ID" and
     * "TOKEN", so the two states are checked with different strings.
     */
    private void assertLabelsReset() {
        assertEquals("示例用户id：", label(R.id.tv_userid));
        assertEquals("示例用户名称：", label(R.id.tv_username));
        assertEquals("示例token：", label(R.id.tv_token));
    }

    @Test
    public void startShowsLabelsAndInitToast() {
        assertEquals("示例用户ID：", label(R.id.tv_userid));
        assertEquals("示例用户名称：", label(R.id.tv_username));
        assertEquals("示例TOKEN：", label(R.id.tv_token));
        assertEquals("测试：初始化成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginShowsUserAndFailedLoginOnlyLogs() {
        loginAs("alice");
        assertEquals("示例用户id：suid_alice", label(R.id.tv_userid));
        assertEquals("示例用户名称：alice", label(R.id.tv_username));
        // The token is a random UUID, so only its presence is checked: the label must be longer
        // than its bare prefix.
        assertTrue(label(R.id.tv_token).length() > "示例token：".length());
        assertEquals(1, LogLines.of(LogUtils.TAG, "result info:登录成功").size());

        // With no name set, login reports failure. The earlier username is expected to stay on
        // screen, and each failure message is expected to be logged exactly once.
        System.clearProperty("elvovia.user");
        press(R.id.but_login);
        assertEquals("示例用户名称：alice", label(R.id.tv_username));
        assertEquals(1, LogLines.of(LogUtils.TAG, "获取Token失败").size());
        assertEquals(1, LogLines.of(LogUtils.TAG, "result info:登录失败").size());
    }

    @Test
    public void payIsUnpaidUnlessTheTestSetsPaid() {
        press(R.id.but_pay);
        // answerPaid is false by default, so the first press answers unpaid. The later "支付成功"
        // count is separate, because it uses a different prefix.
        assertEquals(1, LogLines.of(LogUtils.TAG, "----支付状态----支付失败").size());
        ElvoViaVPay.getInstance().setAnswerPaid(true);
        press(R.id.but_pay);
        assertEquals(1, LogLines.of(LogUtils.TAG, "----支付状态----支付成功").size());
    }

    @Test
    public void switchResetsLabels() {
        loginAs("alice");
        press(R.id.but_switch);
        assertLabelsReset();
    }

    @Test
    public void sdkSideLogoutResetsLabels() {
        loginAs("alice");
        // Calls the activity's registered callback directly, as the SDK does when the account is
        // logged out on its side.
        ElvoViaVSDK.getInstance().getOverallCall().onLogout();
        idle();
        assertLabelsReset();
    }

    @Test
    public void roleDataButtonsSendDataTypesOneToFive() {
        // The order matters: the i-th button pressed is expected to send dataType i+1, so select
        // server gives 1 and exit game gives 5, each with serverID 1.
        int[] ids = {R.id.but_selectServer, R.id.but_createRole, R.id.but_enterGame, R.id.but_levelUp,
                R.id.but_exitGame};
        for (int id : ids) press(id);
        List<String> sent = LogLines.of(ElvoViaVSDK.TAG, "submitExtraData");
        assertEquals(5, sent.size());
        for (int i = 0; i < 5; i++) {
            assertTrue(sent.get(i).startsWith("submitExtraData dataType=" + (i + 1) + ",serverID=1,"));
        }
    }

    /**
     * The latest dialog is taken to be the exit prompt that the back key opened.
     */
    private AlertDialog backKey() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void backKeyExitCancelSendsNothingConfirmSendsTypeFive() {
        // Cancel is expected neither to finish the activity nor to send data. Only the later
        // confirm sends exactly one dataType 5.
        backKey().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(activity.isFinishing());
        assertTrue(LogLines.of(ElvoViaVSDK.TAG, "submitExtraData").isEmpty());
        backKey().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        List<String> sent = LogLines.of(ElvoViaVSDK.TAG, "submitExtraData");
        assertEquals(1, sent.size());
        assertTrue(sent.get(0).startsWith("submitExtraData dataType=5,"));
    }

    @Test
    public void eventsReachTheSdk() {
        // Runs a full pause-to-resume cycle and a new intent. With the calls below, each forwarded
        // event is expected to appear in the SDK log.
        controller.pause().stop().restart().start().resume().newIntent(new Intent());
        activity.onActivityResult(7, Activity.RESULT_OK, null);
        activity.onRequestPermissionsResult(9, new String[0], new int[0]);
        activity.onBackPressed();
        controller.pause().stop().destroy();
        // The prefix "on" collects every event line, but contains needs the exact message; so
        // "onActivityResult 7,-1" reads -1, because RESULT_OK is -1.
        List<String> events = LogLines.of(ElvoViaVSDK.TAG, "on");
        for (String event : new String[] {"onCreate", "onStart", "onResume", "onPause", "onStop", "onRestart",
                "onNewIntent", "onActivityResult 7,-1", "onRequestPermissionsResult 9", "onBackPressed",
                "onDestroy"}) {
            assertTrue(event, events.contains(event));
        }
    }
}
