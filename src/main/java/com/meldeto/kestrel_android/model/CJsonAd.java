/*
 * Holds one advertisement's id, link and image as three plain strings, each read and written
 * through its own getter and setter.
 */
package com.meldeto.kestrel_android.model;

public class CJsonAd {

	private String ID;//广告id
	private String URL;//广告链接
	private String IMG;//广告图

	public String getID() {
		return ID;
	}
	public String getIMG() {
		return IMG;
	}
	public String getURL() {
		return URL;
	}
	public void setID(String id) {
		ID = id;
	}
	
	
	public void setIMG(String img) {
		IMG = img;
	}
	
	public void setURL(String url) {
		URL = url;
	}		
	
}
