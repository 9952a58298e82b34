/*
 * Read-only update info: version code kept as a String, update notes and package path.
 */
package com.meldeto.kestrel_android.model;

public class CJsonVersionInfo {

	private String versionCode;// 版本号
	private String content;// 更新内容
	private String path;// 安装包地址

	public String getVersionCode() {
		return versionCode;
	}

	public String getContent() {
		return content;
	}

	public String getPath() {
		return path;
	}
}
