/*
 * Holds the request fields of the department–user pages: department data shown on the page, the
 * user and link ids, and the array of selected user ids. DeptUserAction fills it from a department
 * lookup and converts it to an entity with formToDao.
 */
package com.valvanex.bizNavigate.action.interior.system;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class DeptUserActionForm extends ActionForm {
	private String DEPTNAME;//部门名称
	private long DEPTID;//部门号
	private int ENABLED;//是否有效
	private long USERID;//用户号
	private long ID;//部门用户关联号
	private String USERNAME;//用户名称
	/**
	 * Strings as submitted by the page; formToDao passes the array on unchanged.
	 */
	private String[] userIDs;//增加用户ID数组

	private String DEPTDESC;//部门描述
	private String DEPTTYPE;//部门类型

	//////////////////////////////////////////////////////////////////

	public String getDEPTNAME() {
		return DEPTNAME;
	}

	public void setDEPTNAME(String string) {
		DEPTNAME = string;
	}

	public long getDEPTID() {
		return DEPTID;
	}

	public void setDEPTID(long l) {
		DEPTID = l;
	}

	/**
	 * Always returns an empty ActionErrors, so validation never stops a request.
	 */
	public ActionErrors validate(ActionMapping mapping,
			HttpServletRequest request) {
		ActionErrors errors = new ActionErrors();
		return errors;
	}

	/**
	 * Struts calls reset before filling the form from the request; ID, DEPTDESC and DEPTTYPE are
	 * not cleared here, so they keep earlier values unless the request sets them.
	 */
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		this.DEPTNAME = "";
		this.DEPTID = 0;
		this.USERNAME = "";
		this.USERID=0;
		this.ENABLED=0;
		clearUserIDs();
	}

	/**
	 * 仅仅初始化value页面初始化时有值的那些对象
	 *
	 */
	public void initValue() {
		// Same as reset except USERID is left unchanged.
		this.DEPTNAME = "";
		this.DEPTID = 0;
		this.USERNAME = "";
		this.ENABLED=0;
		clearUserIDs();
	}

	public int getENABLED() {
		return ENABLED;
	}

	public void setENABLED(int i) {
		ENABLED = i;
	}


	public long getUSERID() {
		return USERID;
	}

	public void setUSERID(long l) {
		USERID = l;
	}

	public long getID() {
		return ID;
	}

	public void setID(long l) {
		ID = l;
	}

	public String getUSERNAME() {
		return USERNAME;
	}

	public void setUSERNAME(String string) {
		USERNAME = string;
	}

	public String[] getUserIDs() {
		return userIDs;
	}

	public void setUserIDs(String[] userIDs) {
		this.userIDs = userIDs;
	}

	/**
	 * Keeps the array length and blanks each entry, e.g. ["3","7"] becomes ["",""]; a null array
	 * stays null.
	 */
	private void clearUserIDs(){
		if(userIDs != null){
			for(int i=0; i<userIDs.length; i++){
				userIDs[i] = "";
			}
		}
	}

	public String getDEPTDESC() {
		return DEPTDESC;
	}

	public void setDEPTDESC(String string) {
		DEPTDESC = string;
	}
	/**
	 * @return Returns the dEPTTYPE.
	 */
	public String getDEPTTYPE() {
		return DEPTTYPE;
	}
	/**
	 * @param type The dEPTTYPE to set.
	 */
	public void setDEPTTYPE(String type) {
		DEPTTYPE = type;
	}
}
