/*
 * Wraps a code, message and one data object for a single date.
 */
package com.fenlarix.et_iov.entity;

/** A machine's figures of one day. */
public class DetailCarDayEntity {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    /**
     * All four values, the fuel figures included, are Strings, so any arithmetic on them needs
     * parsing by the caller.
     */
    public static class DataBean {
        private String date;
        private String workTime;
        private String oilConsumption;
        private String averageOil;

        public String getDate() { return date; }
        public String getWorkTime() { return workTime; }
        public String getOilConsumption() { return oilConsumption; }
        public String getAverageOil() { return averageOil; }
    }
}
