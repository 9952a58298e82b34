/*
 * Read-only push notice with type code, related id and title; it has no setters.
 */
package com.meldeto.kestrel_android.model;

public class CJsonPushBean {

	private String code;// 通知类型
	private String id;// 关联id
	private String title;// 标题

	public String getCode() {
		return code;
	}

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}
}
