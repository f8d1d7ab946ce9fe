/*
 * Reads and writes rows of the BIZ_EVENT_YZC_COMP table, and each instance is both a record and
 * the object that runs the queries. A caller sets the data source and the fields it needs, then
 * calls one method. That method builds SQL into the shared sql field from those fields, runs it
 * through JdbcTemplate or plain JDBC, and copies result rows into fresh instances. Delete only
 * clears ENABLED, and every read filters on ENABLED = 1. The list and count queries take their
 * filter text and bind values from getWhereSql and getWhereArgs, which must stay in step. Any
 * failure logs the SQL and is rethrown as NavigateException.
 */
package com.valvanex.bizNavigate.dao.simple.event.preproc;

import com.valvanex.bizNavigate.exception.NavigateException;
import com.valvanex.bizNavigate.util.LogUtil;
import com.valvanex.bizNavigate.util.Util;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;

public class Event_YZCComp {
	/**
	 * 日志
	 */
	private static LogUtil logUtil = LogUtil.getInstance(Event_YZCComp.class);
	/**
	 * Every query method builds a JdbcTemplate or opens a connection from this, so setDs must be
	 * called before any of them.
	 */
	private DataSource ds = null;	//数据源
	private ArrayList alArea = new ArrayList();	//区域集合
	private ArrayList alOrder = new ArrayList();	//排序集合
	/**
	 * Holds the statement built by the most recent call, and each catch block logs it. Every
	 * method overwrites it, so one instance serves one call at a time.
	 */
	private String sql = "";
	
	//=== 数据列变量定义
	private long COMPID;  	
	/**
	 * Used three ways: bound as a parameter in add and update, matched exactly by isExistedLogic,
	 * and used as a prefix filter by the list and count queries when non-empty.
	 */
	private String COMPNAME;  	
	private String ACCT_NBR_97;  	
	private String ADDRESS;  	
	private String POSTCODE;  	
	/**
	 * Like the other int fields, this is placed straight into the SQL text by add and update. In
	 * getWhereSql, 0 on a filtered int field means no filter.
	 */
	private int MANAGEKIND;  	
	private int TYPECODE;  	
	/**
	 * Written as a string that the database parses with to_date and the mask 'yyyy-MM-dd', so any
	 * time of day is not stored.
	 */
	private Date FOUNDDATE;  	
	private int COMPLEVEL;  	
	private String REGFINANCE;  	
	private String MANAGER;  	
	private String TELE;  	
	private String MOBILE;  	
	private String FAX;  	
	private String EMAIL;  	
	private String WEBURL;  	
	/**
	 * A string column, but the list queries still join it to the dictionary through to_char, the
	 * same as the numeric codes.
	 */
	private String AREACODE;  	
	private int COUNTYID;  	
	private int CITYID;  	
	private int PROVINCEID;  	
	private int COUNTRYID;  	
	private String CARDNUMBER;  	
	private String REMARK;  	
	/**
	 * add ignores this field and stores sysdate; update writes the field back through the same
	 * yyyy-MM-dd conversion as FOUNDDATE.
	 */
	private Date REGDATE;  	
	private int CARDTYPE;  	
	private int STATUSID;  	
	private String TRADETYPEID;
	/**
	 * No query here reads or writes this field; delete sets the ENABLED column directly in its
	 * SQL.
	 */
	private int ENABLED;
	/**
	 * This and the other *NAME fields come only from the dictionary joins in the getAll methods,
	 * so getBase leaves them unset.
	 */
	private String COMPLEVELNAME;	//企业级别名称
	private String TYPECODENAME;	//企业类型名称
	private String COUNTRYNAME;	//国家
	private String PROVINCENAME;	//省
	private String CITYNAME;	//地市
	private String AREACODENAME;	//区号
	private String COUNTYNAME;	//区县
	private String STATUSNAME;	//状态
	private String TRADETYPENAME;	//行业类型名称
	private String CARDTYPENAME;	//证件类型
	private String MANAGEKINDNAME;	//经营类型名称
	/**
	 * 获取序列号。
	 * @return long
	 */
	public long getIDSEQ() 
	{
		// Oracle sequence read through the one-row dual table, and each call uses up a new value.
		// The result is only returned, so the caller must pass it to setCOMPID before add, because
		// add writes this.COMPID into the statement.
		this.sql = " select BIZ_EVENT_YZC_COMP_SEQ.nextval from dual ";
		try
		{			
 	 		JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
			// A failure here, such as a missing sequence or no data source, lands in the catch
			// below.
			long id = jdbcTemplate.queryForLong(this.sql);
 	 		return id;
		} 
		catch(Exception e)
		{
		    logUtil.error(this.sql);
		    // Only the SQL is logged before the exception is wrapped, unlike add, which also logs
		    // the cause.
		    throw new NavigateException(Util.getErrorMsg(e));
		}	
	}
	
	/**
	 * 增加
	 */
	public void add()
	{
		// The column list must stay aligned with the VALUES list built below. Numeric fields go in
		// as literals and string and date fields as placeholders.
		this.sql = "INSERT INTO BIZ_EVENT_YZC_COMP(COMPID, COMPNAME, ACCT_NBR_97, ADDRESS, POSTCODE, MANAGEKIND, TYPECODE, FOUNDDATE, COMPLEVEL, REGFINANCE, MANAGER, TELE, MOBILE, FAX, EMAIL, WEBURL, AREACODE, COUNTRYID, PROVINCEID, CITYID, COUNTYID, TRADETYPEID, REGDATE, CARDTYPE, CARDNUMBER, REMARK, STATUSID)";
		
		this.sql += " VALUES(";
		// COMPID goes in as a literal, so it must already hold the sequence value from getIDSEQ;
		// if it were never set, 0 is inserted.
		this.sql += this.COMPID + ", ";
		this.sql += "?, ";
		this.sql += "? ,";
		this.sql += "?, ";
		this.sql += "? ,";
		this.sql += " " + this.MANAGEKIND + ", ";
		this.sql += " " + this.TYPECODE + ", ";
		// The FOUNDDATE placeholder is filled with the string from Util.formatDate, which must
		// match the yyyy-MM-dd mask for to_date to accept it.
		this.sql += " to_date(?,'yyyy-MM-dd'), ";
		this.sql += " " + this.COMPLEVEL + ", ";
		this.sql += "? ,";
		this.sql += "? ,";
		this.sql += "? ,";
		this.sql += "?, ";
		this.sql += "? ,";
		this.sql += "?, ";
		this.sql += "? ,";
		this.sql += "? ,";
		this.sql += " " + this.COUNTRYID + ", ";
		this.sql += " " + this.PROVINCEID + ", ";
		this.sql += " " + this.CITYID + ", ";
		this.sql += " " + this.COUNTYID + ", ";
		this.sql += "?, ";
		// REGDATE is stamped by the database clock at insert time, which is why the args array
		// below has no entry for it.
		this.sql += " sysdate, ";
		this.sql += " " + this.CARDTYPE + ", ";
		this.sql += " ?, ";
		this.sql += "?,";
		this.sql += " " + this.STATUSID + " ";
		this.sql += ") ";
		// The sixteen values here fill the sixteen placeholders in order, from COMPNAME through
		// REMARK; inserting a placeholder above means inserting its value at the same position
		// here.
		Object[] args = new Object[] {
			this.COMPNAME,
			this.ACCT_NBR_97,
			this.ADDRESS,
			this.POSTCODE,
			Util.formatDate(FOUNDDATE,0),
			this.REGFINANCE,
			this.MANAGER,
			this.TELE,
			this.MOBILE,
			this.FAX,
			this.EMAIL,
			this.WEBURL,
			this.AREACODE,
			this.TRADETYPEID,
			this.CARDNUMBER,
			this.REMARK
		};
		try
		{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
			// Any database error, such as a duplicate key or a bad date string, is caught below,
			// logged with the SQL and cause, and rethrown.
			jdbcTemplate.update(this.sql, args);
		}
		catch(Exception e)
		{
			logUtil.error(this.sql, e);
			throw new NavigateException(Util.getErrorMsg(e));
		}				
	}
	
	/**
	 * 修改
	 */
	public void update()
	{
		// Overwrites every editable column, so fields the caller has not set are written as 0 or
		// null. Load the record with getBase before changing a few fields.
		this.sql = " UPDATE BIZ_EVENT_YZC_COMP SET ";
		this.sql += " COMPNAME = ?, ";
		this.sql += " ACCT_NBR_97 = ? ,";
		this.sql += " ADDRESS = ?, ";
		this.sql += " POSTCODE = ? ,";
		this.sql += " MANAGEKIND = " + this.MANAGEKIND + ",";
		this.sql += " TYPECODE = " + this.TYPECODE + ",";
		this.sql += " FOUNDDATE = to_date(?,'yyyy-MM-dd'), ";
		this.sql += " COMPLEVEL = " + this.COMPLEVEL + ",";
		this.sql += " REGFINANCE = ?, ";
		this.sql += " MANAGER = ?, ";
		this.sql += " TELE = ? ,";
		this.sql += " MOBILE = ? ,";
		this.sql += " FAX = ?, ";
		this.sql += " EMAIL = ?, ";
		this.sql += " WEBURL = ?, ";
		this.sql += " AREACODE = ?, ";
		this.sql += " COUNTRYID = " + this.COUNTRYID + ",";
		this.sql += " PROVINCEID = " + this.PROVINCEID + ",";
		this.sql += " CITYID = " + this.CITYID + ", ";
		this.sql += " COUNTYID = " + this.COUNTYID + ", ";
		this.sql += " TRADETYPEID = ?, ";
		// Unlike add, update writes REGDATE from the field, so a record loaded through getBase
		// keeps its original registration date.
		this.sql += " REGDATE = to_date(?,'yyyy-MM-dd'), ";
		this.sql += " CARDTYPE = " + this.CARDTYPE + ", ";
		this.sql += " CARDNUMBER = ?, ";
		this.sql += " STATUSID = " + this.STATUSID + ", ";
		this.sql += " REMARK = ?";
		// The WHERE key is a literal from this.COMPID. If no row has that id, the update changes
		// nothing and does not throw.
		this.sql += " WHERE COMPID = " + this.COMPID;
		// Seventeen values for seventeen placeholders in statement order; REGDATE sits between
		// TRADETYPEID and CARDNUMBER here, matching the SET list.
		Object[] args = new Object[] {
			this.COMPNAME,
			this.ACCT_NBR_97,
			this.ADDRESS,
			this.POSTCODE,
			Util.formatDate(this.FOUNDDATE,0),
			this.REGFINANCE,
			this.MANAGER,
			this.TELE,
			this.MOBILE,
			this.FAX,
			this.EMAIL,
			this.WEBURL,
			this.AREACODE,
			this.TRADETYPEID,
			Util.formatDate(this.REGDATE,0),
			this.CARDNUMBER,
			this.REMARK
		};
		try
		{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
			jdbcTemplate.update(this.sql, args);
		}
		catch(Exception e)
		{
		    logUtil.error(this.sql);
		    throw new NavigateException(Util.getErrorMsg(e));
		}
	}
	
	/**
	 * 删除
	 */
	public void delete()
	{	
		// Marks the row instead of removing it. Because every read filters ENABLED = 1, the row
		// then drops out of isExisted, isExistedLogic, getBase, getAll and getAllCount.
		this.sql = " UPDATE BIZ_EVENT_YZC_COMP SET ";
		this.sql += " ENABLED = 0 ";
		this.sql += " WHERE COMPID = " + this.COMPID;
		try
		{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
			// An id that matches no row updates zero rows, and no error follows.
			jdbcTemplate.update(this.sql);
		}
		catch(Exception e)
		{
		    logUtil.error(this.sql);
		    throw new NavigateException(Util.getErrorMsg(e));
		}									
	}
	
	/**
	 * 判断是否存在。
	 */
	public boolean isExisted() throws Exception
	{
		// Starts as true and turns false only when the single-row query below fails on result
		// size.
		boolean result = true;
		this.sql = " SELECT a.COMPID FROM BIZ_EVENT_YZC_COMP a ";
		this.sql += " WHERE a.ENABLED = 1 ";
		this.sql += " AND a.COMPID = " + this.COMPID;
		try
		{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
			try
			{
				// The row is discarded; all that counts is whether Spring finds exactly one row.
				// Zero rows, or more than one, throws IncorrectResultSizeDataAccessException.
				jdbcTemplate.queryForMap(this.sql);
			}
			catch(IncorrectResultSizeDataAccessException e)
			{
				// A disabled or missing COMPID leads here, so a soft-deleted record reports false.
				result = false;		
			}
			return result;
		} 
		catch(Exception e)
		{
		    logUtil.error(this.sql);
		    throw new NavigateException(Util.getErrorMsg(e));
		}				
	}
	
	/**
	 * 判断逻辑代码是否存在。
	 */
	public boolean isExistedLogic() throws Exception
	{
		boolean result = true;
		this.sql = " SELECT a.COMPID FROM BIZ_EVENT_YZC_COMP a ";
		this.sql += " WHERE a.ENABLED = 1 ";
		this.sql += " AND a.COMPNAME = ?";
		// Excludes the record's own id, so a record can be saved under its own name. Example: row
		// 5 named Acme gives false when checked with COMPID 5, and true when checked with COMPID
		// 7.
		this.sql += " AND a.COMPID<>"+this.COMPID+"";
		try
		{				
			JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
			try
			{
				// A count of zero gives false. A count of more than one also lands in the catch
				// below, but gives true.
				jdbcTemplate.queryForMap(this.sql, new Object[] { this.COMPNAME });
			}
			catch(IncorrectResultSizeDataAccessException e)
			{
				result = e.getActualSize() > 1;
			}
			return result;
		} 
		catch(Exception e)
		{
		    logUtil.error(this.sql);
		    throw new NavigateException(Util.getErrorMsg(e));
		}				
			
	}
	
	/**
	 * 获取一条记录。
	 * @return Event_YZCComp
	 */
	public Event_YZCComp getBase() throws Exception
	{
		// Stays null only if an exception is thrown, and in that case the method does not return
		// normally.
		Event_YZCComp event_YZCComp_ = null;		
		this.sql = " SELECT a.COMPID,a.COMPNAME,a.ACCT_NBR_97,a.ADDRESS,a.POSTCODE,a.MANAGEKIND,a.TYPECODE,a.FOUNDDATE,a.COMPLEVEL,a.REGFINANCE,a.MANAGER,a.TELE,a.MOBILE,a.FAX,a.EMAIL,a.WEBURL,a.AREACODE,a.COUNTRYID,a.PROVINCEID,a.CITYID,a.COUNTYID,a.TRADETYPEID,a.REGDATE,a.CARDTYPE,a.CARDNUMBER,a.REMARK,a.STATUSID ";
		this.sql += " FROM BIZ_EVENT_YZC_COMP a";
		this.sql += " WHERE a.ENABLED = 1 "; 
		// If no enabled row has this id, queryForMap throws, and the catch rethrows it as
		// NavigateException, so callers get an exception rather than null.
		this.sql += " AND a.COMPID = " + this.COMPID;	
		try
		{				
			JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
			// Column values are read by name from the row map. The numeric columns are cast to
			// BigDecimal, the type this code expects from the driver for them.
			Map mRow = jdbcTemplate.queryForMap(this.sql);
			// Results go into a new instance, so this object's fields are left unchanged and the
			// returned one has no data source set.
			event_YZCComp_ = new Event_YZCComp();				
			event_YZCComp_.setCOMPID(Util.NullToBigDecimal((BigDecimal)mRow.get("COMPID")).longValue());
			event_YZCComp_.setCOUNTRYID(Util.NullToBigDecimal((BigDecimal)mRow.get("COUNTRYID")).intValue());
			event_YZCComp_.setCOMPNAME(Util.NullToString((String)mRow.get("COMPNAME")));
			event_YZCComp_.setACCT_NBR_97(Util.NullToString((String)mRow.get("ACCT_NBR_97")));
			event_YZCComp_.setADDRESS(Util.NullToString((String)mRow.get("ADDRESS")));
			event_YZCComp_.setPOSTCODE(Util.NullToString((String)mRow.get("POSTCODE")));
			event_YZCComp_.setMANAGEKIND(Util.NullToBigDecimal((BigDecimal)mRow.get("MANAGEKIND")).intValue());
			event_YZCComp_.setTYPECODE(Util.NullToBigDecimal((BigDecimal)mRow.get("TYPECODE")).intValue());
			event_YZCComp_.setFOUNDDATE((Date)mRow.get("FOUNDDATE"));
			event_YZCComp_.setCOMPLEVEL(Util.NullToBigDecimal((BigDecimal)mRow.get("COMPLEVEL")).intValue());
			event_YZCComp_.setREGFINANCE(Util.NullToString((String)mRow.get("REGFINANCE")));
			event_YZCComp_.setMANAGER(Util.NullToString((String)mRow.get("MANAGER")));
			event_YZCComp_.setTELE(Util.NullToString((String)mRow.get("TELE")));
			event_YZCComp_.setMOBILE(Util.NullToString((String)mRow.get("MOBILE")));
			event_YZCComp_.setFAX(Util.NullToString((String)mRow.get("FAX")));
			event_YZCComp_.setEMAIL(Util.NullToString((String)mRow.get("EMAIL")));
			event_YZCComp_.setWEBURL(Util.NullToString((String)mRow.get("WEBURL")));
			event_YZCComp_.setAREACODE(Util.NullToString((String)mRow.get("AREACODE")));
			event_YZCComp_.setPROVINCEID(Util.NullToBigDecimal((BigDecimal)mRow.get("PROVINCEID")).intValue());
			event_YZCComp_.setCITYID(Util.NullToBigDecimal((BigDecimal)mRow.get("CITYID")).intValue());
			event_YZCComp_.setCOUNTYID(Util.NullToBigDecimal((BigDecimal)mRow.get("COUNTYID")).intValue());
			event_YZCComp_.setTRADETYPEID(Util.NullToString((String)mRow.get("TRADETYPEID")));
			event_YZCComp_.setREGDATE((Date)mRow.get("REGDATE"));
			event_YZCComp_.setCARDTYPE(Util.NullToBigDecimal((BigDecimal)mRow.get("CARDTYPE")).intValue());
			event_YZCComp_.setCARDNUMBER(Util.NullToString((String)mRow.get("CARDNUMBER")));
			event_YZCComp_.setSTATUSID(Util.NullToBigDecimal((BigDecimal)mRow.get("STATUSID")).intValue());
			event_YZCComp_.setREMARK(Util.NullToString((String)mRow.get("REMARK")));

		}
		catch(Exception e)
		{
		    logUtil.error(this.sql);
		    throw new NavigateException(Util.getErrorMsg(e));
		}
		return event_YZCComp_;
	}
	
	/**
	 * 获取所有记录。
	 * @param isWhere 条件对象状态
	 * @return ArrayList
	 */
	public ArrayList getAll(boolean isWhere) throws Exception
	{
		ArrayList alResult = new ArrayList();
		// Same columns as getBase, plus display names taken from the shared dictionary table
		// BIZ_SYS_DD.
		this.sql = " SELECT a.COMPID,a.COMPNAME,a.ACCT_NBR_97,a.ADDRESS,a.POSTCODE,a.MANAGEKIND,a.TYPECODE,a.FOUNDDATE,a.COMPLEVEL,a.REGFINANCE,a.MANAGER,a.TELE,a.MOBILE,a.FAX,a.EMAIL,a.WEBURL,a.AREACODE,a.COUNTRYID,a.PROVINCEID,a.CITYID,a.COUNTYID,a.TRADETYPEID,a.REGDATE,a.CARDTYPE,a.CARDNUMBER,a.REMARK,a.STATUSID ";
		this.sql += ",d1.LISTCONTENT AS COUNTRYNAME,d2.LISTCONTENT AS PROVINCENAME,d3.LISTCONTENT AS CITYNAME,d4.LISTCONTENT AS AREACODENAME,d41.LISTCONTENT AS COUNTYNAME,d11.LISTCONTENT AS TYPECODENAME,d12.LISTCONTENT AS COMPLEVELNAME,d13.LISTCONTENT AS STATUSNAME,d14.LISTCONTENT AS TRADETYPENAME ";
		this.sql += " FROM BIZ_EVENT_YZC_COMP a";
		// Left outer joins keep a company row even when its code has no dictionary entry; the
		// matching name column then comes back null. Example: CITYID 12 joins the entry whose
		// LISTVALUE is '12' and LISTKEY is 'COMMON_CITY'.
		this.sql += " LEFT OUTER JOIN BIZ_SYS_DD d1 ON to_char(a.COUNTRYID) = d1.LISTVALUE AND d1.LISTKEY = 'COMMON_COUNTRY' ";
		this.sql += " LEFT OUTER JOIN BIZ_SYS_DD d2 ON to_char(a.PROVINCEID) = d2.LISTVALUE AND d2.LISTKEY = 'COMMON_PROVINCE' ";
		this.sql += " LEFT OUTER JOIN BIZ_SYS_DD d3 ON to_char(a.CITYID) = d3.LISTVALUE AND d3.LISTKEY = 'COMMON_CITY' ";
		this.sql += " LEFT OUTER JOIN BIZ_SYS_DD d4 ON to_char(a.AREACODE) = d4.LISTVALUE AND d4.LISTKEY = 'COMMON_AREACODE' ";
		this.sql += " LEFT OUTER JOIN BIZ_SYS_DD d41 ON to_char(a.COUNTYID) = d41.LISTVALUE AND d41.LISTKEY = 'COMMON_COUNTY' ";
		this.sql += " LEFT OUTER JOIN BIZ_SYS_DD d11 ON to_char(a.TYPECODE) = d11.LISTVALUE AND d11.LISTKEY = 'COMP_TYPECODE' ";
		this.sql += " LEFT OUTER JOIN BIZ_SYS_DD d12 ON to_char(a.COMPLEVEL) = d12.LISTVALUE AND d12.LISTKEY = 'COMP_COMPLEVEL' ";
		this.sql += " LEFT OUTER JOIN BIZ_SYS_DD d13 ON to_char(a.STATUSID) = d13.LISTVALUE AND d13.LISTKEY = 'CUST_STATUS' ";
		this.sql += " LEFT OUTER JOIN BIZ_SYS_DD d14 ON to_char(a.TRADETYPEID) = d14.LISTVALUE AND d14.LISTKEY = 'COMP_TRADETYPE' ";
		this.sql += " WHERE a.ENABLED = 1 ";
		// The filter text and the bound args come from the same fields under the same isWhere
		// flag. The ORDER BY is appended after the filters so it ends the statement.
		this.sql += this.getWhereSql(isWhere);
		this.sql += this.getOrderSql(isWhere);	
		try
		{				
			JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
			Event_YZCComp event_YZCComp_;
			// With isWhere false, no filters or ordering are added and the args array is empty, so
			// every enabled row is returned in database order.
			List lResultSet = jdbcTemplate.queryForList(this.sql, this.getWhereArgs(isWhere));
			for(int i=0;i<lResultSet.size();i++)
			{
				Map mRow = (Map)lResultSet.get(i);
				event_YZCComp_ = new Event_YZCComp();				
				event_YZCComp_.setCOMPID(Util.NullToBigDecimal((BigDecimal)mRow.get("COMPID")).longValue());
				event_YZCComp_.setCOMPNAME(Util.NullToString((String)mRow.get("COMPNAME")));
				event_YZCComp_.setACCT_NBR_97(Util.NullToString((String)mRow.get("ACCT_NBR_97")));
				event_YZCComp_.setADDRESS(Util.NullToString((String)mRow.get("ADDRESS")));
				event_YZCComp_.setPOSTCODE(Util.NullToString((String)mRow.get("POSTCODE")));
				event_YZCComp_.setMANAGEKIND(Util.NullToBigDecimal((BigDecimal)mRow.get("MANAGEKIND")).intValue());
				event_YZCComp_.setTYPECODE(Util.NullToBigDecimal((BigDecimal)mRow.get("TYPECODE")).intValue());
				event_YZCComp_.setFOUNDDATE((Date)mRow.get("FOUNDDATE"));
				event_YZCComp_.setCOMPLEVEL(Util.NullToBigDecimal((BigDecimal)mRow.get("COMPLEVEL")).intValue());
				event_YZCComp_.setREGFINANCE(Util.NullToString((String)mRow.get("REGFINANCE")));
				event_YZCComp_.setMANAGER(Util.NullToString((String)mRow.get("MANAGER")));
				event_YZCComp_.setTELE(Util.NullToString((String)mRow.get("TELE")));
				event_YZCComp_.setMOBILE(Util.NullToString((String)mRow.get("MOBILE")));
				event_YZCComp_.setFAX(Util.NullToString((String)mRow.get("FAX")));
				event_YZCComp_.setEMAIL(Util.NullToString((String)mRow.get("EMAIL")));
				event_YZCComp_.setWEBURL(Util.NullToString((String)mRow.get("WEBURL")));
				event_YZCComp_.setAREACODE(Util.NullToString((String)mRow.get("AREACODE")));
				event_YZCComp_.setPROVINCEID(Util.NullToBigDecimal((BigDecimal)mRow.get("PROVINCEID")).intValue());
				event_YZCComp_.setCITYID(Util.NullToBigDecimal((BigDecimal)mRow.get("CITYID")).intValue());
				event_YZCComp_.setCOUNTYID(Util.NullToBigDecimal((BigDecimal)mRow.get("COUNTYID")).intValue());
				event_YZCComp_.setTRADETYPEID(Util.NullToString((String)mRow.get("TRADETYPEID")));
				event_YZCComp_.setREGDATE((Date)mRow.get("REGDATE"));
				event_YZCComp_.setCARDTYPE(Util.NullToBigDecimal((BigDecimal)mRow.get("CARDTYPE")).intValue());
				event_YZCComp_.setCARDNUMBER(Util.NullToString((String)mRow.get("CARDNUMBER")));
				event_YZCComp_.setSTATUSID(Util.NullToBigDecimal((BigDecimal)mRow.get("STATUSID")).intValue());
				event_YZCComp_.setREMARK(Util.NullToString((String)mRow.get("REMARK")));
				// Unlike getBase, this version also fills the dictionary names, including
				// TRADETYPENAME from the d14 join.
				event_YZCComp_.setCOUNTRYID(Util.NullToBigDecimal((BigDecimal)mRow.get("COUNTRYID")).intValue());
				event_YZCComp_.setTYPECODENAME(Util.NullToString((String)mRow.get("TYPECODENAME")));
				event_YZCComp_.setAREACODENAME(Util.NullToString((String)mRow.get("AREACODENAME")));
				event_YZCComp_.setCOUNTRYNAME(Util.NullToString((String)mRow.get("COUNTRYNAME")));
				event_YZCComp_.setPROVINCENAME(Util.NullToString((String)mRow.get("PROVINCENAME")));
				event_YZCComp_.setCITYNAME(Util.NullToString((String)mRow.get("CITYNAME")));
				event_YZCComp_.setCOUNTYNAME(Util.NullToString((String)mRow.get("COUNTYNAME")));
				event_YZCComp_.setCOMPLEVELNAME(Util.NullToString((String)mRow.get("COMPLEVELNAME")));
				event_YZCComp_.setSTATUSNAME(Util.NullToString((String)mRow.get("STATUSNAME")));
				event_YZCComp_.setTRADETYPENAME(Util.NullToString((String)mRow.get("TRADETYPENAME")));
				alResult.add(event_YZCComp_);
			}
		}
		catch(Exception e)
		{
		    logUtil.error(this.sql);
		    throw new NavigateException(Util.getErrorMsg(e));
		}
		return alResult;
	}
	
	/**
	 * 获取所有记录。
	 * @param isWhere 条件对象状态
	 * @return ArrayList
	 */
	public ArrayList getAll(boolean isWhere,int pageSize, int pageStart) throws Exception
	{
		ArrayList alResult = new ArrayList();
		// Builds the same query as the unpaged getAll, with no d14 join and a different status
		// LISTKEY, then pages through the rows on a scrollable cursor.
		this.sql = " SELECT a.COMPID,a.COMPNAME,a.ACCT_NBR_97,a.ADDRESS,a.POSTCODE,a.MANAGEKIND,a.TYPECODE,a.FOUNDDATE,a.COMPLEVEL,a.REGFINANCE,a.MANAGER,a.TELE,a.MOBILE,a.FAX,a.EMAIL,a.WEBURL,a.AREACODE,a.COUNTRYID,a.PROVINCEID,a.CITYID,a.COUNTYID,a.TRADETYPEID,a.REGDATE,a.CARDTYPE,a.CARDNUMBER,a.REMARK,a.STATUSID ";
		this.sql += ",d1.LISTCONTENT AS COUNTRYNAME,d2.LISTCONTENT AS PROVINCENAME,d3.LISTCONTENT AS CITYNAME,d4.LISTCONTENT AS AREACODENAME,d41.LISTCONTENT AS COUNTYNAME,d11.LISTCONTENT AS TYPECODENAME,d12.LISTCONTENT AS COMPLEVELNAME,d13.LISTCONTENT AS STATUSNAME ";
		this.sql += " FROM BIZ_EVENT_YZC_COMP a";
		this.sql += " LEFT OUTER JOIN BIZ_SYS_DD d1 ON to_char(a.COUNTRYID) = d1.LISTVALUE AND d1.LISTKEY = 'COMMON_COUNTRY' ";
		this.sql += " LEFT OUTER JOIN BIZ_SYS_DD d2 ON to_char(a.PROVINCEID) = d2.LISTVALUE AND d2.LISTKEY = 'COMMON_PROVINCE' ";
		this.sql += " LEFT OUTER JOIN BIZ_SYS_DD d3 ON to_char(a.CITYID) = d3.LISTVALUE AND d3.LISTKEY = 'COMMON_CITY' ";
		this.sql += " LEFT OUTER JOIN BIZ_SYS_DD d4 ON to_char(a.AREACODE) = d4.LISTVALUE AND d4.LISTKEY = 'COMMON_AREACODE' ";
		this.sql += " LEFT OUTER JOIN BIZ_SYS_DD d41 ON to_char(a.COUNTYID) = d41.LISTVALUE AND d41.LISTKEY = 'COMMON_COUNTY' ";
		this.sql += " LEFT OUTER JOIN BIZ_SYS_DD d11 ON to_char(a.TYPECODE) = d11.LISTVALUE AND d11.LISTKEY = 'COMP_TYPECODE' ";
		this.sql += " LEFT OUTER JOIN BIZ_SYS_DD d12 ON to_char(a.COMPLEVEL) = d12.LISTVALUE AND d12.LISTKEY = 'COMP_COMPLEVEL' ";
		this.sql += " LEFT OUTER JOIN BIZ_SYS_DD d13 ON to_char(a.STATUSID) = d13.LISTVALUE AND d13.LISTKEY = 'COMP_STATUS' ";
		this.sql += " WHERE a.ENABLED = 1 ";
		this.sql += this.getWhereSql(isWhere);
		this.sql += this.getOrderSql(isWhere);
		PreparedStatement stmt = null;
		Connection conn = null;
		int index = 0;
		try
		{
			conn = ds.getConnection();
			// A scroll-insensitive cursor is needed because rs.absolute below moves to an
			// arbitrary row, which a forward-only cursor does not allow.
			stmt = conn.prepareStatement(this.sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			Object[] args = this.getWhereArgs(isWhere);
			for(int i=0;i<args.length;i++)
			{
				// JDBC parameter positions start at 1, so array element i binds to position i + 1.
				stmt.setObject(i + 1, args[i]);
			}
			ResultSet rs = stmt.executeQuery();		
			// This is only a fetch-size hint to the driver. The loop below stops after pageSize
			// rows.
			rs.setFetchSize(pageSize);
    		// pageStart is the number of rows to skip. absolute moves onto row pageStart, so the
    		// first next() reads row pageStart + 1. Example: pageSize 10 and pageStart 20 return
    		// rows 21 to 30, while pageStart 0 skips the jump and starts at row 1.
    		if (pageStart > 0)
    		{
    			rs.setFetchDirection(ResultSet.FETCH_FORWARD);
    			// If pageStart is past the last row, the cursor sits after the end, next() returns
    			// false at once, and the result is an empty list.
    			rs.absolute(pageStart);
    		}
			index = 0;				
			// index counts the rows taken on this page, so the loop stops at pageSize rows or at
			// the end of the results, whichever comes first.
			while(index < pageSize && rs.next())
			{
				Event_YZCComp event_YZCComp_ = new Event_YZCComp();				
				// Values are read straight from the ResultSet, so a NULL numeric column comes back
				// as 0 and a NULL string as null, without passing through the Util conversions the
				// other readers use.
				event_YZCComp_.setCOMPID(rs.getLong("COMPID"));
				event_YZCComp_.setCOMPNAME(rs.getString("COMPNAME"));
				event_YZCComp_.setACCT_NBR_97(rs.getString("ACCT_NBR_97"));
				event_YZCComp_.setADDRESS(rs.getString("ADDRESS"));
				event_YZCComp_.setPOSTCODE(rs.getString("POSTCODE"));
				event_YZCComp_.setMANAGEKIND(rs.getInt("MANAGEKIND"));
				event_YZCComp_.setTYPECODE(rs.getInt("TYPECODE"));
				event_YZCComp_.setFOUNDDATE(rs.getDate("FOUNDDATE"));
				event_YZCComp_.setCOMPLEVEL(rs.getInt("COMPLEVEL"));
				event_YZCComp_.setREGFINANCE(rs.getString("REGFINANCE"));
				event_YZCComp_.setMANAGER(rs.getString("MANAGER"));
				event_YZCComp_.setTELE(rs.getString("TELE"));
				event_YZCComp_.setMOBILE(rs.getString("MOBILE"));
				event_YZCComp_.setFAX(rs.getString("FAX"));
				event_YZCComp_.setEMAIL(rs.getString("EMAIL"));
				event_YZCComp_.setWEBURL(rs.getString("WEBURL"));
				event_YZCComp_.setAREACODE(rs.getString("AREACODE"));
				event_YZCComp_.setCOUNTRYID(rs.getInt("COUNTRYID"));
				event_YZCComp_.setPROVINCEID(rs.getInt("PROVINCEID"));
				event_YZCComp_.setCITYID(rs.getInt("CITYID"));
				event_YZCComp_.setCOUNTYID(rs.getInt("COUNTYID"));
				event_YZCComp_.setTRADETYPEID(rs.getString("TRADETYPEID"));
				// getTimestamp keeps the time of day for REGDATE, while FOUNDDATE above uses
				// getDate and keeps only the date.
				event_YZCComp_.setREGDATE(rs.getTimestamp("REGDATE"));
				event_YZCComp_.setCARDTYPE(rs.getInt("CARDTYPE"));
				event_YZCComp_.setCARDNUMBER(rs.getString("CARDNUMBER"));
				event_YZCComp_.setSTATUSID(rs.getInt("STATUSID"));
				event_YZCComp_.setREMARK(rs.getString("REMARK"));
				event_YZCComp_.setTYPECODENAME(rs.getString("TYPECODENAME"));
				event_YZCComp_.setAREACODENAME(rs.getString("AREACODENAME"));
				event_YZCComp_.setCOUNTRYNAME(rs.getString("COUNTRYNAME"));
				event_YZCComp_.setPROVINCENAME(rs.getString("PROVINCENAME"));
				event_YZCComp_.setCITYNAME(rs.getString("CITYNAME"));
				event_YZCComp_.setCOUNTYNAME(rs.getString("COUNTYNAME"));
				event_YZCComp_.setCOMPLEVELNAME(rs.getString("COMPLEVELNAME"));
				event_YZCComp_.setSTATUSNAME(rs.getString("STATUSNAME"));
				alResult.add(event_YZCComp_);
				index++;
			}	
		}
		catch(Exception e)
		{
		    logUtil.error(this.sql);
		    throw new NavigateException(Util.getErrorMsg(e));
		}
		finally
		{
   			// Statement and connection are closed in separate try blocks, so a failure closing the
   			// statement still lets the connection be closed; errors while closing are ignored.
   			try
   			{
   				if (stmt!=null)
   				{
   					stmt.close();
   				}   				
   			} catch (Exception ex1) {
   			}
   			try {
   				if (conn!=null)
   				{
   					conn.close();
   					conn = null;
   				}
   			}
   			catch(Exception e)
   			{
   			}
		}			
		// Returned after the finally block runs, so the list is complete before the connection is
		// closed.
		return alResult;
	}	
	
	/**
	 * 获取所有记录条数。
	 * @param isWhere 条件对象状态
	 * @return int
	 */
	public int getAllCount(boolean isWhere) throws Exception
	{
		ArrayList alResult = new ArrayList();
		// Counts with the same ENABLED and getWhereSql filter as the list queries, without their
		// joins or ordering, so callers can size pages for the paged getAll.
		this.sql = " SELECT COUNT(a.COMPID) as TOTAL FROM BIZ_EVENT_YZC_COMP a ";
		this.sql += " WHERE a.ENABLED = 1  ";
		this.sql += this.getWhereSql(isWhere);
		try
		{			
	 	 	JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
			// Uses the same getWhereArgs as getAll, so the LIKE placeholder is filled the same way
			// in both queries.
			int TOTAL = jdbcTemplate.queryForInt(this.sql, this.getWhereArgs(isWhere));
			return TOTAL;
		}
		catch(Exception e)
		{
		    logUtil.error(this.sql);
		    throw new NavigateException(Util.getErrorMsg(e));
		}				
	}
	
	/**
	 * 组合Where 语句
	 */
	private String getWhereSql(boolean isWhere)
	{
		// Returns an empty string when isWhere is false, and each clause it adds begins with AND
		// so it can follow WHERE a.ENABLED = 1.
		String subsql = "";
		if(isWhere)
		{
		    //======WHERE条件拼写
			if (this.COMPID!=0)
			{
				subsql += " AND a.COMPID = "+this.COMPID+" ";							
			}
			if(this.TYPECODE!=0)
			{
				subsql += " AND a.TYPECODE = "+this.TYPECODE+" ";							
			}
			if(this.PROVINCEID!=0)
			{
				subsql += " AND a.PROVINCEID = "+this.PROVINCEID+" ";							
			}
			if(this.CITYID!=0)
			{
				subsql += " AND a.CITYID = "+this.CITYID+" ";							
			}
			if(this.COUNTYID!=0)
			{
				subsql += " AND a.COUNTYID = "+this.COUNTYID+" ";							
			}
			if(this.STATUSID!=0)
			{
				subsql += " AND a.STATUSID = "+this.STATUSID+" ";						
			}
			if(this.COMPNAME!=null && !this.COMPNAME.equals(""))
			{
				// The only placeholder this method adds; getWhereArgs must supply its value under
				// exactly the same condition, or the bind count will not match the statement.
				subsql += " AND a.COMPNAME LIKE ? ";							
			}
		}
		return subsql;
	}
	
	/**
	 * 组合Where 语句参数
	 */
	private Object[] getWhereArgs(boolean isWhere)
	{
		// Tests the same three conditions as the COMPNAME branch of getWhereSql, so the array
		// length matches the number of placeholders it adds.
		if(isWhere && this.COMPNAME!=null && !this.COMPNAME.equals(""))
		{
			// The trailing % turns the LIKE into a prefix match: COMPNAME Acme matches Acme and
			// Acme Trading, but not New Acme.
			return new Object[] { this.COMPNAME + "%" };
		}
		return new Object[0];
	}
	
	/**
	 * 组合Order语句
	 */
	private String getOrderSql(boolean isWhere)
	{
		String subsql = "";
		if(isWhere)
		{
		    //=====ORDER排序拼写
		    String strOrder = " ORDER BY a.COMPID DESC";
		    subsql = strOrder;
		}
		return subsql;
	}
	
	
	
	
	
	public String getACCT_NBR_97() {
		return ACCT_NBR_97;
	}

	public void setACCT_NBR_97(String acct_nbr_97) {
		ACCT_NBR_97 = acct_nbr_97;
	}

	public String getADDRESS() {
		return ADDRESS;
	}

	public void setADDRESS(String address) {
		ADDRESS = address;
	}

	public ArrayList getAlArea() {
		return alArea;
	}

	public void setAlArea(ArrayList alArea) {
		this.alArea = alArea;
	}

	public ArrayList getAlOrder() {
		return alOrder;
	}

	public void setAlOrder(ArrayList alOrder) {
		this.alOrder = alOrder;
	}

	public String getAREACODE() {
		return AREACODE;
	}

	public void setAREACODE(String areacode) {
		AREACODE = areacode;
	}

	public String getCARDNUMBER() {
		return CARDNUMBER;
	}

	public void setCARDNUMBER(String cardnumber) {
		CARDNUMBER = cardnumber;
	}

	public int getCARDTYPE() {
		return CARDTYPE;
	}

	public void setCARDTYPE(int cardtype) {
		CARDTYPE = cardtype;
	}

	public int getCITYID() {
		return CITYID;
	}

	public void setCITYID(int cityid) {
		CITYID = cityid;
	}

	public long getCOMPID() {
		return COMPID;
	}

	/**
	 * COMPID keys the WHERE clause of update, delete, isExisted and getBase, and it is a list and
	 * count filter when non-zero.
	 */
	public void setCOMPID(long compid) {
		COMPID = compid;
	}

	public int getCOMPLEVEL() {
		return COMPLEVEL;
	}

	public void setCOMPLEVEL(int complevel) {
		COMPLEVEL = complevel;
	}

	public String getCOMPNAME() {
		return COMPNAME;
	}

	/**
	 * Setting this to a non-empty value before getAll or getAllCount with isWhere true turns on
	 * the name prefix filter.
	 */
	public void setCOMPNAME(String compname) {
		COMPNAME = compname;
	}

	public int getCOUNTRYID() {
		return COUNTRYID;
	}

	public void setCOUNTRYID(int countryid) {
		COUNTRYID = countryid;
	}

	public int getCOUNTYID() {
		return COUNTYID;
	}

	public void setCOUNTYID(int countyid) {
		COUNTYID = countyid;
	}

	public DataSource getDs() {
		return ds;
	}

	/**
	 * Must be called before any query method, since none of them checks for a missing data source.
	 */
	public void setDs(DataSource ds) {
		this.ds = ds;
	}

	public String getEMAIL() {
		return EMAIL;
	}

	public void setEMAIL(String email) {
		EMAIL = email;
	}

	public int getENABLED() {
		return ENABLED;
	}

	/**
	 * Changing this field alone has no effect on the table; only delete writes the ENABLED column.
	 */
	public void setENABLED(int enabled) {
		ENABLED = enabled;
	}

	public String getFAX() {
		return FAX;
	}

	public void setFAX(String fax) {
		FAX = fax;
	}

	public Date getFOUNDDATE() {
		return FOUNDDATE;
	}

	public void setFOUNDDATE(Date founddate) {
		FOUNDDATE = founddate;
	}

	public int getMANAGEKIND() {
		return MANAGEKIND;
	}

	public void setMANAGEKIND(int managekind) {
		MANAGEKIND = managekind;
	}

	public String getMANAGER() {
		return MANAGER;
	}

	public void setMANAGER(String manager) {
		MANAGER = manager;
	}

	public String getMOBILE() {
		return MOBILE;
	}

	public void setMOBILE(String mobile) {
		MOBILE = mobile;
	}

	public String getPOSTCODE() {
		return POSTCODE;
	}

	public void setPOSTCODE(String postcode) {
		POSTCODE = postcode;
	}

	public int getPROVINCEID() {
		return PROVINCEID;
	}

	public void setPROVINCEID(int provinceid) {
		PROVINCEID = provinceid;
	}

	public Date getREGDATE() {
		return REGDATE;
	}

	/**
	 * Has effect on update only, since add stores sysdate instead.
	 */
	public void setREGDATE(Date regdate) {
		REGDATE = regdate;
	}

	public String getREGFINANCE() {
		return REGFINANCE;
	}

	public void setREGFINANCE(String regfinance) {
		REGFINANCE = regfinance;
	}

	public String getREMARK() {
		return REMARK;
	}

	public void setREMARK(String remark) {
		REMARK = remark;
	}

	public int getSTATUSID() {
		return STATUSID;
	}

	/**
	 * A non-zero value also becomes an equality filter in getWhereSql.
	 */
	public void setSTATUSID(int statusid) {
		STATUSID = statusid;
	}

	public String getTELE() {
		return TELE;
	}

	public void setTELE(String tele) {
		TELE = tele;
	}

	public String getTRADETYPEID() {
		return TRADETYPEID;
	}

	public void setTRADETYPEID(String tradetypeid) {
		TRADETYPEID = tradetypeid;
	}

	public int getTYPECODE() {
		return TYPECODE;
	}

	/**
	 * A non-zero value also becomes an equality filter in getWhereSql.
	 */
	public void setTYPECODE(int typecode) {
		TYPECODE = typecode;
	}

	public String getWEBURL() {
		return WEBURL;
	}

	public void setWEBURL(String weburl) {
		WEBURL = weburl;
	}

	public String getAREACODENAME() {
		return AREACODENAME;
	}

	public void setAREACODENAME(String areacodename) {
		AREACODENAME = areacodename;
	}

	public String getCARDTYPENAME() {
		return CARDTYPENAME;
	}

	public void setCARDTYPENAME(String cardtypename) {
		CARDTYPENAME = cardtypename;
	}

	public String getCITYNAME() {
		return CITYNAME;
	}

	public void setCITYNAME(String cityname) {
		CITYNAME = cityname;
	}

	public String getCOMPLEVELNAME() {
		return COMPLEVELNAME;
	}

	public void setCOMPLEVELNAME(String complevelname) {
		COMPLEVELNAME = complevelname;
	}

	public String getCOUNTRYNAME() {
		return COUNTRYNAME;
	}

	public void setCOUNTRYNAME(String countryname) {
		COUNTRYNAME = countryname;
	}

	public String getCOUNTYNAME() {
		return COUNTYNAME;
	}

	public void setCOUNTYNAME(String countyname) {
		COUNTYNAME = countyname;
	}

	public String getMANAGEKINDNAME() {
		return MANAGEKINDNAME;
	}

	public void setMANAGEKINDNAME(String managekindname) {
		MANAGEKINDNAME = managekindname;
	}

	public String getPROVINCENAME() {
		return PROVINCENAME;
	}

	public void setPROVINCENAME(String provincename) {
		PROVINCENAME = provincename;
	}

	public String getSTATUSNAME() {
		return STATUSNAME;
	}

	public void setSTATUSNAME(String statusname) {
		STATUSNAME = statusname;
	}

	/**
	 * Filled only by the unpaged getAll, which is the one with the trade-type dictionary join.
	 */
	public String getTRADETYPENAME() {
		return TRADETYPENAME;
	}

	public void setTRADETYPENAME(String tradetypename) {
		TRADETYPENAME = tradetypename;
	}

	public String getTYPECODENAME() {
		return TYPECODENAME;
	}

	public void setTYPECODENAME(String typecodename) {
		TYPECODENAME = typecodename;
	}

}
