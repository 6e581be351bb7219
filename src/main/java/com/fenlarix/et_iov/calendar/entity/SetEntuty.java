package com.fenlarix.et_iov.calendar.entity;

/** Result of saving or deleting a note. */
public class SetEntuty {

    private int code;

    public int getCode() { return code; }
}
