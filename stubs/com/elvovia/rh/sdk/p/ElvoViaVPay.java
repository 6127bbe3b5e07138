// Stand-in for the ElvoVia SDK, which no registry serves (see README).
package com.elvovia.rh.sdk.p;

import android.util.Log;

import com.elvovia.rh.sdk.aa.ElvoViaVSDK;
import com.elvovia.rh.sdk.b.ElvoViaChPayBean;
import com.elvovia.rh.sdk.b.ElvoViaPayParamsBean;
import com.elvovia.rh.sdk.i.IElvoViaOverallCallInter;
import com.elvovia.rh.sdk.i.IElvoViaPayStateByGone;

/** Billing part: it answers unpaid, unless a test's own call has set it to answer paid. */
public class ElvoViaVPay {
    private static final ElvoViaVPay INSTANCE = new ElvoViaVPay();
    private boolean answerPaid;

    public static ElvoViaVPay getInstance() {
        return INSTANCE;
    }

    /** For tests only. */
    public void setAnswerPaid(boolean answerPaid) {
        this.answerPaid = answerPaid;
    }

    public void pay(ElvoViaPayParamsBean bean) {
        IElvoViaOverallCallInter call = ElvoViaVSDK.getInstance().getOverallCall();
        IElvoViaPayStateByGone goPay = ElvoViaVSDK.getInstance().getGoPay();
        try {
            Log.i(ElvoViaVSDK.TAG, "pay " + bean.toString());
            if (call != null) call.onPayResult(new ElvoViaChPayBean());
            if (goPay == null) return;
            if (answerPaid) {
                goPay.getPayResultBySuc(bean);
            } else {
                goPay.getPayResultByFailed(bean);
            }
        } catch (Exception e) {
            if (goPay != null) goPay.getPayResultByErrCatch(e);
        }
    }
}
