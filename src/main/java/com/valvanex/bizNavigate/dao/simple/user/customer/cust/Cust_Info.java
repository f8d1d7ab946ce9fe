/*
 * Maps rows of BIZ_CUST_INFO in an active-record style: an instance holds one row's fields and a
 * DataSource. Each database method builds SQL from the current field values into the shared sql
 * field and runs it through a new JdbcTemplate. On failure it logs that statement and rethrows the
 * error as NavigateException. Deletion only sets ENABLED = 0, and every read filters on ENABLED =
 * 1. The query methods turn the same fields into filters through getWhereSql and getWhereParams,
 * so setDs, and for single-row methods setID, must come before any database call.
 */
package com.valvanex.bizNavigate.dao.simple.user.customer.cust;

import com.valvanex.bizNavigate.exception.NavigateException;
import com.valvanex.bizNavigate.util.DBConnEX;
import com.valvanex.bizNavigate.util.LogUtil;
import com.valvanex.bizNavigate.util.Util;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;

public class Cust_Info {
	private static LogUtil logUtil = LogUtil.getInstance(Cust_Info.class);
	private DataSource ds=null;
	private ArrayList alArea = new ArrayList();
	/**
	 * Raw ORDER BY terms that getOrderSql joins with commas when filtering is on; each entry goes
	 * into the SQL as text, for example "a.TYPEID ASC".
	 */
	private ArrayList alOrder = new ArrayList();
	/**
	 * Holds the statement most recently built by any method, so the error handlers can log the
	 * failing SQL; each database method overwrites it.
	 */
	private String 	sql = "";
	/**
	 * When true, each method logs its statement at debug level before running it.
	 */
	private boolean debug=false;

	private long   	ID;//编号
	private int   	INFOTYPEID;//关键字类别编号
	private String 	INFOKEYWORD;//客户关键字类别名称
	private String 	KEYWORD;//客户关键字
	private int   	TYPEID;//客户类型编号
	private long   	CUSTID;//客户编号
	private String 	REMARK;//备注
	/**
	 * Not part of the INSERT or UPDATE column lists; only delete changes the stored ENABLED value.
	 */
	private int   	ENABLED;


	//// get
	public ArrayList getAlArea()
	{
		return this.alArea;
	}
	public ArrayList getAlOrder()
	{
		return this.alOrder;
	}
	public DataSource getDs()
	{
		return this.ds;
	}
	public int getENABLED()
	{
		return this.ENABLED;
	}
	public long getID()
	{
		return this.ID;
	}
	public String getINFOKEYWORD()
	{
		return this.INFOKEYWORD;
	}
	public int getINFOTYPEID()
	{
		return this.INFOTYPEID;
	}
	public String getKEYWORD()
	{
		return this.KEYWORD;
	}
	public String getREMARK()
	{
		return this.REMARK;
	}
	public int getTYPEID()
	{
		return this.TYPEID;
	}
	//// set
	public void setAlArea(ArrayList alArea)
	{
		this.alArea = alArea;
	}
	public void setAlOrder(ArrayList alOrder)
	{
		this.alOrder = alOrder;
	}
	public void setDs(DataSource ds)
	{
		this.ds = ds;
	}
	public void setENABLED(int ENABLED)
	{
		this.ENABLED = ENABLED;
	}
	public void setID(long ID)
	{
		this.ID = ID;
	}
	public void setINFOKEYWORD(String INFOKEYWORD)
	{
		this.INFOKEYWORD = INFOKEYWORD;
	}
	public void setINFOTYPEID(int INFOTYPEID)
	{
		this.INFOTYPEID = INFOTYPEID;
	}
	public void setKEYWORD(String KEYWORD)
	{
		this.KEYWORD = KEYWORD;
	}
	public void setREMARK(String REMARK)
	{
		this.REMARK = REMARK;
	}
	public void setTYPEID(int TYPEID)
	{
		this.TYPEID = TYPEID;
	}
	/**
	* 获取序列的下一个编号
	*/
 	public long getIDSEQ() {
		// Draws the next sequence value through the one-row dual table; each call consumes a
		// value, so a second call returns a different ID.
		sql = " select BIZ_CUST_INFO_SEQ.nextval from dual ";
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
	* 添加
	*/
	public void add()
	{
		// Numeric fields are concatenated into the statement, while the three strings are bound to
		// the ? marks in the order INFOKEYWORD, KEYWORD, REMARK, matching the Object array passed
		// below.
		sql = "INSERT INTO BIZ_CUST_INFO(ID, INFOTYPEID, INFOKEYWORD, KEYWORD, TYPEID, CUSTID, REMARK) ";
		sql += " VALUES(";
		sql += ID + ", ";
		sql += INFOTYPEID + ", ";
		sql += "?, ";
		sql += "?, ";
		sql += TYPEID + ", ";
		sql += CUSTID + ", ";
		sql += "? ";
		sql += ") ";
		try {
 			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
 			if(this.isDebug())logUtil.debug(sql);
			jdbcTemplate.update(sql, new Object[] {
					Util.NullToString(INFOKEYWORD),
					Util.NullToString(KEYWORD),
					Util.NullToString(REMARK) });
		} catch (Exception e) {
			logUtil.error(sql, e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}
	/**
	* 修改
	*/

	public void update()
	{
		// Every column except ID is rewritten from the current fields, so unset int or long fields
		// store 0; load the row with getBase or set every field before calling.
		sql = " UPDATE BIZ_CUST_INFO SET ";
		sql += "INFOTYPEID=" + INFOTYPEID + ", " ;
		sql += "INFOKEYWORD=?, " ;
		sql += "KEYWORD=?, " ;
		sql += "TYPEID=" + TYPEID + ", " ;
		sql += "CUSTID=" + CUSTID + ", " ;
		sql += "REMARK=? " ;
		sql += " WHERE ID = " + ID ;

		try {
 			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
 			if(this.isDebug())logUtil.debug(sql);
			jdbcTemplate.update(sql, new Object[] {
					Util.NullToString(INFOKEYWORD),
					Util.NullToString(KEYWORD),
					Util.NullToString(REMARK) });
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}
	/**
	* 删除
	*/
	public void delete()
	{
		// The row stays in the table, but getBase, isExisted, getAll and getAllCount all require
		// ENABLED = 1, so it no longer appears in any of them.
		sql = " UPDATE BIZ_CUST_INFO SET ";
		sql += " ENABLED = 0 ";
		sql += " WHERE ID = " + ID ;

		try {
 			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
 			if(this.isDebug())logUtil.debug(sql);
			jdbcTemplate.update(sql);
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	* 查询一条数据
	*/
	public Cust_Info getBase() throws Exception
	{
		sql = " SELECT a.ID, a.INFOTYPEID, a.INFOKEYWORD, a.KEYWORD, a.TYPEID, a.CUSTID, a.REMARK ";
		sql += " FROM BIZ_CUST_INFO a ";
		sql += " WHERE a.ENABLED = 1 ";
		sql += " AND a.ID = " + ID;

		try {
 			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
 			if(this.isDebug())logUtil.debug(sql);
 			//查询结果转到Map中,出现错误输出错误语句
		    Map mRow = jdbcTemplate.queryForMap(sql);
		    Cust_Info info = new Cust_Info();
			// The casts expect the driver to return numeric columns as BigDecimal; any other type
			// throws ClassCastException, which the handler below turns into NavigateException.
			info.setID(Util.NullToBigDecimal((BigDecimal)mRow.get("ID")).longValue());
			info.setINFOTYPEID(Util.NullToBigDecimal((BigDecimal)mRow.get("INFOTYPEID")).intValue());
			info.setINFOKEYWORD(Util.NullToString((String)mRow.get("INFOKEYWORD")));
			info.setKEYWORD(Util.NullToString((String)mRow.get("KEYWORD")));
			info.setTYPEID(Util.NullToBigDecimal((BigDecimal)mRow.get("TYPEID")).intValue());
			info.setCUSTID(Util.NullToBigDecimal((BigDecimal)mRow.get("CUSTID")).longValue());
			info.setREMARK(Util.NullToString((String)mRow.get("REMARK")));
			return info;
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}
 	/**
 	 * Returns false when the ID matches zero or several enabled rows, which is when queryForMap
 	 * raises IncorrectResultSizeDataAccessException; any other error is rethrown as
 	 * NavigateException.
 	 */
 	public boolean isExisted() throws Exception
	{
		boolean result=true;
		sql = " SELECT a.ID ";
		sql += " FROM BIZ_CUST_INFO a ";
		sql += " WHERE a.ENABLED = 1 ";
		sql += " AND a.ID = " + ID;

		try {
 			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
 			if(this.isDebug())logUtil.debug(sql);
			try {
				jdbcTemplate.queryForMap(sql);
			} catch (IncorrectResultSizeDataAccessException e) {
				result=false;
			}
			return result;
		} catch (Exception e) {
			  	logUtil.error(sql);
			  	throw new NavigateException(Util.getErrorMsg(e));
		  	}
	}
	/**
	 * With isWhere false, no filter and no ORDER BY are appended, so every enabled row comes back
	 * in database order; with true, the set fields filter the rows and alOrder or a.ID DESC sorts
	 * them.
	 */
	public ArrayList getAll(boolean isWhere) throws Exception {
		ArrayList alResult = new ArrayList();
		sql = " SELECT a.ID, a.INFOTYPEID, a.INFOKEYWORD, a.KEYWORD, a.TYPEID, a.CUSTID, a.REMARK ";
		sql += " FROM BIZ_CUST_INFO a ";
		sql += " WHERE a.ENABLED = 1 ";
		sql += getWhereSql(isWhere);
		sql += getOrderSql(isWhere);
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			if(this.isDebug())logUtil.debug(sql);
			// The parameters fill the ? marks that getWhereSql added; both methods test
			// INFOKEYWORD and then KEYWORD with the same conditions, so the count and order of the
			// values match.
			List lResultSet = jdbcTemplate.queryForList(sql, getWhereParams(isWhere));
			for (int i=0; i < lResultSet.size(); i++) {
				Map mRow = (Map)lResultSet.get(i);
				Cust_Info info = new Cust_Info();
				info.setID(Util.NullToBigDecimal((BigDecimal)mRow.get("ID")).longValue());
			info.setINFOTYPEID(Util.NullToBigDecimal((BigDecimal)mRow.get("INFOTYPEID")).intValue());
			info.setINFOKEYWORD(Util.NullToString((String)mRow.get("INFOKEYWORD")));
			info.setKEYWORD(Util.NullToString((String)mRow.get("KEYWORD")));
			info.setTYPEID(Util.NullToBigDecimal((BigDecimal)mRow.get("TYPEID")).intValue());
			info.setCUSTID(Util.NullToBigDecimal((BigDecimal)mRow.get("CUSTID")).longValue());
			info.setREMARK(Util.NullToString((String)mRow.get("REMARK")));
				
				alResult.add(info);
			}
			return alResult;
		} catch (Exception e) {
			logUtil.error(sql);
  			throw new NavigateException(Util.getErrorMsg(e));
  		}
	}
	/**
	 * Uses the same filter as getAll but no ORDER BY, so for the same field values the total
	 * equals the size of getAll(isWhere).
	 */
	public int getAllCount(boolean isWhere) throws Exception
	{
		sql = " SELECT COUNT(a.ID) as TOTAL FROM BIZ_CUST_INFO a ";
		sql += " WHERE 1=1 ";
		sql += " AND ENABLED = 1  ";
		sql += getWhereSql(isWhere);
		try {
 			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
 			if(this.isDebug())logUtil.debug(sql);
			int TOTAL = jdbcTemplate.queryForInt(sql, getWhereParams(isWhere));
			return TOTAL;
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}

	}

  /**
   * Pages through the result with a scrollable cursor instead of SQL row limits. pageStart is the
   * number of rows to skip: absolute(pageStart) lands on that row and the first next() moves past
   * it, so pageSize 10 with pageStart 20 returns rows 21 to 30. With pageSize 0 the loop reads
   * every remaining row.
   */
  public ArrayList getAll(boolean isWhere,int pageSize,int pageStart)
      throws NavigateException{

    ArrayList alResult = new ArrayList();

    sql = " SELECT a.ID, a.INFOTYPEID, a.INFOKEYWORD, a.KEYWORD, a.TYPEID, a.CUSTID, a.REMARK ";
	sql += " FROM BIZ_CUST_INFO a ";
	sql += " WHERE a.ENABLED = 1 ";
	sql += getWhereSql(isWhere);
	sql += getOrderSql(isWhere);

    PreparedStatement stmt = null;
    Connection conn = null;
    try {
        //创建连接
        conn = this.ds.getConnection();
        //创建语句，以可以回滚的方式滚动浏览
        stmt = conn.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE,
                                            ResultSet.CONCUR_READ_ONLY);
        Object[] params = getWhereParams(isWhere);
        for (int i = 0; i < params.length; i++) {
            stmt.setObject(i + 1, params[i]);
        }

        ResultSet rs = stmt.executeQuery();

        // Fetch size is only a hint for how many rows the driver fetches per round trip; the loop
        // condition is what limits the page.
        rs.setFetchSize(pageSize);

          if(pageStart > 0) {
            rs.setFetchDirection(ResultSet.FETCH_FORWARD);
            // If pageStart is beyond the last row, the cursor ends up after the last row, next()
            // returns false and the list comes back empty.
            rs.absolute(pageStart);
        }

        while ((pageSize <= 0 || alResult.size() < pageSize) && rs.next()) {
            Cust_Info info = new Cust_Info();
			// Unlike the other readers, this one uses ResultSet getters, so SQL NULL numbers
			// become 0 and NULL strings stay null instead of passing through NullToString.
			info.setID(rs.getLong("ID"));
			info.setINFOTYPEID(rs.getInt("INFOTYPEID"));
			info.setINFOKEYWORD(rs.getString("INFOKEYWORD"));
			info.setKEYWORD(rs.getString("KEYWORD"));
			info.setTYPEID(rs.getInt("TYPEID"));
			info.setCUSTID(rs.getLong("CUSTID"));
			info.setREMARK(rs.getString("REMARK"));

            alResult.add(info);
        }

    }catch(Exception e){
        logUtil.error(sql);
		throw new NavigateException(Util.getErrorMsg(e));
    }finally{
        try{
            if(stmt != null) stmt.close();
        } catch (Exception ex1) {
        }
        try {
            if(conn != null) {
                conn.close();
                conn = null;
            }
        }catch(Exception e){}
    }
    return alResult;
  }

	/**
	 * 获取查询条件语句
	 * @return String
	 */
  private String getWhereSql(boolean isWhere)
  {
  	// A value of 0 or an empty string counts as unset, so neither can be used as a filter value;
  	// numeric filters are inlined and strings use ? marks.
  	String subsql = "";
	if(isWhere) {
			if (INFOTYPEID != 0) {
				subsql += " AND a.INFOTYPEID = " + INFOTYPEID + " ";
			}
 
			if (INFOKEYWORD != null && !INFOKEYWORD.equals("")) {
				// Each ? added here needs a value from getWhereParams in the same position; with
				// both keywords set this gives "AND a.INFOKEYWORD = ? AND a.KEYWORD = ?" bound to
				// [INFOKEYWORD, KEYWORD].
				subsql += " AND a.INFOKEYWORD = ? ";
			}
			if (KEYWORD != null && !KEYWORD.equals("")) {
				subsql += " AND a.KEYWORD = ? ";
			}
			if (TYPEID != 0) {
				subsql += " AND a.TYPEID = " + TYPEID + " ";
			}
	}
	return subsql;
  }

  private Object[] getWhereParams(boolean isWhere)
  {
	List params = new ArrayList();
	if(isWhere) {
			if (INFOKEYWORD != null && !INFOKEYWORD.equals("")) {
				params.add(INFOKEYWORD);
			}
			if (KEYWORD != null && !KEYWORD.equals("")) {
				params.add(KEYWORD);
			}
	}
	return params.toArray();
  }
	/**
	 * 获取排序语句
	 *
	 * @return String
	 */
  private String getOrderSql(boolean isWhere)
  {
  	String subsql = "";
  	if(isWhere) {
			String strOrder = " ORDER BY ";
			for (int i = 0; i < alOrder.size(); i++) {
				// Every term gets ", " after it and the last two characters are cut; ["a.TYPEID",
				// "a.ID DESC"] becomes " ORDER BY  a.TYPEID,  a.ID DESC".
				strOrder += " " + alOrder.get(i) + ", ";
			}
			if(alOrder.size()>0)
			{
				strOrder = strOrder.substring(0, strOrder.length() - 2);
				subsql += "  " + strOrder + " ";
			}
			else
			{
				// With no terms given, rows are sorted by ID, highest first.
				subsql += "  " + strOrder + " a.ID DESC ";
			}
	}
	return subsql;
  }

	//// get
	public long getCUSTID()
	{
		return this.CUSTID;
	}
	//// set
	public void setCUSTID(long CUSTID)
	{
		this.CUSTID = CUSTID;
	}
	public boolean isDebug()
	{
		return this.debug;
	}
	public void setDebug(boolean debug)
	{
		this.debug = debug;
	}

	/**
	 * Runs the methods in sequence against a DBConnEX data source and reports only through debug
	 * logs; the checks for 3 rows hold only when the table has no other enabled rows.
	 */
	public static void testUnit(String[] avgs) throws Exception {
		DBConnEX ds = new DBConnEX();
		Cust_Info unit = new Cust_Info();
		unit.setDs(ds);
		unit.setDebug(true);
		// add inserts whatever ID the instance holds, so a fresh sequence value is taken before
		// each insert.
		unit.setID(unit.getIDSEQ());
		unit.setCUSTID(1L);
		unit.setINFOTYPEID(1);
		unit.setINFOKEYWORD("keyinfo");
		unit.setKEYWORD("key");
		unit.setTYPEID(1);
		unit.setREMARK("1");

		//测试add()方法
		unit.add();
		logUtil.debug("成功结束测试add方法");

		//测试getBase()方法
		Cust_Info b=unit.getBase();
		if(b!=null)
		{
		    logUtil.debug("成功结束测试getBase方法");
		}
		else
		{
		    logUtil.debug("失败结束测试getBase方法");
		}

		unit.isExisted();
		logUtil.debug("成功结束测试isExisted方法");

		unit.setTYPEID(2);

		//测试update()方法
		unit.update();
		logUtil.debug("成功结束测试update方法");

		//测试getAll()和getAllCount(),
		unit.setID(unit.getIDSEQ());
		unit.add();
		unit.setID(unit.getIDSEQ());
		unit.add();

		ArrayList al=unit.getAll(false);
		if(al.size()==3)
		{
			logUtil.debug("getAll(false)查询结果正确");
		}
		int total=unit.getAllCount(false);
		if(total==3)
		{
			logUtil.debug("getAllCount(false)查询结果正确");
		}
		logUtil.debug("成功结束测试查询方法");

		//测试delete()方法
		unit.delete();
		logUtil.debug("成功结束测试删除方法");
	}

}
