/*
 * Maps records of the BIZ_EVENT_CUSWARE table, each linking a customer to a ware, to and from one
 * object that serves as both the record and its data-access code. Callers set the DataSource and
 * the record fields, then call add, update, delete, getBase or the existence checks; these build
 * SQL from the fields and run it through a JdbcTemplate, or through plain JDBC for the paged read.
 * The same fields also act as query filters: getWhereSql turns each nonzero one into an AND clause
 * for getAll and getAllCount. Deletion is soft, and every read of the table keeps only rows with
 * ENABLED = 1. Other database failures are logged with the SQL text and rethrown as
 * NavigateException.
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
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;

public class Event_CusWare {
	
	/**
	 * Shared by all instances and created once in the static block; it is used only to log the SQL
	 * of a failed statement.
	 */
	private static LogUtil logUtil;
	private DataSource ds = null;
	/**
	 * Read by getWhereSql and getOrderSql: each alArea entry becomes a REMARK match and each
	 * alOrder entry an ORDER BY term, both inserted into the SQL as raw text.
	 */
	private java.util.ArrayList alArea = new java.util.ArrayList(), alOrder = new java.util.ArrayList();
	/**
	 * Holds the last statement built; every data method overwrites it before running, so the catch
	 * blocks log the statement that failed.
	 */
	private String sql = "";
	
	static {
		logUtil =LogUtil.getInstance(Event_CusWare.class);
	}
	//fields
	private long ID;
	/**
	 * Column values of one record; getWhereSql treats a zero in any of these id fields as no
	 * filter on that column.
	 */
	private long CUSID;
	private int WARETYPEID;
	private long WAREID;
	private long GROUPID;
	private long STRATEGYID;
	private int ACCTYPEID;
	private int FEETYPEID;
	private int STATUSID;
	private java.util.Date STARTDATE;
	private java.util.Date ENDDATE;
	private java.util.Date CREATEDATE;
	private java.util.Date MODIFYDATE;
	private java.util.Date DELETEDATE;
	private String REMARK;
	private int ENABLED;
	private int FLAG1;
	private String REMARK1;
	private String REMARK2;
	private String REMARK3;
	/**
	 * Display names filled only by getAll(boolean) from its joins; no write statement uses them.
	 */
	private String WARETYPENAME;
	private String ACCTYPENAME;
	private String FEETYPENAME;
	private String STATUSNAME;
	/**
	 * Customer type taken from BIZ_CUST_BASE.TYPEID; filled by getAll(boolean) and used as a
	 * b.TYPEID filter.
	 */
	private int CUSTYPEID;
	private String CUSTYPENAME;
	private String CUSNAME;
	private String WARENAME;
	private String GROUPNAME;
	
	
	//get
	public DataSource getDs(){	return ds;	}
	public int getFEETYPEID(){	return FEETYPEID;	}
	
	//set
	public void setDs(DataSource ds){	this.ds = ds;	}
	public void setFEETYPEID(int FEETYPEID){	this.FEETYPEID = FEETYPEID;	}
	
	/**
	 * 得到序列
	 */
	public long getIDSEQ(){
		// Reads the next value of an Oracle sequence; add writes ID exactly as held in the field
		// and never draws from this sequence itself, so a fresh key has to be taken from here
		// first.
		sql = " select BIZ_EVENT_CUSWARE_SEQ.nextval from dual ";
		long id = 0;
		
		try{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			// queryForLong expects exactly one row with one column, which a select from dual
			// gives.
			id = jdbcTemplate.queryForLong(sql);
		}catch(Exception ex){
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(ex));
		}
		return id;
	}
	
	/**
	 * 新增
	 */
	public void add(){
		
		// ENABLED is not in the column list, so the new row's ENABLED comes from the table
		// definition, and reads see the row only if that value is 1.
		sql = "INSERT INTO BIZ_EVENT_CUSWARE(ID,CUSID,WARETYPEID,WAREID,GROUPID,STRATEGYID,ACCTYPEID,FEETYPEID,STATUSID,STARTDATE,ENDDATE,CREATEDATE,MODIFYDATE,DELETEDATE,REMARK,FLAG1,REMARK1,REMARK2,REMARK3) ";
		sql += " VALUES(";
		// Numeric fields are concatenated into the text, while dates and remarks are bound through
		// the ? placeholders.
		sql += ID + ", ";
		sql += CUSID + ", ";
		sql += WARETYPEID + ", ";
		sql += WAREID + ", ";
		sql += GROUPID + ", ";
		sql += STRATEGYID + ", ";
		sql += ACCTYPEID + ", ";
		sql += FEETYPEID + ", ";
		sql += STATUSID + ", ";
		// The placeholders bind in order STARTDATE, ENDDATE, DELETEDATE, REMARK, REMARK1, REMARK2,
		// REMARK3, which must match the array passed to update.
		sql += "to_date(?,'yyyy-mm-dd'), ";
		sql += "to_date(?,'yyyy-mm-dd'), ";
		// CREATEDATE and MODIFYDATE come from the database clock; the Java fields of those names
		// are ignored on insert.
		sql += "sysdate, ";
		sql += "sysdate, ";
		sql += "to_date(?,'yyyy-mm-dd'), ";
		sql += "?, ";
		sql += FLAG1 + ", ";
		sql += "?, ";
		sql += "?, ";
		sql += "?";
		sql += ") ";
		
		try{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			// Each date string is parsed by to_date with the pattern yyyy-mm-dd, so formatDate
			// with style 0 must produce that layout or the insert fails.
			jdbcTemplate.update(sql, new Object[]{
					Util.formatDate(STARTDATE, 0),
					Util.formatDate(ENDDATE, 0),
					Util.formatDate(DELETEDATE, 0),
					Util.filter(REMARK),
					Util.filter(REMARK1),
					Util.filter(REMARK2),
					Util.filter(REMARK3)});
		}catch(Exception ex){
			logUtil.error(sql, ex);
			throw new NavigateException(Util.getErrorMsg(ex));
		}
	}
	
	/**
	 * 修改
	 */
	public void update(){
	
		// Only these columns change; CUSID, WARETYPEID, WAREID, GROUPID, STRATEGYID, CREATEDATE,
		// DELETEDATE and ENABLED keep their stored values.
		sql = " UPDATE BIZ_EVENT_CUSWARE SET ";
		sql += "ACCTYPEID=" + ACCTYPEID + ", ";
		sql += "FEETYPEID=" + FEETYPEID + ", ";
		sql += "STATUSID=" + STATUSID + ", ";
		sql += "STARTDATE=to_date(?,'yyyy-mm-dd'), ";
		sql += "ENDDATE=to_date(?,'yyyy-mm-dd'), ";
		sql += "MODIFYDATE=sysdate, ";
		sql += "REMARK=?, ";
		sql += "FLAG1=" + FLAG1 + ", ";
		sql += "REMARK1=?, ";
		sql += "REMARK2=?, ";
		sql += "REMARK3=? ";
		// The row is chosen by the ID field alone; if no row has that ID, the update changes
		// nothing and raises no error.
		sql += " WHERE ID = " + ID;

		try{	
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			// Six placeholders bind in order: STARTDATE, ENDDATE, REMARK, REMARK1, REMARK2,
			// REMARK3.
			jdbcTemplate.update(sql, new Object[]{
					Util.formatDate(STARTDATE, 0),
					Util.formatDate(ENDDATE, 0),
					Util.filter(REMARK),
					Util.filter(REMARK1),
					Util.filter(REMARK2),
					Util.filter(REMARK3)});
		}catch(Exception ex){
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(ex));	
		}
	}

	/**
	 * 删除
	 */
	public void delete(){
	
		// Soft delete: the row stays, but ENABLED 0 hides it from getBase, both existence checks,
		// getAllCount and both getAll forms, and DELETEDATE records when it happened.
		sql = " UPDATE BIZ_EVENT_CUSWARE SET ";
		sql += "DELETEDATE=sysdate, ";
		sql += " ENABLED = 0 ";	
		sql += " WHERE ID = " + ID;
		
		try{	
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			jdbcTemplate.update(sql);
		}catch(Exception ex){
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(ex));	
		}
	}

	/**
	 * 得到
	 * @throws Exception
	 */
	public com.valvanex.bizNavigate.dao.simple.event.cuspart.Event_CusWare getBase() throws Exception{
	
		com.valvanex.bizNavigate.dao.simple.event.cuspart.Event_CusWare event_CusWare = null;
		// Selects only the table's own columns, so the display-name fields stay unset on the
		// returned object.
		sql = " SELECT a.ID,a.CUSID,a.WARETYPEID,a.WAREID,a.GROUPID,a.STRATEGYID,a.ACCTYPEID,a.FEETYPEID,a.STATUSID,a.STARTDATE,a.ENDDATE,a.CREATEDATE,a.MODIFYDATE,a.DELETEDATE,a.REMARK,a.FLAG1,a.REMARK1,a.REMARK2,a.REMARK3";
		sql += " FROM BIZ_EVENT_CUSWARE a ";
		sql += " WHERE a.ENABLED = 1 ";
		sql += " AND a.ID = " + ID;

		try{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			// queryForMap requires exactly one row; a missing or disabled ID raises
			// IncorrectResultSizeDataAccessException, which the catch turns into NavigateException
			// rather than returning null.
			Map mRow = jdbcTemplate.queryForMap(sql);
			event_CusWare = new com.valvanex.bizNavigate.dao.simple.event.cuspart.Event_CusWare();
			// Values go into this instance's own fields first and are then copied to the new
			// object, so a call also overwrites the caller's filter fields with the stored row.
			// The casts assume the driver returns NUMBER columns as BigDecimal.
			ID = Util.NullToBigDecimal((BigDecimal)mRow.get("ID")).longValue();
			CUSID = Util.NullToBigDecimal((BigDecimal)mRow.get("CUSID")).longValue();
			WARETYPEID = Util.NullToBigDecimal((BigDecimal)mRow.get("WARETYPEID")).intValue();
			WAREID = Util.NullToBigDecimal((BigDecimal)mRow.get("WAREID")).longValue();
			GROUPID = Util.NullToBigDecimal((BigDecimal)mRow.get("GROUPID")).longValue();
			STRATEGYID = Util.NullToBigDecimal((BigDecimal)mRow.get("STRATEGYID")).longValue();
			ACCTYPEID = Util.NullToBigDecimal((BigDecimal)mRow.get("ACCTYPEID")).intValue();
			FEETYPEID = Util.NullToBigDecimal((BigDecimal)mRow.get("FEETYPEID")).intValue();
			STATUSID = Util.NullToBigDecimal((BigDecimal)mRow.get("STATUSID")).intValue();
			// Null date columns stay null after the cast.
			STARTDATE =  (java.util.Date)mRow.get("STARTDATE");
			ENDDATE =  (java.util.Date)mRow.get("ENDDATE");
			CREATEDATE =  (java.util.Date)mRow.get("CREATEDATE");
			MODIFYDATE =  (java.util.Date)mRow.get("MODIFYDATE");
			DELETEDATE =  (java.util.Date)mRow.get("DELETEDATE");
			REMARK = (String)mRow.get("REMARK");
			FLAG1 = Util.NullToBigDecimal((BigDecimal)mRow.get("FLAG1")).intValue();
			REMARK1 = (String)mRow.get("REMARK1");
			REMARK2 = (String)mRow.get("REMARK2");
			REMARK3 = (String)mRow.get("REMARK3");

			event_CusWare.setID(ID);
			event_CusWare.setCUSID(CUSID);
			event_CusWare.setWARETYPEID(WARETYPEID);
			event_CusWare.setWAREID(WAREID);
			event_CusWare.setGROUPID(GROUPID);
			event_CusWare.setSTRATEGYID(STRATEGYID);
			event_CusWare.setACCTYPEID(ACCTYPEID);
			event_CusWare.setFEETYPEID(FEETYPEID);
			event_CusWare.setSTATUSID(STATUSID);
			event_CusWare.setSTARTDATE(STARTDATE);
			event_CusWare.setENDDATE(ENDDATE);
			event_CusWare.setCREATEDATE(CREATEDATE);
			event_CusWare.setMODIFYDATE(MODIFYDATE);
			event_CusWare.setDELETEDATE(DELETEDATE);
			event_CusWare.setREMARK(REMARK);
			event_CusWare.setFLAG1(FLAG1);
			event_CusWare.setREMARK1(REMARK1);
			event_CusWare.setREMARK2(REMARK2);
			event_CusWare.setREMARK3(REMARK3);

		}catch(Exception ex){
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(ex));
		}
		return event_CusWare;
	}

	/**
	 * 是否存在此ID的记录
	 * @throws Exception
	 */
	public boolean isExisted() throws Exception{

		// Starts as true; only the size exception from queryForMap below sets it to false.
		boolean result = true;
		
		sql = " SELECT a.ID ";
		sql += " FROM BIZ_EVENT_CUSWARE a ";
		sql += " WHERE a.ENABLED = 1 ";
		sql += " AND a.ID = " + ID;

		try{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			try{
				// One matching row returns normally; zero rows, or more than one, throw
				// IncorrectResultSizeDataAccessException, which is caught here as not found.
				jdbcTemplate.queryForMap(sql);
			}catch(IncorrectResultSizeDataAccessException ex){
				result = false;
			}
		}catch(Exception ex){
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(ex));	
		}

		return result;
	}

	/**
	 * 是否存在相同客户和产品的其他记录
	 * @throws Exception
	 */
	public boolean isExistedLogic() throws Exception{

		boolean result = true;
		// Any other enabled record with the same WAREID and CUSID counts as a match; the ID <>
		// test keeps the record itself out when an existing record is checked.
		sql = " SELECT a.ID ";
		sql += " FROM BIZ_EVENT_CUSWARE a ";
		sql += " WHERE a.ENABLED = 1 ";
		sql += " AND a.ID <> " + ID+" AND a.WAREID="+WAREID+" AND a.CUSID="+CUSID;
		try{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			try{
				// The result depends on the row count: one row returns normally and result stays
				// true; zero rows throw with actual size 0, giving false; two or more throw with a
				// larger size, giving true. For example, 3 matches give getActualSize 3 and true.
				jdbcTemplate.queryForMap(sql);
			}catch(IncorrectResultSizeDataAccessException ex){
				result = ex.getActualSize() > 0;
		}
		}catch(Exception ex){
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(ex));
		}
		return result;
	}


	/**
	 * 得到所有
	 * @throws Exception
	 */
	public java.util.ArrayList getAll(boolean isWhere) throws Exception{
	
		java.util.ArrayList alResult = new java.util.ArrayList();

		// When GROUPID is 0 the group subquery is skipped; any other value looks up the group name
		// by ID.
		String GROUPNAME_SQL = "(CASE WHEN a.GROUPID=0 THEN '' ELSE (SELECT GROUPNAME FROM BIZ_GROUP_BASE WHERE ID=a.GROUPID) END) AS GROUPNAME ";
		// 客户类型: 1 个人, 2 单位
		String CUSNAME_SQL = "(CASE WHEN b.TYPEID=1 THEN (SELECT NAME FROM BIZ_PERSON_INFO WHERE CUSID=b.ID) WHEN b.TYPEID=2 THEN (SELECT COMPNAME FROM BIZ_COMP_INFO WHERE CUSID=b.ID) END) AS CUSNAME ";

		sql = " SELECT a.ID,a.CUSID,a.WARETYPEID,a.WAREID,a.GROUPID,a.STRATEGYID,a.ACCTYPEID,a.FEETYPEID,a.STATUSID,a.STARTDATE,a.ENDDATE,a.CREATEDATE,a.MODIFYDATE,a.DELETEDATE,a.REMARK,a.FLAG1,a.REMARK1,a.REMARK2,a.REMARK3";
		sql += ",b.TYPEID AS CUSTYPEID,c.WARENAME,d1.LISTCONTENT AS WARETYPENAME,d2.LISTCONTENT AS ACCTYPENAME,d3.LISTCONTENT AS FEETYPENAME,d4.LISTCONTENT AS STATUSNAME,d5.LISTCONTENT AS CUSTYPENAME ";
		sql += "," + CUSNAME_SQL;
		sql += "," + GROUPNAME_SQL;
		sql += " FROM BIZ_EVENT_CUSWARE a ";
		// Inner joins drop records with no matching customer or ware row, while getAllCount joins
		// only the customer table.
		sql += " JOIN BIZ_CUST_BASE b ON a.CUSID=b.ID ";
		sql += " JOIN BIZ_WARE_BASE c ON c.ID=a.WAREID ";
		// Dictionary lookups: to_char turns the numeric id into text to match LISTVALUE, LISTKEY
		// picks the dictionary list, and LEFT OUTER keeps the record with a null name when no
		// entry exists.
		sql += " LEFT OUTER JOIN BIZ_SYS_DD d1 ON to_char(a.WARETYPEID) = d1.LISTVALUE AND d1.LISTKEY = 'CUSWARE_WARETYPE' ";
		sql += " LEFT OUTER JOIN BIZ_SYS_DD d2 ON to_char(a.ACCTYPEID) = d2.LISTVALUE AND d2.LISTKEY = 'CUSWARE_ACCTYPE' ";
		sql += " LEFT OUTER JOIN BIZ_SYS_DD d3 ON to_char(a.FEETYPEID) = d3.LISTVALUE AND d3.LISTKEY = 'CUSPRODUCT_FEETYPE' ";
		sql += " LEFT OUTER JOIN BIZ_SYS_DD d4 ON to_char(a.STATUSID) = d4.LISTVALUE AND d4.LISTKEY = 'COMMON_ENABLEFLAG' ";
		sql += " LEFT OUTER JOIN BIZ_SYS_DD d5 ON to_char(b.TYPEID) = d5.LISTVALUE AND d5.LISTKEY = 'CUST_TYPE' ";
		sql += " WHERE a.ENABLED = 1 ";
		// The where fragment must precede the order fragment; when isWhere is false both are empty
		// and every enabled record is returned in no set order.
		sql += getWhereSql(isWhere);
		sql += getOrderSql(isWhere);

		try{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			// Each row map is keyed by column label, so the aliases above, such as WARETYPENAME
			// and CUSTYPEID, are the keys read below.
			List lResultSet = jdbcTemplate.queryForList(sql);
			for(int i=0;i<lResultSet.size();i++){
				Map mRow = (Map)lResultSet.get(i);
				// These locals shadow the fields of the same names, so building rows here leaves
				// this instance's filter values untouched.
				long ID, CUSID, WAREID, GROUPID, STRATEGYID;
				int WARETYPEID, ACCTYPEID, FEETYPEID, STATUSID, FLAG1;
				java.util.Date STARTDATE, ENDDATE, CREATEDATE, MODIFYDATE, DELETEDATE;
				String REMARK, REMARK1, REMARK2, REMARK3;
				com.valvanex.bizNavigate.dao.simple.event.cuspart.Event_CusWare event_CusWare = new com.valvanex.bizNavigate.dao.simple.event.cuspart.Event_CusWare();
				ID = Util.NullToBigDecimal((BigDecimal)mRow.get("ID")).longValue();
				CUSID = Util.NullToBigDecimal((BigDecimal)mRow.get("CUSID")).longValue();
				WARETYPEID = Util.NullToBigDecimal((BigDecimal)mRow.get("WARETYPEID")).intValue();
				WAREID = Util.NullToBigDecimal((BigDecimal)mRow.get("WAREID")).longValue();
				GROUPID = Util.NullToBigDecimal((BigDecimal)mRow.get("GROUPID")).longValue();
				STRATEGYID = Util.NullToBigDecimal((BigDecimal)mRow.get("STRATEGYID")).longValue();
				ACCTYPEID = Util.NullToBigDecimal((BigDecimal)mRow.get("ACCTYPEID")).intValue();
				FEETYPEID = Util.NullToBigDecimal((BigDecimal)mRow.get("FEETYPEID")).intValue();
				STATUSID = Util.NullToBigDecimal((BigDecimal)mRow.get("STATUSID")).intValue();
				STARTDATE =  (java.util.Date)mRow.get("STARTDATE");
				ENDDATE =  (java.util.Date)mRow.get("ENDDATE");
				CREATEDATE =  (java.util.Date)mRow.get("CREATEDATE");
				MODIFYDATE =  (java.util.Date)mRow.get("MODIFYDATE");
				DELETEDATE =  (java.util.Date)mRow.get("DELETEDATE");
				REMARK = (String)mRow.get("REMARK");
				FLAG1 = Util.NullToBigDecimal((BigDecimal)mRow.get("FLAG1")).intValue();
				REMARK1 = (String)mRow.get("REMARK1");
				REMARK2 = (String)mRow.get("REMARK2");
				REMARK3 = (String)mRow.get("REMARK3");

				event_CusWare.setID(ID);
				event_CusWare.setCUSID(CUSID);
				event_CusWare.setWARETYPEID(WARETYPEID);
				event_CusWare.setWAREID(WAREID);
				event_CusWare.setGROUPID(GROUPID);
				event_CusWare.setSTRATEGYID(STRATEGYID);
				event_CusWare.setACCTYPEID(ACCTYPEID);
				event_CusWare.setFEETYPEID(FEETYPEID);
				event_CusWare.setSTATUSID(STATUSID);
				event_CusWare.setSTARTDATE(STARTDATE);
				event_CusWare.setENDDATE(ENDDATE);
				event_CusWare.setCREATEDATE(CREATEDATE);
				event_CusWare.setMODIFYDATE(MODIFYDATE);
				event_CusWare.setDELETEDATE(DELETEDATE);
				event_CusWare.setREMARK(REMARK);
				event_CusWare.setFLAG1(FLAG1);
				event_CusWare.setREMARK1(REMARK1);
				event_CusWare.setREMARK2(REMARK2);
				event_CusWare.setREMARK3(REMARK3);
				event_CusWare.setWARETYPENAME((String)mRow.get("WARETYPENAME"));
				event_CusWare.setACCTYPENAME((String)mRow.get("ACCTYPENAME"));
				event_CusWare.setFEETYPENAME((String)mRow.get("FEETYPENAME"));
				event_CusWare.setCUSNAME((String)mRow.get("CUSNAME"));
				event_CusWare.setSTATUSNAME((String)mRow.get("STATUSNAME"));
				event_CusWare.setWARENAME((String)mRow.get("WARENAME"));
				event_CusWare.setGROUPNAME((String)mRow.get("GROUPNAME"));
				event_CusWare.setCUSTYPENAME((String)mRow.get("CUSTYPENAME"));
				event_CusWare.setCUSTYPEID(Util.NullToBigDecimal((BigDecimal)mRow.get("CUSTYPEID")).intValue());
				alResult.add(event_CusWare);
			}
		}catch(Exception ex){
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(ex));	
		}
		return alResult;
	}
	
	/**
	 * Uses the same FROM, customer join and where text as the paged getAll, so the total equals
	 * that query's full row count; no ordering is needed for a count.
	 */
	public int getAllCount(boolean isWhere) throws Exception{
		int TOTAL = 0;
		java.util.ArrayList alResult = new java.util.ArrayList();

		sql = " SELECT COUNT(a.ID) as TOTAL FROM BIZ_EVENT_CUSWARE a ";
		sql +=" JOIN BIZ_CUST_BASE b ON a.CUSID=b.ID ";
		sql += " WHERE a.ENABLED = 1  ";
		sql += getWhereSql(isWhere);
		try{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			// COUNT always yields one row, so queryForInt's single-row rule always holds here.
			TOTAL = jdbcTemplate.queryForInt(sql);
		}catch(Exception ex){
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(ex));
		}
		return TOTAL;
	}
	/**
	 * 分页取查询结果
	 */
	public ArrayList getAll(boolean isWhere, int pageSize, int pageStart) throws NavigateException{
		// Reads one page through plain JDBC on a scrollable cursor and fills only the table's own
		// columns; names and CUSTYPEID are not selected.
		ArrayList lResult = new java.util.ArrayList();

		sql = " SELECT a.ID,a.CUSID,a.WARETYPEID,a.WAREID,a.GROUPID,a.STRATEGYID,a.ACCTYPEID,a.FEETYPEID,a.STATUSID,a.STARTDATE,a.ENDDATE,a.CREATEDATE,a.MODIFYDATE,a.DELETEDATE,a.REMARK,a.FLAG1,a.REMARK1,a.REMARK2,a.REMARK3";
		sql += " FROM BIZ_EVENT_CUSWARE a ";
		sql += " JOIN BIZ_CUST_BASE b ON a.CUSID=b.ID ";
		sql += " WHERE a.ENABLED = 1 ";
		sql += getWhereSql(isWhere);
		sql += getOrderSql(isWhere);

		Statement stmt = null;
		Connection conn = null;
		int index = 0;
		try {
			conn = ds.getConnection();
			// A scroll-insensitive cursor is needed so absolute() can jump past the rows before
			// the page.
			stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
			ResultSet rs = stmt.executeQuery(sql);
			// The fetch size is only a hint for rows per round trip; the loop below enforces the
			// page length.
			rs.setFetchSize(pageSize);
			if (pageStart>0){
				rs.setFetchDirection(ResultSet.FETCH_FORWARD);
				// absolute(n) puts the cursor on row n (rows count from 1), so the first next()
				// reads row n+1; pageStart 20 with pageSize 10 reads rows 21 to 30. A pageStart
				// past the end gives an empty list, and a pageStart of 0 or less leaves the cursor
				// before the first row.
				rs.absolute(pageStart);
			}
			index = 0;
			// A pageSize of 0 or less reads every remaining row; otherwise index++ is tested
			// before rs.next(), so after pageSize rows the loop stops without moving the cursor
			// further.
			while ((pageSize <= 0 || index++ < pageSize) && rs.next()) {
					long ID, CUSID, WAREID, GROUPID, STRATEGYID;
					int WARETYPEID, ACCTYPEID, FEETYPEID, STATUSID, FLAG1;
					java.util.Date STARTDATE, ENDDATE, CREATEDATE, MODIFYDATE, DELETEDATE;
					String REMARK, REMARK1, REMARK2, REMARK3;
					com.valvanex.bizNavigate.dao.simple.event.cuspart.Event_CusWare event_CusWare = new com.valvanex.bizNavigate.dao.simple.event.cuspart.Event_CusWare();
					// getLong and getInt return 0 for SQL NULL.
					ID = rs.getLong("ID");
					CUSID = rs.getLong("CUSID");
					WARETYPEID = rs.getInt("WARETYPEID");
					WAREID = rs.getLong("WAREID");
					GROUPID = rs.getLong("GROUPID");
					STRATEGYID = rs.getLong("STRATEGYID");
					ACCTYPEID = rs.getInt("ACCTYPEID");
					FEETYPEID = rs.getInt("FEETYPEID");
					STATUSID = rs.getInt("STATUSID");
					// STARTDATE and ENDDATE are read as date-only values, while CREATEDATE,
					// MODIFYDATE and DELETEDATE keep their time of day.
					STARTDATE =  rs.getDate("STARTDATE");
					ENDDATE =  rs.getDate("ENDDATE");
					CREATEDATE =  rs.getTimestamp("CREATEDATE");
					MODIFYDATE =  rs.getTimestamp("MODIFYDATE");
					DELETEDATE =  rs.getTimestamp("DELETEDATE");
					REMARK = Util.filter(rs.getString("REMARK"));
					FLAG1 = rs.getInt("FLAG1");
					REMARK1 = Util.filter(rs.getString("REMARK1"));
					REMARK2 = Util.filter(rs.getString("REMARK2"));
					REMARK3 = Util.filter(rs.getString("REMARK3"));

					event_CusWare.setID(ID);
					event_CusWare.setCUSID(CUSID);
					event_CusWare.setWARETYPEID(WARETYPEID);
					event_CusWare.setWAREID(WAREID);
					event_CusWare.setGROUPID(GROUPID);
					event_CusWare.setSTRATEGYID(STRATEGYID);
					event_CusWare.setACCTYPEID(ACCTYPEID);
					event_CusWare.setFEETYPEID(FEETYPEID);
					event_CusWare.setSTATUSID(STATUSID);
					event_CusWare.setSTARTDATE(STARTDATE);
					event_CusWare.setENDDATE(ENDDATE);
					event_CusWare.setCREATEDATE(CREATEDATE);
					event_CusWare.setMODIFYDATE(MODIFYDATE);
					event_CusWare.setDELETEDATE(DELETEDATE);
					event_CusWare.setREMARK(REMARK);
					event_CusWare.setFLAG1(FLAG1);
					event_CusWare.setREMARK1(REMARK1);
					event_CusWare.setREMARK2(REMARK2);
					event_CusWare.setREMARK3(REMARK3);
					lResult.add(event_CusWare);
			}
		} catch (Exception ex) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(ex));	
		} finally {
			// Closing the statement also closes its result set; errors while closing are swallowed
			// so they neither replace the result nor hide an exception already thrown.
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
			} catch (Exception e) {
			}
		}
		return lResult;
	}
	
	/**
	 * 生成WhereSql
	 */	
	private String getWhereSql(boolean isWhere){
		
		String subsql = "";

		// Each nonzero field adds one AND condition, so 0 cannot be used as a filter value; CUSID
		// 7 with STATUSID 1 gives " AND a.CUSID = 7  AND a.STATUSID = 1 ".
		if (isWhere){
			if (ID != 0){
				subsql += " AND a.ID = "+ ID +" ";
			}
			if (CUSID != 0){
				subsql += " AND a.CUSID = "+ CUSID +" ";
			}
			if (WARETYPEID != 0){
				subsql += " AND a.WARETYPEID = "+ WARETYPEID +" ";
			}
			if (WAREID != 0){
				subsql += " AND a.WAREID = "+ WAREID +" ";
			}
			if (GROUPID != 0){
				subsql += " AND a.GROUPID = "+ GROUPID +" ";
			}
			if (ACCTYPEID != 0){
				subsql += " AND a.ACCTYPEID = "+ ACCTYPEID +" ";
			}
			if (FEETYPEID != 0){
				subsql += " AND a.FEETYPEID = "+ FEETYPEID +" ";
			}
			if (STATUSID != 0){
				subsql += " AND a.STATUSID = "+ STATUSID +" ";
			}
			// This filters on the customer table, so every query using this fragment must join
			// BIZ_CUST_BASE as b, which all three callers do.
			if (CUSTYPEID != 0){
				subsql += " AND b.TYPEID = "+ CUSTYPEID +" ";
			}

			String strIN = "";
	
			// Each area value matches REMARK exactly or as the first '|'-separated segment: area X
			// matches X and X|..., but not XY.
			for (int i=0;i<alArea.size();i++){
				strIN += "( a.REMARK = '" + alArea.get(i) + "' OR ";
				strIN += " a.REMARK LIKE '" + alArea.get(i) + "|%') OR ";
			}

			if(alArea.size() > 0){
				// Cuts the final "OR " left by the loop; one entry X yields AND (( a.REMARK = 'X'
				// OR a.REMARK LIKE 'X|%') ).
				strIN = strIN.substring(0, strIN.length() - 3);
				subsql += " AND (" + strIN + ")";
			}

			
		}
		return subsql;
	}
	
	/**
	 * 生成OrderSql
	 */	
	private String getOrderSql(boolean isWhere){
		
		String subsql = "";

				// Returns an empty string when isWhere is false, leaving the result order to the
				// database.
				if (isWhere){
					String strOrder = "";
			
					  strOrder = " ORDER BY ";
						// Each alOrder entry is appended as-is with a trailing comma, so entries
						// must be valid ORDER BY terms such as a.CUSID DESC.
						for (int i=0;i<alOrder.size();i++){
							strOrder += " " + alOrder.get(i) + ", ";
						}
					
					// With no area filter the list ends with a.ID DESC: alOrder [a.CUSID] gives
					// ORDER BY a.CUSID, a.ID DESC, and an empty alOrder gives ORDER BY a.ID DESC.
					// Otherwise the trailing comma and space are cut from the list.
					if(alArea.size() > 0){
						strOrder = strOrder.substring(0, strOrder.length() - 2);	
						subsql += "  " + strOrder + " ";
					}else{
						subsql += "  " + strOrder + " a.ID DESC ";
					}
			
				}
				return subsql;
	}

	public long getID() {
		return ID;
	}

	public void setID(long id) {
		ID = id;
	}

	public long getCUSID() {
		return CUSID;
	}

	public void setCUSID(long cusid) {
		CUSID = cusid;
	}

	public int getWARETYPEID() {
		return WARETYPEID;
	}

	public void setWARETYPEID(int waretypeid) {
		WARETYPEID = waretypeid;
	}

	public long getWAREID() {
		return WAREID;
	}

	public void setWAREID(long aWAREID) {
		WAREID = aWAREID;
	}

	public long getGROUPID() {
		return GROUPID;
	}

	public void setGROUPID(long groupid) {
		GROUPID = groupid;
	}

	public long getSTRATEGYID() {
		return STRATEGYID;
	}

	public void setSTRATEGYID(long strategyid) {
		STRATEGYID = strategyid;
	}

	public int getACCTYPEID() {
		return ACCTYPEID;
	}

	public void setACCTYPEID(int acctypeid) {
		ACCTYPEID = acctypeid;
	}

	public int getSTATUSID() {
		return STATUSID;
	}

	public void setSTATUSID(int statusid) {
		STATUSID = statusid;
	}

	public java.util.Date getSTARTDATE() {
		return STARTDATE;
	}

	public void setSTARTDATE(java.util.Date startdate) {
		STARTDATE = startdate;
	}

	public java.util.Date getENDDATE() {
		return ENDDATE;
	}

	public void setENDDATE(java.util.Date enddate) {
		ENDDATE = enddate;
	}

	public java.util.Date getCREATEDATE() {
		return CREATEDATE;
	}

	public void setCREATEDATE(java.util.Date createdate) {
		CREATEDATE = createdate;
	}

	public java.util.Date getMODIFYDATE() {
		return MODIFYDATE;
	}

	public void setMODIFYDATE(java.util.Date modifydate) {
		MODIFYDATE = modifydate;
	}

	public java.util.Date getDELETEDATE() {
		return DELETEDATE;
	}

	public void setDELETEDATE(java.util.Date deletedate) {
		DELETEDATE = deletedate;
	}

	public String getREMARK() {
		return REMARK;
	}

	public void setREMARK(String remark) {
		REMARK = remark;
	}

	public int getENABLED() {
		return ENABLED;
	}

	public void setENABLED(int enabled) {
		ENABLED = enabled;
	}

	public int getFLAG1() {
		return FLAG1;
	}

	public void setFLAG1(int flag) {
		FLAG1 = flag;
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

	public String getACCTYPENAME() {
		return ACCTYPENAME;
	}

	public void setACCTYPENAME(String acctypename) {
		ACCTYPENAME = acctypename;
	}

	public String getCUSNAME() {
		return CUSNAME;
	}

	public void setCUSNAME(String cusname) {
		CUSNAME = cusname;
	}

	public String getFEETYPENAME() {
		return FEETYPENAME;
	}

	public void setFEETYPENAME(String feettypename) {
		FEETYPENAME = feettypename;
	}

	public String getSTATUSNAME() {
		return STATUSNAME;
	}

	public void setSTATUSNAME(String statusname) {
		STATUSNAME = statusname;
	}

	public String getWARETYPENAME() {
		return WARETYPENAME;
	}

	public void setWARETYPENAME(String waretypename) {
		WARETYPENAME = waretypename;
	}

	public String getGROUPNAME() {
		return GROUPNAME;
	}

	public void setGROUPNAME(String groupname) {
		GROUPNAME = groupname;
	}

	public String getWARENAME() {
		return WARENAME;
	}

	public void setWARENAME(String warename) {
		WARENAME = warename;
	}

	public String getCUSTYPENAME() {
		return CUSTYPENAME;
	}

	public void setCUSTYPENAME(String custypename) {
		CUSTYPENAME = custypename;
	}

	public int getCUSTYPEID() {
		return CUSTYPEID;
	}

	public void setCUSTYPEID(int custypeid) {
		CUSTYPEID = custypeid;
	}
}
