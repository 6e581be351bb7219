package com.fenlarix.et_iov.calendar.entity;

import java.util.List;

/** Notes of one calendar day. */
public class GetEntity {

    private int code;
    private String msg;
    private List<RowsBean> rows;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public List<RowsBean> getRows() { return rows; }

    public static class RowsBean {
        private String id;

        public String getId() { return id; }
    }
}
