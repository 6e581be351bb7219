/*
 * Describes a response with a status code, a message, a timestamp and a single vehicle detail
 * reached through two levels of nesting: data holds a DataBean, whose carDetail holds the
 * CarDetailBean with identity, model, location, running state, fuel, battery and drive readings.
 * Every class implements Serializable, so the whole nested graph can go through java.io
 * serialization as long as the Object-typed fields hold serializable values at runtime. The
 * classes only store and return values; nothing computes, converts or checks them, so callers walk
 * getData().getCarDetail() and must handle null at each step.
 */
package com.fenlarix.et_iov.entity;

import java.io.Serializable;

public class DetailCarEntity implements Serializable {


    /**
     * Primitive int, so it reads 0 when never set, and a missing code cannot be told from a code
     * of 0.
     */
    private int code;
    private String msg;

    private DataBean data;
    /**
     * Stored as the given text; nothing here parses it or checks its format.
     */
    private String timestamp;

    /**
     * Null until setData is called; the vehicle fields are reached only through this and then
     * getCarDetail, and either call can return null.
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

    public static class DataBean implements Serializable {

        /**
         * The only member of DataBean, so a DataBean carries nothing but this one vehicle detail.
         */
        private CarDetailBean carDetail;

        public CarDetailBean getCarDetail() {
            return carDetail;
        }

        public void setCarDetail(CarDetailBean carDetail) {
            this.carDetail = carDetail;
        }

        public static class CarDetailBean implements Serializable {


            private String deviceNo;
            private String carId;
            private String serialNo;
            /**
             * picPath, picName, isMaintainAlert and isFaultAlert are typed Object, so a caller
             * must check the runtime type before casting, and serialization fails with
             * NotSerializableException if one of them holds a value that is not Serializable.
             */
            private Object picPath;
            private String modelName;
            private Object isMaintainAlert;
            /**
             * Readings such as workhour, waterTemp, totalOil, mileage and oil are held as Strings,
             * so any arithmetic or comparison needs parsing first, and that parsing can fail on
             * empty or non-numeric text.
             */
            private String workhour;
            private String waterTemp;
            private String productLineId;
            private String productLineName;
            /**
             * The one primitive in this class, so it reads 0 when never set; runningStateName is a
             * separate String and no code keeps the two in step.
             */
            private int runningState;
            private String totalOil;
            private Object isFaultAlert;
            /**
             * lastLocationLat, lastLocation, lastLocationLog and lastLocationTime are independent
             * Strings; nothing here checks that they describe the same report.
             */
            private String lastLocationLat;
            private String lastLocation;
            private String lastLocationLog;
            private String lastLocationTime;
            private String modelNo;
            private Object picName;
            private String serialNoStr;
            private String runningStateName;
            /**
             * The only field whose name begins with an uppercase letter, while its accessors are
             * getAverageFuelConsumption and setAverageFuelConsumption, so tools that read fields
             * directly and tools that derive names from accessors see different names.
             */
            private String AverageFuelConsumption;
            private String mileage;
            private String oil;
            private String modelId;
            private String carNickName;
            private String totalEnergyCharge;
            private String hundredFuelConsumption;
            /**
             * Its getter and setter keep this exact spelling, getTotelEnergyDischarge and
             * setTotelEnergyDischarge, so code that maps fields or accessors by name must match
             * it.
             */
            private String totelEnergyDischarge;
            /**
             * Battery figures, like the fuel ones, are Strings with no unit or range enforced
             * here.
             */
            private String batteryEnergyConsumptionAvg;
            private String batteryElectricityStatus;
            private String batteryTemperatureMax;
            private String batteryTemperatureMin;
            /**
             * gear, engineSpeed, workingMode and workingRank are free text; this class defines no
             * set of allowed values for them.
             */
            private String gear;
            private String engineSpeed;
            private String workingMode;
            private String workingRank;


            public String getAverageFuelConsumption() {
                return AverageFuelConsumption;
            }

            /**
             * The parameter name differs from the field only in the case of its first letter, so
             * there is no shadowing and the plain assignment without this. reaches the field.
             */
            public void setAverageFuelConsumption(String averageFuelConsumption) {
                AverageFuelConsumption = averageFuelConsumption;
            }

            public String getMileage() {
                return mileage;
            }

            public void setMileage(String mileage) {
                this.mileage = mileage;
            }

            public String getHundredFuelConsumption() {
                return hundredFuelConsumption;
            }

            public void setHundredFuelConsumption(String hundredFuelConsumption) {
                this.hundredFuelConsumption = hundredFuelConsumption;
            }

            public String getTotalEnergyCharge() {
                return totalEnergyCharge;
            }

            public void setTotalEnergyCharge(String totalEnergyCharge) {
                this.totalEnergyCharge = totalEnergyCharge;
            }

            public String getTotelEnergyDischarge() {
                return totelEnergyDischarge;
            }

            public void setTotelEnergyDischarge(String totelEnergyDischarge) {
                this.totelEnergyDischarge = totelEnergyDischarge;
            }

            public String getBatteryEnergyConsumptionAvg() {
                return batteryEnergyConsumptionAvg;
            }

            public void setBatteryEnergyConsumptionAvg(String batteryEnergyConsumptionAvg) {
                this.batteryEnergyConsumptionAvg = batteryEnergyConsumptionAvg;
            }

            public String getBatteryElectricityStatus() {
                return batteryElectricityStatus;
            }

            public void setBatteryElectricityStatus(String batteryElectricityStatus) {
                this.batteryElectricityStatus = batteryElectricityStatus;
            }

            public String getBatteryTemperatureMax() {
                return batteryTemperatureMax;
            }

            public void setBatteryTemperatureMax(String batteryTemperatureMax) {
                this.batteryTemperatureMax = batteryTemperatureMax;
            }

            public String getBatteryTemperatureMin() {
                return batteryTemperatureMin;
            }

            public void setBatteryTemperatureMin(String batteryTemperatureMin) {
                this.batteryTemperatureMin = batteryTemperatureMin;
            }

            public String getCarNickName() {
                return carNickName;
            }

            public void setCarNickName(String carNickName) {
                this.carNickName = carNickName;
            }

            /**
             * A String here, unlike the Object-typed modelId in CarListEntity.DataDTO, so copying
             * from that class into this one needs a cast or toString().
             */
            public String getModelId() {
                return modelId;
            }

            public void setModelId(String modelId) {
                this.modelId = modelId;
            }

            public Object getPicName() {
                return picName;
            }

            public void setPicName(Object picName) {
                this.picName = picName;
            }

            public String getSerialNoStr() {
                return serialNoStr;
            }

            public void setSerialNoStr(String serialNoStr) {
                this.serialNoStr = serialNoStr;
            }

            public String getLastLocationLog() {
                return lastLocationLog;
            }

            public void setLastLocationLog(String lastLocationLog) {
                this.lastLocationLog = lastLocationLog;
            }

            public String getOil() {
                return oil;
            }

            public void setOil(String oil) {
                this.oil = oil;
            }

            public String getProductLineId() {
                return productLineId;
            }

            public void setProductLineId(String productLineId) {
                this.productLineId = productLineId;
            }

            public String getEngineSpeed() {
                return engineSpeed;
            }

            public void setEngineSpeed(String engineSpeed) {
                this.engineSpeed = engineSpeed;
            }

            public String getRunningStateName() {
                return runningStateName;
            }

            public void setRunningStateName(String runningStateName) {
                this.runningStateName = runningStateName;
            }

            public String getLastLocationTime() {
                return lastLocationTime;
            }

            public void setLastLocationTime(String lastLocationTime) {
                this.lastLocationTime = lastLocationTime;
            }

            public String getLastLocation() {
                return lastLocation;
            }

            public void setLastLocation(String lastLocation) {
                this.lastLocation = lastLocation;
            }


            public String getWorkhour() {
                return workhour;
            }

            public void setWorkhour(String workhour) {
                this.workhour = workhour;
            }

            public String getModelNo() {
                return modelNo;
            }

            public void setModelNo(String modelNo) {
                this.modelNo = modelNo;
            }

            public String getDeviceNo() {
                return deviceNo;
            }

            public void setDeviceNo(String deviceNo) {
                this.deviceNo = deviceNo;
            }

            public String getCarId() {
                return carId;
            }

            public void setCarId(String carId) {
                this.carId = carId;
            }

            public String getSerialNo() {
                return serialNo;
            }

            public void setSerialNo(String serialNo) {
                this.serialNo = serialNo;
            }

            public Object getPicPath() {
                return picPath;
            }

            public void setPicPath(Object picPath) {
                this.picPath = picPath;
            }

            public String getModelName() {
                return modelName;
            }

            public void setModelName(String modelName) {
                this.modelName = modelName;
            }

            public Object getIsMaintainAlert() {
                return isMaintainAlert;
            }

            public void setIsMaintainAlert(Object isMaintainAlert) {
                this.isMaintainAlert = isMaintainAlert;
            }

            public String getWaterTemp() {
                return waterTemp;
            }

            public void setWaterTemp(String waterTemp) {
                this.waterTemp = waterTemp;
            }

            public String getProductLineName() {
                return productLineName;
            }

            public void setProductLineName(String productLineName) {
                this.productLineName = productLineName;
            }

            /**
             * Returns 0 both for a state never set and for a state reported as 0.
             */
            public int getRunningState() {
                return runningState;
            }

            public void setRunningState(int runningState) {
                this.runningState = runningState;
            }

            public String getTotalOil() {
                return totalOil;
            }

            public void setTotalOil(String totalOil) {
                this.totalOil = totalOil;
            }

            public Object getIsFaultAlert() {
                return isFaultAlert;
            }

            public void setIsFaultAlert(Object isFaultAlert) {
                this.isFaultAlert = isFaultAlert;
            }

            public String getLastLocationLat() {
                return lastLocationLat;
            }

            public void setLastLocationLat(String lastLocationLat) {
                this.lastLocationLat = lastLocationLat;
            }

            public String getGear() {
                return gear;
            }


            public void setGear(String gear) {
                this.gear = gear;
            }

            public String getWorkingMode() {
                return workingMode;
            }

            public void setWorkingMode(String workingMode) {
                this.workingMode = workingMode;
            }

            public String getWorkingRank() {
                return workingRank;
            }

            public void setWorkingRank(String workingRank) {
                this.workingRank = workingRank;
            }
        }
    }
}
