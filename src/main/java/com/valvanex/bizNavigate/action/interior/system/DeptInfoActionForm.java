/*
 * Holds the request fields for department maintenance as a Struts form bean. These are the
 * department's own columns, its parent's id, level and name, and four area ids that the action
 * packs into and unpacks from a semicolon-joined area code. Plain getters and setters carry each
 * field. validate never reports an error, and reset and initValue clear only part of the state.
 */
package com.valvanex.bizNavigate.action.interior.system;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class DeptInfoActionForm extends ActionForm {

	
	private String DEPTNAME;
	/**
	 * Record key used by update and by daoToForm; it is 0 until set.
	 */
	private long DEPTID;
	private String DEPTDESC;
	private long PARENTID;
    private long userID;
    private String REMARK;
    private int ORDERBY;
    private int DEPTTYPE;
    private int STATUSID;
    private int LEVELID;
    private int ENABLED;
    /**
     * Level of the parent department, filled when a new department is being prepared; the action
     * adds 1 to it to get LEVELID.
     */
    private int PARENTLEVEL;
    private String PARENTNAME;
    /**
     * Area ids, where 0 marks an absent level; the action skips the city or county lookup when the
     * level above is 0.
     */
    private int CITYID;
    private int COUNTYID;
    private int COUNTRYID;
    private int PROVINCEID;
    private String formName;
    private String ctrlName;
	public String getDEPTNAME() {
		return DEPTNAME;
	}

	public void setDEPTNAME(String DEPTNAME) {
		this.DEPTNAME = DEPTNAME;
	}

	public long getDEPTID() {
		return DEPTID;
	}

	public void setDEPTID(long DEPTID) {
		this.DEPTID = DEPTID;
	}

	public String getDEPTDESC() {
		return DEPTDESC;
	}

	public void setDEPTDESC(String DEPTDESC) {
		this.DEPTDESC = DEPTDESC;
	}
	
	public long getPARENTID() {
		return PARENTID;
	}
	public void setPARENTID(long PARENTID) {
		this.PARENTID = PARENTID;
	}


    /**
     * Returns an empty ActionErrors every time, so validation never rejects a submission.
     */
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
        ActionErrors errors=new ActionErrors();
        return errors;
    }
    /**
     * Clears the department columns, parent id, userID and ENABLED. PARENTLEVEL, PARENTNAME, the
     * four area ids, formName and ctrlName keep their earlier values.
     */
    public void reset(ActionMapping mapping, HttpServletRequest request) {
        DEPTNAME="";
        DEPTID=0;
        DEPTDESC="";
        PARENTID=0;
        userID=0;
        REMARK="";
        ORDERBY=0;
        DEPTTYPE=0;
        STATUSID=0;
        LEVELID=0;
        ENABLED=0;
    }
    /**
     * Sets the same fields to the same values as reset, without needing a mapping or request.
     */
    public void initValue() {
        DEPTNAME="";
        DEPTID=0;
        DEPTDESC="";
        PARENTID=0;
        userID=0;
        REMARK="";
        ORDERBY=0;
        DEPTTYPE=0;
        STATUSID=0;
        LEVELID=0;
        ENABLED=0;
    }
    public long getUserID() {
        return userID;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }
    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }
    public int getORDERBY() {
        return ORDERBY;
    }

    public void setORDERBY(int ORDERBY) {
        this.ORDERBY = ORDERBY;
    }
    public int getDEPTTYPE() {
        return DEPTTYPE;
    }

    public void setDEPTTYPE(int DEPTTYPE) {
        this.DEPTTYPE = DEPTTYPE;
    }
    public int getSTATUSID() {
        return STATUSID;
    }

    public void setSTATUSID(int STATUSID) {
        this.STATUSID = STATUSID;
    }
    public int getLEVELID() {
        return LEVELID;
    }

    public void setLEVELID(int LEVELID) {
        this.LEVELID = LEVELID;
    }
    public int getENABLED() {
        return ENABLED;
    }

    public void setENABLED(int ENABLED) {
        this.ENABLED = ENABLED;
    }
    public int getPARENTLEVEL()
    {
        return PARENTLEVEL;
    }

    public void setPARENTLEVEL(int PARENTLEVEL)
    {
        this.PARENTLEVEL = PARENTLEVEL;
    }

	public String getPARENTNAME() {
		return PARENTNAME;
	}

	public void setPARENTNAME(String PARENTNAME) {
		this.PARENTNAME = PARENTNAME;
	}
	/**
	 * The area id accessors are what formToDao reads and daoToForm writes in the action.
	 */
	public int getCOUNTYID() {
		return COUNTYID;
	}
    public int getCITYID() {
		return CITYID;
	}

	public void setCITYID(int CITYID) {
		this.CITYID = CITYID;
	}

	public void setCOUNTYID(int COUNTYID) {
		this.COUNTYID = COUNTYID;
	}
    public int getPROVINCEID() {
		return PROVINCEID;
	}

	public void setPROVINCEID(int PROVINCEID) {
		this.PROVINCEID = PROVINCEID;
	}
    public int getCOUNTRYID() {
		return COUNTRYID;
	}

	public void setCOUNTRYID(int COUNTRYID) {
		this.COUNTRYID = COUNTRYID;
	}

	public String getFormName() {
		return formName;
	}

	public void setFormName(String formName) {
		this.formName = formName;
	}

	public String getCtrlName() {
		return ctrlName;
	}

	public void setCtrlName(String ctrlName) {
		this.ctrlName = ctrlName;
	}
    
	
	
}
