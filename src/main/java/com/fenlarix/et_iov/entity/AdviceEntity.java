/*
 * Wraps a code, message and a list of rows; only the row type is Serializable, so a single row can
 * go into an Intent but the outer wrapper cannot.
 */
package com.fenlarix.et_iov.entity;

import java.io.Serializable;
import java.util.List;

/** Page of the user's suggestions; a row is handed to the detail screen in an Intent. */
public class AdviceEntity {

    private int code;
    private String msg;
    private List<RowsBean> rows;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public List<RowsBean> getRows() { return rows; }

    /**
     * Every field is a String or an int, and both are serializable, so the whole row serializes;
     * adding a field of a non-Serializable type would make writing the row throw.
     */
    public static class RowsBean implements Serializable {
        private String id;
        private String name;
        private String phone;
        private String createTime;
        private String protocolContent;
        private String picPathFirst;
        private String picPathSecond;
        private String picPathThird;
        private int resultState;

        public String getId() { return id; }
        public String getName() { return name; }
        public String getPhone() { return phone; }
        public String getCreateTime() { return createTime; }
        public String getProtocolContent() { return protocolContent; }
        public String getPicPathFirst() { return picPathFirst; }
        public String getPicPathSecond() { return picPathSecond; }
        public String getPicPathThird() { return picPathThird; }
        public int getResultState() { return resultState; }
    }
}
