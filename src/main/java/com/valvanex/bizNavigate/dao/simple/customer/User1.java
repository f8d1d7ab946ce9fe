/*
 * Data-access object for TEMP_USER1 rows that doubles as the row bean: callers set the DataSource
 * and the key or filter fields, then call a method that builds SQL into the shared sql field and
 * runs it. The write methods and lookups use JdbcTemplate, while the paged getAll walks a
 * scrollable JDBC ResultSet itself. Every method rebuilds sql from scratch, logs it on failure and
 * rethrows the cause as a NavigateException. Rows are soft-deleted, so every read filters on
 * ENABLED = 1.
 */
package com.valvanex.bizNavigate.dao.simple.customer;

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

	/**
	 * Logger keyed to this class; failing methods pass it the SQL they were running.
	 */
	private LogUtil logUtil = LogUtil.getInstance(User1.class);

	private DataSource ds = null;
	/**
	 * Area values, each turned by getWhereSql into a REMARK match; empty means no area filter.
	 */
	private ArrayList alArea = new ArrayList();
	/**
	 * Raw ORDER BY terms, appended by getOrderSql as given; empty falls back to USERID descending.
	 */
	private ArrayList alOrder = new ArrayList();

	/**
	 * Holds the last statement built, so the catch blocks can log exactly what failed.
	 */
	private String sql = "";
	private long USERID;
	private String USERNAME;
	private String URL;
	private String ENABLED;
	private String REMARK;

	public DataSource getDs (){
		return ds;
	}

	public void setDs(DataSource ds){
		this.ds = ds;
	}
	public long getUSERID (){
		return USERID;
	}

	public void setUSERID(long USERID){
		this.USERID = USERID;
	}
	public String getUSERNAME (){
		return USERNAME;
	}

	public void setUSERNAME(String USERNAME){
		this.USERNAME = USERNAME;
	}
	public String getURL (){
		return URL;
	}

	public void setURL(String URL){
		this.URL = URL;
	}
	public String getENABLED (){
		return ENABLED;
	}

	public void setENABLED(String ENABLED){
		this.ENABLED = ENABLED;
	}
	public String getREMARK (){
		return REMARK;
	}

	public void setREMARK(String REMARK){
		this.REMARK = REMARK;
	}

	public void add(){

		// USERID is concatenated as a number, while USERNAME and REMARK are bound as the two ?
		// parameters, in that order.
		sql = "INSERT INTO TEMP_USER1(USERID,USERNAME,REMARK) ";
		sql += " VALUES(";
		sql += USERID + ", ";
		sql += "?, ";
		sql += "? ";
		sql += ") ";

		try{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);

			// add
			jdbcTemplate.update(sql, new Object[]{Util.filter(USERNAME), Util.filter(REMARK)});

		} catch (Exception e){
			logUtil.error(sql, e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	public void update(){
		sql = " UPDATE TEMP_USER1 SET ";
		sql += " USERNAME = ?, ";
		sql += " REMARK = ? ";
		// Without a USERID set, the long field stays 0 and the WHERE clause targets USERID 0.
		sql += " WHERE USERID = " + USERID;

		try{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);

			// update
			jdbcTemplate.update(sql, new Object[]{Util.filter(USERNAME), Util.filter(REMARK)});

		}catch(Exception e){
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * Soft delete: the row stays but ENABLED = 0 hides it from every query below.
	 */
	public void delete(){
		sql = " UPDATE TEMP_USER1 SET ";
		sql += " ENABLED = 0 ";
		sql += " WHERE USERID = " + USERID;

		try{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);

			// delete
			jdbcTemplate.update(sql);

		}catch(Exception e){
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	public User1 getBase() throws Exception{

		sql = " SELECT a.USERID, a.USERNAME, a.REMARK ";
		sql += " FROM TEMP_USER1 a ";
		sql += " WHERE a.ENABLED = 1 ";
		sql += " AND a.USERID = " + USERID;

		try{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);

			// queryForMap needs exactly one row; zero or several throw and come out as a
			// NavigateException.
			Map mRow = jdbcTemplate.queryForMap(sql);

			User1 user1 = new User1();

			BigDecimal temp = Util.NullToBigDecimal((BigDecimal)mRow.get("USERID"));
			// The loaded values are written into this instance as well as the returned copy.
			this.USERID = temp.longValue();
			this.USERNAME = (String) mRow.get("USERNAME");
			this.REMARK = (String) mRow.get("REMARK");

			user1.setUSERID(this.USERID);
			user1.setUSERNAME(this.USERNAME);
			user1.setREMARK(this.REMARK);

			return user1;
		}catch(Exception e){
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * Result is true for exactly one enabled row with this USERID.
	 */
	public boolean isExisted() throws Exception{
		boolean result = true;

		sql = " SELECT a.USERID ";
		sql += " FROM TEMP_USER1 a ";
		sql += " WHERE a.ENABLED = 1 ";
		sql += " AND a.USERID = " + USERID;


		try{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);

			try{
				Map mRow = jdbcTemplate.queryForMap(sql);
			}catch(IncorrectResultSizeDataAccessException e){
				// queryForMap raises this for zero rows and also for several, so duplicates also
				// give false.
				result = false;
			}

			return result;
		} catch (Exception e){
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	public ArrayList getAll(boolean isWhere) throws Exception{
		ArrayList alResult = new ArrayList();

		sql = " SELECT a.USERID, a.USERNAME, a.REMARK ";
		sql += " FROM TEMP_USER1 a ";
		sql += " WHERE a.ENABLED = 1 ";
		// With isWhere false both helpers return "", giving every enabled row in database order.
		sql += getWhereSql(isWhere);
		sql += getOrderSql(isWhere);

		try{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);

			List lResultSet = jdbcTemplate.queryForList(sql);

			for(int i = 0; i < lResultSet.size(); i++){
				Map mRow = (Map) lResultSet.get(i);

				User1 user1 = new User1();

				BigDecimal temp = Util.NullToBigDecimal((BigDecimal)mRow.get("USERID"));

				user1.setUSERID(temp.longValue());
				user1.setUSERNAME((String) mRow.get("USERNAME"));
				user1.setREMARK((String) mRow.get("REMARK"));

				alResult.add(user1);
			}

			return alResult;
		} catch (Exception e){
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	public int getAllCount(boolean isWhere) throws Exception{
		ArrayList alResult = new ArrayList();

		sql = " SELECT COUNT(a.USERID) as TOTAL" + " FROM TEMP_USER1 a ";
		sql += " WHERE 1=1 ";
		sql += " AND ENABLED = 1  ";
		// No ORDER BY here, since the count does not depend on order.
		sql += getWhereSql(isWhere);

		try{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);

			int TOTAL = jdbcTemplate.queryForInt(sql);

			return TOTAL;
		}catch(Exception e){
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * Reads one page: pageStart rows are skipped, then at most pageSize are read. For pageSize 10
	 * and pageStart 20, absolute(20) lands on row 20 and next() starts at row 21, returning rows
	 * 21 to 30.
	 */
	public ArrayList getAll(boolean isWhere, int pageSize, int pageStart) throws NavigateException {
		ArrayList alResult = new ArrayList();

		sql = " SELECT a.USERID, a.USERNAME, a.REMARK ";
		sql += " FROM TEMP_USER1 a ";
		sql += " WHERE a.ENABLED = 1 ";
		sql += getWhereSql(isWhere);
		sql += getOrderSql(isWhere);

		Statement stmt = null;
		Connection conn = null;
		int index = 0;

		try{
			conn = ds.getConnection();
			stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			ResultSet rs = stmt.executeQuery(sql);
			rs.setFetchSize(pageSize);
			// With pageStart 0 the cursor stays before the first row, so reading starts at row 1.
			if(pageStart > 0){
				rs.setFetchDirection(ResultSet.FETCH_FORWARD);
				rs.absolute(pageStart);
			}
			index = 0;
			while(index < pageSize && rs.next()){
				User1 user1 = new User1();

				user1.setUSERID(rs.getLong("USERID"));
				// This overload passes the read text through Util.filter; getAll(boolean) stores
				// it as read.
				user1.setUSERNAME(Util.filter(rs.getString("USERNAME")));
				user1.setREMARK(Util.filter(rs.getString("REMARK")));

				alResult.add(user1);
				index++;
			}
		} catch (Exception e){
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		} finally{
			try{
				if (stmt != null){
					// Under JDBC, closing the statement also closes its ResultSet.
					stmt.close();
				}
			} catch (Exception ex1) {
			}
			try {
				if (conn != null){
					conn.close();
					conn = null;
				}
			} catch (Exception e){
			}
		}
		return alResult;
	}

	/**
	 * Builds extra AND clauses from the filter fields; USERID 0 and an empty or null USERNAME mean
	 * no filter on that column.
	 */
	private String getWhereSql(boolean isWhere){
		String subsql = "";
		if(isWhere){

			if(this.USERID != 0){
				subsql += " AND a.USERID = " + this.USERID + " " ;
			}


			if(this.USERNAME != null && ! this.USERNAME.equals("")){
				// quotes are doubled so the name stays inside the SQL string literal
				subsql += " AND a.USERNAME = '" + this.USERNAME.replace("'", "''") + "' " ;
			}

			String strIN = "";
			for(int i = 0; i < alArea.size(); i++){
				String area = String.valueOf(alArea.get(i)).replace("'", "''");
				// Each area matches a REMARK equal to it or starting with it plus "|"; area "N"
				// gives "( a.REMARK = 'N' OR  a.REMARK LIKE 'N|%') OR ".
				strIN += "( a.REMARK = '" + area + "' OR ";
				strIN += " a.REMARK LIKE '" + area + "|%') OR ";
			}
			if(alArea.size() > 0){
				// Cuts "OR " from the trailing " OR ", leaving a space before the closing
				// parenthesis.
				strIN = strIN.substring(0, strIN.length() - 3);
				subsql += " AND (" + strIN + ")";
			}
		}

		return subsql;
	}

	private String getOrderSql(boolean isWhere){
		String subsql = "";
		if(isWhere){
			String strOrder = " ORDER BY ";

			for(int i = 0; i < alOrder.size(); i++){
				strOrder += " " + alOrder.get(i) + ", ";
			}
			if(alOrder.size() > 0){
				// Drops the trailing ", "; terms ["a.USERNAME", "a.USERID DESC"] give " ORDER BY
				// a.USERNAME,  a.USERID DESC".
				strOrder = strOrder.substring(0, strOrder.length() - 2);
				subsql += "  " + strOrder + " ";
			}
			else{
				subsql += "  " + strOrder + " a.USERID DESC ";
			}
		}

		return subsql;
	}
}
