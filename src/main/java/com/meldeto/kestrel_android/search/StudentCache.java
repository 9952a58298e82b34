/*
 * Process-wide student cache: setStudents replaces the list, and filter refills the shared static
 * cities list with students whose name or ID number contains the keyword, or all of them when it
 * is null.
 */
package com.meldeto.kestrel_android.search;

import com.meldeto.kestrel_android.model.CJsonStuInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 已加载学员的缓存，按姓名或身份证号过滤出搜索结果
 */
public class StudentCache {

	public static List<City> cities = new ArrayList<City>();

	private static StudentCache instance = new StudentCache();

	private List<CJsonStuInfo> students = new ArrayList<CJsonStuInfo>();

	public static StudentCache getInstance() {
		return instance;
	}

	public void setStudents(List<CJsonStuInfo> students) {
		this.students = students;
	}

	/**
	 * keyword为null时为全部学员
	 */
	public void filter(String keyword) {
		// Cleared first, so each call replaces the results rather than adding to them.
		cities.clear();
		for (CJsonStuInfo info : students) {
			if (keyword == null || info.getSTU_NAME().contains(keyword) || info.getSTU_SFZHM().contains(keyword)) {
				cities.add(new City(info.getSTU_NAME(), info.getSTU_SFZHM(), info.getSJHM()));
			}
		}
	}
}
