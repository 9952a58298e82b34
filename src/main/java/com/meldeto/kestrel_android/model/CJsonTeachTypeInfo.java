/*
 * Holds one course-type entry as three String fields with paired accessors, passed through
 * unchanged; TC_ID is text, so ids are compared with equals, not ==.
 */
package com.meldeto.kestrel_android.model;

/**
 * 课程类型信息
 */
public class CJsonTeachTypeInfo {
    private String TC_ID; //培训类型id
    private String TC_TEACH_TYPE; //培训类型
    private String TC_SUBJECT; //培训科目

    public String getTC_ID() {
        return TC_ID;
    }

    public void setTC_ID(String TC_ID) {
        this.TC_ID = TC_ID;
    }

    public String getTC_TEACH_TYPE() {
        return TC_TEACH_TYPE;
    }

    public void setTC_TEACH_TYPE(String TC_TEACH_TYPE) {
        this.TC_TEACH_TYPE = TC_TEACH_TYPE;
    }

    public String getTC_SUBJECT() {
        return TC_SUBJECT;
    }

    public void setTC_SUBJECT(String TC_SUBJECT) {
        this.TC_SUBJECT = TC_SUBJECT;
    }
}
