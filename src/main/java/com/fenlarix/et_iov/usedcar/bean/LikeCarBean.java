package com.fenlarix.et_iov.usedcar.bean;

/**
 * Reply to collecting or un-collecting a listing: only code and msg are read.
 */
public class LikeCarBean {

    private int code;
    private String msg;

    public int getCode() { return code; }

    public String getMsg() { return msg; }
}
