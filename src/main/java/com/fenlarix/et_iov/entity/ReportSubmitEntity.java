/*
 * Carries only the response code and message, both read-only through getters.
 */
package com.fenlarix.et_iov.entity;

/** Repair report submit result. */
public class ReportSubmitEntity {

    private int code;
    private String msg;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
}
