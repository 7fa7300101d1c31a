/* Stand-in for KLog (com.socks.library): error logs written to android.util.Log. */
package com.socks.library;

import android.util.Log;

import java.util.Arrays;

public class KLog {
    private static final String TAG = "KLog";

    public static void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, Object... msgs) {
        Log.e(tag, msgs.length == 1 ? String.valueOf(msgs[0]) : Arrays.toString(msgs));
    }
}
