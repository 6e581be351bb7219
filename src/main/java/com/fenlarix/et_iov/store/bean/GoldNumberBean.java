/*
 * Wraps the totals of gold coins obtained and paid in the usual code, msg and data envelope.
 */
package com.fenlarix.et_iov.store.bean;

/**
 * Gold coins obtained and paid in total (goldLogNum).
 */
public class GoldNumberBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }

    public String getMsg() { return msg; }

    public DataBean getData() { return data; }

    public static class DataBean {

        /**
         * obtain is a string while pay is an int, so they need different handling before being
         * compared.
         */
        private String obtain;
        private int pay;

        public String getObtain() { return obtain; }

        public int getPay() { return pay; }
    }
}
