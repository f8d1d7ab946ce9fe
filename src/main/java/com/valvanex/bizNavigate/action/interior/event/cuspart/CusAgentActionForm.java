/*
 * Struts form bean that carries the fields for CusAgentAction: ids and the enabled flag as
 * numbers, dates as text. CusAgentAction converts it to and from Event_CusAgent through formToDao
 * and daoToForm.
 */
package com.valvanex.bizNavigate.action.interior.event.cuspart;

import org.apache.struts.action.ActionForm;

public class CusAgentActionForm extends ActionForm {


	/**
	 * Set from the ID parameter, or 0 when it is absent, before the updatequery lookup. After that
	 * lookup daoToForm overwrites it with the loaded record's ID.
	 */
	private long ID;

    /**
     * CusAgentAction replaces this on every request with the CUSID parameter, or with 0 when that
     * parameter is missing or empty.
     */
    private long CUSID;

    private long AGENTID;

    /**
     * Held as text like the other four date fields. CusAgentAction parses it with
     * Util.StringToDate and writes it back with Util.formatDate.
     */
    private String STARTDATE;

    private String ENDDATE;

    private String CREATEDATE;

    private String MODIFYDATE;

    private String DELETEDATE;

    private String REMARK;

    private int ENABLED;

    public long getAGENTID() {
        return AGENTID;
    }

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

    public String getSTARTDATE() {
        return STARTDATE;
    }

    public void setSTARTDATE(String STARTDATE) {
        this.STARTDATE = STARTDATE;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    public void setMODIFYDATE(String MODIFYDATE) {
        this.MODIFYDATE = MODIFYDATE;
    }

    public void setID(long ID) {
        this.ID = ID;
    }

    public void setENDDATE(String ENDDATE) {
        this.ENDDATE = ENDDATE;
    }

    public void setENABLED(int ENABLED) {
        this.ENABLED = ENABLED;
    }

    public void setDELETEDATE(String DELETEDATE) {
        this.DELETEDATE = DELETEDATE;
    }

    public void setCUSID(long CUSID) {
        this.CUSID = CUSID;
    }

    public void setCREATEDATE(String CREATEDATE) {
        this.CREATEDATE = CREATEDATE;
    }

    public void setAGENTID(long AGENTID) {
        this.AGENTID = AGENTID;
    }

	

}
