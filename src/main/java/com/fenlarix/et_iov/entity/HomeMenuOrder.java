package com.fenlarix.et_iov.entity;

/** The user's saved order of home menu icons (comma separated). */
public class HomeMenuOrder {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String iconOrder;

        public String getIconOrder() { return iconOrder; }
    }
}
