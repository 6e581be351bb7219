/*
 * Parsed reply for the notes of one calendar day. code and msg give the result, and rows holds
 * each note's id, date and text.
 */
package com.fenlarix.et_iov.calendar.entity;

import java.util.List;

/** Notes of one calendar day. */
public class GetEntity {

    private int code;
    private String msg;
    /**
     * rows can be null when the reply carries no notes, and CalendarAdapter checks for that case.
     */
    private List<RowsBean> rows;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public List<RowsBean> getRows() { return rows; }

    public static class RowsBean {
        private String id;
        private String markDate;
        private String markContent;

        public String getId() { return id; }
        public String getMarkDate() { return markDate; }
        public String getMarkContent() { return markContent; }
    }
}
