package com.fenlarix.et_iov.util;

import android.util.Log;

/**
 * Logcat shortcuts; a null message is logged as "null".
 */
public class Logger {
    private static final String TAG = "et_iov";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
