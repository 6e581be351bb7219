package com.fenlarix.et_iov.newHotModels.bean;

import java.util.List;

/**
 * One page of hot models of a product line (hotModelPageList). keyWord lists tags separated by
 * "、" or ",".
 */
public class HotModelsDataBean {

    private int code;
    private String msg;
    private List<Data> rows;

    public int getCode() { return code; }

    public String getMsg() { return msg; }

    public List<Data> getRows() { return rows; }

    public static class Data {

        private String id;
        private String modelName;
        private String imgUrl;
        private String keyWord;

        public String getId() { return id; }

        public String getModelName() { return modelName; }

        public String getImgUrl() { return imgUrl; }

        public String getKeyWord() { return keyWord; }
    }
}
