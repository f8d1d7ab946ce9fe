/*
 * Holds the fields of one partner record for a Struts web form, together with a printable name for
 * each numeric code. The fields cover the AP details (codes, names, contact data, scope text), the
 * shared partner data (type, location, validity dates, level, credit, service grade, status) and
 * one matching name string per code. Struts fills the form through the setters, and later code
 * reads it through the getters. initValue puts every field back to "" or 0. Until it runs, unset
 * String fields are null and numeric fields are 0. Nothing here validates values or cross-checks
 * them.
 */
package com.valvanex.bizNavigate.action.interior.user.partner.ap;

import org.apache.struts.action.ActionForm;

/**
 * JavaBeans introspection keeps all-caps names as they are, so getAPCODE maps to the request
 * parameter "APCODE", not "apcode", and getAction maps to "action". A form field must use these
 * exact spellings to reach a setter.
 */
public class PartnerAPActionForm extends ActionForm
{
	/**
	 * ActionForm is Serializable, and this constant keeps stored forms readable as long as the
	 * field layout stays compatible.
	 */
	private static final long serialVersionUID = 1566853266300344735L;
	/**
	 * Holds the request's action word as plain text; no code in this class branches on it.
	 */
	private String action;
	/**
	 * Holds the partner key as a long, separate from ID below; initValue zeroes both, and nothing
	 * links their values.
	 */
	private long PARTNERID;
	/**
	 * Like the other String fields, this stores whatever text a setter receives: no trimming,
	 * length check or null check.
	 */
	private String APCODE;
	private String APNAME;
	private String ENGNAME;
	private String REGCODE;
	private String REGADDRESS;
	private String APDESC;
	private String FARESCOPE;
	private String OPSCOPE;
	private String MANAGER;
	/**
	 * Numeric level code; its display text is kept apart in COMPLEVELNAME.
	 */
	private int COMPLEVEL;
	private String REGFUND;
	private String INCOME;
	private String BRAND;
	/**
	 * Numeric code whose display text sits in ISONAME.
	 */
	private int ISOID;
	private String COMPDESC;
	private String COMPPIC;
	private String PHONE;
	private String MOBILE;
	private String FAX;
	private String EMAIL;
	private String ADDRESS;
	private String OICQ;
	private String WEBURL;
	/**
	 * The founding date is kept as raw text, not parsed, so any string (including a bad date) is
	 * accepted.
	 */
	private String FOUNDDATE;
	private String POSTCODE;
	private String TRAFFICINFO;
	private String BUS;
	private String REMARK;
	/**
	 * Second long key, held apart from PARTNERID.
	 */
	private long ID;
	private int TYPEID;
	private String PARTCODE;
	private String PARTNAME;
	private String PARTENGNAME;
	/**
	 * Held as an int, so a code typed with leading zeros loses them when converted: "0123" is
	 * stored as 123 and read back as 123.
	 */
	private int AREACODE;
	/**
	 * Location is stored as separate numeric IDs, from country down to district; each has its own
	 * *NAME field further down.
	 */
	private int COUNTRYID;
	private int PROVINCEID;
	private int CITYID;
	private int COUNTYID;
	private int DISTRICTID;
	private int SOURCEID;
	private int TYPECODE;
	/**
	 * Start and end dates are plain strings with no check that the start comes before the end.
	 */
	private String STARTDATE;
	private String ENDDATE;
	private int LEVELID;
	private int CREDITLEVEL;
	private int SERVICEGRADE;
	private int STATUSID;
	/**
	 * A remark field separate from REMARK; the two are set and read apart.
	 */
	private String REMARK_Z;
	/**
	 * The *NAME fields hold display labels for the numeric codes above. Setting an ID never
	 * updates its name, so callers must set both to keep them matching.
	 */
	private String TYPENAME;
	private String TYPECODENAME;
	private String COUNTRYNAME;
	private String DISTRICTNAME;
	private String PROVINCENAME;
	private String CITYNAME;
	private String AREACODENAME;
	private String COUNTYNAME;
	private String SOURCENAME;
	private String LEVELNAME;
	private String CREDITLEVELNAME;
	private String SERVICEGRADENAME;
	private String STATUSNAME;
	private String COMPLEVELNAME;
	private String ISONAME;

	/**
	 * Resets the form for reuse: every String becomes "" and every number 0, so getters no longer
	 * return null afterwards. It is not the ActionForm reset hook, so Struts does not call it on
	 * its own; callers must invoke it before filling or showing a blank form.
	 */
	public void initValue()
	{
		this.action = "";
		// Numeric keys go back to 0, which is also their Java default, so a 0 key can't tell
		// "never set" apart from "cleared".
		this.PARTNERID = 0L;
		this.APCODE = "";
		this.APNAME = "";
		this.ENGNAME = "";
		this.REGCODE = "";
		this.REGADDRESS = "";
		this.APDESC = "";
		this.FARESCOPE = "";
		this.OPSCOPE = "";
		this.MANAGER = "";
		this.COMPLEVEL = 0;
		this.REGFUND = "";
		this.INCOME = "";
		this.BRAND = "";
		this.ISOID = 0;
		this.COMPDESC = "";
		this.COMPPIC = "";
		this.PHONE = "";
		this.MOBILE = "";
		this.FAX = "";
		this.EMAIL = "";
		this.ADDRESS = "";
		this.OICQ = "";
		this.WEBURL = "";
		this.FOUNDDATE = "";
		this.POSTCODE = "";
		this.TRAFFICINFO = "";
		this.BUS = "";
		this.REMARK = "";
		this.ID = 0L;
		this.TYPEID = 0;
		this.PARTCODE = "";
		this.PARTNAME = "";
		this.PARTENGNAME = "";
		this.AREACODE = 0;
		this.COUNTRYID = 0;
		this.PROVINCEID = 0;
		this.CITYID = 0;
		this.COUNTYID = 0;
		this.DISTRICTID = 0;
		this.SOURCEID = 0;
		this.TYPECODE = 0;
		this.STARTDATE = "";
		this.ENDDATE = "";
		this.LEVELID = 0;
		this.CREDITLEVEL = 0;
		this.SERVICEGRADE = 0;
		this.STATUSID = 0;
		this.REMARK_Z = "";
		this.TYPENAME = "";
		this.TYPECODENAME = "";
		this.COUNTRYNAME = "";
		this.PROVINCENAME = "";
		this.CITYNAME = "";
		this.AREACODENAME = "";
		this.COUNTYNAME = "";
		this.DISTRICTNAME = "";
		this.SOURCENAME = "";
		this.LEVELNAME = "";
		this.CREDITLEVELNAME = "";
		this.SERVICEGRADENAME = "";
		this.STATUSNAME = "";
		this.COMPLEVELNAME = "";
		this.ISONAME = "";
	}

	/**
	 * Returns null if neither initValue nor setAction has run, since the field starts as Java's
	 * default.
	 */
	public String getAction()
	{
		return this.action;
	}

	public void setAction(String action)
	{
		this.action = action;
	}

	public String getADDRESS()
	{
		return this.ADDRESS;
	}

	public void setADDRESS(String address)
	{
		this.ADDRESS = address;
	}

	public String getAPCODE()
	{
		return this.APCODE;
	}

	public void setAPCODE(String apcode)
	{
		this.APCODE = apcode;
	}

	public String getAPDESC()
	{
		return this.APDESC;
	}

	public void setAPDESC(String apdesc)
	{
		this.APDESC = apdesc;
	}

	public String getAPNAME()
	{
		return this.APNAME;
	}

	public void setAPNAME(String apname)
	{
		this.APNAME = apname;
	}

	public String getBRAND()
	{
		return this.BRAND;
	}

	public void setBRAND(String brand)
	{
		this.BRAND = brand;
	}

	public String getBUS()
	{
		return this.BUS;
	}

	public void setBUS(String bus)
	{
		this.BUS = bus;
	}

	public String getCOMPDESC()
	{
		return this.COMPDESC;
	}

	public void setCOMPDESC(String compdesc)
	{
		this.COMPDESC = compdesc;
	}

	/**
	 * Returns 0 for a form that has not been filled, the same value initValue sets.
	 */
	public int getCOMPLEVEL()
	{
		return this.COMPLEVEL;
	}

	public void setCOMPLEVEL(int complevel)
	{
		this.COMPLEVEL = complevel;
	}

	public String getCOMPPIC()
	{
		return this.COMPPIC;
	}

	public void setCOMPPIC(String comppic)
	{
		this.COMPPIC = comppic;
	}

	public String getEMAIL()
	{
		return this.EMAIL;
	}

	public void setEMAIL(String email)
	{
		this.EMAIL = email;
	}

	public String getENGNAME()
	{
		return this.ENGNAME;
	}

	public void setENGNAME(String engname)
	{
		this.ENGNAME = engname;
	}

	public String getFARESCOPE()
	{
		return this.FARESCOPE;
	}

	public void setFARESCOPE(String farescope)
	{
		this.FARESCOPE = farescope;
	}

	public String getFAX()
	{
		return this.FAX;
	}

	public void setFAX(String fax)
	{
		this.FAX = fax;
	}

	public String getINCOME()
	{
		return this.INCOME;
	}

	public void setINCOME(String income)
	{
		this.INCOME = income;
	}

	public int getISOID()
	{
		return this.ISOID;
	}

	public void setISOID(int isoid)
	{
		this.ISOID = isoid;
	}

	public String getMANAGER()
	{
		return this.MANAGER;
	}

	public void setMANAGER(String manager)
	{
		this.MANAGER = manager;
	}

	public String getMOBILE()
	{
		return this.MOBILE;
	}

	public void setMOBILE(String mobile)
	{
		this.MOBILE = mobile;
	}

	public String getOICQ()
	{
		return this.OICQ;
	}

	public void setOICQ(String oicq)
	{
		this.OICQ = oicq;
	}

	public String getOPSCOPE()
	{
		return this.OPSCOPE;
	}

	public void setOPSCOPE(String opscope)
	{
		this.OPSCOPE = opscope;
	}

	/**
	 * The long type lets the key go past the int range that the location and level codes use.
	 */
	public long getPARTNERID()
	{
		return this.PARTNERID;
	}

	public void setPARTNERID(long partnerid)
	{
		this.PARTNERID = partnerid;
	}

	public String getPHONE()
	{
		return this.PHONE;
	}

	public void setPHONE(String phone)
	{
		this.PHONE = phone;
	}

	public String getPOSTCODE()
	{
		return this.POSTCODE;
	}

	public void setPOSTCODE(String postcode)
	{
		this.POSTCODE = postcode;
	}

	public String getREGADDRESS()
	{
		return this.REGADDRESS;
	}

	public void setREGADDRESS(String regaddress)
	{
		this.REGADDRESS = regaddress;
	}

	public String getREGCODE()
	{
		return this.REGCODE;
	}

	public void setREGCODE(String regcode)
	{
		this.REGCODE = regcode;
	}

	public String getREGFUND()
	{
		return this.REGFUND;
	}

	public void setREGFUND(String regfund)
	{
		this.REGFUND = regfund;
	}

	public String getREMARK()
	{
		return this.REMARK;
	}

	public void setREMARK(String remark)
	{
		this.REMARK = remark;
	}

	public String getTRAFFICINFO()
	{
		return this.TRAFFICINFO;
	}

	public void setTRAFFICINFO(String trafficinfo)
	{
		this.TRAFFICINFO = trafficinfo;
	}

	public String getWEBURL()
	{
		return this.WEBURL;
	}

	public void setWEBURL(String weburl)
	{
		this.WEBURL = weburl;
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
	 * Returns the record's own ID, which is independent of getPARTNERID.
	 */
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

	/**
	 * The property name stays "REMARK_Z", underscore included, so the parameter must carry it too.
	 */
	public String getREMARK_Z()
	{
		return this.REMARK_Z;
	}

	public void setREMARK_Z(String remark_z)
	{
		this.REMARK_Z = remark_z;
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

	public String getENDDATE()
	{
		return this.ENDDATE;
	}

	public void setENDDATE(String enddate)
	{
		this.ENDDATE = enddate;
	}

	public String getFOUNDDATE()
	{
		return this.FOUNDDATE;
	}

	public void setFOUNDDATE(String founddate)
	{
		this.FOUNDDATE = founddate;
	}

	/**
	 * Returns the date text exactly as stored; any parsing or formatting is left to the caller.
	 */
	public String getSTARTDATE()
	{
		return this.STARTDATE;
	}

	public void setSTARTDATE(String startdate)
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

	public void setTYPEID(int typeid)
	{
		this.TYPEID = typeid;
	}

	public String getPARTENGNAME()
	{
		return this.PARTENGNAME;
	}

	public void setPARTENGNAME(String partengname)
	{
		this.PARTENGNAME = partengname;
	}

	public String getPARTNAME()
	{
		return this.PARTNAME;
	}

	public void setPARTNAME(String partname)
	{
		this.PARTNAME = partname;
	}

	public String getAREACODENAME()
	{
		return this.AREACODENAME;
	}

	public void setAREACODENAME(String areacodename)
	{
		this.AREACODENAME = areacodename;
	}

	public String getCITYNAME()
	{
		return this.CITYNAME;
	}

	public void setCITYNAME(String cityname)
	{
		this.CITYNAME = cityname;
	}

	public String getCOMPLEVELNAME()
	{
		return this.COMPLEVELNAME;
	}

	public void setCOMPLEVELNAME(String complevelname)
	{
		this.COMPLEVELNAME = complevelname;
	}

	public String getCOUNTYNAME()
	{
		return this.COUNTYNAME;
	}

	public void setCOUNTYNAME(String countyname)
	{
		this.COUNTYNAME = countyname;
	}

	public String getCREDITLEVELNAME()
	{
		return this.CREDITLEVELNAME;
	}

	public void setCREDITLEVELNAME(String creditlevelname)
	{
		this.CREDITLEVELNAME = creditlevelname;
	}

	public String getISONAME()
	{
		return this.ISONAME;
	}

	public void setISONAME(String isoname)
	{
		this.ISONAME = isoname;
	}

	public String getLEVELNAME()
	{
		return this.LEVELNAME;
	}

	public void setLEVELNAME(String levelname)
	{
		this.LEVELNAME = levelname;
	}

	public String getPROVINCENAME()
	{
		return this.PROVINCENAME;
	}

	public void setPROVINCENAME(String provincename)
	{
		this.PROVINCENAME = provincename;
	}

	public String getSERVICEGRADENAME()
	{
		return this.SERVICEGRADENAME;
	}

	public void setSERVICEGRADENAME(String servicegradename)
	{
		this.SERVICEGRADENAME = servicegradename;
	}

	public String getSOURCENAME()
	{
		return this.SOURCENAME;
	}

	public void setSOURCENAME(String sourcename)
	{
		this.SOURCENAME = sourcename;
	}

	public String getSTATUSNAME()
	{
		return this.STATUSNAME;
	}

	public void setSTATUSNAME(String statusname)
	{
		this.STATUSNAME = statusname;
	}

	public String getTYPECODENAME()
	{
		return this.TYPECODENAME;
	}

	public void setTYPECODENAME(String typecodename)
	{
		this.TYPECODENAME = typecodename;
	}

	/**
	 * Returns only the stored label; it is not looked up from TYPEID.
	 */
	public String getTYPENAME()
	{
		return this.TYPENAME;
	}

	public void setTYPENAME(String typename)
	{
		this.TYPENAME = typename;
	}

	public int getCOUNTRYID()
	{
		return this.COUNTRYID;
	}

	public void setCOUNTRYID(int countryid)
	{
		this.COUNTRYID = countryid;
	}

	public String getCOUNTRYNAME()
	{
		return this.COUNTRYNAME;
	}

	public void setCOUNTRYNAME(String countryname)
	{
		this.COUNTRYNAME = countryname;
	}

	public int getDISTRICTID()
	{
		return this.DISTRICTID;
	}

	public void setDISTRICTID(int districtid)
	{
		this.DISTRICTID = districtid;
	}

	public String getDISTRICTNAME()
	{
		return this.DISTRICTNAME;
	}

	public void setDISTRICTNAME(String districtname)
	{
		this.DISTRICTNAME = districtname;
	}

	public String getPARTCODE()
	{
		return this.PARTCODE;
	}

	/**
	 * Stores the code as given, with null allowed.
	 */
	public void setPARTCODE(String partcode)
	{
		this.PARTCODE = partcode;
	}
}
