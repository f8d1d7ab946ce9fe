/*
 * Reads and writes rows of the BIZ_CUST_BASE table, with one instance holding one record's column
 * values in its fields. The DML methods write those fields as values. getWhereSql and getOrderSql
 * read TYPEID, PROPERTYID, STATUSID and alOrder as filter and sort settings for the list queries.
 * Each database method builds its statement into the shared sql field and runs it against ds,
 * which must be set first. On failure the method logs that statement and rethrows the error as
 * NavigateException. Reads skip rows whose ENABLED is not 1, which is how delete hides a record.
 */
package com.valvanex.bizNavigate.dao.simple.user.customer.cust;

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

public class Cust_Base {

	private static LogUtil logUtil = LogUtil.getInstance(Cust_Base.class);// 日志记录
	private DataSource ds = null;
	private ArrayList alArea = new ArrayList();
	/**
	 * Each entry is pasted verbatim into the ORDER BY clause built by getOrderSql, but only when a
	 * list query is called with isWhere true.
	 */
	private ArrayList alOrder = new ArrayList();
	/**
	 * Every database method overwrites this before running it, so one instance runs one statement
	 * at a time, and error logs show the last statement built.
	 */
	private String sql = "";
	/**
	 * When true, each DML and query method logs its built SQL at debug level before executing it.
	 */
	private boolean debug = false;

	private long ID; /* 记录id */
	private int TYPEID; /* 客户类型 */
	private int PROPERTYID; /* 客户性质 */
	private int STATUSID; /* 客户状态 */
	private Date REGDATE; /* 注册时间 */
	private Date MODIFYDATE; /* 记录修改时间 */
	private long ORDERBY; /* 记录排序 */
	private String REMARK; /* 备注 */
	/**
	 * The read queries require 1 and delete writes 0, but add and update never write this field,
	 * so setENABLED has no effect on the stored row.
	 */
	private int ENABLED; /* 是否有效 */
	private String CUSNAME; /* 客户名称 */
	private String TYPENAME; /* 客户类型名称 */
	private String PROPERTYNAME; /* 客户性质名称 */
	private String STATUSNAME; /* 客户状态名称 */

	/**
	 * @return the alArea
	 */
	public ArrayList getAlArea() {
		return alArea;
	}

	/**
	 * @param alArea
	 *            the alArea to set
	 */
	public void setAlArea(ArrayList alArea) {
		this.alArea = alArea;
	}

	/**
	 * @return the alOrder
	 */
	public ArrayList getAlOrder() {
		return alOrder;
	}

	/**
	 * @param alOrder
	 *            the alOrder to set
	 */
	public void setAlOrder(ArrayList alOrder) {
		this.alOrder = alOrder;
	}

	public DataSource getDs() {
		return ds;
	}

	public void setDs(DataSource ds) {
		this.ds = ds;
	}

	public int getENABLED() {
		return ENABLED;
	}

	public void setENABLED(int enabled) {
		ENABLED = enabled;
	}

	public long getID() {
		return ID;
	}

	public void setID(long id) {
		ID = id;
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

	public int getPROPERTYID() {
		return PROPERTYID;
	}

	public void setPROPERTYID(int propertyid) {
		PROPERTYID = propertyid;
	}

	public Date getREGDATE() {
		return REGDATE;
	}

	public void setREGDATE(Date regdate) {
		REGDATE = regdate;
	}

	public String getREMARK() {
		return REMARK;
	}

	public void setREMARK(String remark) {
		REMARK = remark;
	}

	public int getSTATUSID() {
		return STATUSID;
	}

	public void setSTATUSID(int statusid) {
		STATUSID = statusid;
	}

	public int getTYPEID() {
		return TYPEID;
	}

	public void setTYPEID(int typeid) {
		TYPEID = typeid;
	}

	/** 获取系列号 */
	public long getIDSEQ() {
		// Reading nextval advances the Oracle sequence on every call, so a value fetched but never
		// inserted is consumed anyway.
		sql = " select BIZ_CUST_BASE_SEQ.nextval from dual ";
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
			long id = jdbcTemplate.queryForLong(this.sql);
			return id;
		} catch (Exception e) {
			logUtil.error(this.sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}
	/*
	 * 增加
	 */

	public void add() {
		// ID must already be set, typically from getIDSEQ. The REGDATE and MODIFYDATE fields are
		// ignored because the database's sysdate is written to both columns. Only REMARK is bound
		// as a parameter, so a null or quoted remark is stored as a plain value.
		sql = "INSERT INTO BIZ_CUST_BASE(ID,TYPEID,PROPERTYID,STATUSID,REGDATE,MODIFYDATE,ORDERBY,REMARK) ";
		sql += " VALUES(";
		sql += this.ID + ", ";
		sql += this.TYPEID + ", ";
		sql += this.PROPERTYID + ", ";
		sql += this.STATUSID + ", ";
		sql += "sysdate, ";
		sql += "sysdate, ";
		sql += this.ORDERBY + ", ";
		sql += "? ";
		sql += ") ";
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
			if (this.isDebug())
				logUtil.debug(this.sql);
			jdbcTemplate.update(this.sql, new Object[] { this.REMARK });
		} catch (Exception e) {
			logUtil.error(this.sql, e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/*
	 * 更新
	 */

	public void update() {
		// Every listed column is overwritten from the current fields, so a field left at its
		// default writes 0. REGDATE is never changed. A nonexistent ID updates zero rows without
		// raising an error.
		sql = " UPDATE BIZ_CUST_BASE SET ";
		sql += "TYPEID=" + this.TYPEID + ", ";
		sql += "PROPERTYID=" + this.PROPERTYID + ", ";
		sql += "STATUSID=" + this.STATUSID + ", ";
		sql += "MODIFYDATE=sysdate, ";
		sql += "ORDERBY=" + this.ORDERBY + ", ";
		sql += "REMARK=? ";
		sql += " WHERE ID = " + this.ID;

		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
			if (this.isDebug())
				logUtil.debug(this.sql);
			jdbcTemplate.update(this.sql, new Object[] { this.REMARK });
		} catch (Exception e) {
			logUtil.error(this.sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/*
	 * 删除
	 */
	public void delete() {
		// Soft delete: the row stays in the table with ENABLED 0, and getBase, isExisted, getAll
		// and getAllCount then skip it.
		sql = " UPDATE BIZ_CUST_BASE SET ";
		sql += " ENABLED = 0 ";
		sql += " WHERE ID = " + this.ID;
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
			if (this.isDebug())
				logUtil.debug(this.sql);
			jdbcTemplate.update(this.sql);
		} catch (Exception e) {
			logUtil.error(this.sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}
	/*
	 * 查询
	 */

	public Cust_Base getBase() throws Exception {
		// Returns a new Cust_Base rather than filling this one, and the result has neither ds nor
		// debug set.
		sql = " SELECT a.ID, a.TYPEID,a.PROPERTYID,a.STATUSID,a.REGDATE,a.MODIFYDATE,a.ORDERBY,a.REMARK ";
		sql += " FROM BIZ_CUST_BASE a ";
		sql += " WHERE a.ENABLED = 1 ";
		sql += " AND a.ID = " + this.ID;
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
			if (this.isDebug())
				logUtil.debug(this.sql);
			// queryForMap throws IncorrectResultSizeDataAccessException unless exactly one row
			// matches. That exception is wrapped below, so a missing or disabled ID raises
			// NavigateException instead of returning null.
			Map mRow = jdbcTemplate.queryForMap(this.sql);
			Cust_Base base = new Cust_Base();
			// The casts require the driver to return these numeric columns as BigDecimal. Any
			// other type raises ClassCastException, which is wrapped as NavigateException.
			base.setID(Util.NullToBigDecimal((BigDecimal) mRow.get("ID"))
					.longValue());
			base.setTYPEID(Util
					.NullToBigDecimal((BigDecimal) mRow.get("TYPEID"))
					.intValue());
			base.setPROPERTYID(Util.NullToBigDecimal(
					(BigDecimal) mRow.get("PROPERTYID")).intValue());
			base.setSTATUSID(Util.NullToBigDecimal(
					(BigDecimal) mRow.get("STATUSID")).intValue());
			base.setREGDATE((Date) mRow.get("REGDATE"));
			base.setMODIFYDATE((Date) mRow.get("MODIFYDATE"));
			base.setORDERBY(Util
					.NullToBigDecimal((BigDecimal) mRow.get("ORDERBY"))
					.longValue());
			base.setREMARK(Util.NullToString((String) mRow.get("REMARK")));
			return base;
		} catch (Exception e) {
			logUtil.error(this.sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * result starts true and becomes false only when queryForMap reports a wrong row count. Zero
	 * matches and two or more matches both return false. Any other error is wrapped and thrown.
	 */
	public boolean isExisted() throws Exception {
		boolean result = true;
		sql = " SELECT a.ID ";
		sql += " FROM BIZ_CUST_BASE a ";
		sql += " WHERE a.ENABLED = 1 ";
		sql += " AND a.ID = " + this.ID;
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
			if (this.isDebug())
				logUtil.debug(this.sql);
			try {
				jdbcTemplate.queryForMap(this.sql);
			} catch (IncorrectResultSizeDataAccessException e) {
				result = false;
			}
			return result;
		} catch (Exception e) {
			logUtil.error(this.sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * With isWhere false, neither filters nor ORDER BY are added, so rows come back in whatever
	 * order the database returns them.
	 */
	public ArrayList getAll(boolean isWhere) throws Exception {
		ArrayList alResult = new ArrayList();
		sql = " SELECT a.ID, a.TYPEID,a.PROPERTYID,a.STATUSID,a.REGDATE,a.MODIFYDATE,a.ORDERBY,a.REMARK ";
		sql += " FROM BIZ_CUST_BASE a ";
		sql += " WHERE a.ENABLED = 1 ";
		sql += this.getWhereSql(isWhere);
		sql += this.getOrderSql(isWhere);
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
			if (this.isDebug())
				logUtil.debug(this.sql);
			List lResultSet = jdbcTemplate.queryForList(this.sql);
			for (int i = 0; i < lResultSet.size(); i++) {
				Map mRow = (Map) lResultSet.get(i);
				Cust_Base base = new Cust_Base();
				base.setID(Util.NullToBigDecimal((BigDecimal) mRow.get("ID"))
						.longValue());
				base.setTYPEID(Util
						.NullToBigDecimal((BigDecimal) mRow.get("TYPEID"))
						.intValue());
				base.setPROPERTYID(Util.NullToBigDecimal(
						(BigDecimal) mRow.get("PROPERTYID")).intValue());
				base.setSTATUSID(Util.NullToBigDecimal(
						(BigDecimal) mRow.get("STATUSID")).intValue());
				base.setREGDATE((Date) mRow.get("REGDATE"));
				base.setMODIFYDATE((Date) mRow.get("MODIFYDATE"));
				base.setORDERBY(Util
						.NullToBigDecimal((BigDecimal) mRow.get("ORDERBY"))
						.longValue());
				base.setREMARK(Util.NullToString((String) mRow.get("REMARK")));

				alResult.add(base);
			}
			return alResult;
		} catch (Exception e) {
			logUtil.error(this.sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/*
	 * 返回查询记录总数
	 */

	public int getAllCount(boolean isWhere) throws Exception {

		// WHERE 1=1 lets every condition that follows start with AND. The count uses the same
		// getWhereSql filters as getAll but no ordering.
		sql = " SELECT COUNT(a.ID) as TOTAL FROM BIZ_CUST_BASE a ";
		sql += " WHERE 1=1 ";
		sql += " AND ENABLED = 1  ";
		sql += this.getWhereSql(isWhere);
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
			if (this.isDebug())
				logUtil.debug(this.sql);
			int TOTAL = jdbcTemplate.queryForInt(this.sql);
			return TOTAL;
		} catch (Exception e) {
			logUtil.error(this.sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}
	/*
	 * 分页查询 isWhere 是否加入个性条件
	 */

	public ArrayList getAll(boolean isWhere, int pageSize, int pageStart)
			throws NavigateException {
		// pageStart is the number of rows to skip. For example, pageSize 10 and pageStart 20 move
		// the cursor to row 20, and the loop then reads rows 21 to 30. If pageSize is 0, every
		// remaining row is read.
		ArrayList alResult = new ArrayList();
		sql = " SELECT a.ID, a.TYPEID,a.PROPERTYID,a.STATUSID,a.REGDATE,a.MODIFYDATE,a.ORDERBY,a.REMARK ";
		sql += " FROM BIZ_CUST_BASE a ";
		sql += " WHERE a.ENABLED = 1 ";
		sql += this.getWhereSql(isWhere);
		sql += this.getOrderSql(isWhere);
		Statement stmt = null;
		Connection conn = null;
		try {
			// Uses a raw connection and a scrollable cursor instead of JdbcTemplate, because
			// absolute() needs a scroll-insensitive result set.
			conn = this.ds.getConnection();
			stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
					ResultSet.CONCUR_READ_ONLY);
			ResultSet rs = stmt.executeQuery(this.sql);
			rs.setFetchSize(pageSize);
			if (pageStart > 0) {
				rs.setFetchDirection(ResultSet.FETCH_FORWARD);
				// If pageStart is past the last row, the cursor ends up after it, next() returns
				// false, and the list comes back empty.
				rs.absolute(pageStart);
			}
			while ((pageSize <= 0 || alResult.size() < pageSize) && rs.next()) {
				Cust_Base base = new Cust_Base();
				// getLong and getInt return 0 for SQL NULL. A NULL date comes back as null.
				base.setID(rs.getLong("ID"));
				base.setTYPEID(rs.getInt("TYPEID"));
				base.setPROPERTYID(rs.getInt("PROPERTYID"));
				base.setSTATUSID(rs.getInt("STATUSID"));
				base.setREGDATE(rs.getTimestamp("REGDATE"));
				base.setMODIFYDATE(rs.getTimestamp("MODIFYDATE"));
				base.setORDERBY(rs.getLong("ORDERBY"));
				base.setREMARK(Util.NullToString(rs.getString("REMARK")));

				alResult.add(base);
			}
		} catch (Exception e) {
			logUtil.error(this.sql);
			throw new NavigateException(Util.getErrorMsg(e));
		} finally {
			// Close failures are swallowed so they cannot replace the returned list or the
			// exception already in flight. Closing the statement also closes its result set under
			// JDBC rules.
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

	/*
	 * 查询 where语句组合
	 */
	private String getWhereSql(boolean isWhere) {
		// A zero field means no condition on that column, so a filter for the value 0 cannot be
		// expressed. For example, TYPEID 2 with the other two fields 0 yields " AND a.TYPEID = 2
		// ".
		String subsql = "";
		if (isWhere) {

			if (this.TYPEID != 0)
				subsql += " AND a.TYPEID = " + this.TYPEID + " ";
			if (this.PROPERTYID != 0)
				subsql += " AND a.PROPERTYID = " + this.PROPERTYID + " ";
			if (this.STATUSID != 0)
				subsql += " AND a.STATUSID = " + this.STATUSID + " ";

			String strIN = "";

		}
		return subsql;
	}

	/*
	 * 查询 order语句组合
	 */
	private String getOrderSql(boolean isWhere) {
		// Each entry is appended with ", " and the last two characters are cut off. For example,
		// ["a.ORDERBY", "a.ID"] gives " ORDER BY  a.ORDERBY,  a.ID". An empty list falls back to
		// a.ID DESC.
		String subsql = "";
		if (isWhere) {
			String strOrder = " ORDER BY ";
			for (int i = 0; i < this.alOrder.size(); i++) {
				strOrder += " " + alOrder.get(i) + ", ";
			}
			if (this.alOrder.size() > 0) {
				strOrder = strOrder.substring(0, strOrder.length() - 2);
				subsql = subsql + "  " + strOrder + " ";
			} else
				subsql = subsql + "  " + strOrder + " a.ID DESC ";
		}

		return subsql;
	}

	public boolean isDebug() {
		return debug;
	}

	public void setDebug(boolean debug) {
		this.debug = debug;
	}

	/**
	 * Runs against a live database through DBConnEX. It inserts three rows, and the getAll and
	 * getAllCount checks log success only when no other enabled rows exist in the table. Outcomes
	 * are logged rather than asserted. delete disables only the last inserted ID, so the other two
	 * rows stay enabled.
	 */
	public static void testUnit(String[] args) throws Exception {
		DBConnEX ds = new DBConnEX();
		Cust_Base unit = new Cust_Base();
		unit.setDs(ds);
		unit.setDebug(true);
		unit.setID(unit.getIDSEQ());
		unit.setTYPEID(1);
		unit.setORDERBY(1l);
		unit.setPROPERTYID(1);
		unit.setREGDATE(new Date());
		unit.setMODIFYDATE(new Date());
		unit.setSTATUSID(1);
		unit.setREMARK("1");
		unit.add();
		logUtil.debug("成功结束测试add方法");
		if (unit.getBase() != null) {
			logUtil.debug("成功结束测试getBase方法");
		} else {
			logUtil.debug("失败结束测试getBase方法");
		}
		unit.isExisted();
		logUtil.debug("成功结束测试isExisted方法");
		unit.setTYPEID(2);
		unit.setREGDATE(new Date());
		unit.update();
		logUtil.debug("成功结束测试update方法");

		unit.setID(unit.getIDSEQ());
		unit.add();
		unit.setID(unit.getIDSEQ());
		unit.add();
		if (unit.getAll(false).size() == 3) {
			logUtil.debug("getAll(false)查询结果正确");
		}

		if (unit.getAllCount(false) == 3) {
			logUtil.debug("getAllCount(false)查询结果正确");
		}
		logUtil.debug("成功结束测试查询方法");
		unit.delete();
		logUtil.debug("成功结束测试删除方法");

	}

	public String getPROPERTYNAME() {
		return PROPERTYNAME;
	}

	public void setPROPERTYNAME(String propertyname) {
		PROPERTYNAME = propertyname;
	}

	public String getSTATUSNAME() {
		return STATUSNAME;
	}

	public void setSTATUSNAME(String statusname) {
		STATUSNAME = statusname;
	}

	public String getTYPENAME() {
		return TYPENAME;
	}

	public void setTYPENAME(String typename) {
		TYPENAME = typename;
	}

	public String getCUSNAME() {
		return CUSNAME;
	}

	public void setCUSNAME(String cusname) {
		CUSNAME = cusname;
	}
}
