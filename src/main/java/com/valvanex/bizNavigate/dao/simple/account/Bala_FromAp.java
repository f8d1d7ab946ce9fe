/*
 * Stores and reads rows of the BIZ_BALA_FROMAP table through a DataSource that must be set before
 * any query runs. Each instance holds one row's values in its fields: add and update write them,
 * delete sets ENABLED to 0, and the read methods see only rows with ENABLED = 1. getBase and
 * isExisted look up by ID. The two getAll overloads and getAllCount share the filter from
 * getWhereSql, and the listings also take their ordering from getOrderSql. Each query method first
 * rebuilds the shared sql field, logs that text on failure and rethrows as NavigateException.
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

@SuppressWarnings("all")
public class Bala_FromAp {
	private static LogUtil logUtil = LogUtil.getInstance(Bala_FromAp.class);

	/**
	 * Every query method wraps this in a new JdbcTemplate, except the paged getAll, which takes a
	 * Connection from it directly.
	 */
	private DataSource ds = null;

	/**
	 * REMARK filter values; each entry matches a REMARK that equals it or that starts with it
	 * followed by '|'.
	 */
	private ArrayList alArea = new ArrayList();	

	/**
	 * ORDER BY terms, inserted verbatim in list order; when empty, the listings sort by a.ID DESC.
	 */
	private ArrayList alOrder = new ArrayList();

	/**
	 * Holds the text of the last statement built; each query method overwrites it and logs it if
	 * the statement fails.
	 */
	private String sql= "";

	private long ID;
	private long USERID;
	private long COMPID;
	private double FEE;
	private Date BEGINDATE;
	private Date ENDDATE;
	private Date BEGINTIME;
	private Date ENDTIME;
	/**
	 * Only its accessors use this: add and update leave the column out, delete writes 0 in SQL,
	 * and the reads do not select it.
	 */
	private int ENABLED;
	private String REMARK;

	public Bala_FromAp() {
	}

	public DataSource getDs() {
		return ds;
	}

	public void setDs(DataSource ds) {
		this.ds = ds;
	}

	/**
	 * The new ID comes from BIZ_BALA_FROMAP_SEQ, so this.ID is neither used nor updated. The
	 * numbers are joined into the SQL text, while the dates and REMARK are bound as parameters.
	 * Each date string from Util.formatDate(...,0) must match the to_date mask 'yyyy-mm-dd'.
	 */
	public void add() {
		this.sql = "INSERT INTO BIZ_BALA_FROMAP(ID,USERID,COMPID,FEE," +
				"BEGINDATE,ENDDATE,BEGINTIME,ENDTIME,REMARK) ";
		this.sql += " VALUES(";
		sql += "BIZ_BALA_FROMAP_SEQ.nextval, ";
		sql += this.USERID + ", ";
		sql += this.COMPID + ", ";
		sql += this.FEE + ", ";
		sql += "to_date(?,'yyyy-mm-dd'), ";
		sql += "to_date(?,'yyyy-mm-dd'), ";
		sql += "to_date(?,'yyyy-mm-dd'), ";
		sql += "to_date(?,'yyyy-mm-dd'), ";
		sql += "? ";
		sql += ") ";
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			// The five values must stay in the same order as the five ? placeholders.
			jdbcTemplate.update(sql, new Object[] {
					Util.formatDate(this.BEGINDATE,0),
					Util.formatDate(this.ENDDATE,0),
					Util.formatDate(this.BEGINTIME,0),
					Util.formatDate(this.ENDTIME,0),
					this.REMARK });
		} catch (Exception e) {
			logUtil.error(sql,e);
			throw new NavigateException(Util.getErrorMsg(e));	
		}
	}

	/**
	 * Rewrites every listed column of the row whose ID equals this.ID, with no ENABLED check, so a
	 * disabled row is updated too. If no row matches, the update count is ignored and nothing is
	 * raised.
	 */
	public void update() {
		this.sql = " UPDATE BIZ_BALA_FROMAP SET ";
		sql += " USERID =" + this.USERID + ", ";
		sql += " COMPID =" + this.COMPID + ", ";
		sql += " FEE =" + this.FEE + ", ";
		sql += "BEGINDATE=to_date(?,'yyyy-mm-dd'), ";
		sql += "ENDDATE=to_date(?,'yyyy-mm-dd'), ";
		sql += "BEGINTIME=to_date(?,'yyyy-mm-dd'), ";
		sql += "ENDTIME=to_date(?,'yyyy-mm-dd'), ";
		sql += " REMARK = ? ";

		sql += " WHERE ID = " + this.ID;
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			jdbcTemplate.update(sql, new Object[] {
					Util.formatDate(this.BEGINDATE,0),
					Util.formatDate(this.ENDDATE,0),
					Util.formatDate(this.BEGINTIME,0),
					Util.formatDate(this.ENDTIME,0),
					this.REMARK });
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));	
		}
	}

	/**
	 * Disables the row rather than deleting it, which hides it from every read in this class.
	 */
	public void delete() {
		this.sql = " UPDATE BIZ_BALA_FROMAP SET ";
		sql += " ENABLED = 0 ";
		sql += " WHERE ID = " + this.ID;
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			jdbcTemplate.update(sql);
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));	
		}
	}

	/**
	 * queryForMap needs exactly one row, so a missing or disabled ID ends in NavigateException.
	 * The row is copied into this instance's fields and also into a new instance, which is
	 * returned. That new instance has no DataSource. The casts assume numeric columns arrive as
	 * BigDecimal.
	 */
	public Bala_FromAp getBase() throws Exception {		
		sql = " SELECT a.ID,a.USERID,a.COMPID,a.FEE,a.BEGINDATE,a.ENDDATE,a.BEGINTIME,a.ENDTIME,a.REMARK";		
		sql += " FROM BIZ_BALA_FROMAP a ";
		sql += " WHERE a.ENABLED = 1 ";	
		sql += " AND a.ID = " + this.ID;

		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			Map mRow = jdbcTemplate.queryForMap(sql);
			Bala_FromAp bala_FromAp = new Bala_FromAp();
			this.ID = Util.NullToBigDecimal((java.math.BigDecimal)mRow.get("ID")).longValue();
			this.USERID = Util.NullToBigDecimal((java.math.BigDecimal)mRow.get("USERID")).longValue();
			this.COMPID = Util.NullToBigDecimal((java.math.BigDecimal)mRow.get("COMPID")).longValue();
			this.FEE = Util.NullToBigDecimal((java.math.BigDecimal)mRow.get("FEE")).doubleValue();
			this.BEGINDATE = (java.util.Date)mRow.get("BEGINDATE");
			this.ENDDATE = (java.util.Date)mRow.get("ENDDATE");
			this.BEGINTIME = (java.util.Date)mRow.get("BEGINTIME");
			this.ENDTIME = (java.util.Date)mRow.get("ENDTIME");
			this.REMARK = (String)mRow.get("REMARK");
			bala_FromAp.setID(this.ID);
			bala_FromAp.setUSERID(this.USERID);
			bala_FromAp.setCOMPID(this.COMPID);
			bala_FromAp.setFEE(this.FEE);
			bala_FromAp.setBEGINDATE(this.BEGINDATE);
			bala_FromAp.setENDDATE(this.ENDDATE);
			bala_FromAp.setBEGINTIME(this.BEGINTIME);
			bala_FromAp.setENDTIME(this.ENDTIME);
			bala_FromAp.setREMARK(this.REMARK);	
			return bala_FromAp;
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));	
		}
	}

	/**
	 * Returns true only when exactly one enabled row has this ID. A result-size mismatch (zero or
	 * several rows) gives false, and any other failure becomes NavigateException.
	 */
	public boolean isExisted() throws Exception {
		boolean result = true;
		sql = " SELECT a.ID ";		
		sql += " FROM BIZ_BALA_FROMAP a ";
		sql += " WHERE a.ENABLED = 1 ";	
		sql += " AND a.ID = " + this.ID;
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			try{
				jdbcTemplate.queryForMap(sql);
			}catch (IncorrectResultSizeDataAccessException e){
				result = false;
			}
			return result;
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));	
		}
	}	

	/**
	 * With isWhere false, neither a filter nor an ORDER BY is added, so all enabled rows come back
	 * in whatever order the database returns them.
	 */
	public ArrayList getAll(boolean isWhere) throws Exception{
		ArrayList alResult = new ArrayList();
		sql = " SELECT a.ID,a.USERID,a.COMPID,a.FEE,a.BEGINDATE,a.ENDDATE,a.BEGINTIME,a.ENDTIME,a.REMARK";
		sql += " FROM BIZ_BALA_FROMAP a ";
		sql += " WHERE a.ENABLED = 1 ";          
		sql += getWhereSql(isWhere);
		sql += getOrderSql(isWhere);
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			List lResultSet = jdbcTemplate.queryForList(sql);
			for(int i=0;i<lResultSet.size();i++){
				Map mRow = (Map)lResultSet.get(i);
				Bala_FromAp bala_FromAp = new Bala_FromAp();
				long USERID, COMPID;
				double FEE;
				Date BEGINDATE, ENDDATE, BEGINTIME, ENDTIME;
				String REMARK;
				long ID = Util.NullToBigDecimal((java.math.BigDecimal)mRow.get("ID")).longValue();
				USERID = Util.NullToBigDecimal((java.math.BigDecimal)mRow.get("USERID")).longValue();
				COMPID = Util.NullToBigDecimal((java.math.BigDecimal)mRow.get("COMPID")).longValue();
				FEE = Util.NullToBigDecimal((java.math.BigDecimal)mRow.get("FEE")).doubleValue();
				BEGINDATE = (java.util.Date)mRow.get("BEGINDATE");
				ENDDATE = (java.util.Date)mRow.get("ENDDATE");
				BEGINTIME = (java.util.Date)mRow.get("BEGINTIME");
				ENDTIME = (java.util.Date)mRow.get("ENDTIME");
				REMARK = (String)mRow.get("REMARK");
				bala_FromAp.setID(ID);
				bala_FromAp.setUSERID(USERID);
				bala_FromAp.setCOMPID(COMPID);
				bala_FromAp.setFEE(FEE);
				bala_FromAp.setBEGINDATE(BEGINDATE);
				bala_FromAp.setENDDATE(ENDDATE);
				bala_FromAp.setBEGINTIME(BEGINTIME);
				bala_FromAp.setENDTIME(ENDTIME);
				bala_FromAp.setREMARK(REMARK);
				alResult.add(bala_FromAp);
			}
			return alResult;
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));	
		}
	}


	/**
	 * Builds the same filter as getAll(isWhere), so it gives the size of that unpaged result.
	 */
	public int getAllCount(boolean isWhere) throws Exception{
		ArrayList alResult = new ArrayList();
		sql =" SELECT COUNT(a.ID) as TOTAL FROM BIZ_BALA_FROMAP a ";
		sql += " WHERE 1=1 ";  
		sql += " AND ENABLED = 1  ";   
		sql += getWhereSql(isWhere);
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			int TOTAL = jdbcTemplate.queryForInt(sql);
			return TOTAL;
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));	
		}
	}

	/**
	 * pageStart is the number of rows to skip. absolute(pageStart) leaves the cursor on that row,
	 * so the first next() reads the row after it. For example, pageSize 10 and pageStart 20 return
	 * rows 21 to 30. When pageStart is 0, the cursor stays before the first row.
	 */
	public ArrayList getAll(boolean isWhere,int pageSize,int pageStart) throws NavigateException{
		ArrayList alResult = new ArrayList();
		sql = " SELECT a.ID,a.USERID,a.COMPID,a.FEE,a.BEGINDATE,a.ENDDATE,a.BEGINTIME,a.ENDTIME,a.REMARK";
		sql += " FROM BIZ_BALA_FROMAP a ";
		sql += " WHERE a.ENABLED = 1 ";          
		sql += getWhereSql(isWhere);
		sql += getOrderSql(isWhere);
		Statement stmt = null;
		Connection conn = null;
		int index = 0;
		try {
			conn = this.ds.getConnection();
			stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY); 
			ResultSet rs = stmt.executeQuery(sql);	  

			//----------分页需要的
			rs.setFetchSize(pageSize);   
			  if (pageStart > 0) {	    
				rs.setFetchDirection(ResultSet.FETCH_FORWARD);     
				rs.absolute(pageStart);   
			  }		

			index = 0;
			// index++ < pageSize is tested before rs.next(), so no further row is fetched once
			// pageSize rows are read. A pageSize of 0 returns an empty list.
			while(index++ < pageSize && rs.next()){
				Bala_FromAp bala_FromAp = new Bala_FromAp();
				long USERID, COMPID;
				double FEE;
				Date BEGINDATE, ENDDATE, BEGINTIME, ENDTIME;
				String REMARK;
				// Unlike the Map-based reads, getLong and getDouble give 0 for SQL NULL, and
				// getDate returns java.sql.Date values.
				long ID = rs.getLong("ID");
				USERID = rs.getLong("USERID");
				COMPID = rs.getLong("COMPID");
				FEE = rs.getDouble("FEE");
				BEGINDATE = rs.getDate("BEGINDATE");
				ENDDATE = rs.getDate("ENDDATE");
				BEGINTIME = rs.getDate("BEGINTIME");
				ENDTIME = rs.getDate("ENDTIME");
				REMARK = rs.getString("REMARK");
				bala_FromAp.setID(ID);
				bala_FromAp.setUSERID(USERID);
				bala_FromAp.setCOMPID(COMPID);
				bala_FromAp.setFEE(FEE);
				bala_FromAp.setBEGINDATE(BEGINDATE);
				bala_FromAp.setENDDATE(ENDDATE);
				bala_FromAp.setBEGINTIME(BEGINTIME);
				bala_FromAp.setENDTIME(ENDTIME);
				bala_FromAp.setREMARK(REMARK);
				alResult.add(bala_FromAp);
			}
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));	
		} finally {
			try {
				if (stmt != null)
					stmt.close();
			} catch (Exception ex1) {
			}
			try {
				if (conn != null) {
					conn.close();
					conn = null;
				}
			} catch (Exception e) {
			}
		}

		return alResult;
	}

	/**
	 * Returns an empty string when isWhere is false. An ID of 0 means no ID filter. For example,
	 * alArea ["A","B"] builds "( a.REMARK = 'A' OR  a.REMARK LIKE 'A|%') OR (...B...) OR ". The
	 * substring then removes the trailing "OR " (3 characters) before the text is wrapped in AND
	 * (...).
	 */
	private String getWhereSql(boolean isWhere){
		String subsql = "";
		if(isWhere){
			if(this.ID!=0){
				subsql += " AND a.ID = " + this.ID + ' ';
			}		
			String strIN = "";	
			for(int i=0;i<alArea.size();i++)
			{
			strIN +="( a.REMARK = '"+alArea.get(i)+"' OR ";
			strIN +=" a.REMARK LIKE '"+alArea.get(i)+"|%') OR ";
			}		
			if(alArea.size()>0){
				strIN = strIN.substring(0,strIN.length()-3);
				subsql += " AND ("+strIN+")";
			}

		}
		return subsql;		
	}

	/**
	 * Returns an empty string when isWhere is false. Each entry is appended as " entry, " and the
	 * last ", " is cut off, so ["a.FEE DESC"] gives " ORDER BY  a.FEE DESC".
	 */
	private String getOrderSql(boolean isWhere){
		String subsql = "";
		if(isWhere){			
			String strOrder = " ORDER BY ";
			for(int i=0;i<alOrder.size();i++)
			{
				strOrder += " " +alOrder.get(i)+", ";
			}

			if(alOrder.size()>0){	
				strOrder = strOrder.substring(0,strOrder.length()-2);
				subsql +="  " +strOrder +" ";
			}else{
				subsql += "  " +strOrder +" a.ID DESC ";
			}
		}
		return subsql;		
	}

	public long getID() {
		return this.ID;
	} 

	public void setID(long ID) {
		this.ID = ID;
	} 

	public long getUSERID() {
		return this.USERID;
	} 

	public void setUSERID(long USERID) {
		this.USERID = USERID;
	} 

	public long getCOMPID() {
		return this.COMPID;
	} 

	public void setCOMPID(long COMPID) {
		this.COMPID = COMPID;
	} 

	public double getFEE() {
		return this.FEE;
	} 

	public void setFEE(double FEE) {
		this.FEE = FEE;
	} 

	public Date getBEGINDATE() {
		return this.BEGINDATE;
	} 

	public void setBEGINDATE(Date BEGINDATE) {
		this.BEGINDATE = BEGINDATE;
	} 

	public Date getENDDATE() {
		return this.ENDDATE;
	} 

	public void setENDDATE(Date ENDDATE) {
		this.ENDDATE = ENDDATE;
	} 

	public Date getBEGINTIME() {
		return this.BEGINTIME;
	} 

	public void setBEGINTIME(Date BEGINTIME) {
		this.BEGINTIME = BEGINTIME;
	} 

	public Date getENDTIME() {
		return this.ENDTIME;
	} 

	public void setENDTIME(Date ENDTIME) {
		this.ENDTIME = ENDTIME;
	} 

	public int getENABLED() {
		return this.ENABLED;
	} 

	public void setENABLED(int ENABLED) {
		this.ENABLED = ENABLED;
	} 

	public String getREMARK() {
		return this.REMARK;
	} 

	public void setREMARK(String REMARK) {
		this.REMARK = REMARK;
	} 

}
