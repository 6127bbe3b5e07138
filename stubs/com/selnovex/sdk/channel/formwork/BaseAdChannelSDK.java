// Stand-in for the aggregator host of channel plug-ins, which no registry serves (see README).
package com.selnovex.sdk.channel.formwork;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.selnovex.sdk.channel.entity.GamePlayerInfo;
import com.selnovex.sdk.channel.entity.LoginCallbackData;
import com.selnovex.sdk.channel.entity.OrderInfo;
import com.selnovex.sdk.channel.http.HttpResult;
import com.selnovex.sdk.channel.http.IHttpCallback;

import org.json.JSONObject;

/**
 * What the host knows of a channel plug-in. The host calls init, then the plug-in's methods; the
 * plug-in reports back through the send methods, which this stand-in logs for the game.
 */
public abstract class BaseAdChannelSDK {
    public static final String TAG = "ChannelHost";
    protected Activity mActivity;

    /** The host's entry: the stand-in grants the SDK's permissions at once. */
    public void init(Activity activity) {
        mActivity = activity;
        onInitSDKGranted(activity);
    }

    protected abstract void onInitSDKGranted(Activity activity);
    public abstract void exit();
    public abstract void login();
    public abstract void logout();
    public abstract void pay(OrderInfo orderInfo);
    public abstract void uploadGamePlayerInfo(GamePlayerInfo gamePlayerInfo);
    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
    public abstract void onConfigurationChanged(Activity activity, Configuration newConfig);
    public abstract void onDestroy(Activity activity);
    public abstract void onNewIntent(Activity activity, Intent intent);
    public abstract void onPause(Activity activity);
    public abstract void onRestart(Activity activity);
    public abstract void onResume(Activity activity);
    public abstract void onSaveInstanceState(Activity activity, Bundle outState);
    public abstract void onStart(Activity activity);
    public abstract void onStop(Activity activity);
    public abstract void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

    protected void sendInitCallback(boolean success, String msg) {
        Log.i(TAG, "initCallback " + success + "," + msg);
    }

    protected void sendLoginCallback(boolean success, LoginCallbackData data) {
        Log.i(TAG, "loginCallback " + success + ",uid=" + data.uid + ",token=" + data.token + ",raw=" + data.rawResult);
    }

    protected void sendLogoutCallback(boolean success, String msg) {
        Log.i(TAG, "logoutCallback " + success + "," + msg);
    }

    protected void setAdUserId(String userId) {
        Log.i(TAG, "adUserId " + userId);
    }

    protected void saveGameUrlParam(String uid, String openId, String userId) {
        Log.i(TAG, "gameUrlParam " + uid + "," + openId + "," + userId);
    }

    /**
     * Stands in for the login verification server: code 0 when the JSON holds a non-empty token
     * and that same uid.
     */
    protected void verifyLoginInfo(String rawResult, String uid, IHttpCallback callback) {
        HttpResult result;
        try {
            JSONObject json = new JSONObject(rawResult);
            if (TextUtils.isEmpty(json.optString("token"))) {
                result = new HttpResult(1, "empty token");
            } else if (!TextUtils.equals(uid, json.optString("uid"))) {
                result = new HttpResult(2, "uid mismatch");
            } else {
                result = new HttpResult(0, "ok");
            }
        } catch (Exception e) {
            result = new HttpResult(-1, "bad login data");
        }
        callback.onResult(0, result);
    }
}
