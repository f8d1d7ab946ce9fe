/*
 * Maps rows of the BIZ_EVENT_CUSDOMAIN table to and from this bean, using Oracle SQL (dual,
 * sysdate, to_date). Callers set a DataSource with setDs, fill the fields, then call add, update,
 * delete or one of the readers. Each operation builds its SQL text in the shared sql field and
 * runs it through a new Spring JdbcTemplate, or through a raw scrollable Statement for the paged
 * read. On failure it logs that text and rethrows as NavigateException. Readers only return rows
 * with ENABLED = 1, and delete clears that flag instead of removing the row.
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

public class Event_CusDomain
{
  private static LogUtil logUtil = LogUtil.getInstance(Event_CusDomain.class);
  private DataSource ds = null;
  /**
   * Area values used by getWhereSql to filter on REMARK; ignored when isWhere is false.
   */
  private ArrayList alArea = new ArrayList();
  /**
   * Each entry is appended verbatim as one ORDER BY term, e.g. "a.CUSID ASC"; an empty list falls
   * back to a.ID DESC.
   */
  private ArrayList alOrder = new ArrayList(); //排序信息列表
  /**
   * Holds the last statement built by any method so the catch blocks can log it; concurrent calls
   * on one instance would overwrite each other's text.
   */
  private String sql = "";
  private long ID;
  private long CUSID;
  private long WAREID;
  private String DOMAIN;
  private int STATUSID;
  private int FLAG;
  private Date STARTDATE;
  private Date ENDDATE;
  private Date CREATEDATE;
  private Date MODIFYDATE;
  private Date DELETEDATE;
  private String REMARK;
  private int ENABLED;

  public DataSource getDs()
  {
    return this.ds; }

  public void setDs(DataSource ds) {
    this.ds = ds;
  }

  /**
   * Each call consumes one value from the sequence, so call it once per new row and pass the
   * result to setID before add.
   */
  public long getIDSEQ()
  {
    this.sql = " select BIZ_EVENT_CUSDOMAIN_SEQ.nextval from dual ";

    try
    {
      JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);

      long id = jdbcTemplate.queryForLong(this.sql);

      return id;
    } catch (Exception e) {
      logUtil.error(this.sql);
      throw new NavigateException(Util.getErrorMsg(e));
    }
  }

  /**
   * CREATEDATE and MODIFYDATE come from the database clock, so the bean's values for them are not
   * written. ENABLED is not in the column list, so the row takes whatever the table supplies, and
   * the readers only see it if that is 1.
   */
  public void add()
  {
    this.sql = "INSERT INTO BIZ_EVENT_CUSDOMAIN(ID, CUSID, WAREID, DOMAIN, STATUSID, FLAG, STARTDATE, ENDDATE, CREATEDATE, DELETEDATE, MODIFYDATE, REMARK) ";

    this.sql = (this.sql + " VALUES(");
    this.sql = (this.sql + this.ID + ", ");
    this.sql = (this.sql + this.CUSID + ", ");
    this.sql = (this.sql + this.WAREID + ", ");
    this.sql = (this.sql + "'" + Util.filter(this.DOMAIN) + "', ");
    this.sql = (this.sql + this.STATUSID + ", ");
    this.sql = (this.sql + this.FLAG + ", ");
    // to_date parses with 'yyyy-mm-dd', so Util.formatDate(..., 0) has to produce that form; any
    // time of day in the Date is not stored.
    this.sql = (this.sql + "to_date('" + Util.formatDate(this.STARTDATE, 0) + "','yyyy-mm-dd'), ");
    this.sql = (this.sql + "to_date('" + Util.formatDate(this.ENDDATE, 0) + "','yyyy-mm-dd'), ");
    this.sql = (this.sql + "sysdate, ");
    this.sql = (this.sql + "to_date('" + Util.formatDate(this.DELETEDATE, 0) + "','yyyy-mm-dd'), ");
    this.sql = (this.sql + "sysdate, ");
    this.sql = (this.sql + "'" + Util.filter(this.REMARK) + "' ");
    this.sql = (this.sql + ") ");
    try
    {
      JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);

      jdbcTemplate.update(this.sql);
    } catch (Exception e) {
      logUtil.error(this.sql, e);
      throw new NavigateException(Util.getErrorMsg(e));
    }
  }

  /**
   * Rewrites every editable column from the bean by ID, so fields left unset overwrite stored
   * values. CREATEDATE, DELETEDATE and ENABLED are left untouched, and the WHERE clause does not
   * check ENABLED.
   */
  public void update()
  {
    this.sql = " UPDATE BIZ_EVENT_CUSDOMAIN SET ";
    this.sql = (this.sql + "CUSID=" + this.CUSID + ", ");
    this.sql = (this.sql + "WAREID=" + this.WAREID + ", ");
    this.sql = (this.sql + "DOMAIN='" + Util.filter(this.DOMAIN) + "', ");
    this.sql = (this.sql + "STATUSID=" + this.STATUSID + ", ");
    this.sql = (this.sql + "FLAG=" + this.FLAG + ", ");
    this.sql = (this.sql + "STARTDATE=to_date('" + Util.formatDate(this.STARTDATE, 0) + "','yyyy-mm-dd'), ");
    this.sql = (this.sql + "ENDDATE=to_date('" + Util.formatDate(this.ENDDATE, 0) + "','yyyy-mm-dd'), ");
    this.sql = (this.sql + "MODIFYDATE=sysdate, ");
    this.sql = (this.sql + "REMARK='" + Util.filter(this.REMARK) + "' ");

    this.sql = (this.sql + " WHERE ID = " + this.ID);
    try
    {
      JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);

      jdbcTemplate.update(this.sql);
    } catch (Exception e) {
      logUtil.error(this.sql);
      throw new NavigateException(Util.getErrorMsg(e));
    }
  }

  /**
   * Soft delete: the row stays, but with ENABLED = 0 it no longer appears in getBase, isExisted,
   * getAll or getAllCount.
   */
  public void delete()
  {
    this.sql = " UPDATE BIZ_EVENT_CUSDOMAIN SET ";

    this.sql = (this.sql + "DELETEDATE=sysdate, ");
    this.sql = (this.sql + " ENABLED = 0 ");

    this.sql = (this.sql + " WHERE ID = " + this.ID);

    try
    {
      JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);

      jdbcTemplate.update(this.sql);
    } catch (Exception e) {
      logUtil.error(this.sql);
      throw new NavigateException(Util.getErrorMsg(e));
    }
  }

  /**
   * queryForMap expects exactly one row. When no enabled row has this ID it throws
   * IncorrectResultSizeDataAccessException, which the catch turns into NavigateException, so the
   * method never returns null.
   */
  public Event_CusDomain getBase() throws Exception
  {
    this.sql = " SELECT a.ID, a.CUSID, a.WAREID, a.DOMAIN, a.STATUSID, a.FLAG, a.STARTDATE, a.ENDDATE, a.CREATEDATE, a.DELETEDATE, a.MODIFYDATE, a.REMARK";
    this.sql += " FROM BIZ_EVENT_CUSDOMAIN a ";
    this.sql += " WHERE a.ENABLED = 1 ";
    this.sql += " AND a.ID = " + this.ID;
    try
    {
      JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);

      Map mRow = jdbcTemplate.queryForMap(this.sql);

      Event_CusDomain cusDomain = new Event_CusDomain();

      // The values are cast to BigDecimal, so the driver must return numeric columns that way;
      // another type raises ClassCastException, which is wrapped like any other error.
      cusDomain.setID(Util.NullToBigDecimal((BigDecimal)mRow.get("ID")).longValue());
      cusDomain.setCUSID(Util.NullToBigDecimal((BigDecimal)mRow.get("CUSID")).longValue());
      cusDomain.setWAREID(Util.NullToBigDecimal((BigDecimal)mRow.get("WAREID")).longValue());
      cusDomain.setDOMAIN((String)mRow.get("DOMAIN"));
      cusDomain.setSTATUSID(Util.NullToBigDecimal((BigDecimal)mRow.get("STATUSID")).intValue());
      cusDomain.setFLAG(Util.NullToBigDecimal((BigDecimal)mRow.get("FLAG")).intValue());
      cusDomain.setSTARTDATE((Date)mRow.get("STARTDATE"));
      cusDomain.setENDDATE((Date)mRow.get("ENDDATE"));
      cusDomain.setCREATEDATE((Date)mRow.get("CREATEDATE"));
      cusDomain.setMODIFYDATE((Date)mRow.get("MODIFYDATE"));
      cusDomain.setDELETEDATE((Date)mRow.get("DELETEDATE"));
      cusDomain.setREMARK((String)mRow.get("REMARK"));

      return cusDomain;
    } catch (Exception e) {
      logUtil.error(this.sql);
      throw new NavigateException(Util.getErrorMsg(e));
    }
  }

  /**
   * Reports whether an enabled row with this ID exists, using the size exception of queryForMap as
   * the "not found" signal.
   */
  public boolean isExisted()
    throws Exception
  {
    boolean result = true;
    this.sql = " SELECT a.ID ";
    this.sql += " FROM BIZ_EVENT_CUSDOMAIN a ";
    this.sql += " WHERE a.ENABLED = 1 ";
    this.sql += " AND a.ID = " + this.ID;
    try
    {
      JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
      try
      {
        // Zero rows, or more than one, raise IncorrectResultSizeDataAccessException and give
        // false; any other database error skips this catch and is rethrown as NavigateException.
        jdbcTemplate.queryForMap(this.sql);
      } catch (IncorrectResultSizeDataAccessException e) {
        result = false;
      }return result;
    } catch (Exception e) {
      logUtil.error(this.sql);
      throw new NavigateException(Util.getErrorMsg(e));
    }
  }

  /**
   * With isWhere false no filters or ordering are added, so every enabled row is returned in
   * database order.
   */
  public ArrayList getAll(boolean isWhere)
    throws Exception
  {
    ArrayList alResult = new ArrayList();

    this.sql = " SELECT a.ID, a.CUSID, a.WAREID, a.DOMAIN, a.STATUSID, a.FLAG, a.STARTDATE, a.ENDDATE, a.CREATEDATE, a.DELETEDATE, a.MODIFYDATE, a.REMARK";
    this.sql += " FROM BIZ_EVENT_CUSDOMAIN a ";
    this.sql += " WHERE a.ENABLED = 1 ";
    this.sql += getWhereSql(isWhere);
    this.sql += getOrderSql(isWhere);

    try
    {
      JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);

      List lResultSet = jdbcTemplate.queryForList(this.sql);

      for (int i = 0; i < lResultSet.size(); ++i) {
        Map mRow = (Map)lResultSet.get(i);

        Event_CusDomain cusDomain = new Event_CusDomain();

        cusDomain.setID(Util.NullToBigDecimal((BigDecimal)mRow.get("ID")).longValue());
        cusDomain.setCUSID(Util.NullToBigDecimal((BigDecimal)mRow.get("CUSID")).longValue());
        cusDomain.setWAREID(Util.NullToBigDecimal((BigDecimal)mRow.get("WAREID")).longValue());
        cusDomain.setDOMAIN((String)mRow.get("DOMAIN"));
        cusDomain.setSTATUSID(Util.NullToBigDecimal((BigDecimal)mRow.get("STATUSID")).intValue());
        cusDomain.setFLAG(Util.NullToBigDecimal((BigDecimal)mRow.get("FLAG")).intValue());
        cusDomain.setSTARTDATE((Date)mRow.get("STARTDATE"));
        cusDomain.setENDDATE((Date)mRow.get("ENDDATE"));
        cusDomain.setCREATEDATE((Date)mRow.get("CREATEDATE"));
        cusDomain.setMODIFYDATE((Date)mRow.get("MODIFYDATE"));
        cusDomain.setDELETEDATE((Date)mRow.get("DELETEDATE"));
        cusDomain.setREMARK((String)mRow.get("REMARK"));

        alResult.add(cusDomain);
      }

      return alResult;
    } catch (Exception e) {
      logUtil.error(this.sql);
      throw new NavigateException(Util.getErrorMsg(e));
    }
  }
 
  /**
   * Uses the same filter as getAll, but without ORDER BY, so a count and a page taken with equal
   * settings describe the same set of rows.
   */
  public int getAllCount(boolean isWhere) throws Exception
  {
    ArrayList alResult = new ArrayList();
    int TOTAL=0;
    this.sql = " SELECT COUNT(a.ID) as TOTAL FROM BIZ_EVENT_CUSDOMAIN a ";

    this.sql += " WHERE 1=1 ";
    this.sql += " AND ENABLED = 1  ";
    this.sql += getWhereSql(isWhere);

    try
    {
      JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);

      TOTAL = jdbcTemplate.queryForInt(this.sql);


      return TOTAL;
    } catch (Exception e) {
      logUtil.error(this.sql);
      throw new NavigateException(Util.getErrorMsg(e));
    }
  }  

  
  /**
   * Pages through the result with a scrollable cursor rather than SQL row limits. Example:
   * pageStart 20 and pageSize 10 position the cursor on row 20, so the loop reads rows 21 to 30.
   */
  public ArrayList getAll(boolean isWhere, int pageSize, int pageStart)
    throws NavigateException
  {
    ArrayList alResult = new ArrayList();

    this.sql = " SELECT a.ID, a.CUSID, a.WAREID, a.DOMAIN, a.STATUSID, a.FLAG, a.STARTDATE, a.ENDDATE, a.CREATEDATE, a.DELETEDATE, a.MODIFYDATE, a.REMARK";
    this.sql += " FROM BIZ_EVENT_CUSDOMAIN a ";
    this.sql += " WHERE a.ENABLED = 1 ";
    this.sql += getWhereSql(isWhere);
    this.sql += getOrderSql(isWhere);

    Statement stmt = null;
    Connection conn = null;
    int index = 0;
    try
    {
      conn = this.ds.getConnection();
      // 1004 and 1007 are JDBC's TYPE_SCROLL_INSENSITIVE and CONCUR_READ_ONLY; scrolling is what
      // lets absolute() jump ahead.
      stmt = conn.createStatement(1004, 1007);

      ResultSet rs = stmt.executeQuery(this.sql);

      rs.setFetchSize(pageSize);
      // With pageStart 0 the cursor stays before the first row and the loop starts at row 1;
      // absolute() is only called for a positive offset.
      if (pageStart > 0)
      {
        rs.setFetchDirection(1000);
        rs.absolute(pageStart);
      }
      index = 0;
      // Stops at pageSize rows or at the end of the result, whichever comes first, so the last
      // page may be short or empty.
      while ((index < pageSize) && (rs.next()))
      {
        Event_CusDomain cusDomain = new Event_CusDomain();

        // getLong and getInt return 0 for SQL NULL, so absent numbers read as 0 here.
        cusDomain.setID(rs.getLong("ID"));
        cusDomain.setCUSID(rs.getLong("CUSID"));
        cusDomain.setWAREID(rs.getLong("WAREID"));
        cusDomain.setDOMAIN(rs.getString("DOMAIN"));
        cusDomain.setSTATUSID(rs.getInt("STATUSID"));
        cusDomain.setFLAG(rs.getInt("FLAG"));
        // getDate drops the time of day for the two range dates, while the three audit dates keep
        // it through getTimestamp.
        cusDomain.setSTARTDATE(rs.getDate("STARTDATE"));
        cusDomain.setENDDATE(rs.getDate("ENDDATE"));
        cusDomain.setCREATEDATE(rs.getTimestamp("CREATEDATE"));
        cusDomain.setMODIFYDATE(rs.getTimestamp("MODIFYDATE"));
        cusDomain.setDELETEDATE(rs.getTimestamp("DELETEDATE"));
        // REMARK is passed through Util.filter on read here, whereas getBase and getAll(boolean)
        // store it as returned.
        cusDomain.setREMARK(Util.filter(rs.getString("REMARK")));

        alResult.add(cusDomain);
        index++;
      }
    } catch (Exception e) {
      logUtil.error(this.sql);
      throw new NavigateException(Util.getErrorMsg(e));
    } finally {
      // Closing the statement also closes its ResultSet. Each close is wrapped on its own, so a
      // failure there neither hides the query's outcome nor stops the connection from closing.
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
      catch (Exception e) {
      }
    }
    return alResult;
  }

  /**
   * Builds the extra AND clauses shared by getAll and getAllCount. A zero ID or CUSID means no
   * filter on that column. Each area contributes one parenthesised pair joined by OR; for
   * ["A","B"] the result is AND (( a.REMARK = 'A' OR  a.REMARK LIKE 'A|%') OR ( a.REMARK = 'B' OR
   * a.REMARK LIKE 'B|%')).
   */
  private String getWhereSql(boolean isWhere)
  {
    String subsql = "";

    if (isWhere) {
      if (this.ID != 0L) {
        subsql = subsql + " AND a.ID = " + this.ID + " ";
      }
      if (this.CUSID != 0L) {
        subsql = subsql + " AND a.CUSID = " + this.CUSID + " ";
      }

      String strIN = "";

      // match REMARK equal to the area or starting with "area|"
      for (int i = 0; i < this.alArea.size(); ++i)
      {
        // Single quotes are doubled so an area value cannot end the SQL string literal early.
        String area = String.valueOf(this.alArea.get(i)).replace("'", "''");

        strIN = strIN + "( a.REMARK = '" + area + "' OR ";

        strIN = strIN + " a.REMARK LIKE '" + area + "|%') OR ";
      }
      if (this.alArea.size() > 0) {
        // Cuts the trailing "OR " left by the last loop pass, keeping its closing parenthesis.
        strIN = strIN.substring(0, strIN.length() - 3);

        subsql = subsql + " AND (" + strIN + ")";
      }

    }

    return subsql;
  }

  private String getOrderSql(boolean isWhere)
  {
    String subsql = "";
    if (isWhere)
    {
      String strOrder = " ORDER BY ";

      for (int i = 0; i < this.alOrder.size(); ++i)
      {
        strOrder = strOrder + " " + this.alOrder.get(i) + ", ";
      }

      if (this.alOrder.size() > 0) {
        // Removes the final ", " so the term list ends cleanly.
        strOrder = strOrder.substring(0, strOrder.length() - 2);
        subsql = subsql + "  " + strOrder + " ";
      }
      else
      {
        subsql = subsql + "  " + strOrder + " a.ID DESC ";
      }
    }

    return subsql;
  }

  public ArrayList getAlArea() {
    return this.alArea;
  }
  public void setAlArea(ArrayList alArea) {
    this.alArea = alArea; }

  public ArrayList getAlOrder() {
    return this.alOrder;
  }
  public void setAlOrder(ArrayList alOrder) {
    this.alOrder = alOrder; }

  public Date getCREATEDATE() {
    return this.CREATEDATE;
  }
  public void setCREATEDATE(Date createdate) {
    this.CREATEDATE = createdate; }

  public long getCUSID() {
    return this.CUSID;
  }
  public void setCUSID(long cusid) {
    this.CUSID = cusid; }

  public Date getDELETEDATE() {
    return this.DELETEDATE;
  }
  public void setDELETEDATE(Date deletedate) {
    this.DELETEDATE = deletedate; }

  public String getDOMAIN() {
    return this.DOMAIN;
  }
  public void setDOMAIN(String domain) {
    this.DOMAIN = domain; }

  public int getENABLED() {
    return this.ENABLED;
  }
  public void setENABLED(int enabled) {
    this.ENABLED = enabled; }

  public Date getENDDATE() {
    return this.ENDDATE;
  }
  public void setENDDATE(Date enddate) {
    this.ENDDATE = enddate; }

  public long getID() {
    return this.ID;
  }
  public void setID(long id) {
    this.ID = id; }

  public Date getMODIFYDATE() {
    return this.MODIFYDATE;
  }
  public void setMODIFYDATE(Date modifydate) {
    this.MODIFYDATE = modifydate; }

  public String getREMARK() {
    return this.REMARK;
  }
  public void setREMARK(String remark) {
    this.REMARK = remark; }

  public Date getSTARTDATE() {
    return this.STARTDATE;
  }
  public void setSTARTDATE(Date startdate) {
    this.STARTDATE = startdate; }

  public int getSTATUSID() {
    return this.STATUSID;
  }
  public void setSTATUSID(int statusid) {
    this.STATUSID = statusid; }

  public long getWAREID() {
    return this.WAREID;
  }
  public void setWAREID(long wareid) {
    this.WAREID = wareid; }

  public int getFLAG() {
    return this.FLAG;
  }
  public void setFLAG(int flag) {
    this.FLAG = flag; }

  /**
   * Runs the bean against a live database through DBConnEX. It adds three rows and reads and
   * updates the first, then soft-deletes only the last one added.
   */
  public static void testUnit(String[] avgs)
    throws Exception
  {
    DBConnEX ds = new DBConnEX();

    Event_CusDomain unit = new Event_CusDomain();

    unit.setDs(ds);
    unit.setID(unit.getIDSEQ());
    unit.setCUSID(1L);
    unit.setWAREID(1L);
    unit.setSTARTDATE(new Date());
    unit.setENDDATE(new Date());
    unit.setREMARK("1");

    unit.add();
    logUtil.debug("成功结束测试add方法");

    // getBase throws rather than returning null when the row is missing, so the failure branch is
    // only reached if it returns normally.
    if (unit.getBase() != null)
      logUtil.debug("成功结束测试getBase方法");
    else {
      logUtil.debug("失败结束测试getBase方法");
    }
    unit.isExisted();
    logUtil.debug("成功结束测试isExisted方法");
    unit.setWAREID(2L);
    unit.update();
    logUtil.debug("成功结束测试update方法");

    unit.setID(unit.getIDSEQ());
    unit.add();

    unit.setID(unit.getIDSEQ());
    unit.add();

    // The size checks assume the table held no other enabled rows before the run; a mismatch only
    // skips the log line, it does not fail.
    if (unit.getAll(false).size() == 3) {
      logUtil.debug("getAll(false)查询结果正确");
    }
    if (unit.getAllCount(false) == 3) {
      logUtil.debug("getAllCount(false)查询结果正确");
    }
    logUtil.debug("成功结束测试查询方法");

    unit.delete();
    logUtil.debug("成功结束测试删除方法");
  }
}
