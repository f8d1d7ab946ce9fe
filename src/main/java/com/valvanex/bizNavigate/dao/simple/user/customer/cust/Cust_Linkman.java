/*
 * Maps contact-person rows of the BIZ_CUST_LINKMAN table to and from instances of this class. Most
 * SQL runs through Spring's JdbcTemplate; the paged read uses a plain JDBC scrollable statement
 * over the DataSource given to setDs. Callers fill fields with setters and then call add, update,
 * delete or one of the readers. When a reader is called with isWhere true, the same fields act as
 * filters and alOrder supplies the ORDER BY terms. Deletion only clears ENABLED, and each reader
 * keeps rows with ENABLED = 1; every method rebuilds the shared sql field, logs it when debug is
 * set and, on failure, logs it and rethrows it as NavigateException.
 */
package com.valvanex.bizNavigate.dao.simple.user.customer.cust;

import com.valvanex.bizNavigate.exception.NavigateException;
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

/**
 * An instance plays two roles: it holds one row when returned by the readers, and it holds
 * criteria whose non-empty fields narrow the readers' WHERE clause. Instances built by the readers
 * get no DataSource or debug flag, so they need setDs before running SQL themselves.
 */
public class Cust_Linkman {

  private static LogUtil logUtil = LogUtil.getInstance(Cust_Linkman.class);
  private DataSource ds = null;
  private ArrayList alArea = new ArrayList();
  /**
   * Raw SQL ordering terms, such as "a.LINKNAME" or "a.ID DESC", which getOrderSql joins into the
   * ORDER BY clause; they are pasted into the statement unchanged.
   */
  private ArrayList alOrder = new ArrayList();
  /**
   * Holds the statement being built. Each method overwrites it at the start and the catch blocks
   * log it, so the log shows the last statement this instance built; two calls on one instance
   * running at once would overwrite each other's text.
   */
  private String sql = "";
  private boolean debug = false;
  // 0. 标识
  private long ID;
  // 1. 客户ID
  private long CUSTID;
  // 2. 证件号码
  private String PASSCODE;
  // 3. 证件类型ID
  private int PASSTYPEID;
  // 4. 联系人类型ID
  private int TYPEID;
  // 5. 联系人工作职务
  private String PURPOSE;
  // 6. 联系人姓名
  private String LINKNAME;
  // 7. 联系人联系电话
  private String PHONE;
  // 8. 其他联系电话
  private String OTHERPHONE;
  // 9. 短号
  private String SAMPHONE;
  // 10. 联系人手机号码
  private String MOBILE;
  // 11. 传真
  private String FAX;
  // 12. Email
  private String EMAIL;
  // 13. 联系人地址
  private String ADDRESS;
  // 14. QQ号码
  private String OICQ;

  // 15. 主页
  private String WEBSITE;

  // 16. 邮政编码
  private String POSTCODE;

  // 17. 说明
  private String REMARK;

  // 18. 是否有效,0表示失效,1表示有效
  private int ENABLED;

  /**
   * Display text of the contact type, filled only by the one-argument getAll from the BIZ_SYS_DD
   * join; other readers leave it null, and add and update ignore it.
   */
  private String LINKTYPENAME;

  public ArrayList getAlArea() {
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

  public long getID() {
    return ID;
  }

  public void setID(long id) {
    ID = id;
  }

  /**
   * 取SEQ值
   */

  public long getIDSEQ() {
    // Draws the next sequence value, and each call consumes one. add does not use this result
    // because its INSERT calls nextval itself, so the inserted ID is a later value than one
    // fetched here first.
    sql = " select BIZ_CUST_LINKMAN_SEQ.nextval from dual ";
    try {
      JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);

      // queryForLong expects a single row with one numeric column, which a select from dual
      // provides.
      long id = jdbcTemplate.queryForLong(sql);
      return id;
    } catch (Exception e) {
      logUtil.error(sql);
      throw new NavigateException(Util.getErrorMsg(e));
    }
  }

  /**
   * 增加记录
   */
  public void add() {
    // ID comes from the sequence, and ENABLED is not listed, so the table's column default decides
    // the new row's enabled state. CUSTID, PASSTYPEID and TYPEID are pasted in as numbers, and the
    // fourteen text columns use placeholders.
    sql =
        "INSERT INTO BIZ_CUST_LINKMAN(ID, CUSTID, PASSCODE, PASSTYPEID, TYPEID, PURPOSE, LINKNAME, PHONE, OTHERPHONE, SAMPHONE, MOBILE, FAX, EMAIL, ADDRESS, OICQ, WEBSITE, POSTCODE, REMARK) ";
    sql += " VALUES(";
    // 0. 标识
    sql += "BIZ_CUST_LINKMAN_SEQ.nextval, ";
    // 1. 客户ID
    sql += CUSTID + ", ";
    // 2. 证件号码
    sql += "?, ";
    // 3. 证件类别ID
    sql += PASSTYPEID + ", ";
    // 4. 联系人类别ID
    sql += TYPEID + ", ";
    // 5. 联系人工作职务
    sql += "?, ";
    // 6. 联系人姓名
    sql += "?, ";
    // 7. 联系人联系电话
    sql += "?, ";
    // 8. 其他联系电话
    sql += "?, ";
    // 9. 短号
    sql += "?, ";
    // 10. 联系人手机号码
    sql += "?, ";
    // 11. 传真
    sql += "?, ";
    // 12. Email
    sql += "?, ";
    // 13. 联系人地址
    sql += "?, ";
    // 14. QQ号码
    sql += "?, ";
    // 15. 主页
    sql += "?, ";
    // 16. 邮政编码
    sql += "?, ";
    // 17. 说明
    sql += "? ";
    sql += ") ";

    // Bound in placeholder order: PASSCODE, then PURPOSE through REMARK as the columns appear,
    // fourteen values for fourteen question marks. Adding a text column means adding both a
    // placeholder and an entry here at the same position.
    Object[] args = new Object[] {
        Util.NullToString(PASSCODE), Util.NullToString(PURPOSE),
        Util.NullToString(LINKNAME), Util.NullToString(PHONE),
        Util.NullToString(OTHERPHONE), Util.NullToString(SAMPHONE),
        Util.NullToString(MOBILE), Util.NullToString(FAX),
        Util.NullToString(EMAIL), Util.NullToString(ADDRESS),
        Util.NullToString(OICQ), Util.NullToString(WEBSITE),
        Util.NullToString(POSTCODE), Util.NullToString(REMARK)};

    try {
      JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
      if (isDebug()) {
        logUtil.debug(sql);
      }
      // The returned row count is discarded; a failing insert, for example a constraint error,
      // surfaces only through the exception below.
      jdbcTemplate.update(sql, args);
    } catch (Exception e) {
      logUtil.error(sql, e);
      throw new NavigateException(Util.getErrorMsg(e));
    }
  }

  /**
   * 修改记录
   */
  public void update() {
    // Rewrites every text column plus PASSTYPEID and TYPEID from the current fields, so a field
    // left unset still overwrites the stored value. ID and CUSTID only locate the row, and ENABLED
    // is untouched, so a soft-deleted row stays disabled.
    sql = " UPDATE BIZ_CUST_LINKMAN SET ";
    // 2. 证件号码
    sql += "PASSCODE=?, ";
    // 3. 证件号码类型
    sql += "PASSTYPEID=" + PASSTYPEID + ", ";
    // 4. 联系人类别ID
    sql += "TYPEID=" + TYPEID + ", ";
    // 5. 联系人工作职务
    sql += "PURPOSE=?, ";
    // 6. 联系人姓名
    sql += "LINKNAME=?, ";
    // 7. 联系人联系电话
    sql += "PHONE=?, ";
    // 8. 其他联系电话
    sql += "OTHERPHONE=?, ";
    // 9. 短号
    sql += "SAMPHONE=?, ";
    // 10. 联系人手机号码
    sql += "MOBILE=?, ";
    // 11. 传真
    sql += "FAX=?, ";
    // 12. Email
    sql += "EMAIL=?, ";
    // 13. 联系人地址
    sql += "ADDRESS=?, ";
    // 14. QQ号码
    sql += "OICQ=?, ";
    // 15. 主页
    sql += "WEBSITE=?, ";
    // 16. 邮政编码
    sql += "POSTCODE=?, ";
    // 17. 说明
    sql += "REMARK=? ";
    // Both ID and CUSTID must match. If CUSTID is wrong, no row changes and no error is raised,
    // because the update count is ignored.
    sql += " WHERE ID = " + ID + " AND CUSTID=" + CUSTID;

    // The same fourteen values in the same order as in add, matching PASSCODE=? through REMARK=?
    // above.
    Object[] args = new Object[] {
        Util.NullToString(PASSCODE), Util.NullToString(PURPOSE),
        Util.NullToString(LINKNAME), Util.NullToString(PHONE),
        Util.NullToString(OTHERPHONE), Util.NullToString(SAMPHONE),
        Util.NullToString(MOBILE), Util.NullToString(FAX),
        Util.NullToString(EMAIL), Util.NullToString(ADDRESS),
        Util.NullToString(OICQ), Util.NullToString(WEBSITE),
        Util.NullToString(POSTCODE), Util.NullToString(REMARK)};

    try {
      JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
      if (isDebug()) {
        logUtil.debug(sql);
      }
      jdbcTemplate.update(sql, args);
    } catch (Exception e) {
      logUtil.error(sql);
      throw new NavigateException(Util.getErrorMsg(e));
    }
  }

  /**
   * 删除记录,并不是真正从数据库中删除，只是修改有效标志位
   */
  public void delete() {
    // Soft delete keyed on ID alone: the row stays in the table with ENABLED = 0. Because every
    // reader filters on ENABLED = 1, the row then disappears from getBase, isExisted, getAll and
    // getAllCount.
    sql = " UPDATE BIZ_CUST_LINKMAN SET ";
    sql += " ENABLED = 0 ";
    sql += " WHERE ID = " + ID;

    try {
      JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
      if (isDebug()) {
        logUtil.debug(sql);
      }
      jdbcTemplate.update(sql);
    } catch (Exception e) {
      logUtil.error(sql);
      throw new NavigateException(Util.getErrorMsg(e));
    }
  }

  /**
   * 根据主键取记录
   * @return Cust_Linkman
   * @throws Exception
   */
  public Cust_Linkman getBase() throws Exception {
    // Loads the enabled row with this instance's ID into a new instance; LINKTYPENAME is not
    // selected and stays null in the result.
    sql = " SELECT a.ID, a.CUSTID, a.PASSCODE, a.PASSTYPEID, a.TYPEID, a.PURPOSE, a.LINKNAME, a.PHONE, a.OTHERPHONE, a.SAMPHONE, a.MOBILE, a.FAX, a.EMAIL, a.ADDRESS, a.OICQ, a.WEBSITE, a.POSTCODE, a.REMARK ";
    sql = sql + " FROM BIZ_CUST_LINKMAN a ";
    sql = sql + " WHERE a.ENABLED = 1 ";
    sql += " AND a.ID = " + ID;
    try {
      JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);

      if (isDebug()) {
        logUtil.debug(sql);
      }
      // queryForMap requires exactly one row. When the ID is missing or disabled Spring throws,
      // and the catch below turns that into a NavigateException rather than returning null.
      Map mRow = jdbcTemplate.queryForMap(sql);

      Cust_Linkman linkman = new Cust_Linkman();

      // The casts assume the driver returns BigDecimal for these numeric columns; any other type
      // fails the cast and surfaces as NavigateException.
      linkman.setID(Util.NullToBigDecimal(
          (BigDecimal) mRow.get("ID")).longValue());
      linkman.setCUSTID(Util.NullToBigDecimal(
          (BigDecimal) mRow.get("CUSTID")).longValue());
      linkman.setPASSCODE(Util.NullToString((String) mRow.get("PASSCODE")));
      linkman.setPASSTYPEID(Util.NullToBigDecimal(
          (BigDecimal) mRow.get("PASSTYPEID")).intValue());
      linkman.setTYPEID(Util.NullToBigDecimal(
          (BigDecimal) mRow.get("TYPEID")).intValue());
      linkman.setPURPOSE(Util.NullToString((String) mRow.get("PURPOSE")));
      linkman.setLINKNAME(Util.NullToString((String) mRow.get("LINKNAME")));
      linkman.setPHONE(Util.NullToString((String) mRow.get("PHONE")));
      linkman.setOTHERPHONE(Util.NullToString(
          (String) mRow.get("OTHERPHONE")));
      linkman.setSAMPHONE(Util.NullToString((String) mRow.get("SAMPHONE")));
      linkman.setMOBILE(Util.NullToString((String) mRow.get("MOBILE")));
      linkman.setFAX(Util.NullToString((String) mRow.get("FAX")));
      linkman.setEMAIL(Util.NullToString((String) mRow.get("EMAIL")));
      linkman.setADDRESS(Util.NullToString((String) mRow.get("ADDRESS")));
      linkman.setOICQ(Util.NullToString((String) mRow.get("OICQ")));
      linkman.setWEBSITE(Util.NullToString((String) mRow.get("WEBSITE")));
      linkman.setPOSTCODE(Util.NullToString((String) mRow.get("POSTCODE")));
      linkman.setREMARK(Util.NullToString((String) mRow.get("REMARK")));

      return linkman;
    }
    catch (Exception e) {
      logUtil.error(sql);
      throw new NavigateException(Util.getErrorMsg(e));
    }
  }

  /**
   * 判断BIZ_CUST_LINKMAN中是否存在此客户联系人
   * @return boolean
   * @throws Exception
   */
  public boolean isExisted() throws Exception {
    // Starts as true and is cleared only when queryForMap reports a wrong row count.
    boolean result = true;
    sql = " SELECT a.ID ";
    sql = sql + " FROM BIZ_CUST_LINKMAN a ";
    sql = sql + " WHERE a.ENABLED = 1 ";
    sql += " AND a.ID = " + ID;

    try {
      JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);

      if (isDebug()) {
        logUtil.debug(sql);
      }
      try {
        jdbcTemplate.queryForMap(sql);
      }catch(IncorrectResultSizeDataAccessException e){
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
   * 取全部记录
   * @return ArrayList
   * @throws Exception
   */
  public ArrayList getAll(boolean isWhere) throws Exception {
    // With isWhere false, returns every enabled row with no ORDER BY. With isWhere true,
    // getWhereSql supplies the filters and getOrderSql the ordering.
    ArrayList alResult = new ArrayList();
    sql = " SELECT a.ID, a.CUSTID, a.PASSCODE, a.PASSTYPEID, a.TYPEID, a.PURPOSE, a.LINKNAME, a.PHONE, a.OTHERPHONE, a.SAMPHONE, a.MOBILE, a.FAX, a.EMAIL, a.ADDRESS, a.OICQ, a.WEBSITE, a.POSTCODE, a.REMARK, d.listcontent as LINKTYPENAME";
    sql = sql + " FROM BIZ_CUST_LINKMAN a ";
    // Looks up the type's display text in the dictionary table under key CUST_LINKMANTYPE,
    // comparing TYPEID as text. The left join keeps a contact whose type has no entry, with
    // LINKTYPENAME null.
    sql = sql + " LEFT OUTER join BIZ_SYS_DD d ON d.LISTVALUE=to_char(a.TYPEID) and d.listkey='CUST_LINKMANTYPE'";
    sql = sql + " WHERE a.ENABLED = 1 ";
    // The WHERE fragment and the args from getWhereArgs must come from the same field values, or
    // placeholders and bound values would not line up.
    sql = sql + getWhereSql(isWhere);
    sql = sql + getOrderSql(isWhere);

    try {
      JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);

      if (isDebug()) {
        logUtil.debug(sql);
      }
      // queryForList returns one map per row, keyed by column name or alias, which is why the type
      // text is read under its alias LINKTYPENAME.
      List lResultSet = jdbcTemplate.queryForList(sql, getWhereArgs(isWhere));

      for (int i = 0; i < lResultSet.size(); i++) {
        Map mRow = (Map) lResultSet.get(i);

        Cust_Linkman linkman = new Cust_Linkman();

        linkman.setID(Util.NullToBigDecimal(
            (BigDecimal) mRow.get("ID")).longValue());
        linkman.setCUSTID(Util.NullToBigDecimal(
            (BigDecimal) mRow.get("CUSTID")).longValue());
        linkman.setPASSCODE(Util.NullToString((String) mRow.get("PASSCODE")));
        linkman.setPASSTYPEID(Util.NullToBigDecimal(
            (BigDecimal) mRow.get("PASSTYPEID")).intValue());
        linkman.setTYPEID(Util.NullToBigDecimal(
            (BigDecimal) mRow.get("TYPEID")).intValue());
        linkman.setPURPOSE(Util.NullToString((String) mRow.get("PURPOSE")));
        linkman.setLINKNAME(Util.NullToString((String) mRow.get("LINKNAME")));
        linkman.setPHONE(Util.NullToString((String) mRow.get("PHONE")));
        linkman.setOTHERPHONE(Util.NullToString(
            (String) mRow.get("OTHERPHONE")));
        linkman.setSAMPHONE(Util.NullToString((String) mRow.get("SAMPHONE")));
        linkman.setMOBILE(Util.NullToString((String) mRow.get("MOBILE")));
        linkman.setFAX(Util.NullToString((String) mRow.get("FAX")));
        linkman.setEMAIL(Util.NullToString((String) mRow.get("EMAIL")));
        linkman.setADDRESS(Util.NullToString((String) mRow.get("ADDRESS")));
        linkman.setOICQ(Util.NullToString((String) mRow.get("OICQ")));
        linkman.setWEBSITE(Util.NullToString((String) mRow.get("WEBSITE")));
        linkman.setPOSTCODE(Util.NullToString((String) mRow.get("POSTCODE")));
        linkman.setREMARK(Util.NullToString((String) mRow.get("REMARK")));
        linkman.setLINKTYPENAME(Util.NullToString((String)mRow.get("LINKTYPENAME")));

        alResult.add(linkman);
      }

      return alResult;
    }
    catch (Exception e) {
      logUtil.error(sql);
      throw new NavigateException(Util.getErrorMsg(e));
    }
  }

  /**
   * 取记录总数
   * @return int
   * @throws Exception
   */
  public int getAllCount(boolean isWhere) throws Exception {
    // Applies the same filters as the one-argument getAll, but without the dictionary join or
    // ORDER BY.
    sql = " SELECT COUNT(a.ID) as TOTAL FROM BIZ_CUST_LINKMAN a ";
    sql = sql + " WHERE 1=1 ";
    sql = sql + " AND ENABLED = 1  ";
    sql = sql + getWhereSql(isWhere);

    try {
      JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
      if (isDebug()) {
        logUtil.debug(sql);
      }
      // queryForInt expects one row with one numeric column; COUNT yields exactly one row, 0 when
      // nothing matches.
      int TOTAL = jdbcTemplate.queryForInt(sql, getWhereArgs(isWhere));
      return TOTAL;
    }
    catch (Exception e) {
      logUtil.error(sql);
      throw new NavigateException(Util.getErrorMsg(e));
    }
  }

  /**
   * 取全部记录
   * @param pageSize int
   * @param pageStart int
   * @throws NavigateException
   * @return ArrayList
   */
  public ArrayList getAll(boolean isWhere, int pageSize,
                          int pageStart) throws NavigateException {
    ArrayList alResult = new ArrayList();
    // Paged read that skips the first pageStart rows and returns at most pageSize rows after them.
    // For example, pageStart 20 and pageSize 10 return rows 21 to 30 of the ordered result, and a
    // pageStart past the end gives an empty list. Unlike the one-argument getAll, LINKTYPENAME is
    // not selected.
    sql =
        " SELECT a.ID, a.CUSTID, a.PASSCODE, a.PASSTYPEID, a.TYPEID, a.PURPOSE, a.LINKNAME, a.PHONE, a.OTHERPHONE, a.SAMPHONE, a.MOBILE, a.FAX, a.EMAIL, a.ADDRESS, a.OICQ, a.WEBSITE, a.POSTCODE, a.REMARK ";
    sql = sql + " FROM BIZ_CUST_LINKMAN a ";
    sql = sql + " WHERE a.ENABLED = 1 ";
    sql = sql + getWhereSql(isWhere);
    sql = sql + getOrderSql(isWhere);
    PreparedStatement stmt = null;
    Connection conn = null;

    try {
      conn = ds.getConnection();
      // A scroll-insensitive, read-only result set lets rs.absolute below jump straight to the
      // start row.
      stmt = conn.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE,
                                   ResultSet.CONCUR_READ_ONLY);
      // Bound by position in the order getWhereArgs produces, matching the placeholders from
      // getWhereSql.
      Object[] args = getWhereArgs(isWhere);
      for (int i = 0; i < args.length; i++) {
        stmt.setObject(i + 1, args[i]);
      }
      ResultSet rs = stmt.executeQuery();
      // Only a hint to the driver about how many rows to fetch per round trip; it does not limit
      // the result.
      rs.setFetchSize(pageSize);
      if (pageStart > 0) {
        rs.setFetchDirection(ResultSet.FETCH_FORWARD);
        // absolute moves the cursor onto row pageStart, counting from 1, so the first rs.next()
        // lands on row pageStart + 1. With pageStart 0 this is skipped, the cursor stays before
        // the first row and reading starts at row 1.
        rs.absolute(pageStart);
      }
      // 从pageStart之后读取结果集
      while ((pageSize <= 0 || alResult.size() < pageSize) && rs.next()) {

        // Values are read directly, so a null text column stays null here and a null numeric
        // column reads as 0. A pageSize of 0 lets the loop run to the end of the result.
        Cust_Linkman linkman = new Cust_Linkman();
        linkman.setID(rs.getLong("ID"));
        linkman.setCUSTID(rs.getLong("CUSTID"));
        linkman.setPASSCODE(rs.getString("PASSCODE"));
        linkman.setPASSTYPEID(rs.getInt("PASSTYPEID"));
        linkman.setTYPEID(rs.getInt("TYPEID"));
        linkman.setPURPOSE(rs.getString("PURPOSE"));
        linkman.setLINKNAME(rs.getString("LINKNAME"));
        linkman.setPHONE(rs.getString("PHONE"));
        linkman.setOTHERPHONE(rs.getString("OTHERPHONE"));
        linkman.setSAMPHONE(rs.getString("SAMPHONE"));
        linkman.setMOBILE(rs.getString("MOBILE"));
        linkman.setFAX(rs.getString("FAX"));
        linkman.setEMAIL(rs.getString("EMAIL"));
        linkman.setADDRESS(rs.getString("ADDRESS"));
        linkman.setOICQ(rs.getString("OICQ"));
        linkman.setWEBSITE(rs.getString("WEBSITE"));
        linkman.setPOSTCODE(rs.getString("POSTCODE"));
        linkman.setREMARK(rs.getString("REMARK"));
        alResult.add(linkman);
      }
    }
    catch (Exception e) {
      logUtil.error(sql);
      throw new NavigateException(Util.getErrorMsg(e));
    }
    finally {
      // Closes the statement first, then the connection. Errors while closing are swallowed, so
      // they cannot replace the result or the exception already thrown.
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
   * 构造Where语句
   */
  private String getWhereSql(boolean isWhere) {
    // Numeric criteria are inlined, and a value of 0 means no filter; text criteria become
    // placeholders, and null or empty means no filter. For example, CUSTID 7 and PHONE "x" with
    // the other fields empty yield " AND a.CUSTID = 7  AND a.PHONE = ? ". A nonzero ID narrows the
    // result to that one row.
    String subsql = "";
    if (isWhere) {
      if (ID != 0) {
        subsql += " AND a.ID = " + ID + " ";
      }

      if (CUSTID != 0) {
        subsql += " AND a.CUSTID = " + CUSTID + " ";
      }

      if (PASSCODE != null && !PASSCODE.equals("")) {
        subsql += " AND a.PASSCODE = ? ";
      }

      if (TYPEID != 0) {
        subsql += " AND a.TYPEID = " + TYPEID + " ";
      }

      if (PHONE != null && !PHONE.equals("")) {
        subsql += " AND a.PHONE = ? ";
      }

      if (LINKNAME != null && !LINKNAME.equals("")) {
        subsql += " AND a.LINKNAME = ? ";
      }
    }
    return subsql;
  }

  /**
   * 构造Where语句的参数,顺序与getWhereSql一致
   */
  private Object[] getWhereArgs(boolean isWhere) {
    // Must test the same fields, with the same conditions and in the same order, as getWhereSql:
    // PASSCODE, then PHONE, then LINKNAME. Numeric criteria need no entry because they are
    // inlined, and with isWhere false the array is empty, matching an empty fragment.
    List args = new ArrayList();
    if (isWhere) {
      if (PASSCODE != null && !PASSCODE.equals("")) {
        args.add(PASSCODE);
      }
      if (PHONE != null && !PHONE.equals("")) {
        args.add(PHONE);
      }
      if (LINKNAME != null && !LINKNAME.equals("")) {
        args.add(LINKNAME);
      }
    }
    return args.toArray();
  }

  /**
   * 构造Order语句
   */
  private String getOrderSql(boolean isWhere) {
    // Each term gets ", " appended, and the last two characters are cut off after the loop. For
    // example, alOrder ["a.LINKNAME", "a.ID DESC"] gives " ORDER BY  a.LINKNAME,  a.ID DESC". An
    // empty list falls back to " ORDER BY  a.ID DESC", and isWhere false adds no ordering at all.
    String subsql = "";
    if (isWhere) {
      String strOrder = " ORDER BY ";
      for (int i = 0; i < alOrder.size(); i++) {
        strOrder += (" " + alOrder.get(i) + ", ");
      }

      if (alOrder.size() > 0) {
        strOrder = strOrder.substring(0, strOrder.length() - 2);
        subsql += ("  " + strOrder + " ");
      }
      else { //默认以ID降序排列
        subsql += ("  " + strOrder + " a.ID DESC ");
      }
    }
    return subsql;
  }

  public String getADDRESS() {
    return ADDRESS;
  }

  public void setADDRESS(String address) {
    ADDRESS = address;
  }

  public long getCUSTID() {
    return CUSTID;
  }

  /**
   * CUSTID also narrows update's WHERE clause and, when nonzero, the readers' filters.
   */
  public void setCUSTID(long custid) {
    CUSTID = custid;
  }

  public String getEMAIL() {
    return EMAIL;
  }

  public void setEMAIL(String email) {
    EMAIL = email;
  }

  public int getENABLED() {
    return ENABLED;
  }

  public void setENABLED(int enabled) {
    ENABLED = enabled;
  }

  public String getFAX() {
    return FAX;
  }

  public void setFAX(String fax) {
    FAX = fax;
  }

  public String getLINKNAME() {
    return LINKNAME;
  }

  public void setLINKNAME(String linkname) {
    LINKNAME = linkname;
  }

  public String getMOBILE() {
    return MOBILE;
  }

  public void setMOBILE(String mobile) {
    MOBILE = mobile;
  }

  public String getOICQ() {
    return OICQ;
  }

  public void setOICQ(String oicq) {
    OICQ = oicq;
  }

  public String getOTHERPHONE() {
    return OTHERPHONE;
  }

  public void setOTHERPHONE(String otherphone) {
    OTHERPHONE = otherphone;
  }

  public String getPASSCODE() {
    return PASSCODE;
  }

  /**
   * A null or empty PASSCODE is left out of the readers' filters; otherwise it is matched exactly
   * through a placeholder.
   */
  public void setPASSCODE(String passcode) {
    PASSCODE = passcode;
  }

  public int getPASSTYPEID() {
    return PASSTYPEID;
  }

  public void setPASSTYPEID(int passtypeid) {
    PASSTYPEID = passtypeid;
  }

  public String getPHONE() {
    return PHONE;
  }

  public void setPHONE(String phone) {
    PHONE = phone;
  }

  public String getPOSTCODE() {
    return POSTCODE;
  }

  public void setPOSTCODE(String postcode) {
    POSTCODE = postcode;
  }

  public String getPURPOSE() {
    return PURPOSE;
  }

  public void setPURPOSE(String purpose) {
    PURPOSE = purpose;
  }

  public String getREMARK() {
    return REMARK;
  }

  public void setREMARK(String remark) {
    REMARK = remark;
  }

  public String getSAMPHONE() {
    return SAMPHONE;
  }

  public void setSAMPHONE(String samphone) {
    SAMPHONE = samphone;
  }

  public int getTYPEID() {
    return TYPEID;
  }

  /**
   * A TYPEID of 0 means no type filter in the readers.
   */
  public void setTYPEID(int typeid) {
    TYPEID = typeid;
  }

  public String getWEBSITE() {
    return WEBSITE;
  }

  public void setWEBSITE(String website) {
    WEBSITE = website;
  }

  public boolean isDebug() {
    return debug;
  }

  /**
   * When set, each SQL method logs its statement at debug level before running it; instances
   * created by the readers start with it off.
   */
  public void setDebug(boolean debug) {
    this.debug = debug;
  }

  public String getLINKTYPENAME() {
    return LINKTYPENAME;
  }

  /**
   * Only the one-argument getAll sets this, from the dictionary join.
   */
  public void setLINKTYPENAME(String LINKTYPENAME) {
    this.LINKTYPENAME = LINKTYPENAME;
  }
}
