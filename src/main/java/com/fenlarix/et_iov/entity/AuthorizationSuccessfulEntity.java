package com.fenlarix.et_iov.entity;

/** Result of an authorization or transfer request. */
public class AuthorizationSuccessfulEntity {

    private int code;
    private String msg;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
}
