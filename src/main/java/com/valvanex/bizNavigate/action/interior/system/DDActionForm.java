/*
 * Holds the fields of the data dictionary pages for DDAction, which copies them to and from SYS_DD
 * records and uses them as both edit values and list search criteria.
 */
package com.valvanex.bizNavigate.action.interior.system;

import org.apache.struts.action.ActionForm;

/**
 * Data Dictionary
 * 系统数据字典表维护
 */
public class DDActionForm extends ActionForm {
	private long ID;
	private String LISTKEY;
	private String LISTPARENTID;
	private String LISTVALUE;
	private String LISTCONTENT;
	private int    ORDERBY;
	private String AREACODE;
	private String REMARK;
	private int ENABLED;

	public void initValue() {
		ID = 0;
		LISTKEY = "";
		LISTPARENTID = "";
		LISTVALUE = "";
		LISTCONTENT = "";
		ORDERBY = 0;
		AREACODE = "";
		REMARK = "";
		// ENABLED resets to 1 while every other field resets to zero or an empty string, so a
		// cleared form still describes an enabled entry.
		ENABLED = 1;
	}

	public long getID() {
		return ID;
	}

	public void setID(long ID) {
		this.ID = ID;
	}

	public String getLISTKEY() {
		return LISTKEY;
	}

	public void setLISTKEY(String LISTKEY) {
		this.LISTKEY = LISTKEY;
	}

	public String getLISTVALUE() {
		return LISTVALUE;
	}

	public void setLISTVALUE(String LISTVALUE) {
		this.LISTVALUE = LISTVALUE;
	}

	public String getLISTCONTENT() {
		return LISTCONTENT;
	}

	public void setLISTCONTENT(String LISTCONTENT) {
		this.LISTCONTENT = LISTCONTENT;
	}

	public int getORDERBY() {
		return ORDERBY;
	}

	public void setORDERBY(int ORDERBY) {
		this.ORDERBY = ORDERBY;
	}

	public String getREMARK() {
		return REMARK;
	}

	public void setREMARK(String REMARK) {
		this.REMARK = REMARK;
	}

	public int getENABLED() {
		return ENABLED;
	}

	public void setENABLED(int ENABLED) {
		this.ENABLED = ENABLED;
	}
	public void setLISTPARENTID(String LISTPARENTID)
	{
		this.LISTPARENTID = LISTPARENTID;
	}
	public String getLISTPARENTID()
	{
		return LISTPARENTID;
	}
	public String getAREACODE() {
		return AREACODE;
	}

	public void setAREACODE(String AREACODE) {
		this.AREACODE = AREACODE;
	}
}
