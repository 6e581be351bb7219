/*
 * Holds the scan reply: code and msg, plus data with two String lists, keys and values, whose
 * entries pair up by index; their lengths are not checked here.
 */
package com.fenlarix.et_iov.fragment.scan;

import java.util.List;

/** Label/value pairs of a scanned part. */
public class ScanInfoBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private List<String> keys;
        private List<String> values;

        public List<String> getKeys() { return keys; }
        public List<String> getValues() { return values; }
    }
}
