/*
 * Holds one suspension request as five plain String fields with paired accessors, stored and
 * returned unchanged, null until set.
 */
package com.meldeto.kestrel_android.model;

/**
 * 暂停培训信息
 */
public class CJsonSuspendInfo {
    private String STU_NAME; // 申请暂停学生姓名
    private String SUBJECT; // 申请暂停学生科目
    private String CRDATE; // 申请暂停时间
    private String REASON; // 申请原因
    /**
     * COA_NAME holds a name as text, not an id, so nothing here links the request to any other
     * record; it stays null until its setter is called.
     */
    private String COA_NAME; // 审核教练姓名

    public String getSTU_NAME() {
        return STU_NAME;
    }

    public void setSTU_NAME(String STU_NAME) {
        this.STU_NAME = STU_NAME;
    }

    public String getSUBJECT() {
        return SUBJECT;
    }

    public void setSUBJECT(String SUBJECT) {
        this.SUBJECT = SUBJECT;
    }

    public String getCRDATE() {
        return CRDATE;
    }

    public void setCRDATE(String CRDATE) {
        this.CRDATE = CRDATE;
    }

    public String getREASON() {
        return REASON;
    }

    public void setREASON(String REASON) {
        this.REASON = REASON;
    }

    public String getCOA_NAME() {
        return COA_NAME;
    }

    public void setCOA_NAME(String COA_NAME) {
        this.COA_NAME = COA_NAME;
    }
}
