/*
 * Wraps a code, message, a boxed total and a list of message rows, each with id, title, content,
 * update time and a read flag.
 */
package com.fenlarix.et_iov.entity;

import java.util.List;

/** Page of messages. */
public class MsgListEntity {

    private int code;
    private String msg;
    private Integer total;
    private List<RowsDTO> rows;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public Integer getTotal() { return total; }
    public List<RowsDTO> getRows() { return rows; }

    public static class RowsDTO {
        private Integer id;
        private String title;
        private String content;
        private String updateTime;
        /**
         * isRead is a String, not a boolean, and it is the only field with a setter, so a row can
         * be marked in place; this class fixes no meaning for its string values.
         */
        private String isRead;

        public Integer getId() { return id; }
        public String getTitle() { return title; }
        public String getContent() { return content; }
        public String getUpdateTime() { return updateTime; }
        public String getIsRead() { return isRead; }
        public void setIsRead(String isRead) { this.isRead = isRead; }
    }
}
