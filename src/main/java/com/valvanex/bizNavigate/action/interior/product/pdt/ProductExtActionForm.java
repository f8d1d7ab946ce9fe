/*
 * Carries one product extension property between the view and ProductExtAction: its id, owning
 * product id, name, type, value, description, dates as text, remark and display names. initValue
 * clears every field except PDTID, which the action sets from the request on each call.
 */
package com.valvanex.bizNavigate.action.interior.product.pdt;

import org.apache.struts.action.ActionForm;

public class ProductExtActionForm extends ActionForm {
	private static final long serialVersionUID = -4324115315662720677L;
	private String action;           
	private long  ID;               
	/**
	 * PDTID is not reset by initValue, so after a reset it still holds the old value until the
	 * action overwrites it.
	 */
	private long  PDTID;           
	private String PROPNAME;       
	private int TYPEID;             
	private String VALUE;            
	private String PROPDESC;        
	/**
	 * Dates stay strings here; formToDao converts them with Util.StringToDate and daoToForm fills
	 * them through Util.formatDate.
	 */
	private String CREATEDATE;     
	private String MODIFYDATE;     
	private String REMARK;         
	private String PRODNAME;       
	private String TYPENAME;  	
    
	/**
	 * Text fields become empty strings, not null, and numbers become zero.
	 */
	public void initValue() {
		action = "";           
		 ID=0;               
		 PROPNAME ="";          
		 TYPEID =0;            
		 VALUE ="";            
		 PROPDESC ="";          
		 CREATEDATE ="";        
		 MODIFYDATE ="";       
		 REMARK ="";            
		 PRODNAME ="";          
		 TYPENAME ="";    	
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

	public String getPROPNAME() {
		return PROPNAME;
	}

	public void setPROPNAME(String propname) {
		PROPNAME = propname;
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

	public String getPROPDESC() {
		return PROPDESC;
	}

	public void setPROPDESC(String propdesc) {
		PROPDESC = propdesc;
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

	public String getVALUE() {
		return VALUE;
	}

	public void setVALUE(String value) {
		VALUE = value;
	}

	public String getTYPENAME() {
		return TYPENAME;
	}

	public void setTYPENAME(String typename) {
		TYPENAME = typename;
	}

}
