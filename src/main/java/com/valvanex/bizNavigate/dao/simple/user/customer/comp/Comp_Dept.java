/*
 * Maps rows of the BIZ_COMP_DEPT table to instances of this class and runs create, read, update
 * and logical-delete statements, taking its inputs from the instance's own field values. A caller
 * sets the DataSource with setDs, fills the column fields through setters, then calls an
 * operation; add expects ID to have been drawn from getIDSEQ first. Each query builds a new
 * Comp_Dept per row, and the list queries share getWhereSql, getWhereParams and getOrderSql so
 * that filtering and ordering stay consistent. Every database error is logged with the statement
 * text and rethrown as NavigateException.
 */
package com.valvanex.bizNavigate.dao.simple.user.customer.comp;

import com.valvanex.bizNavigate.exception.NavigateException;
import com.valvanex.bizNavigate.util.DBConnEX;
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

public class Comp_Dept
{
	private static LogUtil logUtil = LogUtil.getInstance(Comp_Dept.class);

    /**
     * Must be set before any data method runs; each method wraps it in a new JdbcTemplate or, for
     * the paged query, opens its own connection from it.
     */
    private DataSource ds = null;
    private ArrayList alArea = new ArrayList();
    /**
     * Order-by fragments such as "a.ORGNAME" or "a.ID DESC", which getOrderSql pastes into the
     * ORDER BY clause as written when isWhere is true.
     */
    private ArrayList alOrder = new ArrayList();
    /**
     * Every data method overwrites this field before executing and its catch block logs it, so it
     * holds only the text of the most recent call on this instance.
     */
    private String sql = "";
    private boolean debug = false;

    /*----------------------------
              表字段
    -----------------------------*/
    private long ID;
    private long CUSTID;
    private long PARENTID;
    private String ORGNAME;
    private long ORDERBY;
    private String REMARK;
    /**
     * Live rows have ENABLED = 1 and delete sets it to 0; every query in this class filters on 1.
     */
    private int ENABLED;

    public Comp_Dept()
    {
    }

    /*----------------------------
                 visit
    -----------------------------*/
    public ArrayList getAlArea()
    {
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
     * Draws the next value of the Oracle sequence BIZ_COMP_DEPT_SEQ for use as ID before add; each
     * call consumes a value even if no insert follows.
     */
    public long getIDSEQ() 
    {
        sql = " select BIZ_COMP_DEPT_SEQ.nextval from dual ";
        
        try
        {
        	JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			long id = jdbcTemplate.queryForLong(sql);
			return id;
		}
        catch(Exception e)
        {
            logUtil.error(sql);
        	// NavigateException is thrown from a method with no throws clause, so it is unchecked;
        	// callers get it instead of Spring's data access exceptions.
        	throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /*----------------------------
                 操作方法
    -----------------------------*/
    /**
     * add 加入一条信息
     */
    public void add()
    {
        // Numeric fields go straight into the text, while ORGNAME and REMARK are bound to the two
        // placeholders in that order; ENABLED is left out, so a new row takes the column's default
        // value.
        sql = "INSERT INTO BIZ_COMP_DEPT(ID, PARENTID, CUSTID, ORGNAME, ORDERBY, REMARK) ";
        sql += " VALUES(";
        sql += ID + ", ";
        sql += PARENTID + ", ";
        sql += CUSTID + ", ";
        sql += "?, ";
        sql += ORDERBY + ", ";
        sql += "? ";
        sql += ") ";
        
        try
        {
        	JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
        	if(isDebug())
        	{
        		logUtil.debug(sql);
        	}
			// The array order must match the placeholder order, with ORGNAME first and then
			// REMARK.
			jdbcTemplate.update(sql, new Object[] { ORGNAME, REMARK });
		}
        catch(Exception e)
        {
        	logUtil.error(sql, e);
        	throw new NavigateException(Util.getErrorMsg(e));
		}
    }

    /**
     * update 修改一条信息
     */
    public void update()
    {
        // Overwrites every editable column from the current fields, so a caller changing one value
        // must load the others first, for example through getBase, or they are replaced by
        // whatever the fields hold.
        sql = " UPDATE BIZ_COMP_DEPT SET ";
        sql += "PARENTID=" + PARENTID + ", ";        
        sql += "CUSTID=" + CUSTID + ", ";
        sql += "ORGNAME=?, ";
        sql += "ORDERBY=" + ORDERBY + ", ";
        sql += "REMARK=? ";
        // Matches on ID alone without the ENABLED filter, so a logically deleted row is updated
        // too; an ID that matches nothing raises no error because the row count is discarded.
        sql += " WHERE ID = " + ID;
        
        try
        {        	
        	JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
        	if(isDebug())
        	{
        		logUtil.debug(sql);
        	}
			jdbcTemplate.update(sql, new Object[] { ORGNAME, REMARK });
		}
        catch(Exception e)
        {
            logUtil.error(sql);
        	throw new NavigateException(Util.getErrorMsg(e));
		}
    }

    /**
     * delete 删除一条信息
     */
    public void delete()
    {
        // The row stays in the table and is only hidden from every query here, since they all
        // require ENABLED = 1.
        sql = " UPDATE BIZ_COMP_DEPT SET ";
        sql += " ENABLED = 0 ";
        sql += " WHERE ID = " + ID;
        
        try
        {
        	JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
        	if(isDebug())
        	{
        		logUtil.debug(sql);
        	}
			jdbcTemplate.update(sql);
		}
        catch(Exception e)
        {
            logUtil.error(sql);
        	throw new NavigateException(Util.getErrorMsg(e));
		}
    }

    /**
     * getBase 已知主键查询一条信息
     */
    public Comp_Dept getBase() throws Exception
    {
        // Reads the enabled row whose ID equals this instance's ID into a new object and leaves
        // this instance unchanged.
        sql = " SELECT a.ID, a.PARENTID, a.CUSTID, a.ORGNAME, a.ORDERBY, a.REMARK ";
        sql += " FROM BIZ_COMP_DEPT a ";
        sql += " WHERE a.ENABLED = 1 ";
        sql += " AND a.ID = " + ID;
        
        try
        {
        	JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
        	if(isDebug())
        	{
        		logUtil.debug(sql);
        	}
			// queryForMap demands exactly one row, so a missing or disabled ID throws and surfaces
			// as NavigateException rather than as a null return.
			Map mRow = jdbcTemplate.queryForMap(sql);
        	
            Comp_Dept dept = new Comp_Dept();            
            
            // The casts expect the driver to return numeric columns as BigDecimal and text columns
            // as String; any other type raises ClassCastException, which the catch turns into
            // NavigateException.
            dept.setID(Util.NullToBigDecimal((BigDecimal) mRow.get("ID")).longValue());
            dept.setPARENTID(Util.NullToBigDecimal((BigDecimal) mRow.get("PARENTID")).longValue());
            dept.setCUSTID(Util.NullToBigDecimal((BigDecimal) mRow.get("CUSTID")).longValue());
            dept.setORGNAME(Util.NullToString((String) mRow.get("ORGNAME")));
            dept.setORDERBY(Util.NullToBigDecimal((BigDecimal) mRow.get("ORDERBY")).longValue());
            dept.setREMARK(Util.NullToString((String) mRow.get("REMARK")));       
            return dept;
		}
        catch(Exception e)
        {
            logUtil.error(sql);
        	throw new NavigateException(Util.getErrorMsg(e));
		}
    }

    /**
     * 检测是否有重复的信息
     */
    public boolean isExisted() throws Exception
    {
        // Starts true and flips only when the single-row query finds no row or more than one.
        boolean result = true;        
        sql = " SELECT a.ID ";
        sql += " FROM BIZ_COMP_DEPT a ";
        sql += " WHERE a.ENABLED = 1 ";
        sql += " AND a.ID = " + ID;
        
        try
        {        	
        	JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
        	if(isDebug())
        	{
        		logUtil.debug(sql);
        	}
        	
        	// This inner catch takes only the result-size case from queryForMap, which includes
        	// the empty result; any other failure reaches the outer catch and becomes
        	// NavigateException.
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
        catch(Exception e)
        {
            logUtil.error(sql);
        	throw new NavigateException(Util.getErrorMsg(e));
		}
    }

    /**
     * getAll(boolean isWhere) 获取结果集
     */
    public ArrayList getAll(boolean isWhere) throws Exception
    {
        ArrayList alResult = new ArrayList();	
        sql = " SELECT a.ID, a.PARENTID, a.CUSTID, a.ORGNAME, a.ORDERBY, a.REMARK ";
        sql += " FROM BIZ_COMP_DEPT a ";
        sql += " WHERE a.ENABLED = 1 ";
        // Both the filter and the ordering depend on isWhere; with false, the query returns every
        // enabled row for all customers, in no defined order.
        sql += getWhereSql(isWhere);
        sql += getOrderSql(isWhere);
        
        try
        {
        	JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
        	if(isDebug())
        	{
        		logUtil.debug(sql);
        	}
			// getWhereParams supplies one value per placeholder added by getWhereSql, so the two
			// must change together.
			List lResultSet = jdbcTemplate.queryForList(sql, getWhereParams(isWhere));
        	
        	for (int i = 0; i < lResultSet.size(); i++ )
			{
        		Map mRow = (Map)lResultSet.get(i);
        		
        		Comp_Dept dept = new Comp_Dept();
                
                dept.setID(Util.NullToBigDecimal((BigDecimal) mRow.get("ID")).longValue());
                dept.setPARENTID(Util.NullToBigDecimal((BigDecimal) mRow.get("PARENTID")).longValue());
                dept.setCUSTID(Util.NullToBigDecimal((BigDecimal) mRow.get("CUSTID")).longValue());
                dept.setORGNAME(Util.NullToString((String) mRow.get("ORGNAME")));
                dept.setORDERBY(Util.NullToBigDecimal((BigDecimal) mRow.get("ORDERBY")).longValue());
                dept.setREMARK(Util.NullToString((String) mRow.get("REMARK")));

                alResult.add(dept);
			}
        	
			return alResult;
		}
        catch(Exception e)
        {
            logUtil.error(sql);
        	throw new NavigateException(Util.getErrorMsg(e));
		}
    }
    
    /**
     * getAllCount 获取记录条数
     */
    public int getAllCount(boolean isWhere) throws Exception
    {
        // Applies the same filter as getAll but no ordering, so it counts the rows getAll would
        // return for the same isWhere and field values.
        sql = " SELECT COUNT(a.ID) as TOTAL FROM BIZ_COMP_DEPT a ";
        sql += " WHERE 1=1 ";
        sql += " AND ENABLED = 1  ";
        sql += getWhereSql(isWhere);
        
    	try
    	{
    		JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
        	if(isDebug())
        	{
        		logUtil.debug(sql);
        	}
			int TOTAL = jdbcTemplate.queryForInt(sql, getWhereParams(isWhere));
			
			return TOTAL;
		}
    	catch(Exception e)
    	{
            logUtil.error(sql);
    		throw new NavigateException(Util.getErrorMsg(e));
		}
    }
    
    /**
     * getAll(boolean isWhere, int pageSize, int pageStart) 获取结果集
     */
	public ArrayList getAll(boolean isWhere, int pageSize, int pageStart) throws NavigateException
	{
        ArrayList alResult = new ArrayList();	
        sql = " SELECT a.ID, a.PARENTID, a.CUSTID, a.ORGNAME, a.ORDERBY, a.REMARK ";
        sql += " FROM BIZ_COMP_DEPT a ";
        sql += " WHERE a.ENABLED = 1 ";
        sql += getWhereSql(isWhere);
        sql += getOrderSql(isWhere);
        
        // Uses plain JDBC instead of JdbcTemplate because it needs a scrollable result set to jump
        // to the page start; both handles are closed in finally.
        PreparedStatement stmt = null;
        Connection conn = null;
        
        try
        {
        	conn = this.ds.getConnection();
        	// TYPE_SCROLL_INSENSITIVE is what allows the absolute positioning below.
        	stmt = conn.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
        	Object[] params = getWhereParams(isWhere);
        	for (int i = 0; i < params.length; i++)
        	{
        		stmt.setObject(i + 1, params[i]);
        	}
    		ResultSet rs = stmt.executeQuery();
    		
    		// The fetch size is only a hint to the driver about how many rows to pull per round
    		// trip.
    		rs.setFetchSize(pageSize);
    		
			if (pageStart>0)
			{
                rs.setFetchDirection(ResultSet.FETCH_FORWARD);
                // absolute(pageStart) puts the cursor on row pageStart and the loop's first next()
                // moves past it, so pageStart counts the rows skipped: pageStart 20 with pageSize
                // 10 yields rows 21 to 30. A pageStart past the last row leaves the cursor after
                // the end and the list empty.
                rs.absolute(pageStart);
			}
			    		    		
    		// A pageSize of 0 reads all remaining rows; the size check comes before rs.next(), so
    		// the cursor does not advance beyond the page.
    		while ((pageSize <= 0 || alResult.size() < pageSize) && rs.next())
    		{
    			Comp_Dept dept = new Comp_Dept();
                
                // Unlike the other queries, values are read with getLong and getString, so a NULL
                // number becomes 0 and NULL text stays null instead of going through the Util
                // conversions.
                dept.setID(rs.getLong("ID"));
                dept.setPARENTID(rs.getLong("PARENTID"));
                dept.setCUSTID(rs.getLong("CUSTID"));
                dept.setORGNAME(rs.getString("ORGNAME"));
                dept.setORDERBY(rs.getLong("ORDERBY"));
                dept.setREMARK(rs.getString("REMARK"));  
                
                alResult.add(dept);
    		}
		}
        catch(Exception e)
        {
            logUtil.error(sql);
        	throw new NavigateException(Util.getErrorMsg(e));
		}
        finally
        {
        	// Closing the statement also closes its result set; close failures are ignored so they
        	// cannot replace the result or the exception already thrown.
        	try
        	{
        		if(stmt != null)
        			stmt.close();
        		
        	} catch (Exception ex1) {
        	}
        	try {
        		if(conn != null)
        		{
        			conn.close();
        			conn = null;
        		}
        	}
        	catch(Exception e){}
        }
        
        return alResult;
	}
    
	/**
     * 拼接查询条件（按部门名称）
     */
    private String getWhereSql(boolean isWhere)
    {
    	// Adds an exact-match ORGNAME condition only when isWhere is true and ORGNAME is
    	// non-empty; otherwise it returns an empty string and the base WHERE stays as it is.
    	String subsql = "";
        if(isWhere)        	
        {
        	if(ORGNAME != null && !ORGNAME.equals(""))
            {
        		subsql += " AND a.ORGNAME = ? ";
            }
        }

        return subsql;
    }  

    private Object[] getWhereParams(boolean isWhere)
    {
    	List params = new ArrayList();
        // Uses the same condition as getWhereSql, so the array has exactly one entry per
        // placeholder and is empty when no filter applies.
        if(isWhere && ORGNAME != null && !ORGNAME.equals(""))
        {
        	params.add(ORGNAME);
        }
        return params.toArray();
    }

    /**
     * 拼接排序条件，未指定时按 a.ID 倒序
     */
    private String getOrderSql(boolean isWhere)
    {
    	// With isWhere true and alOrder ["a.ORGNAME", "a.ID DESC"], the loop builds " ORDER BY
    	// a.ORGNAME,  a.ID DESC, " and the substring drops the final comma and space; an empty
    	// alOrder gives ORDER BY a.ID DESC, and isWhere false adds no ORDER BY at all.
    	String subsql = "";
        if(isWhere)
        {
        	String strOrder = " ORDER BY ";
            for (int i=0;i<alOrder.size();i++){
                strOrder += " " + alOrder.get(i) + ", ";
            }
            if(alOrder.size() > 0)
        	{
            	strOrder = strOrder.substring(0,strOrder.length()-2);
            	subsql += "  " + strOrder + " ";
        	}
        	else
        	{
        		subsql += "  " + strOrder + " a.ID DESC ";
        	}
        }
        
        return subsql;
    }
    /*----------------------------
             dao层访问方法
    -----------------------------*/    

	/**
     * CUSTID 访问方法
     */
    public long getCUSTID() {
        return CUSTID;
    }
    
    public void setCUSTID(long custid) {
        CUSTID = custid;
    }

    /**
     * ID 访问方法
     */
    public long getID() {
        return ID;
    }
    
    public void setID(long id) {
        ID = id;
    }

    /**
     * ORDERBY 访问方法
     */
    public long getORDERBY() {
        return ORDERBY;
    }
    
    public void setORDERBY(long orderby) {
        ORDERBY = orderby;
    }

    /**
     * ORGNAME 访问方法
     */
    public String getORGNAME() {
        return ORGNAME;
    }
    
    public void setORGNAME(String orgname) {
        ORGNAME = orgname;
    }

    /**
     * PARENTID 访问方法
     */
    public long getPARENTID() {
        return PARENTID;
    }
    
    public void setPARENTID(long parentid) {
        PARENTID = parentid;
    }    

    public boolean isDebug() {
		return debug;
	}

	public void setDebug(boolean debug) {
		this.debug = debug;
	}

	/*----------------------------
               测试方法
    -----------------------------*/
    public static void testUnit(String[] avgs)  throws Exception
    {
        // Runs the operations in order against a DBConnEX data source on a single instance, so
        // each step acts on the ID and field values left by the step before.
        DBConnEX ds = new DBConnEX();
        Comp_Dept unit = new Comp_Dept();
        unit.setDs(ds);
        unit.setDebug(true);
        
        // add inserts whatever ID holds, so a fresh sequence value is drawn before each insert.
        unit.setID(unit.getIDSEQ());
        unit.setCUSTID(1);
        unit.setPARENTID(0);        
        unit.setORGNAME("dept1");
        unit.setORDERBY(1);
        unit.setREMARK("1");
        unit.add();
        logUtil.debug("成功结束测试add方法");
        
        if(unit.getBase()!= null)
        {
        	logUtil.debug("成功结束测试getBase方法");
        }
        else
        {
        	logUtil.debug("失败结束测试getBase方法");
        }
        
        unit.isExisted();
        logUtil.debug("成功结束测试isExisted方法");
        
        unit.setORGNAME("dept2");        
        unit.update();
        logUtil.debug("成功结束测试update方法");
        
        // Two more inserts reuse the current field values with fresh IDs, which gives three rows
        // for the checks below if the table held no other enabled rows.
        unit.setID(unit.getIDSEQ());
        unit.add();
        
        unit.setID(unit.getIDSEQ());
        unit.add();
        
        // The outcome is only logged; a mismatch writes nothing and does not stop the run.
        if(unit.getAll(false).size() == 3)
        {
        	logUtil.debug("getAll(false)查询结果正确");
        }
        
        if(unit.getAllCount(false) == 3)
        {
        	logUtil.debug("getAllCount(false)查询结果正确");
        }
        
        logUtil.debug("成功结束测试查询方法");
        
        // Deletes only the last inserted row, whose ID the instance now holds.
        unit.delete();
        logUtil.debug("成功结束测试删除方法");
    }
}
