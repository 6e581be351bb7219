/*
 * Models one page of gold coin records, each row giving the amount, a remark and the creation
 * time, all kept as strings.
 */
package com.fenlarix.et_iov.store.bean;

import java.util.List;

/**
 * One page of gold coin records: code, msg, rows and total.
 */
public class GoldDetailBean {

    private int code;
    private String msg;
    private int total;
    private List<RowsBean> rows;

    public int getCode() { return code; }

    public String getMsg() { return msg; }

    public int getTotal() { return total; }

    public List<RowsBean> getRows() { return rows; }

    public static class RowsBean {

        /**
         * goldNum is a string, so any arithmetic on it needs parsing first.
         */
        private String goldNum;
        private String remark;
        private String createDate;

        public String getGoldNum() { return goldNum; }

        public String getRemark() { return remark; }

        public String getCreateDate() { return createDate; }
    }
}
