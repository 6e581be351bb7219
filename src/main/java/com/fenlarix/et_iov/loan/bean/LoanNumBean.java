package com.fenlarix.et_iov.loan.bean;

/**
 * Number of the user's loans still being repaid (refunding) and paid off (finished).
 */
public class LoanNumBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }

    public String getMsg() { return msg; }

    public DataBean getData() { return data; }

    public static class DataBean {

        private int refunding;
        private int finished;

        public int getRefunding() { return refunding; }

        public int getFinished() { return finished; }
    }
}
