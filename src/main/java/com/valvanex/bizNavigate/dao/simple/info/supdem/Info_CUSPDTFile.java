/*
 * Maps rows of table BIZ_INFO_CUSPDTFILE to and from a single object that both carries one
 * record's fields and runs the SQL for them. Callers set the data source with setDs, fill the
 * fields that act as inputs, then call one method. That method builds its statement into the
 * shared sql field from those fields and runs it through a new JdbcTemplate or a raw JDBC
 * connection. On failure it logs the SQL and rethrows as NavigateException. Deletes are soft,
 * setting ENABLED to 0, and every read filters on ENABLED = 1. The list, paged and count queries
 * share getWhereSql and getOrderSql, so the same field values drive search, paging and totals.
 */
package com.valvanex.bizNavigate.dao.simple.info.supdem;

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

// vo - value object;
public class Info_CUSPDTFile {
	
	/**
	 * Shared logger for the SQL text of failed statements.
	 */
	private static LogUtil logUtil = LogUtil.getInstance(Info_CUSPDTFile.class);
 
	/**
	 * Must be set through setDs before any query method runs; each method hands it to JdbcTemplate
	 * or asks it for a connection.
	 */
	private DataSource ds = null;
	private ArrayList alArea = new ArrayList();
	/**
	 * Raw ORDER BY items that getOrderSql pastes into the SQL as given, e.g. "a.FILENAME ASC".
	 */
	private ArrayList alOrder = new ArrayList();
	/**
	 * Overwritten at the start of each query method, so the text logged on failure is the
	 * statement of the current call.
	 */
	private String sql = "";
	
	private String REMARK;
	private long ID;
	/**
	 * The SQL here writes literal 0 and filters on literal 1 for the ENABLED column; this field is
	 * only carried by its getter and setter.
	 */
	private int ENABLED;
	private long PRODUCTID;
	private String FILENAME;
	private int FILETYPE;
	private String PICPATH;
	private int STATUSID;
	private String PRODUCTNAME;
	/**
	 * Filled only by getAll(boolean), from the data dictionary join.
	 */
	private String FILETYPENAME;
	private int AUDITFLAG;
	
 
    public long getID() {
		return ID;
	}
	public void setID(long id) {
		ID = id;
	}
	public String getREMARK() {
		return REMARK;
	}
	public void setREMARK(String remark) {
		REMARK = remark;
	}	

    /**
     * 根据新增记录用ID  
     * @return long
     * @throws Exception
     */
    public long getIDSEQ() throws Exception {
        // This local sql shadows the field, so fetching an ID leaves the shared sql field as it
        // was.
        String sql = "";
        sql = " select BIZ_INFO_CUSPDTFILE_SEQ.nextval ID from dual ";

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            // queryForInt returns an int, which is widened to long here.
            long TOTAL = jdbcTemplate.queryForInt(sql);
            return TOTAL;
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }
    
    /**
     * 根据主键新增
     * @throws Exception
     */
    public void add() throws Exception {
        // The key comes from a sequence inside the INSERT, so the ID field is ignored and the new
        // key is not returned. Numeric fields are concatenated into the text, while text fields
        // are bound as parameters.
        sql = " INSERT INTO BIZ_INFO_CUSPDTFILE(ID,PRODUCTID,FILENAME,FILETYPE, ";
        sql += " PICPATH,STATUSID,REMARK)";
        sql += " VALUES( ";
        sql += " BIZ_SYS_COMPPRODUCTFILE_SEQ.nextval , ";
        sql += " "+PRODUCTID+",";
        sql += " ?, ";
        sql += " "+FILETYPE+", ";
        sql += " ?, ";
        sql += " "+STATUSID+", ";
        sql += " ? ";
        sql += " )";

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            // Parameter order must match the three ? marks: FILENAME, PICPATH, REMARK, each passed
            // through Util.filter.
            jdbcTemplate.update(sql, new Object[] {
                    Util.filter(FILENAME), Util.filter(PICPATH), Util.filter(REMARK) });
        } catch (Exception e) {
        	logUtil.error(sql,e);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }  
    
    /**
     * 根据ID删除
     * @throws Exception
     */
    public void delete() throws Exception {
        // Soft delete: the row stays with ENABLED = 0, so getBase, getAll, isExisted and the count
        // no longer see it.
        sql = " UPDATE BIZ_INFO_CUSPDTFILE SET ";
        sql += " ENABLED = 0 ";
        sql += " WHERE 1=1 ";
        sql += " AND ID = " + ID + " ";

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            jdbcTemplate.update(sql);
        } catch (Exception e) {
        	logUtil.error(sql,e);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }
    
    /**
     * 根据PRODUCTID删除
     * @throws Exception
     */
    public void deleteByProductID() throws Exception {
        // Soft-deletes every file row of the product in PRODUCTID in one statement.
        sql = " UPDATE BIZ_INFO_CUSPDTFILE SET ";
        sql += " ENABLED = 0 ";
        sql += " WHERE 1=1 ";
        sql += " AND PRODUCTID = " + PRODUCTID + " ";

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            jdbcTemplate.update(sql);
        } catch (Exception e) {
        	logUtil.error(sql,e);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }	
    
    /**
     * 根据ID编辑
     * @throws Exception
     */
    public void update() throws Exception {
        // PRODUCTID and ENABLED are not touched; only the type, status and the three bound text
        // columns change for the row with ID.
        sql = " UPDATE BIZ_INFO_CUSPDTFILE SET ";
        sql += " FILENAME = ?, ";
        sql += " FILETYPE = " + FILETYPE + " , ";
        sql += " PICPATH = ?, ";
        sql += " STATUSID = " + STATUSID + " , ";
        sql += " REMARK = ? ";
        sql += " WHERE 1=1 ";
        sql += " AND ID = " + ID + " ";

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            jdbcTemplate.update(sql, new Object[] {
                    Util.filter(FILENAME), Util.filter(PICPATH), Util.filter(REMARK) });
        } catch (Exception e) {
        	logUtil.error(sql,e);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }    
    
 
    /**
     * Returns null without querying when ID is 0. Otherwise it loads the enabled row, copies its
     * values into this instance's fields, and returns a new instance holding the same values. When
     * no enabled row matches, queryForMap throws IncorrectResultSizeDataAccessException, which
     * surfaces as NavigateException rather than null.
     */
    public Info_CUSPDTFile getBase() throws Exception {
    	Info_CUSPDTFile compProductFile = null;
       if(ID == 0) return compProductFile;
       sql = " SELECT a.ID,a.PRODUCTID,a.FILENAME,a.FILETYPE,a.PICPATH,a.STATUSID, ";
       sql += " a.REMARK ";
       sql += " FROM BIZ_INFO_CUSPDTFILE a ";
       sql += " WHERE 1=1 ";
       sql += " AND a.ENABLED = 1  ";
       sql += " AND a.ID = " + ID + " ";


        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
           	Map mRow = jdbcTemplate.queryForMap(sql);
           	
            compProductFile =  new Info_CUSPDTFile();
            compProductFile = new Info_CUSPDTFile();
            // Numeric columns come back as BigDecimal; each is cast, passed through
            // Util.NullToBigDecimal, then narrowed to long or int.
            this.ID = Util.NullToBigDecimal((BigDecimal)mRow.get("ID")).longValue();
            this.PRODUCTID = Util.NullToBigDecimal((BigDecimal)mRow.get("PRODUCTID")).longValue();
            this.FILENAME = (String)mRow.get("FILENAME");
            this.FILETYPE = Util.NullToBigDecimal((BigDecimal)mRow.get("FILETYPE")).intValue();
            this.PICPATH = (String)mRow.get("PICPATH");
            this.STATUSID = Util.NullToBigDecimal((BigDecimal)mRow.get("STATUSID")).intValue();
            this.REMARK = (String)mRow.get("REMARK");
           	
            compProductFile.setID(ID);
		  	compProductFile.setPRODUCTID(PRODUCTID);
		  	compProductFile.setFILENAME(FILENAME);
		  	compProductFile.setFILETYPE(FILETYPE);
		  	compProductFile.setPICPATH(PICPATH);
		  	compProductFile.setSTATUSID(STATUSID);
		  	compProductFile.setREMARK(REMARK);
           	
        } catch (Exception e) {
        	logUtil.error(sql,e);
            throw new NavigateException(Util.getErrorMsg(e));
        }

        return compProductFile;
    }    
    
    /**
     * Loads every matching enabled row into memory. The left outer joins keep files whose product
     * or file type entry is absent, leaving PRODUCTNAME and FILETYPENAME null for them.
     */
    public ArrayList getAll(boolean isWhere) throws Exception {
        ArrayList alResult = new ArrayList();
        Info_CUSPDTFile compProductFile = null;
        sql = " SELECT a.ID,a.PRODUCTID,a.FILENAME,a.FILETYPE,a.PICPATH,a.STATUSID, ";
        sql += " a.REMARK, d1.PRODUCTNAME, d1.AUDITFLAG, ";
        sql += " d2.LISTCONTENT AS FILETYPENAME ";
        sql += " FROM BIZ_INFO_CUSPDTFILE a ";
        sql += " LEFT OUTER JOIN BIZ_INFO_CUSPRODUCT d1 on a.PRODUCTID = d1.ID ";
        // FILETYPE is turned to text to compare with LISTVALUE under key COMPPRODUCT_FILETYPE;
        // e.g. FILETYPE 2 matches LISTVALUE '2'.
        sql += " LEFT OUTER JOIN BIZ_SYS_DD d2 ON to_char(a.FILETYPE) = d2.LISTVALUE AND  d2.LISTKEY = 'COMPPRODUCT_FILETYPE' ";                
        sql += " WHERE 1=1 ";
        sql += " AND a.ENABLED = 1  ";
        // With isWhere false, both helpers return empty strings, giving all enabled rows with no
        // ORDER BY.
        sql += getWhereSql(isWhere);
        sql += getOrderSql(isWhere);
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            List lResultSet = jdbcTemplate.queryForList(sql);
            for(int i=0;i<lResultSet.size();i++){
        	   Map mRow = (Map)lResultSet.get(i);

        	   compProductFile =  new Info_CUSPDTFile();

        	   // These locals shadow the fields, so reading rows leaves this instance's own fields
        	   // unchanged.
        	   long ID = Util.NullToBigDecimal((BigDecimal)mRow.get("ID")).longValue();
             long PRODUCTID = Util.NullToBigDecimal((BigDecimal)mRow.get("PRODUCTID")).longValue();
             String FILENAME = (String)mRow.get("FILENAME");
             int FILETYPE = Util.NullToBigDecimal((BigDecimal)mRow.get("FILETYPE")).intValue();
             String PICPATH = (String)mRow.get("PICPATH");
             int STATUSID = Util.NullToBigDecimal((BigDecimal)mRow.get("STATUSID")).intValue();
             String REMARK = (String)mRow.get("REMARK");   
             String PRODUCTNAME = (String)mRow.get("PRODUCTNAME");
             String FILETYPENAME = (String)mRow.get("FILETYPENAME");
             int AUDITFLAG = Util.NullToBigDecimal((BigDecimal)mRow.get("AUDITFLAG")).intValue();


        	   compProductFile.setID(ID);
             compProductFile.setPRODUCTID(PRODUCTID);
             compProductFile.setFILENAME(FILENAME);
             compProductFile.setFILETYPE(FILETYPE);
             compProductFile.setPICPATH(PICPATH);
             compProductFile.setSTATUSID(STATUSID);
             compProductFile.setREMARK(REMARK);
             compProductFile.setFILETYPENAME(FILETYPENAME);
             compProductFile.setPRODUCTNAME(PRODUCTNAME);
             compProductFile.setAUDITFLAG(AUDITFLAG);


        	   alResult.add(compProductFile);
           }

        } catch (Exception e) {
        	logUtil.error(sql,e);
            throw new NavigateException(Util.getErrorMsg(e));
        }

        return alResult;
     }
    
    /**
     * Returns false at once for ID 0. Otherwise true when queryForMap finds one enabled row with
     * that ID. An IncorrectResultSizeDataAccessException from queryForMap sets the result to
     * false; any other error is rethrown.
     */
    public boolean isExisted() throws Exception {
    	if(ID == 0) return false;
        sql = " SELECT ID FROM BIZ_INFO_CUSPDTFILE ";
        sql += " WHERE 1=1 ";
        sql += " AND ENABLED = 1  ";
        sql += " AND ID = " + ID + " ";

        boolean result = true;

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            try {
            	jdbcTemplate.queryForMap(sql);
            } catch(IncorrectResultSizeDataAccessException e) {
                result = false;
            }
            return result;
        } catch (Exception e) {
        	// Only the SQL is logged here, not the exception.
        	logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }
    
    /**
     * 根据产品ID，文件名判断是否存在
     * @return boolean
     * @throws Exception
     */
    public boolean isExistedByFileName() throws Exception {
        // Looks for another enabled row of the same product with the same file name. ID !=
        // excludes the record itself, so an edit may keep its own name. For example, ID 5,
        // PRODUCTID 9 and FILENAME "a.pdf" searches product 9 for "a.pdf" outside row 5, while ID
        // 0 checks all rows of the product.
        sql = " SELECT ID FROM BIZ_INFO_CUSPDTFILE ";
        sql += " WHERE 1=1 ";
        sql += " AND ENABLED = 1  ";
        sql += " AND ID != " + ID + " ";
        sql += " AND PRODUCTID = " + PRODUCTID + " ";
        // quotes doubled so the value stays inside the literal
        sql += " AND FILENAME = '" + String.valueOf(FILENAME).replace("'", "''") + "' ";


        boolean result = true;

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            try {
            	jdbcTemplate.queryForMap(sql);
            } catch(IncorrectResultSizeDataAccessException e) {
                result = false;
            }
            return result;
        } catch (Exception e) {
        	logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }    
    
    /**
     * 分页查询
     * @param isWhere
     * @param pageSize
     * @param pageStart
     * @return
     * @throws Exception
     */
    public ArrayList getAll(boolean isWhere,int pageSize,int pageStart) throws Exception {
        // Pages with a scroll-insensitive cursor so absolute can jump. pageStart counts rows to
        // skip: absolute(pageStart) puts the cursor on that row, and the first next moves past it.
        // For example, pageSize 10 and pageStart 20 return rows 21 to 30, while pageStart 0 starts
        // at the first row.
        ArrayList vResult = new ArrayList();
        Info_CUSPDTFile compProductFile = null;
        sql = " SELECT a.ID,a.PRODUCTID,a.FILENAME,a.FILETYPE,a.PICPATH,a.STATUSID, ";
        sql += " a.REMARK ";
        sql += " FROM BIZ_INFO_CUSPDTFILE a ";
        sql += " WHERE 1=1 ";
        sql += " AND a.ENABLED = 1  ";
        sql += getWhereSql(isWhere);
        sql += getOrderSql(isWhere);

  	    Connection conn = null;
   	    Statement stmt = null;
        int index = 0;

        try  {
          	conn =  ds.getConnection();
     	    stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
    	    ResultSet rs = stmt.executeQuery(sql);
    	    // Hints the driver to fetch about one page per round trip.
    	    rs.setFetchSize(pageSize);
    	    if(pageStart > 0) {
        	    rs.setFetchDirection(ResultSet.FETCH_FORWARD);
    	        rs.absolute(pageStart);
    	    }

    	    index = 0;
    	    // The loop stops at the end of the results or after pageSize rows, whichever comes
    	    // first.
    	    while(rs.next() && index < pageSize) {
    	        index++;            	
                compProductFile =  new Info_CUSPDTFile();
                 long ID = rs.getLong("ID");
                 long PRODUCTID = rs.getLong("PRODUCTID");
                 // Text columns are run through Util.filter on read here, which getAll(boolean)
                 // does not do.
                 String FILENAME = Util.filter(rs.getString("FILENAME"));
                 int FILETYPE = rs.getInt("FILETYPE");
                 String PICPATH = Util.filter(rs.getString("PICPATH"));
                 int STATUSID = rs.getInt("STATUSID");
                 String REMARK = Util.filter(rs.getString("REMARK"));
             	
                compProductFile.setID(ID);
              	compProductFile.setPRODUCTID(PRODUCTID);
              	compProductFile.setFILENAME(FILENAME);
              	compProductFile.setFILETYPE(FILETYPE);
              	compProductFile.setPICPATH(PICPATH);
              	compProductFile.setSTATUSID(STATUSID);
              	compProductFile.setREMARK(REMARK);
             	
                vResult.add(compProductFile);
            }
            
        } catch (Exception e) {
        	logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        } finally {
            try {
    		    if(stmt != null) stmt.close();
            } catch (Exception ex1) {
            }
            try {
                if(conn != null) {
    			    conn.close();
    			    conn = null;
    		    }
    	    } catch (Exception e) { }
        }
        return vResult;
    }
    
    /**
     * Uses the same WHERE fragment as the list queries and no ORDER BY, so the total matches what
     * getAll returns for the same field values.
     */
    public int getAllCount(boolean isWhere) throws Exception {
        ArrayList alResult = new ArrayList();
        sql = " SELECT COUNT(ID) as TOTAL FROM BIZ_INFO_CUSPDTFILE a ";
        sql += " WHERE 1=1 ";
        sql += " AND ENABLED = 1  ";
        sql += getWhereSql(isWhere);

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
           	int TOTAL = jdbcTemplate.queryForInt(sql);
           	return TOTAL;
        } catch (Exception e) {
        	logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    public int getENABLED() {
        return ENABLED;
    }

    public void setENABLED(int i) {
        ENABLED = i;
    }

    ///////////////////////////////////////////////////////////
    //  get the search string for the query all function
    //  Input:
    //  isWhere     true to add the search conditions, false for none
    //  Output:
    //  sql string 
    ////////////////////////////////////////////////////////////
        private String getWhereSql(boolean isWhere) {
            // With isWhere true, adds an AND clause for each nonzero numeric field and for a
            // nonblank FILENAME. A zero therefore means "no filter", so a search for the value 0
            // is not possible. FILENAME is a prefix match with quotes doubled, e.g. "rep" gives
            // like 'rep%'.
            String sql= "";
          	if(isWhere){
                if(ID != 0){
                    sql += " AND a.ID = " + ID + " ";        		
                }    	
                if(FILENAME != null && FILENAME.equals("") == false){
                	sql += " AND a.FILENAME like '"+FILENAME.replace("'", "''")+"%' ";
                }
                if(PRODUCTID != 0){
                    sql += " AND a.PRODUCTID = " + PRODUCTID + " ";        		
                }           
                if(FILETYPE != 0){
                    sql += " AND a.FILETYPE = " + FILETYPE + " ";        		
                } 
                if(STATUSID != 0){
                    sql += " AND a.STATUSID = " + STATUSID + " ";        		
                } 
          	}

            return sql;
        }

    /**
     * With isWhere true, joins alOrder items with ", " and cuts the last two characters. For
     * example, ["a.FILENAME","a.ID"] gives " ORDER BY  a.FILENAME,  a.ID". An empty list falls
     * back to a.ID DESC, newest first. With isWhere false it returns an empty string, so no ORDER
     * BY is added.
     */
    private String getOrderSql(boolean isWhere) {
        String subsql= "";
        String strOrder = " ORDER BY ";

      	if(isWhere){
      	    for(int i=0;i<alOrder.size();i++) {
                      strOrder += " " + alOrder.get(i) + ", ";
      	    }

      	    if(alOrder.size()>0) {
                strOrder = strOrder.substring(0,strOrder.length() - 2);
                subsql += "  "+strOrder+" ";
      	    } else {
                subsql += "  "+strOrder+" a.ID DESC ";
      	    }
       	}

        return subsql;
    }
    /**
     * No query method here reads alArea; it is only stored and returned.
     */
    public ArrayList getAlArea() {
        return alArea;
    }

    public void setAlArea(ArrayList arrayList) {
        alArea = arrayList;
    }


    public long getPRODUCTID() {
        return PRODUCTID;
    }

    public void setPRODUCTID(long i) {
        PRODUCTID = i;
    }

    public String getFILENAME() {

        return FILENAME;
    }

    public void setFILENAME(String s) {

        FILENAME = s;
    }

    public int getFILETYPE() {

        return FILETYPE;
    }

    public void setFILETYPE(int i) {

        FILETYPE = i;
    }

    public String getPICPATH() {    

        return PICPATH;
    }

    public void setPICPATH(String s) {
        PICPATH = s;
    }

    public int getSTATUSID() {

        return STATUSID;
    }

    public void setSTATUSID(int i) {

        STATUSID = i;
    }
	public String getFILETYPENAME() {
		return FILETYPENAME;
	}
	public void setFILETYPENAME(String fILETYPENAME) {
		FILETYPENAME = fILETYPENAME;
	}
	public String getPRODUCTNAME() {
		return PRODUCTNAME;
	}
	public void setPRODUCTNAME(String pRODUCTNAME) {
		PRODUCTNAME = pRODUCTNAME;
	}
	public int getAUDITFLAG() {
		return AUDITFLAG;
	}
	public void setAUDITFLAG(int aUDITFLAG) {
		AUDITFLAG = aUDITFLAG;
	}

    public ArrayList getAlOrder() {
        return alOrder;
    }

    public void setAlOrder(ArrayList arrayList) {
        alOrder = arrayList;
    }

    public DataSource getDs() {
        return ds;
    }

    /**
     * Must be called before any query method, since every one of them uses ds.
     */
    public void setDs(DataSource dataSource) {
        ds = dataSource;
    }

}
