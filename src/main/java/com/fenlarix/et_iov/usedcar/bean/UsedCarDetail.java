package com.fenlarix.et_iov.usedcar.bean;

/**
 * Reply of getUsedCarDetail: one listing, shaped like a row of UsedCarListBean.
 */
public class UsedCarDetail {

    private int code;
    private String msg;
    private UsedCarListBean.RowsBean data;

    public int getCode() { return code; }

    public String getMsg() { return msg; }

    public UsedCarListBean.RowsBean getData() { return data; }
}
