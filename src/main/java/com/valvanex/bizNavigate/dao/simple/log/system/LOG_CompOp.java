/*
 * Holds one row of the BIZ_LOG_COMPOP table together with the methods that insert, check, read,
 * list and count those rows. Callers give it a DataSource through setDs, set row or filter fields
 * through the setters, then call add, isExisted, getBase, getAll or getAllCount. Each of these
 * builds its SQL by joining field values into text and runs it through Spring JdbcTemplate or
 * plain JDBC. getWhereSql, getWhereSql2 and getOrderSql turn the current field values into WHERE
 * and ORDER BY fragments. Every failure is logged with the SQL text and rethrown as
 * NavigateException, and the SQL uses Oracle features such as sequences, sysdate, ROWNUM and
 * rowid.
 */
package com.valvanex.bizNavigate.dao.simple.log.system;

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

public class LOG_CompOp {

	private static LogUtil logUtil = LogUtil.getInstance(LOG_CompOp.class);

	/**
	 * Every query method builds its JdbcTemplate or Connection from this, so setDs must be called
	 * before any of them.
	 */
	private DataSource ds = null;

	private ArrayList alArea = new ArrayList();
	/**
	 * getOrderSql appends each element verbatim as an ORDER BY term, so entries must be SQL
	 * expressions on alias a, such as "a.OPTIME DESC".
	 */
	private ArrayList alOrder = new ArrayList();

	/**
	 * Each query method except getBase overwrites this with the statement it builds, and the catch
	 * blocks log it on failure.
	 */
	private String sql = "";

	/**
	 * Zero means "not set": isExisted and getBase return early on it and getWhereSql adds no ID
	 * condition.
	 */
	private long ID;					// ID ID
	private long USERID ;				// USERID 用户
	private Date OPTIME ;				// OPTIME 操作时间
	private int OPTYPE ;				// OPTYPE 操作类型
	private int OPCATEGORY ;			// OPCATEGORY 操作功能
	private String OPCONTENT ;			// OPCONTENT 操作内容
	private int FLAG ;					// FLAG 标志
	private String REMARK ;				// REMARK 备注
	private int ENABLED ;				// ENABLED 
	private String OPTYPENAME ;			// OPTYPENAME 
	private String FLAGNAME ;			// FLAGNAME
	private String LOGINNAME ;
	/**
	 * getWhereSql2 adds the LOGINNAME filter only while this is true.
	 */
	private boolean flagWhereSql2 ;
	private String OPCATEGORYNAME ;
	/**
	 * Both dates are passed to Oracle to_date with mask yyyy-MM-dd; null or empty skips the bound.
	 */
	private String BEGINDATE ;			//开始时间
	private String ENDDATE ;			//结束时间

	/**
	 * CAPITALCODE is matched against city.REMARK and CITYCODE against city.LISTVALUE in the area
	 * subquery of the paged getAll and getAllCount.
	 */
	private int CAPITALCODE;			// CAPITALCODE 作为地区查询
	private int CITYCODE ;				// CITYCODE
	private int PROVINCECODE ;			// PROVINCECODE
	private String LISTVALUE;
	private String LISTCONTENT ;
	/**
	 * Filters on view_biz_compUSER.COMPUSERTYPEID; only the paged getAll and getAllCount join that
	 * view.
	 */
	private int COMPUSERTYPEID ;		// COMPUSERTYPEID 用户类型

	public long getID() {
		return ID;
	}

	public  void setID(long ID) {
		this.ID = ID;
	}

	public  long getUSERID() {
		return USERID;
	}

	public  void setUSERID(long USERID) {
		this.USERID = USERID;
	}

	public  Date getOPTIME() {
		return OPTIME;
	}

	public  void setOPTIME(Date OPTIME) {
		this.OPTIME = OPTIME;
	}

	public  int getOPTYPE() {
		return OPTYPE;
	}

	public  void setOPTYPE(int OPTYPE) {
		this.OPTYPE = OPTYPE;
	}

	public  int getOPCATEGORY() {
		return OPCATEGORY;
	}

	public  void setOPCATEGORY(int OPCATEGORY) {
		this.OPCATEGORY = OPCATEGORY;
	}

	public  String getOPCONTENT() {
		return OPCONTENT;
	}

	public  void setOPCONTENT(String OPCONTENT) {
		this.OPCONTENT = OPCONTENT;
	}

	public  int getFLAG() {
		return FLAG;
	}

	public  void setFLAG(int FLAG) {
		this.FLAG = FLAG;
	}

	public  String getREMARK() {
		return REMARK;
	}

	public  void setREMARK(String REMARK) {
		this.REMARK = REMARK;
	}

	public  int getENABLED() {
		return ENABLED;
	}

	public  void setENABLED(int ENABLED) {
		this.ENABLED = ENABLED;
	}

	public  String getOPTYPENAME() {
		return OPTYPENAME;
	}

	public  void setOPTYPENAME(String OPTYPENAME) {
		this.OPTYPENAME = OPTYPENAME;
	}

	public  String getFLAGNAME() {
		return FLAGNAME;
	}

	public  void setFLAGNAME(String FLAGNAME) {
		this.FLAGNAME = FLAGNAME;
	}

	/**
	 * Resets only the row fields; ENABLED goes to 1, matching the ENABLED = 1 condition every
	 * query uses. Filter fields (dates, LOGINNAME, area codes, COMPUSERTYPEID, flagWhereSql2,
	 * alOrder) keep their values between calls.
	 */
	public void initValue() {
		this.ID = 0L;
		this.USERID = 0L;
		this.OPTIME = null;
		this.OPTYPE = 0;
		this.OPCATEGORY = 0;
		this.OPCONTENT = "";
		this.FLAG = 0;
		this.REMARK = "";
		this.ENABLED = 1;
		this.OPTYPENAME = "";
		this.FLAGNAME = "";
	}

	// doubles single quotes so a value stays inside its SQL string literal
	private static String escapeSql(String value) {
		// Example: O'Neil becomes O''Neil, which Oracle reads back as O'Neil inside '...'.
		return value == null ? null : value.replace("'", "''");
	}

	public void add() throws Exception {
		// The ID comes from the sequence and OPTIME from sysdate, so the ID and OPTIME fields are
		// ignored here; ENABLED is not listed, so its value comes from the table definition.
		sql = " INSERT INTO BIZ_LOG_COMPOP(ID,USERID,OPTIME,OPTYPE,OPCATEGORY, ";
		sql += " OPCONTENT,FLAG,REMARK ) ";
		sql += " VALUES( ";
		sql += " BIZ_LOG_COMPOP_SEQ.nextval , ";
		sql += " " + this.USERID + ", ";
		sql += " sysdate, ";
		sql += " " + this.OPTYPE + ", ";
		sql += " " + this.OPCATEGORY + ", ";
		sql += " \'" + escapeSql(this.OPCONTENT) + "\', ";
		sql += " " + this.FLAG + ", ";
		sql += " \'" + escapeSql(this.REMARK) + "\' ";
		sql += " )";

		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			jdbcTemplate.update(sql);
		} catch (Exception e) {
			// Only add logs the exception itself along with the SQL; the other methods log just
			// the SQL.
			logUtil.error(sql, e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * The parameter shadows the ID field, so the field is neither read nor changed; zero returns
	 * false without a query.
	 */
	public boolean isExisted(long ID) throws Exception {
		if (ID == 0) {
			return false;
		}
		sql = " SELECT ID FROM BIZ_LOG_COMPOP ";
		sql += " WHERE 1=1 ";
		sql += " AND ENABLED = 1  ";
		sql += " AND ID = " + ID + " ";

		boolean result = true;
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			try {
				// queryForMap demands exactly one row and throws
				// IncorrectResultSizeDataAccessException otherwise, which the inner catch turns
				// into false; other errors reach the outer catch.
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
	 * 根据ID获取一条记录的详细内容
	 */
	public LOG_CompOp getBase() throws Exception {
		// Reads the row whose ID is this.ID and copies it both into this object and into a new
		// object that is returned; a zero ID returns null, while a missing row makes queryForMap
		// throw and surfaces as NavigateException.
		LOG_CompOp compOp = null;
		if (ID == 0) {
			return compOp;
		}
		String sql = "";
		sql = " SELECT ID,USERID,OPTIME,OPTYPE,OPCATEGORY,OPCONTENT,FLAG,REMARK,ENABLED ";
		sql += " FROM BIZ_LOG_COMPOP ";
		sql += " WHERE 1=1 ";

		sql += " AND ENABLED = 1  ";
		sql += " AND ID = " + ID + " ";

		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			Map mRow = jdbcTemplate.queryForMap(sql);

			compOp = new LOG_CompOp();

			// Oracle NUMBER columns come back from queryForMap as BigDecimal, so each passes
			// through Util.NullToBigDecimal before being narrowed to long or int.
			this.ID = Util.NullToBigDecimal((BigDecimal) mRow.get("ID")).longValue();
			this.USERID = Util.NullToBigDecimal((BigDecimal) mRow.get("USERID")).longValue();
			this.OPTIME = (Date) mRow.get("OPTIME");
			this.OPTYPE = Util.NullToBigDecimal((BigDecimal) mRow.get("OPTYPE")).intValue();
			this.OPCATEGORY = Util.NullToBigDecimal((BigDecimal) mRow.get("OPCATEGORY")).intValue();
			this.OPCONTENT = (String) mRow.get("OPCONTENT");
			this.FLAG = Util.NullToBigDecimal((BigDecimal) mRow.get("FLAG")).intValue();
			this.REMARK = (String) mRow.get("REMARK");
			this.ENABLED = Util.NullToBigDecimal((BigDecimal) mRow.get("ENABLED")).intValue();

			compOp.setID(this.ID);
			compOp.setUSERID(this.USERID);
			compOp.setOPTIME(this.OPTIME);
			compOp.setOPTYPE(this.OPTYPE);
			compOp.setOPCATEGORY(this.OPCATEGORY);
			compOp.setOPCONTENT(this.OPCONTENT);
			compOp.setFLAG(this.FLAG);
			compOp.setREMARK(this.REMARK);
			compOp.setENABLED(this.ENABLED);
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
		return compOp;
	}

	/**
	 * With isWhere false neither filters nor an ORDER BY are added, so all enabled rows come back
	 * in database order; with true, getWhereSql filters apply and alOrder sets the order,
	 * defaulting to a.ID DESC. COMPUSERTYPEID and the area codes are not applied here, and the
	 * name fields stay unset.
	 */
	public ArrayList getAll(boolean isWhere) throws Exception {
		ArrayList vResult = new ArrayList();
		LOG_CompOp compOp = null;

		sql = " SELECT a.ID,a.USERID,a.OPTIME,a.OPTYPE,a.OPCATEGORY,a.OPCONTENT,a.FLAG,a.REMARK,a.ENABLED ";
		sql += " FROM BIZ_LOG_COMPOP a ";
		sql += " WHERE 1=1 ";

		sql += " AND a.ENABLED = 1  ";

		sql += getWhereSql(isWhere);
		sql += getOrderSql(isWhere);

		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			List lResultSet = jdbcTemplate.queryForList(sql);

			for (int i = 0; i < lResultSet.size(); i++) {
				Map mRow = (Map) lResultSet.get(i);
				compOp = new LOG_CompOp();

				compOp.setID(Util.NullToBigDecimal((BigDecimal) mRow.get("ID")).longValue());
				compOp.setUSERID(Util.NullToBigDecimal((BigDecimal) mRow.get("USERID")).longValue());
				compOp.setOPTIME((Date) mRow.get("OPTIME"));
				compOp.setOPTYPE(Util.NullToBigDecimal((BigDecimal) mRow.get("OPTYPE")).intValue());
				compOp.setOPCATEGORY(Util.NullToBigDecimal((BigDecimal) mRow.get("OPCATEGORY")).intValue());
				compOp.setOPCONTENT((String) mRow.get("OPCONTENT"));
				compOp.setFLAG(Util.NullToBigDecimal((BigDecimal) mRow.get("FLAG")).intValue());
				compOp.setREMARK((String) mRow.get("REMARK"));
				compOp.setENABLED(Util.NullToBigDecimal((BigDecimal) mRow.get("ENABLED")).intValue());

				vResult.add(compOp);
			}
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
		return vResult;
	}

	/**
	 * Pages with the Oracle rowid/ROWNUM pattern: the innermost query picks rowids of matching
	 * rows ordered by ID descending, the next level numbers them and stops at pageEnd, the level
	 * above keeps numbers above pageStart, and the outer query joins names onto those rows.
	 */
	public ArrayList getAll(boolean isWhere, int pageSize, int pageStart) throws Exception {
		ArrayList vResult = new ArrayList();
		LOG_CompOp compOp = null;

		// pageStart is a zero-based offset: pageSize 20 and pageStart 40 give pageEnd 60, so
		// numbered rows 41 to 60 are returned.
		int pageEnd = pageStart + pageSize;

		String order  = " ORDER BY  a.ID desc ";
		sql = " SELECT a.ID,a.USERID,a.OPTIME,a.OPTYPE,a.OPCATEGORY,a.OPCONTENT, ";
		sql += " a.FLAG,a.REMARK,a.ENABLED,c.LISTCONTENT AS OPTYPENAME,";
		sql += " d.LISTCONTENT AS FLAGNAME,b.LOGINNAME AS LOGINNAME, ";
		sql += " e.LISTCONTENT AS OPCATEGORYNAME ";
		sql += " FROM BIZ_LOG_COMPOP a";
		sql += " LEFT OUTER JOIN view_biz_compUSER b ON a.USERID = b.USERID ";
		// Dictionary lookups are LEFT OUTER so a log row with no matching BIZ_SYS_DD entry still
		// appears, with a null name.
		sql += " LEFT OUTER JOIN BIZ_SYS_DD c ON to_char(a.OPTYPE) = c.LISTVALUE AND c.LISTKEY = 'OPTYPE' ";
		sql += " LEFT OUTER JOIN BIZ_SYS_DD d ON to_char(a.FLAG) = d.LISTVALUE AND d.LISTKEY = 'LOGFLAG' ";
		sql += " LEFT OUTER JOIN BIZ_SYS_DD e ON to_char(a.OPCATEGORY) = e.LISTVALUE AND e.LISTKEY = 'FUNCTIONDESC' ";

		sql += " WHERE  a.rowid in ( ";
		sql += " SELECT rid   ";
		sql += " FROM (SELECT ROWNUM AS NUMROW, d.rid ";
		sql += " FROM (SELECT a.rowid as rid    ";
		sql += " FROM BIZ_LOG_COMPOP a  ";
		sql += " LEFT OUTER JOIN view_biz_compUSER b ON a.USERID = b.USERID ";

		sql += " WHERE 1=1  AND a.ENABLED=1 ";
		// COMPUSERTYPEID and the area codes apply regardless of isWhere; only getWhereSql depends
		// on it.
		if (COMPUSERTYPEID != 0) {
			sql += " AND b.COMPUSERTYPEID = " + COMPUSERTYPEID + " ";
		}
		// Either code starts the user subquery; when both are set, the city entry must match both.
		if (CITYCODE != 0 || CAPITALCODE != 0) {
			sql += " AND a.USERID in (SELECT u.USERID from BIZ_SYS_DD city,view_biz_compUSER u,BIZ_SYS_COMP comp " +
			" where city.LISTKEY='COMP_CITYCODE'   AND city.LISTVALUE=to_char(comp.CITYCODE) AND u.COMPID=comp.COMPID ";

			if (CITYCODE != 0) {
				sql += " AND city.LISTVALUE='" +CITYCODE+ "' ";
			}

			if (CAPITALCODE != 0) {
				sql += " AND city.REMARK='" +CAPITALCODE+ "' ";
			}

			sql += ") ";
		}

		// getOrderSql is not used here, so alOrder has no effect and paging is always by a.ID
		// descending.
		sql += getWhereSql(isWhere);
		sql += order;

		// ROWNUM is assigned before an ORDER BY at its own level, so the cut is taken one level
		// above the ordered query to number rows in ID order.
		sql += " ) d WHERE ROWNUM <= " + pageEnd;
		sql += ")  ";
		sql += " WHERE NUMROW >" + pageStart + " ) ";
		// Selecting by rowid IN (...) does not keep the inner order, so the outer query sorts
		// again.
		sql += order;

		Connection conn = null;
		Statement stmt = null;
		ResultSet rs;
		int index = 0;

		try {
			// Plain JDBC is used here; closing the Statement in finally also closes its ResultSet.
			conn = ds.getConnection();
			stmt = conn.createStatement();
			rs = stmt.executeQuery(sql);

			index = 0;
			while (rs.next()) {
				index++;
				compOp = new LOG_CompOp();

				compOp.setID(rs.getLong("ID"));
				compOp.setUSERID(rs.getLong("USERID"));
				compOp.setOPTIME(rs.getTimestamp("OPTIME"));
				compOp.setOPTYPE(rs.getInt("OPTYPE"));
				compOp.setOPCATEGORY(rs.getInt("OPCATEGORY"));
				compOp.setOPCONTENT(Util.filter(rs.getString("OPCONTENT")));
				compOp.setFLAG(rs.getInt("FLAG"));
				compOp.setREMARK(Util.filter(rs.getString("REMARK")));
				compOp.setENABLED(rs.getInt("ENABLED"));
				compOp.setOPTYPENAME(Util.filter(rs.getString("OPTYPENAME")));
				compOp.setFLAGNAME(Util.filter(rs.getString("FLAGNAME")));
				compOp.setLOGINNAME(Util.filter(rs.getString("LOGINNAME")));
				compOp.setOPCATEGORYNAME(Util.filter(rs.getString("OPCATEGORYNAME")));
				vResult.add(compOp);
			}
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		} finally {
			// Close errors are swallowed so they neither hide the original exception nor discard
			// the list already built.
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
			} catch (Exception e) {}
		}
		return vResult;
	}

	/**
	 * Applies the same filters as the paged getAll, so the total matches the pages it returns.
	 */
	public int getAllCount(boolean isWhere) throws Exception {
		ArrayList vResult = new ArrayList();

		sql = " SELECT COUNT(a.ID) as TOTAL FROM BIZ_LOG_COMPOP a ";
		sql += " LEFT OUTER JOIN view_biz_compUSER b ON a.USERID = b.USERID ";

		sql += " WHERE 1=1 ";
		if (COMPUSERTYPEID != 0) {
			sql += " AND b.COMPUSERTYPEID = " + COMPUSERTYPEID + " ";
		}

		sql += " AND a.ENABLED = 1  ";

		if (CITYCODE != 0 || CAPITALCODE != 0) {
			sql += " AND a.USERID in (SELECT u.USERID from BIZ_SYS_DD city,view_biz_compUSER u,BIZ_SYS_COMP comp " +
			" where city.LISTKEY='COMP_CITYCODE'   AND city.LISTVALUE=to_char(comp.CITYCODE) AND u.COMPID=comp.COMPID ";
			if (CITYCODE != 0) {
				sql += " AND city.LISTVALUE='" +CITYCODE+ "' ";
			}

			if (CAPITALCODE != 0) {
				sql += " AND city.REMARK='" +CAPITALCODE+ "' ";
			}
			sql += ") ";
		}

		sql += getWhereSql(isWhere);

		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			// queryForInt expects the single TOTAL value produced by COUNT.
			int TOTAL = jdbcTemplate.queryForInt(sql);
			return TOTAL;
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * Zero numbers and null or empty strings mean "no filter", so a condition on value 0 cannot be
	 * expressed. Example: USERID 12, OPTYPE 3 and all else unset give " AND a.USERID = 12 AND
	 * a.OPTYPE = 3 ". The fragment refers to alias a, so every caller's query must name
	 * BIZ_LOG_COMPOP as a.
	 */
	private String getWhereSql(boolean isWhere) {
		String sql = "";
		if (isWhere) {

			if (ID != 0) {
				sql += " AND a.ID = " + ID + " ";
			}

			if (USERID != 0) {
				sql += " AND a.USERID = " + USERID + " ";
			}

			if (OPCATEGORY != 0) {
				sql += " AND a.OPCATEGORY = " + OPCATEGORY + " ";
			}

			if (OPTYPE != 0) {
				sql += " AND a.OPTYPE = " + OPTYPE + " ";
			}

			if (FLAG != 0) {
				sql += " AND a.FLAG = " + FLAG + " ";
			}

			if (BEGINDATE != null && !BEGINDATE.equals("")) {
				sql += " AND a.OPTIME >= to_date('" + escapeSql(BEGINDATE) + "','yyyy-MM-dd') ";
			}

			if (ENDDATE != null && !ENDDATE.equals("")) {
				// to_date with this mask yields midnight, so ENDDATE is compared with the start of
				// that day.
				sql += " AND a.OPTIME <= to_date('" + escapeSql(ENDDATE) + "','yyyy-MM-dd') ";
			}
			// 获取where sql2
			sql += this.getWhereSql2();
		}
		return sql;
	}

	/**
	 * Joins alOrder with ", " and trims the final two characters: ["a.FLAG", "a.ID DESC"] gives "
	 * ORDER BY  a.FLAG,  a.ID DESC". With isWhere false it returns an empty string.
	 */
	private String getOrderSql(boolean isWhere) {
		String subsql = "";
		String strOrder = " ORDER BY ";

		if (isWhere) {
			for (int i = 0; i < alOrder.size(); i++){
				strOrder += " " + alOrder.get(i) + ", ";
			}

			if (alOrder.size() > 0) {
				strOrder = strOrder.substring(0, strOrder.length() - 2);
				subsql += "  " + strOrder + " ";
			} else {
				subsql += "  " + strOrder + "  a.ID DESC ";
			}
		}
		return subsql;
	}

	/**
	 * Reached only through getWhereSql, so the login filter needs both isWhere and flagWhereSql2
	 * true; it matches users by exact LOGINNAME in BIZ_SYS_COMPUSER.
	 */
	private String getWhereSql2() {
		String sql = "";
		if (flagWhereSql2) {
			//如果以登陆账号进行查询
			if (this.LOGINNAME != null && !this.LOGINNAME.equals("")) {
				sql += " AND a.USERID IN( SELECT USERID FROM BIZ_SYS_COMPUSER ";
				sql += " WHERE LOGINNAME=\'" + escapeSql(this.LOGINNAME) + "\' ) ";
			}
		}
		return sql;
	}

	public String getLOGINNAME() {
		return this.LOGINNAME;
	}

	public void setLOGINNAME(String LOGINNAME) {
		this.LOGINNAME = LOGINNAME;
	}

	public boolean isFlagWhereSql2() {
		return this.flagWhereSql2;
	}

	public void setFlagWhereSql2(boolean flagWhereSql2) {
		this.flagWhereSql2 = flagWhereSql2;
	}

	public  String getOPCATEGORYNAME() {
		return OPCATEGORYNAME;
	}

	public  void setOPCATEGORYNAME(String OPCATEGORYNAME) {
		this.OPCATEGORYNAME = OPCATEGORYNAME;
	}

	public String getBEGINDATE() {
		return this.BEGINDATE;
	}

	public void setBEGINDATE(String BEGINDATE) {
		this.BEGINDATE = BEGINDATE;
	}

	public String getENDDATE() {
		return this.ENDDATE;
	}

	public void setENDDATE(String ENDDATE) {
		this.ENDDATE = ENDDATE;
	}

	public int getCAPITALCODE() {
		return this.CAPITALCODE;
	}

	public void setCAPITALCODE(int CAPITALCODE) {
		this.CAPITALCODE = CAPITALCODE;
	}

	public int getCITYCODE() {
		return this.CITYCODE;
	}

	public void setCITYCODE(int CITYCODE) {
		this.CITYCODE = CITYCODE;
	}

	public int getPROVINCECODE() {
		return this.PROVINCECODE;
	}

	public void setPROVINCECODE(int PROVINCECODE) {
		this.PROVINCECODE = PROVINCECODE;
	}

	public int getCOMPUSERTYPEID() {
		return this.COMPUSERTYPEID;
	}

	public void setCOMPUSERTYPEID(int COMPUSERTYPEID) {
		this.COMPUSERTYPEID = COMPUSERTYPEID;
	}

		public ArrayList getAlArea() {
			return alArea;
		}

		/**
		 * Returns the field's own list, so callers can add ORDER BY terms to it directly.
		 */
		public ArrayList getAlOrder() {
			return alOrder;
		}

		public void setAlArea(ArrayList alArea) {
			this.alArea = alArea;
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

}
