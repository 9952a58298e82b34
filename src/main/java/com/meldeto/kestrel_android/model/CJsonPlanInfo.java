/*
 * Holds one plan entry as fifteen string fields with getters and setters and no other logic. It is
 * Serializable, and the runtime computes its serialVersionUID from the class shape, so changing
 * the fields changes that value.
 */
package com.meldeto.kestrel_android.model;

import java.io.Serializable;

/**
 * 教练 计划类
 */
public class CJsonPlanInfo implements Serializable{

	private String timeId;//时间段
	private String km;
	/**
	 * num and havNum are both text and are not linked in code, so nothing checks that havNum stays
	 * at or below num. Computing free places needs both parsed first; for example, 5 minus 3 gives
	 * 2.
	 */
	private String num;//学员数
	private String times;
	private String id;
	private String teachId;
	private String title;
	/**
	 * crDate and taskTime are raw strings with no format enforced, so sorting plans by time
	 * requires parsing.
	 */
	private String crDate;
	private String content;
	private String tel;
	/**
	 * userName and user are separate fields, and setting one never fills in the other.
	 */
	private String userName;
	private String taskTime;//时间
	private String jsAddress;
	private String user;
	private String havNum;//已安排学员数

	public String getContent() {
		return content;
	}

	public String getCrDate() {
		return crDate;
	}

	public String getHavNum() {
		return havNum;
	}

	public String getId() {
		return id;
	}

	public String getJsAddress() {
		return jsAddress;
	}

	public String getKm() {
		return km;
	}

	public String getNum() {
		return num;
	}

	public String getTaskTime() {
		return taskTime;
	}

	public String getTeachId() {
		return teachId;
	}

	public String getTel() {
		return tel;
	}

	public String getTimeId() {
		return timeId;
	}

	public String getTimes() {
		return times;
	}

	public String getTitle() {
		return title;
	}

	public String getUser() {
		return user;
	}

	public String getUserName() {
		return userName;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCrDate(String crDate) {
		this.crDate = crDate;
	}

	/**
	 * Stores the value with no comparison against num, so an over-full plan is accepted as is.
	 */
	public void setHavNum(String havNum) {
		this.havNum = havNum;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setJsAddress(String jsAddress) {
		this.jsAddress = jsAddress;
	}

	public void setKm(String km) {
		this.km = km;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public void setTaskTime(String taskTime) {
		this.taskTime = taskTime;
	}

	public void setTeachId(String teachId) {
		this.teachId = teachId;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public void setTimeId(String timeId) {
		this.timeId = timeId;
	}

	public void setTimes(String times) {
		this.times = times;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

}
