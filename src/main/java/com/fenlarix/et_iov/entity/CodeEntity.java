/*
 * Carries only the response code and message, both read-only through getters.
 */
package com.fenlarix.et_iov.entity;

/** Verification code request result. */
public class CodeEntity {

    private int code;
    private String msg;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
}
