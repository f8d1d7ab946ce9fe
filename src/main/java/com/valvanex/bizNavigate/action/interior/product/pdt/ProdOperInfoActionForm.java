/*
 * Struts form bean that carries one operation-link record between the request and the action, with
 * a getter and setter for each field. initValue clears the criteria used for listing, and leaves
 * PDTID untouched so that the list stays on the same product.
 */
package com.valvanex.bizNavigate.action.interior.product.pdt;

import org.apache.struts.action.ActionForm;

public class ProdOperInfoActionForm extends ActionForm {

	private static final long serialVersionUID = -2111409402852238474L;

	private String action;

	/**
	 * Record id; 0 is used when no record has been chosen.
	 */
	private long ID;

	/**
	 * Id of the owning product.
	 */
	private long PDTID;

	private String URLNAME;

	private int URLTYPE;

	private String URL;

	private String REMARK;

	private int FLAG1;

	private String REMARK1;

	private String REMARK2;

	private String REMARK3;

	private String PRODNAME;

	private String URLNAMENAME;

	/**
	 * Clears every field except PDTID, so a later query by this form is filtered only by product.
	 * Strings are set to "" and numbers to 0.
	 */
	public void initValue() {
		this.action="";
		this.ID = 0L;
		this.URLNAME="";
		this.URLTYPE=0;
		this.URL="";
		this.REMARK="";
		this.REMARK1 = "";
		this.REMARK2 = "";
		this.REMARK = "";
		this.PRODNAME = "";
		this.REMARK3 = "";
		this.URLNAMENAME = "";
		this.FLAG1 = 0;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public int getFLAG1() {
		return FLAG1;
	}

	public void setFLAG1(int flag1) {
		FLAG1 = flag1;
	}

	public long getID() {
		return ID;
	}

	public void setID(long id) {
		ID = id;
	}

	public long getPDTID() {
		return PDTID;
	}

	public void setPDTID(long pdtid) {
		PDTID = pdtid;
	}

	public String getPRODNAME() {
		return PRODNAME;
	}

	public void setPRODNAME(String prodname) {
		PRODNAME = prodname;
	}

	public String getREMARK() {
		return REMARK;
	}

	public void setREMARK(String remark) {
		REMARK = remark;
	}

	public String getREMARK1() {
		return REMARK1;
	}

	public void setREMARK1(String remark1) {
		REMARK1 = remark1;
	}

	public String getREMARK2() {
		return REMARK2;
	}

	public void setREMARK2(String remark2) {
		REMARK2 = remark2;
	}

	public String getREMARK3() {
		return REMARK3;
	}

	public void setREMARK3(String remark3) {
		REMARK3 = remark3;
	}

	public String getURL() {
		return URL;
	}

	public void setURL(String url) {
		URL = url;
	}

	public String getURLNAME() {
		return URLNAME;
	}

	public void setURLNAME(String urlname) {
		URLNAME = urlname;
	}

	public int getURLTYPE() {
		return URLTYPE;
	}

	public void setURLTYPE(int urltype) {
		URLTYPE = urltype;
	}

	public String getURLNAMENAME() {
		return URLNAMENAME;
	}

	public void setURLNAMENAME(String urlnamename) {
		URLNAMENAME = urlnamename;
	}

	
}
