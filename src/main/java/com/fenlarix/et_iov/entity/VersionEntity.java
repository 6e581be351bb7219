/*
 * Holds the parsed version reply: code and msg for the status, and data with the version number,
 * its text and an int force flag; only getters exist, so values arrive by reflection.
 */
package com.fenlarix.et_iov.entity;

/** Newest app version. */
public class VersionEntity {

    private int code;
    private String msg;
    private DataDTO data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataDTO getData() { return data; }

    public static class DataDTO {
        private String versionNo;
        private String content;
        private int isForce;

        public String getVersionNo() { return versionNo; }
        public String getContent() { return content; }
        public int getIsForce() { return isForce; }
    }
}
