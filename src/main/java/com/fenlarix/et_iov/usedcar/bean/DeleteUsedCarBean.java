package com.fenlarix.et_iov.usedcar.bean;

/**
 * Reply to deleting a listing: only code and msg are read.
 */
public class DeleteUsedCarBean {

    private int code;
    private String msg;

    public int getCode() { return code; }

    public String getMsg() { return msg; }
}
