/*
 * Models one level of regions for an address picker: a reply envelope with a list of rows, each a
 * region with its code, name, level and a selected flag.
 */
package com.fenlarix.et_iov.store.bean;

import java.util.List;

/**
 * Regions of one level (getAddress): grade 1 province, 2 city, 3 district; id is the region code.
 */
public class CityBean {

    private int code;
    private String msg;
    private List<RowsDTO> rows;

    public int getCode() { return code; }

    public String getMsg() { return msg; }

    public List<RowsDTO> getRows() { return rows; }

    public static class RowsDTO {

        /**
         * Only id, value and selected have setters, so a row can be renamed or marked after
         * parsing while grade stays as received.
         */
        private String id;
        private String value;
        private int grade;
        /**
         * A new row starts unmarked, since a boolean field defaults to false.
         */
        private boolean selected;

        public String getId() { return id; }

        public void setId(String id) { this.id = id; }

        public String getValue() { return value; }

        public void setValue(String value) { this.value = value; }

        public int getGrade() { return grade; }

        public boolean isSelected() { return selected; }

        public void setSelected(boolean selected) { this.selected = selected; }
    }
}
