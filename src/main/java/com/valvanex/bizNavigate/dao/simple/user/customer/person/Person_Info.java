/*
 * Reads and writes person records in BIZ_PERSON_INFO, joined to BIZ_CUST_BASE and, for a status
 * name, to the BIZ_SYS_DD dictionary. One Person_Info object is at once the record, the filter for
 * searches and the data-access object: callers set fields and a DataSource, then call add, update,
 * delete, getBase, isExisted, getAll or getAllCount. Numeric fields are concatenated straight into
 * the SQL text, and string fields go in as ? placeholders. Their values come from getFieldArgs
 * (insert/update) or getWhereArgs (search), whose order must match the placeholders. Deletion only
 * sets ENABLED to 0, and every read keeps only rows with ENABLED = 1; each call also overwrites
 * the shared sql field.
 */
package com.valvanex.bizNavigate.dao.simple.user.customer.person;

import com.valvanex.bizNavigate.exception.NavigateException;
import com.valvanex.bizNavigate.util.DBConnEX;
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

/**
 * The same instance serves as a result row and as a query template, so fields set for a search
 * also shape the WHERE clause of getAll and getAllCount.
 */
public class Person_Info {
	
	/**
	 * 日志句柄
	 */
	private static LogUtil logUtil = LogUtil.getInstance(Person_Info.class);	
	
	/**
	 * 数据源
	 */
	private DataSource ds = null;
	
	private ArrayList alArea = new ArrayList();
	
	/**
	 * 存放排序的ArrayList
	 */
	private ArrayList alOrder = new ArrayList(); 
	
	/**
	 * 注意：要查看SQL请在此赋值到最后，然后打开Debug开关
	 */
	private String sql = "";
	
	/**
	 * 日志开关
	 */
	private boolean debug = false;
	/**
	 * Filled from BIZ_CUST_BASE.ID by getBase and the unpaged getAll, but from CUSID by the paged
	 * getAll, which selects no b columns.
	 */
	private long ID;
	private int TYPEID;
	private int PROPERTYID;
	/**
	 * Filter on b.STATUSID when nonzero; 0 means no status filter.
	 */
	private int STATUSID;//状态
	/**
	 * Compared as text against TO_CHAR(b.REGDATE,'yyyy-MM-dd'), so it must use that fixed-width
	 * day format for the string comparison to order correctly.
	 */
	private String BEGINTIME;//开始时间
	private String ENDTIME;//结束时间
	/**
	 * Comes from the left outer join on BIZ_SYS_DD, so the raw column is null when no CUST_STATUS
	 * entry matches; it then passes through Util.NullToString.
	 */
	private String STATUSNAME;//状态名称
	private Date REGDATE;//注册时间
	private Date MODIFYDATE;//修改时间
	
	
	
	public ArrayList getAlArea() {
		return alArea;
	}

	public void setAlArea(ArrayList alArea) {
		this.alArea = alArea;
	}

	public ArrayList getAlOrder() {
		return alOrder;
	}

	/**
	 * Each entry is pasted verbatim into ORDER BY by getOrderSql, so it must be a valid sort term
	 * such as "a.NAME ASC".
	 */
	public void setAlOrder(ArrayList alOrder) {
		this.alOrder = alOrder;
	}

	public DataSource getDs() {
		return ds;
	}

	/**
	 * Must be set before any database method, because every query builds its JdbcTemplate or
	 * connection from this DataSource.
	 */
	public void setDs(DataSource ds) {
		this.ds = ds;
	}

	////////////////////////////////////////////////////////////////////
	//                       生成代码赋值属性                         //
	////////////////////////////////////////////////////////////////////
	
	/**
	 * 自增长主键
	 */
	private long CUSID;
	/**
	 * Used both as a stored value and, when non-null and non-empty, as an equality filter in
	 * getWhereSql.
	 */
	private String NAME;
	/**
	 * Written into SQL as a literal number; in searches 0 means "do not filter by sex".
	 */
	private int SEXID;
	private String PASSCODE;
	private int PASSTYPEID;
	private String ACCT_NBR_97;
	private String ACC_NBR;
	/**
	 * Sent as the string from Util.formatDate(BIRTDATE,0), which SQL parses with
	 * to_date(?,'yyyy-mm-dd'), so the two formats must agree.
	 */
	private Date BIRTDATE;
	private int NATIONID;
	private String NATIVE;
	private int CULTDEGID;
	private String INTEREST;
	private String PHONE;
	private String OTHERPHONE;
	private String FAMPHONE;
	private String SAMPHONE;
	private String MOBILE;
	private String FAX;
	private String EMAIL;
	private String ADDRESS;
	private String OICQ;
	private String WEBSITE;
	private String POSTCODE;
	private long ORDERBY;
	private int SHOWINFOID;
	private String REMARK;
	private String REMARK1;
	private String REMARK2;
	private String REMARK3;
	/**
	 * Neither add nor update writes this column, so a new row's value comes from the table; delete
	 * sets it to 0 and reads require 1.
	 */
	private int ENABLED;
	private int FLAG1;
	
	public long getCUSID() {
		return CUSID;
	}

	/**
	 * The key that getBase, isExisted, update and delete put into their WHERE clause, and the
	 * primary key written by add.
	 */
	public void setCUSID(long cusid) {
		CUSID = cusid;
	}
	
	/**
	 * Draws the next value of the BIZ_PERSON_INFO_SEQ sequence through dual; callers assign it
	 * with setCUSID before add, as testUnit does.
	 */
	public long getIDSEQ(){
		sql = " select BIZ_PERSON_INFO_SEQ.nextval from dual ";
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			
			long id = jdbcTemplate.queryForLong(sql);
			
			return id;
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

    /**
     * 插入个人信息
     */
    public void add(){
        // Lists 30 columns; the VALUES part below must list them in the same order, with numbers
        // inlined and 22 string/date slots as placeholders.
        sql = "INSERT INTO BIZ_PERSON_INFO"+
              "(CUSID, NAME, SEXID, PASSCODE, PASSTYPEID, ACCT_NBR_97, ACC_NBR, BIRTDATE, NATIONID, NATIVE, CULTDEGID, INTEREST, PHONE, OTHERPHONE, FAMPHONE, SAMPHONE, MOBILE, FAX, EMAIL, ADDRESS, OICQ, WEBSITE, POSTCODE, ORDERBY, SHOWINFOID, REMARK, REMARK1, REMARK2, REMARK3, FLAG1) ";
        sql = sql + " VALUES(";
        // CUSID is written as given, so it must already be set (for example from getIDSEQ) or the
        // row gets key 0.
        sql = sql +CUSID+", "; 
        sql = sql +"?, "; 
        sql = sql +SEXID+", "; 
        sql = sql +"?, "; 
        sql = sql +PASSTYPEID+", "; 
        sql = sql +"?, "; 
        sql = sql +"?, "; 
        // Fifth placeholder; receives the formatted BIRTDATE string from getFieldArgs.
        sql = sql + "to_date(?,'yyyy-mm-dd'), ";
        sql = sql +NATIONID+", "; 
        sql = sql +"?, "; 
        sql = sql +CULTDEGID+", "; 
        sql = sql +"?, "; 
        sql = sql +"?, "; 
        sql = sql +"?, "; 
        sql = sql +"?, "; 
        sql = sql +"?, "; 
        sql = sql +"?, "; 
        sql = sql +"?, "; 
        sql = sql +"?, "; 
        sql = sql +"?, "; 
        sql = sql +"?, "; 
        sql = sql +"?, "; 
        sql = sql +"?, "; 
        sql = sql +ORDERBY+", "; 
        sql = sql +SHOWINFOID+", "; 
        sql = sql +"?, "; 
        sql = sql +"?, "; 
        sql = sql +"?, "; 
        sql = sql +"?, "; 
        // Last value takes no trailing comma, otherwise the closing parenthesis would follow a
        // comma and the statement would not parse.
        sql = sql +FLAG1+" ";
        sql = sql + ") ";
        
        try {
        	JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
        	
        	if (this.isDebug())
        		logUtil.debug(sql);
				
			// getFieldArgs supplies the 22 placeholder values in the order they appear: NAME,
			// PASSCODE, ACCT_NBR_97, ACC_NBR, BIRTDATE, then the remaining strings through
			// REMARK3.
			jdbcTemplate.update(sql, getFieldArgs());			
		} catch (Exception e) {
			
			// Logs the statement with its cause, then rethrows as NavigateException, so callers
			// see only that type.
			logUtil.error(sql,e);
			
			throw new NavigateException(Util.getErrorMsg(e));
		}		
    }
    
	/**
	 * 更新个人信息
	 */
	public void update(){
		// Rewrites every column except CUSID and ENABLED from the current fields, so any field
		// left unset (null or 0) overwrites stored data; load the record first with getBase when
		// changing only part of it. The placeholders follow the same order as add, which lets
		// getFieldArgs be reused.
		sql = " UPDATE BIZ_PERSON_INFO SET ";
		sql = sql + "NAME=?, ";
		sql = sql + "SEXID="+SEXID+", ";
		sql = sql + "PASSCODE=?, ";
		sql = sql + "PASSTYPEID="+PASSTYPEID+", ";
		sql = sql + "ACCT_NBR_97=?, ";
		sql = sql + "ACC_NBR=?, ";
		sql = sql + "BIRTDATE=to_date(?,'yyyy-mm-dd'), ";
		sql = sql + "NATIONID="+NATIONID+", ";
		sql = sql + "NATIVE=?, ";
		sql = sql + "CULTDEGID="+CULTDEGID+", ";
		sql = sql + "INTEREST=?, ";
		sql = sql + "PHONE=?, ";
		sql = sql + "OTHERPHONE=?, ";
		sql = sql + "FAMPHONE=?, ";
		sql = sql + "SAMPHONE=?, ";
		sql = sql + "MOBILE=?, ";
		sql = sql + "FAX=?, ";
		sql = sql + "EMAIL=?, ";
		sql = sql + "ADDRESS=?, ";
		sql = sql + "OICQ=?, ";
		sql = sql + "WEBSITE=?, ";
		sql = sql + "POSTCODE=?, ";
		sql = sql + "ORDERBY="+ORDERBY+", ";
		sql = sql + "SHOWINFOID="+SHOWINFOID+", ";
		sql = sql + "REMARK=?, ";
		sql = sql + "REMARK1=?, ";
		sql = sql + "REMARK2=?, ";
		sql = sql + "REMARK3=?, ";
		sql = sql + "FLAG1="+FLAG1+" ";
		// No ENABLED condition, so a disabled row can still be updated; a CUSID matching no row
		// updates nothing and raises no error.
		sql = sql + " WHERE CUSID = "+CUSID;
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			
			if (this.isDebug())
        		logUtil.debug(sql);
				
			jdbcTemplate.update(sql, getFieldArgs());			
			
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}		
	}
	
	/**
	 * 删除个人信息
	 */
	public void delete(){
		// Soft delete: the row stays in the table but drops out of every read, since each one
		// requires ENABLED = 1.
		sql = " UPDATE BIZ_PERSON_INFO SET ";
		sql = sql + " ENABLED = 0 ";
		sql = sql + " WHERE CUSID = "+CUSID;
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			
			if (this.isDebug())
        		logUtil.debug(sql);
				
			jdbcTemplate.update(sql);			
			
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}	
	}

	/**
    * 个人信息查看
    */
	public Person_Info getBase()throws Exception{		 
        // The inner join to BIZ_CUST_BASE means a person with no base row is not found. The left
        // outer join to BIZ_SYS_DD matches on to_char(b.statusid) because LISTVALUE is compared as
        // text.
        sql = " SELECT a.CUSID, a.NAME, a.SEXID, a.PASSCODE, a.PASSTYPEID, a.ACCT_NBR_97, a.ACC_NBR, a.BIRTDATE, a.NATIONID, a.NATIVE, a.CULTDEGID, a.INTEREST, a.PHONE, a.OTHERPHONE, a.FAMPHONE, a.SAMPHONE, a.MOBILE, a.FAX, a.EMAIL, a.ADDRESS, a.OICQ, a.WEBSITE, a.POSTCODE, a.ORDERBY, a.SHOWINFOID, a.REMARK, a.FLAG1, a.REMARK1, a.REMARK2, a.REMARK3, "+ 		
        	    " b.ID, b.TYPEID,b.PROPERTYID,b.STATUSID,b.REGDATE,b.MODIFYDATE,b.ORDERBY as CUST_ORDERBY,b.REMARK as CUST_REMARK,d.listcontent as STATUSNAME "+ 		
        	    " FROM BIZ_PERSON_INFO a ";
        sql = sql +" join BIZ_CUST_BASE b ON a.CUSID=b.ID";
        sql = sql +" LEFT OUTER join BIZ_SYS_DD d ON d.LISTVALUE=to_char(b.statusid) and d.listkey='CUST_STATUS'";
        sql = sql + " WHERE a.ENABLED = 1 ";
        sql = sql + " AND a.CUSID = "+CUSID;
		
        Map mRow = null; 
        
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			
			if (this.isDebug())
        		logUtil.debug(sql);
				
			// queryForMap needs exactly one row; zero or several rows throw, which the catch below
			// turns into NavigateException, so this method never returns null for a missing
			// record.
			mRow = jdbcTemplate.queryForMap(sql);
			
			// A fresh object is returned, leaving the caller's instance, its filters and its
			// DataSource untouched; the new object has no DataSource set.
			Person_Info info = new Person_Info();
			// Casts assume the driver returns numeric columns as BigDecimal; any other type raises
			// ClassCastException, which surfaces as NavigateException.
			info.setCUSID(Util.NullToBigDecimal((BigDecimal)mRow.get("CUSID")).longValue());
			info.setNAME(Util.NullToString((String)mRow.get("NAME")));
			info.setSEXID(Util.NullToBigDecimal((BigDecimal)mRow.get("SEXID")).intValue());
			info.setPASSCODE(Util.NullToString((String)mRow.get("PASSCODE")));
			info.setPASSTYPEID(Util.NullToBigDecimal((BigDecimal)mRow.get("PASSTYPEID")).intValue());
			info.setACCT_NBR_97(Util.NullToString((String)mRow.get("ACCT_NBR_97")));
			info.setACC_NBR(Util.NullToString((String)mRow.get("ACC_NBR")));
			// Dates are cast without a null substitute, so a null column stays null here while the
			// strings and numbers get Util defaults.
			info.setBIRTDATE((java.util.Date)mRow.get("BIRTDATE"));
			info.setNATIONID(Util.NullToBigDecimal((BigDecimal)mRow.get("NATIONID")).intValue());
			info.setNATIVE(Util.NullToString((String)mRow.get("NATIVE")));
			info.setCULTDEGID(Util.NullToBigDecimal((BigDecimal)mRow.get("CULTDEGID")).intValue());
			info.setINTEREST(Util.NullToString((String)mRow.get("INTEREST")));
			info.setPHONE(Util.NullToString((String)mRow.get("PHONE")));
			info.setOTHERPHONE(Util.NullToString((String)mRow.get("OTHERPHONE")));
			info.setFAMPHONE(Util.NullToString((String)mRow.get("FAMPHONE")));
			info.setSAMPHONE(Util.NullToString((String)mRow.get("SAMPHONE")));
			info.setMOBILE(Util.NullToString((String)mRow.get("MOBILE")));
			info.setFAX(Util.NullToString((String)mRow.get("FAX")));
			info.setEMAIL(Util.NullToString((String)mRow.get("EMAIL")));
			info.setADDRESS(Util.NullToString((String)mRow.get("ADDRESS")));
			info.setOICQ(Util.NullToString((String)mRow.get("OICQ")));
			info.setWEBSITE(Util.NullToString((String)mRow.get("WEBSITE")));
			info.setPOSTCODE(Util.NullToString((String)mRow.get("POSTCODE")));
			info.setORDERBY(Util.NullToBigDecimal((BigDecimal)mRow.get("ORDERBY")).longValue());
			info.setSHOWINFOID(Util.NullToBigDecimal((BigDecimal)mRow.get("SHOWINFOID")).intValue());
			info.setREMARK(Util.NullToString((String)mRow.get("REMARK")));
			info.setREMARK1(Util.NullToString((String)mRow.get("REMARK1")));
			info.setREMARK2(Util.NullToString((String)mRow.get("REMARK2")));
			info.setREMARK3(Util.NullToString((String)mRow.get("REMARK3")));
			info.setFLAG1(Util.NullToBigDecimal((BigDecimal)mRow.get("FLAG1")).intValue());
			info.setID(Util.NullToBigDecimal((BigDecimal)mRow.get("ID")).longValue());
			info.setTYPEID(Util.NullToBigDecimal((BigDecimal)mRow.get("TYPEID")).intValue());
			info.setPROPERTYID(Util.NullToBigDecimal((BigDecimal)mRow.get("PROPERTYID")).intValue());
			info.setSTATUSID(Util.NullToBigDecimal((BigDecimal)mRow.get("STATUSID")).intValue());
			info.setREGDATE((java.util.Date)mRow.get("REGDATE"));
			info.setMODIFYDATE((java.util.Date)mRow.get("MODIFYDATE"));
			info.setSTATUSNAME(Util.NullToString((String)mRow.get("STATUSNAME")));
			return info;
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
		
	}
	 
	/**
    * 查询是否存在个人信息
    */
	public boolean isExisted() throws Exception{
		// Starts true, and only the size exception below switches it to false.
		boolean result = true;
		 
        sql = " SELECT a.ID "; 
        sql = sql + " FROM BIZ_PERSON_INFO a ";
        sql = sql + " WHERE a.ENABLED = 1 ";
        sql = sql + " AND a.CUSID = "+CUSID;
				
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);			
			
			if (this.isDebug())
        		logUtil.debug(sql);
				
			try {				
				
				// Throws IncorrectResultSizeDataAccessException for zero rows and also for more
				// than one, so duplicates also yield false; any other failure skips the inner
				// catch and reaches the outer one.
				jdbcTemplate.queryForMap(sql);
			
			} catch (IncorrectResultSizeDataAccessException e) {
				
				result = false;
			}
			return result;
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}	   
	 
	/**
    * 获取全部个人信息
    */
	public ArrayList getAll(boolean isWhere)throws Exception{		 
		// With isWhere false, neither filters nor ORDER BY are added, so every enabled joined row
		// comes back in database order; with true, the current fields filter and alOrder sorts.
		ArrayList alResult = new ArrayList();
		 
        sql = " SELECT a.CUSID, a.NAME, a.SEXID, a.PASSCODE, a.PASSTYPEID, a.ACCT_NBR_97, a.ACC_NBR, a.BIRTDATE, a.NATIONID, a.NATIVE, a.CULTDEGID, a.INTEREST, a.PHONE, a.OTHERPHONE, a.FAMPHONE, a.SAMPHONE, a.MOBILE, a.FAX, a.EMAIL, a.ADDRESS, a.OICQ, a.WEBSITE, a.POSTCODE, a.ORDERBY, a.SHOWINFOID, a.REMARK, a.FLAG1, a.REMARK1, a.REMARK2, a.REMARK3, "+ 		
        	    "  b.ID, b.TYPEID,b.PROPERTYID,b.STATUSID,b.REGDATE,b.MODIFYDATE,b.ORDERBY as CUST_ORDERBY,b.REMARK as CUST_REMARK,d.listcontent as STATUSNAME "+ 		
        	    " FROM BIZ_PERSON_INFO a ";
        sql = sql +" join BIZ_CUST_BASE b ON a.CUSID=b.ID";
        sql = sql +" LEFT OUTER join BIZ_SYS_DD d ON d.LISTVALUE=to_char(b.statusid) and d.listkey='CUST_STATUS'";
        sql = sql + " WHERE a.ENABLED = 1 ";
		
        // The filter must come before the ORDER BY text, because getWhereSql emits AND conditions
        // that continue the WHERE clause.
        sql = sql + getWhereSql(isWhere);
		
		sql = sql + getOrderSql(isWhere);   
		   
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			
			if (this.isDebug())
        		logUtil.debug(sql);
				
			// getWhereArgs yields values only for the ? placeholders of getWhereSql, in the same
			// order; numeric filters are already inlined.
			List lResultSet = jdbcTemplate.queryForList(sql, getWhereArgs(isWhere));  					
			
			// Each row is mapped exactly as in getBase into a new Person_Info, so the list holds
			// independent objects.
			for(int i = 0;i<lResultSet.size();i++){
				 
				Map mRow = (Map)lResultSet.get(i);
				Person_Info info = new Person_Info();
				info.setCUSID(Util.NullToBigDecimal((BigDecimal)mRow.get("CUSID")).longValue());
				info.setNAME(Util.NullToString((String)mRow.get("NAME")));
				info.setSEXID(Util.NullToBigDecimal((BigDecimal)mRow.get("SEXID")).intValue());
				info.setPASSCODE(Util.NullToString((String)mRow.get("PASSCODE")));
				info.setPASSTYPEID(Util.NullToBigDecimal((BigDecimal)mRow.get("PASSTYPEID")).intValue());
				info.setACCT_NBR_97(Util.NullToString((String)mRow.get("ACCT_NBR_97")));
				info.setACC_NBR(Util.NullToString((String)mRow.get("ACC_NBR")));
				info.setBIRTDATE((java.util.Date)mRow.get("BIRTDATE"));
				info.setNATIONID(Util.NullToBigDecimal((BigDecimal)mRow.get("NATIONID")).intValue());
				info.setNATIVE(Util.NullToString((String)mRow.get("NATIVE")));
				info.setCULTDEGID(Util.NullToBigDecimal((BigDecimal)mRow.get("CULTDEGID")).intValue());
				info.setINTEREST(Util.NullToString((String)mRow.get("INTEREST")));
				info.setPHONE(Util.NullToString((String)mRow.get("PHONE")));
				info.setOTHERPHONE(Util.NullToString((String)mRow.get("OTHERPHONE")));
				info.setFAMPHONE(Util.NullToString((String)mRow.get("FAMPHONE")));
				info.setSAMPHONE(Util.NullToString((String)mRow.get("SAMPHONE")));
				info.setMOBILE(Util.NullToString((String)mRow.get("MOBILE")));
				info.setFAX(Util.NullToString((String)mRow.get("FAX")));
				info.setEMAIL(Util.NullToString((String)mRow.get("EMAIL")));
				info.setADDRESS(Util.NullToString((String)mRow.get("ADDRESS")));
				info.setOICQ(Util.NullToString((String)mRow.get("OICQ")));
				info.setWEBSITE(Util.NullToString((String)mRow.get("WEBSITE")));
				info.setPOSTCODE(Util.NullToString((String)mRow.get("POSTCODE")));
				info.setORDERBY(Util.NullToBigDecimal((BigDecimal)mRow.get("ORDERBY")).longValue());
				info.setSHOWINFOID(Util.NullToBigDecimal((BigDecimal)mRow.get("SHOWINFOID")).intValue());
				info.setREMARK(Util.NullToString((String)mRow.get("REMARK")));
				info.setREMARK1(Util.NullToString((String)mRow.get("REMARK1")));
				info.setREMARK2(Util.NullToString((String)mRow.get("REMARK2")));
				info.setREMARK3(Util.NullToString((String)mRow.get("REMARK3")));
				info.setFLAG1(Util.NullToBigDecimal((BigDecimal)mRow.get("FLAG1")).intValue());
				info.setID(Util.NullToBigDecimal((BigDecimal)mRow.get("ID")).longValue());
				info.setTYPEID(Util.NullToBigDecimal((BigDecimal)mRow.get("TYPEID")).intValue());
				info.setPROPERTYID(Util.NullToBigDecimal((BigDecimal)mRow.get("PROPERTYID")).intValue());
				info.setSTATUSID(Util.NullToBigDecimal((BigDecimal)mRow.get("STATUSID")).intValue());
				info.setREGDATE((java.util.Date)mRow.get("REGDATE"));
				info.setMODIFYDATE((java.util.Date)mRow.get("MODIFYDATE"));
				info.setSTATUSNAME(Util.NullToString((String)mRow.get("STATUSNAME")));
				alResult.add(info);
			}
			
			return alResult;
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}		
		 
	}
	
	/**
	 * 获取全部个人信息总数
	 */
	public int getAllCount(boolean isWhere)throws Exception{
		
	    ////////////////////////////////////////////////////////////////////////////
        //                          拼接sql语句-开始                             //
        ///////////////////////////////////////////////////////////////////////////
        
		sql = " SELECT COUNT(a.CUSID) as TOTAL FROM BIZ_PERSON_INFO a ";
		// Uses the same joins to BIZ_CUST_BASE and the same getWhereSql filter as the paged
		// getAll, so the total matches the rows that method pages through; no ORDER BY is needed
		// for a count.
		sql = sql + " join BIZ_CUST_BASE b ON a.CUSID=b.ID";
		sql = sql + " WHERE 1=1 ";
		sql = sql + " AND a.ENABLED = 1  ";
		sql = sql + getWhereSql(isWhere);
		
        ////////////////////////////////////////////////////////////////////////////
        //                          拼接sql语句-结束                             //
        ///////////////////////////////////////////////////////////////////////////   

		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			
			if (this.isDebug())
        		logUtil.debug(sql);
				
			// Binds the same argument array as getAll, so the placeholder count from getWhereSql
			// and getWhereArgs must match here too.
			int TOTAL = jdbcTemplate.queryForInt(sql, getWhereArgs(isWhere));
			
			return TOTAL;
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * 获取一页个人信息
	 */
	public ArrayList getAll(boolean isWhere,int pageSize,int pageStart) throws NavigateException{

        // Reads one page through plain JDBC instead of JdbcTemplate, because it needs a scrollable
        // cursor to jump to the first row of the page.
        PreparedStatement stmt = null;
        Connection conn = null;		
		ArrayList alResult = new ArrayList();
        
        // Only a.* columns are selected, so TYPEID, PROPERTYID, STATUSID, REGDATE, MODIFYDATE and
        // STATUSNAME stay at defaults on the returned objects, although filters on b columns still
        // apply through the join.
        sql = " SELECT a.CUSID, a.NAME, a.SEXID, a.PASSCODE, a.PASSTYPEID, a.ACCT_NBR_97, a.ACC_NBR, a.BIRTDATE, a.NATIONID, a.NATIVE, a.CULTDEGID, a.INTEREST, a.PHONE, a.OTHERPHONE, a.FAMPHONE, a.SAMPHONE, a.MOBILE, a.FAX, a.EMAIL, a.ADDRESS, a.OICQ, a.WEBSITE, a.POSTCODE, a.ORDERBY, a.SHOWINFOID, a.REMARK, a.FLAG1, a.REMARK1, a.REMARK2, a.REMARK3 ";
        sql = sql + " FROM BIZ_PERSON_INFO a ";
        sql = sql + " join BIZ_CUST_BASE b ON a.CUSID=b.ID";
        sql = sql + " WHERE a.ENABLED = 1 ";
		
        sql = sql + getWhereSql(isWhere);
		
		sql = sql + getOrderSql(isWhere); 
        
        try {
            // The connection is closed in the finally block; with a pooled DataSource, that hands
            // it back to the pool.
            conn = ds.getConnection(); 
            stmt = conn.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY); 
            // Binds placeholders by 1-based index in getWhereArgs order.
            Object[] args = getWhereArgs(isWhere);
            for (int i = 0; i < args.length; i++){
            	stmt.setObject(i + 1, args[i]);
            }
            ResultSet rs = stmt.executeQuery(); 
            // Sets only a fetch hint sized to the page; it does not limit the rows read.
            rs.setFetchSize(pageSize); 
            
            // pageStart counts rows to skip: absolute(pageStart) puts the cursor on that row, and
            // the loop's first next moves past it. Example: pageSize 10, pageStart 20 reads rows
            // 21 to 30. With pageStart 0 the cursor stays before the first row. A pageStart beyond
            // the last row leaves the cursor after it, so the result is empty.
            if (pageStart > 0) { 
            rs.setFetchDirection(ResultSet.FETCH_FORWARD); 
            rs.absolute(pageStart); 
            } 

            // Stops after pageSize rows, or reads every remaining row when pageSize is 0 or
            // negative.
            while((pageSize <= 0 || alResult.size() < pageSize) && rs.next()) {
				Person_Info info = new Person_Info();
				// ID is copied from CUSID because no BIZ_CUST_BASE ID is selected here.
				info.setID(rs.getLong("CUSID"));
				info.setCUSID(rs.getLong("CUSID"));
				info.setNAME(rs.getString("NAME"));
				// Unlike the other getAll, values come straight from JDBC: SQL NULL gives 0 for
				// getInt and getLong, and null for getString.
				info.setSEXID(rs.getInt("SEXID"));
				info.setPASSCODE(rs.getString("PASSCODE"));
				info.setPASSTYPEID(rs.getInt("PASSTYPEID"));
				info.setACCT_NBR_97(rs.getString("ACCT_NBR_97"));
				info.setACC_NBR(rs.getString("ACC_NBR"));
				info.setBIRTDATE(rs.getDate("BIRTDATE"));
				info.setNATIONID(rs.getInt("NATIONID"));
				info.setNATIVE(rs.getString("NATIVE"));
				info.setCULTDEGID(rs.getInt("CULTDEGID"));
				info.setINTEREST(rs.getString("INTEREST"));
				info.setPHONE(rs.getString("PHONE"));
				info.setOTHERPHONE(rs.getString("OTHERPHONE"));
				info.setFAMPHONE(rs.getString("FAMPHONE"));
				info.setSAMPHONE(rs.getString("SAMPHONE"));
				info.setMOBILE(rs.getString("MOBILE"));
				info.setFAX(rs.getString("FAX"));
				info.setEMAIL(rs.getString("EMAIL"));
				info.setADDRESS(rs.getString("ADDRESS"));
				info.setOICQ(rs.getString("OICQ"));
				info.setWEBSITE(rs.getString("WEBSITE"));
				info.setPOSTCODE(rs.getString("POSTCODE"));
				info.setORDERBY(rs.getLong("ORDERBY"));
				info.setSHOWINFOID(rs.getInt("SHOWINFOID"));
				info.setREMARK(rs.getString("REMARK"));
				info.setREMARK1(rs.getString("REMARK1"));
				info.setREMARK2(rs.getString("REMARK2"));
				info.setREMARK3(rs.getString("REMARK3"));
				info.setFLAG1(rs.getInt("FLAG1"));
				alResult.add(info);
            } 
            
            // Returning inside try still runs finally; closing the statement there also closes rs
            // under JDBC rules.
            return alResult;
        } catch (Exception e) {
        	logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        } finally {
            // Close failures are swallowed so they cannot replace the returned list or the
            // NavigateException already thrown.
            try {  
	            if (stmt != null) {
	                stmt.close();
	            }
            } catch (Exception ex1) {
            }
            try {
	            if (conn != null) {
	                conn.close();
	                conn = null;
	            }		            
            } catch (Exception es) { 
                                   	
            } 
        }
        
	}
	
	/**
	 * 拼接查询条件语句
	 * 
	 * @param isWhere
	 * @return String
	 */
	private String getWhereSql(boolean isWhere){
		
		// Builds AND conditions: numeric fields are inlined when nonzero, and string fields add a
		// ? when non-null and non-empty. Example: SEXID 1, NAME "Li", PHONE "138" gives " AND
		// a.SEXID = 1 AND a.NAME = ? AND a.PHONE = ? " and getWhereArgs returns ["Li", "138"].
		String subsql = "";
		if (isWhere){
			
			if (SEXID != 0){
				
				subsql = subsql + " AND a.SEXID = "+SEXID+" ";
			}
			if (PASSCODE != null && !PASSCODE.equals("")){
				
				// The string conditions are tested in the order PASSCODE, NAME, ACC_NBR,
				// ACCT_NBR_97, PHONE, BEGINTIME, ENDTIME; getWhereArgs must add values in that
				// same order.
				subsql = subsql + " AND a.PASSCODE = ? ";
			}
			if (PASSTYPEID != 0){
				
				subsql = subsql + " AND a.PASSTYPEID = "+PASSTYPEID+" ";
			}
			if (NAME != null && !NAME.equals("")){
				
				subsql = subsql + " AND a.NAME = ? ";
			}
			if (ACC_NBR != null && !ACC_NBR.equals("")){
				
				subsql = subsql + " AND a.ACC_NBR = ? ";
			}
			if (ACCT_NBR_97 != null && !ACCT_NBR_97.equals("")){
				
				subsql = subsql + " AND a.ACCT_NBR_97 = ? ";
			}
			if (PHONE != null && !PHONE.equals("")){
				
				subsql = subsql + " AND a.PHONE = ? ";
			}
			if (STATUSID != 0){
				
				// Refers to alias b, so every caller must join BIZ_CUST_BASE as b; all three do.
				subsql = subsql + " AND b.STATUSID = "+STATUSID+" ";
			}
			if (BEGINTIME != null && !BEGINTIME.equals("")){
				// Only the day part of REGDATE is compared, so both bounds are inclusive: a
				// registration at any time on the ENDTIME day still matches.
				subsql = subsql + " and TO_CHAR(b.REGDATE,'yyyy-MM-dd') >= ? ";
			}
			if (ENDTIME != null && !ENDTIME.equals("")){
				
				subsql = subsql + " and TO_CHAR(b.REGDATE,'yyyy-MM-dd') <= ? ";
			}
					    
		}
		
		return subsql;
	}
	
	/**
	 * 查询条件语句的参数值，顺序与getWhereSql一致
	 */
	private Object[] getWhereArgs(boolean isWhere){
		// Mirrors the string tests of getWhereSql; with isWhere false or no string filters, it
		// returns an empty array, so no placeholders are bound.
		List args = new ArrayList();
		if (isWhere){
			if (PASSCODE != null && !PASSCODE.equals(""))
				args.add(PASSCODE);
			if (NAME != null && !NAME.equals(""))
				args.add(NAME);
			if (ACC_NBR != null && !ACC_NBR.equals(""))
				args.add(ACC_NBR);
			if (ACCT_NBR_97 != null && !ACCT_NBR_97.equals(""))
				args.add(ACCT_NBR_97);
			if (PHONE != null && !PHONE.equals(""))
				args.add(PHONE);
			if (BEGINTIME != null && !BEGINTIME.equals(""))
				args.add(BEGINTIME);
			if (ENDTIME != null && !ENDTIME.equals(""))
				args.add(ENDTIME);
		}
		return args.toArray();
	}
	
	/**
	 * 插入与更新语句的参数值
	 */
	private Object[] getFieldArgs(){
		// Exactly 22 values, matching the placeholder order shared by add and update; adding a
		// string column means changing both statements and this array together.
		return new Object[]{NAME, PASSCODE, ACCT_NBR_97, ACC_NBR, Util.formatDate(BIRTDATE,0), NATIVE, INTEREST, PHONE, OTHERPHONE, FAMPHONE, SAMPHONE, MOBILE, FAX, EMAIL, ADDRESS, OICQ, WEBSITE, POSTCODE, REMARK, REMARK1, REMARK2, REMARK3};
	}
    
    /**
     * 拼接排序 语句
	 * @param isWhere
     * @return String
     */
    private String getOrderSql(boolean isWhere){
    	
    	// Returns "" when isWhere is false; otherwise it joins alOrder into one ORDER BY. Example:
    	// ["a.NAME ASC", "b.REGDATE DESC"] builds " ORDER BY  a.NAME ASC,  b.REGDATE DESC, ", and
    	// the trailing ", " is cut off. An empty list falls back to a.CUSID DESC.
    	String subsql = "";
    	
		if (isWhere){
	    	String strOrder = " ORDER BY ";    	
	    	
	    	for (int  i = 0; i < alOrder.size(); i ++){
	    		
	    		strOrder = strOrder +" "+ alOrder.get(i) +", ";
	    	} 	    	
	    	
			if (alOrder.size() > 0){
				// Removes the last two characters, the ", " left after the final term.
				strOrder = strOrder.substring(0,strOrder.length()-2);
				
				subsql = subsql +"  "+strOrder+" ";
			} else 
				subsql = subsql +"  "+strOrder+" a.CUSID DESC ";
		}
    	
    	return subsql;
    }	

	public String getACC_NBR() {
		return ACC_NBR;
	}

	public void setACC_NBR(String acc_nbr) {
		ACC_NBR = acc_nbr;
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

	public Date getBIRTDATE() {
		return BIRTDATE;
	}

	public void setBIRTDATE(Date birtdate) {
		BIRTDATE = birtdate;
	}

	public int getCULTDEGID() {
		return CULTDEGID;
	}

	public void setCULTDEGID(int cultdegid) {
		CULTDEGID = cultdegid;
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

	public void setENABLED(int enabled) {
		ENABLED = enabled;
	}

	public String getFAMPHONE() {
		return FAMPHONE;
	}

	public void setFAMPHONE(String famphone) {
		FAMPHONE = famphone;
	}

	public String getFAX() {
		return FAX;
	}

	public void setFAX(String fax) {
		FAX = fax;
	}

	public int getFLAG1() {
		return FLAG1;
	}

	public void setFLAG1(int flag1) {
		FLAG1 = flag1;
	}

	public String getINTEREST() {
		return INTEREST;
	}

	public void setINTEREST(String interest) {
		INTEREST = interest;
	}

	public String getMOBILE() {
		return MOBILE;
	}

	public void setMOBILE(String mobile) {
		MOBILE = mobile;
	}

	public String getNAME() {
		return NAME;
	}

	public void setNAME(String name) {
		NAME = name;
	}

	public int getNATIONID() {
		return NATIONID;
	}

	public void setNATIONID(int nationid) {
		NATIONID = nationid;
	}

	public String getNATIVE() {
		return NATIVE;
	}

	public void setNATIVE(String nativeValue) {
		NATIVE = nativeValue;
	}

	public String getOICQ() {
		return OICQ;
	}

	public void setOICQ(String oicq) {
		OICQ = oicq;
	}

	public long getORDERBY() {
		return ORDERBY;
	}

	public void setORDERBY(long orderby) {
		ORDERBY = orderby;
	}

	public String getOTHERPHONE() {
		return OTHERPHONE;
	}

	public void setOTHERPHONE(String otherphone) {
		OTHERPHONE = otherphone;
	}

	public String getPASSCODE() {
		return PASSCODE;
	}

	public void setPASSCODE(String passcode) {
		PASSCODE = passcode;
	}

	public int getPASSTYPEID() {
		return PASSTYPEID;
	}

	public void setPASSTYPEID(int passtypeid) {
		PASSTYPEID = passtypeid;
	}

	public String getPHONE() {
		return PHONE;
	}

	public void setPHONE(String phone) {
		PHONE = phone;
	}

	public String getPOSTCODE() {
		return POSTCODE;
	}

	public void setPOSTCODE(String postcode) {
		POSTCODE = postcode;
	}

	public String getREMARK() {
		return REMARK;
	}

	public void setREMARK(String remark) {
		REMARK = remark;
	}

	public String getREMARK1() {
		return REMARK1;
	}

	public void setREMARK1(String remark1) {
		REMARK1 = remark1;
	}

	public String getREMARK2() {
		return REMARK2;
	}

	public void setREMARK2(String remark2) {
		REMARK2 = remark2;
	}

	public String getREMARK3() {
		return REMARK3;
	}

	public void setREMARK3(String remark3) {
		REMARK3 = remark3;
	}

	public String getSAMPHONE() {
		return SAMPHONE;
	}

	public void setSAMPHONE(String samphone) {
		SAMPHONE = samphone;
	}

	public int getSEXID() {
		return SEXID;
	}

	public void setSEXID(int sexid) {
		SEXID = sexid;
	}

	public int getSHOWINFOID() {
		return SHOWINFOID;
	}

	public void setSHOWINFOID(int showinfoid) {
		SHOWINFOID = showinfoid;
	}

	public String getWEBSITE() {
		return WEBSITE;
	}

	public void setWEBSITE(String website) {
		WEBSITE = website;
	}
	
	public boolean isDebug() {
		return debug;
	}

	/**
	 * When true, add, update, delete, getBase, isExisted, getAll(boolean) and getAllCount log
	 * their SQL at debug level before running it; getIDSEQ and the paged getAll do not.
	 */
	public void setDebug(boolean debug) {
		this.debug = debug;
	}

	/**
	 * Runs the methods in order against a DBConnEX DataSource: add, getBase, isExisted, update,
	 * two more adds, the unpaged queries and delete. Results are only logged, and the count checks
	 * just skip their message when they fail.
	 */
	public static void testUnit(String[] avgs) throws Exception{
		DBConnEX ds = new DBConnEX();
		Person_Info unit = new Person_Info();
		unit.setDs(ds);
		unit.setDebug(true);
		
		// A sequence key is drawn before add, because add inserts whatever CUSID holds.
		unit.setCUSID(unit.getIDSEQ());
		unit.setNAME("person1");
		unit.setSEXID(1);
		unit.setPASSCODE("000");
		unit.setPASSTYPEID(1);
		unit.setACCT_NBR_97("acct_97");
		unit.setACC_NBR("acc");
		unit.setBIRTDATE(new java.util.Date());
		unit.setNATIONID(1);
		unit.setNATIVE("cn");
		unit.setCULTDEGID(4);
		unit.setINTEREST("comp");
		unit.setPHONE("138");
		unit.setOTHERPHONE("138");
		unit.setFAMPHONE("138");
		unit.setSAMPHONE("138");
		unit.setMOBILE("138");
		unit.setFAX("138");
		unit.setEMAIL("123@123");
		unit.setOICQ("30");
		unit.setWEBSITE("http://");
		unit.setPOSTCODE("000");
		unit.setORDERBY(1);
		unit.setSHOWINFOID(1);
		unit.setREMARK("1");
		unit.add();
		logUtil.debug("成功结束测试add方法");
		
		Person_Info info = unit.getBase();
		if (null != info)
			logUtil.debug("成功结束测试getBase方法");
		else
			logUtil.debug("失败结束测试getBase方法");
		
		unit.isExisted();
		logUtil.debug("成功结束测试isExisted方法");
		unit.setNAME("person2");
		unit.update();
		logUtil.debug("成功结束测试update方法");
		// Each further add reuses every other field, so the extra rows differ from the first only
		// in CUSID and carry NAME "person2".
		unit.setCUSID(unit.getIDSEQ());
		unit.add();
		unit.setCUSID(unit.getIDSEQ());
		unit.add();
		// The count is 3 only when exactly these three enabled rows have matching BIZ_CUST_BASE
		// rows, since getAll(false) applies no filter beyond ENABLED and the join.
		if (unit.getAll(false).size() == 3)
			logUtil.debug("getAll(false)查询结果正确");
		if (unit.getAllCount(false) == 3)
			logUtil.debug("getAllCount(false)查询结果正确");
		logUtil.debug("成功结束测试查询方法");

		// Disables only the row with the current CUSID, the last one added; the other two stay
		// enabled.
		unit.delete();
		logUtil.debug("成功结束测试删除方法");					
	}

	public long getID() {
		return ID;
	}

	public void setID(long iD) {
		ID = iD;
	}

	public int getTYPEID() {
		return TYPEID;
	}

	public void setTYPEID(int tYPEID) {
		TYPEID = tYPEID;
	}

	public int getPROPERTYID() {
		return PROPERTYID;
	}

	public void setPROPERTYID(int pROPERTYID) {
		PROPERTYID = pROPERTYID;
	}

	public int getSTATUSID() {
		return STATUSID;
	}

	public void setSTATUSID(int sTATUSID) {
		STATUSID = sTATUSID;
	}

	public String getBEGINTIME() {
		return BEGINTIME;
	}

	/**
	 * Must be in yyyy-MM-dd form to match the TO_CHAR text it is compared with in getWhereSql.
	 */
	public void setBEGINTIME(String bEGINTIME) {
		BEGINTIME = bEGINTIME;
	}

	public String getENDTIME() {
		return ENDTIME;
	}

	/**
	 * Same format rule as BEGINTIME; the bound is inclusive because only days are compared.
	 */
	public void setENDTIME(String eNDTIME) {
		ENDTIME = eNDTIME;
	}

	public String getSTATUSNAME() {
		return STATUSNAME;
	}

	public void setSTATUSNAME(String sTATUSNAME) {
		STATUSNAME = sTATUSNAME;
	}

	public Date getREGDATE() {
		return REGDATE;
	}

	public void setREGDATE(Date rEGDATE) {
		REGDATE = rEGDATE;
	}

	public Date getMODIFYDATE() {
		return MODIFYDATE;
	}

	public void setMODIFYDATE(Date mODIFYDATE) {
		MODIFYDATE = mODIFYDATE;
	}

}
