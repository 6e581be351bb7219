package com.fenlarix.et_iov.entity;

/** Result of changing the mobile number. */
public class ModifyPhoneEntity {

    private int code;
    private String msg;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
}
