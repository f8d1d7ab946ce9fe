/*
 * Struts form bean carrying one customer-product record between the request and
 * EventCusProductAction. Ids are numeric, while dates are strings that the action converts with
 * Util.StringToDate and Util.formatDate. It holds three groups of fields: record fields, which
 * formToDao sends on; customer fields, which formToDao copies into a Cust_Base; and name fields,
 * which are only filled from a view by daoToForm for display. initValue resets every field to 0 or
 * "" so that a list request runs with a blank filter.
 */
package com.valvanex.bizNavigate.action.exterior.event.cuspart;

import org.apache.struts.action.ActionForm;

public class EventCusProductActionForm extends ActionForm{

	private static final long serialVersionUID = 7757434508916368820L;
	
	/**
	 * Holds an "action" property, but execute reads the "action" request parameter directly.
	 */
	private String action;

	/**
	 * Record id, copied by formToDao. It is 0 after initValue.
	 */
	private long ID;
	private long CUSID;
	private long PRODUCTID;
	private int FEETYPEID;

	/**
	 * Status of the customer-product record itself. The customer's own status is STATUSID_C.
	 */
	private int STATUSID;
	/**
	 * Only STARTDATE and ENDDATE are parsed back into dates by formToDao. The other three dates
	 * flow only from view to form.
	 */
	private String STARTDATE;
	private String ENDDATE;
	private String CREATEDATE;
	private String MODIFYDATE;
	private String DELETEDATE;
	private String REMARK;
	private String CODE;
	
	/**
	 * Display-only; filled by daoToForm and never copied back.
	 */
	private String PRODNAME;
	/**
	 * Record type id. Delete reads the request parameter of the same name directly instead of this
	 * field.
	 */
	private int CUSPDTTYPEID;
	private int FLAG1;

	private String REMARK1;
	private String REMARK2;
	private String REMARK3;
	
	/**
	 * Display names filled from the view. Both are ignored when a view object is built from the
	 * form.
	 */
	private String STATUSNAME;
	private String FEETYPENAME;
	
	/**
	 * Customer type, property, status and registration date; formToDao copies all four into the
	 * Cust_Base.
	 */
	private int TYPEID;
	private int PROPERTYID;
	private int STATUSID_C;
	private String REGDATE;
	/**
	 * Customer name; like the three names below it, it is set from the view's Cust_Base for
	 * display only.
	 */
	private String CUSNAME;

	private String TYPENAME;
	private String PROPERTYNAME;
	private String STATUSNAME_C;
	
	/**
	 * Sets every string to "" instead of null, so the form holds no stale values from an earlier
	 * submission when the list is rebuilt.
	 */
	public void initValue() {
		this.action = "";this.ID = 0;this.CUSID = 0;this.PRODUCTID = 0;this.FEETYPEID = 0;this.STATUSID = 0;this.STARTDATE = "";this.ENDDATE = "";this.CREATEDATE = "";
		this.MODIFYDATE = "";this.DELETEDATE = "";this.REMARK = "";this.CODE = "";this.PRODNAME = "";this.CUSPDTTYPEID = 0;this.FLAG1 = 0;this.REMARK1 = "";this.REMARK2 = "";
		this.REMARK3 = "";this.STATUSNAME = "";this.FEETYPENAME = "";this.TYPEID = 0;this.PROPERTYID = 0;this.STATUSID_C = 0;this.REGDATE = "";this.CUSNAME = "";
		this.TYPENAME = "";this.PROPERTYNAME = "";this.STATUSNAME_C = "";
	}
	
	public String getAction() {
		return action;
	}
	public void setAction(String action) {
		this.action = action;
	}
	public String getCODE() {
		return CODE;
	}
	public void setCODE(String code) {
		CODE = code;
	}
	public String getCREATEDATE() {
		return CREATEDATE;
	}
	public void setCREATEDATE(String createdate) {
		CREATEDATE = createdate;
	}
	/**
	 * Struts fills the form through these JavaBean properties. Because the name starts with two
	 * capitals, the property stays "CUSID", so the request parameter must be named exactly
	 * "CUSID".
	 */
	public long getCUSID() {
		return CUSID;
	}
	public void setCUSID(long cusid) {
		CUSID = cusid;
	}
	public String getCUSNAME() {
		return CUSNAME;
	}
	public void setCUSNAME(String cusname) {
		CUSNAME = cusname;
	}
	public int getCUSPDTTYPEID() {
		return CUSPDTTYPEID;
	}
	/**
	 * Struts must turn the request text into an int here; a text such as "3" becomes 3.
	 */
	public void setCUSPDTTYPEID(int cuspdttypeid) {
		CUSPDTTYPEID = cuspdttypeid;
	}
	public String getDELETEDATE() {
		return DELETEDATE;
	}
	public void setDELETEDATE(String deletedate) {
		DELETEDATE = deletedate;
	}
	public String getENDDATE() {
		return ENDDATE;
	}
	public void setENDDATE(String enddate) {
		ENDDATE = enddate;
	}
	public int getFEETYPEID() {
		return FEETYPEID;
	}
	public void setFEETYPEID(int feetypeid) {
		FEETYPEID = feetypeid;
	}
	public String getFEETYPENAME() {
		return FEETYPENAME;
	}
	public void setFEETYPENAME(String feetypename) {
		FEETYPENAME = feetypename;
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
	public String getMODIFYDATE() {
		return MODIFYDATE;
	}
	public void setMODIFYDATE(String modifydate) {
		MODIFYDATE = modifydate;
	}
	public String getPRODNAME() {
		return PRODNAME;
	}
	public void setPRODNAME(String prodname) {
		PRODNAME = prodname;
	}
	public long getPRODUCTID() {
		return PRODUCTID;
	}
	public void setPRODUCTID(long productid) {
		PRODUCTID = productid;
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
	public String getSTARTDATE() {
		return STARTDATE;
	}
	public void setSTARTDATE(String startdate) {
		STARTDATE = startdate;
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
	public int getPROPERTYID() {
		return PROPERTYID;
	}
	public void setPROPERTYID(int propertyid) {
		PROPERTYID = propertyid;
	}
	public String getPROPERTYNAME() {
		return PROPERTYNAME;
	}
	public void setPROPERTYNAME(String propertyname) {
		PROPERTYNAME = propertyname;
	}
	public String getREGDATE() {
		return REGDATE;
	}
	public void setREGDATE(String regdate) {
		REGDATE = regdate;
	}
	public int getSTATUSID_C() {
		return STATUSID_C;
	}
	/**
	 * The property name keeps its underscore, "STATUSID_C", which is how the customer status
	 * reaches the form from a request.
	 */
	public void setSTATUSID_C(int statusid_c) {
		STATUSID_C = statusid_c;
	}
	public String getSTATUSNAME_C() {
		return STATUSNAME_C;
	}
	public void setSTATUSNAME_C(String statusname_c) {
		STATUSNAME_C = statusname_c;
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
		// The type name is the last display field filled by daoToForm from the customer data.
		TYPENAME = typename;
	}

}
