package com.fenlarix.et_iov.usedcar.bean;

/**
 * Reply to posting, replying to or reporting a comment: only code and msg are read.
 */
public class CommentBean {

    private int code;
    private String msg;

    public int getCode() { return code; }

    public String getMsg() { return msg; }
}
