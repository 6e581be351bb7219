package com.fenlarix.et_iov.newHotModels.bean;

import java.util.List;

/**
 * One hot model (selectHotModelDetail): banner images, tags, performance and parameter HTML
 * (their img src are shown) and the manual file name.
 */
public class HotModelsDataDetailBean {

    private int code;
    private String msg;
    private Data data;

    public int getCode() { return code; }

    public String getMsg() { return msg; }

    public Data getData() { return data; }

    public static class Data {

        private String modelName;
        private String keyWord;
        private List<String> imgList;
        private String performance;
        private String param;
        private String manuals;

        public String getModelName() { return modelName; }

        public String getKeyWord() { return keyWord; }

        public List<String> getImgList() { return imgList; }

        public String getPerformance() { return performance; }

        public String getParam() { return param; }

        public String getManuals() { return manuals; }
    }
}
