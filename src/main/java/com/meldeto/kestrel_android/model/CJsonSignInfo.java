/*
 * Holds one sign-in entry as six plain String fields with paired accessors; values are stored and
 * returned as given, and unset ones read back as null.
 */
package com.meldeto.kestrel_android.model;

/**
 * 签到记录信息
 */
public class CJsonSignInfo {
    private String SS_NAME; //签到人姓名
    private String SS_CRDATE; //签到时间
    /**
     * SS_CRDATE and SS_TIME are two independent strings; nothing here ties one to the other, so
     * callers must keep them consistent.
     */
    private String SS_TIME;  //签到时间段
    private String SS_ADDRESS; //签到地址
    private String SS_TYPE; //签到类型
    private String PHOTO; //签到照片ID

    public String getSS_NAME() {
        return SS_NAME;
    }

    public void setSS_NAME(String SS_NAME) {
        this.SS_NAME = SS_NAME;
    }

    public String getSS_CRDATE() {
        return SS_CRDATE;
    }

    public void setSS_CRDATE(String SS_CRDATE) {
        this.SS_CRDATE = SS_CRDATE;
    }

    public String getSS_TIME() {
        return SS_TIME;
    }

    public void setSS_TIME(String SS_TIME) {
        this.SS_TIME = SS_TIME;
    }

    public String getSS_ADDRESS() {
        return SS_ADDRESS;
    }

    public void setSS_ADDRESS(String SS_ADDRESS) {
        this.SS_ADDRESS = SS_ADDRESS;
    }

    public String getSS_TYPE() {
        return SS_TYPE;
    }

    public void setSS_TYPE(String SS_TYPE) {
        this.SS_TYPE = SS_TYPE;
    }

    public String getPHOTO() {
        return PHOTO;
    }

    public void setPHOTO(String PHOTO) {
        this.PHOTO = PHOTO;
    }
}
