/*
 * Holds the request fields of a customer–SPID link for CusSpAction: keys as long values, five
 * dates as strings that the action converts with Util.StringToDate and Util.formatDate, and
 * ENABLED as an int.
 */
package com.valvanex.bizNavigate.action.interior.event.cuspart;

import org.apache.struts.action.ActionForm;

public class CusSpActionForm extends ActionForm{
    /**
     * Numeric fields stay 0 until set; CusSpAction overwrites CUSID on every request and ID in
     * updatequery.
     */
    private long ID;
    private long CUSID;
    private long SPID;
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
	public int getENABLED() {
		return ENABLED;
	}
	public String getENDDATE() {
		return ENDDATE;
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
	public long getSPID() {
		return SPID;
	}
	public String getSTARTDATE() {
		return STARTDATE;
	}
	public void setSTARTDATE(String stardate) {
		STARTDATE = stardate;
	}
	public void setSPID(long spid) {
		SPID = spid;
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
	public void setENDDATE(String enddate) {
		ENDDATE = enddate;
	}
	public void setENABLED(int enabled) {
		ENABLED = enabled;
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
