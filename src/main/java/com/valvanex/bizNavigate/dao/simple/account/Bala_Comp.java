/*
 * Reads and writes rows of the Oracle table BIZ_BALA_COMP through Spring JdbcTemplate and plain
 * JDBC. Each instance is both a data record and its own data-access object: callers fill fields
 * through the setters and then call add, update or delete, or set ID before getBase or isExisted.
 * The list and count queries build their filters from ID and alArea, and their ordering from
 * alOrder. setDs must be called before any query method, because every method builds its
 * JdbcTemplate or connection from ds. Every method rebuilds the shared sql field first, logs it on
 * failure and rethrows the error as NavigateException.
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

public class Bala_Comp {

  /**
   * The logger is looked up by class; balaCompClass caches the Class after the first lookup
   * through classForName.
   */
  private static LogUtil logUtil = com.valvanex.bizNavigate.util.LogUtil.getInstance(Bala_Comp.balaCompClass==null?(balaCompClass=classForName("com.valvanex.bizNavigate.dao.simple.account.Bala_Comp")):Bala_Comp.balaCompClass);

  private DataSource ds = null;
  /**
   * Text values used by getWhereSql to match REMARK, either exactly or as a prefix followed by
   * '|'.
   */
  private ArrayList alArea = new ArrayList();
  /**
   * Raw ORDER BY terms joined by getOrderSql; they go into the SQL exactly as given.
   */
  private ArrayList alOrder = new ArrayList();

  /**
   * Holds the statement most recently built by any query method, so the catch blocks can log it.
   */
  private String sql = "";

  public DataSource getDs() {
    return ds;
  }

  public void setDs(DataSource ds) {
    this.ds = ds;
  }

  /**
   * 新增可欠费用户
   */
  public void add() {

    // The new ID comes from BIZ_FEE_USER_LIMIT_SEQ, so the instance's own ID is neither used nor
    // updated by the insert.
    sql = "INSERT INTO BIZ_BALA_COMP(ID,USERID,COMPID,FEE,BEGINDATE,ENDDATE,REMARK) ";
    sql += " VALUES(";
    sql += "BIZ_FEE_USER_LIMIT_SEQ.nextval, ";
    // Numbers are concatenated as literals; for example USERID 42, COMPID 7 and FEE 150.5 give
    // "42, 7, 150.5, ".
    sql += this.USERID + ", ";
    sql += this.COMPID + ", ";
    sql += this.FEE + ", ";
    // to_date parses with 'yyyy-mm-dd', so the text from Util.formatDate(..., 0) has to be in that
    // layout or the insert fails.
    sql += "to_date('" + Util.formatDate(this.BEGINDATE, 0) + "','yyyy-mm-dd'), ";
    sql += "to_date('" + Util.formatDate(this.ENDDATE, 0) + "','yyyy-mm-dd'), ";
    sql += "'" + Util.filter(this.REMARK) + "' ";
    sql += ") ";

    try {

      JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
      jdbcTemplate.update(sql);

    }
    catch (Exception e) {
      logUtil.error(sql, e);
      // Any database error reaches the caller only as NavigateException carrying
      // Util.getErrorMsg(e).
      throw new NavigateException(Util.getErrorMsg(e));
    }

  }

  /**
   * 更新可欠费用户
   */
  public void update() {

    // Overwrites all six data columns of the row whose ID matches this.ID; ENABLED is left alone.
    sql = " UPDATE BIZ_BALA_COMP SET ";

    sql += " USERID =" + this.USERID + ", ";
    sql += " COMPID =" + this.COMPID + ", ";
    sql += " FEE =" + this.FEE + ", ";
    sql += "BEGINDATE=to_date('" + Util.formatDate(this.BEGINDATE, 0) + "','yyyy-mm-dd'), ";
    sql += "ENDDATE=to_date('"  + Util.formatDate(this.ENDDATE, 0) + "','yyyy-mm-dd'), ";
    sql += " REMARK = '" + Util.filter(this.REMARK) + "' ";
    sql += " WHERE ID = " + this.ID;

    try {

      JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
      // The affected-row count is discarded, so an ID that matches no row completes without error.
      jdbcTemplate.update(sql);

    }
    catch (Exception e) {
      logUtil.error(sql);
      throw new NavigateException(Util.getErrorMsg(e));
    }

  }

  /**
   * 删除可欠费用户(逻辑删除)
   */
  public void delete() {

    // Logical delete: the row stays, but every read below filters on ENABLED = 1, so it disappears
    // from them.
    sql = " UPDATE BIZ_BALA_COMP SET ";
    sql += " ENABLED = 0 ";
    sql += " WHERE ID = " + this.ID;

    try {

      JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
      jdbcTemplate.update(sql);

    }
    catch (Exception e) {

      logUtil.error(sql);
      throw new NavigateException(Util.getErrorMsg(e));
    }

  }

  /**
   * 取可欠费用户数据
   * 根据：ID取得可欠费用户单条数据(Bala_Comp对象)
   * @throws Exception
   */
  public Bala_Comp getBase() throws Exception {

    sql = " SELECT a.ID,a.USERID,a.COMPID,a.FEE,a.BEGINDATE,a.ENDDATE,a.REMARK";
    sql += " FROM BIZ_BALA_COMP a ";
    sql += " WHERE a.ENABLED = 1 ";
    sql += " AND a.ID = " + this.ID;

    try {

      JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);

      // queryForMap throws when the query returns anything other than exactly one row, so a
      // missing or disabled ID ends in the catch as NavigateException.
      Map mRow = jdbcTemplate.queryForMap(sql);
      Bala_Comp balaComp = new Bala_Comp();

      // Oracle NUMBER columns come back as BigDecimal under upper-case keys; each value goes
      // through Util.NullToBigDecimal before it is narrowed to long or double.
      this.ID = Util.NullToBigDecimal((BigDecimal) mRow.get(
          "ID")).longValue();
      this.USERID = Util.NullToBigDecimal((BigDecimal) mRow.get(
          "USERID")).longValue();
      this.COMPID = Util.NullToBigDecimal((BigDecimal) mRow.get(
          "COMPID")).longValue();
      this.FEE = Util.NullToBigDecimal((BigDecimal) mRow.get(
          "FEE")).doubleValue();
      this.BEGINDATE = (Date) mRow.get("BEGINDATE");
      this.ENDDATE = (Date) mRow.get("ENDDATE");
      this.REMARK = (String) mRow.get("REMARK");

      // The values are loaded into this instance and also copied into the new instance that is
      // returned, so both end up holding the same row.
      balaComp.setID(this.ID);
      balaComp.setUSERID(this.USERID);
      balaComp.setCOMPID(this.COMPID);
      balaComp.setFEE(this.FEE);
      balaComp.setBEGINDATE(this.BEGINDATE);
      balaComp.setENDDATE(this.ENDDATE);
      balaComp.setREMARK(this.REMARK);

      return balaComp;
    }
    catch (Exception e) {

      logUtil.error(sql);
      throw new NavigateException(Util.getErrorMsg(e));
    }

  }

  /**
   * 判断某可欠费用户是否存在
   * @return boolean, true-存在,false-不存在
   * @throws Exception
   */
  public boolean isExisted() throws Exception {

    boolean result = true;
    sql = " SELECT a.ID ";
    sql += " FROM BIZ_BALA_COMP a ";
    sql += " WHERE a.ENABLED = 1 ";
    sql += " AND a.ID = " + this.ID;

    try {

      JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);

      try {

        // Only the row count matters here; the empty-result exception from queryForMap is turned
        // into false, while other errors go to the outer catch.
        jdbcTemplate.queryForMap(sql);
      }
      catch (IncorrectResultSizeDataAccessException e) {
        result = false;
      }

      return result;
    }
    catch (Exception e) {
      logUtil.error(sql);
      throw new NavigateException(Util.getErrorMsg(e));
    }

  }

  /**
   * 取全部可欠费用户数据
   * @param isWhere 是否采用where子句
   * @throws Exception
   * @return ArrayList(Bala_Comp Object)
   */
  public ArrayList getAll(boolean isWhere) throws Exception {

    ArrayList alResult = new ArrayList();

    sql = " SELECT a.ID,a.USERID,a.COMPID,a.FEE,a.BEGINDATE,a.ENDDATE,a.REMARK";
    sql += " FROM BIZ_BALA_COMP a ";
    sql += " WHERE a.ENABLED = 1 ";
    // With isWhere false neither a filter nor an ORDER BY is added, so the query returns every
    // enabled row in the order the database chooses.
    sql += getWhereSql(isWhere);
    sql += getOrderSql(isWhere);

    try {

      JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);

      List lResultSet = jdbcTemplate.queryForList(sql);

      for (int i = 0; i < lResultSet.size(); i++) {

        Map mRow = (Map) lResultSet.get(i);
        // A new instance is built for each row, and this instance's fields are left untouched.
        Bala_Comp balaComp = new Bala_Comp();
        long USERID, COMPID;
        double FEE;
        Date BEGINDATE, ENDDATE;
        String REMARK;

        long rowID = Util.NullToBigDecimal((BigDecimal) mRow.get(
            "ID")).longValue();
        USERID = Util.NullToBigDecimal((BigDecimal) mRow.get(
            "USERID")).longValue();
        COMPID = Util.NullToBigDecimal((BigDecimal) mRow.get(
            "COMPID")).longValue();
        FEE = Util.NullToBigDecimal((BigDecimal) mRow.get(
            "FEE")).doubleValue();
        BEGINDATE = (Date) mRow.get("BEGINDATE");
        ENDDATE = (Date) mRow.get("ENDDATE");
        REMARK = (String) mRow.get("REMARK");

        balaComp.setID(rowID);
        balaComp.setUSERID(USERID);
        balaComp.setCOMPID(COMPID);
        balaComp.setFEE(FEE);
        balaComp.setBEGINDATE(BEGINDATE);
        balaComp.setENDDATE(ENDDATE);
        balaComp.setREMARK(REMARK);

        alResult.add(balaComp);
      }

    }
    catch (Exception e) {
      logUtil.error(sql);
      throw new NavigateException(Util.getErrorMsg(e));
    }

    return alResult;
  }

  /**
   * 取全部可欠费用户数据数量
   * @param isWhere 是否采用where子句
   * @throws Exception
   * @return int totalCount
   */
  public int getAllCount(boolean isWhere) throws Exception {

    ArrayList alResult = new ArrayList();

    sql = " SELECT COUNT(a.ID) as TOTAL FROM BIZ_BALA_COMP a ";
    sql += " WHERE 1=1 ";
    sql += " AND ENABLED = 1  ";
    // Uses the same filter as getAll but no ORDER BY, so the count matches the number of rows the
    // unpaged getAll returns.
    sql += getWhereSql(isWhere);

    try {

      JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
      int TOTAL = jdbcTemplate.queryForInt(sql);

      return TOTAL;

    }
    catch (Exception e) {
      logUtil.error(sql);
      throw new NavigateException(Util.getErrorMsg(e));
    }

  }

  /**
   * 根据分页取全部的可欠费用户
   * @param isWhere boolean
   * @param pageSize int
   * @param pageStart int
   * @throws NavigateException
   * @return ArrayList
   */
  public ArrayList getAll(boolean isWhere, int pageSize,
                          int pageStart) throws NavigateException {

    ArrayList alResult = new ArrayList();

    sql = " SELECT a.ID,a.USERID,a.COMPID,a.FEE,a.BEGINDATE,a.ENDDATE,a.REMARK";
    sql += " FROM BIZ_BALA_COMP a ";
    sql += " WHERE a.ENABLED = 1 ";
    sql += getWhereSql(isWhere);
    sql += getOrderSql(isWhere);

    Statement stmt = null;
    Connection conn = null;
    int index = 0;

    try {

      conn = ds.getConnection();
      // A scrollable result set is needed because absolute() below jumps directly to a row.
      stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
                                  ResultSet.CONCUR_READ_ONLY);

      ResultSet rs = stmt.executeQuery(sql);
      rs.setFetchSize(pageSize);

      if (pageStart>0) {
        rs.setFetchDirection(ResultSet.FETCH_FORWARD);
        // absolute(pageStart) puts the cursor on row pageStart, and the first next() then reads
        // row pageStart+1, so pageStart is the number of rows skipped. For example, pageSize 10
        // and pageStart 20 return rows 21 to 30. A pageStart past the end gives an empty list; 0
        // or a negative value reads from the first row.
        rs.absolute(pageStart);
      }

      index = 0;

      while (index < pageSize && rs.next()) {
        index++;

        Bala_Comp balaComp = new Bala_Comp();
        long USERID, COMPID;
        double FEE;
        Date BEGINDATE, ENDDATE;
        String REMARK;

        // JDBC getLong and getDouble return 0 for SQL NULL, and getDate returns a java.sql.Date.
        long rowID = rs.getLong("ID");
        USERID = rs.getLong("USERID");
        COMPID = rs.getLong("COMPID");
        FEE = rs.getDouble("FEE");
        BEGINDATE = rs.getDate("BEGINDATE");
        ENDDATE = rs.getDate("ENDDATE");
        REMARK = rs.getString("REMARK");

        balaComp.setID(rowID);
        balaComp.setUSERID(USERID);
        balaComp.setCOMPID(COMPID);
        balaComp.setFEE(FEE);
        balaComp.setBEGINDATE(BEGINDATE);
        balaComp.setENDDATE(ENDDATE);
        balaComp.setREMARK(REMARK);

        alResult.add(balaComp);
      }
    }

    catch (Exception e) {
      logUtil.error(sql);
      throw new NavigateException(Util.getErrorMsg(e));
    }
    finally {
      // The statement and connection are closed even when the query fails, and any error from
      // closing them is swallowed so it cannot hide the original exception.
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
      }
      catch (Exception ignored) {}

    }

    return alResult;
  }

  private String getWhereSql(boolean isWhere) {

    String subsql = "";

    if (isWhere) {

      // An ID of 0 means no ID filter.
      if (this.ID != 0) {
        subsql += " AND a.ID = " + this.ID + " ";
      }

      String strIN = "";

      for (int i = 0; i < alArea.size(); i++) {

        // Each entry adds a clause such as "( a.REMARK = 'A' OR  a.REMARK LIKE 'A|%') OR ",
        // matching REMARK equal to the entry or starting with the entry followed by '|'.
        strIN += "( a.REMARK = '" + alArea.get(i) + "' OR ";
        strIN += " a.REMARK LIKE '" + alArea.get(i) + "|%') OR ";

      }

      if (alArea.size() > 0) {
        // Removing the last three characters drops the trailing "OR ", so entries A and B produce
        // "AND (( ...'A|%') OR ( ...'B|%') )".
        strIN = strIN.substring(0, strIN.length() - 3);
        subsql += " AND (" + strIN + ")";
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

      if (alOrder.size() > 0) {
        // Removing the last two characters drops the trailing ", "; for example ["a.FEE DESC",
        // "a.ID"] produces "ORDER BY  a.FEE DESC,  a.ID".
        strOrder = strOrder.substring(0, strOrder.length() - 2);
        subsql += "  " + strOrder + " ";
      }
      else {
        // With no ordering terms, the newest IDs come first.
        subsql += "  " + strOrder + " a.ID DESC ";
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

  public long getUSERID() {
    return USERID;
  }

  public void setUSERID(long USERID) {
    this.USERID = USERID;
  }

  public long getCOMPID() {
    return COMPID;
  }

  public void setCOMPID(long COMPID) {
    this.COMPID = COMPID;
  }

  public double getFEE() {
    return FEE;
  }

  public void setFEE(double FEE) {
    this.FEE = FEE;
  }

  public Date getBEGINDATE() {
    return BEGINDATE;
  }

  public void setBEGINDATE(Date BEGINDATE) {
    this.BEGINDATE = BEGINDATE;
  }

  public Date getENDDATE() {
    return ENDDATE;
  }

  public void setENDDATE(Date ENDDATE) {
    this.ENDDATE = ENDDATE;
  }

  public String getREMARK() {
    return REMARK;
  }

  public void setREMARK(String REMARK) {
    this.REMARK = REMARK;
  }

  public int getENABLED() {
    return ENABLED;
  }

  public void setENABLED(int ENABLED) {
    this.ENABLED = ENABLED;
  }

  /**
   * Row key: it selects the row for update, delete, getBase and isExisted, and filters the list
   * queries when it is non-zero.
   */
  private long ID;
  private long USERID;
  private long COMPID;
  private double FEE;
  private Date BEGINDATE;
  private Date ENDDATE;
  private String REMARK;
  private int ENABLED;
  /**
   * Cached Class used only for the logger lookup; it is null until that first lookup.
   */
  static Class balaCompClass;

  /**
   * Wraps the checked ClassNotFoundException as NoClassDefFoundError, so it can be called from a
   * static field initializer.
   */
  static Class classForName(String name) {
    try {
        return Class.forName(name);
    } catch(ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
