/*
 * Reads and writes rows of BIZ_PARTNER_MARKET. Each row is tied by PARTNERID to a row of
 * BIZ_PARTNER_BASE, and one instance is both the value holder for a row and the query object run
 * against it. A caller sets the DataSource with setDs, fills the fields that matter, and calls
 * add, update or delete, which build SQL text from those fields and run it through a fresh
 * JdbcTemplate. The read methods keep only ENABLED = 1 rows, join the base table, and copy each
 * result row into new Partner_Market objects that carry a Partner_Base built from the same row.
 * Filters come from this instance's MARKETCODE, MARKETNAME and partnerBase IDs, and ordering comes
 * from alOrder, both only when the caller passes isWhere true.
 */
package com.valvanex.bizNavigate.dao.simple.user.partner;

import com.valvanex.bizNavigate.exception.NavigateException;
import com.valvanex.bizNavigate.util.DBConnEX;
import com.valvanex.bizNavigate.util.LogUtil;
import com.valvanex.bizNavigate.util.Util;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;

public class Partner_Market {
	
	/**
	 * One logger is shared by all instances; it receives the SQL when debug is on and the failing
	 * SQL in every catch block.
	 */
	private static LogUtil logUtil = LogUtil.getInstance(Partner_Market.class);
	
	/**
	 * Stays null until setDs is called; any data method run before that fails, and the failure
	 * reaches the caller as a NavigateException.
	 */
	private DataSource ds = null;// 数据库连接池

	private ArrayList alArea = new ArrayList(); // ArrayList的参数

	/**
	 * Raw ORDER BY items such as "a.MARKETNAME DESC", joined by getOrderSql. They go into the SQL
	 * text unchanged, so each entry must be a valid expression over the a and b aliases of the
	 * query, and the list must not be null when isWhere is true.
	 */
	private ArrayList alOrder = new ArrayList();// ORDER BY子句

	/**
	 * Holds the last SQL text built. Each data method overwrites it before running, and the catch
	 * blocks log it, so after a failure it shows the statement that failed.
	 */
	private String sql = ""; // 要执行的Sql

	/**
	 * When true, each data method passes its SQL to logUtil.debug before running it.
	 */
	private boolean debug = false; // 是否调试

	/**
	 * Key of the market row and also the ID of its BIZ_PARTNER_BASE row in the joins; update,
	 * delete, getBase and isExisted all select by it.
	 */
	private long PARTNERID;

	private String MARKETCODE; // MARKETCODE

	private String MARKETNAME; // MARKETNAME

	private String ENGNAME; // ENGNAME

	private String ADDRESS; // ADDRESS

	private String POSTCODE; // POSTCODE

	private int TYPECODE; // TYPECODE

	private java.util.Date FOUNDDATE; // FOUNDDATE

	private String MANAGER; // MANAGER

	private int MARKETLEVEL; // MARKETLEVEL

	private String REGFINANCE; // REGFINANCE

	private String OFFICETEL; // OFFICETEL

	private String FAX; // FAX

	private String MOBILE; // MOBILE

	private String EMAIL; // EMAIL

	private String WEBURL; // WEBURL

	private int TRADETYPEID; // TRADETYPEID

	private java.util.Date REGDATE; // REGDATE

	private java.util.Date MODIFYDATE; // MODIFYDATE

	private String OPERATOR; // OPERATOR

	private long ORDERBY; // ORDERBY

	private String MARKETINFO; // MARKETINFO

	private String MARKETMAP; // MARKETMAP

	private String MAINTRADE; // MAINTRADE

	private String MAINPRODUCT; // MAINPRODUCT

	private long SUBMARKETCNT; // SUBMARKETCNT

	private int RECOMMENDFLAG; // RECOMMENDFLAG

	private String REMARK; // REMARK

	/**
	 * Not written by add or update. delete sets the column to 0, and every read keeps only rows
	 * where it is 1.
	 */
	private int ENABLED; // ENABLED

	/**
	 * Filled by the read methods from joined columns, read by getWhereSql for its ID filters, and
	 * required to be non-null by isExistedLogic.
	 */
	private Partner_Base partnerBase;

	/**
	 * No method in this class sets these three name fields; they stay null unless a caller sets
	 * them.
	 */
	private String MARKETLEVELNAME;

	private String TRADETYPENAME;

	private String RECOMMENDFLAGNAME;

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

	public long getPARTNERID() {
		return PARTNERID;
	}

	public void setPARTNERID(long partnerid) {
		this.PARTNERID = partnerid;
	}

	/**
	 * Inserts one row from the current field values. Strings are run through Util.filter and
	 * wrapped in single quotes, numbers are written as decimal text, and REGDATE and MODIFYDATE
	 * both take the database's sysdate. ENABLED is not in the column list, so the new row gets
	 * whatever the table supplies, and the read methods see it only if that value is 1.
	 */
	public void add() {
		this.sql = "INSERT INTO BIZ_PARTNER_MARKET(PARTNERID, MARKETCODE, MARKETNAME, ENGNAME, ADDRESS, POSTCODE, TYPECODE, FOUNDDATE, MARKETLEVEL, REGFINANCE, MANAGER, OFFICETEL, FAX, MOBILE, EMAIL, WEBURL, TRADETYPEID, REGDATE, MODIFYDATE, OPERATOR, ORDERBY, MARKETINFO, MARKETMAP, MAINTRADE, MAINPRODUCT, SUBMARKETCNT, RECOMMENDFLAG, REMARK) ";
		this.sql += " VALUES(";
		// PARTNERID comes first because it leads the column list; the VALUES items must stay in
		// the same order as the 28 columns named above.
		this.sql += this.PARTNERID + ", ";
		this.sql += "'" + Util.filter(this.MARKETCODE) + "', ";
		this.sql += "'" + Util.filter(this.MARKETNAME) + "', ";
		this.sql += "'" + Util.filter(this.ENGNAME) + "', ";
		this.sql += "'" + Util.filter(this.ADDRESS) + "', ";
		this.sql += "'" + Util.filter(this.POSTCODE) + "', ";
		this.sql += this.TYPECODE + ", ";
		// to_date parses the text with the 'yyyy-mm-dd' mask, so the text Util.formatDate returns
		// for style 0 has to match that mask or the insert fails.
		this.sql += "to_date('" + Util.formatDate(this.FOUNDDATE, 0) + "','yyyy-mm-dd'), ";
		this.sql += this.MARKETLEVEL + ", ";
		this.sql += "'" + Util.filter(this.REGFINANCE) + "', ";
		this.sql += "'" + Util.filter(this.MANAGER) + "', ";
		this.sql += "'" + Util.filter(this.OFFICETEL) + "', ";
		this.sql += "'" + Util.filter(this.FAX) + "', ";
		this.sql += "'" + Util.filter(this.MOBILE) + "', ";
		this.sql += "'" + Util.filter(this.EMAIL) + "', ";
		this.sql += "'" + Util.filter(this.WEBURL) + "', ";
		this.sql += this.TRADETYPEID + ", ";
		// Both dates come from the database clock, so the REGDATE and MODIFYDATE fields of this
		// object are ignored on insert.
		this.sql += "sysdate, ";
		this.sql += "sysdate, ";
		this.sql += "'" + Util.filter(this.OPERATOR) + "', ";
		this.sql += this.ORDERBY + ", ";
		this.sql += "'" + Util.filter(this.MARKETINFO) + "', ";
		this.sql += "'" + Util.filter(this.MARKETMAP) + "', ";
		this.sql += "'" + Util.filter(this.MAINTRADE) + "', ";
		this.sql += "'" + Util.filter(this.MAINPRODUCT) + "', ";
		this.sql += this.SUBMARKETCNT + ", ";
		this.sql += this.RECOMMENDFLAG + ", ";
		this.sql += "'" + Util.filter(this.REMARK) + "' ";
		this.sql += ") ";

		try {
			// A new JdbcTemplate wraps ds on each call; update runs the statement and returns a
			// row count that is discarded here.
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			if (this.isDebug())
				logUtil.debug(sql);
			jdbcTemplate.update(sql);
		} catch (Exception e) {
			logUtil.error(sql, e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * Rewrites every business column of the row whose PARTNERID matches, using the current fields.
	 * REGDATE and ENABLED keep their values, and MODIFYDATE is reset to sysdate. Because every
	 * column is written, a caller changing one value must first load the others, for example
	 * through getBase. When no row matches, nothing changes and no error is raised.
	 */
	public void update() {
		sql = " UPDATE BIZ_PARTNER_MARKET SET ";
		sql += "MARKETCODE='" + Util.filter(this.MARKETCODE) + "', ";
		sql += "MARKETNAME='" + Util.filter(this.MARKETNAME) + "', ";
		sql += "ENGNAME='" + Util.filter(this.ENGNAME) + "', ";
		sql += "ADDRESS='" + Util.filter(this.ADDRESS) + "', ";
		sql += "POSTCODE='" + Util.filter(this.POSTCODE) + "', ";
		sql += "TYPECODE=" + this.TYPECODE + ", ";
		sql += "FOUNDDATE=to_date('" + Util.formatDate(this.FOUNDDATE, 0)
				+ "','yyyy-mm-dd'), ";
		sql += "MARKETLEVEL=" + this.MARKETLEVEL + ", ";
		sql += "REGFINANCE='" + Util.filter(this.REGFINANCE) + "', ";
		sql += "MANAGER='" + Util.filter(this.MANAGER) + "', ";
		sql += "OFFICETEL='" + Util.filter(this.OFFICETEL) + "', ";
		sql += "FAX='" + Util.filter(this.FAX) + "', ";
		sql += "MOBILE='" + Util.filter(this.MOBILE) + "', ";
		sql += "EMAIL='" + Util.filter(this.EMAIL) + "', ";
		sql += "WEBURL='" + Util.filter(this.WEBURL) + "', ";
		sql += "TRADETYPEID=" + this.TRADETYPEID + ", ";
		sql += "MODIFYDATE=sysdate, ";
		sql += "OPERATOR='" + Util.filter(this.OPERATOR) + "', ";
		sql += "ORDERBY=" + this.ORDERBY + ", ";
		sql += "MARKETINFO='" + Util.filter(this.MARKETINFO) + "', ";
		sql += "MARKETMAP='" + Util.filter(this.MARKETMAP) + "', ";
		sql += "MAINTRADE='" + Util.filter(this.MAINTRADE) + "', ";
		sql += "MAINPRODUCT='" + Util.filter(this.MAINPRODUCT) + "', ";
		sql += "SUBMARKETCNT=" + this.SUBMARKETCNT + ", ";
		sql += "RECOMMENDFLAG=" + this.RECOMMENDFLAG + ", ";
		sql += "REMARK='" + Util.filter(this.REMARK) + "' ";
		// PARTNERID only picks the row and is not itself set, so this method cannot move a record
		// to another partner.
		sql += " WHERE PARTNERID = " + this.PARTNERID ;

		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			if (this.isDebug())
				logUtil.debug(sql);
			jdbcTemplate.update(sql);
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * Soft delete: the row stays in the table with ENABLED set to 0. getBase, isExisted, both
	 * getAll methods and getAllCount all filter on ENABLED = 1, so they no longer see it. Running
	 * it twice, or for a PARTNERID with no row, changes nothing further and raises no error.
	 */
	public void delete() {
		sql = " UPDATE BIZ_PARTNER_MARKET SET ";
		sql += " ENABLED = 0 ";
		sql += " WHERE PARTNERID = " + this.PARTNERID ;

		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			if (this.isDebug())
				logUtil.debug(sql);
			jdbcTemplate.update(sql);
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * Loads the enabled market row for this PARTNERID together with its base row and returns a new
	 * object; this instance is not filled. queryForMap requires exactly one row, so a missing,
	 * disabled or unjoined PARTNERID, or a duplicate match, throws and comes back as a
	 * NavigateException, never as null.
	 */
	public Partner_Market getBase() throws Exception {
		// b.TYPECODE and the b.REMARK and b.FLAG1 columns get a _Z alias so they do not clash in
		// the result map with a.TYPECODE and a.REMARK, which have the same names.
		sql = " SELECT a.PARTNERID, a.MARKETCODE, a.MARKETNAME, a.ENGNAME, a.ADDRESS, a.POSTCODE, a.TYPECODE, a.FOUNDDATE, a.MARKETLEVEL, a.REGFINANCE, a.MANAGER, a.OFFICETEL, a.FAX, a.MOBILE, a.EMAIL, a.WEBURL, a.TRADETYPEID, a.REGDATE, a.MODIFYDATE, a.OPERATOR, a.ORDERBY, a.MARKETINFO, a.MARKETMAP, a.MAINTRADE, a.MAINPRODUCT, a.SUBMARKETCNT, a.RECOMMENDFLAG, a.REMARK, b.ID, b.TYPEID,b.PARTCODE,b.PARTNAME, b.PARTENGNAME, b.AREACODE,b.COUNTRYID, b.PROVINCEID, b.CITYID, b.COUNTYID,b.DISTRICTID, b.SOURCEID, b.TYPECODE TYPECODE_Z, b.STARTDATE, b.ENDDATE, b.LEVELID, b.CREDITLEVEL, b.SERVICEGRADE, b.STATUSID, b.REMARK REMARK_Z, b.REMARK1 REMARK1_Z, b.REMARK2 REMARK2_Z, b.REMARK3 REMARK3_Z, b.FLAG1 FLAG1_Z 	";
		sql += " FROM BIZ_PARTNER_MARKET a ";
		// This is an inner join, so a market row with no BIZ_PARTNER_BASE row whose ID equals
		// PARTNERID is not found.
		sql += " join BIZ_PARTNER_BASE b ON a.PARTNERID=b.ID";
		sql += " WHERE a.ENABLED = 1 ";
		sql += " AND a.PARTNERID = " + this.PARTNERID ;

		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			if (this.isDebug())
				logUtil.debug(sql);

			Map mRow = jdbcTemplate.queryForMap(sql);
			Partner_Market info = new Partner_Market();
			// The cast assumes the map holds numeric columns as BigDecimal; any other type raises
			// a ClassCastException, which the catch turns into a NavigateException. The date
			// columns below get no null conversion, so a null date stays null.
			info.setPARTNERID(Util.NullToBigDecimal((BigDecimal) mRow.get("PARTNERID")).longValue());
			info.setMARKETCODE(Util.NullToString((String) mRow.get("MARKETCODE")));
			info.setMARKETNAME(Util.NullToString((String) mRow.get("MARKETNAME")));
			info.setENGNAME(Util.NullToString((String) mRow.get("ENGNAME")));
			info.setTYPECODE(Util.NullToBigDecimal((BigDecimal) mRow.get("TYPECODE")).intValue());
			info.setPOSTCODE(Util.NullToString((String) mRow.get("POSTCODE")));
			info.setADDRESS(Util.NullToString((String) mRow.get("ADDRESS")));
			info.setFOUNDDATE((java.util.Date) mRow.get("FOUNDDATE"));
			info.setMARKETLEVEL(Util.NullToBigDecimal((BigDecimal) mRow.get("MARKETLEVEL")).intValue());
			info.setREGFINANCE(Util.NullToString((String) mRow.get("REGFINANCE")));
			info.setOFFICETEL(Util.NullToString((String) mRow.get("OFFICETEL")));
			info.setFAX(Util.NullToString((String) mRow.get("FAX")));
			info.setMOBILE(Util.NullToString((String) mRow.get("MOBILE")));
			info.setEMAIL(Util.NullToString((String) mRow.get("EMAIL")));
			info.setWEBURL(Util.NullToString((String) mRow.get("WEBURL")));
			info.setMANAGER(Util.NullToString((String) mRow.get("MANAGER")));
			info.setTRADETYPEID(Util.NullToBigDecimal((BigDecimal) mRow.get("TRADETYPEID")).intValue());
			info.setREGDATE((java.util.Date) mRow.get("REGDATE"));
			info.setMODIFYDATE((java.util.Date) mRow.get("MODIFYDATE"));
			info.setOPERATOR(Util.NullToString((String) mRow.get("OPERATOR")));
			info.setORDERBY(Util.NullToBigDecimal((BigDecimal) mRow.get("ORDERBY")).longValue());
			info.setMARKETINFO(Util.NullToString((String) mRow.get("MARKETINFO")));
			info.setMARKETMAP(Util.NullToString((String) mRow.get("MARKETMAP")));
			info.setMAINTRADE(Util.NullToString((String) mRow.get("MAINTRADE")));
			info.setMAINPRODUCT(Util.NullToString((String) mRow.get("MAINPRODUCT")));
			info.setSUBMARKETCNT(Util.NullToBigDecimal((BigDecimal) mRow.get("SUBMARKETCNT")).intValue());
			info.setRECOMMENDFLAG(Util.NullToBigDecimal((BigDecimal) mRow.get("RECOMMENDFLAG")).intValue());
			info.setREMARK(Util.NullToString((String) mRow.get("REMARK")));

			// partnerBase
			Partner_Base base = new Partner_Base();
			// The base object is filled only from the b columns of this same row, read through the
			// _Z aliases where names clash.
			base.setID(Util.NullToBigDecimal((BigDecimal) mRow.get("ID")).longValue());
			base.setTYPEID(Util.NullToBigDecimal((BigDecimal) mRow.get("TYPEID")).intValue());
			base.setPARTCODE(Util.NullToString((String) mRow.get("PARTCODE")));
			base.setPARTNAME(Util.NullToString((String) mRow.get("PARTNAME")));
			base.setPARTENGNAME(Util.NullToString((String) mRow.get("PARTENGNAME")));
			base.setAREACODE(Util.NullToBigDecimal((BigDecimal) mRow.get("AREACODE")).intValue());
			base.setCOUNTRYID(Util.NullToBigDecimal((BigDecimal) mRow.get("COUNTRYID")).intValue());
			base.setPROVINCEID(Util.NullToBigDecimal((BigDecimal) mRow.get("PROVINCEID")).intValue());
			base.setCITYID(Util.NullToBigDecimal((BigDecimal) mRow.get("CITYID")).intValue());
			base.setCOUNTYID(Util.NullToBigDecimal((BigDecimal) mRow.get("COUNTYID")).intValue());
			base.setDISTRICTID(Util.NullToBigDecimal((BigDecimal) mRow.get("DISTRICTID")).intValue());
			base.setSOURCEID(Util.NullToBigDecimal((BigDecimal) mRow.get("SOURCEID")).intValue());
			base.setTYPECODE(Util.NullToBigDecimal((BigDecimal) mRow.get("TYPECODE_Z")).intValue());
			base.setSTARTDATE((java.util.Date) mRow.get("STARTDATE"));
			base.setENDDATE((java.util.Date) mRow.get("ENDDATE"));
			base.setLEVELID(Util.NullToBigDecimal((BigDecimal) mRow.get("LEVELID")).intValue());
			base.setCREDITLEVEL(Util.NullToBigDecimal((BigDecimal) mRow.get("CREDITLEVEL")).intValue());
			base.setSERVICEGRADE(Util.NullToBigDecimal((BigDecimal) mRow.get("SERVICEGRADE")).intValue());
			base.setSTATUSID(Util.NullToBigDecimal((BigDecimal) mRow.get("STATUSID")).intValue());
			base.setREMARK(Util.NullToString((String) mRow.get("REMARK_Z")));
			base.setREMARK1(Util.NullToString((String) mRow.get("REMARK1_Z")));
			base.setREMARK2(Util.NullToString((String) mRow.get("REMARK2_Z")));
			base.setREMARK3(Util.NullToString((String) mRow.get("REMARK3_Z")));
			base.setFLAG1(Util.NullToBigDecimal((BigDecimal) mRow.get("FLAG1_Z")).intValue());
			info.setPartnerBase(base);

			return info;

		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}

	}

	/**
	 * Tells whether an enabled market row exists for PARTNERID. queryForMap throws
	 * IncorrectResultSizeDataAccessException whenever the row count is not one, and only that
	 * exception becomes false, so zero rows and more than one row both give false. Any other
	 * database error reaches the outer catch and becomes a NavigateException.
	 */
	public boolean isExisted() throws Exception {
		// Starts true, so reaching the return without that exception means exactly one row
		// matched.
		boolean result = true;
		sql = " SELECT a.PARTNERID ";
		sql += " FROM BIZ_PARTNER_MARKET a ";
		sql += " WHERE a.ENABLED = 1 ";
		sql += " AND a.PARTNERID = " + this.PARTNERID ;

		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			if (this.isDebug())
				logUtil.debug(sql);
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
	 * Checks existence by market code rather than by PARTNERID. It gives the attached Partner_Base
	 * this instance's data source and asks isExistedByCode with MARKETCODE. partnerBase must be
	 * set first, or the call throws a NullPointerException, which this method does not wrap in a
	 * NavigateException.
	 */
	public boolean isExistedLogic() throws Exception {
		boolean result = true;

		getPartnerBase().setDs(ds);
		result = getPartnerBase().isExistedByCode(this.MARKETCODE);

		return result;
	}

	/**
	 * Returns all enabled market rows joined to their base rows, each as a new Partner_Market
	 * holding a Partner_Base with dictionary names filled in. With isWhere false no filter or
	 * ORDER BY is added, so the database decides the order; with true, getWhereSql and getOrderSql
	 * supply both. An empty result gives an empty list, not null.
	 */
	public ArrayList getAll(boolean isWhere) throws Exception {
		ArrayList alResult = new ArrayList();

		sql = " SELECT a.PARTNERID, a.MARKETCODE, a.MARKETNAME, a.ENGNAME, a.ADDRESS, a.POSTCODE, a.TYPECODE, a.FOUNDDATE, a.MARKETLEVEL, a.REGFINANCE, a.MANAGER, a.OFFICETEL, a.FAX, a.MOBILE, a.EMAIL, a.WEBURL, a.TRADETYPEID, a.REGDATE, a.MODIFYDATE, a.OPERATOR, a.ORDERBY, a.MARKETINFO, a.MARKETMAP, a.MAINTRADE, a.MAINPRODUCT, a.SUBMARKETCNT, a.RECOMMENDFLAG, a.REMARK, b.ID, b.TYPEID,b.PARTCODE,b.PARTNAME, b.PARTENGNAME, b.AREACODE, b.COUNTRYID, b.PROVINCEID, b.CITYID, b.COUNTYID, b.DISTRICTID, b.SOURCEID, b.TYPECODE TYPECODE_Z, b.STARTDATE, b.ENDDATE, b.LEVELID, b.CREDITLEVEL, b.SERVICEGRADE, b.STATUSID, b.REMARK REMARK_Z, b.REMARK1 REMARK1_Z, b.REMARK2 REMARK2_Z, b.REMARK3 REMARK3_Z, b.FLAG1 FLAG1_Z 	";
		// Nine lookups into BIZ_SYS_DD, each under its own alias, turn the base row's codes into
		// display names.
		sql += ",d1.LISTCONTENT AS COUNTRYNAME,d2.LISTCONTENT AS PROVINCENAME,d3.LISTCONTENT AS CITYNAME,d4.LISTCONTENT AS AREACODENAME,d41.LISTCONTENT AS COUNTYNAME,d42.LISTCONTENT AS DISTRICTNAME,d11.LISTCONTENT AS TYPECODENAME,d12.LISTCONTENT AS SOURCENAME,d13.LISTCONTENT AS STATUSNAME ";
		sql += " FROM BIZ_PARTNER_MARKET a ";
		sql += " join BIZ_PARTNER_BASE b ON a.PARTNERID=b.ID";
		// LEFT OUTER joins keep a partner even when a code has no dictionary entry; its name is
		// then null. to_char turns the numeric ID into text so it can be compared with LISTVALUE,
		// and the LISTKEY condition picks the dictionary list. If one list holds two entries with
		// the same LISTVALUE, the partner appears twice.
		sql += " LEFT OUTER JOIN BIZ_SYS_DD d1 ON to_char(b.COUNTRYID) = d1.LISTVALUE AND d1.LISTKEY = 'COMMON_COUNTRY' ";
		sql += " LEFT OUTER JOIN BIZ_SYS_DD d2 ON to_char(b.PROVINCEID) = d2.LISTVALUE AND d2.LISTKEY = 'COMMON_PROVINCE' ";
		sql += " LEFT OUTER JOIN BIZ_SYS_DD d3 ON to_char(b.CITYID) = d3.LISTVALUE AND d3.LISTKEY = 'COMMON_CITY' ";
		sql += " LEFT OUTER JOIN BIZ_SYS_DD d4 ON to_char(b.AREACODE) = d4.LISTVALUE AND d4.LISTKEY = 'COMMON_AREACODE' ";
		sql += " LEFT OUTER JOIN BIZ_SYS_DD d41 ON to_char(b.COUNTYID) = d41.LISTVALUE AND d41.LISTKEY = 'COMMON_COUNTY' ";
		sql += " LEFT OUTER JOIN BIZ_SYS_DD d42 ON to_char(b.DISTRICTID) = d42.LISTVALUE AND d42.LISTKEY = 'COMMON_DISTRICITY' ";
		sql += " LEFT OUTER JOIN BIZ_SYS_DD d11 ON to_char(b.TYPECODE) = d11.LISTVALUE AND d11.LISTKEY = 'COMP_TYPECODE' ";
		sql += " LEFT OUTER JOIN BIZ_SYS_DD d12 ON to_char(b.SOURCEID) = d12.LISTVALUE AND d12.LISTKEY = 'CUST_SOURCE' ";
		sql += " LEFT OUTER JOIN BIZ_SYS_DD d13 ON to_char(b.STATUSID) = d13.LISTVALUE AND d13.LISTKEY = 'PART_STATUS' ";
		sql += " WHERE a.ENABLED = 1 ";

		// The WHERE clause already has a condition, so each filter from getWhereSql begins with
		// AND, and the ORDER BY has to follow the filters.
		sql += getWhereSql(isWhere);
		sql += getOrderSql(isWhere);
		
		try {

			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			if (this.isDebug())
				logUtil.debug(sql);
			// queryForList reads the whole result into memory at once; the paged overload below
			// copies only one page.
			List lResultSet = jdbcTemplate.queryForList(sql);
			for (int i = 0; i < lResultSet.size(); i++) {
				Map mRow = (Map) lResultSet.get(i);
				Partner_Market info = new Partner_Market();
				info.setPARTNERID(Util.NullToBigDecimal((BigDecimal) mRow.get("PARTNERID")).longValue());
				info.setMARKETCODE(Util.NullToString((String) mRow.get("MARKETCODE")));
				info.setMARKETNAME(Util.NullToString((String) mRow.get("MARKETNAME")));
				info.setENGNAME(Util.NullToString((String) mRow.get("ENGNAME")));
				info.setTYPECODE(Util.NullToBigDecimal((BigDecimal) mRow.get("TYPECODE")).intValue());
				info.setPOSTCODE(Util.NullToString((String) mRow.get("POSTCODE")));
				info.setADDRESS(Util.NullToString((String) mRow.get("ADDRESS")));
				info.setFOUNDDATE((java.util.Date) mRow.get("FOUNDDATE"));
				info.setMARKETLEVEL(Util.NullToBigDecimal((BigDecimal) mRow.get("MARKETLEVEL")).intValue());
				info.setREGFINANCE(Util.NullToString((String) mRow.get("REGFINANCE")));
				info.setOFFICETEL(Util.NullToString((String) mRow.get("OFFICETEL")));
				info.setFAX(Util.NullToString((String) mRow.get("FAX")));
				info.setMOBILE(Util.NullToString((String) mRow.get("MOBILE")));
				info.setEMAIL(Util.NullToString((String) mRow.get("EMAIL")));
				info.setWEBURL(Util.NullToString((String) mRow.get("WEBURL")));
				info.setMANAGER(Util.NullToString((String) mRow.get("MANAGER")));
				info.setTRADETYPEID(Util.NullToBigDecimal((BigDecimal) mRow.get("TRADETYPEID")).intValue());
				info.setREGDATE((java.util.Date) mRow.get("REGDATE"));
				info.setMODIFYDATE((java.util.Date) mRow.get("MODIFYDATE"));
				info.setOPERATOR(Util.NullToString((String) mRow.get("OPERATOR")));
				info.setORDERBY(Util.NullToBigDecimal((BigDecimal) mRow.get("ORDERBY")).longValue());
				info.setMARKETINFO(Util.NullToString((String) mRow.get("MARKETINFO")));
				info.setMARKETMAP(Util.NullToString((String) mRow.get("MARKETMAP")));
				info.setMAINTRADE(Util.NullToString((String) mRow.get("MAINTRADE")));
				info.setMAINPRODUCT(Util.NullToString((String) mRow.get("MAINPRODUCT")));
				info.setSUBMARKETCNT(Util.NullToBigDecimal((BigDecimal) mRow.get("SUBMARKETCNT")).intValue());
				info.setRECOMMENDFLAG(Util.NullToBigDecimal((BigDecimal) mRow.get("RECOMMENDFLAG")).intValue());
				info.setREMARK(Util.NullToString((String) mRow.get("REMARK")));

				Partner_Base base = new Partner_Base();
				base.setID(Util.NullToBigDecimal((BigDecimal) mRow.get("ID")).longValue());
				base.setTYPEID(Util.NullToBigDecimal((BigDecimal) mRow.get("TYPEID")).intValue());
				base.setPARTCODE(Util.NullToString((String) mRow.get("PARTCODE")));
				base.setPARTNAME(Util.NullToString((String) mRow.get("PARTNAME")));
				base.setPARTENGNAME(Util.NullToString((String) mRow.get("PARTENGNAME")));
				base.setAREACODE(Util.NullToBigDecimal((BigDecimal) mRow.get("AREACODE")).intValue());
				base.setCOUNTRYID(Util.NullToBigDecimal((BigDecimal) mRow.get("COUNTRYID")).intValue());
				base.setPROVINCEID(Util.NullToBigDecimal((BigDecimal) mRow.get("PROVINCEID")).intValue());
				base.setCITYID(Util.NullToBigDecimal((BigDecimal) mRow.get("CITYID")).intValue());
				base.setCOUNTYID(Util.NullToBigDecimal((BigDecimal) mRow.get("COUNTYID")).intValue());
				base.setDISTRICTID(Util.NullToBigDecimal((BigDecimal) mRow.get("DISTRICTID")).intValue());
				base.setSOURCEID(Util.NullToBigDecimal((BigDecimal) mRow.get("SOURCEID")).intValue());
				base.setTYPECODE(Util.NullToBigDecimal((BigDecimal) mRow.get("TYPECODE_Z")).intValue());
				base.setSTARTDATE((java.util.Date) mRow.get("STARTDATE"));
				base.setENDDATE((java.util.Date) mRow.get("ENDDATE"));
				base.setLEVELID(Util.NullToBigDecimal((BigDecimal) mRow.get("LEVELID")).intValue());
				base.setCREDITLEVEL(Util.NullToBigDecimal((BigDecimal) mRow.get("CREDITLEVEL")).intValue());
				base.setSERVICEGRADE(Util.NullToBigDecimal((BigDecimal) mRow.get("SERVICEGRADE")).intValue());
				base.setSTATUSID(Util.NullToBigDecimal((BigDecimal) mRow.get("STATUSID")).intValue());
				base.setREMARK(Util.NullToString((String) mRow.get("REMARK_Z")));
				base.setREMARK1(Util.NullToString((String) mRow.get("REMARK1_Z")));
				base.setREMARK2(Util.NullToString((String) mRow.get("REMARK2_Z")));
				base.setREMARK3(Util.NullToString((String) mRow.get("REMARK3_Z")));
				base.setFLAG1(Util.NullToBigDecimal((BigDecimal) mRow.get("FLAG1_Z")).intValue());
				//此处追加属性
				base.setTYPECODENAME(Util.NullToString((String) mRow.get("TYPECODENAME")));
				base.setCOUNTRYNAME(Util.NullToString((String) mRow.get("COUNTRYNAME")));
				base.setPROVINCENAME(Util.NullToString((String) mRow.get("PROVINCENAME")));
				base.setCITYNAME(Util.NullToString((String) mRow.get("CITYNAME")));
				base.setAREACODENAME(Util.NullToString((String) mRow.get("AREACODENAME")));
				base.setCOUNTYNAME(Util.NullToString((String) mRow.get("COUNTYNAME")));
				base.setDISTRICTNAME(Util.NullToString((String) mRow.get("DISTRICTNAME")));
				base.setSOURCENAME(Util.NullToString((String) mRow.get("SOURCENAME")));
				base.setSTATUSNAME(Util.NullToString((String) mRow.get("STATUSNAME")));
				//追加属性完成
				info.setPartnerBase(base);
				
				alResult.add(info);
			}
			return alResult;

		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * Counts the rows getAll would return for the same isWhere and filter fields, for use as the
	 * total when paging. It applies getWhereSql but no ORDER BY, which COUNT does not need. It
	 * leaves out the dictionary joins; those are LEFT joins, so omitting them changes the count
	 * only when a dictionary list repeats a value.
	 */
	public int getAllCount(boolean isWhere) throws Exception {
		sql = " SELECT COUNT(a.PARTNERID) as TOTAL FROM BIZ_PARTNER_MARKET a ";
		sql += " join BIZ_PARTNER_BASE b ON a.PARTNERID=b.ID";
		// WHERE 1=1 is a fixed first condition, so every following clause can begin with AND.
		sql += " WHERE 1=1 ";
		sql += " AND a.ENABLED = 1  ";

		sql += getWhereSql(isWhere);

		try {

			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			if (this.isDebug())
				logUtil.debug(sql);
			// queryForInt expects one row with one column, which COUNT always returns, with 0 when
			// nothing matches.
			int TOTAL = jdbcTemplate.queryForInt(sql);
			return TOTAL;

		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * Returns one page of enabled market rows. It runs the full filtered query on a scrollable
	 * cursor, jumps to position pageStart, and copies up to pageSize of the rows that follow.
	 * Unlike the other getAll, it reads values straight from the ResultSet, fetches no dictionary
	 * names, and attaches the result of Partner_Base.getBase for each row.
	 */
	public ArrayList getAll(boolean isWhere, int pageSize, int pageStart) throws NavigateException {
		ArrayList alResult = new ArrayList();

		sql = " SELECT a.PARTNERID, a.MARKETCODE, a.MARKETNAME, a.ENGNAME, a.ADDRESS, a.POSTCODE, a.TYPECODE, a.FOUNDDATE, a.MARKETLEVEL, a.REGFINANCE, a.MANAGER, a.OFFICETEL, a.FAX, a.MOBILE, a.EMAIL, a.WEBURL, a.TRADETYPEID, a.REGDATE, a.MODIFYDATE, a.OPERATOR, a.ORDERBY, a.MARKETINFO, a.MARKETMAP, a.MAINTRADE, a.MAINPRODUCT, a.SUBMARKETCNT, a.RECOMMENDFLAG, a.REMARK, b.ID, b.TYPEID,b.PARTCODE,b.PARTNAME, b.PARTENGNAME, b.AREACODE, b.COUNTRYID, b.PROVINCEID, b.CITYID, b.COUNTYID, b.DISTRICTID, b.SOURCEID, b.TYPECODE TYPECODE_Z, b.STARTDATE, b.ENDDATE, b.LEVELID, b.CREDITLEVEL, b.SERVICEGRADE, b.STATUSID, b.REMARK REMARK_Z, b.REMARK1 REMARK1_Z, b.REMARK2 REMARK2_Z, b.REMARK3 REMARK3_Z, b.FLAG1 FLAG1_Z 	";
		sql += " FROM BIZ_PARTNER_MARKET a ";
		sql += " join BIZ_PARTNER_BASE b ON a.PARTNERID=b.ID";
		sql += " WHERE a.ENABLED = 1 ";
		sql += getWhereSql(isWhere);
		sql += getOrderSql(isWhere);

		

		Statement stmt = null;
		Connection conn = null;
		try {
			conn = ds.getConnection();
			// absolute() below needs the scroll-insensitive type; a forward-only cursor cannot
			// jump to a row.
			stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY); // 此语句生成的可滚动的游标
			ResultSet rs = stmt.executeQuery(sql);
			// Fetch size is only a hint for how many rows the driver pulls per round trip; setting
			// it to pageSize lets one page arrive in one fetch.
			rs.setFetchSize(pageSize); // 设置每次prefetch的记录数
			// 游标移动
			if (pageStart > 0) {
				rs.setFetchDirection(ResultSet.FETCH_FORWARD); // 向前读取
				rs.absolute(pageStart);
			}
			// A pageSize of 0 or less removes the limit, so every row after pageStart is returned.
			// The size test comes before next, so the cursor does not advance past the last row
			// taken.
			while ((pageSize <= 0 || alResult.size() < pageSize) && rs.next()) {
				Partner_Market info = new Partner_Market();
				// ResultSet getters return 0 for a SQL NULL number and null for a NULL string, so
				// string fields here can be null, unlike in the map-based readers that pass them
				// through Util.NullToString.
				info.setPARTNERID(rs.getLong("PARTNERID"));
				info.setMARKETCODE(rs.getString("MARKETCODE"));
				info.setMARKETNAME(rs.getString("MARKETNAME"));
				info.setENGNAME(rs.getString("ENGNAME"));
				info.setTYPECODE(rs.getInt("TYPECODE"));
				info.setPOSTCODE(rs.getString("POSTCODE"));
				info.setADDRESS(rs.getString("ADDRESS"));
				// getDate gives a java.sql.Date that holds only the date, while REGDATE and
				// MODIFYDATE use getTimestamp and keep the time of day.
				info.setFOUNDDATE(rs.getDate("FOUNDDATE"));
				info.setMARKETLEVEL(rs.getInt("MARKETLEVEL"));
				info.setREGFINANCE(rs.getString("REGFINANCE"));
				info.setOFFICETEL(rs.getString("OFFICETEL"));
				info.setFAX(rs.getString("FAX"));
				info.setMOBILE(rs.getString("MOBILE"));
				info.setEMAIL(rs.getString("EMAIL"));
				info.setWEBURL(rs.getString("WEBURL"));
				info.setMANAGER(rs.getString("MANAGER"));
				info.setTRADETYPEID(rs.getInt("TRADETYPEID"));
				info.setREGDATE(rs.getTimestamp("REGDATE"));
				info.setMODIFYDATE(rs.getTimestamp("MODIFYDATE"));
				info.setOPERATOR(rs.getString("OPERATOR"));
				info.setORDERBY(rs.getLong("ORDERBY"));
				info.setMARKETINFO(rs.getString("MARKETINFO"));
				info.setMARKETMAP(rs.getString("MARKETMAP"));
				info.setMAINTRADE(rs.getString("MAINTRADE"));
				info.setMAINPRODUCT(rs.getString("MAINPRODUCT"));
				info.setSUBMARKETCNT(rs.getInt("SUBMARKETCNT"));
				info.setRECOMMENDFLAG(rs.getInt("RECOMMENDFLAG"));
				info.setREMARK(rs.getString("REMARK"));

				Partner_Base base = new Partner_Base();
				base.setID(rs.getLong("ID"));
				base.setTYPEID(rs.getInt("TYPEID"));
				base.setAREACODE(rs.getInt("AREACODE"));
				base.setPARTCODE(rs.getString("PARTCODE"));
				base.setPARTNAME(rs.getString("PARTNAME"));
				base.setPARTENGNAME(rs.getString("PARTENGNAME"));
				base.setCOUNTRYID(rs.getInt("COUNTRYID"));
				base.setPROVINCEID(rs.getInt("PROVINCEID"));
				base.setCITYID(rs.getInt("CITYID"));
				base.setCOUNTYID(rs.getInt("COUNTYID"));
				base.setDISTRICTID(rs.getInt("DISTRICTID"));
				base.setSOURCEID(rs.getInt("SOURCEID"));
				base.setTYPECODE(rs.getInt("TYPECODE_Z"));
				base.setSTARTDATE(rs.getDate("STARTDATE"));
				base.setENDDATE(rs.getDate("ENDDATE"));
				base.setLEVELID(rs.getInt("LEVELID"));
				base.setCREDITLEVEL(rs.getInt("CREDITLEVEL"));
				base.setSERVICEGRADE(rs.getInt("SERVICEGRADE"));
				base.setSTATUSID(rs.getInt("STATUSID"));
				base.setREMARK(rs.getString("REMARK_Z"));
				base.setREMARK1(rs.getString("REMARK1_Z"));
				base.setREMARK2(rs.getString("REMARK2_Z"));
				base.setREMARK3(rs.getString("REMARK3_Z"));
				base.setFLAG1(rs.getInt("FLAG1_Z"));
				// The base object built from this row gets the data source, and the result of its
				// getBase is attached instead of it. That call runs while this cursor and
				// connection are still open.
				base.setDs(ds);
				info.setPartnerBase(base.getBase());

				alResult.add(info);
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
			} catch (Exception e) {
			}
		}
		return alResult;
	}

	/**
	 * Builds the extra AND conditions from this instance's fields, or an empty string when isWhere
	 * is false. An ID on partnerBase is used only when it is non-zero, so 0 means no filter.
	 * Strings are used only when they are neither null nor empty, and they must match exactly. For
	 * example, PROVINCEID 5 and CITYID 12, with every other ID 0 and both strings empty, give "
	 * AND b.PROVINCEID =5  AND b.CITYID =12 ".
	 */
	private String getWhereSql(boolean isWhere) {
		String subsql = "";
		if (isWhere) {
			
			// partnerBase may be null, for example on a fresh instance; the ID filters are then
			// skipped and only the market code and name can narrow the result.
			if (this.getPartnerBase() != null) {
				if (this.getPartnerBase().getCOUNTRYID() != 0) {
					subsql += " AND b.COUNTRYID = " + this.getPartnerBase().getCOUNTRYID() + " ";
				}
				if (this.getPartnerBase().getPROVINCEID() != 0) {
					subsql += " AND b.PROVINCEID =" + this.getPartnerBase().getPROVINCEID() + " ";
				}
				if (this.getPartnerBase().getCITYID() != 0) {
					subsql += " AND b.CITYID =" + this.getPartnerBase().getCITYID() + " ";
				}
				if (this.getPartnerBase().getAREACODE() != 0) {
					subsql += " AND b.AREACODE =" + this.getPartnerBase().getAREACODE() + " ";
				}
				if (this.getPartnerBase().getTYPECODE() != 0) {
					subsql += " AND b.TYPECODE =" + this.getPartnerBase().getTYPECODE() + " ";
				}
				if (this.getPartnerBase().getSOURCEID() != 0) {
					subsql += " AND b.SOURCEID =" + this.getPartnerBase().getSOURCEID() + " ";
				}
			}
			
			// The text goes through Util.filter before it is quoted, the same treatment add and
			// update give to string values.
			if (MARKETCODE != null && !MARKETCODE.equals("")) {
				subsql += " AND a.MARKETCODE = '" + Util.filter(MARKETCODE) + "' ";
			}
			if (MARKETNAME != null && !MARKETNAME.equals("")) {
				subsql += " AND a.MARKETNAME = '" + Util.filter(MARKETNAME) + "' ";
			}

		}
		return subsql;
	}

	/**
	 * Joins alOrder into an ORDER BY clause when isWhere is true and returns an empty string
	 * otherwise. Each entry gets a trailing ", " and the last two characters are cut off
	 * afterwards; for ["a.MARKETNAME", "b.PARTCODE DESC"] the result is "   ORDER BY
	 * a.MARKETNAME,  b.PARTCODE DESC ". An empty alOrder falls back to a.PARTNERID DESC, highest
	 * key first.
	 */
	private String getOrderSql(boolean isWhere) {
		String subsql = "";
		if (isWhere) {

			String strOrder = " ORDER BY ";
			for (int i = 0; i < alOrder.size(); i++) {
				strOrder += " " + alOrder.get(i) + ", ";
			}
			if (alOrder.size() > 0) {
				strOrder = strOrder.substring(0, strOrder.length() - 2);
				subsql += "  " + strOrder + " ";
			} else {
				subsql += "  " + strOrder + " a.PARTNERID DESC ";
			}
		}
		return subsql;
	}

	public String getADDRESS() {
		return ADDRESS;
	}

	public void setADDRESS(String address) {
		this.ADDRESS = address;
	}

	public boolean isDebug() {
		return debug;
	}

	public void setDebug(boolean debug) {
		this.debug = debug;
	}

	public String getEMAIL() {
		return EMAIL;
	}

	public void setEMAIL(String email) {
		this.EMAIL = email;
	}

	/**
	 * No read method loads ENABLED, so on objects they return this getter gives 0.
	 */
	public int getENABLED() {
		return ENABLED;
	}

	public void setENABLED(int enabled) {
		this.ENABLED = enabled;
	}

	public String getENGNAME() {
		return ENGNAME;
	}

	public void setENGNAME(String engname) {
		this.ENGNAME = engname;
	}

	public String getFAX() {
		return FAX;
	}

	public void setFAX(String fax) {
		this.FAX = fax;
	}

	public java.util.Date getFOUNDDATE() {
		return FOUNDDATE;
	}

	public void setFOUNDDATE(java.util.Date founddate) {
		this.FOUNDDATE = founddate;
	}

	public String getMAINPRODUCT() {
		return MAINPRODUCT;
	}

	public void setMAINPRODUCT(String mainproduct) {
		this.MAINPRODUCT = mainproduct;
	}

	public String getMAINTRADE() {
		return MAINTRADE;
	}

	public void setMAINTRADE(String maintrade) {
		this.MAINTRADE = maintrade;
	}

	public String getMANAGER() {
		return MANAGER;
	}

	public void setMANAGER(String manager) {
		this.MANAGER = manager;
	}

	public String getMARKETCODE() {
		return MARKETCODE;
	}

	public void setMARKETCODE(String marketcode) {
		this.MARKETCODE = marketcode;
	}

	public String getMARKETINFO() {
		return MARKETINFO;
	}

	public void setMARKETINFO(String marketinfo) {
		this.MARKETINFO = marketinfo;
	}

	public int getMARKETLEVEL() {
		return MARKETLEVEL;
	}

	public void setMARKETLEVEL(int marketlevel) {
		this.MARKETLEVEL = marketlevel;
	}

	public String getMARKETMAP() {
		return MARKETMAP;
	}

	public void setMARKETMAP(String marketmap) {
		this.MARKETMAP = marketmap;
	}

	public String getMARKETNAME() {
		return MARKETNAME;
	}

	public void setMARKETNAME(String marketname) {
		this.MARKETNAME = marketname;
	}

	public String getMOBILE() {
		return MOBILE;
	}

	public void setMOBILE(String mobile) {
		this.MOBILE = mobile;
	}

	public java.util.Date getMODIFYDATE() {
		return MODIFYDATE;
	}

	public void setMODIFYDATE(java.util.Date modifydate) {
		this.MODIFYDATE = modifydate;
	}

	public String getOFFICETEL() {
		return OFFICETEL;
	}

	public void setOFFICETEL(String officetel) {
		this.OFFICETEL = officetel;
	}

	public String getOPERATOR() {
		return OPERATOR;
	}

	public void setOPERATOR(String operator) {
		this.OPERATOR = operator;
	}

	public long getORDERBY() {
		return ORDERBY;
	}

	public void setORDERBY(long orderby) {
		this.ORDERBY = orderby;
	}

	public String getPOSTCODE() {
		return POSTCODE;
	}

	public void setPOSTCODE(String postcode) {
		this.POSTCODE = postcode;
	}

	public java.util.Date getREGDATE() {
		return REGDATE;
	}

	public void setREGDATE(java.util.Date regdate) {
		this.REGDATE = regdate;
	}

	public String getREGFINANCE() {
		return REGFINANCE;
	}

	public void setREGFINANCE(String regfinance) {
		this.REGFINANCE = regfinance;
	}

	public String getREMARK() {
		return REMARK;
	}

	public void setREMARK(String remark) {
		this.REMARK = remark;
	}

	public int getRECOMMENDFLAG() {
		return RECOMMENDFLAG;
	}

	public void setRECOMMENDFLAG(int recommendflag) {
		this.RECOMMENDFLAG = recommendflag;
	}

	public long getSUBMARKETCNT() {
		return SUBMARKETCNT;
	}

	public void setSUBMARKETCNT(long submarketcnt) {
		this.SUBMARKETCNT = submarketcnt;
	}

	public int getTYPECODE() {
		return TYPECODE;
	}

	public void setTYPECODE(int typecode) {
		this.TYPECODE = typecode;
	}

	public String getWEBURL() {
		return WEBURL;
	}

	public void setWEBURL(String weburl) {
		this.WEBURL = weburl;
	}

	public int getTRADETYPEID() {
		return TRADETYPEID;
	}

	public void setTRADETYPEID(int tradetypeid) {
		this.TRADETYPEID = tradetypeid;
	}

	/**
	 * Manual run against a live database through DBConnEX, which setDs accepts as a DataSource. It
	 * inserts PARTNERID 1, reads it back, and updates the name. It then inserts 2 and 3 from the
	 * same fields and expects getAll(false) and getAllCount(false) to report 3. Those checks pass
	 * only if no other enabled rows exist, BIZ_PARTNER_BASE already holds IDs 1 to 3 for the inner
	 * join, and the new rows come out with ENABLED = 1.
	 */
	public static void testUnit(String[] avgs) throws Exception {
		DBConnEX ds = new DBConnEX();
		Partner_Market unit = new Partner_Market();
		unit.setDs(ds);
		unit.setDebug(true);
		unit.setPARTNERID(1);
		unit.setMARKETCODE("000");
		unit.setMARKETNAME("name");
		unit.setENGNAME("eng");
		unit.setADDRESS("address");
		unit.setPOSTCODE("000");
		unit.setTYPECODE(1);
		unit.setFOUNDDATE(new java.util.Date());
		unit.setMARKETLEVEL(1);
		unit.setREGFINANCE("finance");
		unit.setMAINPRODUCT("product");
		unit.setMANAGER("manager");
		unit.setOFFICETEL("tel");
		unit.setFAX("fax");
		unit.setMOBILE("138");
		unit.setEMAIL("123@123");
		unit.setWEBURL("http://");
		unit.setTRADETYPEID(1);
		unit.setOPERATOR("operator");
		unit.setORDERBY(1);
		unit.setMARKETINFO("info");
		unit.setMARKETMAP("map");
		unit.setSUBMARKETCNT(1);
		unit.setRECOMMENDFLAG(1);
		unit.setMAINTRADE("trade");
		unit.setREMARK("1");
		// 测试add方法
		unit.add();
		// add throws on failure, so reaching this log means the insert ran.
		logUtil.debug("成功结束测试add方法");

		// 测试getBase方法
		if (unit.getBase() != null)
			logUtil.debug("成功结束测试getBase方法");
		else
			logUtil.debug("失败结束测试getBase方法");

		// 测试isExisted方法
		unit.isExisted();
		// Reaching this log only shows that the query ran without error, whatever answer it gave.
		logUtil.debug("成功结束测试isExisted方法");

		// 测试update方法
		unit.setMARKETNAME("name2");
		unit.update();
		logUtil.debug("成功结束测试update方法");

		// 测试查询方法
		unit.setPARTNERID(2);
		unit.add();
		unit.setPARTNERID(3);
		unit.add();
		if (unit.getAll(false).size() == 3)
			logUtil.debug("getAll(false)查询结果正确");
		if ((unit.getAllCount(false)) == 3)
			logUtil.debug("getAllCount(false)查询结果正确");
		logUtil.debug("成功结束测试查询方法");

		// 测试delete方法
		unit.delete();
		logUtil.debug("成功结束测试删除方法");

	}

	public Partner_Base getPartnerBase() {
		return partnerBase;
	}

	public void setPartnerBase(Partner_Base partnerBase) {
		this.partnerBase = partnerBase;
	}

	public String getMARKETLEVELNAME() {
		return MARKETLEVELNAME;
	}

	public void setMARKETLEVELNAME(String marketlevelname) {
		MARKETLEVELNAME = marketlevelname;
	}

	public String getRECOMMENDFLAGNAME() {
		return RECOMMENDFLAGNAME;
	}

	public void setRECOMMENDFLAGNAME(String recommendflagname) {
		RECOMMENDFLAGNAME = recommendflagname;
	}

	public String getTRADETYPENAME() {
		return TRADETYPENAME;
	}

	public void setTRADETYPENAME(String tradetypename) {
		TRADETYPENAME = tradetypename;
	}
}
