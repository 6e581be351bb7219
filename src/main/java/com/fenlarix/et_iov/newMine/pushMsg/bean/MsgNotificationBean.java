/*
 * Holds one page of push messages read from JSON: a status code, a message text and the page's
 * rows.
 */
package com.fenlarix.et_iov.newMine.pushMsg.bean;

import java.util.List;

/**
 * One page of push messages (pushMessagePageList); is_read 1 = read.
 */
public class MsgNotificationBean {

    private int code;
    private String msg;
    private List<DataBean> rows;

    public int getCode() { return code; }

    public String getMsg() { return msg; }

    public List<DataBean> getRows() { return rows; }

    public static class DataBean {

        private String id;
        private String title;
        private String content;
        private String createTime;
        /**
         * 1 means the entry has been read; any other value counts as unread.
         */
        private int is_read;

        public String getId() { return id; }

        public String getTitle() { return title; }

        public String getContent() { return content; }

        public String getCreateTime() { return createTime; }

        public int getIs_read() { return is_read; }

        /**
         * The setter lets a screen mark an entry as read on this object only; nothing is sent to
         * the server from here.
         */
        public void setIs_read(int is_read) { this.is_read = is_read; }
    }
}
