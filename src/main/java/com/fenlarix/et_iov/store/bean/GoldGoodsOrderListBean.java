/*
 * Models one page of the user's point-store orders. Each row carries the order number and code,
 * the good's name and picture, the order date, the status as a number and a name, and the
 * receiver's name, phone and address. toString prints the envelope fields and the rows list.
 */
package com.fenlarix.et_iov.store.bean;

import java.util.List;

/**
 * One page of the user's point-store orders: code, msg, rows and total.
 */
public class GoldGoodsOrderListBean {

    private int code;
    private String msg;
    private int total;
    private List<RowsBean> rows;

    public int getCode() { return code; }

    public String getMsg() { return msg; }

    public int getTotal() { return total; }

    public List<RowsBean> getRows() { return rows; }

    @Override
    public String toString() {
        // String concatenation prints a null msg or rows as the text null rather than throwing;
        // each row appears through its own toString, which RowsBean does not override.
        return "GoldGoodsOrderListBean{code=" + code + ", msg='" + msg + "', total=" + total + ", rows=" + rows + '}';
    }

    public static class RowsBean {

        private String orderNo;
        /**
         * This code is a field of each order, separate from the reply's own int code.
         */
        private String code;
        private String goodName;
        private String imgUrl;
        private String orderDate;
        /**
         * orderStatus is the numeric state; orderStatusName is the display text sent alongside it.
         */
        private int orderStatus;
        private String orderStatusName;
        private String receiverName;
        private String receiverPhone;
        private String receiverAddress;

        public String getOrderNo() { return orderNo; }

        public String getCode() { return code; }

        public String getGoodName() { return goodName; }

        public String getImgUrl() { return imgUrl; }

        public String getOrderDate() { return orderDate; }

        public int getOrderStatus() { return orderStatus; }

        public String getOrderStatusName() { return orderStatusName; }

        public String getReceiverName() { return receiverName; }

        public String getReceiverPhone() { return receiverPhone; }

        public String getReceiverAddress() { return receiverAddress; }
    }
}
