/*
 * A data-access object that also serves as the row holder for table BIZ_EVENT_YZC_COMPUSERAP. The
 * caller sets the DataSource and field values on an instance, then calls add, delete, an existence
 * check or a query, and each of these builds its SQL from those fields. The list queries return
 * new instances filled from each row, plus display names joined from other tables. Each database
 * method stores its statement in the shared sql field, logs it on failure and rethrows any
 * exception as NavigateException. COMPID and alOrder shape the WHERE and ORDER BY of the list and
 * count queries, so they must be set before those calls.
 */
package com.valvanex.bizNavigate.dao.simple.event.preproc;

import com.valvanex.bizNavigate.exception.NavigateException;
import com.valvanex.bizNavigate.util.LogUtil;
import com.valvanex.bizNavigate.util.Util;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;

public class Event_YZCCompUserAP {
  private static LogUtil  logUtil = LogUtil.getInstance(Event_YZCCompUserAP.class);
  private javax.sql.DataSource ds = null;
  private ArrayList           alArea = new ArrayList();
  /**
   * Each element is written verbatim into the ORDER BY clause, in list order, by getOrderSql.
   */
  private ArrayList           alOrder = new ArrayList();
  /**
   * Holds the last statement built by any database method and is the text logged when that method
   * fails, so concurrent calls on one instance would overwrite each other's SQL.
   */
  private String              sql = "";
  /**
   * Key of the row, used by add and delete; add does not draw it from the sequence itself, so the
   * caller normally sets it from getIDSEQ first.
   */
  private long ID;
  private long CUSUSERID;
  private long COMPID;
  private long WAREGROUPID;
  private int  WARETYPEID;
  private java.lang.String REMARK;
  private int  AUDITFLAG;
  private long CHECKMANID;
  private int  ENABLED;

  private java.util.Date MODIFYDATE;
  private java.util.Date REGDATE;
  private java.util.Date CHECKDATE;
  private long PRODUCTID;

  private String USERNAME;
  private String COMPNAME;
  private String PRODNAME;
  private String WARETYPENAME;
  private String AUDITFLAGNAME;
  private String WAREGROUPNAME;
  private String CHECKMANNAME;

  public Event_YZCCompUserAP() {
  }

  /**
   * 获得序列号
   */
  public long getIDSEQ() {
    // Draws the next value of the Oracle sequence through dual; each call consumes a value even if
    // the insert that uses it never happens.
    sql = " select BIZ_EVENT_YZC_COMPUSERAP_SEQ.nextval from dual ";

    try {
      JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
      return jdbcTemplate.queryForLong(sql);
    }
    catch (Exception e) {
      logUtil.error(sql);
      throw new NavigateException(Util.getErrorMsg(e));
    }
  }

  /**
   * 增加新记录
   */
  public void add() {
    // REGDATE is taken from the database clock via sysdate, not from the REGDATE field, and
    // CHECKDATE and MODIFYDATE are not written by this insert.
    sql = "INSERT INTO BIZ_EVENT_YZC_COMPUSERAP(ID, CUSUSERID, COMPID, WAREGROUPID, WARETYPEID, REGDATE, AUDITFLAG, CHECKMANID, REMARK, PRODUCTID)";
    sql += " VALUES(";
    sql += ID + ", ";
    sql += " " + CUSUSERID + " ,";
    sql += "" + COMPID + ", ";
    sql += " " + WAREGROUPID + ", ";
    sql += " " + WARETYPEID + ", ";
    sql += "sysdate, ";
    sql += "" + AUDITFLAG + ", ";
    sql += "" + CHECKMANID + ", ";
    // REMARK is the only bound parameter, typed as VARCHAR so that a null REMARK is sent as SQL
    // NULL; the other values are primitives concatenated as numbers.
    sql += "? ,";
    sql += " " + PRODUCTID + " ";
    sql += ")";

    try {
      JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
      jdbcTemplate.update(sql, new Object[] {REMARK}, new int[] {java.sql.Types.VARCHAR});
    }
    catch (Exception e) {
      logUtil.error(sql, e);
      throw new NavigateException(Util.getErrorMsg(e));
    }
  }

  /**
   * 根据ID删除一条记录 (置ENABLED=0)
   */
  public void delete() {
    // Soft delete: the row stays in the table with ENABLED = 0, and every query here filters on
    // ENABLED = 1, so it disappears from them; an ID that matches nothing updates zero rows
    // without error.
    sql = " UPDATE BIZ_EVENT_YZC_COMPUSERAP SET ";
    sql += " ENABLED = 0 ";
    sql += " WHERE ID = " + ID;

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
   * 判断记录是否存在
   * @return true 存在  false 不存在
   */
  public boolean isExisted(long id) throws Exception {
    // Starts true and turns false only when queryForMap throws
    // IncorrectResultSizeDataAccessException, which happens for zero rows and also for more than
    // one; any other failure reaches the outer catch.
    boolean result = true;
    sql = " SELECT c.ID ";
    sql += " FROM BIZ_EVENT_YZC_COMPUSERAP c ";
    sql += " WHERE c.ENABLED = 1 ";
    sql += " AND c.ID = " + id;

    try {
      JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
      try {
        jdbcTemplate.queryForMap(sql);
      }
      catch (IncorrectResultSizeDataAccessException iexp) { // 结果不是恰好一条时抛的异常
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
   * The parameters shadow the fields of the same names, so this checks the given values, not the
   * instance's. ROWNUM = 1 caps the result at one row, so two enabled rows with COMPID 5,
   * WAREGROUPID 7 and WARETYPEID 2 still give true instead of a size exception.
   */
  public boolean isExisted(long COMPID,long WAREGROUPID,int WARETYPEID) throws Exception {
    boolean result = true;
    sql = " SELECT c.ID ";
    sql += " FROM BIZ_EVENT_YZC_COMPUSERAP c ";
    sql += " WHERE c.ENABLED = 1 ";
    sql +=  " AND c.COMPID="+COMPID+" AND c.WAREGROUPID="+WAREGROUPID+" AND c.WARETYPEID="+WARETYPEID+" AND ROWNUM = 1";

    try {
      JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
      try {
        jdbcTemplate.queryForMap(sql);
      }
      catch (IncorrectResultSizeDataAccessException iexp) { // 结果不是恰好一条时抛的异常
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
   * 获得所有记录
   * @param isWhere 是否按查询条件
   * @throws Exception
   */
  public ArrayList getAll(boolean isWhere) throws Exception {
    ArrayList alResult = new ArrayList();
    // Scalar subquery for the checker's name; it yields NULL when no manager row matches, and
    // Oracle raises an error if several rows share the USERID.
    String CHECKMANNAME_SQL="(SELECT USERNAME FROM BIZ_USER_MANAGER WHERE USERID=a.CHECKMANID) AS CHECKMANNAME ";
    sql = " SELECT a.ID,a.CUSUSERID,a.COMPID,a.WAREGROUPID,a.WARETYPEID,a.REGDATE,a.AUDITFLAG,a.CHECKDATE,a.CHECKMANID,a.REMARK,a.PRODUCTID ";
    sql += "," + CHECKMANNAME_SQL;
    sql += ",c.USERNAME,b.COMPNAME,d1.PRODNAME,d2.LISTCONTENT AS AUDITFLAGNAME ";
    sql += " FROM BIZ_EVENT_YZC_COMPUSERAP a ";
    // The two inner joins drop any row whose company or user row is missing, while the left joins
    // keep rows that lack a product or dictionary entry, leaving PRODNAME or AUDITFLAGNAME NULL.
    sql += " JOIN BIZ_EVENT_YZC_COMP b ON a.COMPID=b.COMPID ";
    sql += " JOIN BIZ_EVENT_YZC_COMPUSER c ON a.CUSUSERID=c.ID ";
    sql += " LEFT OUTER JOIN BIZ_PROD_PRODUCT d1 ON d1.ID=a.PRODUCTID ";
    // AUDITFLAG is converted to text to match the dictionary's LISTVALUE, so AUDITFLAG 1 picks the
    // COMMON_AUDITFLAG entry whose LISTVALUE is '1'.
    sql += " LEFT OUTER JOIN BIZ_SYS_DD d2 ON to_char(a.AUDITFLAG) = d2.LISTVALUE AND d2.LISTKEY = 'COMMON_AUDITFLAG' ";
    sql += " WHERE a.ENABLED = 1 ";
    // The filter must be appended before the ORDER BY clause; reversing these two lines would
    // produce invalid SQL whenever both are non-empty.
    sql += getWhereSql(isWhere); // 查询条件
    sql += getOrderSql(isWhere); // 排序条件

    try {
      JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
      List lResultSet = jdbcTemplate.queryForList(sql);
      for (int i = 0; i < lResultSet.size(); i++) {
        Map mRow = (Map) lResultSet.get(i);

        Event_YZCCompUserAP event_YZCCompUserAP = new Event_YZCCompUserAP();
        // Numeric columns are cast to BigDecimal; a column returned as another type would throw
        // ClassCastException, which the catch below turns into NavigateException.
        event_YZCCompUserAP.setID(Util.NullToBigDecimal( (BigDecimal) mRow.get("ID")).
                                           longValue());
        event_YZCCompUserAP.setCOMPID(Util.NullToBigDecimal( (BigDecimal) mRow.get("COMPID")).
                                           longValue());
        event_YZCCompUserAP.setCUSUSERID(Util.NullToBigDecimal( (BigDecimal) mRow.get(
            "CUSUSERID")).
                                              longValue());
        event_YZCCompUserAP.setWAREGROUPID(Util.NullToBigDecimal( (BigDecimal) mRow.get(
            "WAREGROUPID")).
                                              longValue());
        // intValue narrows the decimal to int, keeping only the low 32 bits of a value outside int
        // range.
        event_YZCCompUserAP.setWARETYPEID(Util.NullToBigDecimal( (BigDecimal) mRow.get(
            "WARETYPEID")).
                                              intValue());
        event_YZCCompUserAP.setREGDATE( (java.util.Date) mRow.get("REGDATE"));
        event_YZCCompUserAP.setPRODUCTID(Util.NullToBigDecimal( (BigDecimal) mRow.get("PRODUCTID")).
                                           longValue());
        event_YZCCompUserAP.setCHECKMANID(Util.NullToBigDecimal( (BigDecimal) mRow.get("CHECKMANID")).
                                           longValue());
        // Text columns go through Util.NullToString, unlike the paged query, which passes
        // getString results on unchanged.
        event_YZCCompUserAP.setREMARK(Util.NullToString( (String) mRow.get("REMARK")));
        event_YZCCompUserAP.setAUDITFLAG(Util.NullToBigDecimal( (BigDecimal) mRow.get(
            "AUDITFLAG")).
                                              intValue());
        event_YZCCompUserAP.setCHECKDATE( (java.util.Date) mRow.get("CHECKDATE"));
        event_YZCCompUserAP.setPRODNAME(Util.NullToString( (String) mRow.get("PRODNAME")));

        //以下为视图显示用
        event_YZCCompUserAP.setCHECKMANNAME(Util.NullToString( (String) mRow.get("CHECKMANNAME")));
        event_YZCCompUserAP.setAUDITFLAGNAME(Util.NullToString( (String) mRow.get("AUDITFLAGNAME")));
        event_YZCCompUserAP.setUSERNAME(Util.NullToString( (String) mRow.get("USERNAME")));
        event_YZCCompUserAP.setCOMPNAME(Util.NullToString( (String) mRow.get("COMPNAME")));
        

        alResult.add(event_YZCCompUserAP);
      }
    }
    catch (Exception e) {
      logUtil.error(sql);
      throw new NavigateException(Util.getErrorMsg(e));
    }

    return alResult;
  }
  
  /**
   * 分页显示数据
   * @param isWhere
   * @param pageSize
   * @param pageStart
   * @throws NavigateException
   */
  public ArrayList getAll(boolean isWhere ,int pageSize,int pageStart) throws NavigateException {
    ArrayList alResult = new ArrayList();
    String CHECKMANNAME_SQL="(SELECT USERNAME FROM BIZ_USER_MANAGER WHERE USERID=a.CHECKMANID) AS CHECKMANNAME ";
    sql = " SELECT a.ID,a.CUSUSERID,a.COMPID,a.WAREGROUPID,a.WARETYPEID,a.REGDATE,a.AUDITFLAG,a.CHECKDATE,a.CHECKMANID,a.REMARK,a.PRODUCTID ";
    sql += "," + CHECKMANNAME_SQL;
    sql += ",c.USERNAME,b.COMPNAME,d1.PRODNAME,d2.LISTCONTENT AS AUDITFLAGNAME ";
    sql += " FROM BIZ_EVENT_YZC_COMPUSERAP a ";
    sql += " JOIN BIZ_EVENT_YZC_COMP b ON a.COMPID=b.COMPID ";
    sql += " JOIN BIZ_EVENT_YZC_COMPUSER c ON a.CUSUSERID=c.ID ";
    sql += " LEFT OUTER JOIN BIZ_PROD_PRODUCT d1 ON d1.ID=a.PRODUCTID ";
    sql += " LEFT OUTER JOIN BIZ_SYS_DD d2 ON to_char(a.AUDITFLAG) = d2.LISTVALUE AND d2.LISTKEY = 'COMMON_AUDITFLAG' ";
    sql += " WHERE a.ENABLED = 1 ";
    sql += getWhereSql(isWhere);
    sql += getOrderSql(isWhere);

    // Uses plain JDBC instead of JdbcTemplate because paging needs a scrollable cursor that can
    // jump to a row position.
    java.sql.Statement stmt = null;
    java.sql.ResultSet rs = null;
    java.sql.Connection conn = null;
    int index = 0;

    try {
      conn = ds.getConnection();
      // TYPE_SCROLL_INSENSITIVE is required for absolute() below; a forward-only result set would
      // reject the jump.
      stmt = conn.createStatement(java.sql.ResultSet.TYPE_SCROLL_INSENSITIVE,
                                  java.sql.ResultSet.CONCUR_READ_ONLY);
      rs = stmt.executeQuery(sql);
      rs.setFetchSize(pageSize);
      // pageStart counts rows to skip: absolute(pageStart) puts the cursor on row pageStart and
      // next() then reads the row after it. With pageSize 10 and pageStart 20 this returns rows 21
      // to 30; pageStart 0 leaves the cursor before the first row, and a pageStart past the end
      // makes next() return false, giving an empty list.
      if (pageStart > 0) {
        rs.setFetchDirection(java.sql.ResultSet.FETCH_FORWARD);
        rs.absolute(pageStart);
      }
      index = 0;

      // index is tested before rs.next(), so the cursor never advances past the page; a pageSize
      // of 0 or less returns an empty list.
      while (index < pageSize && rs.next()) {
        Event_YZCCompUserAP event_YZCCompUserAP = new Event_YZCCompUserAP();
        
        // getLong and getInt return 0 for SQL NULL, while getString returns null, so display names
        // here may be null rather than empty strings.
        event_YZCCompUserAP.setID(rs.getLong("ID"));
        event_YZCCompUserAP.setCOMPID(rs.getLong("COMPID"));
        event_YZCCompUserAP.setCUSUSERID(rs.getLong("CUSUSERID"));
        event_YZCCompUserAP.setWAREGROUPID(rs.getLong("WAREGROUPID"));
        event_YZCCompUserAP.setWARETYPEID(rs.getInt("WARETYPEID"));
        event_YZCCompUserAP.setREGDATE(rs.getTimestamp("REGDATE"));
        event_YZCCompUserAP.setREMARK(rs.getString("REMARK"));
        event_YZCCompUserAP.setAUDITFLAG(rs.getInt("AUDITFLAG"));
        event_YZCCompUserAP.setCHECKDATE(rs.getTimestamp("CHECKDATE"));
        event_YZCCompUserAP.setPRODUCTID(rs.getLong("PRODUCTID"));
        event_YZCCompUserAP.setCHECKMANID(rs.getLong("CHECKMANID"));
        event_YZCCompUserAP.setPRODNAME(rs.getString("PRODNAME"));

        //以下为视图显示用
        event_YZCCompUserAP.setCHECKMANNAME(rs.getString("CHECKMANNAME"));
        event_YZCCompUserAP.setAUDITFLAGNAME(rs.getString("AUDITFLAGNAME"));
        event_YZCCompUserAP.setUSERNAME(rs.getString("USERNAME"));
        event_YZCCompUserAP.setCOMPNAME(rs.getString("COMPNAME"));
        index++;
        
        alResult.add(event_YZCCompUserAP);
      }
    }
    catch (Exception e) {
      logUtil.error(sql);
      throw new NavigateException(Util.getErrorMsg(e));
    }
    finally {
      try {
        if (stmt != null)stmt.close();
      } catch (Exception ex1) {
      }
      try {
        if (conn != null) {
          conn.close();
          conn = null;
        }
      }
      catch (Exception e) {}
    }

    return alResult;
  }

  /**
   * 获得记录总数
   * @param isWhere
   * @throws Exception
   */
  public int getAllCount(boolean isWhere) throws Exception {
    ArrayList alResult = new ArrayList();

    // Applies the same getWhereSql filter as the list queries but has none of their joins, so it
    // also counts rows those inner joins would drop.
    sql = " SELECT COUNT(a.ID) as TOTAL FROM BIZ_EVENT_YZC_COMPUSERAP a ";
    sql += " WHERE a.ENABLED = 1 ";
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
   * 获得WHERE查询条件
   */
  private String getWhereSql(boolean isWhere) {
    String subsql = "";

    // 查询条件 for COMPID
    if (isWhere && COMPID != 0) {
      subsql += " AND a.COMPID =" + COMPID;
    }

    return subsql;
  }

  /**
   * 获得ORDER SQL子句
   */
  private String getOrderSql(boolean isWhere) {
    String subsql = "";
    // Each order term is appended as " term, ", and the last two characters are cut to drop the
    // trailing ", ": alOrder ["a.ID DESC"] yields " ORDER BY  a.ID DESC". An empty list adds no
    // ORDER BY at all.
    if (isWhere) {
      String strOrder = " ORDER BY ";
      for (int i = 0; i < alOrder.size(); i++) {
        strOrder += " " + alOrder.get(i) + ", ";
      }
      if (alOrder.size() > 0) {
        strOrder = strOrder.substring(0, strOrder.length() - 2);
        subsql += "  " + strOrder + " ";
      }
    }

    return subsql;
  }

////////////////////////////////属性定义////////////////////////////////////////
  /**
   * 查询区域（字段）列表
   */
  public ArrayList getAlArea() {
    return alArea;
  }

  /**
   * 查询区域（字段）列表
   */
  public void setAlArea(ArrayList alArea) {
    this.alArea = alArea;
  }

  /**
   * 排序区域（字段）列表
   */
  public ArrayList getAlOrder() {
    return alOrder;
  }

  /**
   * 排序区域（字段）列表
   */
  public void setAlOrder(ArrayList alOrder) {
    this.alOrder = alOrder;
  }

  public int getAUDITFLAG() {
    return AUDITFLAG;
  }

  public void setAUDITFLAG(int auditflag) {
    AUDITFLAG = auditflag;
  }

  public java.util.Date getCHECKDATE() {
    return CHECKDATE;
  }

  public void setCHECKDATE(java.util.Date checkdate) {
    CHECKDATE = checkdate;
  }

  public long getCHECKMANID() {
    return CHECKMANID;
  }

  public void setCHECKMANID(long checkmanid) {
    CHECKMANID = checkmanid;
  }

  public long getCOMPID() {
    return COMPID;
  }

  public void setCOMPID(long compid) {
    COMPID = compid;
  }

  public long getCUSUSERID() {
    return CUSUSERID;
  }

  public void setCUSUSERID(long cususerid) {
    CUSUSERID = cususerid;
  }

  public javax.sql.DataSource getDs() {
    return ds;
  }

  /**
   * Must be set before any database method; each call builds its own JdbcTemplate or opens its own
   * connection from this source, and a null source fails inside the try and is rethrown as
   * NavigateException.
   */
  public void setDs(javax.sql.DataSource ds) {
    this.ds = ds;
  }

  public int getENABLED() {
    return ENABLED;
  }

  public void setENABLED(int enabled) {
    ENABLED = enabled;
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

  public java.util.Date getREGDATE() {
    return REGDATE;
  }

  public void setREGDATE(java.util.Date regdate) {
    REGDATE = regdate;
  }

  public java.lang.String getREMARK() {
    return REMARK;
  }

  public void setREMARK(java.lang.String remark) {
    REMARK = remark;
  }

  public long getWAREGROUPID() {
    return WAREGROUPID;
  }

  public void setWAREGROUPID(long waregroupid) {
    WAREGROUPID = waregroupid;
  }

  public int getWARETYPEID() {
    return WARETYPEID;
  }

  public void setWARETYPEID(int waretypeid) {
    WARETYPEID = waretypeid;
  }

  /**
   * Filled by the queries from the dictionary text matched to AUDITFLAG; add does not store it.
   */
  public java.lang.String getAUDITFLAGNAME() {
    return AUDITFLAGNAME;
  }

  public void setAUDITFLAGNAME(java.lang.String auditflagname) {
    AUDITFLAGNAME = auditflagname;
  }

  /**
   * Filled by the queries from the manager-name subquery.
   */
  public java.lang.String getCHECKMANNAME() {
    return CHECKMANNAME;
  }

  public void setCHECKMANNAME(java.lang.String checkmanname) {
    CHECKMANNAME = checkmanname;
  }

  public java.lang.String getCOMPNAME() {
    return COMPNAME;
  }

  public void setCOMPNAME(java.lang.String compname) {
    COMPNAME = compname;
  }

  public java.lang.String getUSERNAME() {
    return USERNAME;
  }

  public void setUSERNAME(java.lang.String username) {
    USERNAME = username;
  }

  public java.lang.String getWAREGROUPNAME() {
    return WAREGROUPNAME;
  }

  public void setWAREGROUPNAME(java.lang.String waregroupname) {
    WAREGROUPNAME = waregroupname;
  }

  public java.lang.String getWARETYPENAME() {
    return WARETYPENAME;
  }

  public void setWARETYPENAME(java.lang.String waretypename) {
    WARETYPENAME = waretypename;
  }

	/**
	 * Filled by the queries from the product left join, so it has no value when PRODUCTID matches
	 * no product.
	 */
	public String getPRODNAME() {
		return PRODNAME;
	}

	public void setPRODNAME(String prodname) {
		PRODNAME = prodname;
	}
  
}
