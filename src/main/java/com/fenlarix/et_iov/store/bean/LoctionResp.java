/*
 * Wraps a list of LoctionInfoBean addresses, the same type DefaultAddressBean carries singly, in a
 * code and msg envelope.
 */
package com.fenlarix.et_iov.store.bean;

import java.util.List;

/**
 * The user's delivery addresses (getManagerAddressList, deleteAddressById).
 */
public class LoctionResp {

    private int code;
    private String msg;
    private List<LoctionInfoBean> rows;

    public int getCode() { return code; }

    public String getMsg() { return msg; }

    public List<LoctionInfoBean> getRows() { return rows; }
}
