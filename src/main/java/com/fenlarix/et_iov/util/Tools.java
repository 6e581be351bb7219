package com.fenlarix.et_iov.util;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Phone number checks, version comparison, dp to px and the current month.
 */
public class Tools {
    private static final String MOBILE = "^1[3-9]\\d{9}$";

    /**
     * Mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isMobileNo(String mobile) {
        return mobile != null && mobile.matches(MOBILE);
    }

    public static boolean CheckMobilePhoneNum(String mobile) {
        return isMobileNo(mobile);
    }

    /**
     * True when the dotted server version is higher than the installed one, comparing part by part
     * as numbers ("1.10.0" is after "1.9.3"); a version that is not numeric never asks for an update.
     */
    public static boolean isNeedUpdate(String current, String server) {
        if (current == null || server == null) {
            return false;
        }
        String[] a = current.trim().split("\\.");
        String[] b = server.trim().split("\\.");
        try {
            for (int i = 0; i < Math.max(a.length, b.length); i++) {
                int x = i < a.length ? Integer.parseInt(a[i]) : 0;
                int y = i < b.length ? Integer.parseInt(b[i]) : 0;
                if (x != y) {
                    return y > x;
                }
            }
        } catch (NumberFormatException e) {
            return false;
        }
        return false;
    }

    public static int dip2px(Context context, int dp) {
        return DisplayUtil.dp2px(context, dp);
    }

    /**
     * The current month as "yyyy-MM".
     */
    public static String getYearMonthCur() {
        return new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(new Date());
    }
}
