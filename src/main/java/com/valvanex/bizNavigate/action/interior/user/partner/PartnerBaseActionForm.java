/*
 * Holds the partner fields that Struts fills from a request and that PartnerBaseAction reads,
 * where only TYPEID is used to pick the partner type for the dropdown string. Each property is a
 * private field with a plain getter and setter that store and return the value unchanged, with no
 * validation or reset logic. Numeric codes and identifiers are kept as int or long, while the
 * display names that go with them are separate String fields set independently.
 */
package com.valvanex.bizNavigate.action.interior.user.partner;

import java.util.Date;

import org.apache.struts.action.ActionForm;

/**
 * Extends ActionForm without overriding validate or reset, so the inherited Struts behaviour
 * applies to every property.
 */
public class  PartnerBaseActionForm extends ActionForm
{
	//合作伙伴详细信息
	private long ID;
	/**
	 * ID is the only long field; every other numeric identifier and code below is an int.
	 */
	private String PARTCODE;
	/**
	 * TYPEID is the value PartnerBaseAction passes to getPartnerDDByType when building the
	 * listPartnerDD string.
	 */
	private int TYPEID;
	private String PARTNAME;
	private String PARTENGNAME;
	/**
	 * Area and place fields are separate ints; nothing here checks that a county, district or city
	 * belongs to the province or country held beside it.
	 */
	private int AREACODE;
	private int COUNTRYID;
	private int PROVINCEID;
	private int CITYID;
	private int COUNTYID;
	private int DISTRICTID;
	private int SOURCEID;
	private int TYPECODE;
	/**
	 * The two dates are stored as the given Date objects, so changing one after setting it, or
	 * after getting it, changes the form's value too.
	 */
	private Date STARTDATE;
	private Date ENDDATE;
	private int LEVELID;
	private int CREDITLEVEL;
	private int SERVICEGRADE;
	private int STATUSID;
	/**
	 * The remark fields are independent free-text strings with no length or content checks in this
	 * class.
	 */
	private String REMARK;
	private String REMARK1;
	private String REMARK2;
	private String REMARK3;
	/**
	 * Primitive fields such as ENABLED and FLAG1 hold 0 until set, so an unset value cannot be
	 * told apart from an explicit 0.
	 */
	private int ENABLED;
	private int FLAG1;
	//对应名称
	private String TYPENAME;
	/**
	 * These name strings are not derived from the matching numeric fields; setting STATUSID, for
	 * example, leaves STATUSNAME unchanged, so both must be set.
	 */
	private String TYPECODENAME;
	private String COUNTRYNAME;
	private String DISTRICTNAME;
	private String PROVINCENAME;
	private String CITYNAME;
	private String AREACODENAME;
	private String COUNTYNAME;
	private String SOURCENAME;
	private String LEVELNAME;
	private String CREDITLEVELNAME;
	private String SERVICEGRADENAME;
	private String STATUSNAME;

	
	public long getID() {
		return ID;
	}
	public void setID(long id) {
		ID = id;
	}
	public String getPARTCODE() {
		return PARTCODE;
	}
	public void setPARTCODE(String partcode) {
		PARTCODE = partcode;
	}
	public int getTYPEID() {
		return TYPEID;
	}
	/**
	 * Any int is accepted, including 0 and negatives, and the value reaches the partner lookup
	 * unchecked.
	 */
	public void setTYPEID(int typeid) {
		TYPEID = typeid;
	}
	public String getPARTNAME() {
		return PARTNAME;
	}
	public void setPARTNAME(String partname) {
		PARTNAME = partname;
	}
	public String getPARTENGNAME() {
		return PARTENGNAME;
	}
	public void setPARTENGNAME(String partengname) {
		PARTENGNAME = partengname;
	}
	public int getAREACODE() {
		return AREACODE;
	}
	public void setAREACODE(int areacode) {
		AREACODE = areacode;
	}
	public int getCOUNTRYID() {
		return COUNTRYID;
	}
	public void setCOUNTRYID(int countryid) {
		COUNTRYID = countryid;
	}
	public int getPROVINCEID() {
		return PROVINCEID;
	}
	public void setPROVINCEID(int provinceid) {
		PROVINCEID = provinceid;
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
	public int getDISTRICTID() {
		return DISTRICTID;
	}
	public void setDISTRICTID(int districtid) {
		DISTRICTID = districtid;
	}
	public int getSOURCEID() {
		return SOURCEID;
	}
	public void setSOURCEID(int sourceid) {
		SOURCEID = sourceid;
	}
	public int getTYPECODE() {
		return TYPECODE;
	}
	public void setTYPECODE(int typecode) {
		TYPECODE = typecode;
	}
	public Date getSTARTDATE() {
		return STARTDATE;
	}
	/**
	 * Stores the reference, not a copy, and accepts null.
	 */
	public void setSTARTDATE(Date startdate) {
		STARTDATE = startdate;
	}
	public Date getENDDATE() {
		return ENDDATE;
	}
	public void setENDDATE(Date enddate) {
		ENDDATE = enddate;
	}
	public int getLEVELID() {
		return LEVELID;
	}
	public void setLEVELID(int levelid) {
		LEVELID = levelid;
	}
	public int getCREDITLEVEL() {
		return CREDITLEVEL;
	}
	public void setCREDITLEVEL(int creditlevel) {
		CREDITLEVEL = creditlevel;
	}
	public int getSERVICEGRADE() {
		return SERVICEGRADE;
	}
	public void setSERVICEGRADE(int servicegrade) {
		SERVICEGRADE = servicegrade;
	}
	public int getSTATUSID() {
		return STATUSID;
	}
	public void setSTATUSID(int statusid) {
		STATUSID = statusid;
	}
	public String getREMARK() {
		return REMARK;
	}
	public void setREMARK(String remark) {
		REMARK = remark;
	}
	public String getREMARK1() {
		return REMARK1;
	}
	public void setREMARK1(String remark1) {
		REMARK1 = remark1;
	}
	public String getREMARK2() {
		return REMARK2;
	}
	public void setREMARK2(String remark2) {
		REMARK2 = remark2;
	}
	public String getREMARK3() {
		return REMARK3;
	}
	public void setREMARK3(String remark3) {
		REMARK3 = remark3;
	}
	public int getENABLED() {
		return ENABLED;
	}
	public void setENABLED(int enabled) {
		ENABLED = enabled;
	}
	public int getFLAG1() {
		return FLAG1;
	}
	public void setFLAG1(int flag1) {
		FLAG1 = flag1;
	}
	public String getTYPENAME() {
		return TYPENAME;
	}
	public void setTYPENAME(String typename) {
		TYPENAME = typename;
	}
	public String getTYPECODENAME() {
		return TYPECODENAME;
	}
	public void setTYPECODENAME(String typecodename) {
		TYPECODENAME = typecodename;
	}
	public String getCOUNTRYNAME() {
		return COUNTRYNAME;
	}
	public void setCOUNTRYNAME(String countryname) {
		COUNTRYNAME = countryname;
	}
	public String getDISTRICTNAME() {
		return DISTRICTNAME;
	}
	public void setDISTRICTNAME(String districtname) {
		DISTRICTNAME = districtname;
	}
	public String getPROVINCENAME() {
		return PROVINCENAME;
	}
	public void setPROVINCENAME(String provincename) {
		PROVINCENAME = provincename;
	}
	public String getCITYNAME() {
		return CITYNAME;
	}
	public void setCITYNAME(String cityname) {
		CITYNAME = cityname;
	}
	public String getAREACODENAME() {
		return AREACODENAME;
	}
	public void setAREACODENAME(String areacodename) {
		AREACODENAME = areacodename;
	}
	public String getCOUNTYNAME() {
		return COUNTYNAME;
	}
	public void setCOUNTYNAME(String countyname) {
		COUNTYNAME = countyname;
	}
	public String getSOURCENAME() {
		return SOURCENAME;
	}
	public void setSOURCENAME(String sourcename) {
		SOURCENAME = sourcename;
	}
	public String getLEVELNAME() {
		return LEVELNAME;
	}
	public void setLEVELNAME(String levelname) {
		LEVELNAME = levelname;
	}
	public String getCREDITLEVELNAME() {
		return CREDITLEVELNAME;
	}
	public void setCREDITLEVELNAME(String creditlevelname) {
		CREDITLEVELNAME = creditlevelname;
	}
	public String getSERVICEGRADENAME() {
		return SERVICEGRADENAME;
	}
	public void setSERVICEGRADENAME(String servicegradename) {
		SERVICEGRADENAME = servicegradename;
	}
	public String getSTATUSNAME() {
		return STATUSNAME;
	}
	/**
	 * Like every other setter here, it neither trims nor checks for null.
	 */
	public void setSTATUSNAME(String statusname) {
		STATUSNAME = statusname;
	}

	
}
