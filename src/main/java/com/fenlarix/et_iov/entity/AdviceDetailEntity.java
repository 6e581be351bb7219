/*
 * Wraps a code, message and one detail object with up to three picture paths, one reply picture
 * path, the reply text, its state and an update time.
 */
package com.fenlarix.et_iov.entity;

/** One suggestion with the reply to it. */
public class AdviceDetailEntity {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String picPathFirst;
        private String picPathSecond;
        private String picPathThird;
        private String picPathFirstReply;
        private String resultContent;
        /**
         * resultState is a plain int that reads 0 when never set, so a 0 can't be told apart from
         * an absent value.
         */
        private int resultState;
        private String updateTime;

        public String getPicPathFirst() { return picPathFirst; }
        public String getPicPathSecond() { return picPathSecond; }
        public String getPicPathThird() { return picPathThird; }
        public String getPicPathFirstReply() { return picPathFirstReply; }
        public String getResultContent() { return resultContent; }
        public int getResultState() { return resultState; }
        public String getUpdateTime() { return updateTime; }
    }
}
