/*
 * Serves both as a row object for the BIZ_PERSON_USER table and as its data-access helper. Callers
 * set the column fields and the DataSource, then call an operation that builds SQL from those
 * fields and runs it through a new JdbcTemplate on ds. Any failure is logged and rethrown as
 * NavigateException. Reads see only rows with ENABLED = 1 and return fresh instances rather than
 * filling this one. The list and count queries share getWhereSql, getWhereArgs and getOrderSql, so
 * the filters and ordering come from the current field values and alOrder.
 */
package com.valvanex.bizNavigate.dao.simple.user.customer.person;

import com.valvanex.bizNavigate.exception.NavigateException;
import com.valvanex.bizNavigate.util.LogUtil;
import com.valvanex.bizNavigate.util.Util;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;

public class Person_User {
	private static LogUtil logUtil = LogUtil.getInstance(Person_User.class);

	private DataSource ds = null;
	private ArrayList alArea = new ArrayList();
	/**
	 * Holds raw SQL ORDER BY terms such as "a.LOGINNAME ASC", which getOrderSql joins in list
	 * order.
	 */
	private ArrayList alOrder = new ArrayList();
	/**
	 * Each method overwrites this with its statement before running it, so the debug and error
	 * logs show that call's SQL.
	 */
	private String sql = "";
	private boolean debug = false;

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

	private long ID;
	private long CUSTID;
	private String LOGINNAME;
	private String PASSWD;
	private String REMARK;
	private int ENABLED;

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
 * add takes its own nextval inline, so the number returned here is not the ID that add writes.
 */
public  long getIDSEQ(){
	sql = " select BIZ_PERSON_USER_SEQ.nextval from dual ";
	try {
		JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
		long id = jdbcTemplate.queryForLong(sql);
		return id ;
	} catch (Exception e) {
		logUtil.error(sql);
		throw new NavigateException(Util.getErrorMsg(e));
	}

}
/**
 * CUSTID is written into the statement text, while the three strings bind to the placeholders in
 * order. This insert sets neither ID from the field nor ENABLED.
 */
public  void add(){
	sql = "INSERT INTO BIZ_PERSON_USER(ID, CUSTID, LOGINNAME, PASSWD, REMARK) " ;
	sql = sql  + " VALUES("  ;
	sql = sql + "BIZ_PERSON_USER_SEQ.nextval, "  ;
	sql = sql + CUSTID + ", "  ;
	sql = sql + "?, "  ;
	sql = sql + "?, "  ;
	sql = sql + "? "  ;
	sql = sql + ") "   ;
	try {
		JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
		if (isDebug())
			logUtil.debug(sql);

		jdbcTemplate.update(sql, new Object[] { LOGINNAME, PASSWD, REMARK });
	} catch (Exception e) {
		logUtil.error(sql,e);
		throw new NavigateException(Util.getErrorMsg(e));
	}
}


/**
 * The argument order must match the SET list. An ID that matches no row updates nothing, and no
 * error is raised here.
 */
public  void update(){
	sql = " UPDATE BIZ_PERSON_USER SET ";
	sql = sql + "LOGINNAME=?, "  ;
	sql = sql + "PASSWD=?, "  ;
	sql = sql + "REMARK=? "  ;
	sql = sql + " WHERE ID = " + ID + "";
	try {
		JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
		if (isDebug())
			logUtil.debug(sql);

		jdbcTemplate.update(sql, new Object[] { LOGINNAME, PASSWD, REMARK });
	} catch (Exception e) {
		logUtil.error(sql);
		throw new NavigateException(Util.getErrorMsg(e));
	}
}

/**
 * This is a soft delete: the row remains, but ENABLED = 0 hides it from every read in this class.
 */
public  void delete(){
	sql = " UPDATE BIZ_PERSON_USER SET ";
	sql = sql + " ENABLED = 0 " ;
	sql = sql + " WHERE ID = " + ID + "";
	try {
		JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
		if (isDebug())
			logUtil.debug(sql);

		jdbcTemplate.update(sql);
	} catch (Exception e) {
		logUtil.error(sql);
		throw new NavigateException(Util.getErrorMsg(e));
	}
}

/**
 * queryForMap demands exactly one row, so a missing or disabled ID surfaces as NavigateException.
 * The returned instance has no ds, so it needs setDs before it can run queries.
 */
public  Person_User getBase() throws Exception{
	sql = " SELECT a.ID, a.CUSTID, a.LOGINNAME, a.PASSWD, a.REMARK ";
	sql = sql + " FROM BIZ_PERSON_USER a " ;
	sql = sql + " WHERE a.ENABLED = 1 " ;
	sql = sql + " AND a.ID = " + ID ;
	Person_User user = null;
	try {
		JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
		if (isDebug())
			logUtil.debug(sql);

		Map mRow = jdbcTemplate.queryForMap(sql);
		user = new Person_User();
		user.setID(Util.NullToBigDecimal((BigDecimal)mRow.get("ID")).longValue());
		user.setCUSTID(Util.NullToBigDecimal((BigDecimal)mRow.get("CUSTID")).longValue());
		user.setLOGINNAME(Util.NullToString((String)mRow.get("LOGINNAME")));
		user.setPASSWD(Util.NullToString((String)mRow.get("PASSWD")));
		user.setREMARK(Util.NullToString((String)mRow.get("REMARK")));
	} catch (Exception e) {
		logUtil.error(sql);
		throw new NavigateException(Util.getErrorMsg(e));
	}
	return user;
}

public  boolean isExisted() throws Exception{
	boolean result = true ;
	sql = " SELECT a.ID ";
	sql = sql + " FROM BIZ_PERSON_USER a " ;
	sql = sql + " WHERE a.ENABLED = 1 " ;
	sql = sql + " AND a.LOGINNAME = ?";
	try {
		JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
		if (isDebug())
			logUtil.debug(sql);
   try{
		// With exactly one row the call succeeds and result stays true. Otherwise the size
		// exception reports the count: 0 rows gives false, and 2 or more gives true.
		jdbcTemplate.queryForMap(sql, new Object[] { LOGINNAME });
	}catch(IncorrectResultSizeDataAccessException e){
		result = e.getActualSize() > 1;
	}
	} catch (Exception e) {
		logUtil.error(sql);
		throw new NavigateException(Util.getErrorMsg(e));
	}
	return result ;
}

/**
 * With isWhere false, this returns every enabled row with no ORDER BY.
 */
public  ArrayList getAll(boolean isWhere) throws Exception{
	ArrayList alResult = new ArrayList();
	sql = " SELECT a.ID, a.CUSTID, a.LOGINNAME, a.PASSWD, a.REMARK ";
	sql = sql + " FROM BIZ_PERSON_USER a " ;
	sql = sql + " WHERE a.ENABLED = 1 " ;
	sql = sql + getWhereSql(isWhere) ;
	sql = sql + getOrderSql(isWhere);
	try
	{
		JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
		if (isDebug())
			logUtil.debug(sql);

		List lResultSet= jdbcTemplate.queryForList(sql, getWhereArgs(isWhere));
		for (int i = 0 ; i < lResultSet.size() ; i++ )
		{
			Map mRow = (Map)lResultSet.get(i);
			Person_User user = new Person_User();

			user.setID(Util.NullToBigDecimal((BigDecimal)mRow.get("ID")).longValue());
			user.setCUSTID(Util.NullToBigDecimal((BigDecimal)mRow.get("CUSTID")).longValue());
			user.setLOGINNAME(Util.NullToString((String)mRow.get("LOGINNAME")));
			user.setPASSWD(Util.NullToString((String)mRow.get("PASSWD")));
			user.setREMARK(Util.NullToString((String)mRow.get("REMARK")));
			alResult.add(user);

		}
	} catch (Exception e) {
		logUtil.error(sql);
		throw new NavigateException(Util.getErrorMsg(e));
	}
	return alResult;
}
/**
 * Uses the same filter and arguments as getAll but adds no ordering, so the total equals the
 * unpaged list length for the same field values.
 */
public int getAllCount(boolean isWhere) throws Exception{
	sql = " SELECT COUNT(a.ID) as TOTAL FROM BIZ_PERSON_USER a ";
	sql = sql + " WHERE 1=1 " ;
	sql = sql + " AND ENABLED = 1  " ;
	sql = sql + getWhereSql(isWhere);
	try {
		JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
		if (isDebug())
			logUtil.debug(sql);

		int TOTAL= jdbcTemplate.queryForInt(sql, getWhereArgs(isWhere));
		return TOTAL;
	} catch (Exception e) {
		logUtil.error(sql);
		throw new NavigateException(Util.getErrorMsg(e));
	}
}

public  void  updatePassword(){
	sql = " UPDATE BIZ_PERSON_USER SET ";
	sql = sql + "PASSWD=? "  ;
	sql = sql + " WHERE ID = " + ID + "";
	try {
		JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
		if (isDebug())
			logUtil.debug(sql);

		jdbcTemplate.update(sql, new Object[] { PASSWD });
	} catch (Exception e) {
		logUtil.error(sql);
		throw new NavigateException(Util.getErrorMsg(e));
	}
}

  /**
   * Pages on the client side. absolute(pageStart) puts the cursor on row pageStart, so the first
   * next() reads row pageStart + 1. For example, pageStart 20 with pageSize 10 returns rows 21 to
   * 30, and a pageSize of 0 returns every remaining row.
   */
  public ArrayList getAll(boolean isWhere,int pageSize,int pageStart) throws NavigateException{
  		ArrayList alResult = new ArrayList();
  		sql = " SELECT a.ID, a.CUSTID, a.LOGINNAME, a.PASSWD, a.REMARK ";
      	sql = sql + " FROM BIZ_PERSON_USER a " ;
      	sql = sql + " WHERE a.ENABLED = 1 " ;
      	sql = sql + getWhereSql(isWhere) ;
      	sql = sql + getOrderSql(isWhere);
         PreparedStatement stmt = null;
      	Connection conn = null;
      	try {
      		conn = ds.getConnection();
      		// A scroll-insensitive cursor is needed because absolute() is rejected on forward-only
      		// result sets.
      		stmt = conn.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
      		Object[] args = getWhereArgs(isWhere);
      		for (int i = 0 ; i < args.length ; i++) {
      			stmt.setObject(i + 1, args[i]);
      		}

      		ResultSet rs = stmt.executeQuery();
  			rs.setFetchSize(pageSize);
  			if (pageStart > 0) {
  			rs.setFetchDirection(ResultSet.FETCH_FORWARD);
  			rs.absolute(pageStart);  // 移动到pageStart行
  			}
  			while ((pageSize <= 0 || alResult.size() < pageSize) && rs.next()) {
  				Person_User user = new Person_User();

	// Values are read directly here, so a NULL ID or CUSTID reads as 0 and a NULL string stays
	// null.
	user.setID(rs.getLong("ID"));
	user.setCUSTID(rs.getLong("CUSTID"));
	user.setLOGINNAME(rs.getString("LOGINNAME"));
	user.setPASSWD(rs.getString("PASSWD"));
	user.setREMARK(rs.getString("REMARK"));
  				alResult.add(user);


  			}
       	} catch (Exception e) {
          		logUtil.error(sql);
                  throw new NavigateException(Util.getErrorMsg(e));
          	} finally {
          		// The statement and connection are closed in separate try blocks, so a failure on
          		// one still lets the other close. Closing the statement also closes its result
          		// set.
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
	 * Only LOGINNAME becomes a placeholder, while ID and CUSTID are inlined. A zero value or an
	 * empty name drops that filter, and the count of ? marks must match getWhereArgs.
	 */
	private String getWhereSql(boolean isWhere){
		String subsql="";
		if(isWhere)
		{
	
			if(ID != 0)
			subsql = subsql + " AND a.ID = " + ID + " "  ;
			if(CUSTID != 0)
			subsql = subsql + " AND a.CUSTID = " + CUSTID + " "  ;
			if(LOGINNAME != null && !LOGINNAME.equals(""))
			subsql = subsql + " AND a.LOGINNAME = ? "  ;
		}
		
		return subsql ;
	}
	/**
	 * Adds LOGINNAME under exactly the condition that makes getWhereSql emit its placeholder;
	 * otherwise the array is empty.
	 */
	private Object[] getWhereArgs(boolean isWhere){
		List args = new ArrayList();
		if(isWhere && LOGINNAME != null && !LOGINNAME.equals(""))
			args.add(LOGINNAME);
		return args.toArray();
	}
	/**
	 * Each term is followed by ", " and the last two characters are cut off. For example,
	 * ["a.LOGINNAME", "a.ID DESC"] becomes ORDER BY  a.LOGINNAME,  a.ID DESC. With no terms the
	 * order falls back to a.ID DESC.
	 */
	private String getOrderSql(boolean isWhere){
		String subsql="";
		if(isWhere)
		{
			String strOrder = " ORDER BY ";
			for(int i = 0 ; i < alOrder.size() ; i++){
				strOrder = strOrder + " " + alOrder.get(i) + ", ";
			}
			if(alOrder.size() > 0)
			{
				strOrder = strOrder.substring(0,strOrder.length() - 2);
				subsql = subsql + "  " + strOrder + " ";
			}else{
				subsql = subsql + "  " + strOrder + " a.ID DESC ";
			}
	
		}
		
		return subsql ;
	}

public long getCUSTID() {
	return CUSTID;
}
public void setCUSTID(long custid) {
	this.CUSTID = custid;
}

public long getID() {
	return ID;
}
public void setID(long id) {
	this.ID = id;
}

public String getLOGINNAME() {
	return LOGINNAME;
}
public void setLOGINNAME(String loginname) {
	this.LOGINNAME = loginname;
}

public String getPASSWD() {
	return PASSWD;
}
public void setPASSWD(String passwd) {
	this.PASSWD = passwd;
}

	public boolean isDebug() {
		return debug;
	}

	public void setDebug(boolean debug) {
		this.debug = debug;
	}



}
