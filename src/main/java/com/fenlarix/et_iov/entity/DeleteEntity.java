package com.fenlarix.et_iov.entity;

/** Result of a delete or rename request. */
public class DeleteEntity {

    private int code;
    private String msg;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
}
