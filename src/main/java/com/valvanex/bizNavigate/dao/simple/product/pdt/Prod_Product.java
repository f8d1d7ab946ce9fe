/*
 * Maps one row of BIZ_PROD_PRODUCT, joined to its provider row in BIZ_PARTNER_BASE, and runs that
 * table's reads and writes through JDBC. An instance plays two roles. Callers set its fields and
 * call add, update, delete or the existence checks, which build literal SQL from those fields. Or
 * they set filter fields and call getAll or getAllCount, which return fresh instances that each
 * carry a Partner_Base. The data source in ds must be set before any database call, and each
 * method rebuilds the shared sql field so a failure can log the statement before rethrowing it as
 * NavigateException. Deletion only clears ENABLED, and each select on BIZ_PROD_PRODUCT keeps only
 * rows with ENABLED = 1.
 */
package com.valvanex.bizNavigate.dao.simple.product.pdt;

import com.valvanex.bizNavigate.dao.simple.user.partner.Partner_Base;
import com.valvanex.bizNavigate.exception.NavigateException;
import com.valvanex.bizNavigate.util.DBConnEX;
import com.valvanex.bizNavigate.util.LogUtil;
import com.valvanex.bizNavigate.util.Util;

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

/**
 * Prod_Product.java
 *
 * @Description 产品表
 *
 */
public class Prod_Product {
	/**
	 * Shared by all instances; every catch block logs the failing SQL text through it before
	 * rethrowing.
	 */
	private static LogUtil logUtil = LogUtil.getInstance(Prod_Product.class);
	/**
	 * Each database method builds its JdbcTemplate or connection from this, so it has to be set
	 * with setDs before any call.
	 */
	private DataSource ds = null;
	private ArrayList alArea = new ArrayList();
	/**
	 * ORDER BY terms for getOrderSql, spliced verbatim in list order; each element's text must be
	 * a valid ORDER BY term such as a.PRODNAME or a.ID DESC.
	 */
	private ArrayList alOrder = new ArrayList();
	/**
	 * Holds the statement most recently built on this instance; each method overwrites it from
	 * scratch before running it, and its catch block logs it.
	 */
	private String sql = "";
	/**
	 * Provider row attached by the readers from the joined BIZ_PARTNER_BASE columns. On a filter
	 * instance, its PROVINCEID and CITYID become conditions on b in getWhereSql when they are
	 * non-zero.
	 */
	private Partner_Base partnerBase;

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

	public DataSource getDs() {
		return ds;
	}

	public void setDs(DataSource ds) {
		this.ds = ds;
	}

	/**
	 * Draws the next value from the Oracle sequence BIZ_PROD_PRODUCT_SEQ by selecting it from
	 * dual. add writes ID exactly as the field holds it, so a caller creating a product takes an
	 * id from here and sets it with setID before calling add. Each call consumes a sequence value
	 * whether or not it is used.
	 */
	public long getIDSEQ() {
		sql = " select BIZ_PROD_PRODUCT_SEQ.nextval from dual ";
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
	 * 
	 * @Description 创建产品
	 */
	public void add() {
		// The VALUES list built below must stay in the same order as this column list, with 25
		// entries each. ENABLED is not listed, so a new row takes that column's table default, and
		// the readers see the row only when that value is 1.
		sql = "INSERT INTO BIZ_PROD_PRODUCT(ID,CODE,TYPEID,PRODNAME,PRODDESC,CREATEDATE,ENABLEDATE,DISABLEDATE,PROVIDERID,STATUSID,SHOWMODE,BIZPHONE1,BIZPHONE2,BIZPHONE3,ORDERBY,REMARK,FLAG1,REMARK1,REMARK2,REMARK3, COUNTRYID,PROVINCEID, CITYID, COUNTYID,DISTRICTID) ";
		sql += " VALUES(";
		sql += ID + ", ";
		// Text fields go through Util.filter and are wrapped in single quotes. Numeric fields are
		// concatenated bare, so an int or long field that was never set goes in as 0.
		sql += "'" + Util.filter(CODE) + "', ";
		sql += TYPEID + ", ";
		sql += "'" + Util.filter(PRODNAME) + "', ";
		sql += "'" + Util.filter(PRODDESC) + "', ";
		// The creation time comes from the database clock; the CREATEDATE field is not read here.
		sql += "sysdate, ";
		// Util.formatDate with mode 0 has to produce text that the 'yyyy-mm-dd' mask parses, so
		// the stored value carries only the calendar day.
		sql += "to_date('" + Util.formatDate(ENABLEDATE, 0) + "','yyyy-mm-dd'), ";
		sql += "to_date('" + Util.formatDate(DISABLEDATE, 0) + "','yyyy-mm-dd'), ";
		sql += PROVIDERID + ", ";
		sql += STATUSID + ", ";
		sql += SHOWMODE + ", ";
		sql += "'" + Util.filter(BIZPHONE1) + "', ";
		sql += "'" + Util.filter(BIZPHONE2) + "', ";
		sql += "'" + Util.filter(BIZPHONE3) + "', ";
		sql += ORDERBY + ", ";
		sql += "'" + Util.filter(REMARK) + "', ";
		sql += FLAG1 + ", ";
		sql += "'" + Util.filter(REMARK1) + "', ";
		sql += "'" + Util.filter(REMARK2) + "', ";
		sql += "'" + Util.filter(REMARK3) + "', ";

		sql += COUNTRYID + ", ";
		sql += PROVINCEID + ", ";
		sql += CITYID + ", ";
		sql += COUNTYID + ", ";
		sql += DISTRICTID + " ";

		sql += ") ";
		try {

			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			jdbcTemplate.update(sql);

		} catch (Exception e) {
			// Unlike the other methods, this one passes the cause to the logger along with the
			// SQL.
			logUtil.error(sql, e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * 
	 * @Description 更新产品基本信息
	 */
	public void update() {
		// Rewrites every editable column of the row whose ID equals the ID field, taking values
		// from the current fields, so numeric fields left unset are written as 0. ENABLED is not
		// in the SET list, so update neither restores nor clears a soft-deleted row.
		sql = " UPDATE BIZ_PROD_PRODUCT SET ";
		sql += "CODE='" + Util.filter(CODE) + "', ";
		sql += "TYPEID=" + TYPEID + ", ";
		sql += "PRODNAME='" + Util.filter(PRODNAME) + "', ";
		sql += "PRODDESC='" + Util.filter(PRODDESC) + "', ";
		// Assigning the column to itself keeps the creation time that add stored.
		sql += "CREATEDATE=CREATEDATE, ";
		sql += "ENABLEDATE=to_date('" + Util.formatDate(ENABLEDATE, 0) + "','yyyy-mm-dd'), ";
		sql += "DISABLEDATE=to_date('" + Util.formatDate(DISABLEDATE, 0) + "','yyyy-mm-dd'), ";
		sql += "PROVIDERID=" + PROVIDERID + ", ";
		sql += "STATUSID=" + STATUSID + ", ";
		sql += "SHOWMODE=" + SHOWMODE + ", ";
		sql += "BIZPHONE1='" + Util.filter(BIZPHONE1) + "', ";
		sql += "BIZPHONE2='" + Util.filter(BIZPHONE2) + "', ";
		sql += "BIZPHONE3='" + Util.filter(BIZPHONE3) + "', ";
		sql += "ORDERBY=" + ORDERBY + ", ";
		sql += "REMARK='" + Util.filter(REMARK) + "', ";
		sql += "FLAG1=" + FLAG1 + ", ";
		sql += "REMARK1='" + Util.filter(REMARK1) + "', ";
		sql += "REMARK2='" + Util.filter(REMARK2) + "', ";
		sql += "REMARK3='" + Util.filter(REMARK3) + "', ";
		sql += "COUNTRYID=" + this.COUNTRYID + ", " + "PROVINCEID=" + this.PROVINCEID + ", " + "CITYID="
				+ this.CITYID + ", " + "COUNTYID=" + this.COUNTYID + ", " + "DISTRICTID=" + this.DISTRICTID + " ";
		// There is no ENABLED condition, so the row is rewritten even after delete. An ID with no
		// row changes nothing, and the returned update count is not checked, so no error is
		// raised.
		sql += " WHERE ID = " + ID;
		try {

			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			jdbcTemplate.update(sql);

		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * 
	 * @Description 删除产品基本信息
	 */
	public void delete() {
		// Soft delete: the row stays in the table with ENABLED = 0. That hides it from getBase,
		// both existence checks, getAll and getAllCount, since each of them selects ENABLED = 1.
		// Only the ID field is read.
		sql = " UPDATE BIZ_PROD_PRODUCT SET ";
		sql += " ENABLED = 0 ";
		sql += " WHERE ID = " + ID;
		try {

			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			jdbcTemplate.update(sql);

		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * 
	 * @Description 返回产品基本信息对象
	 */
	public Prod_Product getBase() throws java.lang.Exception {
		// Reads the enabled product whose ID equals the ID field, together with its provider.
		// Because the join is inner, a product whose PROVIDERID has no BIZ_PARTNER_BASE row is not
		// found. Partner columns whose names clash with product columns get _F aliases, because
		// queryForMap keys the row by column label and a clash would let one value replace the
		// other.
		sql = " SELECT a.ID, a.CODE, a.TYPEID, a.PRODNAME, a.PRODDESC, a.CREATEDATE, a.ENABLEDATE, a.DISABLEDATE, a.PROVIDERID, a.STATUSID, a.SHOWMODE, a.BIZPHONE1, a.BIZPHONE2, a.BIZPHONE3, a.ORDERBY, a.REMARK, a.ENABLED, a.FLAG1, a.REMARK1, a.REMARK2, a.REMARK3, a.COUNTRYID,a.PROVINCEID, a.CITYID, a.COUNTYID,a.DISTRICTID";
		sql += ", b.ID ID_F, b.TYPEID TYPEID_F,b.PARTNAME, b.PARTENGNAME, b.AREACODE AS AREACODE_F, b.COUNTRYID AS COUNTRYID_F, b.PROVINCEID AS PROVINCEID_F, b.CITYID AS CITYID_F, b.COUNTYID AS COUNTYID_F, b.DISTRICTID AS DISTRICTID_F, b.SOURCEID, b.TYPECODE, b.STARTDATE, b.ENDDATE, b.LEVELID, b.CREDITLEVEL, b.SERVICEGRADE, b.STATUSID AS STATUSID_F, b.REMARK REMARK_F, b.REMARK1 REMARK1_F, b.REMARK2 REMARK2_F, b.REMARK3 REMARK3_F, b.FLAG1 FLAG1_F ";

		sql += " FROM BIZ_PROD_PRODUCT a ";
		sql += " join BIZ_PARTNER_BASE b ON a.PROVIDERID=b.ID";
		sql += " WHERE a.ENABLED = 1 ";
		sql += " AND a.ID = " + ID;

		try {

			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			// queryForMap requires exactly one row. Zero rows (missing, disabled, or without a
			// provider) raise IncorrectResultSizeDataAccessException, which the catch below turns
			// into NavigateException.
			Map mRow = jdbcTemplate.queryForMap(sql);

			Prod_Product prod_Product = new Prod_Product();

			// Numeric columns arrive as BigDecimal, are cast, passed through Util.NullToBigDecimal
			// and narrowed to the field's type. These product columns are assigned to this
			// instance's own fields and then copied to the returned object, so the call also
			// refreshes the caller's fields. The location ids below go only to the returned
			// object.
			ID = Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("ID")).longValue();
			CODE = (String) mRow.get("CODE");
			TYPEID = Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("TYPEID")).intValue();
			PRODNAME = (String) mRow.get("PRODNAME");
			PRODDESC = (String) mRow.get("PRODDESC");
			CREATEDATE = (Date) mRow.get("CREATEDATE");
			ENABLEDATE = (Date) mRow.get("ENABLEDATE");
			DISABLEDATE = (Date) mRow.get("DISABLEDATE");
			PROVIDERID = Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("PROVIDERID")).longValue();
			STATUSID = Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("STATUSID")).intValue();
			SHOWMODE = Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("SHOWMODE")).intValue();
			BIZPHONE1 = (String) mRow.get("BIZPHONE1");
			BIZPHONE2 = (String) mRow.get("BIZPHONE2");
			BIZPHONE3 = (String) mRow.get("BIZPHONE3");
			ORDERBY = Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("ORDERBY")).longValue();
			REMARK = (String) mRow.get("REMARK");
			ENABLED = Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("ENABLED")).intValue();
			FLAG1 = Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("FLAG1")).intValue();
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

			prod_Product.setCOUNTRYID(Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("COUNTRYID")).intValue());
			prod_Product.setPROVINCEID(Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("PROVINCEID")).intValue());
			prod_Product.setCITYID(Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("CITYID")).intValue());
			prod_Product.setCOUNTYID(Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("COUNTYID")).intValue());
			prod_Product.setDISTRICTID(Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("DISTRICTID"))
					.intValue());

			// The provider is built from the _F-aliased columns plus the partner-only columns.
			// Province and city labels are not selected here, unlike in getAll(boolean).
			Partner_Base base = new Partner_Base();
			base.setID(Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("ID_F")).longValue());
			base.setTYPEID(Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("TYPEID_F")).intValue());
			base.setPARTNAME(Util.NullToString((String) mRow.get("PARTNAME")));
			base.setPARTENGNAME(Util.NullToString((String) mRow.get("PARTENGNAME")));
			base.setAREACODE(Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("AREACODE_F")).intValue());

			base.setCOUNTRYID(Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("COUNTRYID_F")).intValue());
			base.setPROVINCEID(Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("PROVINCEID_F")).intValue());
			base.setCITYID(Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("CITYID_F")).intValue());
			base.setCOUNTYID(Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("COUNTYID_F")).intValue());
			base.setDISTRICTID(Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("DISTRICTID_F")).intValue());

			base.setSOURCEID(Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("SOURCEID")).intValue());
			base.setTYPECODE(Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("TYPECODE")).intValue());
			base.setSTARTDATE((Date) mRow.get("STARTDATE"));
			base.setENDDATE((Date) mRow.get("ENDDATE"));
			base.setLEVELID(Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("LEVELID")).intValue());
			base.setCREDITLEVEL(Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("CREDITLEVEL")).intValue());
			base.setSERVICEGRADE(Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("SERVICEGRADE")).intValue());
			base.setSTATUSID(Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("STATUSID_F")).intValue());
			base.setREMARK(Util.NullToString((String) mRow.get("REMARK_F")));
			base.setREMARK1(Util.NullToString((String) mRow.get("REMARK1_F")));
			base.setREMARK2(Util.NullToString((String) mRow.get("REMARK2_F")));
			base.setREMARK3(Util.NullToString((String) mRow.get("REMARK3_F")));
			base.setFLAG1(Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("FLAG1_F")).intValue());

			prod_Product.setPartnerBase(base);

			return prod_Product;

		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * 
	 * @Description 判断是否存在
	 */
	public boolean isExisted() throws java.lang.Exception {
		// queryForMap succeeds only for exactly one row, leaving result true. Any other row count
		// raises IncorrectResultSizeDataAccessException and gives false. Other database errors
		// reach the outer catch and become NavigateException.
		boolean result = true;
		sql = " SELECT a.ID ";
		sql += " FROM BIZ_PROD_PRODUCT a ";
		sql += " WHERE a.ENABLED = 1 ";
		sql += " AND a.ID = " + ID;
		try {

			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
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
	 * 
	 * @Description 判断是否存在产品编号
	 */
	public boolean isExistedLogic() throws java.lang.Exception {
		// Asks whether another enabled product already uses CODE. Excluding the row's own ID lets
		// an edited product keep its code. For a new product whose ID is still 0, only a row with
		// ID 0 would be excluded.
		boolean result = true;
		sql = " SELECT a.ID ";
		sql += " FROM BIZ_PROD_PRODUCT a ";
		sql += " WHERE a.ENABLED = 1 ";
		sql += " AND a.CODE = '" + Util.filter(CODE) + "' AND a.ID<>" + ID;
		try {

			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			try {
				jdbcTemplate.queryForMap(sql);
			} catch (IncorrectResultSizeDataAccessException e) {
				// getActualSize separates the failing cases: 0 rows gives false, while 2 or more
				// rows gives true. Exactly one row returns normally with result still true.
				result = e.getActualSize() > 0;
			}

			return result;

		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * Returns every enabled product with its provider and display labels, filtered and ordered by
	 * getWhereSql and getOrderSql when isWhere is true. Each BIZ_SYS_DD join turns an id into a
	 * label by converting the id with to_char and matching it to LISTVALUE within one LISTKEY
	 * group. The joins are left outer, so a product whose id has no dictionary entry still
	 * appears, with that label null before NullToString.
	 */
	public ArrayList getAll(boolean isWhere) throws java.lang.Exception {
		ArrayList alResult = new ArrayList();
		sql = " SELECT a.ID, a.CODE, a.TYPEID, a.PRODNAME, a.PRODDESC, a.CREATEDATE, a.ENABLEDATE, a.DISABLEDATE, a.PROVIDERID, a.STATUSID, a.SHOWMODE, a.BIZPHONE1, a.BIZPHONE2, a.BIZPHONE3, a.ORDERBY, a.REMARK, a.ENABLED, a.FLAG1, a.REMARK1, a.REMARK2, a.REMARK3, a.COUNTRYID,a.PROVINCEID, a.CITYID, a.COUNTYID,a.DISTRICTID";
		sql += ", b.ID ID_F, b.TYPEID TYPEID_F,b.PARTNAME, b.PARTENGNAME, b.AREACODE AS AREACODE_F, b.COUNTRYID AS COUNTRYID_F, b.PROVINCEID AS PROVINCEID_F, b.CITYID AS CITYID_F, b.COUNTYID AS COUNTYID_F, b.DISTRICTID AS DISTRICTID_F, b.SOURCEID, b.TYPECODE, b.STARTDATE, b.ENDDATE, b.LEVELID, b.CREDITLEVEL, b.SERVICEGRADE, b.STATUSID AS STATUSID_F, b.REMARK REMARK_F, b.REMARK1 REMARK1_F, b.REMARK2 REMARK2_F, b.REMARK3 REMARK3_F, b.FLAG1 FLAG1_F ";
		// Province and city labels are fetched twice: for the product through d6 and d7, and for
		// the provider through d1 and d2 with _F names. Each pair uses the same LISTKEY.
		sql += ",d6.LISTCONTENT AS PROVINCENAME,d7.LISTCONTENT AS CITYNAME,d1.LISTCONTENT AS PROVINCENAME_F,d2.LISTCONTENT AS CITYNAME_F,d3.LISTCONTENT AS TYPENAME,d4.LISTCONTENT AS STATUSNAME,d5.LISTCONTENT AS SHOWMODENAME";

		sql += " FROM BIZ_PROD_PRODUCT a ";
		sql += " join BIZ_PARTNER_BASE b ON a.PROVIDERID=b.ID";
		sql += " LEFT OUTER JOIN BIZ_SYS_DD d1 ON to_char(b.PROVINCEID) = d1.LISTVALUE AND d1.LISTKEY = 'COMMON_PROVINCE' ";

		sql += " LEFT OUTER JOIN BIZ_SYS_DD d2 ON to_char(b.CITYID) = d2.LISTVALUE AND d2.LISTKEY = 'COMMON_CITY' ";
		sql += " LEFT OUTER JOIN BIZ_SYS_DD d3 ON to_char(a.TYPEID) = d3.LISTVALUE AND d3.LISTKEY = 'PDT_TYPE' ";
		sql += " LEFT OUTER JOIN BIZ_SYS_DD d4 ON to_char(a.STATUSID) = d4.LISTVALUE AND d4.LISTKEY = 'COMMON_ENABLEFLAG' ";

		sql += " LEFT OUTER JOIN BIZ_SYS_DD d5 ON to_char(a.SHOWMODE) = d5.LISTVALUE AND d5.LISTKEY = 'COMMON_SHOWMODE' ";
		sql += " LEFT OUTER JOIN BIZ_SYS_DD d6 ON to_char(a.PROVINCEID) = d6.LISTVALUE AND d6.LISTKEY = 'COMMON_PROVINCE' ";

		sql += " LEFT OUTER JOIN BIZ_SYS_DD d7 ON to_char(a.CITYID) = d7.LISTVALUE AND d7.LISTKEY = 'COMMON_CITY' ";
		sql += " WHERE a.ENABLED = 1 ";
		// Filters and ordering follow the fixed ENABLED condition, which is why getWhereSql emits
		// clauses that start with AND.
		sql += getWhereSql(isWhere);
		sql += getOrderSql(isWhere);

		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			List lResultSet = jdbcTemplate.queryForList(sql);
			for (int i = 0; i < lResultSet.size(); i++) {
				Map mRow = (Map) lResultSet.get(i);
				Prod_Product prod_Product = new Prod_Product();
				// These locals shadow the fields of the same names, so unlike getBase this loop
				// leaves the calling instance's fields untouched.
				long ID, PROVIDERID, ORDERBY;
				String CODE, PRODDESC, BIZPHONE1, BIZPHONE2, BIZPHONE3, REMARK, REMARK1, REMARK2, REMARK3;
				Date CREATEDATE, ENABLEDATE, DISABLEDATE;
				int SHOWMODE, ENABLED, FLAG1;

				ID = Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("ID")).longValue();
				CODE = (String) mRow.get("CODE");
				int TYPEID = Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("TYPEID")).intValue();
				String PRODNAME = (String) mRow.get("PRODNAME");
				PRODDESC = (String) mRow.get("PRODDESC");
				CREATEDATE = (Date) mRow.get("CREATEDATE");
				ENABLEDATE = (Date) mRow.get("ENABLEDATE");
				DISABLEDATE = (Date) mRow.get("DISABLEDATE");
				PROVIDERID = Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("PROVIDERID")).longValue();
				int STATUSID = Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("STATUSID")).intValue();
				SHOWMODE = Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("SHOWMODE")).intValue();
				BIZPHONE1 = (String) mRow.get("BIZPHONE1");
				BIZPHONE2 = (String) mRow.get("BIZPHONE2");
				BIZPHONE3 = (String) mRow.get("BIZPHONE3");
				ORDERBY = Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("ORDERBY")).longValue();
				REMARK = (String) mRow.get("REMARK");
				ENABLED = Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("ENABLED")).intValue();
				FLAG1 = Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("FLAG1")).intValue();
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

				prod_Product.setCOUNTRYID(Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("COUNTRYID"))
						.intValue());
				prod_Product.setPROVINCEID(Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("PROVINCEID"))
						.intValue());
				prod_Product.setCITYID(Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("CITYID")).intValue());
				prod_Product.setCOUNTYID(Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("COUNTYID")).intValue());
				prod_Product.setDISTRICTID(Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("DISTRICTID"))
						.intValue());
				// Labels from the dictionary joins. TYPENAME, SHOWMODENAME and STATUSNAME are set
				// only on objects returned by this method.
				prod_Product.setTYPENAME(Util.NullToString((String) mRow.get("TYPENAME")));
				prod_Product.setSHOWMODENAME(Util.NullToString((String) mRow.get("SHOWMODENAME")));
				prod_Product.setSTATUSNAME(Util.NullToString((String) mRow.get("STATUSNAME")));
				prod_Product.setCOUNTRYNAME(Util.NullToString((String) mRow.get("COUNTRYNAME")));
				prod_Product.setPROVINCENAME(Util.NullToString((String) mRow.get("PROVINCENAME")));
				prod_Product.setCITYNAME(Util.NullToString((String) mRow.get("CITYNAME")));
				prod_Product.setCOUNTRYNAME(Util.NullToString((String) mRow.get("COUNTRYNAME")));
				prod_Product.setDISTRICTNAME(Util.NullToString((String) mRow.get("DISTRICTNAME")));
				Partner_Base base = new Partner_Base();
				base.setID(Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("ID_F")).longValue());
				base.setTYPEID(Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("TYPEID_F")).intValue());
				base.setPARTNAME(Util.NullToString((String) mRow.get("PARTNAME")));
				base.setPARTENGNAME(Util.NullToString((String) mRow.get("PARTENGNAME")));
				base.setAREACODE(Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("AREACODE_F")).intValue());
				base.setCOUNTRYID(Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("COUNTRYID_F")).intValue());
				base.setPROVINCEID(Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("PROVINCEID_F")).intValue());
				base.setCITYID(Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("CITYID_F")).intValue());
				base.setCOUNTYID(Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("COUNTYID_F")).intValue());
				base.setDISTRICTID(Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("DISTRICTID_F")).intValue());
				base.setSOURCEID(Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("SOURCEID")).intValue());
				base.setTYPECODE(Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("TYPECODE")).intValue());
				base.setSTARTDATE((Date) mRow.get("STARTDATE"));
				base.setENDDATE((Date) mRow.get("ENDDATE"));
				base.setLEVELID(Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("LEVELID")).intValue());
				base.setCREDITLEVEL(Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("CREDITLEVEL")).intValue());
				base.setSERVICEGRADE(Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("SERVICEGRADE")).intValue());
				base.setSTATUSID(Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("STATUSID_F")).intValue());
				base.setREMARK(Util.NullToString((String) mRow.get("REMARK_F")));
				base.setREMARK1(Util.NullToString((String) mRow.get("REMARK1_F")));
				base.setREMARK2(Util.NullToString((String) mRow.get("REMARK2_F")));
				base.setREMARK3(Util.NullToString((String) mRow.get("REMARK3_F")));
				base.setFLAG1(Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("FLAG1_F")).intValue());

				// The provider's province and city labels are set only here.
				base.setPROVINCENAME(Util.NullToString((String) mRow.get("PROVINCENAME_F")));
				base.setCITYNAME(Util.NullToString((String) mRow.get("CITYNAME_F")));

				prod_Product.setPartnerBase(base);

				alResult.add(prod_Product);
			}

			return alResult;

		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * Counts the rows getAll would list for the same filter fields. It uses the same inner join to
	 * BIZ_PARTNER_BASE and the same getWhereSql, but leaves out the dictionary joins and ORDER BY,
	 * which do not change which products qualify. Pass the same isWhere as to the paged getAll so
	 * the total matches the pages.
	 */
	public int getAllCount(boolean isWhere) throws Exception {
		ArrayList alResult = new ArrayList();
		sql = " SELECT COUNT(a.ID) as TOTAL FROM BIZ_PROD_PRODUCT a ";
		sql += " join BIZ_PARTNER_BASE b ON a.PROVIDERID=b.ID";
		// 1=1 is always true, so each condition that follows can start with AND.
		sql += " WHERE 1=1 ";
		sql += " AND a.ENABLED = 1  ";
		sql += getWhereSql(isWhere);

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
	 * Returns one page of at most pageSize enabled products with their providers, using the same
	 * filter and order as getAll(boolean) but without dictionary labels or product location
	 * columns. It opens its own connection from ds instead of using a JdbcTemplate, so it closes
	 * the statement and connection itself in the finally block.
	 */
	public ArrayList getAll(boolean isWhere, int pageSize, int pageStart) throws NavigateException {
		ArrayList alResult = new ArrayList();
		sql = " SELECT a.ID, a.CODE, a.TYPEID, a.PRODNAME, a.PRODDESC, a.CREATEDATE, a.ENABLEDATE, a.DISABLEDATE, a.PROVIDERID, a.STATUSID, a.SHOWMODE, a.BIZPHONE1, a.BIZPHONE2, a.BIZPHONE3, a.ORDERBY, a.REMARK, a.ENABLED, a.FLAG1, a.REMARK1, a.REMARK2, a.REMARK3";
		// Partner location columns are selected here without aliases, so PROVINCEID, CITYID and
		// COUNTYID in this result are the provider's. The product location fields stay 0 on the
		// returned objects.
		sql += ", b.ID ID_F, b.TYPEID TYPEID_F,b.PARTNAME, b.PARTENGNAME, b.AREACODE, b.PROVINCEID, b.CITYID, b.COUNTYID, b.SOURCEID, b.TYPECODE, b.STARTDATE, b.ENDDATE, b.LEVELID, b.CREDITLEVEL, b.SERVICEGRADE, b.STATUSID AS STATUSID_F, b.REMARK REMARK_F, b.REMARK1 REMARK1_F, b.REMARK2 REMARK2_F, b.REMARK3 REMARK3_F, b.FLAG1 FLAG1_F";
		sql += " FROM BIZ_PROD_PRODUCT a ";
		sql += " join BIZ_PARTNER_BASE b ON a.PROVIDERID=b.ID";
		sql += " WHERE a.ENABLED = 1 ";
		sql += getWhereSql(isWhere);
		sql += getOrderSql(isWhere);

		Statement stmt = null;
		Connection conn = null;
		int index = 0;

		try {
			conn = ds.getConnection();
			// A scroll-insensitive cursor is required because absolute() below jumps to a row
			// number; a forward-only result set would reject that call.
			stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			ResultSet rs = stmt.executeQuery(sql);
			// The fetch size only hints to the driver to pull about one page of rows per round
			// trip.
			rs.setFetchSize(pageSize);
			// absolute(pageStart) puts the cursor on row pageStart, counted from 1, so the first
			// next() below reads row pageStart + 1 and pageStart works as a 0-based offset. With
			// pageStart 20 and pageSize 10, the page holds rows 21 to 30. With pageStart 0, the
			// cursor stays before the first row. If pageStart is past the last row, the cursor
			// ends after it and the page is empty.
			if (pageStart > 0) {
				rs.setFetchDirection(ResultSet.FETCH_FORWARD);
				rs.absolute(pageStart);
			}
			index = 0;
			// index++ < pageSize is tested before rs.next(), so the cursor does not advance past
			// the page. With pageSize 10, the test passes for index 0 to 9 and fails on the
			// eleventh check without calling next(). A pageSize of 0 or less returns an empty
			// list.
			while (index++ < pageSize && rs.next()) {

				Prod_Product prod_Product = new Prod_Product();
				long ID, PROVIDERID, ORDERBY;
				String CODE, PRODDESC, BIZPHONE1, BIZPHONE2, BIZPHONE3, REMARK, REMARK1, REMARK2, REMARK3;
				Date CREATEDATE, ENABLEDATE, DISABLEDATE;
				int SHOWMODE, ENABLED, FLAG1;

				// getLong and getInt return 0 for SQL NULL numbers. Product text columns go
				// through Util.filter on the way in here, while the partner text columns below do
				// not.
				ID = rs.getLong("ID");
				CODE = Util.filter(rs.getString("CODE"));
				int TYPEID = rs.getInt("TYPEID");
				String PRODNAME = Util.filter(rs.getString("PRODNAME"));
				PRODDESC = Util.filter(rs.getString("PRODDESC"));
				// CREATEDATE is read with getTimestamp to keep the time of day stored by sysdate;
				// the other dates use getDate.
				CREATEDATE = rs.getTimestamp("CREATEDATE");
				ENABLEDATE = rs.getDate("ENABLEDATE");
				DISABLEDATE = rs.getDate("DISABLEDATE");
				PROVIDERID = rs.getLong("PROVIDERID");
				int STATUSID = rs.getInt("STATUSID");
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
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		} finally {
			// Closing the statement also closes its ResultSet. Errors from either close are
			// swallowed so they cannot replace an exception already thrown from the try block, and
			// the connection is closed even when closing the statement fails.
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
	 * Builds the AND clauses shared by both getAll variants and getAllCount from this instance's
	 * fields; a zero id or an empty PRODNAME means no filter on that column. For example,
	 * PROVINCEID 11 and TYPEID 2, with everything else zero, give " AND a.PROVINCEID = 11  AND
	 * a.TYPEID = 2 ". With isWhere false, it returns an empty string and every enabled row
	 * qualifies.
	 */
	private String getWhereSql(boolean isWhere) {
		String subsql = "";

		if (isWhere) {
			// Provider location filters apply to the joined b row and are skipped when no
			// partnerBase is attached.
			if (getPartnerBase() != null) {
				if (getPartnerBase().getPROVINCEID() != 0) {
					subsql += " AND " + "b." + "PROVINCEID" + " =" + getPartnerBase().getPROVINCEID() + " ";
				}
				if (getPartnerBase().getCITYID() != 0) {
					subsql += " AND " + "b." + "CITYID" + " =" + getPartnerBase().getCITYID() + " ";
				}
			}

			if (COUNTRYID != 0) {
				subsql += " AND " + "a." + "COUNTRYID" + " = " + COUNTRYID + " ";
			}
			if (PROVINCEID != 0) {
				subsql += " AND " + "a." + "PROVINCEID" + " = " + PROVINCEID + " ";
			}
			if (CITYID != 0) {
				subsql += " AND " + "a." + "CITYID" + " = " + CITYID + " ";
			}

			// PRODNAME matches the whole name exactly, not as a pattern.
			if (PRODNAME != null && !PRODNAME.equals("")) {
				subsql += " AND a.PRODNAME = '" + Util.filter(PRODNAME) + "' ";
			}
			if (TYPEID != 0) {
				subsql += " AND a.TYPEID = " + TYPEID + " ";
			}
			if (STATUSID != 0) {
				subsql += " AND a.STATUSID = " + STATUSID + " ";
			}
		}

		return subsql;
	}

	/**
	 * With isWhere false, no ORDER BY is added, so row order and page boundaries depend on what
	 * the database returns. With isWhere true and alOrder empty, the clause is ORDER BY a.ID DESC,
	 * highest ID first. Otherwise the entries are joined in list order: ["a.PRODNAME", "a.ID
	 * DESC"] builds " ORDER BY a.PRODNAME, a.ID DESC," and the trailing comma is then cut.
	 */
	private String getOrderSql(boolean isWhere) {
		String subsql = "";

		if (isWhere) {
			String strOrder = " ORDER BY";
			for (int i = 0; i < alOrder.size(); i++) {
				strOrder += " " + alOrder.get(i) + ",";
			}
			if (alOrder.size() > 0) {
				// drop the trailing comma
				strOrder = strOrder.substring(0, strOrder.length() - 1);
				subsql += " " + " " + strOrder + " ";
			} else
				subsql += " " + " " + strOrder + " a.ID DESC ";
		}

		return subsql;
	}

	public long getID() {
		return this.ID;
	}

	public void setID(long ID) {
		this.ID = ID;
	}

	public String getCODE() {
		return this.CODE;
	}

	public void setCODE(String CODE) {
		this.CODE = CODE;
	}

	public long getPROVIDERID() {
		return this.PROVIDERID;
	}

	public void setPROVIDERID(long PROVIDERID) {
		this.PROVIDERID = PROVIDERID;
	}

	public int getTYPEID() {
		return this.TYPEID;
	}

	public void setTYPEID(int TYPEID) {
		this.TYPEID = TYPEID;
	}

	public String getPRODNAME() {
		return this.PRODNAME;
	}

	public void setPRODNAME(String PRODNAME) {
		this.PRODNAME = PRODNAME;
	}

	public String getPRODDESC() {
		return this.PRODDESC;
	}

	public void setPRODDESC(String PRODDESC) {
		this.PRODDESC = PRODDESC;
	}

	public Date getCREATEDATE() {
		return this.CREATEDATE;
	}

	public void setCREATEDATE(Date CREATEDATE) {
		this.CREATEDATE = CREATEDATE;
	}

	public Date getENABLEDATE() {
		return this.ENABLEDATE;
	}

	public void setENABLEDATE(Date ENABLEDATE) {
		this.ENABLEDATE = ENABLEDATE;
	}

	public Date getDISABLEDATE() {
		return this.DISABLEDATE;
	}

	public void setDISABLEDATE(Date DISABLEDATE) {
		this.DISABLEDATE = DISABLEDATE;
	}

	public int getSTATUSID() {
		return this.STATUSID;
	}

	public void setSTATUSID(int STATUSID) {
		this.STATUSID = STATUSID;
	}

	public int getSHOWMODE() {
		return this.SHOWMODE;
	}

	public void setSHOWMODE(int SHOWMODE) {
		this.SHOWMODE = SHOWMODE;
	}

	public String getBIZPHONE1() {
		return this.BIZPHONE1;
	}

	public void setBIZPHONE1(String BIZPHONE1) {
		this.BIZPHONE1 = BIZPHONE1;
	}

	public String getBIZPHONE2() {
		return this.BIZPHONE2;
	}

	public void setBIZPHONE2(String BIZPHONE2) {
		this.BIZPHONE2 = BIZPHONE2;
	}

	public String getBIZPHONE3() {
		return this.BIZPHONE3;
	}

	public void setBIZPHONE3(String BIZPHONE3) {
		this.BIZPHONE3 = BIZPHONE3;
	}

	public long getORDERBY() {
		return this.ORDERBY;
	}

	public void setORDERBY(long ORDERBY) {
		this.ORDERBY = ORDERBY;
	}

	public String getREMARK() {
		return this.REMARK;
	}

	public void setREMARK(String REMARK) {
		this.REMARK = REMARK;
	}

	public int getENABLED() {
		return this.ENABLED;
	}

	public void setENABLED(int ENABLED) {
		this.ENABLED = ENABLED;
	}

	public int getFLAG1() {
		return this.FLAG1;
	}

	public void setFLAG1(int FLAG1) {
		this.FLAG1 = FLAG1;
	}

	public String getREMARK1() {
		return this.REMARK1;
	}

	public void setREMARK1(String REMARK1) {
		this.REMARK1 = REMARK1;
	}

	public String getREMARK2() {
		return this.REMARK2;
	}

	public void setREMARK2(String REMARK2) {
		this.REMARK2 = REMARK2;
	}

	public String getREMARK3() {
		return this.REMARK3;
	}

	public void setREMARK3(String REMARK3) {
		this.REMARK3 = REMARK3;
	}

	// Fields
	private long ID;
	/**
	 * Product code; isExistedLogic checks it against the other enabled rows, and add and update
	 * quote it after Util.filter.
	 */
	private String CODE;
	/**
	 * Every reader inner-joins this to BIZ_PARTNER_BASE.ID, so a product is returned only when its
	 * provider row exists.
	 */
	private long PROVIDERID;
	/**
	 * TYPEID, when non-zero, filters getAll and getAllCount, and getAll(boolean) turns it into a
	 * label through the PDT_TYPE dictionary group.
	 */
	private int TYPEID;
	private String PRODNAME;
	private String PRODDESC;

	/**
	 * Product location ids, written by add and update. In getWhereSql, COUNTRYID, PROVINCEID and
	 * CITYID act as filters when non-zero; COUNTYID and DISTRICTID are not used as filters.
	 */
	private int COUNTRYID;
	private int PROVINCEID;
	private int CITYID;
	private int COUNTYID;
	private int DISTRICTID;

	/**
	 * Manual run against a DBConnEX data source: loads the row for the set ID, lists products with
	 * filters, then soft-deletes that row, so running it changes data.
	 */
	public static void main(String[] args) throws Exception {
		Prod_Product obj = new Prod_Product();
		obj.ds = new DBConnEX();
		obj.ID = 1040;
		obj.CODE = "1314520YLR";

		obj.getBase();
		obj.getAll(true);
		obj.delete();
	}

	/**
	 * Only the readers fill this; add stores sysdate and update keeps the stored value.
	 */
	private Date CREATEDATE;

	private Date ENABLEDATE;

	private Date DISABLEDATE;

	/**
	 * When non-zero, this filters the listings; its label comes from the COMMON_ENABLEFLAG
	 * dictionary group.
	 */
	private int STATUSID;

	/**
	 * Its label comes from the COMMON_SHOWMODE dictionary group in getAll(boolean).
	 */
	private int SHOWMODE;

	private String BIZPHONE1;

	private String BIZPHONE2;

	private String BIZPHONE3;

	/**
	 * Stored in the ORDERBY column; getOrderSql does not use it, since sort terms come from
	 * alOrder.
	 */
	private long ORDERBY;

	private String REMARK;

	/**
	 * Readers return only rows where this is 1, delete sets it to 0, and add and update do not
	 * write it.
	 */
	private int ENABLED;

	private int FLAG1;

	private String REMARK1;

	private String REMARK2;

	private String REMARK3;

	/**
	 * TYPENAME, STATUSNAME and SHOWMODENAME hold dictionary labels filled only by getAll(boolean);
	 * add and update do not store them.
	 */
	private String TYPENAME;

	private String STATUSNAME;

	private String SHOWMODENAME;

	private String COUNTRYNAME;
	private String DISTRICTNAME;

	/**
	 * Product province and city labels from the d6 and d7 joins of getAll(boolean).
	 */
	private String PROVINCENAME;
	private String CITYNAME;
	private String COUNTYNAME;

	public Partner_Base getPartnerBase() {
		return partnerBase;
	}

	public void setPartnerBase(Partner_Base partnerBase) {
		this.partnerBase = partnerBase;
	}

	public int getCITYID() {
		return CITYID;
	}

	public void setCITYID(int cityid) {
		CITYID = cityid;
	}

	public int getCOUNTRYID() {
		return COUNTRYID;
	}

	public void setCOUNTRYID(int countryid) {
		COUNTRYID = countryid;
	}

	public int getCOUNTYID() {
		return COUNTYID;
	}

	public void setCOUNTYID(int countyid) {
		COUNTYID = countyid;
	}

	public int getDISTRICTID() {
		return DISTRICTID;
	}

	public void setDISTRICTID(int districtid) {
		DISTRICTID = districtid;
	}

	public int getPROVINCEID() {
		return PROVINCEID;
	}

	public void setPROVINCEID(int provinceid) {
		PROVINCEID = provinceid;
	}

	public String getCITYNAME() {
		return CITYNAME;
	}

	public void setCITYNAME(String cityname) {
		CITYNAME = cityname;
	}

	public String getCOUNTRYNAME() {
		return COUNTRYNAME;
	}

	public void setCOUNTRYNAME(String countryname) {
		COUNTRYNAME = countryname;
	}

	public String getCOUNTYNAME() {
		return COUNTYNAME;
	}

	public void setCOUNTYNAME(String countyname) {
		COUNTYNAME = countyname;
	}

	public String getDISTRICTNAME() {
		return DISTRICTNAME;
	}

	public void setDISTRICTNAME(String districtname) {
		DISTRICTNAME = districtname;
	}

	public String getPROVINCENAME() {
		return PROVINCENAME;
	}

	public void setPROVINCENAME(String provincename) {
		PROVINCENAME = provincename;
	}

}
