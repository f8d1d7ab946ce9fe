/*
 * Struts form bean for the routing page: command, sub-command, AP product id, enterprise user id
 * and a list of AP details, each with a plain getter and setter that Struts uses to fill it by
 * parameter name.
 */
package com.valvanex.bizNavigate.action.exterior.platformInterface;

import org.apache.struts.action.ActionForm;

/**
 * 路由页面表单
 */
public class RouteActionForm extends ActionForm {
	private String action; // 指令
	private String subaction; // 子指令
	private long apid; // AP产品ID
	private String account; // 企业用户ID
	/**
	 * An array, so every value of a repeated request parameter of this name can be kept, not only
	 * the first.
	 */
	private String[] aspinfo; // AP信息

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getSubaction() {
		return subaction;
	}

	public void setSubaction(String subaction) {
		this.subaction = subaction;
	}

	public long getApid() {
		return apid;
	}

	public void setApid(long apid) {
		this.apid = apid;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String[] getAspinfo() {
		return aspinfo;
	}

	public void setAspinfo(String[] aspinfo) {
		this.aspinfo = aspinfo;
	}
}
