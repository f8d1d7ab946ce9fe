/*
 * Holds the company-user form values passed between the page and YZCCompUserAction: the stored
 * columns of a record, which also serve as list filters, plus display-only names. Dates are kept
 * as text and converted by the action, and initValue clears the values before the list is shown
 * again.
 */
package com.valvanex.bizNavigate.action.interior.event.preproc;

import org.apache.struts.action.ActionForm;

/**
 * Struts ActionForm
 */
public class YZCCompUserActionForm extends ActionForm {
	private static final long serialVersionUID = -771503009423105644L;
	/**
	 * The action class reads the action request parameter directly and does not call this field's
	 * accessors.
	 */
	private String action;
    /**
     * ID is not among the fields initValue resets, so it keeps its last value after returnlist.
     */
    private long ID; 
    private long COMPID; 
    private String LOGINNAME; 
    /**
     * After an insert this holds the MD5 string, because the action writes the digest back into
     * the form before saving.
     */
    private String PASSWD; 
    private int USERTYPEID; 
    private String USERNAME; 
    private int SEXID; 
    private String OFFICETEL; 
    private String OFFICEFAX;
    private String EMAIL; 
    private String MOBILE;
    private String ADDRESS;
    private String POSTCODE;
    private String IDCARD;
    private int NATIONID;
    private String NATIVE;
    private String REMARK;
	/**
	 * Kept as strings; formToDao parses them with Util.StringToDate, and daoToForm formats them
	 * back with Util.formatDate.
	 */
	private String BIRTHDAY;
	private String REGDATE;
    /**
     * Display names: daoToForm fills the last three from the record but never sets COMPNAME, and
     * formToDao copies none of the four back.
     */
    private String COMPNAME; 
    private String USERTYPENAME; 
    private String NATIONNAME; 
    private String SEXNAME;
    

    
    
    
    /**
     * Resets every field except ID to an empty string or zero. The action calls it for returnlist,
     * so the list query that follows is built from these values.
     */
    public void initValue()
    {
    	this.action = "";
        this.COMPID = 0; 
        this.LOGINNAME = ""; 
        this.PASSWD = ""; 
        this.USERTYPEID = 0; 
        this.USERNAME = ""; 
        this.SEXID = 0; 
        this.OFFICETEL = ""; 
        this.OFFICEFAX = "";
        this.EMAIL = ""; 
        this.MOBILE = "";
        this.ADDRESS = "";
        this.POSTCODE = "";
        this.IDCARD = "";
        this.NATIONID = 0;
        this.NATIVE = "";
        this.REMARK = "";
    	this.BIRTHDAY = "";
    	this.REGDATE = "";
        this.COMPNAME = ""; 
        this.USERTYPENAME = ""; 
        this.NATIONNAME = ""; 
        this.SEXNAME = ""; 
    }
    
	/**
	 * Struts fills the form through these setters from request parameters whose names match the
	 * property names.
	 */
	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getADDRESS() {
		return ADDRESS;
	}

	public void setADDRESS(String address) {
		ADDRESS = address;
	}

	public String getBIRTHDAY() {
		return BIRTHDAY;
	}

	public void setBIRTHDAY(String birthday) {
		BIRTHDAY = birthday;
	}

	public long getCOMPID() {
		return COMPID;
	}

	public void setCOMPID(long compid) {
		COMPID = compid;
	}

	public String getCOMPNAME() {
		return COMPNAME;
	}

	public void setCOMPNAME(String compname) {
		COMPNAME = compname;
	}

	public String getEMAIL() {
		return EMAIL;
	}

	public void setEMAIL(String email) {
		EMAIL = email;
	}

	public long getID() {
		return ID;
	}

	public void setID(long id) {
		ID = id;
	}

	public String getIDCARD() {
		return IDCARD;
	}

	public void setIDCARD(String idcard) {
		IDCARD = idcard;
	}

	public String getLOGINNAME() {
		return LOGINNAME;
	}

	public void setLOGINNAME(String loginname) {
		LOGINNAME = loginname;
	}

	public String getMOBILE() {
		return MOBILE;
	}

	public void setMOBILE(String mobile) {
		MOBILE = mobile;
	}

	public int getNATIONID() {
		return NATIONID;
	}

	public void setNATIONID(int nationid) {
		NATIONID = nationid;
	}

	public String getNATIONNAME() {
		return NATIONNAME;
	}

	public void setNATIONNAME(String nationname) {
		NATIONNAME = nationname;
	}

	public String getNATIVE() {
		return NATIVE;
	}

	/**
	 * The parameter is not called native because that word is reserved in Java.
	 */
	public void setNATIVE(String nativeValue) {
		NATIVE = nativeValue;
	}

	public String getOFFICEFAX() {
		return OFFICEFAX;
	}

	public void setOFFICEFAX(String officefax) {
		OFFICEFAX = officefax;
	}

	public String getOFFICETEL() {
		return OFFICETEL;
	}

	public void setOFFICETEL(String officetel) {
		OFFICETEL = officetel;
	}

	public String getPASSWD() {
		return PASSWD;
	}

	public void setPASSWD(String passwd) {
		PASSWD = passwd;
	}

	public String getPOSTCODE() {
		return POSTCODE;
	}

	public void setPOSTCODE(String postcode) {
		POSTCODE = postcode;
	}

	public String getREGDATE() {
		return REGDATE;
	}

	public void setREGDATE(String regdate) {
		REGDATE = regdate;
	}

	public String getREMARK() {
		return REMARK;
	}

	public void setREMARK(String remark) {
		REMARK = remark;
	}

	public int getSEXID() {
		return SEXID;
	}

	public void setSEXID(int sexid) {
		SEXID = sexid;
	}

	public String getSEXNAME() {
		return SEXNAME;
	}

	public void setSEXNAME(String sexname) {
		SEXNAME = sexname;
	}

	public String getUSERNAME() {
		return USERNAME;
	}

	public void setUSERNAME(String username) {
		USERNAME = username;
	}

	public int getUSERTYPEID() {
		return USERTYPEID;
	}

	public void setUSERTYPEID(int usertypeid) {
		USERTYPEID = usertypeid;
	}

	public String getUSERTYPENAME() {
		return USERTYPENAME;
	}

	public void setUSERTYPENAME(String usertypename) {
		USERTYPENAME = usertypename;
	}    
    
    
}
