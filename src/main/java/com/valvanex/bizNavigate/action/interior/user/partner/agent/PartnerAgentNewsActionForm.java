/*
 * Holds one partner news record as a Struts form bean: request parameters bind through its
 * setters, and a page reads the values back through its getters. Numeric ids sit beside string
 * name fields for the creator, category and status, and initValue returns the bean to a blank
 * state between uses.
 */
package com.valvanex.bizNavigate.action.interior.user.partner.agent;

import org.apache.struts.action.ActionForm;

/**
 * Each property is a plain field with a matching get/set pair. No setter checks or converts its
 * value, so whatever the binder or a caller passes, null included, is stored as it is.
 */
public class PartnerAgentNewsActionForm extends ActionForm{
	private static final long serialVersionUID = -8619839336934425745L;

	/**
	 * Carries the requested operation as free text rather than a fixed code, so any value the
	 * request sends is kept.
	 */
	private String action;
	private long NEWSID;
	private long PARTNERID;
	private String TITLE;
	private String SUBTITLE;
	/**
	 * The creation date is kept as text, not as a date type, so its format is whatever the caller
	 * supplied.
	 */
	private String CREATEDATE;
	private long CREATORID;
	private String AUTHOR;
	private String SOURCE; //新闻来源
	private int NEWSFLAG;
	private int STATUSID;
	private String CONTENT;
	private String REMARK;
	private String PARTNAME; //合作伙伴姓名
	private String PARTENGNAME;// 合作伙伴英文名
	private String CREATORNAME;// 创建人
	private String NEWSFLAGNAME;// 新闻类别
	private String STATUSNAME;//状态
	
	
	/**
	 * Sets every string field to "" and every number to 0 except PARTNERID, which keeps its
	 * current value. After a reset, the string getters return empty strings rather than null.
	 */
	public void initValue(){
		this.action = "";
		NEWSID = 0;
		TITLE = "";
		SUBTITLE = "";
		CREATEDATE = "";
		CREATORID = 0;
		AUTHOR = "";
		SOURCE="";//新闻来源
		NEWSFLAG = 0;
		STATUSID = 0;
		CONTENT = "";
		REMARK = "";
		PARTNAME = ""; //合作伙伴姓名
		PARTENGNAME = "";// 合作伙伴英文名
		CREATORNAME = "";// 创建人
		NEWSFLAGNAME = "";// 新闻类别
		STATUSNAME="";//状态
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getAUTHOR() {
		return AUTHOR;
	}

	public void setAUTHOR(String author) {
		AUTHOR = author;
	}

	public String getCONTENT() {
		return CONTENT;
	}

	public void setCONTENT(String content) {
		CONTENT = content;
	}

	public String getCREATEDATE() {
		return CREATEDATE;
	}

	public void setCREATEDATE(String createdate) {
		CREATEDATE = createdate;
	}

	public long getCREATORID() {
		return CREATORID;
	}

	public void setCREATORID(long creatorid) {
		CREATORID = creatorid;
	}

	public String getCREATORNAME() {
		return CREATORNAME;
	}

	public void setCREATORNAME(String creatorname) {
		CREATORNAME = creatorname;
	}

	public int getNEWSFLAG() {
		return NEWSFLAG;
	}

	public void setNEWSFLAG(int newsflag) {
		NEWSFLAG = newsflag;
	}

	public String getNEWSFLAGNAME() {
		return NEWSFLAGNAME;
	}

	public void setNEWSFLAGNAME(String newsflagname) {
		NEWSFLAGNAME = newsflagname;
	}

	public long getNEWSID() {
		return NEWSID;
	}

	public void setNEWSID(long newsid) {
		NEWSID = newsid;
	}

	public String getPARTENGNAME() {
		return PARTENGNAME;
	}

	public void setPARTENGNAME(String partengname) {
		PARTENGNAME = partengname;
	}

	public String getPARTNAME() {
		return PARTNAME;
	}

	public void setPARTNAME(String partname) {
		PARTNAME = partname;
	}

	public long getPARTNERID() {
		return PARTNERID;
	}

	public void setPARTNERID(long partnerid) {
		PARTNERID = partnerid;
	}

	public String getREMARK() {
		return REMARK;
	}

	public void setREMARK(String remark) {
		REMARK = remark;
	}

	public String getSOURCE() {
		return SOURCE;
	}

	public void setSOURCE(String source) {
		SOURCE = source;
	}

	public int getSTATUSID() {
		return STATUSID;
	}

	public void setSTATUSID(int statusid) {
		STATUSID = statusid;
	}

	public String getSTATUSNAME() {
		return STATUSNAME;
	}

	public void setSTATUSNAME(String statusname) {
		STATUSNAME = statusname;
	}

	public String getSUBTITLE() {
		return SUBTITLE;
	}

	public void setSUBTITLE(String subtitle) {
		SUBTITLE = subtitle;
	}

	public String getTITLE() {
		return TITLE;
	}

	public void setTITLE(String title) {
		TITLE = title;
	}
	

	
}
