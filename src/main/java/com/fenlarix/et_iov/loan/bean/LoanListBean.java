/*
 * Models one page of loan records: an envelope of code, msg and success flag, then a DataBean with
 * paging counters and a list of RecordsBean rows that LoanListAdapter renders one per item. Every
 * getter returns its field as is and every setter replaces it, so a records list passed on from
 * here is the very list held here. RecordsBean carries all fields of LoanDetailBean.DataDTO plus
 * six more, with id typed as Object instead of String.
 */
package com.fenlarix.et_iov.loan.bean;

import java.util.List;

public class LoanListBean {

    /**
     * Defaults to 0 when never set, the same as a real code of 0.
     */
    private int code;
    /**
     * Null until setData runs, so getData().getRecords() throws NullPointerException on a bean
     * whose data was never set.
     */
    private DataBean data;
    private String msg;
    /**
     * A primitive boolean, so a missing flag reads as false rather than null, unlike the Boolean
     * in LoanDetailBean.
     */
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Named isSuccess here but getSuccess in LoanDetailBean, so code handling both types calls
     * different methods.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Paging part of the response; current, pages, size and total are all Strings, so paging logic
     * must parse them, and comparing them as text misorders numbers: "10".compareTo("9") is
     * negative.
     */
    public static class DataBean {

        private String current;
        private String pages;
        /**
         * Null until set and never replaced by an empty list here; getRecords returns the same
         * List object, not a copy, so changes made through it alter this bean's records.
         */
        private List<RecordsBean> records;
        private String size;
        /**
         * pages is not checked against total and size here; each holds whatever value was set.
         */
        private String total;

        public String getCurrent() {
            return current;
        }

        public void setCurrent(String current) {
            this.current = current;
        }

        public String getPages() {
            return pages;
        }

        public void setPages(String pages) {
            this.pages = pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        /**
         * One row of the loan list; LoanListAdapter reads productLine, carModel, serialNo,
         * financeMoney, rentMoney, everyRepaymentDay and monthMoney from it, and the other fields
         * are carried but not shown in that row.
         */
        public static class RecordsBean {

            /**
             * actualAmt and deductAmt are Strings like the other amounts and stay null when
             * absent.
             */
            private String actualAmt;
            private String borrowerAcc;
            private int carAmt;
            private String carModel;
            private String createTime;
            private String dealer;
            private String dealerNo;
            private String deductAmt;
            /**
             * deductDate and deductDateTime are typed Object, so they hold whatever value a setter
             * got; a caller must check with instanceof before casting, since a wrong cast throws
             * ClassCastException.
             */
            private Object deductDate;
            private Object deductDateTime;
            /**
             * Read by LoanListAdapter, which shows only its last dash-separated piece: "-5" shows
             * "5". Nothing in this class splits or checks it.
             */
            private String everyRepaymentDay;
            /**
             * financeId is a String next to an Object id, so the two identifiers follow different
             * type rules.
             */
            private String financeId;
            private String financeMoney;
            private String firstRepaymentDay;
            /**
             * Typed Object, unlike the String id of LoanDetailBean.DataDTO; string concatenation
             * goes through toString, so the runtime type it holds decides the text.
             */
            private Object id;
            private String lastRepaymentDay;
            private String lendersAcc;
            private String lendersName;
            private String loanStatus;
            /**
             * Shown unchanged in the tv_refund_amount view of each list row.
             */
            private String monthMoney;
            /**
             * overdue, overdueAmt, overdueDay, periodAmt and yetPeriodAmt are ints that read 0
             * both when absent and when truly zero.
             */
            private int overdue;
            private int overdueAmt;
            private int overdueDay;
            private String overdueMoney;
            private int periodAmt;
            /**
             * productLine and carModel are joined with one space for the row title; if either is
             * null, Java string concatenation writes the word null in its place.
             */
            private String productLine;
            /**
             * refundNo has no counterpart in LoanDetailBean.DataDTO.
             */
            private String refundNo;
            /**
             * Shown unchanged in the tv_balance_loan_num view, while financeMoney fills
             * tv_total_loan_num.
             */
            private String rentMoney;
            private String repaymentAcc;
            private String repaymentType;
            /**
             * Shown unchanged in tv_car_num for each row.
             */
            private String serialNo;
            private String telephone;
            private String tenantry;
            private String tenantryNo;
            private String updateTime;
            private int yetPeriodAmt;

            public String getActualAmt() {
                return actualAmt;
            }

            public void setActualAmt(String actualAmt) {
                this.actualAmt = actualAmt;
            }

            public String getBorrowerAcc() {
                return borrowerAcc;
            }

            public void setBorrowerAcc(String borrowerAcc) {
                this.borrowerAcc = borrowerAcc;
            }

            public int getCarAmt() {
                return carAmt;
            }

            public void setCarAmt(int carAmt) {
                this.carAmt = carAmt;
            }

            public String getCarModel() {
                return carModel;
            }

            public void setCarModel(String carModel) {
                this.carModel = carModel;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getDealer() {
                return dealer;
            }

            public void setDealer(String dealer) {
                this.dealer = dealer;
            }

            public String getDealerNo() {
                return dealerNo;
            }

            public void setDealerNo(String dealerNo) {
                this.dealerNo = dealerNo;
            }

            public String getDeductAmt() {
                return deductAmt;
            }

            public void setDeductAmt(String deductAmt) {
                this.deductAmt = deductAmt;
            }

            public Object getDeductDate() {
                return deductDate;
            }

            public void setDeductDate(Object deductDate) {
                this.deductDate = deductDate;
            }

            /**
             * Returns the stored Object as is; no conversion to a date or string happens here.
             */
            public Object getDeductDateTime() {
                return deductDateTime;
            }

            public void setDeductDateTime(Object deductDateTime) {
                this.deductDateTime = deductDateTime;
            }

            public String getEveryRepaymentDay() {
                return everyRepaymentDay;
            }

            public void setEveryRepaymentDay(String everyRepaymentDay) {
                this.everyRepaymentDay = everyRepaymentDay;
            }

            public String getFinanceId() {
                return financeId;
            }

            public void setFinanceId(String financeId) {
                this.financeId = financeId;
            }

            public String getFinanceMoney() {
                return financeMoney;
            }

            public void setFinanceMoney(String financeMoney) {
                this.financeMoney = financeMoney;
            }

            public String getFirstRepaymentDay() {
                return firstRepaymentDay;
            }

            public void setFirstRepaymentDay(String firstRepaymentDay) {
                this.firstRepaymentDay = firstRepaymentDay;
            }

            public Object getId() {
                return id;
            }

            /**
             * Accepts any object, including null, and stores the reference without copying it.
             */
            public void setId(Object id) {
                this.id = id;
            }

            public String getLastRepaymentDay() {
                return lastRepaymentDay;
            }

            public void setLastRepaymentDay(String lastRepaymentDay) {
                this.lastRepaymentDay = lastRepaymentDay;
            }

            public String getLendersAcc() {
                return lendersAcc;
            }

            public void setLendersAcc(String lendersAcc) {
                this.lendersAcc = lendersAcc;
            }

            public String getLendersName() {
                return lendersName;
            }

            public void setLendersName(String lendersName) {
                this.lendersName = lendersName;
            }

            public String getLoanStatus() {
                return loanStatus;
            }

            public void setLoanStatus(String loanStatus) {
                this.loanStatus = loanStatus;
            }

            public String getMonthMoney() {
                return monthMoney;
            }

            public void setMonthMoney(String monthMoney) {
                this.monthMoney = monthMoney;
            }

            public int getOverdue() {
                return overdue;
            }

            public void setOverdue(int overdue) {
                this.overdue = overdue;
            }

            public int getOverdueAmt() {
                return overdueAmt;
            }

            public void setOverdueAmt(int overdueAmt) {
                this.overdueAmt = overdueAmt;
            }

            public int getOverdueDay() {
                return overdueDay;
            }

            public void setOverdueDay(int overdueDay) {
                this.overdueDay = overdueDay;
            }

            public String getOverdueMoney() {
                return overdueMoney;
            }

            public void setOverdueMoney(String overdueMoney) {
                this.overdueMoney = overdueMoney;
            }

            public int getPeriodAmt() {
                return periodAmt;
            }

            public void setPeriodAmt(int periodAmt) {
                this.periodAmt = periodAmt;
            }

            public String getProductLine() {
                return productLine;
            }

            public void setProductLine(String productLine) {
                this.productLine = productLine;
            }

            public String getRefundNo() {
                return refundNo;
            }

            public void setRefundNo(String refundNo) {
                this.refundNo = refundNo;
            }

            public String getRentMoney() {
                return rentMoney;
            }

            public void setRentMoney(String rentMoney) {
                this.rentMoney = rentMoney;
            }

            public String getRepaymentAcc() {
                return repaymentAcc;
            }

            public void setRepaymentAcc(String repaymentAcc) {
                this.repaymentAcc = repaymentAcc;
            }

            public String getRepaymentType() {
                return repaymentType;
            }

            public void setRepaymentType(String repaymentType) {
                this.repaymentType = repaymentType;
            }

            public String getSerialNo() {
                return serialNo;
            }

            public void setSerialNo(String serialNo) {
                this.serialNo = serialNo;
            }

            public String getTelephone() {
                return telephone;
            }

            public void setTelephone(String telephone) {
                this.telephone = telephone;
            }

            public String getTenantry() {
                return tenantry;
            }

            public void setTenantry(String tenantry) {
                this.tenantry = tenantry;
            }

            public String getTenantryNo() {
                return tenantryNo;
            }

            public void setTenantryNo(String tenantryNo) {
                this.tenantryNo = tenantryNo;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public int getYetPeriodAmt() {
                return yetPeriodAmt;
            }

            /**
             * Accepts any int; no check ties it to periodAmt.
             */
            public void setYetPeriodAmt(int yetPeriodAmt) {
                this.yetPeriodAmt = yetPeriodAmt;
            }
        }
    }
}
