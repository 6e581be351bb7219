package com.fenlarix.et_iov.lease.bean;

/**
 * Reply to adding or updating a lease / rent listing: only code and msg are read.
 */
public class LeaseReleaseAddBean {

    private int code;
    private String msg;

    public int getCode() { return code; }

    public String getMsg() { return msg; }
}
