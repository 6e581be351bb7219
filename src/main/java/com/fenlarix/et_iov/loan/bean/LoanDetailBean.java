/*
 * Holds one loan-detail response: an envelope of code, msg and success flag around a single
 * DataDTO record. Each value is reached through a getter and setter that store and return it
 * unchanged, with no parsing, checks or defaults beyond Java's own. DataDTO has the same thirty
 * field names and types as LoanListBean.DataBean.RecordsBean apart from id, which is a String here
 * and an Object there. RecordsBean adds six more: actualAmt, deductAmt, deductDate,
 * deductDateTime, financeId and refundNo.
 */
package com.fenlarix.et_iov.loan.bean;

public class LoanDetailBean {

    /**
     * An int, so a response with no code leaves 0, which cannot be told apart from a real code of
     * 0.
     */
    private int code;
    /**
     * Null until setData is called; getData hands back this same object, so changes made through
     * it show up in this bean.
     */
    private LoanDetailBean.DataDTO data;
    private String msg;
    /**
     * A boxed Boolean that starts null, unlike the primitive flag in LoanListBean, so it has three
     * states: null, true or false.
     */
    private Boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public LoanDetailBean.DataDTO getData() {
        return data;
    }

    public void setData(LoanDetailBean.DataDTO data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Can return null; unboxing it directly, as in if (getSuccess()), throws NullPointerException
     * when success was never set, while Boolean.TRUE.equals(getSuccess()) treats null as false.
     */
    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    /**
     * One loan's full record; each getter mirrors one field, and no getter derives or combines
     * values.
     */
    public static class DataDTO {

        private String borrowerAcc;
        /**
         * carAmt and the overdue, overdueAmt, overdueDay, periodAmt and yetPeriodAmt fields are
         * ints that default to 0, while the fields ending in Money are Strings that default to
         * null.
         */
        private int carAmt;
        private String carModel;
        private String createTime;
        private String dealer;
        private String dealerNo;
        /**
         * Kept as raw text; LoanListAdapter shows only the part after the last dash of the
         * same-named list field, but nothing here splits or checks it.
         */
        private String everyRepaymentDay;
        /**
         * Amounts held as String keep whatever text was stored, including any decimals or
         * separators; summing or comparing two of them needs parsing first, since "100" sorts
         * before "20" as text.
         */
        private String financeMoney;
        private String firstRepaymentDay;
        /**
         * A String id, whereas the matching list record types id as Object, so moving a value from
         * there to here needs a conversion such as String.valueOf.
         */
        private String id;
        private String lastRepaymentDay;
        private String lendersAcc;
        private String lendersName;
        /**
         * loanStatus and repaymentType are free Strings with no set of allowed values enforced
         * here.
         */
        private String loanStatus;
        private String monthMoney;
        private int overdue;
        private int overdueAmt;
        private int overdueDay;
        private String overdueMoney;
        private int periodAmt;
        private String productLine;
        private String rentMoney;
        private String repaymentAcc;
        private String repaymentType;
        private String serialNo;
        private String telephone;
        private String tenantry;
        private String tenantryNo;
        /**
         * createTime and updateTime are plain Strings in whatever format was stored; no parsing to
         * a date happens here.
         */
        private String updateTime;
        private int yetPeriodAmt;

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

        public String getEveryRepaymentDay() {
            return everyRepaymentDay;
        }

        public void setEveryRepaymentDay(String everyRepaymentDay) {
            this.everyRepaymentDay = everyRepaymentDay;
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

        public String getId() {
            return id;
        }

        public void setId(String id) {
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

        /**
         * Accepts any int, negatives included, with no range check.
         */
        public void setPeriodAmt(int periodAmt) {
            this.periodAmt = periodAmt;
        }

        public String getProductLine() {
            return productLine;
        }

        public void setProductLine(String productLine) {
            this.productLine = productLine;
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

        public void setYetPeriodAmt(int yetPeriodAmt) {
            this.yetPeriodAmt = yetPeriodAmt;
        }
    }
}
