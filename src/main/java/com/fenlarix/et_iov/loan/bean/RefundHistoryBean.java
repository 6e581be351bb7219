/*
 * Models the JSON reply of a refund-history request so Gson can build it by reflection: an outer
 * envelope with a numeric status code, a message and a success flag, a paging block, and a list of
 * per-record detail objects. Each JSON key is pinned by @SerializedName, so renaming a Java field
 * keeps the wire name unchanged. LoanController.getRedundHistory parses a response body into this
 * class, checks code against 200, and hands getData() onward. All three classes implement
 * Serializable so the whole tree can be written out with Java serialization.
 */
package com.fenlarix.et_iov.loan.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Envelope of the reply. No field has an initializer, so a key missing from the JSON leaves
 * references null, code at 0 and success at false.
 */
public class RefundHistoryBean implements Serializable {

    /**
     * Status of the call. The controller accepts only the exact value 200, so a reply with 0 (or
     * no code key at all) or 500 both go to the failure callback.
     */
    @SerializedName("code")
    private int code;
    /**
     * Payload block. It stays null when the reply has no "data" key or sends "data": null, and the
     * controller passes whatever it holds to onSuccess.
     */
    @SerializedName("data")
    private DataBean data;
    /**
     * Server text. On a non-200 code the controller passes it straight to onFailure, so it is null
     * there if the key was absent.
     */
    @SerializedName("msg")
    private String msg;
    /**
     * Filled in by Gson but not consulted by the controller, which decides only on code.
     */
    @SerializedName("success")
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

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Paging block of the reply. Its counters are strings: Gson's string adapter also accepts JSON
     * numbers and keeps their literal text, so "current": 2 gives "2", and any arithmetic needs
     * Integer.parseInt or similar first.
     */
    public static class DataBean implements Serializable{

        @SerializedName("current")
        private String current;
        @SerializedName("pages")
        private String pages;
        /**
         * Records of the current page. Gson fills a List field with an ArrayList, which is itself
         * serializable, and leaves the field null rather than empty when the key is missing.
         */
        @SerializedName("records")
        private List<RecordsBean> records;
        @SerializedName("size")
        private String size;
        /**
         * Held as text like the other counters, so comparing two totals as strings puts "10"
         * before "9"; parse them before comparing.
         */
        @SerializedName("total")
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

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One refund record, mixing String and Object fields. The Object fields accept whatever
         * JSON shape arrives, because Gson maps a number to Double, a string to String, true or
         * false to Boolean, an array to a List and an object to a Map.
         */
        public static class RecordsBean implements Serializable{

            @SerializedName("everyRepaymentDay")
            private String everyRepaymentDay;
            @SerializedName("financeId")
            private String financeId;
            @SerializedName("financeMoney")
            private String financeMoney;
            @SerializedName("productLine")
            private String productLine;

            /**
             * These accessors sit among the field declarations. Gson binds by field, not by source
             * order, so their position has no effect on parsing.
             */
            public String getFinanceMoney() {
                return financeMoney;
            }

            public void setFinanceMoney(String financeMoney) {
                this.financeMoney = financeMoney;
            }

            @SerializedName("refundNo")
            private String refundNo;
            @SerializedName("repaymentType")
            private String repaymentType;
            @SerializedName("carModel")
            private String carModel;
            @SerializedName("dealer")
            private String dealer;
            @SerializedName("updateTime")
            private String updateTime;
            @SerializedName("lastRepaymentDay")
            private String lastRepaymentDay;
            @SerializedName("tenantryNo")
            private String tenantryNo;
            /**
             * Declared as Object, so a JSON value 12 arrives as the Double 12.0 and a quoted "12"
             * arrives as the String "12". Callers must check the runtime type before casting.
             */
            @SerializedName("yetPeriodAmt")
            private Object yetPeriodAmt;
            @SerializedName("repaymentAcc")
            private String repaymentAcc;
            @SerializedName("telephone")
            private String telephone;
            /**
             * Uses the same Object mapping as yetPeriodAmt. Calling toString() on a numeric reply
             * prints a decimal point, so 150000 becomes "150000.0".
             */
            @SerializedName("carAmt")
            private Object carAmt;

            @SerializedName("deductDate")
            private String deductDate;

            /**
             * Record key held as Object. An integer id above 2^53 loses precision once Gson turns
             * it into a Double.
             */
            @SerializedName("id")
            private Object id;
            @SerializedName("createTime")
            private String createTime;
            @SerializedName("borrowerAcc")
            private String borrowerAcc;
            @SerializedName("firstRepaymentDay")
            private String firstRepaymentDay;
            /**
             * Also Object, so a JSON true arrives as Boolean.TRUE and a JSON 1 as the Double 1.0.
             * An equals check must match the type actually received.
             */
            @SerializedName("overdue")
            private Object overdue;
            /**
             * Money amounts such as deductAmt, rentMoney and monthMoney are text, so a value like
             * "1200.50" keeps its digits exactly as sent, trailing zero included, until a caller
             * parses it.
             */
            @SerializedName("deductAmt")
            private String deductAmt;
            @SerializedName("overdueMoney")
            private String overdueMoney;
            @SerializedName("dealerNo")
            private String dealerNo;
            @SerializedName("rentMoney")
            private String rentMoney;
            @SerializedName("lendersName")
            private String lendersName;
            @SerializedName("serialNo")
            private String serialNo;
            @SerializedName("monthMoney")
            private String monthMoney;
            @SerializedName("lendersAcc")
            private String lendersAcc;
            @SerializedName("deductDateTime")
            private String deductDateTime;
            @SerializedName("tenantry")
            private String tenantry;
            @SerializedName("periodAmt")
            private Object periodAmt;
            /**
             * periodAmt, overdueDay and overdueAmt follow the same Object mapping. A numeric
             * overdueDay needs ((Number) value).intValue() to become an int, which turns 3.0 into
             * 3.
             */
            @SerializedName("overdueDay")
            private Object overdueDay;
            @SerializedName("overdueAmt")
            private Object overdueAmt;
            @SerializedName("actualAmt")
            private String actualAmt;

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

            public String getRepaymentType() {
                return repaymentType;
            }

            public void setRepaymentType(String repaymentType) {
                this.repaymentType = repaymentType;
            }

            public String getCarModel() {
                return carModel;
            }

            public void setCarModel(String carModel) {
                this.carModel = carModel;
            }

            public String getDealer() {
                return dealer;
            }

            public void setDealer(String dealer) {
                this.dealer = dealer;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getLastRepaymentDay() {
                return lastRepaymentDay;
            }

            public void setLastRepaymentDay(String lastRepaymentDay) {
                this.lastRepaymentDay = lastRepaymentDay;
            }

            public String getTenantryNo() {
                return tenantryNo;
            }

            public void setTenantryNo(String tenantryNo) {
                this.tenantryNo = tenantryNo;
            }

            public Object getYetPeriodAmt() {
                return yetPeriodAmt;
            }

            public void setYetPeriodAmt(Object yetPeriodAmt) {
                this.yetPeriodAmt = yetPeriodAmt;
            }

            public String getRepaymentAcc() {
                return repaymentAcc;
            }

            public void setRepaymentAcc(String repaymentAcc) {
                this.repaymentAcc = repaymentAcc;
            }

            public String getTelephone() {
                return telephone;
            }

            public void setTelephone(String telephone) {
                this.telephone = telephone;
            }

            public Object getCarAmt() {
                return carAmt;
            }

            public void setCarAmt(Object carAmt) {
                this.carAmt = carAmt;
            }

            public String getDeductDate() {
                return deductDate;
            }

            public void setDeductDate(String deductDate) {
                this.deductDate = deductDate;
            }

            public Object getId() {
                return id;
            }

            public void setId(Object id) {
                this.id = id;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getBorrowerAcc() {
                return borrowerAcc;
            }

            public void setBorrowerAcc(String borrowerAcc) {
                this.borrowerAcc = borrowerAcc;
            }

            public String getFirstRepaymentDay() {
                return firstRepaymentDay;
            }

            public void setFirstRepaymentDay(String firstRepaymentDay) {
                this.firstRepaymentDay = firstRepaymentDay;
            }

            public Object getOverdue() {
                return overdue;
            }

            public void setOverdue(Object overdue) {
                this.overdue = overdue;
            }

            public String getDeductAmt() {
                return deductAmt;
            }

            public void setDeductAmt(String deductAmt) {
                this.deductAmt = deductAmt;
            }

            public String getOverdueMoney() {
                return overdueMoney;
            }

            public void setOverdueMoney(String overdueMoney) {
                this.overdueMoney = overdueMoney;
            }

            public String getDealerNo() {
                return dealerNo;
            }

            public void setDealerNo(String dealerNo) {
                this.dealerNo = dealerNo;
            }

            public String getRentMoney() {
                return rentMoney;
            }

            public void setRentMoney(String rentMoney) {
                this.rentMoney = rentMoney;
            }

            public String getLendersName() {
                return lendersName;
            }

            public void setLendersName(String lendersName) {
                this.lendersName = lendersName;
            }

            public String getSerialNo() {
                return serialNo;
            }

            public void setSerialNo(String serialNo) {
                this.serialNo = serialNo;
            }

            public String getMonthMoney() {
                return monthMoney;
            }

            public void setMonthMoney(String monthMoney) {
                this.monthMoney = monthMoney;
            }

            public String getLendersAcc() {
                return lendersAcc;
            }

            public void setLendersAcc(String lendersAcc) {
                this.lendersAcc = lendersAcc;
            }

            public String getDeductDateTime() {
                return deductDateTime;
            }

            public void setDeductDateTime(String deductDateTime) {
                this.deductDateTime = deductDateTime;
            }

            public String getTenantry() {
                return tenantry;
            }

            public void setTenantry(String tenantry) {
                this.tenantry = tenantry;
            }

            public Object getPeriodAmt() {
                return periodAmt;
            }

            public void setPeriodAmt(Object periodAmt) {
                this.periodAmt = periodAmt;
            }

            /**
             * Getters return the stored references unchanged. The Object ones hand back whatever
             * runtime type Gson chose, and no conversion happens here.
             */
            public Object getOverdueDay() {
                return overdueDay;
            }

            public void setOverdueDay(Object overdueDay) {
                this.overdueDay = overdueDay;
            }

            public Object getOverdueAmt() {
                return overdueAmt;
            }

            public void setOverdueAmt(Object overdueAmt) {
                this.overdueAmt = overdueAmt;
            }

            public String getActualAmt() {
                return actualAmt;
            }

            public void setActualAmt(String actualAmt) {
                this.actualAmt = actualAmt;
            }
        }
    }
}
