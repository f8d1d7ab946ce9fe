/*
 * Persists and queries the users in BIZ_POTCOMP_USER through an object that is both the record and
 * its data-access object. A caller sets ds, fills the key and column fields through setters, then
 * calls add, update, delete or a query; the write SQL and the filter builders read those same
 * instance fields. Each query returns new POTComp_User instances built from the rows rather than
 * filling the receiver. Each database method writes its SQL into the shared sql field (hasExisted
 * uses a local), runs it through a new JdbcTemplate or, for paging, a raw JDBC statement, and on
 * failure logs the SQL and rethrows a NavigateException. Deletion only sets ENABLED to 0, and
 * every user query filters on ENABLED = 1.
 */
package com.valvanex.bizNavigate.dao.simple.user.customer.potcomp;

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

public class POTComp_User {
	/**
	 * One logger shared by all instances; each catch block logs the SQL text that failed through
	 * it, and debug mode logs the SQL before it runs.
	 */
	private static LogUtil logUtil = LogUtil.getInstance(POTComp_User.class);

	/**
	 * Must be set before any database method runs, because every one of them wraps it in a new
	 * JdbcTemplate or takes a connection from it.
	 */
	private DataSource ds = null;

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

	private ArrayList alArea = new ArrayList();

	/**
	 * Each entry is pasted verbatim as an ORDER BY term by getOrderSql, so it must be valid SQL
	 * over the aliases used in the queries, for example "a.LOGINNAME" or "a.ID DESC".
	 */
	private ArrayList alOrder = new ArrayList();

	/**
	 * Overwritten by each database method and read again in its catch block. The text logged on
	 * failure is therefore the statement from the most recent call on this instance.
	 */
	private String sql = "";

	/**
	 * When true, each method that checks it logs its SQL through logUtil.debug before running it;
	 * compUserValidity and the paged getAll do not check it.
	 */
	private boolean debug = false;

	public DataSource getDs() {
		return ds;
	}

	public void setDs(DataSource ds) {
		this.ds = ds;
	}

	/**
	 * Primary key used by update, delete, getBase and isExisted; in getWhereSql a value of 0 means
	 * no ID filter.
	 */
	private long ID;

	private long CUSID;

	private String LOGINNAME;

	private String PASSWD;

	private int STATUSID;

	private long ORDERBY;

	private int USERTYPEID;

	private String REMARK;

	private int ENABLED;

	public int getENABLED() {
		return ENABLED;
	}

	public void setENABLED(int enabled) {
		ENABLED = enabled;
	}

	public String getREMARK() {
		return REMARK;
	}

	public void setREMARK(String remark) {
		REMARK = remark;
	}

	/**
	 * Reads the next value of the Oracle sequence BIZ_POTCOMP_USER_SEQ. add does not draw an ID
	 * itself, so a caller sets ID from this first, as testUnit does.
	 */
	public long getIDSEQ() {
		sql = " select BIZ_POTCOMP_USER_SEQ.nextval from dual ";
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
	 * True when at least one enabled row has this login name, whatever its CUSID; a null name
	 * returns false without querying.
	 */
	public boolean hasExisted(String LOGINNAME) throws Exception {
		if (LOGINNAME == null)
			return false;
		// This local shadows the sql field, so unlike the other methods this one leaves the shared
		// field untouched.
		String sql = "";
		sql = " SELECT CUSID FROM BIZ_POTCOMP_USER ";
		sql += " WHERE 1=1 ";
		sql += " AND ENABLED = 1  ";
		sql += " AND  LOGINNAME=? ";
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			if (isDebug()) {
				logUtil.debug(sql);
			}
			List lResultSet = jdbcTemplate.queryForList(sql, new Object[] { LOGINNAME });
			// Any row count from one upward gives true; zero rows gives false.
			if (lResultSet.size() <= 0)
				return false;
			else
				return true;
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * Inserts one row from the current field values, with ID and CUSID written as numbers and the
	 * text fields passed through Util.filter inside single quotes. ENABLED is not in the column
	 * list.
	 */
	public void add() {
		sql = "INSERT INTO BIZ_POTCOMP_USER(ID, CUSID, LOGINNAME, PASSWD, STATUSID, ORDERBY, USERTYPEID,QUESTION,ANSWER,REMARK) ";
		sql += " VALUES(";
		sql += ID + ", ";
		sql += CUSID + ", ";
		sql += "'" + Util.filter(LOGINNAME) + "', ";
		sql += "'" + Util.filter(PASSWD) + "', ";
		sql += STATUSID + ", ";
		sql += ORDERBY + ", ";
		sql += USERTYPEID + ", ";
		sql += "'" + Util.filter(QUESTION) + "', ";
		sql += "'" + Util.filter(ANSWER) + "', ";
		sql += "'" + Util.filter(REMARK) + "' ";
		sql += ") ";

		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			if (isDebug()) {
				logUtil.debug(sql);
			}
			jdbcTemplate.update(sql);
		} catch (Exception e) {
			logUtil.error(sql, e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * Rewrites LOGINNAME, STATUSID, ORDERBY, USERTYPEID and REMARK of the row whose ID matches;
	 * PASSWD, CUSID, QUESTION and ANSWER keep their stored values.
	 */
	public void update() {
		sql = " UPDATE BIZ_POTCOMP_USER SET ";
		sql += "LOGINNAME='" + Util.filter(LOGINNAME) + "', ";
		sql += "STATUSID=" + STATUSID + ", ";
		sql += "ORDERBY=" + ORDERBY + ", ";
		sql += "USERTYPEID=" + USERTYPEID + ", ";
		sql += "REMARK='" + Util.filter(REMARK) + "' ";
		sql += " WHERE ID = " + ID;

		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			if (isDebug()) {
				logUtil.debug(sql);
			}
			jdbcTemplate.update(sql);
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * Keyed by login name rather than ID, so every row with that LOGINNAME gets the new PASSWD,
	 * including rows already disabled. Only LOGINNAME is bound as a parameter; PASSWD is spliced
	 * in after Util.filter.
	 */
	public void updatePassword() {
		sql = " UPDATE BIZ_POTCOMP_USER SET ";
		sql += "PASSWD='" + Util.filter(PASSWD) + "' ";
		sql += " WHERE LOGINNAME = ?";

		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			if (isDebug()) {
				logUtil.debug(sql);
			}
			jdbcTemplate.update(sql, new Object[] { LOGINNAME });
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * Soft delete: the row stays in the table with ENABLED = 0 and from then on drops out of every
	 * user query in this class, because each one requires ENABLED = 1.
	 */
	public void delete() {
		sql = " UPDATE BIZ_POTCOMP_USER SET ";
		sql += " ENABLED = 0 ";
		sql += " WHERE ID = " + ID;

		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			if (isDebug()) {
				logUtil.debug(sql);
			}
			jdbcTemplate.update(sql);
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * Loads the enabled user with the current ID together with its BIZ_POTCOMP_USERINFO row.
	 * Because of the inner join, a user without an info row is not found.
	 */
	public POTComp_User getBase() throws Exception {
		sql = " SELECT a.ID, a.CUSID, a.LOGINNAME, a.PASSWD, a.STATUSID, a.ORDERBY, a.USERTYPEID, a.REMARK, b.COMPUSERID, b.USERNAME, b.SEXID, b.BIRTHDAY, b.OFFICETEL, b.OFFICEFAX, b.EMAIL, b.MOBILE, b.ADDRESS, b.POSTCODE, b.IDCARD, b.NATIONID, b.NATIVE";
		sql += " FROM BIZ_POTCOMP_USER a ";
		sql += " join BIZ_POTCOMP_USERINFO b ON a.ID=b.COMPUSERID";
		sql += " WHERE a.ENABLED = 1 ";
		sql += " AND a.ID = " + ID;
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);

			if (isDebug()) {
				logUtil.debug(sql);
			}
			// queryForMap needs exactly one row. With zero or several rows it throws
			// IncorrectResultSizeDataAccessException, which the general catch below turns into
			// NavigateException, so this method never returns null.
			Map mRow = jdbcTemplate.queryForMap(sql);
			POTComp_User user = new POTComp_User();
			// Numeric columns are cast to BigDecimal before conversion. A driver returning another
			// numeric type would raise ClassCastException, which the catch reports as
			// NavigateException.
			user.setID(Util.NullToBigDecimal((BigDecimal) mRow.get("ID")).longValue());
			user.setCUSID(Util.NullToBigDecimal((BigDecimal) mRow.get("CUSID")).longValue());
			user.setLOGINNAME(Util.NullToString((String) mRow.get("LOGINNAME")));
			user.setPASSWD(Util.NullToString((String) mRow.get("PASSWD")));
			user.setSTATUSID(Util.NullToBigDecimal((BigDecimal) mRow.get("STATUSID")).intValue());
			user.setORDERBY(Util.NullToBigDecimal((BigDecimal) mRow.get("ORDERBY")).intValue());
			user.setUSERTYPEID(Util.NullToBigDecimal((BigDecimal) mRow.get("USERTYPEID")).intValue());
			user.setREMARK(Util.NullToString((String) mRow.get("REMARK")));
			user.setCOMPUSERID(Util.NullToBigDecimal((BigDecimal) mRow.get("COMPUSERID")).longValue());
			user.setUSERNAME(Util.NullToString((String) mRow.get("USERNAME")));
			user.setSEXID(Util.NullToBigDecimal((BigDecimal) mRow.get("SEXID")).intValue());
			user.setBIRTHDAY((Date) mRow.get("BIRTHDAY"));
			user.setOFFICETEL(Util.NullToString((String) mRow.get("OFFICETEL")));
			user.setOFFICEFAX(Util.NullToString((String) mRow.get("OFFICEFAX")));
			user.setEMAIL(Util.NullToString((String) mRow.get("EMAIL")));
			user.setMOBILE(Util.NullToString((String) mRow.get("MOBILE")));
			user.setADDRESS(Util.NullToString((String) mRow.get("ADDRESS")));
			user.setPOSTCODE(Util.NullToString((String) mRow.get("POSTCODE")));
			user.setIDCARD(Util.NullToString((String) mRow.get("IDCARD")));
			user.setNATIONID(Util.NullToBigDecimal((BigDecimal) mRow.get("NATIONID")).intValue());
			user.setNATIVE(Util.NullToString((String) mRow.get("NATIVE")));
			return user;
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * True only when exactly one enabled row has the current ID. Both zero rows and several rows
	 * land in the inner catch and give false.
	 */
	public boolean isExisted() throws Exception {
		boolean result = true;
		sql = " SELECT a.ID ";
		sql += " FROM BIZ_POTCOMP_USER a ";
		sql += " WHERE a.ENABLED = 1 ";
		sql += " AND a.ID = " + ID;
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			if (isDebug()) {
				logUtil.debug(sql);
			}
			// The inner try keeps the row-count exception apart from real database errors. Those
			// errors pass on to the outer catch and are rethrown.
			try {
				jdbcTemplate.queryForMap(sql);
			} catch (IncorrectResultSizeDataAccessException i) {
				result = false;
			}
			return result;
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * Unpaged list. isWhere switches on both the field-based filters and the ORDER BY clause; with
	 * false, every enabled user comes back in database order.
	 */
	public ArrayList getAll(boolean isWhere) throws Exception {
		ArrayList alResult = new ArrayList();
		sql = " SELECT a.ID, a.CUSID, a.LOGINNAME, a.PASSWD, a.STATUSID, a.ORDERBY, a.USERTYPEID, a.REMARK, b.COMPUSERID, b.USERNAME, b.SEXID, b.BIRTHDAY, b.OFFICETEL, b.OFFICEFAX, b.EMAIL, b.MOBILE, b.ADDRESS, b.POSTCODE, b.IDCARD, b.NATIONID, b.NATIVE,d.LISTCONTENT AS STATUSNAME, e.LISTCONTENT AS USERTYPENAME";
		sql += " FROM BIZ_POTCOMP_USER a ";
		// Outer joins keep users without an info row or lookup entry. Their detail columns then
		// come back as SQL NULL before the Util conversions.
		sql += " LEFT OUTER JOIN BIZ_POTCOMP_USERINFO b ON a.ID=b.COMPUSERID";
		// STATUSID and USERTYPEID are numbers while BIZ_SYS_DD.LISTVALUE is matched as text, so
		// to_char converts them. The LISTKEY condition selects which lookup list supplies
		// STATUSNAME and USERTYPENAME.
		sql += " LEFT OUTER JOIN BIZ_SYS_DD d ON d.LISTVALUE=to_char(a.STATUSID)  and d.LISTKEY = 'COMMON_USERSTATUS'";
		sql += " LEFT OUTER JOIN BIZ_SYS_DD e ON e.LISTVALUE=to_char(a.USERTYPEID) and  e.LISTKEY = 'COMPUSER_USERTYPE'";
		sql += " WHERE a.ENABLED = 1 ";
		sql += getWhereSql(isWhere);
		sql += getOrderSql(isWhere);
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			if (isDebug()) {
				logUtil.debug(sql);
			}
			List lResultSet = jdbcTemplate.queryForList(sql);
			for (int i = 0; i < lResultSet.size(); i++) {
				Map mRow = (Map) lResultSet.get(i);
				POTComp_User user = new POTComp_User();
				user.setID(Util.NullToBigDecimal((BigDecimal) mRow.get("ID")).longValue());
				user.setCUSID(Util.NullToBigDecimal((BigDecimal) mRow.get("CUSID")).longValue());
				user.setLOGINNAME(Util.NullToString((String) mRow.get("LOGINNAME")));
				user.setPASSWD(Util.NullToString((String) mRow.get("PASSWD")));
				user.setSTATUSID(Util.NullToBigDecimal((BigDecimal) mRow.get("STATUSID")).intValue());
				user.setORDERBY(Util.NullToBigDecimal((BigDecimal) mRow.get("ORDERBY")).intValue());
				user.setUSERTYPEID(Util.NullToBigDecimal((BigDecimal) mRow.get("USERTYPEID")).intValue());
				user.setREMARK(Util.NullToString((String) mRow.get("REMARK")));
				user.setUSERTYPENAME(Util.NullToString((String) mRow.get("USERTYPENAME")));
				user.setSTATUSNAME(Util.NullToString((String) mRow.get("STATUSNAME")));
				user.setCOMPUSERID(Util.NullToBigDecimal((BigDecimal) mRow.get("COMPUSERID")).longValue());
				user.setUSERNAME(Util.NullToString((String) mRow.get("USERNAME")));
				user.setSEXID(Util.NullToBigDecimal((BigDecimal) mRow.get("SEXID")).intValue());
				user.setBIRTHDAY((Date) mRow.get("BIRTHDAY"));
				user.setOFFICETEL(Util.NullToString((String) mRow.get("OFFICETEL")));
				user.setOFFICEFAX(Util.NullToString((String) mRow.get("OFFICEFAX")));
				user.setEMAIL(Util.NullToString((String) mRow.get("EMAIL")));
				user.setMOBILE(Util.NullToString((String) mRow.get("MOBILE")));
				user.setADDRESS(Util.NullToString((String) mRow.get("ADDRESS")));
				user.setPOSTCODE(Util.NullToString((String) mRow.get("POSTCODE")));
				user.setIDCARD(Util.NullToString((String) mRow.get("IDCARD")));
				user.setNATIONID(Util.NullToBigDecimal((BigDecimal) mRow.get("NATIONID")).intValue());
				user.setNATIVE(Util.NullToString((String) mRow.get("NATIVE")));
				alResult.add(user);
			}
			return alResult;
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * Counts enabled users under the same getWhereSql filters as getAll but without joins or
	 * ordering. For example, with STATUSID = 1 set and isWhere true, it counts enabled rows whose
	 * STATUSID is 1.
	 */
	public int getAllCount(boolean isWhere) throws Exception {
		sql = " SELECT COUNT(a.ID) as TOTAL FROM BIZ_POTCOMP_USER a ";
		sql += " WHERE 1=1 ";
		sql += " AND ENABLED = 1  ";
		sql += getWhereSql(isWhere);
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			if (isDebug()) {
				logUtil.debug(sql);
			}
			int TOTAL = jdbcTemplate.queryForInt(sql);
			return TOTAL;
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * Paged list over raw JDBC. pageStart is the number of rows to skip and pageSize the maximum
	 * number returned. Unlike getAll(boolean), it uses an inner join, so users without a
	 * BIZ_POTCOMP_USERINFO row are not returned.
	 */
	public ArrayList getAll(boolean isWhere, int pageSize, int pageStart) throws NavigateException {
		ArrayList alResult = new ArrayList();
		sql = " SELECT a.ID, a.CUSID, a.LOGINNAME, a.PASSWD, a.STATUSID, a.ORDERBY, a.USERTYPEID, a.REMARK ";
		sql += ",b.COMPUSERID, b.USERNAME, b.SEXID, b.BIRTHDAY, b.OFFICETEL, b.OFFICEFAX, b.EMAIL, b.MOBILE, b.ADDRESS, b.POSTCODE, b.IDCARD, b.NATIONID, b.NATIVE ";
		sql += " FROM BIZ_POTCOMP_USER a ";
		sql += " join BIZ_POTCOMP_USERINFO b ON a.ID=b.COMPUSERID";
		sql += " WHERE a.ENABLED = 1 ";
		sql += getWhereSql(isWhere);
		sql += getOrderSql(isWhere);
		Statement stmt = null;
		Connection conn = null;
		try {
			conn = ds.getConnection();
			// A scroll-insensitive cursor is required for absolute() below; a forward-only result
			// set would not allow the jump.
			stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			ResultSet rs = stmt.executeQuery(sql);
			rs.setFetchSize(pageSize);
			if (pageStart > 0) {
				// skip to the first row of the requested page
				rs.setFetchDirection(ResultSet.FETCH_FORWARD);
				// absolute(pageStart) parks the cursor on row pageStart, and the loop's first
				// next() reads row pageStart + 1. For example, pageStart 20 with pageSize 10
				// returns rows 21 to 30.
				rs.absolute(pageStart);
			}
			// pageSize of zero or less removes the cap and reads every remaining row. The size
			// check comes before next(), so the cursor is not advanced past the last row kept.
			while ((pageSize <= 0 || alResult.size() < pageSize) && rs.next()) {
				POTComp_User user = new POTComp_User();
				// Values come straight from the ResultSet. getLong and getInt give 0 for SQL NULL,
				// and getString leaves NULL as null, without the Util conversions used by the
				// Map-based loaders.
				user.setID(rs.getLong("ID"));
				user.setCUSID(rs.getLong("CUSID"));
				user.setLOGINNAME(rs.getString("LOGINNAME"));
				user.setPASSWD(rs.getString("PASSWD"));
				user.setSTATUSID(rs.getInt("STATUSID"));
				user.setORDERBY(rs.getInt("ORDERBY"));
				user.setUSERTYPEID(rs.getInt("USERTYPEID"));
				user.setREMARK(rs.getString("REMARK"));
				user.setCOMPUSERID(rs.getLong("COMPUSERID"));
				user.setUSERNAME(rs.getString("USERNAME"));
				user.setSEXID(rs.getInt("SEXID"));
				user.setBIRTHDAY(rs.getDate("BIRTHDAY"));
				user.setOFFICETEL(rs.getString("OFFICETEL"));
				user.setOFFICEFAX(rs.getString("OFFICEFAX"));
				user.setEMAIL(rs.getString("EMAIL"));
				user.setMOBILE(rs.getString("MOBILE"));
				user.setADDRESS(rs.getString("ADDRESS"));
				user.setPOSTCODE(rs.getString("POSTCODE"));
				user.setIDCARD(rs.getString("IDCARD"));
				user.setNATIONID(rs.getInt("NATIONID"));
				user.setNATIVE(rs.getString("NATIVE"));
				alResult.add(user);
			}
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		} finally {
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
			} catch (Exception ex) {
			}
		}
		return alResult;
	}

	/**
	 * Builds AND clauses from the instance fields only when isWhere is true. A null or empty
	 * LOGINNAME and a zero numeric field each mean "no filter" for that column.
	 */
	private String getWhereSql(boolean isWhere) {
		String subsql = "";
		if (isWhere) {
			if (LOGINNAME != null && !LOGINNAME.equals("")) {
				// Single quotes are doubled before splicing, so a login name o'k becomes the
				// literal 'o''k'.
				subsql += " AND a.LOGINNAME = '" + LOGINNAME.replace("'", "''") + "' ";
			}
			// Because zero means "unset", a filter on ID, STATUSID, USERTYPEID or CUSID equal to 0
			// cannot be expressed here.
			if (ID != 0) {
				subsql += " AND a.ID =" + ID + " ";
			}

			if (STATUSID != 0) {
				subsql += " AND a.STATUSID =" + STATUSID + " ";
			}
			if (USERTYPEID != 0) {
				subsql += " AND a.USERTYPEID =" + USERTYPEID + " ";
			}

			if (CUSID != 0) {
				subsql += " AND a.CUSID =" + CUSID + " ";
			}
		}
		return subsql;
	}

	/**
	 * Returns an ORDER BY clause only when isWhere is true. It uses the alOrder entries in list
	 * order, or a.ID DESC when the list is empty.
	 */
	private String getOrderSql(boolean isWhere) {
		String subsql = "";
		if (isWhere) {
			String strOrder = " ORDER BY ";
			for (int i = 0; i < alOrder.size(); i++) {
				strOrder += " " + alOrder.get(i) + ", ";
			}
			if (alOrder.size() > 0) {
				// Each entry was appended with a trailing ", ", so the last two characters are
				// cut. For example, entries a.LOGINNAME and a.ID DESC give " ORDER BY
				// a.LOGINNAME,  a.ID DESC".
				strOrder = strOrder.substring(0, strOrder.length() - 2);
				subsql += "  " + strOrder + " ";
			} else {
				// With no entries the clause still needs a term, so newest IDs come first by
				// default.
				subsql += "  " + strOrder + " a.ID DESC ";
			}
		}
		return subsql;
	}

	public long getCUSID() {
		return CUSID;
	}

	public void setCUSID(long CUSID) {
		this.CUSID = CUSID;
	}

	public long getID() {
		return ID;
	}

	public void setID(long id) {
		ID = id;
	}

	public String getLOGINNAME() {
		return LOGINNAME;
	}

	public void setLOGINNAME(String loginname) {
		LOGINNAME = loginname;
	}

	public long getORDERBY() {
		return ORDERBY;
	}

	public void setORDERBY(long orderby) {
		ORDERBY = orderby;
	}

	public String getPASSWD() {
		return PASSWD;
	}

	public void setPASSWD(String passwd) {
		PASSWD = passwd;
	}

	public int getSTATUSID() {
		return STATUSID;
	}

	public void setSTATUSID(int statusid) {
		STATUSID = statusid;
	}

	public int getUSERTYPEID() {
		return USERTYPEID;
	}

	public void setUSERTYPEID(int usertypeid) {
		USERTYPEID = usertypeid;
	}

	public boolean isDebug() {
		return debug;
	}

	public String getCOMPCODE() {
		return COMPCODE;
	}

	public void setDebug(boolean debug) {
		this.debug = debug;
	}

	public void setCOMPCODE(String COMPCODE) {
		this.COMPCODE = COMPCODE;
	}

	/**
	 * Manual run against a DBConnEX data source with debug on: it inserts a user, reads it back,
	 * checks existence, renames it, inserts two more, runs the unfiltered list and count, then
	 * soft-deletes.
	 */
	public static void testUnit(String[] avgs) throws Exception {
		DBConnEX ds = new DBConnEX();
		POTComp_User unit = new POTComp_User();
		unit.setDs(ds);
		unit.setDebug(true);
		// The ID is drawn from the sequence before add, because add inserts whatever ID the field
		// holds.
		unit.setID(unit.getIDSEQ());
		unit.setCUSID(1);
		unit.setLOGINNAME("login");
		unit.setPASSWD("123");
		unit.setSTATUSID(1);
		unit.setORDERBY(1);
		unit.setUSERTYPEID(1);
		unit.setREMARK("1");
		unit.add();

		logUtil.debug("\u6210\u529f\u7ed3\u675f\u6d4b\u8bd5add\u65b9\u6cd5");

		if (unit.getBase() != null) {
			logUtil.debug("\u6210\u529f\u7ed3\u675f\u6d4b\u8bd5getBase\u65b9\u6cd5");
		} else {
			logUtil.debug("\u5931\u8d25\u7ed3\u675f\u6d4b\u8bd5getBase\u65b9\u6cd5");
		}

		unit.isExisted();
		logUtil.debug("\u6210\u529f\u7ed3\u675f\u6d4b\u8bd5isExisted\u65b9\u6cd5");

		// update writes by the ID still held from the first insert, so the first row gets the new
		// login name.
		unit.setLOGINNAME("login1");
		unit.update();
		logUtil.debug("\u6210\u529f\u7ed3\u675f\u6d4b\u8bd5update\u65b9\u6cd5");

		// Each further insert draws a fresh ID but reuses the other field values, including login
		// name login1.
		unit.setID(unit.getIDSEQ());
		unit.add();
		unit.setID(unit.getIDSEQ());
		unit.add();
		if (unit.getAll(false).size() == 3) {
			logUtil.debug("getAll(false)\u67e5\u8be2\u7ed3\u679c\u6b63\u786e");
		}

		if (unit.getAllCount(false) == 3) {
			logUtil.debug("getAllCount(false)\u67e5\u8be2\u7ed3\u679c\u6b63\u786e");
		}
		logUtil.debug("\u6210\u529f\u7ed3\u675f\u6d4b\u8bd5\u67e5\u8be2\u65b9\u6cd5");

		// delete acts on the ID last set, so only the third inserted row is disabled.
		unit.delete();
		logUtil.debug("\u6210\u529f\u7ed3\u675f\u6d4b\u8bd5\u5220\u9664\u65b9\u6cd5");
	}

	private long COMPUSERID;

	private String USERNAME;

	private int SEXID;

	private Date BIRTHDAY;

	private String OFFICETEL;

	private String OFFICEFAX;

	private String EMAIL;

	private String MOBILE;

	private String ADDRESS;

	private String POSTCODE;

	private String IDCARD;

	private int NATIONID;

	private String NATIVE;

	private long PERSONID;

	private String REMARK_UP;

	private String NAME;

	/**
	 * Filled only by getAll(boolean), from the BIZ_SYS_DD row joined on USERTYPEID; STATUSNAME
	 * below is filled the same way from STATUSID.
	 */
	private String USERTYPENAME;

	private String STATUSNAME;

	/**
	 * Filled only by getBaseInfo from BIZ_COMP_INFO. compUserValidity and the isExisted overloads
	 * take their own COMPCODE parameter, which shadows this field.
	 */
	private String COMPCODE;

	/**
	 * QUESTION and ANSWER are written by add and read back only by getBaseInfo; update leaves them
	 * as stored.
	 */
	private String QUESTION;

	private String ANSWER;

	public String getUSERNAME() {
		return USERNAME;
	}

	public void setUSERNAME(String USERNAME) {
		this.USERNAME = USERNAME;
	}

	public int getSEXID() {
		return SEXID;
	}

	public void setSEXID(int SEXID) {
		this.SEXID = SEXID;
	}

	public Date getBIRTHDAY() {
		return BIRTHDAY;
	}

	public void setBIRTHDAY(Date BIRTHDAY) {
		this.BIRTHDAY = BIRTHDAY;
	}

	public String getOFFICETEL() {
		return OFFICETEL;
	}

	public void setOFFICETEL(String OFFICETEL) {
		this.OFFICETEL = OFFICETEL;
	}

	public String getOFFICEFAX() {
		return OFFICEFAX;
	}

	public void setOFFICEFAX(String OFFICEFAX) {
		this.OFFICEFAX = OFFICEFAX;
	}

	public String getEMAIL() {
		return EMAIL;
	}

	public void setEMAIL(String EMAIL) {
		this.EMAIL = EMAIL;
	}

	public String getMOBILE() {
		return MOBILE;
	}

	public void setMOBILE(String MOBILE) {
		this.MOBILE = MOBILE;
	}

	public String getADDRESS() {
		return ADDRESS;
	}

	public void setADDRESS(String ADDRESS) {
		this.ADDRESS = ADDRESS;
	}

	public String getPOSTCODE() {
		return POSTCODE;
	}

	public void setPOSTCODE(String POSTCODE) {
		this.POSTCODE = POSTCODE;
	}

	public String getIDCARD() {
		return IDCARD;
	}

	public void setIDCARD(String IDCARD) {
		this.IDCARD = IDCARD;
	}

	public int getNATIONID() {
		return NATIONID;
	}

	public void setNATIONID(int NATIONID) {
		this.NATIONID = NATIONID;
	}

	public String getNATIVE() {
		return NATIVE;
	}

	public void setNATIVE(String NATIVE) {
		this.NATIVE = NATIVE;
	}

	public long getCOMPUSERID() {
		return COMPUSERID;
	}

	public void setCOMPUSERID(long COMPUSERID) {
		this.COMPUSERID = COMPUSERID;
	}

	public String getUSERTYPENAME() {
		return USERTYPENAME;
	}

	public void setUSERTYPENAME(String USERTYPENAME) {
		this.USERTYPENAME = USERTYPENAME;
	}

	public String getSTATUSNAME() {
		return STATUSNAME;
	}

	public void setSTATUSNAME(String STATUSNAME) {
		this.STATUSNAME = STATUSNAME;
	}

	public long getPERSONID() {
		return PERSONID;
	}

	public void setPERSONID(long PERSONID) {
		this.PERSONID = PERSONID;
	}

	public String getREMARK_UP() {
		return REMARK_UP;
	}

	public void setREMARK_UP(String REMARK_UP) {
		this.REMARK_UP = REMARK_UP;
	}

	public String getNAME() {
		return NAME;
	}

	public void setNAME(String NAME) {
		this.NAME = NAME;
	}

	/**
	 * Looks up the status of an enabled user by company code and login name.
	 *
	 * @return the user's STATUSID, or 0 if not found or an argument is null
	 */
	public int compUserValidity(String COMPCODE, String LOGINNAME) throws Exception {
		// Several matching rows end the same way as none and also give 0. A NULL STATUSID also
		// comes back as 0 from queryForInt.
		int result = 0;
		if (COMPCODE == null || LOGINNAME == null)
			return result;
		sql = " SELECT a.STATUSID FROM BIZ_POTCOMP_USER a ";
		// Although the join is outer, the WHERE clause tests b.COMPCODE, so a user whose CUSID has
		// no BIZ_COMP_INFO row never matches.
		sql += " LEFT OUTER JOIN BIZ_COMP_INFO b ON a.CUSID = b.CUSID ";
		sql += " WHERE 1=1 ";
		sql += " AND a.ENABLED = 1  ";
		sql += " AND b.COMPCODE = ? and  a.LOGINNAME=? ";
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			int TOTAL = jdbcTemplate.queryForInt(sql, new Object[] { COMPCODE, LOGINNAME });
			return TOTAL;
		} catch (IncorrectResultSizeDataAccessException i) {
			return 0;
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}

	}

	/**
	 * Reports whether an enabled user with this login name exists under the company whose COMPCODE
	 * matches; a null argument gives false.
	 */
	public boolean isExisted(String COMPCODE, String LOGINNAME) throws Exception {
		if (COMPCODE == null || LOGINNAME == null)
			return false;
		sql = " SELECT a.CUSID FROM BIZ_POTCOMP_USER a ";
		sql += " LEFT OUTER JOIN BIZ_COMP_INFO b ON a.CUSID = b.CUSID ";
		sql += " WHERE 1=1 ";
		sql += " AND a.ENABLED = 1  ";
		sql += " AND b.COMPCODE = ? and  a.LOGINNAME=? ";
		boolean result = true;
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			if (isDebug()) {
				logUtil.debug(sql);
			}
			try {
				jdbcTemplate.queryForMap(sql, new Object[] { COMPCODE, LOGINNAME });
			} catch (IncorrectResultSizeDataAccessException i) {
				// Zero rows give false. Several rows also raise this exception but give true, so
				// only a missing user reads as absent.
				result = i.getActualSize() > 1;
			}
			return result;
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * True only when exactly one enabled row matches company code, login name and password with
	 * STATUSID 1. No match and several matches both give false.
	 */
	public boolean isExisted(String COMPCODE, String LOGINNAME, String PASSWD) throws Exception {
		if (COMPCODE == null || LOGINNAME == null || PASSWD == null)
			return false;
		sql = " SELECT a.CUSID FROM BIZ_POTCOMP_USER a ";
		sql += " LEFT OUTER JOIN BIZ_COMP_INFO b ON a.CUSID = b.CUSID ";
		sql += " WHERE 1=1 ";
		// STATUSID is fixed to 1 here, so a user stored with any other status fails this check
		// even with the right password.
		sql += " AND a.ENABLED = 1 AND a.STATUSID = 1 ";
		sql += " AND b.COMPCODE = ? and  a.LOGINNAME=? and a.PASSWD=?";
		boolean result = true;
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			if (isDebug()) {
				logUtil.debug(sql);
			}
			try {
				jdbcTemplate.queryForMap(sql, new Object[] { COMPCODE, LOGINNAME, PASSWD });
			} catch (IncorrectResultSizeDataAccessException i) {
				result = false;
			}
			return result;
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * Loads the enabled user with this login name together with its info row and company code. It
	 * returns null when the name is null or when the name matches zero rows or several.
	 */
	public POTComp_User getBaseInfo(String LOGINNAME) throws Exception {
		POTComp_User compuser = null;
		if (LOGINNAME == null)
			return compuser;
		sql = " SELECT a.ID, a.CUSID,a.LOGINNAME,a.PASSWD,";
		sql += " a.STATUSID,a.ORDERBY,a.USERTYPEID,c.COMPCODE,a.REMARK,a.QUESTION,a.ANSWER,";
		sql += " b.COMPUSERID, b.USERNAME, b.SEXID, b.BIRTHDAY, b.OFFICETEL, b.OFFICEFAX, b.EMAIL, ";
		sql += " b.MOBILE, b.ADDRESS, b.POSTCODE, b.IDCARD, b.NATIONID, b.NATIVE ";
		sql += " FROM BIZ_POTCOMP_USER  a ";
		sql += " LEFT OUTER JOIN BIZ_POTCOMP_USERINFO b ON a.ID=b.COMPUSERID ";
		sql += " LEFT OUTER JOIN BIZ_COMP_INFO c ON a.CUSID = c.CUSID ";
		sql += " WHERE 1=1 ";
		sql += " and a.LOGINNAME=? ";
		sql += " and a.ENABLED=1 ";
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			if (isDebug()) {
				logUtil.debug(sql);
			}
			// LOGINNAME is bound as a parameter. Outer joins keep the user even without an info or
			// company row, in which case those fields come from NULL columns.
			Map mRow = jdbcTemplate.queryForMap(sql, new Object[] { LOGINNAME });
			POTComp_User user = new POTComp_User();
			user.setID(Util.NullToBigDecimal((BigDecimal) mRow.get("ID")).longValue());
			user.setCUSID(Util.NullToBigDecimal((BigDecimal) mRow.get("CUSID")).longValue());
			user.setLOGINNAME(Util.NullToString((String) mRow.get("LOGINNAME")));
			user.setPASSWD(Util.NullToString((String) mRow.get("PASSWD")));
			user.setSTATUSID(Util.NullToBigDecimal((BigDecimal) mRow.get("STATUSID")).intValue());
			user.setORDERBY(Util.NullToBigDecimal((BigDecimal) mRow.get("ORDERBY")).intValue());
			user.setUSERTYPEID(Util.NullToBigDecimal((BigDecimal) mRow.get("USERTYPEID")).intValue());
			user.setCOMPCODE(Util.NullToString((String) mRow.get("COMPCODE")));
			user.setCOMPUSERID(Util.NullToBigDecimal((BigDecimal) mRow.get("COMPUSERID")).longValue());
			user.setUSERNAME(Util.NullToString((String) mRow.get("USERNAME")));
			user.setSEXID(Util.NullToBigDecimal((BigDecimal) mRow.get("SEXID")).intValue());
			user.setBIRTHDAY((Date) mRow.get("BIRTHDAY"));
			user.setOFFICETEL(Util.NullToString((String) mRow.get("OFFICETEL")));
			user.setOFFICEFAX(Util.NullToString((String) mRow.get("OFFICEFAX")));
			user.setEMAIL(Util.NullToString((String) mRow.get("EMAIL")));
			user.setMOBILE(Util.NullToString((String) mRow.get("MOBILE")));
			user.setADDRESS(Util.NullToString((String) mRow.get("ADDRESS")));
			user.setPOSTCODE(Util.NullToString((String) mRow.get("POSTCODE")));
			user.setIDCARD(Util.NullToString((String) mRow.get("IDCARD")));
			user.setNATIONID(Util.NullToBigDecimal((BigDecimal) mRow.get("NATIONID")).intValue());
			user.setNATIVE(Util.NullToString((String) mRow.get("NATIVE")));
			user.setREMARK(Util.NullToString((String) mRow.get("REMARK")));
			user.setQUESTION(Util.NullToString((String) mRow.get("QUESTION")));
			user.setANSWER(Util.NullToString((String) mRow.get("ANSWER")));
			return user;
		} catch (IncorrectResultSizeDataAccessException e) {
			return compuser;
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	public String getQUESTION() {
		return QUESTION;
	}

	public void setQUESTION(String QUESTION) {
		this.QUESTION = QUESTION;
	}

	public String getANSWER() {
		return ANSWER;
	}

	public void setANSWER(String ANSWER) {
		this.ANSWER = ANSWER;
	}
}
