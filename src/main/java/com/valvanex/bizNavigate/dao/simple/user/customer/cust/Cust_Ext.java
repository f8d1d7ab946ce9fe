/*
 * Reads and writes rows of the BIZ_CUST_EXT table, with each instance holding one row's column
 * values plus the DataSource used to reach the database. Every operation builds its SQL from these
 * fields, runs it, and on failure logs the SQL and rethrows a NavigateException. Read methods
 * return new instances filled from result rows. Delete only sets ENABLED to 0, and each row query
 * filters on ENABLED = 1. The list queries get their filter and ordering from getWhereSql,
 * getWhereArgs and getOrderSql, which must agree so that each ? gets one argument.
 */
package com.valvanex.bizNavigate.dao.simple.user.customer.cust;

import com.valvanex.bizNavigate.exception.NavigateException;
import com.valvanex.bizNavigate.util.DBConnEX;
import com.valvanex.bizNavigate.util.LogUtil;
import com.valvanex.bizNavigate.util.Util;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;

public class Cust_Ext {

	/**
	 * Shared by all instances for SQL debug output and error logging.
	 */
	private static LogUtil logUtil = LogUtil.getInstance(Cust_Ext.class); 

	/** 视图操作类声明*/
	private DataSource ds = null;// 连接声明
	private ArrayList alArea = new ArrayList();
	/**
	 * Each entry is pasted verbatim into ORDER BY by getOrderSql, for example "a.CUSTID DESC"; an
	 * empty list falls back to a.ID DESC.
	 */
	private ArrayList alOrder = new ArrayList();// 排序字段列表
	/**
	 * Each method overwrites this first, so an error log shows the statement that failed; the
	 * field is shared, so one instance should not run two statements at once.
	 */
	private String sql = "";// SQL语句
	/**
	 * When true, add, update, delete, getBase, isExisted, getAll(boolean) and getAllCount log
	 * their SQL before running it.
	 */
	private boolean debug = false;//debug标志 true：输出执行sql false：不输出执行sql

	/** 表字段值声明*/
	private long ID;//[ID] 扩展信息ID
	private long CUSTID;//[CUSTID] 客户ID
	/**
	 * Zero means "no filter" to getWhereSql.
	 */
	private int CHARTYPEID;//[CHARTYPEID] 类型id
	/**
	 * Null or empty means "no filter" to getWhereSql and getWhereArgs.
	 */
	private String CHARDESC;//[CHARDESC] 特征描述
	private String	REMARK;//[REMARK] 备注
	/**
	 * add and update never write this column and the queries never read it back; only delete
	 * changes it in the table.
	 */
	private int	ENABLED;//[ENABLED] 有效标志

	/** 视图操作Get/Set声明*/
	public ArrayList getAlArea() {
		return alArea;
	}

	public void setAlArea(ArrayList alArea) {
		this.alArea = alArea;
	}

	public ArrayList getAlOrder() {
		return alOrder;
	}

	public void setAlOrder(ArrayList alOrder) {
		this.alOrder = alOrder;
	}

	public DataSource getDs() {
		return ds;
	}

	public void setDs(DataSource ds) {
		this.ds = ds;
	}

	/** 字段属性Get/Set声明*/
	public int getENABLED() {
		return ENABLED;
	}

	public void setENABLED(int enabled) {
		this.ENABLED = enabled;
	}

	public String getREMARK() {
		return REMARK;
	}

	public void setREMARK(String remark) {
		this.REMARK = remark;
	}

	/**
	 * 获得table的主键
	 */
	public long getIDSEQ() {
		// The caller must pass this sequence value to setID before add, as testUnit does.
		sql = " select BIZ_CUST_EXT_SEQ.nextval from dual ";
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
	 * add
	 */
	public void add() {
		// Numbers are concatenated into the text while the two strings are bound; ID 42,
		// CHARTYPEID 1, CUSTID 7 gives VALUES(42, 1, ?, 7, ? ).
		sql = "INSERT INTO BIZ_CUST_EXT(ID, CHARTYPEID, CHARDESC, CUSTID, REMARK) ";
		sql += " VALUES(";
		sql += ID + ", ";
		sql += CHARTYPEID + ", ";
		sql += "?, ";
		sql += CUSTID + ", ";
		sql += "? ";
		sql += ") ";

		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			if (isDebug())
				logUtil.debug(sql);
			// The values must follow placeholder order, CHARDESC then REMARK; the explicit VARCHAR
			// types let null strings be bound.
			jdbcTemplate.update(sql, new Object[] { CHARDESC, REMARK },
					new int[] { Types.VARCHAR, Types.VARCHAR });
		} catch (Exception e) {
			logUtil.error(sql, e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * update
	 */
	public void update() {
		// All four columns are overwritten from the fields, so a field left unset writes 0 or null
		// instead of keeping the stored value.
		sql = " UPDATE BIZ_CUST_EXT SET ";

			sql += "CHARTYPEID=" + CHARTYPEID + ", ";
			sql += "CHARDESC=?, ";
			sql += "CUSTID=" + CUSTID + ", ";
			sql += "REMARK=? ";


		// The affected-row count is not checked, so an ID with no row raises no error.
		sql += " WHERE ID = " + ID;
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			if (isDebug())
				logUtil.debug(sql);
			jdbcTemplate.update(sql, new Object[] { CHARDESC, REMARK },
					new int[] { Types.VARCHAR, Types.VARCHAR });
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * delete
	 */
	public void delete() {
		// A logical delete: the row stays but is hidden from every query here.
		sql = " UPDATE BIZ_CUST_EXT SET ";
		sql += " ENABLED = 0 ";
		sql += " WHERE ID = " + ID;
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			if (isDebug())
				logUtil.debug(sql);
			jdbcTemplate.update(sql);
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}

	}

	/**
	 * getBase 根据主键查询扩展信息
	 */
	public Cust_Ext getBase() throws Exception {
		// Returns a new instance rather than filling this one; its DataSource is not set.
		sql = " SELECT a.ID, a.CHARTYPEID, a.CHARDESC, a.CUSTID, a.REMARK ";
		sql += " FROM BIZ_CUST_EXT a ";
		sql += " WHERE a.ENABLED = 1 ";
		sql += " AND a.ID = " + ID;
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			if (isDebug())
				logUtil.debug(sql);
			// queryForMap throws when zero or several rows match, which surfaces as
			// NavigateException, so a missing row is reported by exception, not by null.
			Map mRow = jdbcTemplate.queryForMap(sql);
			Cust_Ext ext = new Cust_Ext();
			// Numeric columns arrive as BigDecimal and pass through Util.NullToBigDecimal before
			// being narrowed to long or int.
			ext.setID(Util.NullToBigDecimal((BigDecimal) mRow.get("ID")).longValue());
			ext.setCHARTYPEID(Util.NullToBigDecimal((BigDecimal) mRow.get("CHARTYPEID")).intValue());
			ext.setCHARDESC(Util.NullToString((String) mRow.get("CHARDESC")));
			ext.setCUSTID(Util.NullToBigDecimal((BigDecimal) mRow.get("CUSTID")).longValue());
			ext.setREMARK(Util.NullToString((String) mRow.get("REMARK")));

			return ext;
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}

	}

	/**
	 * isExisted
	 */
	public boolean isExisted() throws Exception {
		// Stays true unless the size exception below reports that no single enabled row matched.
		boolean result = true;
		sql = " SELECT a.ID ";
		sql += " FROM BIZ_CUST_EXT a ";
		sql += " WHERE a.ENABLED = 1 ";
		sql += " AND a.ID = " + ID;
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			if (isDebug())
				logUtil.debug(sql);
			try {
				// The row itself is discarded; any error other than a size mismatch reaches the
				// outer catch.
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
	 * getAll
	 */
	public ArrayList getAll(boolean isWhere) throws Exception {
		ArrayList alResult = new ArrayList();
		sql = " SELECT a.ID, a.CHARTYPEID, a.CHARDESC, a.CUSTID, a.REMARK ";
		sql += " FROM BIZ_CUST_EXT a ";
		sql += " WHERE a.ENABLED = 1 ";
		// With isWhere false both helpers add nothing, so every enabled row comes back in database
		// order.
		sql += getWhereSql(isWhere);
		sql += getOrderSql(isWhere);
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			if (isDebug())
				logUtil.debug(sql);
			// The arguments from getWhereArgs fill the ? that getWhereSql may have added.
			List lResultSet = jdbcTemplate.queryForList(sql, getWhereArgs(isWhere));
			for (int i = 0; i < lResultSet.size(); i++) {
				Map mRow = (Map) lResultSet.get(i);
				Cust_Ext ext = new Cust_Ext();
				ext.setID(Util.NullToBigDecimal((BigDecimal) mRow.get("ID")).longValue());
				ext.setCHARTYPEID(Util.NullToBigDecimal((BigDecimal) mRow.get("CHARTYPEID")).intValue());
				ext.setCHARDESC(Util.NullToString((String) mRow.get("CHARDESC")));
				ext.setCUSTID(Util.NullToBigDecimal((BigDecimal) mRow.get("CUSTID")).longValue());
				ext.setREMARK(Util.NullToString((String) mRow.get("REMARK")));

				alResult.add(ext);
			}
			return alResult;
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * Uses the same filter as getAll but no ORDER BY, since a count does not need one.
	 */
	public int getAllCount(boolean isWhere) throws Exception {
		sql = " SELECT COUNT(a.ID) as TOTAL FROM BIZ_CUST_EXT a ";
		sql += " WHERE 1=1 ";
		sql += " AND ENABLED = 1  ";
		sql += getWhereSql(isWhere);
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			if (isDebug())
				logUtil.debug(sql);
			int TOTAL = jdbcTemplate.queryForInt(sql, getWhereArgs(isWhere));
			return TOTAL;
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * getAll 分页查询
	 * 
	 * @throws NavigateException
	 */
	public ArrayList getAll(boolean isWhere, int pageSize, int pageStart)
			throws NavigateException {
		ArrayList alResult = new ArrayList();
		sql = " SELECT a.ID, a.CHARTYPEID, a.CHARDESC, a.CUSTID, a.REMARK ";
		sql += " FROM BIZ_CUST_EXT a ";
		sql += " WHERE a.ENABLED = 1 ";
		sql += getWhereSql(isWhere);
		sql += getOrderSql(isWhere);
		PreparedStatement stmt = null;
		Connection conn = null;
		ResultSet rs;
		try {
			conn = ds.getConnection();
			// A scrollable result set is needed for absolute() below.
			stmt = conn.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE,
					ResultSet.CONCUR_READ_ONLY);
			Object[] args = getWhereArgs(isWhere);
			for (int i = 0; i < args.length; i++) {
				stmt.setObject(i + 1, args[i]);
			}
			rs = stmt.executeQuery();
			// The driver's fetch size follows pageSize.
			rs.setFetchSize(pageSize);
			// pageStart is the number of rows to skip: absolute(20) leaves the cursor on row 20,
			// so with pageSize 10 the loop reads rows 21 to 30. Zero leaves the cursor before the
			// first row.
			if (pageStart > 0) {
				rs.setFetchDirection(ResultSet.FETCH_FORWARD);
				rs.absolute(pageStart);
			}
			// A pageSize of zero reads every remaining row.
			while ((pageSize <= 0 || alResult.size() < pageSize) && rs.next()) {
				Cust_Ext ext = new Cust_Ext();
				// Unlike getAll(boolean), values are read straight from the ResultSet, so a SQL
				// NULL yields 0 or null without the Util helpers.
				ext.setID(rs.getLong("ID"));
				ext.setCHARTYPEID(rs.getInt("CHARTYPEID"));
				ext.setCHARDESC(rs.getString("CHARDESC"));
				ext.setCUSTID(rs.getLong("CUSTID"));
				ext.setREMARK(rs.getString("REMARK"));
				
				alResult.add(ext);
			}
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		} finally {
			// The statement is closed before the connection, and close errors are ignored so they
			// cannot replace the result or the original exception.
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
	 * getWhereSql 对where部分拼写
	 */
	private String getWhereSql(boolean isWhere) {
		// The type id is inlined and the description bound: CHARTYPEID 3 and CHARDESC "x" give "
		// AND a.CHARTYPEID = 3  AND a.CHARDESC = ? ".
		String subsql = "";
		if (isWhere) {
			if (CHARTYPEID != 0)
				subsql += " AND a.CHARTYPEID = " + CHARTYPEID + " ";
			if (CHARDESC != null && !CHARDESC.equals(""))
				subsql += " AND a.CHARDESC = ? ";
			
		}
		return subsql;
	}

	/**
	 * getWhereArgs where部分的参数值
	 */
	private Object[] getWhereArgs(boolean isWhere) {
		// Must test the same condition as the CHARDESC branch in getWhereSql, or placeholders and
		// arguments fall out of step.
		if (isWhere && CHARDESC != null && !CHARDESC.equals(""))
			return new Object[] { CHARDESC };
		return new Object[0];
	}

	/**
	 * getOrderSql 对排序部分拼写
	 */
	private String getOrderSql(boolean isWhere) {
		// With alOrder ["a.CUSTID", "a.ID DESC"] this builds " ORDER BY  a.CUSTID,  a.ID DESC, "
		// before the trailing separator is cut; with isWhere false no ORDER BY is added.
		String subsql = "";
		if (isWhere) {
			String strOrder = " ORDER BY ";
			for (int i = 0; i < alOrder.size(); i++) {
				strOrder += " " + alOrder.get(i) + ", ";
			}
			if (alOrder.size() > 0) {
				// Removes the final ", " left by the loop.
				strOrder = strOrder.substring(0, strOrder.length() - 2);
				subsql += "  " + strOrder + " ";
			} else {
				subsql += "  " + strOrder + " a.ID DESC ";
			}
		}
		return subsql;
	}

	public long getCUSTID() {
		return CUSTID;
	}

	public void setCUSTID(long custid) {
		CUSTID = custid;
	}

	public String getCHARDESC() {
		return CHARDESC;
	}

	public void setCHARDESC(String chardesc) {
		CHARDESC = chardesc;
	}

	public int getCHARTYPEID() {
		return CHARTYPEID;
	}

	public void setCHARTYPEID(int chartypeid) {
		CHARTYPEID = chartypeid;
	}

	public long getID() {
		return ID;
	}

	public void setID(long id) {
		ID = id;
	}

	public boolean isDebug() {
		return debug;
	}

	public void setDebug(boolean debug) {
		this.debug = debug;
	}

	/**
	 * Runs each method in turn on one instance against a DBConnEX; the count checks only log on a
	 * match and never stop the run.
	 */
	public static void testUnit(String[] avgs) throws Exception{
		DBConnEX ds = new DBConnEX();
		Cust_Ext unit = new Cust_Ext();
		unit.setDs(ds);
		unit.setDebug(true);
		// Each add needs a fresh sequence value first.
		unit.setID(unit.getIDSEQ());

		unit.setCUSTID(1L);
		unit.setCHARTYPEID(1);
		unit.setCHARDESC("CHARDESC");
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

		unit.setCHARTYPEID(2);
		unit.update();
		logUtil.debug("成功结束测试update方法");

		// Two more rows with the same field values, giving the instance a new ID each time.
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

		// 操作结束前执行删除
		unit.delete();
		logUtil.debug("成功结束测试删除方法");

	}
}
