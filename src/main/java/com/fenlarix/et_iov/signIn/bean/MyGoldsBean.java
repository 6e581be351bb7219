/*
 * Wraps the user's coin balance in the usual code, msg and data reply envelope.
 */
package com.fenlarix.et_iov.signIn.bean;

/**
 * The user's gold coin balance (data.memberGolds).
 */
public class MyGoldsBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }

    public String getMsg() { return msg; }

    public DataBean getData() { return data; }

    public static class DataBean {

        /**
         * Whole coins only; an unassigned field reads as 0.
         */
        private int memberGolds;

        public int getMemberGolds() { return memberGolds; }
    }
}
