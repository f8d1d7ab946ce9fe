/*
 * Maps rows of the BIZ_TRADE_MESSAGE table to and from this object, which acts at once as the
 * record, the query criteria and the data access object. A caller sets the DataSource through
 * setDs, fills in key or filter fields, then calls a read or write method. Most methods rebuild
 * the shared sql field as literal SQL text and run it through a fresh JdbcTemplate or a raw JDBC
 * connection; on failure the text is logged and the error is rethrown as NavigateException. Record
 * reads return new instances and see only rows with ENABLED = 1, while delete switches that flag
 * off instead of removing the row. List queries share getWhereSql or getWhereSqlByFuzzy for
 * filtering and getOrderSql for sorting, so getAllCount and the paged getAll agree on which rows
 * match.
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
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 交易消息表 表实体类
 */

public class Trade_Message {
	/**
	 * Shared by all instances; each catch block below sends the failing SQL text to it, and add,
	 * delete and update pass the exception as well.
	 */
	private static LogUtil logUtil = LogUtil.getInstance(Trade_Message.class);

	// 可用于排序的字段
	private static final List ORDER_COLUMNS = Arrays.asList(new String[] { "ID", "MSGYPEID", "TITLE", "CONTENT",
			"MSGLEVEL", "CREATORID", "CREATORUNITID", "CREATORTYPEID", "ACCEPTUSERID", "ACCUSERUNITID",
			"ACCUSERTYPEID", "PUBDATE", "MODIFYDATE", "DELETEDATE", "ORDERBY", "ENABLED", "REMARK", "FLAG1",
			"REMARK1", "REMARK2", "REMARK3" });

	/**
	 * Must be set through setDs before any query or write method runs, because every one of them
	 * builds its JdbcTemplate or opens its connection from this field inside its try block.
	 */
	private DataSource ds = null;
	private ArrayList alArea = new ArrayList();
	// 排序字段
	private ArrayList alOrder = new ArrayList();;
	// sql语句字段
	private String sql = "";

	//交易消息ID
	private long ID;
	//消息类型
	private int MSGYPEID;
	//标题
	private String TITLE;
	//消息内容
	private String CONTENT;
	//消息等级
	private int MSGLEVEL;
	//创建人
	private long CREATORID;
	//创建人机构
	private long CREATORUNITID;
	//创建人类型
	private int CREATORTYPEID;
	//接收人
	private long ACCEPTUSERID;
	//接收人机构
	private long ACCUSERUNITID;
	//接收人类型
	private int ACCUSERTYPEID;
	//发布时间
	private Date PUBDATE;
	//修改时间
	private Date MODIFYDATE;
	//删除时间
	private Date DELETEDATE;
	//排序
	private long ORDERBY;
	//状态
	private int ENABLED;
	//备注
	private String REMARK;
	//备注1
	private String REMARK1;
	//备注2
	private String REMARK2;
	//备注3
	private String REMARK3;
	//备用标志1
	private int FLAG1;

	/*
	 * 返回单个表记录对象
	 */
	public Trade_Message getBase() throws Exception {
		// Stays null for the ID == 0 case, the only path that returns null; an ID with no enabled
		// row instead makes queryForMap throw, which reaches the caller as NavigateException.
		Trade_Message compAnn = null;
		if (ID == 0) {
			return compAnn;
		}

		// ID is concatenated as a long literal, so ID 42 yields AND a.ID = 42; the ENABLED = 1
		// condition makes a soft-deleted record look the same as a missing one.
		sql = " SELECT a.ID,a.MSGYPEID,a.TITLE,a.CONTENT,a.MSGLEVEL,a.CREATORID, ";
		sql = sql + " a.CREATORUNITID,a.CREATORTYPEID,a.ACCEPTUSERID,a.ACCUSERUNITID,a.ACCUSERTYPEID,";
		sql = sql + " a.PUBDATE,a.MODIFYDATE,a.DELETEDATE,a.ORDERBY,a.ENABLED,a.REMARK,a.FLAG1,a.REMARK1,";
		sql = sql + " a.REMARK2,a.REMARK3";
		sql = sql + " FROM BIZ_TRADE_MESSAGE a ";
		sql = sql + " WHERE 1=1 ";
		sql = sql + " AND a.ENABLED = 1 ";
		sql = sql + " AND a.ID = " + ID + " ";
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			// queryForMap expects exactly one row; zero or several rows raise
			// IncorrectResultSizeDataAccessException, which the catch below wraps.
			Map mRow = jdbcTemplate.queryForMap(sql);
			compAnn = new Trade_Message();
			// Numeric columns are cast to BigDecimal, the type Oracle NUMBER values take in a
			// queryForMap row, and passed through Util.NullToBigDecimal before narrowing; the
			// values land in this object's own fields, so afterwards the caller's instance also
			// holds the stored row.
			ID = Util.NullToBigDecimal((BigDecimal) mRow.get("ID")).longValue();
			MSGYPEID = Util.NullToBigDecimal((BigDecimal) mRow.get("MSGYPEID")).intValue();
			TITLE = (String) mRow.get("TITLE");
			CONTENT = (String) mRow.get("CONTENT");
			MSGLEVEL = Util.NullToBigDecimal((BigDecimal) mRow.get("MSGLEVEL")).intValue();
			CREATORID = Util.NullToBigDecimal((BigDecimal) mRow.get("CREATORID")).longValue();
			CREATORUNITID = Util.NullToBigDecimal((BigDecimal) mRow.get("CREATORUNITID")).longValue();
			CREATORTYPEID = Util.NullToBigDecimal((BigDecimal) mRow.get("CREATORTYPEID")).intValue();
			ACCEPTUSERID = Util.NullToBigDecimal((BigDecimal) mRow.get("ACCEPTUSERID")).longValue();
			ACCUSERUNITID = Util.NullToBigDecimal((BigDecimal) mRow.get("ACCUSERUNITID")).longValue();
			ACCUSERTYPEID = Util.NullToBigDecimal((BigDecimal) mRow.get("ACCUSERTYPEID")).intValue();
			// Date columns are cast straight to java.util.Date and stay null when the column is
			// null.
			PUBDATE = (Date) mRow.get("PUBDATE");
			MODIFYDATE = (Date) mRow.get("MODIFYDATE");
			DELETEDATE = (Date) mRow.get("DELETEDATE");
			ORDERBY = Util.NullToBigDecimal((BigDecimal) mRow.get("ORDERBY")).longValue();
			ENABLED = Util.NullToBigDecimal((BigDecimal) mRow.get("ENABLED")).intValue();
			REMARK = (String) mRow.get("REMARK");
			FLAG1 = Util.NullToBigDecimal((BigDecimal) mRow.get("FLAG1")).intValue();
			REMARK1 = (String) mRow.get("REMARK1");
			REMARK2 = (String) mRow.get("REMARK2");
			REMARK3 = (String) mRow.get("REMARK3");

			// The returned instance receives the column values but not ds or alOrder, so running
			// further queries on it needs another setDs call.
			compAnn.setID(ID);
			compAnn.setMSGYPEID(MSGYPEID);
			compAnn.setTITLE(TITLE);
			compAnn.setCONTENT(CONTENT);
			compAnn.setMSGLEVEL(MSGLEVEL);
			compAnn.setCREATORID(CREATORID);
			compAnn.setCREATORUNITID(CREATORUNITID);
			compAnn.setCREATORTYPEID(CREATORTYPEID);
			compAnn.setACCEPTUSERID(ACCEPTUSERID);
			compAnn.setACCUSERUNITID(ACCUSERUNITID);
			compAnn.setACCUSERTYPEID(ACCUSERTYPEID);
			compAnn.setPUBDATE(PUBDATE);
			compAnn.setMODIFYDATE(MODIFYDATE);
			compAnn.setDELETEDATE(DELETEDATE);
			compAnn.setORDERBY(ORDERBY);
			compAnn.setREMARK(REMARK);
			compAnn.setENABLED(ENABLED);
			compAnn.setFLAG1(FLAG1);
			compAnn.setREMARK1(REMARK1);
			compAnn.setREMARK2(REMARK2);
			compAnn.setREMARK3(REMARK3);
			return compAnn;
		} catch (Exception e) {
			// Only the SQL text is logged here; the exception itself travels on only as the
			// message from Util.getErrorMsg(e).
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/*
	 * 参数：isWhere，true-判断传入的字段值；false-不判断传入的字段值
	 * 返回符合条件的多个表记录对象
	 */
	public ArrayList getAll(boolean isWhere) throws Exception {
		// Returns an empty list when nothing matches; the method either returns this list or
		// throws.
		ArrayList alResult = new ArrayList();
		sql = " SELECT a.ID,a.MSGYPEID,a.TITLE,a.CONTENT,a.MSGLEVEL,a.CREATORID, ";
		sql = sql + " a.CREATORUNITID,a.CREATORTYPEID,a.ACCEPTUSERID,a.ACCUSERUNITID,a.ACCUSERTYPEID,";
		sql = sql + " a.PUBDATE,a.MODIFYDATE,a.DELETEDATE,a.ORDERBY,a.ENABLED,a.REMARK,a.FLAG1,a.REMARK1,";
		sql = sql + " a.REMARK2,a.REMARK3";
		sql = sql + " FROM BIZ_TRADE_MESSAGE a ";
		sql = sql + " WHERE 1=1 ";
		sql = sql + " AND a.ENABLED = 1 ";

		// Filters and ordering come from this object's own fields; with isWhere false only ENABLED
		// = 1 applies and no ORDER BY is added, so row order is left to the database.
		sql += getWhereSql(isWhere);
		sql += getOrderSql(isWhere);

		try {
			// These locals shadow the same-named fields, so unlike getBase this method leaves the
			// caller's criteria intact and can be repeated with the same filters.
			long ID, CREATORID, CREATORUNITID, ACCEPTUSERID, ACCUSERUNITID, ORDERBY;
			int MSGYPEID, MSGLEVEL, CREATORTYPEID, ACCUSERTYPEID, ENABLED, FLAG1;
			String TITLE, CONTENT, REMARK, REMARK1, REMARK2, REMARK3;
			Date PUBDATE, MODIFYDATE, DELETEDATE;
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			// queryForList reads every matching row into memory at once; the paged overload below
			// turns at most pageSize rows into objects.
			List lResultSet = jdbcTemplate.queryForList(sql);

			for (int i = 0; i < lResultSet.size(); i++) {
				Map mRow = (Map) lResultSet.get(i);
				Trade_Message compAnn = new Trade_Message();
				ID = Util.NullToBigDecimal((BigDecimal) mRow.get("ID")).longValue();
				MSGYPEID = Util.NullToBigDecimal((BigDecimal) mRow.get("MSGYPEID")).intValue();
				TITLE = (String) mRow.get("TITLE");
				CONTENT = (String) mRow.get("CONTENT");
				MSGLEVEL = Util.NullToBigDecimal((BigDecimal) mRow.get("MSGLEVEL")).intValue();
				CREATORID = Util.NullToBigDecimal((BigDecimal) mRow.get("CREATORID")).longValue();
				CREATORUNITID = Util.NullToBigDecimal((BigDecimal) mRow.get("CREATORUNITID")).longValue();
				CREATORTYPEID = Util.NullToBigDecimal((BigDecimal) mRow.get("CREATORTYPEID")).intValue();
				ACCEPTUSERID = Util.NullToBigDecimal((BigDecimal) mRow.get("ACCEPTUSERID")).longValue();
				ACCUSERUNITID = Util.NullToBigDecimal((BigDecimal) mRow.get("ACCUSERUNITID")).longValue();
				ACCUSERTYPEID = Util.NullToBigDecimal((BigDecimal) mRow.get("ACCUSERTYPEID")).intValue();
				PUBDATE = (Date) mRow.get("PUBDATE");
				MODIFYDATE = (Date) mRow.get("MODIFYDATE");
				DELETEDATE = (Date) mRow.get("DELETEDATE");
				ORDERBY = Util.NullToBigDecimal((BigDecimal) mRow.get("ORDERBY")).longValue();
				ENABLED = Util.NullToBigDecimal((BigDecimal) mRow.get("ENABLED")).intValue();
				REMARK = (String) mRow.get("REMARK");
				FLAG1 = Util.NullToBigDecimal((BigDecimal) mRow.get("FLAG1")).intValue();
				REMARK1 = (String) mRow.get("REMARK1");
				REMARK2 = (String) mRow.get("REMARK2");
				REMARK3 = (String) mRow.get("REMARK3");

				compAnn.setID(ID);
				compAnn.setMSGYPEID(MSGYPEID);
				compAnn.setTITLE(TITLE);
				compAnn.setCONTENT(CONTENT);
				compAnn.setMSGLEVEL(MSGLEVEL);
				compAnn.setCREATORID(CREATORID);
				compAnn.setCREATORUNITID(CREATORUNITID);
				compAnn.setCREATORTYPEID(CREATORTYPEID);
				compAnn.setACCEPTUSERID(ACCEPTUSERID);
				compAnn.setACCUSERUNITID(ACCUSERUNITID);
				compAnn.setACCUSERTYPEID(ACCUSERTYPEID);
				compAnn.setPUBDATE(PUBDATE);
				compAnn.setMODIFYDATE(MODIFYDATE);
				compAnn.setDELETEDATE(DELETEDATE);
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
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/*
	 * 参数：isWhere，true-判断传入的字段值；false-不判断传入的字段值
	 * 返回符合条件的多个表记录对象
	 */
	public ArrayList getAllByFuzzy(boolean isWhere) throws Exception {
		ArrayList alResult = new ArrayList();
		sql = " SELECT a.ID,a.MSGYPEID,a.TITLE,a.CONTENT,a.MSGLEVEL,a.CREATORID, ";
		sql = sql + " a.CREATORUNITID,a.CREATORTYPEID,a.ACCEPTUSERID,a.ACCUSERUNITID,a.ACCUSERTYPEID,";
		sql = sql + " a.PUBDATE,a.MODIFYDATE,a.DELETEDATE,a.ORDERBY,a.ENABLED,a.REMARK,a.FLAG1,a.REMARK1,";
		sql = sql + " a.REMARK2,a.REMARK3";
		sql = sql + " FROM BIZ_TRADE_MESSAGE a ";
		sql = sql + " WHERE 1=1 ";
		sql = sql + " AND a.ENABLED = 1 ";

		// Only the WHERE builder differs from getAll: TITLE and CONTENT match anywhere in the
		// column instead of at its start.
		sql += getWhereSqlByFuzzy(isWhere);
		sql += getOrderSql(isWhere);

		try {
			long ID, CREATORID, CREATORUNITID, ACCEPTUSERID, ACCUSERUNITID, ORDERBY;
			int MSGYPEID, MSGLEVEL, CREATORTYPEID, ACCUSERTYPEID, ENABLED, FLAG1;
			String TITLE, CONTENT, REMARK, REMARK1, REMARK2, REMARK3;
			Date PUBDATE, MODIFYDATE, DELETEDATE;
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			List lResultSet = jdbcTemplate.queryForList(sql);

			for (int i = 0; i < lResultSet.size(); i++) {
				Map mRow = (Map) lResultSet.get(i);
				Trade_Message compAnn = new Trade_Message();
				ID = Util.NullToBigDecimal((BigDecimal) mRow.get("ID")).longValue();
				MSGYPEID = Util.NullToBigDecimal((BigDecimal) mRow.get("MSGYPEID")).intValue();
				TITLE = (String) mRow.get("TITLE");
				CONTENT = (String) mRow.get("CONTENT");
				MSGLEVEL = Util.NullToBigDecimal((BigDecimal) mRow.get("MSGLEVEL")).intValue();
				CREATORID = Util.NullToBigDecimal((BigDecimal) mRow.get("CREATORID")).longValue();
				CREATORUNITID = Util.NullToBigDecimal((BigDecimal) mRow.get("CREATORUNITID")).longValue();
				CREATORTYPEID = Util.NullToBigDecimal((BigDecimal) mRow.get("CREATORTYPEID")).intValue();
				ACCEPTUSERID = Util.NullToBigDecimal((BigDecimal) mRow.get("ACCEPTUSERID")).longValue();
				ACCUSERUNITID = Util.NullToBigDecimal((BigDecimal) mRow.get("ACCUSERUNITID")).longValue();
				ACCUSERTYPEID = Util.NullToBigDecimal((BigDecimal) mRow.get("ACCUSERTYPEID")).intValue();
				PUBDATE = (Date) mRow.get("PUBDATE");
				MODIFYDATE = (Date) mRow.get("MODIFYDATE");
				DELETEDATE = (Date) mRow.get("DELETEDATE");
				ORDERBY = Util.NullToBigDecimal((BigDecimal) mRow.get("ORDERBY")).longValue();
				ENABLED = Util.NullToBigDecimal((BigDecimal) mRow.get("ENABLED")).intValue();
				REMARK = (String) mRow.get("REMARK");
				FLAG1 = Util.NullToBigDecimal((BigDecimal) mRow.get("FLAG1")).intValue();
				REMARK1 = (String) mRow.get("REMARK1");
				REMARK2 = (String) mRow.get("REMARK2");
				REMARK3 = (String) mRow.get("REMARK3");

				compAnn.setID(ID);
				compAnn.setMSGYPEID(MSGYPEID);
				compAnn.setTITLE(TITLE);
				compAnn.setCONTENT(CONTENT);
				compAnn.setMSGLEVEL(MSGLEVEL);
				compAnn.setCREATORID(CREATORID);
				compAnn.setCREATORUNITID(CREATORUNITID);
				compAnn.setCREATORTYPEID(CREATORTYPEID);
				compAnn.setACCEPTUSERID(ACCEPTUSERID);
				compAnn.setACCUSERUNITID(ACCUSERUNITID);
				compAnn.setACCUSERTYPEID(ACCUSERTYPEID);
				compAnn.setPUBDATE(PUBDATE);
				compAnn.setMODIFYDATE(MODIFYDATE);
				compAnn.setDELETEDATE(DELETEDATE);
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
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/*
	 * 参数：isWhere，true-判断传入的字段值；false-不判断传入的字段值；pageSize-页面大小；pageStart-开始页
	 * 分页返回符合条件的多个表记录对象
	 */
	public ArrayList getAll(boolean isWhere, int pageSize, int pageStart) throws Exception {
		// pageStart is the number of matching rows to skip and pageSize the number to return, e.g.
		// pageSize 10 with pageStart 20 yields rows 21 to 30 of the ordered result; the list is
		// empty when pageStart is at or past the last row.
		ArrayList alResult = new ArrayList();
		Trade_Message compAnn = null;
		sql = " SELECT a.ID,a.MSGYPEID,a.TITLE,a.CONTENT,a.MSGLEVEL,a.CREATORID, ";
		sql = sql + " a.CREATORUNITID,a.CREATORTYPEID,a.ACCEPTUSERID,a.ACCUSERUNITID,a.ACCUSERTYPEID,";
		sql = sql + " a.PUBDATE,a.MODIFYDATE,a.DELETEDATE,a.ORDERBY,a.ENABLED,a.REMARK,a.FLAG1,a.REMARK1,";
		sql = sql + " a.REMARK2,a.REMARK3";
		sql = sql + " FROM BIZ_TRADE_MESSAGE a ";
		sql = sql + " WHERE 1=1 ";
		sql = sql + " AND a.ENABLED = 1 ";
		// Uses the prefix-match builder, the same one getAllCount uses, so its total matches these
		// pages; fuzzy searches have no paged form here.
		sql += getWhereSql(isWhere);
		sql += getOrderSql(isWhere);

		Statement stmt = null;
		Connection conn = null;
		ResultSet rs;
		int index = 0;
		try {
			long ID, CREATORID, CREATORUNITID, ACCEPTUSERID, ACCUSERUNITID, ORDERBY;
			int MSGYPEID, MSGLEVEL, CREATORTYPEID, ACCUSERTYPEID, ENABLED, FLAG1;
			String TITLE, CONTENT, REMARK, REMARK1, REMARK2, REMARK3;
			Date PUBDATE, MODIFYDATE, DELETEDATE;
			conn = ds.getConnection();
			// A scroll-insensitive cursor is needed for rs.absolute below; on a forward-only
			// result set that jump is not allowed.
			stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			rs = stmt.executeQuery(sql);
			// The fetch size is only a hint for how many rows the driver pulls per round trip; the
			// row limit itself is enforced by index in the loop.
			rs.setFetchSize(pageSize);

			// absolute(pageStart) puts the cursor on row pageStart (1-based), so the first
			// rs.next() lands on row pageStart + 1; with pageStart 0 the cursor stays before the
			// first row and reading starts at row 1.
			if (pageStart > 0) {
				rs.setFetchDirection(ResultSet.FETCH_FORWARD);
				rs.absolute(pageStart);
			}

			index = 0;
			// rs.next() runs before the index test, so after the last kept row the cursor moves
			// one row further; that row is never read.
			while (rs.next() && index < pageSize) {
				index++;
				compAnn = new Trade_Message();
				// Typed JDBC getters replace the BigDecimal path used elsewhere: a SQL NULL number
				// reads as 0, and getTimestamp returns a java.sql.Timestamp, which is a
				// java.util.Date subclass.
				ID = rs.getLong("ID");
				MSGYPEID = rs.getInt("MSGYPEID");
				TITLE = rs.getString("TITLE");
				CONTENT = rs.getString("CONTENT");
				MSGLEVEL = rs.getInt("MSGLEVEL");
				CREATORID = rs.getLong("CREATORID");
				CREATORUNITID = rs.getLong("CREATORUNITID");
				CREATORTYPEID = rs.getInt("CREATORTYPEID");
				ACCEPTUSERID = rs.getLong("ACCEPTUSERID");
				ACCUSERUNITID = rs.getLong("ACCUSERUNITID");
				ACCUSERTYPEID = rs.getInt("ACCUSERTYPEID");
				PUBDATE = rs.getTimestamp("PUBDATE");
				MODIFYDATE = rs.getTimestamp("MODIFYDATE");
				DELETEDATE = rs.getTimestamp("DELETEDATE");
				ORDERBY = rs.getLong("ORDERBY");
				ENABLED = rs.getInt("ENABLED");
				REMARK = rs.getString("REMARK");
				FLAG1 = rs.getInt("FLAG1");
				REMARK1 = rs.getString("REMARK1");
				REMARK2 = rs.getString("REMARK2");
				REMARK3 = rs.getString("REMARK3");

				// The setter order differs from the other readers, but each of the 21 selected
				// columns is still copied once.
				compAnn.setID(ID);
				compAnn.setMSGYPEID(MSGYPEID);
				compAnn.setTITLE(TITLE);
				compAnn.setCONTENT(CONTENT);
				compAnn.setMSGLEVEL(MSGLEVEL);
				compAnn.setCREATORID(CREATORID);
				compAnn.setPUBDATE(PUBDATE);
				compAnn.setMODIFYDATE(MODIFYDATE);
				compAnn.setDELETEDATE(DELETEDATE);
				compAnn.setORDERBY(ORDERBY);
				compAnn.setCREATORUNITID(CREATORUNITID);
				compAnn.setCREATORTYPEID(CREATORTYPEID);
				compAnn.setACCEPTUSERID(ACCEPTUSERID);
				compAnn.setACCUSERUNITID(ACCUSERUNITID);
				compAnn.setACCUSERTYPEID(ACCUSERTYPEID);
				compAnn.setREMARK(REMARK);
				compAnn.setENABLED(ENABLED);
				compAnn.setFLAG1(FLAG1);
				compAnn.setREMARK1(REMARK1);
				compAnn.setREMARK2(REMARK2);
				compAnn.setREMARK3(REMARK3);

				alResult.add(compAnn);
			}

			return alResult;
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		} finally {
			try {
				if (stmt != null) {
					stmt.close();
				}
			} catch (Exception ex1) {
			}
			try {
				// The connection is closed after its statement; with a pooling DataSource this
				// returns it to the pool.
				if (conn != null) {
					conn.close();
					conn = null;
				}
			} catch (Exception ignored){
			}
		}
	}

	/*
	 * 参数：isWhere，true-判断传入的字段值；false-不判断传入的字段值
	 * 返回符合条件的表记录总数
	 */
	public int getAllCount(boolean isWhere) throws Exception {
		new ArrayList();
		// Counts with the same ENABLED = 1 and getWhereSql conditions as getAll but without
		// ordering, so 45 matches with pageSize 10 mean pages at pageStart 0, 10, 20, 30 and 40.
		sql = " SELECT COUNT(a.ID) as TOTAL FROM BIZ_TRADE_MESSAGE a ";
		sql = sql + " WHERE 1=1 ";
		sql = sql + " AND a.ENABLED = 1  ";
		sql += getWhereSql(isWhere);
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			// queryForInt needs a single row with one numeric column, which COUNT yields even when
			// nothing matches, giving TOTAL 0.
			int TOTAL = jdbcTemplate.queryForInt(sql);
			return TOTAL;
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/*
	 * 判断表记录是否存在
	 */
	public boolean isExisted(long ID) throws Exception {
		// The parameter shadows the ID field, so this check neither reads nor changes the object's
		// own ID; 0 is answered false without a query.
		if (ID == 0) return false;
		sql = " SELECT ID FROM BIZ_TRADE_MESSAGE ";
		sql = sql + " WHERE 1=1 ";
		sql = sql + " AND ENABLED = 1 ";
		sql = sql + " AND ID = " + ID + " ";
		boolean result = true;
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			try {
				// queryForMap raises the exception caught below for more than one row as well, so
				// duplicate enabled rows also give false.
				Map mRow = jdbcTemplate.queryForMap(sql);
			} catch (IncorrectResultSizeDataAccessException o) {
			//此异常表示符合条件的对象不存在
				result = false;
			}
			return result;
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * 添加
	 *
	 * @throws Exception
	 */
	public void add() throws Exception {
		// The ID field is not written: the key comes from BIZ_TRADE_MESSAGE_SEQ.nextval inside the
		// statement and is not read back, so this object's ID keeps its old value; ENABLED is not
		// in the column list either.
		sql = " INSERT INTO BIZ_TRADE_MESSAGE(ID,MSGYPEID,TITLE,CONTENT,MSGLEVEL,CREATORID, ";
		sql += " CREATORUNITID,CREATORTYPEID,ACCEPTUSERID,ACCUSERUNITID,ACCUSERTYPEID,";
		sql += " PUBDATE,MODIFYDATE,DELETEDATE,ORDERBY,";
		sql = sql + " REMARK,FLAG1,REMARK1,REMARK2,REMARK3) ";
		sql = sql + " VALUES( ";
		sql = sql + " BIZ_TRADE_MESSAGE_SEQ.nextval, ";
		// Numeric fields go in as bare literals, so any left unset are stored as 0, the default of
		// a primitive field.
		sql = sql + " " + MSGYPEID + ", ";
		// TITLE and CONTENT go through Util.filter while the REMARK columns go through escapeSql;
		// either result is placed between single quotes as a string literal.
		sql = sql + " '" + Util.filter(TITLE) + "', ";
		sql = sql + " '" + Util.filter(CONTENT) + "', ";
		sql = sql + " " + MSGLEVEL + ", ";
		sql = sql + " " + CREATORID + ", ";
		sql = sql + " " + CREATORUNITID + ", ";
		sql = sql + " " + CREATORTYPEID + ", ";
		sql = sql + " " + ACCEPTUSERID + ", ";
		sql = sql + " " + ACCUSERUNITID + ", ";
		sql = sql + " " + ACCUSERTYPEID + ", ";
		// PUBDATE and MODIFYDATE both take the database time and DELETEDATE starts null, so this
		// object's date fields play no part in add.
		sql = sql + " sysdate, ";
		sql = sql + " sysdate, ";
		sql = sql + " null, ";
		sql = sql + " " + ORDERBY + ", ";
		sql = sql + " '" + escapeSql(REMARK) + "', ";
		sql = sql + " " + FLAG1 + ", ";
		sql = sql + " '" + escapeSql(REMARK1) + "', ";
		sql = sql + " '" + escapeSql(REMARK2) + "', ";
		sql = sql + " '" + escapeSql(REMARK3) + "' ";
		sql = sql + " )";
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			jdbcTemplate.update(sql);
		} catch (Exception e) {
			logUtil.error(sql, e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * 删除
	 *
	 * @throws Exception
	 */
	public void delete() throws Exception {
		// This local shadows the field, so a failure logs this UPDATE while the field keeps the
		// text of the previous call.
		String sql = "";
		// Soft delete: the row stays with ENABLED = 0, which every reader here filters out; with
		// no ENABLED = 1 guard, deleting an already deleted ID runs again and moves DELETEDATE
		// forward.
		sql = " UPDATE BIZ_TRADE_MESSAGE SET ";
		sql = sql + " ENABLED = 0, ";
		sql = sql + " DELETEDATE = sysdate ";
		sql = sql + " WHERE 1=1 ";
		// ID must be set first; with the default 0 the statement targets ID 0 only.
		sql = sql + " AND ID = " + ID + " ";
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			jdbcTemplate.update(sql);

		} catch (Exception e) {
			logUtil.error(sql, e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * 更新
	 *
	 * @throws Exception
	 */
	public void update() throws Exception {
		// Every listed column is written, so a field left unset overwrites its column: numbers
		// become 0 and null remarks become empty strings; load with getBase first when changing
		// one value. CREATORID, CREATORUNITID, CREATORTYPEID, PUBDATE, DELETEDATE and ENABLED keep
		// their stored values.
		sql = " UPDATE BIZ_TRADE_MESSAGE SET ";
		sql = sql + " TITLE = '" + Util.filter(TITLE) + "' , ";
		sql = sql + " CONTENT = '" + Util.filter(CONTENT) + "' , ";
		sql = sql + " MSGYPEID = " + MSGYPEID + " , ";
		sql = sql + " MSGLEVEL = " + MSGLEVEL + " , ";
		sql = sql + " MODIFYDATE = sysdate , ";
		sql = sql + " ACCEPTUSERID = " + ACCEPTUSERID + " , ";
		sql = sql + " ACCUSERUNITID = " + ACCUSERUNITID + " , ";
		sql = sql + " ACCUSERTYPEID = " + ACCUSERTYPEID + " , ";

		sql = sql + " ORDERBY = " + ORDERBY + " , ";
		sql = sql + " REMARK = '" + escapeSql(REMARK) + "' , ";
		sql = sql + " FLAG1 = " + FLAG1 + " , ";
		sql = sql + " REMARK1 = '" + escapeSql(REMARK1) + "' , ";
		sql = sql + " REMARK2 = '" + escapeSql(REMARK2) + "' , ";
		sql = sql + " REMARK3 = '" + escapeSql(REMARK3) + "' ";
		sql = sql + " WHERE 1=1 ";
		// With the ENABLED = 1 guard a deleted or missing ID matches no rows, and the zero count
		// from jdbcTemplate.update is not reported back.
		sql = sql + " AND ENABLED = 1 ";
		sql = sql + " AND ID = " + ID + " ";
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			jdbcTemplate.update(sql);
		} catch (Exception e) {
			logUtil.error(sql, e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	// 转义单引号，防止拼接SQL时被注入；null 返回空串，Oracle 中空串即 NULL
	private static String escapeSql(String value) {
		// Example: it's becomes it''s, which callers wrap in quotes as the literal 'it''s'.
		return value == null ? "" : value.replace("'", "''");
	}

	/*
	 * 获取Where查询条件语句，ID、TITLE、CONTENT、MSGYPEID、MSGLEVEL作为where查询条件
	 * 参数：isWhere，true-判断传入的字段值；false-不判断传入的字段值
	 */
	private String getWhereSql(boolean isWhere) {
		// The fragment is appended by the caller after WHERE 1=1 AND a.ENABLED = 1. Zero and empty
		// values mean no filter, so no search can ask for MSGYPEID or MSGLEVEL equal to 0 or for
		// an empty TITLE.
		String sql = "";
		if (isWhere) {
			if (!(ID == 0)) {
				sql = sql + " AND a.ID = " + ID + " ";
			}

			if (!(TITLE == null || TITLE.equals(""))) {
				// Prefix match: TITLE Bid finds Bidding notice but not New Bid; only quotes are
				// doubled, so a % or _ in the value still acts as a LIKE wildcard.
				sql = sql + " AND a.TITLE like '" + escapeSql(TITLE) + "%' ";
			}

			if (!(CONTENT == null || CONTENT.equals(""))) {
				sql = sql + " AND a.CONTENT like '" + escapeSql(CONTENT) + "%' ";
			}

			if (MSGYPEID != 0) {
				// The number is placed inside quotes, so MSGYPEID 3 produces AND a.MSGYPEID = '3',
				// a comparison against a string literal.
				sql = sql + " AND a.MSGYPEID = '" + MSGYPEID + "' ";
			}

			if (MSGLEVEL != 0) {
				sql = sql + " AND a.MSGLEVEL = '" + MSGLEVEL + "' ";
			}
		}
		return sql;
	}

	/*
	 * 获取Where查询条件语句，ID、TITLE、CONTENT、MSGYPEID、MSGLEVEL作为where查询条件
	 * 参数：isWhere，true-判断传入的字段值；false-不判断传入的字段值
	 */
	private String getWhereSqlByFuzzy(boolean isWhere) {
		String sql = "";
		if (isWhere) {
			if (!(ID == 0)) {
				sql = sql + " AND a.ID = " + ID + " ";
			}

			if (!(TITLE == null || TITLE.equals(""))) {
				// Contains match: TITLE Bid now also finds New Bid; the ID, MSGYPEID and MSGLEVEL
				// conditions match getWhereSql.
				sql = sql + " AND a.TITLE like '%" + escapeSql(TITLE) + "%' ";
			}

			if (!(CONTENT == null || CONTENT.equals(""))) {
				sql = sql + " AND a.CONTENT like '%" + escapeSql(CONTENT) + "%' ";
			}

			if (MSGYPEID != 0) {
				sql = sql + " AND a.MSGYPEID = '" + MSGYPEID + "' ";
			}

			if (MSGLEVEL != 0) {
				sql = sql + " AND a.MSGLEVEL = '" + MSGLEVEL + "' ";
			}

		}
		return sql;
	}

	/**
	 * 添加时获取序列
	 *
	 * @throws Exception
	 */
	public long getIDSEQ() throws Exception {
		String sql = "";
		// Draws from the same sequence add uses, consuming one number per call; add draws its own
		// value, and the local ID shadows the field, so the result is only returned.
		sql = " select BIZ_TRADE_MESSAGE_SEQ.nextval ID from dual ";
		long ID = 0;
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			Map mRow = jdbcTemplate.queryForMap(sql);
			BigDecimal temp = Util.NullToBigDecimal((BigDecimal) mRow.get("ID"));
			ID = temp.longValue();
			return ID;
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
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

	/**
	 * Entries are read only when isWhere is true, and those rejected by isOrderItem are dropped
	 * without error.
	 */
	public void setAlOrder(ArrayList alOrder) {
		this.alOrder = alOrder;
	}

	public long getID() {
		return ID;
	}

	/**
	 * Key for getBase, delete and update, and an exact-match filter in list queries when non-zero.
	 */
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

	/**
	 * Neither add nor update writes ENABLED, and readers return only rows where it is 1, so the
	 * objects they return hold 1 here.
	 */
	public void setENABLED(int ENABLED) {
		this.ENABLED = ENABLED;
	}

	public DataSource getDs() {
		return ds;
	}

	public void setDs(DataSource ds) {
		this.ds = ds;
	}

	/*
	 * 获取Order by语句，按alOrder中的字段排序，alOrder为空时按a.ID降序
	 * 参数：isWhere，true-生成排序语句；false-不排序
	 */
	private String getOrderSql(boolean isWhere) {
		String subsql = "";
		if (isWhere) {
			String strOrder = " ORDER BY ";
			int count = 0;
			for (int i = 0; i < alOrder.size(); i++) {
				if (isOrderItem(alOrder.get(i))) {
					// Items are appended as stored, not in the form isOrderItem normalizes: for
					// alOrder [a.PUBDATE DESC, title, bogus] the result is ORDER BY  a.PUBDATE
					// DESC,  title, with bogus dropped.
					strOrder = strOrder + " " + alOrder.get(i) + ", ";
					count++;
				}
			}

			if (count > 0) {
				// Removes the trailing comma and space left by the last accepted item.
				strOrder = strOrder.substring(0, strOrder.length() - 2);
				subsql = subsql + "  " + strOrder + " ";
			} else {
				// Newest ID first is also used when alOrder has entries but none of them pass the
				// check.
				subsql = subsql + "  " + strOrder + " a.ID DESC ";
			}
		}

		return subsql;
	}

	// 排序项格式：[a.]字段 [ASC|DESC]
	private static boolean isOrderItem(Object item) {
		if (item == null) {
			return false;
		}
		// The value is trimmed and split on whitespace runs, so a.ID   desc is accepted; an empty
		// string splits into one empty token and fails the column lookup.
		String[] parts = item.toString().trim().split("\\s+");
		if (parts.length < 1 || parts.length > 2) {
			return false;
		}
		// Names are compared in upper case and only the alias a. is stripped, so id and A.Id pass
		// while b.ID or a.a.ID do not.
		String column = parts[0].toUpperCase();
		if (column.startsWith("A.")) {
			column = column.substring(2);
		}
		if (!ORDER_COLUMNS.contains(column)) {
			return false;
		}
		// A second token must be ASC or DESC in any case; three or more tokens such as ID DESC
		// NULLS were rejected above.
		return parts.length == 1 || parts[1].equalsIgnoreCase("ASC") || parts[1].equalsIgnoreCase("DESC");
	}

	/**
	 * Manual entry point that passes a DBConnEX instance in as the DataSource and loads record 1
	 * through getBase.
	 */
	public static void main(String[] args) {
		try {
			DBConnEX dbConn = new DBConnEX();
			Trade_Message user = new Trade_Message();
			user.setDs(dbConn);
			user.setID(1);
			Trade_Message user1 = user.getBase();
		} catch (Exception e) {

		}
	}

	public int getMSGLEVEL() {
		return MSGLEVEL;
	}

	public int getMSGYPEID() {
		return MSGYPEID;
	}

	public void setMSGLEVEL(int MSGLEVEL) {
		this.MSGLEVEL = MSGLEVEL;
	}

	public void setMSGYPEID(int MSGYPEID) {
		this.MSGYPEID = MSGYPEID;
	}

	/**
	 * Written only by delete, using the database time; add stores null and update leaves it alone,
	 * so setting this field changes no stored row.
	 */
	public Date getDELETEDATE() {
		return DELETEDATE;
	}

	public void setDELETEDATE(Date DELETEDATE) {
		this.DELETEDATE = DELETEDATE;
	}

	public String getCONTENT() {
		return CONTENT;
	}

	public long getCREATORID() {
		return CREATORID;
	}

	public void setCONTENT(String CONTENT) {
		this.CONTENT = CONTENT;
	}

	/**
	 * Stored only by add; update leaves the creator columns unchanged.
	 */
	public void setCREATORID(long CREATORID) {
		this.CREATORID = CREATORID;
	}

	public int getFLAG1() {
		return FLAG1;
	}

	public void setFLAG1(int FLAG1) {
		this.FLAG1 = FLAG1;
	}

	/**
	 * add and update both replace the column with the database time; the field is only filled back
	 * in by the readers.
	 */
	public Date getMODIFYDATE() {
		return MODIFYDATE;
	}

	public void setMODIFYDATE(Date MODIFYDATE) {
		this.MODIFYDATE = MODIFYDATE;
	}

	public long getORDERBY() {
		return ORDERBY;
	}

	/**
	 * A stored column like the other numbers; list ordering comes from alOrder, not from this
	 * value.
	 */
	public void setORDERBY(long ORDERBY) {
		this.ORDERBY = ORDERBY;
	}

	/**
	 * Filled with sysdate by add and never written by update, so a value set here stays in memory.
	 */
	public Date getPUBDATE() {
		return PUBDATE;
	}

	public void setPUBDATE(Date PUBDATE) {
		this.PUBDATE = PUBDATE;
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

	public String getREMARK3() {
		return REMARK3;
	}

	public void setREMARK2(String REMARK2) {
		this.REMARK2 = REMARK2;
	}

	public void setREMARK3(String REMARK3) {
		this.REMARK3 = REMARK3;
	}

	public String getTITLE() {
		return TITLE;
	}

	/**
	 * Also a prefix or contains filter in list queries when non-empty, depending on which getAll
	 * variant runs.
	 */
	public void setTITLE(String TITLE) {
		this.TITLE = TITLE;
	}

	public long getACCEPTUSERID() {
		return ACCEPTUSERID;
	}

	public int getACCUSERTYPEID() {
		return ACCUSERTYPEID;
	}

	public long getACCUSERUNITID() {
		return ACCUSERUNITID;
	}

	public void setACCEPTUSERID(long ACCEPTUSERID) {
		this.ACCEPTUSERID = ACCEPTUSERID;
	}

	public void setACCUSERTYPEID(int ACCUSERTYPEID) {
		this.ACCUSERTYPEID = ACCUSERTYPEID;
	}

	public void setACCUSERUNITID(long ACCUSERUNITID) {
		this.ACCUSERUNITID = ACCUSERUNITID;
	}

	public int getCREATORTYPEID() {
		return CREATORTYPEID;
	}

	public long getCREATORUNITID() {
		return CREATORUNITID;
	}

	public void setCREATORTYPEID(int CREATORTYPEID) {
		this.CREATORTYPEID = CREATORTYPEID;
	}

	public void setCREATORUNITID(long CREATORUNITID) {
		this.CREATORUNITID = CREATORUNITID;
	}
}
