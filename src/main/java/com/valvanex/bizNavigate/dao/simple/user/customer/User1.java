/*
 * Reads and writes rows of TEMP_USER1, with one instance's fields holding one row. Each data
 * method builds SQL text from the current field values into the shared sql field, runs it through
 * a new JdbcTemplate over ds, logs that text on failure and rethrows the error as
 * NavigateException. So setDs must be called before any of them. Reads only see rows with ENABLED
 * = 1, and delete clears that flag rather than removing the row. The getAll variants and
 * getAllCount share the optional filter from getWhereSql, so a count and a page of rows use the
 * same conditions.
 */
package com.valvanex.bizNavigate.dao.simple.user.customer;

import com.valvanex.bizNavigate.exception.NavigateException;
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

public class User1 {
	private static LogUtil logUtil = LogUtil.getInstance(User1.class);

	/**
	 * Every query method wraps this source; rows returned by the getAll methods come back without
	 * it set.
	 */
	private DataSource ds = null;
	/**
	 * Area values matched against REMARK, and raw ORDER BY terms, used only when a caller passes
	 * isWhere = true.
	 */
	private ArrayList alArea = new ArrayList();
	private ArrayList alOrder = new ArrayList();
	/**
	 * Holds the last statement built, so each catch block logs exactly the text that failed.
	 */
	private String sql = "";

	private long USERID;
	private String USERNAME;
	private String URL;
	private String ENABLED;
	private String REMARK;

	public DataSource getDs() {
		return this.ds;
	}

	public void setDs(DataSource ds) {
		this.ds = ds;
	}
	public long getUSERID() {
		return this.USERID;
	}

	public void setUSERID(long USERID) {
		this.USERID = USERID;
	}
	public String getUSERNAME() {
		return this.USERNAME;
	}

	public void setUSERNAME(String USERNAME) {
		this.USERNAME = USERNAME;
	}
	public String getURL() {
		return this.URL;
	}

	public void setURL(String URL) {
		this.URL = URL;
	}
	public String getENABLED() {
		return this.ENABLED;
	}

	public void setENABLED(String ENABLED) {
		this.ENABLED = ENABLED;
	}
	public String getREMARK() {
		return this.REMARK;
	}

	public void setREMARK(String REMARK) {
		this.REMARK = REMARK;
	}

	/**
	 * USERID is written as given, and URL and ENABLED are left out of the column list.
	 */
	public void add() {

		this.sql = "INSERT INTO TEMP_USER1(USERID,USERNAME,REMARK) ";
		this.sql = this.sql + " VALUES(";
		this.sql = this.sql + USERID + ", ";
		this.sql = this.sql + "'" + Util.filter(USERNAME) + "', ";
		this.sql = this.sql + "'" + Util.filter(REMARK) + "' ";
		this.sql = this.sql + ") ";
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
			jdbcTemplate.update(this.sql);
		} catch (Exception e) {
			this.logUtil.error(this.sql, e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	public void update() {
		this.sql = " UPDATE TEMP_USER1 SET ";
		this.sql += " USERNAME = '" + Util.filter(USERNAME) + "', ";
		this.sql += " REMARK = '" + Util.filter(REMARK) + "' ";
		this.sql += " WHERE USERID = " + USERID;
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
			jdbcTemplate.update(this.sql);
		} catch (Exception e) {
			this.logUtil.error(this.sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * Soft delete: ENABLED = 0 hides the row from every read here, since each one requires ENABLED
	 * = 1.
	 */
	public void delete() {
		this.sql = " UPDATE TEMP_USER1 SET ";
		this.sql += " ENABLED = 0 ";
		this.sql += " WHERE USERID = " + USERID;
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
		    jdbcTemplate.update(this.sql);			
		} catch (Exception e) {
			this.logUtil.error(this.sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * queryForMap needs exactly one matching row. Zero or several throw, and that surfaces as
	 * NavigateException. On success it overwrites this instance's fields and also returns a new
	 * copy.
	 */
	public User1 getBase() throws Exception {

		this.sql = " SELECT a.USERID, a.USERNAME, a.REMARK ";
		this.sql += " FROM TEMP_USER1 a ";
		this.sql += " WHERE a.ENABLED = 1 ";
		this.sql += " AND a.USERID = " + USERID;

		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
			Map mRow = jdbcTemplate.queryForMap(this.sql);
			User1 user1 = new User1();
		    
			// The driver returns USERID as a BigDecimal, which is narrowed to long here.
			BigDecimal temp = Util.NullToBigDecimal((BigDecimal)mRow.get("USERID"));
			this.USERID = temp.longValue();
		    this.USERNAME = (String)mRow.get("USERNAME");
		    this.REMARK = (String)mRow.get("REMARK");
			user1.setUSERID(this.USERID);
		    user1.setUSERNAME(this.USERNAME);
		    user1.setREMARK(this.REMARK);

			return user1;

		} catch (Exception e) {
			this.logUtil.error(this.sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * IncorrectResultSizeDataAccessException is raised for zero rows and also for more than one,
	 * so duplicate enabled rows also yield false. Any other error reaches the outer catch.
	 */
	public boolean isExisted() throws Exception {

		boolean result = true;
		this.sql = " SELECT a.USERID ";
		this.sql += " FROM TEMP_USER1 a ";
		this.sql += " WHERE a.ENABLED = 1 ";
		this.sql += " AND a.USERID = " + USERID;

		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
			try {
				@SuppressWarnings("unused")
				Map mRow = jdbcTemplate.queryForMap(this.sql);
			} catch (IncorrectResultSizeDataAccessException e) {
				result = false;
			}

			return result;

		} catch (Exception e) {
			this.logUtil.error(this.sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	public ArrayList getAll(boolean isWhere) throws Exception {

		ArrayList alResult = new ArrayList();
		this.sql = " SELECT a.USERID, a.USERNAME, a.REMARK ";
		this.sql += " FROM TEMP_USER1 a ";
		this.sql += " WHERE a.ENABLED = 1 ";
		this.sql += this.getWhereSql(isWhere);
		this.sql += this.getOrderSql(isWhere);

		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
			List lResultSet = jdbcTemplate.queryForList(this.sql);
			for (int i = 0; i < lResultSet.size(); i++) {
				Map mRow = (Map) lResultSet.get(i);
				User1 user1 = new User1();
				
				BigDecimal temp = Util.NullToBigDecimal((BigDecimal)mRow.get("USERID"));
				user1.setUSERID(temp.longValue());
			    user1.setUSERNAME((String)mRow.get("USERNAME"));
			    user1.setREMARK((String)mRow.get("REMARK"));

			    alResult.add(user1);
			    
			}
			return alResult;
		} catch (Exception e) {
			this.logUtil.error(this.sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}
	
	/**
	 * Uses the same getWhereSql filter as getAll but no ordering, so the total matches what the
	 * paged query walks through.
	 */
	public int getAllCount(boolean isWhere) throws Exception {
		ArrayList alResult = new ArrayList();
		this.sql = " SELECT COUNT(a.USERID) as TOTAL FROM TEMP_USER1 a ";
		this.sql = this.sql + " WHERE 1=1 ";
		this.sql = this.sql + " AND ENABLED = 1  ";
		this.sql = this.sql + this.getWhereSql(isWhere);
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
			int TOTAL = jdbcTemplate.queryForInt(this.sql);
			return TOTAL;
		} catch (Exception e) {
			this.logUtil.error(this.sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}
	
	/**
	 * A scroll-insensitive cursor lets absolute() jump to an offset. For example, pageSize 10 and
	 * pageStart 20 place the cursor on row 20, so next() reads rows 21 to 30. With pageStart 0 the
	 * read starts at the first row.
	 */
	public ArrayList getAll(boolean isWhere, int pageSize, int pageStart) throws NavigateException{

		ArrayList alResult = new ArrayList();
		this.sql = " SELECT a.USERID, a.USERNAME, a.REMARK ";
		this.sql += " FROM TEMP_USER1 a ";
		this.sql += " WHERE a.ENABLED = 1 ";
		this.sql += this.getWhereSql(isWhere);
		this.sql += this.getOrderSql(isWhere);
		Statement stmt = null;
		Connection conn = null;
		int index = 0;
		try {
			conn = ds.getConnection();
			stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
				ResultSet.CONCUR_READ_ONLY);
					ResultSet rs = stmt.executeQuery(this.sql);
					rs.setFetchSize(pageSize);
					if(pageStart > 0){
						rs.setFetchDirection(ResultSet.FETCH_FORWARD);
						rs.absolute(pageStart);
					}
				    index = 0;
					// The index test stops the loop after pageSize rows even if the result set
					// holds more. Unlike the unpaged getAll, strings here pass through
					// Util.filter.
					while (rs.next() && index < pageSize) {
						index ++;
					    User1 user1 = new User1();
						user1.setUSERID(rs.getLong("USERID"));
					    user1.setUSERNAME(Util.filter(rs.getString("USERNAME")));
					    user1.setREMARK(Util.filter(rs.getString("REMARK")));

					    alResult.add(user1);
					    
					}				
			
		} catch (Exception e) {
			this.logUtil.error(this.sql);
			throw new NavigateException(Util.getErrorMsg(e));
		} finally {
			// Each close has its own try, so a failure closing the statement still lets the
			// connection close. Closing the statement also closes its result set.
			try{
				if(stmt != null) stmt.close();
			} catch (Exception ex1) {
			}
			try {
				if(conn != null){
					conn.close();
					conn = null;
				}
			}catch(Exception exc){}
		}		
		return alResult;
	}


	/**
	 * Returns an empty string when isWhere is false. USERID 0 and a null or empty USERNAME add no
	 * condition. Single quotes are doubled before being embedded.
	 */
	private String getWhereSql(boolean isWhere) {
		String subsql = "";
		if(isWhere){
			if(this.USERID != 0) subsql += " AND a.USERID = " + this.USERID + " ";
			if(this.USERNAME != null && !this.USERNAME.equals("")) subsql += " AND a.USERNAME = '" + this.USERNAME.replace("'", "''") + "' ";
			// REMARK matches an area exactly or starts with it followed by '|'
			String strIN = "";
			for(int i = 0; i < this.alArea.size(); i++){				
				String area = String.valueOf(this.alArea.get(i)).replace("'", "''");
				strIN += "( a.REMARK = '" + area + "' OR ";
				strIN += " a.REMARK LIKE '" + area + "|%') OR ";
			}
			if(this.alArea.size() > 0){
				strIN = strIN.substring(0, strIN.length() - 3);
				subsql += " AND (" + strIN + ")";
			}
		}
		return subsql;
	}
	
	/**
	 * Without isWhere no ORDER BY is added, so row order is whatever the database gives. With an
	 * empty alOrder it falls back to a.USERID DESC.
	 */
	private String getOrderSql(boolean isWhere){
		String subsql = "";
		if(isWhere){
			String strOrder = " ORDER BY ";
			for(int i = 0; i < this.alOrder.size(); i ++){
				strOrder += " " + this.alOrder.get(i) + ", ";
			}
			if(alOrder.size() > 0){
				// Removes the trailing ", " after the last term, so ["a.USERNAME"] becomes " ORDER
				// BY  a.USERNAME".
				strOrder = strOrder.substring(0, strOrder.length() - 2);
				subsql += " " + " " + strOrder + " ";
			}else{
				subsql += " " + " " + strOrder + " a.USERID DESC ";
			}
		}
		return subsql;
	}
}
