package com.fenlarix.et_iov.newBase.bean;

/**
 * Reply of a plain operation (unbind, mark read, ...): code, msg and a data value, usually a tip text.
 */
public class OperaTipBean {

    private int code;
    private String msg;
    private Object data;

    public int getCode() { return code; }

    public String getMsg() { return msg; }

    public Object getData() { return data; }
}
