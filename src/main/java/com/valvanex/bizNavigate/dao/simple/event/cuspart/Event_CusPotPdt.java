/*
 * Maps rows of the table BIZ_EVENT_CUSPOTPDT to and from objects of this class, which hold one
 * row's values and also the filter and sort criteria for list queries. Each database method builds
 * its statement from the current field values into the shared sql field. It runs the statement on
 * the DataSource given to setDs, and on any error logs the statement and rethrows a
 * NavigateException. Callers set ds, then ID (often from getIDSEQ) and the other fields, before
 * calling add, update, delete, getBase or isExisted. Reads return new instances without a
 * DataSource, and delete only sets ENABLED to 0, which every read filters on.
 */
package com.valvanex.bizNavigate.dao.simple.event.cuspart;

import com.valvanex.bizNavigate.exception.NavigateException;
import com.valvanex.bizNavigate.util.DBConnEX;
import com.valvanex.bizNavigate.util.LogUtil;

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
 * An instance is both the query object and the result type. Because each method overwrites the sql
 * field before running it, one instance should not run queries from several threads at once.
 */
public class Event_CusPotPdt {
    private static LogUtil logUtil = LogUtil.getInstance(Event_CusPotPdt.class);
    /**
     * Must be set through setDs before any database method, because each call builds its
     * JdbcTemplate or opens its connection from this field.
     */
    private DataSource ds = null;
    /**
     * Values matched against REMARK by getWhereSql, either exactly or as a prefix followed by '|';
     * used only when isWhere is true.
     */
    private ArrayList alArea = new ArrayList();
    /**
     * Raw ORDER BY terms inserted into the SQL exactly as given; when empty, filtered list queries
     * sort by a.ID DESC.
     */
    private ArrayList alOrder = new ArrayList();
    /**
     * Holds the last statement built so the catch blocks can log the exact SQL that failed; every
     * method replaces it.
     */
    private String sql = "";
    /**
     * Primary key used by add, update, delete, getBase and isExisted. In getWhereSql a value of 0
     * means no ID filter.
     */
    private long ID;
    private long CUSID;
    private long PRODUCTID;
    private int STATUSID;
    private Date STARTDATE;
    private Date ENDDATE;
    private Date CREATEDATE;
    private Date MODIFYDATE;
    private Date DELETEDATE;
    private String REMARK;
    /**
     * None of these methods reads this column into the field or writes the field; only delete
     * writes the column, setting it to 0.
     */
    private int ENABLED;
    private int FLAG1;
    private String REMARK1;
    private String REMARK2;
    private String REMARK3;

    public DataSource getDs() {
        return ds;
    }

    public void setDs(DataSource ds) {
        this.ds = ds;
    }


    //获取ID的值
    public long getIDSEQ() {
        long id;
        // Each call takes a new value from the sequence, so calling it twice without inserting
        // leaves a gap in the ids.
        sql = " select BIZ_EVENT_CUSPOTPDT_SEQ.nextval from dual ";
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            id = jdbcTemplate.queryForLong(sql);
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(com.valvanex.bizNavigate.util.Util.getErrorMsg(e));
        }
        return id;
    }

    //插入
    public void add() {
        // The VALUES list below must follow this column order; CREATEDATE and MODIFYDATE get
        // sysdate and ignore their fields, and ENABLED is not written here.
        sql = "INSERT INTO BIZ_EVENT_CUSPOTPDT(ID, CUSID, PRODUCTID, STATUSID, STARTDATE, ENDDATE, CREATEDATE, DELETEDATE, MODIFYDATE, REMARK, REMARK1, REMARK2, REMARK3, FLAG1) ";
        sql += " VALUES(";
        sql += ID + ", ";
        sql += CUSID + ", ";
        sql += PRODUCTID + ", ";
        sql += STATUSID + ", ";
        // to_date parses with 'yyyy-mm-dd', so formatDate mode 0 has to produce that layout; any
        // time of day is not kept.
        sql += ("to_date('" + com.valvanex.bizNavigate.util.Util.formatDate(STARTDATE, 0) + "','yyyy-mm-dd'), ");
        sql += ("to_date('" + com.valvanex.bizNavigate.util.Util.formatDate(ENDDATE, 0) + "','yyyy-mm-dd'), ");
        sql += "sysdate, ";
        // DELETEDATE comes from the field on insert, while delete later stamps it with sysdate.
        sql += ("to_date('" + com.valvanex.bizNavigate.util.Util.formatDate(DELETEDATE, 0) + "','yyyy-mm-dd'), ");
        sql += "sysdate, ";
        // Whatever Util.filter returns is placed between single quotes as a text literal.
        sql += ("'" + com.valvanex.bizNavigate.util.Util.filter(REMARK) + "', ");
        sql += ("'" + com.valvanex.bizNavigate.util.Util.filter(REMARK1) + "', ");
        sql += ("'" + com.valvanex.bizNavigate.util.Util.filter(REMARK2) + "', ");
        sql += ("'" + com.valvanex.bizNavigate.util.Util.filter(REMARK3) + "', ");
        // FLAG1 is the last value, so it has no trailing comma before the closing parenthesis.
        sql += (FLAG1 + " ");
        sql += ") ";
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            jdbcTemplate.update(sql);
        } catch (Exception e) {
            // Only add passes the exception to the logger along with the SQL; the other methods
            // log the statement alone.
            logUtil.error(sql, e);
            throw new NavigateException(com.valvanex.bizNavigate.util.Util.getErrorMsg(e));
        }
    }

    //更新
    public void update() {
        // Every business column is rewritten from the fields, so load the row with getBase first
        // or unset fields overwrite stored values with 0 or a default. CREATEDATE and DELETEDATE
        // are left alone.
        sql = " UPDATE BIZ_EVENT_CUSPOTPDT SET ";
        sql += ("CUSID=" + CUSID + ", ");
        sql += ("PRODUCTID=" + PRODUCTID + ", ");
        sql += ("STATUSID=" + STATUSID + ", ");
        sql += ("STARTDATE=to_date('" + com.valvanex.bizNavigate.util.Util.formatDate(STARTDATE, 0) + "','yyyy-mm-dd'), ");
        sql += ("ENDDATE=to_date('" + com.valvanex.bizNavigate.util.Util.formatDate(ENDDATE, 0) + "','yyyy-mm-dd'), ");
        sql += "MODIFYDATE=sysdate, ";
        sql += ("REMARK='" + com.valvanex.bizNavigate.util.Util.filter(REMARK) + "', ");
        sql += ("REMARK1='" + com.valvanex.bizNavigate.util.Util.filter(REMARK1) + "', ");
        sql += ("REMARK2='" + com.valvanex.bizNavigate.util.Util.filter(REMARK2) + "', ");
        sql += ("REMARK3='" + com.valvanex.bizNavigate.util.Util.filter(REMARK3) + "', ");
        sql += ("FLAG1=" + FLAG1 + " ");
        // If no row has this ID, zero rows change and no error is raised, because the count
        // returned by update is ignored.
        sql += (" WHERE ID = " + ID);
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            jdbcTemplate.update(sql);
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(com.valvanex.bizNavigate.util.Util.getErrorMsg(e));
        }
    }


    //删除（更新）
    public void delete() {
        // Soft delete: the row stays in the table, but reads that require ENABLED = 1 no longer
        // see it.
        sql = " UPDATE BIZ_EVENT_CUSPOTPDT SET ";
        sql += "DELETEDATE=sysdate, ";
        sql += " ENABLED = 0 ";
        // The row's ENABLED value is not checked, so deleting an already deleted ID stamps
        // DELETEDATE again.
        sql += (" WHERE ID = " + ID);
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            jdbcTemplate.update(sql);
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(com.valvanex.bizNavigate.util.Util.getErrorMsg(e));
        }
    }

    //根据主键进行查询
    public Event_CusPotPdt getBase() throws Exception {
        // Returns a new instance filled from the row rather than filling this one; the DataSource
        // and criteria lists are not copied.
        Event_CusPotPdt unit = null;
        sql = " SELECT a.ID, a.CUSID, a.PRODUCTID, a.STATUSID, a.STARTDATE, a.ENDDATE, a.CREATEDATE, a.DELETEDATE, a.MODIFYDATE, a.REMARK, a.REMARK1, a.REMARK2, a.REMARK3, a.FLAG1 ";
        sql += " FROM BIZ_EVENT_CUSPOTPDT a ";
        sql += " WHERE a.ENABLED = 1 ";
        sql += (" AND a.ID = " + ID);
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            // queryForMap throws IncorrectResultSizeDataAccessException unless exactly one row
            // matches, and the catch turns that into NavigateException, so a missing or deleted ID
            // throws instead of returning null.
            Map mRow = jdbcTemplate.queryForMap(sql);
            unit = new Event_CusPotPdt();
            // Numeric columns are cast to BigDecimal and narrowed with longValue or intValue; any
            // other column type causes a ClassCastException, which is wrapped like the other
            // errors.
            unit.setID(com.valvanex.bizNavigate.util.Util.NullToBigDecimal((BigDecimal) mRow.get("ID")).longValue());
            unit.setCUSID(com.valvanex.bizNavigate.util.Util.NullToBigDecimal((BigDecimal) mRow.get("CUSID")).longValue());
            unit.setPRODUCTID(com.valvanex.bizNavigate.util.Util.NullToBigDecimal((BigDecimal) mRow.get("PRODUCTID")).longValue());
            unit.setSTATUSID(com.valvanex.bizNavigate.util.Util.NullToBigDecimal((BigDecimal) mRow.get("STATUSID")).intValue());
            // Plain casts work because JDBC timestamp and date values are subclasses of
            // java.util.Date.
            unit.setSTARTDATE((java.util.Date) mRow.get("STARTDATE"));
            unit.setENDDATE((java.util.Date) mRow.get("ENDDATE"));
            unit.setCREATEDATE((java.util.Date) mRow.get("CREATEDATE"));
            unit.setMODIFYDATE((java.util.Date) mRow.get("MODIFYDATE"));
            unit.setDELETEDATE((java.util.Date) mRow.get("DELETEDATE"));
            unit.setREMARK((String) mRow.get("REMARK"));
            unit.setREMARK1((String) mRow.get("REMARK1"));
            unit.setREMARK2((String) mRow.get("REMARK2"));
            unit.setREMARK3((String) mRow.get("REMARK3"));
            unit.setFLAG1(com.valvanex.bizNavigate.util.Util.NullToBigDecimal((BigDecimal) mRow.get("FLAG1")).intValue());
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(com.valvanex.bizNavigate.util.Util.getErrorMsg(e));
        }
        return unit;
    }

    //根据主键进行综合信息是否存在的判断
    public boolean isExisted() throws Exception {
        // Starts as true and becomes false only when queryForMap rejects the row count, so both
        // zero and several enabled rows with this ID report false.
        boolean result = true;
        sql = " SELECT a.ID ";
        sql += " FROM BIZ_EVENT_CUSPOTPDT a ";
        sql += " WHERE a.ENABLED = 1 ";
        sql += (" AND a.ID = " + ID);
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            try {
                jdbcTemplate.queryForMap(sql);
            } catch (IncorrectResultSizeDataAccessException ex) {
                result = false;
            }
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(com.valvanex.bizNavigate.util.Util.getErrorMsg(e));
        }
        return result;
    }

    //根据条件得到综合信息列表
    public ArrayList getAll(boolean isWhere) throws Exception {
        // With isWhere false, no filter or ORDER BY is added, so every enabled row comes back in
        // whatever order the database chooses.
        ArrayList alResult = new ArrayList();
        sql = " SELECT a.ID, a.CUSID, a.PRODUCTID, a.STATUSID, a.STARTDATE, a.ENDDATE, a.CREATEDATE, a.DELETEDATE, a.MODIFYDATE, a.REMARK, a.REMARK1, a.REMARK2, a.REMARK3, a.FLAG1 ";
        sql += " FROM BIZ_EVENT_CUSPOTPDT a ";
        sql += " WHERE a.ENABLED = 1 ";
        sql += getWhereSql(isWhere);
        // The ORDER BY must follow the WHERE filters, which is why the two helpers are appended in
        // this order.
        sql += getOrderSql(isWhere);
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            List lResultSet = jdbcTemplate.queryForList(sql);
            Event_CusPotPdt unit = null;
            Map mRow = null;
            for (int i = 0; i < lResultSet.size(); i++) {
                mRow = (Map) lResultSet.get(i);
                unit = new Event_CusPotPdt();
                unit.setID(com.valvanex.bizNavigate.util.Util.NullToBigDecimal((BigDecimal) mRow.get("ID")).longValue());
                unit.setCUSID(com.valvanex.bizNavigate.util.Util.NullToBigDecimal((BigDecimal) mRow.get("CUSID")).longValue());
                unit.setPRODUCTID(com.valvanex.bizNavigate.util.Util.NullToBigDecimal((BigDecimal) mRow.get("PRODUCTID")).longValue());
                unit.setSTATUSID(com.valvanex.bizNavigate.util.Util.NullToBigDecimal((BigDecimal) mRow.get("STATUSID")).intValue());
                unit.setSTARTDATE((java.util.Date) mRow.get("STARTDATE"));
                unit.setENDDATE((java.util.Date) mRow.get("ENDDATE"));
                unit.setCREATEDATE((java.util.Date) mRow.get("CREATEDATE"));
                unit.setMODIFYDATE((java.util.Date) mRow.get("MODIFYDATE"));
                unit.setDELETEDATE((java.util.Date) mRow.get("DELETEDATE"));
                unit.setREMARK((String) mRow.get("REMARK"));
                unit.setREMARK1((String) mRow.get("REMARK1"));
                unit.setREMARK2((String) mRow.get("REMARK2"));
                unit.setREMARK3((String) mRow.get("REMARK3"));
                unit.setFLAG1(com.valvanex.bizNavigate.util.Util.NullToBigDecimal((BigDecimal) mRow.get("FLAG1")).intValue());
                alResult.add(unit);
            }
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(com.valvanex.bizNavigate.util.Util.getErrorMsg(e));
        }
        return alResult;
    }

    //根据条件得到综合信息数量
    public int getAllCount(boolean isWhere) throws Exception {
        ArrayList alResult = new ArrayList();
        sql = " SELECT COUNT(a.ID) as TOTAL FROM BIZ_EVENT_CUSPOTPDT a ";
        // "1=1" lets the filter fragments, which all begin with AND, be appended without a special
        // case for the first one.
        sql += " WHERE 1=1 ";
        sql += " AND ENABLED = 1  ";
        // Uses the same filter as the list queries but no ORDER BY, so for the same criteria the
        // count matches the size of getAll(isWhere).
        sql += getWhereSql(isWhere);
        int TOTAL = 0;
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            TOTAL = jdbcTemplate.queryForInt(sql);
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(com.valvanex.bizNavigate.util.Util.getErrorMsg(e));
        }
        return TOTAL;
    }

    //根据条件得到综合信息列表
    public ArrayList getAll(boolean isWhere, int pageSize, int pageStart) throws NavigateException {
        // pageStart is the number of rows to skip. For example, pageSize 10 and pageStart 20 call
        // absolute(20), then read rows 21 to 30. A pageStart of 0 or less starts at the first row.
        ArrayList alResult = new ArrayList();
        sql = " SELECT a.ID, a.CUSID, a.PRODUCTID, a.STATUSID, a.STARTDATE, a.ENDDATE, a.CREATEDATE, a.DELETEDATE, a.MODIFYDATE, a.REMARK, a.REMARK1, a.REMARK2, a.REMARK3, a.FLAG1 ";
        sql += " FROM BIZ_EVENT_CUSPOTPDT a ";
        sql += " WHERE a.ENABLED = 1 ";
        sql += getWhereSql(isWhere);
        sql += getOrderSql(isWhere);
        Statement stmt = null;
        Connection conn = null;
        Event_CusPotPdt unit = null;
        int index = 0;
        try {
            conn = ds.getConnection();
            // A scrollable result set is required for the absolute positioning below.
            stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            ResultSet rs = stmt.executeQuery(sql);
            rs.setFetchSize(pageSize);
            if (pageStart > 0) {
                rs.setFetchDirection(ResultSet.FETCH_FORWARD);
                // If pageStart is beyond the last row, the cursor ends up after the last row,
                // next() returns false and the page is empty.
                rs.absolute(pageStart);
            }
            index = 0;
            // index is tested before rs.next() so the cursor does not move past the end of the
            // page.
            while (index < pageSize && rs.next()) {
                unit = new Event_CusPotPdt();
                // getLong and getInt return 0 for SQL NULL, which gives the same zero defaults as
                // the map-based readers.
                unit.setID(rs.getLong("ID"));
                unit.setCUSID(rs.getLong("CUSID"));
                unit.setPRODUCTID(rs.getLong("PRODUCTID"));
                unit.setSTATUSID(rs.getInt("STATUSID"));
                // getDate drops the time of day for the start and end dates, while the three audit
                // dates below use getTimestamp and keep it.
                unit.setSTARTDATE(rs.getDate("STARTDATE"));
                unit.setENDDATE(rs.getDate("ENDDATE"));
                unit.setCREATEDATE(rs.getTimestamp("CREATEDATE"));
                unit.setMODIFYDATE(rs.getTimestamp("MODIFYDATE"));
                unit.setDELETEDATE(rs.getTimestamp("DELETEDATE"));
                // Only this reader passes the REMARK columns through Util.filter on the way out.
                unit.setREMARK(com.valvanex.bizNavigate.util.Util.filter(rs.getString("REMARK")));
                unit.setFLAG1(rs.getInt("FLAG1"));
                unit.setREMARK1(com.valvanex.bizNavigate.util.Util.filter(rs.getString("REMARK1")));
                unit.setREMARK2(com.valvanex.bizNavigate.util.Util.filter(rs.getString("REMARK2")));
                unit.setREMARK3(com.valvanex.bizNavigate.util.Util.filter(rs.getString("REMARK3")));
                alResult.add(unit);
                index++;
            }
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(com.valvanex.bizNavigate.util.Util.getErrorMsg(e));
        } finally {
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
            } catch (Exception e) {
            }
        }
        return alResult;
    }

    /**
     * Returns an empty string unless isWhere is true; an ID or CUSID of 0 adds no filter, so zero
     * means any value.
     */
    private String getWhereSql(boolean isWhere) {
        String subsql = "";
        if (isWhere) {
            if (ID != 0) {
                subsql += (" AND a.ID = " + ID + " ");
            }
            if (CUSID != 0) {
                subsql += (" AND a.CUSID = " + CUSID + " ");
            }
            String strIN = "";
            // With alArea ["A","B"], the loop builds "( a.REMARK = 'A' OR  a.REMARK LIKE 'A|%') OR
            // ( a.REMARK = 'B' OR  a.REMARK LIKE 'B|%') OR ".
            for (int i = 0; i < alArea.size(); i++) {
                // escape quotes so area values stay inside the SQL literal
                String area = String.valueOf(alArea.get(i)).replace("'", "''");
                strIN += ("( a.REMARK = '" + area + "' OR ");
                strIN += (" a.REMARK LIKE '" + area + "|%') OR ");
            }
            if (alArea.size() > 0) {
                // Removes the final three characters "OR " so the groups above are joined only by
                // OR inside the added AND (...).
                strIN = strIN.substring(0, strIN.length() - 3);
                subsql += " AND (" + strIN + ")";
            }
        }
        return subsql;
    }

    /**
     * Returns an empty string unless isWhere is true; otherwise every query that uses it gets an
     * ORDER BY.
     */
    private String getOrderSql(boolean isWhere) {
        String subsql = "";
        if (isWhere) {
            String strOrder = " ORDER BY ";
            for (int i = 0; i < alOrder.size(); i++) {
                strOrder += (" " + alOrder.get(i) + ", ");
            }
            if (alOrder.size() > 0) {
                // Removes the trailing ", ". For example, ["a.CUSID","a.ID DESC"] gives " ORDER BY
                // a.CUSID,  a.ID DESC".
                strOrder = strOrder.substring(0, strOrder.length() - 2);
                subsql += ("  " + strOrder + " ");
            } else {
                subsql += ("  " + strOrder + " a.ID DESC ");
            }
        }
        return subsql;
    }

    /**
     * Returns the live list, so callers can add areas to it directly.
     */
    public ArrayList getAlArea() {
        return alArea;
    }

    /**
     * Passing null makes a later call with isWhere true throw NullPointerException, because
     * getWhereSql calls size() on the list.
     */
    public void setAlArea(ArrayList alArea) {
        this.alArea = alArea;
    }

    public ArrayList getAlOrder() {
        return alOrder;
    }

    public void setAlOrder(ArrayList alOrder) {
        this.alOrder = alOrder;
    }

    public Date getCREATEDATE() {
        return CREATEDATE;
    }

    public void setCREATEDATE(Date createdate) {
        CREATEDATE = createdate;
    }

    public long getCUSID() {
        return CUSID;
    }

    public void setCUSID(long cusid) {
        CUSID = cusid;
    }

    public Date getDELETEDATE() {
        return DELETEDATE;
    }

    public void setDELETEDATE(Date deletedate) {
        DELETEDATE = deletedate;
    }

    public int getENABLED() {
        return ENABLED;
    }

    public void setENABLED(int enabled) {
        ENABLED = enabled;
    }

    public Date getENDDATE() {
        return ENDDATE;
    }

    public void setENDDATE(Date enddate) {
        ENDDATE = enddate;
    }

    public int getFLAG1() {
        return FLAG1;
    }

    public void setFLAG1(int flag1) {
        FLAG1 = flag1;
    }

    public long getID() {
        return ID;
    }

    public void setID(long id) {
        ID = id;
    }

    public Date getMODIFYDATE() {
        return MODIFYDATE;
    }

    public void setMODIFYDATE(Date modifydate) {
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

    public String getREMARK1() {
        return REMARK1;
    }

    public void setREMARK1(String remark1) {
        REMARK1 = remark1;
    }

    public String getREMARK2() {
        return REMARK2;
    }

    public void setREMARK2(String remark2) {
        REMARK2 = remark2;
    }

    public String getREMARK3() {
        return REMARK3;
    }

    public void setREMARK3(String remark3) {
        REMARK3 = remark3;
    }

    public Date getSTARTDATE() {
        return STARTDATE;
    }

    public void setSTARTDATE(Date startdate) {
        STARTDATE = startdate;
    }

    public int getSTATUSID() {
        return STATUSID;
    }

    public void setSTATUSID(int statusid) {
        STATUSID = statusid;
    }

    /**
     * Runs against the database through DBConnEX, which setDs accepts as the DataSource. The
     * checks for 3 pass only if the table starts with no enabled rows and new rows are stored as
     * enabled.
     */
    public static void testUnit(String[] avgs) throws Exception {
        DBConnEX ds = new DBConnEX();
        Event_CusPotPdt unit = new Event_CusPotPdt();
        unit.setDs(ds);
        // The ID comes from the sequence before add, since add inserts whatever ID the field
        // holds.
        unit.setID(unit.getIDSEQ());
        unit.setCUSID(1);
        unit.setPRODUCTID(1);
        unit.setSTATUSID(1);
        unit.setSTARTDATE(new java.util.Date());
        unit.setENDDATE(new java.util.Date());
        unit.setREMARK("1");
        unit.add();
        logUtil.debug("成功结束测试add方法");
        if (unit.getBase() != null) {
            logUtil.debug("成功结束测试getBase方法");
        } else {
            logUtil.debug("失败结束测试getBase方法");
        }
        // The boolean result is ignored; this line only checks that the query runs without an
        // exception.
        unit.isExisted();
        logUtil.debug("成功结束测试isExisted方法");
        unit.setCUSID(2);
        // Updates the same row in place, changing its CUSID to 2 and setting MODIFYDATE.
        unit.update();
        logUtil.debug("成功结束测试update方法");
        // Each new ID reuses the other field values, so both extra rows are copies with CUSID 2.
        unit.setID(unit.getIDSEQ());
        unit.add();
        unit.setID(unit.getIDSEQ());
        unit.add();
        // With isWhere false, no criteria are applied, so this counts every enabled row in the
        // table, not only the ones inserted here.
        if (unit.getAll(false).size() == 3) {
            logUtil.debug("getAll(false)查询结果正确");
        }
        if (unit.getAllCount(false) == 3) {
            logUtil.debug("getAllCount(false)查询结果正确");
        }
        logUtil.debug("成功结束测试查询方法");
        // Soft-deletes only the row whose ID is currently set, which is the third one inserted.
        unit.delete();
        logUtil.debug("成功结束测试删除方法");
    }
}
