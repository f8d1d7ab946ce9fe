/*
 * Maps rows of the BIZ_ACCOUNT_CUSTFUNDPOOL table to and from one mutable object that serves both
 * as the record and as its data-access helper. A DataSource must be set through setDs before any
 * database call, and each call builds a fresh JdbcTemplate over it, or a plain JDBC statement for
 * the paged read. add, update and delete write a row from the current field values, and delete
 * only clears ENABLED, so every read filters on ENABLED = 1. The reads return new instances filled
 * through the setters, with optional filtering and ordering built by getWhereSql and getOrderSql.
 * Database failures are logged with the SQL text and rethrown as NavigateException.
 */
package com.valvanex.bizNavigate.dao.simple.account;

import com.valvanex.bizNavigate.exception.NavigateException;
import com.valvanex.bizNavigate.util.LogUtil;
import com.valvanex.bizNavigate.util.Util;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;

public class Account_CustFundPool{
	private static LogUtil logUtil = LogUtil.getInstance(Account_CustFundPool.class);
	private DataSource ds=null;
	
	/**
	 * REMARK values for getWhereSql: a row matches an entry when its REMARK equals it or starts
	 * with it followed by '|'.
	 */
	private ArrayList alArea = new ArrayList();
	/**
	 * Raw ORDER BY terms that getOrderSql joins in list order; when the list is empty, ordering
	 * falls back to a.ACCOUNT DESC.
	 */
	private ArrayList alOrder = new ArrayList();

	/**
	 * Shared by all methods, each of which rebuilds it from scratch before use, so it holds the
	 * latest statement, and that is what the catch blocks write to the log.
	 */
	private String sql = "";

	/**
	 * Key used in the WHERE clause of update, delete, getBase and isExisted; getWhereSql treats 0
	 * as "no account filter".
	 */
	private long ACCOUNT;
	private String PASSWORD;
	private long CUSTID;
	private double USERDFUND;
	private double FREEZEFUND;
	private double REALFUND;
	private double OVERDRAFTFUND;
	private int CURRENCYKIND;
	private int STATUS;
	private int FLAG;
	private Date REGDATE;
	private Date MODIFYDATE;
 	private String REMARK;
	/**
	 * No statement here writes this field; delete writes the literal 0 instead.
	 */
	private int ENABLED;
	
	public DataSource getDs() {
			return ds;
	}
	
	public void setDs(DataSource ds)
	{
		this.ds=ds;	
	}
	
	public void add()
	{
		// ENABLED is not in the column list, so whatever the table supplies for it decides whether
		// the reads, which require ENABLED = 1, will see the new row.
		sql = "INSERT INTO BIZ_ACCOUNT_CUSTFUNDPOOL(ACCOUNT,PASSWORD,CUSTID,USERDFUND,FREEZEFUND,REALFUND,OVERDRAFTFUND,CURRENCYKIND,STATUS,FLAG,REGDATE,MODIFYDATE,REMARK) ";
		sql = sql + " VALUES(";
		// The key comes from the sequence, not from the ACCOUNT field, and the field is not
		// updated afterwards, so this object does not learn the new key.
		sql = sql + "BIZ_ACCOUNT_CUSTFUNDPOOL_SEQ.nextval, ";
		sql = sql + "'" + Util.filter(PASSWORD) + "', ";
		sql = sql + CUSTID + ", ";
		sql = sql + USERDFUND + ", ";
		sql = sql + FREEZEFUND + ", ";
		sql = sql + REALFUND + ", ";
		sql = sql + OVERDRAFTFUND + ", ";
		sql = sql + CURRENCYKIND + ", ";
		sql = sql + STATUS + ", ";
		sql = sql + FLAG + ", ";
		// Both REGDATE and MODIFYDATE take the database clock, not the Java fields.
		sql = sql + "sysdate, ";
		sql = sql + "sysdate, ";
		sql = sql + "'" + Util.filter(REMARK) + "' ";
		sql = sql + ") ";
		
		try{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
			jdbcTemplate.update(sql);
		}catch(Exception e)
		{
			// Only add passes the exception itself to the log; the other methods log just the SQL
			// text.
			logUtil.error(sql, e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}
	
	public void update()
	{
		// Every listed column is overwritten from the fields, so fields never set keep their
		// defaults (0 for numbers) and replace stored values; load the row first with getBase when
		// changing only some columns.
		sql = " UPDATE BIZ_ACCOUNT_CUSTFUNDPOOL SET ";
		sql = sql + " PASSWORD = '" + Util.filter(PASSWORD) + "', ";
		sql = sql + " CUSTID =" + CUSTID + ", ";
		sql = sql + " USERDFUND =" + USERDFUND + ", ";
		sql = sql + " FREEZEFUND =" + FREEZEFUND + ", ";
		sql = sql + " REALFUND =" + REALFUND + ", ";
		sql = sql + " OVERDRAFTFUND =" + OVERDRAFTFUND + ", ";
		sql = sql + " CURRENCYKIND =" + CURRENCYKIND + ", ";
		sql = sql + " STATUS =" + STATUS + ", ";
		sql = sql + " FLAG =" + FLAG + ", ";
		sql = sql + "MODIFYDATE=sysdate, ";
		sql = sql + " REMARK = '" + Util.filter(REMARK) + "' ";
		// When no row has this ACCOUNT, zero rows change and no error is raised, because the
		// update count is discarded.
		sql = sql + " WHERE ACCOUNT = " + ACCOUNT;
		try{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
			jdbcTemplate.update(sql);
		}catch(Exception e)
		{
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}
	
	public void delete() {
		// Soft delete: the row stays in the table but disappears from getBase, isExisted, getAll
		// and getAllCount, which all require ENABLED = 1.
		sql = " UPDATE BIZ_ACCOUNT_CUSTFUNDPOOL SET ";
		sql = sql + " ENABLED = 0 ";
		sql = sql + " WHERE ACCOUNT = " + ACCOUNT; 
		try{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
			jdbcTemplate.update(sql);
		}catch(Exception e)
		{
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}
	
	public Account_CustFundPool getBase() throws Exception {
		sql = " SELECT a.ACCOUNT,a.PASSWORD,a.CUSTID,a.USERDFUND,a.FREEZEFUND,a.REALFUND,a.OVERDRAFTFUND,a.CURRENCYKIND,a.STATUS,a.FLAG,a.REGDATE,a.MODIFYDATE,a.REMARK ";
		sql = sql + " FROM BIZ_ACCOUNT_CUSTFUNDPOOL a ";
		sql = sql + " WHERE a.ENABLED = 1 ";
		sql = sql + " AND a.ACCOUNT = " + ACCOUNT; 		
		try
		{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
			// queryForMap throws IncorrectResultSizeDataAccessException for zero or several rows;
			// the outer catch turns that into NavigateException, so a missing account surfaces as
			// an exception, not null.
			Map mRow = jdbcTemplate.queryForMap(sql);
			Account_CustFundPool account_CustFundPool = new Account_CustFundPool(); 
			// These assignments target this instance's fields, so after the call both this object
			// and the returned copy hold the row's values.
			ACCOUNT = Util.NullToBigDecimal((BigDecimal)mRow.get("ACCOUNT")).longValue();
			PASSWORD = (String)mRow.get("PASSWORD");
			CUSTID = Util.NullToBigDecimal((BigDecimal)mRow.get("CUSTID")).longValue();
			USERDFUND = Util.NullToBigDecimal((BigDecimal)mRow.get("USERDFUND")).doubleValue();
			FREEZEFUND = Util.NullToBigDecimal((BigDecimal)mRow.get("FREEZEFUND")).doubleValue();
			REALFUND = Util.NullToBigDecimal((BigDecimal)mRow.get("REALFUND")).doubleValue();
			OVERDRAFTFUND = Util.NullToBigDecimal((BigDecimal)mRow.get("OVERDRAFTFUND")).doubleValue();
			CURRENCYKIND = Util.NullToBigDecimal((BigDecimal)mRow.get("CURRENCYKIND")).intValue();
			STATUS = Util.NullToBigDecimal((BigDecimal)mRow.get("STATUS")).intValue();
			FLAG = Util.NullToBigDecimal((BigDecimal)mRow.get("FLAG")).intValue();
			REGDATE = (Date)mRow.get("REGDATE");
			MODIFYDATE = (Date)mRow.get("MODIFYDATE");
			REMARK = (String)mRow.get("REMARK");

			account_CustFundPool.setACCOUNT(ACCOUNT);
			account_CustFundPool.setPASSWORD(PASSWORD);
			account_CustFundPool.setCUSTID(CUSTID);
			account_CustFundPool.setUSERDFUND(USERDFUND);
			account_CustFundPool.setFREEZEFUND(FREEZEFUND);
			account_CustFundPool.setREALFUND(REALFUND);
			account_CustFundPool.setOVERDRAFTFUND(OVERDRAFTFUND);
			account_CustFundPool.setCURRENCYKIND(CURRENCYKIND);
			account_CustFundPool.setSTATUS(STATUS);
			account_CustFundPool.setFLAG(FLAG);
			account_CustFundPool.setREGDATE(REGDATE);
			account_CustFundPool.setMODIFYDATE(MODIFYDATE);
			account_CustFundPool.setREMARK(REMARK);
			 
			return account_CustFundPool;
		}
		catch(Exception e)
		{
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}
	
	public boolean isExisted() throws Exception {
		// Starts true; only the result-size exception below flips it, so any other failure escapes
		// to the outer catch instead of reporting false.
		boolean result = true;
		sql = " SELECT a.ACCOUNT ";
		sql = sql + " FROM BIZ_ACCOUNT_CUSTFUNDPOOL a ";
		sql = sql + " WHERE a.ENABLED = 1 ";
		sql = sql + " AND a.ACCOUNT = " + ACCOUNT; 		
		try
		{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
			try {
				jdbcTemplate.queryForMap(sql);
			}
			catch(IncorrectResultSizeDataAccessException e) {
				// Zero matching rows, or more than one, both report false.
				result = false;
			}
			

			return result;
		}
		catch(Exception e)
		{
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}
	
	public ArrayList getAll(boolean isWhere) throws Exception {
		ArrayList alResult = new ArrayList();
		sql = " SELECT a.ACCOUNT,a.PASSWORD,a.CUSTID,a.USERDFUND,a.FREEZEFUND,a.REALFUND,a.OVERDRAFTFUND,a.CURRENCYKIND,a.STATUS,a.FLAG,a.REGDATE,a.MODIFYDATE,a.REMARK ";
		sql = sql + " FROM BIZ_ACCOUNT_CUSTFUNDPOOL a ";
		sql = sql + " WHERE a.ENABLED = 1 ";
		// Each condition from getWhereSql begins with AND, so it chains after ENABLED = 1;
		// ordering must come last.
		sql = sql + this.getWhereSql(isWhere);
		sql = sql + this.getOrderSql(isWhere); 		
		
		try
		{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
			List<Map<String,Object>> lResultSet  = jdbcTemplate.queryForList(sql);
			for(int i=0;i<lResultSet.size();i++)
			{
				Map mRow = (Map) lResultSet.get(i);
				Account_CustFundPool account_CustFundPool = new Account_CustFundPool(); 
				// These locals shadow the fields of the same names, so unlike getBase this method
				// leaves this instance unchanged.
				String PASSWORD, REMARK;
				long CUSTID;
				double USERDFUND, FREEZEFUND, REALFUND, OVERDRAFTFUND;
				int CURRENCYKIND, STATUS, FLAG;
				Date REGDATE, MODIFYDATE;
				long ACCOUNT = Util.NullToBigDecimal((BigDecimal)mRow.get("ACCOUNT")).longValue();
				PASSWORD = (String)mRow.get("PASSWORD");
				CUSTID = Util.NullToBigDecimal((BigDecimal)mRow.get("CUSTID")).longValue();
				USERDFUND = Util.NullToBigDecimal((BigDecimal)mRow.get("USERDFUND")).doubleValue();
				FREEZEFUND = Util.NullToBigDecimal((BigDecimal)mRow.get("FREEZEFUND")).doubleValue();
				REALFUND = Util.NullToBigDecimal((BigDecimal)mRow.get("REALFUND")).doubleValue();
				OVERDRAFTFUND = Util.NullToBigDecimal((BigDecimal)mRow.get("OVERDRAFTFUND")).doubleValue();
				CURRENCYKIND = Util.NullToBigDecimal((BigDecimal)mRow.get("CURRENCYKIND")).intValue();
				STATUS = Util.NullToBigDecimal((BigDecimal)mRow.get("STATUS")).intValue();
				FLAG = Util.NullToBigDecimal((BigDecimal)mRow.get("FLAG")).intValue();
				REGDATE = (Date)mRow.get("REGDATE");
				MODIFYDATE = (Date)mRow.get("MODIFYDATE");
				REMARK = (String)mRow.get("REMARK");

				account_CustFundPool.setACCOUNT(ACCOUNT);
				account_CustFundPool.setPASSWORD(PASSWORD);
				account_CustFundPool.setCUSTID(CUSTID);
				account_CustFundPool.setUSERDFUND(USERDFUND);
				account_CustFundPool.setFREEZEFUND(FREEZEFUND);
				account_CustFundPool.setREALFUND(REALFUND);
				account_CustFundPool.setOVERDRAFTFUND(OVERDRAFTFUND);
				account_CustFundPool.setCURRENCYKIND(CURRENCYKIND);
				account_CustFundPool.setSTATUS(STATUS);
				account_CustFundPool.setFLAG(FLAG);
				account_CustFundPool.setREGDATE(REGDATE);
				account_CustFundPool.setMODIFYDATE(MODIFYDATE);
				account_CustFundPool.setREMARK(REMARK);
				alResult.add(account_CustFundPool);
			}
			return alResult;
		}
		catch(Exception e)
		{
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}
	
	public int getAllCount(boolean isWhere) throws Exception {
		ArrayList alResult = new ArrayList();
		sql = " SELECT COUNT(a.ACCOUNT) as TOTAL FROM BIZ_ACCOUNT_CUSTFUNDPOOL a ";
		sql = sql + " WHERE 1=1 ";
		sql = sql + " AND ENABLED = 1  ";
		// No ORDER BY is appended because the query returns a single total row; the same filter
		// keeps the count in step with getAll.
		sql = sql + this.getWhereSql(isWhere);
		
		try
		{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
			// queryForInt reads the single TOTAL column of the single row.
			int TOTAL = jdbcTemplate.queryForInt(sql);

			return TOTAL;
		}
		catch(Exception e)
		{
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	public ArrayList getAll(boolean isWhere, int pageSize, int pageStart) throws NavigateException {
		ArrayList alResult = new ArrayList();
		sql = " SELECT a.ACCOUNT,a.PASSWORD,a.CUSTID,a.USERDFUND,a.FREEZEFUND,a.REALFUND,a.OVERDRAFTFUND,a.CURRENCYKIND,a.STATUS,a.FLAG,a.REGDATE,a.MODIFYDATE,a.REMARK ";
		sql = sql + " FROM BIZ_ACCOUNT_CUSTFUNDPOOL a ";
		sql = sql + " WHERE a.ENABLED = 1 ";
		sql = sql + this.getWhereSql(isWhere);
		sql = sql + this.getOrderSql(isWhere); 
	
		Statement stmt = null;
		Connection conn = null;
		int index = 0;
		try{
			conn = this.ds.getConnection();
			// A scroll-insensitive cursor is needed so that absolute can jump forward to the page
			// start.
			stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			ResultSet rs = stmt.executeQuery(sql);
			rs.setFetchSize(pageSize);
			// pageStart counts rows to skip: absolute(20) lands on row 20 and the first next()
			// reads row 21, so pageSize 10 yields rows 21 to 30; zero or negative starts from row
			// 1, and a start past the end gives an empty list.
			if (pageStart > 0)
			{
				rs.setFetchDirection(ResultSet.FETCH_FORWARD);
				rs.absolute(pageStart);
			}

			index = 0;
			// pageSize is checked before next(), so a pageSize of 0 returns an empty list without
			// reading a row.
			while ( index < pageSize && rs.next() )
			{
				Account_CustFundPool account_CustFundPool = new Account_CustFundPool(); 
				String PASSWORD, REMARK;
				long CUSTID;
				double USERDFUND, FREEZEFUND, REALFUND, OVERDRAFTFUND;
				int CURRENCYKIND, STATUS, FLAG;
				Date REGDATE, MODIFYDATE;
				// Unlike the map-based reads, JDBC getters return 0 for SQL NULL numbers and null
				// for NULL strings and timestamps.
				long ACCOUNT = rs.getLong("ACCOUNT");
				PASSWORD = rs.getString("PASSWORD");
				CUSTID = rs.getLong("CUSTID");
				USERDFUND = rs.getDouble("USERDFUND");
				FREEZEFUND = rs.getDouble("FREEZEFUND");
				REALFUND = rs.getDouble("REALFUND");
				OVERDRAFTFUND = rs.getDouble("OVERDRAFTFUND");
				CURRENCYKIND = rs.getInt("CURRENCYKIND");
				STATUS = rs.getInt("STATUS");
				FLAG = rs.getInt("FLAG");
				// getTimestamp returns java.sql.Timestamp, a subclass of java.util.Date, so it
				// fits the Date fields directly.
				REGDATE = rs.getTimestamp("REGDATE");
				MODIFYDATE = rs.getTimestamp("MODIFYDATE");
				REMARK = rs.getString("REMARK");

				account_CustFundPool.setACCOUNT(ACCOUNT);
				account_CustFundPool.setPASSWORD(PASSWORD);
				account_CustFundPool.setCUSTID(CUSTID);
				account_CustFundPool.setUSERDFUND(USERDFUND);
				account_CustFundPool.setFREEZEFUND(FREEZEFUND);
				account_CustFundPool.setREALFUND(REALFUND);
				account_CustFundPool.setOVERDRAFTFUND(OVERDRAFTFUND);
				account_CustFundPool.setCURRENCYKIND(CURRENCYKIND);
				account_CustFundPool.setSTATUS(STATUS);
				account_CustFundPool.setFLAG(FLAG);
				account_CustFundPool.setREGDATE(REGDATE);
				account_CustFundPool.setMODIFYDATE(MODIFYDATE);
				account_CustFundPool.setREMARK(REMARK);

				alResult.add( account_CustFundPool );
				index++;
			}
		}catch(Exception e)
		{
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}finally
		{
			// Closing the statement also closes its ResultSet; close errors are swallowed so they
			// cannot replace the result or the NavigateException already thrown.
			try{
				if (stmt != null ) stmt.close();
			} catch (Exception ex1) {
			}
			try {
				if (conn != null) { conn.close(); conn = null; }
			}catch(Exception e){}
		}
		
		return alResult;
	}
	
	private String getWhereSql(boolean isWhere)
	{
		String subsql = "";
		if	(isWhere)
		{
			// An ACCOUNT of 0 means unset, so no account condition is added.
			if (ACCOUNT != 0)
				subsql = subsql + " AND a.ACCOUNT = " + ACCOUNT + " ";
			
			String strIN = "";
			for(int i=0;i<alArea.size();i++)
			{
				// For entry "N" one pass appends "( a.REMARK = 'N' OR  a.REMARK LIKE 'N|%') OR ",
				// matching N itself and any REMARK starting with "N|".
				strIN = strIN + "( a.REMARK = '" + alArea.get(i) + "' OR ";
				strIN = strIN + " a.REMARK LIKE '" + alArea.get(i) + "|%') OR ";
			}
			if (alArea.size() > 0){
				// Drops the final "OR " (three characters) left by the loop before wrapping all
				// entries in one AND group.
				strIN = strIN.substring(0,strIN.length()-3);
				subsql = subsql + " AND (" + strIN + ")";
			}
		}
		
		return subsql;
	}
	
	private String getOrderSql(boolean isWhere)
	{
		String subsql = "";
		if	(isWhere)
		{
			// With isWhere false this method returns an empty string, so no ORDER BY is added at
			// all.
			String strOrder =  " ORDER BY ";
			for(int i=0;i<alOrder.size();i++)
			{
				strOrder = strOrder + " " + alOrder.get(i) + ", ";
			}
			if (alOrder.size() > 0){
				// Drops the trailing ", " (two characters); for ["a.CUSTID", "a.REGDATE DESC"] the
				// result is " ORDER BY  a.CUSTID,  a.REGDATE DESC".
				strOrder = strOrder.substring(0,strOrder.length()-2);
				subsql = subsql + "  " + strOrder + " ";
			}
			else
			{
				// An empty alOrder still yields a deterministic order, newest key first.
				subsql = subsql + "  " + strOrder + " a.ACCOUNT DESC ";
			}
		}
		return subsql;
	}

	
	public long getACCOUNT() {
		return ACCOUNT;
	}	
	/**
	 * Set this before update, delete, getBase or isExisted, since they select the row by it.
	 */
	public void setACCOUNT(long ACCOUNT) {
		this.ACCOUNT = ACCOUNT;
	}
 
	public String getPASSWORD() {
		return PASSWORD;
	}	
	public void setPASSWORD(String PASSWORD) {
		this.PASSWORD = PASSWORD;
	}
 
	public long getCUSTID() {
		return CUSTID;
	}	
	public void setCUSTID(long CUSTID) {
		this.CUSTID = CUSTID;
	}
 
	public double getUSERDFUND() {
		return USERDFUND;
	}	
	public void setUSERDFUND(double USERDFUND) {
		this.USERDFUND = USERDFUND;
	}	
	 
	public double getREALFUND() {
		return REALFUND;
	}	
	public void setREALFUND(double REALFUND) {
		this.REALFUND = REALFUND;
	}

	public double getOVERDRAFTFUND() {
		return OVERDRAFTFUND;
	}
	public void setOVERDRAFTFUND(double OVERDRAFTFUND) {
		this.OVERDRAFTFUND = OVERDRAFTFUND;
	}
	
	public int getCURRENCYKIND() {
		return CURRENCYKIND;
	}	
	public void setCURRENCYKIND(int CURRENCYKIND) {
		this.CURRENCYKIND = CURRENCYKIND;
	}
 
	public int getSTATUS() {
		return STATUS;
	}	
	public void setSTATUS(int STATUS) {
		this.STATUS = STATUS;
	}
 
	public int getFLAG() {
		return FLAG;
	}	
	public void setFLAG(int FLAG) {
		this.FLAG = FLAG;
	}
 
	public Date getREGDATE() {
		return REGDATE;
	}	
	public void setREGDATE(Date REGDATE) {
		this.REGDATE = REGDATE;
	}
 
	public Date getMODIFYDATE() {
		return MODIFYDATE;
	}	
	public void setMODIFYDATE(Date MODIFYDATE) {
		this.MODIFYDATE = MODIFYDATE;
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
	/**
	 * Only the field changes; add, update and the reads never send this value to the database.
	 */
	public void setENABLED(int ENABLED) {
		this.ENABLED = ENABLED;
	}

	public double getFREEZEFUND() {
		return FREEZEFUND;
	}
	public void setFREEZEFUND(double FREEZEFUND) {
		this.FREEZEFUND = FREEZEFUND;
	}
	
}
