/*
 * Holds the fields of one company record as a Struts form bean. Struts fills it by calling the
 * setters whose property names match request parameters, and page code reads the values back
 * through the getters. All state lives in plain private fields with no checks or conversions. The
 * only clearing step defined here is initValue. It brings most fields to zero or an empty string
 * but leaves a few untouched, so their values carry over between uses of the same instance.
 */
package com.valvanex.bizNavigate.action.interior.user.customer.potcomp;

import org.apache.struts.action.ActionForm;

/**
 * Neither reset nor validate is overridden, so the base ActionForm versions apply. Any clearing
 * between requests has to come from a caller invoking initValue.
 */
public class POTCompInfoActionForm extends ActionForm{
  /**
   * CUSID is not touched by initValue. It keeps whatever value was last set, or 0 on a new
   * instance.
   */
  private long  CUSID;
  private int  TYPEID;
  private int  PROPERTYID;
  private int  STATUSID;
  /**
   * Date-like fields such as REGDATE and FOUNDDATE are held as raw strings. No parsing or format
   * check happens in this class.
   */
  private String  REGDATE;
  /**
   * ORDERBY_Z and ORDERBY are separate long fields with their own accessors, so setting one never
   * changes the other.
   */
  private long  ORDERBY_Z;
  private String  REMARK_Z;
  private long  ID;
  private String  AREACODE;
  private int PROVINCEID;
  private int CITYID;
  private int COUNTYID;
  private int DISTRICTID;
  private int SOURCEID;
  private int PAYTYPEID;
  private int SHOWFLAG;
  private String  COMPCODE;
  private String  COMPNAME;
  private String  ENGNAME;
  private String  ACCT_NBR_97;
  private String  ACC_NBR;
  private String  TRADETYPEID;
  private String  REGCODE;
  private String  REGADDRESS;
  private String  FARESCOPE;
  private String  OPSCOPE;
  private String  MANAGER;
  private int   COMPLEVEL;
  /**
   * REGFUND and INCOME are longs. A request value that Struts cannot convert to a number does not
   * reach these fields as text.
   */
  private long  REGFUND;
  private long  INCOME;
  private String  BRAND;
  private int ISOID;
  private String  COMPDESC;
  private String  COMPPIC;
  private String  PHONE;
  private String  OTHERPHONE;
  private String  MOBILE;
  private String  FAX;
  private String  EMAIL;
  private String  ADDRESS;
  private String  OICQ;
  private String  WEBURL;
  private String  FOUNDDATE;
  private String  POSTCODE;
  private String  TRAFFICINFO;
  private String  BUS;
  private long  ORDERBY;
  private int SHOWINFOID;
  private String  REMARK;
  private String  REMARK1;
  private String  REMARK2;
  private String  REMARK3;
  /**
   * FLAG1 and TYPECODE are outside initValue, as are REMARK and REMARK1 to REMARK3. On a new
   * instance the ints read 0 and the strings read null.
   */
  private int   FLAG1;
  private int TYPECODE;

  /**
   * action, BEGINTIME and ENDTIME are also skipped by initValue. They stay null until set, so code
   * reading them must allow for null.
   */
  private String action;
  private String BEGINTIME;
  private String ENDTIME;
  
  //初始化客户信息类
  public void initValue()
  {
    // Numeric fields go to 0 and string fields to "". After this call the getters for these fields
    // return empty text instead of null. For example, getCOMPNAME() then yields "" even though a
    // new instance would have returned null.
    TYPEID=0;
    PROPERTYID=0;
    STATUSID=0;
    REGDATE="";
    ORDERBY_Z=0;
    REMARK_Z="";
    ID=0;
    AREACODE="";
    PROVINCEID=0;
    CITYID=0;
    COUNTYID=0;
    DISTRICTID=0;
    SOURCEID=0;
    PAYTYPEID=0;
    SHOWFLAG=0;
    COMPCODE="";
    COMPNAME="";
    ENGNAME="";
    ACCT_NBR_97="";
    ACC_NBR="";
    TRADETYPEID="";
    REGCODE="";
    REGADDRESS="";
    FARESCOPE="";
    OPSCOPE="";
    MANAGER="";
    COMPLEVEL=0;
    REGFUND=0;
    INCOME=0;
    BRAND="";
    ISOID=0;
    COMPDESC="";
    COMPPIC="";
    PHONE="";
    OTHERPHONE="";
    MOBILE="";
    FAX="";
    EMAIL="";
    ADDRESS="";
    OICQ="";
    WEBURL="";
    FOUNDDATE="";
    POSTCODE="";
    TRAFFICINFO="";
    BUS="";
    ORDERBY=0;
    SHOWINFOID=0;
  }
  
  /**
   * JavaBeans naming keeps a property name unchanged when its first two letters are capitals. So
   * getTYPEID and setTYPEID form the property "TYPEID", and the request parameter must be spelled
   * in the same uppercase form.
   */
  public int getTYPEID() {	return TYPEID; }

	public void setTYPEID(int TYPEID) {	this.TYPEID = TYPEID; }

	public int getPROPERTYID() {	return PROPERTYID; }

	public void setPROPERTYID(int PROPERTYID) {	this.PROPERTYID = PROPERTYID; }

	public int getSTATUSID() { return STATUSID;	}
  
  public void setSTATUSID(int STATUSID) {	this.STATUSID = STATUSID; }

  public long getORDERBY_Z() {	 return ORDERBY_Z; }

	public void setORDERBY_Z(long ORDERBY_Z) { this.ORDERBY_Z = ORDERBY_Z;	}
	
	public String getREMARK_Z() { return REMARK_Z; }

	public void setREMARK_Z(String REMARK_Z) {	this.REMARK_Z = REMARK_Z;	}
	
  public String getCOMPCODE() { return COMPCODE; }

	public void setCOMPCODE(String COMPCODE) { this.COMPCODE = COMPCODE; }

	public String getCOMPNAME() {	return COMPNAME; }

	public void setCOMPNAME(String COMPNAME) {	this.COMPNAME = COMPNAME;	}
	
	public String getENGNAME() { return ENGNAME; }

	public void setENGNAME(String ENGNAME) { this.ENGNAME = ENGNAME; }

	/**
	 * The underscores and digits carry into the property name. This pair binds to a parameter
	 * named exactly "ACCT_NBR_97".
	 */
	public String getACCT_NBR_97() { return ACCT_NBR_97; }

	public void setACCT_NBR_97(String ACCT_NBR_97) { this.ACCT_NBR_97 = ACCT_NBR_97;	}
	
	public String getACC_NBR() { return ACC_NBR; }

	public void setACC_NBR(String ACC_NBR) {	this.ACC_NBR = ACC_NBR; }
	
	public String getTRADETYPEID() { return TRADETYPEID;}

	public void setTRADETYPEID(String TRADETYPEID) { this.TRADETYPEID = TRADETYPEID; }

	public String getREGCODE() { return REGCODE; }

	public void setREGCODE(String REGCODE) { this.REGCODE = REGCODE;	}

	public String getREGADDRESS() { return REGADDRESS; }

	public void setREGADDRESS(String REGADDRESS) { this.REGADDRESS = REGADDRESS; }
	
	public String getFARESCOPE() { return FARESCOPE; }

	public void setFARESCOPE(String FARESCOPE) { this.FARESCOPE = FARESCOPE;	}

	public String getOPSCOPE() { return OPSCOPE; }

	public void setOPSCOPE(String OPSCOPE) { this.OPSCOPE = OPSCOPE; }

	public String getMANAGER() { return MANAGER; }

	public void setMANAGER(String MANAGER) {	this.MANAGER = MANAGER; }

	public int getCOMPLEVEL() {	return COMPLEVEL; }

	public void setCOMPLEVEL(int COMPLEVEL) { this.COMPLEVEL = COMPLEVEL;	}

	public String getBRAND() {	return BRAND; }

	public void setBRAND(String BRAND) { this.BRAND = BRAND; }

	public int getISOID() {	return ISOID; }

	public void setISOID(int ISOID) { this.ISOID = ISOID; }

	public String getCOMPDESC() {	return COMPDESC; }

	public void setCOMPDESC(String COMPDESC) { this.COMPDESC = COMPDESC; }

	public String getCOMPPIC() { return COMPPIC; }

	public void setCOMPPIC(String COMPPIC) {	this.COMPPIC = COMPPIC;	}

	public String getPHONE() { return PHONE; }

	public void setPHONE(String PHONE) { this.PHONE = PHONE; }

	public String getOTHERPHONE() {	return OTHERPHONE; }

	public void setOTHERPHONE(String OTHERPHONE) { this.OTHERPHONE = OTHERPHONE; }

	public String getMOBILE(){ return MOBILE; }

	public void setMOBILE(String MOBILE) { this.MOBILE = MOBILE; }

	public String getFAX() { return FAX; }

	public void setFAX(String FAX) { this.FAX = FAX; }

	public String getEMAIL() { return EMAIL; }

	public void setEMAIL(String EMAIL) {	this.EMAIL = EMAIL; }

	public String getADDRESS() { return ADDRESS; }

	public void setADDRESS(String ADDRESS) {	this.ADDRESS = ADDRESS; }

	public String getOICQ() {	return OICQ; }

	public void setOICQ(String OICQ) { this.OICQ = OICQ; }

	public String getWEBURL() {	return WEBURL; }

	public void setWEBURL(String WEBURL) { this.WEBURL = WEBURL; }

	public String getPOSTCODE() {	return POSTCODE; }

	public void setPOSTCODE(String POSTCODE) {	this.POSTCODE = POSTCODE; }
	
	public String getTRAFFICINFO() {	return TRAFFICINFO; }

	public void setTRAFFICINFO(String TRAFFICINFO) { this.TRAFFICINFO = TRAFFICINFO; }

	public String getBUS() {	return BUS; }

	public void setBUS(String BUS) { this.BUS = BUS; }

	public long getORDERBY(){ return ORDERBY; }

	public void setORDERBY(long ORDERBY) { this.ORDERBY = ORDERBY; }

	public int getSHOWINFOID() { return SHOWINFOID;	}

	public void setSHOWINFOID(int SHOWINFOID) { this.SHOWINFOID = SHOWINFOID; }

	public String getREMARK() { return REMARK; }

	public void setREMARK(String REMARK) {	this.REMARK = REMARK; }

	public String getREMARK1() {	return REMARK1; }

	public void setREMARK1(String REMARK1) { this.REMARK1 = REMARK1; }

	public String getREMARK2() {	return REMARK2; }

	public void setREMARK2(String REMARK2) { this.REMARK2 = REMARK2; }

	public String getREMARK3() {	return REMARK3; }

	public void setREMARK3(String REMARK3) {	this.REMARK3 = REMARK3; }

	public int getFLAG1() {	return FLAG1;	}

	public void setFLAG1(int FLAG1) {	this.FLAG1 = FLAG1;	}
	
	public long getCUSID() { return CUSID; }

	public void setCUSID(long CUSID) { this.CUSID = CUSID; }

	public String  getREGDATE() { return REGDATE; }

	public void setREGDATE(String REGDATE) {	this.REGDATE = REGDATE;	}
	
	public String getFOUNDDATE() { return FOUNDDATE; }

	public void setFOUNDDATE(String FOUNDDATE) {	this.FOUNDDATE = FOUNDDATE; }

	/**
	 * The name starts with a capital and then a lowercase letter, so it is decapitalized. This
	 * pair forms the property "action" with a lowercase a, unlike the all-capitals properties
	 * around it.
	 */
	public String getAction() { return action;
	}

	public void setAction(String action) {	this.action = action;}

	public String getBEGINTIME() { return BEGINTIME; }

	public void setBEGINTIME(String BEGINTIME) { this.BEGINTIME = BEGINTIME; }

	public String getENDTIME() { return ENDTIME; }

	public void setENDTIME(String ENDTIME) {this.ENDTIME = ENDTIME; }
	
	public long getID() {	return ID; }

	/**
	 * The parameter iD differs from the field ID only in letter case. The plain assignment
	 * therefore writes the field without needing this.
	 */
	public void setID(long iD) { ID = iD; }

	public String getAREACODE() { return AREACODE; }

	public void setAREACODE(String AREACODE) { this.AREACODE = AREACODE; }

	public int getPROVINCEID() { return PROVINCEID; }

	public void setPROVINCEID(int PROVINCEID) {	this.PROVINCEID = PROVINCEID; }

	public int getCITYID() { return CITYID;	}

	/**
	 * The same case-differing parameter pattern is used here and in the setters below it, from
	 * COUNTYID through INCOME.
	 */
	public void setCITYID(int cITYID) { CITYID = cITYID; }

	public int getCOUNTYID() { return COUNTYID;	}

	public void setCOUNTYID(int cOUNTYID) { COUNTYID = cOUNTYID; }

	public int getDISTRICTID() { return DISTRICTID; }

	public void setDISTRICTID(int dISTRICTID) { DISTRICTID = dISTRICTID; }

	public int getSOURCEID() { return SOURCEID;	}

	public void setSOURCEID(int sOURCEID) {	SOURCEID = sOURCEID; }

	public int getPAYTYPEID() { return PAYTYPEID; }

	public void setPAYTYPEID(int pAYTYPEID) { PAYTYPEID = pAYTYPEID; }

	public int getSHOWFLAG() { return SHOWFLAG; }

	public void setSHOWFLAG(int sHOWFLAG) {	SHOWFLAG = sHOWFLAG;	}

	public long getREGFUND() { return REGFUND; }

	public void setREGFUND(long rEGFUND) {	REGFUND = rEGFUND;}

	public long getINCOME() { return INCOME; }

	public void setINCOME(long iNCOME) { INCOME = iNCOME;	}

	public int getTYPECODE() {	return TYPECODE; }

	/**
	 * The parameter is lowercase, so the assignment targets the uppercase TYPECODE field. As with
	 * the other setters, no range or value check is applied.
	 */
	public void setTYPECODE(int typecode) {	TYPECODE = typecode; }
}
