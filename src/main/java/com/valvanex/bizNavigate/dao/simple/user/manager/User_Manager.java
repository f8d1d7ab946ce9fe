/*
 * Reads and writes user records in the BIZ_User_MANAGER table, with one instance serving both as
 * the bean for a single record and as the filter for list queries. Callers set the DataSource with
 * setDs, fill the record fields and optionally the area list and order list, then call a method.
 * Each method builds SQL text by concatenating field values, with strings passed through
 * escapeSql. It runs the SQL through Spring's JdbcTemplate, or through a scrollable JDBC statement
 * for paging, and maps each row into a new User_Manager. Failures are logged with the statement
 * and rethrown as NavigateException.
 */
package com.valvanex.bizNavigate.dao.simple.user.manager;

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

/**
 * Rows are soft-deleted through ENABLED, and every query here adds ENABLED = 1, so a deleted user
 * vanishes from all reads while its row stays in the table.
 */
public class User_Manager {

	/**
	 * Shared by all instances; each failing method logs the SQL it built, and only the write
	 * methods also log the exception.
	 */
	private static LogUtil logUtil = LogUtil.getInstance(User_Manager.class);

	/**
	 * Stays null until setDs is called, and every database method uses it directly, so setDs must
	 * come first.
	 */
	private DataSource ds = null;
	/**
	 * Area codes used as a filter. When the list is non-empty, the list and count queries join the
	 * department tables as f and e and add an AREACODE condition for each entry. Entries are
	 * turned into text with String.valueOf.
	 */
	private ArrayList alArea = new ArrayList();
	/**
	 * Raw ORDER BY terms, such as a.USERNAME DESC, that getOrderSql joins with commas and places
	 * in the SQL as they are.
	 */
	private ArrayList alOrder = new ArrayList();
	/**
	 * Holds the last statement built by a method that writes to this field. getAllByType and the
	 * paged getAll use a local sql instead, so this field keeps the earlier text after those
	 * calls.
	 */
	private String sql = "";
	/**
	 * Zero means no id: getBase returns null for it and the filter builders skip it.
	 */
	private long USERID;
	private String USERNAME;
	private String OFFICETEL;
	private String OFFICEFAX;
	private String EMAIL;
	private String MOBILE;
	private String ADDRESS;
	private String ZIP;
	private String IDCARD;
	private String NATIVE;
	private String REMARK;
	/**
	 * The queries here treat 1 as active, and delete sets 0.
	 */
	private int ENABLED;
	/**
	 * Zero is treated as unset by getWhereSql, so it adds no SEXID condition.
	 */
	private int SEXID;
	private String SEXNAME;
	private String ALIAS;
	private String LOGINNAME;
	private Date BIRTHDAY;
	private Date REGDATE;
	private Date LASTLOGIN;
	private User_SYSUser sysUser;
	private ArrayList deptUserList = new ArrayList();
	private String deptIDs[];
	/**
	 * As with SEXID, zero adds no NATIONID condition.
	 */
	private int NATIONID;

	// Doubles single quotes so a value can sit inside a SQL string literal; null stays null.
	private static String escapeSql(Object value) {
		// Example: O'Brien becomes O''Brien. A null result concatenated between quotes produces
		// the text null inside the literal, because Java string concatenation prints null that
		// way.
		if (value == null) {
			return null;
		}
		return String.valueOf(value).replace("'", "''");
	}

	public long getUSERID() {
		return USERID;
	}

	public void setUSERID(long USERID) {
		this.USERID = USERID;
	}

	public String getUSERNAME() {
		return USERNAME;
	}

	public void setUSERNAME(String USERNAME) {
		this.USERNAME = USERNAME;
	}

	public int getSEXID() {
		return SEXID;
	}

	public void setSEXID(int sEXID) {
		SEXID = sEXID;
	}

	public Date getBIRTHDAY() {
		return BIRTHDAY;
	}

	public void setBIRTHDAY(Date bIRTHDAY) {
		BIRTHDAY = bIRTHDAY;
	}

	public String getOFFICETEL() {
		return OFFICETEL;
	}

	public void setOFFICETEL(String oFFICETEL) {
		OFFICETEL = oFFICETEL;
	}

	public String getOFFICEFAX() {
		return OFFICEFAX;
	}

	public void setOFFICEFAX(String oFFICEFAX) {
		OFFICEFAX = oFFICEFAX;
	}

	public String getEMAIL() {
		return EMAIL;
	}

	public void setEMAIL(String eMAIL) {
		EMAIL = eMAIL;
	}

	public String getMOBILE() {
		return MOBILE;
	}

	public void setMOBILE(String mOBILE) {
		MOBILE = mOBILE;
	}

	public String getADDRESS() {
		return ADDRESS;
	}

	public void setADDRESS(String aDDRESS) {
		ADDRESS = aDDRESS;
	}

	public String getZIP() {
		return ZIP;
	}

	public void setZIP(String zIP) {
		ZIP = zIP;
	}

	public String getIDCARD() {
		return IDCARD;
	}

	public void setIDCARD(String iDCARD) {
		IDCARD = iDCARD;
	}

	public int getNATIONID() {
		return NATIONID;
	}

	public void setNATIONID(int nATIONID) {
		NATIONID = nATIONID;
	}

	public String getNATIVE() {
		return NATIVE;
	}

	public void setNATIVE(String nATIVE) {
		NATIVE = nATIVE;
	}

	public Date getREGDATE() {
		return REGDATE;
	}

	public void setREGDATE(Date rEGDATE) {
		REGDATE = rEGDATE;
	}

	public Date getLASTLOGIN() {
		return LASTLOGIN;
	}

	public void setLASTLOGIN(Date aLASTLOGIN) {
		LASTLOGIN = aLASTLOGIN;
	}

	public String getREMARK() {
		return REMARK;
	}

	public void setREMARK(String rEMARK) {
		REMARK = rEMARK;
	}

	public int getENABLED() {
		return ENABLED;
	}

	public void setENABLED(int eNABLED) {
		ENABLED = eNABLED;
	}

	/**
	 * Inserts a new row from the current fields. The caller must supply USERID, since nothing here
	 * generates it. REGDATE comes from the database clock through sysdate, not from the field.
	 * ENABLED, ALIAS and LASTLOGIN are not written by this statement.
	 */
	public void add() throws Exception{
		sql = " INSERT INTO BIZ_User_MANAGER(USERID,USERNAME,SEXID,BIRTHDAY, ";
		sql = sql + " OFFICETEL,OFFICEFAX,EMAIL,MOBILE,ADDRESS,ZIP,IDCARD,NATIONID,NATIVE, ";
		sql = sql + " REGDATE,REMARK ";
		sql = sql + " ) ";
		sql = sql + " VALUES( ";
		sql = sql + " "+USERID+", ";
		sql = sql + " '"+escapeSql(USERNAME)+"', ";
		sql = sql + " "+SEXID+", ";
		// The text from Util.formatDate with style 0 has to match the yyyy-MM-dd mask given to
		// Oracle's to_date, or the insert fails.
		sql = sql + " to_date('"+Util.formatDate(BIRTHDAY,0)+"','yyyy-MM-dd'), ";
		sql = sql + " '"+escapeSql(OFFICETEL)+"', ";
		sql = sql + " '"+escapeSql(OFFICEFAX)+"', ";
		sql = sql + " '"+escapeSql(EMAIL)+"', ";
		sql = sql + " '"+escapeSql(MOBILE)+"', ";
		sql = sql + " '"+escapeSql(ADDRESS)+"', ";
		sql = sql + " '"+escapeSql(ZIP)+"', ";
		sql = sql + " '"+escapeSql(IDCARD)+"', ";
		sql = sql + " "+NATIONID+", ";
		sql = sql + " '"+escapeSql(NATIVE)+"', ";
		sql = sql + " sysdate, ";
		sql = sql + " '"+escapeSql(REMARK)+"'  ";
		sql = sql + " )";
		// A JdbcTemplate is created for each call around the shared DataSource. Any failure is
		// logged with the statement and rethrown carrying only the message from Util.getErrorMsg.
		try{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			jdbcTemplate.update(sql);
		}catch(Exception e){
			logUtil.error(sql,e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * Soft delete: the row is kept and ENABLED is set to 0, which hides it from every read method
	 * here. WHERE 1=1 lets each later condition start with AND.
	 */
	public void delete() throws Exception{
		sql = " UPDATE BIZ_User_MANAGER SET ";
		sql = sql + " ENABLED = 0 ";
		sql = sql + " WHERE 1=1 ";
		sql = sql + " AND USERID = "+USERID+" ";
		try{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			jdbcTemplate.update(sql);
		}catch(Exception e){
			logUtil.error(sql,e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * Rewrites every listed column from the current fields, so any field that should keep its
	 * stored value must be loaded first. getBase fills this instance's fields for that purpose.
	 * ENABLED, REGDATE, LASTLOGIN and ALIAS are left untouched.
	 */
	public void update() throws Exception{
		sql = " UPDATE BIZ_User_MANAGER SET ";
		sql = sql + " USERNAME = '"+escapeSql(USERNAME)+"', ";
		sql = sql + " SEXID = "+SEXID+" , ";
		sql = sql + " BIRTHDAY = to_date('"+Util.formatDate(BIRTHDAY,0)+"','yyyy-MM-dd'), ";
		sql = sql + " OFFICETEL = '"+escapeSql(OFFICETEL)+"', ";
		sql = sql + " OFFICEFAX = '"+escapeSql(OFFICEFAX)+"', ";
		sql = sql + " EMAIL = '"+escapeSql(EMAIL)+"', ";
		sql = sql + " MOBILE = '"+escapeSql(MOBILE)+"', ";
		sql = sql + " ADDRESS = '"+escapeSql(ADDRESS)+"', ";
		sql = sql + " ZIP = '"+escapeSql(ZIP)+"', ";
		sql = sql + " IDCARD = '"+escapeSql(IDCARD)+"', ";
		sql = sql + " NATIONID = "+NATIONID+", ";
		sql = sql + " NATIVE = '"+escapeSql(NATIVE)+"', ";
		sql = sql + " REMARK = '"+escapeSql(REMARK)+"' ";
		sql = sql + " WHERE 1=1 ";
		sql = sql + " AND USERID = "+USERID+" ";
		try{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			jdbcTemplate.update(sql);
		}catch(Exception e){
			logUtil.error(sql,e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * Uses the USERID parameter, which shadows the field, so the instance's own USERID does not
	 * matter here. The time comes from the database's sysdate.
	 */
	public void updateForLASTLOGIN(long USERID) throws Exception{
		sql = " UPDATE BIZ_User_MANAGER SET ";
		sql = sql + " LASTLOGIN = sysdate ";
		sql = sql + " WHERE 1=1 ";
		sql = sql + " AND USERID = "+USERID+" ";
		try{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			jdbcTemplate.update(sql);
		}catch(Exception e){
			logUtil.error(sql,e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * Returns null without querying when USERID is 0. queryForMap requires exactly one row, so a
	 * missing or disabled user raises an exception that ends as NavigateException, not a null
	 * return. The row is copied into this instance's fields as well as into the returned object.
	 */
	public User_Manager getBase() throws Exception{
		User_Manager manager = null;
		Map mRow = null;
		if(USERID==0){
			return manager;
		}
		
		sql = " SELECT a.USERID,a.USERNAME,a.SEXID,a.BIRTHDAY,a.OFFICETEL,a.OFFICEFAX,a.EMAIL, ";
		sql = sql + " a.MOBILE,a.ADDRESS,a.ZIP,a.IDCARD,a.NATIONID,a.NATIVE,a.REGDATE,a.LASTLOGIN,a.REMARK,a.ENABLED  ";
		sql = sql + " FROM BIZ_User_MANAGER a ";
		sql = sql + " WHERE 1=1 ";
		sql = sql + " AND a.ENABLED = 1  ";
		sql = sql + " AND a.USERID = "+USERID+" ";
		
		try{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			mRow = jdbcTemplate.queryForMap(sql);
			
			manager = new User_Manager();
			// Numeric columns arrive from the map as BigDecimal and are cast as such.
			// Util.NullToBigDecimal handles a null column before longValue or intValue is called.
			USERID = Util.NullToBigDecimal((BigDecimal)mRow.get("USERID")).longValue();
			USERNAME = (String)mRow.get("USERNAME");
			SEXID = Util.NullToBigDecimal((BigDecimal)mRow.get("SEXID")).intValue();
			BIRTHDAY = (Date)mRow.get("BIRTHDAY");
			OFFICETEL = (String)mRow.get("OFFICETEL");
			OFFICEFAX = (String)mRow.get("OFFICEFAX");
			EMAIL = (String)mRow.get("EMAIL");
			MOBILE = (String)mRow.get("MOBILE");
			ADDRESS = (String)mRow.get("ADDRESS");
			ZIP = (String)mRow.get("ZIP");
			IDCARD = (String)mRow.get("IDCARD");
			NATIONID = Util.NullToBigDecimal((BigDecimal)mRow.get("NATIONID")).intValue();
			NATIVE = (String)mRow.get("NATIVE");
			REGDATE = (Date)mRow.get("REGDATE");
			LASTLOGIN = (Date)mRow.get("LASTLOGIN");
			REMARK = (String)mRow.get("REMARK");
			ENABLED = Util.NullToBigDecimal((BigDecimal)mRow.get("ENABLED")).intValue();
			
			manager.setUSERID(USERID);
			manager.setUSERNAME(USERNAME);
			manager.setSEXID(SEXID);
			manager.setBIRTHDAY(BIRTHDAY);
			manager.setOFFICETEL(OFFICETEL);
			manager.setOFFICEFAX(OFFICEFAX);
			manager.setEMAIL(EMAIL);
			manager.setMOBILE(MOBILE);
			manager.setADDRESS(ADDRESS);
			manager.setZIP(ZIP);
			manager.setIDCARD(IDCARD);
			manager.setNATIONID(NATIONID);
			manager.setNATIVE(NATIVE);
			manager.setADDRESS(ADDRESS);
			manager.setREGDATE(REGDATE);
			manager.setLASTLOGIN(LASTLOGIN);
			manager.setREMARK(REMARK);
			manager.setENABLED(ENABLED);
		}catch(Exception e){
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
		return manager;
	}

	/**
	 * Lists active users, matching USERNAME and ALIAS by prefix and REGDATE by date prefix, and
	 * adding the area filter. The sex label comes from the BIZ_SYS_DD dictionary under the key
	 * SEXID. DISTINCT keeps a user once when the department joins return several rows for the same
	 * user.
	 */
	public ArrayList getAllByFuzzy(boolean isWhere) throws Exception{
		ArrayList alResult = new ArrayList();
		User_Manager manager = null;
		sql = " SELECT DISTINCT a.USERID,a.USERNAME,a.ALIAS,a.BIRTHDAY,a.OFFICETEL,a.OFFICEFAX,a.EMAIL, ";
		sql = sql + " a.MOBILE,a.ADDRESS,a.ZIP,a.IDCARD,a.NATIONID,a.NATIVE,a.REGDATE,a.LASTLOGIN,a.REMARK, ";
		sql = sql + " a.ENABLED, ";
		sql = sql + " b.LISTCONTENT AS SEXNAME ";
		sql = sql + " FROM BIZ_User_MANAGER a ";
		// to_char turns the numeric SEXID into text so it can be compared with the dictionary's
		// LISTVALUE column.
		sql = sql + " LEFT OUTER JOIN BIZ_SYS_DD b ON to_char(a.SEXID) = b.LISTVALUE AND b.LISTKEY = 'SEXID' ";
		// The joins are added only when there are area codes, because the area condition refers to
		// alias e and that alias exists only through these joins.
		if(alArea.size()>0){
			sql = sql + " LEFT OUTER JOIN BIZ_SYS_DEPTUSER f ON a.USERID = f.USERID AND f.ENABLED = 1";
			sql = sql + " LEFT OUTER JOIN BIZ_SYS_DEPTINFO e ON e.DEPTID = f.DEPTID ";
		}
		sql = sql + " WHERE 1=1 ";
		sql = sql + " AND a.ENABLED = 1  ";
		sql = sql + getWhereSqlByFuzzy(isWhere);
		sql = sql + getOrderSql(isWhere);
		try{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			List lResultSet = jdbcTemplate.queryForList(sql);
			
			for(int i=0;i<lResultSet.size();i++){
				Map mRow = (Map)lResultSet.get(i);

				// Each row gets its own object, and the block-local variables shadow the fields,
				// so this instance's filter values are not overwritten while mapping.
				manager = new User_Manager();
				long USERID;
				String USERNAME, ALIAS, OFFICETEL, OFFICEFAX, EMAIL, MOBILE, ADDRESS, ZIP, IDCARD, NATIVE, REMARK, SEXNAME;
				int SEXID, NATIONID, ENABLED;
				Date BIRTHDAY, REGDATE, LASTLOGIN;
				USERID = Util.NullToBigDecimal((BigDecimal)mRow.get("USERID")).longValue();
				USERNAME = (String)mRow.get("USERNAME");
				ALIAS = (String)mRow.get("ALIAS");
				SEXID = Util.NullToBigDecimal((BigDecimal)mRow.get("SEXID")).intValue();
				BIRTHDAY = (Date)mRow.get("BIRTHDAY");
				OFFICETEL = (String)mRow.get("OFFICETEL");
				OFFICEFAX = (String)mRow.get("OFFICEFAX");
				EMAIL = (String)mRow.get("EMAIL");
				MOBILE = (String)mRow.get("MOBILE");
				ADDRESS = (String)mRow.get("ADDRESS");
				ZIP = (String)mRow.get("ZIP");
				IDCARD = (String)mRow.get("IDCARD");
				NATIONID = Util.NullToBigDecimal((BigDecimal)mRow.get("NATIONID")).intValue();
				NATIVE = (String)mRow.get("NATIVE");
				REGDATE = (Date)mRow.get("REGDATE");
				LASTLOGIN = (Date)mRow.get("LASTLOGIN");
				REMARK = (String)mRow.get("REMARK");
				ENABLED = Util.NullToBigDecimal((BigDecimal)mRow.get("ENABLED")).intValue();
				SEXNAME = (String)mRow.get("SEXNAME");
				
				manager.setUSERID(USERID);
				manager.setUSERNAME(USERNAME);
				manager.setALIAS(ALIAS);
				manager.setBIRTHDAY(BIRTHDAY);
				manager.setOFFICETEL(OFFICETEL);
				manager.setOFFICEFAX(OFFICEFAX);
				manager.setEMAIL(EMAIL);
				manager.setMOBILE(MOBILE);
				manager.setADDRESS(ADDRESS);
				manager.setZIP(ZIP);
				manager.setIDCARD(IDCARD);
				manager.setNATIONID(NATIONID);
				manager.setNATIVE(NATIVE);
				manager.setREGDATE(REGDATE);
				manager.setLASTLOGIN(LASTLOGIN);
				manager.setREMARK(REMARK);
				manager.setENABLED(ENABLED);
				manager.setSEXNAME(SEXNAME);
				alResult.add(manager);
			}
		}catch(Exception e){
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
		return alResult;
	}

	/**
	 * Returns an empty string when isWhere is false, which leaves the query unfiltered apart from
	 * ENABLED.
	 */
	private String getWhereSqlByFuzzy(boolean isWhere){
		String sql = "";
		if(isWhere){
			if(USERID!=0){
				sql = sql + " AND a.USERID = "+USERID+" ";
			}
			if(USERNAME!=null&&!USERNAME.equals("")){
				sql = sql + " AND a.USERNAME like '" +escapeSql(USERNAME)+"%' ";
			}
			if(ALIAS!=null&&!ALIAS.equals("")){
				sql = sql + " AND a.ALIAS like '" +escapeSql(ALIAS)+"%' ";
			}
			if(REGDATE!=null&&!REGDATE.equals("")){
				sql = sql + " AND to_char(a.REGDATE,'yyyy-mm-dd') like '" +Util.formatDate(REGDATE,0)+"%' ";
			}
			
			// Each code c adds (e.AREACODE = 'c' OR e.AREACODE LIKE 'c;%') OR, matching either c
			// itself or a value that starts with c and a semicolon. With alArea ["11"], the
			// trailing "OR " is cut and the result is AND (( e.AREACODE = '11' OR e.AREACODE LIKE
			// '11;%') ).
			String strIN = "";
			for(int i=0;i<alArea.size();i++){
				strIN = strIN + "( e.AREACODE = '"+escapeSql(alArea.get(i))+"' OR ";
				strIN = strIN + " e.AREACODE LIKE '"+escapeSql(alArea.get(i))+";"+"%') OR ";
			}
			if(alArea.size()>0){
				strIN = strIN.substring(0,strIN.length()-3);
				sql = sql + " AND ("+strIN+")";
			}
		}
		return sql;
	}

	/**
	 * Lists active users filtered through getWhereSql. It joins BIZ_USER_SYSUSER as a1 to fetch
	 * LOGINNAME, and that join is also what the LOGINNAME condition needs. The sex label is read
	 * from the dictionary under the key COMMON_SEX.
	 */
	public ArrayList getAll(boolean isWhere) throws Exception{
		ArrayList alResult = new ArrayList();
		sql = " SELECT  DISTINCT a.USERID,a.USERNAME,a.SEXID,a.BIRTHDAY,a.OFFICETEL,a.OFFICEFAX,a.EMAIL, ";
		sql = sql + " a.MOBILE,a.ADDRESS,a.ZIP,a.IDCARD,a.NATIONID,a.NATIVE,a.REGDATE,a.LASTLOGIN,";
		sql = sql + " a.REMARK,a.ENABLED,a1.LOGINNAME,b.LISTCONTENT AS SEXNAME  ";
		sql = sql + " FROM BIZ_User_MANAGER a ";
		sql = sql + " LEFT OUTER JOIN BIZ_USER_SYSUSER a1 ON a.USERID = a1.USERID ";
		sql = sql + " LEFT OUTER JOIN BIZ_SYS_DD b ON to_char(a.SEXID) = b.LISTVALUE AND b.LISTKEY = 'COMMON_SEX' ";
		if(alArea.size()>0){
			sql = sql + " LEFT OUTER JOIN BIZ_SYS_DEPTUSER f ON a.USERID = f.USERID AND f.ENABLED = 1";
			sql = sql + " LEFT OUTER JOIN BIZ_SYS_DEPTINFO e ON e.DEPTID = f.DEPTID ";
		}
		
		sql = sql + " WHERE 1=1 ";
		sql = sql + " AND a.ENABLED = 1  ";
		sql = sql + getWhereSql(isWhere);
		sql = sql + getOrderSql(isWhere);
		try{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			List lResultSet = jdbcTemplate.queryForList(sql);
			
			for(int i=0;i<lResultSet.size();i++){
				Map mRow = (Map)lResultSet.get(i);
				User_Manager manager = new User_Manager();
				long USERID;
				String USERNAME, OFFICETEL, OFFICEFAX, EMAIL, MOBILE, ADDRESS, ZIP, IDCARD, NATIVE, REMARK, SEXNAME, LOGINNAME;
				int SEXID, NATIONID, ENABLED;
				Date BIRTHDAY, REGDATE, LASTLOGIN;
				USERID = Util.NullToBigDecimal((BigDecimal)mRow.get("USERID")).longValue();
				USERNAME = (String)mRow.get("USERNAME");
				SEXID = Util.NullToBigDecimal((BigDecimal)mRow.get("SEXID")).intValue();
				BIRTHDAY = (Date)mRow.get("BIRTHDAY");
				OFFICETEL = (String)mRow.get("OFFICETEL");
				OFFICEFAX = (String)mRow.get("OFFICEFAX");
				EMAIL = (String)mRow.get("EMAIL");
				MOBILE = (String)mRow.get("MOBILE");
				ADDRESS = (String)mRow.get("ADDRESS");
				ZIP = (String)mRow.get("ZIP");
				IDCARD = (String)mRow.get("IDCARD");
				NATIONID = Util.NullToBigDecimal((BigDecimal)mRow.get("NATIONID")).intValue();
				NATIVE = (String)mRow.get("NATIVE");
				REGDATE = (Date)mRow.get("REGDATE");
				LASTLOGIN = (Date)mRow.get("LASTLOGIN");
				REMARK = (String)mRow.get("REMARK");
				ENABLED = Util.NullToBigDecimal((BigDecimal)mRow.get("ENABLED")).intValue();
				SEXNAME = (String)mRow.get("SEXNAME");
				LOGINNAME = (String)mRow.get("LOGINNAME");
				manager.setUSERID(USERID);
				manager.setUSERNAME(USERNAME);
				manager.setSEXID(SEXID);
				manager.setBIRTHDAY(BIRTHDAY);
				manager.setOFFICETEL(OFFICETEL);
				manager.setOFFICEFAX(OFFICEFAX);
				manager.setEMAIL(EMAIL);
				manager.setMOBILE(MOBILE);
				manager.setADDRESS(ADDRESS);
				manager.setZIP(ZIP);
				manager.setIDCARD(IDCARD);
				manager.setNATIONID(NATIONID);
				manager.setNATIVE(NATIVE);
				manager.setADDRESS(ADDRESS);
				manager.setREGDATE(REGDATE);
				manager.setLASTLOGIN(LASTLOGIN);
				manager.setREMARK(REMARK);
				manager.setENABLED(ENABLED);
				manager.setSEXNAME(SEXNAME);
				manager.setLOGINNAME(LOGINNAME);
				alResult.add(manager);
			}
		}catch(Exception e){
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
		return alResult;
	}

	/**
	 * Returns only id and name for all active users. isWhere affects only the ordering, since no
	 * filter is added.
	 */
	public ArrayList getAllByType(boolean isWhere)  throws Exception{
		ArrayList alResult = new ArrayList();
		User_Manager manager = null;
		String sql = "";
		sql = " SELECT DISTINCT a.USERID,a.USERNAME ";
		sql = sql + " FROM BIZ_User_MANAGER a ";
		sql = sql + " WHERE 1=1 ";
		sql = sql + " AND a.ENABLED = 1  ";
		sql = sql + getOrderSql(isWhere);
		try{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			List lResultSet = jdbcTemplate.queryForList(sql);
			
			for(int i=0;i<lResultSet.size();i++){
				Map mRow = (Map)lResultSet.get(i);

				manager = new User_Manager();
				long USERID;
				String USERNAME;
				USERID = Util.NullToBigDecimal((BigDecimal)mRow.get("USERID")).longValue();
				USERNAME = (String)mRow.get("USERNAME");

				manager.setUSERID(USERID);
				manager.setUSERNAME(USERNAME);
				alResult.add(manager);
			}
		}catch(Exception e){
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
		return alResult;
	}

	/**
	 * Paged form of getAll. The scroll-insensitive, read-only statement lets absolute() jump
	 * straight to a row. pageStart is the number of rows skipped: with pageSize 10 and pageStart
	 * 20, absolute(20) lands on row 20 and next() begins at row 21, so rows 21 to 30 are returned.
	 */
	public ArrayList getAll(boolean isWhere ,int pageSize ,int pageStart)  throws Exception{
		ArrayList alResult = new ArrayList();
		User_Manager manager = null;
		String sql = "";
		sql = " SELECT DISTINCT a.USERID,a.USERNAME,a.SEXID,a.BIRTHDAY,a.OFFICETEL,a.OFFICEFAX,a.EMAIL, ";
		sql = sql + " a.MOBILE,a.ADDRESS,a.ZIP,a.IDCARD,a.NATIONID,a.NATIVE,a.REGDATE,a.LASTLOGIN,";
		sql = sql + " a.REMARK,a.ENABLED,b.LISTCONTENT AS SEXNAME  ";
		sql = sql + " FROM BIZ_User_MANAGER a ";
		sql = sql + " LEFT OUTER JOIN BIZ_USER_SYSUSER a1 ON a.USERID = a1.USERID ";
		sql = sql + " LEFT OUTER JOIN BIZ_SYS_DD b ON to_char(a.SEXID) = b.LISTVALUE AND b.LISTKEY = 'COMMON_SEX' ";
		if(alArea.size()>0){
			sql = sql + " LEFT OUTER JOIN BIZ_SYS_DEPTUSER f ON a.USERID = f.USERID AND f.ENABLED = 1";
			sql = sql + " LEFT OUTER JOIN BIZ_SYS_DEPTINFO e ON e.DEPTID = f.DEPTID ";
		}
		
		sql = sql + " WHERE 1=1 ";
		sql = sql + " AND a.ENABLED = 1  ";
		sql = sql + getWhereSql(isWhere);
		sql = sql + getOrderSql(isWhere);
		Connection conn = null;
		Statement stmt = null;
		int index = 0;
		try{
			conn = ds.getConnection();
			stmt = conn.createStatement(
					ResultSet.TYPE_SCROLL_INSENSITIVE,
					ResultSet.CONCUR_READ_ONLY
					);
		
			ResultSet rs = stmt.executeQuery(sql);
			// setFetchSize only hints how many rows the driver fetches per round trip. The loop
			// below is what caps the page.
			rs.setFetchSize(pageSize);
			// When pageStart is past the last row, absolute leaves the cursor after the end,
			// next() returns false, and the list comes back empty.
			if(pageStart>0){
				rs.setFetchDirection(ResultSet.FETCH_FORWARD);
				rs.absolute(pageStart); 
			}
			index = 0;
			// A pageSize of zero or less removes the cap and reads every remaining row.
			while((pageSize <= 0 || alResult.size() < pageSize) && rs.next()){
				manager = new User_Manager();
				long USERID;
				String USERNAME, OFFICETEL, OFFICEFAX, EMAIL, MOBILE, ADDRESS, ZIP, IDCARD, NATIVE, REMARK, SEXNAME;
				int SEXID, NATIONID, ENABLED;
				Date BIRTHDAY, REGDATE, LASTLOGIN;
				// JDBC getLong and getInt return 0 for SQL NULL. REGDATE is read with getTimestamp
				// and so keeps its time of day, while BIRTHDAY and LASTLOGIN use getDate.
				USERID = rs.getLong("USERID");
				USERNAME = Util.filter(rs.getString("USERNAME"));
				SEXID = rs.getInt("SEXID");
				BIRTHDAY = rs.getDate("BIRTHDAY");
				OFFICETEL = Util.filter(rs.getString("OFFICETEL"));
				OFFICEFAX = Util.filter(rs.getString("OFFICEFAX"));
				EMAIL = Util.filter(rs.getString("EMAIL"));
				MOBILE = Util.filter(rs.getString("MOBILE"));
				ADDRESS = Util.filter(rs.getString("ADDRESS"));
				ZIP = Util.filter(rs.getString("ZIP"));
				IDCARD = Util.filter(rs.getString("IDCARD"));
				NATIONID = rs.getInt("NATIONID");
				NATIVE = Util.filter(rs.getString("NATIVE"));
				REGDATE = rs.getTimestamp("REGDATE");
				LASTLOGIN = rs.getDate("LASTLOGIN");
				REMARK = Util.filter(rs.getString("REMARK"));
				ENABLED = rs.getInt("ENABLED");
				SEXNAME = Util.filter(rs.getString("SEXNAME"));
				manager.setUSERID(USERID);
				manager.setUSERNAME(USERNAME);
				manager.setSEXID(SEXID);
				manager.setBIRTHDAY(BIRTHDAY);
				manager.setOFFICETEL(OFFICETEL);
				manager.setOFFICEFAX(OFFICEFAX);
				manager.setEMAIL(EMAIL);
				manager.setMOBILE(MOBILE);
				manager.setADDRESS(ADDRESS);
				manager.setZIP(ZIP);
				manager.setIDCARD(IDCARD);
				manager.setNATIONID(NATIONID);
				manager.setNATIVE(NATIVE);
				manager.setADDRESS(ADDRESS);
				manager.setREGDATE(REGDATE);
				manager.setLASTLOGIN(LASTLOGIN);
				manager.setREMARK(REMARK);
				manager.setENABLED(ENABLED);
				manager.setSEXNAME(SEXNAME);
				alResult.add(manager);
			}
		}catch(Exception e){
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
		finally{
			try{
				if(stmt != null) stmt.close();
			} catch (Exception ex1) {
			}
			try {
				if(conn != null){
					conn.close();
					conn = null;
				}
			}catch(Exception e){				
			}
		}
		return alResult;
	}

	/**
	 * Uses the same joins and conditions as getAll, so its total matches the rows those listings
	 * can return. COUNT(DISTINCT a.USERID) counts a user once even when the department joins
	 * repeat the user. It needs no ORDER BY or dictionary join.
	 */
	public int getAllCount(boolean isWhere) throws Exception{
		int TOTAL = 0;
		sql = " SELECT COUNT(DISTINCT a.USERID) as TOTAL FROM BIZ_User_MANAGER a ";
		sql = sql + " LEFT OUTER JOIN BIZ_USER_SYSUSER a1 ON a.USERID = a1.USERID ";
		if(alArea.size()>0){
			sql = sql + " LEFT OUTER JOIN BIZ_SYS_DEPTUSER f ON a.USERID = f.USERID AND f.ENABLED = 1";
			sql = sql + " LEFT OUTER JOIN BIZ_SYS_DEPTINFO e ON e.DEPTID = f.DEPTID ";
		}
		sql = sql + " WHERE 1=1 ";
		sql = sql + " AND a.ENABLED = 1  ";
		sql = sql + getWhereSql(isWhere);
		try{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			TOTAL = jdbcTemplate.queryForInt(sql);
		}catch(Exception e){
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
		return TOTAL;
	}
	
	/**
	 * Returns true only when the query yields exactly one active row. Spring's queryForMap throws
	 * IncorrectResultSizeDataAccessException for zero rows and for more than one, and both cases
	 * give false here. Any other error is rethrown. The parameter shadows the field.
	 */
	public boolean isExisted(long USERID) throws Exception{
		if(USERID==0){
			return false;
		}
		
		sql = " SELECT USERID FROM BIZ_User_MANAGER ";
		sql = sql + " WHERE 1=1 ";
		sql = sql + " AND ENABLED = 1  ";
		sql = sql + " AND USERID = "+USERID+" ";
		boolean result = true;
		try{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			try{
				jdbcTemplate.queryForMap(sql);
			}catch(IncorrectResultSizeDataAccessException e){
				result = false;
			}
		}catch(Exception e){
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
		return result;
	}
	
	/**
	 * Most fields are matched exactly, while USERNAME and LOGINNAME are matched by prefix. The two
	 * date fields are compared with the day parsed by to_date from the formatted date.
	 */
	private String getWhereSql(boolean isWhere){
		String sql = "";
		if(isWhere){
			if(USERID!=0){
				sql = sql + " AND a.USERID = "+USERID+" ";
			}
			if(USERNAME!=null&&!USERNAME.equals("")){
				sql = sql + " AND a.USERNAME like '" +escapeSql(USERNAME)+"%' ";
			}
			if(SEXID!=0){
				sql = sql + " AND a.SEXID = "+SEXID+" ";
			}
			if(BIRTHDAY!=null&&!BIRTHDAY.equals("")){
				sql = sql + " AND a.BIRTHDAY = to_date('" +Util.formatDate(BIRTHDAY,0)+"','yyyy-MM-dd') ";
			}
			if(OFFICETEL!=null&&!OFFICETEL.equals("")){
				sql = sql + " AND a.OFFICETEL = '" +escapeSql(OFFICETEL)+"' ";
			}
			if(IDCARD!=null&&!IDCARD.equals("")){
				sql = sql + " AND a.IDCARD = '" +escapeSql(IDCARD)+"' ";
			}
			if(NATIONID!=0){
				sql = sql + " AND a.NATIONID = "+NATIONID+" ";
			}
			if(NATIVE!=null&&!NATIVE.equals("")){
				sql = sql + " AND a.NATIVE = '" +escapeSql(NATIVE)+"' ";
			}
			if(REGDATE!=null&&!REGDATE.equals("")){
				sql = sql + " AND a.REGDATE = to_date('" +Util.formatDate(REGDATE,0)+"','yyyy-MM-dd') ";
			}
			if(MOBILE!=null&&!MOBILE.equals("")){
				sql = sql + " AND a.MOBILE = '" +escapeSql(MOBILE)+"' ";
			}
			
			String strIN = "";
			for(int i=0;i<alArea.size();i++){
				strIN = strIN + "( e.AREACODE = '"+escapeSql(alArea.get(i))+"' OR ";
				strIN = strIN + " e.AREACODE LIKE '"+escapeSql(alArea.get(i))+";"+"%') OR ";
			}
			if(alArea.size()>0){
				strIN = strIN.substring(0,strIN.length()-3);
				sql = sql + " AND ("+strIN+")";
			}
			
			// This condition refers to alias a1, so every caller must join BIZ_USER_SYSUSER as a1,
			// and getAll, the paged getAll and getAllCount all do.
			if(LOGINNAME!=null&&!LOGINNAME.equals("")){
				sql = sql + " AND a1.LOGINNAME like '" +escapeSql(LOGINNAME)+"%' ";
			}
		}
		return sql;
	}

	public User_SYSUser getSysUser() {
		return sysUser;
	}

	public void setSysUser(User_SYSUser sysUser) {
		this.sysUser = sysUser;
	}

	public String getSEXNAME() {
		return SEXNAME;
	}

	public void setSEXNAME(String sEXNAME) {
		SEXNAME = sEXNAME;
	}

	public String getALIAS() {
		return ALIAS;
	}

	public void setALIAS(String aLIAS) {
		ALIAS = aLIAS;
	}

	/**
	 * Returns the live list, so adding to it changes the filter for the next query.
	 */
	public ArrayList getAlArea() {
		return alArea;
	}

	/**
	 * The list must not be null, because the query methods call alArea.size() directly.
	 */
	public void setAlArea(ArrayList alArea) {
		this.alArea = alArea;
	}

	public String getLOGINNAME() {
		return LOGINNAME;
	}

	public void setLOGINNAME(String lOGINNAME) {
		LOGINNAME = lOGINNAME;
	}

	/**
	 * With isWhere false the result is empty and no ORDER BY is added. With an empty alOrder the
	 * default is a.USERID DESC. Example: ["a.USERNAME", "a.REGDATE DESC"] becomes ORDER BY
	 * a.USERNAME, a.REGDATE DESC once the trailing comma and space are removed.
	 */
	private String getOrderSql(boolean isWhere){
		String subsql = "";
		String strOrder = " ORDER BY ";
		if(isWhere){
			for(int i=0;i<alOrder.size();i++){
				strOrder = strOrder + " "+alOrder.get(i) + ", ";
			}
			if(alOrder.size()>0){
				strOrder = strOrder.substring(0,strOrder.length()-2);
				subsql = subsql + "  "+strOrder+" ";
			}else{
				subsql = subsql + "  "+strOrder+" a.USERID DESC ";
			}
		}
		return subsql;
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

	/**
	 * Must be called before any method that touches the database.
	 */
	public void setDs(DataSource ds) {
		this.ds = ds;
	}

	public String[] getDeptIDs() {
		return deptIDs;
	}

	public void setDeptIDs(String[] deptIDs) {
		this.deptIDs = deptIDs;
	}

	public ArrayList getDeptUserList() {
		return deptUserList;
	}

	public void setDeptUserList(ArrayList deptUserList) {
		this.deptUserList = deptUserList;
	}
	
}
