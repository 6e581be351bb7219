package com.fenlarix.et_iov.entity;

/** Upload result; data is the stored file's path. */
public class FileEntity {

    private int code;
    private String data;

    public int getCode() { return code; }
    public String getData() { return data; }
}
