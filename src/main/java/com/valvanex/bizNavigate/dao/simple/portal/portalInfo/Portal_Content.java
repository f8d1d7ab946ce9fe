/*
 * Reads and writes rows of the BIZ_PORTAL_CONTENT table. Each instance is both a row value and the
 * query object whose fields supply filters and sort order. Read methods build SQL from those
 * fields, open a connection on demand through setConnection, release it through disConnection and
 * copy each row into a new instance. The body text lives in a BLOB column: queryBLOB fetches it
 * and dumpBlob decodes it. add and update first write an empty BLOB, then stream the body into it.
 * The write methods use the conn field as it stands, so the caller supplies that connection
 * through setConn.
 */
package com.valvanex.bizNavigate.dao.simple.portal.portalInfo;

import com.valvanex.bizNavigate.exception.NavigateException;
import com.valvanex.bizNavigate.util.Constant;
import com.valvanex.bizNavigate.util.DBConnEX;
import com.valvanex.bizNavigate.util.LogUtil;
import com.valvanex.bizNavigate.util.Util;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;

import javax.sql.DataSource;

import oracle.jdbc.driver.OracleResultSet;
import oracle.sql.BLOB;

/**
 * Mixes row data, query criteria and connection state in one mutable object, so one instance
 * should not be shared between threads or reused for overlapping calls.
 */
public class Portal_Content {
  /**
   * Caches the Class object handed to LogUtil, so classForName runs only while this field is still
   * null during static initialisation.
   */
  static Class portalContentClass;

  // Lazily resolves this class by name for the logger.
  private static LogUtil logUtil = LogUtil.getInstance(
      (portalContentClass == null) ? (portalContentClass = classForName(
          "com.valvanex.bizNavigate.dao.simple.portal.portalInfo.Portal_Content"))
          : portalContentClass);

  private DataSource ds = null;
  private ArrayList alArea = new ArrayList();
  private ArrayList alOrder = new ArrayList();
  private String sql = "";

  /**
   * Default sort keys read by getOrderSql: ORDERBY ascending first, then CONTENTID descending. The
   * setters can replace them, but getOrderSql checks every value before use.
   */
  private String ORDERFIELD = "CONTENTID";
  private String ORDERSEQ = "DESC";
  private String ORDERONE = "ORDERBY";
  private String ORDERSEQONE = "ASC";

  private long CONTENTID;

  public String getFULLTITLE() {
    return this.FULLTITLE;
  }

  public void setFULLTITLE(String fulltitle) {
    this.FULLTITLE = fulltitle;
  }

  public String getORDERSTR() {
    return this.ORDERSTR;
  }

  public void setORDERSTR(String orderstr) {
    this.ORDERSTR = orderstr;
  }

  /**
   * ORDERBY is the column written by add and update and used as the default primary sort key.
   */
  public int getORDERBY() {
    return this.ORDERBY;
  }

  /**
   * Also keeps ORDERSTR in step as the decimal text, so setORDERBY(3) leaves ORDERSTR as "3".
   * setORDERSTR does not do the reverse and leaves ORDERBY unchanged.
   */
  public void setORDERBY(int orderby) {
    this.ORDERBY = orderby;
    this.ORDERSTR = String.valueOf(orderby);
  }

  private long CATEGORYID;

  private String TITLE;

  private String SUBTITLE;

  private Date CREATEDATE;

  private long CREATORID;

  private String AUTHOR;

  private String SOURCE;

  private int FLAG;

  private int STATUSID;

  private String CONTENT;

  private int HAVEPICTURE;

  private int HAVEFILE;

  private Date TIMEOUT;

  private int ISPUB;

  private long COUNTS;

  private String REMARK;

  private int ENABLED;

  private int FLAG1;

  private String REMARK1;

  private String REMARK2;

  private String REMARK3;

  private String FLAGNAME;

  private String CATEGORYNAME;

  /**
   * Holds the decoded BLOB text that getBase copies here alongside CONTENT; no other method in
   * this class sets it.
   */
  private String CONTENTDumped;

  /**
   * Holds the untruncated title. The paged getAll may shorten TITLE, so FULLTITLE is where the
   * complete text survives.
   */
  private String FULLTITLE;

  private int ORDERBY;

  private String ORDERSTR;

  private String URL;

  public String getURL() {
    return this.URL;
  }

  public void setURL(String url) {
    this.URL = url;
  }

  private Connection conn;
  private DBConnEX dbConn = null;
  /**
   * True only while the current conn was opened by setConnection; disConnection uses it to decide
   * whether closing is this object's job.
   */
  private boolean newFlag = false;

  public void setCONTENTID(long CONTENTID) {
    this.CONTENTID = CONTENTID;
  }

  public long getCONTENTID() {
    return this.CONTENTID;
  }

  public void setCATEGORYID(long CATEGORYID) {
    this.CATEGORYID = CATEGORYID;
  }

  public long getCATEGORYID() {
    return this.CATEGORYID;
  }

  public void setTITLE(String TITLE) {
    this.TITLE = TITLE;
  }

  public String getTITLE() {
    return this.TITLE;
  }

  public void setSUBTITLE(String SUBTITLE) {
    this.SUBTITLE = SUBTITLE;
  }

  public String getSUBTITLE() {
    return this.SUBTITLE;
  }

  public void setCREATORID(long CREATORID) {
    this.CREATORID = CREATORID;
  }

  public long getCREATORID() {
    return this.CREATORID;
  }

  public void setAUTHOR(String AUTHOR) {
    this.AUTHOR = AUTHOR;
  }

  public String getAUTHOR() {
    return this.AUTHOR;
  }

  public void setSOURCE(String SOURCE) {
    this.SOURCE = SOURCE;
  }

  public String getSOURCE() {
    return this.SOURCE;
  }

  public void setCONTENT(String CONTENT) {
    this.CONTENT = CONTENT;
  }

  public String getCONTENT() {
    return this.CONTENT;
  }

  public void setHAVEPICTURE(int HAVEPICTURE) {
    this.HAVEPICTURE = HAVEPICTURE;
  }

  public int getHAVEPICTURE() {
    return this.HAVEPICTURE;
  }

  public void setHAVEFILE(int HAVEFILE) {
    this.HAVEFILE = HAVEFILE;
  }

  public int getHAVEFILE() {
    return this.HAVEFILE;
  }

  public void setFLAG(int FLAG) {
    this.FLAG = FLAG;
  }

  public int getFLAG() {
    return this.FLAG;
  }

  public void setSTATUSID(int STATUSID) {
    this.STATUSID = STATUSID;
  }

  public int getSTATUSID() {
    return this.STATUSID;
  }

  public void setREMARK(String REMARK) {
    this.REMARK = REMARK;
  }

  public String getREMARK() {
    return this.REMARK;
  }

  public void setORDERFIELD(String ORDERFIELD) {
    this.ORDERFIELD = ORDERFIELD;
  }

  public void setORDERSEQ(String ORDERSEQ) {
    this.ORDERSEQ = ORDERSEQ;
  }

  public String getORDERFIELD() {
    return this.ORDERFIELD;
  }

  public String getORDERSEQ() {
    return this.ORDERSEQ;
  }

  /**
   * Opens a connection through DBConnEX only when none is set, and records that this object owns
   * it. disConnection closes only a connection marked this way, so one passed in through setConn
   * is left open for the caller.
   */
  private void setConnection() throws Exception {
    if (this.conn == null) {
      if (this.dbConn == null) {
        this.dbConn = new DBConnEX();
      }
      this.conn = this.dbConn.getConnection();
      this.newFlag = true;
    }
  }

  /**
   * Closes and clears only a connection this object opened, and always resets the flag. After a
   * nested call has released a connection it owned, later calls see newFlag false and leave conn
   * alone.
   */
  private void disConnection() throws Exception {
    if (this.newFlag) {
      this.conn.close();
      this.conn = null;
    }
    this.newFlag = false;
  }

  public Connection getConn() {
    return this.conn;
  }

  /**
   * A connection given here is never closed by disConnection, because newFlag stays false. The
   * caller must close it.
   */
  public void setConn(Connection conn) {
    this.conn = conn;
  }

  // Doubles single quotes so a value can be embedded in an SQL string literal.
  private static String escapeSql(String value) {
    // For example, O'Brien becomes O''Brien. A null value passes through as null, and the callers'
    // string concatenation then writes the four letters null between the quotes.
    return (value == null) ? null : value.replace("'", "''");
  }

  // Accepts a column name (optionally qualified) or position for an ORDER BY term.
  private static String orderColumn(String value, String fallback) {
    // Admits names such as ORDERBY, a.TITLE or 2. Anything with a space, quote or parenthesis
    // falls back, so "TITLE DESC" as a column yields the fallback column.
    if (value != null && value.trim().matches("[A-Za-z0-9_$#.]+")) {
      return value.trim();
    }
    return fallback;
  }

  // Accepts ASC, DESC or an empty direction for an ORDER BY term.
  private static String orderDirection(String value, String fallback) {
    if (value == null) {
      return fallback;
    }
    String dir = value.trim();
    // An empty direction is accepted and emits nothing, letting the database apply its own default
    // ascending order for that term.
    if (dir.equals("") || dir.equalsIgnoreCase("ASC") || dir.equalsIgnoreCase("DESC")) {
      return dir;
    }
    return fallback;
  }

  /**
   * With the default fields this yields " ORDER BY ORDERBY ASC, CONTENTID DESC". The string starts
   * with a space so it can be appended directly after the WHERE clause.
   */
  private String getOrderSql() {
    String order = " ORDER BY ";
    order = order + orderColumn(this.ORDERONE, "ORDERBY") + " "
        + orderDirection(this.ORDERSEQONE, "ASC") + ", ";
    order = order + orderColumn(this.ORDERFIELD, "CONTENTID") + " "
        + orderDirection(this.ORDERSEQ, "DESC");
    return order;
  }

  /**
   * Expects conn to be set through setConn and CONTENT to be non-null. A null CONTENT throws
   * NullPointerException after the row is inserted, and the failure surfaces as a
   * NavigateException.
   */
  public void add() throws Exception {
    // Takes the key from the sequence before inserting. After add returns, this object's CONTENTID
    // holds the new row's id, and a supplied connection stays open through getIDSEQ.
    this.CONTENTID = getIDSEQ();

    String sql = "";
    sql = " INSERT INTO BIZ_PORTAL_CONTENT(CONTENTID,CATEGORYID,TITLE,SUBTITLE,CREATEDATE,CREATORID,AUTHOR,SOURCE,FLAG,STATUSID,CONTENT,HAVEPICTURE,HAVEFILE,REMARK,ORDERBY,URL) ";

    sql = sql + " VALUES( ";
    sql = sql + " " + this.CONTENTID + " , ";
    sql = sql + this.CATEGORYID + ",";
    sql = sql + "'" + escapeSql(this.TITLE) + "',";
    sql = sql + "'" + escapeSql(this.SUBTITLE) + "',";
    // CREATEDATE comes from the database clock, not from this object's CREATEDATE field.
    sql = sql + " sysdate,";
    sql = sql + "'" + this.CREATORID + "',";
    sql = sql + "'" + escapeSql(this.AUTHOR) + "',";
    sql = sql + "'" + escapeSql(this.SOURCE) + "',";
    sql = sql + this.FLAG + ",";
    sql = sql + this.STATUSID + ",";
    // Oracle cannot take the body inline here, so the column gets an empty locator that the code
    // below fills.
    sql = sql + "EMPTY_BLOB(),";
    sql = sql + this.HAVEPICTURE + ",";
    sql = sql + this.HAVEFILE + ",";
    sql = sql + "'" + escapeSql(this.REMARK) + "',";
    sql = sql + this.ORDERBY + ",";
    sql = sql + "'" + escapeSql(this.URL) + "'";
    sql = sql + " )";

    Statement stmt = null;
    try {
      stmt = this.conn.createStatement();

      stmt.executeUpdate(sql);
      // The row is inserted with an empty BLOB, then the content is streamed into it.
      byte[] buffContent = this.CONTENT.getBytes();
      ByteArrayInputStream in = new ByteArrayInputStream(buffContent);
      sql = "select Content from BIZ_PORTAL_CONTENT where ContentId=" + this.CONTENTID;
      OracleResultSet rs = (OracleResultSet) stmt.executeQuery(sql);
      if (rs.next()) {
        BLOB blob = rs.getBLOB("Content");
        OutputStream outstream = blob.getBinaryOutputStream();
        // Writes in pieces of the BLOB's chunk size. For a 10000-byte body and an 8000-byte chunk,
        // the loop makes two writes of 8000 and 2000 bytes.
        int bufferSize = blob.getChunkSize();
        byte[] buffer = new byte[bufferSize];
        int bytesRead = -1;
        while ((bytesRead = in.read(buffer)) != -1) {
          outstream.write(buffer, 0, bytesRead);
        }
        in.close();
        outstream.close();
        rs.close();
      }
    } catch (Exception e) {
      logUtil.error(sql, e);
      throw new NavigateException(Util.getErrorMsg(e));
    } finally {
      if (stmt != null)
        stmt.close();
    }
  }

  /**
   * Rewrites only the title fields, author, source, flag, order, URL and body of the row chosen by
   * CONTENTID. CATEGORYID, STATUSID, REMARK, HAVEPICTURE and HAVEFILE keep their stored values. It
   * needs the same supplied conn and non-null CONTENT as add.
   */
  public void update() throws Exception {
    String sql = "";
    sql = " UPDATE BIZ_PORTAL_CONTENT SET ";
    sql = sql + " TITLE = '" + escapeSql(this.TITLE) + "', ";
    sql = sql + " SUBTITLE = '" + escapeSql(this.SUBTITLE) + "', ";
    sql = sql + " AUTHOR = '" + escapeSql(this.AUTHOR) + "', ";
    sql = sql + " SOURCE = '" + escapeSql(this.SOURCE) + "', ";
    // The body is reset to an empty BLOB in the same statement, so a failure while streaming
    // leaves the row with an empty body.
    sql = sql + " Content = EMPTY_BLOB() , ";
    sql = sql + " FLAG = " + this.FLAG + ",";
    sql = sql + " ORDERBY =" + this.ORDERBY + ",";
    sql = sql + " URL = '" + escapeSql(this.URL) + "'";

    sql = sql + " WHERE 1=1 ";
    sql = sql + " AND CONTENTID = " + this.CONTENTID + " ";

    Statement stmt = null;
    try {
      stmt = this.conn.createStatement();
      stmt.executeUpdate(sql);

      // The BLOB was reset to empty above; stream the new content into it.
      byte[] buffContent = this.CONTENT.getBytes();
      ByteArrayInputStream in = new ByteArrayInputStream(buffContent);
      sql = "select Content from BIZ_PORTAL_CONTENT where ContentId=" + this.CONTENTID;
      OracleResultSet rs = (OracleResultSet) stmt.executeQuery(sql);

      if (rs.next()) {
        BLOB blob = rs.getBLOB("Content");

        OutputStream outstream = blob.getBinaryOutputStream();
        int bufferSize = blob.getChunkSize();
        byte[] buffer = new byte[bufferSize];
        int bytesRead = -1;
        while ((bytesRead = in.read(buffer)) != -1) {
          outstream.write(buffer, 0, bytesRead);
        }
        in.close();
        outstream.close();
        rs.close();
      }
    } catch (Exception e) {
      logUtil.error(sql, e);
      throw new NavigateException(Util.getErrorMsg(e));
    } finally {
      if (stmt != null)
        stmt.close();
    }
  }

  /**
   * Sets only the HAVEFILE column of the given row. Its arguments are used in place of this
   * object's fields, so the instance can serve any row.
   */
  public void updateHAVEFILE(long CONTENTID, long HAVEFILE) throws Exception {
    String sql = "";
    sql = " UPDATE BIZ_PORTAL_CONTENT SET ";
    sql = sql + " HAVEFILE = " + HAVEFILE + "";

    sql = sql + " WHERE 1=1 ";
    sql = sql + " AND CONTENTID = " + CONTENTID + " ";

    Statement stmt = null;
    try {
      stmt = this.conn.createStatement();
      stmt.executeUpdate(sql);
    } catch (Exception e) {
      logUtil.error(sql, e);
      throw new NavigateException(Util.getErrorMsg(e));
    } finally {
      if (stmt != null)
        stmt.close();
    }
  }

  /**
   * Works like updateHAVEFILE but for the HAVEPICTURE column, again taking the id and value as
   * arguments and using the supplied conn.
   */
  public void updateHAVEPICTURE(long CONTENTID, long HAVEPICTURE) throws Exception {
    String sql = "";
    sql = " UPDATE BIZ_PORTAL_CONTENT SET ";
    sql = sql + " HAVEPICTURE = " + HAVEPICTURE + "";

    sql = sql + " WHERE 1=1 ";
    sql = sql + " AND CONTENTID = " + CONTENTID + " ";

    Statement stmt = null;
    try {
      stmt = this.conn.createStatement();
      stmt.executeUpdate(sql);
    } catch (Exception e) {
      logUtil.error(sql, e);
      throw new NavigateException(Util.getErrorMsg(e));
    } finally {
      if (stmt != null)
        stmt.close();
    }
  }

  /**
   * Deletes by this object's CONTENTID alone. It uses the supplied conn and ignores every other
   * field.
   */
  public void delete() throws Exception {
    String sql = "";
    sql = " delete from  BIZ_PORTAL_CONTENT ";

    sql = sql + " WHERE 1=1 ";
    sql = sql + " AND CONTENTID = " + this.CONTENTID + " ";

    Statement stmt = null;
    try {
      stmt = this.conn.createStatement();
      stmt.executeUpdate(sql);
    } catch (Exception e) {
      logUtil.error(sql, e);
      throw new NavigateException(Util.getErrorMsg(e));
    } finally {
      if (stmt != null)
        stmt.close();
    }
  }

  /**
   * Returns a new instance for the given id, or null when no row matches. CATEGORYNAME comes
   * through a left join, so it is null when the category row is missing.
   */
  public Portal_Content getBase(long CONTENTID) throws Exception {
    Portal_Content table = null;
    String sql = "";

    sql = "select a.CONTENTID,a.CATEGORYID,a.TITLE,a.SUBTITLE,a.CREATEDATE,a.CREATORID,a.AUTHOR,a.SOURCE,a.FLAG,a.STATUSID,a.CONTENT,a.HAVEPICTURE,a.HAVEFILE,a.REMARK,a.ORDERBY,a.URL,c.CATEGORYNAME as CATEGORYNAME from BIZ_PORTAL_CONTENT a";

    sql = sql + " LEFT OUTER JOIN BIZ_PORTAL_CATEGORY c ON a.CATEGORYID = c.CATEGORYID ";

    sql = sql + " WHERE 1=1 ";
    sql = sql + " AND a.CONTENTID = " + CONTENTID + " ";

    // Writes the finished SQL to standard output in addition to the error logging below.
    System.out.println(sql);
    Statement stmt = null;
    try {
      setConnection();
      stmt = this.conn.createStatement();
      ResultSet rs = stmt.executeQuery(sql);
      if (rs.next()) {
        table = new Portal_Content();
        table.setCONTENTID(rs.getLong("CONTENTID"));

        table.setCATEGORYID(rs.getLong("CATEGORYID"));

        table.setTITLE(rs.getString("TITLE"));

        // The single-row read keeps TITLE and FULLTITLE identical. Only the paged list shortens
        // TITLE.
        table.setFULLTITLE(rs.getString("TITLE"));

        table.setSUBTITLE(rs.getString("SUBTITLE"));

        Date createDate = rs.getTimestamp("CREATEDATE");
        table.setCREATEDATE(createDate);

        table.setCREATORID(rs.getLong("CREATORID"));

        table.setAUTHOR(rs.getString("AUTHOR"));

        table.setSOURCE(rs.getString("SOURCE"));

        table.setHAVEPICTURE(rs.getInt("HAVEPICTURE"));

        table.setHAVEFILE(rs.getInt("HAVEFILE"));

        table.setFLAG(rs.getInt("FLAG"));

        table.setSTATUSID(rs.getInt("STATUSID"));

        table.setREMARK(rs.getString("REMARK"));

        table.setCATEGORYNAME(rs.getString("CATEGORYNAME"));
        
        table.setORDERBY(rs.getInt("ORDERBY"));
        
        table.setURL(rs.getString("URL"));

        // The body is read by a separate query through queryBLOB, which reuses this object's
        // connection fields. The text is also kept in this object's own CONTENT, not only in the
        // returned instance.
        this.CONTENT = queryBLOB(rs.getLong("CONTENTID"));

        table.setCONTENT(this.CONTENT);
        table.setCONTENTDumped(this.CONTENT);
      }
    } catch (Exception e) {
      logUtil.error(sql, e);
      throw new NavigateException(Util.getErrorMsg(e));
    } finally {
      if (stmt != null)
        stmt.close();
      disConnection();
    }
    return table;
  }

  /**
   * Returns every matching row, unpaged, in getOrderSql order. With isWhere false, no filter is
   * applied and the whole table is read. Titles are left untruncated and the BLOB body is not
   * loaded.
   */
  public ArrayList getAll(boolean isWhere) throws Exception {
    ArrayList vResult = new ArrayList();
    Portal_Content table = null;
    String sql = "";

    sql = "select a.CONTENTID,a.CATEGORYID,a.TITLE,";
    sql = sql + "a.SUBTITLE,a.CREATEDATE,a.CREATORID,a.AUTHOR,a.SOURCE,a.FLAG,a.STATUSID,";
    sql = sql + " a.CONTENT,a.HAVEPICTURE,a.HAVEFILE,a.REMARK,a.ORDERBY,a.URL,";
    sql = sql + " b.LISTCONTENT AS FLAGNAME, c.CATEGORYNAME ";
    sql = sql + " from BIZ_PORTAL_CONTENT a ";
    // Resolves FLAG to its display text through the dictionary rows whose key is CHANNEL_FLAG. The
    // numeric flag is turned into text to match LISTVALUE, and FLAGNAME is null when no entry
    // matches.
    sql = sql
        + " LEFT OUTER JOIN BIZ_SYS_DD b ON to_char(a.FLAG) = b.LISTVALUE AND b.LISTKEY = 'CHANNEL_FLAG' ";
    sql = sql + " LEFT OUTER JOIN BIZ_PORTAL_CATEGORY c ON a.CATEGORYID = c.CATEGORYID ";

    sql = sql + " WHERE 1=1 ";
    sql = sql + getWhereSql(isWhere);

    sql = sql + getOrderSql();

    Statement stmt = null;
    try {
      setConnection();
      stmt = this.conn.createStatement();
      ResultSet rs = stmt.executeQuery(sql);
      while (rs.next()) {
        table = new Portal_Content();
        table.setCONTENTID(rs.getLong("CONTENTID"));
        table.setCATEGORYID(rs.getLong("CATEGORYID"));
        table.setTITLE(rs.getString("TITLE"));
        table.setFULLTITLE(rs.getString("TITLE"));
        table.setSUBTITLE(rs.getString("SUBTITLE"));
        table.setCREATEDATE(rs.getTimestamp("CREATEDATE"));
        table.setCREATORID(rs.getLong("CREATORID"));
        table.setAUTHOR(rs.getString("AUTHOR"));
        table.setSOURCE(rs.getString("SOURCE"));
        table.setHAVEPICTURE(rs.getInt("HAVEPICTURE"));
        table.setHAVEFILE(rs.getInt("HAVEFILE"));
        table.setFLAG(rs.getInt("FLAG"));
        table.setSTATUSID(rs.getInt("STATUSID"));
        table.setREMARK(rs.getString("REMARK"));
        table.setFLAGNAME(rs.getString("FLAGNAME"));
        table.setCATEGORYNAME(rs.getString("CATEGORYNAME"));
        table.setORDERBY(rs.getInt("ORDERBY"));
        table.setURL(rs.getString("URL"));
        vResult.add(table);
      }
    } catch (Exception e) {
      logUtil.error(sql, e);
      throw new NavigateException(Util.getErrorMsg(e));
    } finally {
      if (stmt != null)
        stmt.close();
      disConnection();
    }
    return vResult;
  }

  /**
   * Returns at most pageSize rows, skipping the first pageStart rows of the same query as the
   * unpaged getAll.
   */
  public ArrayList getAll(boolean isWhere, int pageSize, int pageStart) throws Exception {
    ArrayList vResult = new ArrayList();
    Portal_Content table = null;
    String sql = "";

    sql = "select a.CONTENTID,a.CATEGORYID,a.TITLE,";
    sql = sql + " a.SUBTITLE,a.CREATEDATE,a.CREATORID,a.AUTHOR,a.SOURCE,a.FLAG,a.STATUSID,";
    sql = sql + " a.CONTENT,a.HAVEPICTURE,a.HAVEFILE,a.REMARK, ";
    sql =
        sql + " b.LISTCONTENT AS FLAGNAME, c.CATEGORYNAME as CATEGORYNAME ,a.ORDERBY,a.URL";
    sql = sql + " from BIZ_PORTAL_CONTENT a ";
    
    sql = sql
        + " LEFT OUTER JOIN BIZ_SYS_DD b ON to_char(a.FLAG) = b.LISTVALUE AND b.LISTKEY = 'CHANNEL_FLAG' ";
    sql = sql + " LEFT OUTER JOIN BIZ_PORTAL_CATEGORY c ON a.CATEGORYID = c.CATEGORYID ";

    sql = sql + " WHERE 1=1 ";
    sql = sql + getWhereSql(isWhere);

    sql = sql + getOrderSql();

    Statement stmt = null;
    int index = 0;
    try {
      setConnection();
      // Scrollable, read-only result set so the page start can be positioned directly.
      stmt = this.conn.createStatement(1004, 1007);
      ResultSet rs = stmt.executeQuery(sql);
      // The fetch size equals the page size, so one round trip can cover a page.
      rs.setFetchSize(pageSize);
      if (pageStart > 0) {
        // The value 1000 is ResultSet.FETCH_FORWARD. absolute(pageStart) puts the cursor on that
        // row, so the first next() reads row pageStart+1. For example, pageStart 20 with pageSize
        // 10 returns rows 21 to 30. With pageStart 0, reading starts from row 1.
        rs.setFetchDirection(1000);
        rs.absolute(pageStart);
      }
      for (index = 0; rs.next() && index < pageSize; ++index) {
        table = new Portal_Content();
        table.setCONTENTID(rs.getLong("CONTENTID"));
        table.setCATEGORYID(rs.getLong("CATEGORYID"));
        String TITLE = rs.getString("TITLE");
        table.setFULLTITLE(TITLE);
        // Titles longer than 15 characters are cut to their first 12 plus
        // Constant.LIMITLENGTH_SYMBOL, so a 20-character title becomes 12 characters and the
        // symbol, while FULLTITLE keeps all 20. A null TITLE throws here.
        if (TITLE.length() > 15)
          TITLE = TITLE.substring(0, 12) + Constant.LIMITLENGTH_SYMBOL;
        table.setTITLE(TITLE);
        table.setSUBTITLE(rs.getString("SUBTITLE"));
        table.setCREATEDATE(rs.getTimestamp("CREATEDATE"));
        table.setCREATORID(rs.getLong("CREATORID"));
        table.setAUTHOR(rs.getString("AUTHOR"));
        table.setSOURCE(rs.getString("SOURCE"));
        table.setHAVEPICTURE(rs.getInt("HAVEPICTURE"));
        table.setHAVEFILE(rs.getInt("HAVEFILE"));
        table.setFLAG(rs.getInt("FLAG"));
        table.setSTATUSID(rs.getInt("STATUSID"));
        table.setREMARK(rs.getString("REMARK"));
        table.setFLAGNAME(rs.getString("FLAGNAME"));
        table.setCATEGORYNAME(rs.getString("CATEGORYNAME"));
        table.setORDERBY(rs.getInt("ORDERBY"));
        table.setURL(rs.getString("URL"));
        vResult.add(table);
      }
    } catch (Exception e) {
      logUtil.error(sql, e);
      throw new NavigateException(Util.getErrorMsg(e));
    } finally {
      if (stmt != null)
        stmt.close();
      disConnection();
    }
    return vResult;
  }

  /**
   * Counts rows under the same filters as getAll, without the joins or order. getWhereSql only
   * refers to alias a, so the filter text fits this query too.
   */
  public int getAllCount(boolean isWhere) throws Exception {
    ArrayList vResult = new ArrayList();
    String sql = "";

    sql = "select count(1) as TOTAL from BIZ_PORTAL_CONTENT a ";

    sql = sql + " WHERE 1=1 ";
    sql = sql + getWhereSql(isWhere);

    Statement stmt = null;
    int total = 0;
    try {
      setConnection();
      stmt = this.conn.createStatement();
      ResultSet rs = stmt.executeQuery(sql);
      if (rs.next())
        total = rs.getInt("TOTAL");
    } catch (Exception e) {
      logUtil.error(sql, e);
      throw new NavigateException(Util.getErrorMsg(e));
    } finally {
      if (stmt != null)
        stmt.close();
      disConnection();
    }
    return total;
  }

  /**
   * An id of 0 is answered false without touching the database. Otherwise only a row with ENABLED
   * = 1 counts as existing, so a disabled row reports false.
   */
  public boolean isExisted(long CONTENTID) throws Exception {
    if (CONTENTID == 0L) {
      return false;
    }
    this.sql = " SELECT CONTENTID FROM BIZ_PORTAL_CONTENT ";
    this.sql = this.sql + " WHERE 1=1 ";
    this.sql = this.sql + " AND ENABLED = 1  ";
    this.sql = this.sql + " AND CONTENTID = " + CONTENTID + " ";
    Statement stmt = null;
    boolean result = true;
    try {
      setConnection();
      stmt = this.conn.createStatement();
      ResultSet rs = stmt.executeQuery(this.sql);
      if (rs.next()) {
        result = true;
      } else {
        result = false;
      }
      return result;
    } catch (Exception e) {
      // Logs only the SQL text here, without the exception, before rethrowing.
      logUtil.error(this.sql);
      throw new NavigateException(Util.getErrorMsg(e));
    } finally {
      if (stmt != null)
        stmt.close();
      disConnection();
    }
  }

  public String getCATEGORYNAME() {
    return this.CATEGORYNAME;
  }

  public void setCATEGORYNAME(String CATEGORYNAME) {
    this.CATEGORYNAME = CATEGORYNAME;
  }

  public String getFLAGNAME() {
    return this.FLAGNAME;
  }

  public void setFLAGNAME(String FLAGNAME) {
    this.FLAGNAME = FLAGNAME;
  }

  public Date getCREATEDATE() {
    return this.CREATEDATE;
  }

  public void setCREATEDATE(Date CREATEDATE) {
    this.CREATEDATE = CREATEDATE;
  }

  /**
   * Treats 0 and empty strings as no filter, so a fresh instance with isWhere true matches every
   * row. Because of this, ids, status or flag equal to 0 cannot be searched for.
   */
  private String getWhereSql(boolean isWhere) {
    String sql = "";
    if (isWhere) {
      if (this.CONTENTID != 0L) {
        sql = sql + " AND a.CONTENTID =" + this.CONTENTID + " ";
      }
      if (this.CATEGORYID != 0L) {
        sql = sql + " AND a.CATEGORYID =" + this.CATEGORYID + " ";
      }
      if ((this.TITLE != null) && (!this.TITLE.equals("")))
        sql = sql + " AND a.TITLE like '%" + escapeSql(this.TITLE) + "%' ";
      if ((this.AUTHOR != null) && (!this.AUTHOR.equals("")))
        sql = sql + " AND a.AUTHOR = '" + escapeSql(this.AUTHOR) + "' ";
      if (this.STATUSID != 0) {
        sql = sql + " AND a.STATUSID = " + this.STATUSID + " ";
      }
      if (this.FLAG != 0) {
        sql = sql + " AND a.FLAG = " + this.FLAG + " ";
      }
    }
    return sql;
  }

  /**
   * Returns the decoded body for the id, or "" when no row matches. It opens and releases a
   * connection itself when conn is unset. If several rows matched, the last one read would win.
   */
  public String queryBLOB(long contentId) throws Exception {
    String result = "";
    String sql = "";

    sql = "select Content from BIZ_PORTAL_CONTENT where ContentId=" + contentId;
    Statement stmt = null;
    int total = 0;
    try {
      setConnection();
      stmt = this.conn.createStatement();
      ResultSet rs = stmt.executeQuery(sql);
      while (rs.next()) {
        Blob blob = rs.getBlob("Content");
        result = dumpBlob(blob);
      }
    } catch (Exception e) {
      // Unlike the other methods, it neither logs nor wraps errors in NavigateException; it throws
      // a plain Exception carrying Util.getErrorMsg's text.
      throw new Exception(Util.getErrorMsg(e));
    } finally {
      if (stmt != null)
        stmt.close();
      disConnection();
    }
    return result;
  }

  /**
   * Reads the whole BLOB into one array sized by its length and decodes it with the platform
   * default charset. The int cast limits this to bodies under 2 GB.
   */
  private String dumpBlob(Blob blob) throws Exception {
    InputStream instream = null;
    String text = null;
    instream = blob.getBinaryStream();
    int textLength = (int) blob.length();
    byte[] buffer = new byte[textLength];
    int offset = 0;
    int count;
    // read may return fewer bytes than asked, so the loop advances offset until the array is full
    // or the stream ends. For a 5000-byte BLOB read as 4096 then 904 bytes, the loop runs twice.
    while (offset < textLength
        && (count = instream.read(buffer, offset, textLength - offset)) != -1) {
      offset += count;
    }
    text = new String(buffer);
    instream.close();
    return text;
  }

  /**
   * Draws the next value from BIZ_PORTAL_CONTENT_SEQ; each call consumes one value even if the
   * later insert fails. It returns 0 only if the query yields no row.
   */
  public long getIDSEQ() throws Exception {
    String sql = "";

    sql = " select BIZ_PORTAL_CONTENT_SEQ.nextval USERID from dual ";
    long USERID = 0L;
    Statement stmt = null;
    try {
      setConnection();
      stmt = this.conn.createStatement();
      ResultSet rs = stmt.executeQuery(sql);
      while (rs.next()) {
        USERID = rs.getLong("USERID");
      }
    } catch (Exception e) {
      logUtil.error(sql, e);
      throw new NavigateException(Util.getErrorMsg(e));
    } finally {
      if (stmt != null)
        stmt.close();
      disConnection();
    }
    return USERID;
  }

  public String getCONTENTDumped() {
    return this.CONTENTDumped;
  }

  public void setCONTENTDumped(String CONTENTDumped) {
    this.CONTENTDumped = CONTENTDumped;
  }

  public ArrayList getAlArea() {
    return this.alArea;
  }

  public ArrayList getAlOrder() {
    return this.alOrder;
  }

  public void setAlArea(ArrayList alArea) {
    this.alArea = alArea;
  }

  public void setAlOrder(ArrayList alOrder) {
    this.alOrder = alOrder;
  }

  public long getCOUNTS() {
    return this.COUNTS;
  }

  public void setCOUNTS(long COUNTS) {
    this.COUNTS = COUNTS;
  }

  public DataSource getDs() {
    return this.ds;
  }

  public void setDs(DataSource ds) {
    this.ds = ds;
  }

  public int getENABLED() {
    return this.ENABLED;
  }

  public void setENABLED(int ENABLED) {
    this.ENABLED = ENABLED;
  }

  public int getFLAG1() {
    return this.FLAG1;
  }

  public void setFLAG1(int FLAG1) {
    this.FLAG1 = FLAG1;
  }

  public int getISPUB() {
    return this.ISPUB;
  }

  public void setISPUB(int ISPUB) {
    this.ISPUB = ISPUB;
  }

  public String getORDERONE() {
    return this.ORDERONE;
  }

  public void setORDERONE(String ORDERONE) {
    this.ORDERONE = ORDERONE;
  }

  public String getREMARK1() {
    return this.REMARK1;
  }

  public String getREMARK2() {
    return this.REMARK2;
  }

  public String getREMARK3() {
    return this.REMARK3;
  }

  public void setREMARK1(String REMARK1) {
    this.REMARK1 = REMARK1;
  }

  public void setREMARK2(String REMARK2) {
    this.REMARK2 = REMARK2;
  }

  public void setREMARK3(String REMARK3) {
    this.REMARK3 = REMARK3;
  }

  public Date getTIMEOUT() {
    return this.TIMEOUT;
  }

  public void setTIMEOUT(Date TIMEOUT) {
    this.TIMEOUT = TIMEOUT;
  }
  
	/**
	 * Turns a ClassNotFoundException into NoClassDefFoundError, an unchecked error, so the call
	 * can sit in the static field initialiser that needs it.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
