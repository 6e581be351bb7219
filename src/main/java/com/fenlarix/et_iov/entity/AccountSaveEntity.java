package com.fenlarix.et_iov.entity;

/** One saved account (mobile and its login key), kept as JSON in SharedPreferences. */
public class AccountSaveEntity {

    private String key;
    private String mobile;

    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
}
