/*
 * Wraps a code, message, a boxed total and a list of rows; the rows are Serializable, so one row
 * can be put in an Intent.
 */
package com.fenlarix.et_iov.entity;

import java.io.Serializable;
import java.util.List;

/** Page of hot activities; a row is handed to the detail screen in an Intent. */
public class HotEntity {

    private int code;
    private String msg;
    /**
     * This is an Integer rather than an int, so total is null when absent, and unboxing it into an
     * int would then throw.
     */
    private Integer total;
    private List<RowsDTO> rows;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public Integer getTotal() { return total; }
    public List<RowsDTO> getRows() { return rows; }

    /**
     * Every field is a String, so a row serializes with no further work.
     */
    public static class RowsDTO implements Serializable {
        private String slideId;
        private String slideName;
        private String content;
        private String showLink;
        private String updateDate;

        public String getSlideId() { return slideId; }
        public String getSlideName() { return slideName; }
        public String getContent() { return content; }
        public String getShowLink() { return showLink; }
        public String getUpdateDate() { return updateDate; }
    }
}
