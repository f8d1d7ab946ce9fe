/*
 * Holds one company record as the pages post and display it. IDs and codes are int or long, and
 * dates and free text are strings. It also holds display names for dictionary values, which are
 * filled only from a loaded record. YZCCompAction fills the form with daoToForm, turns it into an
 * entity with formToDao, and clears it with initValue when a returnlist request asks for a fresh
 * list.
 */
package com.valvanex.bizNavigate.action.interior.event.preproc;

import org.apache.struts.action.ActionForm;

/**
 * 产品信息
 *
 */

public class YZCCompActionForm extends ActionForm {
	
	/**
	 * ActionForm is serializable, so a fixed serialVersionUID keeps serialized instances readable
	 * after recompiling.
	 */
	private static final long serialVersionUID = -3767926157339003326L;
	
	/**
	 * 操作 
	 */
	private String action;
	/**
	 * 产品代码  ID
	 */
	private long COMPID;
	/**
	 * 客户名称
	 */
	private String COMPNAME;
	/**
	 * 帐户
	 */
	private String ACCT_NBR_97;
	/**
	 * 注册地址
	 */
	private String ADDRESS;
	/**
	 * 邮编
	 */
	private String POSTCODE;
	/**
	 * 企业类型
	 */
	private int MANAGEKIND;
	/**
	 * 类型代码
	 */
	private int TYPECODE;
	/**
	 * 成立时间
	 */
	private String FOUNDDATE;
	/**
	 * 企业级别
	 */
	private int COMPLEVEL;
	/**
	 * 注册资金
	 */
	private String REGFINANCE;
	/**
	 * 法人代表
	 */
	private String MANAGER;
	/**
	 * 固定电话
	 */
	private String TELE;
	/**
	 * 移动电话
	 */
	private String MOBILE;
	/**
	 * 企业传真
	 */
	private String FAX;
	/**
	 * 电子邮件
	 */
	private String EMAIL;
	/**
	 * 企业网址
	 */
	private String WEBURL;
	/**
	 * 行业代码
	 */
	private String AREACODE;
	/**
	 * 所在县
	 */
	private int COUNTYID;
	/**
	 * 所在市
	 */
	private int CITYID;
	/**
	 * 所在省
	 */
	private int PROVINCEID;
	/**
	 * 所在国家
	 */
	private int COUNTRYID;
	/**
	 * 证件号码
	 */
	private String CARDNUMBER;
	/**
	 * 备注
	 */
	private String REMARK;
	/**
	 *  登记日期
	 */
	private String REGDATE;
	/**
	 *  证件类型
	 */
	private int CARDTYPE;
	/**
	 *  状态ID
	 */
	private int STATUSID;
	
	/**
	 *  行业ID
	 */
	private String TRADETYPEID;
	
	/**
	 *  企业级别名字
	 */
	private String COMPLEVELNAME;
	/**
	 * 类型代码名字
	 */
	private String TYPECODENAME;
	/**
	 *  所在国家名字
	 */
	private String COUNTRYNAME;
	/**
	 *  所在省名字
	 */
	private String PROVINCENAME;
	/**
	 *  所在市名字
	 */
	private String CITYNAME;
	/**
	 *  行业代码名字
	 */
	private String AREACODENAME;
	/**
	 *  所在县名字
	 */
	private String COUNTYNAME;
	/**
	 *  状态ID名字
	 */
	private String STATUSNAME;
	/**
	 *  行业ID名字
	 */
	private String TRADETYPENAME;
	/**
	 *  证件类型名字
	 */
	private String CARDTYPENAME;
	/**
	 * 企业类型名字
	 */
	private String MANAGEKINDNAME;
	
	/**
	 * Resets every property to an empty string or 0, so the list that follows runs with no filter.
	 * A PROVINCEID and CITYID of 0 are what the action reads as no province or city chosen, which
	 * gives empty city and county lists.
	 */
	public void initValue() {
		action = "";
		COMPID = 0;	
		COMPNAME = "";				
		ACCT_NBR_97 = "";	
		ADDRESS = "";	
		POSTCODE = "";	
		MANAGEKIND = 0;	
		TYPECODE = 0;	
		FOUNDDATE = "";	
		COMPLEVEL = 0;	
		REGFINANCE = "";	
		MANAGER = "";	
		TELE = "";
		MOBILE = "";
		FAX = "";
		EMAIL = "";
		WEBURL = "";
		AREACODE = "";
		COUNTYID = 0;
		CITYID = 0;
		PROVINCEID = 0;
		COUNTRYID = 0;
		
		CARDNUMBER = "";
		REMARK = "";
		REGDATE = "";
		CARDTYPE = 0;
		STATUSID = 0;
		TRADETYPEID = "";
		// The display names are cleared with the rest so that none carries over to a later page.
		COMPLEVELNAME = "";
		TYPECODENAME = "";
		COUNTRYNAME = "";
		PROVINCENAME = "";
		CITYNAME = "";
		AREACODENAME = "";
		COUNTYNAME = "";
		STATUSNAME = "";
		TRADETYPENAME = "";
		CARDTYPENAME = "";
		MANAGEKINDNAME = "";
	}

	public String getACCT_NBR_97() {
		return ACCT_NBR_97;
	}

	public void setACCT_NBR_97(String acct_nbr_97) {
		ACCT_NBR_97 = acct_nbr_97;
	}

	/**
	 * Struts fills this property from a posted field of the same name. execute itself reads the
	 * action from the request parameter, not from here.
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

	public String getAREACODE() {
		return AREACODE;
	}

	public void setAREACODE(String areacode) {
		AREACODE = areacode;
	}

	public String getAREACODENAME() {
		return AREACODENAME;
	}

	public void setAREACODENAME(String areacodename) {
		AREACODENAME = areacodename;
	}

	public String getCARDNUMBER() {
		return CARDNUMBER;
	}

	public void setCARDNUMBER(String cardnumber) {
		CARDNUMBER = cardnumber;
	}

	public int getCARDTYPE() {
		return CARDTYPE;
	}

	public void setCARDTYPE(int cardtype) {
		CARDTYPE = cardtype;
	}

	public String getCARDTYPENAME() {
		return CARDTYPENAME;
	}

	public void setCARDTYPENAME(String cardtypename) {
		CARDTYPENAME = cardtypename;
	}

	/**
	 * The action fetches the county list for this value; at 0 list pages get an empty list.
	 */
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

	/**
	 * formToDao copies this into the entity for updates and queries. It stays 0 on a new record or
	 * after initValue.
	 */
	public long getCOMPID() {
		return COMPID;
	}

	public void setCOMPID(long compid) {
		COMPID = compid;
	}

	public int getCOMPLEVEL() {
		return COMPLEVEL;
	}

	public void setCOMPLEVEL(int complevel) {
		COMPLEVEL = complevel;
	}

	/**
	 * One of the display-name properties: set only by daoToForm and never read by formToDao, so a
	 * posted value is not saved.
	 */
	public String getCOMPLEVELNAME() {
		return COMPLEVELNAME;
	}

	public void setCOMPLEVELNAME(String complevelname) {
		COMPLEVELNAME = complevelname;
	}

	public String getCOMPNAME() {
		return COMPNAME;
	}

	public void setCOMPNAME(String compname) {
		COMPNAME = compname;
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

	public String getEMAIL() {
		return EMAIL;
	}

	public void setEMAIL(String email) {
		EMAIL = email;
	}

	public String getFAX() {
		return FAX;
	}

	public void setFAX(String fax) {
		FAX = fax;
	}

	/**
	 * Dates stay text in the form. daoToForm fills this one with Util.formatDate, and formToDao
	 * parses it with Util.StringToDate; REGDATE is handled the same way.
	 */
	public String getFOUNDDATE() {
		return FOUNDDATE;
	}

	public void setFOUNDDATE(String founddate) {
		FOUNDDATE = founddate;
	}

	public int getMANAGEKIND() {
		return MANAGEKIND;
	}

	public void setMANAGEKIND(int managekind) {
		MANAGEKIND = managekind;
	}

	public String getMANAGEKINDNAME() {
		return MANAGEKINDNAME;
	}

	public void setMANAGEKINDNAME(String managekindname) {
		MANAGEKINDNAME = managekindname;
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

	public String getPOSTCODE() {
		return POSTCODE;
	}

	public void setPOSTCODE(String postcode) {
		POSTCODE = postcode;
	}

	/**
	 * The action reads this both to choose the city list and, through formToDao, as part of the
	 * entity.
	 */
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

	public int getSTATUSID() {
		return STATUSID;
	}

	public void setSTATUSID(int statusid) {
		STATUSID = statusid;
	}

	public String getSTATUSNAME() {
		return STATUSNAME;
	}

	public void setSTATUSNAME(String statusname) {
		STATUSNAME = statusname;
	}

	public String getTELE() {
		return TELE;
	}

	public void setTELE(String tele) {
		TELE = tele;
	}

	public String getTRADETYPEID() {
		return TRADETYPEID;
	}

	/**
	 * Unlike the other dictionary IDs this is a String, so after initValue an unchosen value is
	 * the empty string rather than 0.
	 */
	public void setTRADETYPEID(String tradetypeid) {
		TRADETYPEID = tradetypeid;
	}

	public String getTRADETYPENAME() {
		return TRADETYPENAME;
	}

	public void setTRADETYPENAME(String tradetypename) {
		TRADETYPENAME = tradetypename;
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

	/**
	 * Copied unchanged in both directions by daoToForm and formToDao, as are the other contact
	 * fields.
	 */
	public String getWEBURL() {
		return WEBURL;
	}

	public void setWEBURL(String weburl) {
		WEBURL = weburl;
	}
}
