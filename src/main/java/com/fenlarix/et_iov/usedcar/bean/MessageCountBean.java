package com.fenlarix.et_iov.usedcar.bean;

/**
 * Message count of one listing and whether the user collected it (collect 1 = collected).
 */
public class MessageCountBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }

    public String getMsg() { return msg; }

    public DataBean getData() { return data; }

    public static class DataBean {

        private int num;
        private int collect;

        public int getNum() { return num; }

        public int getCollect() { return collect; }

        public void setCollect(int collect) { this.collect = collect; }
    }
}
