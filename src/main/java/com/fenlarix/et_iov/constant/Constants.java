package com.fenlarix.et_iov.constant;

/** Intent extra / SharedPreferences keys and a few app-wide mutable values. */
public class Constants {

    public static final String CARID = "carId";
    public static final String SERIALNO = "serialNo";
    public static final String FENCEID = "fenceId";
    public static final String USERID = "userId";
    public static final String PSW = "psw";
    public static final String TYPE = "type";

    public static String AVATAR;
    public static int SHARE_TYPE;
    public static int TYPE_FLUTTER;
}
