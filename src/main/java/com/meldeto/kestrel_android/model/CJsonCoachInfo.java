/*
 * Holds a coach's profile as plain fields with one getter and one setter each and no other logic,
 * on top of whatever CJsonCommon supplies. Apart from id, which is an Integer, every value is a
 * String stored exactly as set, including flags, codes, ratings, prices and dates. The value
 * meanings in the field comments, such as 0 or 1 codes, are therefore not checked or converted
 * here. The class is Serializable and declares no serialVersionUID, so the runtime derives one
 * from the class shape, and adding or removing fields changes it. Fields of CJsonCommon are
 * written only if that class is itself Serializable; otherwise they are rebuilt through its
 * no-argument constructor when read back.
 */
package com.meldeto.kestrel_android.model;

import java.io.Serializable;

/**
 * 教练类
 */
public class CJsonCoachInfo extends CJsonCommon implements Serializable{
	/**
	 * The age is text, so it is neither computed from another field nor range-checked.
	 */
	private String ciAge;
	private String ciAddress;// 教练详细地址
	/**
	 * The country id and name are independent fields, and setting one never fills in the other.
	 */
	private String ciCountryId;// 国家
	private String ciCountryName;// 国家名字
	/**
	 * The same holds for the city pair: the id and name are set separately and are never
	 * reconciled.
	 */
	private String ciCityId;// 市
	private String ciCityName;// 市
	private String ciCode;//邀请码
	private String ciDegree;// 教练文化程度
	/**
	 * The first licence date is a raw string with no format enforced, so any elapsed-time
	 * calculation needs the reader to parse it.
	 */
	private String ciDrivingDate;// 初次领取驾驶证时间
	private String ciDrivingNum;// 驾驶执照编码
	private String ciIdentifyNum;// 身份证号码
	/**
	 * Teaching age is stored as given, and nothing here derives it from a start date.
	 */
	private String ciInitialTeachTime;//教龄
	private String ciMobile;// 教练手机号
	private String ciName;// 教练名字
	/**
	 * The car types arrive as one comma-joined string that callers must split themselves. Spacing
	 * around the commas is not normalized, and splitting an empty string on the comma yields one
	 * empty element.
	 */
	private String ciPermitCarType;// 准教车型 多个用逗号分开
	private String ciPermitNum;// 教练证编号
	/**
	 * The level codes are compared as strings, and a value outside the documented ones is stored
	 * without complaint.
	 */
	private String ciPermitType;// 教练证类型 对应教学等级 1 2 3 4
	private String ciPhoto;// 教练证照片
	/**
	 * The province code and name are a second independent pair, so changing the code leaves the
	 * name stale unless it is set too.
	 */
	private String ciProvinceId;// 省编码
	private String ciProvinceName;// 省名字
	private String ciPy;//教练姓名拼音
	private String ciRegTime;// 注册时间
	private String ciSchool;// 教练所属驾校编码
	private String ciSchoolName;//驾校名称
	private String ciSchoolShortName;// 教练所属驾校名字
	/**
	 * The sex code is compared as a string. Anything other than the two documented codes,
	 * including null, is stored as is and must be handled by the reader.
	 */
	private String ciSex;// 0代表女 1代表男
	/**
	 * Like ciSex, the state code is free text, and no transition between the listed states is
	 * enforced.
	 */
	private String ciState;// 教练状态 0离线1在线 2繁忙3忙碌
	private String ciTeachCarType;// 驾校教授车型 如C1 C2 B1 A1
	/**
	 * The renewal deadline is text, so checking whether it has passed requires parsing.
	 */
	private String ciTeachDeadline;// 教练证年审到期时间
	private String ciTechLevel;// 技术等级分为 0自主学员服务 1初级教练 2中级教练 3高级教练
	private String ciTelephone;// 教练固话
	private String headImg;//头像
	/**
	 * The lowest fee is text, so parse it before comparing: string order puts 100 before 20.
	 */
	private String price;//最低报名费
	/**
	 * The star rating is a string, so averaging or sorting it needs numeric parsing, for the same
	 * ordering reason as price.
	 */
	private String star;
	private String status;//状态
	/**
	 * The VIP flag is held as text rather than a boolean, so checks must compare against the
	 * string codes.
	 */
	private String vip;//0-非VIP教练,1-VIP教练
	private String photo;
	private String watch;//暗访
	/**
	 * This flag is also text, and nothing links it to khyzh being filled in.
	 */
	private String sfkhy;//是否考核员  0不是   1是
	private String khyzh;//考核员证编号
	/**
	 * This is the only non-String field. As a boxed Integer it is null until set, and unboxing it
	 * into an int while null throws NullPointerException.
	 */
	private Integer id;

	/**
	 * These four rating fields are independent strings, and none is computed from the others.
	 */
	private String score;
	private String serviceStar;
	private String teachStar;
	private String tollStar;

	private String reason;//认证原因

	private String count;
	private String desc;

	private String jianjie;//简介
	private String zjfw;
	private String pwd;
	private String initPwd;

	/**
	 * Each getter returns the stored value unchanged, so unset fields read back as null.
	 */
	public String getCiAddress() {
		return ciAddress;
	}

	public String getCiAge() {
		return ciAge;
	}

	public String getCiCityId() {
		return ciCityId;
	}

	public String getCiCityName() {
		return ciCityName;
	}

	public String getCiCode() {
		return ciCode;
	}

	public String getCiCountryId() {
		return ciCountryId;
	}

	public String getCiCountryName() {
		return ciCountryName;
	}

	public String getCiDegree() {
		return ciDegree;
	}

	public String getCiDrivingDate() {
		return ciDrivingDate;
	}

	public String getCiDrivingNum() {
		return ciDrivingNum;
	}

	public String getCiIdentifyNum() {
		return ciIdentifyNum;
	}

	public String getCiInitialTeachTime() {
		return ciInitialTeachTime;
	}

	public String getCiMobile() {
		return ciMobile;
	}

	public String getCiName() {
		return ciName;
	}

	public String getCiPermitCarType() {
		return ciPermitCarType;
	}

	public String getCiPermitNum() {
		return ciPermitNum;
	}

	public String getCiPermitType() {
		return ciPermitType;
	}

	public String getCiPhoto() {
		return ciPhoto;
	}

	public String getCiProvinceId() {
		return ciProvinceId;
	}

	public String getCiProvinceName() {
		return ciProvinceName;
	}

	public String getCiPy() {
		return ciPy;
	}

	public String getCiRegTime() {
		return ciRegTime;
	}

	public String getCiSchool() {
		return ciSchool;
	}

	public String getCiSchoolName() {
		return ciSchoolName;
	}

	public String getCiSchoolShortName() {
		return ciSchoolShortName;
	}

	public String getCiSex() {
		return ciSex;
	}

	public String getCiState() {
		return ciState;
	}

	public String getCiTeachCarType() {
		return ciTeachCarType;
	}

	public String getCiTeachDeadline() {
		return ciTeachDeadline;
	}

	public String getCiTechLevel() {
		return ciTechLevel;
	}

	public String getCiTelephone() {
		return ciTelephone;
	}

	public String getCount() {
		return count;
	}

	public String getDesc() {
		return desc;
	}

	public String getHeadImg() {
		return headImg;
	}

	/**
	 * Returns the boxed value, which may be null.
	 */
	public Integer getId() {
		return id;
	}

	public String getInitPwd() {
		return initPwd;
	}

	public String getJianjie() {
		return jianjie;
	}

	public String getKhyzh() {
		return khyzh;
	}

	public String getPhoto() {
		return photo;
	}

	public String getPrice() {
		return price;
	}

	public String getPwd() {
		return pwd;
	}

	public String getReason() {
		return reason;
	}

	public String getScore() {
		return score;
	}

	public String getServiceStar() {
		return serviceStar;
	}

	public String getSfkhy() {
		return sfkhy;
	}

	public String getStar() {
		return star;
	}

	public String getStatus() {
		return status;
	}

	public String getTeachStar() {
		return teachStar;
	}

	public String getTollStar() {
		return tollStar;
	}

	public String getVip() {
		return vip;
	}

	public String getWatch() {
		return watch;
	}

	public String getZjfw() {
		return zjfw;
	}

	/**
	 * The setters store the argument with no validation or trimming, and passing null clears the
	 * field.
	 */
	public void setCiAddress(String ciAddress) {
		this.ciAddress = ciAddress;
	}

	public void setCiAge(String ciAge) {
		this.ciAge = ciAge;
	}

	public void setCiCityId(String ciCityId) {
		this.ciCityId = ciCityId;
	}

	public void setCiCityName(String ciCityName) {
		this.ciCityName = ciCityName;
	}

	public void setCiCode(String ciCode) {
		this.ciCode = ciCode;
	}

	public void setCiCountryId(String ciCountryId) {
		this.ciCountryId = ciCountryId;
	}

	public void setCiCountryName(String ciCountryName) {
		this.ciCountryName = ciCountryName;
	}

	public void setCiDegree(String ciDegree) {
		this.ciDegree = ciDegree;
	}

	public void setCiDrivingDate(String ciDrivingDate) {
		this.ciDrivingDate = ciDrivingDate;
	}

	public void setCiDrivingNum(String ciDrivingNum) {
		this.ciDrivingNum = ciDrivingNum;
	}

	public void setCiIdentifyNum(String ciIdentifyNum) {
		this.ciIdentifyNum = ciIdentifyNum;
	}

	public void setCiInitialTeachTime(String ciInitialTeachTime) {
		this.ciInitialTeachTime = ciInitialTeachTime;
	}

	public void setCiMobile(String ciMobile) {
		this.ciMobile = ciMobile;
	}

	public void setCiName(String ciName) {
		this.ciName = ciName;
	}

	public void setCiPermitCarType(String ciPermitCarType) {
		this.ciPermitCarType = ciPermitCarType;
	}

	public void setCiPermitNum(String ciPermitNum) {
		this.ciPermitNum = ciPermitNum;
	}

	public void setCiPermitType(String ciPermitType) {
		this.ciPermitType = ciPermitType;
	}

	public void setCiPhoto(String ciPhoto) {
		this.ciPhoto = ciPhoto;
	}

	public void setCiProvinceId(String ciProvinceId) {
		this.ciProvinceId = ciProvinceId;
	}

	public void setCiProvinceName(String ciProvinceName) {
		this.ciProvinceName = ciProvinceName;
	}

	public void setCiPy(String ciPy) {
		this.ciPy = ciPy;
	}

	public void setCiRegTime(String ciRegTime) {
		this.ciRegTime = ciRegTime;
	}

	public void setCiSchool(String ciSchool) {
		this.ciSchool = ciSchool;
	}

	public void setCiSchoolName(String ciSchoolName) {
		this.ciSchoolName = ciSchoolName;
	}

	public void setCiSchoolShortName(String ciSchoolShortName) {
		this.ciSchoolShortName = ciSchoolShortName;
	}

	public void setCiSex(String ciSex) {
		this.ciSex = ciSex;
	}

	public void setCiState(String ciState) {
		this.ciState = ciState;
	}

	public void setCiTeachCarType(String ciTeachCarType) {
		this.ciTeachCarType = ciTeachCarType;
	}

	public void setCiTeachDeadline(String ciTeachDeadline) {
		this.ciTeachDeadline = ciTeachDeadline;
	}

	public void setCiTechLevel(String ciTechLevel) {
		this.ciTechLevel = ciTechLevel;
	}

	public void setCiTelephone(String ciTelephone) {
		this.ciTelephone = ciTelephone;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setHeadImg(String headImg) {
		this.headImg = headImg;
	}

	/**
	 * Accepts null, which leaves the id unset again.
	 */
	public void setId(Integer id) {
		this.id = id;
	}

	public void setInitPwd(String initPwd) {
		this.initPwd = initPwd;
	}

	public void setJianjie(String jianjie) {
		this.jianjie = jianjie;
	}

	public void setKhyzh(String khyzh) {
		this.khyzh = khyzh;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public void setServiceStar(String serviceStar) {
		this.serviceStar = serviceStar;
	}

	public void setSfkhy(String sfkhy) {
		this.sfkhy = sfkhy;
	}

	public void setStar(String star) {
		this.star = star;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTeachStar(String teachStar) {
		this.teachStar = teachStar;
	}

	public void setTollStar(String tollStar) {
		this.tollStar = tollStar;
	}

	public void setVip(String vip) {
		this.vip = vip;
	}

	public void setWatch(String watch) {
		this.watch = watch;
	}

	public void setZjfw(String zjfw) {
		this.zjfw = zjfw;
	}

}
