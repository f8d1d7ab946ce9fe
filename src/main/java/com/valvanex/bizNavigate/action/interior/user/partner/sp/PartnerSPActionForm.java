/*
 * Holds one partner service-provider record as a Struts form bean: the requested action, the
 * record and partner identifiers, coded attributes that each have a matching display-name field,
 * and registration, contact and descriptive text. Struts fills it from request parameters through
 * the setters, and views read it back through the getters. The getters and setters only store and
 * return values, with no checks or conversions of their own. initValue puts the fields back to
 * blanks: empty strings for text and zero for numbers. Until it runs, every text field holds null,
 * because Java leaves object fields unset.
 */
package com.valvanex.bizNavigate.action.interior.user.partner.sp;

import org.apache.struts.action.ActionForm;

/** 
 * Partner_SP form bean
 */
public class PartnerSPActionForm extends ActionForm {
	/**
	 * ActionForm is serializable, so keeping this constant fixed lets a serialized copy of the
	 * form, such as one stored with a session, load again after the class is recompiled. Changing
	 * it makes such copies fail to deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = 6139097618185564807L;
	// 处理类型
	private String action;
	// 公司编号
	private long PARTNERID;
	// 编号
	private long ID;
	// 服务提供商编码
	private java.lang.String SPCODE;
	// 服务提供商名称
	private java.lang.String SPNAME;
	// 服务提供商英文名称
	private java.lang.String ENGNAME;
	// 类型ID
	private int TYPEID;
	// 类型名称
	private java.lang.String TYPENAME;
	// 类型编码
	private int TYPECODE;
	// 类型编码名称
	private java.lang.String TYPECODENAME;
	// 伙伴编码
	private java.lang.String PARTCODE;
	// 伙伴名称
	private java.lang.String PARTNAME;
	// 伙伴英文名称
	private java.lang.String PARTENGNAME;
	// 区域代码
	private int AREACODE;
	// 区域代码名称
	private java.lang.String AREACODENAME;
	// 国家ID
	private int COUNTRYID;
	// 国家名称
	private java.lang.String COUNTRYNAME;
	// 省份ID
	private int PROVINCEID;
	// 省份名称
	private java.lang.String PROVINCENAME;
	// 城市ID
	private int CITYID;
	// 城市名称
	private java.lang.String CITYNAME;
	// 区县ID
	private int DISTRICTID;
	// 区县名称
	private java.lang.String DISTRICTNAME;
	// 县ID
	private int COUNTYID;
	// 县名称
	private java.lang.String COUNTYNAME;
	// 数据来源ID
	private int SOURCEID;
	// 数据来源名称
	private java.lang.String SOURCENAME;
	// 开始日期
	private java.lang.String STARTDATE;
	// 结束日期		
	private java.lang.String ENDDATE;
	// 级别ID
	private int LEVELID;
	// 级别名称
	private java.lang.String LEVELNAME;
	// 信用等级
	private int CREDITLEVEL;
	// 信用等级名称
	private java.lang.String CREDITLEVELNAME;
	// 服务等级
	private int SERVICEGRADE;
	// 服务等级名称
	private java.lang.String SERVICEGRADENAME;
	// 状态ID
	private int STATUSID;
	// 状态名称
	private java.lang.String STATUSNAME;
	// 备注
	private java.lang.String REMARK_Z;
	
	//公司负责人
	private java.lang.String MANAGER;
	//公司级别
	private int COMPLEVEL;
	//公司级别名称
	private java.lang.String COMPLEVELNAME;
	//注册代码
	private java.lang.String REGCODE;
	//注册地址
	private java.lang.String REGADDRESS;
	//注册资金
	private java.lang.String REGFUND;
	//经营范围
	private java.lang.String OPSCOPE;
	//主要业务品牌
	private java.lang.String BRAND;
	//ISO认证ID
	private int ISOID;
	//ISO认证名称
	private java.lang.String ISONAME;
	//公司简介
	private java.lang.String COMPDESC;
	//公司形象图片
	private java.lang.String COMPPIC;
	//办公电话
	private java.lang.String PHONE;
	//移动电话
	private java.lang.String MOBILE;
	//传真
	private java.lang.String FAX;
	//电子邮件地址
	private java.lang.String EMAIL;
	//详细地址
	private java.lang.String ADDRESS;
	//邮政编码
	private java.lang.String POSTCODE;
	//网址
	private java.lang.String WEBURL;
	//OICQ帐号
	private java.lang.String OICQ;
	//主要交通信息
	private java.lang.String TRAFFICINFO;
	//公交线路
	private java.lang.String BUS;
	//其他说明
	private java.lang.String REMARK;	
	//上年度营业额
	private java.lang.String INCOME;	
	//公司成立时间
	private java.lang.String FOUNDDATE;	
	//主要经营范围
	private java.lang.String FARESCOPE;	
	
	
	/**
	 * Name fields like this one sit beside a numeric code field, here AREACODE. The setters never
	 * keep the two in step, so setting one leaves the other as it was, and whoever fills a code
	 * must fill its name separately.
	 */
	public java.lang.String getAREACODENAME() {
		return AREACODENAME;
	}
	public void setAREACODENAME(java.lang.String areacodename) {
		AREACODENAME = areacodename;
	}
	public java.lang.String getCITYNAME() {
		return CITYNAME;
	}
	public void setCITYNAME(java.lang.String cityname) {
		CITYNAME = cityname;
	}
	public java.lang.String getCOMPLEVELNAME() {
		return COMPLEVELNAME;
	}
	public void setCOMPLEVELNAME(java.lang.String complevelname) {
		COMPLEVELNAME = complevelname;
	}
	public java.lang.String getCOUNTYNAME() {
		return COUNTYNAME;
	}
	public void setCOUNTYNAME(java.lang.String countyname) {
		COUNTYNAME = countyname;
	}
	public java.lang.String getCREDITLEVELNAME() {
		return CREDITLEVELNAME;
	}
	public void setCREDITLEVELNAME(java.lang.String creditlevelname) {
		CREDITLEVELNAME = creditlevelname;
	}
	public java.lang.String getISONAME() {
		return ISONAME;
	}
	public void setISONAME(java.lang.String isoname) {
		ISONAME = isoname;
	}
	/**
	 * LEVELNAME belongs with LEVELID, while COMPLEVELNAME belongs with COMPLEVEL. These are two
	 * independent level pairs, so do not mix their setters up.
	 */
	public java.lang.String getLEVELNAME() {
		return LEVELNAME;
	}
	public void setLEVELNAME(java.lang.String levelname) {
		LEVELNAME = levelname;
	}
	public java.lang.String getPROVINCENAME() {
		return PROVINCENAME;
	}
	public void setPROVINCENAME(java.lang.String provincename) {
		PROVINCENAME = provincename;
	}
	public java.lang.String getSERVICEGRADENAME() {
		return SERVICEGRADENAME;
	}
	public void setSERVICEGRADENAME(java.lang.String servicegradename) {
		SERVICEGRADENAME = servicegradename;
	}
	public java.lang.String getSOURCENAME() {
		return SOURCENAME;
	}
	public void setSOURCENAME(java.lang.String sourcename) {
		SOURCENAME = sourcename;
	}
	public java.lang.String getSTATUSNAME() {
		return STATUSNAME;
	}
	public void setSTATUSNAME(java.lang.String statusname) {
		STATUSNAME = statusname;
	}
	public java.lang.String getTYPECODENAME() {
		return TYPECODENAME;
	}
	public void setTYPECODENAME(java.lang.String typecodename) {
		TYPECODENAME = typecodename;
	}
	public java.lang.String getTYPENAME() {
		return TYPENAME;
	}
	public void setTYPENAME(java.lang.String typename) {
		TYPENAME = typename;
	}
	
	
	/**
	 * 初始化公司伙伴属性
	 */
	public void initValue(){		
		// Text fields become empty strings rather than null, so code that reads them after this
		// call can compare or concatenate them without a null check. For example, getSPNAME() then
		// returns an empty string instead of null.
		this.action = "";
		// Zero is the blank value for numeric fields. After this call, an identifier of 0 cannot
		// be told apart from one deliberately set to 0 through its setter.
		this.PARTNERID = 0;
		this.SPCODE="";
		this.SPNAME="";
		this.ENGNAME="";
		this.REGCODE="";
		this.REGADDRESS="";
		this.FARESCOPE = "";
		this.OPSCOPE="";
		this.MANAGER="";
		// The reset order does not follow the field declarations, and paired fields are far apart:
		// COMPLEVEL is cleared here, but COMPLEVELNAME only near the end. A newly added field
		// needs its own line somewhere in this list, or it keeps its old value across calls.
		this.COMPLEVEL=0;
		this.REGFUND="";
		this.INCOME = "";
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
		// ID is a long like PARTNERID, while the other numeric fields are int. All of them are
		// cleared to 0 regardless of width.
		this.ID = 0;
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
		// Dates are held as text and cleared to empty strings. Nothing in this class parses or
		// checks them, so any format, or a start date later than the end date, is stored as given.
		this.STARTDATE="";
		this.ENDDATE="";
		this.LEVELID=0;
		this.CREDITLEVEL=0;
		this.SERVICEGRADE=0;
		this.STATUSID=0;
		this.REMARK_Z="";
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
		this.STATUSNAME="";
		// The country and district pairs are reset here, apart from the province, city and county
		// fields cleared earlier. The name fields follow their ids in the lines just after.
		this.COUNTRYID=0;
		this.DISTRICTID=0;
		this.COUNTRYNAME="";
		this.DISTRICTNAME="";
		this.COMPLEVELNAME="";
		this.ISONAME="";
	}
	
	/**
	 * action carries the processing type sent with the request. The form only stores it, and
	 * initValue clears it to an empty string.
	 */
	public java.lang.String getAction() {
		return action;
	}
	public void setAction(java.lang.String action) {
		this.action = action;
	}
	public java.lang.String getADDRESS() {
		return ADDRESS;
	}
	public void setADDRESS(java.lang.String address) {
		ADDRESS = address;
	}
	public java.lang.String getBRAND() {
		return BRAND;
	}
	public void setBRAND(java.lang.String brand) {
		BRAND = brand;
	}
	public java.lang.String getBUS() {
		return BUS;
	}
	public void setBUS(java.lang.String bus) {
		BUS = bus;
	}
	public java.lang.String getCOMPDESC() {
		return COMPDESC;
	}
	public void setCOMPDESC(java.lang.String compdesc) {
		COMPDESC = compdesc;
	}
	/**
	 * COMPLEVEL is an int, so Struts must convert the submitted text to a number when it populates
	 * this property through the setter.
	 */
	public int getCOMPLEVEL() {
		return COMPLEVEL;
	}
	public void setCOMPLEVEL(int complevel) {
		COMPLEVEL = complevel;
	}
	public java.lang.String getCOMPPIC() {
		return COMPPIC;
	}
	public void setCOMPPIC(java.lang.String comppic) {
		COMPPIC = comppic;
	}
	public java.lang.String getEMAIL() {
		return EMAIL;
	}
	public void setEMAIL(java.lang.String email) {
		EMAIL = email;
	}
	public java.lang.String getENGNAME() {
		return ENGNAME;
	}
	public void setENGNAME(java.lang.String engname) {
		ENGNAME = engname;
	}
	public java.lang.String getFARESCOPE() {
		return FARESCOPE;
	}
	public void setFARESCOPE(java.lang.String farescope) {
		FARESCOPE = farescope;
	}
	public java.lang.String getFAX() {
		return FAX;
	}
	public void setFAX(java.lang.String fax) {
		FAX = fax;
	}
	/**
	 * INCOME is kept as a string, so the amount is stored exactly as typed, with no numeric
	 * parsing, rounding or range check here.
	 */
	public java.lang.String getINCOME() {
		return INCOME;
	}
	public void setINCOME(java.lang.String income) {
		INCOME = income;
	}
	/**
	 * ISOID is the numeric code that goes with ISONAME. Like the other code and name pairs, the
	 * two are set independently.
	 */
	public int getISOID() {
		return ISOID;
	}
	public void setISOID(int isoid) {
		ISOID = isoid;
	}
	public java.lang.String getMANAGER() {
		return MANAGER;
	}
	public void setMANAGER(java.lang.String manager) {
		MANAGER = manager;
	}
	public java.lang.String getMOBILE() {
		return MOBILE;
	}
	public void setMOBILE(java.lang.String mobile) {
		MOBILE = mobile;
	}
	public java.lang.String getOICQ() {
		return OICQ;
	}
	public void setOICQ(java.lang.String oicq) {
		OICQ = oicq;
	}
	public java.lang.String getOPSCOPE() {
		return OPSCOPE;
	}
	public void setOPSCOPE(java.lang.String opscope) {
		OPSCOPE = opscope;
	}
	/**
	 * PARTNERID and ID use long rather than int, so values beyond the int limit of 2147483647
	 * still fit without overflow.
	 */
	public long getPARTNERID() {
		return PARTNERID;
	}
	public void setPARTNERID(long partnerid) {
		PARTNERID = partnerid;
	}
	public java.lang.String getPHONE() {
		return PHONE;
	}
	public void setPHONE(java.lang.String phone) {
		PHONE = phone;
	}
	public java.lang.String getPOSTCODE() {
		return POSTCODE;
	}
	public void setPOSTCODE(java.lang.String postcode) {
		POSTCODE = postcode;
	}
	public java.lang.String getREGADDRESS() {
		return REGADDRESS;
	}
	public void setREGADDRESS(java.lang.String regaddress) {
		REGADDRESS = regaddress;
	}
	
    public java.lang.String getREGCODE() {
		return REGCODE;
	}
	public void setREGCODE(java.lang.String regcode) {
		REGCODE = regcode;
	}
	/**
	 * REGFUND is text like INCOME, so a value such as "1,000,000" is kept with its separators
	 * rather than converted to a number.
	 */
	public java.lang.String getREGFUND() {
		return REGFUND;
	}
	public void setREGFUND(java.lang.String regfund) {
		REGFUND = regfund;
	}
	public java.lang.String getREMARK() {
		return REMARK;
	}
	public void setREMARK(java.lang.String remark) {
		REMARK = remark;
	}
	public java.lang.String getTRAFFICINFO() {
		return TRAFFICINFO;
	}
	public void setTRAFFICINFO(java.lang.String trafficinfo) {
		TRAFFICINFO = trafficinfo;
	}
	public java.lang.String getWEBURL() {
		return WEBURL;
	}
	public void setWEBURL(java.lang.String weburl) {
		WEBURL = weburl;
	}
	/**
	 * AREACODE is the numeric partner of AREACODENAME. Setting one here does not update the other.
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
	/**
	 * REMARK_Z is a field separate from REMARK. Each has its own getter and setter, and initValue
	 * clears both, so writing one never changes the other.
	 */
	public java.lang.String getREMARK_Z() {
		return REMARK_Z;
	}
	public void setREMARK_Z(java.lang.String remark_z) {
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
	/**
	 * ENDDATE is returned exactly as stored. Comparing it with STARTDATE means parsing both
	 * strings outside this class.
	 */
	public java.lang.String getENDDATE() {
		return ENDDATE;
	}
	public void setENDDATE(java.lang.String enddate) {
		ENDDATE = enddate;
	}
	/**
	 * FOUNDDATE is also plain text. It is cleared by initValue but never parsed here.
	 */
	public java.lang.String getFOUNDDATE() {
		return FOUNDDATE;
	}
	public void setFOUNDDATE(java.lang.String founddate) {
		FOUNDDATE = founddate;
	}
	public java.lang.String getSTARTDATE() {
		return STARTDATE;
	}
	public void setSTARTDATE(java.lang.String startdate) {
		STARTDATE = startdate;
	}
	/**
	 * STATUSID is the numeric status code. The readable label lives separately in STATUSNAME,
	 * which has its own setter.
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
	/**
	 * PARTENGNAME, PARTNAME and PARTCODE are distinct from ENGNAME, SPNAME and SPCODE. Each group
	 * has its own setters, so filling one group leaves the other untouched.
	 */
	public java.lang.String getPARTENGNAME() {
		return PARTENGNAME;
	}
	public void setPARTENGNAME(java.lang.String partengname) {
		PARTENGNAME = partengname;
	}
	public java.lang.String getPARTNAME() {
		return PARTNAME;
	}
	public void setPARTNAME(java.lang.String partname) {
		PARTNAME = partname;
	}
	/**
	 * SPCODE and SPNAME are text and are not checked for uniqueness or format here. Duplicates
	 * between records are not detected by this form.
	 */
	public java.lang.String getSPCODE() {
		return SPCODE;
	}
	public void setSPCODE(java.lang.String spcode) {
		SPCODE = spcode;
	}
	public java.lang.String getSPNAME() {
		return SPNAME;
	}
	public void setSPNAME(java.lang.String spname) {
		SPNAME = spname;
	}
	/**
	 * COUNTRYID and DISTRICTID are int like the other place codes. They start at 0 and are reset
	 * to 0 by initValue.
	 */
	public int getCOUNTRYID() {
		return COUNTRYID;
	}
	public void setCOUNTRYID(int countryid) {
		COUNTRYID = countryid;
	}
	public java.lang.String getCOUNTRYNAME() {
		return COUNTRYNAME;
	}
	public void setCOUNTRYNAME(java.lang.String countryname) {
		COUNTRYNAME = countryname;
	}
	/**
	 * DISTRICTID is a field separate from COUNTYID. Both have their own setters and are cleared
	 * independently.
	 */
	public int getDISTRICTID() {
		return DISTRICTID;
	}
	public void setDISTRICTID(int districtid) {
		DISTRICTID = districtid;
	}
	public java.lang.String getDISTRICTNAME() {
		return DISTRICTNAME;
	}
	public void setDISTRICTNAME(java.lang.String districtname) {
		DISTRICTNAME = districtname;
	}
	public java.lang.String getPARTCODE() {
		return PARTCODE;
	}
	/**
	 * setPARTCODE stores the value as given, null included. After that, getPARTCODE returns null
	 * until initValue or another setter call replaces it.
	 */
	public void setPARTCODE(java.lang.String partcode) {
		PARTCODE = partcode;
	}
}
