/*
 * Maps rows of table BIZ_PARTNER_AGENTNEWS to objects. Each instance holds one row's columns plus
 * a DataSource. Its methods build SQL text from those fields, run it through a JdbcTemplate or a
 * plain JDBC statement, and copy the results into new instances. NEWSID keys the single-row
 * methods and is normally drawn from getIDSEQ before add. Deletion only sets ENABLED to 0, and
 * every read filters on ENABLED = 1. The search methods share getWhereSql and getOrderSql, which
 * read PARTNERID, TITLE and alOrder from the same instance.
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

public class Partner_AgentNews {
	/**
	 * Runs once at class load. partnerAgentNewsClass has no initializer and is still null here, so
	 * loadClass runs and its result is cached in that field before the logger is fetched.
	 */
	private static LogUtil logUtil = LogUtil.getInstance(Partner_AgentNews.partnerAgentNewsClass == null
	        ? (Partner_AgentNews.partnerAgentNewsClass = loadClass("com.valvanex.bizNavigate.dao.simple.user.partner.Partner_AgentNews"))
	        : Partner_AgentNews.partnerAgentNewsClass);

	/**
	 * Must be set through setDs before any query method runs; every method builds its JdbcTemplate
	 * or connection from this field.
	 */
	private DataSource ds = null;
	private ArrayList alArea = new ArrayList();
	/**
	 * getOrderSql copies each element verbatim into the ORDER BY clause when isWhere is true, so
	 * elements must be complete sort terms such as "a.TITLE DESC".
	 */
	private ArrayList alOrder = new ArrayList();
	/**
	 * Each method overwrites this with the statement it is about to run, and its catch block logs
	 * it, so the log shows the SQL that failed.
	 */
	private String sql = "";
	/**
	 * When true, most methods log their SQL before running it; isExistedLogic and the paged getAll
	 * do not.
	 */
	private boolean debug = false;
	
	private long NEWSID;
	private long PARTNERID;
	private String TITLE;
	private String SUBTITLE;
	private Date CREATEDATE;
	private long CREATORID;
	private String AUTHOR;
	private String SOURCE;
	private int NEWSFLAG;
	private int STATUSID;
	private String CONTENT;

	private String REMARK;
	private int ENABLED;
	
	/**
	 * These display names are filled only by getAll(boolean) from its joins; getBase and the paged
	 * getAll leave them null.
	 */
	private String PARTNAME;
	private String PARTENGNAME;
	private String CREATORNAME;
	private String NEWSFLAGNAME;
	private String STATUSNAME;

	// cached class reference used for the logger lookup
	static Class partnerAgentNewsClass;

	/**
	 * Draws the next value from an Oracle sequence through dual. Each call consumes a number even
	 * if no row is ever inserted with it.
	 */
	public long getIDSEQ() {

		sql = " select BIZ_PARTNER_AGENTNEWS_SEQ.nextval from dual ";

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
	 * Inserts this instance as a new row. String fields go through Util.filter and are quoted;
	 * numeric fields are appended as they are.
	 */
	public void add() {

		sql = "INSERT INTO BIZ_PARTNER_AGENTNEWS(NEWSID, PARTNERID, TITLE, SUBTITLE, CREATEDATE, CREATORID, AUTHOR, SOURCE, NEWSFLAG, STATUSID, CONTENT, REMARK) ";

		sql += " VALUES(";
		sql += NEWSID + ", ";
		sql += PARTNERID + ", ";
		sql += "'" + Util.filter(TITLE) + "', ";
		sql += "'" + Util.filter(SUBTITLE) + "', ";
		
		// The database clock supplies CREATEDATE, so the CREATEDATE field is ignored on insert.
		sql += "sysdate, ";
		
		sql += CREATORID + ", ";
		sql += "'" + Util.filter(AUTHOR) + "', ";
		sql += "'" + Util.filter(SOURCE) + "', ";
		sql += NEWSFLAG + ", ";
		sql += STATUSID + ", ";
		
		sql += "'" + Util.filter(CONTENT) + "', ";
		// ENABLED is not in the column list, so later reads only find the row if the table sets it
		// to 1.
		sql += "'" + Util.filter(REMARK) + "' ";
		sql += ") ";

		try {

			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);

			if (this.isDebug())
				logUtil.debug(sql);

			jdbcTemplate.update(sql);

		} catch (Exception e) {
			
			logUtil.error(sql,e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * Rewrites every editable column of the row with this NEWSID and leaves CREATEDATE and
	 * CREATORID untouched. The affected-row count is ignored, so a NEWSID that matches no row
	 * changes nothing and raises nothing.
	 */
	public void update() {

		sql = " UPDATE BIZ_PARTNER_AGENTNEWS SET ";

		sql += "PARTNERID=" + PARTNERID + ", ";
		sql += "TITLE='" + Util.filter(TITLE) + "', ";
		sql += "SUBTITLE='" + Util.filter(SUBTITLE) + "', ";
		sql += "AUTHOR='" + Util.filter(AUTHOR) + "', ";
		sql += "SOURCE='" + Util.filter(SOURCE) + "', ";
		sql += "NEWSFLAG=" + NEWSFLAG + ", ";
		sql += "STATUSID=" + STATUSID + ", ";
		sql += "CONTENT='" + Util.filter(CONTENT) + "', ";
		sql += "REMARK='" + Util.filter(REMARK) + "' ";

		sql += " WHERE NEWSID = " + NEWSID;

		try {

			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);

			if(this.isDebug())
				logUtil.debug(sql);

			jdbcTemplate.update(sql);
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * Soft delete. The row stays in the table with ENABLED = 0, so getBase fails, isExisted
	 * returns false and the lists skip it.
	 */
	public void delete() {

		sql = " UPDATE BIZ_PARTNER_AGENTNEWS SET ";

		sql += " ENABLED = 0 ";

		sql += " WHERE NEWSID = " + NEWSID;

		try {

			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			
			if(this.isDebug())
				logUtil.debug(sql);

			jdbcTemplate.update(sql);
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * Returns a new instance rather than filling this one, and the new instance has no DataSource.
	 * queryForMap throws IncorrectResultSizeDataAccessException when no enabled row matches, which
	 * reaches the caller as NavigateException, so the result is never null.
	 */
	public Partner_AgentNews getBase() throws Exception {

		sql = " SELECT a.NEWSID, a.PARTNERID, a.TITLE, a.SUBTITLE, a.CREATEDATE, a.CREATORID, a.AUTHOR, a.SOURCE, a.NEWSFLAG, a.STATUSID, a.CONTENT, a.REMARK ";

		sql += " FROM BIZ_PARTNER_AGENTNEWS a ";
		
		sql += " WHERE a.ENABLED = 1 ";

		sql += " AND a.NEWSID = " + NEWSID;
		
		try {
			
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);

			if(this.isDebug())
				logUtil.debug(sql);

			Map mRow = jdbcTemplate.queryForMap(sql);

			Partner_AgentNews news = new Partner_AgentNews();
			
			// Oracle NUMBER columns arrive in the row map as BigDecimal, hence the casts before
			// narrowing to long or int.
			news.setNEWSID(Util.NullToBigDecimal((BigDecimal)mRow.get("NEWSID")).longValue());
			news.setPARTNERID(Util.NullToBigDecimal((BigDecimal)mRow.get("PARTNERID")).longValue());
			news.setTITLE(Util.NullToString((String)mRow.get("TITLE")));
			news.setSUBTITLE(Util.NullToString((String)mRow.get("SUBTITLE")));
			// Unlike the other columns, CREATEDATE is cast without a null mapping, so a null date
			// stays null.
			news.setCREATEDATE((Date)(mRow.get("CREATEDATE")));
			news.setCREATORID(Util.NullToBigDecimal((BigDecimal)mRow.get("CREATORID")).longValue());
			news.setAUTHOR(Util.NullToString((String)mRow.get("AUTHOR")));
			news.setSOURCE(Util.NullToString((String)mRow.get("SOURCE")));
			news.setNEWSFLAG(Util.NullToBigDecimal((BigDecimal)mRow.get("NEWSFLAG")).intValue());
			news.setSTATUSID(Util.NullToBigDecimal((BigDecimal)mRow.get("STATUSID")).intValue());
			news.setCONTENT(Util.NullToString((String)mRow.get("CONTENT")));
			news.setREMARK(Util.NullToString((String)mRow.get("REMARK")));
			
			return news;
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}


	/**
	 * Exactly one enabled row with this NEWSID gives true. Zero rows make queryForMap throw
	 * IncorrectResultSizeDataAccessException, which the inner catch turns into false. Any other
	 * database error goes to the outer catch.
	 */
	public boolean isExisted() throws Exception {

		boolean result = true;

		sql = " SELECT a.NEWSID ";

		sql += " FROM BIZ_PARTNER_AGENTNEWS a ";

		sql += " WHERE a.ENABLED = 1 ";

		sql += " AND a.NEWSID = " + NEWSID; 
		
		try {
			
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			

			if(this.isDebug())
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
	 * Reports whether another enabled row already uses this TITLE, excluding the row with this
	 * NEWSID. One match lets queryForMap succeed, giving true. Zero matches throw with actual size
	 * 0, giving false. Two or more throw with actual size above 1, giving true.
	 */
	public boolean isExistedLogic() throws Exception {

		boolean result = true;

		sql = " SELECT a.NEWSID ";

		sql += " FROM BIZ_PARTNER_AGENTNEWS a ";

		sql += " WHERE a.ENABLED = 1 ";

		sql += " AND a.TITLE = '" + Util.filter(TITLE) + "' AND a.NEWSID<>" + NEWSID; 
		
		try {
			
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);

			try {
                jdbcTemplate.queryForMap(sql);
            } catch (IncorrectResultSizeDataAccessException e) {
                result = e.getActualSize() > 1;
            }
            
			return result;
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}	
	

	/**
	 * Returns enabled rows with partner, creator and dictionary names attached. The three inner
	 * joins drop any news row whose partner, partuser or partuserinfo record is missing. The two
	 * outer joins keep rows that have no dictionary entry.
	 */
	public ArrayList getAll(boolean isWhere) throws Exception {

		ArrayList alResult = new ArrayList();

		sql = " SELECT a.NEWSID, a.PARTNERID, a.TITLE, a.SUBTITLE, a.CREATEDATE, a.CREATORID, a.AUTHOR, a.SOURCE, a.NEWSFLAG, a.STATUSID, a.CONTENT, a.REMARK ";
		
		// USERNAME from the partuserinfo join becomes CREATORNAME in the loop below.
		sql += ",d.USERNAME,b.PARTNAME, b.PARTENGNAME,d1.LISTCONTENT AS NEWSFLAGNAME,d2.LISTCONTENT AS STATUSNAME ";

		sql += " FROM BIZ_PARTNER_AGENTNEWS a ";
		
		sql += " join BIZ_PARTNER_BASE b ON a.PARTNERID=b.ID";
		
		sql += " join BIZ_PARTNER_PARTUSER c ON a.CREATORID=c.ID";
		
		sql += " join BIZ_PARTNER_PARTUSERINFO d ON d.PARTUSERID=c.ID";
		
		sql += " LEFT OUTER JOIN BIZ_SYS_DD d1 ON to_char(a.NEWSFLAG) = d1.LISTVALUE AND d1.LISTKEY = 'AGENT_NEWSFLAG' ";
		
		sql += " LEFT OUTER JOIN BIZ_SYS_DD d2 ON to_char(a.STATUSID) = d2.LISTVALUE AND d2.LISTKEY = 'AGENT_STATUS' ";

		sql += " WHERE a.ENABLED = 1 ";
		
		sql += this.getWhereSql(isWhere);
		
		// With isWhere false, no ORDER BY is added and the database chooses the row order.
		sql += getOrderSql(isWhere);
		
		try {
			
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);

			if(this.isDebug())
				logUtil.debug(sql);
			
			List lResultSet = jdbcTemplate.queryForList(sql);
			
			for (int i = 0; i < lResultSet.size(); i++) {
				Map mRow = (Map)lResultSet.get(i);

				Partner_AgentNews news = new Partner_AgentNews();
				
				news.setNEWSID(Util.NullToBigDecimal((BigDecimal)mRow.get("NEWSID")).longValue());
				news.setPARTNERID(Util.NullToBigDecimal((BigDecimal)mRow.get("PARTNERID")).longValue());
				news.setTITLE(Util.NullToString((String)mRow.get("TITLE")));
				news.setSUBTITLE(Util.NullToString((String)mRow.get("SUBTITLE")));
				news.setCREATEDATE((Date)(mRow.get("CREATEDATE")));
				news.setCREATORID(Util.NullToBigDecimal((BigDecimal)mRow.get("CREATORID")).longValue());
				news.setAUTHOR(Util.NullToString((String)mRow.get("AUTHOR")));
				news.setSOURCE(Util.NullToString((String)mRow.get("SOURCE")));
				news.setNEWSFLAG(Util.NullToBigDecimal((BigDecimal)mRow.get("NEWSFLAG")).intValue());
				news.setSTATUSID(Util.NullToBigDecimal((BigDecimal)mRow.get("STATUSID")).intValue());
				news.setCONTENT(Util.NullToString((String)mRow.get("CONTENT")));
				news.setREMARK(Util.NullToString((String)mRow.get("REMARK")));
				
				news.setPARTNAME(Util.NullToString((String)mRow.get("PARTNAME")));
				news.setPARTENGNAME(Util.NullToString((String)mRow.get("PARTENGNAME")));
				news.setNEWSFLAGNAME(Util.NullToString((String)mRow.get("NEWSFLAGNAME")));
				news.setSTATUSNAME(Util.NullToString((String)mRow.get("STATUSNAME")));
				
				news.setCREATORNAME(Util.NullToString((String)mRow.get("USERNAME")));
				
				alResult.add(news);
			}
			
			return alResult;
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}
	
	/**
	 * Applies the same filters as getAll but none of its joins, so the count can exceed getAll's
	 * list size when rows lack join partners.
	 */
	public int getAllCount(boolean isWhere) throws Exception {

		sql = " SELECT COUNT(a.NEWSID) as TOTAL FROM BIZ_PARTNER_AGENTNEWS a ";
		
		sql += " WHERE 1=1 ";
				
		sql += " AND ENABLED = 1  ";
		
		sql += getWhereSql(isWhere);
		
		try {
			
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);

			if(this.isDebug())
				logUtil.debug(sql);

			int TOTAL = jdbcTemplate.queryForInt(sql);
			
			return TOTAL;
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}
	
	/**
	 * Returns at most pageSize rows after skipping pageStart rows, reading them from a scrollable
	 * read-only result set. For example, pageSize 10 and pageStart 20 put the cursor on row 20
	 * with absolute, then next moves to row 21, so rows 21 to 30 come back. A pageStart past the
	 * end yields an empty list.
	 */
	public ArrayList getAll(boolean isWhere, int pageSize, int pageStart) throws NavigateException
	{
		ArrayList alResult = new ArrayList();

		sql = " SELECT a.NEWSID, a.PARTNERID, a.TITLE, a.SUBTITLE, a.CREATEDATE, a.CREATORID, a.AUTHOR, a.SOURCE, a.NEWSFLAG, a.STATUSID, a.CONTENT, a.REMARK ";

		sql += " FROM BIZ_PARTNER_AGENTNEWS a ";
		
		sql += " WHERE a.ENABLED = 1 ";
		
		sql += this.getWhereSql(isWhere);
		
		sql += getOrderSql(isWhere);
		
		Statement stmt = null;
		Connection conn = null;

		try {
			
			conn = ds.getConnection();
			stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			ResultSet rs = stmt.executeQuery(sql);
			// JDBC rejects a negative fetch size with SQLException, which surfaces as
			// NavigateException, so the pageSize <= 0 test below takes effect in practice only for
			// 0, meaning no limit.
			rs.setFetchSize(pageSize);

			if (pageStart > 0) {
				rs.setFetchDirection(ResultSet.FETCH_FORWARD);
				rs.absolute(pageStart);
			}

			while ((pageSize <= 0 || alResult.size() < pageSize) && rs.next()) {
				Partner_AgentNews news = new Partner_AgentNews();

				// Values are read with the plain JDBC getters, so null strings stay null and null
				// numbers become 0, unlike the map-based readers above.
				news.setNEWSID(rs.getLong("NEWSID"));
				news.setPARTNERID(rs.getLong("PARTNERID"));
				news.setTITLE(rs.getString("TITLE"));
				news.setSUBTITLE(rs.getString("SUBTITLE"));
				news.setCREATEDATE(rs.getTimestamp("CREATEDATE"));
				news.setCREATORID(rs.getLong("CREATORID"));
				news.setAUTHOR(rs.getString("AUTHOR"));
				news.setSOURCE(rs.getString("SOURCE"));
				news.setNEWSFLAG(rs.getInt("NEWSFLAG"));
				news.setSTATUSID(rs.getInt("STATUSID"));
				news.setCONTENT(rs.getString("CONTENT"));
				news.setREMARK(rs.getString("REMARK"));
				
				alResult.add(news);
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
	 * With isWhere true, a PARTNERID of 0 or a null or empty TITLE adds no condition. For example,
	 * PARTNERID 5 and TITLE "abc" give an exact-match pair " AND a.PARTNERID = 5  AND a.TITLE =
	 * 'abc' ", with TITLE passed through Util.filter.
	 */
	private String getWhereSql(boolean isWhere) {
		String subsql = "";
		
		if (isWhere) {
			if (PARTNERID != 0)
				subsql += " AND a.PARTNERID = " + PARTNERID + " ";
			if (TITLE != null && !TITLE.equals(""))
				subsql += " AND a.TITLE = '" + Util.filter(TITLE) + "' ";
		}

		return subsql;
	}

	/**
	 * With alOrder holding "a.TITLE" and "a.NEWSID DESC", the loop builds " ORDER BY  a.TITLE,
	 * a.NEWSID DESC, " and the trim leaves " ORDER BY  a.TITLE,  a.NEWSID DESC". An empty list
	 * falls back to newest NEWSID first.
	 */
	private String getOrderSql(boolean isWhere) {
		String subsql = "";

		if (isWhere) {
			String strOrder = " ORDER BY ";

			for (int i = 0; i < alOrder.size(); i++) {
				strOrder += " " + alOrder.get(i) + ", ";
			}

			if (alOrder.size() > 0) {
				// drop the trailing ", "
				strOrder = strOrder.substring(0, strOrder.length() - 2);
				subsql += "  " + strOrder + " ";

			} else {
				subsql += "  " + strOrder + " a.NEWSID DESC ";
			}
		}

		return subsql;
	}

	public String getAUTHOR() {
		return AUTHOR;
	}

	public void setAUTHOR(String author) {
		AUTHOR = author;
	}

	public String getCONTENT() {
		return CONTENT;
	}

	public void setCONTENT(String content) {
		CONTENT = content;
	}

	public Date getCREATEDATE() {
		return CREATEDATE;
	}

	public void setCREATEDATE(Date createdate) {
		CREATEDATE = createdate;
	}

	public long getCREATORID() {
		return CREATORID;
	}

	public void setCREATORID(long creatorid) {
		CREATORID = creatorid;
	}

	public boolean isDebug() {
		return debug;
	}

	public void setDebug(boolean debug) {
		this.debug = debug;
	}

	public int getENABLED() {
		return ENABLED;
	}

	public void setENABLED(int enabled) {
		ENABLED = enabled;
	}

	public int getNEWSFLAG() {
		return NEWSFLAG;
	}

	public void setNEWSFLAG(int newsflag) {
		NEWSFLAG = newsflag;
	}

	public long getNEWSID() {
		return NEWSID;
	}

	public void setNEWSID(long newsid) {
		NEWSID = newsid;
	}

	public long getPARTNERID() {
		return PARTNERID;
	}

	public void setPARTNERID(long partnerid) {
		PARTNERID = partnerid;
	}

	public String getREMARK() {
		return REMARK;
	}

	public void setREMARK(String remark) {
		REMARK = remark;
	}

	public String getSOURCE() {
		return SOURCE;
	}

	public void setSOURCE(String source) {
		SOURCE = source;
	}

	public int getSTATUSID() {
		return STATUSID;
	}

	public void setSTATUSID(int statusid) {
		STATUSID = statusid;
	}

	public String getSUBTITLE() {
		return SUBTITLE;
	}

	public void setSUBTITLE(String subtitle) {
		SUBTITLE = subtitle;
	}

	public String getTITLE() {
		return TITLE;
	}

	public void setTITLE(String title) {
		TITLE = title;
	}

	public String getCREATORNAME() {
		return CREATORNAME;
	}

	public void setCREATORNAME(String creatorname) {
		CREATORNAME = creatorname;
	}

	public String getNEWSFLAGNAME() {
		return NEWSFLAGNAME;
	}

	public void setNEWSFLAGNAME(String newsflagname) {
		NEWSFLAGNAME = newsflagname;
	}

	public String getPARTENGNAME() {
		return PARTENGNAME;
	}

	public void setPARTENGNAME(String partengname) {
		PARTENGNAME = partengname;
	}

	public String getPARTNAME() {
		return PARTNAME;
	}

	public void setPARTNAME(String partname) {
		PARTNAME = partname;
	}

	public String getSTATUSNAME() {
		return STATUSNAME;
	}

	public void setSTATUSNAME(String statusname) {
		STATUSNAME = statusname;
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

	/**
	 * Instances returned by getBase and getAll carry no DataSource, so they need this call before
	 * they can run queries themselves.
	 */
	public void setDs(DataSource ds) {
		this.ds = ds;
	}

	/**
	 * Runs the methods in sequence against a live database through DBConnEX, which setDs accepts
	 * as a DataSource. The checks on getAll(false) and getAllCount(false) log only when they see
	 * exactly 3 rows, which holds only if the table starts with no enabled rows.
	 */
	public static void testUnit(String avgs[]) throws Exception {

		DBConnEX ds = new DBConnEX();

		Partner_AgentNews unit = new Partner_AgentNews();

		unit.setDs(ds);

		unit.setDebug(true);

		unit.setNEWSID(unit.getIDSEQ());
		unit.setPARTNERID(1);
		unit.setTITLE("title");
		unit.setSUBTITLE("subtitle");
		unit.setCREATORID(11111);
		unit.setAUTHOR("author");
		unit.setSOURCE("soure");
		unit.setNEWSFLAG(1);
		unit.setSTATUSID(1); 
		unit.setREMARK("1");

		unit.add();
		logUtil.debug("成功结束测试add方法");

		if (unit.getBase() != null) {
			logUtil.debug("成功结束测试getBase方法");
		} else {
			logUtil.debug("失败结束测试getBase方法");
		}

		unit.isExisted();
		logUtil.debug("成功结束测试isExisted方法");

		unit.setTITLE("title2");

		unit.update();
		logUtil.debug("成功结束测试update方法");

		// Each new NEWSID reuses all the other fields, so the second and third rows are also
		// titled "title2".
		unit.setNEWSID(unit.getIDSEQ());

		unit.add();

		unit.setNEWSID(unit.getIDSEQ());

		unit.add();

		if (unit.getAll(false).size() == 3) {
			logUtil.debug("getAll(false)查询结果正确");
		}

		if (unit.getAllCount(false) == 3) {
			logUtil.debug("getAllCount(false)查询结果正确");
		}

		logUtil.debug("成功结束测试查询方法");

		// Only the row with the last NEWSID is disabled, so the first two rows inserted by this
		// run stay enabled.
		unit.delete();
		logUtil.debug("成功结束测试删除方法");
	}

	/**
	 * Converts the checked ClassNotFoundException into an Error so the method can be used in the
	 * static logger initializer, which cannot throw checked exceptions.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException notFound) {
			throw new NoClassDefFoundError(notFound.getMessage());
		}
	}
}
