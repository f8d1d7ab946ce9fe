/*
 * Maps rows of the BIZ_CUST_EXPANDINFO table to and from this object, which serves as both the
 * record and its data-access object. Callers set the DataSource and field values, then call add,
 * update or delete, which build SQL text from those fields and run it through a Spring
 * JdbcTemplate. The read methods return fresh instances filled from query rows. The same fields
 * double as search criteria: getWhereSql turns each non-zero or non-empty one into an AND
 * condition, and getOrderSql turns alOrder into an ORDER BY; the list and count queries share
 * both. No statement here removes rows: delete clears ENABLED, and every table read keeps only
 * rows whose ENABLED is 1, while failures are logged with their SQL and rethrown as
 * NavigateException.
 */
package com.valvanex.bizNavigate.dao.simple.user.customer.cust;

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

public class Cust_ExpandInfo {

	private static LogUtil logUtil = LogUtil.getInstance(Cust_ExpandInfo.class);
	
	/**
	 * Must be set before any database method runs, because every JdbcTemplate and the paged
	 * query's connection come from it.
	 */
	private DataSource ds = null;
	private ArrayList alArea = new ArrayList();
	/**
	 * Raw ORDER BY terms that getOrderSql inserts verbatim, in list order; they are only used when
	 * isWhere is true.
	 */
	private ArrayList alOrder = new ArrayList();
	/**
	 * Holds the statement built by the most recent call; each method overwrites it before running
	 * and logs it on failure.
	 */
	private String sql = "";
	/**
	 * When true, each insert, update, delete and query logs its SQL before executing; getIDSEQ
	 * does not check it.
	 */
	private boolean debug = false;
	
	/**
	 * Row key: add writes it literally when positive and isExisted looks rows up by it, whereas
	 * update, delete and getBase key on CUSTID instead.
	 */
	private long ID;
	private long CUSTID;
	private String AREACODE;
	private int PROVINCEID;
	private int CITYID;
	private int COUNTYID;
	private int DISTRICTID;
	private int SOURCEID;
	private int LEVELID;
	private int LOYALTYVALUE;	
	private int SATIVALUE;
	private int CTRIVALUE;
	private long INTVALUE;
	private int SERVICELEVELID;
	private int PAYTYPEID;
	private double FUND;
	private String OPERATOR;
	private long ORDERBY;
	private Date REGDATE;
	private Date MODIFYDATE;
	private int SHOWFLAG;
	private String REMARK;
	private String REMARK1;
	private String REMARK2;
	private String REMARK3;	
	private int ENABLED;
	private int FLAG1;
	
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

	public long getID() {
		return ID;
	}

	public void setID(long id) {
		ID = id;
	}
	
	/**
	 * Draws the next value from the Oracle sequence through dual, and each call consumes one
	 * value. The value is returned, not stored, so callers pass it to setID themselves, as
	 * testUnit does.
	 */
	public long getIDSEQ(){
		sql = " select BIZ_CUST_EXPANDINFO_SEQ.nextval from dual ";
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
	 * Inserts one row from the current fields. ENABLED is not in the column list, so whatever the
	 * table supplies for it decides whether getBase and the list methods will see the new row.
	 */
	public void add(){
		sql = "INSERT INTO BIZ_CUST_EXPANDINFO(ID,CUSTID,AREACODE, PROVINCEID, CITYID, COUNTYID," +
				"DISTRICTID, SOURCEID, LEVELID, LOYALTYVALUE, SATIVALUE, CTRIVALUE, INTVALUE, SERVICELEVELID," +
				" PAYTYPEID, FUND, OPERATOR,  REGDATE, MODIFYDATE, ORDERBY, SHOWFLAG, REMARK," +
				" REMARK1, REMARK2, REMARK3, FLAG1) ";
		sql += " VALUES("; 
		// With ID 0 or negative the database draws the key itself: ID=0 yields
		// "BIZ_CUST_EXPANDINFO_SEQ.nextval, " and ID=42 yields "42, ". A key drawn this way is not
		// read back into this object.
		sql += (ID > 0 ? "" + ID : "BIZ_CUST_EXPANDINFO_SEQ.nextval") + ", "; 
		sql += CUSTID + ", "; 
		// String fields pass through Util.filter and are then wrapped in single quotes, while
		// numeric fields are concatenated as Java renders them.
		sql += "'" + Util.filter(AREACODE) + "', "; 
		sql += PROVINCEID + ", "; 
		sql += CITYID + ", "; 
		sql += COUNTYID + ", "; 
		sql += DISTRICTID + ", "; 
		sql += SOURCEID + ", "; 
		sql += LEVELID + ", "; 
		sql += LOYALTYVALUE + ", "; 
		sql += SATIVALUE + ", "; 
		sql += CTRIVALUE + ", "; 
		sql += INTVALUE + ", "; 
		sql += SERVICELEVELID + ", "; 
		sql += PAYTYPEID + ", "; 
		sql += FUND + ", "; 
		sql += "'" + Util.filter(OPERATOR) + "', "; 
		// REGDATE and MODIFYDATE both take the database clock, so this object's REGDATE and
		// MODIFYDATE fields are ignored on insert.
		sql += "sysdate, "; 
		sql += "sysdate, "; 
		sql += ORDERBY + ", "; 
		sql += SHOWFLAG + ", "; 
		sql += "'" + Util.filter(REMARK) + "', "; 
		sql += "'" + Util.filter(REMARK1) + "', "; 
		sql += "'" + Util.filter(REMARK2) + "', "; 
		sql += "'" + Util.filter(REMARK3) + "', "; 
		sql += FLAG1 + " "; 
		sql += ") ";
		
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			if(isDebug()){
				logUtil.debug(sql);
			}
			jdbcTemplate.update(sql);
		} catch (Exception e) {
			logUtil.error(sql,e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}
	
	/**
	 * Overwrites every column except ID, CUSTID, REGDATE and ENABLED with the current fields. A
	 * numeric field left unset therefore writes 0 over the stored value, so start from values read
	 * with getBase to keep the other columns.
	 */
	public void update(){
		sql = " UPDATE BIZ_CUST_EXPANDINFO SET "; 
		sql += "AREACODE='" + Util.filter(AREACODE) + "', "; 
		sql += "PROVINCEID=" + PROVINCEID + ", "; 
		sql += "CITYID=" + CITYID + ", "; 
		sql += "COUNTYID=" + COUNTYID + ", "; 
		sql += "DISTRICTID=" + DISTRICTID + ", "; 
		sql += "SOURCEID=" + SOURCEID + ", "; 
		sql += "LEVELID=" + LEVELID + ", "; 
		sql += "LOYALTYVALUE=" + LOYALTYVALUE + ", "; 
		sql += "SATIVALUE=" + SATIVALUE + ", "; 
		sql += "CTRIVALUE=" + CTRIVALUE + ", "; 
		sql += "INTVALUE=" + INTVALUE + ", "; 
		sql += "SERVICELEVELID=" + SERVICELEVELID + ", "; 
		sql += "PAYTYPEID=" + PAYTYPEID + ", "; 
		sql += "FUND=" + FUND + ", "; 
		sql += "OPERATOR='" + Util.filter(OPERATOR) + "', "; 
		sql += "MODIFYDATE=sysdate, "; 
		sql += "ORDERBY=" + ORDERBY + ", "; 
		sql += "SHOWFLAG=" + SHOWFLAG + ", "; 
		sql += "REMARK='" + Util.filter(REMARK) + "', "; 
		sql += "REMARK1='" + Util.filter(REMARK1) + "', "; 
		sql += "REMARK2='" + Util.filter(REMARK2) + "', "; 
		sql += "REMARK3='" + Util.filter(REMARK3) + "', "; 
		sql += "FLAG1=" + FLAG1 + " "; 
		// Matches on CUSTID, not ID, so every row of that customer receives the same values,
		// whether enabled or not.
		sql += " WHERE CUSTID = " + CUSTID;
		
		
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			if(isDebug()){
				logUtil.debug(sql);
			}
			jdbcTemplate.update(sql);
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}
	
	/**
	 * Sets ENABLED to 0 for all rows with this CUSTID, which hides them from every read in this
	 * class while leaving them in the table.
	 */
	public void delete(){
		sql = " UPDATE BIZ_CUST_EXPANDINFO SET ";
		sql += " ENABLED = 0 ";
		sql += " WHERE CUSTID = " + CUSTID;
		
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			if(isDebug()){
				logUtil.debug(sql);
			}
			jdbcTemplate.update(sql);
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	} 
	
	/**
	 * Loads the single enabled row for CUSTID into a new instance; this object is unchanged, and
	 * the new one carries no DataSource or debug flag. queryForMap requires exactly one row, so
	 * zero rows or several enabled rows raise IncorrectResultSizeDataAccessException, which the
	 * catch turns into NavigateException; null is never returned.
	 */
	public Cust_ExpandInfo getBase() throws Exception{
		sql = " SELECT a.ID,a.CUSTID,a.AREACODE, a.PROVINCEID, a.CITYID, a.COUNTYID, " +
				"a.DISTRICTID, a.SOURCEID, a.LEVELID, a.LOYALTYVALUE, a.SATIVALUE, a.CTRIVALUE, " +
				"a.INTVALUE, a.SERVICELEVELID, a.PAYTYPEID, a.FUND, a.OPERATOR, " +
				"a.REGDATE, a.MODIFYDATE, a.ORDERBY, a.SHOWFLAG, a.REMARK, " +
				"a.REMARK1, a.REMARK2, a.REMARK3, a.FLAG1 ";
		sql += " FROM BIZ_CUST_EXPANDINFO a ";
		sql += " WHERE a.ENABLED = 1 ";
		sql += " AND a.CUSTID = " + CUSTID;
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			if(isDebug()){
				logUtil.debug(sql);
			}
			// Numeric columns are cast to BigDecimal, the type Oracle NUMBER values arrive as in
			// this map; a column of another type fails the cast and ends in the catch.
			Map mRow= jdbcTemplate.queryForMap(sql);
			Cust_ExpandInfo unit = new Cust_ExpandInfo();
			unit.setID(Util.NullToBigDecimal((BigDecimal)mRow.get("ID")).longValue());
			unit.setCUSTID(Util.NullToBigDecimal((BigDecimal)mRow.get("CUSTID")).longValue());
			unit.setAREACODE(Util.NullToString((String)mRow.get("AREACODE")));
			unit.setPROVINCEID(Util.NullToBigDecimal((BigDecimal)mRow.get("PROVINCEID")).intValue());
			unit.setCITYID(Util.NullToBigDecimal((BigDecimal)mRow.get("CITYID")).intValue());
			unit.setCOUNTYID(Util.NullToBigDecimal((BigDecimal)mRow.get("COUNTYID")).intValue());
			unit.setDISTRICTID(Util.NullToBigDecimal((BigDecimal)mRow.get("DISTRICTID")).intValue());
			unit.setSOURCEID(Util.NullToBigDecimal((BigDecimal)mRow.get("SOURCEID")).intValue());
			unit.setLEVELID(Util.NullToBigDecimal((BigDecimal)mRow.get("LEVELID")).intValue());
			unit.setLOYALTYVALUE(Util.NullToBigDecimal((BigDecimal)mRow.get("LOYALTYVALUE")).intValue());
			unit.setSATIVALUE(Util.NullToBigDecimal((BigDecimal)mRow.get("SATIVALUE")).intValue());
			unit.setCTRIVALUE(Util.NullToBigDecimal((BigDecimal)mRow.get("CTRIVALUE")).intValue());
			unit.setINTVALUE(Util.NullToBigDecimal((BigDecimal) mRow.get("INTVALUE")).longValue());
			unit.setSERVICELEVELID(Util.NullToBigDecimal((BigDecimal)mRow.get("SERVICELEVELID")).intValue());
			unit.setPAYTYPEID(Util.NullToBigDecimal((BigDecimal)mRow.get("PAYTYPEID")).intValue());
			unit.setFUND(Util.NullToBigDecimal((BigDecimal)mRow.get("FUND")).doubleValue());
			unit.setOPERATOR(Util.NullToString((String) mRow.get("OPERATOR")));
			// Dates are cast directly, with no helper in between, so a null column leaves the
			// field null.
			unit.setREGDATE((Date)mRow.get("REGDATE"));
			unit.setMODIFYDATE((Date) mRow.get("MODIFYDATE"));
			unit.setORDERBY(Util.NullToBigDecimal((BigDecimal)mRow.get("ORDERBY")).longValue());
			unit.setSHOWFLAG(Util.NullToBigDecimal((BigDecimal)mRow.get("SHOWFLAG")).intValue());
			unit.setREMARK(Util.NullToString((String)mRow.get("REMARK")));
			unit.setREMARK1(Util.NullToString((String)mRow.get("REMARK1")));
			unit.setREMARK2(Util.NullToString((String)mRow.get("REMARK2")));
			unit.setREMARK3(Util.NullToString((String)mRow.get("REMARK3")));
			unit.setFLAG1(Util.NullToBigDecimal((BigDecimal)mRow.get("FLAG1")).intValue());
			return unit;
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}
	
	/**
	 * Checks by ID, not CUSTID, whether an enabled row exists. The result starts true and turns
	 * false only when queryForMap reports a wrong row count, which covers both no row and several
	 * rows; any other error is rethrown.
	 */
	public boolean isExisted() throws Exception {
		boolean result = true;
		sql = " SELECT a.ID ";
		sql += " FROM BIZ_CUST_EXPANDINFO a ";
		sql += " WHERE a.ENABLED = 1 ";
		sql += " AND a.ID = " + ID;
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			if(isDebug()){
				logUtil.debug(sql);
			}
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
	 * Lists enabled rows. With isWhere false, no filter or ORDER BY is added, so every enabled row
	 * comes back in database order; with true, this object's fields act as criteria.
	 */
	public ArrayList getAll(boolean isWhere) throws Exception{
		ArrayList alResult = new ArrayList();
		sql = " SELECT a.ID,a.CUSTID,a.AREACODE, a.PROVINCEID, a.CITYID, a.COUNTYID, " +
				"a.DISTRICTID, a.SOURCEID, a.LEVELID, a.LOYALTYVALUE, a.SATIVALUE, a.CTRIVALUE, " +
				"a.INTVALUE, a.SERVICELEVELID, a.PAYTYPEID, a.FUND, a.OPERATOR, " +
				"a.REGDATE, a.MODIFYDATE, a.ORDERBY, a.SHOWFLAG, a.REMARK, " +
				"a.REMARK1, a.REMARK2, a.REMARK3, a.FLAG1 ";
		sql += " FROM BIZ_CUST_EXPANDINFO a ";
		sql += " WHERE a.ENABLED = 1 ";
		sql += getWhereSql(isWhere);
		sql += getOrderSql(isWhere);
		try {	
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			if(isDebug()){
				logUtil.debug(sql);
			}
			List lResultSet = jdbcTemplate.queryForList(sql);
			for(int i=0; i<lResultSet.size(); i++){
				Map mRow= (Map)lResultSet.get(i);
				Cust_ExpandInfo unit = new Cust_ExpandInfo();
				unit.setID(Util.NullToBigDecimal((BigDecimal)mRow.get("ID")).longValue());
				unit.setCUSTID(Util.NullToBigDecimal((BigDecimal)mRow.get("CUSTID")).longValue());
				unit.setAREACODE(Util.NullToString((String) mRow.get("AREACODE")));
				unit.setPROVINCEID(Util.NullToBigDecimal((BigDecimal)mRow.get("PROVINCEID")).intValue());
				unit.setCITYID(Util.NullToBigDecimal((BigDecimal)mRow.get("CITYID")).intValue());
				unit.setCOUNTYID(Util.NullToBigDecimal((BigDecimal)mRow.get("COUNTYID")).intValue());
				unit.setDISTRICTID(Util.NullToBigDecimal((BigDecimal)mRow.get("DISTRICTID")).intValue());
				unit.setSOURCEID(Util.NullToBigDecimal((BigDecimal)mRow.get("SOURCEID")).intValue());
				unit.setLEVELID(Util.NullToBigDecimal((BigDecimal)mRow.get("LEVELID")).intValue());
				unit.setLOYALTYVALUE(Util.NullToBigDecimal((BigDecimal)mRow.get("LOYALTYVALUE")).intValue());
				unit.setSATIVALUE(Util.NullToBigDecimal((BigDecimal)mRow.get("SATIVALUE")).intValue());
				unit.setCTRIVALUE(Util.NullToBigDecimal((BigDecimal)mRow.get("CTRIVALUE")).intValue());
				unit.setINTVALUE(Util.NullToBigDecimal((BigDecimal) mRow.get("INTVALUE")).intValue());
				unit.setSERVICELEVELID(Util.NullToBigDecimal((BigDecimal)mRow.get("SERVICELEVELID")).intValue());
				unit.setPAYTYPEID(Util.NullToBigDecimal((BigDecimal)mRow.get("PAYTYPEID")).intValue());
				unit.setFUND(Util.NullToBigDecimal((BigDecimal)mRow.get("FUND")).doubleValue());
				unit.setOPERATOR(Util.NullToString((String) mRow.get("OPERATOR")));
				unit.setREGDATE((Date)mRow.get("REGDATE"));
				unit.setMODIFYDATE((Date) mRow.get("MODIFYDATE"));
				unit.setORDERBY(Util.NullToBigDecimal((BigDecimal)mRow.get("ORDERBY")).longValue());
				unit.setSHOWFLAG(Util.NullToBigDecimal((BigDecimal)mRow.get("SHOWFLAG")).intValue());
				unit.setREMARK(Util.NullToString((String)mRow.get("REMARK")));
				unit.setREMARK1(Util.NullToString((String)mRow.get("REMARK1")));
				unit.setREMARK2(Util.NullToString((String)mRow.get("REMARK2")));
				unit.setREMARK3(Util.NullToString((String)mRow.get("REMARK3")));
				unit.setFLAG1(Util.NullToBigDecimal((BigDecimal)mRow.get("FLAG1")).intValue());
				alResult.add(unit);
			}
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
		return alResult;
	}
	
	/**
	 * Counts the rows getAll returns for the same isWhere and fields; no ORDER BY is needed for a
	 * count. The 1=1 only lets each later condition begin with AND.
	 */
	public int getAllCount(boolean isWhere) throws Exception {
		sql = " SELECT COUNT(a.ID) as TOTAL FROM BIZ_CUST_EXPANDINFO a ";
		sql += " WHERE 1=1 ";
		sql += " AND ENABLED = 1  ";
		sql += getWhereSql(isWhere);
		int TOTAL = 0;
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			if(isDebug()){
				logUtil.debug(sql);
			}
			TOTAL = jdbcTemplate.queryForInt(sql);
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
		return TOTAL;
	}
	
	/**
	 * Returns one page of the rows getAll(isWhere) would list, using a scrollable read-only cursor
	 * on its own connection. pageStart counts rows to skip: absolute(pageStart) puts the cursor on
	 * that row and next() reads the one after, so pageSize 10 with pageStart 20 returns rows 21 to
	 * 30. pageStart 0 starts at the first row, and pageSize 0 reads every remaining row.
	 */
	public ArrayList getAll(boolean isWhere, int pageSize, int pageStart) throws NavigateException{
		ArrayList alResult = new ArrayList();
		sql = " SELECT a.ID,a.CUSTID,a.AREACODE, a.PROVINCEID, a.CITYID, a.COUNTYID, " +
				"a.SOURCEID, a.LEVELID, a.LOYALTYVALUE, a.SATIVALUE, a.CTRIVALUE, " +
				"a.INTVALUE, a.SERVICELEVELID, a.PAYTYPEID, a.FUND, a.OPERATOR, " +
				"a.REGDATE, a.MODIFYDATE, a.ORDERBY, a.SHOWFLAG, a.REMARK, " +
				"a.REMARK1, a.REMARK2, a.REMARK3, a.FLAG1 ";
		sql += " FROM BIZ_CUST_EXPANDINFO a ";
		sql += " WHERE a.ENABLED = 1 ";
		sql += getWhereSql(isWhere);
		sql += getOrderSql(isWhere);
		
		Statement stmt = null;
		Connection conn = null;
		try {
			conn = this.ds.getConnection();
			stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			ResultSet rs = stmt.executeQuery(sql);
			// The fetch size is only a hint to the driver. JDBC rejects a negative value here, so
			// a negative pageSize fails with NavigateException instead of reading all rows.
			rs.setFetchSize(pageSize);
			if (pageStart > 0) {
				rs.setFetchDirection(ResultSet.FETCH_FORWARD);
				// If pageStart is past the last row, the cursor ends after it and next() returns
				// false, giving an empty list.
				rs.absolute(pageStart);
			}
			
			while((pageSize <= 0 || alResult.size() < pageSize) && rs.next()){
				Cust_ExpandInfo unit = new Cust_ExpandInfo();
				// Values come straight from JDBC getters, so SQL NULL yields 0 for numeric fields
				// and null for strings and timestamps.
				unit.setID(rs.getLong("ID"));
				unit.setCUSTID(rs.getLong("CUSTID"));
				unit.setAREACODE(rs.getString("AREACODE"));
				unit.setPROVINCEID(rs.getInt("PROVINCEID"));
				unit.setCITYID(rs.getInt("CITYID"));
				unit.setCOUNTYID(rs.getInt("COUNTYID"));
				unit.setSOURCEID(rs.getInt("SOURCEID"));
				unit.setLEVELID(rs.getInt("LEVELID"));
				unit.setLOYALTYVALUE(rs.getInt("LOYALTYVALUE"));
				unit.setSATIVALUE(rs.getInt("SATIVALUE"));
				unit.setCTRIVALUE(rs.getInt("CTRIVALUE"));
				unit.setINTVALUE(rs.getInt("INTVALUE"));
				unit.setSERVICELEVELID(rs.getInt("SERVICELEVELID"));
				unit.setPAYTYPEID(rs.getInt("PAYTYPEID"));
				unit.setFUND(rs.getDouble("FUND"));
				unit.setOPERATOR(rs.getString("OPERATOR"));
				unit.setREGDATE(rs.getTimestamp("REGDATE"));
				unit.setMODIFYDATE(rs.getTimestamp("MODIFYDATE"));
				unit.setORDERBY(rs.getLong("ORDERBY"));
				unit.setSHOWFLAG(rs.getInt("SHOWFLAG"));
				unit.setREMARK(rs.getString("REMARK"));
				unit.setREMARK1(rs.getString("REMARK1"));
				unit.setREMARK2(rs.getString("REMARK2"));
				unit.setREMARK3(rs.getString("REMARK3"));
				unit.setFLAG1(rs.getInt("FLAG1"));
				alResult.add(unit);
			}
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
		return alResult;
	}
	
	/**
	 * Builds AND conditions from this object's fields, skipping numeric fields equal to 0 and
	 * strings that are null or empty, so 0 cannot be searched for and a fresh instance filters
	 * nothing. For example, PROVINCEID 2 and LEVELID 3 with the rest unset give " AND a.PROVINCEID
	 * = 2  AND a.LEVELID = 3 ", and isWhere false gives "".
	 */
	private String getWhereSql(boolean isWhere){
		String subsql = "";
		if(isWhere){
			if (AREACODE != null && !AREACODE.equals("")){
				subsql += " AND a.AREACODE = '" + Util.filter(AREACODE) + "' ";
			}
			if (PROVINCEID != 0){
				subsql += " AND a.PROVINCEID = " + PROVINCEID + " ";
			}
			if (CITYID != 0){
				subsql += " AND a.CITYID = " + CITYID + " ";
			}
			if (CITYID != 0){
				subsql += " AND a.CITYID = " + CITYID + " ";
			}
			if (COUNTYID != 0){
				subsql += " AND a.COUNTYID = " + COUNTYID + " ";
			}
			if (SOURCEID != 0){
				subsql += " AND a.SOURCEID = " + SOURCEID + " ";
			}
			if (LEVELID != 0){
				subsql += " AND a.LEVELID = " + LEVELID + " ";
			}
			if (LOYALTYVALUE != 0){
				subsql += " AND a.LOYALTYVALUE = " + LOYALTYVALUE + " ";
			}
			if (SATIVALUE != 0){
				subsql += " AND a.SATIVALUE = " + SATIVALUE + " ";
			}
			if (CTRIVALUE != 0){
				subsql += " AND a.CTRIVALUE = " + CTRIVALUE + " ";
			}
			if (INTVALUE != 0){
				subsql += " AND a.INTVALUE = " + INTVALUE + " ";
			}
			if (SERVICELEVELID != 0){
				subsql += " AND a.SERVICELEVELID = " + SERVICELEVELID + " ";
			}
			if (PAYTYPEID != 0){
				subsql += " AND a.PAYTYPEID = " + PAYTYPEID + " ";
			}
			if (OPERATOR != null && !OPERATOR.equals("")){
				subsql += " AND a.OPERATOR = '" + Util.filter(OPERATOR) + "' ";
			}
			if (SHOWFLAG != 0){
				subsql += " AND a.SHOWFLAG = " + SHOWFLAG + " ";
			}
		}
		return subsql;
	}
	
	/**
	 * Joins the alOrder entries after ORDER BY and falls back to highest ID first when the list is
	 * empty. For example, ["a.ORDERBY", "a.ID DESC"] gives "ORDER BY  a.ORDERBY,  a.ID DESC" and
	 * an empty list gives "ORDER BY  a.ID DESC", each with padding spaces around it. Returns ""
	 * when isWhere is false.
	 */
	private String getOrderSql(boolean isWhere){
		String subsql = "";
		if(isWhere){
			String strOrder = " ORDER BY ";
			for(int i=0; i<alOrder.size(); i++){
				strOrder += " " + alOrder.get(i) + ", ";
			}
			
			if(alOrder.size()>0){
				// Removes exactly the last ", " that the loop appended.
				strOrder = strOrder.substring(0,strOrder.length()-2);
				subsql += "  " + strOrder + " ";
			}else{
				subsql += "  " + strOrder + " a.ID DESC ";
			}
		}
		return subsql;
	}

	public String getAREACODE() {
		return AREACODE;
	}

	public void setAREACODE(String areacode) {
		AREACODE = areacode;
	}

	public int getCITYID() {
		return CITYID;
	}

	public void setCITYID(int cityid) {
		CITYID = cityid;
	}

	public int getCOUNTYID() {
		return COUNTYID;
	}

	public void setCOUNTYID(int countyid) {
		COUNTYID = countyid;
	}

	public int getCTRIVALUE() {
		return CTRIVALUE;
	}

	public void setCTRIVALUE(int ctrivalue) {
		CTRIVALUE = ctrivalue;
	}

	public int getDISTRICTID() {
		return DISTRICTID;
	}

	public void setDISTRICTID(int districtid) {
		DISTRICTID = districtid;
	}

	/**
	 * Neither add nor update writes this field, and no read method fills it.
	 */
	public int getENABLED() {
		return ENABLED;
	}

	public void setENABLED(int enabled) {
		ENABLED = enabled;
	}

	public int getFLAG1() {
		return FLAG1;
	}

	public void setFLAG1(int flag1) {
		FLAG1 = flag1;
	}

	public double getFUND() {
		return FUND;
	}

	public void setFUND(double fund) {
		FUND = fund;
	}
	
	public long getINTVALUE() {
		return INTVALUE;
	}

	public void setINTVALUE(long intvalue) {
		INTVALUE = intvalue;
	}

	public int getLEVELID() {
		return LEVELID;
	}

	public void setLEVELID(int levelid) {
		LEVELID = levelid;
	}

	public int getLOYALTYVALUE() {
		return LOYALTYVALUE;
	}

	public void setLOYALTYVALUE(int loyaltyvalue) {
		LOYALTYVALUE = loyaltyvalue;
	}

	public Date getMODIFYDATE() {
		return MODIFYDATE;
	}

	public void setMODIFYDATE(Date modifydate) {
		MODIFYDATE = modifydate;
	}

	public String getOPERATOR() {
		return OPERATOR;
	}

	public void setOPERATOR(String operator) {
		OPERATOR = operator;
	}

	public int getPAYTYPEID() {
		return PAYTYPEID;
	}

	public void setPAYTYPEID(int paytypeid) {
		PAYTYPEID = paytypeid;
	}

	public int getPROVINCEID() {
		return PROVINCEID;
	}

	public void setPROVINCEID(int provinceid) {
		PROVINCEID = provinceid;
	}

	public Date getREGDATE() {
		return REGDATE;
	}

	public void setREGDATE(Date regdate) {
		REGDATE = regdate;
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

	public int getSATIVALUE() {
		return SATIVALUE;
	}

	public void setSATIVALUE(int sativalue) {
		SATIVALUE = sativalue;
	}

	public int getSERVICELEVELID() {
		return SERVICELEVELID;
	}

	public void setSERVICELEVELID(int servicelevelid) {
		SERVICELEVELID = servicelevelid;
	}

	public int getSHOWFLAG() {
		return SHOWFLAG;
	}

	public void setSHOWFLAG(int showflag) {
		SHOWFLAG = showflag;
	}

	public int getSOURCEID() {
		return SOURCEID;
	}

	public void setSOURCEID(int sourceid) {
		SOURCEID = sourceid;
	}

	public long getORDERBY() {
		return ORDERBY;
	}

	public void setORDERBY(long orderby) {
		ORDERBY = orderby;
	}

	public boolean isDebug() {
		return debug;
	}

	public void setDebug(boolean debug) {
		this.debug = debug;
	}

	public long getCUSTID() {
		return CUSTID;
	}

	public void setCUSTID(long custid) {
		CUSTID = custid;
	}
	
	/**
	 * Exercises the methods in order against a DBConnEX DataSource. All three inserted rows share
	 * CUSTID 1, so the final delete disables all of them, while the update runs after the first
	 * insert and changes only that row. The size and count checks expect 3, which holds only if
	 * the table had no other enabled rows; a failed check logs nothing and does not throw.
	 */
	public static void testUnit(String[] avgs) throws Exception{
		DBConnEX ds = new DBConnEX();
		Cust_ExpandInfo unit = new Cust_ExpandInfo();
		unit.setDs(ds);
		unit.setDebug(true);
		
		unit.setID(unit.getIDSEQ());
		unit.setCUSTID(1);
		unit.setAREACODE("000");
		unit.setPROVINCEID(1);
		unit.setCITYID(1);
		unit.setCOUNTYID(1);
		unit.setSOURCEID(1);
		unit.setLEVELID(1);
		unit.setLOYALTYVALUE(1);
		unit.setSATIVALUE(1);
		unit.setCTRIVALUE(1);
		unit.setINTVALUE(1);
		unit.setSERVICELEVELID(1);
		unit.setPAYTYPEID(1);
		unit.setFUND(1);
		unit.setOPERATOR("operator");
		unit.setSHOWFLAG(1);
		unit.setORDERBY(1);
		unit.setREMARK("1");
		
		unit.add();
		logUtil.debug("成功结束测试add方法");
		
		// Reads back by CUSTID 1, which at this point needs exactly one enabled row for that
		// customer.
		if(unit.getBase()!=null){
			logUtil.debug("成功结束测试getBase方法");
		}else{
			logUtil.debug("失败结束测试getBase方法");
		}
		
		// The result is discarded, so only the absence of an exception is tested.
		unit.isExisted();
		logUtil.debug("成功结束测试isExisted方法");
		
		unit.setAREACODE("111");
		unit.update();
		logUtil.debug("成功结束测试update方法");
		
		// Each further insert draws a fresh ID but keeps CUSTID 1 and the updated AREACODE.
		unit.setID(unit.getIDSEQ());
		unit.add();
		
		unit.setID(unit.getIDSEQ());
		unit.add();
		
		if(unit.getAll(false).size()==3){
			logUtil.debug("getAll(false)查询结果正确");
		}
		if(unit.getAllCount(false)==3){
			logUtil.debug("getAllCount(false)查询结果正确");
		}
		logUtil.debug("成功结束测试查询方法");
		
		unit.delete();
		logUtil.debug("成功结束测试删除方法");
	}
}
