/*
 * Treats the user as logged in when a non-empty "token" string is stored in shared preferences.
 */
package com.fenlarix.et_iov.newMine.util;

import android.text.TextUtils;

import com.fenlarix.et_iov.util.SharedPreferencesTool;

public class UserUtil {

    /**
     * 返回是否已登录（本地存有token）
     */
    public static boolean checkLogin(){
        String token = SharedPreferencesTool.newInstance().getStringData("token");
        // A missing token and an empty one both count as logged out.
        return !TextUtils.isEmpty(token);
    }
}
