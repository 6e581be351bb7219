/*
 * Converts dp to pixels using the display density, rounding to the nearest pixel, and reads the
 * screen width in pixels.
 */
package com.fenlarix.et_iov.util;

import android.app.Activity;
import android.content.Context;

/**
 * dp to px conversion and screen width.
 */
public class DisplayUtil {

    public static int dp2px(Context context, int dp) {
        // Adding 0.5 before the cast rounds: 10 dp at density 2.75 gives 27.5 + 0.5, which is 28
        // px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, int dp) {
        return dp2px(context, dp);
    }

    public static int getWindowsWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }
}
