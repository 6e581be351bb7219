package com.fenlarix.et_iov.util;

/**
 * Guards against repeated taps: true when the previous accepted tap was less than a second ago.
 */
public class FastClickUtil {
    private static final long MIN_INTERVAL = 1000;
    private static long lastClickTime;

    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
