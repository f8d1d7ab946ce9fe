/*
 * Struts form bean for a personal user record: user and customer ids, login name, password and
 * remark, with getters and setters named after the upper-case fields.
 */
package com.valvanex.bizNavigate.action.interior.user.customer.personal;

import org.apache.struts.action.ActionForm;

/**
 * 个人用户表单
 */
public class PersonUserActionForm extends ActionForm {
	private long ID; // 用户ID
	private long CUSTID; // 客户ID
	private String LOGINNAME; // 登录名
	private String PASSWD; // 密码
	private String REMARK; // 备注

	/** 
	 * 初始化表单内容默认值 
	 */ 
	public void initValue(){
		 // Resets the ids to zero and the strings to empty text rather than null, so each string
		 // getter returns non-null text after a reset.
		 ID = 0;
		 CUSTID = 0;
		 LOGINNAME = "";
		 PASSWD = "";
		 REMARK = "";
	}

	public long getID() {
		return ID;
	}

	public void setID(long iD) {
		ID = iD;
	}

	public long getCUSTID() {
		return CUSTID;
	}

	public void setCUSTID(long cUSTID) {
		CUSTID = cUSTID;
	}

	public String getLOGINNAME() {
		return LOGINNAME;
	}

	public void setLOGINNAME(String lOGINNAME) {
		LOGINNAME = lOGINNAME;
	}

	public String getPASSWD() {
		return PASSWD;
	}

	public void setPASSWD(String pASSWD) {
		PASSWD = pASSWD;
	}

	public String getREMARK() {
		return REMARK;
	}

	public void setREMARK(String rEMARK) {
		REMARK = rEMARK;
	}
}
