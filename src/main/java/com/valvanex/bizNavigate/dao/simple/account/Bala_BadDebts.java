/*
 * Maps rows of the BIZ_BALA_BADDEBTS table to and from this object, which serves both as the row
 * holder and as its own data access class. Callers set the data source with setDs and the column
 * values through the setters, then call add, update or delete, or read with getBase, isExisted,
 * getAll or getAllCount. Each statement is built as text in the shared sql field. It runs through
 * a JdbcTemplate created per call, except in the paged getAll, which uses a scrollable JDBC
 * statement. A failure is logged with that text and rethrown as NavigateException. Rows with
 * ENABLED = 0 count as deleted and are filtered out of every query.
 */
package com.valvanex.bizNavigate.dao.simple.account;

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

/**
 * <p>坏帐调整对象</p>
 *
 */
public class Bala_BadDebts {
	
	/**
	 * Static logger shared by all instances; the catch blocks write the failing SQL text to it.
	 */
	private static LogUtil logUtil = LogUtil.getInstance(Bala_BadDebts.class);
	
    //数据源
    private DataSource ds = null;

    //////////////////////////////////////////////////////////////////////////////////////////////
    //条件及排序
    /**
     * 条件：地市列表(按REMARK匹配)
     */
    private ArrayList alArea = new ArrayList();

    /**
     * 排序(数据库字段名称)
     */
    private ArrayList alOrder = new ArrayList();

    /**
     * sql语句
     */
    private String sql = "";
    
    //////////////////////////////////////////////////////////////////////////////////////////////
    //Bala_BadDebts(坏帐调整表)
    
    private long ID; /*ID 系统编号*/

    private long COMPID; /*COMPID 组成员编码*/

    private int FLAG; /*FLAG 归属标识*/

    private double FEE; /*FEE 费用*/

    private Date BEGINDATE; /*BEGINDATE 开始日期*/

    private Date ENDDATE; /*ENDDATE 截止日期*/

    private Date CANCELDATE; /*CANCELDATE 销账日期*/

    private String REMARK; /*REMARK 备注*/

    /**
     * The SQL never reads this field: queries hard-code ENABLED = 1 and delete writes ENABLED = 0
     * directly.
     */
    private int ENABLED;

    //////////////////////////////////////////////////////////////////////////////////////////////
    
    /**
     * 获取数据源
     * @return DataSource
     */   
    public DataSource getDs() {
	    return ds;
    }

    /**
     * 设定数据源
     * @param ds DataSource
     */
    public void setDs(DataSource ds) {
	    // Must be set before any database method, since each one builds its JdbcTemplate or
	    // connection from this source.
	    this.ds = ds;
    }
 
    /**
     * 添加
     * @throws NavigateException
     */
    public void add() {
    	// Values are concatenated into the INSERT text. The key comes from
    	// BIZ_BALA_BADDEBTS_SEQ.nextval, so the ID field is ignored and is not updated with the
    	// new key. ENABLED is not listed among the columns. The sql field is overwritten by every
    	// call, so one instance should run only one statement at a time.
    	sql = "INSERT INTO BIZ_BALA_BADDEBTS(ID,COMPID,FLAG,FEE,BEGINDATE,ENDDATE,CANCELDATE,REMARK) "; 
    	sql += " VALUES("; 
    	sql += "BIZ_BALA_BADDEBTS_SEQ.nextval, "; 
    	sql += COMPID + ", "; 
    	sql += FLAG + ", "; 
    	sql += FEE + ", "; 
        // Each date is formatted with Util.formatDate(...,0) and parsed back by to_date with the
        // 'yyyy-mm-dd' mask, so the two formats must stay in step.
        sql += "to_date('" + Util.formatDate(BEGINDATE,0) + "','yyyy-mm-dd'), "; 
        sql += "to_date('" + Util.formatDate(ENDDATE,0) + "','yyyy-mm-dd'), "; 
        sql += "to_date('" + Util.formatDate(CANCELDATE,0) + "','yyyy-mm-dd'), "; 
    	// REMARK goes through Util.filter before it is placed between the single quotes.
    	sql += "'" + Util.filter(REMARK) + "' "; 
    	sql += ") ";

    	// NavigateException is thrown from a method with no throws clause, so it is unchecked.
    	// Callers get the text from Util.getErrorMsg, while the log keeps the SQL and the cause.
    	try{
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
    	    jdbcTemplate.update(sql);
    	}
    	catch(Exception e) {
    	    logUtil.error(sql, e);
            throw new NavigateException(Util.getErrorMsg(e));
    	}
    } 
    
    /**
     * 更新
     * @throws NavigateException
     */    
    public void update(){
    	// Overwrites every column of the row whose ID equals the ID field, so all fields must hold
    	// their intended values first, not only the changed ones. When no row matches, nothing
    	// changes and no error is raised, because the count returned by update is not checked.
    	sql = " UPDATE BIZ_BALA_BADDEBTS SET ";
    	sql += " COMPID =" + COMPID + ", ";
    	sql += " FLAG =" + FLAG + ", ";
    	sql += " FEE =" + FEE + ", ";
        sql += "BEGINDATE=to_date('" + Util.formatDate(BEGINDATE,0) + "','yyyy-mm-dd'), ";
        sql += "ENDDATE=to_date('" + Util.formatDate(ENDDATE,0) + "','yyyy-mm-dd'), ";
        sql += "CANCELDATE=to_date('" + Util.formatDate(CANCELDATE,0) + "','yyyy-mm-dd'), ";
    	sql += " REMARK = '" + Util.filter(REMARK) + "' ";
    	sql += " WHERE ID = " + ID  ;

		try{
	        JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
	        jdbcTemplate.update(sql);
		}
		catch(Exception e) {
		    logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
		}
    } 

    /**
     * 删除
     * @throws NavigateException
     */    
    public void delete(){
    	// Soft delete: the row stays with ENABLED = 0, which every query here excludes, so it no
    	// longer appears in getBase, isExisted, getAll or getAllCount.
    	sql = " UPDATE BIZ_BALA_BADDEBTS SET ";
    	sql += " ENABLED = 0 ";
    	sql += " WHERE ID = " + ID  ;
    	
		try{
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            jdbcTemplate.update(sql);
		}
		catch(Exception e) {
		    logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
		}
    } 

    /**
     * 获取基本信息
     * @throws NavigateException
     */      
    public Bala_BadDebts getBase() throws Exception{

    	sql = " SELECT a.ID,a.COMPID,a.FLAG,a.FEE,a.BEGINDATE,a.ENDDATE,a.CANCELDATE,a.REMARK";
        sql += " FROM BIZ_BALA_BADDEBTS a ";
        sql += " WHERE a.ENABLED = 1 ";
        
    	sql += " AND a.ID = "  + ID ;
		
		try{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            // queryForMap needs exactly one row. A missing or soft-deleted ID raises
            // IncorrectResultSizeDataAccessException, which the catch below turns into
            // NavigateException.
            Map mRow = jdbcTemplate.queryForMap(sql);

			Bala_BadDebts bala_BadDebts = new Bala_BadDebts();
		
			// The values are written into this object's own fields as well as into the new
			// instance returned, so after the call this object also holds the loaded row. Numeric
			// columns arrive as BigDecimal, pass through Util.NullToBigDecimal and are then
			// narrowed.
			ID=Util.NullToBigDecimal((BigDecimal)mRow.get("ID")).longValue();
			COMPID=Util.NullToBigDecimal((BigDecimal)mRow.get("COMPID")).longValue();
			FLAG=Util.NullToBigDecimal((BigDecimal)mRow.get("FLAG")).intValue();
			FEE=Util.NullToBigDecimal((BigDecimal)mRow.get("FEE")).doubleValue();
			BEGINDATE=(Date)mRow.get("BEGINDATE");
			ENDDATE=(Date)mRow.get("ENDDATE");
			CANCELDATE=(Date)mRow.get("CANCELDATE");
			REMARK=(String)mRow.get("REMARK");
			
			bala_BadDebts.setID(ID);
			bala_BadDebts.setCOMPID(COMPID);
			bala_BadDebts.setFLAG(FLAG);
			bala_BadDebts.setFEE(FEE);
			bala_BadDebts.setBEGINDATE(BEGINDATE);
			bala_BadDebts.setENDDATE(ENDDATE);
			bala_BadDebts.setCANCELDATE(CANCELDATE);
			bala_BadDebts.setREMARK(REMARK);
				
			return (bala_BadDebts);
		} catch(Exception e) {
		    logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
		}
	}
    
    /**
     * 判断是否存在ID
     * @throws NavigateException
     */    
    public boolean isExisted() throws Exception{
        
	    // Becomes false only when queryForMap finds a row count other than one.
	    boolean result = true;
        
    	sql = " SELECT a.ID ";
        sql += " FROM BIZ_BALA_BADDEBTS a ";
        sql += " WHERE a.ENABLED = 1 ";
        
    	sql += " AND a.ID = "  + ID ;
		
		try{
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            try{
                jdbcTemplate.queryForMap(sql);
            }catch (IncorrectResultSizeDataAccessException ie){
	            result = false;
            }
                
            return(result);
		}
		catch(Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * 获取整个数据集数据
	 * @param isWhere boolean 是否按条件取得
	 * @throws NavigateException
	 * @return ArrayList 结果列表
	 */    
    public ArrayList getAll(boolean isWhere) throws Exception{
		// With isWhere true, the result holds the filtered enabled rows in the order given by
		// getOrderSql. With isWhere false, no filter or ORDER BY is added, so the order is
		// whatever the database returns.
		ArrayList alResult = new ArrayList();

    	sql = " SELECT a.ID,a.COMPID,a.FLAG,a.FEE,a.BEGINDATE,a.ENDDATE,a.CANCELDATE,a.REMARK";
        sql += " FROM BIZ_BALA_BADDEBTS a ";
        sql += " WHERE a.ENABLED = 1 ";

        //条件
        sql += getWhereSql(isWhere);

        //排序
        sql += getOrderSql(isWhere);
        
		try{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			List lResultSet = jdbcTemplate.queryForList(sql);
			Map mRow;
	   
			// Each map becomes a new object. The local variables shadow the fields, so unlike
			// getBase this loop leaves this object's fields unchanged.
			for (int i=0 ; i < lResultSet.size(); i ++ ){
				mRow = (Map)lResultSet.get(i);
     
				Bala_BadDebts bala_BadDebts = new Bala_BadDebts();
				
				long ID=Util.NullToBigDecimal((BigDecimal)mRow.get("ID")).longValue();
				long COMPID=Util.NullToBigDecimal((BigDecimal)mRow.get("COMPID")).longValue();
				int FLAG=Util.NullToBigDecimal((BigDecimal)mRow.get("FLAG")).intValue();
				double FEE=Util.NullToBigDecimal((BigDecimal)mRow.get("FEE")).doubleValue();
				Date BEGINDATE=(Date)mRow.get("BEGINDATE");
				Date ENDDATE=(Date)mRow.get("ENDDATE");
				Date CANCELDATE=(Date)mRow.get("CANCELDATE");
				String REMARK=(String)mRow.get("REMARK");
				
				bala_BadDebts.setID(ID);
				bala_BadDebts.setCOMPID(COMPID);
				bala_BadDebts.setFLAG(FLAG);
				bala_BadDebts.setFEE(FEE);
				bala_BadDebts.setBEGINDATE(BEGINDATE);
				bala_BadDebts.setENDDATE(ENDDATE);
				bala_BadDebts.setCANCELDATE(CANCELDATE);
				bala_BadDebts.setREMARK(REMARK);
         
				alResult.add(bala_BadDebts);
			}
   
  
		return(alResult);
   
		}catch(Exception e){
		    logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
		}
	}   

    /**
     * 取得满足条件的记录数
     * @param isWhere boolean
     * @throws NavigateException
     * @return int;
     */   
    public int getAllCount(boolean isWhere) throws Exception{
		ArrayList alResult = new ArrayList();
		
		// Uses the same filter as getAll but no ORDER BY. The total therefore matches the size of
		// the getAll(isWhere) list and can drive paging with the three-argument getAll.
		sql = " SELECT COUNT(a.ID) as TOTAL FROM BIZ_BALA_BADDEBTS a ";
		sql += " WHERE 1=1 ";
		sql += " AND ENABLED = 1  ";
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
	 * 获取整个数据集数据
	 * @param isWhere boolean 是否按条件取得
	 * @param pageSize int 每页记录数
	 * @param pageStart int 起始记录位置
	 * @throws NavigateException
	 * @return ArrayList 结果列表
	 */    
    public ArrayList getAll(boolean isWhere,int pageSize,int pageStart) throws NavigateException{
		ArrayList alResult = new ArrayList();
		
    	sql = " SELECT a.ID,a.COMPID,a.FLAG,a.FEE,a.BEGINDATE,a.ENDDATE,a.CANCELDATE,a.REMARK";
        sql += " FROM BIZ_BALA_BADDEBTS a ";
        sql += " WHERE a.ENABLED = 1 ";

        //条件
        sql += this.getWhereSql(isWhere);

        //排序
        sql += this.getOrderSql(isWhere);

        Statement stmt = null;
		Connection conn = null;
        ResultSet rs = null;
        int index = 0;
        
        try {
			conn =  ds.getConnection();
            // A scroll-insensitive, read-only cursor is needed because absolute() below jumps to a
            // row position.
            stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
            rs = stmt.executeQuery(sql);
            rs.setFetchSize(pageSize);
            
            // absolute(pageStart) sets the cursor on row pageStart, counting from 1, so the first
            // next() reads row pageStart + 1. For example, pageStart 40 and pageSize 20 return
            // rows 41 to 60, while pageStart 0 leaves the cursor before the first row and returns
            // rows 1 to 20.
            if(pageStart > 0){
            	rs.setFetchDirection(ResultSet.FETCH_FORWARD);
	            rs.absolute(pageStart);
            }

            index = 0;
            // Stops after pageSize rows or at the end of the result, so the last page may be
            // shorter and a pageStart past the end gives an empty list.
            while(index < pageSize && rs.next() ){
            	index++;

				Bala_BadDebts bala_BadDebts = new Bala_BadDebts();
				long COMPID;
				int FLAG;
				double FEE;
				Date BEGINDATE, ENDDATE, CANCELDATE;
				String REMARK;
				
				// getLong, getInt and getDouble give 0 for SQL NULL, and getDate returns
				// java.sql.Date, a subclass of java.util.Date.
				long ID= rs.getLong("ID");
				COMPID= rs.getLong("COMPID");
				FLAG= rs.getInt("FLAG");
				FEE= rs.getDouble("FEE");
				BEGINDATE= rs.getDate("BEGINDATE");
				ENDDATE= rs.getDate("ENDDATE");
				CANCELDATE= rs.getDate("CANCELDATE");
				REMARK= rs.getString("REMARK");
				
				bala_BadDebts.setID(ID);
				bala_BadDebts.setCOMPID(COMPID);
				bala_BadDebts.setFLAG(FLAG);
				bala_BadDebts.setFEE(FEE);
				bala_BadDebts.setBEGINDATE(BEGINDATE);
				bala_BadDebts.setENDDATE(ENDDATE);
				bala_BadDebts.setCANCELDATE(CANCELDATE);
				bala_BadDebts.setREMARK(REMARK);
         
				alResult.add(bala_BadDebts);
            }
        
		}catch(Exception e){
		    logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
		} finally {
			  // The statement is closed before its connection. Close errors are swallowed so they
			  // cannot replace the result or the exception already thrown.
			  try{
			    if(stmt != null)
			      stmt.close();

			  } catch (Exception ex1) {
			  }
			  try {
			    if(conn != null){
			      conn.close();
			      conn = null;
			    }
			  }catch(Exception e){
			  }
		}

		return(alResult);
	}   
    
	/**
	 * 获取条件
	 * @param isWhere boolean 是否带条件的
	 * @return String 条件sql
	 */      
	private String getWhereSql(boolean isWhere){
		// Filters only when isWhere is true. A nonzero ID narrows the result to that row, and each
		// alArea entry matches a REMARK equal to it or starting with it followed by '|'.
		String subsql = "";
		
		if(isWhere){
			if(ID != 0)
				subsql += " AND a.ID = " + ID + " ";
	
			//地市查询
			String strIN = "";
	   
			// With alArea [X, Y], the loop builds "( a.REMARK = 'X' OR  a.REMARK LIKE 'X|%') OR (
			// a.REMARK = 'Y' OR  a.REMARK LIKE 'Y|%') OR ". The substring below cuts the trailing
			// "OR ", and the rest is wrapped as " AND (...)".
			for (int i = 0 ; i < alArea.size() ; i++ ){
				strIN += "( ";
				strIN += "a.REMARK = '" + alArea.get(i) + "' OR ";
				strIN += " a.REMARK LIKE '" + alArea.get(i) + "|%') OR ";
			}
	
			if (alArea.size() > 0){
				// Runs only when entries exist, since an empty strIN would make substring(0, -3)
				// throw.
				strIN = strIN.substring(0,strIN.length() - 3);
				subsql += " AND " + "(" +strIN + ")";
			}
		}

		return subsql;
	}
	
	/**
	 * 获取排序条件
	 * @param isWhere boolean 是否带条件的
	 * @return String 排序条件sql
	 */   
	private String getOrderSql(boolean isWhere){
		// Each alOrder entry is added as a raw column expression followed by ", ", and the last
		// two characters are cut, so [FEE, a.ID] gives "ORDER BY  FEE,  a.ID". An empty list falls
		// back to a.ID DESC, the highest ID first. With isWhere false the result is empty.
		String subsql = "";
		
		if(isWhere){
			String strOrder = " ORDER BY ";
	   
			for (int i = 0 ; i < alOrder.size() ; i++ ){
				strOrder += " " + alOrder.get(i) + ", ";
			}
	
			if(alOrder.size() > 0){
				strOrder = strOrder.substring(0,strOrder.length() - 2);
			    subsql += "  " + strOrder + " ";
			}else{
				subsql += "  " + strOrder + " a.ID DESC ";
			}
		}
		
		return subsql;
	}

    /**
     * 获取[ID	系统编号]
     * @return long
     */
    public long getID() {
    	return ID;
    }
    /**
     * 设定[ID	系统编号]
     * @param ID long
     */
    public void setID(long ID) {
    	// ID selects the row for update, delete, getBase and isExisted, and, when nonzero, filters
    	// getAll and getAllCount with isWhere true; add ignores it.
    	this.ID = ID;
    }
    
    /**
     * 获取[COMPID	组成员编码]
     * @return long
     */
    public long getCOMPID() {
    	return COMPID;
    }
    /**
     * 设定[COMPID	组成员编码]
     * @param COMPID long
     */
    public void setCOMPID(long COMPID) {
    	this.COMPID = COMPID;
    }
    
    /**
     * 获取[FLAG	归属标识]
     * @return int
     */
    public int getFLAG() {
    	return FLAG;
    }
    /**
     * 设定[FLAG	归属标识]
     * @param FLAG int
     */
    public void setFLAG(int FLAG) {
    	this.FLAG = FLAG;
    }
    
    /**
     * 获取[FEE	费用]
     * @return double
     */
    public double getFEE() {
    	return FEE;
    }
    /**
     * 设定[FEE	费用]
     * @param FEE double
     */
    public void setFEE(double FEE) {
    	this.FEE = FEE;
    }
    
    /**
     * 获取[BEGINDATE	开始日期]
     * @return Date
     */
    public Date getBEGINDATE() {
    	return BEGINDATE;
    }
    /**
     * 设定[BEGINDATE	开始日期]
     * @param BEGINDATE Date
     */
    public void setBEGINDATE(Date BEGINDATE) {
    	this.BEGINDATE = BEGINDATE;
    }
    
    /**
     * 获取[ENDDATE	截止日期]
     * @return Date
     */
    public Date getENDDATE() {
    	return ENDDATE;
    }
    /**
     * 设定[ENDDATE	截止日期]
     * @param ENDDATE Date
     */
    public void setENDDATE(Date ENDDATE) {
    	this.ENDDATE = ENDDATE;
    }
    
    /**
     * 获取[CANCELDATE	销账日期]
     * @return Date
     */
    public Date getCANCELDATE() {
    	return CANCELDATE;
    }
    /**
     * 设定[CANCELDATE	销账日期]
     * @param CANCELDATE Date
     */
    public void setCANCELDATE(Date CANCELDATE) {
    	this.CANCELDATE = CANCELDATE;
    }
    
    /**
     * 获取[REMARK	备注]
     * @return String
     */
    public String getREMARK() {
    	return REMARK;
    }
    /**
     * 设定[REMARK	备注]
     * @param REMARK String
     */
    public void setREMARK(String REMARK) {
    	this.REMARK = REMARK;
    }
    
    /**
     * 获取ENABLED
     * @return int
     */
    public int getENABLED() {
    	return ENABLED;
    }
    /**
     * 设定ENABLED
     * @param ENABLED int
     */
    public void setENABLED(int ENABLED) {
    	this.ENABLED = ENABLED;
    }
}
