/*
 * Carries only the response code and message, read through getters.
 */
package com.fenlarix.et_iov.entity;

/** Feedback submit result. */
public class FeedEntity {

    private int code;
    private String msg;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
}
