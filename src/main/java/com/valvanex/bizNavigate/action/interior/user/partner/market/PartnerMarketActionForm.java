/*
 * Holds one partner-market record as a Struts 1 ActionForm bean, moving values between HTTP
 * request parameters and the action and view code through its getter/setter pairs. The fields fall
 * into three groups: the market's own columns, a second block of columns (including the _Z pair),
 * and display-name strings that sit beside numeric ids. A newly built instance holds null in every
 * String field and zero in every number until initValue runs. Every accessor is a plain
 * pass-through with no conversion or checking, so values arrive exactly as the caller or Struts
 * supplied them.
 */
package com.valvanex.bizNavigate.action.interior.user.partner.market;

import org.apache.struts.action.ActionForm;

public class PartnerMarketActionForm extends ActionForm {
	/**
	 * ActionForm is Serializable, so a fixed id keeps instances stored in a session or otherwise
	 * serialized readable after fields are added or reordered. A generated id could change on
	 * recompilation and make deserialization fail.
	 */
	private static final long serialVersionUID = -2709645193142299944L;
	
    /**
     * This is the only lowercase property. Introspection lowercases the leading letter of
     * getAction, so its bean property name is "action", while the uppercase fields keep their
     * exact uppercase names.
     */
    private String action;   

	/**
	 * Primitive long, so it can never be null. Zero is both the Java default and the value
	 * initValue writes, so a zero here cannot tell "unset" apart from an actual zero.
	 */
	private long PARTNERID;		

	private String MARKETCODE;		

	private String MARKETNAME;		

	private String ENGNAME;		

	private String ADDRESS;		

	private String POSTCODE;		

	private int TYPECODE;		

	/**
	 * Dates are stored as raw strings with no parsing or format check. Whatever text the caller
	 * sets is passed on unchanged, and an empty string is the cleared value.
	 */
	private String FOUNDDATE;		

	private String MANAGER;		

	private int MARKETLEVEL;		

	private String REGFINANCE;		

	private String OFFICETEL;		

	private String FAX;		

	private String MOBILE;		

	private String EMAIL;		

	private String WEBURL;		

	private int TRADETYPEID;		

	private String REGDATE;		

	private String MODIFYDATE;		

	private String OPERATOR;		

	private long ORDERBY;		

	private String MARKETINFO;		

	private String MARKETMAP;		

	private String MAINTRADE;		

	private String MAINPRODUCT;		

	private long SUBMARKETCNT;		

	private int RECOMMENDFLAG;		

	private String REMARK;		

	private long ID;		

	private int TYPEID;		

	private String PARTCODE;		

	private String PARTNAME;		

	private String PARTENGNAME;		

	private int AREACODE;		

	private int COUNTRYID;		

	private int PROVINCEID;		
	
	private int CITYID;

	private int COUNTYID;		
	
	private int DISTRICTID;		

	private int SOURCEID;		

	/**
	 * Independent of TYPECODE, with its own getter and setter, so writing one never touches the
	 * other. The same holds for REMARK_Z and REMARK.
	 */
	private int TYPECODE_Z;		

	private String STARTDATE;		

	private String ENDDATE;		

	private int LEVELID;		

	private int CREDITLEVEL;		

	private int SERVICEGRADE;		

	private int STATUSID;		

	private String REMARK_Z;		
	
	/*
	name区---------------------------------------
	*/
	private String TYPENAME;
	
	/**
	 * The *NAME fields are display labels stored beside their numeric ids, for example CITYID with
	 * CITYNAME. Nothing here derives a name from its id, so whoever fills the form must set both,
	 * or the label stays empty or goes stale.
	 */
	private String TYPECODENAME;
	
	private String COUNTRYNAME;
	
	private String DISTRICTNAME ;
	
	private String PROVINCENAME ;
	
	private String CITYNAME ;
	
	private String AREACODENAME ;
	
	private String COUNTYNAME ;
	
	private String SOURCENAME ;
	
	private String LEVELNAME ;
	
	private String CREDITLEVELNAME ;
	
	private String SERVICEGRADENAME ;
	
	private String STATUSNAME ;
	
	private String MARKETLEVELNAME;
	
	private String TRADETYPENAME;
	
	private String RECOMMENDFLAGNAME;

	/**
	 * Assigns every instance field, all 67 of them, with "" for each String and 0 for each int or
	 * long, so a form reused across requests carries no earlier values. After this call no String
	 * getter returns null, so views can print or concatenate the values without null checks.
	 * Before it is called, those same getters return null.
	 */
	public void initValue(){
		action = "";
		PARTNERID = 0;			
		MARKETCODE = "";			
		MARKETNAME = "";			
		ENGNAME = "";			
		ADDRESS = "";			
		POSTCODE = "";			
		TYPECODE = 0;			
		FOUNDDATE = "";			
		MANAGER = "";			
		MARKETLEVEL = 0;			
		REGFINANCE = "";			
		OFFICETEL = "";			
		FAX = "";			
		MOBILE = "";			
		EMAIL = "";			
		WEBURL = "";			
		TRADETYPEID = 0;			
		REGDATE = "";			
		MODIFYDATE = "";			
		OPERATOR = "";			
		ORDERBY = 0;			
		MARKETINFO = "";			
		MARKETMAP = "";			
		MAINTRADE = "";			
		MAINPRODUCT = "";			
		SUBMARKETCNT = 0;			
		RECOMMENDFLAG = 0;			
		REMARK = "";			
		ID = 0;			
		TYPEID = 0;			
		PARTCODE = "";			
		PARTNAME = "";			
		PARTENGNAME = "";			
		AREACODE = 0;			
		PROVINCEID = 0;			
		CITYID = 0;			
		COUNTYID = 0;
		SOURCEID = 0;			
		TYPECODE_Z = 0;			
		STARTDATE = "";			
		ENDDATE = "";			
		LEVELID = 0;			
		CREDITLEVEL = 0;			
		SERVICEGRADE = 0;
		STATUSID = 0;
		REMARK_Z = "";			
		
		// COUNTRYID and DISTRICTID are cleared here alongside the name fields rather than in
		// declaration order. Each assignment is independent, so moving them has no effect.
		COUNTRYID = 0;	
		DISTRICTID = 0;		
		COUNTRYNAME = "";
		DISTRICTNAME = "" ; 	
		TYPENAME = ""; 	
		PROVINCENAME = ""; 	
		CITYNAME = ""; 	
		AREACODENAME = ""; 	
		COUNTYNAME = "" ; 		
		SOURCENAME = ""; 	
		LEVELNAME = ""; 	
		CREDITLEVELNAME = "" ; 	
		SERVICEGRADENAME = ""; 		
		STATUSNAME = "" ; 
		TYPECODENAME = "";
		MARKETLEVELNAME = "";
		TRADETYPENAME = "";
		RECOMMENDFLAGNAME = "";
	
	}
	
	/**
	 * Returns "" after initValue, or null on a form that was never initialised.
	 */
	public String getAction(){
		return action;
	}
	
	public void setAction(String action){
		this.action = action;
	}

	/**
	 * The JavaBeans introspector keeps a name unchanged when its first two letters are uppercase.
	 * getADDRESS therefore maps to the property "ADDRESS", and request parameters or tag
	 * attributes must use that exact uppercase spelling; "address" would not bind.
	 */
	public String getADDRESS() {
		return ADDRESS;
	}

	/**
	 * The lowercase parameter differs from the uppercase field only in case, and Java is
	 * case-sensitive, so the bare assignment hits the field without needing "this".
	 */
	public void setADDRESS(String address) {
		ADDRESS = address;
	}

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

	public String getEMAIL() {
		return EMAIL;
	}

	public void setEMAIL(String email) {
		EMAIL = email;
	}

	public String getENDDATE() {
		return ENDDATE;
	}

	public void setENDDATE(String enddate) {
		ENDDATE = enddate;
	}

	public String getENGNAME() {
		return ENGNAME;
	}

	public void setENGNAME(String engname) {
		ENGNAME = engname;
	}

	public String getFAX() {
		return FAX;
	}

	public void setFAX(String fax) {
		FAX = fax;
	}

	/**
	 * The property name is "ID", since both letters are uppercase. It is a long like PARTNERID and
	 * ORDERBY, while most other ids here are int.
	 */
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

	public String getMAINPRODUCT() {
		return MAINPRODUCT;
	}

	public void setMAINPRODUCT(String mainproduct) {
		MAINPRODUCT = mainproduct;
	}

	public String getMAINTRADE() {
		return MAINTRADE;
	}

	public void setMAINTRADE(String maintrade) {
		MAINTRADE = maintrade;
	}

	public String getMANAGER() {
		return MANAGER;
	}

	public void setMANAGER(String manager) {
		MANAGER = manager;
	}

	public String getMARKETCODE() {
		return MARKETCODE;
	}

	public void setMARKETCODE(String marketcode) {
		MARKETCODE = marketcode;
	}

	public String getMARKETINFO() {
		return MARKETINFO;
	}

	public void setMARKETINFO(String marketinfo) {
		MARKETINFO = marketinfo;
	}

	/**
	 * MARKETLEVEL is the numeric code and MARKETLEVELNAME its label. Setting one leaves the other
	 * unchanged.
	 */
	public int getMARKETLEVEL() {
		return MARKETLEVEL;
	}

	public void setMARKETLEVEL(int marketlevel) {
		MARKETLEVEL = marketlevel;
	}

	public String getMARKETMAP() {
		return MARKETMAP;
	}

	public void setMARKETMAP(String marketmap) {
		MARKETMAP = marketmap;
	}

	public String getMARKETNAME() {
		return MARKETNAME;
	}

	public void setMARKETNAME(String marketname) {
		MARKETNAME = marketname;
	}

	public String getMOBILE() {
		return MOBILE;
	}

	public void setMOBILE(String mobile) {
		MOBILE = mobile;
	}

	public String getOFFICETEL() {
		return OFFICETEL;
	}

	public void setOFFICETEL(String officetel) {
		OFFICETEL = officetel;
	}

	public String getOPERATOR() {
		return OPERATOR;
	}

	public void setOPERATOR(String operator) {
		OPERATOR = operator;
	}

	/**
	 * ORDERBY and SUBMARKETCNT are longs. A setter called with an int widens it automatically, but
	 * an int field read back into a narrower type would need a cast.
	 */
	public long getORDERBY() {
		return ORDERBY;
	}

	public void setORDERBY(long orderby) {
		ORDERBY = orderby;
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

	public long getPARTNERID() {
		return PARTNERID;
	}

	public void setPARTNERID(long partnerid) {
		PARTNERID = partnerid;
	}

	public String getPOSTCODE() {
		return POSTCODE;
	}

	public void setPOSTCODE(String postcode) {
		POSTCODE = postcode;
	}

	public int getPROVINCEID() {
		return PROVINCEID;
	}

	public void setPROVINCEID(int provinceid) {
		PROVINCEID = provinceid;
	}

	/**
	 * RECOMMENDFLAG is an int, not a boolean, so any integer is accepted. Its text form lives
	 * separately in RECOMMENDFLAGNAME.
	 */
	public int getRECOMMENDFLAG() {
		return RECOMMENDFLAG;
	}

	public void setRECOMMENDFLAG(int recommendflag) {
		RECOMMENDFLAG = recommendflag;
	}

	public String getFOUNDDATE() {
		return FOUNDDATE;
	}

	public void setFOUNDDATE(String founddate) {
		FOUNDDATE = founddate;
	}

	public String getMODIFYDATE() {
		return MODIFYDATE;
	}

	public void setMODIFYDATE(String modifydate) {
		MODIFYDATE = modifydate;
	}

	public String getREGDATE() {
		return REGDATE;
	}

	public void setREGDATE(String regdate) {
		REGDATE = regdate;
	}

	public String getREGFINANCE() {
		return REGFINANCE;
	}

	public void setREGFINANCE(String regfinance) {
		REGFINANCE = regfinance;
	}

	public String getREMARK() {
		return REMARK;
	}

	public void setREMARK(String remark) {
		REMARK = remark;
	}

	/**
	 * The property name keeps the underscore and the suffix, "REMARK_Z", so it binds separately
	 * from "REMARK".
	 */
	public String getREMARK_Z() {
		return REMARK_Z;
	}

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

	public long getSUBMARKETCNT() {
		return SUBMARKETCNT;
	}

	public void setSUBMARKETCNT(long submarketcnt) {
		SUBMARKETCNT = submarketcnt;
	}

	public int getTRADETYPEID() {
		return TRADETYPEID;
	}

	public void setTRADETYPEID(int tradetypeid) {
		TRADETYPEID = tradetypeid;
	}

	public int getTYPECODE() {
		return TYPECODE;
	}

	public void setTYPECODE(int typecode) {
		TYPECODE = typecode;
	}

	/**
	 * Exposed as property "TYPECODE_Z", distinct from "TYPECODE" at the same int type. Mixing the
	 * two up raises no error and only stores the value in the wrong slot.
	 */
	public int getTYPECODE_Z() {
		return TYPECODE_Z;
	}

	public void setTYPECODE_Z(int typecode_z) {
		TYPECODE_Z = typecode_z;
	}

	public int getTYPEID() {
		return TYPEID;
	}

	public void setTYPEID(int typeid) {
		TYPEID = typeid;
	}

	public String getWEBURL() {
		return WEBURL;
	}

	public void setWEBURL(String weburl) {
		WEBURL = weburl;
	}

	/**
	 * The name accessors return the labels as stored. An empty string means either that initValue
	 * cleared it or that no label was supplied.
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

	public String getMARKETLEVELNAME() {
		return MARKETLEVELNAME;
	}

	public void setMARKETLEVELNAME(String marketlevelname) {
		MARKETLEVELNAME = marketlevelname;
	}

	public String getRECOMMENDFLAGNAME() {
		return RECOMMENDFLAGNAME;
	}

	public void setRECOMMENDFLAGNAME(String recommendflagname) {
		RECOMMENDFLAGNAME = recommendflagname;
	}

	public String getTRADETYPENAME() {
		return TRADETYPENAME;
	}

	public void setTRADETYPENAME(String tradetypename) {
		TRADETYPENAME = tradetypename;
	}

	/**
	 * COUNTRYID and DISTRICTID each have a paired name property, COUNTRYNAME and DISTRICTNAME, and
	 * both halves are cleared together by initValue.
	 */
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
	 * PARTCODE pairs with PARTNAME and PARTENGNAME. All three are plain strings reset to "" by
	 * initValue.
	 */
	public String getPARTCODE() {
		return PARTCODE;
	}

	public void setPARTCODE(String partcode) {
		PARTCODE = partcode;
	}	
	
}
