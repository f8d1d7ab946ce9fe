/*
 * Maps rows of the BIZ_EVENT_CUSPRODUCT table to and from this object and runs its insert, update,
 * soft delete, single-row read and list queries. One instance works as both the record and the
 * query object. Its column fields feed the SQL that add and update write, and their nonzero
 * numeric values become the filters used by the list and count queries. Every query opens a
 * JdbcTemplate on ds, so setDs must be called first. Each method overwrites the shared sql field
 * and logs it when a call fails, so one instance should not be used by two threads at once.
 */
package com.valvanex.bizNavigate.dao.simple.event.cuspart;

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

public class Event_CusProduct {
	/**
	 * Shared by all instances; failing methods log the SQL they built through it before
	 * rethrowing.
	 */
	private static LogUtil logUtil = LogUtil.getInstance(Event_CusProduct.class);
	
	/**
	 * Connection source for every query; it stays null until setDs is called.
	 */
	private DataSource ds = null;

	/**
	 * getOrderSql only checks whether this list is empty, which decides whether the trailing comma
	 * of the ORDER BY list is trimmed.
	 */
	private ArrayList alArea = new ArrayList();	
	/**
	 * Entries are written as-is, each followed by a comma, into the ORDER BY clause built by
	 * getOrderSql.
	 */
	private ArrayList alOrder = new ArrayList();	
	/**
	 * Holds the last statement a method built, so the catch blocks can log exactly what failed.
	 */
	private String sql = "";
	
	/**
	 * Row key: update, delete, getBase and isExisted all target the row whose ID equals this
	 * value.
	 */
	private long ID ;
	private long CUSID ;
	private long PRODUCTID ;
	private int STATUSID ;
	private Date STARTDATE ;
	private Date ENDDATE ;
	private Date CREATEDATE ;
	private Date MODIFYDATE ;
	private Date DELETEDATE ;
	private String REMARK ;
	private int ENABLED ;
	private int FLAG1 ;
	private String REMARK1 ;
	private String REMARK2 ;
	private String REMARK3;
	/**
	 * This field and the two below are filled only by getAll(boolean), from outer-joined name
	 * columns; the other read methods leave them null on the objects they return.
	 */
	private String FEETYPENAME;
	private String STATUSNAME;
	private String PRODUCTNAME ;
	private int USERMAX;
	private long EVENTID;
	private int FEETYPEID;
	
	public DataSource getDs() {
		return ds;
	}
	
	
	public int getFEETYPEID() {
		return FEETYPEID;
	}


	public long getEVENTID() {
		return EVENTID;
	}


	public int getUSERMAX() {
		return USERMAX;
	}


	public String getPRODUCTNAME() {
		return PRODUCTNAME;
	}


	public String getSTATUSNAME() {
		return STATUSNAME;
	}

	public String getFEETYPENAME() {
		return FEETYPENAME;
	}

	public void setDs(DataSource ds) {
		this.ds = ds;
	}

	public void setFEETYPEID(int fEETYPEID) {
		FEETYPEID = fEETYPEID;
	}


	public void setEVENTID(long eVENTID) {
		EVENTID = eVENTID;
	}


	public void setUSERMAX(int uSERMAX) {
		USERMAX = uSERMAX;
	}


	public void setPRODUCTNAME(String pRODUCTNAME) {
		PRODUCTNAME = pRODUCTNAME;
	}


	public void setSTATUSNAME(String sTATUSNAME) {
		STATUSNAME = sTATUSNAME;
	}

	public void setFEETYPENAME(String fEETYPENAME) {
		FEETYPENAME = fEETYPENAME;
	}


	/**
	 * Takes the next value of the Oracle sequence from dual. Set it as ID before add, because add
	 * inserts the ID field exactly as it is.
	 */
	public long getIDSEQ(){
		sql = " select BIZ_EVENT_CUSPRODUCT_SEQ.nextval from dual ";
		try{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			long id = jdbcTemplate.queryForLong(sql);
			return id;
		}
		catch(Exception e){
			// Only the SQL is logged here, not the exception; the cause reaches the caller through
			// the NavigateException message.
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}
	
	/**
	 * Inserts one row built from the fields. Numeric fields are written into the SQL text, and the
	 * four remark strings are bound as parameters. CREATEDATE and MODIFYDATE come from the
	 * database clock, so those fields are ignored.
	 */
	public void add(){
		sql = "INSERT INTO BIZ_EVENT_CUSPRODUCT(ID,CUSID,PRODUCTID,USERMAX,EVENTID,FEETYPEID,STATUSID,STARTDATE,ENDDATE,CREATEDATE,MODIFYDATE,DELETEDATE,REMARK,FLAG1,REMARK1,REMARK2,REMARK3) ";
		sql += " VALUES(";
		sql += ID + ", ";
		sql += CUSID + ", ";
		sql += PRODUCTID + ", ";
		sql += USERMAX + ", ";
		sql += EVENTID + ", ";
		sql += FEETYPEID + ", ";
		sql += STATUSID + ", ";
		// Dates are formatted by Util.formatDate with code 0 and parsed back with the 'yyyy-mm-dd'
		// mask, so any time of day on STARTDATE, ENDDATE or DELETEDATE is not stored.
		sql += "to_date('" + Util.formatDate(STARTDATE , 0) + "','yyyy-mm-dd'), ";
		sql += "to_date('" + Util.formatDate(ENDDATE , 0) + "','yyyy-mm-dd'), ";
		sql += "sysdate, ";
		sql += "sysdate, ";
		sql += "to_date('" + Util.formatDate(DELETEDATE , 0) + "','yyyy-mm-dd'), ";
		// REMARK is the first placeholder. FLAG1 sits between it and REMARK1, so the parameter
		// array below must keep the order REMARK, REMARK1, REMARK2, REMARK3.
		sql += "?, ";
		sql += FLAG1 + ", ";
		sql += "?, ";
		sql += "?, ";
		sql += "?";
		sql += ") ";
		try{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			// Bound values follow the order of the ? marks: REMARK, then REMARK1 to REMARK3.
			jdbcTemplate.update(sql, new Object[]{REMARK, REMARK1, REMARK2, REMARK3});
		}
		catch(Exception e){
			logUtil.error(sql , e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}
	
	/**
	 * Every listed column but CREATEDATE is overwritten from the fields. Load the row with
	 * getBase and change it, rather than filling only some fields, or the unset ones will be
	 * written as zero or empty dates.
	 */
	public void update(){
		sql = " UPDATE BIZ_EVENT_CUSPRODUCT SET ";
		sql += "CUSID=" + CUSID + ", ";
		sql += "PRODUCTID=" + PRODUCTID + ", ";
		sql += "USERMAX=" + USERMAX + ", ";
		sql += "EVENTID=" + EVENTID + ", ";
		sql += "FEETYPEID= " + FEETYPEID + ", ";
		sql += "STATUSID=" + STATUSID + ", ";
		sql += "STARTDATE=to_date('" + Util.formatDate(STARTDATE , 0) + "','yyyy-mm-dd'), ";
		sql += "ENDDATE=to_date('" + Util.formatDate(ENDDATE , 0) + "','yyyy-mm-dd'), ";
		// Assigning the column to itself keeps the stored creation time, while MODIFYDATE is
		// refreshed from the database clock.
		sql += "CREATEDATE=CREATEDATE, ";
		sql += "MODIFYDATE=sysdate, ";
		sql += "DELETEDATE=to_date('" + Util.formatDate(DELETEDATE , 0) + "','yyyy-mm-dd'), ";
		sql += "REMARK=?, ";
		sql += "FLAG1=" + FLAG1 + ", ";
		sql += "REMARK1=?, ";
		sql += "REMARK2=?, ";
		sql += "REMARK3=? ";
		// If ID is 0 or matches no row, the update changes nothing and raises no error.
		sql += " WHERE ID = " + ID;
		try{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			jdbcTemplate.update(sql, new Object[]{REMARK, REMARK1, REMARK2, REMARK3});
		}
		catch(Exception e){
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}
	
	/**
	 * Soft delete: the row stays in the table. Setting ENABLED to 0 hides it from getBase,
	 * isExisted, both getAll methods and getAllCount, because each of them filters on ENABLED = 1.
	 */
	public void delete(){
		sql = " UPDATE BIZ_EVENT_CUSPRODUCT SET ";
		sql += "DELETEDATE=sysdate, ";
		sql += " ENABLED = 0 ";
		sql += " WHERE ID = " + ID;
		try{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			jdbcTemplate.update(sql);
		}
		catch(Exception e){
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}
	
	/**
	 * Loads the enabled row with this object's ID. The values are copied into this object's own
	 * fields and also into a new instance, which is returned. That lets update be called on this
	 * object afterwards with every column filled.
	 */
	public Event_CusProduct getBase() throws Exception{		
		sql = " SELECT a.ID,a.CUSID,a.PRODUCTID,a.USERMAX,a.EVENTID,a.FEETYPEID,a.STATUSID,a.STARTDATE,a.ENDDATE,a.CREATEDATE,a.MODIFYDATE,a.DELETEDATE,a.REMARK,a.FLAG1,a.REMARK1,a.REMARK2,a.REMARK3" ;
		sql += " FROM BIZ_EVENT_CUSPRODUCT a ";
		sql += " WHERE a.ENABLED = 1 " ;
		sql += " AND a.ID = " + ID;

		try{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			// Spring's queryForMap throws when no row matches. For example, for a deleted or
			// unknown ID, the catch below turns that into a NavigateException rather than
			// returning null.
			Map mRow = jdbcTemplate.queryForMap(sql);
			Event_CusProduct event_CusProduct = new Event_CusProduct();
			// These assignments overwrite this object's fields, so any filter values set before
			// the call are replaced by the row's values.
			ID = Util.NullToBigDecimal((BigDecimal)mRow.get("ID")).longValue();
			CUSID = Util.NullToBigDecimal((BigDecimal)mRow.get("CUSID")).longValue();
			PRODUCTID = Util.NullToBigDecimal((BigDecimal)mRow.get("PRODUCTID")).longValue();
			USERMAX = Util.NullToBigDecimal((BigDecimal)mRow.get("USERMAX")).intValue();
			EVENTID = Util.NullToBigDecimal((BigDecimal)mRow.get("EVENTID")).longValue();
			FEETYPEID = Util.NullToBigDecimal((BigDecimal)mRow.get("FEETYPEID")).intValue();
			
			STATUSID = Util.NullToBigDecimal((BigDecimal)mRow.get("STATUSID")).intValue();
			// Dates are read from the map as the driver returns them, with no conversion.
			STARTDATE = (Date)mRow.get("STARTDATE");
			ENDDATE = (Date)mRow.get("ENDDATE");
			CREATEDATE = (Date)mRow.get("CREATEDATE");
			MODIFYDATE = (Date)mRow.get("MODIFYDATE");
			DELETEDATE = (Date)mRow.get("DELETEDATE");
			REMARK = (String)mRow.get("REMARK");
			FLAG1 = Util.NullToBigDecimal((BigDecimal)mRow.get("FLAG1")).intValue();
			REMARK1 = (String)mRow.get("REMARK1");
			REMARK2 = (String)mRow.get("REMARK2");
			REMARK3 = (String)mRow.get("REMARK3");
			
			event_CusProduct.setID(ID);
			event_CusProduct.setCUSID(CUSID);
			event_CusProduct.setPRODUCTID(PRODUCTID);
			event_CusProduct.setUSERMAX(USERMAX);
			event_CusProduct.setEVENTID(EVENTID);
			event_CusProduct.setFEETYPEID(FEETYPEID);
			
			event_CusProduct.setSTATUSID(STATUSID);
			event_CusProduct.setSTARTDATE(STARTDATE);
			event_CusProduct.setENDDATE(ENDDATE);
			event_CusProduct.setCREATEDATE(CREATEDATE);
			event_CusProduct.setMODIFYDATE(MODIFYDATE);
			event_CusProduct.setDELETEDATE(DELETEDATE);
			event_CusProduct.setREMARK(REMARK);
			event_CusProduct.setFLAG1(FLAG1);
			event_CusProduct.setREMARK1(REMARK1);
			event_CusProduct.setREMARK2(REMARK2);
			event_CusProduct.setREMARK3(REMARK3);
			
			return event_CusProduct;
		}
		catch(Exception e){
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}
	
	/**
	 * Returns true when an enabled row with this ID exists, and false when the lookup finds no
	 * row.
	 */
	public boolean isExisted() throws Exception{
		boolean result = true;
		sql = " SELECT a.ID " ;
		sql += " FROM BIZ_EVENT_CUSPRODUCT a ";
		sql += " WHERE a.ENABLED = 1 " ;
		sql += " AND a.ID = " + ID;

		try{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			try{
				jdbcTemplate.queryForMap(sql);
			}catch(IncorrectResultSizeDataAccessException e){result = false;}
			return result;
		}
		catch(Exception e){
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}
	
	/**
	 * Outer joins keep rows that have no product or no dictionary entry; their name fields are
	 * then null. Each row is read into locals, so this object's own fields keep their values.
	 */
	public ArrayList getAll(boolean isWhere) throws Exception{
		ArrayList alResult = new ArrayList();

		sql = " SELECT a.ID,a.CUSID,a.PRODUCTID,a.USERMAX,a.EVENTID,a.STATUSID, a.FEETYPEID, " ;
		sql += " a.STARTDATE,a.ENDDATE,a.CREATEDATE,a.MODIFYDATE,a.DELETEDATE,a.REMARK,a.FLAG1," ;
		sql += " a.REMARK1,a.REMARK2,a.REMARK3, b.PRODNAME AS PRODUCTNAME," ;
		sql += " c1.LISTCONTENT AS FEETYPENAME , c2.LISTCONTENT AS STATUSNAME " ;
		sql += " FROM BIZ_EVENT_CUSPRODUCT a ";
		sql += " LEFT OUTER JOIN BIZ_PROD_PRODUCT b on a.PRODUCTID = b.ID ";
		// Dictionary values are stored as text, so the numeric FEETYPEID is converted with to_char
		// before matching. Rows with no dictionary entry keep a null FEETYPENAME.
		sql += " LEFT OUTER JOIN BIZ_SYS_DD c1 on c1.LISTKEY = 'CUSPRODUCT_FEETYPE' and c1.LISTVALUE = to_char(a.FEETYPEID) ";
		sql += " LEFT OUTER JOIN BIZ_SYS_DD c2 on c2.LISTKEY = 'COMMON_ENABLEFLAG' and c2.LISTVALUE = to_char(a.STATUSID) ";
		sql += " WHERE a.ENABLED = 1 " ;
		// When isWhere is false, both helpers return empty strings, so every enabled row is
		// returned with no ORDER BY.
		sql += getWhereSql(isWhere);
		sql += getOrderSql(isWhere);

		try{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			List lResultSet = jdbcTemplate.queryForList(sql);
			for(int i = 0 ; i < lResultSet.size() ; i++){
				Map mRow = (Map)lResultSet.get(i);
				Event_CusProduct event_CusProduct = new Event_CusProduct();
				long ID, CUSID, PRODUCTID, EVENTID; int USERMAX, FEETYPEID, STATUSID;
				Date STARTDATE, ENDDATE, CREATEDATE, MODIFYDATE, DELETEDATE;
				String REMARK, REMARK1, REMARK2, REMARK3, PRODUCTNAME, FEETYPENAME, STATUSNAME;
				int FLAG1;
				ID = Util.NullToBigDecimal((BigDecimal)mRow.get("ID")).longValue();
				CUSID = Util.NullToBigDecimal((BigDecimal)mRow.get("CUSID")).longValue();
				PRODUCTID = Util.NullToBigDecimal((BigDecimal)mRow.get("PRODUCTID")).longValue();
				USERMAX = Util.NullToBigDecimal((BigDecimal)mRow.get("USERMAX")).intValue();
				EVENTID = Util.NullToBigDecimal((BigDecimal)mRow.get("EVENTID")).longValue();
				FEETYPEID = Util.NullToBigDecimal((BigDecimal)mRow.get("FEETYPEID")).intValue();
				
				STATUSID = Util.NullToBigDecimal((BigDecimal)mRow.get("STATUSID")).intValue();				
				STARTDATE = (Date)mRow.get("STARTDATE");
				ENDDATE = (Date)mRow.get("ENDDATE");
				CREATEDATE = (Date)mRow.get("CREATEDATE");
				MODIFYDATE = (Date)mRow.get("MODIFYDATE");
				DELETEDATE = (Date)mRow.get("DELETEDATE");
				REMARK = (String)mRow.get("REMARK");
				FLAG1 = Util.NullToBigDecimal((BigDecimal)mRow.get("FLAG1")).intValue();
				REMARK1 = (String)mRow.get("REMARK1");
				REMARK2 = (String)mRow.get("REMARK2");
				REMARK3 = (String)mRow.get("REMARK3");
					
				PRODUCTNAME = (String)mRow.get("PRODUCTNAME");
				FEETYPENAME = (String)mRow.get("FEETYPENAME");
				STATUSNAME = (String)mRow.get("STATUSNAME");
				
				event_CusProduct.setID(ID);
				event_CusProduct.setCUSID(CUSID);
				event_CusProduct.setPRODUCTID(PRODUCTID);
				event_CusProduct.setUSERMAX(USERMAX);
				event_CusProduct.setEVENTID(EVENTID);
				event_CusProduct.setFEETYPEID(FEETYPEID);
				
				event_CusProduct.setSTATUSID(STATUSID);
				event_CusProduct.setSTARTDATE(STARTDATE);
				event_CusProduct.setENDDATE(ENDDATE);
				event_CusProduct.setCREATEDATE(CREATEDATE);
				event_CusProduct.setMODIFYDATE(MODIFYDATE);
				event_CusProduct.setDELETEDATE(DELETEDATE);
				event_CusProduct.setREMARK(REMARK);
				event_CusProduct.setFLAG1(FLAG1);
				event_CusProduct.setREMARK1(REMARK1);
				event_CusProduct.setREMARK2(REMARK2);
				event_CusProduct.setREMARK3(REMARK3);
				
				event_CusProduct.setPRODUCTNAME(PRODUCTNAME);
				event_CusProduct.setFEETYPENAME(FEETYPENAME);
				event_CusProduct.setSTATUSNAME(STATUSNAME);
				alResult.add(event_CusProduct);
			}
		}
		catch(Exception e){
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
		return alResult;
	}
	
	/**
	 * 不带内容，取记录条数
	 * @param isWhere
	 * @return
	 * @throws Exception
	 */
	public int getAllCount(boolean isWhere)throws Exception{
		ArrayList alResult = new ArrayList();
		// Counts with the same filter as the list queries but no ordering, so the total matches
		// what getAll returns for the same fields and isWhere.
		sql = " SELECT COUNT(a.ID) as TOTAL FROM BIZ_EVENT_CUSPRODUCT a " ;
		sql += " WHERE 1=1 " ;
		sql += " AND ENABLED = 1  " ;
		sql += getWhereSql(isWhere);
		try{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			// The count query always yields one row, so a table with no matching rows returns 0
			// rather than throwing.
			int TOTAL = jdbcTemplate.queryForInt(sql);
			return TOTAL;
		}
		catch(Exception e){
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}
	
	/**
	 * 取内容，带指针
	 * @param isWhere
	 * @param pageSize
	 * @param pageStart
	 * @return
	 * @throws NavigateException
	 */
	public ArrayList getAll(boolean isWhere, int pageSize, int pageStart) throws NavigateException{
		// Returns at most pageSize enabled rows after skipping the first pageStart rows. For
		// example, pageSize 10 with pageStart 20 gives rows 21 to 30. Name fields are not joined
		// here and stay null.
		ArrayList alResult = new ArrayList();
		
		sql = " SELECT a.ID,a.CUSID,a.PRODUCTID,a.USERMAX,a.EVENTID,a.FEETYPEID,a.STATUSID,a.STARTDATE,a.ENDDATE,a.CREATEDATE,a.MODIFYDATE,a.DELETEDATE,a.REMARK,a.FLAG1,a.REMARK1,a.REMARK2,a.REMARK3" ;
		sql += " FROM BIZ_EVENT_CUSPRODUCT a ";
		sql += " WHERE a.ENABLED = 1 " ;
		sql += getWhereSql(isWhere);
		sql += getOrderSql(isWhere);

		Statement stmt = null;			
		Connection conn = null;		
		int index = 0 ; 
		
		try{
			conn = ds.getConnection();
			// The result set must be scroll-insensitive for absolute() below to be allowed.
			stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			ResultSet rs = stmt.executeQuery(sql);
			// Asks the driver to fetch about one page per round trip; this does not limit the rows
			// returned.
			rs.setFetchSize(pageSize);
			if (pageStart > 0){
 				rs.setFetchDirection(ResultSet.FETCH_FORWARD);
 				// absolute(20) places the cursor on row 20, so the first next() in the loop reads
 				// row 21. With pageStart 0 the cursor stays before the first row.
 				rs.absolute(pageStart);
			}

			index = 0 ; 
			// The index check stops the loop after pageSize rows; rs.next() stops it earlier when
			// the rows run out. A pageSize of 0 returns an empty list.
			while (index < pageSize && rs.next()){
				index++;
				Event_CusProduct event_CusProduct = new Event_CusProduct();
				long ID, CUSID, PRODUCTID, EVENTID; int USERMAX, FEETYPEID, STATUSID;
				Date STARTDATE, ENDDATE, CREATEDATE, MODIFYDATE, DELETEDATE;
				String REMARK, REMARK1, REMARK2, REMARK3;
				int FLAG1;
				ID = rs.getLong("ID");
				CUSID = rs.getLong("CUSID");
				PRODUCTID = rs.getLong("PRODUCTID");
				USERMAX = rs.getInt("USERMAX");
				EVENTID = rs.getLong("EVENTID");
				FEETYPEID = rs.getInt("FEETYPEID");
				STATUSID = rs.getInt("STATUSID");
				// getDate keeps only the date part for the start and end columns, while the three
				// stamp columns below use getTimestamp and keep their time of day.
				STARTDATE = rs.getDate("STARTDATE");
				ENDDATE = rs.getDate("ENDDATE");
				CREATEDATE = rs.getTimestamp("CREATEDATE");
				MODIFYDATE = rs.getTimestamp("MODIFYDATE");
				DELETEDATE = rs.getTimestamp("DELETEDATE");
				// Each remark passes through Util.filter before it is stored, unlike in the other
				// read methods.
				REMARK = Util.filter(rs.getString("REMARK"));
				FLAG1 = rs.getInt("FLAG1");
				REMARK1 = Util.filter(rs.getString("REMARK1"));
				REMARK2 = Util.filter(rs.getString("REMARK2"));
				REMARK3 = Util.filter(rs.getString("REMARK3"));
				
				event_CusProduct.setID(ID);
				event_CusProduct.setCUSID(CUSID);
				event_CusProduct.setPRODUCTID(PRODUCTID);
				event_CusProduct.setUSERMAX(USERMAX);
				event_CusProduct.setEVENTID(EVENTID);
				event_CusProduct.setFEETYPEID(FEETYPEID);
				event_CusProduct.setSTATUSID(STATUSID);
				event_CusProduct.setSTARTDATE(STARTDATE);
				event_CusProduct.setENDDATE(ENDDATE);
				event_CusProduct.setCREATEDATE(CREATEDATE);
				event_CusProduct.setMODIFYDATE(MODIFYDATE);
				event_CusProduct.setDELETEDATE(DELETEDATE);
				event_CusProduct.setREMARK(REMARK);
				event_CusProduct.setFLAG1(FLAG1);
				event_CusProduct.setREMARK1(REMARK1);
				event_CusProduct.setREMARK2(REMARK2);
				event_CusProduct.setREMARK3(REMARK3);
				
				alResult.add(event_CusProduct);
 			}
		}
		catch(Exception e){
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
		finally{
			try {
				if (stmt != null) stmt.close();
			} catch (Exception ex1) {
			}
			try {
				if (conn != null) {
					conn.close();
					conn = null;
				} 
			} catch (Exception e) {} 
		}
		return alResult;
	}
	
	/**
	 * Adds one AND condition for each nonzero numeric field. For example, CUSID 5 with every other
	 * field 0 gives " AND a.CUSID = 5 ". A value of 0 means no filter, so rows cannot be filtered
	 * by a value of 0. Date and text fields are never filtered.
	 */
	private String getWhereSql(boolean isWhere){
		String subsql = "";
		if(isWhere){
			if(ID != 0) subsql += " AND a.ID = " + ID + " ";
			if(CUSID != 0) subsql += " AND a.CUSID = " + CUSID + " ";
			if(PRODUCTID != 0) subsql += " AND a.PRODUCTID = " + PRODUCTID + " ";
			if(STATUSID != 0) subsql += " AND a.STATUSID = " + STATUSID + " ";
			if(FEETYPEID != 0) subsql += " AND a.FEETYPEID = " + FEETYPEID + " ";
			if(EVENTID != 0) subsql += " AND a.EVENTID = " + EVENTID + " ";
			if(USERMAX != 0) subsql += " AND a.USERMAX = " + USERMAX + " ";
			
			String strIN = "";
		}
		return subsql;
	}
	
	/**
	 * Builds the ORDER BY clause only when isWhere is true. With alArea empty, a.ID DESC is
	 * appended after any alOrder entries. For example, alOrder ["a.CUSID"] gives "ORDER BY
	 * a.CUSID,  a.ID DESC", and an empty alOrder gives "ORDER BY  a.ID DESC".
	 */
	private String getOrderSql(boolean isWhere){
		String subsql = "";
		if(isWhere){
			String strOrder = " ORDER BY ";
			for(int i = 0 ; i < alOrder.size() ; i++){
				strOrder = strOrder + " " + alOrder.get(i) + ", ";
			}
			// When alArea is not empty, the final ", " is cut off, so the clause holds only the
			// alOrder entries.
			if(alArea.size() > 0){
				strOrder = strOrder.substring(0,strOrder.length() - 2);
				subsql += "  " + strOrder + " ";
			}	
			else{
				subsql += "  " + strOrder + " a.ID DESC ";
			}
		}
		
		return subsql;
	}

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
	public long getPRODUCTID() {
		return PRODUCTID;
	}
	public void setPRODUCTID(long PRODUCTID) {
		this.PRODUCTID = PRODUCTID;
	}
	public int getSTATUSID() {
		return STATUSID;
	}
	public void setSTATUSID(int STATUSID) {
		this.STATUSID = STATUSID;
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
	public int getFLAG1() {
		return FLAG1;
	}
	public void setFLAG1(int FLAG1) {
		this.FLAG1 = FLAG1;
	}
	public String getREMARK1() {
		return REMARK1;
	}
	public void setREMARK1(String REMARK1) {
		this.REMARK1 = REMARK1;
	}
	public String getREMARK2() {
		return REMARK2;
	}
	public void setREMARK2(String REMARK2) {
		this.REMARK2 = REMARK2;
	}
	public String getREMARK3() {
		return REMARK3;
	}
	public void setREMARK3(String REMARK3) {
		this.REMARK3 = REMARK3;
	}	
}
