/*
 * Struts form bean that carries one survey subject between the pages and SurveySubjectAction.
 * Coded attributes such as MODEL or STATUSID are ints, each with a matching CONTENT string for its
 * display label. All four dates are kept as strings so the action can format and parse them.
 * initValue resets every field to an empty string or zero.
 */
package com.valvanex.bizNavigate.action.interior.portal.survey;

import org.apache.struts.action.ActionForm;

public class SurveySubjectActionForm extends ActionForm {
    private static final long serialVersionUID = -1172237662314581363L;
    /**
     * action类别
     */
    private String            action;
    
    /**
     * Zero after initValue; formToDao copies it into the entity unchanged, whether the entity is
     * used for an update or as list criteria.
     */
    private long ID;
    private String TITLE;
    private int MODEL;
    private int DISPLAYSTYLE;
    private int VOTETYPE;
    private String DESCRIPTION;
    private int STATUSID;
    private String REMARK;
    private int TYPEID;
    /**
     * These label strings are filled only by daoToForm; formToDao never reads them, so changing
     * them on a page has no effect on what is saved.
     */
    private String MODELCONTENT;
    private String DISPLAYSTYLECONTENT;
    private String VOTETYPECONTENT;
    private String STATUSIDCONTENT;
    private String TYPEIDCONTENT;
    /**
     * Date fields are text in whatever form Util.formatDate produced, and they are converted back
     * by Util.StringToDate in the action.
     */
    private String MODIFYDATE;
    private String CREATEDATE;
    private String STARTDATE;
    private String ENDDATE;
    private long ORDERBY;
    
    /**
     * Called by the action on "returnlist" before listing. Every String field is set to "" and not
     * null, and every number to 0, so a list query built from the form afterwards carries no
     * leftover criteria.
     */
    public void initValue() {
        this.action = "";
        this.ID = 0;
        this.TITLE = "";
        this.MODEL = 0;
        this.DISPLAYSTYLE = 0;
        this.VOTETYPE = 0;
        this.DESCRIPTION = "";
        this.STATUSID = 0;
        this.REMARK = "";
        
        this.TYPEID = 0;
        this.MODELCONTENT = "";
        this.DISPLAYSTYLECONTENT = "";
        this.VOTETYPECONTENT = "";
        this.STATUSIDCONTENT = "";
        this.TYPEIDCONTENT = "";

        this.MODIFYDATE = "";
        this.CREATEDATE = "";
        this.STARTDATE = "";
        this.ENDDATE = "";
        this.ORDERBY = 0;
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
    public String getDESCRIPTION() {
        return DESCRIPTION;
    }
    public void setDESCRIPTION(String description) {
        DESCRIPTION = description;
    }
    public int getDISPLAYSTYLE() {
        return DISPLAYSTYLE;
    }
    public void setDISPLAYSTYLE(int displaystyle) {
        DISPLAYSTYLE = displaystyle;
    }
    public String getDISPLAYSTYLECONTENT() {
        return DISPLAYSTYLECONTENT;
    }
    public void setDISPLAYSTYLECONTENT(String displaystylecontent) {
        DISPLAYSTYLECONTENT = displaystylecontent;
    }
    public String getENDDATE() {
        return ENDDATE;
    }
    public void setENDDATE(String enddate) {
        ENDDATE = enddate;
    }
    public long getID() {
        return ID;
    }
    public void setID(long id) {
        ID = id;
    }
    public int getMODEL() {
        return MODEL;
    }
    public void setMODEL(int model) {
        MODEL = model;
    }
    public String getMODELCONTENT() {
        return MODELCONTENT;
    }
    public void setMODELCONTENT(String modelcontent) {
        MODELCONTENT = modelcontent;
    }
    public String getMODIFYDATE() {
        return MODIFYDATE;
    }
    public void setMODIFYDATE(String modifydate) {
        MODIFYDATE = modifydate;
    }
    public long getORDERBY() {
        return ORDERBY;
    }
    public void setORDERBY(long orderby) {
        ORDERBY = orderby;
    }
    public String getREMARK() {
        return REMARK;
    }
    public void setREMARK(String remark) {
        REMARK = remark;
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
    public String getSTATUSIDCONTENT() {
        return STATUSIDCONTENT;
    }
    public void setSTATUSIDCONTENT(String statusidcontent) {
        STATUSIDCONTENT = statusidcontent;
    }
    public String getTITLE() {
        return TITLE;
    }
    public void setTITLE(String title) {
        TITLE = title;
    }
    public int getTYPEID() {
        return TYPEID;
    }
    public void setTYPEID(int typeid) {
        TYPEID = typeid;
    }
    public String getTYPEIDCONTENT() {
        return TYPEIDCONTENT;
    }
    public void setTYPEIDCONTENT(String typeidcontent) {
        TYPEIDCONTENT = typeidcontent;
    }
    public int getVOTETYPE() {
        return VOTETYPE;
    }
    public void setVOTETYPE(int votetype) {
        VOTETYPE = votetype;
    }
    public String getVOTETYPECONTENT() {
        return VOTETYPECONTENT;
    }
    public void setVOTETYPECONTENT(String votetypecontent) {
        VOTETYPECONTENT = votetypecontent;
    }
}
