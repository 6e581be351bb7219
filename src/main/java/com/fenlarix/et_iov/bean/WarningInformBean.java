/*
 * Parsed reply listing alarms. The outer code and msg are the reply's status, and data holds one
 * entry for each alarm.
 */
package com.fenlarix.et_iov.bean;

import java.util.List;

/** Alarm codes of a machine. */
public class WarningInformBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        /**
         * This is the alarm's own code, a String. It is separate from the int status code of the
         * outer reply.
         */
        private String code;
        private String description;

        public String getCode() { return code; }
        public String getDescription() { return description; }
    }
}
