/*
 * Holds the filter values submitted to the company user query action, which Struts fills from
 * request parameters matching the property names. The action reads login name, user type, product
 * and the two ids through formToDao and formToCusUserPdt.
 */
package com.valvanex.bizNavigate.action.exterior.user.customer.comp;

import org.apache.struts.action.ActionForm;

public class CompUserApQueryActionForm extends ActionForm {
	
	private long COMPUSERID;		//用户id
	private long CUSID;		//客户id
	/**
	 * Used as the product filter of the "list" query.
	 */
	private long PRODUCTID;	
	private String LOGINNAME;
	private String PRODUCTNAME;
	private String USERTYPENAME;
	/**
	 * An int, while the ids above are long.
	 */
	private int USERTYPEID;


	/**
	 * Resets COMPUSERID and CUSID to 0 and leaves the other fields unchanged.
	 */
	public void initValue() {
		COMPUSERID = 0;
		COMPUSERID = 0;
		CUSID = 0;
	}
	public long getCOMPUSERID() {
		return this.COMPUSERID;
	}
	public void setCOMPUSERID(long COMPUSERID) {
		this.COMPUSERID = COMPUSERID;
	}
	public long getCUSID() {
		return this.CUSID;
	}
	public void setCUSID(long CUSID) {
		this.CUSID = CUSID;
	}
	public long getPRODUCTID() {
		return this.PRODUCTID;
	}
	public void setPRODUCTID(long PRODUCTID) {
		this.PRODUCTID = PRODUCTID;
	}
	public String getLOGINNAME() {
		return this.LOGINNAME;
	}
	public void setLOGINNAME(String LOGINNAME) {
		this.LOGINNAME = LOGINNAME;
	}
	public String getPRODUCTNAME() {
		return this.PRODUCTNAME;
	}
	public void setPRODUCTNAME(String PRODUCTNAME) {
		this.PRODUCTNAME = PRODUCTNAME;
	}
	public String getUSERTYPENAME() {
		return this.USERTYPENAME;
	}
	public void setUSERTYPENAME(String USERTYPENAME) {
		this.USERTYPENAME = USERTYPENAME;
	
	}
	public void setUSERTYPEID(int USERTYPEID) {
		this.USERTYPEID = USERTYPEID;
	}
	public int getUSERTYPEID() {
		return this.USERTYPEID;
	}

}
