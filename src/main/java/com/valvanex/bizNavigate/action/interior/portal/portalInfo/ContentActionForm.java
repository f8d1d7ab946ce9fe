/*
 * Holds one content record's request fields for ContentAction, together with the action selector
 * and display-only names. ORDERBY and its text form orderstr are kept in step by their two
 * setters, with 99999 standing for a blank order. initValue returns most fields to empty defaults
 * before a list query. validate and reset add no checks or clearing of their own.
 */
package com.valvanex.bizNavigate.action.interior.portal.portalInfo;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/**
 * Struts fills these fields from request parameters whose names match the getters and setters.
 */
public class ContentActionForm extends ActionForm {
	private static final long serialVersionUID = 1L;
	private String action; 
	private String AUTHOR; 
	private long CATEGORYID; 
	private String CONTENT; 
	private long CONTENTID; 
	private long CREATORID;
	private int FLAG;
	private int HAVEPICTURE; 
	private int HAVEFILE; 
	private String SOURCE; 
	private int STATUSID; 
	private String SUBTITLE;
	private String REMARK;
	private String TITLE;
	private String CREATEDATE;
	private String CATEGORYNAME;
	private String STATUSNAME;
	private String picId;
	private String picName;
	private String picPath;
	private String fileId;
	private String fileName;
	private String filePath;
	private String ID;
	/**
	 * Numeric ordering value that is always written together with orderstr by setORDERBY or
	 * setOrderstr.
	 */
	private int ORDERBY;
	/**
	 * Text form of ORDERBY as submitted or shown; it is the field that is parsed, not stored
	 * independently.
	 */
	private String orderstr;
	private String URL;
	private long CHANNELID;
	private String TIMEOUT;
	private int ISPUB;
	private long COUNTS;
	private String FLAGNAME;
	private String operate;

	public String getTIMEOUT() {
		return TIMEOUT;
	}

	public void setTIMEOUT(String timeout) {
		TIMEOUT = timeout;
	}

	public long getCHANNELID() {
		return CHANNELID;
	}

	public void setCHANNELID(long CHANNELID) {
		this.CHANNELID = CHANNELID;
	}

	public int getORDERBY() {
		return ORDERBY;
	}

	/**
	 * Mirrors the number into orderstr, so setORDERBY(3) also makes orderstr "3".
	 */
	public void setORDERBY(int ORDERBY) {
		this.orderstr = String.valueOf(ORDERBY);
		this.ORDERBY = ORDERBY;
	}

	public String getOrderstr() {
		return orderstr;
	}

	/**
	 * Null or empty text gives ORDERBY 99999. Otherwise the text is parsed with Integer.parseInt,
	 * so "5" gives 5 and non-numeric text throws NumberFormatException.
	 */
	public void setOrderstr(String orderstr) {
		this.orderstr = orderstr;
		if (StringUtils.isEmpty(orderstr)) {
			this.ORDERBY = 99999;
		} else {
			this.ORDERBY = Integer.parseInt(orderstr);
		}
	}

	public String getURL() {
		return URL;
	}

	public void setURL(String url) {
		URL = url;
	}

	/**
	 * Resets strings to "" and numbers to 0, except ORDERBY, which becomes 99999. CHANNELID,
	 * TIMEOUT, ISPUB, COUNTS, FLAGNAME and orderstr are not touched and keep their earlier values.
	 * ContentAction restores CATEGORYID itself after calling this.
	 */
	public void initValue() {
		this.action = "";
		this.AUTHOR = "";
		this.CATEGORYID = 0;
		this.CONTENT = "";
		this.CONTENTID = 0;
		this.CREATORID = 0;
		this.FLAG = 0;
		this.HAVEPICTURE = 0;
		this.HAVEFILE = 0;
		this.SOURCE = "";
		this.STATUSID = 0;
		this.SUBTITLE = "";
		this.REMARK = "";
		this.TITLE = "";
		this.CREATEDATE = "";
		this.CATEGORYNAME = "";
		this.STATUSNAME = "";
		this.picId = "";
		this.picName = "";
		this.picPath = "";
		this.fileId = "";
		this.fileName = "";
		this.filePath = "";
		this.ID = "";
		this.ORDERBY = 99999;
		this.URL = "";
		this.operate = "";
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

	public long getCATEGORYID() {
		return CATEGORYID;
	}

	public void setCATEGORYID(long categoryid) {
		CATEGORYID = categoryid;
	}

	public String getCONTENT() {
		return CONTENT;
	}

	public void setCONTENT(String content) {
		CONTENT = content;
	}

	public long getCONTENTID() {
		return CONTENTID;
	}

	public void setCONTENTID(long contentid) {
		CONTENTID = contentid;
	}

	public long getCREATORID() {
		return CREATORID;
	}

	public void setCREATORID(long creatorid) {
		CREATORID = creatorid;
	}

	public int getFLAG() {
		return FLAG;
	}

	public void setFLAG(int flag) {
		FLAG = flag;
	}

	public int getHAVEPICTURE() {
		return HAVEPICTURE;
	}

	public void setHAVEPICTURE(int havepicture) {
		HAVEPICTURE = havepicture;
	}

	public int getHAVEFILE() {
		return HAVEFILE;
	}

	public void setHAVEFILE(int havefile) {
		HAVEFILE = havefile;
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

	public String getSUBTITLE() {
		return SUBTITLE;
	}

	public void setSUBTITLE(String subtitle) {
		SUBTITLE = subtitle;
	}

	public String getREMARK() {
		return REMARK;
	}

	public void setREMARK(String remark) {
		REMARK = remark;
	}

	public String getTITLE() {
		return TITLE;
	}

	public void setTITLE(String title) {
		TITLE = title;
	}

	/**
	 * Returning null tells Struts that no errors were found, so every submission reaches
	 * ContentAction.
	 */
	public ActionErrors validate(ActionMapping actionMapping,
			HttpServletRequest httpServletRequest) {
		return null;
	}

	/**
	 * Clears nothing, so fields change only when Struts populates them or initValue is called.
	 */
	public void reset(ActionMapping actionMapping,
			HttpServletRequest httpServletRequest) {

	}

	public String getFileId() {
		return fileId;
	}

	public String getCREATEDATE() {
		return CREATEDATE;
	}

	public void setCREATEDATE(String createdate) {
		CREATEDATE = createdate;
	}

	public String getCATEGORYNAME() {
		return CATEGORYNAME;
	}

	public void setCATEGORYNAME(String categoryname) {
		CATEGORYNAME = categoryname;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileId(String fileId) {
		this.fileId = fileId;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public String getPicId() {
		return picId;
	}

	public void setPicId(String picId) {
		this.picId = picId;
	}

	public String getPicName() {
		return picName;
	}

	public void setPicName(String picName) {
		this.picName = picName;
	}

	public String getPicPath() {
		return picPath;
	}

	public String getOperate() {
		return operate;
	}

	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}

	public void setOperate(String operate) {
		this.operate = operate;
	}

	public String getSTATUSNAME() {
		return STATUSNAME;
	}

	public void setSTATUSNAME(String statusname) {
		STATUSNAME = statusname;
	}

	public String getID() {
		return ID;
	}

	public void setID(String id) {
		ID = id;
	}

	public long getCOUNTS() {
		return COUNTS;
	}

	public void setCOUNTS(long counts) {
		COUNTS = counts;
	}

	public int getISPUB() {
		return ISPUB;
	}

	public void setISPUB(int ispub) {
		ISPUB = ispub;
	}

	public String getFLAGNAME() {
		return FLAGNAME;
	}

	public void setFLAGNAME(String flagname) {
		FLAGNAME = flagname;
	}
}
