/*
 * Wraps one LoctionInfoBean address in a code and msg reply envelope.
 */
package com.fenlarix.et_iov.store.bean;

/**
 * Reply carrying one address (getDefaultAddress, editAddress).
 */
public class DefaultAddressBean {

    private int code;
    private String msg;
    private LoctionInfoBean data;

    public int getCode() { return code; }

    public String getMsg() { return msg; }

    public LoctionInfoBean getData() { return data; }

    /**
     * This is the only setter, so the address held here can be replaced after parsing.
     */
    public void setData(LoctionInfoBean data) { this.data = data; }
}
