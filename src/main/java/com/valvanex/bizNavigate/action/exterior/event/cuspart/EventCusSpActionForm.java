/*
 * Holds one customer–partner record for the Struts form, together with customer and partner
 * details, keeping dictionary values as int IDs and dates as strings. Struts fills it from request
 * parameters, and EventCusSpAction also fills it through daoToForm and reads it through formToDao.
 * initValue resets it, and the action calls initValue on "returnlist" before it writes the login
 * partner into SPID. Fields ending in _C are customer values, kept apart from the partner's
 * STATUSID and STATUSNAME.
 */
package com.valvanex.bizNavigate.action.exterior.event.cuspart;

import org.apache.struts.action.ActionForm;

public class EventCusSpActionForm extends ActionForm {
    private static final long serialVersionUID = 4884768141291724232L;
    /**
     * Stored like any form field, but execute reads the request parameter "action" directly rather
     * than this getter.
     */
    private String action;
    /**
     * The delete branch overwrites this with each ID in turn to build its ownership probe.
     */
    private long ID; // ID(事件号码)
    private long CUSID; // 客户ID
    /**
     * Overwritten on every request by the action with the login partner's ID, so a posted value
     * never reaches the managers.
     */
    private long SPID; // 伙伴ID
    /**
     * Kept as text in the form; formToDao turns STARTDATE, ENDDATE and REGDATE into dates with
     * Util.StringToDate.
     */
    private String STARTDATE; // 开始日期
    private String ENDDATE; // 结束日期
    /**
     * Filled as formatted text by daoToForm for display; formToDao does not read these three.
     */
    private String CREATEDATE; // 创建日期
    private String MODIFYDATE; // 修改日期
    private String DELETEDATE; // 删除日期
    private String REMARK; // 备注(事件描述)

    // From扩展信息--客户基础信息
    private int TYPEID; // 客户类型 字典
    private int PROPERTYID; // 客户属性 字典
    /**
     * Customer status, separate from the partner status in STATUSID; formToDao copies it into
     * Cust_Base.
     */
    private int STATUSID_C; // 客户状态 字典
    private String REGDATE; // 注册日期

    /**
     * Customer display names are filled by daoToForm and are not copied into the DAO by formToDao.
     */
    private String CUSNAME; // 全称(客户基础信息)
    private String TYPENAME; // 客户类型 名称 字典
    private String PROPERTYNAME; // 客户属性 名称 字典
    private String STATUSNAME_C; // 客户状态 名称 字典

    // From扩展信息-伙伴基础信息
    private String PARTCODE; // 编号
    private String PARTNAME; // 全称(伙伴基础信息)
    private String PARTENGNAME; // 英文名称
    private int AREACODE; // 区域编号
    /**
     * daoToForm fills COUNTRYID and DISTRICTID, but formToDao does not copy them, so edits to them
     * do not reach the DAO.
     */
    private int COUNTRYID; // 国家
    private int PROVINCEID; // 省份
    private int CITYID; // 城市
    private int COUNTYID; // 县
    private int DISTRICTID; // 区
    private int SOURCEID; // 来源 字典

    /**
     * These partner dictionary IDs travel both ways through formToDao and daoToForm.
     */
    private int TYPECODE; // 类型 字典
    private int LEVELID; // 级别 字典
    private int CREDITLEVEL; // 信用等级 字典
    private int SERVICEGRADE; // 服务水平 字典
    private int STATUSID; // 伙伴状态 字典

    private String TYPECODENAME; // 类型 名称
    private String COUNTRYNAME; // 国家名称
    private String DISTRICTNAME; // 区名称
    private String PROVINCENAME; // 省份
    private String CITYNAME; // 城市
    private String AREACODENAME; // 区域编号名称
    private String COUNTYNAME; // 县
    private String SOURCENAME; // 来源
    private String LEVELNAME; // 级别
    private String CREDITLEVELNAME; // 信用等级
    private String SERVICEGRADENAME; // 服务水平
    private String STATUSNAME; // 状态

    /**
     * Sets every string to "" and every number to 0 rather than leaving nulls, so the getters
     * return empty text after a reset. SPID is cleared here too, which is why the action sets SPID
     * again after calling this method.
     */
    public void initValue() {
	action = "";
	ID = 0;
	CUSID = 0;
	SPID = 0;
	STARTDATE = "";
	ENDDATE = "";
	CREATEDATE = "";
	MODIFYDATE = "";
	DELETEDATE = "";
	REMARK = "";
	// From扩展信息--客户基础信息
	TYPEID = 0;
	PROPERTYID = 0;
	STATUSID_C = 0;
	REGDATE = "";

	CUSNAME = "";
	TYPENAME = "";
	PROPERTYNAME = "";
	STATUSNAME_C = "";

	// From扩展信息-伙伴基础信息
	PARTCODE = "";
	PARTNAME = "";
	PARTENGNAME = "";
	AREACODE = 0;
	COUNTRYID = 0;
	PROVINCEID = 0;
	CITYID = 0;
	COUNTYID = 0;
	DISTRICTID = 0;
	SOURCEID = 0;

	TYPECODE = 0;
	LEVELID = 0;
	CREDITLEVEL = 0;
	SERVICEGRADE = 0;
	STATUSID = 0;

	TYPECODENAME = "";
	COUNTRYNAME = "";
	DISTRICTNAME = "";
	PROVINCENAME = "";
	CITYNAME = "";
	AREACODENAME = "";
	COUNTYNAME = "";
	SOURCENAME = "";
	LEVELNAME = "";
	CREDITLEVELNAME = "";
	SERVICEGRADENAME = "";
	STATUSNAME = "";

    }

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

    /**
     * Called repeatedly by the delete loop, once for each ID taken from the request.
     */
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

    public long getSPID() {
	return SPID;
    }

    /**
     * Called by the action on every request with the login partner's ID, after any reset.
     */
    public void setSPID(long spid) {
	SPID = spid;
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

    public int getSTATUSID_C() {
	return STATUSID_C;
    }

    /**
     * Customer status setter, filled from the record's Cust_Base by daoToForm.
     */
    public void setSTATUSID_C(int statusid_c) {
	STATUSID_C = statusid_c;
    }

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

    public int getTYPEID() {
	return TYPEID;
    }

    public void setTYPEID(int typeid) {
	TYPEID = typeid;
    }

    public String getTYPENAME() {
	return TYPENAME;
    }

    public void setTYPENAME(String typename) {
	TYPENAME = typename;
    }

}
