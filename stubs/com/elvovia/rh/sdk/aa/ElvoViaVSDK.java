// Stand-in for the ElvoVia SDK, which no registry serves (see README).
package com.elvovia.rh.sdk.aa;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;

import com.elvovia.rh.sdk.i.IElvoViaOverallCallInter;
import com.elvovia.rh.sdk.i.IElvoViaPayStateByGone;

/** Keeps the game's activity and callbacks, and logs each event that the game forwards. */
public class ElvoViaVSDK {
    public static final String TAG = "ElvoViaSDK";
    private static final ElvoViaVSDK INSTANCE = new ElvoViaVSDK();
    private Activity activity;
    private IElvoViaOverallCallInter overallCall;
    private IElvoViaPayStateByGone goPay;

    public static ElvoViaVSDK getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity) {
        Log.i(TAG, "init");
        this.activity = activity;
        if (overallCall != null) overallCall.onCallResult(1, "init success");
    }

    public Activity getActivity() {
        return activity;
    }

    public void setOverallCall(IElvoViaOverallCallInter overallCall) {
        this.overallCall = overallCall;
    }

    public IElvoViaOverallCallInter getOverallCall() {
        return overallCall;
    }

    public void setGoPay(IElvoViaPayStateByGone goPay) {
        this.goPay = goPay;
    }

    public IElvoViaPayStateByGone getGoPay() {
        return goPay;
    }

    public void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void onCreate() { Log.i(TAG, "onCreate"); }
    public void onStart() { Log.i(TAG, "onStart"); }
    public void onRestart() { Log.i(TAG, "onRestart"); }
    public void onResume() { Log.i(TAG, "onResume"); }
    public void onPause() { Log.i(TAG, "onPause"); }
    public void onStop() { Log.i(TAG, "onStop"); }
    public void onDestroy() { Log.i(TAG, "onDestroy"); }
    public void onBackPressed() { Log.i(TAG, "onBackPressed"); }
    public void onNewIntent(Intent intent) { Log.i(TAG, "onNewIntent"); }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult " + requestCode + "," + resultCode);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.i(TAG, "onRequestPermissionsResult " + requestCode);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.i(TAG, "onKeyDown " + keyCode);
        return false;
    }
}
