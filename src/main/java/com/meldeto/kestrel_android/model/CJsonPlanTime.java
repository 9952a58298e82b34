/*
 * Read-only plan time slot: an id and its time text, without setters.
 */
package com.meldeto.kestrel_android.model;

/**
 * 计划发布的时间段
 */
public class CJsonPlanTime {
	private String id; //时间段编号
	private String time; //时间段

	public String getId() {
		return id;
	}

	public String getTime() {
		return time;
	}
}
