package com.valvanex.bizNavigate.action.interior.system;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class RoleActionForm extends ActionForm {

	private String action;

	private int ENABLED;
	private long PARENTROLEID;
	private String REMARK;
	private String ROLEDESC;
	private long ROLEID;
	private String ROLENAME;
	private long[] roleIdArray;
	private long[] userIdArray;
	private long[] listIdArray;
	private String operate;
	
	private long ID;

	private long USERID;

	private long LISTID;

	/**
	 * @return the action
	 */
	public String getAction() {
		return action;
	}

	/**
	 * @param action
	 *            the action to set
	 */
	public void setAction(String action) {
		this.action = action;
	}

	/**
	 * @return the eNABLED
	 */
	public int getENABLED() {
		return ENABLED;
	}

	/**
	 * @param enabled
	 *            the eNABLED to set
	 */
	public void setENABLED(int enabled) {
		ENABLED = enabled;
	}

	/**
	 * @return the pARENTROLEID
	 */
	public long getPARENTROLEID() {
		return PARENTROLEID;
	}

	/**
	 * @param parentroleid
	 *            the pARENTROLEID to set
	 */
	public void setPARENTROLEID(long parentroleid) {
		PARENTROLEID = parentroleid;
	}

	/**
	 * @return the rEMARK
	 */
	public String getREMARK() {
		return REMARK;
	}

	/**
	 * @param remark
	 *            the rEMARK to set
	 */
	public void setREMARK(String remark) {
		REMARK = remark;
	}

	/**
	 * @return the rOLEDESC
	 */
	public String getROLEDESC() {
		return ROLEDESC;
	}

	/**
	 * @param roledesc
	 *            the rOLEDESC to set
	 */
	public void setROLEDESC(String roledesc) {
		ROLEDESC = roledesc;
	}

	/**
	 * @return the rOLEID
	 */
	public long getROLEID() {
		return ROLEID;
	}

	/**
	 * @param roleid
	 *            the rOLEID to set
	 */
	public void setROLEID(long roleid) {
		ROLEID = roleid;
	}

	/**
	 * @return the rOLENAME
	 */
	public String getROLENAME() {
		return ROLENAME;
	}

	/**
	 * @param rolename
	 *            the rOLENAME to set
	 */
	public void setROLENAME(String rolename) {
		ROLENAME = rolename;
	}

	/**
	 * @return the roleIdArray
	 */
	public long[] getRoleIdArray() {
		return roleIdArray;
	}

	/**
	 * @param roleIdArray
	 *            the roleIdArray to set
	 */
	public void setRoleIdArray(long[] roleIdArray) {
		this.roleIdArray = roleIdArray;
	}

	/**
	 * @return the operate
	 */
	public String getOperate() {
		return operate;
	}

	/**
	 * @return the userIdArray
	 */
	public long[] getUserIdArray() {
		return userIdArray;
	}

	/**
	 * @return the listIdArray
	 */
	public long[] getListIdArray() {
		return listIdArray;
	}

	/**
	 * @return the lISTID
	 */
	public long getLISTID() {
		return LISTID;
	}

	/**
	 * @return the uSERID
	 */
	public long getUSERID() {
		return USERID;
	}

	/**
	 * @return the iD
	 */
	public long getID() {
		return ID;
	}

	/**
	 * @param operate
	 *            the operate to set
	 */
	public void setOperate(String operate) {
		this.operate = operate;
	}

	/**
	 * @param userIdArray
	 *            the userIdArray to set
	 */
	public void setUserIdArray(long[] userIdArray) {
		this.userIdArray = userIdArray;
	}

	/**
	 * @param listIdArray
	 *            the listIdArray to set
	 */
	public void setListIdArray(long[] listIdArray) {
		this.listIdArray = listIdArray;
	}

	/**
	 * @param listid
	 *            the lISTID to set
	 */
	public void setLISTID(long listid) {
		LISTID = listid;
	}

	/**
	 * @param userid
	 *            the uSERID to set
	 */
	public void setUSERID(long userid) {
		USERID = userid;
	}

	/**
	 * @param id
	 *            the iD to set
	 */
	public void setID(long id) {
		ID = id;
	}

	public ActionErrors validate(ActionMapping mapping,
			HttpServletRequest request) {
		return null;
	}

	public void reset(ActionMapping mapping, HttpServletRequest req) {
	}

}
