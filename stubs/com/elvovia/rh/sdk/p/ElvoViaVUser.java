// Stand-in for the ElvoVia SDK, which no registry serves (see README).
package com.elvovia.rh.sdk.p;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;

import com.elvovia.rh.sdk.aa.ElvoViaVSDK;
import com.elvovia.rh.sdk.b.ElvoViaLoginBean;
import com.elvovia.rh.sdk.b.ElvoViaUserExtraBean;
import com.elvovia.rh.sdk.i.IElvoViaOverallCallInter;

import java.util.UUID;

/**
 * Account part. login() signs in the account named by the system property elvovia.user; with no
 * name set the login fails.
 */
public class ElvoViaVUser {
    private static final ElvoViaVUser INSTANCE = new ElvoViaVUser();
    private ElvoViaLoginBean login;

    public static ElvoViaVUser getInstance() {
        return INSTANCE;
    }

    public void login() {
        IElvoViaOverallCallInter call = ElvoViaVSDK.getInstance().getOverallCall();
        String name = System.getProperty("elvovia.user");
        if (TextUtils.isEmpty(name)) {
            login = null;
            Log.i(ElvoViaVSDK.TAG, "login failed: no account");
            call.onCallResult(5, "no account");
            call.onTruthResult(new ElvoViaLoginBean(false, null, null, null));
            return;
        }
        login = new ElvoViaLoginBean(true, "suid_" + name, UUID.randomUUID().toString(), name);
        Log.i(ElvoViaVSDK.TAG, "login " + login.getSuid());
        call.onCallResult(4, name);
        call.onLoginCallResult(login.getSuid());
        call.onTruthResult(login);
    }

    public void switchLogin() {
        Log.i(ElvoViaVSDK.TAG, "switchLogin");
        login = null;
        ElvoViaVSDK.getInstance().getOverallCall().onSwitchoverAccount();
    }

    public void exit() {
        Log.i(ElvoViaVSDK.TAG, "exit");
        final IElvoViaOverallCallInter call = ElvoViaVSDK.getInstance().getOverallCall();
        new AlertDialog.Builder(ElvoViaVSDK.getInstance().getActivity())
                .setMessage("确定退出游戏？")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        call.onAffirmQuit();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        call.onCancelQuit();
                    }
                })
                .show();
    }

    public void submitExtraData(ElvoViaUserExtraBean bean) {
        Log.i(ElvoViaVSDK.TAG, "submitExtraData " + bean);
    }
}
