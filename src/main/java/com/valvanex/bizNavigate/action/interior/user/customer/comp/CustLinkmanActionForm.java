/*
 * Holds the fields of one customer contact for the pages and for CustLinkmanAction, which copies
 * them to and from Cust_Linkman field by field. The same object also serves as the search criteria
 * for listing. initValue resets it between a save and the list that follows.
 */
package com.valvanex.bizNavigate.action.interior.user.customer.comp;

import org.apache.struts.action.ActionForm;

/**
 * Every field except COMPNAME maps one-to-one onto a Cust_Linkman property of the same name.
 */
public class CustLinkmanActionForm extends ActionForm {
	/**
	 * Holds the record key. It becomes 0 after initValue and is passed through formToDao when
	 * getBase loads a record for editing.
	 */
	private long ID;
	//公司ID
	private long CUSTID;
	//身份证号码
	private String PASSCODE;
	//证件类型
	private int PASSTYPEID;
	//联系人类型
	private int TYPEID;
	//用途
	private String PURPOSE;
	//联系人
	private String LINKNAME;
	//电话
	private String PHONE;
	//其他电话
	private String OTHERPHONE;
	/**
	 * Copied both ways like the other contact strings and reset to "" by initValue.
	 */
	private String SAMPHONE;
	//手机
	private String MOBILE;
	//传真
	private String FAX;
	//电子邮件
	private String EMAIL;
	//地址
	private String ADDRESS;
	//OICQ
	private String OICQ;
	//个人网站
	private String WEBSITE;
	//邮编
	private String POSTCODE;
	//备注
	private String REMARK;

	/**
	 * Neither conversion method in CustLinkmanAction reads or writes this field, and initValue
	 * does not reset it, so it keeps whatever the request or page set.
	 */
	private String COMPNAME;

	
	/**
	 * CUSTID and COMPNAME are left untouched, so a following listing still targets the same
	 * customer. Numbers go to 0 and strings to "" rather than null, so the form's getters return
	 * "" instead of null after a reset.
	 */
	public void initValue(){
		this.ID=0;
		this.PASSCODE="";
		this.PASSTYPEID=0;
		this.TYPEID=0;
		this.PURPOSE="";
		this.LINKNAME="";
		this.PHONE="";
		this.OTHERPHONE="";
		this.SAMPHONE="";
		this.MOBILE="";
		this.FAX="";
		this.EMAIL="";
		this.ADDRESS="";
		this.OICQ="";
		this.WEBSITE="";
		this.POSTCODE="";
		this.REMARK="";



	}

	/**
	 * The getters and setters below only read and assign the matching field.
	 */
	public long getID() {
		return ID;
	}
	public void setID(long ID) {
		this.ID = ID;
	}
	public long getCUSTID() {
		return CUSTID;
	}
	public void setCUSTID(long CUSTID) {
		this.CUSTID = CUSTID;
	}
	public String getPASSCODE() {
		return PASSCODE;
	}
	public void setPASSCODE(String PASSCODE) {
		this.PASSCODE = PASSCODE;
	}
	public int getPASSTYPEID() {
		return PASSTYPEID;
	}
	public void setPASSTYPEID(int PASSTYPEID) {
		this.PASSTYPEID = PASSTYPEID;
	}
	public int getTYPEID() {
		return TYPEID;
	}
	public void setTYPEID(int TYPEID) {
		this.TYPEID = TYPEID;
	}
	public String getPURPOSE() {
		return PURPOSE;
	}
	public void setPURPOSE(String PURPOSE) {
		this.PURPOSE = PURPOSE;
	}
	public String getLINKNAME() {
		return LINKNAME;
	}
	public void setLINKNAME(String LINKNAME) {
		this.LINKNAME = LINKNAME;
	}
	public String getPHONE() {
		return PHONE;
	}
	public void setPHONE(String PHONE) {
		this.PHONE = PHONE;
	}
	public String getOTHERPHONE() {
		return OTHERPHONE;
	}
	public void setOTHERPHONE(String OTHERPHONE) {
		this.OTHERPHONE = OTHERPHONE;
	}
	public String getSAMPHONE() {
		return SAMPHONE;
	}
	public void setSAMPHONE(String SAMPHONE) {
		this.SAMPHONE = SAMPHONE;
	}
	public String getMOBILE() {
		return MOBILE;
	}
	public void setMOBILE(String MOBILE) {
		this.MOBILE = MOBILE;
	}
	public String getFAX() {
		return FAX;
	}
	public void setFAX(String FAX) {
		this.FAX = FAX;
	}
	public String getEMAIL() {
		return EMAIL;
	}
	public void setEMAIL(String EMAIL) {
		this.EMAIL = EMAIL;
	}
	public String getADDRESS() {
		return ADDRESS;
	}
	public void setADDRESS(String ADDRESS) {
		this.ADDRESS = ADDRESS;
	}
	public String getOICQ() {
		return OICQ;
	}
	public void setOICQ(String OICQ) {
		this.OICQ = OICQ;
	}
	public String getWEBSITE() {
		return WEBSITE;
	}
	public void setWEBSITE(String WEBSITE) {
		this.WEBSITE = WEBSITE;
	}
	public String getPOSTCODE() {
		return POSTCODE;
	}
	public void setPOSTCODE(String POSTCODE) {
		this.POSTCODE = POSTCODE;
	}
	public String getREMARK() {
		return REMARK;
	}
	public void setREMARK(String REMARK) {
		this.REMARK = REMARK;
	}

	/**
	 * Only these two methods touch COMPNAME, so its value comes solely from the page or request
	 * binding.
	 */
	public String getCOMPNAME() {
		return COMPNAME;
	}

	public void setCOMPNAME(String COMPNAME) {
		this.COMPNAME = COMPNAME;
	}


}
