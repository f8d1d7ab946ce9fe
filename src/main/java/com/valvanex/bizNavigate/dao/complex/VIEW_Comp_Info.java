/*
 * Queries company records from VIEW_BIZ_COMP_INFO and returns them as lists of Comp_Info objects,
 * using its own fields both as search criteria and as bean properties. A caller sets the
 * DataSource with setDs, fills any filter fields and alOrder, then calls one of the query methods.
 * Each method builds SQL text into the shared sql field from a fixed SELECT plus getWhereSql and,
 * for the two getAll methods, getOrderSql, then runs it and copies each row into a new Comp_Info.
 * The one-argument getAll joins base, expand-info and dictionary tables through Spring's
 * JdbcTemplate, while getAllCount and the paged getAll read the view alone, the latter through a
 * scrollable JDBC cursor. Database errors are logged with the failing SQL and rethrown as
 * NavigateException.
 */
package com.valvanex.bizNavigate.dao.complex;

import com.valvanex.bizNavigate.dao.simple.user.customer.comp.Comp_Info;
import com.valvanex.bizNavigate.exception.NavigateException;
import com.valvanex.bizNavigate.util.Constant;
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

import org.springframework.jdbc.core.JdbcTemplate;

public class VIEW_Comp_Info {
	
	/**
	 * Holds the resolved Comp_Info class; the logUtil initializer below fills it, and since it is
	 * declared first it is still null at that point, so classForName always runs during class
	 * initialization.
	 */
	static Class compInfoClass;
	
	/**
	 * The logger is keyed to Comp_Info rather than to this class, so messages from these queries
	 * appear under that class's logger.
	 */
	private static LogUtil logUtil = LogUtil.getInstance(compInfoClass==null ? (compInfoClass = classForName("com.valvanex.bizNavigate.dao.simple.user.customer.comp.Comp_Info")) : compInfoClass );
	
	/**
	 * Must be set through setDs before any query method runs; every query gets its connection or
	 * JdbcTemplate from it.
	 */
	private DataSource ds = null;
	private ArrayList alArea = new ArrayList();
	/**
	 * Holds ORDER BY terms as raw SQL fragments, each appended as is by getOrderSql; an empty list
	 * means the default order by a.CUSID descending.
	 */
	private ArrayList alOrder = new ArrayList();
	/**
	 * Overwritten by each query method with the statement it is about to run, so the catch blocks
	 * can log the exact text that failed.
	 */
	private String sql = "";
	/**
	 * When true, the one-argument getAll and getAllCount log the built SQL at debug level before
	 * running it; the paged getAll does not check it.
	 */
	private boolean debug = false;
	
	private long	CUSID	;
	private String	COMPCODE	;
	private String	COMPNAME	;
	private String	ENGNAME	;
	private String	ACCT_NBR_97	;
	private String	ACC_NBR	;
	private String	TRADETYPEID	;
	private String	REGCODE	;
	private String	REGADDRESS	;
	private String	FARESCOPE	;
	private String	OPSCOPE	;
	private String	MANAGER	;
	private int	COMPLEVEL	;
	private long	REGFUND	;
	private long	INCOME	;
	private String	BRAND	;
	private int	ISOID	;
	private String	COMPDESC	;
	private String	COMPPIC	;
	private String	PHONE	;
	private String	OTHERPHONE	;
	private String	MOBILE	;
	private String	FAX	;
	private String	EMAIL	;
	private String	ADDRESS	;
	private String	OICQ	;
	private String	WEBURL	;
	private Date	FOUNDDATE	;
	private String	POSTCODE	;
	private String	TRAFFICINFO	;
	private String	BUS	;
	private long	ORDERBY	;
	private int	SHOWINFOID	;
	private String	REMARK	;
	private String	REMARK1	;
	private String	REMARK2	;
	private String	REMARK3	;
	private int	ENABLED	;
	private int	FLAG1	;
	private long	ID	;
	private int	TYPEID	;
	private int	PROPERTYID	;
	private int	STATUSID	;
	private Date	REGDATE	;
	private Date	MODIFYDATE	;
	private long	EXPANDID	;
	private String	AREACODE	;
	private int	PROVINCEID	;
	private int	CITYID	;
	private int	COUNTYID	;
	private int	DISTRICTID	;
	private int	SOURCEID	;
	private int PAYTYPEID;
	private int SHOWFLAG;	
	private int COMPTYPEID;
	/**
	 * Passed with Constant.LIMITLENGTH_SYMBOL to Util.getLimitLengthString when the paged getAll
	 * copies COMPNAME; it stays 0 unless setLIMITLENGTH is called.
	 */
	private int LIMITLENGTH;
	private String BEGINTIME;
	private String ENDTIME;
	private String	STATUSNAME;

	public ArrayList getAlArea() {
		return alArea;
	}

	public void setAlArea(ArrayList alArea) {
		this.alArea = alArea;
	}

	public ArrayList getAlOrder() {
		return alOrder;
	}

	/**
	 * Stores the caller's list reference itself, so later changes the caller makes to that list
	 * affect the ORDER BY of the next query.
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

	public long getCUSID() {
		return CUSID;
	}

	public void setCUSID(long cusid) {
		CUSID = cusid;
	}

	/**
	 * Returns the enabled companies matching the filters, each joined with its base customer row,
	 * expand-info row and status name; with isWhere false neither filters nor ORDER BY are added.
	 */
	public ArrayList getAll(boolean isWhere) throws Exception {

		ArrayList alResult = new ArrayList();

		// b.ORDERBY and b.REMARK are aliased BASEORDERBY and BASEREMARK so they do not share a map
		// key with a.ORDERBY and a.REMARK; the loop below reads ORDERBY and REMARK, so those
		// values come from the view.
		sql = " SELECT a.CUSID, a.COMPCODE, a.COMPNAME, a.ENGNAME, a.ACCT_NBR_97, a.ACC_NBR, a.TRADETYPEID, a.REGCODE, "
				+ "a.REGADDRESS, a.FARESCOPE, a.OPSCOPE, a.MANAGER, a.COMPLEVEL, a.REGFUND, a.INCOME, a.BRAND, a.ISOID, "
				+ "a.COMPDESC, a.COMPPIC, a.PHONE, a.OTHERPHONE, a.MOBILE, a.FAX, a.EMAIL, a.ADDRESS, a.OICQ, a.WEBURL, "
	            + "a.FOUNDDATE, a.POSTCODE, a.TRAFFICINFO, a.BUS, a.SHOWINFOID, a.ORDERBY, a.REMARK, a.REMARK1, "
	            + "a.REMARK2, a.REMARK3, a.FLAG1 , " 
	  		 	+ " b.ID, b.TYPEID,b.PROPERTYID,b.STATUSID,b.REGDATE,b.MODIFYDATE,b.ORDERBY as BASEORDERBY,b.REMARK as BASEREMARK,d.listcontent as STATUSNAME ";
		sql += " FROM VIEW_BIZ_COMP_INFO a ";
		// Inner joins: a company with no BIZ_CUST_BASE row or no BIZ_CUST_EXPANDINFO row is left
		// out, so the row count here can differ from getAllCount, which reads the view alone.
		sql += " join BIZ_CUST_BASE b ON a.CUSID=b.ID";
		sql += " join BIZ_CUST_EXPANDINFO c ON a.CUSID=c.CUSTID";
		// Left outer join, so a company whose status has no CUST_STATUS dictionary entry is still
		// returned with STATUSNAME null; to_char turns the numeric STATUSID into text for
		// comparison with LISTVALUE.
		sql += " LEFT OUTER join BIZ_SYS_DD d ON d.LISTVALUE=to_char(b.statusid) and d.listkey='CUST_STATUS'";
		// Only rows with ENABLED = 1 are read; every clause from getWhereSql begins with AND, so
		// it can follow this condition directly.
		sql += " WHERE a.ENABLED = 1 ";
		sql += getWhereSql(isWhere);
		sql += getOrderSql(isWhere);

		try {
			
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			if (isDebug())logUtil.debug(sql);
			// queryForList returns one Map per row keyed by column name; the loop below casts
			// numbers to BigDecimal and text to String, so a column arriving as another type
			// raises ClassCastException, which the catch below turns into NavigateException.
			List lResultSet = jdbcTemplate.queryForList(sql);
			// 循环读取操作结果集合，取出相应与数据库字段所对应项的数据值。
			for (int i = 0; i < lResultSet.size(); i++) {
				Map mRow = (Map) lResultSet.get(i);
				Comp_Info info = new Comp_Info();
				// Numeric columns pass through Util.NullToBigDecimal before longValue or intValue;
				// those conversions drop any fraction, so a stored 12.7 becomes 12.
				info.setCUSID(Util.NullToBigDecimal(((BigDecimal) mRow.get("CUSID"))).longValue());
				info.setCOMPCODE(Util.NullToString((String) mRow.get("COMPCODE")));
				info.setCOMPNAME(Util.NullToString((String) mRow.get("COMPNAME")));
				info.setENGNAME(Util.NullToString((String) mRow.get("ENGNAME")));
				info.setACCT_NBR_97(Util.NullToString((String) mRow.get("ACCT_NBR_97")));
				info.setACC_NBR(Util.NullToString((String) mRow.get("ACC_NBR")));
				info.setTRADETYPEID(Util.NullToString((String) mRow.get("TRADETYPEID")));
				info.setREGCODE(Util.NullToString((String) mRow.get("REGCODE")));
				info.setREGADDRESS(Util.NullToString((String) mRow.get("REGADDRESS")));
				info.setFARESCOPE(Util.NullToString((String) mRow.get("FARESCOPE")));
				info.setOPSCOPE(Util.NullToString((String) mRow.get("OPSCOPE")));
				info.setMANAGER(Util.NullToString((String) mRow.get("MANAGER")));
				info.setCOMPLEVEL(Util.NullToBigDecimal(((BigDecimal) mRow.get("COMPLEVEL"))).intValue());
				info.setREGFUND(Util.NullToBigDecimal(((BigDecimal) mRow.get("REGFUND"))).longValue());
				info.setINCOME(Util.NullToBigDecimal(((BigDecimal) mRow.get("INCOME"))).longValue());
				info.setBRAND(Util.NullToString((String) mRow.get("BRAND")));
				info.setISOID(Util.NullToBigDecimal(((BigDecimal) mRow.get("ISOID"))).intValue());
				info.setCOMPDESC(Util.NullToString((String) mRow.get("COMPDESC")));
				info.setCOMPPIC(Util.NullToString((String) mRow.get("COMPPIC")));
				info.setPHONE(Util.NullToString((String) mRow.get("PHONE")));
				info.setOTHERPHONE(Util.NullToString((String) mRow.get("OTHERPHONE")));
				info.setMOBILE(Util.NullToString((String) mRow.get("MOBILE")));
				info.setFAX(Util.NullToString((String) mRow.get("FAX")));
				info.setEMAIL(Util.NullToString((String) mRow.get("EMAIL")));
				info.setADDRESS(Util.NullToString((String) mRow.get("ADDRESS")));
				info.setOICQ(Util.NullToString((String) mRow.get("OICQ")));
				info.setWEBURL(Util.NullToString((String) mRow.get("WEBURL")));
				// Dates are copied without a null check, so a NULL FOUNDDATE leaves the Comp_Info
				// date null.
				info.setFOUNDDATE((Date) mRow.get("FOUNDDATE"));
				info.setPOSTCODE(Util.NullToString((String) mRow.get("POSTCODE")));
				info.setSHOWINFOID(Util.NullToBigDecimal(((BigDecimal) mRow.get("SHOWINFOID"))).intValue());
				info.setORDERBY(Util.NullToBigDecimal(((BigDecimal) mRow.get("ORDERBY"))).longValue());
				info.setREMARK(Util.NullToString((String) mRow.get("REMARK")));
				info.setREMARK1(Util.NullToString((String) mRow.get("REMARK1")));
				info.setREMARK2(Util.NullToString((String) mRow.get("REMARK2")));
				info.setREMARK3(Util.NullToString((String) mRow.get("REMARK3")));
				info.setFLAG1(Util.NullToBigDecimal(((BigDecimal) mRow.get("FLAG1"))).intValue());

				info.setID(Util.NullToBigDecimal(((BigDecimal) mRow.get("ID"))).longValue());
				info.setTYPEID(Util.NullToBigDecimal(((BigDecimal) mRow.get("TYPEID"))).intValue());
				info.setPROPERTYID(Util.NullToBigDecimal(((BigDecimal) mRow.get("PROPERTYID"))).intValue());
				info.setSTATUSID(Util.NullToBigDecimal(((BigDecimal) mRow.get("STATUSID"))).intValue());
				info.setREGDATE((Date) mRow.get("REGDATE"));
				info.setMODIFYDATE((Date) mRow.get("MODIFYDATE"));
				info.setSTATUSNAME(Util.NullToString((String) mRow.get("STATUSNAME")));
				alResult.add(info);
			}
			return alResult;

		} catch (Exception e) {
			logUtil.error(sql);
			// Only the message from Util.getErrorMsg is carried into NavigateException; the
			// original exception object is not attached.
			throw new NavigateException(Util.getErrorMsg(e));
			
		}
	}

	/**
	 * getAllCount
	 * 
	 * @param isWhere
	 *            boolean
	 * @return int
	 * @throws Exception
	 */
	public int getAllCount(boolean isWhere) throws Exception {

		// Counts rows of the view alone, with the same ENABLED = 1 test and filters as the queries
		// but no joins and no ORDER BY, so it lines up with the paged getAll apart from rows with
		// a NULL CUSID, which COUNT(a.CUSID) skips.
		sql = " SELECT COUNT(a.CUSID) as TOTAL FROM VIEW_BIZ_COMP_INFO a ";
		sql += " WHERE 1=1 ";
		// ENABLED is unqualified here, which resolves because only the view is in FROM.
		sql += " AND ENABLED = 1  ";
		sql += getWhereSql(isWhere);

		try {

			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			if (isDebug()) logUtil.debug(sql);
			// queryForInt expects one row with one column and returns it as int; COUNT yields one
			// row even when nothing matches, giving 0.
			int TOTAL = jdbcTemplate.queryForInt(sql);
			return TOTAL;

		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * getAll
	 * 
	 * @param isWhere
	 *            boolean
	 * @param pageSize
	 *            int
	 * @param pageStart
	 *            int
	 * @return ArrayList
	 */
	public ArrayList getAll(boolean isWhere, int pageSize, int pageStart)
			throws NavigateException {

		// Returns at most pageSize enabled companies following the first pageStart rows of the
		// filtered, ordered result; it reads only the view, so status name and base-table fields
		// are not filled, while COMPTYPEID is.
		ArrayList alResult = new ArrayList();

		sql = " SELECT a.CUSID, a.COMPCODE, a.COMPNAME, a.ENGNAME, a.ACCT_NBR_97, a.ACC_NBR, a.TRADETYPEID, a.REGCODE, a.REGADDRESS, a.FARESCOPE, a.OPSCOPE, a.MANAGER, "
				+ "a.COMPLEVEL, a.REGFUND, a.INCOME, a.BRAND, a.ISOID, a.COMPDESC, a.COMPPIC, a.PHONE, a.OTHERPHONE, a.MOBILE, a.FAX, a.EMAIL, "
				+ "a.ADDRESS, a.OICQ, a.WEBURL, a.FOUNDDATE, a.POSTCODE, a.TRAFFICINFO, a.BUS, a.SHOWINFOID, a.ORDERBY, a.REMARK, a.REMARK1, a.REMARK2, a.REMARK3, a.FLAG1 ";
		// 企业类型以及企业地址信息
		sql += " ,a.COMPTYPEID,a.DISTRICTID,a.AREACODE,a.PROVINCEID, a.CITYID,a.COUNTYID";
		sql += " FROM VIEW_BIZ_COMP_INFO a ";
		sql += " WHERE 1= 1 AND a.ENABLED = 1 ";
		sql += getWhereSql(isWhere);
		sql += getOrderSql(isWhere);

		Statement stmt = null;
		Connection conn = null;
		try {
			conn = ds.getConnection();
			// A scroll-insensitive cursor is needed because absolute() below jumps to a row; a
			// forward-only cursor would reject that call.
			stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
					ResultSet.CONCUR_READ_ONLY);

			ResultSet rs = stmt.executeQuery(sql);

			// Fetch size is only a hint to the driver for how many rows to pull per round trip;
			// the loop below, not this call, limits the page.
			rs.setFetchSize(pageSize);
			// absolute(pageStart) puts the cursor on row pageStart (rows count from 1), so the
			// first next() lands on row pageStart + 1. Example: pageSize 10, pageStart 20 reads
			// rows 21 to 30; pageStart 0 or below skips positioning and reads from row 1. If
			// pageStart is past the last row, next() returns false and the list is empty.
			if (pageStart > 0) {
				rs.setFetchDirection(ResultSet.FETCH_FORWARD);
				rs.absolute(pageStart);
			}
			Comp_Info info = null;
			int index = 0;
			// next() is evaluated before index, so after a full page the cursor moves one row
			// further without reading it; with pageSize 0 the list stays empty.
			while (rs.next() && index < pageSize) {
				index++;
				info = new Comp_Info();

				// Values are read straight from the ResultSet: a NULL string column stays null
				// here, unlike the one-argument getAll, and getInt or getLong return 0 for a NULL
				// number.
				info.setCUSID(rs.getLong("CUSID"));
				info.setCOMPCODE(rs.getString("COMPCODE"));
				// Only COMPNAME is shortened, through Util.getLimitLengthString with LIMITLENGTH
				// and Constant.LIMITLENGTH_SYMBOL.
				info.setCOMPNAME(Util.getLimitLengthString(rs.getString("COMPNAME"),LIMITLENGTH,Constant.LIMITLENGTH_SYMBOL));
				info.setENGNAME(rs.getString("ENGNAME"));
				info.setACCT_NBR_97(rs.getString("ACCT_NBR_97"));
				info.setACC_NBR(rs.getString("ACC_NBR"));
				info.setTRADETYPEID(rs.getString("TRADETYPEID"));
				info.setREGCODE(rs.getString("REGCODE"));
				info.setREGADDRESS(rs.getString("REGADDRESS"));
				info.setFARESCOPE(rs.getString("FARESCOPE"));
				info.setOPSCOPE(rs.getString("OPSCOPE"));
				info.setMANAGER(rs.getString("MANAGER"));
				info.setCOMPLEVEL(rs.getInt("COMPLEVEL"));
				info.setREGFUND(rs.getLong("REGFUND"));
				info.setINCOME(rs.getLong("INCOME"));
				info.setBRAND(rs.getString("BRAND"));
				info.setISOID(rs.getInt("ISOID"));
				info.setCOMPDESC(rs.getString("COMPDESC"));
				info.setCOMPPIC(rs.getString("COMPPIC"));
				info.setPHONE(rs.getString("PHONE"));
				info.setOTHERPHONE(rs.getString("OTHERPHONE"));
				info.setMOBILE(rs.getString("MOBILE"));
				info.setFAX(rs.getString("FAX"));
				info.setEMAIL(rs.getString("EMAIL"));
				info.setADDRESS(rs.getString("ADDRESS"));
				info.setOICQ(rs.getString("OICQ"));
				info.setWEBURL(rs.getString("WEBURL"));
				// getDate returns java.sql.Date, a subclass of java.util.Date, so it fits the
				// setter; the time of day is not kept.
				info.setFOUNDDATE(rs.getDate("FOUNDDATE"));
				info.setPOSTCODE(rs.getString("POSTCODE"));
				info.setSHOWINFOID(rs.getInt("SHOWINFOID"));
				info.setORDERBY(rs.getLong("ORDERBY"));
				info.setREMARK(rs.getString("REMARK"));
				info.setREMARK1(rs.getString("REMARK1"));
				info.setREMARK2(rs.getString("REMARK2"));
				info.setREMARK3(rs.getString("REMARK3"));
				info.setFLAG1(rs.getInt("FLAG1"));
				// 企业类型ID
				info.setCOMPTYPEID(rs.getInt("COMPTYPEID"));
				alResult.add(info);
			}
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		} finally {
			// Statement and connection are closed in separate try blocks so a failure closing one
			// still lets the other close; close errors are ignored so they do not replace the
			// result or an exception already thrown. Closing the Statement also closes the
			// ResultSet it produced.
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
	 * getWhereSql
	 * 
	 * @return String
	 */
	private String getWhereSql(boolean isWhere) {

		// Each clause starts with AND so the result can follow any WHERE that already holds a
		// condition; text fields match exactly with =, not as patterns. Example: COMPCODE A01 and
		// CITYID 5 give " AND a.COMPCODE = 'A01'  AND a.CITYID = 5 ".
		String subsql = "";

		// With isWhere false nothing is added, whatever the fields hold; with it true only these
		// nine fields act as filters, and properties such as ENGNAME or DISTRICTID are never used
		// here.
		if (isWhere) {
			// single quotes are doubled so values stay inside the SQL literal
			if (COMPCODE != null && !COMPCODE.equals("")) {
				subsql += " AND a.COMPCODE = '" + COMPCODE.replace("'", "''") + "' ";
			}
			if (COMPNAME != null && !COMPNAME.equals("")) {
				subsql += " AND a.COMPNAME = '" + COMPNAME.replace("'", "''") + "' ";
			}
			if (ACC_NBR != null && !ACC_NBR.equals("")) {
				subsql += " AND a.ACC_NBR = '" + ACC_NBR.replace("'", "''") + "' ";
			}
			if (ACCT_NBR_97 != null && !ACCT_NBR_97.equals("")) {
				subsql += " AND a.ACCT_NBR_97 = '" + ACCT_NBR_97.replace("'", "''") + "' ";
			}
			if (PHONE != null && !PHONE.equals("")) {
				subsql += " AND a.PHONE = '" + PHONE.replace("'", "''") + "' ";
			}			
			// Numeric filters treat 0 as not set, so these ids cannot select rows whose value is
			// 0; the int values are concatenated directly into the text.
			if (PROVINCEID != 0) {
				subsql += " AND a.PROVINCEID = " + PROVINCEID + " ";
			}			
			if (CITYID != 0) {
				subsql += " AND a.CITYID = " + CITYID + " ";
			}			
			if (COUNTYID != 0) {
				subsql += " AND a.COUNTYID = " + COUNTYID + " ";
			}
			if (COMPTYPEID != 0) {
				subsql += " AND a.COMPTYPEID = " + COMPTYPEID + " ";
			}	
		}

		return subsql;
	}

	/**
	 * getOrderSql
	 * 
	 * @return String
	 */
	private String getOrderSql(boolean isWhere) {

		// Builds " ORDER BY " followed by each alOrder entry and ", ", then cuts the last two
		// characters to drop the trailing comma and space. Example: entries a.COMPNAME and a.CUSID
		// DESC give " ORDER BY  a.COMPNAME,  a.CUSID DESC" padded with spaces; an empty list gives
		// ORDER BY a.CUSID DESC.
		String subsql = "";

		// With isWhere false no ORDER BY is added, so row order, and in the paged getAll which
		// rows fall on each page, is whatever the database returns.
		if (isWhere) {
			String strOrder = " ORDER BY ";
			for (int i = 0; i < alOrder.size(); i++) {
				// Entries are joined by string concatenation, so each is used through its toString
				// and a null entry becomes the word null.
				strOrder += " " + alOrder.get(i) + ", ";
			}
			if (alOrder.size() > 0) {
				strOrder = strOrder.substring(0, strOrder.length() - 2);
				subsql += "  " + strOrder + " ";
			} else {
				subsql += "  " + strOrder + " a.CUSID DESC ";
			}
		}

		return subsql;
	}

	/**
	 * get & set
	 */
	public String getACC_NBR() {
		return ACC_NBR;
	}

	public void setACC_NBR(String acc_nbr) {
		ACC_NBR = acc_nbr;
	}

	public String getACCT_NBR_97() {
		return ACCT_NBR_97;
	}

	public void setACCT_NBR_97(String acct_nbr_97) {
		ACCT_NBR_97 = acct_nbr_97;
	}

	public String getADDRESS() {
		return ADDRESS;
	}

	public void setADDRESS(String address) {
		ADDRESS = address;
	}

	public String getBRAND() {
		return BRAND;
	}

	public void setBRAND(String brand) {
		BRAND = brand;
	}

	public String getBUS() {
		return BUS;
	}

	public void setBUS(String bus) {
		BUS = bus;
	}

	public String getCOMPCODE() {
		return COMPCODE;
	}

	/**
	 * Also a filter: with isWhere true a non-empty value restricts queries to that exact code.
	 */
	public void setCOMPCODE(String compcode) {
		COMPCODE = compcode;
	}

	public String getCOMPDESC() {
		return COMPDESC;
	}

	public void setCOMPDESC(String compdesc) {
		COMPDESC = compdesc;
	}

	public int getCOMPLEVEL() {
		return COMPLEVEL;
	}

	public void setCOMPLEVEL(int complevel) {
		COMPLEVEL = complevel;
	}

	public String getCOMPNAME() {
		return COMPNAME;
	}

	public void setCOMPNAME(String compname) {
		COMPNAME = compname;
	}

	public String getCOMPPIC() {
		return COMPPIC;
	}

	public void setCOMPPIC(String comppic) {
		COMPPIC = comppic;
	}

	public String getEMAIL() {
		return EMAIL;
	}

	public void setEMAIL(String email) {
		EMAIL = email;
	}

	public int getENABLED() {
		return ENABLED;
	}

	public void setENABLED(int enabled) {
		ENABLED = enabled;
	}

	public String getENGNAME() {
		return ENGNAME;
	}

	public void setENGNAME(String engname) {
		ENGNAME = engname;
	}

	public String getFARESCOPE() {
		return FARESCOPE;
	}

	public void setFARESCOPE(String farescope) {
		FARESCOPE = farescope;
	}

	public String getFAX() {
		return FAX;
	}

	public void setFAX(String fax) {
		FAX = fax;
	}

	public int getFLAG1() {
		return FLAG1;
	}

	public void setFLAG1(int flag1) {
		FLAG1 = flag1;
	}

	public Date getFOUNDDATE() {
		return FOUNDDATE;
	}

	public void setFOUNDDATE(Date founddate) {
		FOUNDDATE = founddate;
	}

	public int getISOID() {
		return ISOID;
	}

	public void setISOID(int isoid) {
		ISOID = isoid;
	}

	public String getMANAGER() {
		return MANAGER;
	}

	public void setMANAGER(String manager) {
		MANAGER = manager;
	}

	public String getMOBILE() {
		return MOBILE;
	}

	public void setMOBILE(String mobile) {
		MOBILE = mobile;
	}

	public String getOICQ() {
		return OICQ;
	}

	public void setOICQ(String oicq) {
		OICQ = oicq;
	}

	public String getOPSCOPE() {
		return OPSCOPE;
	}

	public void setOPSCOPE(String opscope) {
		OPSCOPE = opscope;
	}

	public long getORDERBY() {
		return ORDERBY;
	}

	public void setORDERBY(long orderby) {
		ORDERBY = orderby;
	}

	public String getOTHERPHONE() {
		return OTHERPHONE;
	}

	public void setOTHERPHONE(String otherphone) {
		OTHERPHONE = otherphone;
	}

	public String getPHONE() {
		return PHONE;
	}

	public void setPHONE(String phone) {
		PHONE = phone;
	}

	public String getPOSTCODE() {
		return POSTCODE;
	}

	public void setPOSTCODE(String postcode) {
		POSTCODE = postcode;
	}

	public String getREGADDRESS() {
		return REGADDRESS;
	}

	public void setREGADDRESS(String regaddress) {
		REGADDRESS = regaddress;
	}

	public String getREGCODE() {
		return REGCODE;
	}

	public void setREGCODE(String regcode) {
		REGCODE = regcode;
	}

	public String getREMARK() {
		return REMARK;
	}

	public void setREMARK(String remark) {
		REMARK = remark;
	}

	public String getREMARK1() {
		return REMARK1;
	}

	public void setREMARK1(String remark1) {
		REMARK1 = remark1;
	}

	public String getREMARK2() {
		return REMARK2;
	}

	public void setREMARK2(String remark2) {
		REMARK2 = remark2;
	}

	public String getREMARK3() {
		return REMARK3;
	}

	public void setREMARK3(String remark3) {
		REMARK3 = remark3;
	}

	public int getSHOWINFOID() {
		return SHOWINFOID;
	}

	public void setSHOWINFOID(int showinfoid) {
		SHOWINFOID = showinfoid;
	}

	public String getTRADETYPEID() {
		return TRADETYPEID;
	}

	public void setTRADETYPEID(String tradetypeid) {
		TRADETYPEID = tradetypeid;
	}

	public String getTRAFFICINFO() {
		return TRAFFICINFO;
	}

	public void setTRAFFICINFO(String trafficinfo) {
		TRAFFICINFO = trafficinfo;
	}

	public String getWEBURL() {
		return WEBURL;
	}

	public void setWEBURL(String weburl) {
		WEBURL = weburl;
	}

	public boolean isDebug() {
		return debug;
	}

	public void setDebug(boolean debug) {
		this.debug = debug;
	}

	public long getID() {
		return ID;
	}

	public void setID(long ID) {
		this.ID = ID;
	}

	public int getTYPEID() {
		return TYPEID;
	}

	public void setTYPEID(int TYPEID) {
		this.TYPEID = TYPEID;
	}

	public int getPROPERTYID() {
		return PROPERTYID;
	}

	public void setPROPERTYID(int PROPERTYID) {
		this.PROPERTYID = PROPERTYID;
	}

	public int getSTATUSID() {
		return STATUSID;
	}

	public void setSTATUSID(int STATUSID) {
		this.STATUSID = STATUSID;
	}

	public Date getREGDATE() {
		return REGDATE;
	}

	public void setREGDATE(Date REGDATE) {
		this.REGDATE = REGDATE;
	}

	public Date getMODIFYDATE() {
		return MODIFYDATE;
	}

	public void setMODIFYDATE(Date MODIFYDATE) {
		this.MODIFYDATE = MODIFYDATE;
	}

	public long getEXPANDID() {
		return EXPANDID;
	}

	public void setEXPANDID(long EXPANDID) {
		this.EXPANDID = EXPANDID;
	}

	public String getAREACODE() {
		return AREACODE;
	}

	public void setAREACODE(String AREACODE) {
		this.AREACODE = AREACODE;
	}

	public int getPROVINCEID() {
		return PROVINCEID;
	}

	/**
	 * A non-zero value becomes an equality filter on a.PROVINCEID when isWhere is true; 0 removes
	 * it.
	 */
	public void setPROVINCEID(int PROVINCEID) {
		this.PROVINCEID = PROVINCEID;
	}

	public int getCITYID() {
		return CITYID;
	}

	public void setCITYID(int CITYID) {
		this.CITYID = CITYID;
	}

	public int getCOUNTYID() {
		return COUNTYID;
	}

	public void setCOUNTYID(int COUNTYID) {
		this.COUNTYID = COUNTYID;
	}

	public int getDISTRICTID() {
		return DISTRICTID;
	}

	public void setDISTRICTID(int DISTRICTID) {
		this.DISTRICTID = DISTRICTID;
	}

	public int getSOURCEID() {
		return SOURCEID;
	}

	public void setSOURCEID(int SOURCEID) {
		this.SOURCEID = SOURCEID;
	}

	public int getPAYTYPEID() {
		return PAYTYPEID;
	}

	public void setPAYTYPEID(int PAYTYPEID) {
		this.PAYTYPEID = PAYTYPEID;
	}

	public int getSHOWFLAG() {
		return SHOWFLAG;
	}

	public void setSHOWFLAG(int SHOWFLAG) {
		this.SHOWFLAG = SHOWFLAG;
	}

	public void setBEGINTIME(String BEGINTIME) {
		this.BEGINTIME = BEGINTIME;
	}

	public String getBEGINTIME() {
		return BEGINTIME;
	}

	public String getENDTIME() {
		return ENDTIME;
	}

	public void setENDTIME(String ENDTIME) {
		this.ENDTIME = ENDTIME;
	}

	public long getREGFUND() {
		return REGFUND;
	}

	public void setREGFUND(long REGFUND) {
		this.REGFUND = REGFUND;
	}

	public long getINCOME() {
		return INCOME;
	}

	public void setINCOME(long INCOME) {
		this.INCOME = INCOME;
	}

	public String getSTATUSNAME() {
		return STATUSNAME;
	}

	public void setSTATUSNAME(String STATUSNAME) {
		this.STATUSNAME = STATUSNAME;
	}

	public int getCOMPTYPEID() {
		return COMPTYPEID;
	}

	/**
	 * A non-zero value filters the queries on a.COMPTYPEID when isWhere is true, and the paged
	 * getAll also copies this column into each Comp_Info.
	 */
	public void setCOMPTYPEID(int COMPTYPEID) {
		this.COMPTYPEID = COMPTYPEID;
	}

	public int getLIMITLENGTH() {
		return LIMITLENGTH;
	}

	public void setLIMITLENGTH(int LIMITLENGTH) {
		this.LIMITLENGTH = LIMITLENGTH;
	}
	
	// resolves a class by name, failing as NoClassDefFoundError
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {  
			// Converting to an Error lets the logUtil static initializer call this without
			// handling a checked exception; a missing Comp_Info class then fails initialization of
			// this class.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
