/*
 * Models the reply for one point-store good: its text fields, price, stock and already-exchanged
 * counts, and a list of picture addresses. Only the data part and its picture entries implement
 * Serializable, so they can be passed on their own while the outer envelope cannot.
 */
package com.fenlarix.et_iov.store.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One point-store good. data is handed to the order screen, so it is Serializable.
 */
public class CommodityDetailBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }

    public String getMsg() { return msg; }

    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {

        private String id;
        private String name;
        private String detail;
        private double price;
        private int qty;
        private int exchangedQty;
        private List<ImgListBean> imgList;

        public String getId() { return id; }

        public String getName() { return name; }

        public String getDetail() { return detail; }

        public double getPrice() { return price; }

        public int getQty() { return qty; }

        public int getExchangedQty() { return exchangedQty; }

        public List<ImgListBean> getImgList() { return imgList; }

        /**
         * ImgListBean must be Serializable too, because serializing DataBean also writes each
         * entry of imgList.
         */
        public static class ImgListBean implements Serializable {

            private String imgUrl;

            public String getImgUrl() { return imgUrl; }
        }
    }
}
