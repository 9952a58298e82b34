/*
 * Immutable search result entry with a student's name, ID number and phone, created by
 * StudentCache.filter for each match.
 */
package com.meldeto.kestrel_android.search;

/**
 * 搜索结果中的一项（学员姓名、身份证号、手机号）
 */
public class City {

	private String name;
	private String identity;
	private String phone;

	public City(String name, String identity, String phone) {
		this.name = name;
		this.identity = identity;
		this.phone = phone;
	}

	public String getName() {
		return name;
	}

	public String getIdentity() {
		return identity;
	}

	public String getPhone() {
		return phone;
	}
}
