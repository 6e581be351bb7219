package com.fenlarix.et_iov.newHotModels.bean;

/**
 * Reply of getVrUrl: data is the VR page address (a string), or an empty list when there is none.
 */
public class VrBean {

    private int code;
    private String msg;
    private Object data;

    public int getCode() { return code; }

    public String getMsg() { return msg; }

    public Object getData() { return data; }
}
