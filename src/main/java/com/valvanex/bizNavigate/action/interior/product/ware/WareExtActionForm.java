/*
 * Holds the fields of the extended-attribute edit and search pages as strings and numbers for
 * WareExtAction, which copies them to and from Ware_ExtInfo records. The action overwrites WAREID
 * on each request and calls initValue when returning to the list.
 */
package com.valvanex.bizNavigate.action.interior.product.ware;

import org.apache.struts.action.ActionForm;

public class WareExtActionForm extends ActionForm{

	private static final long serialVersionUID = -5555688928565118442L;
	private String action;
	private long ID;
	/**
	 * Set by the action from the request's WAREID on every request, so a value bound from the page
	 * does not decide which product is used.
	 */
	private long WAREID;
	private String PROPNAME;
	private int TYPEID;
	private String VALUE;
	private String PROPDESC;
	/**
	 * The dates stay strings here; the action formats them when loading a record and parses them
	 * when building one.
	 */
	private String CREATEDATE;
	private String MODIFYDATE;
	private String REMARK;
	private String WARENAME;
	private String TYPENAME;

	/**
	 * Resets every field to an empty string or zero, so a list query built right after it starts
	 * from no search criteria.
	 */
	public void initValue() {
		this.action = "";
		this.ID =0;
		this.WAREID =0;
		this.PROPNAME = "";
		this.TYPEID = 0;
		this.VALUE = "";
		this.PROPDESC = "";
		this.CREATEDATE = "";
		this.MODIFYDATE = "";
		this.REMARK = "";
		this.WARENAME = "";
		this.TYPENAME = "";
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getCREATEDATE() {
		return CREATEDATE;
	}

	public void setCREATEDATE(String createdate) {
		CREATEDATE = createdate;
	}

	public long getID() {
		return ID;
	}

	public void setID(long id) {
		ID = id;
	}

	public String getREMARK() {
		return REMARK;
	}

	public void setREMARK(String remark) {
		REMARK = remark;
	}

	public int getTYPEID() {
		return TYPEID;
	}

	public void setTYPEID(int typeid) {
		TYPEID = typeid;
	}

	public String getTYPENAME() {
		return TYPENAME;
	}

	public void setTYPENAME(String typename) {
		TYPENAME = typename;
	}

	public String getVALUE() {
		return VALUE;
	}

	public void setVALUE(String value) {
		VALUE = value;
	}

	public String getPROPDESC() {
		return PROPDESC;
	}

	public void setPROPDESC(String propdesc) {
		PROPDESC = propdesc;
	}

	public long getWAREID() {
		return WAREID;
	}

	public void setWAREID(long wareid) {
		WAREID = wareid;
	}

	public String getWARENAME() {
		return WARENAME;
	}

	public void setWARENAME(String warename) {
		WARENAME = warename;
	}

	public String getMODIFYDATE() {
		return MODIFYDATE;
	}

	public void setMODIFYDATE(String modifydate) {
		MODIFYDATE = modifydate;
	}

	public String getPROPNAME() {
		return PROPNAME;
	}

	public void setPROPNAME(String propname) {
		PROPNAME = propname;
	}
}
