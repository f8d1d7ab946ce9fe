/*
 * Reads and writes rows of the BIZ_EVENT_CUSWAREEX table through Spring JdbcTemplate, building a
 * new template over the injected DataSource on each call. The same object is both the row holder
 * and the DAO: add, update, delete, getBase and isExisted read the key and column values from its
 * own fields, so setDs and the relevant setters must be called first. Deletes are soft: they stamp
 * DELETEDATE and set ENABLED to 0, and every table read filters on ENABLED = 1. The list and count
 * queries share getWhereSql, getWhereArgs and getOrderSql, which turn alArea and alOrder into a
 * REMARK filter and an ordering. Each statement is kept in the sql field so a failure can log it
 * before it is rethrown as NavigateException.
 */
package com.valvanex.bizNavigate.dao.simple.event.cuspart;

import com.valvanex.bizNavigate.exception.NavigateException;
import com.valvanex.bizNavigate.util.LogUtil;
import com.valvanex.bizNavigate.util.Util;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * <p> Description: DAO单表处理</p>
 */
public class Event_CusWareEx {

	/** 日志*/
	private static LogUtil logUtil = LogUtil.getInstance(Event_CusWareEx.class);

	/** 数据源*/
	private DataSource   ds = null;

	/** 地域条件*/
	private ArrayList alArea = new ArrayList();

	/** 排序条件*/
	private ArrayList alOrder = new ArrayList();

	/** SQL语句*/
	private String sql  = "";

	/**
	 * These row fields also hold query state. getBase overwrites them with the row it reads; the
	 * getAll methods read each row into locals and leave them unchanged.
	 */
	private long			ID	; //ID
	private long	            CUSWAREID; //客户产品ID
	private String	            PROPNAME; //属性名称
	private int	                PROPTYPE; //属性类型
	private String	            PROPVALUE; //属性值
	private String	            PROPDESC; //属性描述
	/**
	 * add and update store these dates through to_date with the yyyy-mm-dd mask, so only the day
	 * part is written; CREATEDATE and MODIFYDATE are set by the database instead.
	 */
	private java.util.Date		STARTDATE; //生效时间
	private java.util.Date		ENDDATE; //失效时间
	private java.util.Date		CREATEDATE; //创建时间
	private java.util.Date		MODIFYDATE; //修改时间
	private java.util.Date		DELETEDATE; //删除时间
	private String	            REMARK; //备注
	/**
	 * Serves only as a filter in the SQL here (1 for live rows, 0 after a delete); getBase and
	 * both getAll methods don't select it, so it keeps its default on the objects they return.
	 */
	private int					ENABLED; //是否可用
	private int					FLAG1; //状态标志
	private String	            REMARK1; //备用1
	private String	            REMARK2; //备用2
	private String	            REMARK3; //备用3

	public DataSource getDs() {
		return ds;
	}

	public long getCUSWAREID() {
		return CUSWAREID;
	}

	public void setDs(DataSource ds) {
		this.ds = ds;
	}

	public void setCUSWAREID(long CUSWAREID) {
		this.CUSWAREID = CUSWAREID;
	}

	/**
	 * Takes the next value of the BIZ_EVENT_CUSWAREEX_SEQ sequence from dual; add binds the ID
	 * field, so the value must be passed to setID before add is called.
	 */
	public long getIDSEQ() {
		sql = " select BIZ_EVENT_CUSWAREEX_SEQ.nextval from dual ";
		// 创建JdbcTemplate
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
	 * 添加
	 */
	public void add() {

		// The 14 placeholders are bound in column order from the fields; CREATEDATE and MODIFYDATE
		// take sysdate, so whatever those fields hold is ignored on insert.
		sql = "INSERT INTO BIZ_EVENT_CUSWAREEX(ID,CUSWAREID,PROPNAME,PROPTYPE,PROPVALUE,PROPDESC,STARTDATE,ENDDATE,CREATEDATE,MODIFYDATE,DELETEDATE,REMARK,FLAG1,REMARK1,REMARK2,REMARK3) ";
		sql += " VALUES(";
		sql += "?, ";
		sql += "?, ";
		sql += "?, ";
		sql += "?, ";
		sql += "?, ";
		sql += "?, ";
		sql += "to_date(?,'yyyy-mm-dd'), ";
		sql += "to_date(?,'yyyy-mm-dd'), ";
		sql += "sysdate, ";
		sql += "sysdate, ";
		sql += "to_date(?,'yyyy-mm-dd'), ";
		sql += "?, ";
		sql += "?, ";
		sql += "?, ";
		sql += "?, ";
		sql += "?";
		sql += ") ";

		// Dates are bound as strings from Util.formatDate(..., 0) and parsed back by to_date with
		// 'yyyy-mm-dd', so that format and the SQL mask must agree.
		Object[] args = new Object[] { new Long(ID), new Long(CUSWAREID), PROPNAME, new Integer(PROPTYPE),
				PROPVALUE, PROPDESC, Util.formatDate(STARTDATE, 0), Util.formatDate(ENDDATE, 0),
				Util.formatDate(DELETEDATE, 0), REMARK, new Integer(FLAG1), REMARK1, REMARK2, REMARK3 };
		// Parallel to args entry by entry; adding or moving a column means changing the SQL, args
		// and argTypes in the same position.
		int[] argTypes = new int[] { Types.NUMERIC, Types.NUMERIC, Types.VARCHAR, Types.INTEGER,
				Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR,
				Types.VARCHAR, Types.VARCHAR, Types.INTEGER, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR };

		// 创建JdbcTemplate
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			jdbcTemplate.update(sql, args, argTypes);
		} catch (Exception e) {
			logUtil.error(sql, e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * 更新
	 */
	public void update() {

		// Overwrites every listed column of the row whose ID equals the ID field, so fields left
		// unset are written as null or 0; CREATEDATE is left as it was and MODIFYDATE becomes
		// sysdate.
		sql = " UPDATE BIZ_EVENT_CUSWAREEX SET ";
		sql += "CUSWAREID=?, ";
	    sql += " PROPNAME = ?, ";
		sql += "PROPTYPE=?, ";
	    sql += "PROPVALUE = ?, ";
	    sql += "PROPDESC = ?, ";
		sql += "STARTDATE=to_date(?,'yyyy-mm-dd'), ";
		sql += "ENDDATE=to_date(?,'yyyy-mm-dd'), ";
		sql += "MODIFYDATE=sysdate, ";
		sql += "DELETEDATE=to_date(?,'yyyy-mm-dd'), ";
	    sql += "REMARK=?, ";
		sql += "FLAG1=?, ";
	    sql += "REMARK1=?, ";
	    sql += "REMARK2=?, ";
	    sql += "REMARK3=? ";
	    // ID is the last placeholder, which is why it comes last in args and argTypes.
	    sql += " WHERE ID = ?";

		Object[] args = new Object[] { new Long(CUSWAREID), PROPNAME, new Integer(PROPTYPE), PROPVALUE, PROPDESC,
				Util.formatDate(STARTDATE, 0), Util.formatDate(ENDDATE, 0), Util.formatDate(DELETEDATE, 0),
				REMARK, new Integer(FLAG1), REMARK1, REMARK2, REMARK3, new Long(ID) };
		int[] argTypes = new int[] { Types.NUMERIC, Types.VARCHAR, Types.INTEGER, Types.VARCHAR, Types.VARCHAR,
				Types.VARCHAR, Types.VARCHAR, Types.VARCHAR,
				Types.VARCHAR, Types.INTEGER, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.NUMERIC };

		// 创建JdbcTemplate
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			jdbcTemplate.update(sql, args, argTypes);
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * 删除
	 */
	public void delete() {

		// Soft delete of the single row named by the ID field; the row stays in the table but
		// drops out of every query here that filters on ENABLED = 1.
		sql = " UPDATE BIZ_EVENT_CUSWAREEX SET ";
		sql += ("DELETEDATE=sysdate, ");
	    sql += (" ENABLED = 0 ");
	    // ID is a long, so it is concatenated as a numeric literal rather than bound; with ID 0
	    // the clause is "WHERE ID = 0".
	    sql += (" WHERE ID = " + ID);

		// 创建JdbcTemplate
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			jdbcTemplate.update(sql);
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * 删除
	 */
	public void deleteByCusWareId(long cuswareId) {

		// Soft-deletes every row that belongs to the given CUSWAREID, whatever this object's own
		// fields hold.
		sql = " UPDATE BIZ_EVENT_CUSWAREEX SET ";
		sql += ("DELETEDATE=sysdate, ");
	    sql += (" ENABLED = 0 ");
	    sql += (" WHERE CUSWAREID=" + cuswareId);

		// 创建JdbcTemplate
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			jdbcTemplate.update(sql);
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * 查找基本情报
	 * @return Event_CusWareEx 基本类
	 * @throws Exception 异常
	 */
	public Event_CusWareEx getBase() throws Exception {
		// Loads the live row whose ID equals the ID field; because the fields are overwritten,
		// this object and the one returned hold the same values afterwards.
		sql = " SELECT a.ID,a.CUSWAREID,a.PROPNAME,a.PROPTYPE,a.PROPVALUE,a.PROPDESC,a.STARTDATE,a.ENDDATE,a.CREATEDATE,a.MODIFYDATE,a.DELETEDATE,a.REMARK,a.FLAG1,a.REMARK1,a.REMARK2,a.REMARK3";
		sql += " FROM BIZ_EVENT_CUSWAREEX a ";
		sql += " WHERE a.ENABLED = 1 ";
		sql += (" AND a.ID = " + ID);

		try {

			// 创建JdbcTemplate
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			// queryForMap throws when zero or several rows match, so a missing or deleted ID ends
			// in a NavigateException rather than a null return.
			Map mRow = jdbcTemplate.queryForMap(sql);

			Event_CusWareEx event_CusWareEx = new Event_CusWareEx();

			// Numeric columns arrive as BigDecimal and pass through Util.NullToBigDecimal before
			// the narrowing to long or int.
			ID = (Util.NullToBigDecimal((BigDecimal) mRow.get("ID"))).longValue();
			CUSWAREID = (Util.NullToBigDecimal((BigDecimal) mRow.get("CUSWAREID"))).longValue();
			PROPNAME = (String) mRow.get("PROPNAME");
			PROPTYPE = (Util.NullToBigDecimal((BigDecimal) mRow.get("PROPTYPE"))).intValue();
			PROPVALUE = (String) mRow.get("PROPVALUE");
			PROPDESC = (String) mRow.get("PROPDESC");
			STARTDATE = (java.util.Date) mRow.get("STARTDATE");
			ENDDATE = (java.util.Date) mRow.get("ENDDATE");
			CREATEDATE = (java.util.Date) mRow.get("CREATEDATE");
			MODIFYDATE = (java.util.Date) mRow.get("MODIFYDATE");
			DELETEDATE = (java.util.Date) mRow.get("DELETEDATE");
			REMARK = (String) mRow.get("REMARK");
			FLAG1 = (Util.NullToBigDecimal((BigDecimal) mRow.get("FLAG1"))).intValue();
			REMARK1 = (String) mRow.get("REMARK1");
			REMARK2 = (String) mRow.get("REMARK2");
			REMARK3 = (String) mRow.get("REMARK3");

			event_CusWareEx.setID( ID );
			event_CusWareEx.setCUSWAREID( CUSWAREID );
			event_CusWareEx.setPROPNAME( PROPNAME );
			event_CusWareEx.setPROPTYPE( PROPTYPE );
			event_CusWareEx.setPROPVALUE( PROPVALUE );
			event_CusWareEx.setPROPDESC( PROPDESC );
			event_CusWareEx.setSTARTDATE( STARTDATE );
			event_CusWareEx.setENDDATE( ENDDATE );
			event_CusWareEx.setCREATEDATE( CREATEDATE );
			event_CusWareEx.setMODIFYDATE( MODIFYDATE );
			event_CusWareEx.setDELETEDATE( DELETEDATE );
			event_CusWareEx.setREMARK( REMARK );
			event_CusWareEx.setFLAG1( FLAG1 );
			event_CusWareEx.setREMARK1( REMARK1 );
			event_CusWareEx.setREMARK2( REMARK2 );
			event_CusWareEx.setREMARK3( REMARK3 );

			return event_CusWareEx;

		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
        }
	}

	/**
	 * 是否存在
	 * @return true 存在 false 不存在
	 * @throws Exception 异常
	 */
	public boolean isExisted() throws Exception {
		// Starts true and turns false only when queryForMap reports a wrong row count, which
		// covers both no live row and more than one; any other error is rethrown.
		boolean result = true;

		sql = " SELECT a.ID ";
		sql += " FROM BIZ_EVENT_CUSWAREEX a ";
		sql += " WHERE a.ENABLED = 1 ";
		sql += (" AND a.ID = " + ID);

		try {

			// 创建JdbcTemplate
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);

			// 执行查询，无记录时视为不存在
			try {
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
	 * 查找所有记录【客户产品一对多表】
	 * @return ArrayList
	 * @throws Exception 异常
	 */
	public ArrayList getAll(boolean isWhere) throws Exception {

		// Unpaged list of live rows, filtered and ordered only when isWhere is true; an empty
		// match gives an empty list.
		ArrayList alResult = new ArrayList();

		sql = " SELECT a.ID,a.CUSWAREID,a.PROPNAME,a.PROPTYPE,a.PROPVALUE,a.PROPDESC,a.STARTDATE,a.ENDDATE,a.CREATEDATE,a.MODIFYDATE,a.DELETEDATE,a.REMARK,a.FLAG1,a.REMARK1,a.REMARK2,a.REMARK3";
		sql += " FROM BIZ_EVENT_CUSWAREEX a ";
		sql += " WHERE a.ENABLED = 1 ";

		// The filter must come before the ordering, and the placeholders it adds are filled by
		// getWhereArgs below with the same isWhere.
		sql += getWhereSql(isWhere);
		sql += getOrderSql(isWhere);

		try {

			// 创建JdbcTemplate
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			List lResultSet = jdbcTemplate.queryForList(sql, getWhereArgs(isWhere));

			for (int i = 0; i < lResultSet.size(); i++) {

				Map mRow = (Map) lResultSet.get(i);

				Event_CusWareEx event_CusWareEx = new Event_CusWareEx();
				// These locals shadow the fields of the same names, so reading rows here leaves
				// this object's state untouched.
				long ID, CUSWAREID;
				String PROPNAME, PROPVALUE, PROPDESC, REMARK, REMARK1, REMARK2, REMARK3;
				int PROPTYPE, FLAG1;
				java.util.Date STARTDATE, ENDDATE, CREATEDATE, MODIFYDATE, DELETEDATE;

				ID = (Util.NullToBigDecimal((BigDecimal) mRow.get("ID"))).longValue();
				CUSWAREID = (Util.NullToBigDecimal((BigDecimal) mRow.get("CUSWAREID"))).longValue();
				PROPNAME = (String) mRow.get("PROPNAME");
				PROPTYPE = (Util.NullToBigDecimal((BigDecimal) mRow.get("PROPTYPE"))).intValue();
				PROPVALUE = (String) mRow.get("PROPVALUE");
				PROPDESC = (String) mRow.get("PROPDESC");
				STARTDATE = (java.util.Date) mRow.get("STARTDATE");
				ENDDATE = (java.util.Date) mRow.get("ENDDATE");
				CREATEDATE = (java.util.Date) mRow.get("CREATEDATE");
				MODIFYDATE = (java.util.Date) mRow.get("MODIFYDATE");
				DELETEDATE = (java.util.Date) mRow.get("DELETEDATE");
				REMARK = (String) mRow.get("REMARK");
				FLAG1 = (Util.NullToBigDecimal((BigDecimal) mRow.get("FLAG1"))).intValue();
				REMARK1 = (String) mRow.get("REMARK1");
				REMARK2 = (String) mRow.get("REMARK2");
				REMARK3 = (String) mRow.get("REMARK3");

				event_CusWareEx.setID( ID );
				event_CusWareEx.setCUSWAREID( CUSWAREID );
				event_CusWareEx.setPROPNAME( PROPNAME );
				event_CusWareEx.setPROPTYPE( PROPTYPE );
				event_CusWareEx.setPROPVALUE( PROPVALUE );
				event_CusWareEx.setPROPDESC( PROPDESC );
				event_CusWareEx.setSTARTDATE( STARTDATE );
				event_CusWareEx.setENDDATE( ENDDATE );
				event_CusWareEx.setCREATEDATE( CREATEDATE );
				event_CusWareEx.setMODIFYDATE( MODIFYDATE );
				event_CusWareEx.setDELETEDATE( DELETEDATE );
				event_CusWareEx.setREMARK( REMARK );
				event_CusWareEx.setFLAG1( FLAG1 );
				event_CusWareEx.setREMARK1( REMARK1 );
				event_CusWareEx.setREMARK2( REMARK2 );
				event_CusWareEx.setREMARK3( REMARK3 );

				alResult.add(event_CusWareEx);

            }

		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
        }

		return alResult;
	}

	/**
	 * 查找所有记录【客户产品一对多表】总件数
	 * @return int
	 * @throws Exception 异常
	 */
	public int getAllCount(boolean isWhere) throws Exception {

		ArrayList alResult = new ArrayList();

		// Uses the same getWhereSql and getWhereArgs as getAll but no ORDER BY, so with the same
		// isWhere and alArea the total matches the unpaged list size.
		sql = " SELECT COUNT(a.ID) as TOTAL FROM BIZ_EVENT_CUSWAREEX a ";
		sql += " WHERE 1=1 ";
		sql += " AND ENABLED = 1  ";

		sql += getWhereSql(isWhere);

		try {

			// 创建JdbcTemplate
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			int TOTAL = jdbcTemplate.queryForInt(sql, getWhereArgs(isWhere));

			return TOTAL;

		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * 查找所有记录【客户产品一对多表】
	 * @return ArrayList
	 * @throws NavigateException 异常
	 */
	public ArrayList getAll(boolean isWhere, int pageSize, int pageStart) throws NavigateException {

		// Paged variant on plain JDBC, since the result set must be scrollable for absolute to
		// jump to the page start.
		ArrayList alResult = new ArrayList();

		sql = " SELECT a.ID,a.CUSWAREID,a.PROPNAME,a.PROPTYPE,a.PROPVALUE,a.PROPDESC,a.STARTDATE,a.ENDDATE,a.CREATEDATE,a.MODIFYDATE,a.DELETEDATE,a.REMARK,a.FLAG1,a.REMARK1,a.REMARK2,a.REMARK3";
		sql += " FROM BIZ_EVENT_CUSWAREEX a ";
		sql += " WHERE a.ENABLED = 1 ";

		sql += getWhereSql(isWhere);
		sql += getOrderSql(isWhere);

		Object[] whereArgs = getWhereArgs(isWhere);

		PreparedStatement stmt = null;
		Connection conn = null;
		ResultSet rs = null;

		int index = 0;

		try {

			conn = ds.getConnection();
			// TYPE_SCROLL_INSENSITIVE is what allows rs.absolute; a forward-only result set would
			// not support that call.
			stmt = conn.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			for (int i = 0; i < whereArgs.length; i++) {
				// The cast holds because getWhereArgs only adds String values.
				stmt.setString(i + 1, (String) whereArgs[i]);
			}
			rs = stmt.executeQuery();
			// The fetch size is a hint to the driver to bring one page of rows per round trip.
			rs.setFetchSize(pageSize);
			if(pageStart > 0){
				rs.setFetchDirection(ResultSet.FETCH_FORWARD);
				// absolute(pageStart) puts the cursor on row pageStart, and the first rs.next
				// moves past it, so pageStart counts skipped rows: pageStart 20 with pageSize 10
				// reads rows 21 to 30.
				rs.absolute(pageStart);
			}

			// The loop stops at whichever comes first, pageSize rows or the end of the result, so
			// the last page may be short.
			index = 0;

			// Rows are read until pageSize rows are read or the result set ends.
			while (index < pageSize && rs.next()) {

				Event_CusWareEx event_CusWareEx = new Event_CusWareEx();
				long ID, CUSWAREID;
				String PROPNAME, PROPVALUE, PROPDESC, REMARK, REMARK1, REMARK2, REMARK3;
				int PROPTYPE, FLAG1;
				java.util.Date STARTDATE, ENDDATE, CREATEDATE, MODIFYDATE, DELETEDATE;

				// getLong and getInt return 0 for a NULL column, per JDBC.
				ID = rs.getLong("ID");
				CUSWAREID = rs.getLong("CUSWAREID");
				PROPNAME = rs.getString("PROPNAME");
				PROPTYPE = rs.getInt("PROPTYPE");
				PROPVALUE = rs.getString("PROPVALUE");
				PROPDESC = rs.getString("PROPDESC");
				// getDate keeps only the day for the start and end dates, while the three audit
				// dates use getTimestamp and keep the time of day.
				STARTDATE = rs.getDate("STARTDATE");
				ENDDATE = rs.getDate("ENDDATE");
				CREATEDATE = rs.getTimestamp("CREATEDATE");
				MODIFYDATE = rs.getTimestamp("MODIFYDATE");
				DELETEDATE = rs.getTimestamp("DELETEDATE");
				// Only this paged method passes the REMARK columns through Util.filter; the other
				// reads copy them as the map returns them.
				REMARK = Util.filter(rs.getString("REMARK"));
				FLAG1 = rs.getInt("FLAG1");
				REMARK1 = Util.filter(rs.getString("REMARK1"));
				REMARK2 = Util.filter(rs.getString("REMARK2"));
				REMARK3 = Util.filter(rs.getString("REMARK3"));

				event_CusWareEx.setID( ID );
				event_CusWareEx.setCUSWAREID( CUSWAREID );
				event_CusWareEx.setPROPNAME( PROPNAME );
				event_CusWareEx.setPROPTYPE( PROPTYPE );
				event_CusWareEx.setPROPVALUE( PROPVALUE );
				event_CusWareEx.setPROPDESC( PROPDESC );
				event_CusWareEx.setSTARTDATE( STARTDATE );
				event_CusWareEx.setENDDATE( ENDDATE );
				event_CusWareEx.setCREATEDATE( CREATEDATE );
				event_CusWareEx.setMODIFYDATE( MODIFYDATE );
				event_CusWareEx.setDELETEDATE( DELETEDATE );
				event_CusWareEx.setREMARK( REMARK );
				event_CusWareEx.setFLAG1( FLAG1 );
				event_CusWareEx.setREMARK1( REMARK1 );
				event_CusWareEx.setREMARK2( REMARK2 );
				event_CusWareEx.setREMARK3( REMARK3 );

				alResult.add(event_CusWareEx);
				index++;
			}
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		} finally {
			// The statement is closed before the connection, and close errors are swallowed so
			// they neither hide an earlier exception nor replace the result.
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
	 * 得到地域WHERE语句 
	 * @param isWhere boolean
	 * @return String
	 */
	private String getWhereSql(boolean isWhere) {

		// Returns an empty string unless isWhere is true and alArea has entries, so callers can
		// append it after "WHERE a.ENABLED = 1" without a check.
		String subsql = "";

		//查找where条件
		if (isWhere) {
			String strIN = "";

			for (int i = 0; i < alArea.size(); i++) {
				// Each area adds two placeholders; the trailing "OR " after the last group is cut
				// off below.
				strIN += "( a.REMARK = ? OR ";
				strIN += " a.REMARK LIKE ?) OR ";
			}

			if (alArea.size() > 0) {
				// Trimming three characters drops the last "OR "; with two areas the clause
				// becomes " AND (( a.REMARK = ? OR  a.REMARK LIKE ?) OR ( a.REMARK = ? OR
				// a.REMARK LIKE ?) )".
				strIN = strIN.substring(0, strIN.length() - 3);
				subsql += " AND (" + strIN + ")";
			}
		}

		return subsql;
	}

	/**
	 * 得到地域WHERE语句的参数
	 * @param isWhere boolean
	 * @return Object[]
	 */
	private Object[] getWhereArgs(boolean isWhere) {

		// Yields two values per area in the same order as getWhereSql's placeholders, so both must
		// be called with the same isWhere and unchanged alArea.
		List args = new ArrayList();

		if (isWhere) {
			for (int i = 0; i < alArea.size(); i++) {
				args.add(String.valueOf(alArea.get(i)));
				// The pattern matches REMARK values that start with the area followed by "|"; for
				// area "310" the pair is "310" and "310|%".
				args.add(alArea.get(i) + "|%");
			}
		}

		return args.toArray();
	}

	/**
	 * 得到排序语句 
	 * @param isWhere boolean
	 * @return String
	 */
	private String getOrderSql(boolean isWhere) {

		// Returns an empty string when isWhere is false, leaving row order to the database.
		String subsql = "";

		//排序条件
		if (isWhere) {
			String strOrder = " ORDER BY ";

			for (int i = 0; i < alOrder.size(); i++) {
				// Each entry is followed by ", ", so the text always ends in a comma that the
				// branch below either trims or completes.
				strOrder += " " + alOrder.get(i) + ", ";
			}

			// The branch depends on alArea, not alOrder: with alOrder ["a.PROPNAME"] and alArea
			// empty the result is " ORDER BY  a.PROPNAME,  a.ID DESC ", and with alArea non-empty
			// the trailing ", " is cut, giving " ORDER BY  a.PROPNAME".
			if (alArea.size() > 0) {
				strOrder = strOrder.substring(0, strOrder.length() - 2);
				subsql += "  " + strOrder + " ";
			} else {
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

	public String getPROPNAME() {
		return PROPNAME;
	}

	public void setPROPNAME(String PROPNAME) {
		this.PROPNAME = PROPNAME;
	}

	public int getPROPTYPE() {
		return PROPTYPE;
	}

	public void setPROPTYPE(int PROPTYPE) {
		this.PROPTYPE = PROPTYPE;
	}

	public String getPROPVALUE() {
		return PROPVALUE;
	}

	public void setPROPVALUE(String PROPVALUE) {
		this.PROPVALUE = PROPVALUE;
	}

	public String getPROPDESC() {
		return PROPDESC;
	}

	public void setPROPDESC(String PROPDESC) {
		this.PROPDESC = PROPDESC;
	}

	public java.util.Date getSTARTDATE() {
		return STARTDATE;
	}

	public void setSTARTDATE(java.util.Date STARTDATE) {
		this.STARTDATE = STARTDATE;
	}

	public java.util.Date getENDDATE() {
		return ENDDATE;
	}

	public void setENDDATE(java.util.Date ENDDATE) {
		this.ENDDATE = ENDDATE;
	}

	public java.util.Date getCREATEDATE() {
		return CREATEDATE;
	}

	public void setCREATEDATE(java.util.Date CREATEDATE) {
		this.CREATEDATE = CREATEDATE;
	}

	public java.util.Date getMODIFYDATE() {
		return MODIFYDATE;
	}

	public void setMODIFYDATE(java.util.Date MODIFYDATE) {
		this.MODIFYDATE = MODIFYDATE;
	}

	public java.util.Date getDELETEDATE() {
		return DELETEDATE;
	}

	public void setDELETEDATE(java.util.Date DELETEDATE) {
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
