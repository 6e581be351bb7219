/*
 * Models a working-time or consumption report reply: a count, sum, average and average-hour
 * figure, all kept as strings, plus a chart of x and y label lists.
 */
package com.fenlarix.et_iov.timeReport.entity;

import java.util.List;

/** Working-time / consumption report of a week, month or year, with its chart data. */
public class YearReportEntity {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * Every figure is kept as the text received, so no rounding or number formatting happens
         * here.
         */
        private String count;
        private String sum;
        private String avg;
        private String avgHour;
        private ChartBean chart;

        public String getCount() { return count; }
        public String getSum() { return sum; }
        public String getAvg() { return avg; }
        public String getAvgHour() { return avgHour; }
        public ChartBean getChart() { return chart; }

        public static class ChartBean {
            private List<String> xAxis;
            /**
             * Unlike the sign-in calendar chart, the y values here are strings, so plotting them
             * needs parsing.
             */
            private List<String> yAxis;

            public List<String> getXAxis() { return xAxis; }
            public List<String> getYAxis() { return yAxis; }
        }
    }
}
