/*
 * Maps rows of the BIZ_COMP_USERINFO table to and from instances of this class. A caller fills the
 * fields, sets a DataSource with setDs, and then calls a writer or reader. Each of these builds
 * its SQL text in the shared sql field and runs it through a new JdbcTemplate, or through a raw
 * JDBC statement for the paged read. Readers return new Comp_UserInfo objects instead of filling
 * the caller's own. Every SELECT filters on ENABLED = 1, so after delete a row drops out of all
 * reads. Failures are logged with the SQL text and rethrown as NavigateException.
 */
package com.valvanex.bizNavigate.dao.simple.user.customer.comp;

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

public class Comp_UserInfo
{
	/**
	 * One logger shared by every instance and by testUnit.
	 */
	private static LogUtil logUtil = LogUtil.getInstance(Comp_UserInfo.class);

	/**
	 * Must be set before any database method runs, because each one builds its JdbcTemplate or
	 * Connection from this value at call time.
	 */
	private DataSource ds = null;
	private ArrayList alArea = new ArrayList();
	/**
	 * Each element is joined into the ORDER BY clause through its toString by getOrderSql, but
	 * only when a list method is called with isWhere true. An empty list falls back to descending
	 * COMPUSERID.
	 */
	private ArrayList alOrder = new ArrayList();
	/**
	 * Overwritten by every database method and left in place afterwards, so it holds the last
	 * statement built; the catch blocks log it from here.
	 */
	private String sql = "";
	/**
	 * When true, each statement except those of getIDSEQ and the paged getAll is logged at debug
	 * level before it runs.
	 */
	private boolean debug = false;
	/**
	 * Key used in the WHERE clause of update, updateLastLogin, delete, getBase and isExisted. add
	 * inserts it exactly as given, so it must be set first, for example from getIDSEQ.
	 */
	private long COMPUSERID;                       
	/**
	 * Also the search value for getWhereSql when a list or count method is called with isWhere
	 * true.
	 */
	private String USERNAME;                       
	private int SEXID;                             
	private java.util.Date BIRTHDAY;               
	private String OFFICETEL;                      
	private String OFFICEFAX;                      
	private String EMAIL;                          
	private String MOBILE;                         
	private String ADDRESS;                        
	private String POSTCODE;                       
	private String IDCARD;                         
	private int NATIONID;                          
	private String NATIVE;                         
	/**
	 * add and update never write REGDATE, MODIFYDATE or LASTLOGINDATE from these fields; the
	 * database clock fills them. So these three fields only carry values read back.
	 */
	private java.util.Date REGDATE;                
	private java.util.Date MODIFYDATE;             
	private java.util.Date LASTLOGINDATE;          
	private String REMARK;                         
	/**
	 * add and update never write this field. Only delete changes the column, setting it to 0, and
	 * readers do not fill it in.
	 */
	private int ENABLED;                           
	
	public ArrayList getAlArea()
	{
		return alArea;
	}
	public void setAlArea(ArrayList alArea)
	{
		this.alArea = alArea;
	}
	public ArrayList getAlOrder()
	{
		return alOrder;
	}
	public void setAlOrder(ArrayList alOrder)
	{
		this.alOrder = alOrder;
	}
	public DataSource getDs()
	{
		return ds;
	}
	public void setDs(DataSource ds)
	{
		this.ds = ds;
	}
	public int getENABLED()
	{
		return ENABLED;
	}
	public void setENABLED(int enabled)
	{
		ENABLED = enabled;
	}
	
    public String getREMARK()
	{
		return REMARK;
	}
	public void setREMARK(String remark)
	{
		REMARK = remark;
	}
	
	// 取主键ID的SEQ
    public long getIDSEQ() {
        // Each call takes a fresh value from the Oracle sequence through the one-row dual table,
        // so two calls always return different ids.
        sql = " select BIZ_COMP_USERINFO_SEQ.nextval from dual ";
        try 
        {  
        	JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
        	long id = jdbcTemplate.queryForLong(sql);
            return id;
        }
        catch (Exception e)
        {
        	// Unlike add, this passes only the SQL and not the exception to the logger.
        	logUtil.error(sql);
        	throw new NavigateException(Util.getErrorMsg(e));
        }
    }
    
    // 增加
    public void add()
    {
        // LASTLOGINDATE and ENABLED are absent from the column list; the VALUES built below must
        // follow exactly this column order.
        sql = "INSERT INTO BIZ_COMP_USERINFO(COMPUSERID, USERNAME, SEXID, BIRTHDAY, OFFICETEL, OFFICEFAX, EMAIL, MOBILE, ADDRESS, POSTCODE, IDCARD, NATIONID, NATIVE, REGDATE, MODIFYDATE, REMARK) ";
        sql += " VALUES(";
        sql +=COMPUSERID + ", ";
        sql += "'" + Util.filter(USERNAME)	+ "', ";
        sql +=SEXID	+ ", ";
        // The output of Util.formatDate with style 0 must match the 'yyyy-mm-dd' mask, or the
        // database rejects the to_date call and the insert fails.
        sql +="to_date('" + Util.formatDate(BIRTHDAY, 0) + "','yyyy-mm-dd'), ";
        sql += "'" + Util.filter(OFFICETEL)	+ "', ";
        sql += "'" + Util.filter(OFFICEFAX)	+ "', ";
        sql += "'" + Util.filter(EMAIL)	+ "', ";
        sql += "'" + Util.filter(MOBILE)	+ "', ";
        sql += "'" + Util.filter(ADDRESS)	+ "', ";
        sql += "'" + Util.filter(POSTCODE)	+ "', ";
        sql += "'" + Util.filter(IDCARD)	+ "', ";
        sql +=NATIONID	+ ", ";
        sql += "'" + Util.filter(NATIVE)	+ "', ";
        // REGDATE and MODIFYDATE both come from the database clock at insert time, not from the
        // fields.
        sql += "sysdate, ";
        sql += "sysdate, ";
        sql += "'" + Util.filter(REMARK)	+ "' ";
        sql += ") ";
        
        try {
        	JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
        	if (isDebug())
        	{
        		logUtil.debug(sql);
        	}
        	
        	// The affected row count is not checked; a failure surfaces only as an exception.
        	jdbcTemplate.update(sql);
        }
        catch (Exception e)
        {
        	logUtil.error(sql, e);
        	throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    // 更新
    public void update()
    {
        // Rewrites every editable column from the current fields, so any field left unset replaces
        // the stored value. REGDATE, LASTLOGINDATE and ENABLED are not touched.
        sql = " UPDATE BIZ_COMP_USERINFO SET ";
		sql += "USERNAME='" + Util.filter(USERNAME) + "', ";
        sql += "SEXID=" + SEXID + ", ";
        sql += "BIRTHDAY=to_date('" + Util.formatDate(BIRTHDAY, 0) + "','yyyy-mm-dd'), ";
        sql += "OFFICETEL='" + Util.filter(OFFICETEL) + "', ";
		sql += "OFFICEFAX='" + Util.filter(OFFICEFAX) + "', ";
		sql += "EMAIL='" + Util.filter(EMAIL) + "', ";
		sql += "MOBILE='" + Util.filter(MOBILE) + "', ";
		sql += "ADDRESS='" + Util.filter(ADDRESS) + "', ";
		sql += "POSTCODE='" + Util.filter(POSTCODE) + "', ";
		sql += "IDCARD='" + Util.filter(IDCARD) + "', ";
        sql += "NATIONID=" + NATIONID + ", ";
		sql += "NATIVE='" + Util.filter(NATIVE) + "', ";
		sql += "MODIFYDATE=sysdate, ";
		sql += "REMARK='" + Util.filter(REMARK) + "' ";
        // There is no ENABLED check here, so disabled rows are updated too. An unknown id changes
        // zero rows without an error.
        sql += " WHERE COMPUSERID = " + COMPUSERID;
        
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
        	throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    // 更新最后登录时间
    public void updateLastLogin()
    {
        // Touches only LASTLOGINDATE, setting it to the database time, so it can run after a login
        // without loading the other fields.
        sql = " UPDATE BIZ_COMP_USERINFO SET ";
		sql += " LASTLOGINDATE= sysdate ";
        sql += " WHERE COMPUSERID = " + COMPUSERID;
        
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
        	throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    // 删除（置为无效）
    public void delete()
    {
        // Soft delete: the row stays in the table but every SELECT here skips it. Calling it again
        // or on an unknown id changes nothing and raises no error.
        sql = " UPDATE BIZ_COMP_USERINFO SET ";
        sql += " ENABLED = 0 ";
        sql += " WHERE COMPUSERID = " + COMPUSERID;   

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
        	throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    // 获取实体
    public Comp_UserInfo getBase() throws Exception
    {
    	// Returns a new object rather than filling this one. ds and debug are not copied, so the
    	// result needs setDs before its own database calls.
    	sql = " SELECT a.COMPUSERID, a.USERNAME, a.SEXID, a.BIRTHDAY, a.OFFICETEL, a.OFFICEFAX, a.EMAIL, a.MOBILE, a.ADDRESS, a.POSTCODE, a.IDCARD, a.NATIONID, a.NATIVE, a.REGDATE, a.MODIFYDATE, a.LASTLOGINDATE, a.REMARK ";
        sql += " FROM BIZ_COMP_USERINFO a ";
        sql += " WHERE a.ENABLED = 1 ";
        sql += " AND a.COMPUSERID = " + COMPUSERID;
        
        try 
        {      
        	JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
        	if (isDebug())
        	{
        		logUtil.debug(sql);
        	}
        	
        	// queryForMap throws IncorrectResultSizeDataAccessException when no enabled row
        	// matches. The catch below turns that into NavigateException, so a missing or disabled
        	// id throws instead of returning null.
        	Map mRow = jdbcTemplate.queryForMap(sql);
        	
        	Comp_UserInfo user = new Comp_UserInfo();
        	// Map keys are the upper-case column names of the select list. Numeric columns are
        	// cast to BigDecimal and passed through Util.NullToBigDecimal before narrowing to long
        	// or int.
        	user.setCOMPUSERID(Util.NullToBigDecimal((BigDecimal)mRow.get("COMPUSERID")).longValue());
        	user.setUSERNAME(Util.NullToString((String)mRow.get("USERNAME")));
        	user.setSEXID(Util.NullToBigDecimal((BigDecimal)mRow.get("SEXID")).intValue());
        	// Date columns are cast directly, with no null handling, so a NULL column leaves the
        	// field null.
        	user.setBIRTHDAY((Date)mRow.get("BIRTHDAY"));
        	user.setOFFICETEL(Util.NullToString((String)mRow.get("OFFICETEL")));
        	user.setOFFICEFAX(Util.NullToString((String)mRow.get("OFFICEFAX")));
        	user.setEMAIL(Util.NullToString((String)mRow.get("EMAIL")));
        	user.setMOBILE(Util.NullToString((String)mRow.get("MOBILE")));
        	user.setADDRESS(Util.NullToString((String)mRow.get("ADDRESS")));
        	user.setPOSTCODE(Util.NullToString((String)mRow.get("POSTCODE")));
        	user.setIDCARD(Util.NullToString((String)mRow.get("IDCARD")));
        	user.setNATIONID(Util.NullToBigDecimal((BigDecimal)mRow.get("NATIONID")).intValue());
        	user.setNATIVE(Util.NullToString((String)mRow.get("NATIVE")));
        	user.setREGDATE((Date)mRow.get("REGDATE"));
        	user.setMODIFYDATE((Date)mRow.get("MODIFYDATE"));
        	user.setLASTLOGINDATE((Date)mRow.get("LASTLOGINDATE"));
        	user.setREMARK(Util.NullToString((String)mRow.get("REMARK")));
        	
        	return user;
        }
        catch (Exception e)
        {
        	logUtil.error(sql);
        	throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    // 判断是否存在
    public boolean isExisted() throws Exception
    {
    	// Starts as true and flips only when the query below does not return exactly one row.
    	boolean result = true; 
    	sql = " SELECT a.COMPUSERID ";
        sql += " FROM BIZ_COMP_USERINFO a ";
        sql += " WHERE a.ENABLED = 1 ";
        sql += " AND a.COMPUSERID = " + COMPUSERID;
        
        try 
        {      
           	JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
        	if (isDebug())
        	{
        		logUtil.debug(sql);
        	}
        	
        	try
        	{
        		// Only the row count matters here. queryForMap throws
        		// IncorrectResultSizeDataAccessException for any count other than one, and that
        		// case is caught as false rather than as an error.
        		jdbcTemplate.queryForMap(sql);
        	}
        	catch (IncorrectResultSizeDataAccessException e)
        	{
        		result = false;
        	}
        	return result;
        }
        catch (Exception e)
        {
        	logUtil.error(sql);
        	throw new NavigateException(Util.getErrorMsg(e));
        }
    }
    
    // 获取实体列表
    public ArrayList getAll(boolean isWhere) throws Exception
    {
    	// With isWhere false there is neither a name filter nor an ORDER BY, so the row order is
    	// whatever the database returns.
    	ArrayList alResult = new ArrayList();
        sql = " SELECT a.COMPUSERID, a.USERNAME, a.SEXID, a.BIRTHDAY, a.OFFICETEL, a.OFFICEFAX, a.EMAIL, a.MOBILE, a.ADDRESS, a.POSTCODE, a.IDCARD, a.NATIONID, a.NATIVE, a.REGDATE, a.MODIFYDATE, a.LASTLOGINDATE, a.REMARK ";
        sql += " FROM BIZ_COMP_USERINFO a ";
        sql += " WHERE a.ENABLED = 1 ";
        sql += getWhereSql(isWhere);
        sql += getOrderSql(isWhere);
        
        try 
        {      
           	JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
        	if (isDebug())
        	{
        		logUtil.debug(sql);
        	}
        	
        	// Loads every matching row into memory at once; use the paged overload for large
        	// tables.
        	List lResultSet = jdbcTemplate.queryForList(sql);
        	
        	for (int i = 0; i < lResultSet.size(); i++) {
                Map mRow = (Map)lResultSet.get(i);
                
            	Comp_UserInfo user = new Comp_UserInfo();
            	user.setCOMPUSERID(Util.NullToBigDecimal((BigDecimal)mRow.get("COMPUSERID")).longValue());
            	user.setUSERNAME(Util.NullToString((String)mRow.get("USERNAME")));
            	user.setSEXID(Util.NullToBigDecimal((BigDecimal)mRow.get("SEXID")).intValue());
            	user.setBIRTHDAY((Date)mRow.get("BIRTHDAY"));
            	user.setOFFICETEL(Util.NullToString((String)mRow.get("OFFICETEL")));
            	user.setOFFICEFAX(Util.NullToString((String)mRow.get("OFFICEFAX")));
            	user.setEMAIL(Util.NullToString((String)mRow.get("EMAIL")));
            	user.setMOBILE(Util.NullToString((String)mRow.get("MOBILE")));
            	user.setADDRESS(Util.NullToString((String)mRow.get("ADDRESS")));
            	user.setPOSTCODE(Util.NullToString((String)mRow.get("POSTCODE")));
            	user.setIDCARD(Util.NullToString((String)mRow.get("IDCARD")));
            	user.setNATIONID(Util.NullToBigDecimal((BigDecimal)mRow.get("NATIONID")).intValue());
            	user.setNATIVE(Util.NullToString((String)mRow.get("NATIVE")));
            	user.setREGDATE((Date)mRow.get("REGDATE"));
            	user.setMODIFYDATE((Date)mRow.get("MODIFYDATE"));
            	user.setLASTLOGINDATE((Date)mRow.get("LASTLOGINDATE"));
            	user.setREMARK(Util.NullToString((String)mRow.get("REMARK")));
            	
            	alResult.add(user);
            }
        	
        	return alResult;
        }
        catch (Exception e)
        {
        	logUtil.error(sql);
        	throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    // 得到总数
    public int getAllCount(boolean isWhere) throws Exception
    {
        // Uses the same filter as getAll but no ordering, so the count matches what getAll returns
        // for the same isWhere and field values.
        sql = " SELECT COUNT(a.COMPUSERID) as TOTAL FROM BIZ_COMP_USERINFO a ";
        sql += " WHERE 1=1 ";
        sql += " AND ENABLED = 1  ";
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
        	throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    // 分页获取实体列表，从第 pageStart 条之后开始读取
    public ArrayList getAll(boolean isWhere, int pageSize, int pageStart) throws NavigateException
    {
        // pageStart is the number of rows skipped, not a page number. For example, pageSize 10 and
        // pageStart 20 returns rows 21 to 30, and pageSize 0 or less returns every row after
        // pageStart.
        ArrayList alResult=new ArrayList();
        sql = " SELECT a.COMPUSERID, a.USERNAME, a.SEXID, a.BIRTHDAY, a.OFFICETEL, a.OFFICEFAX, a.EMAIL, a.MOBILE, a.ADDRESS, a.POSTCODE, a.IDCARD, a.NATIONID, a.NATIVE, a.REGDATE, a.MODIFYDATE, a.LASTLOGINDATE, a.REMARK ";
        sql += " FROM BIZ_COMP_USERINFO a ";
        sql += " WHERE a.ENABLED = 1 ";
        sql += getWhereSql(isWhere);
        sql += getOrderSql(isWhere);

        Statement stmt=null;
        Connection conn=null;
        try {
        conn = ds.getConnection();
        // A scroll-insensitive result set is needed so that absolute can jump straight to row
        // pageStart.
        stmt=conn.createStatement(java.sql.ResultSet.TYPE_SCROLL_INSENSITIVE,java.sql.ResultSet.CONCUR_READ_ONLY); 
        
        ResultSet rs = stmt.executeQuery(sql);
        // The fetch size is only a hint to the driver about how many rows to fetch per round trip.
        rs.setFetchSize(pageSize);
        if (pageStart > 0)
        {
          rs.setFetchDirection(java.sql.ResultSet.FETCH_FORWARD);
          // This places the cursor on row pageStart, so the first next() yields row pageStart + 1.
          // If pageStart is past the last row, next() returns false and the list comes back empty.
          rs.absolute(pageStart);
        }    
        while ((pageSize <= 0 || alResult.size() < pageSize) && rs.next())
        {
        	Comp_UserInfo user = new Comp_UserInfo();
        	// Unlike the Map-based readers, getString leaves null for NULL strings and getInt or
        	// getLong gives 0. BIRTHDAY is read with getDate while the other dates use
        	// getTimestamp.
        	user.setCOMPUSERID(rs.getLong("COMPUSERID"));
        	user.setUSERNAME(rs.getString("USERNAME"));
        	user.setSEXID(rs.getInt("SEXID"));
        	user.setBIRTHDAY(rs.getDate("BIRTHDAY"));
        	user.setOFFICETEL(rs.getString("OFFICETEL"));
        	user.setOFFICEFAX(rs.getString("OFFICEFAX"));
        	user.setEMAIL(rs.getString("EMAIL"));
        	user.setMOBILE(rs.getString("MOBILE"));
        	user.setADDRESS(rs.getString("ADDRESS"));
        	user.setPOSTCODE(rs.getString("POSTCODE"));
        	user.setIDCARD(rs.getString("IDCARD"));
        	user.setNATIONID(rs.getInt("NATIONID"));
        	user.setNATIVE(rs.getString("NATIVE"));
        	user.setREGDATE(rs.getTimestamp("REGDATE"));
        	user.setMODIFYDATE(rs.getTimestamp("MODIFYDATE"));
        	user.setLASTLOGINDATE(rs.getTimestamp("LASTLOGINDATE"));
        	user.setREMARK(rs.getString("REMARK"));
          
        	alResult.add(user);
        }     
        } catch (Exception e)
        {
				logUtil.error(sql);
        	throw new NavigateException(Util.getErrorMsg(e));
        }
      finally {
      // Closing the statement also closes its ResultSet under JDBC rules. Errors raised while
      // closing are swallowed so that they never hide the result or the original exception.
      try 
      {
         if (stmt!=null) stmt.close();
      } catch (Exception ex1) {
      }
      try {
         if (conn!=null){conn.close();conn=null;}	
      } 
      catch(Exception e1)
      {

      }		 		  
 		  }		
        // This is reached only when the try block finished; on failure the NavigateException from
        // the catch propagates after the finally block has closed resources.
        return alResult;
    }

    // 取得 WhereSql 字符串
    private String getWhereSql(boolean isWhere)
    {
        String subsql="";  	
        // The filter is an exact match on USERNAME and is added only when isWhere is true and the
        // name is non-empty; otherwise the clause is an empty string.
        if (isWhere && USERNAME != null && !USERNAME.equals("")) {
            subsql += " AND a.USERNAME = '" + Util.filter(USERNAME) + "' ";
        }
        	
        return subsql;
    }
    
    // 取得 OrderSql 字符串
    private String getOrderSql(boolean isWhere)
    {
        String subsql="";
        
        if (isWhere)
        {
        	String strOrder = " ORDER BY ";
        	for (int i = 0; i < alOrder.size(); i++) 
        	{
        		strOrder += " " + alOrder.get(i) + ", ";
        	}
        	if (alOrder.size() > 0)
        	{
        		// Drops the trailing ", " (two characters). For example, alOrder ["a.USERNAME",
        		// "a.REGDATE DESC"] gives " ORDER BY  a.USERNAME,  a.REGDATE DESC".
        		strOrder = strOrder.substring(0, strOrder.length() - 2);
        		subsql += "  " + strOrder + " ";
        	}
        	else
        	{
        		// With no ordering given, the highest COMPUSERID comes first.
        		subsql += "  " + strOrder + " a.COMPUSERID DESC ";
        	}
        }
        return subsql;
    }
	public String getADDRESS()
	{
		return ADDRESS;
	}
	public void setADDRESS(String address)
	{
		ADDRESS = address;
	}
	public java.util.Date getBIRTHDAY()
	{
		return BIRTHDAY;
	}
	public void setBIRTHDAY(java.util.Date birthday)
	{
		BIRTHDAY = birthday;
	}
	public String getEMAIL()
	{
		return EMAIL;
	}
	public void setEMAIL(String email)
	{
		EMAIL = email;
	}
	public long getCOMPUSERID()
	{
		return COMPUSERID;
	}
	public void setCOMPUSERID(long compuserid)
	{
		COMPUSERID = compuserid;
	}
	public String getIDCARD()
	{
		return IDCARD;
	}
	public void setIDCARD(String idcard)
	{
		IDCARD = idcard;
	}
	public java.util.Date getLASTLOGINDATE()
	{
		return LASTLOGINDATE;
	}
	public void setLASTLOGINDATE(java.util.Date lastlogindate)
	{
		LASTLOGINDATE = lastlogindate;
	}
	public String getMOBILE()
	{
		return MOBILE;
	}
	public void setMOBILE(String mobile)
	{
		MOBILE = mobile;
	}
	public java.util.Date getMODIFYDATE()
	{
		return MODIFYDATE;
	}
	public void setMODIFYDATE(java.util.Date modifydate)
	{
		MODIFYDATE = modifydate;
	}
	public int getNATIONID()
	{
		return NATIONID;
	}
	public void setNATIONID(int nationid)
	{
		NATIONID = nationid;
	}
	public String getNATIVE()
	{
		return NATIVE;
	}
	public void setNATIVE(String nativeName)
	{
		NATIVE = nativeName;
	}
	public String getOFFICEFAX()
	{
		return OFFICEFAX;
	}
	public void setOFFICEFAX(String officefax)
	{
		OFFICEFAX = officefax;
	}
	public String getOFFICETEL()
	{
		return OFFICETEL;
	}
	public void setOFFICETEL(String officetel)
	{
		OFFICETEL = officetel;
	}
	public String getPOSTCODE()
	{
		return POSTCODE;
	}
	public void setPOSTCODE(String postcode)
	{
		POSTCODE = postcode;
	}
	public java.util.Date getREGDATE()
	{
		return REGDATE;
	}
	public void setREGDATE(java.util.Date regdate)
	{
		REGDATE = regdate;
	}
	public int getSEXID()
	{
		return SEXID;
	}
	public void setSEXID(int sexid)
	{
		SEXID = sexid;
	}
	public String getUSERNAME()
	{
		return USERNAME;
	}
	public void setUSERNAME(String username)
	{
		USERNAME = username;
	}
	public boolean isDebug()
	{
		return debug;
	}
	public void setDebug(boolean debug)
	{
		this.debug = debug;
	}
	
	// 测试方法，编译后测试实体的各个方法
	public static void testUnit(String[] args) throws Exception
	{
		// The DBConnEX instance is passed to setDs, so it serves as the DataSource for every call
		// below.
		DBConnEX ds = new DBConnEX();
		Comp_UserInfo unit = new Comp_UserInfo();
		unit.setDs(ds);
		unit.setDebug(true);
		
		// The id must come from the sequence before add, because add inserts COMPUSERID exactly as
		// given.
		unit.setCOMPUSERID(unit.getIDSEQ());
		unit.setUSERNAME("user1");                             
		unit.setSEXID(1);                             
		unit.setBIRTHDAY(new java.util.Date());               
		unit.setOFFICETEL("tel");                      
		unit.setOFFICEFAX("fax");                      
		unit.setEMAIL("123@123");                          
		unit.setMOBILE("138");                         
		unit.setADDRESS("address");                        
		unit.setPOSTCODE("000");                       
		unit.setIDCARD("card");                         
		unit.setNATIONID(1);                          
		unit.setNATIVE("cn"); 
		unit.setREMARK("1");                      
		unit.add();
		logUtil.debug("成功结束测试add方法");
		
		// getBase never returns null; a missing row throws instead, so the failure branch here is
		// not reached through a null.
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
		unit.setUSERNAME("user2");      
		unit.update();
		logUtil.debug("成功结束测试update方法");
		
		// The fields still hold user2 and the other values from above, so these two inserts add
		// copies under new ids.
		unit.setCOMPUSERID(unit.getIDSEQ());
		unit.add();
		unit.setCOMPUSERID(unit.getIDSEQ());
		unit.add();
		
		// The counts of 3 hold only if no other enabled rows exist in the table. If they do, the
		// messages are simply not logged and nothing fails.
		if (unit.getAll(false).size() == 3) 
		{
			logUtil.debug("getAll(false)查询结果正确");
		}
		if (unit.getAllCount(false) == 3) 
		{
			logUtil.debug("getAllCount(false)查询结果正确");
		}
		logUtil.debug("成功结束测试查询方法");
		// Disables only the last inserted id; the other two rows from this run stay enabled.
		unit.delete();
		logUtil.debug("成功结束测试删除方法");
	}
}
