/*
 * Models the reply that tells which continuous sign-in rewards are reached or claimed, with each
 * reward held as one of three int states.
 */
package com.fenlarix.et_iov.signIn.bean;

/**
 * Continuous sign-in rewards (5 days, 1 month): 0 = not reached, 1 = can be claimed, 2 = claimed.
 */
public class CheckContinuitySignBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }

    public String getMsg() { return msg; }

    public DataBean getData() { return data; }

    public static class DataBean {

        /**
         * An int field reads as 0, the not-reached state, when the reply assigns no value.
         */
        private int sign5Day;
        private int sign1Month;

        public int getSign5Day() { return sign5Day; }

        public int getSign1Month() { return sign1Month; }
    }
}
