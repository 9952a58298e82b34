/*
 * Holds one training record as eight plain String fields, each with a getter and setter. Values
 * pass through unchanged: nothing is parsed, checked or defaulted. Any field never set reads back
 * as null, and TL_CRDATE stays text that a caller must parse itself.
 */
package com.meldeto.kestrel_android.model;

/**
 * 日常训练记录信息
 */
public class CJsonRecordInfo {
    private String TL_ID; //训练id
    private String TL_SUBJECT; //科目
    private String TL_SUBJECTNAME; //科目名称
    private String TL_CRDATE; //训练开始时间
    private String TL_NAME; //姓名
    private String SJHM; //手机号码
    private String TL_REMARK; //训练说明
    /**
     * TL_TEACH_ID is kept apart from TL_ID, and nothing here keeps them in step, so a lookup by
     * the current step must use this value rather than the record id.
     */
    private String TL_TEACH_ID; //当前训练环节的id

    public String getTL_ID() {
        return TL_ID;
    }

    public void setTL_ID(String TL_ID) {
        this.TL_ID = TL_ID;
    }

    public String getTL_SUBJECT() {
        return TL_SUBJECT;
    }

    public void setTL_SUBJECT(String TL_SUBJECT) {
        this.TL_SUBJECT = TL_SUBJECT;
    }

    public String getTL_SUBJECTNAME() {
        return TL_SUBJECTNAME;
    }

    public void setTL_SUBJECTNAME(String TL_SUBJECTNAME) {
        this.TL_SUBJECTNAME = TL_SUBJECTNAME;
    }

    public String getTL_CRDATE() {
        return TL_CRDATE;
    }

    public void setTL_CRDATE(String TL_CRDATE) {
        this.TL_CRDATE = TL_CRDATE;
    }

    public String getTL_NAME() {
        return TL_NAME;
    }

    public void setTL_NAME(String TL_NAME) {
        this.TL_NAME = TL_NAME;
    }

    public String getSJHM() {
        return SJHM;
    }

    public void setSJHM(String SJHM) {
        this.SJHM = SJHM;
    }

    public String getTL_REMARK() {
        return TL_REMARK;
    }

    public void setTL_REMARK(String TL_REMARK) {
        this.TL_REMARK = TL_REMARK;
    }

    public String getTL_TEACH_ID() {
        return TL_TEACH_ID;
    }

    public void setTL_TEACH_ID(String TL_TEACH_ID) {
        this.TL_TEACH_ID = TL_TEACH_ID;
    }

}
