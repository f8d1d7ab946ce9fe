/*
 * Struts form bean that carries the fields for CusDomainAction. CusDomainAction moves them to and
 * from Event_CusDomain through formToDao and daoToForm, converting the text dates in both
 * directions.
 */
package com.valvanex.bizNavigate.action.interior.event.cuspart;

import org.apache.struts.action.ActionForm;

public class CusDomainActionForm extends ActionForm {

	private long ID;

	/**
	 * Unlike the agent form, the action never overwrites this, so it is whatever Struts bound.
	 */
	private long CUSID;

	private long WAREID;

	private String DOMAIN;

	/**
	 * Integer code passed through unchanged in both directions, the same as FLAG.
	 */
	private int STATUSID;

	private int FLAG;

	/**
	 * Held as text like the other four date fields. It is parsed with Util.StringToDate on the way
	 * in and formatted with Util.formatDate on the way out.
	 */
	private String STARTDATE;

	private String ENDDATE;

	private String CREATEDATE;

	private String MODIFYDATE;

	private String DELETEDATE;

	private String REMARK;

	private int ENABLED;

	public String getCREATEDATE() {
		return CREATEDATE;
	}

	public long getCUSID() {
		return CUSID;
	}

	public String getDELETEDATE() {
		return DELETEDATE;
	}

	public String getDOMAIN() {
		return DOMAIN;
	}

	public int getENABLED() {
		return ENABLED;
	}

	public String getENDDATE() {
		return ENDDATE;
	}

	public int getFLAG() {
		return FLAG;
	}

	public long getID() {
		return ID;
	}

	public String getMODIFYDATE() {
		return MODIFYDATE;
	}

	public String getREMARK() {
		return REMARK;
	}

	public String getSTARTDATE() {
		return STARTDATE;
	}

	public int getSTATUSID() {
		return STATUSID;
	}

	public long getWAREID() {
		return WAREID;
	}

	public void setWAREID(long wareid) {
		WAREID = wareid;
	}

	public void setSTATUSID(int statusid) {
		STATUSID = statusid;
	}

	public void setSTARTDATE(String startdate) {
		STARTDATE = startdate;
	}

	public void setREMARK(String remark) {
		REMARK = remark;
	}

	public void setMODIFYDATE(String modifydate) {
		MODIFYDATE = modifydate;
	}

	public void setID(long id) {
		ID = id;
	}

	public void setFLAG(int flag) {
		FLAG = flag;
	}

	public void setENDDATE(String enddate) {
		ENDDATE = enddate;
	}

	public void setENABLED(int enabled) {
		ENABLED = enabled;
	}

	public void setDOMAIN(String domain) {
		DOMAIN = domain;
	}

	public void setDELETEDATE(String deletedate) {
		DELETEDATE = deletedate;
	}

	public void setCUSID(long cusid) {
		CUSID = cusid;
	}

	public void setCREATEDATE(String createdate) {
		CREATEDATE = createdate;
	}

}
