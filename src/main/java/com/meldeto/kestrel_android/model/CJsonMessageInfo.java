/*
 * Holds one message as thirteen string fields with plain getters and setters and no other logic.
 * Field names mix lowercase camelCase and all-uppercase spellings. Values are stored exactly as
 * set, and unset ones read back as null.
 */
package com.meldeto.kestrel_android.model;

/**
 * 消息类
 */
public class CJsonMessageInfo {
	private String id;
	private String sendUserId;// 发送人ID
	private String sendUserName;// 发送人姓名
	/**
	 * The recipient id and name are set independently, and nothing keeps them consistent.
	 */
	private String receUserId;
	private String receUserName;
	private String title;
	private String CONTENT;
	/**
	 * The type and status are free text, and no set of allowed values is defined here.
	 */
	private String type;
	private String status;
	/**
	 * The time is stored as text with no parsing, so ordering messages requires the reader to
	 * parse it.
	 */
	private String CRDATE;// 时间
	private String XM;
	private String LXDH;
	private String HEADIMG;//发布者头像

	public String getCONTENT() {
		return CONTENT;
	}

	public String getCRDATE() {
		return CRDATE;
	}

	public String getHEADIMG() {
        return HEADIMG;
    }

	public String getId() {
		return id;
	}

	public String getLXDH() {
		return LXDH;
	}

	public String getReceUserId() {
		return receUserId;
	}

	public String getReceUserName() {
		return receUserName;
	}

	public String getSendUserId() {
		return sendUserId;
	}

	public String getSendUserName() {
		return sendUserName;
	}

	public String getStatus() {
		return status;
	}

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}

	public String getXM() {
		return XM;
	}

	/**
	 * The parameter name differs in case from the field, so the bare assignment reaches the field.
	 * If the parameter were renamed to CONTENT, this line would need this. to avoid assigning the
	 * parameter to itself.
	 */
	public void setCONTENT(String cONTENT) {
		CONTENT = cONTENT;
	}

	public void setCRDATE(String cRDATE) {
		CRDATE = cRDATE;
	}

	public void setHEADIMG(String headimg) {
        HEADIMG = headimg;
    }

	public void setId(String id) {
		this.id = id;
	}

	public void setLXDH(String lXDH) {
		LXDH = lXDH;
	}

	public void setReceUserId(String receUserId) {
		this.receUserId = receUserId;
	}

	public void setReceUserName(String receUserName) {
		this.receUserName = receUserName;
	}

	public void setSendUserId(String sendUserId) {
		this.sendUserId = sendUserId;
	}

	public void setSendUserName(String sendUserName) {
		this.sendUserName = sendUserName;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setXM(String xM) {
		XM = xM;
	}

}
