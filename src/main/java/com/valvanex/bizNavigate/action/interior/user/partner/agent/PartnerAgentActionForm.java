/*
 * Holds one partner/agent record for the Struts pages as a flat JavaBean. Request parameters are
 * written into it through its setters, and page code reads it back through its getters.
 * Identifiers and codes are stored as numbers, while the matching *NAME fields hold the text shown
 * beside them. initValue resets every instance field, so one form object can be reused between
 * records without carrying values over. The class itself does no validation or conversion beyond
 * what its typed setters accept.
 */
package com.valvanex.bizNavigate.action.interior.user.partner.agent;

import org.apache.struts.action.ActionForm;

/**
 * 外部合作伙伴/代理商信息管理信息表单
 */
public class PartnerAgentActionForm extends ActionForm {

	/**
	 * ActionForm objects are serializable and can be kept in the session. Keeping this value fixed
	 * lets a stored form still be read back after unrelated edits to the class.
	 */
	private static final long serialVersionUID = -677407206616679192L;

    /**
     * The *NAME fields in this block hold display text for the numeric codes declared further
     * down, for example STATUSNAME beside STATUSID. Nothing in this class keeps a name consistent
     * with its code.
     */
    private  String AREACODENAME;
    private  String CITYNAME;
    private  String COMPLEVELNAME;
    private  String COUNTYNAME;
    private  String CREDITLEVELNAME;
    private  String ISONAME;
    private  String LEVELNAME;
    private  String PROVINCENAME;
    private  String SERVICEGRADENAME;
    private  String SOURCENAME;
    private  String STATUSNAME;
    private  String TYPECODENAME;
    private  String TYPENAME;
	/**
	 * Holds the request's action keyword, which initValue resets to the empty string rather than
	 * to null.
	 */
	private  String action;
	private  String ADDRESS;
	private  String BRAND;
	private  String BUS;
	private  String COMPDESC;
	/**
	 * Numeric fields such as COMPLEVEL start at 0 by Java default, but the String fields start as
	 * null until initValue or a setter fills them. Code that reads a freshly created form must
	 * therefore allow for null text.
	 */
	private  int COMPLEVEL;
	private  String COMPPIC;
	private  String EMAIL;
	private  String ENGNAME;
	private  String FARESCOPE;
	private  String FAX;
	private  String INCOME;
	private  int ISOID;
	private  String MANAGER;
	private  String MOBILE;
	private  String OICQ;
	private  String OPSCOPE;
	/**
	 * PARTNERID is a long, while the area, city and type identifiers are int, so the int fields
	 * cannot hold a value above Integer.MAX_VALUE.
	 */
	private  long PARTNERID;
	private  String PHONE;
	private  String POSTCODE;
	private  String REGADDRESS;
	private  String REGCODE;
	private  String REGFUND;
	private  String REMARK;
	private  String TRAFFICINFO;
	private  String WEBURL;
	private  int AREACODE;
	private  int CITYID;
	private int COUNTRYID;
    private  int COUNTYID;
    private  int CREDITLEVEL;
    /**
     * ID and PARTNERID are separate fields: initValue clears both, and neither setter touches the
     * other.
     */
    private  long ID;
    private  int LEVELID;
    private  int PROVINCEID;
    private  String REMARK_Z;
    private  int SERVICEGRADE;
    private  int SOURCEID;
    /**
     * Dates are kept as plain strings, so their format is whatever the page submitted; no parsing
     * happens in this class.
     */
    private  String ENDDATE;
    private  String FOUNDDATE;
    private  String STARTDATE;
    private  int STATUSID;
    private  int TYPECODE;
    private  int TYPEID;
    private  String PARTENGNAME;
    private  String PARTNAME;
    private  String AGENTCODE;
    private  String AGENTNAME;
    private  String COUNTRYNAME;
    private  String DISTRICTNAME;
    private  int DISTRICTID;
    private  String PARTCODE;
    
	


	/**
	 * Under JavaBeans naming, a getter whose name after get starts with two capitals keeps that
	 * text unchanged as the property name. This property is therefore AREACODENAME, and any
	 * request parameter or page reference must use exactly that spelling.
	 */
	public String getAREACODENAME() {
		return AREACODENAME;
	}
	public void setAREACODENAME(String areacodename) {
		AREACODENAME = areacodename;
	}
	public String getCITYNAME() {
		return CITYNAME;
	}
	public void setCITYNAME(String cityname) {
		CITYNAME = cityname;
	}
	public String getCOMPLEVELNAME() {
		return COMPLEVELNAME;
	}
	public void setCOMPLEVELNAME(String complevelname) {
		COMPLEVELNAME = complevelname;
	}
	public String getCOUNTYNAME() {
		return COUNTYNAME;
	}
	public void setCOUNTYNAME(String countyname) {
		COUNTYNAME = countyname;
	}
	public String getCREDITLEVELNAME() {
		return CREDITLEVELNAME;
	}
	public void setCREDITLEVELNAME(String creditlevelname) {
		CREDITLEVELNAME = creditlevelname;
	}
	public String getISONAME() {
		return ISONAME;
	}
	public void setISONAME(String isoname) {
		ISONAME = isoname;
	}
	public String getLEVELNAME() {
		return LEVELNAME;
	}
	public void setLEVELNAME(String levelname) {
		LEVELNAME = levelname;
	}
	public String getPROVINCENAME() {
		return PROVINCENAME;
	}
	public void setPROVINCENAME(String provincename) {
		PROVINCENAME = provincename;
	}
	public String getSERVICEGRADENAME() {
		return SERVICEGRADENAME;
	}
	public void setSERVICEGRADENAME(String servicegradename) {
		SERVICEGRADENAME = servicegradename;
	}
	public String getSOURCENAME() {
		return SOURCENAME;
	}
	public void setSOURCENAME(String sourcename) {
		SOURCENAME = sourcename;
	}
	public String getSTATUSNAME() {
		return STATUSNAME;
	}
	public void setSTATUSNAME(String statusname) {
		STATUSNAME = statusname;
	}
	public String getTYPECODENAME() {
		return TYPECODENAME;
	}
	public void setTYPECODENAME(String typecodename) {
		TYPECODENAME = typecodename;
	}
	public String getTYPENAME() {
		return TYPENAME;
	}
	public void setTYPENAME(String typename) {
		TYPENAME = typename;
	}

@SuppressWarnings("static-access")
public void initValue(){
	this.action = "";
	// PARTNERID goes back to 0 here too, so a caller that still needs the partner must set it
	// again after this call.
	this.PARTNERID=0;
	this.AGENTCODE="";
	this.AGENTNAME = "";
	this.ENGNAME="";
	this.REGCODE="";
	this.REGADDRESS="";
	this.FARESCOPE="";
	this.OPSCOPE="";
	this.MANAGER="";
	this.COMPLEVEL=0;
	this.REGFUND="";
	this.INCOME="";
	this.BRAND="";
	this.ISOID=0;
	this.COMPDESC="";
	this.COMPPIC="";
	this.PHONE="";
	this.MOBILE="";
	this.FAX="";
	this.EMAIL="";
	this.ADDRESS="";
	this.OICQ="";
	this.WEBURL="";
	this.FOUNDDATE="";
	this.POSTCODE="";
	this.TRAFFICINFO="";
	this.BUS="";
	this.REMARK="";
	
	// Partner_AgentCont
	this.ID=0;
	this.TYPEID=0;
	this.PARTCODE="";
	this.PARTNAME="";
	this.PARTENGNAME="";
	this.AREACODE=0;
	this.PROVINCEID=0;
	this.CITYID=0;
	this.COUNTYID=0;
	this.SOURCEID=0;
	this.TYPECODE=0;
	this.STARTDATE="";
	this.ENDDATE="";
	this.LEVELID=0;
	this.CREDITLEVEL=0;
	this.SERVICEGRADE=0;
	this.REMARK_Z="";
	
	// for show
	this.TYPENAME="";
	this.TYPECODENAME="";
	this.PROVINCENAME="";
	this.CITYNAME="";
	this.AREACODENAME="";
	this.COUNTYNAME="";
	this.SOURCENAME="";
	this.LEVELNAME="";
	this.CREDITLEVELNAME="";
	this.SERVICEGRADENAME="";
	// STATUSNAME is cleared together with STATUSID, so no earlier status value remains.
	this.STATUSNAME="";
	this.STATUSID=0;
	// Each assignment in this method writes a different field, so their order has no effect on the
	// result. The country and district fields could sit anywhere in the list.
	this.COUNTRYID=0;
	this.DISTRICTID=0;
	this.COUNTRYNAME="";
	this.DISTRICTNAME="";
	this.COMPLEVELNAME="";
	this.ISONAME="";


}

/**
 * action is the only property with a lowercase name, so its request parameter is spelled action,
 * not ACTION.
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
public String getBRAND() {
	return BRAND;
}

public void setBRAND(String brand) {
	BRAND = brand;
}


public String getBUS() {
	return BUS;
}

public void setBUS(String bus) {
	BUS = bus;
}

public String getCOMPDESC() {
	return COMPDESC;
}

public void setCOMPDESC(String compdesc) {
	COMPDESC = compdesc;
}

/**
 * COMPLEVEL is an int, while its display text sits in COMPLEVELNAME; setting one does not change
 * the other.
 */
public int getCOMPLEVEL() {
	return COMPLEVEL;
}

public void setCOMPLEVEL(int complevel) {
	COMPLEVEL = complevel;
}

public String getCOMPPIC() {
	return COMPPIC;
}

public void setCOMPPIC(String comppic) {
	COMPPIC = comppic;
}

public String getEMAIL() {
	return EMAIL;
}

public void setEMAIL(String email) {
	EMAIL = email;
}

public String getENGNAME() {
	return ENGNAME;
}

public void setENGNAME(String engname) {
	ENGNAME = engname;
}

public String getFARESCOPE() {
	return FARESCOPE;
}

public void setFARESCOPE(String farescope) {
	FARESCOPE = farescope;
}

public String getFAX() {
	return FAX;
}

public void setFAX(String fax) {
	FAX = fax;
}

public String getINCOME() {
	return INCOME;
}

public void setINCOME(String income) {
	INCOME = income;
}

public int getISOID() {
	return ISOID;
}

public void setISOID(int isoid) {
	ISOID = isoid;
}

public String getMANAGER() {
	return MANAGER;
}

public void setMANAGER(String manager) {
	MANAGER = manager;
}

public String getMOBILE() {
	return MOBILE;
}

public void setMOBILE(String mobile) {
	MOBILE = mobile;
}

public String getOICQ() {
	return OICQ;
}

public void setOICQ(String oicq) {
	OICQ = oicq;
}

public String getOPSCOPE() {
	return OPSCOPE;
}

public void setOPSCOPE(String opscope) {
	OPSCOPE = opscope;
}

public long getPARTNERID() {
	return PARTNERID;
}

/**
 * Takes a long, so a caller passing an int value has it widened without loss.
 */
public void setPARTNERID(long partnerid) {
	PARTNERID = partnerid;
}

public String getPHONE() {
	return PHONE;
}

public void setPHONE(String phone) {
	PHONE = phone;
}

public String getPOSTCODE() {
	return POSTCODE;
}

public void setPOSTCODE(String postcode) {
	POSTCODE = postcode;
}

public String getREGADDRESS() {
	return REGADDRESS;
}

public void setREGADDRESS(String regaddress) {
	REGADDRESS = regaddress;
}

public String getREGCODE() {
	return REGCODE;
}

public void setREGCODE(String regcode) {
	REGCODE = regcode;
}

public String getREGFUND() {
	return REGFUND;
}

public void setREGFUND(String regfund) {
	REGFUND = regfund;
}

public String getREMARK() {
	return REMARK;
}

public void setREMARK(String remark) {
	REMARK = remark;
}

public String getTRAFFICINFO() {
	return TRAFFICINFO;
}

public void setTRAFFICINFO(String trafficinfo) {
	TRAFFICINFO = trafficinfo;
}

public String getWEBURL() {
	return WEBURL;
}

public void setWEBURL(String weburl) {
	WEBURL = weburl;
}


/**
 * The setter stores the number as given, including 0, which is also the value initValue leaves
 * behind. A stored 0 therefore cannot be told apart from a reset field.
 */
public int getAREACODE() {
	return AREACODE;
}

public void setAREACODE(int areacode) {
	AREACODE = areacode;
}

public int getCITYID() {
	return CITYID;
}

public void setCITYID(int cityid) {
	CITYID = cityid;
}

public int getCOUNTYID() {
	return COUNTYID;
}

public void setCOUNTYID(int countyid) {
	COUNTYID = countyid;
}

public int getCREDITLEVEL() {
	return CREDITLEVEL;
}

public void setCREDITLEVEL(int creditlevel) {
	CREDITLEVEL = creditlevel;
}

public long getID() {
	return ID;
}

public void setID(long id) {
	ID = id;
}

public int getLEVELID() {
	return LEVELID;
}

public void setLEVELID(int levelid) {
	LEVELID = levelid;
}


public int getPROVINCEID() {
	return PROVINCEID;
}

public void setPROVINCEID(int provinceid) {
	PROVINCEID = provinceid;
}

public String getREMARK_Z() {
	return REMARK_Z;
}

/**
 * Because the getter name contains an underscore, the property name is REMARK_Z with the
 * underscore kept; it is a separate field from REMARK.
 */
public void setREMARK_Z(String remark_z) {
	REMARK_Z = remark_z;
}

public int getSERVICEGRADE() {
	return SERVICEGRADE;
}

public void setSERVICEGRADE(int servicegrade) {
	SERVICEGRADE = servicegrade;
}

public int getSOURCEID() {
	return SOURCEID;
}

public void setSOURCEID(int sourceid) {
	SOURCEID = sourceid;
}

public String getENDDATE() {
	return ENDDATE;
}

public void setENDDATE(String enddate) {
	ENDDATE = enddate;
}

public String getFOUNDDATE() {
	return FOUNDDATE;
}

public void setFOUNDDATE(String founddate) {
	FOUNDDATE = founddate;
}

public String getSTARTDATE() {
	return STARTDATE;
}

public void setSTARTDATE(String startdate) {
	STARTDATE = startdate;
}

/**
 * STATUSID and STATUSNAME are independent, so setting the id here leaves the name as it was.
 */
public int getSTATUSID() {
	return STATUSID;
}

public void setSTATUSID(int statusid) {
	STATUSID = statusid;
}

public int getTYPECODE() {
	return TYPECODE;
}

public void setTYPECODE(int typecode) {
	TYPECODE = typecode;
}

public int getTYPEID() {
	return TYPEID;
}

public void setTYPEID(int typeid) {
	TYPEID = typeid;
}
public String getPARTENGNAME() {
	return PARTENGNAME;
}

public void setPARTENGNAME(String partengname) {
	PARTENGNAME = partengname;
}
public String getPARTNAME() {
	return PARTNAME;
}

public void setPARTNAME(String partname) {
	PARTNAME = partname;
}

public String getAGENTCODE() {
	return AGENTCODE;
}

public void setAGENTCODE(String agentcode) {
	AGENTCODE = agentcode;
}

public String getAGENTNAME() {
	return AGENTNAME;
}

public void setAGENTNAME(String agentname) {
	AGENTNAME = agentname;
}

public int getCOUNTRYID() {
	return COUNTRYID;
}

public void setCOUNTRYID(int countryid) {
	COUNTRYID = countryid;
}

public String getCOUNTRYNAME() {
	return COUNTRYNAME;
}

public void setCOUNTRYNAME(String countryname) {
	COUNTRYNAME = countryname;
}

public int getDISTRICTID() {
	return DISTRICTID;
}

public void setDISTRICTID(int districtid) {
	DISTRICTID = districtid;
}

public String getDISTRICTNAME() {
	return DISTRICTNAME;
}

public void setDISTRICTNAME(String districtname) {
	DISTRICTNAME = districtname;
}

/**
 * PARTCODE is a String, unlike numeric codes such as TYPECODE, so leading zeros or letters in a
 * submitted code are kept as typed.
 */
public String getPARTCODE() {
	return PARTCODE;
}

public void setPARTCODE(String partcode) {
	PARTCODE = partcode;
}



}
