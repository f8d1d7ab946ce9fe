/*
 * Maps rows of table BIZ_ACCOUNT_FUNDPOOLLIST to instances of this class and back, one row per
 * object, building plain SQL text from the object's fields. A caller sets a DataSource with setDs
 * and the field values, then calls one of the data methods; each writes its statement into the
 * shared sql field and runs it through a new JdbcTemplate or, for the paged getAll, a raw JDBC
 * connection. delete only sets ENABLED to 0, and every read filters on ENABLED = 1. Any failure is
 * logged with the SQL and rethrown as NavigateException.
 */
package com.valvanex.bizNavigate.dao.simple.account;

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

public class Account_FundPoolList {

	private static LogUtil logUtil = LogUtil.getInstance(Account_FundPoolList.class);
	/**
	 * Must be set through setDs before any data method is called, since every method takes its
	 * connection from it.
	 */
	private DataSource ds = null;

	/**
	 * Each entry selects rows whose REMARK equals it or starts with it followed by "|", see
	 * getWhereSql.
	 */
	private ArrayList alArea = new ArrayList();
	/**
	 * ORDER BY terms, inserted verbatim in list order by getOrderSql.
	 */
	private ArrayList alOrder = new ArrayList();
	/**
	 * Overwritten by every data method, so it holds the text of the most recent statement, which
	 * the catch blocks log.
	 */
	private String sql = "";

	private long ID;
	private long ACCOUNT;
	private long CHILDACCOUNT;
	private int OPTYPE;
	private double FUND;
	private int CURRENCYKIND;
	private Date OPDATE;
	private String REMARK;

	/**
	 * Only read and written through its getter and setter; the queries handle the ENABLED column
	 * in SQL directly.
	 */
	private int ENABLED;

	public DataSource getDs() {
		return this.ds;
	}
	
	public void setDs(DataSource ds) {
		this.ds = ds;
	}
	
	/**
	 * ID comes from BIZ_ACCOUNT_FUNDPOOLLIST_SEQ.nextval, so the ID field is ignored here and is
	 * not updated with the new key afterwards.
	 */
	public void add() {
		sql = "INSERT INTO BIZ_ACCOUNT_FUNDPOOLLIST(ID,ACCOUNT,CHILDACCOUNT,OPTYPE,FUND,CURRENCYKIND,OPDATE,REMARK) ";
		sql = sql + " VALUES(";
		sql = sql + "BIZ_ACCOUNT_FUNDPOOLLIST_SEQ.nextval, ";
		sql = sql + ACCOUNT + ", ";
		sql = sql + CHILDACCOUNT + ", ";
		sql = sql + OPTYPE + ", ";
		sql = sql + FUND + ", ";
		sql = sql + CURRENCYKIND + ", ";
		// Util.formatDate with style 0 must yield text matching 'yyyy-mm-dd' for to_date to parse
		// it; any time of day in OPDATE is not stored.
		sql = sql + "to_date('" + Util.formatDate(OPDATE,0) + "','yyyy-mm-dd'), ";
		sql = sql + "'" + Util.filter(REMARK) + "' ";
		sql = sql + ") ";

		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
			jdbcTemplate.update(sql);

		}
		catch (Exception e) {
			logUtil.error(sql,e);
			throw new NavigateException(Util.getErrorMsg(e));

		}
	}

	/**
	 * Rewrites every column of the row matching ID from the fields; if no row has that ID, nothing
	 * changes and no error is raised.
	 */
	public void update() {
		sql = " UPDATE BIZ_ACCOUNT_FUNDPOOLLIST SET ";
		sql = sql + " ACCOUNT =" + ACCOUNT + ", ";
		sql = sql + " CHILDACCOUNT =" + CHILDACCOUNT + ", ";
		sql = sql + " OPTYPE =" + OPTYPE + ", ";
		sql = sql + " FUND =" + FUND + ", ";
		sql = sql + " CURRENCYKIND =" + CURRENCYKIND + ", ";
		// The OPDATE field is not used; the database clock sets the date.
		sql = sql + "OPDATE=sysdate, ";
		sql = sql + " REMARK = '" + Util.filter(REMARK) + "' ";
		sql = sql + " WHERE ID = " + ID;

		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
			jdbcTemplate.update(sql);

		}
		catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));

		}
	}

	/**
	 * Soft delete: the row stays in the table but drops out of every query here, which all require
	 * ENABLED = 1.
	 */
	public void delete() {
		sql = " UPDATE BIZ_ACCOUNT_FUNDPOOLLIST SET ";
		sql = sql + " ENABLED = 0 ";
		sql = sql + " WHERE ID = " + ID;

		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
			jdbcTemplate.update(sql);

		}
		catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));

		}
	}

	/**
	 * queryForMap needs exactly one row, so a missing or disabled ID ends in a NavigateException
	 * rather than null.
	 */
	public Account_FundPoolList getBase() throws Exception {
		sql = " SELECT a.ID,a.ACCOUNT,a.CHILDACCOUNT,a.OPTYPE,a.FUND,a.CURRENCYKIND,a.OPDATE,a.REMARK";
		sql = sql + " FROM BIZ_ACCOUNT_FUNDPOOLLIST a ";
		sql = sql + " WHERE a.ENABLED = 1 ";
		sql = sql + " AND a.ID = " + ID;

		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
			Map mRow = jdbcTemplate.queryForMap(sql);

			Account_FundPoolList account_FundPoolList = new Account_FundPoolList();

			// Copies the row into this object's own fields as well as into the returned new
			// instance. Numeric columns are cast to BigDecimal and passed through
			// Util.NullToBigDecimal before narrowing.
			ID = Util.NullToBigDecimal((BigDecimal) mRow.get("ID")).longValue();
			ACCOUNT = Util.NullToBigDecimal((BigDecimal) mRow.get("ACCOUNT")).longValue();
			CHILDACCOUNT = Util.NullToBigDecimal((BigDecimal) mRow.get("CHILDACCOUNT")).longValue();
			OPTYPE = Util.NullToBigDecimal((BigDecimal) mRow.get("OPTYPE")).intValue();
			FUND = Util.NullToBigDecimal((BigDecimal) mRow.get("FUND")).doubleValue();
			CURRENCYKIND = Util.NullToBigDecimal((BigDecimal) mRow.get("CURRENCYKIND")).intValue();
			OPDATE = (Date) mRow.get("OPDATE");
			REMARK = (String) mRow.get("REMARK");

			account_FundPoolList.setID(ID);
			account_FundPoolList.setACCOUNT(ACCOUNT);
			account_FundPoolList.setCHILDACCOUNT(CHILDACCOUNT);
			account_FundPoolList.setOPTYPE(OPTYPE);
			account_FundPoolList.setFUND(FUND);
			account_FundPoolList.setCURRENCYKIND(CURRENCYKIND);
			account_FundPoolList.setOPDATE(OPDATE);
			account_FundPoolList.setREMARK(REMARK);

			return account_FundPoolList;
		}
		catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));

		}
	}

	/**
	 * Returns true only when queryForMap finds exactly one enabled row;
	 * IncorrectResultSizeDataAccessException covers both zero and more than one row, so duplicates
	 * also give false.
	 */
	public boolean isExisted() throws Exception {
		boolean result = true;
		sql = " SELECT a.ID ";
		sql = sql + " FROM BIZ_ACCOUNT_FUNDPOOLLIST a ";
		sql = sql + " WHERE a.ENABLED = 1 ";
		sql = sql + " AND a.ID = " + ID;

		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
			try {
				jdbcTemplate.queryForMap(sql);
			}
			catch (IncorrectResultSizeDataAccessException e) {
				result = false;
			}

			return result;
		}
		catch (Exception e) {
			// Errors other than a wrong row count, such as a failed connection, still propagate.
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));

		}
	}

	/**
	 * With isWhere false there is neither filter nor ORDER BY, so rows come back in whatever order
	 * the database returns them.
	 */
	public ArrayList getAll(boolean isWhere) throws Exception {
		ArrayList alResult = new ArrayList();
		sql = " SELECT a.ID,a.ACCOUNT,a.CHILDACCOUNT,a.OPTYPE,a.FUND,a.CURRENCYKIND,a.OPDATE,a.REMARK";
		sql = sql + " FROM BIZ_ACCOUNT_FUNDPOOLLIST a ";
		sql = sql + " WHERE a.ENABLED = 1 ";
		sql = sql + getWhereSql(isWhere);
		sql = sql + getOrderSql(isWhere);

		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
			List lResultSet = jdbcTemplate.queryForList(sql);

			for (int i = 0; i < lResultSet.size(); i++) {
				Map mRow = (Map) lResultSet.get(i);
				Account_FundPoolList account_FundPoolList = new Account_FundPoolList();
				long ACCOUNT, CHILDACCOUNT;
				int OPTYPE, CURRENCYKIND;
				double FUND;
				Date OPDATE;
				String REMARK;

				// These locals shadow the fields, so reading rows leaves this object's own fields
				// untouched.
				long ID = Util.NullToBigDecimal((BigDecimal) mRow.get("ID")).longValue();
				ACCOUNT = Util.NullToBigDecimal((BigDecimal) mRow.get("ACCOUNT")).longValue();
				CHILDACCOUNT = Util.NullToBigDecimal((BigDecimal) mRow.get("CHILDACCOUNT"))
					.longValue();
				OPTYPE = Util.NullToBigDecimal((BigDecimal) mRow.get("OPTYPE")).intValue();
				FUND = Util.NullToBigDecimal((BigDecimal) mRow.get("FUND")).doubleValue();
				CURRENCYKIND = Util.NullToBigDecimal((BigDecimal) mRow.get("CURRENCYKIND"))
					.intValue();
				OPDATE = (Date) mRow.get("OPDATE");
				REMARK = (String) mRow.get("REMARK");

				account_FundPoolList.setID(ID);
				account_FundPoolList.setACCOUNT(ACCOUNT);
				account_FundPoolList.setCHILDACCOUNT(CHILDACCOUNT);
				account_FundPoolList.setOPTYPE(OPTYPE);
				account_FundPoolList.setFUND(FUND);
				account_FundPoolList.setCURRENCYKIND(CURRENCYKIND);
				account_FundPoolList.setOPDATE(OPDATE);
				account_FundPoolList.setREMARK(REMARK);

				alResult.add(account_FundPoolList);

			}

			return alResult;
		}
		catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));

		}
	}

	/**
	 * Uses the same filter as getAll but no ORDER BY, so it can give the total that page counts
	 * are based on.
	 */
	public int getAllCount(boolean isWhere) throws Exception {
		ArrayList alResult = new ArrayList();
		sql = " SELECT COUNT(a.ID) as TOTAL FROM BIZ_ACCOUNT_FUNDPOOLLIST a ";
		sql = sql + " WHERE 1=1 ";
		sql = sql + " AND ENABLED = 1  ";
		sql = sql + getWhereSql(isWhere);

		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
			int TOTAL = jdbcTemplate.queryForInt(sql);

			return TOTAL;
		}
		catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));

		}
	}

	/**
	 * Reads one page with a scrollable, read-only result set; pageStart is the count of rows to
	 * skip.
	 */
	public ArrayList getAll(boolean isWhere, int pageSize, int pageStart)
		throws NavigateException {
		ArrayList alResult = new ArrayList();

		sql = " SELECT a.ID,a.ACCOUNT,a.CHILDACCOUNT,a.OPTYPE,a.FUND,a.CURRENCYKIND,a.OPDATE,a.REMARK";
		sql = sql + " FROM BIZ_ACCOUNT_FUNDPOOLLIST a ";
		sql = sql + " WHERE a.ENABLED = 1 ";
		sql = sql + getWhereSql(isWhere);
		sql = sql + getOrderSql(isWhere);

		Statement stmt = null;
		Connection conn = null;
		int index = 0;

		try {
			conn = this.ds.getConnection();
			stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			ResultSet rs = stmt.executeQuery(sql);

			// 设定每次返回的记录数
			rs.setFetchSize(pageSize);

			// 从pageStart所定的记录开始返回
			if (pageStart > 0) {
				rs.setFetchDirection(ResultSet.FETCH_FORWARD);
				// absolute(pageStart) puts the cursor on row pageStart, so the first next() reads
				// the row after it. Example: pageSize 10, pageStart 20 reads rows 21 to 30;
				// pageStart 0 starts at row 1.
				rs.absolute(pageStart);
			}

			index = 0;

			// A pageStart past the last row leaves next() false at once, giving an empty list.
			while (index < pageSize && rs.next()) {
				Account_FundPoolList account_FundPoolList = new Account_FundPoolList();
				long ACCOUNT, CHILDACCOUNT;
				int OPTYPE, CURRENCYKIND;
				double FUND;
				Date OPDATE;
				String REMARK;

				long ID = rs.getLong("ID");
				ACCOUNT = rs.getLong("ACCOUNT");
				CHILDACCOUNT = rs.getLong("CHILDACCOUNT");
				OPTYPE = rs.getInt("OPTYPE");
				FUND = rs.getDouble("FUND");
				CURRENCYKIND = rs.getInt("CURRENCYKIND");
				OPDATE = rs.getDate("OPDATE");
				REMARK = rs.getString("REMARK");

				account_FundPoolList.setID(ID);
				account_FundPoolList.setACCOUNT(ACCOUNT);
				account_FundPoolList.setCHILDACCOUNT(CHILDACCOUNT);
				account_FundPoolList.setOPTYPE(OPTYPE);
				account_FundPoolList.setFUND(FUND);
				account_FundPoolList.setCURRENCYKIND(CURRENCYKIND);
				account_FundPoolList.setOPDATE(OPDATE);
				account_FundPoolList.setREMARK(REMARK);

				alResult.add(account_FundPoolList);
				index++;

			}

		}
		catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));

		}
		finally {
			// Closing the statement also closes its result set under JDBC; close errors are only
			// logged so they do not replace the result or the original exception.
			try {
				if (stmt != null) {
					stmt.close();
				}
			}
			catch (Exception e2) {
				logUtil.error(sql, e2);
			}

			try {
				if (conn != null) {
					conn.close();
					conn = null;
				}
			}
			catch (Exception e2) {
				logUtil.error(sql, e2);
			}
		}

		return alResult;
	}

	/**
	 * Returns "" when isWhere is false. An ID of 0 adds no ID filter.
	 */
	private String getWhereSql(boolean isWhere) {
		String subsql = "";

		if (isWhere) {
			if (ID != 0) {
				subsql = subsql + " AND a.ID = " + ID + " ";
			}

			String strIN = "";
			for (int i = 0; i < alArea.size(); i++) {
				strIN = strIN + "( a.REMARK = '" + alArea.get(i) + "' OR ";
				strIN = strIN + " a.REMARK LIKE '" + alArea.get(i) + "|%') OR ";
			}

			if (alArea.size() > 0) {
				// Drops the trailing "OR ". Example: alArea ["A","B"] gives " AND (( a.REMARK =
				// 'A' OR  a.REMARK LIKE 'A|%') OR ( a.REMARK = 'B' OR  a.REMARK LIKE 'B|%') )".
				strIN = strIN.substring(0, strIN.length() - 3);
				subsql = subsql + " AND (" + strIN + ")";
			}
		}

		return subsql;
	}

	private String getOrderSql(boolean isWhere) {
		String subsql = "";

		if (isWhere) {
			String strOrder = " ORDER BY ";
			for (int i = 0; i < alOrder.size(); i++) {
				strOrder = strOrder + " " + alOrder.get(i) + ", ";
			}

			if (alOrder.size() > 0) {
				// Drops the trailing ", ". Example: alOrder ["a.OPDATE DESC","a.ID"] gives " ORDER
				// BY  a.OPDATE DESC,  a.ID"; an empty list falls back to a.ID DESC.
				strOrder = strOrder.substring(0, strOrder.length() - 2);
				subsql = subsql + "  " + strOrder + " ";
			}
			else {
				subsql = subsql + "  " + strOrder + " a.ID DESC ";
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

	public long getACCOUNT() {
		return ACCOUNT;
	}

	public void setACCOUNT(long ACCOUNT) {
		this.ACCOUNT = ACCOUNT;
	}

	public long getCHILDACCOUNT() {
		return CHILDACCOUNT;
	}

	public void setCHILDACCOUNT(long CHILDACCOUNT) {
		this.CHILDACCOUNT = CHILDACCOUNT;
	}

	public int getOPTYPE() {
		return OPTYPE;
	}

	public void setOPTYPE(int OPTYPE) {
		this.OPTYPE = OPTYPE;
	}

	public double getFUND() {
		return FUND;
	}

	public void setFUND(double FUND) {
		this.FUND = FUND;
	}

	public int getCURRENCYKIND() {
		return CURRENCYKIND;
	}

	public void setCURRENCYKIND(int CURRENCYKIND) {
		this.CURRENCYKIND = CURRENCYKIND;
	}

	public Date getOPDATE() {
		return OPDATE;
	}

	public void setOPDATE(Date OPDATE) {
		this.OPDATE = OPDATE;
	}

	public String getREMARK() {
		return REMARK;
	}

	public void setREMARK(String REMARK) {
		this.REMARK = REMARK;
	}

	/**
	 * Not filled by getBase or getAll, so it stays 0 on objects they return.
	 */
	public int getENABLED() {
		return ENABLED;
	}

	public void setENABLED(int ENABLED) {
		this.ENABLED = ENABLED;
	}

}
