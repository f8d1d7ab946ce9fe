/*
 * Reads and writes rows of BIZ_SYS_ROLESOURCE, each linking a ROLEID to a LISTID. A caller sets
 * the key fields and the DataSource through setters, then calls one operation. That operation
 * builds its SQL by concatenating those field values and runs it on a JdbcTemplate created for
 * that call. Any failure is logged with the SQL text and rethrown as NavigateException. delete()
 * only marks a row disabled, while deleteSourceRoles and deleteRoleSources remove rows outright.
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

import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;

public class SYS_RoleSource {
	private static LogUtil logUtil = LogUtil.getInstance(SYS_RoleSource.class);
	/**
	 * Must be set through setDs before any database call. Each method wraps it in a new
	 * JdbcTemplate, so while it is null every call fails and reaches the caller as
	 * NavigateException.
	 */
	private DataSource ds = null;

	private ArrayList alArea = new ArrayList();// 存放地区id的ArrayList

	private ArrayList alOrder = new ArrayList();// 存放排序条件的ArrayList

	/**
	 * Holds the SQL last built by add, getBase, isExisted or deleteSourceRoles so their catch
	 * blocks can log it. delete, update, deleteRoleSources and getRoleSources build theirs in a
	 * local instead.
	 */
	private String sql = "";

	/**
	 * Row key. A value of 0 means no row, so getBase returns null and isExisted returns false
	 * without querying.
	 */
	private long ID;

	private long ROLEID;

	private long LISTID;

	private int ENABLED;

	private long[] listIDs;

	public SYS_RoleSource() {
	}

	public long getID() {
		return ID;
	}

	public void setID(final long ID) {
		this.ID = ID;
	}

	public long getROLEID() {
		return ROLEID;
	}

	public void setROLEID(final long ROLEID) {
		this.ROLEID = ROLEID;
	}

	public long getLISTID() {
		return LISTID;
	}

	public void setLISTID(final long LISTID) {
		this.LISTID = LISTID;
	}

	public int getENABLED() {
		return ENABLED;
	}

	public void setENABLED(final int ENABLED) {
		this.ENABLED = ENABLED;
	}

	/**
	 * The new ID comes from BIZ_SYS_ROLESOURCE_SEQ and is not read back, so this object's ID stays
	 * as it was. ENABLED is not in the column list, so its starting value is left to the table.
	 */
	public void add() throws Exception {
		this.sql = " INSERT INTO BIZ_SYS_ROLESOURCE(ID,ROLEID,LISTID) ";
		this.sql += " VALUES( ";
		this.sql += " BIZ_SYS_ROLESOURCE_SEQ.nextval , ";
		this.sql += " " + this.ROLEID + ", ";
		this.sql += " " + this.LISTID + " ";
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
	 * Soft delete: only ENABLED drops to 0. getBase then stops finding the row, but isExisted and
	 * getRoleSources still see it. An ID that matches no row updates nothing and does not fail.
	 */
	public void delete() throws Exception {
		String sql = "";
		sql = " UPDATE BIZ_SYS_ROLESOURCE SET ";
		sql += " ENABLED = 0 ";
		sql += " WHERE 1=1 ";
		sql += " AND ID = " + this.ID + " ";

		try {
			final JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			jdbcTemplate.update(sql);
		} catch (final Exception e) {
			logUtil.error(sql, e);
			throw new NavigateException(Util.getErrorMsg(e));
		}

	}

	/**
	 * Rewrites both link columns of the row with this ID and leaves ENABLED as it is.
	 */
	public void update() throws Exception {
		String sql = "";
		sql = " UPDATE BIZ_SYS_ROLESOURCE SET ";
		sql += " ROLEID = " + this.ROLEID + ", ";
		sql += " LISTID = " + this.LISTID + " ";
		sql += " WHERE 1=1 ";
		sql += " AND ID = " + this.ID + " ";

		try {
			final JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			jdbcTemplate.update(sql);
		} catch (final Exception e) {
			logUtil.error(sql, e);
			throw new NavigateException(Util.getErrorMsg(e));
		}

	}

	/**
	 * Copies the row's values into this object's fields and into a new instance, and returns the
	 * new instance. queryForMap needs exactly one row, so a missing or disabled ID raises
	 * IncorrectResultSizeDataAccessException. The caller then gets a NavigateException, not null.
	 */
	public SYS_RoleSource getBase() throws Exception {
		SYS_RoleSource roleSource = null;
		if (this.ID == 0) {
			return roleSource;
		}

		this.sql = " SELECT ID,ROLEID,LISTID,ENABLED FROM BIZ_SYS_ROLESOURCE ";
		this.sql += " WHERE 1=1 ";
		this.sql += " AND ENABLED = 1  ";
		this.sql += " AND ID = " + this.ID + " ";

		try {
			final JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			final Map mRow = jdbcTemplate.queryForMap(this.sql);

			roleSource = new SYS_RoleSource();

			BigDecimal temp = Util.NullToBigDecimal((BigDecimal) mRow.get("ID"));
			this.ID = temp.longValue();

			temp = Util.NullToBigDecimal((BigDecimal) mRow.get("ROLEID"));
			this.ROLEID = temp.longValue();

			temp = Util.NullToBigDecimal((BigDecimal) mRow.get("LISTID"));
			this.LISTID = temp.longValue();

			this.ENABLED = Util.NullToBigDecimal((BigDecimal) mRow.get("ENABLED")).intValue();
			roleSource.setID(this.ID);
			roleSource.setROLEID(this.ROLEID);
			roleSource.setLISTID(this.LISTID);
			roleSource.setENABLED(this.ENABLED);
		} catch (final Exception e) {
			logUtil.error(this.sql, e);
			throw new NavigateException(Util.getErrorMsg(e));
		}

		return (roleSource);
	}

	/**
	 * Checks the ID passed in, not this object's, and ignores ENABLED, so a soft-deleted row still
	 * counts. A result other than exactly one row makes queryForMap throw
	 * IncorrectResultSizeDataAccessException, which becomes false. Any other failure is logged and
	 * rethrown.
	 */
	public boolean isExisted(final long ID) throws Exception {
		boolean result = true;
		if (ID == 0) {
			return false;
		}

		this.sql = " SELECT ID FROM BIZ_SYS_ROLESOURCE ";
		this.sql += " WHERE 1=1 ";
		this.sql += " AND ID = " + ID + " ";

		try {
			final JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			try {
				jdbcTemplate.queryForMap(this.sql);
			} catch (final IncorrectResultSizeDataAccessException e) {
				result = false;
			}
		} catch (final Exception e) {
			logUtil.error(this.sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
		return result;
	}
	/**
	 * 删除给定的业务列表相关权限
	 */
	public void deleteSourceRoles() throws Exception {
		// Removes every link to this LISTID, enabled or not.
		this.sql = " DELETE FROM BIZ_SYS_ROLESOURCE ";
		this.sql += " WHERE LISTID = " + this.LISTID + " ";

		try {
			final JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			jdbcTemplate.update(this.sql);
		} catch (final Exception e) {
			logUtil.error(this.sql, e);
			throw new NavigateException(Util.getErrorMsg(e));
		}

	}

	/**
	 * 删除给定角色相关业务列表权限
	 */
	public void deleteRoleSources() throws Exception {
		String sql = "";
		sql = " DELETE FROM BIZ_SYS_ROLESOURCE ";
		// Removes every link to this ROLEID, enabled or not. With ROLEID left at 0, only rows
		// whose ROLEID is 0 match.
		sql += " WHERE ROLEID = " + this.ROLEID + " ";

		try {
			final JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			jdbcTemplate.update(sql);
		} catch (final Exception e) {
			logUtil.error(sql, e);
			throw new NavigateException(Util.getErrorMsg(e));
		}

	}

	/**
	 * Returns the LISTIDs linked to ROLEID as strings, disabled links included. Each row is read
	 * into a local, so this object's LISTID is left unchanged.
	 */
	public ArrayList getRoleSources() throws Exception {
		final ArrayList vResult = new ArrayList();
		String sql = " SELECT LISTID FROM BIZ_SYS_ROLESOURCE WHERE ROLEID = " + this.ROLEID;
		try {
			final JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			final List lResultSet = jdbcTemplate.queryForList(sql);

			for (int i = 0; i < lResultSet.size(); i++) {
				final Map mRow = (Map) lResultSet.get(i);
				long LISTID;
				BigDecimal temp = Util.NullToBigDecimal((BigDecimal) mRow.get("LISTID"));
				LISTID = temp.longValue();
				vResult.add(String.valueOf(LISTID));
			}
		} catch (final Exception e) {
			logUtil.error(sql, e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
		return vResult;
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

	public long[] getListIDs() {
		return this.listIDs;
	}

	public void setDs(final DataSource ds) {
		this.ds = ds;
	}

	public void setListIDs(final long[] listIDs) {
		this.listIDs = listIDs;
	}
}
