/*
 * Wraps a code, message and rows that each hold one markDate string; rows is null when it was
 * never set.
 */
package com.fenlarix.et_iov.entity;

import java.util.List;

/** Dates of one month that have calendar notes. */
public class CarNotListEntity {

    private int code;
    private String msg;
    private List<RowsDTO> rows;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public List<RowsDTO> getRows() { return rows; }

    public static class RowsDTO {
        private String markDate;

        public String getMarkDate() { return markDate; }
    }
}
