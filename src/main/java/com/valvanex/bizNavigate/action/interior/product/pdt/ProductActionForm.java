/*
 * Holds the fields of one product record for a Struts form: product columns, a parallel set of
 * location and type ids whose names end in _F, display names for type, status, show mode and each
 * location level, plus page-return fields and CUSID. Every property is a plain getter and setter
 * pair with no checks, so whatever a request or a caller writes is kept as is. initValue resets
 * the product, _F and name fields to empty strings or zero. It leaves formName, ctrlName and CUSID
 * untouched, so those survive a reset of the rest.
 */
package com.valvanex.bizNavigate.action.interior.product.pdt;

import org.apache.struts.action.ActionForm;

public class ProductActionForm extends ActionForm {	
	/**
	 * ActionForm is serializable; a fixed id keeps an instance written out, for example with a
	 * session, readable after the class is recompiled, as long as the fields stay compatible.
	 */
	private static final long serialVersionUID = -7849048965176460966L;
	/**
	 * Action keyword of the request; initValue sets it to an empty string rather than null.
	 */
	private String action; 
	/**
	 * ID, PROVIDERID, ORDERBY, ID_F and CUSID are the only long fields; the other numeric fields
	 * are int, so a value above 2147483647 fits only in these five.
	 */
	private long ID;
	private String CODE;
	private long PROVIDERID;
	private int TYPEID;
	private String PRODNAME;
	private String PRODDESC;
	/**
	 * Dates are kept as text; this class neither parses nor checks their format, so any string a
	 * request sends is stored unchanged, and initValue sets each to an empty string.
	 */
	private String CREATEDATE;
	private String ENABLEDATE;
	private String DISABLEDATE;
	private int STATUSID;
	private int SHOWMODE;
	private String BIZPHONE1;
	private String BIZPHONE2;
	private String BIZPHONE3;
	private long ORDERBY;
	private String REMARK;
	private int FLAG1;
	private String REMARK1;
	private String REMARK2;
	private String REMARK3;
	private int COUNTRYID;
	private int PROVINCEID;
	private int CITYID;
	private int COUNTYID;
	private int DISTRICTID;
	/**
	 * The _F fields mirror the unsuffixed ids with their own values; nothing in this class keeps
	 * the two sets in step, so changing one never touches the other.
	 */
	private long ID_F;
	private int TYPEID_F;
	private String PARTNAME;
	private String PARTENGNAME;
	private int COUNTRYID_F;
	private int AREACODE_F;
	private int PROVINCEID_F;
	private int CITYID_F;
	private int COUNTYID_F;
	private int DISTRICTID_F;
	private int SOURCEID;
	private int TYPECODE;
	private String STARTDATE;
	private String ENDDATE;
	private int LEVELID;
	private int CREDITLEVEL;
	private int SERVICEGRADE;
	private int STATUSID_F;
	private String REMARK_F;
	/**
	 * Name fields sit beside the matching ids but are set separately; setting an id does not fill
	 * its name.
	 */
	private String TYPENAME;
	private String STATUSNAME;
	private String SHOWMODENAME;
	private String COUNTRYNAME;
	private String DISTRICTNAME;
	private String PROVINCENAME;
	private String CITYNAME;
	private String COUNTYNAME;
	private String PROVINCENAME_F;
	private String CITYNAME_F;
	//记录返回结果时激活的html页面
	private String formName;
	//记录返回结果时激活的相应按钮名称
	private String ctrlName;
	
	/**
	 * CUSID is not reset by initValue, so it keeps its last value when the rest of the form is
	 * cleared.
	 */
	private long CUSID;
	

	/**
	 * Restores a blank state by assigning each product, _F and name field a fixed value: zero for
	 * numbers, an empty string for text. Strings become empty rather than null, so code reading
	 * them after a reset can call string methods on them. A field added to the class must be added
	 * here too, or it keeps its old value across a reset, as formName, ctrlName and CUSID do.
	 */
	public void initValue(){
		action="";
		ID=0;
		CODE="";
		PROVIDERID=0;
		TYPEID=0;
		PRODNAME="";
		PRODDESC="";
		CREATEDATE="";
		ENABLEDATE="";
		DISABLEDATE="";
		STATUSID=0;
		SHOWMODE=0;
		BIZPHONE1="";
		BIZPHONE2="";
		BIZPHONE3="";
		ORDERBY=0;
		REMARK="";
		FLAG1=0;
		REMARK1="";
		REMARK2="";
		REMARK3="";
		ID_F=0;
		TYPEID_F=0;
		PARTNAME="";
		PARTENGNAME="";
		COUNTRYID=0;
		PROVINCEID=0;
		CITYID=0;
		COUNTYID=0;
		DISTRICTID=0;
		AREACODE_F=0;
		COUNTRYID_F=0;
		PROVINCEID_F=0;
		CITYID_F=0;
		COUNTYID_F=0;
		DISTRICTID_F=0;
		SOURCEID=0;
		TYPECODE=0;
		STARTDATE="";
		ENDDATE="";
		LEVELID=0;
		STATUSID_F=0;
		CREDITLEVEL=0;
		SERVICEGRADE=0;
		REMARK_F="";
		TYPENAME="";
		STATUSNAME="";
		PROVINCENAME_F="";
		SHOWMODENAME="";
		CITYNAME_F="";
		PROVINCENAME="";
		CITYNAME="";
		COUNTRYNAME="";
		COUNTYNAME="";
		DISTRICTNAME="";
	}
	
	/**
	 * Returns the action keyword as stored, which is null before any setter or initValue call.
	 */
	public String getAction(){
		return this.action;
	}
	public void setAction(String action){
		this.action=action;
	}
	
	/**
	 * Because these property names begin with two capital letters, JavaBeans introspection keeps
	 * them as written, so getBIZPHONE1 exposes property BIZPHONE1 and a request parameter must use
	 * that exact uppercase name to reach the setter.
	 */
	public String getBIZPHONE1() {
		return BIZPHONE1;
	}
	public void setBIZPHONE1(String bizphone1) {
		BIZPHONE1 = bizphone1;
	}
	public String getBIZPHONE2() {
		return BIZPHONE2;
	}
	public void setBIZPHONE2(String bizphone2) {
		BIZPHONE2 = bizphone2;
	}
	public String getBIZPHONE3() {
		return BIZPHONE3;
	}
	public void setBIZPHONE3(String bizphone3) {
		BIZPHONE3 = bizphone3;
	}
	public String getCODE() {
		return CODE;
	}
	public void setCODE(String code) {
		CODE = code;
	}
	public String getCREATEDATE() {
		return CREATEDATE;
	}
	public void setCREATEDATE(String createdate) {
		CREATEDATE = createdate;
	}
	public String getDISABLEDATE() {
		return DISABLEDATE;
	}
	public void setDISABLEDATE(String disabledate) {
		DISABLEDATE = disabledate;
	}
	public String getENABLEDATE() {
		return ENABLEDATE;
	}
	public void setENABLEDATE(String enabledate) {
		ENABLEDATE = enabledate;
	}
	public int getFLAG1() {
		return FLAG1;
	}
	public void setFLAG1(int flag1) {
		FLAG1 = flag1;
	}
	/**
	 * After initValue this returns 0, the same value a new instance holds, so a reset form and a
	 * fresh form cannot be told apart by id.
	 */
	public long getID() {
		return ID;
	}
	public void setID(long id) {
		ID = id;
	}
	public long getORDERBY() {
		return ORDERBY;
	}
	public void setORDERBY(long orderby) {
		ORDERBY = orderby;
	}
	public String getPRODDESC() {
		return PRODDESC;
	}
	public void setPRODDESC(String proddesc) {
		PRODDESC = proddesc;
	}
	public String getPRODNAME() {
		return PRODNAME;
	}
	public void setPRODNAME(String prodname) {
		PRODNAME = prodname;
	}
	public long getPROVIDERID() {
		return PROVIDERID;
	}
	public void setPROVIDERID(long providerid) {
		PROVIDERID = providerid;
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
	public int getSHOWMODE() {
		return SHOWMODE;
	}
	public void setSHOWMODE(int showmode) {
		SHOWMODE = showmode;
	}
	public int getTYPEID() {
		return TYPEID;
	}
	public void setTYPEID(int typeid) {
		TYPEID = typeid;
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
	public String getENDDATE() {
		return ENDDATE;
	}
	public void setENDDATE(String enddate) {
		ENDDATE = enddate;
	}
	public long getID_F() {
		return ID_F;
	}
	public void setID_F(long id_f) {
		ID_F = id_f;
	}
	public int getLEVELID() {
		return LEVELID;
	}
	public void setLEVELID(int levelid) {
		LEVELID = levelid;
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
	public int getPROVINCEID() {
		return PROVINCEID;
	}
	public void setPROVINCEID(int provinceid) {
		PROVINCEID = provinceid;
	}
	public String getREMARK_F() {
		return REMARK_F;
	}
	public void setREMARK_F(String remark_f) {
		REMARK_F = remark_f;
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
	public int getTYPECODE() {
		return TYPECODE;
	}
	public void setTYPECODE(int typecode) {
		TYPECODE = typecode;
	}
	public int getTYPEID_F() {
		return TYPEID_F;
	}
	public void setTYPEID_F(int typeid_f) {
		TYPEID_F = typeid_f;
	}	
	
	public String getCITYNAME() {
		return CITYNAME;
	}
	public void setCITYNAME(String cityname) {
		CITYNAME = cityname;
	}
	public String getPROVINCENAME() {
		return PROVINCENAME;
	}
	public void setPROVINCENAME(String provincename) {
		PROVINCENAME = provincename;
	}
	public String getSHOWMODENAME() {
		return SHOWMODENAME;
	}
	public void setSHOWMODENAME(String showmodename) {
		SHOWMODENAME = showmodename;
	}
	public String getSTATUSNAME() {
		return STATUSNAME;
	}
	public void setSTATUSNAME(String statusname) {
		STATUSNAME = statusname;
	}
	public String getTYPENAME() {
		return TYPENAME;
	}
	public void setTYPENAME(String typename) {
		TYPENAME = typename;
	}
	/**
	 * AREACODE_F has no unsuffixed counterpart; it is an int like the other _F ids and is zeroed
	 * by initValue.
	 */
	public int getAREACODE_F() {
		return AREACODE_F;
	}
	public void setAREACODE_F(int areacode_f) {
		AREACODE_F = areacode_f;
	}
	public int getCITYID_F() {
		return CITYID_F;
	}
	public void setCITYID_F(int cityid_f) {
		CITYID_F = cityid_f;
	}
	public String getCITYNAME_F() {
		return CITYNAME_F;
	}
	public void setCITYNAME_F(String cityname_f) {
		CITYNAME_F = cityname_f;
	}
	public int getCOUNTRYID() {
		return COUNTRYID;
	}
	public void setCOUNTRYID(int countryid) {
		COUNTRYID = countryid;
	}
	public int getCOUNTRYID_F() {
		return COUNTRYID_F;
	}
	public void setCOUNTRYID_F(int countryid_f) {
		COUNTRYID_F = countryid_f;
	}
	public String getCOUNTRYNAME() {
		return COUNTRYNAME;
	}
	public void setCOUNTRYNAME(String countryname) {
		COUNTRYNAME = countryname;
	}
	public int getCOUNTYID_F() {
		return COUNTYID_F;
	}
	public void setCOUNTYID_F(int countyid_f) {
		COUNTYID_F = countyid_f;
	}
	public String getCOUNTYNAME() {
		return COUNTYNAME;
	}
	public void setCOUNTYNAME(String countyname) {
		COUNTYNAME = countyname;
	}
	public int getDISTRICTID() {
		return DISTRICTID;
	}
	public void setDISTRICTID(int districtid) {
		DISTRICTID = districtid;
	}
	public int getDISTRICTID_F() {
		return DISTRICTID_F;
	}
	public void setDISTRICTID_F(int districtid_f) {
		DISTRICTID_F = districtid_f;
	}
	public String getDISTRICTNAME() {
		return DISTRICTNAME;
	}
	public void setDISTRICTNAME(String districtname) {
		DISTRICTNAME = districtname;
	}
	public int getPROVINCEID_F() {
		return PROVINCEID_F;
	}
	public void setPROVINCEID_F(int provinceid_f) {
		PROVINCEID_F = provinceid_f;
	}
	public String getPROVINCENAME_F() {
		return PROVINCENAME_F;
	}
	public void setPROVINCENAME_F(String provincename_f) {
		PROVINCENAME_F = provincename_f;
	}
	public int getSTATUSID_F() {
		return STATUSID_F;
	}
	public void setSTATUSID_F(int statusid_f) {
		STATUSID_F = statusid_f;
	}
	
	//  设置用来记录返回结果时用户操作的页面
	//  的变量的值    formName；用户操作的页面，ctrlName：页面相应按钮
	public String getFormName() {
		return formName;
	}
	public void setFormName(String formName) {
		this.formName = formName;
	}
	/**
	 * ctrlName, like formName, is not touched by initValue; a caller that wants it cleared must
	 * set it explicitly, for example to an empty string.
	 */
	public String getCtrlName() {
		return ctrlName;
	}
	public void setCtrlName(String ctrlName) {
		this.ctrlName = ctrlName;
	}

	public long getCUSID() {
		return CUSID;
	}

	/**
	 * Stores the value unchanged; since initValue skips this field, it is the only long value in
	 * the form that survives a reset.
	 */
	public void setCUSID(long cusid) {
		CUSID = cusid;
	}
	
}
