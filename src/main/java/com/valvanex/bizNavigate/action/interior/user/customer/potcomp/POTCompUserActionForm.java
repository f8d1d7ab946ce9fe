/*
 * Form bean carrying the fields of both the account record and its personal-information record,
 * plus extra fields such as OLDPASSWD, CONFIRMPASSWD, QUESTION and ANSWER. POTCompUserAction fills
 * it from requests, copies it into DAOs with its formToDao methods and back with daoToForm.
 * initValue resets most fields to 0 or the empty string before a fresh list query.
 */
package com.valvanex.bizNavigate.action.interior.user.customer.potcomp;

import org.apache.struts.action.ActionForm;

public class POTCompUserActionForm extends ActionForm {

  //操作用户表
  private long ID;
  private long CUSID;
  private String LOGINNAME;
  /**
   * Holds the plain password as typed on submit. The action overwrites it with the MD5 string for
   * insert and updatePasswdtodb, and blanks it for the password page.
   */
  private String PASSWD;
  private int STATUSID;
  private long ORDERBY;
  private int USERTYPEID;
  private String REMARK;
  //操作用户信息表
  private long COMPUSERID;
  private String USERNAME;
  private int SEXID;
  /**
   * Kept as text. The action converts it with Util.StringToDate going out and Util.formatDate
   * coming in.
   */
  private String BIRTHDAY;
  private String OFFICETEL;
  private String OFFICEFAX;
  private String EMAIL;
  private String MOBILE;
  private String ADDRESS;
  private String POSTCODE;
  private String IDCARD;
  private int NATIONID;
  private String NATIVE;
  private String OLDPASSWD;
  private String CONFIRMPASSWD;
  private String COMPNAME;
  private String NAME;
  private long PERSONID;
  /**
   * daoToForm sets this from the record's CUSID, so after a load the two hold the same value.
   */
  private long COMPID;
  private String REMARK_UP;
  private String RAND;
  private String COMPCODE;

  private String QUESTION;
  private String ANSWER;

  /**
   * Resets the criteria fields to 0 or "". CUSID, COMPNAME, NAME, OLDPASSWD, CONFIRMPASSWD,
   * COMPCODE, QUESTION and ANSWER are not touched and keep their values, e.g. a CUSID of 12 stays
   * 12 and still reaches the next query.
   */
  public void initValue(){
    ID = 0;
    LOGINNAME = "";
    PASSWD = "";
    STATUSID = 0;
    ORDERBY = 0;
    USERTYPEID = 0;
    REMARK = "";
    COMPUSERID = 0;
    USERNAME = "";
    SEXID = 0;
    BIRTHDAY = "";
    OFFICETEL = "";
    OFFICEFAX = "";
    EMAIL = "";
    MOBILE = "";
    ADDRESS = "";
    POSTCODE = "";
    IDCARD = "";
    NATIONID = 0;
    NATIVE = "";
    PERSONID = 0;
    COMPID = 0;
    REMARK_UP = "";
    RAND = "";

  }

  /**
   * ID names the account record, and the action also copies it into the info record's COMPUSERID.
   */
  public long getID() {
    return ID;
  }

  public void setID(long ID) {
    this.ID = ID;
  }

  public long getCUSID() {
    return CUSID;
  }

  public void setCUSID(long CUSID) {
    this.CUSID = CUSID;
  }

  public String getLOGINNAME() {
    return LOGINNAME;
  }

  public void setLOGINNAME(String LOGINNAME) {
    this.LOGINNAME = LOGINNAME;
  }

  public String getPASSWD() {
    return PASSWD;
  }

  public void setPASSWD(String PASSWD) {
    this.PASSWD = PASSWD;
  }

  public int getSTATUSID() {
    return STATUSID;
  }

  public void setSTATUSID(int STATUSID) {
    this.STATUSID = STATUSID;
  }

  public long getORDERBY() {
    return ORDERBY;
  }

  public void setORDERBY(long ORDERBY) {
    this.ORDERBY = ORDERBY;
  }

  public int getUSERTYPEID() {
    return USERTYPEID;
  }

  public void setUSERTYPEID(int USERTYPEID) {
    this.USERTYPEID = USERTYPEID;
  }

  public String getREMARK() {
    return REMARK;
  }

  public void setREMARK(String REMARK) {
    this.REMARK = REMARK;
  }

  public String getUSERNAME() {
    return USERNAME;
  }

  public void setUSERNAME(String USERNAME) {
    this.USERNAME = USERNAME;
  }

  public int getSEXID() {
    return SEXID;
  }

  public void setSEXID(int SEXID) {
    this.SEXID = SEXID;
  }

  public String getOFFICETEL() {
    return OFFICETEL;
  }

  public void setOFFICETEL(String OFFICETEL) {
    this.OFFICETEL = OFFICETEL;
  }

  public String getOFFICEFAX() {
    return OFFICEFAX;
  }

  public void setOFFICEFAX(String OFFICEFAX) {
    this.OFFICEFAX = OFFICEFAX;
  }

  public String getEMAIL() {
    return EMAIL;
  }

  public void setEMAIL(String EMAIL) {
    this.EMAIL = EMAIL;
  }

  public String getMOBILE() {
    return MOBILE;
  }

  public void setMOBILE(String MOBILE) {
    this.MOBILE = MOBILE;
  }

  public String getADDRESS() {
    return ADDRESS;
  }

  public void setADDRESS(String ADDRESS) {
    this.ADDRESS = ADDRESS;
  }

  public String getPOSTCODE() {
    return POSTCODE;
  }

  public void setPOSTCODE(String POSTCODE) {
    this.POSTCODE = POSTCODE;
  }

  public String getIDCARD() {
    return IDCARD;
  }

  public void setIDCARD(String IDCARD) {
    this.IDCARD = IDCARD;
  }

  public int getNATIONID() {
    return NATIONID;
  }

  public void setNATIONID(int NATIONID) {
    this.NATIONID = NATIONID;
  }

  public String getNATIVE() {
    return NATIVE;
  }

  public void setNATIVE(String NATIVE) {
    this.NATIVE = NATIVE;
  }

  public long getCOMPUSERID() {
    return COMPUSERID;
  }

  /**
   * daoToForm fills this from the loaded record. formToDao_CompUserInfo uses ID instead, and only
   * formToDao_CompUserPerson reads this value.
   */
  public void setCOMPUSERID(long COMPUSERID) {
    this.COMPUSERID = COMPUSERID;
  }

  public String getCOMPNAME() {
    return COMPNAME;
  }

  public void setCOMPNAME(String COMPNAME) {
    this.COMPNAME = COMPNAME;
  }

  public String getBIRTHDAY() {
    return BIRTHDAY;
  }

  public void setBIRTHDAY(String BIRTHDAY) {
    this.BIRTHDAY = BIRTHDAY;
  }

  public long getPERSONID() {
    return PERSONID;
  }

  public void setPERSONID(long PERSONID) {
    this.PERSONID = PERSONID;
  }

  public long getCOMPID() {
    return COMPID;
  }

  public void setCOMPID(long COMPID) {
    this.COMPID = COMPID;
  }

  /**
   * Remark of the user-person link, which formToDao_CompUserPerson writes as that record's REMARK.
   */
  public String getREMARK_UP() {
    return REMARK_UP;
  }

  public void setREMARK_UP(String REMARK_UP) {
    this.REMARK_UP = REMARK_UP;
  }

  public String getNAME() {
    return NAME;
  }

  public void setNAME(String NAME) {
    this.NAME = NAME;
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

  public void setOLDPASSWD(String OLDPASSWD) {
    this.OLDPASSWD = OLDPASSWD;
  }

  public String getCONFIRMPASSWD() {
    return CONFIRMPASSWD;
  }

  public void setCONFIRMPASSWD(String CONFIRMPASSWD) {
    this.CONFIRMPASSWD = CONFIRMPASSWD;
  }

  /**
   * QUESTION and ANSWER are left as they are by initValue. Neither is copied by daoToForm or the
   * formToDao methods.
   */
  public String getQUESTION() {
    return QUESTION;
  }

  public void setQUESTION(String QUESTION) {
    this.QUESTION = QUESTION;
  }

  public String getANSWER() {
    return ANSWER;
  }

  public void setANSWER(String ANSWER) {
    this.ANSWER = ANSWER;
  }
}
