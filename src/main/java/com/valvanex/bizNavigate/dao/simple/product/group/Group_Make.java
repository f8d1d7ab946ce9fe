/*
 * Maps BIZ_GROUP_MAKE rows, each linking a group id to a ware id with a quantity and a remark,
 * onto instances of this class, and runs insert, update, soft delete, lookup, count and list
 * queries against the DataSource given to setDs. Each query method writes its SQL into the shared
 * sql field, runs it through a JdbcTemplate or a raw connection, and on failure logs that SQL and
 * rethrows a NavigateException. The list and count methods share getWhereSql and getOrderSql, so
 * the GROUPID field and the order list decide their filter and sort. Deleted rows stay in the
 * table with ENABLED set to 0, and every read filters on ENABLED = 1.
 */
package com.valvanex.bizNavigate.dao.simple.product.group;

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

/**
 * Row of BIZ_GROUP_MAKE and its data access in one class. Each method takes its keys and filters
 * from this instance's fields, and getBase overwrites those fields.
 */
public class Group_Make {
	private static LogUtil logUtil = LogUtil.getInstance(Group_Make.class);
	private DataSource ds = null;
	private ArrayList alArea = new ArrayList();
	/**
	 * Order-by fragments that getOrderSql pastes as raw SQL after ORDER BY, in list order.
	 */
	private ArrayList alOrder = new ArrayList();
	/**
	 * Holds the statement of the most recent call, so the catch blocks can log the exact SQL that
	 * failed.
	 */
	private String sql = "";
	private long ID;
	private long GROUPID;
	private long WAREID;
	private long NUM;
	private String REMARK;
	/**
	 * No statement here reads or writes ENBALED; the table's ENABLED column is only changed by
	 * delete and deleteAllByGroup.
	 */
	private String ENBALED;
	/**
	 * Filled only by getAll(boolean), from the joined ware table; getBase and the paged getAll
	 * leave it null.
	 */
	private String WARENAME;
	
	
	
	public String getWARENAME() {
		return WARENAME;
	}

	public void setWARENAME(String warename) {
		WARENAME = warename;
	}

	public DataSource getDs() {
		return ds;
	}

	public void setDs(DataSource ds) {
		this.ds = ds;
	}

	public long getIDSEQ() {
    long id = 0;
    // Reads the next value of the Oracle sequence, so callers can set ID with it before add, which
    // inserts ID as given.
    sql = " select BIZ_GROUP_MAKE_SEQ.nextval from dual ";
    try {
      JdbcTemplate  jdbcTemplate = new JdbcTemplate(ds);
      id = jdbcTemplate.queryForLong(sql);
    }
    catch (Exception e) {
      logUtil.error(sql);
      throw new NavigateException(Util.getErrorMsg(e));
    }
    return id;
  }
	
	public void add() {
		// The four numeric fields go into the SQL text as literals; ENABLED is not in the column
		// list.
		sql = "INSERT INTO BIZ_GROUP_MAKE(ID,GROUPID,WAREID,NUM,REMARK) ";
		sql += " VALUES(";
		sql += ID + ", ";
		sql += GROUPID + ", ";
		sql += WAREID + ", ";
		sql += NUM + ", ";
		sql += "? ";
		sql += ") ";
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			// REMARK is the only bind parameter, so a null remark is inserted as NULL.
			jdbcTemplate.update(sql, new Object[] { REMARK });
		}
		catch (Exception e) {
		  logUtil.error(sql,e);
		  throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	public void update() {
		// Every column is rewritten from the fields, so they all need current values, for example
		// from getBase, before this runs, or unset ones are stored as 0 or null.
		sql = " UPDATE BIZ_GROUP_MAKE SET ";
		sql += "GROUPID =" + GROUPID +", ";
		sql += "WAREID =" + WAREID +", ";
		sql += "NUM =" + NUM +", ";
		sql += " REMARK = ? ";
		sql += " WHERE ID = " + ID;
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			jdbcTemplate.update(sql, new Object[] { REMARK });
		}
		catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	public void delete() {
		// Soft delete: the row stays but drops out of every read here, since they all require
		// ENABLED = 1.
		sql = " UPDATE BIZ_GROUP_MAKE SET ";
		sql += " ENABLED = 0 ";
		sql += " WHERE ID = " + ID;
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			jdbcTemplate.update(sql);
		}
		catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}
	public void deleteAllByGroup(long aGROUPID) {
		sql = " UPDATE BIZ_GROUP_MAKE SET ";
		sql += " ENABLED = 0 ";
		// Uses the argument, not the GROUPID field, and disables all rows of that group in one
		// statement.
		sql += " WHERE GROUPID = " + aGROUPID;
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			jdbcTemplate.update(sql);
		}
		catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	public Group_Make getBase() throws Exception {
		sql = " SELECT a.ID,a.GROUPID,a.WAREID,a.NUM,a.REMARK ";
		sql += " FROM BIZ_GROUP_MAKE a ";
		sql += " WHERE a.ENABLED = 1 ";
		sql += " AND a.ID = " + ID;
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			// queryForMap throws when the id matches zero or several enabled rows, so a missing id
			// ends as a NavigateException, not a null result.
			Map mRow = jdbcTemplate.queryForMap(sql);
			Group_Make group_Make = new Group_Make();
			// The casts expect the driver to return numeric columns as BigDecimal; any other type
			// throws ClassCastException, which the catch wraps like other failures.
			ID = Util.NullToBigDecimal((BigDecimal)mRow.get("ID")).longValue();
			GROUPID = Util.NullToBigDecimal((BigDecimal)mRow.get("GROUPID")).longValue();
			WAREID = Util.NullToBigDecimal((BigDecimal)mRow.get("WAREID")).longValue();
			NUM = Util.NullToBigDecimal((BigDecimal)mRow.get("NUM")).longValue();
			REMARK = (String)mRow.get("REMARK");
			
			group_Make.setID(ID);
			group_Make.setGROUPID(GROUPID);
		  	group_Make.setWAREID(WAREID);
		  	group_Make.setNUM(NUM);
		  	group_Make.setREMARK(REMARK);
			return group_Make;
		}
		catch(Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}
	
	public boolean isExisted() throws Exception {
		boolean result = true;
		sql = " SELECT a.ID ";
		sql += " FROM BIZ_GROUP_MAKE a ";
		sql += " WHERE a.ENABLED = 1 ";
		sql += " AND a.ID = " + ID;
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			try {
				// Only the row count matters here; the returned map is discarded.
				jdbcTemplate.queryForMap(sql);
			}
			catch (IncorrectResultSizeDataAccessException e) {
		           // Spring throws this when the result is not exactly one row, so zero rows, and
		           // also duplicate ids, give false; other errors reach the outer catch.
		           result = false;
			}
			return result;
		}
		catch(Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}
	public ArrayList getAll(boolean isWhere) throws Exception {
		ArrayList alResult = new ArrayList();
		sql = " SELECT a.ID,a.GROUPID,a.WAREID,a.NUM,a.REMARK,b.WARENAME AS WARENAME ";
		sql += " FROM BIZ_GROUP_MAKE a ";
		// Inner join: an enabled row whose WAREID has no BIZ_WARE_BASE match is left out of the
		// list.
		sql += " join BIZ_WARE_BASE b ON a.WAREID=b.ID";
		sql += " WHERE a.ENABLED = 1 ";
		// With isWhere false neither filter nor sort is added, so row order is whatever the
		// database returns.
		sql += getWhereSql(isWhere);
		sql += getOrderSql(isWhere);
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			List lResultSet = jdbcTemplate.queryForList(sql);
			for (int i = 0; i < lResultSet.size(); i++) {
				Map mRow = (Map) lResultSet.get(i);
				Group_Make group_Make = new Group_Make();
				long ID, GROUPID, WAREID, NUM;
				String REMARK;
				ID = Util.NullToBigDecimal((BigDecimal)mRow.get("ID")).longValue();
				GROUPID = Util.NullToBigDecimal((BigDecimal)mRow.get("GROUPID")).longValue();
				WAREID = Util.NullToBigDecimal((BigDecimal)mRow.get("WAREID")).longValue();
				NUM = Util.NullToBigDecimal((BigDecimal)mRow.get("NUM")).longValue();
				REMARK = (String)mRow.get("REMARK");
				
				group_Make.setID(ID);
				group_Make.setGROUPID(GROUPID);
			  	group_Make.setWAREID(WAREID);
			  	group_Make.setNUM(NUM);
			  	group_Make.setREMARK(REMARK);
			  	group_Make.setWARENAME((String)mRow.get("WARENAME"));
				alResult.add(group_Make);

			}
			return alResult;
		}
		catch(Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	public int getAllCount(boolean isWhere) throws Exception {
		ArrayList alResult = new ArrayList();
	    sql = " SELECT COUNT(a.ID) as TOTAL FROM BIZ_GROUP_MAKE a ";
	    sql += " WHERE 1=1 ";
	    // Same filter as getAll but without the ware join, counting enabled rows of the GROUPID
	    // group when isWhere is true and GROUPID is nonzero.
	    sql += " AND ENABLED = 1  ";
	    sql += getWhereSql(isWhere);
	    try {
	    	JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
	    	int TOTAL =jdbcTemplate.queryForInt(sql);
	        return TOTAL;
	    }
	    catch(Exception e) {
	    	logUtil.error(sql);
	    	throw new NavigateException(Util.getErrorMsg(e));
	    }
	}
	
	/**
	 * Pages with a scrollable cursor instead of SQL row limits; unlike getAll(boolean) it does not
	 * join the ware table, so WARENAME stays null.
	 */
	public ArrayList getAll(boolean isWhere,int pageSize,int pageStart)
		    throws NavigateException {
		    ArrayList alResult = new ArrayList();
		    sql = " SELECT a.ID,a.GROUPID,a.WAREID,a.NUM,a.REMARK ";
		    sql += " FROM BIZ_GROUP_MAKE a ";
		    sql += " WHERE a.ENABLED = 1 ";
		    sql += getWhereSql(isWhere);
		    sql += getOrderSql(isWhere);
		    Statement stmt = null;
		    Connection conn = null;
		    int index = 0;
		    							   	
		    try {
		      conn = ds.getConnection();
		      stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
		                                  ResultSet.CONCUR_READ_ONLY);
		      ResultSet rs = stmt.executeQuery(sql);
		      // The fetch size is only a hint to the driver for how many rows to pull per round
		      // trip.
		      rs.setFetchSize(pageSize);
		      if (pageStart > 0) {
		          rs.setFetchDirection(ResultSet.FETCH_FORWARD);
		          // absolute is 1-based and the loop calls next before reading, so pageStart 20
		          // with pageSize 10 returns rows 21 to 30; pageStart 0 leaves the cursor before
		          // the first row and starts at row 1.
		          rs.absolute(pageStart);
		      }
		      index = 0;
		      // index++ is tested before rs.next, so after pageSize rows the loop stops without
		      // moving the cursor again; fewer rows remaining simply end the page early.
		      while (index++ < pageSize && rs.next()) {
		    	  Group_Make group_Make = new Group_Make();
		    	  long ID, GROUPID, WAREID, NUM;
		    	  String REMARK;
		    	  ID = rs.getLong("ID");
		    	  GROUPID = rs.getLong("GROUPID");
		    	  WAREID = rs.getLong("WAREID");
		    	  NUM = rs.getLong("NUM");
		    	  REMARK = rs.getString("REMARK");
		    	  
		    	  group_Make.setID(ID);
		    	  group_Make.setGROUPID(GROUPID);
		    	  group_Make.setWAREID(WAREID);
		    	  group_Make.setNUM(NUM);
		    	  group_Make.setREMARK(REMARK);

		    	  
		    	  
		    	  alResult.add(group_Make);
		      }
		      
		    }
		    catch (Exception e) {
		    	logUtil.error(sql);
		    	throw new NavigateException(Util.getErrorMsg(e));
		    }
		    finally {
		      // Closing the statement also closes its ResultSet; close failures are ignored so
		      // they cannot hide an exception already thrown.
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
		      }
		      catch (Exception e) {}
		    }
		    return alResult;
		  }
	
  private String getWhereSql(boolean isWhere) {
    String subsql = "";
if(isWhere) {

// GROUPID 0 means no group filter, so isWhere with GROUPID 0 lists every enabled row, only sorted.
if (GROUPID!= 0) {
 subsql += " AND a.GROUPID = " + GROUPID + " ";
}
}
    return subsql;
  }
  private String getOrderSql(boolean isWhere) {
    String subsql = "";
    if (isWhere) {
      String strOrder = " ORDER BY ";
      for (int i = 0; i < alOrder.size(); i++) {
        strOrder += " " + alOrder.get(i) + ", ";
      }
      // Each order entry ends with ", ", so dropping two characters removes the last separator.
      // With no entries the a.ID fallback is used, giving " ORDER BY  a.ID DESC".
      if (alOrder.size() > 0) {
        strOrder = strOrder.substring(0, strOrder.length() - 2);
        subsql += "  " + strOrder + " ";
      }
      else {
        subsql += "  " + strOrder + " " + "a.ID" + " DESC ";
      }
    }
    return subsql;
  }

	public long getID() {
	return ID;
	}

	public void setID(long ID) {
	this.ID = ID;
	}
	
	public long getGROUPID() {
		return GROUPID;
	}

	public void setGROUPID(long GROUPID) {
		this.GROUPID = GROUPID;
	}

	public long getWAREID() {
		return WAREID;
	}

	public void setWAREID(long WAREID) {
		this.WAREID = WAREID;
	}

	public long getNUM() {
		return NUM;
	}

	public void setNUM(long aNUM) {
		NUM = aNUM;
	}

	public String getREMARK() {
	return REMARK;
	}

	public void setREMARK(String REMARK) {
	this.REMARK = REMARK;
	}

	public String getENBALED() {
	return ENBALED;
	}

	public void setENBALED(String ENBALED) {
	this.ENBALED = ENBALED;
	}
  }
