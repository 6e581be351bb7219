package com.fenlarix.et_iov.newBase.bean;

/**
 * Reply of the share reward request: data.addCoins is the number of gold coins granted.
 */
public class ShareBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }

    public String getMsg() { return msg; }

    public DataBean getData() { return data; }

    public static class DataBean {

        private int addCoins;

        public int getAddCoins() { return addCoins; }
    }
}
