/*
 * Bridges the game-facing channel contract to the ElvoVia vendor SDK: the init step registers a
 * single callback object, activity lifecycle events are forwarded to the vendor singleton, and pay
 * and player-info calls are turned into vendor beans. Login runs from login() to the vendor, comes
 * back through onTruthResult, then goes to loginSuccess, which has the server verify the token
 * before the game is told. Each failed login ends in logout(), which shows one reused dialog that
 * either kills the process or asks for a fresh login. Init success is reported on a fixed timer,
 * not from a vendor callback.
 */
package com.selnovex.sdk.channel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.selnovex.sdk.channel.dialog.CustomAlertDialog;
import com.selnovex.sdk.channel.entity.GamePlayerInfo;
import com.selnovex.sdk.channel.entity.LoginCallbackData;
import com.selnovex.sdk.channel.entity.OrderInfo;
import com.selnovex.sdk.channel.formwork.BaseAdChannelSDK;
import com.selnovex.sdk.channel.formwork.ErrorCode;
import com.selnovex.sdk.channel.http.HttpResult;
import com.selnovex.sdk.channel.http.IHttpCallback;
import com.elvovia.rh.sdk.aa.ElvoViaVSDK;
import com.elvovia.rh.sdk.b.ElvoViaChPayBean;
import com.elvovia.rh.sdk.b.ElvoViaLoginBean;
import com.elvovia.rh.sdk.b.ElvoViaPayParamsBean;
import com.elvovia.rh.sdk.b.ElvoViaUserExtraBean;
import com.elvovia.rh.sdk.i.IElvoViaOverallCallInter;
import com.elvovia.rh.sdk.p.ElvoViaVPay;
import com.elvovia.rh.sdk.p.ElvoViaVUser;

import org.json.JSONObject;

public class ElvoviaChannelSDK extends BaseAdChannelSDK {
    private final static String TAG = "ElvoviaChannelSDK";
    private boolean isLogout = false;
    /**
     * Built lazily on the first failed login and reused, so repeated failures never stack dialogs.
     */
    private CustomAlertDialog logoutDialog;

    @Override
    protected void onInitSDKGranted(Activity activity) {
        // The vendor SDK is given the activity first, then sent its create event, and only then is
        // the callback object registered.
        ElvoViaVSDK.getInstance().init(activity);
        ElvoViaVSDK.getInstance().onCreate();
        // Only onTruthResult acts on vendor events; logout, account-switch, pay and quit events
        // are just logged or ignored, so none of them reach the game.
        ElvoViaVSDK.getInstance().setOverallCall(new IElvoViaOverallCallInter() {
            @Override
            public void onCancelQuit() {

            }

            @Override
            public void onKeyDowns(int keyCode, KeyEvent event) {

            }

            @Override
            public void onLogout() {
                Log.i(TAG, "onLogout:");
            }

            @Override
            public void onSwitchoverAccount(String s) {
                Log.i(TAG, "onSwitchoverAccount:" + s);
            }

            @Override
            public void onSwitchoverAccount() {
                Log.i(TAG, "onSwitchoverAccount:");
            }

            @Override
            public void onAffirmQuit() {

            }

            @Override
            public void onCallResult(int code, String info) {
                Log.i(TAG, "onCallResult:" + code);
            }

            @Override
            public void onTruthResult(ElvoViaLoginBean bean) {
                Log.i(TAG, "onTruthResult:" + (bean != null ? bean.getToken() + ",uid:" + bean.getSuid() : null));
                // A null bean or a bean that is not successful both lead to the retry dialog, not
                // to a login callback.
                if (bean != null && bean.isSuc()) {
                    loginSuccess(bean.getToken(),bean.getSuid());
                } else {
                    logout();
                }
            }

            @Override
            public void onPayResult(ElvoViaChPayBean bean) {
                Log.i(TAG, "onPayResult:");
            }

            @Override
            public void onLoginCallResult(String loginResult) {

            }
        });

        // Report init success after a short delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Fires 3000 ms after registration and always reports true, whatever the vendor
                // init did. It runs on the Looper of the thread that built the no-arg Handler.
                sendInitCallback(true, null);
            }
        }, 3 * 1000);
    }

    @Override
    public void exit() {
        // The vendor's quit confirm and cancel callbacks are empty, so the process does not end
        // from here.
        ElvoViaVUser.getInstance().exit();
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Each lifecycle hook below forwards to the vendor singleton, minus the Activity argument.
        // Configuration and saved-state events are dropped.
        ElvoViaVSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
    }

    @Override
    public void onDestroy(Activity activity) {
        ElvoViaVSDK.getInstance().onDestroy();
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        ElvoViaVSDK.getInstance().onNewIntent(intent);
    }

    @Override
    public void onPause(Activity activity) {
        ElvoViaVSDK.getInstance().onPause();
    }

    @Override
    public void onRestart(Activity activity) {
        ElvoViaVSDK.getInstance().onRestart();
    }

    @Override
    public void onResume(Activity activity) {
        ElvoViaVSDK.getInstance().onResume();
    }

    @Override
    public void onSaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onStart(Activity activity) {
        ElvoViaVSDK.getInstance().onStart();
    }

    @Override
    public void onStop(Activity activity) {
        ElvoViaVSDK.getInstance().onStop();
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        ElvoViaVSDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void login() {
        Log.i(TAG, "login:");
        // The result comes back asynchronously through onTruthResult, not from this call.
        ElvoViaVUser.getInstance().login();
    }

    @Override
    public void logout() {
        // Uses mActivity as it is on the first failure. Later calls reuse that dialog even if the
        // activity has changed.
        if (logoutDialog == null) {
            logoutDialog = new CustomAlertDialog.Builder()
                    .setCancelable(false)
                    .setIsAutoDismiss(false)
                    .setTitle("登录结果")
                    .setInfo("登录失败，是否需要重新登录？")
                    .setPositiveButton("退出", new CustomAlertDialog.CustomClickListener() {
                        @Override
                        public void onCustomClick(View v, Dialog dialog) {
                            logoutDialog.dismiss();
                            // Dismisses and then kills this app's own process, so nothing after
                            // this line runs.
                            Process.killProcess(Process.myPid());
                        }
                    })
                    .setNegativeButton("重新登录", new CustomAlertDialog.CustomClickListener() {
                        @Override
                        public void onCustomClick(View v, Dialog dialog) {
                            // Tells the game a logout happened, leaving it to start login again.
                            sendLogoutCallback(true, null);
                            logoutDialog.dismiss();
                        }
                    })
                    .create(mActivity);
        }
        // Guards against a second failure arriving while the dialog is already open.
        if (logoutDialog.isShowing()) return;

        logoutDialog.show();
    }

    @Override
    public void pay(OrderInfo orderInfo) {
        // Divides the amount by 100 and casts to int, so any fraction is dropped: an amount of
        // 1299 gives a price of 12.
        int price = (int) (orderInfo.amount / 100);
        Log.i(TAG, "pay,productName:" + orderInfo.productName + ",productId:" + orderInfo.productId
                + ",price:" + price);
        ElvoViaPayParamsBean payParamsBean = new ElvoViaPayParamsBean();
        payParamsBean.setBuyNum(1);
        // Quantity and coin count are fixed at 1 and 100 whatever the order holds.
        payParamsBean.setCoinNum(100);
        // The game order id is sent twice, as the extension and as the order id, so the vendor
        // result can be matched back to the order.
        payParamsBean.setExtension(orderInfo.orderId);
        payParamsBean.setPrice(price);
        payParamsBean.setProductId(orderInfo.productId);
        payParamsBean.setProductName(orderInfo.productName);
        payParamsBean.setProductDesc(orderInfo.productName);
        payParamsBean.setRoleId(orderInfo.roleId);
        payParamsBean.setRoleLevel(orderInfo.roleLevel);
        payParamsBean.setRoleName(orderInfo.roleName);
        payParamsBean.setServerId(orderInfo.serverId);
        payParamsBean.setServerName(orderInfo.serverName);
        payParamsBean.setVip("");
        payParamsBean.setOrderID(orderInfo.orderId);

        ElvoViaVPay.getInstance().pay(payParamsBean);

    }

    @Override
    public void uploadGamePlayerInfo(GamePlayerInfo gamePlayerInfo) {
        Log.i(TAG, "uploadGamePlayerInfo:" + gamePlayerInfo.eventType);
        ElvoViaUserExtraBean extraBean = new ElvoViaUserExtraBean();

        // Event types 1 to 4 are passed through unchanged. Any other value leaves the data type
        // unset, and the bean is still submitted.
        if (gamePlayerInfo.eventType == 3) {
            extraBean.setDataType(3);
        } else if (gamePlayerInfo.eventType == 2) {
            extraBean.setDataType(2);
        } else if (gamePlayerInfo.eventType == 4) {
            extraBean.setDataType(4);
        } else if (gamePlayerInfo.eventType == 1) {
            extraBean.setDataType(1);
        }

        // serverId must be a decimal integer string; otherwise parseInt throws
        // NumberFormatException and nothing is submitted.
        extraBean.setServerID(Integer.parseInt(gamePlayerInfo.serverId));
        extraBean.setServerName(gamePlayerInfo.serverName);
        extraBean.setRoleID(gamePlayerInfo.roleId);
        extraBean.setRoleName(gamePlayerInfo.roleName);
        extraBean.setRoleLevel(String.valueOf(gamePlayerInfo.roleLevel));
        extraBean.setMroleCTime(String.valueOf(gamePlayerInfo.roleCreateTime));
        ElvoViaVUser.getInstance().submitExtraData(extraBean);
    }

    private void loginSuccess(String token,String uid){
        // Starts as a success result; the error fields are overwritten only if verification fails.
        LoginCallbackData loginData = new LoginCallbackData(ErrorCode.SUCCESS.getCode(), ErrorCode.SUCCESS.getMsg());
        loginData.uid = uid;
        loginData.uname = "";
        loginData.token = token;

        try {
            JSONObject object = new JSONObject();
            object.put("token", token);
            object.put("uid", uid);
            // The raw result is a JSON object holding just the token and uid, and it is what the
            // server verification receives.
            loginData.rawResult = object.toString();
        } catch (Exception e) {
            Log.i(TAG, "create json object exception");
            e.printStackTrace();
            // A JSON build failure is treated like a failed login, and verification is skipped.
            logout();
            return;
        }

        // The game is told only after the server returns code 0. A null result or any other code
        // shows the retry dialog instead.
        verifyLoginInfo(loginData.rawResult, uid, new IHttpCallback() {
            @Override
            public void onResult(int flag, HttpResult result) {
                if (result != null && result.code == 0) {
                    setAdUserId(loginData.uid);
                    // The vendor uid fills all three URL parameters.
                    saveGameUrlParam(loginData.uid, loginData.uid, loginData.uid);
                    sendLoginCallback(true, loginData);
                } else {
                    if (result != null) {
                        loginData.errCode = result.code;
                        loginData.errMsg = result.msg;
                        // Shows the server's code and message, for example code 1001 with message
                        // x gives 登录验证失败，(1001)x. When the result is null there is no toast, only
                        // the dialog.
                        Toast.makeText(mActivity, String.format("登录验证失败，(%s)%s", result.code, result.msg), Toast.LENGTH_SHORT).show();
                    }
                    logout();
                }
            }
        });
    }
}
