/*
 * Holds one company user's account, personal-info and person-link fields as flat bean properties,
 * filled from request parameters and by CompUserAction.daoToForm. The action reads it back through
 * three separate formToDao methods, so one form feeds three stored objects. initValue resets most
 * properties to zero or empty before a fresh list query.
 */
package com.valvanex.bizNavigate.action.interior.user.customer.comp;

import org.apache.struts.action.ActionForm;

public class CompUserActionForm extends ActionForm {

	private long   ID;
	private long   CUSID;
	private String LOGINNAME;
	/**
	 * Arrives as plain text from the request; the action overwrites it with its MD5 hash before
	 * saving.
	 */
	private String PASSWD;
	private int    STATUSID;
	private long   ORDERBY;
	private int    USERTYPEID;
	private String REMARK;
	private long   COMPUSERID;
	private String USERNAME;
	private int    SEXID;
	/**
	 * Kept as text in the form; the action converts it with Util.StringToDate on the way in and
	 * Util.formatDate on the way out.
	 */
	private String BIRTHDAY;
	private String OFFICETEL;
	private String OFFICEFAX;
	private String EMAIL;
	private String MOBILE;
	private String ADDRESS;
	private String POSTCODE;
	private String IDCARD;
	private int    NATIONID;
	private String NATIVE;
	/**
	 * OLDPASSWD and CONFIRMPASSWD are form properties that initValue does not reset.
	 */
	private String OLDPASSWD;
	private String CONFIRMPASSWD;
	private String COMPNAME;
	
	private String NAME;
	private long   PERSONID;
	/**
	 * Filled from Comp_User's CUSID in daoToForm; formToDao_CompUserPerson reads CUSID instead of
	 * this field.
	 */
	private long   COMPID;
	private String REMARK_UP;	
	private String RAND;
	private String COMPCODE;

	

	public CompUserActionForm() {
		super();
	}

	/**
	 * Leaves CUSID, NAME, COMPNAME, COMPCODE, OLDPASSWD and CONFIRMPASSWD unchanged, so a
	 * following list query in CompUserAction is still filtered by CUSID; numeric fields go to 0
	 * and text fields to the empty string rather than null.
	 */
	public void initValue() {
		this.ID = 0;
		this.LOGINNAME="";
		this.PASSWD="";
		this.STATUSID = 0;
		this.ORDERBY = 0;
		this.USERTYPEID = 0;
		this.REMARK="";
		this.COMPUSERID = 0;
		this.USERNAME="";
		this.SEXID = 0;
		this.BIRTHDAY="";
		this.OFFICETEL="";
		this.OFFICEFAX="";
		this.EMAIL="";
		this.MOBILE="";
		this.ADDRESS="";
		this.POSTCODE="";
		this.IDCARD="";
		this.NATIONID = 0;
		this.NATIVE="";
		this.PERSONID = 0;
		this.COMPID = 0;
		this.REMARK_UP="";
		this.RAND = "";
	}

	public long getID() {
		return this.ID;
	}

	public void setID(long ID) {
		this.ID = ID;
	}

	public long getCUSID() {
		return this.CUSID;
	}

	public void setCUSID(long CUSID) {
		this.CUSID = CUSID;
	}

	public String getLOGINNAME() {
		return this.LOGINNAME;
	}

	public void setLOGINNAME(String LOGINNAME) {
		this.LOGINNAME = LOGINNAME;
	}

	public String getPASSWD() {
		return this.PASSWD;
	}

	public void setPASSWD(String PASSWD) {
		this.PASSWD = PASSWD;
	}

	public int getSTATUSID() {
		return this.STATUSID;
	}

	public void setSTATUSID(int STATUSID) {
		this.STATUSID = STATUSID;
	}

	public long getORDERBY() {
		return this.ORDERBY;
	}

	public void setORDERBY(long ORDERBY) {
		this.ORDERBY = ORDERBY;
	}

	public int getUSERTYPEID() {
		return this.USERTYPEID;
	}

	public void setUSERTYPEID(int USERTYPEID) {
		this.USERTYPEID = USERTYPEID;
	}

	public String getREMARK() {
		return this.REMARK;
	}

	public void setREMARK(String REMARK) {
		this.REMARK = REMARK;
	}

	
	public String getUSERNAME() {
		return this.USERNAME;
	}

	public void setUSERNAME(String USERNAME) {
		this.USERNAME = USERNAME;
	}

	public int getSEXID() {
		return this.SEXID;
	}

	public void setSEXID(int SEXID) {
		this.SEXID = SEXID;
	}

	public String getOFFICETEL() {
		return this.OFFICETEL;
	}

	public void setOFFICETEL(String OFFICETEL) {
		this.OFFICETEL = OFFICETEL;
	}

	public String getOFFICEFAX() {
		return this.OFFICEFAX;
	}

	public void setOFFICEFAX(String OFFICEFAX) {
		this.OFFICEFAX = OFFICEFAX;
	}

	public String getEMAIL() {
		return this.EMAIL;
	}

	public void setEMAIL(String EMAIL) {
		this.EMAIL = EMAIL;
	}

	public String getMOBILE() {
		return this.MOBILE;
	}

	public void setMOBILE(String MOBILE) {
		this.MOBILE = MOBILE;
	}

	public String getADDRESS() {
		return this.ADDRESS;
	}

	public void setADDRESS(String ADDRESS) {
		this.ADDRESS = ADDRESS;
	}

	public String getPOSTCODE() {
		return this.POSTCODE;
	}

	public void setPOSTCODE(String POSTCODE) {
		this.POSTCODE = POSTCODE;
	}

	public String getIDCARD() {
		return this.IDCARD;
	}

	public void setIDCARD(String IDCARD) {
		this.IDCARD = IDCARD;
	}

	public int getNATIONID() {
		return this.NATIONID;
	}

	public void setNATIONID(int NATIONID) {
		this.NATIONID = NATIONID;
	}

	public String getNATIVE() {
		return this.NATIVE;
	}

	public void setNATIVE(String NATIVE) {
		this.NATIVE = NATIVE;
	}

	public long getCOMPUSERID() {
		return COMPUSERID;
	}

	/**
	 * Stores into COMPUSERID, the value daoToForm copies from the loaded Comp_User.
	 */
	public void setCOMPUSERID(long comAdminUid) {
		COMPUSERID = comAdminUid;
	}

	public String getCOMPNAME() {
		return COMPNAME;
	}

	public void setCOMPNAME(String compname) {
		COMPNAME = compname;
	}

	
	public String getBIRTHDAY() {
		return BIRTHDAY;
	}

	public void setBIRTHDAY(String birthday) {
		BIRTHDAY = birthday;
	}

	public long getPERSONID() {
		return PERSONID;
	}
	public void setPERSONID(long personid) {
		this.PERSONID = personid;
	}
	public long getCOMPID() {
		return COMPID;
	}
	public void setCOMPID(long compid) {
		this.COMPID = compid;
	}
	public String getREMARK_UP() {
		return REMARK_UP;
	}
	public void setREMARK_UP(String remark_up) {
		this.REMARK_UP = remark_up;
	}
	public String getNAME() {
		return NAME;
	}
	public void setNAME(String name) {
		this.NAME = name;
	}
	public String getRAND() {
		return RAND;
	}
	public void setRAND(String RAND) {
		this.RAND = RAND;
	}
    public String getCOMPCODE() {
        return COMPCODE;
    }
    public void setCOMPCODE(String COMPCODE) {
        this.COMPCODE = COMPCODE;
    }
    public String getOLDPASSWD() {
        return OLDPASSWD;
    }
//  修改口令
    public void setOLDPASSWD(String OLDPASSWD) {
        this.OLDPASSWD = OLDPASSWD;
    }
    public String getCONFIRMPASSWD() {
        return CONFIRMPASSWD;
    }
//    修改口令
    public void setCONFIRMPASSWD(String CONFIRMPASSWD) {
        this.CONFIRMPASSWD = CONFIRMPASSWD;
    }
}
