/*
 * Maps rows of the BIZ_EVENT_CUSMANAGER table to and from objects whose fields hold the row's
 * columns, with one object acting as both record and data-access helper. Callers supply a
 * DataSource through setDs and set the fields, then call add, update, delete, getBase, isExisted,
 * getAll or getAllCount. Each of these builds its statement into the shared sql field from the
 * current field values and runs it through a new JdbcTemplate, or through plain JDBC for the paged
 * query. Filtered queries combine getWhereSql, getWhereArgs and getOrderSql, which must agree on
 * the number and order of placeholders. Deletion is soft, every read keeps only rows with ENABLED
 * = 1, and each shown method that runs SQL logs the statement text on failure and rethrows as
 * NavigateException.
 */
package com.valvanex.bizNavigate.dao.simple.event.cuspart;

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

public class Event_CusManager {
	private static LogUtil logUtil = LogUtil.getInstance(Event_CusManager.class);
	/**
	 * Must be set through setDs before any SQL method runs, because each of them builds a
	 * JdbcTemplate from it or takes a connection from it.
	 */
	private DataSource ds = null;
	/**
	 * Values matched against REMARK in filtered queries; each entry adds two placeholders in
	 * getWhereSql and two matching arguments in getWhereArgs.
	 */
	private ArrayList alArea = new ArrayList();
	/**
	 * Items written verbatim after ORDER BY in getOrderSql, each followed by a comma.
	 */
	private ArrayList alOrder = new ArrayList();
	/**
	 * Holds the statement most recently built by any method, so each call overwrites it, and it is
	 * the text logged when that call fails.
	 */
	private String sql = "";
	
	/** 
	 * ID  主键  
	 **/
	private long ID; 
	
	/** 
	 * CUSID  客户编号  
	 **/
	private long CUSID; 
	
	/** 
	 * USERID  用户编号  
	 **/
	private long USERID; 
	
	/** 
	 * STARTDATE  开始日期  
	 **/
	private Date STARTDATE; 
	
	/** 
	 * ENDDATE  结束日期  
	 **/
	private Date ENDDATE; 
	
	/** 
	 * CREATEDATE  创建日期  
	 **/
	private Date CREATEDATE; 
	
	/** 
	 * MODIFYDATE  修改日期  
	 **/
	private Date MODIFYDATE; 
	
	/** 
	 * DELETEDATE  删除日期  
	 **/
	private Date DELETEDATE; 
	
	/** 
	 * REMARK  备注  
	 **/
	private String REMARK; 
	
	/** 
	 * ENABLED  是否可用  
	 **/
	private int ENABLED; 
	

	
	
	public DataSource getDs() {
		return ds;
	}

	public void setDs(DataSource ds) {
		this.ds = ds;
	}

	/**
	 * Inserts a row whose ID comes from the sequence and whose CREATEDATE and MODIFYDATE come from
	 * the database clock. The dates are formatted by Util.formatDate with mode 0 and read back
	 * with the yyyy-mm-dd mask, so no time of day is stored. ENABLED is not in the column list, so
	 * its value is whatever the table gives it.
	 */
	public void add() {
		sql = "INSERT INTO BIZ_EVENT_CUSMANAGER(ID,CUSID,USERID,STARTDATE,ENDDATE,CREATEDATE,MODIFYDATE,DELETEDATE,REMARK) ";
		sql += " VALUES(";
		sql += "BIZ_EVENT_CUSMANAGER_SEQ.nextval, ";
		sql += CUSID + ", ";
		sql += USERID + ", ";
		sql += "to_date('"+Util.formatDate(STARTDATE,0) + "','yyyy-mm-dd'), ";
		sql += "to_date('"+Util.formatDate(ENDDATE,0) + "','yyyy-mm-dd'), ";
		sql += "sysdate, ";
		sql += "sysdate, ";
		sql += "to_date('"+Util.formatDate(DELETEDATE,0) + "','yyyy-mm-dd'), ";
		sql += "? ";
		sql += ") "; 
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			// The single array element binds the only ? placeholder, which is REMARK after
			// Util.filter; all other values are written into the SQL text.
			jdbcTemplate.update(sql, new Object[]{Util.filter(REMARK)});
			
		} catch (Exception e) {
			logUtil.error(sql, e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * Rewrites every column of the row whose ID equals the ID field, so any field the caller left
	 * unset is written as its current value. CREATEDATE is assigned to itself, which keeps the
	 * stored value, while MODIFYDATE takes sysdate.
	 */
	public void update() {
		sql = " UPDATE BIZ_EVENT_CUSMANAGER SET ";
		sql += "CUSID=" + CUSID + ", ";
		sql += "USERID=" + USERID + ", ";
		sql += "STARTDATE=to_date('"+Util.formatDate(STARTDATE,0) + "','yyyy-mm-dd'), ";
		sql += "ENDDATE=to_date('"+Util.formatDate(ENDDATE,0) + "','yyyy-mm-dd'), ";
		sql += "CREATEDATE=CREATEDATE, ";
		sql += "MODIFYDATE=sysdate, ";
		sql += "DELETEDATE=to_date('"+Util.formatDate(DELETEDATE,0) + "','yyyy-mm-dd'), ";
		sql += " REMARK = ? ";
		sql += " WHERE ID = " + ID;
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			jdbcTemplate.update(sql, new Object[]{Util.filter(REMARK)});
			
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		} 
	}
	
	/**
	 * Stamps DELETEDATE and sets ENABLED to 0, which hides the row from getBase, isExisted,
	 * getAllCount and both getAll methods, since each of them requires ENABLED = 1.
	 */
	public void delete() {
		sql = " UPDATE BIZ_EVENT_CUSMANAGER SET ";
		sql += "DELETEDATE=sysdate, ";
		sql += " ENABLED = 0 ";
		sql += " WHERE ID = " + ID;
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			jdbcTemplate.update(sql);
			
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		} 
	}

	/**
	 * Loads the enabled row whose ID equals the ID field. queryForMap expects exactly one row, so
	 * a missing or disabled ID raises an exception that is rethrown as NavigateException. The
	 * row's values are written into this object's fields and also into a new instance, which is
	 * returned.
	 */
	public Event_CusManager getBase() throws Exception {
		sql = " SELECT a.ID,a.CUSID,a.USERID,a.STARTDATE,a.ENDDATE,a.CREATEDATE,a.MODIFYDATE,a.DELETEDATE,a.REMARK ";
		sql += " FROM BIZ_EVENT_CUSMANAGER a ";
		sql += " WHERE a.ENABLED = 1 ";
		sql += " AND a.ID = " + ID;
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			Map mRow = jdbcTemplate.queryForMap(sql);
			Event_CusManager event_CusManager = new Event_CusManager();
			// Numeric columns are cast to BigDecimal and passed through Util.NullToBigDecimal
			// before longValue().
			ID = (Util.NullToBigDecimal((BigDecimal)mRow.get("ID"))).longValue();
			CUSID = (Util.NullToBigDecimal((BigDecimal)mRow.get("CUSID"))).longValue();
			USERID = (Util.NullToBigDecimal((BigDecimal)mRow.get("USERID"))).longValue();
			STARTDATE = (Date)mRow.get("STARTDATE");
			ENDDATE = (Date)mRow.get("ENDDATE");
			CREATEDATE = (Date)mRow.get("CREATEDATE");
			MODIFYDATE = (Date)mRow.get("MODIFYDATE");
			DELETEDATE = (Date)mRow.get("DELETEDATE");
			REMARK = (String)mRow.get("REMARK");
			event_CusManager.setID(ID);
			event_CusManager.setCUSID(CUSID);
			event_CusManager.setUSERID(USERID);
			event_CusManager.setSTARTDATE(STARTDATE);
			event_CusManager.setENDDATE(ENDDATE);
			event_CusManager.setCREATEDATE(CREATEDATE);
			event_CusManager.setMODIFYDATE(MODIFYDATE);
			event_CusManager.setDELETEDATE(DELETEDATE);
			event_CusManager.setREMARK(REMARK);
			return event_CusManager;
		} catch(Exception e){
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}
	
	/**
	 * Returns false only when queryForMap throws IncorrectResultSizeDataAccessException, which
	 * Spring raises when the query does not yield exactly one row. Any other failure is rethrown
	 * instead of being read as absence.
	 */
	public boolean isExisted() throws Exception {
		boolean result = true;
		sql = " SELECT a.ID ";
		sql += " FROM BIZ_EVENT_CUSMANAGER a ";
		sql += " WHERE a.ENABLED = 1 ";
		sql += " AND a.ID = " + ID;
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			try{
				jdbcTemplate.queryForMap(sql);
			}catch (IncorrectResultSizeDataAccessException e) {
				result = false;
			}
			return result;
		} catch(Exception e){
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}
	
	/**
	 * With isWhere false, getWhereSql and getOrderSql add nothing and getWhereArgs is empty, so
	 * this returns every enabled row in the order the database yields.
	 */
	public ArrayList getAll(boolean isWhere) throws Exception {
		ArrayList alResult = new ArrayList();
		sql = " SELECT a.ID,a.CUSID,a.USERID,a.STARTDATE,a.ENDDATE,a.CREATEDATE,a.MODIFYDATE,a.DELETEDATE,a.REMARK ";
		sql += " FROM BIZ_EVENT_CUSMANAGER a ";
		sql += " WHERE a.ENABLED = 1 ";
		sql += getWhereSql(isWhere);
		sql += getOrderSql(isWhere);
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			// The arguments come from getWhereArgs with the same isWhere, so they line up with the
			// ? placeholders that getWhereSql added.
			List lResultSet = jdbcTemplate.queryForList(sql, getWhereArgs(isWhere));
			for(int i = 0; i < lResultSet.size(); i++){
				Map mRow = (Map)lResultSet.get(i);
				Event_CusManager event_CusManager = new Event_CusManager();
				long USERID;
				Date STARTDATE, ENDDATE, CREATEDATE, MODIFYDATE, DELETEDATE;
				String REMARK;
				long ID = (Util.NullToBigDecimal((BigDecimal)mRow.get("ID"))).longValue();
				long CUSID = (Util.NullToBigDecimal((BigDecimal)mRow.get("CUSID"))).longValue();
				USERID = (Util.NullToBigDecimal((BigDecimal)mRow.get("USERID"))).longValue();
				STARTDATE = (Date)mRow.get("STARTDATE");
				ENDDATE = (Date)mRow.get("ENDDATE");
				CREATEDATE = (Date)mRow.get("CREATEDATE");
				MODIFYDATE = (Date)mRow.get("MODIFYDATE");
				DELETEDATE = (Date)mRow.get("DELETEDATE");
				REMARK = (String)mRow.get("REMARK");
				event_CusManager.setID(ID);
				event_CusManager.setCUSID(CUSID);
				event_CusManager.setUSERID(USERID);
				event_CusManager.setSTARTDATE(STARTDATE);
				event_CusManager.setENDDATE(ENDDATE);
				event_CusManager.setCREATEDATE(CREATEDATE);
				event_CusManager.setMODIFYDATE(MODIFYDATE);
				event_CusManager.setDELETEDATE(DELETEDATE);
				event_CusManager.setREMARK(REMARK);
				alResult.add(event_CusManager);
			}
			return alResult;
		} catch(Exception e){
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}
	
	/**
	 * Counts enabled rows under the same filter as getAll, with no ORDER BY, which gives the total
	 * to set against the pages read by the paged getAll.
	 */
	public int getAllCount(boolean isWhere) throws Exception {
		ArrayList alResult = new ArrayList();
		sql = " SELECT COUNT(a.ID) as TOTAL FROM BIZ_EVENT_CUSMANAGER a ";
		sql += " WHERE 1=1 ";
		sql += " AND ENABLED = 1  ";
		sql += getWhereSql(isWhere);
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			int TOTAL = jdbcTemplate.queryForInt(sql, getWhereArgs(isWhere));
			return TOTAL;
		} catch(Exception e){
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}
	
	public ArrayList getAll(boolean isWhere,int pageSize,int pageStart) throws NavigateException {
		ArrayList alResult = new ArrayList();
		sql = " SELECT a.ID,a.CUSID,a.USERID,a.STARTDATE,a.ENDDATE,a.CREATEDATE,a.MODIFYDATE,a.DELETEDATE,a.REMARK ";
		sql += " FROM BIZ_EVENT_CUSMANAGER a ";
		sql += " WHERE a.ENABLED = 1 ";
		sql += getWhereSql(isWhere);
		sql += getOrderSql(isWhere);
		PreparedStatement stmt = null;
		java.sql.Connection conn=null;
		int index = 0;
		try {
			conn = ds.getConnection();
			// The two int arguments set the result set type and concurrency; rs.absolute below
			// needs a scrollable cursor.
			stmt = conn.prepareStatement(sql, 1004, 1007);
			Object[] args = getWhereArgs(isWhere);
			for(int i = 0; i < args.length; i++){
				stmt.setObject(i + 1, args[i]);
			}
			ResultSet rs = stmt.executeQuery();
			// pageSize sets the fetch size and caps the number of rows the loop reads.
			rs.setFetchSize(pageSize); 
			// absolute(pageStart) puts the cursor on row pageStart, counted from 1, so the first
			// next() reads the row after it. For example, pageStart 20 and pageSize 10 give rows
			// 21 to 30. With pageStart 0 the cursor stays before the first row.
			if(pageStart > 0){
				 rs.setFetchDirection(ResultSet.FETCH_FORWARD);
				 rs.absolute(pageStart);
			}
			index = 0;
			// index counts the rows taken. The loop stops at pageSize or at the end of the
			// results, so a short last page returns fewer objects.
			while (index < pageSize && rs.next() ){
				index++;
				Event_CusManager event_CusManager = new Event_CusManager();
				long USERID;
				Date STARTDATE, ENDDATE, CREATEDATE, MODIFYDATE, DELETEDATE;
				String REMARK;
				long ID = rs.getLong("ID");
				long CUSID = rs.getLong("CUSID");
				USERID = rs.getLong("USERID");
				// STARTDATE and ENDDATE are read with getDate, while the three audit dates below
				// use getTimestamp and keep their time of day.
				STARTDATE = rs.getDate("STARTDATE");
				ENDDATE = rs.getDate("ENDDATE");
				CREATEDATE = rs.getTimestamp("CREATEDATE");
				MODIFYDATE = rs.getTimestamp("MODIFYDATE");
				DELETEDATE = rs.getTimestamp("DELETEDATE");
				// Here REMARK passes through Util.filter, unlike the unpaged getAll, which returns
				// REMARK as stored.
				REMARK = Util.filter(rs.getString("REMARK"));
				event_CusManager.setID(ID);
				event_CusManager.setCUSID(CUSID);
				event_CusManager.setUSERID(USERID);
				event_CusManager.setSTARTDATE(STARTDATE);
				event_CusManager.setENDDATE(ENDDATE);
				event_CusManager.setCREATEDATE(CREATEDATE);
				event_CusManager.setMODIFYDATE(MODIFYDATE);
				event_CusManager.setDELETEDATE(DELETEDATE);
				event_CusManager.setREMARK(REMARK);
				alResult.add(event_CusManager);
			}		
		} catch(Exception e){
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}finally{
			try {
				if(stmt!=null){
					stmt.close();
				}
			} catch (Exception ex1) {
			}
			try {
				if(conn!=null){
					conn.close();
					conn = null;
				}
			} catch (Exception e) {
			}
		}
		return alResult;
	}
	
	/*------------------- 拼制sql -------------------*/
	/**
	 * 拼制查询条件sql
	 * @param isWhere 是否有查条件
	 * @return
	 */
	private String getWhereSql(boolean isWhere){
		String subsql = "";
		if(isWhere){
			// Zero means no filter on ID or CUSID.
			if(ID != 0){
				subsql += " AND a.ID = " + ID + " ";
			}
			if(CUSID != 0){
				subsql += " AND a.CUSID = " + CUSID + " ";
			}
			// Each alArea entry adds "( a.REMARK = ? OR  a.REMARK LIKE ?) OR ", and the last three
			// characters ("OR ") are then cut off. With two entries the result is AND (( a.REMARK
			// = ? OR a.REMARK LIKE ?) OR ( a.REMARK = ? OR a.REMARK LIKE ?) ).
			String strIN = "";
			for(int i = 0; i < alArea.size(); i++){
				strIN += "( a.REMARK = ? OR ";
				strIN += " a.REMARK LIKE ?) OR ";
			}
			if(alArea.size()>0){
				strIN = strIN.substring(0,strIN.length()-3);
				subsql += " AND (" + strIN + ")" ;
			}
		}
		return subsql;
	}
	/**
	 * For each alArea entry, emits the value for the equality test and then the value followed by
	 * "|%" for the LIKE, in the same order as getWhereSql's placeholders. For example, entry "12"
	 * gives "12" and "12|%", which matches REMARK equal to 12 or starting with "12|".
	 */
	private Object[] getWhereArgs(boolean isWhere){
		List args = new ArrayList();
		if(isWhere){
			for(int i = 0; i < alArea.size(); i++){
				args.add(String.valueOf(alArea.get(i)));
				args.add(alArea.get(i) + "|%");
			}
		}
		return args.toArray();
	}
	/**
	 * 拼制排序sql
	 * @param isWhere 是否有查询条件
	 * @return
	 */
	private String getOrderSql(boolean isWhere){
		String subsql = "";
		if(isWhere){
			String strOrder = " ORDER BY ";
			for(int i = 0; i < alOrder.size(); i++){
				strOrder += " " + alOrder.get(i) + ", ";
			}
			if(alArea.size()>0){
				strOrder = strOrder.substring(0,strOrder.length()-2);
				subsql += "  " + strOrder + " ";
			}else{
				// With alArea empty, a.ID DESC follows the alOrder items; for example, alOrder
				// holding a.CUSID gives ORDER BY a.CUSID, a.ID DESC.
				subsql += "  " + strOrder + " a.ID DESC ";
			}
		}
		return subsql;
	}
	
	
	
	
	
	
	
	/**
	 * The setters are how callers give the ID, CUSID and other values that the SQL builders read,
	 * and how the query methods fill the instances they return.
	 */
	public long getID() {
		return ID;
	}
	public void setID(long ID) {
		this.ID = ID;
	}
	public long getCUSID() {
		return CUSID;
	}
	public void setCUSID(long CUSID) {
		this.CUSID = CUSID;
	}
	public long getUSERID() {
		return USERID;
	}
	public void setUSERID(long USERID) {
		this.USERID = USERID;
	}
	public Date getSTARTDATE() {
		return STARTDATE;
	}
	public void setSTARTDATE(Date STARTDATE) {
		this.STARTDATE = STARTDATE;
	}
	public Date getENDDATE() {
		return ENDDATE;
	}
	public void setENDDATE(Date ENDDATE) {
		this.ENDDATE = ENDDATE;
	}
	public Date getCREATEDATE() {
		return CREATEDATE;
	}
	public void setCREATEDATE(Date CREATEDATE) {
		this.CREATEDATE = CREATEDATE;
	}
	public Date getMODIFYDATE() {
		return MODIFYDATE;
	}
	public void setMODIFYDATE(Date MODIFYDATE) {
		this.MODIFYDATE = MODIFYDATE;
	}
	public Date getDELETEDATE() {
		return DELETEDATE;
	}
	public void setDELETEDATE(Date DELETEDATE) {
		this.DELETEDATE = DELETEDATE;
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

	
	
}
