/*
 * Models one page of point-store goods, each row holding the id, name, picture address, price and
 * stock count.
 */
package com.fenlarix.et_iov.store.bean;

import java.util.List;

/**
 * One page of point-store goods: code, msg, rows and total.
 */
public class CommodityBean {

    private int code;
    private String msg;
    /**
     * total counts goods across all pages, while rows holds only this page's entries.
     */
    private int total;
    private List<RowsBean> rows;

    public int getCode() { return code; }

    public String getMsg() { return msg; }

    public int getTotal() { return total; }

    public List<RowsBean> getRows() { return rows; }

    public static class RowsBean {

        private String id;
        private String name;
        private String imgUrl;
        /**
         * price is a double, so it can carry fractions; qty is a whole count.
         */
        private double price;
        private int qty;

        public String getId() { return id; }

        public String getName() { return name; }

        public String getImgUrl() { return imgUrl; }

        public double getPrice() { return price; }

        public int getQty() { return qty; }
    }
}
