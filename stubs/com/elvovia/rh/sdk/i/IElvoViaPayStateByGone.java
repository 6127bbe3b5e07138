// Stand-in for the ElvoVia SDK, which no registry serves (see README).
package com.elvovia.rh.sdk.i;

import com.elvovia.rh.sdk.b.ElvoViaPayParamsBean;

public interface IElvoViaPayStateByGone {
    void getPayResultBySuc(ElvoViaPayParamsBean params);

    void getPayResultByFailed(Object bean);

    void getPayResultByErrCatch(Exception e);
}
