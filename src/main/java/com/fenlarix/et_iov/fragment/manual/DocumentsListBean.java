/*
 * Holds the manual-list reply: status code, message and rows, each row with a title, model name,
 * product line id and line name; only getters exist, so values arrive by reflection.
 */
package com.fenlarix.et_iov.fragment.manual;

import java.util.List;

/**
 * Product manuals available for download; productLineId "1" marks the machine line.
 */
public class DocumentsListBean {

    private int code;
    private String msg;
    private List<RowsBean> rows;

    public int getCode() { return code; }

    public String getMsg() { return msg; }

    public List<RowsBean> getRows() { return rows; }

    public static class RowsBean {

        private String title;
        private String modelName;
        /**
         * Kept as a String, so a check against "1" has to use equals rather than a numeric
         * comparison.
         */
        private String productLineId;
        private String productLineName;

        public String getTitle() { return title; }

        public String getModelName() { return modelName; }

        public String getProductLineId() { return productLineId; }

        public String getProductLineName() { return productLineName; }
    }
}
