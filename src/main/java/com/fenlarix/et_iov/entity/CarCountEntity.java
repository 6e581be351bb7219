/*
 * Wraps a code, message and one data object of four int counts: total, working, alarm and
 * maintain.
 */
package com.fenlarix.et_iov.entity;

/** Machine counts of the user. */
public class CarCountEntity {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    /**
     * The counts are plain ints, so a count that was never set reads 0.
     */
    public static class DataBean {
        private int totalNum;
        private int workNum;
        private int alarmNum;
        private int maintainNum;

        public int getTotalNum() { return totalNum; }
        public int getWorkNum() { return workNum; }
        public int getAlarmNum() { return alarmNum; }
        public int getMaintainNum() { return maintainNum; }
    }
}
