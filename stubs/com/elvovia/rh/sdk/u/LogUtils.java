// Stand-in for the ElvoVia SDK, which no registry serves (see README).
package com.elvovia.rh.sdk.u;

import android.util.Log;

/** The SDK's debug log: lines are written only while DEBUG_MODES is set. */
public class LogUtils {
    public static final String TAG = "ElvoViaLog";
    public static boolean DEBUG_MODES = false;
    private static final LogUtils INSTANCE = new LogUtils();

    public static LogUtils getInstance() {
        return INSTANCE;
    }

    public void i(String msg) {
        if (DEBUG_MODES) Log.i(TAG, msg);
    }

    public void d(String msg) {
        if (DEBUG_MODES) Log.d(TAG, msg);
    }
}
