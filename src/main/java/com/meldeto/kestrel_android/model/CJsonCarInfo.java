/*
 * Holds a vehicle's record as a flat set of text fields, each with a matching getter and setter
 * and no other logic. Every value is kept as a String exactly as set, including dates, masses and
 * rates, so nothing here parses, checks or converts it. The fields fall into a lowercase camelCase
 * group and an uppercase CI_ group that are stored independently, and no method copies a value
 * from one group to the other. Any field not yet set reads back as null.
 */
package com.meldeto.kestrel_android.model;

/**
 * 记录车的基础信息
 */
public class CJsonCarInfo {
	/**
	 * The id is text here, so two ids are compared as strings and a value with leading zeros keeps
	 * them.
	 */
	private String id;//车id
	private String factoryType;//厂牌型号
	private String carNum;//牌照号码
	private String jlybh;//记录仪编号
	private String power;
	/**
	 * Total mass is text, so any arithmetic or unit handling must parse it first, and a null or
	 * non-numeric value would make that parsing fail.
	 */
	private String totalMass;//总质量
	private String pl;//排量
	/**
	 * Like every date field in this class, the insurance expiry is a raw string with no format
	 * enforced. Ordering two dates needs parsing by the reader, because string order only matches
	 * date order for zero-padded, year-first text.
	 */
	private String bxDate;//保险到期时间
	private String syxDate;
	private String njDate;//年检到期时间
	private String ewDate;//二维码到期时间
	/**
	 * The previous check result is free text, and no set of allowed values is defined or checked
	 * here.
	 */
	private String sjResult;//上次数检结果
	private String stuNum;
	/**
	 * Each region level below is stored as a code and name pair of independent fields, so setting
	 * a code never looks up or updates the matching name.
	 */
	private String sfbh;//省份编号
	private String sfmc;//省份名称
	private String dqbh;//地区编号
	private String dqmc;//地区名称
	private String qxbh;//区县编号
	private String qxmc;//区县名称
	private String shelfNum;//车架号
	private String techGrade;//技术等级
	private String pxcx;//培训车型
	private String color;//车辆颜色
	private String xszh;//行驶证号
	private String yxrq;//行驶证有效期
	private String fzrq;//行驶证发证日期
	private String yyzh;//运营证号
	private String yyjDate;//运营证到期时间
	private String dph;
	private String engineNum; //发动机型号
	/**
	 * The discount rate is also text, so reading it as a number is left to the caller, and no
	 * range is enforced here.
	 */
	private String zkl; //折扣率
	private String level;
	private String levelPdDate;
	private String sjDate;
	private String jxbh;
	private String jxmc;
	private String levelYxDate;

	/**
	 * This starts the uppercase group. Several of these sit beside lowercase fields of similar
	 * name, such as CI_CAR_NUM and carNum or CI_COLOR and color, but each is a separate slot, so
	 * code must read from whichever group was actually filled.
	 */
	private String CI_SCHOOL_NAME;
	private String CI_CAR_NUM;
	private String CI_TECH_GRADE;
	private String CI_ENGINE_NUM;
	private String CI_JLYXM;
	private String CI_COLOR;
	private String CI_LEVEL_YX_DATE;
	private String CI_CERTIFICATE_DEADLINE;
	private String CI_PERMIT_DRIVE_CAR_TYPE;

	/**
	 * The getters return the stored reference unchanged, with no null-to-empty defaulting, so
	 * callers that display these values must handle null themselves.
	 */
	public String getBxDate() {
		return bxDate;
	}

	public String getCI_CAR_NUM() {
		return CI_CAR_NUM;
	}

	public String getCI_CERTIFICATE_DEADLINE() {
		return CI_CERTIFICATE_DEADLINE;
	}

	public String getCI_COLOR() {
		return CI_COLOR;
	}

	public String getCI_ENGINE_NUM() {
		return CI_ENGINE_NUM;
	}

	public String getCI_JLYXM() {
		return CI_JLYXM;
	}

	public String getCI_LEVEL_YX_DATE() {
		return CI_LEVEL_YX_DATE;
	}

	public String getCI_PERMIT_DRIVE_CAR_TYPE() {
		return CI_PERMIT_DRIVE_CAR_TYPE;
	}

	public String getCI_SCHOOL_NAME() {
		return CI_SCHOOL_NAME;
	}

	public String getCI_TECH_GRADE() {
		return CI_TECH_GRADE;
	}

	public String getCarNum() {
		return carNum;
	}
	public String getColor() {
		return color;
	}
	public String getDph() {
		return dph;
	}
	public String getDqbh() {
		return dqbh;
	}
	public String getDqmc() {
		return dqmc;
	}
	public String getEngineNum() {
		return engineNum;
	}
	public String getEwDate() {
		return ewDate;
	}
	public String getFactoryType() {
		return factoryType;
	}
	public String getFzrq() {
		return fzrq;
	}
	public String getId() {
		return id;
	}
	public String getJlybh() {
		return jlybh;
	}
	public String getJxbh() {
		return jxbh;
	}
	public String getJxmc() {
		return jxmc;
	}
	public String getLevel() {
		return level;
	}
	public String getLevelPdDate() {
		return levelPdDate;
	}
	public String getLevelYxDate() {
		return levelYxDate;
	}
	public String getNjDate() {
		return njDate;
	}
	public String getPl() {
		return pl;
	}
	public String getPower() {
		return power;
	}
	public String getPxcx() {
		return pxcx;
	}
	public String getQxbh() {
		return qxbh;
	}
	public String getQxmc() {
		return qxmc;
	}
	public String getSfbh() {
		return sfbh;
	}
	public String getSfmc() {
		return sfmc;
	}
	public String getShelfNum() {
		return shelfNum;
	}
	public String getSjDate() {
		return sjDate;
	}
	public String getSjResult() {
		return sjResult;
	}
	public String getStuNum() {
		return stuNum;
	}
	public String getSyxDate() {
		return syxDate;
	}
	public String getTechGrade() {
		return techGrade;
	}
	public String getTotalMass() {
		return totalMass;
	}
	public String getXszh() {
		return xszh;
	}
	public String getYxrq() {
		return yxrq;
	}
	public String getYyjDate() {
		return yyjDate;
	}
	public String getYyzh() {
		return yyzh;
	}
	public String getZkl() {
		return zkl;
	}

	/**
	 * The setters store the argument as given, with no trimming, validation or null check. Passing
	 * null clears the field, and an empty string stays empty.
	 */
	public void setBxDate(String bxDate) {
		this.bxDate = bxDate;
	}

	/**
	 * Setting a CI_ field never updates its lowercase counterpart.
	 */
	public void setCI_CAR_NUM(String CI_CAR_NUM) {
		this.CI_CAR_NUM = CI_CAR_NUM;
	}

	public void setCI_CERTIFICATE_DEADLINE(String CI_CERTIFICATE_DEADLINE) {
		this.CI_CERTIFICATE_DEADLINE = CI_CERTIFICATE_DEADLINE;
	}

	public void setCI_COLOR(String CI_COLOR) {
		this.CI_COLOR = CI_COLOR;
	}

	public void setCI_ENGINE_NUM(String CI_ENGINE_NUM) {
		this.CI_ENGINE_NUM = CI_ENGINE_NUM;
	}

	public void setCI_JLYXM(String CI_JLYXM) {
		this.CI_JLYXM = CI_JLYXM;
	}

	public void setCI_LEVEL_YX_DATE(String CI_LEVEL_YX_DATE) {
		this.CI_LEVEL_YX_DATE = CI_LEVEL_YX_DATE;
	}

	public void setCI_PERMIT_DRIVE_CAR_TYPE(String CI_PERMIT_DRIVE_CAR_TYPE) {
		this.CI_PERMIT_DRIVE_CAR_TYPE = CI_PERMIT_DRIVE_CAR_TYPE;
	}

	public void setCI_SCHOOL_NAME(String CI_SCHOOL_NAME) {
		this.CI_SCHOOL_NAME = CI_SCHOOL_NAME;
	}

	public void setCI_TECH_GRADE(String CI_TECH_GRADE) {
		this.CI_TECH_GRADE = CI_TECH_GRADE;
	}

	/**
	 * The reverse also holds: setCarNum leaves CI_CAR_NUM as it was.
	 */
	public void setCarNum(String carNum) {
		this.carNum = carNum;
	}
	public void setColor(String color) {
		this.color = color;
	}
	public void setDph(String dph) {
		this.dph = dph;
	}
	public void setDqbh(String dqbh) {
		this.dqbh = dqbh;
	}
	public void setDqmc(String dqmc) {
		this.dqmc = dqmc;
	}
	public void setEngineNum(String engineNum) {
		this.engineNum = engineNum;
	}
	
	public void setEwDate(String ewDate) {
		this.ewDate = ewDate;
	}
	public void setFactoryType(String factoryType) {
		this.factoryType = factoryType;
	}
	public void setFzrq(String fzrq) {
		this.fzrq = fzrq;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setJlybh(String jlybh) {
		this.jlybh = jlybh;
	}
	public void setJxbh(String jxbh) {
		this.jxbh = jxbh;
	}
	public void setJxmc(String jxmc) {
		this.jxmc = jxmc;
	}
	public void setLevel(String level) {
		this.level = level;
	}
	
	public void setLevelPdDate(String levelPdDate) {
		this.levelPdDate = levelPdDate;
	}
	
	public void setLevelYxDate(String levelYxDate) {
		this.levelYxDate = levelYxDate;
	}
	public void setNjDate(String njDate) {
		this.njDate = njDate;
	}
	public void setPl(String pl) {
		this.pl = pl;
	}
	public void setPower(String power) {
		this.power = power;
	}
	public void setPxcx(String pxcx) {
		this.pxcx = pxcx;
	}
	public void setQxbh(String qxbh) {
		this.qxbh = qxbh;
	}
	public void setQxmc(String qxmc) {
		this.qxmc = qxmc;
	}
	public void setSfbh(String sfbh) {
		this.sfbh = sfbh;
	}
	public void setSfmc(String sfmc) {
		this.sfmc = sfmc;
	}
	public void setShelfNum(String shelfNum) {
		this.shelfNum = shelfNum;
	}
	public void setSjDate(String sjDate) {
		this.sjDate = sjDate;
	}
	
	public void setSjResult(String sjResult) {
		this.sjResult = sjResult;
	}
	public void setStuNum(String stuNum) {
		this.stuNum = stuNum;
	}
	public void setSyxDate(String syxDate) {
		this.syxDate = syxDate;
	}
	public void setTechGrade(String techGrade) {
		this.techGrade = techGrade;
	}
	public void setTotalMass(String totalMass) {
		this.totalMass = totalMass;
	}
	public void setXszh(String xszh) {
		this.xszh = xszh;
	}
	public void setYxrq(String yxrq) {
		this.yxrq = yxrq;
	}
	public void setYyjDate(String yyjDate) {
		this.yyjDate = yyjDate;
	}
	public void setYyzh(String yyzh) {
		this.yyzh = yyzh;
	}
	public void setZkl(String zkl) {
		this.zkl = zkl;
	}

}
