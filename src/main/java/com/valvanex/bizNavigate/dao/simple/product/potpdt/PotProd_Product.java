/*
 * Maps one row of BIZ_POTPROD_PRODUCT, joined to its provider row in BIZ_PARTNER_BASE, onto an
 * object that is both the data holder and its own data access. Callers set fields and a
 * DataSource, then call add, update, delete, the existence checks, the count or a list method;
 * each builds SQL text from the current fields and runs it through a JdbcTemplate, or through
 * plain JDBC for the paged list. The same fields, plus any attached Partner_Base, also act as
 * search criteria for the lists and the count. Delete only sets ENABLED to 0, and every read and
 * count keeps rows with ENABLED = 1. Any failure is logged with the SQL text and rethrown as
 * NavigateException.
 */
package com.valvanex.bizNavigate.dao.simple.product.potpdt;

import com.valvanex.bizNavigate.dao.simple.user.partner.Partner_Base;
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


public class PotProd_Product {

	/**
	 * One logger for all instances. The catch blocks pass it the statement that failed.
	 */
	private static LogUtil logUtil = LogUtil.getInstance(PotProd_Product.class);

	/**
	 * Must be set through setDs before any database method. Each call builds a new JdbcTemplate
	 * from it, or opens and closes its own connection in the paged list.
	 */
	private DataSource ds = null;
	private ArrayList alArea = new ArrayList();
	/**
	 * Each element is a sort term that getOrderSql joins into ORDER BY in list order. When the
	 * list is empty, that method sorts by a.ID DESC.
	 */
	private ArrayList alOrder = new ArrayList();

	/**
	 * Holds the statement most recently built by any method of this instance and is overwritten on
	 * each call. The catch blocks log it, so the logged text is the statement that was running.
	 */
	private String sql = "";
    /**
     * On instances returned by reads, this is the provider row from the join. On a criteria
     * instance, its nonzero PROVINCEID and CITYID narrow lists and counts to providers in that
     * province or city.
     */
    private Partner_Base partnerBase;


	public DataSource getDs() {
		return ds;
	}

	public void setDs(DataSource ds) {
		this.ds = ds;
	}

	/**
	 * Key for update, delete, getBase and isExisted, and the row that isExistedLogic leaves out.
	 * add writes it as given, so set it first, for example from getIDSEQ.
	 */
	private long ID;
	/**
	 * isExistedLogic searches other enabled rows for this value.
	 */
	private String CODE;
	private long PROVIDERID;
	private int TYPEID;
	private String PRODNAME;
	private String PRODDESC;
	private int COUNTRYID;
	private int PROVINCEID;
	private int CITYID;
	private int COUNTYID;
	private int DISTRICTID;
	private Date CREATEDATE;
	private Date ENABLEDATE;
	private Date DISABLEDATE;
	private int STATUSID;
	private int SHOWMODE;
	private String BIZPHONE1;
	private String BIZPHONE2;
	private String BIZPHONE3;
	private long ORDERBY;
	private String REMARK;
	/**
	 * add and update never write this column. delete sets it to 0, and every read filters to 1.
	 */
	private int ENABLED;
	private int FLAG1;
	private String REMARK1;
	private String REMARK2;
	private String REMARK3;


	/**
	 * Display names for the coded fields. Only getAll(boolean) fills them, from dictionary joins.
	 */
	private String TYPENAME;
	private String STATUSNAME;
	private String SHOWMODENAME;
	private String COUNTRYNAME;
	private String DISTRICTNAME;
	private String PROVINCENAME;
	private String CITYNAME;
	private String COUNTYNAME;


	/**
	 * Draws the next value of the table's Oracle sequence by selecting it from dual. Each call
	 * uses up one value, whether or not an insert follows.
	 */
	public long getIDSEQ() {
		sql = " select BIZ_POTPROD_PRODUCT_SEQ.nextval from dual ";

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
	 * Inserts a new row. Numeric fields are written into the SQL text directly, while text and
	 * dates go through twelve ? placeholders. CREATEDATE comes from the database clock, and
	 * ENABLED is left out, so it takes whatever the column definition gives it.
	 */
	public void add() {
		sql = "INSERT INTO BIZ_POTPROD_PRODUCT(ID,CODE,TYPEID,PRODNAME,PRODDESC,CREATEDATE,"
				+ "ENABLEDATE,DISABLEDATE,PROVIDERID,STATUSID,SHOWMODE,BIZPHONE1,"
				+ "BIZPHONE2,BIZPHONE3,ORDERBY,REMARK,FLAG1,REMARK1,REMARK2,REMARK3, "
				+ "COUNTRYID,PROVINCEID, CITYID, COUNTYID," + "DISTRICTID) ";
		sql = sql + " VALUES(";
		sql = sql + ID + ", ";
		sql = sql + "?, ";
		sql = sql + TYPEID + ", ";
		sql = sql + "?, ";
		sql = sql + "?, ";
		sql = sql + "sysdate, ";
		// Both dates arrive as text from Util.formatDate(..., 0) and are parsed with this pattern,
		// so that format and this pattern must agree.
		sql = sql + "to_date(?,'yyyy-mm-dd'), ";
		sql = sql + "to_date(?,'yyyy-mm-dd'), ";
		sql = sql + PROVIDERID + ", ";
		sql = sql + STATUSID + ", ";
		sql = sql + SHOWMODE + ", ";
		sql = sql + "?, ";
		sql = sql + "?, ";
		sql = sql + "?, ";
		sql = sql + ORDERBY + ", ";
		sql = sql + "?, ";
		sql = sql + FLAG1 + ", ";
		sql = sql + "?, ";
		sql = sql + "?, ";
		sql = sql + "?, ";
		sql = sql + COUNTRYID + ", ";
		sql = sql + PROVINCEID + ", ";
		sql = sql + CITYID + ", ";
		sql = sql + COUNTYID + ", ";
		sql = sql + DISTRICTID + " ";
		sql = sql + ") ";
		// Values bind by position, so this order must match the ? order in the statement: CODE,
		// PRODNAME, PRODDESC, the two dates, three phones, REMARK and REMARK1 to REMARK3. Adding a
		// placeholder means adding a value at the same position.
		Object[] args = new Object[] { Util.filter(CODE), Util.filter(PRODNAME), Util.filter(PRODDESC),
				Util.formatDate(ENABLEDATE, 0), Util.formatDate(DISABLEDATE, 0), Util.filter(BIZPHONE1),
				Util.filter(BIZPHONE2), Util.filter(BIZPHONE3), Util.filter(REMARK), Util.filter(REMARK1),
				Util.filter(REMARK2), Util.filter(REMARK3) };
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			jdbcTemplate.update(sql, args);
		} catch (Exception e) {
			logUtil.error(sql, e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * Every column is rewritten, so fields the caller never loaded are stored as their Java
	 * defaults, such as 0 for numbers. CREATEDATE keeps its stored value.
	 */
	public void update() {
		sql = " UPDATE BIZ_POTPROD_PRODUCT SET ";
		sql = sql + "CODE=?, ";
		sql = sql + "TYPEID=" + TYPEID + ", ";
		sql = sql + "PRODNAME=?, ";
		sql = sql + "PRODDESC=?, ";
		sql = sql + "CREATEDATE=CREATEDATE, ";
		sql = sql + "ENABLEDATE=to_date(?,'yyyy-mm-dd'), ";
		sql = sql + "DISABLEDATE=to_date(?,'yyyy-mm-dd'), ";
		sql = sql + "PROVIDERID=" + PROVIDERID + ", ";
		sql = sql + "STATUSID=" + STATUSID + ", ";
		sql = sql + "SHOWMODE=" + SHOWMODE + ", ";
		sql = sql + "BIZPHONE1=?, ";
		sql = sql + "BIZPHONE2=?, ";
		sql = sql + "BIZPHONE3=?, ";
		sql = sql + "ORDERBY=" + ORDERBY + ", ";
		sql = sql + "REMARK=?, ";
		sql = sql + "FLAG1=" + FLAG1 + ", ";
		sql = sql + "REMARK1=?, ";
		sql = sql + "REMARK2=?, ";
		sql = sql + "REMARK3=?, ";
		sql = sql + "COUNTRYID=" + COUNTRYID + ", ";
		sql = sql + "PROVINCEID=" + PROVINCEID + ", ";
		sql = sql + "CITYID=" + CITYID + ", ";
		sql = sql + "COUNTYID=" + COUNTYID + ", ";
		sql = sql + "DISTRICTID=" + DISTRICTID + " ";
		sql = sql + " WHERE ID = " + ID;
		// These are the same twelve values in the same order as in add, which matches the
		// placeholder order of this statement.
		Object[] args = new Object[] { Util.filter(CODE), Util.filter(PRODNAME), Util.filter(PRODDESC),
				Util.formatDate(ENABLEDATE, 0), Util.formatDate(DISABLEDATE, 0), Util.filter(BIZPHONE1),
				Util.filter(BIZPHONE2), Util.filter(BIZPHONE3), Util.filter(REMARK), Util.filter(REMARK1),
				Util.filter(REMARK2), Util.filter(REMARK3) };
		// The WHERE clause keys only on ID. It does not test ENABLED, so a row that was deleted
		// can still be changed, but it stays hidden. An ID with no row updates nothing and raises
		// no error.
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			jdbcTemplate.update(sql, args);
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * Soft delete: the row stays in the table with ENABLED = 0, so getBase, isExisted, the lists
	 * and the count no longer see it. An ID with no matching row updates nothing and raises no
	 * error.
	 */
	public void delete() {
		sql = " UPDATE BIZ_POTPROD_PRODUCT SET ";
		sql = sql + " ENABLED = 0 ";
		sql = sql + " WHERE ID = " + ID;
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			jdbcTemplate.update(sql);
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * Loads the enabled row with this instance's ID together with its provider. The inner join
	 * means a product whose PROVIDERID has no partner row is treated as absent. Zero rows, as for
	 * a missing or deleted ID, make queryForMap throw, and that surfaces as NavigateException. The
	 * main columns are also copied into this instance's own fields, while a new instance is
	 * returned.
	 */
	public PotProd_Product getBase() throws Exception {
		sql = " SELECT a.ID, a.CODE, a.TYPEID, a.PRODNAME, a.PRODDESC, a.CREATEDATE, "
				+ "a.ENABLEDATE, a.DISABLEDATE, a.PROVIDERID, a.STATUSID, a.SHOWMODE, "
				+ "a.BIZPHONE1, a.BIZPHONE2, a.BIZPHONE3, a.ORDERBY, a.REMARK, a.ENABLED, "
				+ "a.FLAG1, a.REMARK1, a.REMARK2, a.REMARK3, a.COUNTRYID,a.PROVINCEID, "
				+ "a.CITYID, a.COUNTYID,a.DISTRICTID, b.ID ID_F, b.TYPEID TYPEID_F,"
				+ "b.PARTNAME, b.PARTENGNAME, "
		+ "b.AREACODE AS AREACODE_F, b.COUNTRYID AS COUNTRYID_F, b.PROVINCEID AS PROVINCEID_F, "
		+ "b.CITYID AS CITYID_F, b.COUNTYID AS COUNTYID_F, b.DISTRICTID AS DISTRICTID_F, "
				+ "b.SOURCEID, b.TYPECODE, b.STARTDATE, b.ENDDATE, b.LEVELID, b.CREDITLEVEL, "
		+ "b.SERVICEGRADE, b.STATUSID AS STATUSID_F, b.REMARK REMARK_F, b.REMARK1 REMARK1_F, "
		+ "b.REMARK2 REMARK2_F, b.REMARK3 REMARK3_F, b.FLAG1 FLAG1_F ";
		// The partner columns carry _F aliases wherever both tables share a column name, such as
		// ID, TYPEID, STATUSID, REMARK and FLAG1. Without them, the row map would keep only one
		// value for each such key.
		sql = sql + " FROM BIZ_POTPROD_PRODUCT a ";
		sql = sql + " join BIZ_PARTNER_BASE b ON a.PROVIDERID=b.ID";
		sql = sql + " WHERE a.ENABLED = 1 ";
		sql = sql + " AND a.ID = " + ID;
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			// Spring's queryForMap requires exactly one row and throws
			// IncorrectResultSizeDataAccessException for zero rows or for more than one.
			Map mRow = jdbcTemplate.queryForMap(sql);

			PotProd_Product prod_Product = new PotProd_Product();

			// These assignments go to this instance's fields, not to locals, so after the call the
			// caller's object holds the loaded values as well. Numeric columns are cast to
			// BigDecimal and then narrowed with longValue or intValue, which drops any fraction.
			ID = Util.NullToBigDecimal((BigDecimal) mRow.get("ID")).longValue();
			CODE = (String) mRow.get("CODE");
			TYPEID = Util.NullToBigDecimal((BigDecimal) mRow.get("TYPEID")).intValue();
			PRODNAME = (String) mRow.get("PRODNAME");
			PRODDESC = (String) mRow.get("PRODDESC");
			CREATEDATE = (java.util.Date) mRow.get("CREATEDATE");
			ENABLEDATE = (java.util.Date) mRow.get("ENABLEDATE");
			DISABLEDATE = (java.util.Date) mRow.get("DISABLEDATE");
			PROVIDERID = Util.NullToBigDecimal((BigDecimal) mRow.get("PROVIDERID")).longValue();
			STATUSID = Util.NullToBigDecimal((BigDecimal) mRow.get("STATUSID")).intValue();
			SHOWMODE = Util.NullToBigDecimal((BigDecimal) mRow.get("SHOWMODE")).intValue();
			BIZPHONE1 = (String) mRow.get("BIZPHONE1");
			BIZPHONE2 = (String) mRow.get("BIZPHONE2");
			BIZPHONE3 = (String) mRow.get("BIZPHONE3");
			ORDERBY = Util.NullToBigDecimal((BigDecimal) mRow.get("ORDERBY")).longValue();
			REMARK = (String) mRow.get("REMARK");
			ENABLED = Util.NullToBigDecimal((BigDecimal) mRow.get("ENABLED")).intValue();
			FLAG1 = Util.NullToBigDecimal((BigDecimal) mRow.get("FLAG1")).intValue();
			REMARK1 = (String) mRow.get("REMARK1");
			REMARK2 = (String) mRow.get("REMARK2");
			REMARK3 = (String) mRow.get("REMARK3");

			prod_Product.setID(ID);
			prod_Product.setCODE(CODE);
			prod_Product.setTYPEID(TYPEID);
			prod_Product.setPRODNAME(PRODNAME);
			prod_Product.setPRODDESC(PRODDESC);
			prod_Product.setCREATEDATE(CREATEDATE);
			prod_Product.setENABLEDATE(ENABLEDATE);
			prod_Product.setDISABLEDATE(DISABLEDATE);
			prod_Product.setPROVIDERID(PROVIDERID);
			prod_Product.setSTATUSID(STATUSID);
			prod_Product.setSHOWMODE(SHOWMODE);
			prod_Product.setBIZPHONE1(BIZPHONE1);
			prod_Product.setBIZPHONE2(BIZPHONE2);
			prod_Product.setBIZPHONE3(BIZPHONE3);
			prod_Product.setORDERBY(ORDERBY);
			prod_Product.setREMARK(REMARK);
			prod_Product.setENABLED(ENABLED);
			prod_Product.setFLAG1(FLAG1);
			prod_Product.setREMARK1(REMARK1);
			prod_Product.setREMARK2(REMARK2);
			prod_Product.setREMARK3(REMARK3);

			// The location IDs are set only on the returned instance. This instance keeps the
			// location IDs it had before the call.
			prod_Product.setCOUNTRYID(Util.NullToBigDecimal((BigDecimal) mRow.get("COUNTRYID")).intValue());
			prod_Product.setPROVINCEID(Util.NullToBigDecimal((BigDecimal) mRow.get("PROVINCEID")).intValue());
			prod_Product.setCITYID(Util.NullToBigDecimal((BigDecimal) mRow.get("CITYID")).intValue());
			prod_Product.setCOUNTYID(Util.NullToBigDecimal((BigDecimal) mRow.get("COUNTYID")).intValue());
			prod_Product.setDISTRICTID(Util.NullToBigDecimal((BigDecimal) mRow.get("DISTRICTID")).intValue());

            // Built from the _F aliased columns and the unaliased partner-only ones. Text columns
            // pass through Util.NullToString.
            Partner_Base base = new Partner_Base();
			base.setID(Util.NullToBigDecimal((BigDecimal) mRow.get("ID_F")).longValue());
			base.setTYPEID(Util.NullToBigDecimal((BigDecimal) mRow.get("TYPEID_F")).intValue());
			base.setPARTNAME(Util.NullToString((String) mRow.get("PARTNAME")));
			base.setPARTENGNAME(Util.NullToString((String) mRow.get("PARTENGNAME")));
			base.setAREACODE(Util.NullToBigDecimal((BigDecimal) mRow.get("AREACODE_F")).intValue());
			base.setCOUNTRYID(Util.NullToBigDecimal((BigDecimal) mRow.get("COUNTRYID_F")).intValue());
			base.setPROVINCEID(Util.NullToBigDecimal((BigDecimal) mRow.get("PROVINCEID_F")).intValue());
			base.setCITYID(Util.NullToBigDecimal((BigDecimal) mRow.get("CITYID_F")).intValue());
			base.setCOUNTYID(Util.NullToBigDecimal((BigDecimal) mRow.get("COUNTYID_F")).intValue());
			base.setDISTRICTID(Util.NullToBigDecimal((BigDecimal) mRow.get("DISTRICTID_F")).intValue());
			base.setSOURCEID(Util.NullToBigDecimal((BigDecimal) mRow.get("SOURCEID")).intValue());
			base.setTYPECODE(Util.NullToBigDecimal((BigDecimal) mRow.get("TYPECODE")).intValue());
			base.setSTARTDATE((java.util.Date) mRow.get("STARTDATE"));
			base.setENDDATE((java.util.Date) mRow.get("ENDDATE"));
			base.setLEVELID(Util.NullToBigDecimal((BigDecimal) mRow.get("LEVELID")).intValue());
			base.setCREDITLEVEL(Util.NullToBigDecimal((BigDecimal) mRow.get("CREDITLEVEL")).intValue());
			base.setSERVICEGRADE(Util.NullToBigDecimal((BigDecimal) mRow.get("SERVICEGRADE")).intValue());
			base.setSTATUSID(Util.NullToBigDecimal((BigDecimal) mRow.get("STATUSID_F")).intValue());
			base.setREMARK(Util.NullToString((String) mRow.get("REMARK_F")));
			base.setREMARK1(Util.NullToString((String) mRow.get("REMARK1_F")));
			base.setREMARK2(Util.NullToString((String) mRow.get("REMARK2_F")));
			base.setREMARK3(Util.NullToString((String) mRow.get("REMARK3_F")));
			base.setFLAG1(Util.NullToBigDecimal((BigDecimal) mRow.get("FLAG1_F")).intValue());
			prod_Product.setPartnerBase(base);
			return (prod_Product);
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * Returns true when an enabled row with this ID exists. When there is none, queryForMap throws
	 * IncorrectResultSizeDataAccessException, which is caught here to give false. Any other error
	 * is rethrown as NavigateException.
	 */
	public boolean isExisted() throws Exception {
		boolean result = true;
		sql = " SELECT a.ID ";
		sql = sql + " FROM BIZ_POTPROD_PRODUCT a ";
		sql = sql + " WHERE a.ENABLED = 1 ";
		sql = sql + " AND a.ID = " + ID;

		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			try {
				jdbcTemplate.queryForMap(sql);
			} catch (IncorrectResultSizeDataAccessException e) {
				result = false;
			}
			return (result);
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * Returns true when some other enabled row already uses this CODE, with the current ID left
	 * out so that a row does not clash with itself. Example: one match returns a map, giving true.
	 * Two matches throw with an actual size of 2, giving true. No match throws with a size of 0,
	 * giving false.
	 */
	public boolean isExistedLogic() throws Exception
	{
		boolean result = true;
		sql = " SELECT a.ID ";
		sql = sql + " FROM BIZ_POTPROD_PRODUCT a ";
		sql = sql + " WHERE a.ENABLED = 1 ";
		sql = sql + " AND a.CODE = ? AND a.ID<>" + ID;

		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			try {
				// String.valueOf turns a null CODE into the four-character text null, so a null
				// code is compared against that literal text.
				jdbcTemplate.queryForMap(sql, new Object[] { String.valueOf(CODE) });
			} catch (IncorrectResultSizeDataAccessException e) {
				result = e.getActualSize() > 0;
			}
			return (result);
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * Full list of enabled products with their providers and the dictionary names. With isWhere
	 * false, no filter and no ORDER BY are added, so the row order is whatever the database
	 * returns. The inner join drops products without a partner row, while the LEFT joins keep
	 * products whose codes have no dictionary entry, leaving those names null.
	 */
	public java.util.ArrayList getAll(boolean isWhere) throws Exception {
		java.util.ArrayList alResult = new java.util.ArrayList();
		sql = " SELECT a.ID, a.CODE, a.TYPEID, a.PRODNAME, a.PRODDESC, a.CREATEDATE, "
				+ "a.ENABLEDATE, a.DISABLEDATE, a.PROVIDERID, a.STATUSID, a.SHOWMODE, "
				+ "a.BIZPHONE1, a.BIZPHONE2, a.BIZPHONE3, a.ORDERBY, a.REMARK, a.ENABLED, "
				+ "a.FLAG1, a.REMARK1, a.REMARK2, a.REMARK3, a.COUNTRYID,a.PROVINCEID, "
				+ "a.CITYID, a.COUNTYID,a.DISTRICTID, b.ID ID_F, b.TYPEID TYPEID_F,"
				+ "b.PARTNAME, b.PARTENGNAME, "
		+ "b.AREACODE AS AREACODE_F, b.COUNTRYID AS COUNTRYID_F, b.PROVINCEID AS PROVINCEID_F, "
		+ "b.CITYID AS CITYID_F, b.COUNTYID AS COUNTYID_F, b.DISTRICTID AS DISTRICTID_F, "
				+ "b.SOURCEID, b.TYPECODE, b.STARTDATE, b.ENDDATE, b.LEVELID, b.CREDITLEVEL, "
		+ "b.SERVICEGRADE, b.STATUSID AS STATUSID_F, b.REMARK REMARK_F, b.REMARK1 REMARK1_F, "
		+ "b.REMARK2 REMARK2_F, b.REMARK3 REMARK3_F, b.FLAG1 FLAG1_F ";
		// d1 and d2 give the partner's province and city names, and d6 and d7 give the product's
		// own. The _F suffix keeps the partner's names apart in the row map.
		sql = sql + ",d6.LISTCONTENT AS PROVINCENAME,d7.LISTCONTENT AS CITYNAME,d1.LISTCONTENT AS PROVINCENAME_F,"
		+ "d2.LISTCONTENT AS CITYNAME_F,d3.LISTCONTENT AS TYPENAME,d4.LISTCONTENT AS STATUSNAME,d5.LISTCONTENT AS SHOWMODENAME ";
		sql = sql + " FROM BIZ_POTPROD_PRODUCT a ";

		sql = sql + " join BIZ_PARTNER_BASE b ON a.PROVIDERID=b.ID";
		// LISTVALUE is compared as text, so each numeric ID is first converted with to_char. Each
		// join also restricts LISTKEY, because the same LISTVALUE can appear under many keys.
		sql = sql
				+ " LEFT OUTER JOIN BIZ_SYS_DD d1 ON to_char(b.PROVINCEID) = d1.LISTVALUE AND d1.LISTKEY = 'COMMON_PROVINCE' ";

		sql = sql
				+ " LEFT OUTER JOIN BIZ_SYS_DD d2 ON to_char(b.CITYID) = d2.LISTVALUE AND d2.LISTKEY = 'COMMON_CITY' ";

		sql = sql
				+ " LEFT OUTER JOIN BIZ_SYS_DD d3 ON to_char(a.TYPEID) = d3.LISTVALUE AND d3.LISTKEY = 'PDT_TYPE' ";

		sql = sql
				+ " LEFT OUTER JOIN BIZ_SYS_DD d4 ON to_char(a.STATUSID) = d4.LISTVALUE AND d4.LISTKEY = 'COMMON_ENABLEFLAG' ";

		sql = sql
				+ " LEFT OUTER JOIN BIZ_SYS_DD d5 ON to_char(a.SHOWMODE) = d5.LISTVALUE AND d5.LISTKEY = 'COMMON_SHOWMODE' ";

		sql = sql
				+ " LEFT OUTER JOIN BIZ_SYS_DD d6 ON to_char(a.PROVINCEID) = d6.LISTVALUE AND d6.LISTKEY = 'COMMON_PROVINCE' ";

		sql = sql
				+ " LEFT OUTER JOIN BIZ_SYS_DD d7 ON to_char(a.CITYID) = d7.LISTVALUE AND d7.LISTKEY = 'COMMON_CITY' ";

		// Starting with a WHERE lets every fragment from getWhereSql begin with AND.
		sql = sql + " WHERE a.ENABLED = 1 ";
		// The filter and sort come from this instance's current fields. The loop below reads each
		// row into locals, so those fields keep their values for a later count or query.
		sql = sql + getWhereSql(isWhere);
		sql = sql + getOrderSql(isWhere);

		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			List lResultSet = jdbcTemplate.queryForList(sql);

			// Each row becomes a new instance with its own new Partner_Base, and the rows are
			// added in query order.
			for (int i = 0; i < lResultSet.size(); i++) {
				Map mRow = (Map) lResultSet.get(i);

				PotProd_Product prod_Product = new PotProd_Product();
				long ID, PROVIDERID, ORDERBY;
				String CODE, PRODNAME, PRODDESC, BIZPHONE1, BIZPHONE2, BIZPHONE3, REMARK, REMARK1, REMARK2, REMARK3;
				int TYPEID, STATUSID, SHOWMODE, ENABLED, FLAG1;
				Date CREATEDATE, ENABLEDATE, DISABLEDATE;

				ID = Util.NullToBigDecimal((BigDecimal) mRow.get("ID")).longValue();
				CODE = (String) mRow.get("CODE");
				TYPEID = Util.NullToBigDecimal((BigDecimal) mRow.get("TYPEID")).intValue();
				PRODNAME = (String) mRow.get("PRODNAME");
				PRODDESC = (String) mRow.get("PRODDESC");
				CREATEDATE = (java.util.Date) mRow.get("CREATEDATE");
				ENABLEDATE = (java.util.Date) mRow.get("ENABLEDATE");
				DISABLEDATE = (java.util.Date) mRow.get("DISABLEDATE");
				PROVIDERID = Util.NullToBigDecimal((BigDecimal) mRow.get("PROVIDERID")).longValue();
				STATUSID = Util.NullToBigDecimal((BigDecimal) mRow.get("STATUSID")).intValue();
				SHOWMODE = Util.NullToBigDecimal((BigDecimal) mRow.get("SHOWMODE")).intValue();
				BIZPHONE1 = (String) mRow.get("BIZPHONE1");
				BIZPHONE2 = (String) mRow.get("BIZPHONE2");
				BIZPHONE3 = (String) mRow.get("BIZPHONE3");
				ORDERBY = Util.NullToBigDecimal((BigDecimal) mRow.get("ORDERBY")).longValue();
				REMARK = (String) mRow.get("REMARK");
				ENABLED = Util.NullToBigDecimal((BigDecimal) mRow.get("ENABLED")).intValue();
				FLAG1 = Util.NullToBigDecimal((BigDecimal) mRow.get("FLAG1")).intValue();
				REMARK1 = (String) mRow.get("REMARK1");
				REMARK2 = (String) mRow.get("REMARK2");
				REMARK3 = (String) mRow.get("REMARK3");

				prod_Product.setID(ID);
				prod_Product.setCODE(CODE);
				prod_Product.setTYPEID(TYPEID);
				prod_Product.setPRODNAME(PRODNAME);
				prod_Product.setPRODDESC(PRODDESC);
				prod_Product.setCREATEDATE(CREATEDATE);
				prod_Product.setENABLEDATE(ENABLEDATE);
				prod_Product.setDISABLEDATE(DISABLEDATE);
				prod_Product.setPROVIDERID(PROVIDERID);
				prod_Product.setSTATUSID(STATUSID);
				prod_Product.setSHOWMODE(SHOWMODE);
				prod_Product.setBIZPHONE1(BIZPHONE1);
				prod_Product.setBIZPHONE2(BIZPHONE2);
				prod_Product.setBIZPHONE3(BIZPHONE3);
				prod_Product.setORDERBY(ORDERBY);
				prod_Product.setREMARK(REMARK);
				prod_Product.setENABLED(ENABLED);
				prod_Product.setFLAG1(FLAG1);
				prod_Product.setREMARK1(REMARK1);
				prod_Product.setREMARK2(REMARK2);
				prod_Product.setREMARK3(REMARK3);
				prod_Product.setCOUNTRYID(Util.NullToBigDecimal((BigDecimal) mRow.get("COUNTRYID")).intValue());
				prod_Product.setPROVINCEID(Util.NullToBigDecimal((BigDecimal) mRow.get("PROVINCEID")).intValue());
				prod_Product.setCITYID(Util.NullToBigDecimal((BigDecimal) mRow.get("CITYID")).intValue());
				prod_Product.setCOUNTYID(Util.NullToBigDecimal((BigDecimal) mRow.get("COUNTYID")).intValue());
				prod_Product.setDISTRICTID(Util.NullToBigDecimal((BigDecimal) mRow.get("DISTRICTID")).intValue());

				// Null names, which come from codes with no dictionary entry, pass through
				// Util.NullToString before they are stored.
				prod_Product.setTYPENAME(Util.NullToString((String) mRow.get("TYPENAME")));
				prod_Product.setSHOWMODENAME(Util.NullToString((String) mRow.get("SHOWMODENAME")));
				prod_Product.setSTATUSNAME(Util.NullToString((String) mRow.get("STATUSNAME")));
				prod_Product.setCOUNTRYNAME(Util.NullToString((String) mRow.get("COUNTRYNAME")));
				prod_Product.setPROVINCENAME(Util.NullToString((String) mRow.get("PROVINCENAME")));
				prod_Product.setCITYNAME(Util.NullToString((String) mRow.get("CITYNAME")));
				prod_Product.setCOUNTRYNAME(Util.NullToString((String) mRow.get("COUNTRYNAME")));
				prod_Product.setDISTRICTNAME(Util.NullToString((String) mRow.get("DISTRICTNAME")));

                // Unlike getBase, this partner also receives its province and city names from the
                // d1 and d2 joins.
                Partner_Base base = new Partner_Base();
				base.setID(Util.NullToBigDecimal((BigDecimal) mRow.get("ID_F")).longValue());
				base.setTYPEID(Util.NullToBigDecimal((BigDecimal) mRow.get("TYPEID_F")).intValue());
				base.setPARTNAME(Util.NullToString((String) mRow.get("PARTNAME")));
				base.setPARTENGNAME(Util.NullToString((String) mRow.get("PARTENGNAME")));
				base.setAREACODE(Util.NullToBigDecimal((BigDecimal) mRow.get("AREACODE_F")).intValue());
				base.setCOUNTRYID(Util.NullToBigDecimal((BigDecimal) mRow.get("COUNTRYID_F")).intValue());
				base.setPROVINCEID(Util.NullToBigDecimal((BigDecimal) mRow.get("PROVINCEID_F")).intValue());
				base.setCITYID(Util.NullToBigDecimal((BigDecimal) mRow.get("CITYID_F")).intValue());
				base.setCOUNTYID(Util.NullToBigDecimal((BigDecimal) mRow.get("COUNTYID_F")).intValue());
				base.setDISTRICTID(Util.NullToBigDecimal((BigDecimal) mRow.get("DISTRICTID_F")).intValue());
				base.setSOURCEID(Util.NullToBigDecimal((BigDecimal) mRow.get("SOURCEID")).intValue());
				base.setTYPECODE(Util.NullToBigDecimal((BigDecimal) mRow.get("TYPECODE")).intValue());
				base.setSTARTDATE((java.util.Date) mRow.get("STARTDATE"));
				base.setENDDATE((java.util.Date) mRow.get("ENDDATE"));
				base.setLEVELID(Util.NullToBigDecimal((BigDecimal) mRow.get("LEVELID")).intValue());
				base.setCREDITLEVEL(Util.NullToBigDecimal((BigDecimal) mRow.get("CREDITLEVEL")).intValue());
				base.setSERVICEGRADE(Util.NullToBigDecimal((BigDecimal) mRow.get("SERVICEGRADE")).intValue());
				base.setSTATUSID(Util.NullToBigDecimal((BigDecimal) mRow.get("STATUSID_F")).intValue());
				base.setREMARK(Util.NullToString((String) mRow.get("REMARK_F")));
				base.setREMARK1(Util.NullToString((String) mRow.get("REMARK1_F")));
				base.setREMARK2(Util.NullToString((String) mRow.get("REMARK2_F")));
				base.setREMARK3(Util.NullToString((String) mRow.get("REMARK3_F")));
				base.setFLAG1(Util.NullToBigDecimal((BigDecimal) mRow.get("FLAG1_F")).intValue());
				base.setPROVINCENAME(Util.NullToString((String) mRow.get("PROVINCENAME_F")));
				base.setCITYNAME(Util.NullToString((String) mRow.get("CITYNAME_F")));
				prod_Product.setPartnerBase(base);
				alResult.add(prod_Product);
			}
			return (alResult);
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * Counts enabled products with the same filter and partner join as the lists, without their
	 * dictionary joins or ORDER BY. Call it before getAll on the same instance so the filter fields are still the caller's.
	 */
	public int getAllCount(boolean isWhere) throws Exception {
		java.util.ArrayList alResult = new java.util.ArrayList();
		sql = " SELECT COUNT(a.ID) as TOTAL FROM BIZ_POTPROD_PRODUCT a ";
		sql = sql + " join BIZ_PARTNER_BASE b ON a.PROVIDERID=b.ID";
		// The constant condition lets the ENABLED test and each filter fragment start with AND.
		sql = sql + " WHERE 1=1 ";
		sql = sql + " AND a.ENABLED = 1  ";
		sql = sql + getWhereSql(isWhere);
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			int TOTAL = jdbcTemplate.queryForInt(sql);
			return TOTAL;
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * Returns one page of enabled products. pageStart is the number of rows to skip and pageSize
	 * the largest number returned. Example: pageSize 20 and pageStart 40 give rows 41 to 60, and a
	 * pageStart past the end gives an empty list. This query has no product location IDs and no
	 * dictionary names, so those fields stay at their defaults on the results, and text fields
	 * pass through Util.filter.
	 */
	public java.util.ArrayList getAll(boolean isWhere, int pageSize, int pageStart) throws NavigateException {
		java.util.ArrayList alResult = new java.util.ArrayList();
		sql = " SELECT a.ID, a.CODE, a.TYPEID, a.PRODNAME, a.PRODDESC, a.CREATEDATE, "
				+ "a.ENABLEDATE, a.DISABLEDATE, a.PROVIDERID, a.STATUSID, a.SHOWMODE, "
				+ "a.BIZPHONE1, a.BIZPHONE2, a.BIZPHONE3, a.ORDERBY, a.REMARK, a.ENABLED, "
				+ "a.FLAG1, a.REMARK1, a.REMARK2, a.REMARK3, b.ID ID_F, b.TYPEID TYPEID_F,"
				+ "b.PARTNAME, b.PARTENGNAME, "
		+ "b.AREACODE, b.PROVINCEID, b.CITYID, b.COUNTYID, b.SOURCEID, b.TYPECODE, "
		+ "b.STARTDATE, b.ENDDATE, b.LEVELID, b.CREDITLEVEL, b.SERVICEGRADE, "
		+ "b.STATUSID AS STATUSID_F, b.REMARK REMARK_F, b.REMARK1 REMARK1_F, "
		+ "b.REMARK2 REMARK2_F, b.REMARK3 REMARK3_F, b.FLAG1 FLAG1_F ";
		sql = sql + " FROM BIZ_POTPROD_PRODUCT a ";
		sql = sql + " join BIZ_PARTNER_BASE b ON a.PROVIDERID=b.ID";

		sql = sql + " WHERE a.ENABLED = 1 ";
		sql = sql + getWhereSql(isWhere);
		sql = sql + getOrderSql(isWhere);

		Statement stmt = null;
		Connection conn = null;
		int index = 0;
		try {
			// Plain JDBC is used here because the scrollable cursor lets absolute() jump over the
			// skipped rows. The statement and connection are closed in the finally block.
			conn = ds.getConnection();
			// scrollable cursor so the page start can be reached with absolute()
			stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			ResultSet rs = stmt.executeQuery(sql);
			// Fetch size is only a hint to the driver: about one page of rows per round trip.
			rs.setFetchSize(pageSize);
			// absolute(n) places the cursor on row n, so the first next() reads row n + 1. With
			// pageStart 0 this is skipped and reading begins at row 1.
			if (pageStart > 0) {
				rs.setFetchDirection(ResultSet.FETCH_FORWARD);
				rs.absolute(pageStart);
			}
			index = 0;
			// The page limit is checked first, so rs.next() is not called once the page is full.
			// Example: with pageSize 2, index goes 0, 1 and then stops at 2 after reading two
			// rows, or earlier if the rows run out.
			while (index++ < pageSize && rs.next()) {
				PotProd_Product prod_Product = new PotProd_Product();
				long ID, PROVIDERID, ORDERBY;
				String CODE, PRODNAME, PRODDESC, BIZPHONE1, BIZPHONE2, BIZPHONE3, REMARK, REMARK1, REMARK2, REMARK3;
				int TYPEID, STATUSID, SHOWMODE, ENABLED, FLAG1;
				Date CREATEDATE, ENABLEDATE, DISABLEDATE;

				// ResultSet getters return 0 for a SQL NULL number and null for a NULL string or
				// date.
				ID = rs.getLong("ID");
				CODE = Util.filter(rs.getString("CODE"));
				TYPEID = rs.getInt("TYPEID");
				PRODNAME = Util.filter(rs.getString("PRODNAME"));
				PRODDESC = Util.filter(rs.getString("PRODDESC"));
				// getTimestamp keeps the time of day of CREATEDATE, while getDate gives date-only
				// values for the other two dates.
				CREATEDATE = rs.getTimestamp("CREATEDATE");
				ENABLEDATE = rs.getDate("ENABLEDATE");
				DISABLEDATE = rs.getDate("DISABLEDATE");
				PROVIDERID = rs.getLong("PROVIDERID");
				STATUSID = rs.getInt("STATUSID");
				SHOWMODE = rs.getInt("SHOWMODE");
				BIZPHONE1 = Util.filter(rs.getString("BIZPHONE1"));
				BIZPHONE2 = Util.filter(rs.getString("BIZPHONE2"));
				BIZPHONE3 = Util.filter(rs.getString("BIZPHONE3"));
				ORDERBY = rs.getLong("ORDERBY");
				REMARK = Util.filter(rs.getString("REMARK"));
				ENABLED = rs.getInt("ENABLED");
				FLAG1 = rs.getInt("FLAG1");
				REMARK1 = Util.filter(rs.getString("REMARK1"));
				REMARK2 = Util.filter(rs.getString("REMARK2"));
				REMARK3 = Util.filter(rs.getString("REMARK3"));

				prod_Product.setID(ID);
				prod_Product.setCODE(CODE);
				prod_Product.setTYPEID(TYPEID);
				prod_Product.setPRODNAME(PRODNAME);
				prod_Product.setPRODDESC(PRODDESC);
				prod_Product.setCREATEDATE(CREATEDATE);
				prod_Product.setENABLEDATE(ENABLEDATE);
				prod_Product.setDISABLEDATE(DISABLEDATE);
				prod_Product.setPROVIDERID(PROVIDERID);
				prod_Product.setSTATUSID(STATUSID);
				prod_Product.setSHOWMODE(SHOWMODE);
				prod_Product.setBIZPHONE1(BIZPHONE1);
				prod_Product.setBIZPHONE2(BIZPHONE2);
				prod_Product.setBIZPHONE3(BIZPHONE3);
				prod_Product.setORDERBY(ORDERBY);
				prod_Product.setREMARK(REMARK);
				prod_Product.setENABLED(ENABLED);
				prod_Product.setFLAG1(FLAG1);
				prod_Product.setREMARK1(REMARK1);
				prod_Product.setREMARK2(REMARK2);
				prod_Product.setREMARK3(REMARK3);

                Partner_Base base = new Partner_Base();
				base.setID(rs.getLong("ID_F"));
				base.setTYPEID(rs.getInt("TYPEID_F"));
				// In this query the partner columns AREACODE, PROVINCEID, CITYID and COUNTYID are
				// selected without aliases, and the product versions are not selected, so these
				// names read the partner's values. The partner's COUNTRYID and DISTRICTID are not
				// selected here.
				base.setAREACODE(rs.getInt("AREACODE"));
				base.setPARTNAME(rs.getString("PARTNAME"));
				base.setPARTENGNAME(rs.getString("PARTENGNAME"));
				base.setPROVINCEID(rs.getInt("PROVINCEID"));
				base.setCITYID(rs.getInt("CITYID"));
				base.setCOUNTYID(rs.getInt("COUNTYID"));
				base.setSOURCEID(rs.getInt("SOURCEID"));
				base.setTYPECODE(rs.getInt("TYPECODE"));
				base.setSTARTDATE(rs.getDate("STARTDATE"));
				base.setENDDATE(rs.getDate("ENDDATE"));
				base.setLEVELID(rs.getInt("LEVELID"));
				base.setCREDITLEVEL(rs.getInt("CREDITLEVEL"));
				base.setSERVICEGRADE(rs.getInt("SERVICEGRADE"));
				base.setSTATUSID(rs.getInt("STATUSID_F"));
				base.setREMARK(rs.getString("REMARK_F"));
				base.setREMARK1(rs.getString("REMARK1_F"));
				base.setREMARK2(rs.getString("REMARK2_F"));
				base.setREMARK3(rs.getString("REMARK3_F"));
				base.setFLAG1(rs.getInt("FLAG1_F"));
				prod_Product.setPartnerBase(base);
				alResult.add(prod_Product);
			}
			return (alResult);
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
				if (conn != null) {
					conn.close();
					conn = null;

				}

			} catch (Exception e) {

			}
		}

	}

	/**
	 * Turns this instance's criteria into AND fragments, one for each field that is nonzero or
	 * non-empty. So 0 or empty means no filter, and a value of 0 cannot be searched for. Example:
	 * PROVINCEID 11 and TYPEID 3 give AND a.PROVINCEID = 11 followed by AND a.TYPEID = 3. With
	 * isWhere false the result is empty.
	 */
	private String getWhereSql(boolean isWhere) {
		String subsql = "";
		if (isWhere) {
			if (isWhere) {
				// These fragments refer to alias b, so every caller's query must join
				// BIZ_PARTNER_BASE as b.
				if (getPartnerBase() != null) {
					if (getPartnerBase().getPROVINCEID() != 0) {
						subsql += " AND b.PROVINCEID =" + getPartnerBase().getPROVINCEID() + " ";
					}
					if (getPartnerBase().getCITYID() != 0) {
						subsql += " AND b.CITYID =" + getPartnerBase().getCITYID() + " ";
					}
				}
				if (COUNTRYID != 0) {
					subsql = subsql + " AND a.COUNTRYID = " + COUNTRYID + " ";
				}
				if (PROVINCEID != 0) {
					subsql = subsql + " AND a.PROVINCEID = " + PROVINCEID + " ";
				}
				if (CITYID != 0) {
					subsql = subsql + " AND a.CITYID = " + CITYID + " ";
				}
				// Exact match on the name, not a pattern. A single quote is doubled before the
				// value is placed in the literal, so a name written as O'Neil is searched as
				// 'O''Neil'.
				if (PRODNAME != null && !PRODNAME.equals("")) {
					subsql = subsql + " AND a.PRODNAME = '" + PRODNAME.replace("'", "''") + "' ";
				}
				if (TYPEID != 0) {
					subsql = subsql + " AND a.TYPEID = " + TYPEID + " ";
				}
				if (STATUSID != 0) {
					subsql = subsql + " AND a.STATUSID = " + STATUSID + " ";
				}
			}
		}
		return subsql;
	}


	/**
	 * Builds the ORDER BY clause only when isWhere is true; otherwise it returns an empty string.
	 * Example: terms a.ORDERBY and a.ID DESC build ORDER BY a.ORDERBY, a.ID DESC, with a trailing
	 * comma and space, which are then trimmed off.
	 */
	private String getOrderSql(boolean isWhere) {
		String subsql = "";

		if (isWhere) {
			String strOrder = " ORDER BY ";

			for (int i = 0; i < alOrder.size(); i++) {
				strOrder += " " + alOrder.get(i) + ", ";
			}

			if (alOrder.size() > 0)
			{
				// Removes the last two characters, which are the comma and space left after the
				// final term.
				strOrder = strOrder.substring(0, strOrder.length() - 2);
				subsql = subsql + "  " + strOrder + " ";
			} else {
				subsql = subsql + "  " + strOrder + " a.ID DESC ";
			}

		}

		return subsql;
	}

	public long getID() {
		return ID;
	}

	/**
	 * Set this before update, delete, getBase, isExisted or isExistedLogic, all of which place it
	 * in their SQL.
	 */
	public void setID(long ID) {
		this.ID = ID;
	}

	public String getCODE() {
		return CODE;
	}

	public void setCODE(String CODE) {
		this.CODE = CODE;
	}

	public long getPROVIDERID() {
		return PROVIDERID;
	}

	public void setPROVIDERID(long PROVIDERID) {
		this.PROVIDERID = PROVIDERID;
	}

	public int getTYPEID() {
		return TYPEID;
	}

	/**
	 * On a criteria instance, a nonzero value restricts lists and counts to that type.
	 */
	public void setTYPEID(int TYPEID) {
		this.TYPEID = TYPEID;
	}

	public String getPRODNAME() {
		return PRODNAME;
	}

	public void setPRODNAME(String PRODNAME) {
		this.PRODNAME = PRODNAME;
	}

	public String getPRODDESC() {
		return PRODDESC;
	}

	public void setPRODDESC(String PRODDESC) {
		this.PRODDESC = PRODDESC;
	}

	public Date getCREATEDATE() {
		return CREATEDATE;
	}

	public void setCREATEDATE(Date CREATEDATE) {
		this.CREATEDATE = CREATEDATE;
	}

	public Date getENABLEDATE() {
		return ENABLEDATE;
	}

	public void setENABLEDATE(Date ENABLEDATE) {
		this.ENABLEDATE = ENABLEDATE;
	}

	public Date getDISABLEDATE() {
		return DISABLEDATE;
	}

	public void setDISABLEDATE(Date DISABLEDATE) {
		this.DISABLEDATE = DISABLEDATE;
	}

	public int getSTATUSID() {
		return STATUSID;
	}

	/**
	 * On a criteria instance, a nonzero value restricts lists and counts to that status.
	 */
	public void setSTATUSID(int STATUSID) {
		this.STATUSID = STATUSID;
	}

	public int getSHOWMODE() {
		return SHOWMODE;
	}

	public void setSHOWMODE(int SHOWMODE) {
		this.SHOWMODE = SHOWMODE;
	}

	public String getBIZPHONE1() {
		return BIZPHONE1;
	}

	public void setBIZPHONE1(String BIZPHONE1) {
		this.BIZPHONE1 = BIZPHONE1;
	}

	public String getBIZPHONE2() {
		return BIZPHONE2;
	}

	public void setBIZPHONE2(String BIZPHONE2) {
		this.BIZPHONE2 = BIZPHONE2;
	}

	public String getBIZPHONE3() {
		return BIZPHONE3;
	}

	public void setBIZPHONE3(String BIZPHONE3) {
		this.BIZPHONE3 = BIZPHONE3;
	}

	public long getORDERBY() {
		return ORDERBY;
	}

	public void setORDERBY(long ORDERBY) {
		this.ORDERBY = ORDERBY;
	}

	public String getREMARK() {
		return REMARK;
	}

	public void setREMARK(String REMARK) {
		this.REMARK = REMARK;
	}

	/**
	 * For instances built by getBase or getAll(boolean) this is always 1, since both filter to
	 * ENABLED = 1.
	 */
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

	public String getSHOWMODENAME() {
		return SHOWMODENAME;
	}

	public void setSHOWMODENAME(String showmodename) {
		SHOWMODENAME = showmodename;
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

	public int getCITYID() {
		return CITYID;
	}

	/**
	 * On a criteria instance, a nonzero value filters on the product's own CITYID column.
	 */
	public void setCITYID(int cityid) {
		CITYID = cityid;
	}

	public String getCITYNAME() {
		return CITYNAME;
	}

	public void setCITYNAME(String cityname) {
		CITYNAME = cityname;
	}

	public int getCOUNTRYID() {
		return COUNTRYID;
	}

	/**
	 * On a criteria instance, a nonzero value filters on the product's COUNTRYID column.
	 */
	public void setCOUNTRYID(int countryid) {
		COUNTRYID = countryid;
	}

	public String getCOUNTRYNAME() {
		return COUNTRYNAME;
	}

	public void setCOUNTRYNAME(String countryname) {
		COUNTRYNAME = countryname;
	}

	public int getCOUNTYID() {
		return COUNTYID;
	}

	public void setCOUNTYID(int countyid) {
		COUNTYID = countyid;
	}

	public String getCOUNTYNAME() {
		return COUNTYNAME;
	}

	public void setCOUNTYNAME(String countyname) {
		COUNTYNAME = countyname;
	}

	public int getDISTRICTID() {
		return DISTRICTID;
	}

	public void setDISTRICTID(int districtid) {
		DISTRICTID = districtid;
	}

	public String getDISTRICTNAME() {
		return DISTRICTNAME;
	}

	public void setDISTRICTNAME(String districtname) {
		DISTRICTNAME = districtname;
	}

	public Partner_Base getPartnerBase() {
		return partnerBase;
	}

	/**
	 * Attaching a partner with a nonzero PROVINCEID or CITYID to a criteria instance narrows every
	 * list and count by the provider's location.
	 */
	public void setPartnerBase(Partner_Base partnerBase) {
		this.partnerBase = partnerBase;
	}

	public int getPROVINCEID() {
		return PROVINCEID;
	}

	/**
	 * On a criteria instance, a nonzero value filters on the product's own PROVINCEID, separate
	 * from the partner's.
	 */
	public void setPROVINCEID(int provinceid) {
		PROVINCEID = provinceid;
	}

	public String getPROVINCENAME() {
		return PROVINCENAME;
	}

	public void setPROVINCENAME(String provincename) {
		PROVINCENAME = provincename;
	}

}
