package com.fenlarix.et_iov.entity;

/** Result of creating or editing a fence; data is the new fence's id. */
public class NewFenceEntity {

    private int code;
    private String msg;
    private String data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public String getData() { return data; }
}
