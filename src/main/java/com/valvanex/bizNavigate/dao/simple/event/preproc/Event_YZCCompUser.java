/*
 * Reads and writes company user rows in the Oracle table BIZ_EVENT_YZC_COMPUSER. Each instance
 * both carries one row's columns and runs statements through its DataSource. Callers set the
 * DataSource and the key or filter fields (ID, COMPID, LOGINNAME, the order list) before calling a
 * method, and read methods return fresh instances. Every method stores its statement in the shared
 * sql field, and on failure it logs that field and rethrows the error as NavigateException. The
 * list, paged list and count queries share one company filter built from COMPID, and the two list
 * queries share one ORDER BY built from the order list.
 */
package com.valvanex.bizNavigate.dao.simple.event.preproc;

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

public class Event_YZCCompUser {
	
	private static LogUtil logUtil = LogUtil.getInstance(Event_YZCCompUser.class);
	/**
	 * Connection source for every query; it must be set through setDs before any database method,
	 * since each one builds a JdbcTemplate or takes a connection from it.
	 */
	private DataSource ds = null;
	private ArrayList alArea = new ArrayList();
	/**
	 * Column expressions for the ORDER BY clause, joined in list order by getOrderSql and used
	 * only when a list query is called with isWhere true.
	 */
	private ArrayList alOrder = new ArrayList();
	/**
	 * Holds the statement most recently built by any method; each call overwrites it, and the
	 * catch blocks log it.
	 */
	private String sql = "";
	
	/**
	 * Row key: getBase, update, delete and isExisted select by it, and isExistedLogic leaves this
	 * row out.
	 */
	private long ID;
	/**
	 * Company key; getBaseByCOMP always filters by it, while list and count queries filter by it
	 * only when isWhere is true and the value is not 0.
	 */
	private long COMPID;
	private String LOGINNAME;
	private String PASSWD;
	private int USERTYPEID;
	private String USERNAME;
	private int SEXID;
	private String OFFICETEL;
	private String OFFICEFAX;
	private String EMAIL;
	private String MOBILE;
	private String ADDRESS;
	private String POSTCODE;
	private String IDCARD;
	private int NATIONID;
	private String NATIVE;
	private String REMARK;
	private int ENABLED;
	private Date BIRTHDAY;
	private Date REGDATE;
	
	
	/**
	 * Display labels that only the two getAll methods fill, taken from the company join and the
	 * dictionary joins.
	 */
	private String COMPNAME;
	private String USERTYPENAME;
	private String NATIONNAME;
	private String SEXNAME;
	public Event_YZCCompUser() {
	}
	
	/**
	 * Returns the next value of the table's Oracle sequence, read through dual; the caller is
	 * expected to store it with setID before add, because add writes ID as given.
	 */
	public long getIDSEQ()
	{
		sql = " select BIZ_EVENT_YZC_COMPUSER_SEQ.nextval from dual ";
		try{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
			long id=jdbcTemplate.queryForLong(sql);
			return id;
		}catch(Exception e){
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}
	
	/**
	 * Inserts the fields as a new row. ENABLED and REGDATE are not in the column list, so their
	 * values come from the table; reads only return rows with ENABLED = 1.
	 */
	public void add(){
		sql = "INSERT INTO BIZ_EVENT_YZC_COMPUSER(ID, COMPID, LOGINNAME, PASSWD, USERTYPEID, USERNAME, SEXID, BIRTHDAY, OFFICETEL, OFFICEFAX, EMAIL, MOBILE, ADDRESS, POSTCODE, IDCARD, NATIONID, NATIVE, REMARK)";
		sql += " VALUES(";
			sql += "?, ";
			sql += " ? ,";
			sql += "?, ";
			sql += "? ,";
			sql += " ?, ";
			sql += "? ,";
			sql += " ?, ";
			// The birthday is bound as text and parsed by Oracle with the pattern yyyy-MM-dd, so
			// Util.formatDate(BIRTHDAY, 0) must yield that shape or the insert fails.
			sql += " to_date(?,'yyyy-MM-dd'), ";
			sql += "? ,";
			sql += "? ,";
			sql += "? ,";
			sql += "?, ";
			sql += "?,";
			sql += "?,";
			sql += "?, ";
			sql += "?, ";
			sql += "?, ";
			sql += " ?)";
		try{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
			// Values bind by position and must stay in the same order as the column list above;
			// the primitive ids are boxed so they can go into the Object array.
			jdbcTemplate.update(sql, new Object[]{
				Long.valueOf(ID),
				Long.valueOf(COMPID),
				LOGINNAME,
				PASSWD,
				Integer.valueOf(USERTYPEID),
				USERNAME,
				Integer.valueOf(SEXID),
				Util.formatDate(BIRTHDAY,0),
				OFFICETEL,
				OFFICEFAX,
				EMAIL,
				MOBILE,
				ADDRESS,
				POSTCODE,
				IDCARD,
				Integer.valueOf(NATIONID),
				NATIVE,
				REMARK});
		}catch(Exception e){
			logUtil.error(sql, e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * Overwrites the row named by ID with the current fields. PASSWD, ENABLED and REGDATE are not
	 * in the SET list, so this method never changes them.
	 */
	public void update(){
		sql = " UPDATE BIZ_EVENT_YZC_COMPUSER SET ";
		sql += " COMPID = ?, ";
		sql += " LOGINNAME = ? ,";
		sql += " USERTYPEID = ? ,";
		sql += " USERNAME = ?, ";
		sql += " SEXID = ? ,";
		// Same text-to-date conversion as in add, so the birthday string must again be yyyy-MM-dd.
		sql += " BIRTHDAY = to_date(?,'yyyy-MM-dd'), ";
		sql += " OFFICETEL = ?,";
		sql += " OFFICEFAX = ?, ";
		sql += " EMAIL = ?, ";
		sql += " MOBILE = ? ,";
		sql += " ADDRESS = ? ,";
		sql += " POSTCODE = ?, ";
		sql += " IDCARD = ?, ";
		sql += " NATIONID = ?, ";
		sql += " NATIVE = ?, ";
		sql += " REMARK = ?";
		sql += " WHERE ID = ?";
		try{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
			// ID is bound last because its placeholder is in the WHERE clause, after the sixteen
			// SET placeholders.
			jdbcTemplate.update(sql, new Object[]{
				Long.valueOf(COMPID),
				LOGINNAME,
				Integer.valueOf(USERTYPEID),
				USERNAME,
				Integer.valueOf(SEXID),
				Util.formatDate(BIRTHDAY,0),
				OFFICETEL,
				OFFICEFAX,
				EMAIL,
				MOBILE,
				ADDRESS,
				POSTCODE,
				IDCARD,
				Integer.valueOf(NATIONID),
				NATIVE,
				REMARK,
				Long.valueOf(ID)});
		}catch(Exception e){
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	// soft delete: the row is only marked as disabled
	public void delete(){
		sql = " UPDATE BIZ_EVENT_YZC_COMPUSER SET ";
		sql += " ENABLED = 0 ";
		// Because every read filters on ENABLED = 1, a row changed here drops out of getBase, the
		// existence checks, lists and counts, though it stays in the table.
		sql += " WHERE ID = "+ID;
		try{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
			jdbcTemplate.update(sql);
		}catch(Exception e){
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}
	
	/**
	 * Returns true if an enabled row has this ID. queryForMap requires exactly one row, and the
	 * catch turns any size mismatch into false, so zero rows and duplicate rows both give false.
	 */
	public boolean isExisted() throws Exception {
		boolean result=true;
		sql = " SELECT c.ID ";
		sql += " FROM BIZ_EVENT_YZC_COMPUSER c ";
		sql += " WHERE c.ENABLED = 1 ";
		sql += " AND c.ID = "+ID;
		try{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
			try{
				jdbcTemplate.queryForMap(sql);	
			}catch(IncorrectResultSizeDataAccessException e){
				// Other database errors skip this inner catch and reach the outer one, which
				// rethrows them as NavigateException.
				result=false;
			}
		}catch(Exception e){
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
		return result;
	}

	/**
	 * Checks whether a login name is taken by an enabled user of the given company; compid is
	 * written into the text and loginname is bound as a parameter.
	 */
	public boolean isExisted(long compid,String loginname) throws Exception {
		boolean result=true;
		sql = " SELECT c.ID ";
		sql += " FROM BIZ_EVENT_YZC_COMPUSER c ";
		sql += " WHERE c.ENABLED = 1 ";
		sql += " AND c.COMPID = "+compid+" and c.LOGINNAME=?";
		try{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
			try{
				jdbcTemplate.queryForMap(sql, new Object[]{loginname});	
			}catch(IncorrectResultSizeDataAccessException e){
				// Only an empty result means the name is free; two or more matches also make
				// queryForMap throw, and the result then stays true.
				if(e.getActualSize()==0) result=false;
			}
		}catch(Exception e){
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
		return result;
	}
	/**
	 * Checks whether any enabled user in any company, other than the row with this ID, already
	 * uses LOGINNAME. Leaving out the own ID lets a record keep its name when it is saved again.
	 */
	public boolean isExistedLogic() throws Exception {
		boolean result=true;
		sql = " SELECT a.COMPID FROM BIZ_EVENT_YZC_COMPUSER a ";
		sql += " WHERE a.ENABLED = 1 ";
		// With two or more clashing rows the exception's actual size is above 0, so the result
		// stays true, as in the company-scoped check.
		sql += " AND a.LOGINNAME = ? AND a.ID<>"+ID;
		try{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
			try{
				jdbcTemplate.queryForMap(sql, new Object[]{LOGINNAME});	
			}catch(IncorrectResultSizeDataAccessException e){
				if(e.getActualSize()==0) result=false;
			}
		}catch(Exception e){
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
		return result;
	}
	/**
	 * Loads the enabled row with this ID into a new instance. queryForMap throws when there is no
	 * row or more than one, and the catch rethrows that as NavigateException.
	 */
	public Event_YZCCompUser getBase() throws Exception {
		sql = "SELECT a.ID,a.COMPID,a.LOGINNAME,a.PASSWD,a.USERTYPEID,a.USERNAME,a.SEXID,a.BIRTHDAY,a.OFFICETEL,a.OFFICEFAX,a.EMAIL,a.MOBILE,a.ADDRESS,a.POSTCODE,a.IDCARD,a.NATIONID,a.NATIVE,a.REGDATE,a.REMARK";
	    				sql += " FROM BIZ_EVENT_YZC_COMPUSER a";
        sql += " WHERE a.ENABLED = 1 ";
        sql += " AND a.ID = " + ID;
        try{
            JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
            // Oracle NUMBER columns arrive as BigDecimal, which is why ids are cast to BigDecimal
            // and narrowed with longValue or intValue.
            Map mRow = jdbcTemplate.queryForMap(sql);
            // The returned object gets no DataSource, so setDs must be called on it before any of
            // its own database methods.
            Event_YZCCompUser event_YZCCompUser = new Event_YZCCompUser();
            event_YZCCompUser.setID(Util.NullToBigDecimal((BigDecimal)mRow.get("ID")).longValue());
            event_YZCCompUser.setCOMPID(Util.NullToBigDecimal((BigDecimal)mRow.get("COMPID")).longValue());
            event_YZCCompUser.setLOGINNAME(Util.NullToString((String) mRow.get("LOGINNAME")));
            event_YZCCompUser.setPASSWD(Util.NullToString((String) mRow.get("PASSWD")));
            event_YZCCompUser.setUSERTYPEID(Util.NullToBigDecimal((BigDecimal) mRow.get("USERTYPEID")).intValue());
            event_YZCCompUser.setUSERNAME(Util.NullToString((String) mRow.get("USERNAME")));
            event_YZCCompUser.setSEXID(Util.NullToBigDecimal((BigDecimal) mRow.get("SEXID")).intValue());
            // The date columns are cast directly; unlike the text and number columns, they are not
            // passed through a Util helper.
            event_YZCCompUser.setBIRTHDAY((Date) mRow.get("BIRTHDAY"));
            event_YZCCompUser.setOFFICETEL(Util.NullToString((String) mRow.get("OFFICETEL")));
            event_YZCCompUser.setOFFICEFAX(Util.NullToString((String) mRow.get("OFFICEFAX")));
            event_YZCCompUser.setEMAIL(Util.NullToString((String) mRow.get("EMAIL")));
            event_YZCCompUser.setMOBILE(Util.NullToString((String) mRow.get("MOBILE")));
            event_YZCCompUser.setADDRESS(Util.NullToString((String) mRow.get("ADDRESS")));
            event_YZCCompUser.setPOSTCODE(Util.NullToString((String) mRow.get("POSTCODE")));
            event_YZCCompUser.setIDCARD(Util.NullToString((String) mRow.get("IDCARD")));
            event_YZCCompUser.setNATIONID(Util.NullToBigDecimal((BigDecimal) mRow.get("NATIONID")).intValue());
            event_YZCCompUser.setNATIVE(Util.NullToString((String) mRow.get("NATIVE")));
            event_YZCCompUser.setREGDATE((Date)mRow.get("REGDATE"));
            event_YZCCompUser.setREMARK(Util.NullToString((String) mRow.get("REMARK")));
            return event_YZCCompUser;
        }catch(Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
	}
	// looks up the company's manager account
	public Event_YZCCompUser getBaseByCOMP() throws Exception {
		sql = "SELECT a.ID,a.COMPID,a.LOGINNAME,a.PASSWD,a.USERTYPEID,a.USERNAME,a.SEXID,a.BIRTHDAY,a.OFFICETEL,a.OFFICEFAX,a.EMAIL,a.MOBILE,a.ADDRESS,a.POSTCODE,a.IDCARD,a.NATIONID,a.NATIVE,a.REGDATE,a.REMARK";
		sql += " FROM BIZ_EVENT_YZC_COMPUSER a";
		sql += " WHERE a.ENABLED = 1 ";
		// The manager is the enabled row of this company whose REMARK is exactly manager. Having
		// no such row, or more than one, makes queryForMap throw, and the caller receives a
		// NavigateException.
		sql += " AND a.COMPID = " + COMPID+" AND a.REMARK ='manager'";
		try{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
			Map mRow = jdbcTemplate.queryForMap(sql);
			Event_YZCCompUser event_YZCCompUser = new Event_YZCCompUser();
			event_YZCCompUser.setID(Util.NullToBigDecimal((BigDecimal)mRow.get("ID")).longValue());
			event_YZCCompUser.setCOMPID(Util.NullToBigDecimal((BigDecimal)mRow.get("COMPID")).longValue());
			event_YZCCompUser.setLOGINNAME(Util.NullToString((String) mRow.get("LOGINNAME")));
			event_YZCCompUser.setPASSWD(Util.NullToString((String) mRow.get("PASSWD")));
			event_YZCCompUser.setUSERTYPEID(Util.NullToBigDecimal((BigDecimal) mRow.get("USERTYPEID")).intValue());
			event_YZCCompUser.setUSERNAME(Util.NullToString((String) mRow.get("USERNAME")));
			event_YZCCompUser.setSEXID(Util.NullToBigDecimal((BigDecimal) mRow.get("SEXID")).intValue());
			event_YZCCompUser.setBIRTHDAY((Date) mRow.get("BIRTHDAY"));
			event_YZCCompUser.setOFFICETEL(Util.NullToString((String) mRow.get("OFFICETEL")));
			event_YZCCompUser.setOFFICEFAX(Util.NullToString((String) mRow.get("OFFICEFAX")));
			event_YZCCompUser.setEMAIL(Util.NullToString((String) mRow.get("EMAIL")));
			event_YZCCompUser.setMOBILE(Util.NullToString((String) mRow.get("MOBILE")));
			event_YZCCompUser.setADDRESS(Util.NullToString((String) mRow.get("ADDRESS")));
			event_YZCCompUser.setPOSTCODE(Util.NullToString((String) mRow.get("POSTCODE")));
			event_YZCCompUser.setIDCARD(Util.NullToString((String) mRow.get("IDCARD")));
			event_YZCCompUser.setNATIONID(Util.NullToBigDecimal((BigDecimal) mRow.get("NATIONID")).intValue());
			event_YZCCompUser.setNATIVE(Util.NullToString((String) mRow.get("NATIVE")));
			event_YZCCompUser.setREGDATE((Date)mRow.get("REGDATE"));
			event_YZCCompUser.setREMARK(Util.NullToString((String) mRow.get("REMARK")));
			return event_YZCCompUser;
		}catch(Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}
	/**
	 * Returns every enabled user, filtered and ordered by the current fields when isWhere is true,
	 * as new instances with labels. An empty result gives an empty list.
	 */
	public ArrayList getAll(boolean isWhere) throws Exception {
		ArrayList alResult = new ArrayList();
		sql = " SELECT a.ID,a.COMPID,a.LOGINNAME,a.PASSWD,a.USERTYPEID,a.USERNAME,a.SEXID,a.BIRTHDAY,a.OFFICETEL,a.OFFICEFAX,a.EMAIL,a.MOBILE,a.ADDRESS,a.POSTCODE,a.IDCARD,a.NATIONID,a.NATIVE,a.REGDATE,a.REMARK ";
		sql += ",b.COMPNAME,d1.LISTCONTENT AS USERTYPENAME,d3.LISTCONTENT AS SEXNAME ";
		sql += " FROM BIZ_EVENT_YZC_COMPUSER a";
		// Inner join: a user whose COMPID has no row in BIZ_EVENT_YZC_COMP is left out of the
		// list.
		sql += " JOIN BIZ_EVENT_YZC_COMP b ON a.COMPID=b.COMPID ";
		// The dictionary stores codes as text, so the numeric type and sex ids are turned into
		// strings for the match; the outer joins keep users whose code has no entry, and for them
		// the label columns are null.
		sql += " LEFT OUTER JOIN BIZ_SYS_DD d1 ON to_char(a.USERTYPEID) = d1.LISTVALUE AND d1.LISTKEY = 'COMPUSER_USERTYPE' ";
		sql += " LEFT OUTER JOIN BIZ_SYS_DD d3 ON to_char(a.SEXID) = d3.LISTVALUE AND d3.LISTKEY = 'COMMON_SEX' ";
		sql += " WHERE a.ENABLED = 1 ";
		
		// The filter must come before the ORDER BY, because both fragments are appended to the
		// WHERE clause in this order.
		sql += getWhereSql(isWhere);
		sql += getOrderSql(isWhere);

		try{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
			List lResultSet = jdbcTemplate.queryForList(sql);
			
			for(int i=0;i<lResultSet.size();i++){
				Map mRow = (Map)lResultSet.get(i);
				Event_YZCCompUser event_YZCCompUser=new Event_YZCCompUser();
				event_YZCCompUser.setID(Util.NullToBigDecimal((BigDecimal)mRow.get("ID")).longValue());
				event_YZCCompUser.setCOMPID(Util.NullToBigDecimal((BigDecimal)mRow.get("COMPID")).longValue());
				event_YZCCompUser.setLOGINNAME(Util.NullToString((String) mRow.get("LOGINNAME")));
				event_YZCCompUser.setPASSWD(Util.NullToString((String) mRow.get("PASSWD")));
				event_YZCCompUser.setUSERTYPEID(Util.NullToBigDecimal((BigDecimal) mRow.get("USERTYPEID")).intValue());
				event_YZCCompUser.setUSERNAME(Util.NullToString((String) mRow.get("USERNAME")));
				event_YZCCompUser.setSEXID(Util.NullToBigDecimal((BigDecimal) mRow.get("SEXID")).intValue());
				event_YZCCompUser.setBIRTHDAY((Date) mRow.get("BIRTHDAY"));
				event_YZCCompUser.setOFFICETEL(Util.NullToString((String) mRow.get("OFFICETEL")));
				event_YZCCompUser.setOFFICEFAX(Util.NullToString((String) mRow.get("OFFICEFAX")));
				event_YZCCompUser.setEMAIL(Util.NullToString((String) mRow.get("EMAIL")));
				event_YZCCompUser.setMOBILE(Util.NullToString((String) mRow.get("MOBILE")));
				event_YZCCompUser.setADDRESS(Util.NullToString((String) mRow.get("ADDRESS")));
				event_YZCCompUser.setPOSTCODE(Util.NullToString((String) mRow.get("POSTCODE")));
				event_YZCCompUser.setIDCARD(Util.NullToString((String) mRow.get("IDCARD")));
				event_YZCCompUser.setNATIONID(Util.NullToBigDecimal((BigDecimal) mRow.get("NATIONID")).intValue());
				event_YZCCompUser.setNATIVE(Util.NullToString((String) mRow.get("NATIVE")));
				event_YZCCompUser.setREGDATE((Date)mRow.get("REGDATE"));
				event_YZCCompUser.setREMARK(Util.NullToString((String) mRow.get("REMARK")));
				
				// Labels come from the join aliases, which is why the SELECT renames both
				// dictionary LISTCONTENT columns.
				event_YZCCompUser.setCOMPNAME(Util.NullToString((String)mRow.get("COMPNAME")));
				event_YZCCompUser.setUSERTYPENAME(Util.NullToString((String)mRow.get("USERTYPENAME")));
				event_YZCCompUser.setSEXNAME(Util.NullToString((String)mRow.get("SEXNAME")));
				alResult.add(event_YZCCompUser);
			}
		}catch(Exception e){
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
		return alResult;
	}
		
	/**
	 * Returns up to pageSize rows after skipping pageStart rows, reading them straight through
	 * JDBC. For example, pageStart 20 and pageSize 10 give rows 21 to 30, and a pageStart past the
	 * last row gives an empty list.
	 */
	public ArrayList getAll(boolean isWhere,
			int pageSize,
			int pageStart) throws NavigateException {
		ArrayList alResult = new ArrayList();
		sql = " SELECT a.ID,a.COMPID,a.LOGINNAME,a.PASSWD,a.USERTYPEID,a.USERNAME,a.SEXID,a.BIRTHDAY,a.OFFICETEL,a.OFFICEFAX,a.EMAIL,a.MOBILE,a.ADDRESS,a.POSTCODE,a.IDCARD,a.NATIONID,a.NATIVE,a.REGDATE,a.REMARK ";
		sql += ",b.COMPNAME,d1.LISTCONTENT AS USERTYPENAME,d3.LISTCONTENT AS SEXNAME ";
		sql += " FROM BIZ_EVENT_YZC_COMPUSER a";
		sql += " JOIN BIZ_EVENT_YZC_COMP b ON a.COMPID=b.COMPID ";
		sql += " LEFT OUTER JOIN BIZ_SYS_DD d1 ON to_char(a.USERTYPEID) = d1.LISTVALUE AND d1.LISTKEY = 'COMPUSER_USERTYPE' ";
		sql += " LEFT OUTER JOIN BIZ_SYS_DD d3 ON to_char(a.SEXID) = d3.LISTVALUE AND d3.LISTKEY = 'COMMON_SEX' ";
		sql += " WHERE a.ENABLED = 1 ";
		
		sql += getWhereSql(isWhere);
		sql += getOrderSql(isWhere);
		
		Statement stmt=null;
		Connection conn=null;
		ResultSet rs;
		int index=0;
		try {
			conn=this.ds.getConnection();
			// A scroll-insensitive cursor is needed because absolute() below jumps to a row
			// position, which a forward-only result set does not allow.
			stmt=conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
	                  ResultSet.CONCUR_READ_ONLY);
			rs=stmt.executeQuery(sql);
			rs.setFetchSize(pageSize);
			// skip the rows before the requested start position
			if(pageStart>0){
				rs.setFetchDirection(ResultSet.FETCH_FORWARD);
				// absolute(pageStart) puts the cursor on row pageStart, counting from 1, so the
				// first next() in the loop reads row pageStart + 1; with pageStart 0 the cursor
				// stays before the first row.
				rs.absolute(pageStart);
			}
			index=0;
			// The index check comes first, so once pageSize rows are read, next() is not called
			// again and the cursor does not move past the page.
			while (index<pageSize && rs.next()) {
				Event_YZCCompUser event_YZCCompUser=new Event_YZCCompUser();
				event_YZCCompUser.setID(rs.getLong("ID"));
				event_YZCCompUser.setCOMPID(rs.getLong("COMPID"));
				// Values are taken as the driver returns them: text columns are not normalized as
				// in the other reads, and getInt or getLong give 0 for a null number.
				event_YZCCompUser.setLOGINNAME(rs.getString("LOGINNAME"));
				event_YZCCompUser.setPASSWD(rs.getString("PASSWD"));
				event_YZCCompUser.setUSERTYPEID(rs.getInt("USERTYPEID"));
				event_YZCCompUser.setUSERNAME(rs.getString("USERNAME"));
				event_YZCCompUser.setSEXID(rs.getInt("SEXID"));
				event_YZCCompUser.setBIRTHDAY(rs.getDate("BIRTHDAY"));
				event_YZCCompUser.setOFFICETEL(rs.getString("OFFICETEL"));
				event_YZCCompUser.setOFFICEFAX(rs.getString("OFFICEFAX"));
				event_YZCCompUser.setEMAIL(rs.getString("EMAIL"));
				event_YZCCompUser.setMOBILE(rs.getString("MOBILE"));
				event_YZCCompUser.setADDRESS(rs.getString("ADDRESS"));
				event_YZCCompUser.setPOSTCODE(rs.getString("POSTCODE"));
				event_YZCCompUser.setIDCARD(rs.getString("IDCARD"));
				event_YZCCompUser.setNATIONID(rs.getInt("NATIONID"));
				event_YZCCompUser.setNATIVE(rs.getString("NATIVE"));
				// getTimestamp keeps the time of day for REGDATE, while getDate for BIRTHDAY keeps
				// only the date.
				event_YZCCompUser.setREGDATE(rs.getTimestamp("REGDATE"));
				event_YZCCompUser.setREMARK(rs.getString("REMARK"));
				
				event_YZCCompUser.setCOMPNAME(rs.getString("COMPNAME"));
				event_YZCCompUser.setUSERTYPENAME(rs.getString("USERTYPENAME"));
				event_YZCCompUser.setSEXNAME(rs.getString("SEXNAME"));
				alResult.add(event_YZCCompUser);
				index++;
			}

		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}finally{
			try{
				if(stmt!=null) stmt.close();
			} catch (Exception ex1) {
			}
			try {
				if(conn!=null){
				    conn.close();
				    conn=null;
				}
			}catch(Exception e){}
		}
		return alResult;
	}
	
	/**
	 * Counts enabled users with the same company filter the list queries use. No ORDER BY is
	 * added, and the alResult list here is never filled.
	 */
	public int getAllCount(boolean isWhere) throws Exception {
		ArrayList alResult = new ArrayList();
		sql = " SELECT COUNT(a.ID) as TOTAL FROM BIZ_EVENT_YZC_COMPUSER a ";
		sql += " WHERE a.ENABLED = 1 ";
		sql += getWhereSql(isWhere);
		try{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
			int TOTAL = jdbcTemplate.queryForInt(sql);
			return TOTAL;
		}catch(Exception e){
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}
	
	
	/**
	 * Returns an extra AND condition for COMPID. It is empty when isWhere is false or COMPID is 0,
	 * so 0 means every company.
	 */
	private String getWhereSql(boolean isWhere) {
		String subsql = "";
		if(isWhere){
			if(COMPID!=0) subsql += " AND a.COMPID ="+COMPID+" ";
		}
		return subsql;
	}
	
	/**
	 * Builds the ORDER BY from alOrder when isWhere is true; it returns an empty string if the
	 * list is empty or isWhere is false, so the rows then come back in no set order.
	 */
	private String getOrderSql(boolean isWhere) {
		String subsql = "";
		if(isWhere){
			String strOrder = " ORDER BY ";
			for(int i=0;i<alOrder.size();i++){
				// For entries a.USERNAME and a.ID DESC, the loop builds " ORDER BY  a.USERNAME,
				// a.ID DESC, ", and the cut below removes the final comma and space.
				strOrder += " "+alOrder.get(i)+", ";
			}
			if(alOrder.size()>0){
				// drop the trailing ", "
				strOrder = strOrder.substring(0,strOrder.length()-2);
				subsql += "  "+strOrder+" ";
			}
		}
		return subsql;
	}
	
	public String getADDRESS() {
		return ADDRESS;
	}
	public void setADDRESS(String address) {
		ADDRESS = address;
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
	/**
	 * Each entry's toString() is put into the statement as written, so entries must be valid
	 * column expressions from the query's aliases, such as a.USERNAME.
	 */
	public void setAlOrder(ArrayList alOrder) {
		this.alOrder = alOrder;
	}
	public Date getBIRTHDAY() {
		return BIRTHDAY;
	}
	public void setBIRTHDAY(Date birthday) {
		BIRTHDAY = birthday;
	}
	public Date getREGDATE() {
		return REGDATE;
	}
	public void setREGDATE(Date regdate) {
		REGDATE = regdate;
	}
	public long getCOMPID() {
		return COMPID;
	}
	public void setCOMPID(long compid) {
		COMPID = compid;
	}
	public DataSource getDs() {
		return ds;
	}
	/**
	 * Has to be called on this object, and again on each object a read method returns, before that
	 * object runs a query.
	 */
	public void setDs(DataSource ds) {
		this.ds = ds;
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
	public long getID() {
		return ID;
	}
	public void setID(long id) {
		ID = id;
	}
	public String getIDCARD() {
		return IDCARD;
	}
	public void setIDCARD(String idcard) {
		IDCARD = idcard;
	}
	public String getLOGINNAME() {
		return LOGINNAME;
	}
	public void setLOGINNAME(String loginname) {
		LOGINNAME = loginname;
	}
	public String getMOBILE() {
		return MOBILE;
	}
	public void setMOBILE(String mobile) {
		MOBILE = mobile;
	}
	public int getNATIONID() {
		return NATIONID;
	}
	public void setNATIONID(int nationid) {
		NATIONID = nationid;
	}
	public String getNATIVE() {
		return NATIVE;
	}
	public void setNATIVE(String nativeStr) {
		NATIVE = nativeStr;
	}
	public String getOFFICEFAX() {
		return OFFICEFAX;
	}
	public void setOFFICEFAX(String officefax) {
		OFFICEFAX = officefax;
	}
	public String getOFFICETEL() {
		return OFFICETEL;
	}
	public void setOFFICETEL(String officetel) {
		OFFICETEL = officetel;
	}
	public String getPASSWD() {
		return PASSWD;
	}
	public void setPASSWD(String passwd) {
		PASSWD = passwd;
	}
	public String getPOSTCODE() {
		return POSTCODE;
	}
	public void setPOSTCODE(String postcode) {
		POSTCODE = postcode;
	}
	public String getREMARK() {
		return REMARK;
	}
	public void setREMARK(String remark) {
		REMARK = remark;
	}
	public int getSEXID() {
		return SEXID;
	}
	public void setSEXID(int sexid) {
		SEXID = sexid;
	}
	public String getUSERNAME() {
		return USERNAME;
	}
	public void setUSERNAME(String username) {
		USERNAME = username;
	}
	public int getUSERTYPEID() {
		return USERTYPEID;
	}
	public void setUSERTYPEID(int usertypeid) {
		USERTYPEID = usertypeid;
	}

	public String getCOMPNAME() {
		return COMPNAME;
	}

	public void setCOMPNAME(String compname) {
		COMPNAME = compname;
	}

	public String getNATIONNAME() {
		return NATIONNAME;
	}

	public void setNATIONNAME(String nationname) {
		NATIONNAME = nationname;
	}

	public String getSEXNAME() {
		return SEXNAME;
	}

	public void setSEXNAME(String sexname) {
		SEXNAME = sexname;
	}

	public String getUSERTYPENAME() {
		return USERTYPENAME;
	}

	public void setUSERTYPENAME(String usertypename) {
		USERTYPENAME = usertypename;
	}
	
}
