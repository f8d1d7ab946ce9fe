/*
 * Maps rows of the BIZ_INFO_CUSBUY table to objects and back, with one class serving as both the
 * record and its data access methods. A caller fills fields, sets a DataSource with setDs, then
 * calls add, update, delete or one of the flag updates; each builds a SQL string from the fields
 * and runs it. The read methods use the same object's fields as filters and sort keys and copy
 * each row into a fresh instance, filling name fields from left joins on dictionary and company
 * tables. Rows are hidden by setting ENABLED to 0, and every read requires ENABLED = 1. Statement
 * failures are logged with the SQL and rethrown as NavigateException.
 */
package com.valvanex.bizNavigate.dao.simple.info.supdem;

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

/**
 * Upper-case fields mirror table columns, except the FROM/TO strings, which exist only as query
 * filters, and INFOTYPENAME, AUDITFLAGNAME, CLASSNAME and CUSNAME, which exist only as query
 * results.
 */
public class Info_CUSBuy {
	private static LogUtil logUtil = LogUtil.getInstance(Info_CUSBuy.class);
	/**
	 * Must be set through setDs before any database method runs, since each one builds its
	 * JdbcTemplate or connection from it; instances created by getBase and getAll do not receive
	 * it.
	 */
	private DataSource ds = null;
	private ArrayList alArea = new ArrayList();
	/**
	 * Raw ORDER BY terms such as "a.ID DESC", joined in list order by getOrderSql; an empty list
	 * means the default a.ID DESC.
	 */
	private ArrayList alOrder = new ArrayList();
	/**
	 * Holds the statement last built by add, update, getBase, the getAll methods, isExisted and
	 * getAllCount, each of which starts over with a plain assignment; delete and the two flag
	 * updates build theirs in a local variable instead.
	 */
	private String sql = "";
	private long ID;
	private long CUSID;
	private int INFOTYPEID;
	private String INFOTITLE;
	private String PDTNAME;
	private String PDTDESC;
	private String TYPENAME;
	private String UNIT;
	private double PRIC;
	private int SHOWFLAG;
	private Date MODIFYDATE;
	private Date DELETEDATE;
	private String PDTPIC;
	private int AUDITFLAG;
	private long CLICKCOUNT;
	private long ORDERBY;
	private String REMARK;
	private int ENABLED;
	private int FLAG1;
	private String REMARK1;
	private String REMARK2;
	private String REMARK3;
	/**
	 * Date filter bounds kept as text, which getWhereSql hands to to_date with the pattern
	 * yyyy-MM-dd, so they must be in that form.
	 */
	private String CREATEDATEFROM;
	private String CREATEDATETO;
	private String STARTDATEFROM;
	private String STARTDATETO;
	/**
	 * Filled only by the getAll methods from the joined company name; it is not a column of this
	 * table.
	 */
	private String CUSNAME;
	/**
	 * Filled by the read methods from BIZ_SYS_DD lookups; add and update never write them.
	 */
	private String INFOTYPENAME;
	private String CLASSNAME;
	private String AUDITFLAGNAME;
	private Date CREATEDATE;
	private Date ENDDATE;
	private Date STARTDATE;
	private String CLASSID;// 所属分类

	public long getID() {
		return this.ID;
	}

	public void setID(long ls_ID) {
		this.ID = ls_ID;
	}

	public String getREMARK() {
		return this.REMARK;
	}

	public void setREMARK(String ls_REMARK) {
		this.REMARK = ls_REMARK;
	}

	public Info_CUSBuy() {

	}

	/**
	 * 数据写入
	 * 
	 * @throws Exception
	 */
	public void add() throws Exception {
		// The ID column takes the next sequence value, so this.ID is neither written nor refreshed
		// after the insert.
		this.sql = " INSERT INTO BIZ_INFO_CUSBUY(ID,CUSID,INFOTYPEID,INFOTITLE,PDTNAME,";
		this.sql = sql + " PDTDESC,TYPENAME,UNIT,PRIC,SHOWFLAG,CREATEDATE,STARTDATE,ENDDATE,";
		this.sql = sql + " MODIFYDATE,DELETEDATE,PDTPIC,CLASSID,AUDITFLAG,CLICKCOUNT,ORDERBY,";
		this.sql = sql + " REMARK,FLAG1,REMARK1,REMARK2,REMARK3 ";
		this.sql = sql + " ) ";
		this.sql = sql + " VALUES( ";
		this.sql = sql + " BIZ_INFO_CUSBUY_SEQ.nextval, ";
		this.sql = sql + " " + this.CUSID + ",";
		this.sql = sql + " " + this.INFOTYPEID + ", ";
		// Each text value passes through Util.filter and then has every single quote doubled, the
		// way a quote is written inside an SQL string literal: it's becomes 'it''s'.
		this.sql = sql + " '" + Util.filter(this.INFOTITLE).replace("'", "''") + "', ";
		this.sql = sql + " '" + Util.filter(this.PDTNAME).replace("'", "''") + "', ";
		this.sql = sql + " '" + Util.filter(this.PDTDESC).replace("'", "''") + "', ";
		this.sql = sql + " '" + Util.filter(this.TYPENAME).replace("'", "''") + "', ";
		this.sql = sql + " '" + Util.filter(this.UNIT).replace("'", "''") + "', ";
		this.sql = sql + " " + this.PRIC + ", ";
		this.sql = sql + " " + this.SHOWFLAG + ", ";
		// CREATEDATE and, below, MODIFYDATE take the database clock, so the object's CREATEDATE
		// and MODIFYDATE fields are ignored here.
		this.sql = sql + " sysdate, ";
		// STARTDATE and ENDDATE are turned into text by Util.formatDate mode 0 and parsed back
		// with a date-only pattern, so that mode's output must match yyyy-MM-dd for the insert to
		// succeed.
		this.sql = sql + " to_date('" + Util.formatDate(this.STARTDATE, 0)
				+ "','yyyy-MM-dd'), ";
		this.sql = sql + " to_date('" + Util.formatDate(this.ENDDATE, 0)
				+ "','yyyy-MM-dd'), ";
		this.sql = sql + " sysdate, ";
		// A new row starts with no DELETEDATE; ENABLED is absent from the column list, so its
		// initial value comes from the table, not from this object.
		this.sql = sql + " null, ";
		this.sql = sql + " '" + Util.filter(this.PDTPIC).replace("'", "''") + "', ";
		this.sql = sql + " '" + Util.filter(this.CLASSID).replace("'", "''") + "', ";
		this.sql = sql + " " + this.AUDITFLAG + ", ";
		this.sql = sql + " " + this.CLICKCOUNT + ", ";
		this.sql = sql + " " + this.ORDERBY + ", ";
		this.sql = sql + " '" + Util.filter(this.REMARK).replace("'", "''") + "', ";
		this.sql = sql + " " + this.FLAG1 + ", ";
		this.sql = sql + " '" + Util.filter(this.REMARK1).replace("'", "''") + "', ";
		this.sql = sql + " '" + Util.filter(this.REMARK2).replace("'", "''") + "', ";
		this.sql = sql + " '" + Util.filter(this.REMARK3).replace("'", "''") + "' ";
		this.sql = sql + " )";
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
			jdbcTemplate.update(sql);
		} catch (Exception e) {
			// The full statement and cause are logged; the caller sees only a NavigateException
			// carrying Util.getErrorMsg of the original error.
			logUtil.error(this.sql, e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
		return;

	}

	/**
	 * 数据删除
	 * 
	 * @throws Exception
	 */
	public void delete() throws Exception {
		// The row remains, stamped with DELETEDATE, and ENABLED = 0 hides it from getBase, both
		// getAll methods, isExisted and getAllCount, which all require ENABLED = 1. Only ID is
		// read from the object.
		String sql = "";
		sql = " UPDATE BIZ_INFO_CUSBUY SET ";
		sql = sql + " DELETEDATE = sysdate, ";
		sql = sql + " ENABLED = 0 ";
		sql = sql + " WHERE 1=1 ";
		sql = sql + " AND ID = " + this.ID + " ";
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
			jdbcTemplate.update(sql);
		} catch (Exception e) {
			logUtil.error(sql, e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
		return;
	}

	/**
	 * 数据更新
	 * 
	 * @throws Exception
	 */
	public void update() throws Exception {
		// Overwrites every editable column from the current fields, including CLICKCOUNT and
		// AUDITFLAG, so the object should carry the stored values for anything the caller does not
		// mean to change; CREATEDATE, DELETEDATE and ENABLED are left as they are.
		this.sql = " UPDATE BIZ_INFO_CUSBUY SET ";
		this.sql = sql + " CUSID = " + this.CUSID + " , ";
		this.sql = sql + " INFOTYPEID = " + this.INFOTYPEID + " , ";
		this.sql = sql + " INFOTITLE = '" + Util.filter(this.INFOTITLE).replace("'", "''") + "', ";
		this.sql = sql + " PDTNAME = '" + Util.filter(this.PDTNAME).replace("'", "''") + "' , ";
		this.sql = sql + " PDTDESC = '" + Util.filter(this.PDTDESC).replace("'", "''") + "' , ";
		this.sql = sql + " TYPENAME = '" + Util.filter(this.TYPENAME).replace("'", "''") + "', ";
		this.sql = sql + " UNIT = '" + Util.filter(this.UNIT).replace("'", "''") + "', ";
		this.sql = sql + " PRIC = " + this.PRIC + ", ";
		this.sql = sql + " SHOWFLAG = " + this.SHOWFLAG + ", ";
		// The to_date pattern here includes hours, minutes and seconds while add uses a date-only
		// pattern; any change to formatDate mode 0 must keep both parsing.
		this.sql = sql + " STARTDATE = to_date('" + Util.formatDate(this.STARTDATE, 0)
				+ "','YYYY-MM-DD HH24:MI:SS') , ";
		this.sql = sql + " ENDDATE = to_date('" + Util.formatDate(this.ENDDATE, 0)
				+ "','YYYY-MM-DD HH24:MI:SS') , ";
		this.sql = sql + " MODIFYDATE = sysdate, ";
		this.sql = sql + " PDTPIC = '" + Util.filter(this.PDTPIC).replace("'", "''") + "' , ";
		this.sql = sql + " CLASSID = '" + Util.filter(this.CLASSID).replace("'", "''") + "' , ";
		this.sql = sql + " AUDITFLAG = " + this.AUDITFLAG + " , ";
		this.sql = sql + " CLICKCOUNT = " + this.CLICKCOUNT + " , ";
		this.sql = sql + " ORDERBY = " + this.ORDERBY + " , ";
		this.sql = sql + " REMARK = '" + Util.filter(this.REMARK).replace("'", "''") + "', ";
		this.sql = sql + " FLAG1 = " + this.FLAG1 + ", ";
		this.sql = sql + " REMARK1 = '" + Util.filter(this.REMARK1).replace("'", "''") + "', ";
		this.sql = sql + " REMARK2 = '" + Util.filter(this.REMARK2).replace("'", "''") + "', ";
		this.sql = sql + " REMARK3 = '" + Util.filter(this.REMARK3).replace("'", "''") + "' ";
		this.sql = sql + " WHERE 1=1 ";
		this.sql = sql + " AND ID = " + this.ID + " ";
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
			jdbcTemplate.update(this.sql);
		} catch (Exception e) {
			logUtil.error(this.sql, e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
		return;
	}


	/**
	 * 更新点击率
	 * 
	 * @throws Exception
	 */
	public void updateClickCount() throws Exception {
		// The increment is applied by the database to the stored value, so two calls add two even
		// through objects holding stale counts; this.CLICKCOUNT itself is not changed.
		String sql = "";
		sql = " UPDATE BIZ_INFO_CUSBUY SET ";
		sql = sql + " CLICKCOUNT = CLICKCOUNT + 1 ";
		sql = sql + " WHERE 1=1 ";
		sql = sql + " AND ID = " + this.ID + " ";
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
			jdbcTemplate.update(sql);
		} catch (Exception e) {
			logUtil.error(sql, e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
		return;
	}

	/**
	 * 更新审核标志
	 * 
	 * @throws Exception
	 */
	public void updateAUDITFLAG() throws Exception {
		// Writes only AUDITFLAG for the row with this.ID and leaves the rest of the record as
		// stored; set both fields first.
		String sql = "";
		sql = " UPDATE BIZ_INFO_CUSBUY SET ";
		sql = sql + " AUDITFLAG = " + this.AUDITFLAG + " ";
		sql = sql + " WHERE 1=1 ";
		sql = sql + " AND ID = " + this.ID + " ";
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
			jdbcTemplate.update(sql);
		} catch (Exception e) {
			logUtil.error(sql, e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
		return;
	}

	/**
	 * 通过框架查询数据对象
	 * 
	 * @throws Exception
	 */
	public Info_CUSBuy getBase() throws Exception {
		Info_CUSBuy cusBuy = null;
		// ID 0 means no record is selected, so null is returned without touching the database.
		if (this.ID == 0) {
			return cusBuy;
		}
		// Selects one enabled row plus three lookup names; a disabled or missing ID makes
		// queryForMap throw, which reaches the caller as NavigateException rather than null.
		this.sql = " SELECT a.ID,a.CUSID,a.INFOTYPEID,a.INFOTITLE,a.PDTNAME,a.PDTDESC, ";
		this.sql = sql + " a.TYPENAME,a.UNIT,a.PRIC,a.SHOWFLAG,a.CREATEDATE,a.STARTDATE,a.ENDDATE, ";
		this.sql = sql + " a.MODIFYDATE,a.DELETEDATE,a.PDTPIC,a.AUDITFLAG,a.CLICKCOUNT,a.ORDERBY,a.REMARK, ";
		this.sql = sql + " a.FLAG1,a.REMARK1,a.REMARK2,a.REMARK3,a.CLASSID, ";
		this.sql = sql
				+ " d1.LISTCONTENT AS INFOTYPENAME, d2.LISTCONTENT AS AUDITFLAGNAME,";
		this.sql = sql + " d3.LISTCONTENT AS CLASSNAME ";
		this.sql = sql + " FROM BIZ_INFO_CUSBUY a ";
		// Numeric codes are turned into text with to_char to match LISTVALUE; the outer joins keep
		// the row when a dictionary entry is missing, leaving that name null.
		this.sql = sql
				+ " LEFT OUTER JOIN BIZ_SYS_DD d1 ON to_char(a.INFOTYPEID) = d1.LISTVALUE AND "
				+ " d1.LISTKEY = 'CUSBUY_INFOTYPE' "
				+ " LEFT OUTER JOIN BIZ_SYS_DD d2 ON to_char(a.AUDITFLAG) = d2.LISTVALUE AND "
				+ " d2.LISTKEY = 'COMMON_AUDITFLAG' "
				+ " LEFT OUTER JOIN BIZ_SYS_DD d3 ON a.CLASSID = d3.LISTVALUE AND "
				+ " d3.LISTKEY = 'CUSPRODUCT_CLASS' ";
		this.sql = sql + " WHERE 1=1 ";
		this.sql = sql + " AND a.ENABLED = 1  ";
		this.sql = sql + " AND a.ID = " + this.ID + " ";
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
			Map mRow = jdbcTemplate.queryForMap(sql);
			// The result is a new instance; this object keeps its own fields, and the new one has
			// no DataSource.
			cusBuy = new Info_CUSBuy();
			// Numeric columns arrive as BigDecimal and go through Util.NullToBigDecimal before
			// narrowing to long, int or double; text and date columns are cast directly.
			cusBuy.setID(Util.NullToBigDecimal((BigDecimal) mRow.get("ID"))
					.longValue());
			cusBuy.setCUSID(Util.NullToBigDecimal((BigDecimal) mRow.get("CUSID"))
					.longValue());
			cusBuy.setINFOTYPEID(Util.NullToBigDecimal(
					(BigDecimal) mRow.get("INFOTYPEID")).intValue());
			cusBuy.setINFOTITLE((String) mRow.get("INFOTITLE"));
			cusBuy.setPDTNAME((String) mRow.get("PDTNAME"));
			cusBuy.setPDTDESC((String) mRow.get("PDTDESC"));
			cusBuy.setTYPENAME((String) mRow.get("TYPENAME"));
			cusBuy.setUNIT((String) mRow.get("UNIT"));
			cusBuy.setPRIC(Util
					.NullToBigDecimal((BigDecimal) mRow.get("PRIC"))
					.doubleValue());
			cusBuy.setSHOWFLAG(Util.NullToBigDecimal(
					(BigDecimal) mRow.get("SHOWFLAG")).intValue());
			cusBuy.setCREATEDATE((Date) mRow.get("CREATEDATE"));
			cusBuy.setSTARTDATE((Date) mRow.get("STARTDATE"));
			cusBuy.setENDDATE((Date) mRow.get("ENDDATE"));
			cusBuy.setMODIFYDATE((Date) mRow.get("MODIFYDATE"));
			cusBuy.setDELETEDATE((Date) mRow.get("DELETEDATE"));
			cusBuy.setPDTPIC((String) mRow.get("PDTPIC"));
			cusBuy.setCLASSID((String) mRow.get("CLASSID"));
			cusBuy.setAUDITFLAG(Util.NullToBigDecimal(
					(BigDecimal) mRow.get("AUDITFLAG")).intValue());
			cusBuy.setCLICKCOUNT(Util.NullToBigDecimal(
					(BigDecimal) mRow.get("CLICKCOUNT")).intValue());
			cusBuy.setORDERBY(Util.NullToBigDecimal(
					(BigDecimal) mRow.get("ORDERBY")).intValue());
			cusBuy.setREMARK((String) mRow.get("REMARK"));
			cusBuy.setFLAG1(Util.NullToBigDecimal(
					(BigDecimal) mRow.get("FLAG1")).intValue());
			cusBuy.setREMARK1((String) mRow.get("REMARK1"));
			cusBuy.setREMARK3((String) mRow.get("REMARK3"));
			cusBuy.setREMARK2((String) mRow.get("REMARK2"));
			cusBuy.setINFOTYPENAME((String) mRow.get("INFOTYPENAME"));
			cusBuy.setAUDITFLAGNAME((String) mRow.get("AUDITFLAGNAME"));
			cusBuy.setCLASSNAME((String) mRow.get("CLASSNAME"));
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
		return cusBuy;
	}


	/**
	 * Returns every matching enabled row, unpaged. With isWhere false no filter or ORDER BY is
	 * added, so row order is whatever the database returns. It omits the info type lookup and maps
	 * class names through PRODUCT_CLASSL2, so INFOTYPENAME is null in its results and CLASSNAME
	 * may differ from the paged form; CLASSID is not selected either.
	 */
	public ArrayList getAll(boolean isWhere) throws Exception {
		ArrayList alResult = new ArrayList();
		Info_CUSBuy cusBuy = null;
		this.sql = " SELECT a.ID,a.CUSID,a.INFOTYPEID,a.INFOTITLE,a.PDTNAME,a.PDTDESC, ";
		this.sql = sql + " a.TYPENAME,a.UNIT,a.PRIC,a.SHOWFLAG,a.CREATEDATE,a.STARTDATE,a.ENDDATE, ";
		this.sql = sql + " a.MODIFYDATE,a.DELETEDATE,a.PDTPIC,a.AUDITFLAG,a.CLICKCOUNT,a.ORDERBY,a.REMARK, ";
		this.sql = sql + " a.FLAG1,a.REMARK1,a.REMARK2,a.REMARK3, ";
		this.sql = sql + "d2.LISTCONTENT AS AUDITFLAGNAME,";
		this.sql = sql + " d3.LISTCONTENT AS CLASSNAME,d4.COMPNAME ";
		this.sql = sql + " FROM BIZ_INFO_CUSBUY a ";
		// d4 joins the company by CUSID, so a customer with several BIZ_COMP_INFO rows repeats the
		// record once per company row.
		this.sql = sql
				+ " LEFT OUTER JOIN BIZ_SYS_DD d2 ON to_char(a.AUDITFLAG) = d2.LISTVALUE AND "
				+ " d2.LISTKEY = 'COMMON_AUDITFLAG' "
				+ " LEFT OUTER JOIN BIZ_SYS_DD d3 ON a.CLASSID = d3.LISTVALUE AND "
				+ " d3.LISTKEY = 'PRODUCT_CLASSL2' "
				+ " LEFT OUTER JOIN BIZ_COMP_INFO d4 ON a.CUSID = d4.CUSID ";
		this.sql = sql + " WHERE 1=1 ";
		this.sql = sql + " AND a.ENABLED = 1  ";
		this.sql = sql + this.getWhereSql(isWhere);
		this.sql = sql + this.getOrderSql(isWhere);
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
			// queryForList loads all matching rows into memory at once.
			List lResultSet =  jdbcTemplate.queryForList(this.sql);
			
			for (int i = 0; i < lResultSet.size(); i++) {
				Map mRow = (Map) lResultSet.get(i);
				cusBuy = new Info_CUSBuy();
				cusBuy.setID(Util.NullToBigDecimal((BigDecimal) mRow.get("ID"))
						.longValue());
				cusBuy.setCUSID(Util.NullToBigDecimal((BigDecimal) mRow.get("CUSID"))
						.longValue());
				cusBuy.setINFOTYPEID(Util.NullToBigDecimal(
						(BigDecimal) mRow.get("INFOTYPEID")).intValue());
				cusBuy.setINFOTITLE((String) mRow.get("INFOTITLE"));
				cusBuy.setPDTNAME((String) mRow.get("PDTNAME"));
				cusBuy.setPDTDESC((String) mRow.get("PDTDESC"));
				cusBuy.setTYPENAME((String) mRow.get("TYPENAME"));
				cusBuy.setUNIT((String) mRow.get("UNIT"));
				cusBuy.setPRIC(Util
						.NullToBigDecimal((BigDecimal) mRow.get("PRIC"))
						.doubleValue());
				cusBuy.setSHOWFLAG(Util.NullToBigDecimal(
						(BigDecimal) mRow.get("SHOWFLAG")).intValue());
				cusBuy.setCREATEDATE((Date) mRow.get("CREATEDATE"));
				cusBuy.setSTARTDATE((Date) mRow.get("STARTDATE"));
				cusBuy.setENDDATE((Date) mRow.get("ENDDATE"));
				cusBuy.setMODIFYDATE((Date) mRow.get("MODIFYDATE"));
				cusBuy.setDELETEDATE((Date) mRow.get("DELETEDATE"));
				cusBuy.setPDTPIC((String) mRow.get("PDTPIC"));
				cusBuy.setAUDITFLAG(Util.NullToBigDecimal(
						(BigDecimal) mRow.get("AUDITFLAG")).intValue());
				cusBuy.setCLICKCOUNT(Util.NullToBigDecimal(
						(BigDecimal) mRow.get("CLICKCOUNT")).intValue());
				cusBuy.setORDERBY(Util.NullToBigDecimal(
						(BigDecimal) mRow.get("ORDERBY")).intValue());
				cusBuy.setREMARK((String) mRow.get("REMARK"));
				cusBuy.setFLAG1(Util.NullToBigDecimal(
						(BigDecimal) mRow.get("FLAG1")).intValue());
				cusBuy.setREMARK1((String) mRow.get("REMARK1"));
				cusBuy.setREMARK3((String) mRow.get("REMARK3"));
				cusBuy.setREMARK2((String) mRow.get("REMARK2"));
				cusBuy.setINFOTYPENAME((String) mRow.get("INFOTYPENAME"));
				cusBuy.setAUDITFLAGNAME((String) mRow.get("AUDITFLAGNAME"));
				cusBuy.setCLASSNAME((String) mRow.get("CLASSNAME"));
				cusBuy.setCUSNAME((String) mRow.get("COMPNAME"));
				alResult.add(cusBuy);
			}
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
		return alResult;
	}

	/**
	 * Same query shape as the other getAll, run through a scrollable JDBC result set so one page
	 * can be cut out. pageStart is the count of rows to skip: with pageStart 20 and pageSize 10,
	 * absolute(20) puts the cursor on row 20 and the loop reads rows 21 to 30. With pageStart 0
	 * the cursor starts before the first row; a pageStart past the end yields an empty list.
	 */
	public ArrayList getAll(boolean isWhere, int pageSize, int pageStart)
			throws Exception {
		ArrayList vResult = new ArrayList();
		Info_CUSBuy cusBuy = null;
		this.sql = " SELECT a.ID,a.CUSID,a.INFOTYPEID,a.INFOTITLE,a.PDTNAME,a.PDTDESC, ";
		this.sql = sql + " a.TYPENAME,a.UNIT,a.PRIC,a.SHOWFLAG,a.CREATEDATE,a.STARTDATE,a.ENDDATE, ";
		this.sql = sql + " a.MODIFYDATE,a.DELETEDATE,a.PDTPIC,a.AUDITFLAG,a.CLICKCOUNT,a.ORDERBY,a.REMARK, ";
		this.sql = sql + " a.FLAG1,a.REMARK1,a.REMARK2,a.REMARK3, ";
		this.sql = sql
				+ " d1.LISTCONTENT AS INFOTYPENAME, d2.LISTCONTENT AS AUDITFLAGNAME,";
		this.sql = sql + " d3.LISTCONTENT AS CLASSNAME,d4.COMPNAME ";
		this.sql = sql + " FROM BIZ_INFO_CUSBUY a ";
		this.sql = sql
				+ " LEFT OUTER JOIN BIZ_SYS_DD d1 ON to_char(a.INFOTYPEID) = d1.LISTVALUE AND "
				+ " d1.LISTKEY = 'CUSBUY_INFOTYPE' "
				+ " LEFT OUTER JOIN BIZ_SYS_DD d2 ON to_char(a.AUDITFLAG) = d2.LISTVALUE AND "
				+ " d2.LISTKEY = 'COMMON_AUDITFLAG' "
				+ " LEFT OUTER JOIN BIZ_SYS_DD d3 ON a.CLASSID = d3.LISTVALUE AND "
				+ " d3.LISTKEY = 'CUSPRODUCT_CLASS' "
				+ " LEFT OUTER JOIN BIZ_COMP_INFO d4 ON a.CUSID = d4.CUSID ";
		this.sql = sql + " WHERE 1=1 ";
		this.sql = sql + " AND a.ENABLED = 1  ";
		this.sql = sql + this.getWhereSql(isWhere);
		this.sql = sql + this.getOrderSql(isWhere);
		// Declared outside the try so the finally block can close whatever was opened before a
		// failure.
		Connection conn = null;
		Statement stmt = null;
		ResultSet rs = null;
		int index = 0;
		try {
			conn = this.ds.getConnection();
			stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
					ResultSet.CONCUR_READ_ONLY);
			rs = stmt.executeQuery(this.sql);
			// Fetch size is only a hint to the driver for how many rows to bring per round trip.
			rs.setFetchSize(pageSize);
			if (pageStart > 0) {
				rs.setFetchDirection(ResultSet.FETCH_FORWARD);
				rs.absolute(pageStart);
			}
			index = 0;
			// rs.next() is tested before the count, so after the last wanted row the cursor moves
			// once more before the loop stops; that extra row is not read.
			while ((rs.next()) && (index < pageSize)) {
				index++;
				cusBuy = new Info_CUSBuy();
				// Typed getters return 0 for SQL NULL numbers; STARTDATE and ENDDATE use getDate,
				// which drops the time of day, while the other dates keep it through getTimestamp.
				cusBuy.setID(rs.getLong("ID"));
				cusBuy.setCUSID(rs.getLong("CUSID"));
				cusBuy.setINFOTYPEID(rs.getInt("INFOTYPEID"));
				cusBuy.setINFOTITLE(rs.getString("INFOTITLE"));
				cusBuy.setPDTNAME(rs.getString("PDTNAME"));
				cusBuy.setPDTDESC(rs.getString("PDTDESC"));
				cusBuy.setTYPENAME(rs.getString("TYPENAME"));
				cusBuy.setUNIT(rs.getString("UNIT"));
				cusBuy.setPRIC(rs.getDouble("PRIC"));
				cusBuy.setSHOWFLAG(rs.getInt("SHOWFLAG"));
				cusBuy.setCREATEDATE(rs.getTimestamp("CREATEDATE"));
				cusBuy.setSTARTDATE(rs.getDate("STARTDATE"));
				cusBuy.setENDDATE(rs.getDate("ENDDATE"));
				cusBuy.setMODIFYDATE(rs.getTimestamp("MODIFYDATE"));
				cusBuy.setDELETEDATE(rs.getTimestamp("DELETEDATE"));
				cusBuy.setPDTPIC(rs.getString("PDTPIC"));
				cusBuy.setAUDITFLAG(rs.getInt("AUDITFLAG"));
				cusBuy.setCLICKCOUNT(rs.getInt("CLICKCOUNT"));
				cusBuy.setORDERBY(rs.getLong("ORDERBY"));
				cusBuy.setREMARK(rs.getString("REMARK"));
				cusBuy.setFLAG1(rs.getInt("FLAG1"));
				cusBuy.setREMARK1(rs.getString("REMARK1"));
				cusBuy.setREMARK3(rs.getString("REMARK3"));
				cusBuy.setREMARK2(rs.getString("REMARK2"));
				cusBuy.setINFOTYPENAME(rs.getString("INFOTYPENAME"));
				cusBuy.setAUDITFLAGNAME(rs.getString("AUDITFLAGNAME"));
				cusBuy.setCLASSNAME(rs.getString("CLASSNAME"));
				cusBuy.setCUSNAME(rs.getString("COMPNAME"));
				vResult.add(cusBuy);
			}
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		} finally {
			// release JDBC resources; close failures are ignored
			if (rs != null) {
				// Closing runs in reverse order of opening, result set then statement then
				// connection, each in its own try so a failure in one does not skip the others.
				try {
					rs.close();
				} catch (Exception e) {
				}
			}
			if (stmt != null) {
				try {
					stmt.close();
				} catch (Exception e) {
				}
			}
			if (conn != null) {
				try {
					conn.close();
				} catch (Exception e) {
				}
			}
		}
		return vResult;
	}

	/**
	 * True when exactly one enabled row has this ID, false for ID 0 without a query. queryForMap
	 * throws IncorrectResultSizeDataAccessException for zero rows and for more than one, and the
	 * inner catch turns both into false; any other error reaches the outer catch and becomes
	 * NavigateException.
	 */
	public boolean isExisted() throws Exception {
		boolean result = false;
		if (this.ID == 0) {
			return false;
		}
		this.sql = " SELECT ID FROM BIZ_INFO_CUSBUY ";
		this.sql = sql + " WHERE 1=1 ";
		this.sql = sql + " AND ENABLED = 1  ";
		this.sql = sql + " AND ID = " + this.ID + " ";
		// Set before the query; only the size exception resets it.
		result = true;
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
			try {
				jdbcTemplate.queryForMap(sql);
			} catch (IncorrectResultSizeDataAccessException e) {
				result = false;
			}
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
		return result;
	}

	/**
	 * Counts enabled rows with the same getWhereSql conditions as the getAll methods, so a page
	 * count matches the list it goes with; no ORDER BY is added. The table is aliased a because
	 * those conditions refer to a.
	 */
	public int getAllCount(boolean isWhere) throws Exception {
		ArrayList alResult = new ArrayList();
		this.sql = " SELECT COUNT(ID) as TOTAL FROM BIZ_INFO_CUSBUY a ";
		this.sql = sql + " WHERE 1=1 ";
		this.sql = sql + " AND ENABLED = 1  ";
		this.sql = sql + this.getWhereSql(isWhere);
		
		int TOTAL = 0;
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
			// queryForInt expects the query to return a single numeric value.
			TOTAL = jdbcTemplate.queryForInt(sql);
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
		return TOTAL;
	}

	public int getENABLED() {
		return this.ENABLED;
	}

	public void setENABLED(int ls_ENABLED) {
		this.ENABLED = ls_ENABLED;
	}

	/**
	 * Returns AND conditions to append after WHERE 1=1, or an empty string when isWhere is false.
	 * A numeric field of 0, or a null or empty string, means no filter on that column; numbers go
	 * in as literals and text has single quotes doubled.
	 */
	private String getWhereSql(boolean isWhere) {
		String sql = "";
		if (isWhere) {
			if (this.ID != 0) {
				sql = sql + " AND a.ID = " + this.ID + " ";
			}
			if (this.CUSID != 0) {
				sql = sql + " AND a.CUSID = " + this.CUSID + " ";
			}
			if (this.INFOTYPEID != 0) {
				sql = sql + " AND a.INFOTYPEID = " + this.INFOTYPEID + " ";
			}
			// INFOTITLE matches as a substring: pump becomes a.INFOTITLE like '%pump%'.
			if (this.INFOTITLE != null && !this.INFOTITLE.equals("")) {
				sql = sql + " AND a.INFOTITLE like '%" + this.INFOTITLE.replace("'", "''")
						+ "%' ";
			}
			if (this.CLASSID != null && !this.CLASSID.equals("")) {
				sql = sql + " AND a.CLASSID = '" + this.CLASSID.replace("'", "''") + "' ";
			}
			if (this.FLAG1 != 0) {
				sql = sql + " AND a.FLAG1 = " + this.FLAG1 + " ";
			}
			// With both bounds the range is inclusive; with only FROM the condition is equality
			// with that day; a TO without a FROM is ignored. STARTDATE is compared as stored, so a
			// stored time part would keep it from equalling the bare date.
			if (this.STARTDATEFROM != null && !this.STARTDATEFROM.equals("")) {
				if (this.STARTDATETO != null && !this.STARTDATETO.equals("")) {
					sql = sql + " AND a.STARTDATE >= to_date('"
							+ this.STARTDATEFROM.replace("'", "''") + "','yyyy-MM-dd') ";
					sql = sql + " AND a.STARTDATE <= to_date('"
							+ this.STARTDATETO.replace("'", "''") + "','yyyy-MM-dd') ";
				} else {
					sql = sql + " AND a.STARTDATE = to_date('"
							+ this.STARTDATEFROM.replace("'", "''") + "','yyyy-MM-dd') ";
				}
			}
			// CREATEDATE comes from sysdate and carries a time, so trunc drops it first; equal
			// FROM and TO then select that whole day.
			if (this.CREATEDATEFROM != null && !this.CREATEDATEFROM.equals("")) {
				if (this.CREATEDATETO != null && !this.CREATEDATETO.equals("")) {
					sql = sql + " AND trunc(a.CREATEDATE) >= to_date('"
							+ this.CREATEDATEFROM.replace("'", "''") + "','yyyy-MM-dd') ";
					sql = sql + " AND trunc(a.CREATEDATE) <= to_date('"
							+ this.CREATEDATETO.replace("'", "''") + "','yyyy-MM-dd') ";
				} else {
					sql = sql + " AND trunc(a.CREATEDATE) = to_date('"
							+ this.CREATEDATEFROM.replace("'", "''") + "','yyyy-MM-dd') ";
				}
			}
		}
		return sql;
	}

	/**
	 * Builds the ORDER BY clause from alOrder when isWhere is true, otherwise returns an empty
	 * string. Each term is followed by ", " and the last two characters are cut: ["a.ORDERBY
	 * DESC", "a.ID"] gives ORDER BY a.ORDERBY DESC, a.ID, and an empty list gives ORDER BY a.ID
	 * DESC.
	 */
	private String getOrderSql(boolean isWhere) {
		String subsql = "";
		String strOrder = " ORDER BY ";
		if (isWhere) {
			for (int i = 0; i < this.alOrder.size(); i++) {
				strOrder = strOrder + " " + this.alOrder.get(i) + ", ";
			}
			if (this.alOrder.size() > 0) {
				strOrder = strOrder.substring(0, strOrder.length() - 2);
				subsql = subsql + "  " + strOrder + " ";
			} else {
				subsql = subsql + "  " + strOrder + " a.ID DESC ";
			}
		}
		return subsql;
	}

	public ArrayList getAlArea() {
		return this.alArea;
	}

	public void setAlArea(ArrayList alArea) {
		this.alArea = alArea;
	}

	public Date getCREATEDATE() {
		return this.CREATEDATE;
	}

	public void setCREATEDATE(Date CREATEDATE) {
		this.CREATEDATE = CREATEDATE;
	}

	public Date getENDDATE() {
		return this.ENDDATE;
	}

	public void setENDDATE(Date ENDDATE) {
		this.ENDDATE = ENDDATE;
	}

	public Date getSTARTDATE() {
		return this.STARTDATE;
	}

	public void setSTARTDATE(Date STARTDATE) {
		this.STARTDATE = STARTDATE;
	}

	public long getCLICKCOUNT() {
		return this.CLICKCOUNT;
	}

	public void setCLICKCOUNT(long CLICKCOUNT) {
		this.CLICKCOUNT = CLICKCOUNT;
	}

	public String getSTARTDATEFROM() {
		return this.STARTDATEFROM;
	}

	public void setSTARTDATEFROM(String STARTDATEFROM) {
		this.STARTDATEFROM = STARTDATEFROM;
	}

	public String getSTARTDATETO() {
		return this.STARTDATETO;
	}

	public void setSTARTDATETO(String STARTDATETO) {
		this.STARTDATETO = STARTDATETO;
	}

	public String getCREATEDATEFROM() {
		return this.CREATEDATEFROM;
	}

	public String getCREATEDATETO() {
		return this.CREATEDATETO;
	}

	public void setCREATEDATEFROM(String CREATEDATEFROM) {
		this.CREATEDATEFROM = CREATEDATEFROM;
	}

	public void setCREATEDATETO(String CREATEDATETO) {
		this.CREATEDATETO = CREATEDATETO;
	}

	public String getTYPENAME() {
		return this.TYPENAME;
	}

	public void setTYPENAME(String TYPENAME) {
		this.TYPENAME = TYPENAME;
	}

	public ArrayList getAlOrder() {
		return this.alOrder;
	}

	/**
	 * The list is stored as given, so later changes by the caller affect the next query's
	 * ordering.
	 */
	public void setAlOrder(ArrayList alOrder) {
		this.alOrder = alOrder;
	}

	public int getAUDITFLAG() {
		return this.AUDITFLAG;
	}

	public void setAUDITFLAG(int AUDITFLAG) {
		this.AUDITFLAG = AUDITFLAG;
	}

	public String getCLASSID() {
		return this.CLASSID;
	}

	public void setCLASSID(String CLASSID) {
		this.CLASSID = CLASSID;
	}

	public long getCUSID() {
		return this.CUSID;
	}

	public void setCUSID(long CUSID) {
		this.CUSID = CUSID;
	}

	public String getCUSNAME() {
		return this.CUSNAME;
	}

	public void setCUSNAME(String CUSNAME) {
		this.CUSNAME = CUSNAME;
	}

	public Date getDELETEDATE() {
		return this.DELETEDATE;
	}

	/**
	 * Required before any database method; see the ds field.
	 */
	public void setDs(DataSource ds) {
		this.ds = ds;
	}

	public void setDELETEDATE(Date DELETEDATE) {
		this.DELETEDATE = DELETEDATE;
	}

	public DataSource getDs() {
		return this.ds;
	}

	public int getFLAG1() {
		return this.FLAG1;
	}

	public void setFLAG1(int FLAG1) {
		this.FLAG1 = FLAG1;
	}

	public String getINFOTITLE() {
		return this.INFOTITLE;
	}

	public int getINFOTYPEID() {
		return this.INFOTYPEID;
	}

	public void setINFOTITLE(String INFOTITLE) {
		this.INFOTITLE = INFOTITLE;
	}

	public void setINFOTYPEID(int INFOTYPEID) {
		this.INFOTYPEID = INFOTYPEID;
	}

	public Date getMODIFYDATE() {
		return this.MODIFYDATE;
	}

	public void setMODIFYDATE(Date MODIFYDATE) {
		this.MODIFYDATE = MODIFYDATE;
	}

	public long getORDERBY() {
		return this.ORDERBY;
	}

	public void setORDERBY(long ORDERBY) {
		this.ORDERBY = ORDERBY;
	}

	public String getPDTDESC() {
		return this.PDTDESC;
	}

	public void setPDTDESC(String PDTDESC) {
		this.PDTDESC = PDTDESC;
	}

	public String getPDTNAME() {
		return this.PDTNAME;
	}

	public void setPDTNAME(String PDTNAME) {
		this.PDTNAME = PDTNAME;
	}

	public String getPDTPIC() {
		return this.PDTPIC;
	}

	public void setPDTPIC(String PDTPIC) {
		this.PDTPIC = PDTPIC;
	}

	public double getPRIC() {
		return this.PRIC;
	}

	public void setPRIC(double PRIC) {
		this.PRIC = PRIC;
	}

	public String getREMARK1() {
		return this.REMARK1;
	}

	public String getREMARK2() {
		return this.REMARK2;
	}

	public String getREMARK3() {
		return this.REMARK3;
	}

	public void setREMARK1(String REMARK1) {
		this.REMARK1 = REMARK1;
	}

	public void setREMARK2(String REMARK2) {
		this.REMARK2 = REMARK2;
	}

	public void setREMARK3(String REMARK3) {
		this.REMARK3 = REMARK3;
	}

	public int getSHOWFLAG() {
		return this.SHOWFLAG;
	}

	public void setSHOWFLAG(int SHOWFLAG) {
		this.SHOWFLAG = SHOWFLAG;
	}

	public String getUNIT() {
		return this.UNIT;
	}

	public void setUNIT(String UNIT) {
		this.UNIT = UNIT;
	}

	public String getINFOTYPENAME() {
		return this.INFOTYPENAME;
	}

	public void setINFOTYPENAME(String INFOTYPENAME) {
		this.INFOTYPENAME = INFOTYPENAME;
	}

	public String getAUDITFLAGNAME() {
		return this.AUDITFLAGNAME;
	}

	public void setAUDITFLAGNAME(String AUDITFLAGNAME) {
		this.AUDITFLAGNAME = AUDITFLAGNAME;
	}

	public String getCLASSNAME() {
		return this.CLASSNAME;
	}

	public void setCLASSNAME(String CLASSNAME) {
		this.CLASSNAME = CLASSNAME;
	}
}
