/*
 * Holds a personal customer record and its list-filter criteria as a Struts ActionForm, so request
 * parameters are bound onto it through its setters and pages read them back through its getters.
 * Getter names that begin with two capitals, such as getCUSID, keep their exact case as JavaBeans
 * property names, so request parameters and page tags must use CUSID, NAME and so on verbatim.
 * initValue restores the record fields to zero or empty defaults, and every other method only
 * stores or returns one field without checks.
 */
package com.valvanex.bizNavigate.action.interior.user.customer.personal;

import org.apache.struts.action.ActionForm;

public class PersonInfoActionForm extends ActionForm {
	private long CUSID;  // 信息编号 
	private String NAME; // 客户名称 
	private int SEXID;   // 性别id 
	private String PASSCODE; // 证件号码 
	private int PASSTYPEID;  // 证件类型id 
	private String ACCT_NBR_97; // 账户 
	private String ACC_NBR; // 资源编号 
	private String BIRTDATE; // 出生日期 
	private int NATIONID; // 国籍id 
	private String NATIVE; // 籍贯 
	private int CULTDEGID; // 教育程度id 
	private String INTEREST; // 爱好 
	private String PHONE; // 常用移动电话 
	private String OTHERPHONE; // 其他移动电话 
	private String FAMPHONE; // 家庭电话 
	private String SAMPHONE; // 公司电话 
	private String MOBILE; // bb机 
	private String FAX; // 传真 
	private String EMAIL; // 电子信箱 
	private String ADDRESS; // 地址 
	private String OICQ; // OICQ 
	private String WEBSITE; // 网址 
	private String POSTCODE; // 邮编 
	private long ORDERBY; // 排序码 
	private int SHOWINFOID; // 显示隐藏(E_YN) 
	private String REMARK; // 备注 
	/**
	 * ID and CUSID are separate properties with their own accessor pairs, and initValue resets
	 * both to 0.
	 */
	private long ID;   // 客户ID 

	private int TYPEID; // 客户类型(PLM_E_CUSTOMER_TYPE) 
	private int PROPERTYID; // 客户性质(PLM_E_CUSTOMER_PROPERTY) 
	private int STATUSID; // 客户状态(PLM_E_CUSTOMER_STATUS) 
	/**
	 * ORDERBY_Z is kept apart from ORDERBY, and initValue resets both to 0.
	 */
	private long ORDERBY_Z; // 排序码 
	/**
	 * BEGINTIME and ENDTIME are plain text and are not reset by initValue, so they hold null until
	 * bound.
	 */
	private String BEGINTIME; // 出生日期 ： 起始时间
	private String ENDTIME; // 出生日期 ：终止时间 
	
	/**
	 * COMPNAME is also left out of initValue, so a reused form keeps its last bound value.
	 */
	private String COMPNAME; // 所在校园

	/** 
	 * 初始化表单内容默认值 
	 */ 
	public void initValue(){
		 CUSID = 0;
		 NAME = "";
		 SEXID = 0;
		 PASSCODE = "";
		 PASSTYPEID = 0;
		 ACCT_NBR_97 = "";
		 ACC_NBR  = "";
		 BIRTDATE = "";
		 NATIONID = 0;
		 NATIVE = "";
		 CULTDEGID = 0;
		 INTEREST = "";
		 PHONE = "";
		 OTHERPHONE = "";
		 FAMPHONE = "";
		 SAMPHONE = "";
		 MOBILE = "";
		 FAX = "";
		 EMAIL = "";
		 ADDRESS = "";
		 OICQ = "";
		 WEBSITE = "";
		 POSTCODE = "";
		 ORDERBY = 0;
		 SHOWINFOID = 0;
		 REMARK = "";
		 ID = 0;

		 TYPEID = 0;
		 PROPERTYID = 0;
		 STATUSID = 0;
		 ORDERBY_Z = 0;
	}

	public long getCUSID() {
		return CUSID;
	}

	/**
	 * Numeric properties use primitive types and can't hold null, so an unset numeric property
	 * reads as 0, the same value initValue writes.
	 */
	public void setCUSID(long cUSID) {
		CUSID = cUSID;
	}

	public String getNAME() {
		return NAME;
	}

	/**
	 * String setters store the given reference as is, with no trimming or null check, so null can
	 * replace the empty default.
	 */
	public void setNAME(String nAME) {
		NAME = nAME;
	}

	public int getSEXID() {
		return SEXID;
	}

	public void setSEXID(int sEXID) {
		SEXID = sEXID;
	}

	public String getPASSCODE() {
		return PASSCODE;
	}

	public void setPASSCODE(String pASSCODE) {
		PASSCODE = pASSCODE;
	}

	public int getPASSTYPEID() {
		return PASSTYPEID;
	}

	public void setPASSTYPEID(int pASSTYPEID) {
		PASSTYPEID = pASSTYPEID;
	}

	public String getACCT_NBR_97() {
		return ACCT_NBR_97;
	}

	public void setACCT_NBR_97(String aCCT_NBR_97) {
		ACCT_NBR_97 = aCCT_NBR_97;
	}

	public String getACC_NBR() {
		return ACC_NBR;
	}

	public void setACC_NBR(String aCC_NBR) {
		ACC_NBR = aCC_NBR;
	}

	public String getBIRTDATE() {
		return BIRTDATE;
	}

	/**
	 * The birth date is kept as raw text, and no format is checked or parsed here.
	 */
	public void setBIRTDATE(String bIRTDATE) {
		BIRTDATE = bIRTDATE;
	}

	public int getNATIONID() {
		return NATIONID;
	}

	public void setNATIONID(int nATIONID) {
		NATIONID = nATIONID;
	}

	public String getNATIVE() {
		return NATIVE;
	}

	public void setNATIVE(String nATIVE) {
		NATIVE = nATIVE;
	}

	public int getCULTDEGID() {
		return CULTDEGID;
	}

	public void setCULTDEGID(int cULTDEGID) {
		CULTDEGID = cULTDEGID;
	}

	public String getINTEREST() {
		return INTEREST;
	}

	public void setINTEREST(String iNTEREST) {
		INTEREST = iNTEREST;
	}

	public String getPHONE() {
		return PHONE;
	}

	public void setPHONE(String pHONE) {
		PHONE = pHONE;
	}

	public String getOTHERPHONE() {
		return OTHERPHONE;
	}

	public void setOTHERPHONE(String oTHERPHONE) {
		OTHERPHONE = oTHERPHONE;
	}

	public String getFAMPHONE() {
		return FAMPHONE;
	}

	public void setFAMPHONE(String fAMPHONE) {
		FAMPHONE = fAMPHONE;
	}

	public String getSAMPHONE() {
		return SAMPHONE;
	}

	public void setSAMPHONE(String sAMPHONE) {
		SAMPHONE = sAMPHONE;
	}

	public String getMOBILE() {
		return MOBILE;
	}

	public void setMOBILE(String mOBILE) {
		MOBILE = mOBILE;
	}

	public String getFAX() {
		return FAX;
	}

	public void setFAX(String fAX) {
		FAX = fAX;
	}

	public String getEMAIL() {
		return EMAIL;
	}

	public void setEMAIL(String eMAIL) {
		EMAIL = eMAIL;
	}

	public String getADDRESS() {
		return ADDRESS;
	}

	public void setADDRESS(String aDDRESS) {
		ADDRESS = aDDRESS;
	}

	public String getOICQ() {
		return OICQ;
	}

	public void setOICQ(String oICQ) {
		OICQ = oICQ;
	}

	public String getWEBSITE() {
		return WEBSITE;
	}

	public void setWEBSITE(String wEBSITE) {
		WEBSITE = wEBSITE;
	}

	public String getPOSTCODE() {
		return POSTCODE;
	}

	public void setPOSTCODE(String pOSTCODE) {
		POSTCODE = pOSTCODE;
	}

	public long getORDERBY() {
		return ORDERBY;
	}

	public void setORDERBY(long oRDERBY) {
		ORDERBY = oRDERBY;
	}

	public int getSHOWINFOID() {
		return SHOWINFOID;
	}

	public void setSHOWINFOID(int sHOWINFOID) {
		SHOWINFOID = sHOWINFOID;
	}

	public String getREMARK() {
		return REMARK;
	}

	public void setREMARK(String rEMARK) {
		REMARK = rEMARK;
	}

	public long getID() {
		return ID;
	}

	public void setID(long id) {
		ID = id;
	}

	public int getTYPEID() {
		return TYPEID;
	}

	public void setTYPEID(int tYPEID) {
		TYPEID = tYPEID;
	}

	public int getPROPERTYID() {
		return PROPERTYID;
	}

	public void setPROPERTYID(int pROPERTYID) {
		PROPERTYID = pROPERTYID;
	}

	public int getSTATUSID() {
		return STATUSID;
	}

	public void setSTATUSID(int sTATUSID) {
		STATUSID = sTATUSID;
	}

	public String getBEGINTIME() {
		return BEGINTIME;
	}

	/**
	 * Stored exactly as submitted, and no comparison with ENDTIME is made here.
	 */
	public void setBEGINTIME(String bEGINTIME) {
		BEGINTIME = bEGINTIME;
	}

	public String getENDTIME() {
		return ENDTIME;
	}

	public void setENDTIME(String eNDTIME) {
		ENDTIME = eNDTIME;
	}

	public long getORDERBY_Z() {
		return ORDERBY_Z;
	}

	public void setORDERBY_Z(long oRDERBY_Z) {
		ORDERBY_Z = oRDERBY_Z;
	}

	public String getCOMPNAME() {
		return COMPNAME;
	}
	

	/**
	 * The parameter name differs from the field, but the bound property name comes from the method
	 * name, so it stays COMPNAME.
	 */
	public void setCOMPNAME(String companyName) {
		COMPNAME = companyName;
	}
	
}
