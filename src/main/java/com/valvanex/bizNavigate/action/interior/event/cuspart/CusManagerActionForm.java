/*
 * Struts form bean carrying one customer record's fields between the pages and CusManagerAction:
 * IDs as longs, ENABLED as an int and every date as text. Struts fills it from request parameters
 * matching the property names; the action then sets CUSID itself, and ID on updatequery, and
 * converts the date strings in its formToDao and daoToForm.
 */
package com.valvanex.bizNavigate.action.interior.event.cuspart;

import org.apache.struts.action.ActionForm;

public class CusManagerActionForm extends ActionForm {
    /**
     * Stays 0 unless a request supplies it; 0 is also the action's default when no ID parameter is
     * sent.
     */
    private long ID;
    private long CUSID;
    private long USERID;
    /**
     * Dates are held as strings here; parsing and formatting happen only in the action.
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

    public long getUSERID() {
        return USERID;
    }

    public void setUSERID(long USERID) {
        this.USERID = USERID;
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
}
