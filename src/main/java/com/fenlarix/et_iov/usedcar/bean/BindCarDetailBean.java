/*
 * Holds the parsed response for one bound vehicle's detail. The outer class carries a status code,
 * a message, a timestamp and one DataBean, and DataBean holds the vehicle's attributes as plain
 * get/set pairs with no logic. Many fields are typed Object, so their runtime type is whatever the
 * code filling them supplied, and readers must check or cast before use. Nothing is validated or
 * defaulted beyond Java's own defaults: every reference field starts null and code starts at 0.
 */
package com.fenlarix.et_iov.usedcar.bean;

public class BindCarDetailBean   {

    /**
     * A single detail record rather than a list; it stays null until setData is called with a
     * value, so readers check it before reaching into its fields.
     */
    private DataBean data;
    /**
     * Primitive, so an absent code reads as 0 rather than null, and a caller cannot tell an
     * explicit 0 from a missing one.
     */
    private int code;
    private String msg;
    /**
     * Kept as text rather than a number or date; any comparison or parsing is left to the caller.
     */
    private String timestamp;

    /**
     * Returns the stored reference itself, so changes made through the returned DataBean show up
     * in this response object too.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Flat holder of one vehicle's attributes. String fields come back as the text stored. The
     * Object fields keep no declared type, so a reader wanting a number must test instanceof
     * Number or String first, because a direct cast to the wrong type throws ClassCastException.
     */
    public static class DataBean  {

        /**
         * Text rather than a number, so two levels compare with equals, and ordering them needs
         * parsing first.
         */
        private String alarmLevel;
        private String brandName;
        private String carId;
        private String contractNo;
        /**
         * Like every Object field in this class, this starts null and holds whatever value a
         * setter last received, of any runtime type.
         */
        private Object contractPeriod;
        private Object createId;
        private String createName;
        private Object createTime;
        private Object custId;
        private String custName;
        private Object dataSourceType;
        private Object dealerId;
        private Object dealerWarehouseId;
        private Object delFlag;
        private Object deliveryDate;
        /**
         * Object rather than int, so a missing count stays null instead of collapsing to 0 the way
         * the outer code field does.
         */
        private Object deviceCount;
        private String deviceNo;
        private String engineModel;
        private String engineNo;
        /**
         * The five fence fields, including the coordinates and the radius, are all Object, so any
         * geometric use needs a conversion step for each field.
         */
        private Object fenceCrossTime;
        private Object fenceLatitude;
        private Object fenceLongitude;
        private Object fenceRadius;
        private Object fenceStatus;
        private String gpslocation;
        private Object inDate;
        private Object inWarehouseId;
        private String lastLocation;
        /**
         * These coordinates are Strings. For example, Double.parseDouble("30.5") gives 30.5, while
         * null throws NullPointerException and "" throws NumberFormatException, so numeric use has
         * to guard both cases.
         */
        private String lastLocationLat;
        private String lastLocationLog;
        private Object lastLocationTime;
        private Object lockState;
        private String machineAgeValue;
        private Object machineState;
        private Object modelId;
        private String modelName;
        private Object monitorState;
        private Object overduePeriod;
        private Object overdueState;
        private String proGramVerson;
        private Object productLineId;
        private String productName;
        private Object productResourceId;
        private String productResourceNo;
        private Object receiveDate;
        private Object runningState;
        private Object saleDate;
        private Object saleMode;
        private Object saleState;
        private String serialNo;
        private Object serviceDealerId;
        private Object serviceDealerWarehouseId;
        private Object twoHoursRunningState;
        private Object updateId;
        private String updateName;
        private Object updateTime;
        private Object version;
        private String wholeSerialNo;
        private Object workhour;

        /**
         * Each getter here returns the field as stored, with no conversion, trimming or null
         * substitution.
         */
        public String getAlarmLevel() {
            return alarmLevel;
        }

        public void setAlarmLevel(String alarmLevel) {
            this.alarmLevel = alarmLevel;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getCarId() {
            return carId;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public String getContractNo() {
            return contractNo;
        }

        public void setContractNo(String contractNo) {
            this.contractNo = contractNo;
        }

        /**
         * Returns the raw Object; a caller expecting a number or a string has to check its type
         * before casting.
         */
        public Object getContractPeriod() {
            return contractPeriod;
        }

        public void setContractPeriod(Object contractPeriod) {
            this.contractPeriod = contractPeriod;
        }

        public Object getCreateId() {
            return createId;
        }

        public void setCreateId(Object createId) {
            this.createId = createId;
        }

        public String getCreateName() {
            return createName;
        }

        public void setCreateName(String createName) {
            this.createName = createName;
        }

        /**
         * The timestamp fields in this class are Object, unlike the outer String timestamp, so
         * their form depends on what was stored.
         */
        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public Object getCustId() {
            return custId;
        }

        public void setCustId(Object custId) {
            this.custId = custId;
        }

        public String getCustName() {
            return custName;
        }

        public void setCustName(String custName) {
            this.custName = custName;
        }

        public Object getDataSourceType() {
            return dataSourceType;
        }

        public void setDataSourceType(Object dataSourceType) {
            this.dataSourceType = dataSourceType;
        }

        public Object getDealerId() {
            return dealerId;
        }

        public void setDealerId(Object dealerId) {
            this.dealerId = dealerId;
        }

        public Object getDealerWarehouseId() {
            return dealerWarehouseId;
        }

        public void setDealerWarehouseId(Object dealerWarehouseId) {
            this.dealerWarehouseId = dealerWarehouseId;
        }

        /**
         * A Boolean, a Number or a String would all pass through here unchanged, and the caller
         * decides how to read it.
         */
        public Object getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(Object delFlag) {
            this.delFlag = delFlag;
        }

        public Object getDeliveryDate() {
            return deliveryDate;
        }

        public void setDeliveryDate(Object deliveryDate) {
            this.deliveryDate = deliveryDate;
        }

        /**
         * May be null even when other fields are filled, because there is no default other than
         * Java's.
         */
        public Object getDeviceCount() {
            return deviceCount;
        }

        public void setDeviceCount(Object deviceCount) {
            this.deviceCount = deviceCount;
        }

        public String getDeviceNo() {
            return deviceNo;
        }

        public void setDeviceNo(String deviceNo) {
            this.deviceNo = deviceNo;
        }

        public String getEngineModel() {
            return engineModel;
        }

        public void setEngineModel(String engineModel) {
            this.engineModel = engineModel;
        }

        public String getEngineNo() {
            return engineNo;
        }

        public void setEngineNo(String engineNo) {
            this.engineNo = engineNo;
        }

        public Object getFenceCrossTime() {
            return fenceCrossTime;
        }

        public void setFenceCrossTime(Object fenceCrossTime) {
            this.fenceCrossTime = fenceCrossTime;
        }

        public Object getFenceLatitude() {
            return fenceLatitude;
        }

        public void setFenceLatitude(Object fenceLatitude) {
            this.fenceLatitude = fenceLatitude;
        }

        public Object getFenceLongitude() {
            return fenceLongitude;
        }

        public void setFenceLongitude(Object fenceLongitude) {
            this.fenceLongitude = fenceLongitude;
        }

        public Object getFenceRadius() {
            return fenceRadius;
        }

        public void setFenceRadius(Object fenceRadius) {
            this.fenceRadius = fenceRadius;
        }

        public Object getFenceStatus() {
            return fenceStatus;
        }

        public void setFenceStatus(Object fenceStatus) {
            this.fenceStatus = fenceStatus;
        }

        /**
         * Separate from the lastLocation fields below; the two are stored independently, and
         * nothing here keeps them in step.
         */
        public String getGpslocation() {
            return gpslocation;
        }

        public void setGpslocation(String gpslocation) {
            this.gpslocation = gpslocation;
        }

        public Object getInDate() {
            return inDate;
        }

        public void setInDate(Object inDate) {
            this.inDate = inDate;
        }

        public Object getInWarehouseId() {
            return inWarehouseId;
        }

        public void setInWarehouseId(Object inWarehouseId) {
            this.inWarehouseId = inWarehouseId;
        }

        public String getLastLocation() {
            return lastLocation;
        }

        public void setLastLocation(String lastLocation) {
            this.lastLocation = lastLocation;
        }

        /**
         * Returns the latitude text unparsed; see the field note above for what parsing null or
         * empty text does.
         */
        public String getLastLocationLat() {
            return lastLocationLat;
        }

        public void setLastLocationLat(String lastLocationLat) {
            this.lastLocationLat = lastLocationLat;
        }

        public String getLastLocationLog() {
            return lastLocationLog;
        }

        public void setLastLocationLog(String lastLocationLog) {
            this.lastLocationLog = lastLocationLog;
        }

        public Object getLastLocationTime() {
            return lastLocationTime;
        }

        public void setLastLocationTime(Object lastLocationTime) {
            this.lastLocationTime = lastLocationTime;
        }

        /**
         * Untyped state value; comparing it with == against a boxed number or a string literal
         * tests identity, not value, so equals is needed.
         */
        public Object getLockState() {
            return lockState;
        }

        public void setLockState(Object lockState) {
            this.lockState = lockState;
        }

        public String getMachineAgeValue() {
            return machineAgeValue;
        }

        public void setMachineAgeValue(String machineAgeValue) {
            this.machineAgeValue = machineAgeValue;
        }

        /**
         * Same untyped handling as the other state fields: returned as stored, null until set.
         */
        public Object getMachineState() {
            return machineState;
        }

        public void setMachineState(Object machineState) {
            this.machineState = machineState;
        }

        public Object getModelId() {
            return modelId;
        }

        public void setModelId(Object modelId) {
            this.modelId = modelId;
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public Object getMonitorState() {
            return monitorState;
        }

        public void setMonitorState(Object monitorState) {
            this.monitorState = monitorState;
        }

        /**
         * Returned as stored; no arithmetic or range check is applied to the overdue values in
         * this class.
         */
        public Object getOverduePeriod() {
            return overduePeriod;
        }

        public void setOverduePeriod(Object overduePeriod) {
            this.overduePeriod = overduePeriod;
        }

        public Object getOverdueState() {
            return overdueState;
        }

        public void setOverdueState(Object overdueState) {
            this.overdueState = overdueState;
        }

        public String getProGramVerson() {
            return proGramVerson;
        }

        public void setProGramVerson(String proGramVerson) {
            this.proGramVerson = proGramVerson;
        }

        public Object getProductLineId() {
            return productLineId;
        }

        public void setProductLineId(Object productLineId) {
            this.productLineId = productLineId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public Object getProductResourceId() {
            return productResourceId;
        }

        public void setProductResourceId(Object productResourceId) {
            this.productResourceId = productResourceId;
        }

        public String getProductResourceNo() {
            return productResourceNo;
        }

        public void setProductResourceNo(String productResourceNo) {
            this.productResourceNo = productResourceNo;
        }

        public Object getReceiveDate() {
            return receiveDate;
        }

        public void setReceiveDate(Object receiveDate) {
            this.receiveDate = receiveDate;
        }

        /**
         * Another untyped state field; two reads return the same reference unless a setter runs in
         * between.
         */
        public Object getRunningState() {
            return runningState;
        }

        public void setRunningState(Object runningState) {
            this.runningState = runningState;
        }

        public Object getSaleDate() {
            return saleDate;
        }

        public void setSaleDate(Object saleDate) {
            this.saleDate = saleDate;
        }

        public Object getSaleMode() {
            return saleMode;
        }

        public void setSaleMode(Object saleMode) {
            this.saleMode = saleMode;
        }

        public Object getSaleState() {
            return saleState;
        }

        public void setSaleState(Object saleState) {
            this.saleState = saleState;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public void setSerialNo(String serialNo) {
            this.serialNo = serialNo;
        }

        public Object getServiceDealerId() {
            return serviceDealerId;
        }

        public void setServiceDealerId(Object serviceDealerId) {
            this.serviceDealerId = serviceDealerId;
        }

        public Object getServiceDealerWarehouseId() {
            return serviceDealerWarehouseId;
        }

        public void setServiceDealerWarehouseId(Object serviceDealerWarehouseId) {
            this.serviceDealerWarehouseId = serviceDealerWarehouseId;
        }

        /**
         * Returned unchanged, like the other running-state field above it.
         */
        public Object getTwoHoursRunningState() {
            return twoHoursRunningState;
        }

        public void setTwoHoursRunningState(Object twoHoursRunningState) {
            this.twoHoursRunningState = twoHoursRunningState;
        }

        public Object getUpdateId() {
            return updateId;
        }

        public void setUpdateId(Object updateId) {
            this.updateId = updateId;
        }

        public String getUpdateName() {
            return updateName;
        }

        public void setUpdateName(String updateName) {
            this.updateName = updateName;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Object-typed and unrelated to any check in this class; nothing here compares or
         * increments it.
         */
        public Object getVersion() {
            return version;
        }

        public void setVersion(Object version) {
            this.version = version;
        }

        public String getWholeSerialNo() {
            return wholeSerialNo;
        }

        public void setWholeSerialNo(String wholeSerialNo) {
            this.wholeSerialNo = wholeSerialNo;
        }

        /**
         * Object here, so a count must be converted before arithmetic: if the stored value is a
         * Number, ((Number) w).doubleValue() works, while a String such as "12" needs
         * Double.parseDouble first.
         */
        public Object getWorkhour() {
            return workhour;
        }

        /**
         * Stores the argument as given, with no type check or copy. Like every setter in this
         * class, it overwrites the previous value, and null is accepted.
         */
        public void setWorkhour(Object workhour) {
            this.workhour = workhour;
        }
    }
}
