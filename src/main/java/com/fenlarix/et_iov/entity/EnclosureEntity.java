/*
 * Wraps a code, message and a list of records, each with start and end time strings and an int
 * type.
 */
package com.fenlarix.et_iov.entity;

import java.util.List;

/** Fence entry/exit records of a machine. */
public class EnclosureEntity {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String startTime;
        private String endTime;
        /**
         * type has no named values in this class and reads 0 when unset.
         */
        private int type;

        public String getStartTime() { return startTime; }
        public String getEndTime() { return endTime; }
        public int getType() { return type; }
    }
}
