package com.fenlarix.et_iov.entity;

/** Result of deleting a suggestion. */
public class DeleteAdviceEntity {

    private int code;

    public int getCode() { return code; }
}
