// Stand-in for the ElvoVia SDK, which no registry serves (see README).
package com.elvovia.rh.sdk.i;

import android.view.KeyEvent;

import com.elvovia.rh.sdk.b.ElvoViaChPayBean;
import com.elvovia.rh.sdk.b.ElvoViaLoginBean;

public interface IElvoViaOverallCallInter {
    void onLogout();

    void onSwitchoverAccount();

    void onSwitchoverAccount(String str);

    void onTruthResult(ElvoViaLoginBean bean);

    void onAffirmQuit();

    void onCancelQuit();

    void onCallResult(int code, String info);

    void onKeyDowns(int keyCode, KeyEvent event);

    void onPayResult(ElvoViaChPayBean bean);

    void onLoginCallResult(String loginResult);
}
