/*
 * Models the reply of a month's sign-in calendar: a status code and message wrapping a chart whose
 * two lists hold the day labels and the signed flags.
 */
package com.fenlarix.et_iov.signIn.bean;

import java.util.List;

/**
 * Sign-in calendar of a month: chart.xAxis are the dates (yyyy-MM-dd), chart.yAxis 1 / 0 = signed or not.
 */
public class CalendarBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }

    public String getMsg() { return msg; }

    public DataBean getData() { return data; }

    public static class DataBean {

        private ChartBean chart;

        public ChartBean getChart() { return chart; }

        public static class ChartBean {

            private List<String> xAxis;
            /**
             * The elements are boxed Integer values, so unlike the int fields an entry can be
             * null.
             */
            private List<Integer> yAxis;

            public List<String> getXAxis() { return xAxis; }

            public List<Integer> getYAxis() { return yAxis; }
        }
    }
}
