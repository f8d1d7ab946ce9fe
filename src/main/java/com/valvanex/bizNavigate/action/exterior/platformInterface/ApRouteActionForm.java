/*
 * Struts form bean that carries one AP routing request: the AP product id as a long, and the
 * command, sub-command, enterprise user id, flag and count as strings. Struts fills it by matching
 * request parameter names to the setters.
 */
package com.valvanex.bizNavigate.action.exterior.platformInterface;

import org.apache.struts.action.ActionForm;

/**
 * AP路由表单
 */
public class ApRouteActionForm extends ActionForm {
	private long aspid; // AP产品ID
	private String action; // 指令
	private String subaction; // 子指令
	private String account; // 企业用户ID
	private String flag; // 标志
	/**
	 * Kept as text, so a count that is not a number reaches the reader unchanged and any parsing
	 * is left to it.
	 */
	private String limit; // 数量

	public long getAspid() {
		return aspid;
	}

	public void setAspid(long aspid) {
		this.aspid = aspid;
	}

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

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getLimit() {
		return limit;
	}

	public void setLimit(String limit) {
		this.limit = limit;
	}
}
