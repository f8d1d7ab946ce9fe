/*
 * Holds one potential product record, the partner organisation it belongs to, and display names
 * for their coded values, as a Struts form bean that is filled through its JavaBean accessors.
 * Product columns come first and partner columns follow. Several partner columns carry an _F
 * suffix to keep them apart from product columns of the same name. initValue sets every string to
 * empty and every number to zero, so a caller can clear the form before reusing it. Apart from
 * that reset, the class has only plain getters and setters and no validation or conversion.
 */
package com.valvanex.bizNavigate.action.interior.product.potpdt;

import org.apache.struts.action.ActionForm;

public class PotProductActionForm extends ActionForm {
	/**
	 * ActionForm is Serializable, so a fixed serialVersionUID lets serialized instances, such as
	 * forms kept in a session, load after a rebuild as long as the field layout stays compatible.
	 */
	private static final long serialVersionUID = -8215188935395688391L;
	
	private String action; // 动作
	
	/**
	 * Product key, stored as a long like PROVIDERID and ID_F, while type, status and region codes
	 * are ints.
	 */
	private long ID; //主键
	private String CODE; //代码
	private long PROVIDERID; //所属合作营销商ID
	private int TYPEID; //类型：0-套餐、1-单品、2-服务
	private String PRODNAME; //名称
	private String PRODDESC; //描述
	/**
	 * All date fields are held as plain text exactly as set; nothing in this class parses or
	 * checks them, so any conversion to a date type happens in the caller.
	 */
	private String CREATEDATE; //创建时间
	private String ENABLEDATE; //生效时间
	private String DISABLEDATE; //失效时间
	private int STATUSID; //状态
	private int SHOWMODE; //显示标识：0-不显示、1-显示
	private String BIZPHONE1; //业务咨询电话1
	private String BIZPHONE2; //业务咨询电话2
	private String BIZPHONE3; //业务咨询电话3
	private long ORDERBY; //排序字段
	private String REMARK; //备注
	private int FLAG1; //营销费用类型：0-政策专项、1-促销费用、2-委托代销、3-合作租赁
	private String REMARK1; //备注1
	private String REMARK2; //备注2
	private String REMARK3; //备注3
	/**
	 * Product region codes; their display text lives in the *NAME fields further down and is not
	 * derived from these numbers here.
	 */
	private int COUNTRYID; //国家ID
	private int PROVINCEID; //省份ID
	private int CITYID; //地市ID
	private int COUNTYID; //区县ID
	private int DISTRICTID; //行政区划ID

	//合作方
	private long ID_F; //主键
	/**
	 * Partner fields start here; the _F suffix separates those whose names would clash with
	 * product fields, e.g. ID_F beside ID and STATUSID_F beside STATUSID.
	 */
	private int TYPEID_F; //组织机构类型
	private String PARTNAME; //名称
	private String PARTENGNAME; //英文名称
	private int COUNTRYID_F; //国家ID
	/**
	 * Held as an int, so an area code cannot keep leading zeros, e.g. 010 is stored as 10.
	 */
	private int AREACODE_F; //区号
	private int PROVINCEID_F; //省份ID
	private int CITYID_F; //地市ID
	private int COUNTYID_F; //区县ID
	private int DISTRICTID_F; //行政区划ID
	private int SOURCEID; //客户来源,对应SourceCodeId
	private int TYPECODE; //客户评级
	private String STARTDATE; //合作开始日期
	private String ENDDATE; //合作终止日期
	/**
	 * LEVELID and CREDITLEVEL carry the same label but are independent values with their own
	 * accessors and reset; neither is computed from the other.
	 */
	private int LEVELID; //信用等级
	private int CREDITLEVEL; //信用等级
	private int SERVICEGRADE; //客户经理服务等级
	private int STATUSID_F; //状态
	private String REMARK_F; //备注
	/**
	 * The *NAME fields hold display text for coded values; nothing in this class keeps them in
	 * step with the codes, so a caller that changes a code must also set the matching name.
	 */
	private String TYPENAME;//客户营销商类型
	private String STATUSNAME;//状态
	private String SHOWMODENAME;//显示模式
	
	private String COUNTRYNAME; // 国家
	private String DISTRICTNAME; // 行政区划
	private String PROVINCENAME; // 省
	private String CITYNAME; // 地市
	private String COUNTYNAME; // 区县
	
	/**
	 * Partner-side text for PROVINCEID_F and CITYID_F; there are no name fields for the partner's
	 * country, county or district.
	 */
	private String PROVINCENAME_F;
	private String CITYNAME_F;
	
	/**
	 * Resets the whole form: strings become "" rather than null, so getters never return null
	 * right after a reset, and numbers become 0. The assignments follow a different order from the
	 * declarations, so a new field must be added here by hand.
	 */
	public void initValue()
	{
		action = ""; // 动作
		
		ID = 0; //主键
		CODE = ""; //代码
		PROVIDERID = 0; //所属合作营销商ID
		TYPEID = 0; //类型：0-套餐、1-单品、2-服务
		PRODNAME = ""; //名称
		PRODDESC = ""; //描述
		CREATEDATE = ""; //创建时间
		ENABLEDATE = ""; //生效时间
		DISABLEDATE = ""; //失效时间
		STATUSID = 0; //状态
		SHOWMODE = 0; //显示标识：0-不显示、1-显示
		BIZPHONE1 = ""; //业务咨询电话1
		BIZPHONE2 = ""; //业务咨询电话2
		BIZPHONE3 = ""; //业务咨询电话3
		ORDERBY = 0; //排序字段
		REMARK = ""; //备注
		FLAG1 = 0; //营销费用类型：0-政策专项、1-促销费用、2-委托代销、3-合作租赁
		REMARK1 = ""; //备注1
		REMARK2 = ""; //备注2
		REMARK3 = ""; //备注3
		
		ID_F = 0; //主键
		TYPEID_F = 0; //组织机构类型
		PARTNAME = ""; //名称
		PARTENGNAME = ""; //英文名称
		// Product region codes are reset here among the partner fields; each assignment is
		// independent, so the order has no effect.
		COUNTRYID = 0; //国家ID
		PROVINCEID = 0; //省份ID
		CITYID = 0; //地市ID
		COUNTYID = 0; //区县ID
		DISTRICTID = 0; //行政区划ID
		AREACODE_F = 0; //区号
		COUNTRYID_F = 0; //国家ID
		PROVINCEID_F = 0; //省份ID
		CITYID_F = 0; //地市ID
		COUNTYID_F = 0; //区县ID
		DISTRICTID_F = 0; //行政区划ID
		SOURCEID = 0; //客户来源,对应SourceCodeId
		TYPECODE = 0; //客户评级
		STARTDATE = ""; //合作开始日期
		ENDDATE = ""; //合作终止日期
		STATUSID_F = 0; //状态
		LEVELID = 0; //信用等级
		CREDITLEVEL = 0; //信用等级
		SERVICEGRADE = 0; //客户经理服务等级
		REMARK_F = ""; //备注
		TYPENAME = ""; 
		STATUSNAME = "";
		PROVINCENAME_F = "";
		SHOWMODENAME = "";
		CITYNAME_F = "";
		PROVINCENAME = "";
		CITYNAME = "";
		COUNTRYNAME = "";
		COUNTYNAME = "";
		DISTRICTNAME = "";
	}
	
	public String getAction() {
		return action;
	}
	public void setAction(String action) {
		this.action = action;
	}
	/**
	 * Because names like BIZPHONE1 start with two capitals, the JavaBeans property name stays
	 * exactly BIZPHONE1, so request parameters and page property references must use the
	 * upper-case names.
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
	/**
	 * Underscores are kept in the bean property name, so a request must send ID_F to reach this
	 * setter.
	 */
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
	/**
	 * Partner status, separate from STATUSID; the single STATUSNAME field has no partner
	 * counterpart.
	 */
	public int getSTATUSID_F() {
		return STATUSID_F;
	}
	public void setSTATUSID_F(int statusid_f) {
		STATUSID_F = statusid_f;
	}
	
	
}
