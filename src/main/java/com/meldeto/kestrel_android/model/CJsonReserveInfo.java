/*
 * Read-only student reservation: id, student name and phone, reservation date and time slot. Being
 * Serializable, it can be put whole into an Intent or Bundle.
 */
package com.meldeto.kestrel_android.model;

import java.io.Serializable;

/**
 * 学员预约信息
 */
public class CJsonReserveInfo implements Serializable {

	private String id;
	private String userName;//学员姓名
	private String userTel;
	private String reserveTime;//预约日期
	private String time;//时间段

	public String getId() {
		return id;
	}

	public String getUserName() {
		return userName;
	}

	public String getUserTel() {
		return userTel;
	}

	public String getReserveTime() {
		return reserveTime;
	}

	public String getTime() {
		return time;
	}
}
