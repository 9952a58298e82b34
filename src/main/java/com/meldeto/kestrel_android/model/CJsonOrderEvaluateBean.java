/*
 * Holds one evaluation record as thirteen string fields with getters and setters and no other
 * logic. It is Serializable with no declared serialVersionUID, so the runtime computes one from
 * the class, and any field change alters it.
 */
package com.meldeto.kestrel_android.model;

import java.io.Serializable;

/**
 * 订单评价信息
 */
public class CJsonOrderEvaluateBean implements Serializable{
	private String ID;
	private String HEADIMG;//头像
	private String NAME;
	/**
	 * STAR and score are separate fields, and neither is ever derived from the other.
	 */
	private String STAR;//星数
	private String score;
	/**
	 * PJCONTENT and pjnr are independent slots, so setting one leaves the other as it was.
	 */
	private String PJCONTENT;//评论内容

	private String pjz;
	private String bpjz;
    private String PJSJ;
	private String pjzmc;
	/**
	 * This flag is held as text, so a check must compare strings rather than booleans.
	 */
	private String ISPOINT;
	private String pjnr;
	/**
	 * The count is text and must be parsed before any arithmetic; a null value would make that
	 * parsing fail.
	 */
	private String POINTNUM;

	/**
	 * The getters return fields unchanged, so an unset field yields null.
	 */
	public String getBpjz() {
		return bpjz;
	}

	public String getHEADIMG() {
		return HEADIMG;
	}

	public String getID() {
		return ID;
	}

	public String getISPOINT() {
		return ISPOINT;
	}

	public String getNAME() {
		return NAME;
	}

	public String getPJCONTENT() {
		return PJCONTENT;
	}

	public String getPJSJ() {
		return PJSJ;
	}

	public String getPOINTNUM() {
		return POINTNUM;
	}

	public String getPjnr() {
		return pjnr;
	}

	public String getPjz() {
		return pjz;
	}

	public String getPjzmc() {
		return pjzmc;
	}

	public String getSTAR() {
		return STAR;
	}

	public String getScore() {
		return score;
	}

	public void setBpjz(String bpjz) {
		this.bpjz = bpjz;
	}

	public void setHEADIMG(String HEADIMG) {
		this.HEADIMG = HEADIMG;
	}

	public void setID(String ID) {
		this.ID = ID;
	}

	public void setISPOINT(String ISPOINT) {
		this.ISPOINT = ISPOINT;
	}

	public void setNAME(String NAME) {
		this.NAME = NAME;
	}

	public void setPJCONTENT(String PJCONTENT) {
		this.PJCONTENT = PJCONTENT;
	}

	public void setPJSJ(String PJSJ) {
		this.PJSJ = PJSJ;
	}

	public void setPOINTNUM(String POINTNUM) {
		this.POINTNUM = POINTNUM;
	}

	public void setPjnr(String pjnr) {
		this.pjnr = pjnr;
	}

	public void setPjz(String pjz) {
		this.pjz = pjz;
	}

	public void setPjzmc(String pjzmc) {
		this.pjzmc = pjzmc;
	}

	public void setSTAR(String STAR) {
		this.STAR = STAR;
	}

	public void setScore(String score) {
		this.score = score;
	}

}
