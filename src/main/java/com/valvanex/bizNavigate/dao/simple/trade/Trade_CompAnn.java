/*
 * Reads and writes rows of the BIZ_TRADE_COMPANN table, using one class both as the row record and
 * as the query object that builds SQL from its own fields. A caller sets a DataSource with setDs,
 * fills in fields, and calls a query or write method. Non-zero or non-empty fields become AND
 * filters through getWhereSql or getWhereSqlByFuzzy, and alOrder becomes the ORDER BY through
 * getOrderSql. Every read returns only rows with ENABLED = 1, and delete clears that flag instead
 * of removing the row. Each failure logs the SQL that was built and is rethrown as
 * NavigateException with Util.getErrorMsg's text.
 */
package com.valvanex.bizNavigate.dao.simple.trade;

import com.valvanex.bizNavigate.exception.NavigateException;
import com.valvanex.bizNavigate.util.DBConnEX;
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

/**
 * Instances returned by the query methods are created without a DataSource, so they need setDs
 * before their own query or write methods can run.
 */
public class Trade_CompAnn
{
	private static LogUtil logUtil = LogUtil.getInstance(Trade_CompAnn.class);
	/**
	 * Must be set before any method that talks to the database: each call wraps it in a new
	 * JdbcTemplate or draws a connection from it.
	 */
	private DataSource ds = null;
	private ArrayList alArea = new ArrayList();
	/**
	 * Each element is pasted as one ORDER BY item by getOrderSql; an empty list makes that method
	 * fall back to a.ID descending.
	 */
	private ArrayList alOrder = new ArrayList();
	/**
	 * Holds the statement most recently built by getBase, the list, count, existence, add and
	 * update methods, so their catch blocks can log it; delete and getIDSEQ build into a local
	 * instead.
	 */
	private String sql = "";
	
	/**
	 * These fields serve as the values written by add and update and as filters in the where
	 * builders, where 0 for a number and null or "" for text mean no filter.
	 */
	private long ID;
	private long UNITID;
	private int UNITTYPEID;
	private String TITLE;
	private String CONTENT;
	private int ANNTYPEID;
	private int ANNLEVEL;
	private long CREATORID;
	private Date PUBDATE;
	private Date MODIFYDATE;
	private int AUDITFLAG;
	private long ORDERBY;
	private int ENABLED;
	private String REMARK;
	private String REMARK1;
	private String REMARK2;
	private String REMARK3;
	private int FLAG1;
	
	
	public long getID() {
		return ID;
	}
	public void setID(long ID) {
		this.ID = ID;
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

	/**
	 * Returns null without querying when ID is 0; otherwise loads the enabled row with this ID,
	 * and a missing or duplicated row surfaces as NavigateException because queryForMap demands
	 * exactly one row.
	 */
	public Trade_CompAnn getBase() throws Exception{

		Trade_CompAnn compAnn= null;
		
		if (ID==0){
			return compAnn;
		}

		sql = " SELECT a.ID,a.UNITID,a.UNITTYPEID,a.TITLE,a.CONTENT,a.ANNTYPEID,a.ANNLEVEL,a.CREATORID, ";
		sql = sql + " a.PUBDATE,a.MODIFYDATE,a.AUDITFLAG,a.ORDERBY,a.ENABLED,a.REMARK,a.FLAG1,a.REMARK1,";
		sql = sql + " a.REMARK2,a.REMARK3";
		sql = sql + " FROM BIZ_TRADE_COMPANN a ";
		sql = sql + " WHERE 1=1 ";
		sql = sql + " AND a.ENABLED = 1 ";
		sql = sql + " AND a.ID = " + ID + " ";
 
		try{

			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			Map mRow = jdbcTemplate.queryForMap(sql);

			// The row is first written into this object's own fields and then copied into the new
			// instance, so after the call both objects hold the loaded values.
			compAnn = new Trade_CompAnn();
			// Numeric columns are read from the map as BigDecimal before being narrowed to long or
			// int; a column of another type would fail the cast and go to the catch block.
			ID          = Util.NullToBigDecimal((BigDecimal)mRow.get("ID")).longValue(); 
			UNITID      = Util.NullToBigDecimal((BigDecimal)mRow.get("UNITID")).longValue(); 
			UNITTYPEID  = Util.NullToBigDecimal((BigDecimal)mRow.get("UNITTYPEID")).intValue(); 
			TITLE    = (String)mRow.get("TITLE"); 
			CONTENT   = (String)mRow.get("CONTENT"); 
			ANNTYPEID   = Util.NullToBigDecimal((BigDecimal)mRow.get("ANNTYPEID")).intValue(); 
			ANNLEVEL    = Util.NullToBigDecimal((BigDecimal)mRow.get("ANNLEVEL")).intValue(); 
			CREATORID    = Util.NullToBigDecimal((BigDecimal)mRow.get("CREATORID")).longValue(); 
			// Any JDBC date or timestamp value in the map fits this cast, since both extend
			// java.util.Date.
			PUBDATE  = (Date)mRow.get("PUBDATE"); 
			MODIFYDATE = (Date)mRow.get("MODIFYDATE"); 
			AUDITFLAG    = Util.NullToBigDecimal((BigDecimal)mRow.get("AUDITFLAG")).intValue(); 
			ORDERBY = Util.NullToBigDecimal((BigDecimal)mRow.get("ORDERBY")).longValue(); 
			ENABLED = Util.NullToBigDecimal((BigDecimal)mRow.get("ENABLED")).intValue();
			REMARK = (String)mRow.get("REMARK");
			FLAG1 = Util.NullToBigDecimal((BigDecimal)mRow.get("FLAG1")).intValue();
			REMARK1 = (String)mRow.get("REMARK1");
			REMARK2 = (String)mRow.get("REMARK2");
			REMARK3 = (String)mRow.get("REMARK3");

			compAnn.setID(ID);
			compAnn.setUNITID(UNITID);
			compAnn.setUNITTYPEID(UNITTYPEID);
			compAnn.setTITLE(TITLE);
			compAnn.setCONTENT(CONTENT);
			compAnn.setANNTYPEID(ANNTYPEID);
			compAnn.setANNLEVEL(ANNLEVEL);
			compAnn.setCREATORID(CREATORID);
			compAnn.setPUBDATE(PUBDATE);
			compAnn.setMODIFYDATE(MODIFYDATE);
			compAnn.setAUDITFLAG(AUDITFLAG);
			compAnn.setORDERBY(ORDERBY);
			compAnn.setREMARK(REMARK);
			compAnn.setENABLED(ENABLED);
			compAnn.setFLAG1(FLAG1);
			compAnn.setREMARK1(REMARK1);
			compAnn.setREMARK2(REMARK2);
			compAnn.setREMARK3(REMARK3);
			
			return compAnn;
		}
		catch(Exception e){
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * With isWhere false, only ENABLED = 1 applies and getOrderSql adds no ORDER BY, so row order
	 * is left to the database; with true, both the field filters and the ordering apply.
	 */
	public ArrayList getAll(boolean isWhere) throws Exception{
		// These locals hide the fields of the same names, so unlike getBase this method leaves the
		// filter values on this object unchanged.
		long ID, UNITID, CREATORID, ORDERBY;
		int UNITTYPEID, ANNTYPEID, ANNLEVEL, AUDITFLAG, ENABLED, FLAG1;
		String TITLE, CONTENT, REMARK, REMARK1, REMARK2, REMARK3;
		Date PUBDATE, MODIFYDATE;

		ArrayList alResult = new ArrayList();
		sql = " SELECT a.ID,a.UNITID,a.UNITTYPEID,a.TITLE,a.CONTENT,a.ANNTYPEID,a.ANNLEVEL,a.CREATORID, ";
		sql = sql + " a.PUBDATE,a.MODIFYDATE,a.AUDITFLAG,a.ORDERBY,a.ENABLED,a.REMARK,a.FLAG1,a.REMARK1,";
		sql = sql + " a.REMARK2,a.REMARK3";
		sql = sql + " FROM BIZ_TRADE_COMPANN a ";
		sql = sql + " WHERE 1=1 ";
		sql = sql + " AND a.ENABLED = 1 ";
		sql = sql + getWhereSql(isWhere);
		sql = sql + getOrderSql(isWhere);

		Map mRow;
		List lResultSet;

		try{

			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			// All matching rows are loaded into memory at once, each as a Map keyed by column
			// label.
			lResultSet = jdbcTemplate.queryForList(sql);
			
			for (int i=0;i<lResultSet.size();i++){
				mRow = (Map)lResultSet.get(i);

				Trade_CompAnn compAnn = new Trade_CompAnn();

				ID          = Util.NullToBigDecimal((BigDecimal)mRow.get("ID")).longValue(); 
				UNITID      = Util.NullToBigDecimal((BigDecimal)mRow.get("UNITID")).longValue(); 
				UNITTYPEID  = Util.NullToBigDecimal((BigDecimal)mRow.get("UNITTYPEID")).intValue(); 
				TITLE    = (String)mRow.get("TITLE"); 
				CONTENT   = (String)mRow.get("CONTENT"); 
				ANNTYPEID   = Util.NullToBigDecimal((BigDecimal)mRow.get("ANNTYPEID")).intValue(); 
				ANNLEVEL    = Util.NullToBigDecimal((BigDecimal)mRow.get("ANNLEVEL")).intValue(); 
				CREATORID    = Util.NullToBigDecimal((BigDecimal)mRow.get("CREATORID")).longValue(); 
				PUBDATE  = (Date)mRow.get("PUBDATE"); 
				MODIFYDATE = (Date)mRow.get("MODIFYDATE"); 
				AUDITFLAG    = Util.NullToBigDecimal((BigDecimal)mRow.get("AUDITFLAG")).intValue(); 
				ORDERBY = Util.NullToBigDecimal((BigDecimal)mRow.get("ORDERBY")).longValue(); 
				ENABLED = Util.NullToBigDecimal((BigDecimal)mRow.get("ENABLED")).intValue();
				REMARK = (String)mRow.get("REMARK");
				FLAG1 = Util.NullToBigDecimal((BigDecimal)mRow.get("FLAG1")).intValue();
				REMARK1 = (String)mRow.get("REMARK1");
				REMARK2 = (String)mRow.get("REMARK2");
				REMARK3 = (String)mRow.get("REMARK3");

				compAnn.setID(ID);
				compAnn.setUNITID(UNITID);
				compAnn.setUNITTYPEID(UNITTYPEID);
				compAnn.setTITLE(TITLE);
				compAnn.setCONTENT(CONTENT);
				compAnn.setANNTYPEID(ANNTYPEID);
				compAnn.setANNLEVEL(ANNLEVEL);
				compAnn.setCREATORID(CREATORID);
				compAnn.setPUBDATE(PUBDATE);
				compAnn.setMODIFYDATE(MODIFYDATE);
				compAnn.setAUDITFLAG(AUDITFLAG);
				compAnn.setORDERBY(ORDERBY);
				compAnn.setREMARK(REMARK);
				compAnn.setENABLED(ENABLED);
				compAnn.setFLAG1(FLAG1);
				compAnn.setREMARK1(REMARK1);
				compAnn.setREMARK2(REMARK2);
				compAnn.setREMARK3(REMARK3);

				alResult.add(compAnn);

			}
			return alResult;
		}
		catch(Exception e){
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}
	
	/**
	 * Works like getAll(boolean) but matches TITLE and CONTENT anywhere in the text rather than
	 * only as a prefix.
	 */
	public ArrayList getAllByFuzzy(boolean isWhere) throws Exception{
		long ID, UNITID, CREATORID, ORDERBY;
		int UNITTYPEID, ANNTYPEID, ANNLEVEL, AUDITFLAG, ENABLED, FLAG1;
		String TITLE, CONTENT, REMARK, REMARK1, REMARK2, REMARK3;
		Date PUBDATE, MODIFYDATE;

		ArrayList alResult = new ArrayList();
		sql = " SELECT a.ID,a.UNITID,a.UNITTYPEID,a.TITLE,a.CONTENT,a.ANNTYPEID,a.ANNLEVEL,a.CREATORID, ";
		sql = sql + " a.PUBDATE,a.MODIFYDATE,a.AUDITFLAG,a.ORDERBY,a.ENABLED,a.REMARK,a.FLAG1,a.REMARK1,";
		sql = sql + " a.REMARK2,a.REMARK3";
		sql = sql + " FROM BIZ_TRADE_COMPANN a ";
		sql = sql + " WHERE 1=1 ";
		sql = sql + " AND a.ENABLED = 1 ";
		sql = sql + getWhereSqlByFuzzy(isWhere);
		sql = sql + getOrderSql(isWhere);

		Map mRow;
		List lResultSet;

		try{

			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			lResultSet = jdbcTemplate.queryForList(sql);
			
			for (int i=0;i<lResultSet.size();i++){
				mRow = (Map)lResultSet.get(i);

				Trade_CompAnn compAnn = new Trade_CompAnn();

				ID          = Util.NullToBigDecimal((BigDecimal)mRow.get("ID")).longValue(); 
				UNITID      = Util.NullToBigDecimal((BigDecimal)mRow.get("UNITID")).longValue(); 
				UNITTYPEID  = Util.NullToBigDecimal((BigDecimal)mRow.get("UNITTYPEID")).intValue(); 
				TITLE    = (String)mRow.get("TITLE"); 
				CONTENT   = (String)mRow.get("CONTENT"); 
				ANNTYPEID   = Util.NullToBigDecimal((BigDecimal)mRow.get("ANNTYPEID")).intValue(); 
				ANNLEVEL    = Util.NullToBigDecimal((BigDecimal)mRow.get("ANNLEVEL")).intValue(); 
				CREATORID    = Util.NullToBigDecimal((BigDecimal)mRow.get("CREATORID")).longValue(); 
				PUBDATE  = (Date)mRow.get("PUBDATE"); 
				MODIFYDATE = (Date)mRow.get("MODIFYDATE"); 
				AUDITFLAG    = Util.NullToBigDecimal((BigDecimal)mRow.get("AUDITFLAG")).intValue(); 
				ORDERBY = Util.NullToBigDecimal((BigDecimal)mRow.get("ORDERBY")).longValue(); 
				ENABLED = Util.NullToBigDecimal((BigDecimal)mRow.get("ENABLED")).intValue();
				REMARK = (String)mRow.get("REMARK");
				FLAG1 = Util.NullToBigDecimal((BigDecimal)mRow.get("FLAG1")).intValue();
				REMARK1 = (String)mRow.get("REMARK1");
				REMARK2 = (String)mRow.get("REMARK2");
				REMARK3 = (String)mRow.get("REMARK3");

				compAnn.setID(ID);
				compAnn.setUNITID(UNITID);
				compAnn.setUNITTYPEID(UNITTYPEID);
				compAnn.setTITLE(TITLE);
				compAnn.setCONTENT(CONTENT);
				compAnn.setANNTYPEID(ANNTYPEID);
				compAnn.setANNLEVEL(ANNLEVEL);
				compAnn.setCREATORID(CREATORID);
				compAnn.setPUBDATE(PUBDATE);
				compAnn.setMODIFYDATE(MODIFYDATE);
				compAnn.setAUDITFLAG(AUDITFLAG);
				compAnn.setORDERBY(ORDERBY);
				compAnn.setREMARK(REMARK);
				compAnn.setENABLED(ENABLED);
				compAnn.setFLAG1(FLAG1);
				compAnn.setREMARK1(REMARK1);
				compAnn.setREMARK2(REMARK2);
				compAnn.setREMARK3(REMARK3);

				alResult.add(compAnn);

			}
			return alResult;
		}
		catch(Exception e){
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}	
	
	/**
	 * Returns one page through a scrollable, read-only result set, where pageStart is the count of
	 * rows skipped. For example, pageSize 10 and pageStart 20 put the cursor on row 20, and the
	 * loop then reads rows 21 to 30. A pageStart of 0 or less starts at the first row.
	 */
	public ArrayList getAll(boolean isWhere, int pageSize, int pageStart) throws Exception{
		long ID, UNITID, CREATORID, ORDERBY;
		int UNITTYPEID, ANNTYPEID, ANNLEVEL, AUDITFLAG, ENABLED, FLAG1;
		String TITLE, CONTENT, REMARK, REMARK1, REMARK2, REMARK3;
		Date PUBDATE, MODIFYDATE;
		ArrayList alResult = new ArrayList();
		Trade_CompAnn compAnn = null;

		sql = " SELECT a.ID,a.UNITID,a.UNITTYPEID,a.TITLE,a.CONTENT,a.ANNTYPEID,a.ANNLEVEL,a.CREATORID, ";
		sql = sql + " a.PUBDATE,a.MODIFYDATE,a.AUDITFLAG,a.ORDERBY,a.ENABLED,a.REMARK,a.FLAG1,a.REMARK1,";
		sql = sql + " a.REMARK2,a.REMARK3";
		sql = sql + " FROM BIZ_TRADE_COMPANN a ";
		sql = sql + " WHERE 1=1 ";
		sql = sql + " AND a.ENABLED = 1 ";
		sql = sql + getWhereSql(isWhere);
		sql = sql + getOrderSql(isWhere);

		Statement stmt = null;
		Connection conn = null;
		int index = 0;

		try{
			conn =ds.getConnection();
			stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			ResultSet rs = stmt.executeQuery(sql);
			// A hint to the driver for how many rows to fetch per round trip, matched to the page
			// length.
			rs.setFetchSize(pageSize);

			if (pageStart > 0)
			{
				rs.setFetchDirection(ResultSet.FETCH_FORWARD);
				// Rows are numbered from 1, so this places the cursor on the last skipped row. A
				// start beyond the end leaves the cursor after the last row, and the loop then
				// returns an empty list.
				rs.absolute(pageStart);
			}

			// rs.next() runs before the size check, so when a page fills, the cursor moves one row
			// past it before the loop stops. A pageSize of 0 returns an empty list.
			for( index=0; rs.next() && index<pageSize;)
			{
				index++;
				compAnn = new Trade_CompAnn();

				// getLong and getInt give 0 for SQL NULL, matching the zero used for missing
				// numbers in the map-based readers.
				ID          = rs.getLong("ID");
				UNITID      = rs.getLong("UNITID");
				UNITTYPEID  = rs.getInt("UNITTYPEID");
				TITLE       = rs.getString("TITLE"); 
				CONTENT     = rs.getString("CONTENT"); 
				ANNTYPEID   = rs.getInt("ANNTYPEID");
				ANNLEVEL    = rs.getInt("ANNLEVEL");  
				CREATORID   = rs.getLong("CREATORID"); 
				PUBDATE     = rs.getDate("PUBDATE"); 
				// Read with getTimestamp so the time of day is kept, while PUBDATE is read with
				// getDate.
				MODIFYDATE  = rs.getTimestamp("MODIFYDATE"); 
				AUDITFLAG    = rs.getInt("AUDITFLAG"); 
				ORDERBY = rs.getLong("ORDERBY");
				ENABLED = rs.getInt("ENABLED");
				REMARK = rs.getString("REMARK");
				FLAG1 = rs.getInt("FLAG1");
				REMARK1 = rs.getString("REMARK1");
				REMARK2 = rs.getString("REMARK2");
				REMARK3 = rs.getString("REMARK3");
				
				compAnn.setID(ID);
				compAnn.setUNITID(UNITID);
				compAnn.setUNITTYPEID(UNITTYPEID);
				compAnn.setTITLE(TITLE);
				compAnn.setCONTENT(CONTENT);
				compAnn.setANNTYPEID(ANNTYPEID);
				compAnn.setANNLEVEL(ANNLEVEL);
				compAnn.setCREATORID(CREATORID);
				compAnn.setPUBDATE(PUBDATE);
				compAnn.setMODIFYDATE(MODIFYDATE);
				compAnn.setAUDITFLAG(AUDITFLAG);
				compAnn.setORDERBY(ORDERBY);
				compAnn.setREMARK(REMARK);
				compAnn.setENABLED(ENABLED);
				compAnn.setFLAG1(FLAG1);
				compAnn.setREMARK1(REMARK1);
				compAnn.setREMARK2(REMARK2);
				compAnn.setREMARK3(REMARK3);

				alResult.add(compAnn);
			}
			return alResult;
		}
		catch(Exception e){
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
		finally {
	      try {
	    	if(stmt!=null){
	    		stmt.close();
	    	}
	      } catch (Exception ex1) {
	      }
	      try {
	        if(conn !=null){
	          conn.close();
	          conn = null;
	        }
	      }
	      catch(Exception e){}
	    }
	}

	/**
	 * Applies the same filter as getAll with the same isWhere flag, so the total matches the rows
	 * that the paged getAll steps through; no ordering is needed for a count.
	 */
	public int getAllCount(boolean isWhere) throws Exception{

		ArrayList alResult = new ArrayList();
		
		sql = " SELECT COUNT(a.ID) as TOTAL FROM BIZ_TRADE_COMPANN a ";
		sql = sql + " WHERE 1=1 ";
		sql = sql + " AND a.ENABLED = 1  ";
		sql = sql + getWhereSql(isWhere);

		try{

			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			// Expects the query to yield a single row with a single numeric column, TOTAL.
			int TOTAL = jdbcTemplate.queryForInt(sql);			
			return TOTAL;
		}
		catch(Exception e){
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}	
	
	/**
	 * Returns false for ID 0 without querying. Otherwise the result is true only when queryForMap
	 * finds exactly one enabled row with this ID.
	 */
	public boolean isExisted(long ID) throws Exception{

		if (ID==0){
			return false;
		}
		
		sql = " SELECT ID FROM BIZ_TRADE_COMPANN ";
		sql = sql + " WHERE 1=1 ";
		sql = sql + " AND ENABLED = 1 ";
		sql = sql + " AND ID = " + ID + " ";

		boolean result = true;
		
		try{
			
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			try{
				jdbcTemplate.queryForMap(sql);
			}catch(IncorrectResultSizeDataAccessException e){ //没有找到结果集(防止抛出异常)
				// This exception is also thrown when more than one row matches, which likewise
				// yields false. Any other database error falls through to the outer catch.
				result = false;
			}
			return result;
		}
		catch(Exception e){
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}
	
	/**
	 * Inserts a new row whose ID comes from the sequence inside the statement, so this object's ID
	 * field is neither used nor updated. PUBDATE and MODIFYDATE come from the database clock, and
	 * ENABLED is not in the column list.
	 */
	public void add() throws Exception{

		sql = " INSERT INTO BIZ_TRADE_COMPANN(ID,UNITID,UNITTYPEID,TITLE,CONTENT, ";
		sql = sql + " ANNTYPEID,ANNLEVEL,CREATORID,PUBDATE,MODIFYDATE,AUDITFLAG,ORDERBY,";
		sql = sql + " REMARK,FLAG1,REMARK1,REMARK2,REMARK3) ";
		sql = sql + " VALUES( ";
		sql = sql + " BIZ_TRADE_COMPANN_SEQ.nextval, ";
		sql = sql + " " + UNITID + ", ";
		sql = sql + " " + UNITTYPEID + ", ";
		// TITLE and CONTENT pass through Util.filter, while the remark columns pass through quote,
		// which turns null into an empty string.
		sql = sql + " '" + Util.filter(TITLE) + "', ";
		sql = sql + " '" + Util.filter(CONTENT) + "', ";
		sql = sql + " " + ANNTYPEID + ", ";
		sql = sql + " " + ANNLEVEL + ", ";
		sql = sql + " " + CREATORID + ", ";
		sql = sql + " sysdate, ";
		sql = sql + " sysdate, ";
		sql = sql + " " + AUDITFLAG + ", ";
		sql = sql + " " + ORDERBY + ", ";
		sql = sql + " '" + quote(REMARK) + "', ";
		sql = sql + " " + FLAG1 + ", ";
		sql = sql + " '" + quote(REMARK1) + "', ";
		sql = sql + " '" + quote(REMARK2) + "', ";
		sql = sql + " '" + quote(REMARK3) + "' ";
		sql = sql + " )";

		try{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			jdbcTemplate.update(sql);
		}
		catch(Exception e){
			logUtil.error(sql,e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * Marks the row with this ID as disabled whatever its current flag, which hides it from every
	 * read in this class. There is no ID 0 check here, unlike getBase and isExisted.
	 */
	public void delete() throws Exception{
		String sql = "";
		sql = " UPDATE BIZ_TRADE_COMPANN SET ";
		sql = sql + " ENABLED = 0 ";
		sql = sql + " WHERE 1=1 ";
		sql = sql + " AND ID = " + ID + " ";

		try{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			jdbcTemplate.update(sql);
		}
		catch(Exception e){
			logUtil.error(sql,e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}	
	
	/**
	 * Rewrites the editable columns of the enabled row with this ID and stamps MODIFYDATE from the
	 * database clock. UNITID, UNITTYPEID, CREATORID and PUBDATE are left as stored. The number of
	 * updated rows is not checked, so an unknown or disabled ID ends without error.
	 */
	public void update() throws Exception{

		sql = " UPDATE BIZ_TRADE_COMPANN SET ";
		sql = sql + " TITLE = '" + Util.filter(TITLE) + "' , ";
		sql = sql + " CONTENT = '" + Util.filter(CONTENT) + "' , ";
		sql = sql + " ANNTYPEID = " + ANNTYPEID + " , ";
		sql = sql + " ANNLEVEL = " + ANNLEVEL + " , ";
		sql = sql + " MODIFYDATE = sysdate , ";
		sql = sql + " AUDITFLAG = " + AUDITFLAG + " , ";
		sql = sql + " ORDERBY = " + ORDERBY + " , ";
		sql = sql + " REMARK = '" + quote(REMARK) + "' , ";
		sql = sql + " FLAG1 = " + FLAG1 + " , ";
		sql = sql + " REMARK1 = '" + quote(REMARK1) + "' , ";
		sql = sql + " REMARK2 = '" + quote(REMARK2) + "' , ";
		sql = sql + " REMARK3 = '" + quote(REMARK3) + "' ";
		sql = sql + " WHERE 1=1 ";
		sql = sql + " AND ENABLED = 1 ";
		sql = sql + " AND ID = " + ID + " ";

		try{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			jdbcTemplate.update(sql);
		}
		catch(Exception e){
			logUtil.error(sql,e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}
	
	/**
	 * Builds prefix filters only when isWhere is true. For example, TITLE "Sale" and ANNLEVEL 2,
	 * with the other filters unset, give " AND a.TITLE like 'Sale%'  AND a.ANNLEVEL = '2' ". When
	 * isWhere is false it returns "".
	 */
	private  String getWhereSql(boolean isWhere){
		String sql = "";
		if (isWhere){
			if (ID != 0){
				sql = sql + " AND a.ID = " + ID + " ";
			}								
			if((TITLE != null) && (!(TITLE.equals("")))){
			sql = sql + " AND a.TITLE like '" + quote(TITLE) + "%' ";
			}										
			if((CONTENT != null) && (!(CONTENT.equals("")))){
			sql = sql + " AND a.CONTENT like '" + quote(CONTENT) + "%' ";
			}	
			if (ANNTYPEID != 0){
				sql = sql + " AND a.ANNTYPEID = '" + ANNTYPEID + "' ";
			}		
			if (ANNLEVEL != 0){
				sql = sql + " AND a.ANNLEVEL = '" + ANNLEVEL + "' ";	
			}	

		}
		return sql;
	}
	
	/**
	 * Same as getWhereSql except that text matches anywhere: TITLE "Sale" gives " AND a.TITLE like
	 * '%Sale%' ".
	 */
	private  String getWhereSqlByFuzzy(boolean isWhere){
		String sql = "";
		if (isWhere){
			if (ID != 0){
				sql = sql + " AND a.ID = " + ID + " ";
			}								
			if((TITLE != null) && (!(TITLE.equals("")))){
			sql = sql + " AND a.TITLE like '%" + quote(TITLE) + "%' ";
			}										
			if((CONTENT != null) && (!(CONTENT.equals("")))){
			sql = sql + " AND a.CONTENT like '%" + quote(CONTENT) + "%' ";
			}	
			if (ANNTYPEID != 0){
				sql = sql + " AND a.ANNTYPEID = '" + ANNTYPEID + "' ";
			}		
			if (ANNLEVEL != 0){
				sql = sql + " AND a.ANNLEVEL = '" + ANNLEVEL + "' ";	
			}	

		}
		return sql;
	}	
	
	// Doubles single quotes so the value stays inside a SQL string literal
	private static String quote(String value){
		// Returning "" for null keeps the four letters "null" out of the built statement, which
		// plain string concatenation would insert.
		return value == null ? "" : value.replace("'", "''");
	}
	
	/**
	 * Takes the next value from the same sequence that add uses and returns it without storing it
	 * in ID. Each call uses up a sequence value, and add draws its own value rather than using
	 * this one.
	 */
	public long getIDSEQ() throws Exception{
		String sql = "";
		sql = " select BIZ_TRADE_COMPANN_SEQ.nextval ID from dual ";
		long ID = 0;
		try{
			
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			Map mRow = jdbcTemplate.queryForMap(sql);

			BigDecimal temp = Util.NullToBigDecimal((BigDecimal)mRow.get("ID"));
			ID = temp.longValue();
			return ID;
		}
		catch(Exception e){
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}	
	

	

	public ArrayList getAlArea()
	{
		return alArea;
	}
	
	public void setAlArea(ArrayList alArea)
	{
		this.alArea = alArea;
	}
	
	/**
	 * Returns the live list, so items a caller adds to it change the ordering of later list
	 * queries on this object.
	 */
	public ArrayList getAlOrder()
	{
		return alOrder;
	}
	
	public void setAlOrder(ArrayList alOrder)
	{
		this.alOrder = alOrder;
	}
	
	public DataSource getDs()
	{
		return ds;
	}
	
	public void setDs(DataSource ds)
	{
		this.ds = ds;
	}
	
	/**
	 * For example, alOrder ["a.ORDERBY DESC", "a.PUBDATE"] first builds " ORDER BY  a.ORDERBY
	 * DESC,  a.PUBDATE, ". The substring then drops the trailing comma and space. An empty list
	 * gives " ORDER BY  a.ID DESC ", and isWhere false gives "".
	 */
	private String getOrderSql(boolean isWhere){
		String subsql = "";
		if (isWhere){
			String strOrder = " ORDER BY ";
			for (int i=0;i<this.alOrder.size();i++){
				strOrder = strOrder + " " + this.alOrder.get(i) +", ";
			}
			if(this.alOrder.size() > 0){
				strOrder = strOrder.substring(0,strOrder.length()-2);
				subsql = subsql +"  " + strOrder + " ";
			}
			else{
				subsql = subsql +"  " + strOrder + " a.ID DESC ";
			}
		}
		return subsql;
	}
	
	/**
	 * Loads the row with ID 1, using a DBConnEX instance as the DataSource.
	 */
	public static void main(String[] args) {
		try{
		DBConnEX dbConn = new DBConnEX();
		Trade_CompAnn user = new Trade_CompAnn();
		
		user.setDs(dbConn);
		user.setID(1);
		user.getBase();
		
		}catch(Exception e){
		}
	}

	public int getANNLEVEL() {
		return ANNLEVEL;
	}

	public int getANNTYPEID() {
		return ANNTYPEID;
	}

	public void setANNLEVEL(int annlevel) {
		ANNLEVEL = annlevel;
	}

	public void setANNTYPEID(int anntypeid) {
		ANNTYPEID = anntypeid;
	}

	public int getAUDITFLAG() {
		return AUDITFLAG;
	}

	public void setAUDITFLAG(int auditflag) {
		AUDITFLAG = auditflag;
	}

	public String getCONTENT() {
		return CONTENT;
	}

	public long getCREATORID() {
		return CREATORID;
	}

	public void setCONTENT(String content) {
		CONTENT = content;
	}

	public void setCREATORID(long creatorid) {
		CREATORID = creatorid;
	}

	public int getFLAG1() {
		return FLAG1;
	}

	public void setFLAG1(int flag1) {
		FLAG1 = flag1;
	}

	public Date getMODIFYDATE() {
		return MODIFYDATE;
	}

	public void setMODIFYDATE(Date modifydate) {
		MODIFYDATE = modifydate;
	}

	public long getORDERBY() {
		return ORDERBY;
	}

	public void setORDERBY(long orderby) {
		ORDERBY = orderby;
	}

	public Date getPUBDATE() {
		return PUBDATE;
	}

	public void setPUBDATE(Date pubdate) {
		PUBDATE = pubdate;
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

	public String getREMARK3() {
		return REMARK3;
	}

	public void setREMARK2(String remark2) {
		REMARK2 = remark2;
	}

	public void setREMARK3(String remark3) {
		REMARK3 = remark3;
	}

	public String getTITLE() {
		return TITLE;
	}

	public void setTITLE(String title) {
		TITLE = title;
	}

	public long getUNITID() {
		return UNITID;
	}

	public void setUNITID(long unitid) {
		UNITID = unitid;
	}

	public int getUNITTYPEID() {
		return UNITTYPEID;
	}

	public void setUNITTYPEID(int unittypeid) {
		UNITTYPEID = unittypeid;
	}
	
	
	
	
}
