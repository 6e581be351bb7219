/*
 * Holds a lazily created singleton that caches the boolean stored under the preference key
 * isysagree.
 */
package com.fenlarix.et_iov.newBase.util;

import com.fenlarix.et_iov.util.SharedPreferencesTool;

public class AppData {

    private static AppData instance;

    private Boolean isYsAgree;

    public static AppData getInstance() {
        if (instance == null) {
            synchronized (AppData.class) {
                if (instance == null) {
                    instance = new AppData();
                }
            }
        }
        return instance;
    }


    public static boolean getIsYsAgree() {
        // A null field means not yet read; the first call loads it from preferences and later
        // calls reuse it, while setIsYsAgress updates both.
        if (getInstance().isYsAgree == null) {
            getInstance().isYsAgree = SharedPreferencesTool.newInstance().getBooleanData("isysagree");
        }
        return getInstance().isYsAgree;
    }

    public static void setIsYsAgress(boolean agree) {
        SharedPreferencesTool.newInstance().saveData("isysagree", agree);
        getInstance().isYsAgree = agree;
    }


}
