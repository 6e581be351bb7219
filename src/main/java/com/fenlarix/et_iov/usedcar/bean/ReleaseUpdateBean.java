package com.fenlarix.et_iov.usedcar.bean;

/**
 * Reply to publishing or updating a used-machine listing: only code and msg are read.
 */
public class ReleaseUpdateBean {

    private int code;
    private String msg;

    public int getCode() { return code; }

    public String getMsg() { return msg; }
}
