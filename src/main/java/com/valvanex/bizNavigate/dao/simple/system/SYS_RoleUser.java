/*
 * Reads and writes rows of BIZ_SYS_ROLEUSER, each linking a USERID to a ROLEID. The read methods
 * join role or user tables to fill in names. A caller sets key fields, alOrder and the DataSource
 * through setters before calling an operation. Each operation concatenates those values into SQL,
 * runs it on a JdbcTemplate made for that call, and logs and rethrows any failure as
 * NavigateException. getAll builds its filter and sort clauses from the same fields through
 * getWhereSql and getOrderSql. The list readers return new instances and leave this object's key
 * fields untouched.
 */
package com.valvanex.bizNavigate.dao.simple.system;

import com.valvanex.bizNavigate.exception.NavigateException;
import com.valvanex.bizNavigate.util.LogUtil;
import com.valvanex.bizNavigate.util.Util;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;

public class SYS_RoleUser {
	private static LogUtil logUtil = LogUtil.getInstance(SYS_RoleUser.class);

	/**
	 * Must be set through setDs first. Each method builds a JdbcTemplate on it, so a null value
	 * makes every database call fail.
	 */
	private DataSource ds = null;

	private ArrayList alArea = new ArrayList();// 存放地区id的ArrayList

	private ArrayList alOrder = new ArrayList();// 存放排序条件的ArrayList

	/**
	 * Holds the SQL last built by a database method, so the catch block can log exactly what ran.
	 */
	private String sql = "";

	/**
	 * ID, ROLEID and USERID are filters in getWhereSql, where 0 means no condition on that column.
	 */
	private long ID;

	private int ENABLED;

	private long USERID;

	private long ROLEID;

	/**
	 * Filled only by the read methods, from BIZ_SYS_ROLE and BIZ_USER_MANAGER. add never writes
	 * it.
	 */
	private String ROLENAME;

	private String USERNAME;

	private long[] userIDs;

	public SYS_RoleUser() {
	}

	public long getID() {
		return ID;
	}

	public void setID(final long ID) {
		this.ID = ID;
	}

	public int getENABLED() {
		return ENABLED;
	}

	public void setENABLED(final int ENABLED) {
		this.ENABLED = ENABLED;
	}

	public long getROLEID() {
		return ROLEID;
	}

	public void setROLEID(final long ROLEID) {
		this.ROLEID = ROLEID;
	}

	public long getUSERID() {
		return USERID;
	}

	public void setUSERID(final long USERID) {
		this.USERID = USERID;
	}

	/**
	 * 建立一个用户与角色的对应
	 */
	public void add() throws Exception {
		// The new ID comes from BIZ_SYS_ROLEUSER_SEQ and is not read back. ENABLED is not in the
		// column list, so its starting value is left to the table.
		this.sql = " INSERT INTO BIZ_SYS_ROLEUSER(ID,ROLEID,USERID)   ";
		this.sql += " VALUES(BIZ_SYS_ROLEUSER_SEQ.nextval, ";
		this.sql += " " + this.ROLEID + ", ";
		this.sql += " " + this.USERID + " ";
		this.sql += " )";

		try {
			final JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			jdbcTemplate.update(this.sql);
		} catch (final Exception e) {
			logUtil.error(this.sql, e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * 删除给定角色对应的所有用户
	 */
	public void deleteRoleUsers() throws Exception {
		// Removes rows whatever their ENABLED value.
		this.sql = " DELETE FROM BIZ_SYS_ROLEUSER WHERE ROLEID = " + this.ROLEID;
		try {
			final JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			jdbcTemplate.update(this.sql);
		} catch (final Exception e) {
			logUtil.error(this.sql, e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * 删除给定用户对应的所有角色
	 */
	public void deleteUserRoles() throws Exception {
		// Removes rows whatever their ENABLED value. With USERID left at 0, only rows whose USERID
		// is 0 match.
		this.sql = " DELETE FROM BIZ_SYS_ROLEUSER WHERE USERID = " + this.USERID;
		try {
			final JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			jdbcTemplate.update(this.sql);
		} catch (final Exception e) {
			logUtil.error(this.sql, e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * Lists enabled links with their role names. The LEFT OUTER JOIN keeps links whose role row is
	 * missing, and those come back with a null ROLENAME. When isWhere is false, no filter and no
	 * ORDER BY are added, so row order is up to the database. Each row is read into locals, so this
	 * object's fields keep their values.
	 */
	public ArrayList getAll(final boolean isWhere) throws Exception {
		final ArrayList vResult = new ArrayList();
		this.sql = " SELECT a.ID, a.USERID,a.ROLEID,b.ROLENAME  ";
		this.sql += " FROM BIZ_SYS_ROLEUSER a ";
		this.sql += " LEFT OUTER JOIN BIZ_SYS_ROLE b ON a.ROLEID = b.ROLEID ";
		this.sql += " WHERE 1=1 ";
		this.sql += " AND a.ENABLED = 1  ";
		// Both helpers read this object's ID, ROLEID, USERID and alOrder, so those must be set
		// before the call.
		this.sql += (this.getWhereSql(isWhere));
		this.sql += (this.getOrderSql(isWhere));
		try {
			final JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			final List lResultSet = jdbcTemplate.queryForList(this.sql);
			for (int i = 0; i < lResultSet.size(); i++) {
				final Map mRow = (Map) lResultSet.get(i);
				final SYS_RoleUser roleUser = new SYS_RoleUser();
				long ID, USERID, ROLEID;
				String ROLENAME;
				ID = Util.NullToBigDecimal((BigDecimal) mRow.get("ID")).longValue();
				USERID = Util.NullToBigDecimal((BigDecimal) mRow.get("USERID")).longValue();
				ROLEID = Util.NullToBigDecimal((BigDecimal) mRow.get("ROLEID")).longValue();
				ROLENAME = (String) mRow.get("ROLENAME");

				roleUser.setID(ID);
				roleUser.setUSERID(USERID);
				roleUser.setROLEID(ROLEID);
				roleUser.setROLENAME(ROLENAME);
				vResult.add(roleUser);
			}
		} catch (final Exception e) {
			logUtil.error(this.sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
		return vResult;
	}

	/**
	 * 取得给定用户的所有角色
	 */
	public ArrayList getUserRoles() throws Exception {
		final ArrayList vResult = new ArrayList();
		SYS_RoleUser roleUser = null;
		// The inner join drops links whose role row is missing. ENABLED is not checked, so links
		// disabled elsewhere still appear. Each result carries only ROLEID and ROLENAME.
		this.sql = " SELECT B.ROLEID,B.ROLENAME FROM BIZ_SYS_ROLEUSER A,BIZ_SYS_ROLE B WHERE A.USERID = " + this.USERID + " AND A.ROLEID = B.ROLEID";

		try {
			final JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			final List lResultSet = jdbcTemplate.queryForList(this.sql);

			for (int i = 0; i < lResultSet.size(); i++) {
				final Map mRow = (Map) lResultSet.get(i);
				long ROLEID;
				String ROLENAME;
				BigDecimal temp = Util.NullToBigDecimal((BigDecimal) mRow.get("ROLEID"));
				ROLEID = temp.longValue();
				ROLENAME = (String) mRow.get("ROLENAME");
				roleUser = new SYS_RoleUser();
				roleUser.setROLEID(ROLEID);
				roleUser.setROLENAME(ROLENAME);
				vResult.add(roleUser);
			}
		} catch (final Exception e) {
			logUtil.error(this.sql, e);
			throw new NavigateException(Util.getErrorMsg(e));
		}

		return vResult;
	}

	/**
	 * 取得角色对应的所有用户
	 */
	public ArrayList getRoleUsers() throws Exception {
		final ArrayList vResult = new ArrayList();
		SYS_RoleUser roleUser = null;
		// Same shape as getUserRoles, joined to BIZ_USER_MANAGER. A link without a matching user
		// row is dropped, ENABLED is not checked, and each result carries only USERID and
		// USERNAME.
		this.sql = " SELECT B.USERID,B.USERNAME FROM BIZ_SYS_ROLEUSER A,BIZ_USER_MANAGER B WHERE A.ROLEID = " + this.ROLEID + " AND A.USERID = B.USERID";
		try {
			final JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			final List lResultSet = jdbcTemplate.queryForList(this.sql);
			for (int i = 0; i < lResultSet.size(); i++) {
				final Map mRow = (Map) lResultSet.get(i);
				long USERID;
				BigDecimal temp = Util.NullToBigDecimal((BigDecimal) mRow.get("USERID"));
				USERID = temp.longValue();
				final String USERNAME = (String) mRow.get("USERNAME");
				roleUser = new SYS_RoleUser();
				roleUser.setUSERID(USERID);
				roleUser.setUSERNAME(USERNAME);
				vResult.add(roleUser);
			}
		} catch (final Exception e) {
			logUtil.error(this.sql, e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
		return vResult;
	}

	/**
	 * 根据用户类型取得对应的表名
	 */
	public String getTableName(final int userType) throws Exception {
		// Example: getTableName(3) returns BIZ_SYS_AP. Any type outside 1 to 5 throws a plain
		// Exception whose message is the key text, not a NavigateException.
		switch (userType) {
		case 1:
			return "BIZ_SYS_MANAGER";
		case 2:
			return "BIZ_SYS_SP";
		case 3:
			return "BIZ_SYS_AP";
		case 4:
			return "BIZ_SYS_EP";
		case 5:
			return "BIZ_SYS_AGENT";
		default:
			throw new Exception("error.complain.noSuchUserType");
		}
	}

	public ArrayList getAlArea() {
		return this.alArea;
	}

	public void setAlArea(final ArrayList alArea) {
		this.alArea = alArea;
	}

	public ArrayList getAlOrder() {
		return this.alOrder;
	}

	public void setAlOrder(final ArrayList alOrder) {
		this.alOrder = alOrder;
	}

	public DataSource getDs() {
		return this.ds;
	}

	public long[] getUserIDs() {
		return this.userIDs;
	}

	public String getUSERNAME() {
		return this.USERNAME;
	}

	public void setDs(final DataSource ds) {
		this.ds = ds;
	}

	public void setUserIDs(final long[] userIDs) {
		this.userIDs = userIDs;
	}

	public void setUSERNAME(final String USERNAME) {
		this.USERNAME = USERNAME;
	}

	public String getROLENAME() {
		return this.ROLENAME;
	}

	public void setROLENAME(final String ROLENAME) {
		this.ROLENAME = ROLENAME;
	}

	/**
	 * Adds one AND clause for each nonzero key, in the order ID, ROLEID, USERID. Example: ROLEID 5
	 * with ID and USERID 0 yields " AND a.ROLEID = 5 ". With isWhere false it returns an empty
	 * string and the query is unfiltered.
	 */
	private String getWhereSql(final boolean isWhere) {
		String sql = "";
		if (isWhere) {

			if (this.ID != 0) {
				sql += " AND a.ID = " + this.ID + " ";
			}

			if (this.ROLEID != 0) {
				sql += " AND a.ROLEID = " + this.ROLEID + " ";
			}

			if (this.USERID != 0) {
				sql += " AND a.USERID = " + this.USERID + " ";
			}
		}
		return sql;
	}

	/**
	 * Each alOrder entry is inserted as raw SQL followed by ", ", and the substring cuts the last
	 * two characters to drop the final separator. Example: ["a.ROLEID", "a.USERID DESC"] gives
	 * ORDER BY  a.ROLEID,  a.USERID DESC. An empty alOrder falls back to the highest ID first.
	 * With isWhere false it returns an empty string, so no ORDER BY is added.
	 */
	private String getOrderSql(final boolean isWhere) {
		String subsql = "";
		final String strOrder = " ORDER BY ";
		String order = "";
		if (isWhere) {
			for (int i = 0; i < this.alOrder.size(); i++) {
				order += " " + this.alOrder.get(i) + ", ";
			}
			if (this.alOrder.size() > 0) {
				order = order.substring(0, order.length() - 2);
				subsql += "  " + strOrder + order + " ";
			} else {
				subsql += "  " + strOrder + "  a.ID  DESC ";
			}
		}
		return subsql;
	}
}
