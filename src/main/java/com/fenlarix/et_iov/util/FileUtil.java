package com.fenlarix.et_iov.util;

import android.os.Build;

/**
 * File path helpers.
 */
public class FileUtil {

    /**
     * Android 10 (Q) and later, where picked files are read through their app-private copies.
     */
    public static boolean isAndroidQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
