/*
 * Wraps a code, message and one data object that holds a title and the agreement body text;
 * getData is null when no data was set.
 */
package com.fenlarix.et_iov.entity;

/** Agreement / privacy text. */
public class AgreementEntity {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String title;
        private String protocolContent;

        public String getTitle() { return title; }
        public String getProtocolContent() { return protocolContent; }
    }
}
