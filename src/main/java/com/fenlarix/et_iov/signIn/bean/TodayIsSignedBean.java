package com.fenlarix.et_iov.signIn.bean;

/**
 * Whether the user has signed in today (data.flag true = signed).
 */
public class TodayIsSignedBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }

    public String getMsg() { return msg; }

    public DataBean getData() { return data; }

    public static class DataBean {

        private boolean flag;

        public boolean isFlag() { return flag; }
    }
}
