/*
 * Holds the core partner record for a Struts form: numeric type, location, level and status codes,
 * start and end dates as java.util.Date, remarks and one flag. Struts fills it through the
 * setters, and callers read it back through the getters. initValue clears only part of the fields,
 * so a reused instance can keep values from an earlier request.
 */
package com.valvanex.bizNavigate.action.interior.user.partner.ap;

import java.util.Date;

import org.apache.struts.action.ActionForm;

public class PartnerBaseActionForm extends ActionForm
{
	private static final long serialVersionUID = -1805303849593475031L;
	private String action;
	private long ID;
	private int TYPEID;
	private int AREACODE;
	private int PROVINCEID;
	private int CITYID;
	private int COUNTYID;
	private int SOURCEID;
	private int TYPECODE;
	/**
	 * Dates are real Date objects here, so a request string needs converting to a Date before a
	 * setter can store it.
	 */
	private Date STARTDATE;
	private Date ENDDATE;
	private int LEVELID;
	private int CREDITLEVEL;
	private int SERVICEGRADE;
	private int STATUSID;
	private String REMARK;
	/**
	 * REMARK1 to REMARK3 and FLAG1, like STATUSID, are not touched by initValue and keep earlier
	 * values or their Java defaults.
	 */
	private String REMARK1;
	private String REMARK2;
	private String REMARK3;
	private int FLAG1;

	/**
	 * Resets action, ID, the codes, REMARK and both dates. STATUSID, REMARK1, REMARK2, REMARK3 and
	 * FLAG1 are skipped.
	 */
	public void initValue()
	{
		this.action = "";
		this.ID = 0L;
		this.TYPEID = 0;
		this.AREACODE = 0;
		this.PROVINCEID = 0;
		this.CITYID = 0;
		this.COUNTYID = 0;
		this.SOURCEID = 0;
		this.TYPECODE = 0;
		// Each call sets both dates to the current time as two separate objects, so changing one
		// does not change the other.
		this.STARTDATE = new Date();
		this.ENDDATE = new Date();
		this.LEVELID = 0;
		this.CREDITLEVEL = 0;
		this.SERVICEGRADE = 0;
		this.REMARK = "";
	}

	public String getAction()
	{
		return this.action;
	}

	public void setAction(String action)
	{
		this.action = action;
	}

	public int getAREACODE()
	{
		return this.AREACODE;
	}

	public void setAREACODE(int areacode)
	{
		this.AREACODE = areacode;
	}

	public int getCITYID()
	{
		return this.CITYID;
	}

	public void setCITYID(int cityid)
	{
		this.CITYID = cityid;
	}

	public int getCOUNTYID()
	{
		return this.COUNTYID;
	}

	public void setCOUNTYID(int countyid)
	{
		this.COUNTYID = countyid;
	}

	public int getCREDITLEVEL()
	{
		return this.CREDITLEVEL;
	}

	public void setCREDITLEVEL(int creditlevel)
	{
		this.CREDITLEVEL = creditlevel;
	}

	/**
	 * Returns the stored Date itself, not a copy, so a caller that changes it changes the form's
	 * value too.
	 */
	public Date getENDDATE()
	{
		return this.ENDDATE;
	}

	public void setENDDATE(Date enddate)
	{
		this.ENDDATE = enddate;
	}

	public int getFLAG1()
	{
		return this.FLAG1;
	}

	public void setFLAG1(int flag1)
	{
		this.FLAG1 = flag1;
	}

	public long getID()
	{
		return this.ID;
	}

	public void setID(long id)
	{
		this.ID = id;
	}

	public int getLEVELID()
	{
		return this.LEVELID;
	}

	public void setLEVELID(int levelid)
	{
		this.LEVELID = levelid;
	}

	public int getPROVINCEID()
	{
		return this.PROVINCEID;
	}

	public void setPROVINCEID(int provinceid)
	{
		this.PROVINCEID = provinceid;
	}

	public String getREMARK()
	{
		return this.REMARK;
	}

	public void setREMARK(String remark)
	{
		this.REMARK = remark;
	}

	public String getREMARK1()
	{
		return this.REMARK1;
	}

	public void setREMARK1(String remark1)
	{
		this.REMARK1 = remark1;
	}

	public String getREMARK2()
	{
		return this.REMARK2;
	}

	public void setREMARK2(String remark2)
	{
		this.REMARK2 = remark2;
	}

	public String getREMARK3()
	{
		return this.REMARK3;
	}

	public void setREMARK3(String remark3)
	{
		this.REMARK3 = remark3;
	}

	public int getSERVICEGRADE()
	{
		return this.SERVICEGRADE;
	}

	public void setSERVICEGRADE(int servicegrade)
	{
		this.SERVICEGRADE = servicegrade;
	}

	public int getSOURCEID()
	{
		return this.SOURCEID;
	}

	public void setSOURCEID(int sourceid)
	{
		this.SOURCEID = sourceid;
	}

	/**
	 * Null until initValue or setSTARTDATE runs.
	 */
	public Date getSTARTDATE()
	{
		return this.STARTDATE;
	}

	public void setSTARTDATE(Date startdate)
	{
		this.STARTDATE = startdate;
	}

	public int getSTATUSID()
	{
		return this.STATUSID;
	}

	public void setSTATUSID(int statusid)
	{
		this.STATUSID = statusid;
	}

	public int getTYPECODE()
	{
		return this.TYPECODE;
	}

	public void setTYPECODE(int typecode)
	{
		this.TYPECODE = typecode;
	}

	public int getTYPEID()
	{
		return this.TYPEID;
	}

	/**
	 * Accepts any int; no range is enforced.
	 */
	public void setTYPEID(int typeid)
	{
		this.TYPEID = typeid;
	}
}
