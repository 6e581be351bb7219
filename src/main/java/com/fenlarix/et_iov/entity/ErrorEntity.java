package com.fenlarix.et_iov.entity;

/** Any response read only for its message. */
public class ErrorEntity {

    private String msg;

    public String getMsg() { return msg; }
}
