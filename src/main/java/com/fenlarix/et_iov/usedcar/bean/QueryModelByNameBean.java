package com.fenlarix.et_iov.usedcar.bean;

import java.util.List;

/**
 * Machine models of one product line (modelInfoByName), offered in the release editors.
 */
public class QueryModelByNameBean {

    private int code;
    private String msg;
    private List<RowsBean> rows;

    public int getCode() { return code; }

    public String getMsg() { return msg; }

    public List<RowsBean> getRows() { return rows; }

    public static class RowsBean {

        private String modelName;

        public String getModelName() { return modelName; }
    }
}
