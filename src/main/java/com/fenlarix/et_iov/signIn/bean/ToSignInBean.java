package com.fenlarix.et_iov.signIn.bean;

/**
 * Reply of signIn: the coins now held (goldSum) and the days signed in a row (signCountDays).
 */
public class ToSignInBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }

    public String getMsg() { return msg; }

    public DataBean getData() { return data; }

    public static class DataBean {

        private int goldSum;
        private int signCountDays;

        public int getGoldSum() { return goldSum; }

        public int getSignCountDays() { return signCountDays; }
    }
}
