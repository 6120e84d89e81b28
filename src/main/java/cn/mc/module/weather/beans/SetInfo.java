/*
 * Holds two parallel groups of settings, the second named with a 2 suffix, each with a user id,
 * begin time, ring, status, local flag, city id and city name. Every field is private behind a
 * plain getter and setter that store and return the value unchanged, with no checks, so callers
 * own any validation. Being Serializable lets a whole instance travel through Java serialization.
 */
package cn.mc.module.weather.beans;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape and adding or
 * renaming fields changes it, breaking reads of earlier serialized data.
 */
public class SetInfo implements Serializable {

    /**
     * First group of settings; status and localFlag are plain ints whose values the setters do not
     * restrict.
     */
    private int userId;
    private String beginTime;
    private String ring;
    private int status;
    private int localFlag;
    private int cityId;
    private String cityName;

    /**
     * Second group mirrors the first one field for field; nothing keeps the two groups in step.
     */
    private String ring2;
    private int status2;
    private int localFlag2;
    private int cityId2;
    private String beginTime2;
    private String cityName2;
    private int userId2;


    public String getRing() {
        return ring;
    }

    public void setRing(String ring) {
        this.ring = ring;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getLocalFlag() {
        return localFlag;
    }

    public void setLocalFlag(int localFlag) {
        this.localFlag = localFlag;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getRing2() {
        return ring2;
    }

    public void setRing2(String ring2) {
        this.ring2 = ring2;
    }

    public int getStatus2() {
        return status2;
    }

    public void setStatus2(int status2) {
        this.status2 = status2;
    }

    public int getCityId2() {
        return cityId2;
    }

    public void setCityId2(int cityId2) {
        this.cityId2 = cityId2;
    }

    public int getLocalFlag2() {
        return localFlag2;
    }

    public void setLocalFlag2(int localFlag2) {
        this.localFlag2 = localFlag2;
    }

    public int getUserId2() {
        return userId2;
    }

    public void setUserId2(int userId2) {
        this.userId2 = userId2;
    }

    public String getBeginTime2() {
        return beginTime2;
    }

    public void setBeginTime2(String beginTime2) {
        this.beginTime2 = beginTime2;
    }

    public String getCityName2() {
        return cityName2;
    }

    public void setCityName2(String cityName2) {
        this.cityName2 = cityName2;
    }
}
