/*
 * Wraps a code, message and one data object holding a userType and a nested user.
 */
package com.fenlarix.et_iov.entity;

/** The logged-in user's profile. */
public class UserInfoEntity {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * userType is an int with no named values here, and it reads 0 when unset.
         */
        private int userType;
        private UserBean user;

        public int getUserType() { return userType; }
        /**
         * There are two levels of nesting: getData and then getUser can each be null when unset,
         * so reaching nickName needs both checked.
         */
        public UserBean getUser() { return user; }

        public static class UserBean {
            private String nickName;
            private String mobile;
            private String avatar;
            private String memberName;
            private String idCard;

            public String getNickName() { return nickName; }
            public String getMobile() { return mobile; }
            public String getAvatar() { return avatar; }
            public String getMemberName() { return memberName; }
            public String getIdCard() { return idCard; }
        }
    }
}
