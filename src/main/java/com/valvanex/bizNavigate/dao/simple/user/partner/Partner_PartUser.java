/*
 * Reads and writes partner user rows in BIZ_PARTNER_PARTUSER through Spring's JdbcTemplate. It
 * joins BIZ_PARTNER_PARTUSERINFO and BIZ_PARTNER_BASE to build a Partner_PartUser that carries an
 * attached Partner_PartUserInfo. The class is both the row object and its data access: callers set
 * ds and the column fields, then call add, update, delete, getBase or an isExisted check, each of
 * which builds its SQL from those fields. Listing goes through getAll and getAllCount, whose
 * filters and ordering come from getWhereSql and getOrderSql reading the same fields plus alOrder.
 * On failure, each method logs its statement from the shared sql field and rethrows it as a
 * NavigateException.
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
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;

public class Partner_PartUser {
	/**
	 * Caches the Class object so the name lookup in classForName runs only while this field is
	 * still null.
	 */
	static Class partnerPartUserClass;
	/**
	 * The logger is static and shared by every instance, including those built inside the query
	 * methods.
	 */
	private static LogUtil logUtil = LogUtil.getInstance(partnerPartUserClass==null ? (partnerPartUserClass = classForName("com.valvanex.bizNavigate.dao.simple.user.partner.Partner_PartUser")) : partnerPartUserClass);
	/**
	 * Must be set through setDs before any database method runs, because each one builds a
	 * JdbcTemplate from it or opens a connection from it.
	 */
	private DataSource ds = null;
	private ArrayList alArea = new ArrayList();
	/**
	 * Each element is raw ORDER BY text that getOrderSql joins with commas, for example
	 * "a.ORDERBY" or "a.ID DESC". It is read only when isWhere is true.
	 */
	private ArrayList alOrder = new ArrayList();
	/**
	 * Each database method overwrites this field before it runs, so the error log always shows the
	 * statement of the most recent call on this instance.
	 */
	private String sql = "";
	
	/**
	 * When true, most database methods log their SQL at debug level before running it; getIDSEQ
	 * does not check it.
	 */
	private boolean debug = false;
	
	/**
	 * These column fields serve two roles: they are the row values that add and update write, and
	 * they are the criteria getWhereSql reads, where zero or an empty LOGINNAME means no filter on
	 * that column.
	 */
	private long ID;
	private long PARTNERID;
	private String LOGINNAME;
	private String PASSWD;
	private int STATUSID;
	private int USERTYPEID;
	private long ORDERBY;
	private String REMARK;
	private int ENABLED;
	private String PARTNAME;
	private String PARTCODE;
	private String PARTENGNAME;
	private String USERTYPENAME;
	private String STATUSNAME;
	private String OLDPASSWD;

	/**
	 * Filled by the getBase and getAll readers with the joined BIZ_PARTNER_PARTUSERINFO columns of
	 * the same row.
	 */
	private Partner_PartUserInfo partnerUserInfo;
	private Partner_Base partBase;
	/**
	 * Partner type read from c.TYPEID in getAll(boolean); in getWhereSql a non-zero value filters
	 * on BIZ_PARTNER_BASE.
	 */
	private int TYPEID;
	

	public String getSTATUSNAME() {
		return STATUSNAME;
	}

	public void setSTATUSNAME(String statusname) {
		STATUSNAME = statusname;
	}

	public String getUSERTYPENAME() {
		return USERTYPENAME;
	}

	public void setUSERTYPENAME(String usertypename) {
		USERTYPENAME = usertypename;
	}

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
	 * Draws the next value from the BIZ_PARTNER_PARTUSER_SEQ sequence; callers store it with setID
	 * before add, as testUnit does, because add writes ID as given.
	 */
	public long getIDSEQ() {
		sql = " select BIZ_PARTNER_PARTUSER_SEQ.nextval from dual ";
		try
		{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			// queryForLong expects a single row with one numeric column, which a select of nextval
			// from dual returns.
			long id = jdbcTemplate.queryForLong(sql);
			return id;
		}
		catch (Exception e)
		{
			logUtil.error(sql);
			throw(new NavigateException(Util.getErrorMsg(e)));
		}
	}
	
	/**
	 * Inserts one row from the current field values; ENABLED is not among the listed columns, so
	 * the database supplies its value.
	 */
	public void add()
	{
		sql = "INSERT INTO BIZ_PARTNER_PARTUSER(ID, PARTNERID, LOGINNAME, PASSWD, STATUSID, USERTYPEID, ORDERBY, REMARK) ";
		sql += " VALUES(";
		// Numeric fields go in unquoted, so a zero field is written as 0 rather than NULL.
		sql += ID + ", ";
		sql += PARTNERID + ", ";
		// The string fields pass through Util.filter before they are wrapped in single quotes.
		sql += "'" + Util.filter(LOGINNAME) + "', ";
		sql += "'" + Util.filter(PASSWD) + "', ";
		sql += STATUSID + ", ";
		sql += USERTYPEID + ", ";
		sql += ORDERBY + ", ";
		sql += "'" + Util.filter(REMARK) + "' ";
		sql += ") ";
		try
		{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			if (isDebug())
			{
				logUtil.debug(sql);
			}
			jdbcTemplate.update(sql);
		}
		catch (Exception e)
		{
			logUtil.error(sql, e);
			throw(new NavigateException(Util.getErrorMsg(e)));
		}
	}
	
	/**
	 * Rewrites only STATUSID, USERTYPEID, ORDERBY and REMARK of the row matched by ID; LOGINNAME,
	 * PASSWD and PARTNERID keep their stored values, and the password changes only through
	 * updatePWD.
	 */
	public void update()
	{
		sql = " UPDATE BIZ_PARTNER_PARTUSER SET ";
		sql += "STATUSID=" + STATUSID + ", ";
		sql += "USERTYPEID=" + USERTYPEID + ", ";
		sql += "ORDERBY=" + ORDERBY + ", ";
		sql += "REMARK='" + Util.filter(REMARK) + "' ";
		sql += " WHERE ID = " + ID;
		try
		{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			if (isDebug())
			{
				logUtil.debug(sql);
			}
			jdbcTemplate.update(sql);
		}
		catch (Exception e)
		{
			logUtil.error(sql);
			throw(new NavigateException(Util.getErrorMsg(e)));
		}
	}

	/**
	 * The parameters shadow the ID and PASSWD fields, so this method uses the passed values and
	 * leaves the fields unchanged.
	 */
	public void updatePWD(long ID,String PASSWD) {
		this.sql = " UPDATE BIZ_PARTNER_PARTUSER SET ";
		this.sql += "PASSWD='" + Util.filter(PASSWD) + "' ";
		this.sql += " WHERE ID = " + ID;
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
			if (isDebug()) {
				logUtil.debug(this.sql);
			}
			jdbcTemplate.update(this.sql);
		} catch (Exception e) {
			logUtil.error(this.sql);
			throw(new NavigateException(Util.getErrorMsg(e)));
		}
	}
	
	/**
	 * Marks the row as disabled instead of removing it; every reader here filters on ENABLED = 1,
	 * so the row then disappears from getBase, isExisted, getAll and getAllCount.
	 */
	public void delete()
	{
		sql = " UPDATE BIZ_PARTNER_PARTUSER SET ";
		sql += " ENABLED = 0 ";
		sql += " WHERE ID = " + ID;
		try
		{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			if (isDebug()) 
			{
				logUtil.debug(sql);
			}
			jdbcTemplate.update(sql);
		}
		catch (Exception e)
		{
			logUtil.error(sql);
			throw(new NavigateException(Util.getErrorMsg(e)));
		}
	}



	/**
	 * The parameters shadow the fields of the same names. The lookup succeeds only for an enabled
	 * user that has both an info row and a partner row, because both joins are inner joins.
	 */
	public Partner_PartUser getBase(long PARTNERID,String LOGINNAME) throws Exception
	{
		sql = " SELECT c.PARTNAME,c.PARTENGNAME,a.ID, a.PARTNERID, a.LOGINNAME, a.PASSWD, a.STATUSID, a.USERTYPEID, a.ORDERBY, a.REMARK, b.USERNAME, b.SEXID, b.BIRTHDAY, b.OFFICETEL, b.OFFICEFAX, b.EMAIL, b.MOBILE, b.ADDRESS, b.POSTCODE, b.IDCARD, b.NATIONID, b.NATIVE, b.REGDATE, b.MODIFYDATE, b.LASTLOGINDATE, b.REMARK AS REMARK_F, b.REMARK1 AS REMARK1_F, b.REMARK2 AS REMARK2_F, b.REMARK3 AS REMARK3_F, b.FLAG1 AS FLAG1_F ";
		sql += " FROM BIZ_PARTNER_PARTUSER a ";
		sql += " join BIZ_PARTNER_PARTUSERINFO b ON a.ID=b.PARTUSERID ";
		sql += " join BIZ_PARTNER_BASE c ON a.PARTNERID=C.ID";
		sql += " WHERE a.ENABLED = 1 ";
		// PARTNERID is a long and is concatenated directly, while LOGINNAME is bound through the ?
		// placeholder in the next line.
		sql += " AND a.PARTNERID = " + PARTNERID;
		sql += " AND a.LOGINNAME = ? ";
		try
		{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			if (isDebug())
			{
				logUtil.debug(sql);
			}
			// queryForMap requires exactly one row: zero or several matches raise
			// IncorrectResultSizeDataAccessException, which the catch below turns into
			// NavigateException, so this method never returns null.
			Map mRow = jdbcTemplate.queryForMap(sql, new Object[] { LOGINNAME });
			
			// The result is a fresh instance with no DataSource, so a caller must call setDs on it
			// before using it for database work.
			Partner_PartUser user = new Partner_PartUser();
			user.setPARTNAME(Util.NullToString((String)mRow.get("PARTNAME")));
			user.setPARTENGNAME(Util.NullToString((String)mRow.get("PARTENGNAME")));
			// Oracle NUMBER columns arrive in the map as BigDecimal, which is why each one is cast
			// and then narrowed with longValue or intValue.
			user.setID(Util.NullToBigDecimal((BigDecimal)mRow.get("ID")).longValue());
			user.setPARTNERID(Util.NullToBigDecimal((BigDecimal)mRow.get("PARTNERID")).longValue());
			user.setLOGINNAME(Util.NullToString((String)mRow.get("LOGINNAME")));
			user.setPASSWD(Util.NullToString((String)mRow.get("PASSWD")));
			user.setSTATUSID(Util.NullToBigDecimal((BigDecimal)mRow.get("STATUSID")).intValue());
			user.setUSERTYPEID(Util.NullToBigDecimal((BigDecimal)mRow.get("USERTYPEID")).intValue());
			user.setORDERBY(Util.NullToBigDecimal((BigDecimal)mRow.get("ORDERBY")).longValue());
			user.setREMARK(Util.NullToString((String)mRow.get("REMARK")));

			Partner_PartUserInfo info = new Partner_PartUserInfo();
			// Taken from a.ID, which equals b.PARTUSERID because of the join condition.
			info.setPARTUSERID(Util.NullToBigDecimal((BigDecimal)mRow.get("ID")).longValue());
			info.setUSERNAME(Util.NullToString((String)mRow.get("USERNAME")));
			info.setSEXID(Util.NullToBigDecimal((BigDecimal)mRow.get("SEXID")).intValue());
			// Date columns are cast without a Util wrapper, so a NULL column leaves the date null.
			info.setBIRTHDAY((Date)mRow.get("BIRTHDAY"));
			info.setOFFICETEL(Util.NullToString((String)mRow.get("OFFICETEL")));
			info.setOFFICEFAX(Util.NullToString((String)mRow.get("OFFICEFAX")));
			info.setEMAIL(Util.NullToString((String)mRow.get("EMAIL")));
			info.setMOBILE(Util.NullToString((String)mRow.get("MOBILE")));
			info.setADDRESS(Util.NullToString((String)mRow.get("ADDRESS")));
			info.setPOSTCODE(Util.NullToString((String)mRow.get("POSTCODE")));
			info.setIDCARD(Util.NullToString((String)mRow.get("IDCARD")));
			info.setNATIONID(Util.NullToBigDecimal((BigDecimal)mRow.get("NATIONID")).intValue());
			info.setNATIVE(Util.NullToString((String)mRow.get("NATIVE")));
			info.setREGDATE((Date)mRow.get("REGDATE"));
			info.setMODIFYDATE((Date)mRow.get("MODIFYDATE"));
			info.setLASTLOGINDATE((Date)mRow.get("LASTLOGINDATE"));
			// The _F aliases keep b.REMARK apart from a.REMARK, which is read under the plain key
			// REMARK above.
			info.setREMARK(Util.NullToString((String)mRow.get("REMARK_F")));
			info.setREMARK1(Util.NullToString((String)mRow.get("REMARK1_F")));
			info.setREMARK2(Util.NullToString((String)mRow.get("REMARK2_F")));
			info.setREMARK3(Util.NullToString((String)mRow.get("REMARK3_F")));
			info.setFLAG1(Util.NullToBigDecimal((BigDecimal)mRow.get("FLAG1_F")).intValue());
			user.setPartnerUserInfo(info);
			return user;
		}
		catch (Exception e)
		{
			logUtil.error(sql);
			throw(new NavigateException(Util.getErrorMsg(e)));
		}
	}

	/**
	 * Same mapping as getBase(long, String), but selects by the ID field; zero or several rows end
	 * in NavigateException.
	 */
	public Partner_PartUser getBase() throws Exception
	{
		sql = " SELECT c.PARTNAME,c.PARTENGNAME,a.ID, a.PARTNERID, a.LOGINNAME, a.PASSWD, a.STATUSID, a.USERTYPEID, a.ORDERBY, a.REMARK, b.USERNAME, b.SEXID, b.BIRTHDAY, b.OFFICETEL, b.OFFICEFAX, b.EMAIL, b.MOBILE, b.ADDRESS, b.POSTCODE, b.IDCARD, b.NATIONID, b.NATIVE, b.REGDATE, b.MODIFYDATE, b.LASTLOGINDATE, b.REMARK AS REMARK_F, b.REMARK1 AS REMARK1_F, b.REMARK2 AS REMARK2_F, b.REMARK3 AS REMARK3_F, b.FLAG1 AS FLAG1_F ";
		sql += " FROM BIZ_PARTNER_PARTUSER a ";
		sql += " join BIZ_PARTNER_PARTUSERINFO b ON a.ID=b.PARTUSERID ";
		sql += " join BIZ_PARTNER_BASE c ON a.PARTNERID=C.ID";
		sql += " WHERE a.ENABLED = 1 ";
		sql += " AND a.ID = " + ID;
		try
		{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			if (isDebug())
			{
				logUtil.debug(sql);
			}
			Map mRow = jdbcTemplate.queryForMap(sql);

			Partner_PartUser user = new Partner_PartUser();
			user.setPARTNAME(Util.NullToString((String)mRow.get("PARTNAME")));
			user.setPARTENGNAME(Util.NullToString((String)mRow.get("PARTENGNAME")));
			user.setID(Util.NullToBigDecimal((BigDecimal)mRow.get("ID")).longValue());
			user.setPARTNERID(Util.NullToBigDecimal((BigDecimal)mRow.get("PARTNERID")).longValue());
			user.setLOGINNAME(Util.NullToString((String)mRow.get("LOGINNAME")));
			user.setPASSWD(Util.NullToString((String)mRow.get("PASSWD")));
			user.setSTATUSID(Util.NullToBigDecimal((BigDecimal)mRow.get("STATUSID")).intValue());
			user.setUSERTYPEID(Util.NullToBigDecimal((BigDecimal)mRow.get("USERTYPEID")).intValue());
			user.setORDERBY(Util.NullToBigDecimal((BigDecimal)mRow.get("ORDERBY")).longValue());
			user.setREMARK(Util.NullToString((String)mRow.get("REMARK")));

			Partner_PartUserInfo info = new Partner_PartUserInfo();
			info.setPARTUSERID(Util.NullToBigDecimal((BigDecimal)mRow.get("ID")).longValue());
			info.setUSERNAME(Util.NullToString((String)mRow.get("USERNAME")));
			info.setSEXID(Util.NullToBigDecimal((BigDecimal)mRow.get("SEXID")).intValue());
			info.setBIRTHDAY((Date)mRow.get("BIRTHDAY"));
			info.setOFFICETEL(Util.NullToString((String)mRow.get("OFFICETEL")));
			info.setOFFICEFAX(Util.NullToString((String)mRow.get("OFFICEFAX")));
			info.setEMAIL(Util.NullToString((String)mRow.get("EMAIL")));
			info.setMOBILE(Util.NullToString((String)mRow.get("MOBILE")));
			info.setADDRESS(Util.NullToString((String)mRow.get("ADDRESS")));
			info.setPOSTCODE(Util.NullToString((String)mRow.get("POSTCODE")));
			info.setIDCARD(Util.NullToString((String)mRow.get("IDCARD")));
			info.setNATIONID(Util.NullToBigDecimal((BigDecimal)mRow.get("NATIONID")).intValue());
			info.setNATIVE(Util.NullToString((String)mRow.get("NATIVE")));
			info.setREGDATE((Date)mRow.get("REGDATE"));
			info.setMODIFYDATE((Date)mRow.get("MODIFYDATE"));
			info.setLASTLOGINDATE((Date)mRow.get("LASTLOGINDATE"));
			info.setREMARK(Util.NullToString((String)mRow.get("REMARK_F")));
			info.setREMARK1(Util.NullToString((String)mRow.get("REMARK1_F")));
			info.setREMARK2(Util.NullToString((String)mRow.get("REMARK2_F")));
			info.setREMARK3(Util.NullToString((String)mRow.get("REMARK3_F")));
			info.setFLAG1(Util.NullToBigDecimal((BigDecimal)mRow.get("FLAG1_F")).intValue());
			user.setPartnerUserInfo(info);
			return user;
		}
		catch (Exception e)
		{
			logUtil.error(sql);
			throw(new NavigateException(Util.getErrorMsg(e)));
		}
	}
	
	/**
	 * Returns true only when exactly one enabled row has this ID. The empty case raises
	 * EmptyResultDataAccessException, a subclass of the caught exception, so zero rows and several
	 * rows both give false.
	 */
	public boolean isExisted() throws Exception
	{
		boolean result =true;
		sql = " SELECT a.ID ";
		sql += " FROM BIZ_PARTNER_PARTUSER a ";
		sql += " WHERE a.ENABLED = 1 ";
		sql += " AND a.ID = " + ID;
		try
		{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			if (isDebug())
			{
				logUtil.debug(sql);
			}
			try
			{
				jdbcTemplate.queryForMap(sql);
			}
			catch(IncorrectResultSizeDataAccessException e)
			{
				result = false;
			}
			return result;
		}
		catch (Exception e)
		{
			logUtil.error(sql);
			throw(new NavigateException(Util.getErrorMsg(e)));
		}
	}



	/**
	 * Unlike the other two overloads, this one reports a duplicate LOGINNAME as existing: with one
	 * match queryForMap succeeds, leaving true.
	 */
	public boolean isExisted(long PARTNERID,String LOGINNAME) throws Exception
	{
		boolean result =true;
		sql = " SELECT a.ID ";
		sql += " FROM BIZ_PARTNER_PARTUSER a ";
		sql += " WHERE a.ENABLED = 1 ";
		sql += " AND a.PARTNERID = " + PARTNERID;
		sql += " AND a.LOGINNAME = ? ";
		try
		{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			if (isDebug())
			{
				logUtil.debug(sql);
			}
			try
			{
				jdbcTemplate.queryForMap(sql, new Object[] { LOGINNAME });
			}
			catch(IncorrectResultSizeDataAccessException e)
			{
				// getActualSize is 0 when nothing matched, giving false, and 2 or more when the
				// pair is duplicated, giving true.
				result = e.getActualSize() > 1;
			}
			return result;
		}
		catch (Exception e)
		{
			logUtil.error(sql);
			throw(new NavigateException(Util.getErrorMsg(e)));
		}
	}
	
	
	
	/**
	 * True only when exactly one enabled row matches the partner, login name and password
	 * together; no match, or more than one, gives false.
	 */
	public boolean isExisted(long PARTNERID,String LOGINNAME,String PASSWD) throws Exception
	{
		boolean result =true;
		sql = " SELECT a.ID ";
		sql += " FROM BIZ_PARTNER_PARTUSER a ";
		sql += " WHERE a.ENABLED = 1 ";
		sql += " AND a.PARTNERID = " + PARTNERID;
		sql += " AND a.LOGINNAME = ? ";
		sql += " AND a.PASSWD = ? ";
		try
		{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			if (isDebug())
			{
				logUtil.debug(sql);
			}
			try
			{
				jdbcTemplate.queryForMap(sql, new Object[] { LOGINNAME, PASSWD });
			}
			catch(IncorrectResultSizeDataAccessException e)
			{
				result = false;
			}
			return result;
		}
		catch (Exception e)
		{
			logUtil.error(sql);
			throw(new NavigateException(Util.getErrorMsg(e)));
		}
	}

	
	

	/**
	 * With isWhere false, lists every enabled user with its info and partner names, ordered by no
	 * clause at all; with isWhere true, the field filters and alOrder apply.
	 */
	public ArrayList getAll(boolean isWhere) throws Exception
	{
		ArrayList alResult = new ArrayList();
		sql = " SELECT c.PARTNAME,c.PARTENGNAME,c.TYPEID,a.ID, a.PARTNERID, a.LOGINNAME, a.PASSWD, a.STATUSID, a.USERTYPEID, a.ORDERBY, a.REMARK, b.USERNAME, b.SEXID, b.BIRTHDAY, b.OFFICETEL, b.OFFICEFAX, b.EMAIL, b.MOBILE, b.ADDRESS, b.POSTCODE, b.IDCARD, b.NATIONID, b.NATIVE, b.REGDATE, b.MODIFYDATE, b.LASTLOGINDATE, b.REMARK AS REMARK_F, b.REMARK1 AS REMARK1_F, b.REMARK2 AS REMARK2_F, b.REMARK3 AS REMARK3_F, b.FLAG1 AS FLAG1_F ";
		sql += ",d1.LISTCONTENT AS USERTYPENAME,d2.LISTCONTENT AS STATUSNAME ";
		sql += " FROM BIZ_PARTNER_PARTUSER a ";
		sql += " join BIZ_PARTNER_PARTUSERINFO b ON a.ID=b.PARTUSERID ";
		sql += " join BIZ_PARTNER_BASE c ON a.PARTNERID=C.ID";
		// Each left join looks up display text in BIZ_SYS_DD by the id turned to text and a fixed
		// LISTKEY; a missing entry keeps the user and leaves the name NULL.
		sql += " LEFT OUTER JOIN BIZ_SYS_DD d1 ON to_char(a.USERTYPEID) = d1.LISTVALUE AND d1.LISTKEY = 'PART_USERTYPE' ";
		sql += " LEFT OUTER JOIN BIZ_SYS_DD d2 ON to_char(a.STATUSID) = d2.LISTVALUE AND d2.LISTKEY = 'PART_USERSTATUS' ";
		sql += " WHERE a.ENABLED = 1 ";
		// The where part must come before the order part, because getOrderSql ends the statement
		// with ORDER BY.
		sql += getWhereSql(isWhere);
		sql += getOrderSql(isWhere);
		try
		{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			if (isDebug())
			{
				logUtil.debug(sql);
			}
			List lResultSet = jdbcTemplate.queryForList(sql);
			for (int i = 0; i < lResultSet.size(); i++)
			{
				Map mRow = (Map)lResultSet.get(i);
				Partner_PartUser user = new Partner_PartUser();
				user.setPARTNAME(Util.NullToString((String)mRow.get("PARTNAME")));
				user.setPARTENGNAME(Util.NullToString((String)mRow.get("PARTENGNAME")));
				// Only this reader selects c.TYPEID, so TYPEID stays 0 on users built by getBase
				// or the paged getAll.
				user.setTYPEID(Util.NullToBigDecimal((BigDecimal)mRow.get("TYPEID")).intValue());
				user.setID(Util.NullToBigDecimal((BigDecimal)mRow.get("ID")).longValue());
				user.setPARTNERID(Util.NullToBigDecimal((BigDecimal)mRow.get("PARTNERID")).longValue());
				user.setLOGINNAME(Util.NullToString((String)mRow.get("LOGINNAME")));
				user.setPASSWD(Util.NullToString((String)mRow.get("PASSWD")));
				user.setSTATUSID(Util.NullToBigDecimal((BigDecimal)mRow.get("STATUSID")).intValue());
				user.setUSERTYPEID(Util.NullToBigDecimal((BigDecimal)mRow.get("USERTYPEID")).intValue());
				user.setORDERBY(Util.NullToBigDecimal((BigDecimal)mRow.get("ORDERBY")).longValue());
				user.setREMARK(Util.NullToString((String)mRow.get("REMARK")));
				user.setUSERTYPENAME(Util.NullToString((String)mRow.get("USERTYPENAME")));
				user.setSTATUSNAME(Util.NullToString((String)mRow.get("STATUSNAME")));

				Partner_PartUserInfo info = new Partner_PartUserInfo();
				info.setPARTUSERID(Util.NullToBigDecimal((BigDecimal)mRow.get("ID")).longValue());
				info.setUSERNAME(Util.NullToString((String)mRow.get("USERNAME")));
				info.setSEXID(Util.NullToBigDecimal((BigDecimal)mRow.get("SEXID")).intValue());
				info.setBIRTHDAY((Date)mRow.get("BIRTHDAY"));
				info.setOFFICETEL(Util.NullToString((String)mRow.get("OFFICETEL")));
				info.setOFFICEFAX(Util.NullToString((String)mRow.get("OFFICEFAX")));
				info.setEMAIL(Util.NullToString((String)mRow.get("EMAIL")));
				info.setMOBILE(Util.NullToString((String)mRow.get("MOBILE")));
				info.setADDRESS(Util.NullToString((String)mRow.get("ADDRESS")));
				info.setPOSTCODE(Util.NullToString((String)mRow.get("POSTCODE")));
				info.setIDCARD(Util.NullToString((String)mRow.get("IDCARD")));
				info.setNATIONID(Util.NullToBigDecimal((BigDecimal)mRow.get("NATIONID")).intValue());
				info.setNATIVE(Util.NullToString((String)mRow.get("NATIVE")));
				info.setREGDATE((Date)mRow.get("REGDATE"));
				info.setMODIFYDATE((Date)mRow.get("MODIFYDATE"));
				info.setLASTLOGINDATE((Date)mRow.get("LASTLOGINDATE"));
				info.setREMARK(Util.NullToString((String)mRow.get("REMARK_F")));
				info.setREMARK1(Util.NullToString((String)mRow.get("REMARK1_F")));
				info.setREMARK2(Util.NullToString((String)mRow.get("REMARK2_F")));
				info.setREMARK3(Util.NullToString((String)mRow.get("REMARK3_F")));
				info.setFLAG1(Util.NullToBigDecimal((BigDecimal)mRow.get("FLAG1_F")).intValue());
				user.setPartnerUserInfo(info);
				alResult.add(user);
			}
			return alResult;
		}
		catch (Exception e)
		{
			logUtil.error(sql);
			throw(new NavigateException(Util.getErrorMsg(e)));
		}
	}


	/**
	 * Counts with the same getWhereSql filters as getAll so the total matches the list, but it
	 * skips the info join; a user without an info row is still counted here.
	 */
	public int getAllCount(boolean isWhere) throws Exception
	{
		sql = " SELECT COUNT(a.ID) as TOTAL FROM BIZ_PARTNER_PARTUSER a ";
		sql += " join BIZ_PARTNER_BASE c ON a.PARTNERID=C.ID";
		// The constant condition lets every later filter start with AND.
		sql += " WHERE 1=1 ";
		sql += " AND a.ENABLED = 1  ";
		sql += getWhereSql(isWhere);
		try
		{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			if (isDebug())
			{
				logUtil.debug(sql);
			}
			int TOTAL = jdbcTemplate.queryForInt(sql);
			return TOTAL;
		}
		catch (Exception e)
		{
			logUtil.error(sql);
			throw(new NavigateException(Util.getErrorMsg(e)));
		}
	}
	
	/**
	 * Returns at most pageSize rows starting after row pageStart of the ordered result. It uses a
	 * plain JDBC connection so it can move the cursor, and it wraps any failure in
	 * NavigateException.
	 */
	public ArrayList getAll(boolean isWhere,int pageSize,int pageStart) throws NavigateException
	{
		ArrayList alResult = new ArrayList();
		sql = " SELECT c.PARTNAME,c.PARTENGNAME,a.ID, a.PARTNERID, a.LOGINNAME, a.PASSWD, a.STATUSID, a.USERTYPEID, a.ORDERBY, a.REMARK, b.USERNAME, b.SEXID, b.BIRTHDAY, b.OFFICETEL, b.OFFICEFAX, b.EMAIL, b.MOBILE, b.ADDRESS, b.POSTCODE, b.IDCARD, b.NATIONID, b.NATIVE, b.REGDATE, b.MODIFYDATE, b.LASTLOGINDATE, b.REMARK AS REMARK_F, b.PARTUSERID, b.REMARK1, b.REMARK2, b.REMARK3, b.FLAG1 ";
		sql += " FROM BIZ_PARTNER_PARTUSER a ";
		sql += " join BIZ_PARTNER_PARTUSERINFO b ON a.ID=b.PARTUSERID ";
		sql += " join BIZ_PARTNER_BASE c ON a.PARTNERID=C.ID";
		sql += " WHERE a.ENABLED = 1 ";
		sql += getWhereSql(isWhere);
		sql += getOrderSql(isWhere);

		Statement stmt = null;
		Connection conn = null;
		try
		{
			conn = ds.getConnection();
			// A scroll-insensitive result set is needed for the absolute call below; a
			// forward-only one would not allow that jump.
			stmt = conn.createStatement(java.sql.ResultSet.TYPE_SCROLL_INSENSITIVE, java.sql.ResultSet.CONCUR_READ_ONLY);
			ResultSet rs = stmt.executeQuery(sql);
			// Only a hint to the driver about how many rows to fetch at a time; the page limit
			// itself is enforced by the loop condition.
			rs.setFetchSize(pageSize);
			if(pageStart > 0){
				rs.setFetchDirection(ResultSet.FETCH_FORWARD);
				// absolute positions on row pageStart, counted from 1, so the first next() reads
				// the row after it: pageStart 20 with pageSize 10 yields rows 21 to 30.
				rs.absolute(pageStart);
			}
			// A pageSize of zero or less removes the limit, and the loop reads every remaining
			// row.
			while((pageSize <= 0 || alResult.size() < pageSize) && rs.next()){
				Partner_PartUser user = new Partner_PartUser();
				
				user.setPARTNAME(rs.getString("PARTNAME"));
				user.setPARTENGNAME(rs.getString("PARTENGNAME"));
				user.setID(rs.getLong("ID"));
				user.setPARTNERID(rs.getLong("PARTNERID"));
				user.setLOGINNAME(rs.getString("LOGINNAME"));
				user.setPASSWD(rs.getString("PASSWD"));
				user.setSTATUSID(rs.getInt("STATUSID"));
				user.setUSERTYPEID(rs.getInt("USERTYPEID"));
				user.setORDERBY(rs.getLong("ORDERBY"));
				user.setREMARK(rs.getString("REMARK"));

				Partner_PartUserInfo info = new Partner_PartUserInfo();
				// Here the info id comes from b.PARTUSERID, which this query selects under its own
				// name.
				info.setPARTUSERID(rs.getLong("PARTUSERID"));
				info.setUSERNAME(rs.getString("USERNAME"));
				info.setSEXID(rs.getInt("SEXID"));
				info.setBIRTHDAY(rs.getDate("BIRTHDAY"));
				info.setOFFICETEL(rs.getString("OFFICETEL"));
				info.setOFFICEFAX(rs.getString("OFFICEFAX"));
				info.setEMAIL(rs.getString("EMAIL"));
				info.setMOBILE(rs.getString("MOBILE"));
				info.setADDRESS(rs.getString("ADDRESS"));
				info.setPOSTCODE(rs.getString("POSTCODE"));
				info.setIDCARD(rs.getString("IDCARD"));
				info.setNATIONID(rs.getInt("NATIONID"));
				// The three registration and login columns are read as Timestamp to keep the time
				// of day, while BIRTHDAY uses getDate.
				info.setREGDATE(rs.getTimestamp("REGDATE"));
				info.setMODIFYDATE(rs.getTimestamp("MODIFYDATE"));
				info.setLASTLOGINDATE(rs.getTimestamp("LASTLOGINDATE"));
				info.setREMARK(rs.getString("REMARK_F"));
				// This query selects REMARK1, REMARK2, REMARK3 and FLAG1 without the _F aliases,
				// so they are read by their plain names.
				info.setREMARK1(rs.getString("REMARK1"));
				info.setREMARK2(rs.getString("REMARK2"));
				info.setREMARK3(rs.getString("REMARK3"));
				info.setFLAG1(rs.getInt("FLAG1"));
				user.setPartnerUserInfo(info);
				
				alResult.add(user);
			}
		}
		catch (Exception e)
		{
			logUtil.error(sql);
			throw(new NavigateException(Util.getErrorMsg(e)));
		}
		finally{
			try{
				if(stmt!=null)stmt.close();
			} catch (Exception ex1) {
			}
			try {
				if(conn!=null){conn.close();conn=null;}
			}catch(Exception ex){}
		}
		return alResult;
	}
	
	
	/**
	 * Builds AND clauses from the non-zero or non-empty fields. It uses the aliases a and c, so
	 * every caller must name the user table a and join BIZ_PARTNER_BASE as c. Example: PARTNERID 5
	 * and STATUSID 2 give " AND a.PARTNERID = 5 " followed by " AND a.STATUSID =2 ".
	 */
	private String getWhereSql(boolean isWhere)
	{
		String subsql = "";
		if (isWhere)
		{
			if (PARTNERID != 0)
			{
				subsql += " AND a.PARTNERID = " + PARTNERID +" ";
			}
			if (TYPEID != 0)
			{
				subsql += " AND c.TYPEID = " + TYPEID +" ";
			}
			// The login name is matched exactly here, with no wildcard.
			if (LOGINNAME != null && !LOGINNAME.equals(""))
			{
				// quotes doubled so the value stays inside the SQL literal
				subsql += " AND a.LOGINNAME = '" + LOGINNAME.replace("'", "''") +"' ";
			}
			if (USERTYPEID != 0)
			{
				subsql += " AND a.USERTYPEID =" + USERTYPEID +" ";
			}
			if (STATUSID != 0)
			{
				subsql += " AND a.STATUSID =" + STATUSID +" ";
			}
		}
		return subsql;
	}
	
	/**
	 * Returns an ORDER BY clause only when isWhere is true; getAllCount never calls it, since a
	 * count needs no order.
	 */
	private String getOrderSql(boolean isWhere)
	{
		String subsql = "";
		if (isWhere)
		{
			String strOrder = " ORDER BY ";
			for (int i = 0; i < alOrder.size(); i++)
			{
				strOrder += " " + alOrder.get(i) + ", ";
			}
			if (alOrder.size() > 0)
			{
				// Removes the final ", ": with alOrder holding "a.ORDERBY" and "a.ID", this leaves
				// " ORDER BY  a.ORDERBY,  a.ID".
				strOrder = strOrder.substring(0, strOrder.length() - 2);
				subsql += "  " + strOrder + " ";
			}
			else
			{
				// With an empty alOrder, the newest ids come first.
				subsql += "  " + strOrder + " a.ID DESC ";
			}
		}
		return subsql;
	}
	
	
	
	public boolean isDebug()
	{
		return debug;
	}
	
	public void setDebug(boolean debug)
	{
		this.debug = debug;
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

	public long getPARTNERID() {
		return PARTNERID;
	}

	public void setPARTNERID(long partnerid) {
		PARTNERID = partnerid;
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
	/**
	 * 单元测试
	 * @param avgs
	 * @throws Exception
	 */
	public static void testUnit(String[] avgs) throws Exception
	{
		// DBConnEX is handed to setDs, so it serves as the DataSource for the whole test run. The
		// run adds a user, reads it back, updates it, adds two more users, checks the list and the
		// count, and deletes the last user.
		DBConnEX ds = new DBConnEX();
		
		Partner_PartUser unit = new Partner_PartUser();
		unit.setDs(ds);
		unit.setDebug(true);
		// Each add in this test takes a fresh sequence value first, so the three inserted rows
		// have distinct ids.
		unit.setID(unit.getIDSEQ());
		
		unit.setPARTNERID(1);
		unit.setLOGINNAME("login");
		unit.setPASSWD("123");
		unit.setSTATUSID(1);
		unit.setORDERBY(1);
		unit.setUSERTYPEID(1);
		
		unit.setREMARK("1");
		unit.add();
		logUtil.debug("成功结束测试add方法");
		
		if (unit.getBase() != null)
		{
			logUtil.debug("成功结束测试getBase方法");
		}
		else
		{
			logUtil.debug("失败结束测试getBase方法");
		}
		
		unit.isExisted();
		logUtil.debug("成功结束测试isExisted方法");
		
		// update does not write LOGINNAME, so the stored row keeps "login", while the two later
		// adds insert rows with "login1".
		unit.setLOGINNAME("login1");
		unit.update();
		logUtil.debug("成功结束测试update方法");
		
		unit.setID(unit.getIDSEQ());
		unit.add();
		
		unit.setID(unit.getIDSEQ());
		unit.add();
		
		// The comparison with 3 holds only when the table has no other enabled users, because
		// getAll(false) applies no filter.
		if (unit.getAll(false).size() == 3)
		{
			logUtil.debug("getAll(false)查询结果正确");
		}
		
		if (unit.getAllCount(false) == 3)
		{
			logUtil.debug("getAllCount(false)查询结果正确");
		}
		
		logUtil.debug("成功结束测试查询方法");
		
		// Only the row holding the last assigned ID is disabled; the first two test rows stay
		// enabled.
		unit.delete();
		logUtil.debug("成功结束测试删除方法");
		
	}

	public Partner_PartUserInfo getPartnerUserInfo()
	{
		return partnerUserInfo;
	}

	public void setPartnerUserInfo(Partner_PartUserInfo partnerUserInfo)
	{
		this.partnerUserInfo = partnerUserInfo;
	}

	public String getPARTENGNAME()
	{
		return PARTENGNAME;
	}

	public void setPARTENGNAME(String partengname)
	{
		PARTENGNAME = partengname;
	}

	public String getPARTNAME()
	{
		return PARTNAME;
	}

	public void setPARTNAME(String partname)
	{
		PARTNAME = partname;
	}

	public int getTYPEID()
	{
		return TYPEID;
	}

	public void setTYPEID(int typeid)
	{
		TYPEID = typeid;
	}

	public Partner_Base getPartBase() {
		return this.partBase;
	}

	public void setPartBase(Partner_Base partBase) {
		this.partBase = partBase;
	}

	public String getOLDPASSWD() {
		return this.OLDPASSWD;
	}

	public void setOLDPASSWD(String OLDPASSWD) {
		this.OLDPASSWD = OLDPASSWD;
	}

	public String getPARTCODE() {
		return this.PARTCODE;
	}

	public void setPARTCODE(String PARTCODE) {
		this.PARTCODE = PARTCODE;
	}

	/**
	 * Converts the checked ClassNotFoundException into NoClassDefFoundError, so it can be called
	 * from the static field initializer.
	 */
	static Class classForName(String className)
	  {
	    try {
	      return Class.forName(className);
	    } catch (ClassNotFoundException e) {
	      throw new NoClassDefFoundError(e.getMessage());
	    }
	  }
}
