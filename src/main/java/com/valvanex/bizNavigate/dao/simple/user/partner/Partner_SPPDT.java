/*
 * Maps rows of the BIZ_PARTNER_SPPDT table onto instances of this class, where each row ties an
 * SPID and a PRODUCTID to a start and end date, and each instance serves both as the record and as
 * the object that reads and writes it. A caller sets the data source and the fields, usually
 * taking a new ID from getIDSEQ before add, and then calls add, update, delete, getBase,
 * isExisted, getAll or getAllCount. Each of these rebuilds the shared sql field, runs it through a
 * fresh JdbcTemplate or a plain JDBC statement, logs it on failure and rethrows it as
 * NavigateException. Deletion is soft, and every read filters on ENABLED = 1, so soft-deleted rows
 * drop out of reads but can still be updated by ID.
 */
package com.valvanex.bizNavigate.dao.simple.user.partner;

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
 * 
 * 商品销售周期单元 
 */
public class Partner_SPPDT {
	private static LogUtil logUtil = LogUtil.getInstance(Partner_SPPDT.class);
	
	/**
	 * Must be set through setDs before any database method runs; each call builds its JdbcTemplate
	 * or opens its connection from it.
	 */
	private DataSource ds = null;
	private ArrayList alArea = new ArrayList();
	/**
	 * Holds ORDER BY fragments, each appended as raw SQL text by getOrderSql when isWhere is true;
	 * an empty list falls back to a.ID DESC.
	 */
	private ArrayList alOrder = new ArrayList() ;
	/**
	 * Holds the last statement built by any method; every call overwrites it, and it is the text
	 * the error log records.
	 */
	private String sql = "";
	/**
	 * When true, each statement except the sequence query is logged at debug level before it runs.
	 */
	private boolean debug  = false;
	
	/**
	 * Is the key for update, delete, getBase and isExisted; add does not generate it, so it must
	 * be filled in first, for example from getIDSEQ.
	 */
	private long ID;
	private long SPID;
	private long PRODUCTID;
	private Date STARTDATE;
	private Date ENDDATE;
	private Date CREATEDATE;
	private Date MODIFYDATE;
	private Date DELETEDATE;	
	private String REMARK;
	/**
	 * Neither add nor update writes this field, and the read methods do not copy it back; delete
	 * sets the column to 0 in the database without changing this field.
	 */
	private int ENABLED;

	public Partner_SPPDT() {
	}

	public ArrayList getAlArea() {
		return alArea;
	}

	public void setAlArea(ArrayList arrayList) {
		alArea = arrayList;
	}

	public ArrayList getAlOrder() {
		return alOrder;
	}

	public void setAlOrder(ArrayList arrayList) {
		alOrder = arrayList;
	}

	public DataSource getDs() {
		return ds;
	}

	public void setDs(DataSource source) {
		ds = source;
	}

	public int getENABLED() {
		return ENABLED;
	}

	public void setENABLED(int i) {
		ENABLED = i;
	}

	public String getREMARK() {
		return REMARK;
	}

	public void setREMARK(String string) {
		REMARK = string;
	}

	/**
	 * Draws the next value of BIZ_PARTNER_SPPDT_SEQ by selecting it from dual; each call uses up a
	 * value, so two calls give two different IDs.
	 */
	public long getIDSEQ() {
		sql = " select BIZ_PARTNER_SPPDT_SEQ.nextval from dual ";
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
	 * Inserts the current fields as a new row; CREATEDATE and MODIFYDATE come from the database
	 * clock (sysdate), not from the fields, and ENABLED and DELETEDATE are left to the table.
	 */
	public void add() {
		sql = "INSERT INTO BIZ_PARTNER_SPPDT(ID, SPID, PRODUCTID, STARTDATE, ENDDATE, CREATEDATE, MODIFYDATE, REMARK) ";
		sql = sql +  " VALUES(";
		sql = sql + ID + ", " ;
		sql = sql + SPID + ", " ;
		sql = sql + PRODUCTID + ", " ;
		// The text from Util.formatDate must match the yyyy-mm-dd pattern given to to_date, and
		// because that pattern has no time part, no time of day is stored.
		sql = sql + "to_date('" + Util.formatDate(STARTDATE, 0) + "','yyyy-mm-dd'), " ;
		sql = sql + "to_date('" + Util.formatDate(ENDDATE, 0) + "','yyyy-mm-dd'), " ;
		sql = sql + "sysdate, ";
		sql = sql + "sysdate, ";
		sql = sql + "? " ;
		sql = sql + ") ";
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			if (isDebug()) {
				logUtil.debug(sql);
			}
			// REMARK is the only bound parameter and passes through Util.NullToString before
			// binding.
			jdbcTemplate.update(sql, new Object[] { Util.NullToString(REMARK) });
		} catch (Exception e) {
			logUtil.error(sql,e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * Rewrites every column except CREATEDATE, ENABLED and DELETEDATE for the row with this ID and
	 * sets MODIFYDATE to sysdate; the WHERE clause has no ENABLED test, so a soft-deleted row is
	 * updated too, and an unknown ID changes no row without raising an error.
	 */
	public void update() {
		sql = " UPDATE BIZ_PARTNER_SPPDT SET ";
		sql = sql + "SPID=" + SPID + ", ";
		sql = sql + "PRODUCTID=" + PRODUCTID + ", ";
		sql = sql + "STARTDATE=to_date('" + Util.formatDate(STARTDATE, 0) + "','yyyy-mm-dd'), ";
		sql = sql + "ENDDATE=to_date('" + Util.formatDate(ENDDATE, 0) + "','yyyy-mm-dd'), ";
		
		sql = sql + "MODIFYDATE=sysdate, " ;
		sql = sql + "REMARK=? " ;
		sql = sql + " WHERE ID = " + ID;
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			if (isDebug()) {
				logUtil.debug(sql);
			}
			jdbcTemplate.update(sql, new Object[] { Util.NullToString(REMARK) });
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * Performs a soft delete: the row stays in the table with DELETEDATE set and ENABLED 0, which
	 * hides it from getBase, isExisted, getAll and getAllCount.
	 */
	public void delete() {
		sql = " UPDATE BIZ_PARTNER_SPPDT SET ";
		sql = sql + "DELETEDATE=sysdate, ";
		sql = sql + " ENABLED = 0 ";
		sql = sql + " WHERE ID = " + ID;
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			if (isDebug()) {
				logUtil.debug(sql);
			}
			jdbcTemplate.update(sql);
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * Loads the enabled row with this ID into a new instance and leaves this one unchanged;
	 * queryForMap throws unless exactly one row matches, and the catch turns that into
	 * NavigateException, so a missing or deleted ID throws instead of returning null.
	 */
	public Partner_SPPDT getBase() throws Exception {
		sql = " SELECT a.ID, a.SPID, a.PRODUCTID, a.STARTDATE, a.ENDDATE, a.CREATEDATE, a.MODIFYDATE, a.DELETEDATE, a.REMARK ";
		sql = sql + " FROM BIZ_PARTNER_SPPDT a ";
		sql = sql + " WHERE a.ENABLED = 1 ";
		sql = sql + " AND a.ID = " + ID;		
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			if (isDebug()) {
				logUtil.debug(sql);
			}
			Map mRow = jdbcTemplate.queryForMap(sql);
			Partner_SPPDT user = new Partner_SPPDT();
			// The cast expects numeric columns to arrive in the map as BigDecimal;
			// NullToBigDecimal handles a null column before longValue is called.
			user.setID(Util.NullToBigDecimal((BigDecimal)mRow.get("ID")).longValue());
			user.setSPID(Util.NullToBigDecimal((BigDecimal)mRow.get("SPID")).longValue());
			user.setPRODUCTID(Util.NullToBigDecimal((BigDecimal)mRow.get("PRODUCTID")).longValue());
			user.setSTARTDATE((Date)mRow.get("STARTDATE"));
			user.setENDDATE((Date)mRow.get("ENDDATE"));
			
			user.setCREATEDATE((Date)mRow.get("CREATEDATE"));
			user.setMODIFYDATE((Date)mRow.get("MODIFYDATE"));
			user.setDELETEDATE((Date)mRow.get("DELETEDATE"));
			user.setREMARK(Util.NullToString((String)mRow.get("REMARK")));
			
			return user;
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * Reports whether exactly one enabled row has this ID; zero rows or several rows make
	 * queryForMap throw IncorrectResultSizeDataAccessException, which the inner catch turns into
	 * false, while any other failure reaches the outer catch and is rethrown.
	 */
	public boolean isExisted() throws Exception {
		boolean result = true;
		sql = " SELECT a.ID ";
		sql = sql + " FROM BIZ_PARTNER_SPPDT a ";
		sql = sql + " WHERE a.ENABLED = 1 ";
		sql = sql + " AND a.ID = " + ID;		
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			if (isDebug()) {
				logUtil.debug(sql);
			}
			try{			
				jdbcTemplate.queryForMap(sql);
			}catch(IncorrectResultSizeDataAccessException e){
				result = false;
			}
			
			return result;
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}	
	}
	
	/**
	 * Returns every enabled row as a new instance; with isWhere false no ORDER BY is added, so row
	 * order is whatever the database returns, and with true, getOrderSql sorts by alOrder or by
	 * a.ID DESC.
	 */
	public ArrayList getAll(boolean isWhere) throws Exception {
		ArrayList  alResult = new ArrayList();
		sql = " SELECT a.ID, a.SPID, a.PRODUCTID, a.STARTDATE, a.ENDDATE, a.CREATEDATE, a.MODIFYDATE, a.DELETEDATE, a.REMARK ";
		sql = sql + " FROM BIZ_PARTNER_SPPDT a ";
		sql = sql + " WHERE a.ENABLED = 1 ";
		// getWhereSql returns an empty string, so the enabled filter is the only condition.
		sql = sql + getWhereSql(isWhere);
		sql = sql + getOrderSql(isWhere);		
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			if (isDebug()) {
				logUtil.debug(sql);
			}
			List lResultSet = jdbcTemplate.queryForList(sql);
			for (int i = 0; i < lResultSet.size(); i++) {
				Map mRow = (Map)lResultSet.get(i);
				Partner_SPPDT user = new Partner_SPPDT();
				user.setID(Util.NullToBigDecimal((BigDecimal)mRow.get("ID")).longValue());
				user.setSPID(Util.NullToBigDecimal((BigDecimal)mRow.get("SPID")).longValue());
				user.setPRODUCTID(Util.NullToBigDecimal((BigDecimal)mRow.get("PRODUCTID")).longValue());
				user.setSTARTDATE((Date)mRow.get("STARTDATE"));
				user.setENDDATE((Date)mRow.get("ENDDATE"));
				
				user.setCREATEDATE((Date)mRow.get("CREATEDATE"));
				user.setMODIFYDATE((Date)mRow.get("MODIFYDATE"));
				user.setDELETEDATE((Date)mRow.get("DELETEDATE"));
				user.setREMARK(Util.NullToString((String)mRow.get("REMARK")));
				alResult.add(user);					
			}
			return alResult;

		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}
	
	/**
	 * Counts enabled rows under the same conditions as getAll but skips getOrderSql, so the total
	 * equals the number of rows getAll(isWhere) returns.
	 */
	public int getAllCount(boolean isWhere) throws Exception {
		sql = " SELECT COUNT(a.ID) as TOTAL FROM BIZ_PARTNER_SPPDT a ";
		sql = sql + " WHERE 1=1 ";
		sql = sql + " AND ENABLED = 1  ";
		sql = sql + getWhereSql(isWhere);		 
        try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			if (isDebug()) {
				logUtil.debug(sql);
			}						
			// COUNT always returns one row, so on an empty table queryForInt yields 0 rather than
			// failing.
			int TOTAL = jdbcTemplate.queryForInt(sql);
			return TOTAL;
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}
	
	/**
	 * Returns one page of enabled rows through a scrollable cursor over the full result;
	 * absolute(pageStart) puts the cursor on row pageStart (1-based) and the loop's next() moves
	 * past it, so pageStart 20 with pageSize 10 reads rows 21 to 30, and pageStart 0 starts from
	 * the first row.
	 */
	public ArrayList getAll(boolean isWhere, int pageSize, int pageStart) 
	throws NavigateException {
		ArrayList  alResult = new ArrayList();
		sql = " SELECT a.ID, a.SPID, a.PRODUCTID, a.STARTDATE, a.ENDDATE, a.CREATEDATE, a.MODIFYDATE, a.DELETEDATE, a.REMARK ";
		sql = sql + " FROM BIZ_PARTNER_SPPDT a ";
		sql = sql + " WHERE a.ENABLED = 1 ";
		sql = sql + getWhereSql(isWhere);
		sql = sql + getOrderSql(isWhere);
		Statement stmt = null;
		Connection conn = null;
		try {	
           conn = ds.getConnection();
	       stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
	       ResultSet rs = stmt.executeQuery(sql);
	       // The fetch size only hints to the driver how many rows to pull per round trip; the
	       // loop, not this setting, limits the rows read.
	       if (pageSize > 0) rs.setFetchSize(pageSize);
	       if (pageStart > 0) {
	    	   rs.setFetchDirection(ResultSet.FETCH_FORWARD);
		       rs.absolute(pageStart);
	       }  
		   // read at most one page of rows; a non-positive page size reads all remaining rows
		   while ((pageSize <= 0 || alResult.size() < pageSize) && rs.next()){
			   Partner_SPPDT user = new Partner_SPPDT();
			   // Unlike the other read paths, columns come straight from the ResultSet: getLong
			   // turns a null number into 0, and getString can leave REMARK null.
			   user.setID(rs.getLong("ID"));
			   user.setSPID(rs.getLong("SPID"));
			   user.setPRODUCTID(rs.getLong("PRODUCTID"));
			   // STARTDATE and ENDDATE are read with getDate, which drops the time of day, while
			   // the three audit dates use getTimestamp and keep it.
			   user.setSTARTDATE(rs.getDate("STARTDATE"));
			   user.setENDDATE(rs.getDate("ENDDATE"));
			   
			   user.setCREATEDATE(rs.getTimestamp("CREATEDATE"));
			   user.setMODIFYDATE(rs.getTimestamp("MODIFYDATE"));
			   user.setDELETEDATE(rs.getTimestamp("DELETEDATE"));
			   user.setREMARK(rs.getString("REMARK"));
			   alResult.add(user);						
		   }	
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		} finally {
			try{
				if(stmt != null) stmt.close();
			} catch (Exception ex1) {
			}
			try {
				if(conn != null) {conn.close();conn=null;}
			}catch(Exception ex){}
		}

		return alResult;
	} 

	/**
	 * Adds no condition for either value of isWhere; the returned text goes straight after WHERE
	 * a.ENABLED = 1, so any condition placed here must start with AND.
	 */
	private String getWhereSql(boolean isWhere) {
		String subsql = "";
		return subsql;
	}

	/**
	 * Builds the ORDER BY clause only when isWhere is true; each alOrder entry is followed by ", "
	 * and the last two characters are cut off, so ["a.SPID", "a.ID DESC"] gives ORDER BY a.SPID,
	 * a.ID DESC, and an empty list gives ORDER BY a.ID DESC.
	 */
	private String getOrderSql(boolean isWhere) {
		String subsql = "";
		if (isWhere) {
			String strOrder = " ORDER BY ";
			for (int i = 0; i < alOrder.size(); i++) {
				strOrder = strOrder + " " + alOrder.get(i) + ", ";
			}
			if (alOrder.size() > 0){
				strOrder = strOrder.substring(0,strOrder.length() - 2);
				subsql = subsql + "  " + strOrder + " ";
			} else {
				subsql = subsql + "  " + strOrder + " a.ID DESC ";
			}
		}

		return subsql;
	}


	public Date getCREATEDATE() {
		return CREATEDATE;
	}

	public void setCREATEDATE(Date date) {
		CREATEDATE = date;
	}

	public boolean isDebug() {
		return debug;
	}

	public void setDebug(boolean b) {
		debug = b;
	}

	/**
	 * @return 返回 DELETEDATE。
	 */
	public Date getDELETEDATE() {
		return DELETEDATE;
	}
	/**
	 * @param deletedate 要设置的 DELETEDATE。
	 */
	public void setDELETEDATE(Date deletedate) {
		DELETEDATE = deletedate;
	}
	/**
	 * @return 返回 ENDDATE。
	 */
	public Date getENDDATE() {
		return ENDDATE;
	}
	/**
	 * @param enddate 要设置的 ENDDATE。
	 */
	public void setENDDATE(Date enddate) {
		ENDDATE = enddate;
	}
	/**
	 * @return 返回 ID。
	 */
	public long getID() {
		return ID;
	}
	/**
	 * @param id 要设置的 ID。
	 */
	public void setID(long id) {
		ID = id;
	}
	/**
	 * @return 返回 MODIFYDATE。
	 */
	public Date getMODIFYDATE() {
		return MODIFYDATE;
	}
	/**
	 * @param modifydate 要设置的 MODIFYDATE。
	 */
	public void setMODIFYDATE(Date modifydate) {
		MODIFYDATE = modifydate;
	}
	/**
	 * @return 返回 PRODUCTID。
	 */
	public long getPRODUCTID() {
		return PRODUCTID;
	}
	/**
	 * @param productid 要设置的 PRODUCTID。
	 */
	public void setPRODUCTID(long productid) {
		PRODUCTID = productid;
	}
	/**
	 * @return 返回 SPID。
	 */
	public long getSPID() {
		return SPID;
	}
	/**
	 * @param spid 要设置的 SPID。
	 */
	public void setSPID(long spid) {
		SPID = spid;
	}
	/**
	 * @return 返回 STARTDATE。
	 */
	public Date getSTARTDATE() {
		return STARTDATE;
	}
	/**
	 * @param startdate 要设置的 STARTDATE。
	 */
	public void setSTARTDATE(Date startdate) {
		STARTDATE = startdate;
	}
	/**  
     * 单元测试 
     */  
    public static void testUnit(String[] avgs) throws Exception {  
            //创建数据源  
            DBConnEX ds = new DBConnEX();
            //实例化需要测试的类  
            Partner_SPPDT unit = new Partner_SPPDT();
            // Runs every public database method in turn against a DBConnEX data source, with debug
            // on so each statement is logged.
            unit.setDs(ds);
            unit.setDebug(true);
            //测试add方法  
            unit.setID(unit.getIDSEQ());
            unit.setSPID(1);
            unit.setPRODUCTID(1);
            unit.setSTARTDATE(new Date());
            unit.setENDDATE(new Date());
            unit.setREMARK("1");
            unit.add();
            logUtil.debug("成功结束测试add方法");
            // A missing row makes getBase throw, which ends the test here rather than taking the
            // else branch.
            if(unit.getBase() != null){
            	logUtil.debug("成功结束测试getBase方法");
            }else{
            	logUtil.debug("失败结束测试getBase方法");
            }
            unit.isExisted();
            logUtil.debug("成功结束测试isExisted方法");
            //测试update方法  
            unit.setSPID(2);
            unit.update();
            logUtil.debug("成功结束测试update方法");
            // A new ID before each add gives three distinct rows, so the checks against 3 below
            // hold only if the table had no other enabled rows and the new rows come out enabled.
            unit.setID(unit.getIDSEQ());
            unit.add();
            unit.setID(unit.getIDSEQ());
            unit.add();
            if(unit.getAll(false).size() == 3){
            	logUtil.debug("getAll(false)查询结果正确");
            }
            if(unit.getAllCount(false) == 3){
            	logUtil.debug("getAllCount(false)查询结果正确");
            }
            logUtil.debug("成功结束测试查询方法"); 
            //测试delete方法  
            unit.delete();
            logUtil.debug("成功结束测试删除方法");
            
    }

}
