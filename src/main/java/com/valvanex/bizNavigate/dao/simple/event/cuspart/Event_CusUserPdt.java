/*
 * Stores and reads rows of BIZ_EVENT_CUSUSERPDT, each tying a customer, a customer user and a
 * product together over a start and end date. One mutable object serves as both the row bean and
 * its data access object. The caller sets a DataSource and fills the fields, then calls a write or
 * query method. The same fields are the values written by add and update and the filters read by
 * getWhereSql, where a zero id or an empty name means no filter. Every method first builds its
 * statement into the shared sql field, so that its catch block can log that text before rethrowing
 * it as NavigateException. Deletes only set ENABLED to 0, and every query reads only rows with
 * ENABLED = 1.
 */
package com.valvanex.bizNavigate.dao.simple.event.cuspart;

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

/**
 * Each method overwrites the shared sql field before it runs. An instance should therefore run one
 * statement at a time, or the logged text may belong to a different call.
 */
public class Event_CusUserPdt {
	/**
	 * Shared by all instances; each catch block logs the failing SQL text through it.
	 */
	private static LogUtil logUtil = LogUtil.getInstance(Event_CusUserPdt.class);
    /**
     * Must be set before any database method runs, since each call builds its JdbcTemplate or
     * Connection from it. Objects returned by the query methods do not get it.
     */
    private DataSource ds = null;
    private ArrayList alArea = new ArrayList();
    /**
     * Raw ORDER BY terms such as "a.CUSID" or "a.ID DESC". getOrderSql joins them into the clause
     * as written.
     */
    private ArrayList alOrder = new ArrayList();
    /**
     * Holds the last statement built, so the catch blocks can log it.
     */
    private String sql = "";
    private long ID; //标识ID
    private long CUSID; //标识ID
    private long CUSUSERID; //标识ID
    private long PRODUCTID; //标识ID
    private java.util.Date STARTDATE; //开始时间
    private java.util.Date ENDDATE; //结束时间
    private java.util.Date CREATEDATE; //添加时间
    private java.util.Date MODIFYDATE; //修改时间
    private java.util.Date DELETEDATE; //删除时间
    private String REMARK; //备注
    private int ENABLED;//是否有效；有效=1，已删除=0
    /**
     * A filter for getWhereSql, and also filled from the joined user row by getAll(boolean) and
     * getAllUsablePdt.
     */
    private String LOGINNAME;
    private String PRODNAME;
	/**
	 * Used only as a filter. When it is nonzero, getAll(boolean) and getWhereSql match the status
	 * of the customer's product row in BIZ_EVENT_CUSPRODUCT.
	 */
	private int STATUSID;

	public DataSource getDs() {
		return ds;
	}
	public void setDs(DataSource ds) {
		this.ds = ds;
	}
	 //得到下一顺序ID
    public long getIDSEQ() {
        // Reads the next value of an Oracle sequence through the one-row dual table. Each call
        // uses up one value, even if the id is never inserted.
        sql = " select BIZ_EVENT_CUSUSERPDT_SEQ.nextval from dual ";
        try {
              JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
              long id = jdbcTemplate.queryForLong(sql);
              return id;
        }catch(Exception e) {
              logUtil.error(sql);
              throw new NavigateException(Util.getErrorMsg(e));
        }
    }
//  ---------------------------------------------------------------------
//  以下归口处理DML语句
//  ---------------------------------------------------------------------
//  领域的 添加 业务处理
    public void add() {
        // ID must be set before this, usually from getIDSEQ. The numeric ids are joined into the
        // text, while the dates and REMARK are bound as parameters. ENABLED is not in the column
        // list.
        sql = "INSERT INTO BIZ_EVENT_CUSUSERPDT(ID, CUSID, CUSUSERID, PRODUCTID, STARTDATE, ENDDATE, CREATEDATE, DELETEDATE, MODIFYDATE, REMARK) ";
        sql += " VALUES(";
        sql += ID + ", ";
        sql += CUSID + ", ";
        sql += CUSUSERID + ", ";
        sql += PRODUCTID + ", ";
        // The bound date strings come from Util.formatDate with mode 0 and must match the
        // yyyy-mm-dd pattern, or to_date fails and NavigateException is thrown.
        sql += "to_date(?,'yyyy-mm-dd'), ";
        sql += "to_date(?,'yyyy-mm-dd'), ";
        // The database clock sets CREATEDATE and MODIFYDATE, so the CREATEDATE and MODIFYDATE
        // fields are ignored on insert.
        sql += "sysdate, ";
        sql += "to_date(?,'yyyy-mm-dd'), ";
        sql += "sysdate, ";
        sql += "? ";
        sql += ") ";
        try {
              JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
              // The parameter order must match the four placeholders: start date, end date, delete
              // date, remark.
              jdbcTemplate.update(sql, new Object[] {
                      Util.formatDate(STARTDATE,0),
                      Util.formatDate(ENDDATE,0),
                      Util.formatDate(DELETEDATE,0),
                      Util.filter(REMARK) });
        }catch(Exception e) {
              // Unlike the other catch blocks, this one also logs the exception itself.
              logUtil.error(sql,e);
              throw new NavigateException(Util.getErrorMsg(e));
        }
    }
    //  修改领域的 修改 业务处理
    public void update() {
        // Rewrites every editable column of the row with this ID from the current fields. Zero ids
        // are written as zero, not skipped.
        sql = " UPDATE BIZ_EVENT_CUSUSERPDT SET ";
        sql += "CUSID=" + CUSID + ", ";
        sql += "CUSUSERID=" + CUSUSERID + ", ";
        sql += "PRODUCTID=" + PRODUCTID + ", ";
        sql += "STARTDATE=to_date(?,'yyyy-mm-dd'), ";
        sql += "ENDDATE=to_date(?,'yyyy-mm-dd'), ";
        sql += "MODIFYDATE=sysdate, ";
        sql += "REMARK=? ";
        // Only ID is tested here, so a row with ENABLED = 0 is updated too. If no row has this ID,
        // nothing changes and no error is raised.
        sql += " WHERE ID = " + ID;
        try {
              JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
              jdbcTemplate.update(sql, new Object[] {
                      Util.formatDate(STARTDATE,0),
                      Util.formatDate(ENDDATE,0),
                      Util.filter(REMARK) });
        }catch(Exception e) {
              logUtil.error(sql);
              throw new NavigateException(Util.getErrorMsg(e));
        }
    }
    //  删除领域的 删除 业务处理
    public void delete() {
        // A soft delete. The row stays, but every query in this class filters on ENABLED = 1, so
        // it no longer appears in them.
        sql = " UPDATE BIZ_EVENT_CUSUSERPDT SET ";
        sql += "DELETEDATE=sysdate, ";
        sql += " ENABLED = 0 ";
        sql += " WHERE ID = " + ID;

        try {
              JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
              jdbcTemplate.update(sql);
        }catch(Exception e) {
              logUtil.error(sql);
              throw new NavigateException(Util.getErrorMsg(e));
        }
    }
//  ---------------------------------------------------------------------
//  以下归口处理DQL语句
//  ---------------------------------------------------------------------
//  查询领域的 单体 业务处理
    @SuppressWarnings("deprecation")
	public Event_CusUserPdt getBase() throws Exception{
        // Only ID selects the row; the other fields of this object are ignored.
        sql = " SELECT a.ID, a.CUSID, a.CUSUSERID, a.PRODUCTID, a.STARTDATE, a.ENDDATE, a.CREATEDATE, a.DELETEDATE, a.MODIFYDATE, a.REMARK ";
        sql += " FROM BIZ_EVENT_CUSUSERPDT a ";
        sql += " WHERE a.ENABLED = 1 ";
        sql += " AND a.ID = " + ID;
        try {
              JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
              // queryForMap expects exactly one row. When there is no enabled row with this ID,
              // Spring throws, and the catch turns that into NavigateException rather than
              // returning null.
              Map mRow = jdbcTemplate.queryForMap(sql);
              // The result is a new object: this instance supplies only the ID. It has no
              // DataSource and no LOGINNAME or PRODNAME.
              Event_CusUserPdt cusPotPdt=new Event_CusUserPdt ();
              // The numeric columns are cast to BigDecimal, the type the Oracle driver returns for
              // NUMBER, and then narrowed with longValue.
              cusPotPdt.setID(Util.NullToBigDecimal((BigDecimal)mRow.get("ID")).longValue());
              cusPotPdt.setCUSID(Util.NullToBigDecimal((BigDecimal)mRow.get("CUSID")).longValue());
              cusPotPdt.setCUSUSERID(Util.NullToBigDecimal((BigDecimal)mRow.get("CUSUSERID")).longValue());
              cusPotPdt.setPRODUCTID(Util.NullToBigDecimal((BigDecimal)mRow.get("PRODUCTID")).longValue());
              cusPotPdt.setSTARTDATE((java.util.Date)mRow.get("STARTDATE"));
              cusPotPdt.setENDDATE((java.util.Date)mRow.get("ENDDATE"));
              cusPotPdt.setCREATEDATE((java.util.Date)mRow.get("CREATEDATE"));
              cusPotPdt.setMODIFYDATE((java.util.Date)mRow.get("MODIFYDATE"));
              cusPotPdt.setDELETEDATE((java.util.Date)mRow.get("DELETEDATE"));
              cusPotPdt.setREMARK((String)mRow.get("REMARK"));
              return cusPotPdt;
        }catch(Exception e) {
              logUtil.error(sql);
              throw new NavigateException(Util.getErrorMsg(e));
        }
    }
    //是否唯一
    public boolean isExisted() throws Exception{
        // Returns true when exactly one enabled row has this ID. With zero rows, or more than one,
        // queryForMap throws IncorrectResultSizeDataAccessException and the result becomes false.
        boolean result = true;
        sql = " SELECT a.ID ";
        sql += " FROM BIZ_EVENT_CUSUSERPDT a ";
        sql += " WHERE a.ENABLED = 1 ";
        sql += " AND a.ID = " + ID;
        try {
              JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
              try {
                  jdbcTemplate.queryForMap(sql);
              } catch (IncorrectResultSizeDataAccessException e) {
                  result = false;
              }
              return result;

        }catch(Exception e) {
              logUtil.error(sql);
              throw new NavigateException(Util.getErrorMsg(e));
        }
    }
    //查询领域的 集合（动态条件） 业务处理
    @SuppressWarnings("deprecation")
	public ArrayList getAll(boolean isWhere) throws Exception{
        ArrayList alResult = new ArrayList();
        // DISTINCT is needed because the optional join to BIZ_EVENT_CUSPRODUCT can yield one copy
        // of a row per matching product row, and none of that table's columns are selected.
        sql = " SELECT distinct a.ID, a.CUSID, a.CUSUSERID, a.PRODUCTID, a.STARTDATE, a.ENDDATE, a.CREATEDATE, a.DELETEDATE, a.MODIFYDATE, a.REMARK,b.LOGINNAME,  c.PRODNAME ";
        sql += " FROM BIZ_EVENT_CUSUSERPDT a ";
        // The join is added only when STATUSID is nonzero, the same case in which getWhereSql adds
        // its EXISTS test on the status.
        if(this.STATUSID!= 0){
            sql += " LEFT OUTER JOIN BIZ_EVENT_CUSPRODUCT a1 ON a1.PRODUCTID = a.PRODUCTID AND a1.CUSID = a.CUSID "; 
        }
        sql += " LEFT OUTER JOIN BIZ_COMP_USER b ON b.ID = a.CUSUSERID  "; 
        sql += " LEFT OUTER JOIN BIZ_PROD_PRODUCT c ON a.PRODUCTID = c.ID  "; 
        sql += " WHERE a.ENABLED = 1 ";
        // With isWhere false, both helpers return empty strings. The query then returns every
        // enabled row, in no defined order.
        sql += getWhereSql(isWhere);
        sql += getOrderSql(isWhere);
        try {
              JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
              // Each map row becomes a new object carrying the joined LOGINNAME and PRODNAME. An
              // empty result gives an empty list.
              List lResultSet = jdbcTemplate.queryForList(sql);
              for (int i = 0; i < lResultSet.size(); i++) {
                  Map mRow = (Map)lResultSet.get(i);
                  Event_CusUserPdt cusPotPdt=new Event_CusUserPdt ();
                  cusPotPdt.setID(Util.NullToBigDecimal((BigDecimal)mRow.get("ID")).longValue());
                  cusPotPdt.setCUSID(Util.NullToBigDecimal((BigDecimal)mRow.get("CUSID")).longValue());
                  cusPotPdt.setCUSUSERID(Util.NullToBigDecimal((BigDecimal)mRow.get("CUSUSERID")).longValue());
                  cusPotPdt.setPRODUCTID(Util.NullToBigDecimal((BigDecimal)mRow.get("PRODUCTID")).longValue());
                  cusPotPdt.setSTARTDATE((java.util.Date)mRow.get("STARTDATE"));
                  cusPotPdt.setENDDATE((java.util.Date)mRow.get("ENDDATE"));
                  cusPotPdt.setCREATEDATE((java.util.Date)mRow.get("CREATEDATE"));
                  cusPotPdt.setMODIFYDATE((java.util.Date)mRow.get("MODIFYDATE"));
                  cusPotPdt.setDELETEDATE((java.util.Date)mRow.get("DELETEDATE"));
                  cusPotPdt.setREMARK((String)mRow.get("REMARK"));
                  cusPotPdt.setLOGINNAME((String)mRow.get("LOGINNAME"));
                  cusPotPdt.setPRODNAME((String)mRow.get("PRODNAME"));
                  alResult.add(cusPotPdt);
              }
              return alResult;
        }catch(Exception e) {
              logUtil.error(sql);
              throw new NavigateException(Util.getErrorMsg(e));
        }
    }

	public ArrayList getAllUsablePdt() throws Exception{
        ArrayList alResult = new ArrayList();
        // Lists the products of the customer that user CUSUSERID belongs to, for the customer
        // product rows with STATUSID 2. It leaves out the products that user already holds in an
        // enabled row of this table.
        sql = " SELECT a1.ID,a1.PRODUCTID,a1.CUSID,b.LOGINNAME,  c.PRODNAME ";
        sql += " FROM BIZ_EVENT_CUSPRODUCT a1 "; 
        // This join matches users by CUSID, not by user id, and the b.ID test below then keeps
        // only the user CUSUSERID.
        sql += " LEFT OUTER JOIN BIZ_COMP_USER b ON b.CUSID = a1.CUSID  "; 
        sql += " LEFT OUTER JOIN BIZ_PROD_PRODUCT c ON a1.PRODUCTID = c.ID  "; 
        sql += " WHERE 1=1" ;
        // Because these WHERE tests name columns of c and b, rows without a matching product or
        // user are dropped, so the outer joins act as inner joins.
        sql += " AND a1.ENABLED = 1 AND c.ENABLED = 1 ";
        sql += " AND b.ID="+this.CUSUSERID;
        sql += " AND a1.STATUSID= 2" ;
        sql += " AND a1.PRODUCTID not IN (SELECT d.PRODUCTID FROM BIZ_EVENT_CUSUSERPDT d WHERE d.enabled=1 "; 
        sql += " AND d.CUSUSERID="+this.CUSUSERID+" )";

        try {
              JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
              List lResultSet = jdbcTemplate.queryForList(sql);
              for (int i = 0; i < lResultSet.size(); i++) {
                  Map mRow = (Map)lResultSet.get(i);
                  Event_CusUserPdt cusPotPdt=new Event_CusUserPdt ();
                  // ID here is the BIZ_EVENT_CUSPRODUCT row id, not an id from this table.
                  // CUSUSERID and the dates are left at their defaults in each result.
                  cusPotPdt.setID(Util.NullToBigDecimal((BigDecimal)mRow.get("ID")).longValue());
                  cusPotPdt.setCUSID(Util.NullToBigDecimal((BigDecimal)mRow.get("CUSID")).longValue());
                  cusPotPdt.setPRODUCTID(Util.NullToBigDecimal((BigDecimal)mRow.get("PRODUCTID")).longValue());
                  cusPotPdt.setLOGINNAME((String)mRow.get("LOGINNAME"));
                  cusPotPdt.setPRODNAME((String)mRow.get("PRODNAME"));
                  alResult.add(cusPotPdt);
              }
              return alResult;
        }catch(Exception e) {
              logUtil.error(sql);
              throw new NavigateException(Util.getErrorMsg(e));
        }
    }
    //查询领域的 集合（动态条件）数量 业务处理
	public int getAllCount(boolean isWhere) throws Exception{
        ArrayList alResult = new ArrayList();
        // Uses the same filter as the list queries, but without their joins. The EXISTS subqueries
        // from getWhereSql still work, since they only refer to alias a.
        sql = " SELECT COUNT(a.ID) as TOTAL FROM BIZ_EVENT_CUSUSERPDT a ";
        sql += " WHERE 1=1 ";
        sql += " AND ENABLED = 1  ";
        sql += getWhereSql(isWhere);
        try {
              JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
              int TOTAL = jdbcTemplate.queryForInt(sql);
              return TOTAL;

        }catch(Exception e) {
              logUtil.error(sql);
              throw new NavigateException(Util.getErrorMsg(e));
        }
    }
    //查询领域的 集合（动态条件）分页
    public ArrayList getAll(boolean isWhere,int pageSize, int pageStart) throws NavigateException{
        ArrayList alResult = new ArrayList();
        // LOGINNAME and PRODNAME are not selected here, so the objects of a page leave them null.
        sql = " SELECT a.ID, a.CUSID, a.CUSUSERID, a.PRODUCTID, a.STARTDATE, a.ENDDATE, a.CREATEDATE, a.DELETEDATE, a.MODIFYDATE, a.REMARK ";
        sql += " FROM BIZ_EVENT_CUSUSERPDT a ";
        sql += " WHERE a.ENABLED = 1 ";
        sql += getWhereSql(isWhere);
        sql += getOrderSql(isWhere);

        Statement stmt=null;
        Connection conn=null;
        int index=0;
        try {
            conn = ds.getConnection();
            // A scrollable cursor is required, because absolute below cannot run on a forward-only
            // result set.
            stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
            ResultSet rs = stmt.executeQuery(sql);
            // The fetch size is only a hint to the driver for how many rows to bring per round
            // trip; the loop below still caps the page at pageSize.
            rs.setFetchSize(pageSize);       //设置每页的大小
            if(pageStart>0){
                rs.setFetchDirection(ResultSet.FETCH_FORWARD);//将游标绝对定位到分页起始位置
                // pageStart counts the rows to skip. With pageSize 10 and pageStart 20, the cursor
                // sits on row 20 and the loop reads rows 21 to 30. If pageStart is past the end,
                // next fails at once and the list is empty.
                rs.absolute(pageStart);
            }
            index=0;
            // Checking index first stops the loop before it moves the cursor past the last row of
            // the page.
            while(index<pageSize && rs.next()) {
                index++;
                Event_CusUserPdt cusPotPdt=new Event_CusUserPdt ();
                cusPotPdt.setID(rs.getLong("ID"));
                cusPotPdt.setCUSID(rs.getLong("CUSID"));
                cusPotPdt.setCUSUSERID(rs.getLong("CUSUSERID"));
                cusPotPdt.setPRODUCTID(rs.getLong("PRODUCTID"));
                // getDate keeps only the day for the start and end dates, while the three audit
                // dates use getTimestamp and keep the time.
                cusPotPdt.setSTARTDATE(rs.getDate("STARTDATE"));
                cusPotPdt.setENDDATE(rs.getDate("ENDDATE"));
                cusPotPdt.setCREATEDATE(rs.getTimestamp("CREATEDATE"));
                cusPotPdt.setMODIFYDATE(rs.getTimestamp("MODIFYDATE"));
                cusPotPdt.setDELETEDATE(rs.getTimestamp("DELETEDATE"));
                // Only this query passes REMARK through Util.filter on read.
                cusPotPdt.setREMARK(Util.filter(rs.getString("REMARK")));
                alResult.add(cusPotPdt);
            }
            return alResult;

        }catch(Exception e) {
              logUtil.error(sql);
              throw new NavigateException(Util.getErrorMsg(e));
        } finally {
            // The statement is closed before the connection, and close errors are swallowed, so a
            // close failure never hides the result or the first exception.
            try {
                if(stmt!=null)
                    stmt.close();
            } catch (Exception ex1) {
            }
            try {
                if(conn!=null)
                {conn.close();conn=null;}
            } catch (Exception e) {
            }
        }
    }
//  ---------------------------------------------------------------------
//  以下归口动态拼接 where 语句
//  ---------------------------------------------------------------------
    private String getWhereSql(boolean isWhere) {
        String subsql = "";
        if (isWhere) {
            // An id of zero means "no filter", so a row whose id is really 0 cannot be selected
            // this way.
            if (ID!=0) {
                  subsql += " AND a.ID = " + ID + " ";
            }
            if (CUSID!=0) {
                  subsql += " AND a.CUSID = " + CUSID + " ";
            }
            if (CUSUSERID!=0) {
                  subsql += " AND a.CUSUSERID = " + CUSUSERID + " ";
            }
            // The EXISTS test declares its own alias a1, so it does not depend on the optional
            // join in getAll(boolean).
            if (this.STATUSID!=0) {
                subsql += " AND EXISTS (SELECT 1 FROM BIZ_EVENT_CUSPRODUCT a1 WHERE a1.PRODUCTID = a.PRODUCTID AND a1.CUSID = a.CUSID AND a1.STATUSID = " + this.STATUSID + ") ";
            }
            if (PRODUCTID!=0) {
                  subsql += " AND a.PRODUCTID = " + PRODUCTID + " ";
            }
            // An empty string is treated like null and adds no condition. The name must match
            // b.LOGINNAME exactly.
            if (this.LOGINNAME!=null && !this.LOGINNAME.equals("")) {
                //单引号转义，防止SQL注入
                subsql += " AND EXISTS (SELECT 1 FROM BIZ_COMP_USER b WHERE b.ID = a.CUSUSERID AND b.LOGINNAME = '" + this.LOGINNAME.replace("'", "''") + "') ";
          }
            String strIN="";
        }
        return subsql;
    }
//  ---------------------------------------------------------------------
//  以下归口处理 order 语句
//  ---------------------------------------------------------------------
    private String getOrderSql(boolean isWhere) {
        String subsql = "";
        if (isWhere) {
            // With alOrder = [a.CUSID, a.ID], the loop builds " ORDER BY  a.CUSID,  a.ID, " and
            // the trim below cuts the trailing ", ".
            String strOrder=" ORDER BY ";
            for(int i=0;i<alOrder.size();i++){
                strOrder += " "+alOrder.get(i)+", ";
            }
            if(alOrder.size()>0){
                // Removes the last two characters, the comma and space added after the final term.
                strOrder=strOrder.substring(0,strOrder.length()-2);
                subsql += "  " + strOrder + " ";
            }else{
                // With no terms given, the newest ids come first.
                subsql += "  " + strOrder + " a.ID DESC ";
            }
        }
        return subsql;
    }
//  ---------------------------------------------------------------------
//  getter&setter
//  ---------------------------------------------------------------------
    public ArrayList getAlArea() {
        return alArea;
    }

    public void setAlArea(ArrayList alArea) {
        this.alArea = alArea;
    }

    public ArrayList getAlOrder() {
        return alOrder;
    }
    
	public int getSTATUSID() {
		return STATUSID;
	}
	public String getPRODNAME() {
		return PRODNAME;
	}
	public String getLOGINNAME() {
		return LOGINNAME;
	}
	public void setAlOrder(ArrayList alOrder) {
	this.alOrder = alOrder;
    }
	public void setSTATUSID(int sTATUSID) {
		STATUSID = sTATUSID;
	}
	public void setPRODNAME(String pRODNAME) {
		PRODNAME = pRODNAME;
	}
	public void setLOGINNAME(String lOGINNAME) {
		LOGINNAME = lOGINNAME;
	}
    public java.util.Date getCREATEDATE() {
        return CREATEDATE;
    }

    public void setCREATEDATE(java.util.Date createdate) {
        CREATEDATE = createdate;
    }

    public long getCUSID() {
        return CUSID;
    }

    public void setCUSID(long cusid) {
        CUSID = cusid;
    }

    public long getCUSUSERID() {
        return CUSUSERID;
    }

    public void setCUSUSERID(long cususerid) {
        CUSUSERID = cususerid;
    }

    public java.util.Date getDELETEDATE() {
        return DELETEDATE;
    }

    public void setDELETEDATE(java.util.Date deletedate) {
        DELETEDATE = deletedate;
    }

    /**
     * add and update never write ENABLED, and the queries never fill it, so this field only holds
     * what a caller sets.
     */
    public int getENABLED() {
        return ENABLED;
    }

    public void setENABLED(int enabled) {
        ENABLED = enabled;
    }

    public java.util.Date getENDDATE() {
        return ENDDATE;
    }

    public void setENDDATE(java.util.Date enddate) {
        ENDDATE = enddate;
    }

    public long getID() {
        return ID;
    }

    public void setID(long id) {
        ID = id;
    }

    public java.util.Date getMODIFYDATE() {
        return MODIFYDATE;
    }

    public void setMODIFYDATE(java.util.Date modifydate) {
        MODIFYDATE = modifydate;
    }

    public long getPRODUCTID() {
        return PRODUCTID;
    }

    public void setPRODUCTID(long productid) {
        PRODUCTID = productid;
    }

    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String remark) {
        REMARK = remark;
    }

    public java.util.Date getSTARTDATE() {
        return STARTDATE;
    }

    public void setSTARTDATE(java.util.Date startdate) {
        STARTDATE = startdate;
    }

//  ---------------------------------------------------------------------
//  以下归口处理单元测试
//  ---------------------------------------------------------------------
    public static void testUnit(String[] avgs) throws Exception {
        // Runs against a live database through DBConnEX and leaves its rows behind, apart from the
        // one soft-deleted at the end.
        DBConnEX ds=new DBConnEX();
        Event_CusUserPdt unit=new Event_CusUserPdt();
        unit.setDs(ds);

        //test 1 领域的 添加 业务处理
        unit.setID(unit.getIDSEQ());
        unit.setCUSID(1);
        unit.setCUSUSERID(1);
        unit.setPRODUCTID(1);
        unit.setSTARTDATE(new java.util.Date());
        unit.setENDDATE(new java.util.Date());
        unit.setREMARK("1");
        // The first insert uses fixed ids of 1 and today's date for both the start and end dates.
        unit.add();
        logUtil.debug("成功结束测试add方法");

        //test 2.1 查询领域的 单体 业务处理
        if(unit.getBase()!=null) logUtil.debug("成功结束测试getBase方法");
        else logUtil.debug("失败结束测试getBase方法");

        //test 2.2 测试是否唯一存在
        unit.isExisted();
        logUtil.debug("成功结束测试isExisted方法");

        //test 3 修改领域的 修改 业务处理
        unit.setCUSID(2);
        // CUSID changes to 2 for the row inserted first; the other columns are rewritten with
        // their current values.
        unit.update();
        logUtil.debug("成功结束测试update方法");

        //test 4.1 查询领域的 集合（动态条件） 业务处理
        unit.setID(unit.getIDSEQ());
        unit.add();
        unit.setID(unit.getIDSEQ());
        unit.add();
        // The two extra inserts reuse the current fields under new ids. The checks for 3 rows hold
        // only if the table had no other enabled rows, since isWhere false applies no filter.
        if(unit.getAll(false).size()==3)logUtil.debug("getAll(false)查询结果正确");
        //test 4.2 查询领域的 集合（动态条件）数量 业务处理
        if(unit.getAllCount(false)==3)logUtil.debug("getAllCount(false)查询结果正确");

        logUtil.debug("成功结束测试查询方法");
		//test 5.1 删除领域的 删除 业务处理
        unit.delete();
        logUtil.debug("成功结束测试删除方法");
        
    }
}
