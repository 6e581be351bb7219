/*
 * Models the machine models of one product line for the type filter: a reply envelope whose rows
 * pair a model name and id with a selected flag that the filter toggles.
 */
package com.fenlarix.et_iov.usedcar.bean;

import java.util.List;

/**
 * Machine models of one product line (getUserCarModelByProductName), shown in the type filter.
 */
public class UsedCarModelBean {

    private int code;
    private String msg;
    private List<RowsBean> rows;

    public int getCode() { return code; }

    public String getMsg() { return msg; }

    public List<RowsBean> getRows() { return rows; }

    public static class RowsBean {

        private String id;
        private String modelName;
        private boolean selected;

        /**
         * A row can also be built in code from a name and an id, and it starts unselected.
         */
        public RowsBean(String modelName, String id) {
            this.modelName = modelName;
            this.id = id;
        }

        public String getModelName() { return modelName; }

        public boolean isSelected() { return selected; }

        public void setSelected(boolean selected) { this.selected = selected; }
    }
}
