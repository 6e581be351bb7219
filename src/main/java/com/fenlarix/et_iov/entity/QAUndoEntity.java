package com.fenlarix.et_iov.entity;

/** Number of questionnaires not yet answered. */
public class QAUndoEntity {

    private int code;
    private String msg;
    private int data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public int getData() { return data; }
}
