/*
 * Models the messages left on a listing. Each row holds the writer's id, nickname, avatar and
 * text, plus two reply fields of the same nested type. The owner's reply arrives in only one of
 * them, depending on the listing kind, so the other stays null.
 */
package com.fenlarix.et_iov.usedcar.bean;

import java.util.List;

/**
 * Messages left on a listing. A message carries the owner's reply either as
 * lBizSecondHandCarReply (used machines) or as lBizLeaseReply (lease / rent listings).
 */
public class MessageListBean {

    private int code;
    private String msg;
    private List<RowsDTO> rows;

    public int getCode() { return code; }

    public String getMsg() { return msg; }

    public List<RowsDTO> getRows() { return rows; }

    public static class RowsDTO {

        private String id;
        private String nickName;
        private String avatar;
        private String message;
        private LBizSecondHandCarReplyDTO lBizSecondHandCarReply;
        /**
         * Both reply fields share LBizSecondHandCarReplyDTO because a reply has the same nickname,
         * avatar and message shape in either case.
         */
        private LBizSecondHandCarReplyDTO lBizLeaseReply;

        public String getId() { return id; }

        public String getNickName() { return nickName; }

        public String getAvatar() { return avatar; }

        public String getMessage() { return message; }

        public LBizSecondHandCarReplyDTO getLBizSecondHandCarReply() { return lBizSecondHandCarReply; }

        /**
         * The getter spellings differ after get (getLBiz… versus getlBiz…), so a search for one
         * spelling misses the other.
         */
        public LBizSecondHandCarReplyDTO getlBizLeaseReply() { return lBizLeaseReply; }

        public static class LBizSecondHandCarReplyDTO {

            private String nickName;
            private String avatar;
            private String message;

            public String getNickName() { return nickName; }

            public String getAvatar() { return avatar; }

            public String getMessage() { return message; }
        }
    }
}
