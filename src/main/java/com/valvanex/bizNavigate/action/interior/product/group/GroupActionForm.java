package com.valvanex.bizNavigate.action.interior.product.group;

import org.apache.struts.action.ActionForm;

/**
 * This form holds one goods package's fields. GroupAction uses it both as edit data and as the
 * list search filter. Dates are kept as strings and converted in GroupAction.
 */
public class GroupActionForm extends ActionForm
{

	/**
	 * This is a fixed serialization id for the form class.
	 */
	private static final long serialVersionUID = -2164797895241579092L;

	// 页面管理信息
	private String action;

	private long ID; // 标识

	private long WAREMARKID; // 商品标识

	private String GROUPNAME; // 商品套餐名称

	private int DISCTYPEID; // 商品套餐类型标识

	private String GROUPDESC; // 商品套餐描述

	/**
	 * GroupAction parses these three date strings with Util.StringToDate and fills them back with
	 * Util.formatDate.
	 */
	private String CREATEDATE; // 创建日期

	private String ENABLEDATE; // 生效日期

	private String DISABLEDATE; // 失效日期

	private double GROUPFEE; // 商品套餐费用

	private long ORDERBY; // 商品套餐排序

	private int STATUSID; // 商品套餐状态

	// 地址信息
	private int COUNTRYID; // 国家标识

	private int PROVINCEID; // 省份标识

	private int CITYID; // 城市标识

	private int COUNTYID; // 县标识

	private int DISTRICTID; // 区域标识

	// 备注
	private String REMARK; // 备注

	private int FLAG1; // 标志位

	private String REMARK1; // 备注1

	private String REMARK2; // 备注2

	private String REMARK3; // 备注3

	/**
	 * Filled from the multi-valued request parameter "wareIDList". A null value means no wares
	 * were sent.
	 */
	private String[] wareIDList; // 商品标识集合

	private String[] wareNameList; // 商品名称

	// 扩展字段
	private String DISCTYPENAME; // 商品套餐类型名称

	private String STATUSNAME; // 商品套餐状态名称

	private String COUNTRYNAME; // 国家名称

	private String DISTRICTNAME; // 区域名称

	private String PROVINCENAME; // 省份名称

	private String CITYNAME; // 城市名称

	private String COUNTYNAME; // 县名称

	/**
	 * Resets every field to its default: "" for strings, 0 for numbers, null for the arrays. A
	 * field added to the form needs a line here too. Otherwise a return to the list keeps its old
	 * value as a filter.
	 */
	public void initValue()
	{

		action = "";

		ID = 0; // 标识

		WAREMARKID = 0; // 商品标识

		GROUPNAME = ""; // 商品套餐名称

		DISCTYPEID = 0; // 商品套餐类型标识

		GROUPDESC = ""; // 商品套餐描述

		CREATEDATE = ""; // 创建日期

		ENABLEDATE = ""; // 生效日期

		DISABLEDATE = ""; // 失效日期

		GROUPFEE = 0; // 商品套餐费用

		ORDERBY = 0; // 商品套餐排序

		STATUSID = 0; // 商品套餐状态

		// 地址信息
		COUNTRYID = 0; // 国家标识

		PROVINCEID = 0; // 省份标识

		CITYID = 0; // 城市标识

		COUNTYID = 0; // 县标识

		DISTRICTID = 0; // 区域标识

		// 备注
		REMARK = ""; // 备注

		FLAG1 = 0; // 标志位

		REMARK1 = ""; // 备注1

		REMARK2 = ""; // 备注2

		REMARK3 = ""; // 备注3

		// This is null rather than an empty array. insert and update in GroupAction replace it
		// only when the request carries ware ids.
		wareIDList = null; // 商品标识集合

		wareNameList = null; // 商品名称

		// 扩展字段
		DISCTYPENAME = ""; // 商品套餐类型名称

		STATUSNAME = ""; // 商品套餐状态名称

		COUNTRYNAME = ""; // 国家名称

		PROVINCENAME = ""; // 省份名称

		CITYNAME = ""; // 城市名称

		COUNTYNAME = ""; // 县名称

		DISTRICTNAME = ""; // 区域名称

	}

	/**
	 * @return the action
	 */
	public String getAction()
	{
		return action;
	}

	/**
	 * @param action
	 *            the action to set
	 */
	public void setAction(String action)
	{
		this.action = action;
	}

	/**
	 * @return the cITYID
	 */
	public int getCITYID()
	{
		return CITYID;
	}

	/**
	 * @param cityid
	 *            the cITYID to set
	 */
	public void setCITYID(int cityid)
	{
		CITYID = cityid;
	}

	/**
	 * @return the cITYNAME
	 */
	public String getCITYNAME()
	{
		return CITYNAME;
	}

	/**
	 * @param cityname
	 *            the cITYNAME to set
	 */
	public void setCITYNAME(String cityname)
	{
		CITYNAME = cityname;
	}

	/**
	 * @return the cOUNTRYID
	 */
	public int getCOUNTRYID()
	{
		return COUNTRYID;
	}

	/**
	 * @param countryid
	 *            the cOUNTRYID to set
	 */
	public void setCOUNTRYID(int countryid)
	{
		COUNTRYID = countryid;
	}

	/**
	 * @return the cOUNTRYNAME
	 */
	public String getCOUNTRYNAME()
	{
		return COUNTRYNAME;
	}

	/**
	 * @param countryname
	 *            the cOUNTRYNAME to set
	 */
	public void setCOUNTRYNAME(String countryname)
	{
		COUNTRYNAME = countryname;
	}

	/**
	 * @return the cOUNTYID
	 */
	public int getCOUNTYID()
	{
		return COUNTYID;
	}

	/**
	 * @param countyid
	 *            the cOUNTYID to set
	 */
	public void setCOUNTYID(int countyid)
	{
		COUNTYID = countyid;
	}

	/**
	 * @return the cOUNTYNAME
	 */
	public String getCOUNTYNAME()
	{
		return COUNTYNAME;
	}

	/**
	 * @param countyname
	 *            the cOUNTYNAME to set
	 */
	public void setCOUNTYNAME(String countyname)
	{
		COUNTYNAME = countyname;
	}

	/**
	 * @return the cREATEDATE
	 */
	public String getCREATEDATE()
	{
		return CREATEDATE;
	}

	/**
	 * @param createdate
	 *            the cREATEDATE to set
	 */
	public void setCREATEDATE(String createdate)
	{
		CREATEDATE = createdate;
	}

	/**
	 * @return the dISABLEDATE
	 */
	public String getDISABLEDATE()
	{
		return DISABLEDATE;
	}

	/**
	 * @param disabledate
	 *            the dISABLEDATE to set
	 */
	public void setDISABLEDATE(String disabledate)
	{
		DISABLEDATE = disabledate;
	}

	/**
	 * @return the dISCTYPEID
	 */
	public int getDISCTYPEID()
	{
		return DISCTYPEID;
	}

	/**
	 * @param disctypeid
	 *            the dISCTYPEID to set
	 */
	public void setDISCTYPEID(int disctypeid)
	{
		DISCTYPEID = disctypeid;
	}

	/**
	 * @return the dISCTYPENAME
	 */
	public String getDISCTYPENAME()
	{
		return DISCTYPENAME;
	}

	/**
	 * @param disctypename
	 *            the dISCTYPENAME to set
	 */
	public void setDISCTYPENAME(String disctypename)
	{
		DISCTYPENAME = disctypename;
	}

	/**
	 * @return the dISTRICTID
	 */
	public int getDISTRICTID()
	{
		return DISTRICTID;
	}

	/**
	 * @param districtid
	 *            the dISTRICTID to set
	 */
	public void setDISTRICTID(int districtid)
	{
		DISTRICTID = districtid;
	}

	/**
	 * @return the dISTRICTNAME
	 */
	public String getDISTRICTNAME()
	{
		return DISTRICTNAME;
	}

	/**
	 * @param districtname
	 *            the dISTRICTNAME to set
	 */
	public void setDISTRICTNAME(String districtname)
	{
		DISTRICTNAME = districtname;
	}

	/**
	 * @return the eNABLEDATE
	 */
	public String getENABLEDATE()
	{
		return ENABLEDATE;
	}

	/**
	 * @param enabledate
	 *            the eNABLEDATE to set
	 */
	public void setENABLEDATE(String enabledate)
	{
		ENABLEDATE = enabledate;
	}

	/**
	 * @return the fLAG1
	 */
	public int getFLAG1()
	{
		return FLAG1;
	}

	/**
	 * @param flag1
	 *            the fLAG1 to set
	 */
	public void setFLAG1(int flag1)
	{
		FLAG1 = flag1;
	}

	/**
	 * @return the gROUPDESC
	 */
	public String getGROUPDESC()
	{
		return GROUPDESC;
	}

	/**
	 * @param groupdesc
	 *            the gROUPDESC to set
	 */
	public void setGROUPDESC(String groupdesc)
	{
		GROUPDESC = groupdesc;
	}

	/**
	 * @return the gROUPFEE
	 */
	public double getGROUPFEE()
	{
		return GROUPFEE;
	}

	/**
	 * @param groupfee
	 *            the gROUPFEE to set
	 */
	public void setGROUPFEE(double groupfee)
	{
		GROUPFEE = groupfee;
	}

	/**
	 * @return the gROUPNAME
	 */
	public String getGROUPNAME()
	{
		return GROUPNAME;
	}

	/**
	 * @param groupname
	 *            the gROUPNAME to set
	 */
	public void setGROUPNAME(String groupname)
	{
		GROUPNAME = groupname;
	}

	/**
	 * @return the iD
	 */
	public long getID()
	{
		return ID;
	}

	/**
	 * @param id
	 *            the iD to set
	 */
	public void setID(long id)
	{
		ID = id;
	}

	/**
	 * @return the oRDERBY
	 */
	public long getORDERBY()
	{
		return ORDERBY;
	}

	/**
	 * @param orderby
	 *            the oRDERBY to set
	 */
	public void setORDERBY(long orderby)
	{
		ORDERBY = orderby;
	}

	/**
	 * @return the pROVINCEID
	 */
	public int getPROVINCEID()
	{
		return PROVINCEID;
	}

	/**
	 * @param provinceid
	 *            the pROVINCEID to set
	 */
	public void setPROVINCEID(int provinceid)
	{
		PROVINCEID = provinceid;
	}

	/**
	 * @return the pROVINCENAME
	 */
	public String getPROVINCENAME()
	{
		return PROVINCENAME;
	}

	/**
	 * @param provincename
	 *            the pROVINCENAME to set
	 */
	public void setPROVINCENAME(String provincename)
	{
		PROVINCENAME = provincename;
	}

	/**
	 * @return the rEMARK
	 */
	public String getREMARK()
	{
		return REMARK;
	}

	/**
	 * @param remark
	 *            the rEMARK to set
	 */
	public void setREMARK(String remark)
	{
		REMARK = remark;
	}

	/**
	 * @return the rEMARK1
	 */
	public String getREMARK1()
	{
		return REMARK1;
	}

	/**
	 * @param remark1
	 *            the rEMARK1 to set
	 */
	public void setREMARK1(String remark1)
	{
		REMARK1 = remark1;
	}

	/**
	 * @return the rEMARK2
	 */
	public String getREMARK2()
	{
		return REMARK2;
	}

	/**
	 * @param remark2
	 *            the rEMARK2 to set
	 */
	public void setREMARK2(String remark2)
	{
		REMARK2 = remark2;
	}

	/**
	 * @return the rEMARK3
	 */
	public String getREMARK3()
	{
		return REMARK3;
	}

	/**
	 * @param remark3
	 *            the rEMARK3 to set
	 */
	public void setREMARK3(String remark3)
	{
		REMARK3 = remark3;
	}

	/**
	 * @return the sTATUSID
	 */
	public int getSTATUSID()
	{
		return STATUSID;
	}

	/**
	 * @param statusid
	 *            the sTATUSID to set
	 */
	public void setSTATUSID(int statusid)
	{
		STATUSID = statusid;
	}

	/**
	 * @return the sTATUSNAME
	 */
	public String getSTATUSNAME()
	{
		return STATUSNAME;
	}

	/**
	 * @param statusname
	 *            the sTATUSNAME to set
	 */
	public void setSTATUSNAME(String statusname)
	{
		STATUSNAME = statusname;
	}

	/**
	 * @return the wAREMARKID
	 */
	public long getWAREMARKID()
	{
		return WAREMARKID;
	}

	/**
	 * @param waremarkid
	 *            the wAREMARKID to set
	 */
	public void setWAREMARKID(long waremarkid)
	{
		WAREMARKID = waremarkid;
	}

	/**
	 * @return the wareIDList
	 */
	public String[] getWareIDList()
	{
		// This returns the stored array itself, not a copy.
		return wareIDList;
	}

	/**
	 * @param wareIDList
	 *            the wareIDList to set
	 */
	public void setWareIDList(String[] wareIDList)
	{
		// This keeps the caller's array reference, so later changes to that array show through the
		// form.
		this.wareIDList = wareIDList;
	}

	/**
	 * @return the wareNameList
	 */
	public String[] getWareNameList()
	{
		return wareNameList;
	}

	/**
	 * @param wareNameList
	 *            the wareNameList to set
	 */
	public void setWareNameList(String[] wareNameList)
	{
		this.wareNameList = wareNameList;
	}

}
