/*
 * Department rows in BIZ_SYS_DEPTINFO are read and written through one bean that is both data
 * holder and query object. Callers fill its fields with setters, give it a DataSource with setDs,
 * then call add, update, delete, a lookup or a list method. Each SQL statement is built by string
 * concatenation from the fields; getWhereSql and getOrderSql turn non-default fields and the
 * alOrder list into filter and sort clauses. Lookups and lists return new instances of this same
 * class. Deletion only sets ENABLED to 0, and every read filters on ENABLED = 1. The tree queries
 * use Oracle START WITH / CONNECT BY to expand a set of root departments into all their
 * descendants.
 */
package com.valvanex.bizNavigate.dao.simple.system;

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

public class SYS_DeptInfo {
	private static LogUtil logUtil = LogUtil.getInstance(SYS_DeptInfo.class);
	 /**
	  * Every database method builds a JdbcTemplate or opens a connection from this, so setDs must
	  * be called first; ds starts null, and the instances created by the list methods never
	  * receive it.
	  */
	 private DataSource ds=null; 
	 /**
	  * Area codes read by getAllByArea, each becoming one AREACODE alternative in its START WITH
	  * clause; an empty list makes every enabled department a root.
	  */
	 private ArrayList alArea = new ArrayList();    //权限AreaCode
	 /**
	  * Raw ORDER BY expressions joined by getOrderSql when isWhere is true; entries are inserted
	  * exactly as written, so each must be a valid expression on alias a, such as "a.ORDERBY
	  * DESC".
	  */
	 private ArrayList alOrder = new ArrayList();    //查询结果的排序,
	    /**
	     * Holds the last statement built by an instance method, and the catch blocks log it; each
	     * call overwrites it. hasChild, getAllByArea, getAllByUserID, getAllDeptUserByUserID and
	     * getDeptsByUser build a local sql instead and leave this field unchanged.
	     */
	    private String sql = "";
	    private String DEPTNAME;
	    private String DEPTDESC;
	    private String REMARK;
	    /**
	     * Zero acts as unset: getBase returns null for it, and getWhereSql adds no DEPTID filter
	     * for it.
	     */
	    private long DEPTID;
	    private long PARENTID;
	    private int ORDERBY;
	    private int DEPTTYPE;
	    private int STATUSID;
	    private int LEVELID;
	    /**
	     * 1 marks a live row and 0 a deleted one; delete writes the 0 and every read here keeps
	     * only rows with 1.
	     */
	    private int ENABLED;
	    private String PARENTNAME;
	    private String AREACODE;
	    /**
	     * Restricts the seed departments in getAllByUserID and getAllDeptUserByUserID and adds a
	     * filter in getWhereSql; zero turns off all three restrictions.
	     */
	    private long USERID;
	    private String USERNAME;
	    
	    public long getDEPTID() {
	        return DEPTID;
	    }

	    public void setDEPTID(long DEPTID) {
	        this.DEPTID = DEPTID;
	    }

	    public String getDEPTNAME() {
	        return DEPTNAME;
	    }

	    public void setDEPTNAME(String DEPTNAME) {
	        this.DEPTNAME = DEPTNAME;
	    }

	    public long getPARENTID() {
	        return PARENTID;
	    }

	    public void setPARENTID(long PARENTID) {
	        this.PARENTID = PARENTID;
	    }

	    public String getDEPTDESC() {
	        return DEPTDESC;
	    }

	    public void setDEPTDESC(String DEPTDESC) {
	        this.DEPTDESC = DEPTDESC;
	    }

	    public int getORDERBY() {
	        return ORDERBY;
	    }

	    public void setORDERBY(int ORDERBY) {
	        this.ORDERBY = ORDERBY;
	    }

	    public int getDEPTTYPE() {
	        return DEPTTYPE;
	    }

	    public void setDEPTTYPE(int DEPTTYPE) {
	        this.DEPTTYPE = DEPTTYPE;
	    }

	    public int getSTATUSID() {
	        return STATUSID;
	    }

	    public void setSTATUSID(int STATUSID) {
	        this.STATUSID = STATUSID;
	    }

	    public String getREMARK() {
	        return REMARK;
	    }

	    public void setREMARK(String REMARK) {
	        this.REMARK = REMARK;
	    }

	    public int getLEVELID() {
	        return LEVELID;
	    }

	    public void setLEVELID(int LEVELID) {
	        this.LEVELID = LEVELID;
	    }

	    /**
	     * Inserts one row whose DEPTID comes from BIZ_SYS_DEPTINFO_SEQ.nextval, so the DEPTID
	     * field is ignored and is not updated with the new key afterwards. ENABLED is not in the
	     * column list, so its value comes from the table definition. Text fields go through
	     * Util.filter and are quoted; numeric fields are inlined as digits.
	     */
	    public void add() throws Exception {
	        this.sql = " INSERT INTO BIZ_SYS_DEPTINFO(DEPTID,DEPTNAME,PARENTID,DEPTDESC, ";
	        this.sql = (this.sql + " ORDERBY,DEPTTYPE,STATUSID,AREACODE,REMARK,LEVELID) ");
	        this.sql = (this.sql + " VALUES( ");
	        this.sql = (this.sql + " BIZ_SYS_DEPTINFO_SEQ.nextval , ");
	        this.sql = (this.sql + " '" + Util.filter(this.DEPTNAME) + "', ");
	        this.sql = (this.sql + " " + this.PARENTID + ", ");
	        this.sql = (this.sql + " '" + Util.filter(this.DEPTDESC) + "', ");
	        this.sql = (this.sql + " " + this.ORDERBY + ", ");
	        this.sql = (this.sql + " " + this.DEPTTYPE + ", ");
	        this.sql = (this.sql + " " + this.STATUSID + ", ");
	        this.sql = (this.sql + " '" + Util.filter(this.AREACODE) + "', ");
	        this.sql = (this.sql + " '" + Util.filter(this.REMARK) + "', ");
	        this.sql = (this.sql + " " + this.LEVELID + " ");
	        this.sql = (this.sql + " )");
	        try {
	        	JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
	        	jdbcTemplate.update(this.sql);
	        } catch (Exception e) {
	            logUtil.error(this.sql, e);
	            // The failure is logged with the statement and rethrown as NavigateException
	            // carrying Util.getErrorMsg's text, the pattern most methods here follow.
	            throw new NavigateException(Util.getErrorMsg(e));
	         }
	    }

	    /**
	     * Only ENABLED is set to 0 for the row matching DEPTID, so the row stays in the table but
	     * drops out of every query here. Child rows are not touched and keep their PARENTID.
	     */
	    public void delete() throws Exception {
	        this.sql = " UPDATE BIZ_SYS_DEPTINFO SET ";
	        this.sql = (this.sql + " ENABLED = 0 ");
	        this.sql = (this.sql + " WHERE 1=1 ");
	        this.sql = (this.sql + " AND DEPTID = " + this.DEPTID + " ");
	        try {
	        	JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
	        	jdbcTemplate.update(this.sql);
	        } catch (Exception e) {
	            logUtil.error(this.sql, e);
	            throw new NavigateException(Util.getErrorMsg(e));
	        }
	    }

	    /**
	     * Writes every editable column from the fields in one statement, so the bean should be
	     * fully loaded, for example by getBase, before a few values are changed. A field left
	     * unset is written as 0 or as Util.filter's result for null. ENABLED is not written, so
	     * this never revives a deleted row.
	     */
	    public void update() throws Exception {
	        this.sql = " UPDATE BIZ_SYS_DEPTINFO SET ";
	        this.sql = (this.sql + " DEPTNAME = '" + Util.filter(this.DEPTNAME) + "', ");
	        this.sql = (this.sql + " PARENTID = " + this.PARENTID + " , ");
	        this.sql = (this.sql + " DEPTDESC = '" + Util.filter(this.DEPTDESC) + "', ");
	        this.sql = (this.sql + " ORDERBY = " + this.ORDERBY + " , ");
	        this.sql = (this.sql + " DEPTTYPE = " + this.DEPTTYPE + " , ");
	        this.sql = (this.sql + " STATUSID = " + this.STATUSID + " , ");
	        this.sql = (this.sql + " AREACODE = '" + Util.filter(this.AREACODE) + "' , ");
	        this.sql = (this.sql + " REMARK = '" + Util.filter(this.REMARK) + "', ");
	        this.sql = (this.sql + " LEVELID = " + this.LEVELID + " ");
	        this.sql = (this.sql + " WHERE 1=1 ");
	        this.sql = (this.sql + " AND DEPTID = " + this.DEPTID + " ");
	        try {
	        	JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
	        	jdbcTemplate.update(this.sql);
	        } catch (Exception e) {
	            logUtil.error(this.sql, e);
	            throw new NavigateException(Util.getErrorMsg(e));
	        }
	    }

	    /**
	     * Loads the enabled row for DEPTID, joined to its parent row to obtain PARENTNAME. The
	     * values are written into this instance's own fields and also copied into a new instance
	     * that is returned, so after the call both hold the same data and later getWhereSql
	     * filters on this instance see them.
	     */
	    public SYS_DeptInfo getBase() throws Exception {
	    	SYS_DeptInfo deptInfo =null;
	        // No query is run for an unset id; the caller gets null, the same as for a missing or
	        // deleted row.
	        if (this.DEPTID == 0L) {
	            return deptInfo;
	        }
	        this.sql = " SELECT a.DEPTID,a.DEPTNAME,a.PARENTID,a.DEPTDESC,a.ORDERBY,a.DEPTTYPE, ";
	        this.sql = (this.sql + " a.STATUSID,a.AREACODE,a.REMARK,a.LEVELID,a.ENABLED, b.DEPTNAME as PARENTNAME ");
	        this.sql = (this.sql + " FROM BIZ_SYS_DEPTINFO a ");
	        // The left join keeps departments whose PARENTID matches no row, such as top-level
	        // ones; their PARENTNAME is then null.
	        this.sql = (this.sql + " LEFT OUTER JOIN BIZ_SYS_DEPTINFO b ON a.PARENTID=b.DEPTID ");
	        this.sql = (this.sql + " WHERE 1=1 ");
	        this.sql = (this.sql + " AND a.ENABLED = 1  ");
	        this.sql = (this.sql + " AND a.DEPTID = " + this.DEPTID + " ");
	        try {
	        	JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
	        	// queryForMap demands exactly one row; zero rows raise
	        	// IncorrectResultSizeDataAccessException, which the first catch turns into a null
	        	// return before the general catch can wrap it.
	        	Map mRow = jdbcTemplate.queryForMap(this.sql);
	        	deptInfo = new SYS_DeptInfo();
	        	// Each numeric column is cast to BigDecimal and passed through
	        	// Util.NullToBigDecimal before being narrowed with longValue or intValue.
	        	this.DEPTID = Util.NullToBigDecimal((BigDecimal) mRow.get("DEPTID")).longValue();
	            this.DEPTNAME = ((String) mRow.get("DEPTNAME"));
	            this.PARENTID = Util.NullToBigDecimal((BigDecimal) mRow.get("PARENTID")).longValue();
	            this.PARENTNAME = ((String) mRow.get("PARENTNAME"));
	            this.DEPTDESC = ((String) mRow.get("DEPTDESC"));
	            this.ORDERBY = Util.NullToBigDecimal((BigDecimal) mRow.get("ORDERBY")).intValue();
	            this.DEPTTYPE = Util.NullToBigDecimal((BigDecimal) mRow.get("DEPTTYPE")).intValue();
	            this.STATUSID = Util.NullToBigDecimal((BigDecimal) mRow.get("STATUSID")).intValue();
	            this.AREACODE = ((String) mRow.get("AREACODE"));
	            this.REMARK = ((String) mRow.get("REMARK"));
	            this.LEVELID =Util.NullToBigDecimal((BigDecimal) mRow.get("LEVELID")).intValue();
	            this.ENABLED = Util.NullToBigDecimal((BigDecimal) mRow.get("ENABLED")).intValue();
	            deptInfo.setDEPTID(this.DEPTID);
	            deptInfo.setDEPTNAME(this.DEPTNAME);
	            deptInfo.setPARENTID(this.PARENTID);
	            deptInfo.setPARENTNAME(this.PARENTNAME);
	            deptInfo.setDEPTDESC(this.DEPTDESC);
	            deptInfo.setORDERBY(this.ORDERBY);
	            deptInfo.setDEPTTYPE(this.DEPTTYPE);
	            deptInfo.setSTATUSID(this.STATUSID);
	            deptInfo.setAREACODE(this.AREACODE);
	            deptInfo.setREMARK(this.REMARK);
	            deptInfo.setLEVELID(this.LEVELID);
	            deptInfo.setENABLED(this.ENABLED);
	        
	        } catch (IncorrectResultSizeDataAccessException e) {
		    	 return null;
		     } catch (Exception e) {
	            logUtil.error(this.sql, e);
	            throw new NavigateException(Util.getErrorMsg(e));
	        }
	        
	        return deptInfo;
	    }



	    /**
	     * Lists enabled departments, filtered by this instance's non-default fields and sorted by
	     * alOrder when isWhere is true. With isWhere false, neither a filter nor an ORDER BY is
	     * added, so row order is whatever the database returns.
	     */
	    public ArrayList getAll(boolean isWhere) throws Exception {
	    	ArrayList alResult = new ArrayList();
	    	SYS_DeptInfo deptInfo = null;
	        this.sql = " SELECT DISTINCT a.DEPTID,a.DEPTNAME,a.PARENTID,a.DEPTDESC,a.ORDERBY, ";
	        this.sql = (this.sql + " a.DEPTTYPE,a.STATUSID,a.AREACODE,a.REMARK,a.LEVELID, a.ENABLED  ");
	        this.sql = (this.sql + " FROM BIZ_SYS_DEPTINFO a");
	        // The join to department-user links repeats a department once per link; DISTINCT over
	        // the selected department columns collapses those repeats back to one row each.
	        this.sql = (this.sql + " LEFT OUTER JOIN BIZ_SYS_DEPTUSER b ON b.ENABLED = 1 AND a.DEPTID = b.DEPTID ");
	        this.sql = (this.sql + " WHERE 1=1 ");
	        this.sql = (this.sql + " AND a.ENABLED = 1  ");
	        // The where fragment must precede the order fragment; both start with a space, and
	        // each returns "" when isWhere is false.
	        this.sql += getWhereSql(isWhere);
	        this.sql += getOrderSql(isWhere);
	        try {
	        	JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
	        	// No matching rows gives an empty list, so the method returns an empty ArrayList
	        	// rather than null.
	        	List lResultSet = jdbcTemplate.queryForList(this.sql);
	        	for (int i = 0; i < lResultSet.size(); i++) {
	            	Map mRow = (Map) lResultSet.get(i);
	            	deptInfo = new SYS_DeptInfo();
	            	
		            deptInfo.setDEPTID(Util.NullToBigDecimal((BigDecimal) mRow.get("DEPTID")).longValue());
		            deptInfo.setDEPTNAME((String) mRow.get("DEPTNAME"));
		            deptInfo.setPARENTID(Util.NullToBigDecimal((BigDecimal) mRow.get("PARENTID")).longValue());
		            deptInfo.setDEPTDESC((String) mRow.get("DEPTDESC"));
		            deptInfo.setORDERBY(Util.NullToBigDecimal((BigDecimal) mRow.get("ORDERBY")).intValue());
		            deptInfo.setDEPTTYPE(Util.NullToBigDecimal((BigDecimal) mRow.get("DEPTTYPE")).intValue());
		            deptInfo.setSTATUSID(Util.NullToBigDecimal((BigDecimal) mRow.get("STATUSID")).intValue());
		            deptInfo.setAREACODE((String) mRow.get("AREACODE"));
		            deptInfo.setREMARK((String) mRow.get("REMARK"));
		            deptInfo.setLEVELID(Util.NullToBigDecimal((BigDecimal) mRow.get("LEVELID")).intValue());
		            deptInfo.setENABLED(Util.NullToBigDecimal((BigDecimal) mRow.get("ENABLED")).intValue());
		            alResult.add(deptInfo);
	            }
	        	return alResult;
	        } catch (Exception e) {
	            logUtil.error(this.sql, e);
	            throw new NavigateException(Util.getErrorMsg(e));
	        }
	    }

	    /**
	     * queryForMap succeeds only on exactly one row. Any size mismatch sets result to false, so
	     * both zero and several matching rows return false.
	     */
	    public boolean isExisted(long DEPTID) throws Exception {
	    	boolean result = true;
	        // An id of 0 returns false without touching the database.
	        if (DEPTID == 0L) {
	            return false;
	        }
	        this.sql = " SELECT DEPTID FROM BIZ_SYS_DEPTINFO ";
	        this.sql = (this.sql + " WHERE 1=1 ");
	        this.sql = (this.sql + " AND ENABLED = 1  ");
	        this.sql = (this.sql + " AND DEPTID = " + DEPTID + " ");
	        try {
	        	JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
	        	try {  
	    			jdbcTemplate.queryForMap(this.sql);
	    	    }catch(IncorrectResultSizeDataAccessException e) {  
	    	    	  result =false;  
	    	    }
	            
	        } catch (Exception e) {
	        	 logUtil.error(this.sql);
	             throw new NavigateException(Util.getErrorMsg(e));
	        }
	        return result;
	    }

	    /**
	     * Looks for an enabled department with the same parent, name and type. Unlike the id
	     * overload, a size mismatch keeps result true when getActualSize is above zero. One match
	     * returns normally (true), two or more throw with actual size 2 or more (true), and none
	     * throws with size 0 (false).
	     */
	    public boolean isExisted(long PARENTID, String DEPTNAME, int DEPTTYPE) throws Exception {
	    	boolean result = true;
	        this.sql = " SELECT DEPTID FROM BIZ_SYS_DEPTINFO ";
	        this.sql = (this.sql + " WHERE 1=1 ");
	        this.sql = (this.sql + " AND ENABLED = 1  ");
	        this.sql = (this.sql + " AND PARENTID = " + PARENTID + " ");
	        // escapeQuote doubles embedded quotes, so Sales'East is sent as 'Sales''East' and the
	        // literal stays one string.
	        this.sql = (this.sql + " AND DEPTNAME = '" + escapeQuote(DEPTNAME) + "' ");
	        this.sql = (this.sql + " AND DEPTTYPE = '" + DEPTTYPE + "' ");
	        try {
	        	JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
	        	try {  
	        		jdbcTemplate.queryForMap(this.sql);
	    	    }catch(IncorrectResultSizeDataAccessException e) {  
	    	    	  result = e.getActualSize() > 0;  
	    	    }
	            
	        } catch (Exception e) {
	             logUtil.error(this.sql);
	             throw new NavigateException(Util.getErrorMsg(e));
	        }
	        return result;
	    }

	    
	    /**
	    =====================================================================================
	    函 数 名:    getAll
	      
	    参    数： isWhere 是否设置查询条件
	    	pageSize 每页多少条
	    	pageStart 起始条数			
	    
	    返 回 值：	部门列表			
	    =====================================================================================
	    */
	    public ArrayList getAll(boolean isWhere, int pageSize, int pageStart) throws Exception {
	    	// Returns one page of enabled departments with the same filter and order as
	    	// getAll(boolean), over a raw JDBC connection so the cursor can be positioned.
	    	// pageStart counts rows to skip. With pageSize 10 and pageStart 20, absolute(20) puts
	    	// the cursor on row 20 and the loop reads rows 21 to 30. With pageStart 0 no
	    	// positioning happens and reading starts at row 1.
	    	ArrayList vResult = new ArrayList();
	    	SYS_DeptInfo deptInfo = null;
	        this.sql = " SELECT a.DEPTID,a.DEPTNAME,a.PARENTID,a.DEPTDESC,a.ORDERBY,a.DEPTTYPE,a.STATUSID, ";
	        this.sql = (this.sql + " a.AREACODE,a.REMARK,a.LEVELID,a.ENABLED FROM BIZ_SYS_DEPTINFO a ");
	        this.sql = (this.sql + " WHERE 1=1 ");
	        this.sql = (this.sql + " AND a.ENABLED = 1  ");
	        this.sql += getWhereSql(isWhere);
	        this.sql += getOrderSql(isWhere);
	        Connection conn = null;
	        Statement stmt = null;
	        int index = 0;
	        try {
	        	conn = ds.getConnection();
	            stmt = conn.createStatement(1004,1007);
	            ResultSet rs = stmt.executeQuery(sql);
	            // The fetch size equals the page size, so one page roughly matches one driver
	            // fetch; the driver treats it only as a hint.
	            rs.setFetchSize(pageSize);
	            if (pageStart > 0) {
	                rs.setFetchDirection(1000);
	                rs.absolute(pageStart);
	            }
	    		
	            index=0;
	            // next() is evaluated before the index test, so after pageSize rows the cursor
	            // advances once more before the loop ends; index caps the list at exactly pageSize
	            // entries.
	            while (rs.next()&&index<pageSize) {
	            	index++;
	            	deptInfo = new SYS_DeptInfo();
	            	
		            deptInfo.setDEPTID(rs.getLong("DEPTID"));
		            // Unlike the JdbcTemplate readers, this reader also passes text columns
		            // through Util.filter on the way out.
		            deptInfo.setDEPTNAME(Util.filter(rs.getString("DEPTNAME")));
		            deptInfo.setPARENTID(rs.getLong("PARENTID"));
		            deptInfo.setDEPTDESC(Util.filter(rs.getString("DEPTDESC")));
		            deptInfo.setORDERBY(rs.getInt("ORDERBY"));
		            deptInfo.setDEPTTYPE(rs.getInt("DEPTTYPE"));
		            deptInfo.setSTATUSID(rs.getInt("STATUSID"));
		            deptInfo.setAREACODE(Util.filter(rs.getString("AREACODE")));
		            deptInfo.setREMARK(Util.filter(rs.getString("REMARK")));
		            deptInfo.setLEVELID(rs.getInt("LEVELID"));
		            deptInfo.setENABLED(rs.getInt("ENABLED"));
		            vResult.add(deptInfo);
	            }
	            return vResult;
	        } catch (Exception e) {
	        	 // This method neither logs nor wraps in NavigateException; callers receive a
	        	 // plain Exception with Util.getErrorMsg's text.
	        	 throw  new Exception(Util.getErrorMsg(e));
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
	    }

	    /**
	     * Counts enabled departments with the same where fragment as the paged getAll, so the two
	     * agree on the row set. No ORDER BY is appended, since ordering does not change a count.
	     */
	    public int getAllCount(boolean isWhere) throws Exception {
	    	new ArrayList();
	        this.sql = " SELECT COUNT(a.DEPTID) as TOTAL FROM BIZ_SYS_DEPTINFO a ";
	        this.sql = (this.sql + " WHERE 1=1 ");
	        this.sql = (this.sql + " AND a.ENABLED = 1  ");
	        this.sql += getWhereSql(isWhere);
	        try {
	        	JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
	        	// COUNT yields one row with one column, so queryForInt gets a single number, 0
	        	// when nothing matches.
	        	int TOTAL = jdbcTemplate.queryForInt(this.sql);
	            return TOTAL;
	        } catch (Exception e) {
	            logUtil.error(this.sql);
	            throw new NavigateException(Util.getErrorMsg(e));
	        }
	    }

	    /**
	     * Lists the enabled direct children of PARENTID, one level only. getOrderSql(true) always
	     * emits an ORDER BY, so the rows follow alOrder or, when alOrder is empty, DEPTID
	     * descending.
	     */
	    public ArrayList getDeptsByParent(long PARENTID) throws Exception {
	    	ArrayList vResult = new ArrayList();
	    	SYS_DeptInfo deptInfo = null;
	        this.sql = " SELECT a.DEPTID,a.DEPTNAME,a.PARENTID,a.DEPTDESC,a.ORDERBY,a.DEPTTYPE,a.STATUSID, ";
	        this.sql = (this.sql + " a.AREACODE,a.REMARK,a.LEVELID,a.ENABLED FROM BIZ_SYS_DEPTINFO a ");
	        this.sql = (this.sql + " WHERE 1=1 ");
	        this.sql = (this.sql + " AND a.ENABLED = 1  ");
	        this.sql = (this.sql + " AND a.PARENTID = " + PARENTID + " ");
	        this.sql += getOrderSql(true);
	        try {
	        	JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
	        	List lResultSet = jdbcTemplate.queryForList(this.sql);
	        	for (int i = 0; i < lResultSet.size(); i++) {
	            	Map mRow = (Map) lResultSet.get(i);
	            	deptInfo = new SYS_DeptInfo();
	            	// These locals shadow the same-named fields, so this instance is not modified.
	            	// PARENTID is the method parameter itself and is reassigned from each row,
	            	// where it always equals the requested parent.
	            	long DEPTID;
	            	String DEPTNAME, PARENTNAME, DEPTDESC, AREACODE, REMARK;
	            	int ORDERBY, DEPTTYPE, STATUSID, LEVELID, ENABLED;
	            	
	            	DEPTID = Util.NullToBigDecimal((BigDecimal) mRow.get("DEPTID")).longValue();
		            DEPTNAME = ((String) mRow.get("DEPTNAME"));
		            PARENTID = Util.NullToBigDecimal((BigDecimal) mRow.get("PARENTID")).longValue();
		            // The select list has no PARENTNAME column; the value read here is never
		            // passed to a setter.
		            PARENTNAME = ((String) mRow.get("PARENTNAME"));
		            DEPTDESC = ((String) mRow.get("DEPTDESC"));
		            ORDERBY = Util.NullToBigDecimal((BigDecimal) mRow.get("ORDERBY")).intValue();
		            DEPTTYPE = Util.NullToBigDecimal((BigDecimal) mRow.get("DEPTTYPE")).intValue();
		            STATUSID = Util.NullToBigDecimal((BigDecimal) mRow.get("STATUSID")).intValue();
		            AREACODE = ((String) mRow.get("AREACODE"));
		            REMARK = ((String) mRow.get("REMARK"));
		            LEVELID = Util.NullToBigDecimal((BigDecimal) mRow.get("LEVELID")).intValue();
		            ENABLED = Util.NullToBigDecimal((BigDecimal) mRow.get("ENABLED")).intValue();
		            deptInfo.setDEPTID(DEPTID);
		            deptInfo.setDEPTNAME(DEPTNAME);
		            deptInfo.setPARENTID(PARENTID);
		            deptInfo.setDEPTDESC(DEPTDESC);
		            deptInfo.setORDERBY(ORDERBY);
		            deptInfo.setDEPTTYPE(DEPTTYPE);
		            deptInfo.setSTATUSID(STATUSID);
		            deptInfo.setAREACODE(AREACODE);
		            deptInfo.setREMARK(REMARK);
		            deptInfo.setLEVELID(LEVELID);
		            deptInfo.setENABLED(ENABLED);
		            vResult.add(deptInfo);
	            }
	        	return vResult;
	        } catch (Exception e) {
	            logUtil.error(this.sql);
	            throw new NavigateException(Util.getErrorMsg(e));
	        }
	    }

	    public int getENABLED() {
	        return this.ENABLED;
	    }

	    public void setENABLED(int ENABLED) {
	        this.ENABLED = ENABLED;
	    }

	    // 转义单引号，用于拼接SQL字符串常量
	    private static String escapeQuote(Object value) {
	        // null returns null. String.valueOf lets non-String entries, such as items of alArea,
	        // be escaped as well.
	        return value == null ? null : String.valueOf(value).replace("'", "''");
	    }

	    /**
	     * Each field that differs from its default (0, null or "") adds one AND equality on alias
	     * a, so the calling query must name BIZ_SYS_DEPTINFO as a; a value of 0 can therefore
	     * never be filtered for. Example: DEPTNAME "HR" and DEPTTYPE 2 give " AND a.DEPTNAME =
	     * 'HR'  AND a.DEPTTYPE = 2 ". The local sql shadows the field, so building a fragment
	     * leaves the logged statement alone.
	     */
	    private String getWhereSql(boolean isWhere) {
	        String sql = "";
	        if (isWhere) {
	            if (this.DEPTID != 0L)
	                sql = sql + " AND a.DEPTID = " + this.DEPTID + " ";
	            if ((this.DEPTNAME != null) && (!this.DEPTNAME.equals("")))
	                sql = sql + " AND a.DEPTNAME = '" + escapeQuote(this.DEPTNAME) + "' ";
	            if ((this.DEPTDESC != null) && (!this.DEPTDESC.equals("")))
	                sql = sql + " AND a.DEPTDESC = '" + escapeQuote(this.DEPTDESC) + "' ";
	            if (this.DEPTTYPE != 0)
	                sql = sql + " AND a.DEPTTYPE = " + this.DEPTTYPE + " ";
	            if (this.STATUSID != 0)
	                sql = sql + " AND a.STATUSID = " + this.STATUSID + " ";
	            if (this.LEVELID != 0)
	                sql = sql + " AND a.LEVELID = " + this.LEVELID + " ";
	            if (this.PARENTID != 0L)
	                sql = sql + " AND a.PARENTID = " + this.PARENTID + " ";
	            if (this.USERID != 0L)
	                sql = sql + " AND a.USERID = " + this.USERID + " ";
	        }
	        return sql;
	    }

	    public String getPARENTNAME() {
	        return this.PARENTNAME;
	    }

	    public void setPARENTNAME(String PARENTNAME) {
	        this.PARENTNAME = PARENTNAME;
	    }
	    
	    /**
	     * 判断指定部门下是否存在有效的子部门
	     * @param PARENTID
	     * @return
	     * @throws Exception
	     */
	    public boolean hasChild(long PARENTID) throws Exception{
	    	// Counts only enabled rows under the parent, so disabled children are ignored; any
	    	// nonzero count gives true.
	    	String sql=" SELECT COUNT(1) FROM BIZ_SYS_DEPTINFO WHERE PARENTID = "+PARENTID;
	    	sql += " AND ENABLED = 1";
	    	try{
	    		JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
	    		int TOTAL = jdbcTemplate.queryForInt(sql);
	    		if(TOTAL != 0){
	    			return true;
	    		}else{
	    			return false;
	    		}
	    	}catch(Exception e){
	    		logUtil.error(sql);
	            throw new NavigateException(Util.getErrorMsg(e));
	    	}
	    }
	    /**
	     * Returns enabled departments in the subtrees whose roots have an AREACODE in alArea.
	     * START WITH picks the roots and CONNECT BY PRIOR DEPTID = PARENTID walks from each row to
	     * its children. No ORDER BY is applied, and ORDERBY, REMARK and ENABLED are not copied
	     * into the results.
	     */
	    public ArrayList getAllByArea() throws Exception {
	        ArrayList alResult = new ArrayList();
	        SYS_DeptInfo deptInfo = null;
	        
	        String sql = "";
	        sql += " select * from (";
	        // DISTINCT removes the repeats that appear when one root lies inside another root's
	        // subtree, as happens when every enabled department is a start row.
	        sql += " SELECT distinct DEPTID,DEPTNAME,PARENTID,DEPTDESC,DEPTTYPE,STATUSID, ";
	        sql += " AREACODE,LEVELID,ENABLED FROM BIZ_SYS_DEPTINFO ";
	        sql += " START WITH ";
	        String strIN = "";
	        for (int i=0;i<alArea.size();i++){
	        	// Each code adds " AREACODE = '<code>' OR ", and the trailing "OR " (3 characters)
	        	// is cut below. With codes 01 and 02 the clause becomes ( AREACODE = '01' OR
	        	// AREACODE = '02' ) AND ENABLED = 1.
	        	strIN += " AREACODE = '"+ escapeQuote(alArea.get(i))+"' OR ";
	        }
	        if (alArea.size()>0){
		        strIN = strIN.substring(0,strIN.length()-3);
		        sql += " ("+strIN+")";
		        sql += " AND ENABLED = 1  ";
	        }else {
		        // With no area codes every enabled department is a root, so the result covers
		        // every department reachable from them.
		        sql += " ENABLED = 1  ";	        	
	        }
            sql = sql + " CONNECT BY PRIOR DEPTID = PARENTID ";
            // The outer filter drops disabled descendants that CONNECT BY reached through an
            // enabled ancestor; their own enabled children are still reached and kept.
            sql += " ) where ENABLED = 1 ";
	        try {
	        	JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
	        	List lResultSet = jdbcTemplate.queryForList(sql);
	        	for (int i = 0; i < lResultSet.size(); i++) {
	            	Map mRow = (Map) lResultSet.get(i);
	            	deptInfo = new SYS_DeptInfo();
	            	long DEPTID, PARENTID;
	            	String DEPTNAME, DEPTDESC, AREACODE;
	            	int DEPTTYPE, STATUSID, LEVELID;
	            	
	            	DEPTID = Util.NullToBigDecimal((BigDecimal) mRow.get("DEPTID")).longValue();
	            	DEPTNAME = ((String) mRow.get("DEPTNAME"));
	            	PARENTID = Util.NullToBigDecimal((BigDecimal) mRow.get("PARENTID")).longValue();
	            	DEPTDESC = ((String) mRow.get("DEPTDESC"));
		            DEPTTYPE = Util.NullToBigDecimal((BigDecimal) mRow.get("DEPTTYPE")).intValue();
		            STATUSID = Util.NullToBigDecimal((BigDecimal) mRow.get("STATUSID")).intValue();
		            AREACODE = ((String) mRow.get("AREACODE"));
		            LEVELID = Util.NullToBigDecimal((BigDecimal) mRow.get("LEVELID")).intValue();

		            deptInfo.setDEPTID(DEPTID);
		            deptInfo.setDEPTNAME(DEPTNAME);
		            deptInfo.setPARENTID(PARENTID);
		            deptInfo.setDEPTDESC(DEPTDESC);
		            deptInfo.setDEPTTYPE(DEPTTYPE);
		            deptInfo.setSTATUSID(STATUSID);
		            deptInfo.setAREACODE(AREACODE);
		            deptInfo.setLEVELID(LEVELID);
		            alResult.add(deptInfo);
	            }
	        	return alResult;
	        } catch (Exception e) {
	        	logUtil.error(sql);
	            throw new NavigateException(Util.getErrorMsg(e));
	        }
	}
	    /**
	     ================================================
	     Description: //根据用户标识获取其对应的部门
	     Param: UserID
	     ================================================
	     */
	    public ArrayList getAllByUserID() throws Exception {
	        // Uses the same tree expansion as getAllByArea, but the roots are enabled departments
	        // linked to USERID through enabled BIZ_SYS_DEPTUSER rows. With USERID 0 the subquery
	        // keeps every enabled link, so the roots are all departments that have any linked
	        // user.
	        ArrayList alResult = new ArrayList();
	        SYS_DeptInfo deptInfo = null;
	        
	        String sql = "";
	        sql += " select * from (";
	        sql += " SELECT distinct DEPTID,DEPTNAME,PARENTID,DEPTDESC,DEPTTYPE,STATUSID, ";
	        sql += " AREACODE,LEVELID,ENABLED FROM BIZ_SYS_DEPTINFO ";
	        sql += " START WITH ";
	        sql += " DEPTID IN ( ";
	        sql += " SELECT DEPTID FROM BIZ_SYS_DEPTUSER WHERE ENABLED = 1 ";
	        if (this.USERID !=0){
		        sql += "  AND USERID = "+this.USERID;
	        }
	        sql += " ) ";
	        sql += " AND ENABLED = 1";
            sql = sql + " CONNECT BY PRIOR DEPTID = PARENTID ";
            sql += " ) where ENABLED = 1 ";
	        try {
	        	JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
	        	List lResultSet = jdbcTemplate.queryForList(sql);
	        	for (int i = 0; i < lResultSet.size(); i++) {
	            	Map mRow = (Map) lResultSet.get(i);
	            	deptInfo = new SYS_DeptInfo();
	            	long DEPTID, PARENTID;
	            	String DEPTNAME, DEPTDESC, AREACODE;
	            	int DEPTTYPE, STATUSID, LEVELID;
	            	
	            	DEPTID = Util.NullToBigDecimal((BigDecimal) mRow.get("DEPTID")).longValue();
	            	DEPTNAME = ((String) mRow.get("DEPTNAME"));
	            	PARENTID = Util.NullToBigDecimal((BigDecimal) mRow.get("PARENTID")).longValue();
	            	DEPTDESC = ((String) mRow.get("DEPTDESC"));
		            DEPTTYPE = Util.NullToBigDecimal((BigDecimal) mRow.get("DEPTTYPE")).intValue();
		            STATUSID = Util.NullToBigDecimal((BigDecimal) mRow.get("STATUSID")).intValue();
		            AREACODE = ((String) mRow.get("AREACODE"));
		            LEVELID = Util.NullToBigDecimal((BigDecimal) mRow.get("LEVELID")).intValue();

		            deptInfo.setDEPTID(DEPTID);
		            deptInfo.setDEPTNAME(DEPTNAME);
		            deptInfo.setPARENTID(PARENTID);
		            deptInfo.setDEPTDESC(DEPTDESC);
		            deptInfo.setDEPTTYPE(DEPTTYPE);
		            deptInfo.setSTATUSID(STATUSID);
		            deptInfo.setAREACODE(AREACODE);
		            deptInfo.setLEVELID(LEVELID);
		            alResult.add(deptInfo);
	            }
	        	return alResult;
	        } catch (Exception e) {
	        	logUtil.error(sql);
	            throw new NavigateException(Util.getErrorMsg(e));
	        }
	}
	    
	    /**
		 ================================================
		 Description: //根据用户标识获取其对应的部门，用户，部门表
		 Param: UserID
		 ================================================
		 */
		public ArrayList getAllDeptUserByUserID() throws Exception {
		    // Expands the user's departments into subtrees as getAllByUserID does, then joins each
		    // department to its enabled user links and enabled users. The result holds one entry
		    // per department-user pair with only DEPTID, DEPTNAME, PARENTID, USERID and USERNAME
		    // set, so a department with three users appears three times.
		    ArrayList alResult = new ArrayList();
		    SYS_DeptInfo deptInfo = null;
		    
		    String sql = "";
		    sql += " select a.DEPTID,a.DEPTNAME,a.PARENTID, c.USERID,c.USERNAME from (";
		    sql += " SELECT distinct DEPTID,DEPTNAME,PARENTID,DEPTDESC,ENABLED ";
		    sql += " FROM BIZ_SYS_DEPTINFO ";
		    sql += " START WITH ";
		    sql += " DEPTID IN ( ";
		    sql += " SELECT DEPTID FROM BIZ_SYS_DEPTUSER WHERE ENABLED = 1 ";
		    if (this.USERID !=0){
		        sql += "  AND USERID = "+this.USERID;
		    }
		    sql += " ) ";
		    sql += " AND ENABLED = 1";
		    sql = sql + " CONNECT BY PRIOR DEPTID = PARENTID ";
		    sql += " ) a ";
		    // 关联多张表查询出部门下的用户数据
		    sql += " LEFT OUTER JOIN BIZ_SYS_DEPTUSER b ON b.ENABLED=1 AND a.DEPTID = b.DEPTID ";
		    sql = sql + " LEFT OUTER JOIN BIZ_USER_MANAGER c ON c.ENABLED=1 AND b.USERID = c.USERID ";
		    sql += " WHERE a.ENABLED = 1  ";
		    // When the outer joins found no user, c.USERID is null and both tests fail, so
		    // departments without users are removed here.
		    sql += " AND (c.USERID is not null  or c.USERID <> 0) ";
		    
		    try {
		    	JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
		    	List lResultSet = jdbcTemplate.queryForList(sql);
		    	for (int i = 0; i < lResultSet.size(); i++) {
		        	Map mRow = (Map) lResultSet.get(i);
		        	deptInfo = new SYS_DeptInfo();
		        	long DEPTID, PARENTID, USERID;
		        	String DEPTNAME, USERNAME;
		        	
		        	DEPTID = Util.NullToBigDecimal((BigDecimal) mRow.get("DEPTID")).longValue();
		        	DEPTNAME = ((String) mRow.get("DEPTNAME"));
		        	PARENTID = Util.NullToBigDecimal((BigDecimal) mRow.get("PARENTID")).longValue();
		        	USERID = Util.NullToBigDecimal((BigDecimal) mRow.get("USERID")).longValue();
		        	USERNAME = ((String) mRow.get("USERNAME"));
		            deptInfo.setDEPTID(DEPTID);
		            deptInfo.setDEPTNAME(DEPTNAME);
		            deptInfo.setPARENTID(PARENTID);
		            deptInfo.setUSERID(USERID);
		            deptInfo.setUSERNAME(USERNAME);
		            alResult.add(deptInfo);
		        }
		    	return alResult;
		    } catch (Exception e) {
		    	logUtil.error(sql);
		        throw new NavigateException(Util.getErrorMsg(e));
		    }
		}
	    /**
	     * Returns the same list object the bean holds, so adding codes to it changes what
	     * getAllByArea uses.
	     */
	    public ArrayList getAlArea() {
	        return this.alArea;
	    }

	    public void setAlArea(ArrayList alArea) {
	        this.alArea = alArea;
	    }

	    /**
	     * Returns "" when isWhere is false. Otherwise it joins the alOrder entries after ORDER BY,
	     * cuts the final ", " (2 characters), or falls back to a.DEPTID DESC when alOrder is
	     * empty. Example: ["a.ORDERBY", "a.DEPTNAME"] yields " ORDER BY  a.ORDERBY,  a.DEPTNAME".
	     */
	    private String getOrderSql(boolean isWhere) {
	        String subsql = "";
	        String strOrder =" ORDER BY ";
	        if (isWhere) {
	            for (int i=0;i<alOrder.size();i++){
	            	strOrder += " "+alOrder.get(i)+", ";
	            }
	            if (alOrder.size()>0){
		            strOrder = strOrder.substring(0,strOrder.length()-2);
		            subsql += "  "+strOrder+" ";
	            }else{
	            	subsql += "  "+strOrder+"  a.DEPTID DESC ";
	            }
	        }
	        return subsql;
	    }

	    public ArrayList getAlOrder() {
	        return this.alOrder;
	    }

	    public void setAlOrder(ArrayList alOrder) {
	        this.alOrder = alOrder;
	    }

	    public DataSource getDs() {
	        return ds;
	    }

	    public String getUSERNAME() {
	        return this.USERNAME;
	    }

	    public long getUSERID() {
	        return this.USERID;
	    }

	    public void setDs(DataSource ds) {
	        this.ds = ds;
	    }

	    public void setUSERNAME(String USERNAME) {
	        this.USERNAME = USERNAME;
	    }

	    public void setUSERID(long USERID) {
	        this.USERID = USERID;
	    }

	    public String getAREACODE() {
	        return this.AREACODE;
	    }

	    public void setAREACODE(String AREACODE) {
	        this.AREACODE = AREACODE;
	    }

	
	    /**
	     * 根据userId获取部门
	     * @param userId
	     * @return
	     * @throws Exception
	     */
	    public ArrayList getDeptsByUser(long userId) throws Exception {
	    	// Lists enabled departments linked directly to userId through enabled BIZ_SYS_DEPTUSER
	    	// rows, without subtree expansion, highest ORDERBY first. Only DEPTID and DEPTNAME are
	    	// filled in, and the USERID field is ignored in favour of the argument.
	    	ArrayList alResult = new ArrayList();
	    	SYS_DeptInfo deptInfo = null;
	        String sql = " SELECT A.DEPTID,A.DEPTNAME ";
	        sql += " FROM BIZ_SYS_DEPTINFO A,BIZ_SYS_DEPTUSER B";
	        sql += " WHERE B.USERID = " + userId + " AND B.ENABLED = 1 AND A.ENABLED = 1";
	        sql += " AND A.DEPTID = B.DEPTID ";
	        sql += " ORDER BY A.ORDERBY DESC";
	        try {
	        	JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
	        	List lResultSet = jdbcTemplate.queryForList(sql);
	        	for (int i = 0; i < lResultSet.size(); i++) {
	            	Map mRow = (Map) lResultSet.get(i);
	            	deptInfo = new SYS_DeptInfo();
	            	long DEPTID;
	            	String DEPTNAME;
	            	
	            	DEPTID = Util.NullToBigDecimal((BigDecimal) mRow.get("DEPTID")).longValue();
	            	DEPTNAME = ((String) mRow.get("DEPTNAME"));
	            	 deptInfo.setDEPTID(DEPTID);
		             deptInfo.setDEPTNAME(DEPTNAME);
		            alResult.add(deptInfo);
	            }
	        	return alResult;
	        } catch (Exception e) {
	            logUtil.error(sql, e);
	            throw new NavigateException(Util.getErrorMsg(e));
	        }
	}
}
