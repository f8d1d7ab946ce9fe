/*
 * Holds one ware's fields as a Struts form bean that carries data between the ware pages and
 * WareAction. It keeps numeric IDs and codes, dates as strings, and display names for the related
 * product, user, regions, price pattern, type and status. WareAction fills it from a stored record
 * for the update page, reads it to build writes and list filters, and calls initValue to blank it
 * for a fresh list.
 */
package com.valvanex.bizNavigate.action.interior.product.ware;

import org.apache.struts.action.ActionForm;

/**
 * Struts fills the setters from request parameters whose names match the properties, so pages must
 * submit names such as "PROVINCEID" exactly as spelled.
 */
public class WareActionForm extends ActionForm
{
	/**
	 * Fixed serialization version for this serializable form bean, so instances stored in a
	 * session stay readable as long as the field set is compatible.
	 */
	private static final long serialVersionUID = 3426274954633241056L;
	/**
	 * WareAction reads the action from the request parameter directly, not through this property.
	 */
	private String action;
	private long ID;
	private long PDTID;
	private int PRICPATTID;
	private long PDTMARKID;
	private String WARENAME;
	private int TYPEID;
	private String WAREDESC;
	/**
	 * Neither daoToForm nor formToDao copies this value; only initValue and its own setter change
	 * it.
	 */
	private long CREATORID;
	/**
	 * The three dates are held as text: daoToForm formats them from the record and formToDao
	 * parses them back.
	 */
	private String CREATEDATE;
	private String ENABLEDATE;
	private String DISABLEDATE;
	private double WAREFEE;
	private long ORDERBY;
	private int STATUSID;
	private int COUNTRYID;
	/**
	 * 0 is the value WareAction treats as "no province", in which case it skips the city lookup;
	 * initValue sets it to 0.
	 */
	private int PROVINCEID;
	/**
	 * 0 makes WareAction skip the county lookup, as with PROVINCEID.
	 */
	private int CITYID;
	private int COUNTYID;
	private int DISTRICTID;
	private String REMARK;
	private int FLAG1;
	private String REMARK1;
	private String REMARK2;
	private String REMARK3;
	/**
	 * The name fields from here down are filled only by daoToForm for display, and formToDao
	 * ignores them.
	 */
	private String USERNAME;
	private String PDTNAME;
	private String PRICPATTNAME;
	private String TYPENAME;
	private String COUNTRYNAME;
	private String PROVINCENAME;
	private String CITYNAME;
	private String COUNTYNAME;
	private String DISTRICTNAME;
	private String STATUSNAME;
    /**
     * Resets numbers to 0 and strings to the empty string rather than null, so a list built after
     * "returnlist" filters with zeros and empty strings. The reset includes CREATORID and all name
     * fields.
     */
    public void initValue()
    {
        action = "";
        ID = 0;
        PDTID = 0;
        PRICPATTID = 0;
        PDTMARKID = 0;
        WARENAME = "";
        TYPEID = 0;
        WAREDESC = "";
        CREATORID = 0;
        CREATEDATE = "";
        ENABLEDATE = "";
        DISABLEDATE = "";
        WAREFEE = 0;
        ORDERBY = 0;
        STATUSID = 0;
        COUNTRYID = 0;
        PROVINCEID = 0;
        CITYID = 0;
        COUNTYID = 0;
        DISTRICTID = 0;
        REMARK = "";
        FLAG1 = 0;
        REMARK1 = "";
        REMARK2 = "";
        REMARK3 = "";
        PDTNAME = "";
        USERNAME = "";
        PRICPATTNAME = "";
        COUNTRYNAME = "";
        PROVINCENAME = "";
        CITYNAME = "";
        TYPENAME = "";
        COUNTYNAME = "";
        DISTRICTNAME = "";
        STATUSNAME = "";
        
    }
    public int getCOUNTRYID()
    {
    	return COUNTRYID;
    }
    public void setCOUNTRYID(int countryid)
    {
    	COUNTRYID = countryid;
    }
	public String getCOUNTRYNAME()
	{
		return COUNTRYNAME;
	}
	public void setCOUNTRYNAME(String countryname)
	{
		COUNTRYNAME = countryname;
	}
    public int getDISTRICTID()
    {
    	return DISTRICTID;
    }
    public void setDISTRICTID(int districtid)
    {
    	DISTRICTID = districtid;
    }
	public String getDISTRICTNAME()
	{
		return DISTRICTNAME;
	}
	public void setDISTRICTNAME(String districtname)
	{
		DISTRICTNAME = districtname;
	}
    /**
     * WareAction reads this value in the update and list branches to decide which county list to
     * load.
     */
    public int getCITYID()
    {
    	return CITYID;
    }
    public void setCITYID(int cityid)
    {
    	CITYID = cityid;
    }
	public String getCITYNAME()
	{
		return CITYNAME;
	}
	public void setCITYNAME(String cityname)
	{
		CITYNAME = cityname;
	}
    public int getCOUNTYID()
    {
    	return COUNTYID;
    }
    public void setCOUNTYID(int countyid)
    {
    	COUNTYID = countyid;
    }
	public String getCOUNTYNAME()
	{
		return COUNTYNAME;
	}
	public void setCOUNTYNAME(String countyname)
	{
		COUNTYNAME = countyname;
	}
	public long getCREATORID()
	{
		return CREATORID;
	}
	public void setCREATORID(long creatorid)
	{
		CREATORID = creatorid;
	}
	public String getCREATEDATE()
	{
		return CREATEDATE;
	}
	public void setCREATEDATE(String createdate)
	{
		CREATEDATE = createdate;
	}

	
	public String getDISABLEDATE()
	{
		return DISABLEDATE;
	}
	public void setDISABLEDATE(String disabledate)
	{
		DISABLEDATE = disabledate;
	}
	public String getENABLEDATE()
	{
		return ENABLEDATE;
	}
	public void setENABLEDATE(String enabledate)
	{
		ENABLEDATE = enabledate;
	}
	public int getFLAG1()
	{
		return FLAG1;
	}
	public void setFLAG1(int flag1)
	{
		FLAG1 = flag1;
	}
	/**
	 * ID is 0 after initValue; updateready sets it from the stored record so a later update
	 * targets that record.
	 */
	public long getID()
	{
		return ID;
	}
	public void setID(long id)
	{
		ID = id;
	}
	public long getPDTID()
	{
		return PDTID;
	}
	public void setPDTID(long pdtid)
	{
		PDTID = pdtid;
	}
	public long getPDTMARKID()
	{
		return PDTMARKID;
	}
	public void setPDTMARKID(long pdtmarkid)
	{
		PDTMARKID = pdtmarkid;
	}
	public String getPDTNAME()
	{
		return PDTNAME;
	}
	public void setPDTNAME(String pdtname)
	{
		PDTNAME = pdtname;
	}
	public int getPRICPATTID()
	{
		return PRICPATTID;
	}
	public void setPRICPATTID(int pricpattid)
	{
		PRICPATTID = pricpattid;
	}
	public String getPRICPATTNAME()
	{
		return PRICPATTNAME;
	}
	public void setPRICPATTNAME(String pricpattname)
	{
		PRICPATTNAME = pricpattname;
	}
	/**
	 * WareAction reads this value in the update and list branches to decide which city list to
	 * load.
	 */
	public int getPROVINCEID()
	{
		return PROVINCEID;
	}
	public void setPROVINCEID(int provinceid)
	{
		PROVINCEID = provinceid;
	}
	public String getPROVINCENAME()
	{
		return PROVINCENAME;
	}
	public void setPROVINCENAME(String provincename)
	{
		PROVINCENAME = provincename;
	}
	public String getREMARK()
	{
		return REMARK;
	}
	public void setREMARK(String remark)
	{
		REMARK = remark;
	}
	public String getREMARK1()
	{
		return REMARK1;
	}
	public void setREMARK1(String remark1)
	{
		REMARK1 = remark1;
	}
	public String getREMARK2()
	{
		return REMARK2;
	}
	public void setREMARK2(String remark2)
	{
		REMARK2 = remark2;
	}
	public String getREMARK3()
	{
		return REMARK3;
	}
	public void setREMARK3(String remark3)
	{
		REMARK3 = remark3;
	}
	public int getTYPEID()
	{
		return TYPEID;
	}
	public void setTYPEID(int typeid)
	{
		TYPEID = typeid;
	}
	public String getTYPENAME()
	{
		return TYPENAME;
	}
	public void setTYPENAME(String typename)
	{
		TYPENAME = typename;
	}
	public String getWAREDESC()
	{
		return WAREDESC;
	}
	public void setWAREDESC(String waredesc)
	{
		WAREDESC = waredesc;
	}
	public double getWAREFEE()
	{
		return WAREFEE;
	}
	public void setWAREFEE(double warefee)
	{
		WAREFEE = warefee;
	}
	public String getWARENAME()
	{
		return WARENAME;
	}
	public void setWARENAME(String warename)
	{
		WARENAME = warename;
	}
	public String getAction() 
	{
		return action;
	}
	public void setAction(String action) 
	{
		this.action = action;
	}
	public String getUSERNAME() 
	{
		return USERNAME;
	}
	public void setUSERNAME(String username) 
	{
		USERNAME = username;
	}
	
	public long getORDERBY() 
	{
		return ORDERBY;
	}
	public void setORDERBY(long orderby) 
	{
		ORDERBY = orderby;
	}
	public int getSTATUSID() 
	{
		return STATUSID;
	}
	public void setSTATUSID(int statusid) 
	{
		STATUSID = statusid;
	}
	public String getSTATUSNAME() 
	{
		return STATUSNAME;
	}
	public void setSTATUSNAME(String statusname) 
	{
		STATUSNAME = statusname;
	}


}
