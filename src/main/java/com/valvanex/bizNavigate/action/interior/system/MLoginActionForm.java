/*
 * Struts form bean that carries the login and password-change fields between the pages and
 * MLoginAction, which also writes hashed passwords back into it.
 */
package com.valvanex.bizNavigate.action.interior.system;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/**
 * 登录封装类
 */
public class MLoginActionForm extends ActionForm {

	/**
	 * Holds the typed password until MLoginAction overwrites it with the hashed value.
	 */
	private String PASSWD;
	private long USERID;
	// 隐藏一个随机数用来防止刷新
	private String randNum;
	private String action;
	private String LOGINNAME;
	private String OLDPASSWD;
	private String CONFIRMPASSWD;

	/**
	 * @return Returns the passwd.
	 */
	public String getPASSWD() {
		return PASSWD;
	}

	/**
	 * @param passwd
	 *            The passwd to set.
	 */
	public void setPASSWD(String passwd) {
		this.PASSWD = passwd;
	}

	/**
	 * Returning null reports no errors, so every check on these fields happens in MLoginAction.
	 */
	public ActionErrors validate(ActionMapping mapping,
			HttpServletRequest request) {
		return null;
	}

	/**
	 * Empty, so no field is cleared before Struts fills the form from the request.
	 */
	public void reset(ActionMapping mapping, HttpServletRequest req) {
	}

	public long getUSERID() {
		return USERID;
	}

	public void setUSERID(long userid) {
		USERID = userid;
	}

	public String getRandNum() {
		return randNum;
	}

	public void setRandNum(String string) {
		randNum = string;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String string) {
		action = string;
	}

	public String getLOGINNAME() {
		return LOGINNAME;
	}

	public void setLOGINNAME(String string) {
		LOGINNAME = string;
	}

	public String getOLDPASSWD() {
		return OLDPASSWD;
	}

	public void setOLDPASSWD(String string) {
		OLDPASSWD = string;
	}

	public String getCONFIRMPASSWD() {
		return CONFIRMPASSWD;
	}

	public void setCONFIRMPASSWD(String string) {
		CONFIRMPASSWD = string;
	}

}
