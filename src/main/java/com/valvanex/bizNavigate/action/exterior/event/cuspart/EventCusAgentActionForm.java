/*
 * Struts form bean holding one customer–agent link row together with fields from its customer
 * record and its partner record. Dates are held as strings, and IDs and codes as numbers.
 * EventCusAgentAction fills the form from a loaded record through daoToForm and reads it back
 * through formToDao. The display-name fields only travel toward the view, because formToDao reads
 * none of them. initValue blanks every field and is called when the action lists with
 * "returnlist".
 */
package com.valvanex.bizNavigate.action.exterior.event.cuspart;

import org.apache.struts.action.ActionForm;

public class EventCusAgentActionForm extends ActionForm {

	/**
	 * 客户和合作伙伴关系表
	 */
	private static final long serialVersionUID = 6570442965010791493L;
	//声明属性表单
	/**
	 * Event_CusAgent
	 * */
	//隐含字段
	private String action;
	/**
	 * ID of the link record; during delete the action sets it to each requested ID in turn.
	 */
	private long ID;

	private long CUSID;
	/**
	 * execute overwrites AGENTID with the logged-in user's partner ID on each request, so a value
	 * submitted in the request never reaches the manager.
	 */
	private long AGENTID; 
	/**
	 * formToDao parses only STARTDATE and ENDDATE with Util.StringToDate. The other three dates
	 * are filled solely by daoToForm for display.
	 */
	private String STARTDATE;
	private String ENDDATE;
	private String CREATEDATE;
	private String MODIFYDATE;
	private String DELETEDATE;
	private String REMARK;
	/**
	 *Cust_Base 
	 */
	private int TYPEID;
	private int PROPERTYID;
	/**
	 * Customer status, kept separate from STATUSID below, which holds the partner record's status.
	 */
	private int STATUSID_C;	
	private String REGDATE;
	
	/**
	 * The customer display names are written by daoToForm and never read by formToDao.
	 */
	private String CUSNAME;
	private String TYPENAME;
	private String PROPERTYNAME;
	private String STATUSNAME_C;
	/**
	 * Partner_Base
	 */
	private String PARTCODE;
	private String PARTNAME;
	private String PARTENGNAME;
	private int AREACODE;
	/**
	 * COUNTRYID and DISTRICTID come from the partner record in daoToForm but are not sent back by
	 * formToDao.
	 */
	private int COUNTRYID;
	private int PROVINCEID;
	private int CITYID;
	private int COUNTYID;
	private int DISTRICTID;
	private int SOURCEID;
	private int TYPECODE;
	private int LEVELID;
	private int CREDITLEVEL;
	private int SERVICEGRADE;
	private int STATUSID;
	//名称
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
	//重置所有字段
	public void initValue(){
		
		// Strings are reset to "" and numbers to 0. AGENTID cleared here is set again by execute
		// right after the call.
		this.action="";
		this.ID=0;
		this.CUSID=0;
		this.AGENTID=0;
		this.STARTDATE="";
		this.ENDDATE="";
		this.CREATEDATE="";
		this.MODIFYDATE="";
		this.DELETEDATE="";
		this.REMARK="";
		//Cust_Base
		this.TYPEID=0;
		this.PROPERTYID=0;
		this.STATUSID_C=0;	
		this.REGDATE="";	
		this.CUSNAME="";
		this.TYPENAME="";
		this.PROPERTYNAME="";
		this.STATUSNAME_C="";
		//Partner_Base
		this.PARTCODE="";
		this.PARTNAME="";
		this.PARTENGNAME="";
		this.AREACODE=0;
		this.COUNTRYID=0;
		this.PROVINCEID=0;
		this.CITYID=0;
		this.COUNTYID=0;
		this.DISTRICTID=0;
		this.SOURCEID=0;
		this.TYPECODE=0;
		this.LEVELID=0;
		this.CREDITLEVEL=0;
		this.SERVICEGRADE=0;
		this.STATUSID=0;
		//名称
		this.TYPECODENAME="";
		this.COUNTRYNAME="";
		this.DISTRICTNAME="";
		this.PROVINCENAME="";
		this.CITYNAME="";
		this.AREACODENAME="";
		this.COUNTYNAME="";
		this.SOURCENAME="";
		this.LEVELNAME="";
		this.CREDITLEVELNAME="";
		this.SERVICEGRADENAME="";
		this.STATUSNAME="";

	}
	/**
	 * execute takes the action from the request parameter through Util.filter rather than from
	 * this property.
	 */
	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public int getAREACODE() {
		return AREACODE;
	}
	public void setAREACODE(int areacode) {
		AREACODE = areacode;
	}
	public String getAREACODENAME() {
		return AREACODENAME;
	}
	public void setAREACODENAME(String areacodename) {
		AREACODENAME = areacodename;
	}
	public int getCITYID() {
		return CITYID;
	}
	public void setCITYID(int cityid) {
		CITYID = cityid;
	}
	public String getCITYNAME() {
		return CITYNAME;
	}
	public void setCITYNAME(String cityname) {
		CITYNAME = cityname;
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
	public int getCOUNTYID() {
		return COUNTYID;
	}
	public void setCOUNTYID(int countyid) {
		COUNTYID = countyid;
	}
	public String getCOUNTYNAME() {
		return COUNTYNAME;
	}
	public void setCOUNTYNAME(String countyname) {
		COUNTYNAME = countyname;
	}
	public String getCREATEDATE() {
		return CREATEDATE;
	}
	public void setCREATEDATE(String createdate) {
		CREATEDATE = createdate;
	}
	public int getCREDITLEVEL() {
		return CREDITLEVEL;
	}
	public void setCREDITLEVEL(int creditlevel) {
		CREDITLEVEL = creditlevel;
	}
	public String getCREDITLEVELNAME() {
		return CREDITLEVELNAME;
	}
	public void setCREDITLEVELNAME(String creditlevelname) {
		CREDITLEVELNAME = creditlevelname;
	}
	public long getCUSID() {
		return CUSID;
	}
	public void setCUSID(long cusid) {
		CUSID = cusid;
	}
	public String getCUSNAME() {
		return CUSNAME;
	}
	public void setCUSNAME(String cusname) {
		CUSNAME = cusname;
	}
	public String getDELETEDATE() {
		return DELETEDATE;
	}
	public void setDELETEDATE(String deletedate) {
		DELETEDATE = deletedate;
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
	public int getLEVELID() {
		return LEVELID;
	}
	public void setLEVELID(int levelid) {
		LEVELID = levelid;
	}
	public String getLEVELNAME() {
		return LEVELNAME;
	}
	public void setLEVELNAME(String levelname) {
		LEVELNAME = levelname;
	}
	public String getMODIFYDATE() {
		return MODIFYDATE;
	}
	public void setMODIFYDATE(String modifydate) {
		MODIFYDATE = modifydate;
	}
	public String getPARTCODE() {
		return PARTCODE;
	}
	public void setPARTCODE(String partcode) {
		PARTCODE = partcode;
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
	public int getPROPERTYID() {
		return PROPERTYID;
	}
	public void setPROPERTYID(int propertyid) {
		PROPERTYID = propertyid;
	}
	public String getPROPERTYNAME() {
		return PROPERTYNAME;
	}
	public void setPROPERTYNAME(String propertyname) {
		PROPERTYNAME = propertyname;
	}
	public int getPROVINCEID() {
		return PROVINCEID;
	}
	public void setPROVINCEID(int provinceid) {
		PROVINCEID = provinceid;
	}
	public String getPROVINCENAME() {
		return PROVINCENAME;
	}
	public void setPROVINCENAME(String provincename) {
		PROVINCENAME = provincename;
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
	public int getSERVICEGRADE() {
		return SERVICEGRADE;
	}
	public void setSERVICEGRADE(int servicegrade) {
		SERVICEGRADE = servicegrade;
	}
	public String getSERVICEGRADENAME() {
		return SERVICEGRADENAME;
	}
	public void setSERVICEGRADENAME(String servicegradename) {
		SERVICEGRADENAME = servicegradename;
	}
	public int getSOURCEID() {
		return SOURCEID;
	}
	public void setSOURCEID(int sourceid) {
		SOURCEID = sourceid;
	}
	public String getSOURCENAME() {
		return SOURCENAME;
	}
	public void setSOURCENAME(String sourcename) {
		SOURCENAME = sourcename;
	}
	public long getAGENTID() {
		return AGENTID;
	}
	/**
	 * Called by execute on every request with the logged-in user's partner ID, before the form is
	 * converted.
	 */
	public void setAGENTID(long agentid) {
		AGENTID = agentid;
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
	/**
	 * Filled from the customer record's STATUSID by daoToForm and copied into Cust_Base's STATUSID
	 * by formToDao.
	 */
	public int getSTATUSID_C() {
		return STATUSID_C;
	}
	public void setSTATUSID_C(int statusid_c) {
		STATUSID_C = statusid_c;
	}
	/**
	 * Holds the partner record's status name, distinct from STATUSNAME_C for the customer.
	 */
	public String getSTATUSNAME() {
		return STATUSNAME;
	}
	public void setSTATUSNAME(String statusname) {
		STATUSNAME = statusname;
	}
	public String getSTATUSNAME_C() {
		return STATUSNAME_C;
	}
	public void setSTATUSNAME_C(String statusname_c) {
		STATUSNAME_C = statusname_c;
	}
	/**
	 * The partner's type code, copied to and from Partner_Base, unlike TYPEID, which belongs to
	 * the customer record.
	 */
	public int getTYPECODE() {
		return TYPECODE;
	}
	public void setTYPECODE(int typecode) {
		TYPECODE = typecode;
	}
	public String getTYPECODENAME() {
		return TYPECODENAME;
	}
	public void setTYPECODENAME(String typecodename) {
		TYPECODENAME = typecodename;
	}
	/**
	 * The customer's type, copied to and from Cust_Base.
	 */
	public int getTYPEID() {
		return TYPEID;
	}
	public void setTYPEID(int typeid) {
		TYPEID = typeid;
	}
	/**
	 * Customer type display name filled from the customer record; formToDao does not read it.
	 */
	public String getTYPENAME() {
		return TYPENAME;
	}
	public void setTYPENAME(String typename) {
		TYPENAME = typename;
	}
	
}
