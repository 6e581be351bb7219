/*
 * Holds only the msg string; this class has no code field.
 */
package com.fenlarix.et_iov.entity;

/** Message-only response. */
public class CatchEntity {

    private String msg;

    public String getMsg() { return msg; }
}
