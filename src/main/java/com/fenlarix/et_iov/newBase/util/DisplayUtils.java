package com.fenlarix.et_iov.newBase.util;

import android.content.Context;

import com.fenlarix.et_iov.util.DisplayUtil;

/**
 * dp to px conversion (same as util.DisplayUtil).
 */
public class DisplayUtils {

    public static int dp2px(Context context, int dp) {
        return DisplayUtil.dp2px(context, dp);
    }
}
