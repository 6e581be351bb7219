/*
 * Wraps a code, message and one data object that holds a date and a list of Integer values.
 */
package com.fenlarix.et_iov.entity;

import java.util.List;

/** A machine's working values over one day. */
public class DetailCarDayTimeEntity {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String date;
        /**
         * The elements are boxed Integers, so any one of them may be null, and unboxing a null
         * would throw.
         */
        private List<Integer> allData;

        public String getDate() { return date; }
        public List<Integer> getAllData() { return allData; }
    }
}
