/*
 * Holds the fields of one customer-ware extended property as Struts fills them from request
 * parameters, for CusWareExAction to copy to and from Event_CusWareEx. Dates are kept as text and
 * converted by the action, and initValue resets the main fields to empty values.
 */
package com.valvanex.bizNavigate.action.interior.event.cuspart;

import org.apache.struts.action.ActionForm;

/***********************************************************************
 *功能描述:  用户对象扩展属性ActionForm 类
 **********************************************************************/
public class CusWareExActionForm extends ActionForm {
	//@@begin CusWareExActionForm preserved=yes
	private static final long serialVersionUID = -6105519201309179339L;

	private String action;
	
	/**
	 * Record key; CusWareExAction sets it from the ID parameter before loading a record for
	 * editing, using 0 when that parameter is missing or empty.
	 */
	private long ID;
	private long CUSWAREID;
	private String PROPNAME;
	/**
	 * Property type code, chosen on the page from the WARE_PROPTYPE list that the action loads.
	 */
	private int PROPTYPE;
	private String PROPVALUE;
	private String PROPDESC;
	/**
	 * Dates are text here; the action parses STARTDATE and ENDDATE with Util.StringToDate and
	 * fills all five date fields from a loaded record with Util.formatDate.
	 */
	private String STARTDATE;
	private String ENDDATE;
	/**
	 * The creation, modification and deletion dates are filled from a loaded record for display
	 * only; the action does not copy them into the record it saves.
	 */
	private String CREATEDATE;
	private String MODIFYDATE;
	private String DELETEDATE;
	private String REMARK;
	private int FLAG1;
	private String REMARK1;
	private String REMARK2;
	private String REMARK3;
	/**
	 * 对象初始化函数
	 */
	public void initValue() {
		
		// Only action, ID, the four PROP fields and the start and end dates are reset; CUSWAREID,
		// FLAG1, the REMARK fields and the other three dates keep their current values.
		this.action = "";
		
		this.ID = 0; 
		this.PROPNAME = ""; 
		this.PROPTYPE = 0; 
		this.PROPVALUE = ""; 
		this.PROPDESC = ""; 
		this.STARTDATE = "";
		this.ENDDATE = "";
	}

	//@@end CusWareExActionForm preserved=yes

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public int getFLAG1() {
		return FLAG1;
	}

	public long getID() {
		return ID;
	}

	public String getPROPDESC() {
		return PROPDESC;
	}

	public String getPROPNAME() {
		return PROPNAME;
	}

	public int getPROPTYPE() {
		return PROPTYPE;
	}

	public String getPROPVALUE() {
		return PROPVALUE;
	}

	public String getREMARK() {
		return REMARK;
	}

	public String getREMARK1() {
		return REMARK1;
	}
	public void setCUSWAREID(long CUSWAREID) {
		this.CUSWAREID = CUSWAREID;
	}
	public void setFLAG1(int FLAG1) {
		this.FLAG1 = FLAG1;
	}
	public void setID(long ID) {
		this.ID = ID;
	}

	public void setPROPDESC(String PROPDESC) {
		this.PROPDESC = PROPDESC;
	}

	public void setPROPNAME(String PROPNAME) {
		this.PROPNAME = PROPNAME;
	}

	public void setPROPTYPE(int PROPTYPE) {
		this.PROPTYPE = PROPTYPE;
	}

	public void setPROPVALUE(String PROPVALUE) {
		this.PROPVALUE = PROPVALUE;
	}

	public void setREMARK(String REMARK) {
		this.REMARK = REMARK;
	}

	public void setREMARK1(String REMARK1) {
		this.REMARK1 = REMARK1;
	}
	
	public void setREMARK2(String REMARK2) {
		this.REMARK2 = REMARK2;
	}

	public void setREMARK3(String REMARK3) {
		this.REMARK3 = REMARK3;
	}
	
	public String getCREATEDATE() {
		return CREATEDATE;
	}

	public void setCREATEDATE(String createdate) {
		CREATEDATE = createdate;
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

	public String getMODIFYDATE() {
		return MODIFYDATE;
	}

	public void setMODIFYDATE(String modifydate) {
		MODIFYDATE = modifydate;
	}

	public String getSTARTDATE() {
		return STARTDATE;
	}

	public void setSTARTDATE(String startdate) {
		STARTDATE = startdate;
	}

	public long getCUSWAREID() {
		return CUSWAREID;
	}

	public String getREMARK2() {
		return REMARK2;
	}

	public String getREMARK3() {
		return REMARK3;
	}
	        
}
