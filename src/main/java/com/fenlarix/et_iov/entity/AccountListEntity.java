/*
 * Wraps a code, message and a list of account entries, and each entry is read through getters
 * only.
 */
package com.fenlarix.et_iov.entity;

import java.util.List;

/** Nicknames and avatars of the accounts saved on this device. */
public class AccountListEntity {

    private int code;
    private String msg;
    private List<DataDTO> data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    /**
     * Returns null, not an empty list, if data was never set, so callers that loop over it need a
     * null check.
     */
    public List<DataDTO> getData() { return data; }

    public static class DataDTO {
        private String avatar;
        private String mobile;
        private String nickName;

        public String getAvatar() { return avatar; }
        public String getMobile() { return mobile; }
        public String getNickName() { return nickName; }
    }
}
