/*
 * Wraps a response code, message and one data object; every field is private and only has a
 * getter, so an instance carries just what was put into its fields.
 */
package com.fenlarix.et_iov.entity;

/** Login response: the account's key, mobile, token and flags. */
public class AccountEntity {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    /**
     * Unset booleans read as false and unset strings as null, so a missing token or key shows up
     * here as null.
     */
    public static class DataBean {
        private String key;
        private String mobile;
        private String token;
        private boolean hasMobile;
        private boolean hasPassword;

        public String getKey() { return key; }
        public String getMobile() { return mobile; }
        public String getToken() { return token; }
        public boolean isHasMobile() { return hasMobile; }
        public boolean isHasPassword() { return hasPassword; }
    }
}
