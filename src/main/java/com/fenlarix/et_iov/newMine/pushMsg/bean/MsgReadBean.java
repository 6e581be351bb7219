package com.fenlarix.et_iov.newMine.pushMsg.bean;

/**
 * Reply of pushMessageRemind: data is the number of unread push messages.
 */
public class MsgReadBean {

    private int code;
    private String msg;
    private int data;

    public int getCode() { return code; }

    public String getMsg() { return msg; }

    public int getData() { return data; }
}
