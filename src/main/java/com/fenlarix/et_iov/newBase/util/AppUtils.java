package com.fenlarix.et_iov.newBase.util;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Device information.
 */
public class AppUtils {

    /**
     * MCC+MNC of the SIM card (e.g. "46000"); empty without a SIM.
     */
    public static String getSimOperator(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = manager == null ? null : manager.getSimOperator();
        return operator == null ? "" : operator;
    }
}
