/*
 * Serializable holder for one work-condition record: a date plus average oil, idle and operation
 * percentages, idle, work and operation times, oil consumption, product type and a running-state
 * name, all kept as Strings. objectFromData builds an instance straight from a JSON string with
 * Gson, matching JSON keys to field names. The rest of the class is getters and setters with no
 * checks or conversion.
 */
package com.fenlarix.et_iov.entity;

import com.google.gson.Gson;

import java.io.Serializable;

public class WorkConditionEntity implements Serializable {

    public String getAverageOil() {
        return averageOil;
    }

    public void setAverageOil(String averageOil) {
        this.averageOil = averageOil;
    }

    public String getRunningStateName() {
        return runningStateName;
    }

    public void setRunningStateName(String runningStateName) {
        this.runningStateName = runningStateName;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    /**
     * Every value, percentages and times included, is a String, so any arithmetic needs parsing
     * first.
     */
    private String date;

    private String averageOil;
    private String idlePerc;
    private String idleTime;
    private String oilConsumption;
    private String operationPerc;
    private String productType;
    private String runningStateName;
    private String workTime;

    /**
     * Gson fills fields by name, so a JSON key such as "idlePerc" lands in idlePerc and unknown
     * keys are ignored; a null input returns null and malformed JSON throws JsonSyntaxException.
     */
    public static WorkConditionEntity objectFromData(String str) {

        return new Gson().fromJson(str, WorkConditionEntity.class);
    }



    public String getIdlePerc() {
        return idlePerc;
    }

    public void setIdlePerc(String idlePerc) {
        this.idlePerc = idlePerc;
    }


    public String getOperationPerc() {
        return operationPerc;
    }

    public void setOperationPerc(String operationPerc) {
        this.operationPerc = operationPerc;
    }


    public String getOilConsumption() {
        return oilConsumption;
    }

    public void setOilConsumption(String oilConsumption) {
        this.oilConsumption = oilConsumption;
    }


    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public String getIdleTime() {
        return idleTime;
    }

    public void setIdleTime(String idleTime) {
        this.idleTime = idleTime;
    }

    /**
     * Declared apart from the other fields, but Gson matches by field name, so its position does
     * not change how it is filled.
     */
    private String operationTime;

    public String getOperationTime() {
        return operationTime;
    }

    public void setOperationTime(String operationTime) {
        this.operationTime = operationTime;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
