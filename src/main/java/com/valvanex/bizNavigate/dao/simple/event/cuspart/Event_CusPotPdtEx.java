/*
 * Reads and writes rows of the BIZ_EVENT_CUSPOTPDTEX table, with one instance serving both as a
 * row's values and as the query object that carries filters and the DataSource. Writes build SQL
 * text from the instance's fields and run it through a JdbcTemplate created per call: add inserts,
 * update rewrites by ID, and delete only stamps DELETEDATE and sets ENABLED to 0, which hides the
 * row from every read because each read requires ENABLED = 1. Reads return new instances copied
 * from result rows, and the list reads take extra conditions from getWhereSql and ordering from
 * getOrderSql when isWhere is true. setDs must be called before any database method, and ID,
 * usually taken from getIDSEQ, must be set before add, update, delete, getBase or isExisted.
 * Failures are logged with the statement text and rethrown as NavigateException.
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

public class Event_CusPotPdtEx {

    private static LogUtil logUtil = LogUtil.getInstance(Event_CusPotPdtEx.class);
    /**
     * Must be set through setDs before any database method; every query method builds its
     * JdbcTemplate or its connection from it.
     */
    private DataSource ds = null;
    /**
     * Area values for getWhereSql: a row matches an entry when REMARK equals it or starts with it
     * followed by '|'; an empty list adds no area condition.
     */
    private ArrayList alArea = new ArrayList();
    /**
     * ORDER BY terms that getOrderSql inserts verbatim in list order; when the list is empty the
     * order falls back to a.ID DESC.
     */
    private ArrayList alOrder = new ArrayList();
    /**
     * Holds the statement most recently built by any method; each call replaces it, and the catch
     * blocks log it so the text of the failing statement can be seen.
     */
    private String sql = "";
    /**
     * Record key for add, update, delete, getBase and isExisted, and also a filter in getWhereSql,
     * where 0 means no ID condition.
     */
    private long ID;
    /**
     * Written by add and update; in getWhereSql a nonzero value narrows the list reads and 0
     * leaves them unfiltered by this column.
     */
    private long CUSPOTPDTID;
    private String PROPNAME;
    private int PROPTYPE;
    private String PROPVALUE;
    private String PROPDESC;
    private Date STARTDATE;
    private Date ENDDATE;
    private Date CREATEDATE;
    private Date MODIFYDATE;
    private Date DELETEDATE;
    private String REMARK;
    /**
     * Neither add nor update writes this column and no query reads it back; only delete changes
     * it, setting it to 0.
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

    public long getIDSEQ() {
        // Each call takes a fresh value from the sequence, so values are consumed even if a later
        // add fails; the result is returned, not stored in ID.
        sql = " select BIZ_EVENT_CUSPOTPDTEX_SEQ.nextval from dual ";
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            long id = jdbcTemplate.queryForLong(sql);
            return id;
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    public void add() {

        // ID must already hold a key, for example from getIDSEQ; CREATEDATE and MODIFYDATE are
        // filled from sysdate, so whatever this object holds in those fields is ignored.
        sql = "INSERT INTO BIZ_EVENT_CUSPOTPDTEX(ID, CUSPOTPDTID, PROPNAME, PROPTYPE, PROPVALUE, PROPDESC, STARTDATE, ENDDATE, CREATEDATE, MODIFYDATE, DELETEDATE, REMARK, REMARK1, REMARK2, REMARK3, FLAG1) ";
        sql = sql + " VALUES(";
        sql = sql + ID + ", ";
        sql = sql + CUSPOTPDTID + ", ";
        // Each string field goes through Util.filter before being placed between single quotes.
        sql = sql + "'" + Util.filter(PROPNAME) + "', ";
        sql = sql + PROPTYPE + ", ";
        sql = sql + "'" + Util.filter(PROPVALUE) + "', ";
        sql = sql + "'" + Util.filter(PROPDESC) + "', ";
        // Dates are turned into text by Util.formatDate(..., 0) and parsed back by to_date with a
        // 'yyyy-mm-dd' mask, so that text must follow the same pattern.
        sql = sql + "to_date('" + Util.formatDate(STARTDATE, 0) + "','yyyy-mm-dd'), ";
        sql = sql + "to_date('" + Util.formatDate(ENDDATE, 0) + "','yyyy-mm-dd'), ";
        sql = sql + "sysdate, ";
        sql = sql + "sysdate, ";
        sql = sql + "to_date('" + Util.formatDate(DELETEDATE, 0) + "','yyyy-mm-dd'), ";
        sql = sql + "'" + Util.filter(REMARK) + "', ";
        sql = sql + "'" + Util.filter(REMARK1) + "', ";
        sql = sql + "'" + Util.filter(REMARK2) + "', ";
        sql = sql + "'" + Util.filter(REMARK3) + "', ";
        sql = sql + FLAG1 + " ";
        sql = sql + ") ";

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            jdbcTemplate.update(sql);
        } catch (Exception e) {
            logUtil.error(sql, e);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    public void update() {

        // Every listed column is written from this object's fields, so the object must carry the
        // full current values; CREATEDATE, DELETEDATE and ENABLED keep their stored values.
        sql = " UPDATE BIZ_EVENT_CUSPOTPDTEX SET ";
        sql = sql + "CUSPOTPDTID=" + CUSPOTPDTID + ", ";
        sql = sql + "PROPNAME='" + Util.filter(PROPNAME) + "', ";
        sql = sql + "PROPTYPE=" + PROPTYPE + ", ";
        sql = sql + "PROPVALUE='" + Util.filter(PROPVALUE) + "', ";
        sql = sql + "PROPDESC='" + Util.filter(PROPDESC) + "', ";
        sql = sql + "STARTDATE=to_date('" + Util.formatDate(STARTDATE, 0) + "','yyyy-mm-dd'), ";
        sql = sql + "ENDDATE=to_date('" + Util.formatDate(ENDDATE, 0) + "','yyyy-mm-dd'), ";
        sql = sql + "MODIFYDATE=sysdate, ";
        sql = sql + "REMARK='" + Util.filter(REMARK) + "', ";
        sql = sql + "REMARK1='" + Util.filter(REMARK1) + "', ";
        sql = sql + "REMARK2='" + Util.filter(REMARK2) + "', ";
        sql = sql + "REMARK3='" + Util.filter(REMARK3) + "', ";
        sql = sql + "FLAG1=" + FLAG1 + " ";
        // The condition uses only ID, so a row already disabled by delete is updated as well.
        sql = sql + " WHERE ID = " + ID;

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            jdbcTemplate.update(sql);
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }

    }

    public void delete() {
        // Soft delete: the row stays in the table, but every read here requires ENABLED = 1, so
        // getBase, isExisted, getAll and getAllCount no longer see it.
        sql = " UPDATE BIZ_EVENT_CUSPOTPDTEX SET ";
        sql = sql + "DELETEDATE=sysdate, ";
        sql = sql + " ENABLED = 0 ";
        sql = sql + " WHERE ID = " + ID;
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            jdbcTemplate.update(sql);
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    public Event_CusPotPdtEx getBase() throws Exception {
        // Returns a new object rather than filling this one; the copy has no DataSource, so setDs
        // is needed before using it for database calls.
        sql = " SELECT a.ID, a.CUSPOTPDTID, a.PROPNAME, a.PROPTYPE, a.PROPVALUE, a.PROPDESC, a.STARTDATE, a.ENDDATE, a.CREATEDATE, a.MODIFYDATE, a.DELETEDATE, a.REMARK, a.FLAG1, a.REMARK1, a.REMARK2, a.REMARK3";
        sql = sql + " FROM BIZ_EVENT_CUSPOTPDTEX a ";
        sql = sql + " WHERE a.ENABLED = 1 ";
        sql = sql + " AND a.ID = " + this.ID;
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            // queryForMap throws unless the query yields exactly one row, so a missing or disabled
            // ID ends in NavigateException and this method does not return null.
            Map mRow = jdbcTemplate.queryForMap(sql);
            Event_CusPotPdtEx cusPotPdtEx = new Event_CusPotPdtEx();
            // Numeric columns arrive as BigDecimal and pass through Util.NullToBigDecimal before
            // being narrowed to long or int.
            cusPotPdtEx.setID(Util.NullToBigDecimal((BigDecimal) mRow.get("ID")).longValue());
            cusPotPdtEx.setCUSPOTPDTID(Util.NullToBigDecimal((BigDecimal) mRow.get("CUSPOTPDTID")).longValue());
            cusPotPdtEx.setPROPNAME((String) mRow.get("PROPNAME"));
            cusPotPdtEx.setPROPTYPE(Util.NullToBigDecimal((BigDecimal) mRow.get("PROPTYPE")).intValue());
            cusPotPdtEx.setPROPVALUE((String) mRow.get("PROPVALUE"));
            cusPotPdtEx.setPROPDESC((String) mRow.get("PROPDESC"));
            cusPotPdtEx.setSTARTDATE((Date) mRow.get("STARTDATE"));
            cusPotPdtEx.setENDDATE((Date) mRow.get("ENDDATE"));
            cusPotPdtEx.setCREATEDATE((Date) mRow.get("CREATEDATE"));
            cusPotPdtEx.setMODIFYDATE((Date) mRow.get("MODIFYDATE"));
            cusPotPdtEx.setDELETEDATE((Date) mRow.get("DELETEDATE"));
            cusPotPdtEx.setREMARK((String) mRow.get("REMARK"));
            cusPotPdtEx.setREMARK1((String) mRow.get("REMARK1"));
            cusPotPdtEx.setREMARK2((String) mRow.get("REMARK2"));
            cusPotPdtEx.setREMARK3((String) mRow.get("REMARK3"));
            cusPotPdtEx.setFLAG1(Util.NullToBigDecimal((BigDecimal) mRow.get("FLAG1")).intValue());
            return cusPotPdtEx;
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    public boolean isExisted() throws Exception {
        boolean result = true;
        sql = " SELECT a.ID ";
        sql = sql + " FROM BIZ_EVENT_CUSPOTPDTEX a ";
        sql = sql + " WHERE a.ENABLED = 1 ";
        sql = sql + " AND a.ID = " + this.ID;
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            try {
                // A result-size exception, raised when the query returns no row or more than one,
                // is caught here and turns into false; any other database error still reaches the
                // outer catch and becomes NavigateException.
                jdbcTemplate.queryForMap(sql);
            } catch (IncorrectResultSizeDataAccessException e) {
                result = false;
            }
            return result;
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }

    }

    /**
     * With isWhere false the query returns every enabled row in the database's own order; with
     * true it adds the ID, CUSPOTPDTID and area conditions and an ORDER BY.
     */
    public ArrayList getAll(boolean isWhere) throws Exception {
        ArrayList alResult = new ArrayList();
        sql = " SELECT a.ID, a.CUSPOTPDTID, a.PROPNAME, a.PROPTYPE, a.PROPVALUE, a.PROPDESC, a.STARTDATE, a.ENDDATE, a.CREATEDATE, a.MODIFYDATE, a.DELETEDATE, a.REMARK, a.FLAG1, a.REMARK1, a.REMARK2, a.REMARK3";
        sql = sql + " FROM BIZ_EVENT_CUSPOTPDTEX a ";
        sql = sql + " WHERE a.ENABLED = 1 ";
        sql = sql + getWhereSql(isWhere);
        sql = sql + getOrderSql(isWhere);
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            List lResultSet = jdbcTemplate.queryForList(sql);
            for (int i = 0; i < lResultSet.size(); i++) {
                Map mRow = (Map) lResultSet.get(i);
                // Each row becomes a new object that has no DataSource of its own.
                Event_CusPotPdtEx cusPotPdtEx = new Event_CusPotPdtEx();
                cusPotPdtEx.setID(Util.NullToBigDecimal((BigDecimal) mRow.get("ID")).longValue());
                cusPotPdtEx.setCUSPOTPDTID(Util.NullToBigDecimal((BigDecimal) mRow.get("CUSPOTPDTID")).longValue());
                cusPotPdtEx.setPROPNAME((String) mRow.get("PROPNAME"));
                cusPotPdtEx.setPROPTYPE(Util.NullToBigDecimal((BigDecimal) mRow.get("PROPTYPE")).intValue());
                cusPotPdtEx.setPROPVALUE((String) mRow.get("PROPVALUE"));
                cusPotPdtEx.setPROPDESC((String) mRow.get("PROPDESC"));
                cusPotPdtEx.setSTARTDATE((Date) mRow.get("STARTDATE"));
                cusPotPdtEx.setENDDATE((Date) mRow.get("ENDDATE"));
                cusPotPdtEx.setCREATEDATE((Date) mRow.get("CREATEDATE"));
                cusPotPdtEx.setMODIFYDATE((Date) mRow.get("MODIFYDATE"));
                cusPotPdtEx.setDELETEDATE((Date) mRow.get("DELETEDATE"));
                cusPotPdtEx.setREMARK((String) mRow.get("REMARK"));
                cusPotPdtEx.setREMARK1((String) mRow.get("REMARK1"));
                cusPotPdtEx.setREMARK2((String) mRow.get("REMARK2"));
                cusPotPdtEx.setREMARK3((String) mRow.get("REMARK3"));
                cusPotPdtEx.setFLAG1(Util.NullToBigDecimal((BigDecimal) mRow.get("FLAG1")).intValue());
                alResult.add(cusPotPdtEx);
            }
            return alResult;
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    public int getAllCount(boolean isWhere) throws Exception {
        ArrayList alResult = new ArrayList();
        // Uses the same conditions as getAll through getWhereSql but no ORDER BY, so it gives the
        // total behind the pages the paged getAll returns for the same filters.
        sql = " SELECT COUNT(a.ID) as TOTAL FROM BIZ_EVENT_CUSPOTPDTEX a ";
        sql = sql + " WHERE 1=1 ";
        sql = sql + " AND ENABLED = 1  ";
        sql = sql + getWhereSql(isWhere);
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            int TOTAL = jdbcTemplate.queryForInt(sql);
            return TOTAL;
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * Reads one page over a plain JDBC connection: pageStart is the number of rows to skip and
     * pageSize the most rows to return, with pageSize of 0 or less meaning all remaining rows.
     */
    public ArrayList getAll(boolean isWhere, int pageSize, int pageStart) throws NavigateException {
        ArrayList alResult = new ArrayList();
        sql = " SELECT a.ID, a.CUSPOTPDTID, a.PROPNAME, a.PROPTYPE, a.PROPVALUE, a.PROPDESC, a.STARTDATE, a.ENDDATE, a.CREATEDATE, a.MODIFYDATE, a.DELETEDATE, a.REMARK, a.FLAG1, a.REMARK1, a.REMARK2, a.REMARK3";
        sql = sql + " FROM BIZ_EVENT_CUSPOTPDTEX a ";
        sql = sql + " WHERE a.ENABLED = 1 ";
        sql = sql + getWhereSql(isWhere);
        sql = sql + getOrderSql(isWhere);
        Statement stmt = null;
        Connection conn = null;
        int index = 0;
        try {
            // The connection is taken straight from ds rather than through JdbcTemplate, so the
            // finally block has to close it.
            conn = ds.getConnection();
            stmt = conn.createStatement(1004, 1007);
            ResultSet rs = stmt.executeQuery(sql);
            rs.setFetchSize(pageSize);
            // With pageStart 0 no positioning happens and the first next() lands on row 1.
            if (pageStart > 0) {
                rs.setFetchDirection(1000);
                // absolute moves onto row pageStart, counting from 1, so the next() in the loop
                // condition moves to the first row of the page; for pageStart 20 and pageSize 10
                // the loop returns rows 21 through 30.
                rs.absolute(pageStart);
            }

            // The index check runs before rs.next(), so once a full page is read no further row is
            // consumed.
            for (index = 0; (pageSize <= 0 || index < pageSize) && rs.next(); ++index) {
                Event_CusPotPdtEx cusPotPdtEx = new Event_CusPotPdtEx();
                // Unlike the other reads, SQL NULL in a numeric column becomes 0 through the JDBC
                // getters, STARTDATE and ENDDATE are read as java.sql.Date while the other dates
                // are read as timestamps, and the REMARK fields pass through Util.filter.
                cusPotPdtEx.setID(rs.getLong("ID"));
                cusPotPdtEx.setCUSPOTPDTID(rs.getLong("CUSPOTPDTID"));
                cusPotPdtEx.setPROPNAME(rs.getString("PROPNAME"));
                cusPotPdtEx.setPROPTYPE(rs.getInt("PROPTYPE"));
                cusPotPdtEx.setPROPVALUE(rs.getString("PROPVALUE"));
                cusPotPdtEx.setPROPDESC(rs.getString("PROPDESC"));
                cusPotPdtEx.setSTARTDATE(rs.getDate("STARTDATE"));
                cusPotPdtEx.setENDDATE(rs.getDate("ENDDATE"));
                cusPotPdtEx.setCREATEDATE(rs.getTimestamp("CREATEDATE"));
                cusPotPdtEx.setMODIFYDATE(rs.getTimestamp("MODIFYDATE"));
                cusPotPdtEx.setDELETEDATE(rs.getTimestamp("DELETEDATE"));
                cusPotPdtEx.setREMARK(Util.filter(rs.getString("REMARK")));
                cusPotPdtEx.setFLAG1(rs.getInt("FLAG1"));
                cusPotPdtEx.setREMARK1(Util.filter(rs.getString("REMARK1")));
                cusPotPdtEx.setREMARK2(Util.filter(rs.getString("REMARK2")));
                cusPotPdtEx.setREMARK3(Util.filter(rs.getString("REMARK3")));
                alResult.add(cusPotPdtEx);
            }
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        } finally {
            // Closing the statement also closes the result set opened on it; errors while closing
            // are ignored so they cannot replace the method's result or its exception.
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
                ;
            }

        }

        return alResult;
    }

    /**
     * Builds the extra AND conditions for the list reads, or an empty string when isWhere is
     * false; for ID 0, CUSPOTPDTID 5 and alArea ["East", "West"] it yields a.CUSPOTPDTID = 5 and
     * (REMARK = 'East' or LIKE 'East|%') OR (REMARK = 'West' or LIKE 'West|%').
     */
    private String getWhereSql(boolean isWhere) {
        String subsql = "";
        if (isWhere) {
            if (ID != 0l) {
                subsql = subsql + " AND a.ID = " + ID + " ";
            }
            if (CUSPOTPDTID != 0l) {
                subsql = subsql + " AND a.CUSPOTPDTID = " + CUSPOTPDTID + " ";
            }
            String strIN = "";
            for (int i = 0; i < alArea.size(); i++) {
                // quotes doubled so an area value cannot close the SQL literal
                String area = String.valueOf(alArea.get(i)).replace("'", "''");
                strIN = strIN + "( a.REMARK = '" + area + "' OR ";
                strIN = strIN + " a.REMARK LIKE '" + area + "|%') OR ";
            }
            if (alArea.size() > 0) {
                // Each entry ends with "OR ", so cutting the last three characters removes the
                // trailing OR and leaves the alternatives joined by OR inside a single
                // parenthesised AND.
                strIN = strIN.substring(0, strIN.length() - 3);
                subsql = subsql + " AND (" + strIN + ")";
            }
        }
        return subsql;
    }

    /**
     * Returns an ORDER BY clause only when isWhere is true; for alOrder ["a.PROPNAME", "a.ID
     * DESC"] it orders by a.PROPNAME, a.ID DESC, and an empty list gives ORDER BY a.ID DESC.
     */
    private String getOrderSql(boolean isWhere) {
        String subsql = "";
        if (isWhere) {
            String strOrder = " ORDER BY ";
            for (int i = 0; i < alOrder.size(); i++) {
                strOrder = strOrder + " " + alOrder.get(i) + ", ";
            }
            if (alOrder.size() > 0) {
                // Drops the final ", " left by the loop.
                strOrder = strOrder.substring(0, strOrder.length() - 2);
                subsql = subsql + "  " + strOrder + " ";
            } else {
                subsql = subsql + "  " + strOrder + " a.ID DESC ";
            }
        }
        return subsql;
    }

    /**
     * @return Returns the alArea.
     */
    public ArrayList getAlArea() {
        // Returns the live list, so entries a caller adds to it change the conditions of later
        // list reads.
        return alArea;
    }

    /**
     * @param alArea The alArea to set.
     */
    public void setAlArea(ArrayList alArea) {
        // Stores the caller's list itself, so later changes to that list affect this object's
        // filters.
        this.alArea = alArea;
    }

    /**
     * @return Returns the alOrder.
     */
    public ArrayList getAlOrder() {
        // Returns the live list, so entries a caller adds to it change the ordering of later list
        // reads.
        return alOrder;
    }

    /**
     * @param alOrder The alOrder to set.
     */
    public void setAlOrder(ArrayList alOrder) {
        this.alOrder = alOrder;
    }

    /**
     * @return Returns the cREATEDATE.
     */
    public Date getCREATEDATE() {
        return CREATEDATE;
    }

    /**
     * @param createdate The cREATEDATE to set.
     */
    public void setCREATEDATE(Date createdate) {
        CREATEDATE = createdate;
    }

    /**
     * @return Returns the dELETEDATE.
     */
    public Date getDELETEDATE() {
        return DELETEDATE;
    }

    /**
     * @param deletedate The dELETEDATE to set.
     */
    public void setDELETEDATE(Date deletedate) {
        DELETEDATE = deletedate;
    }

    /**
     * @return Returns the eNABLED.
     */
    public int getENABLED() {
        return ENABLED;
    }

    /**
     * @param enabled The eNABLED to set.
     */
    public void setENABLED(int enabled) {
        ENABLED = enabled;
    }

    /**
     * @return Returns the eNDDATE.
     */
    public Date getENDDATE() {
        return ENDDATE;
    }

    /**
     * @param enddate The eNDDATE to set.
     */
    public void setENDDATE(Date enddate) {
        ENDDATE = enddate;
    }

    /**
     * @return Returns the fLAG1.
     */
    public int getFLAG1() {
        return FLAG1;
    }

    /**
     * @param flag1 The fLAG1 to set.
     */
    public void setFLAG1(int flag1) {
        FLAG1 = flag1;
    }

    /**
     * @return Returns the iD.
     */
    public long getID() {
        return ID;
    }

    /**
     * @param id The iD to set.
     */
    public void setID(long id) {
        // Changing ID also changes which row update, delete, getBase and isExisted address and,
        // when nonzero, narrows list reads made with isWhere true.
        ID = id;
    }

    /**
     * @return Returns the mODIFYDATE.
     */
    public Date getMODIFYDATE() {
        return MODIFYDATE;
    }

    /**
     * @param modifydate The mODIFYDATE to set.
     */
    public void setMODIFYDATE(Date modifydate) {
        MODIFYDATE = modifydate;
    }

    /**
     * @return Returns the pROPDESC.
     */
    public String getPROPDESC() {
        return PROPDESC;
    }

    /**
     * @param propdesc The pROPDESC to set.
     */
    public void setPROPDESC(String propdesc) {
        PROPDESC = propdesc;
    }

    /**
     * @return Returns the pROPNAME.
     */
    public String getPROPNAME() {
        return PROPNAME;
    }

    /**
     * @param propname The pROPNAME to set.
     */
    public void setPROPNAME(String propname) {
        PROPNAME = propname;
    }

    /**
     * @return Returns the pROPTYPE.
     */
    public int getPROPTYPE() {
        return PROPTYPE;
    }

    /**
     * @param proptype The pROPTYPE to set.
     */
    public void setPROPTYPE(int proptype) {
        PROPTYPE = proptype;
    }

    /**
     * @return Returns the pROPVALUE.
     */
    public String getPROPVALUE() {
        return PROPVALUE;
    }

    /**
     * @param propvalue The pROPVALUE to set.
     */
    public void setPROPVALUE(String propvalue) {
        PROPVALUE = propvalue;
    }

    /**
     * @return Returns the rEMARK.
     */
    public String getREMARK() {
        return REMARK;
    }

    /**
     * @param remark The rEMARK to set.
     */
    public void setREMARK(String remark) {
        REMARK = remark;
    }

    /**
     * @return Returns the rEMARK1.
     */
    public String getREMARK1() {
        return REMARK1;
    }

    /**
     * @param remark1 The rEMARK1 to set.
     */
    public void setREMARK1(String remark1) {
        REMARK1 = remark1;
    }

    /**
     * @return Returns the rEMARK2.
     */
    public String getREMARK2() {
        return REMARK2;
    }

    /**
     * @param remark2 The rEMARK2 to set.
     */
    public void setREMARK2(String remark2) {
        REMARK2 = remark2;
    }

    /**
     * @return Returns the rEMARK3.
     */
    public String getREMARK3() {
        return REMARK3;
    }

    /**
     * @param remark3 The rEMARK3 to set.
     */
    public void setREMARK3(String remark3) {
        REMARK3 = remark3;
    }

    /**
     * @return Returns the sTARTDATE.
     */
    public Date getSTARTDATE() {
        return STARTDATE;
    }

    /**
     * @param startdate The sTARTDATE to set.
     */
    public void setSTARTDATE(Date startdate) {
        STARTDATE = startdate;
    }

    /**
     * Runs the methods in sequence on a DBConnEX, which setDs accepts as the DataSource; it writes
     * real rows and leaves them in the table, because delete only disables the last assigned ID.
     */
    public static void testUnit(String[] avgs) throws Exception {
        DBConnEX ds = new DBConnEX();
        Event_CusPotPdtEx unit = new Event_CusPotPdtEx();
        unit.setDs(ds);

        unit.setID(unit.getIDSEQ());
        unit.setCUSPOTPDTID(1l);
        unit.setPROPNAME("prop1");
        unit.setPROPTYPE(1);
        unit.setPROPVALUE("value1");
        unit.setPROPDESC("desc1");
        unit.setSTARTDATE(new Date());
        unit.setENDDATE(new Date());
        unit.setREMARK("1");
        unit.add();
        logUtil.debug("成功结束测试add方法");

        if (unit.getBase() != null) {
            logUtil.debug("成功结束测试getBase方法");
        } else {
            logUtil.debug("失败结束测试getBase方法");
        }

        // The result is discarded; the step checks only that no exception is thrown.
        unit.isExisted();
        logUtil.debug("成功结束测试isExisted方法");

        unit.setCUSPOTPDTID(2l);
        unit.setPROPNAME("prop2");
        unit.setPROPTYPE(2);
        unit.setPROPVALUE("value2");
        unit.setPROPDESC("desc2");

        // Writes CUSPOTPDTID 2 and the new property values to the row added above, keeping its ID.
        unit.update();
        logUtil.debug("成功结束测试update方法");

        // Two more inserts under fresh sequence values reuse the updated field values.
        unit.setID(unit.getIDSEQ());
        unit.add();
        unit.setID(unit.getIDSEQ());
        unit.add();
        // getAll(false) applies no conditions, so the count of 3 holds only when the table had no
        // other enabled rows before the test.
        if (unit.getAll(false).size() == 3) {
            logUtil.debug("getAll(false)查询结果正确");
        }
        if (unit.getAllCount(false) == 3) {
            logUtil.debug("getAllCount(false)查询结果正确");
        }
        logUtil.debug("成功结束测试查询方法");

        // Only the row with the last assigned ID is disabled; the two rows inserted before it stay
        // enabled.
        unit.delete();
        logUtil.debug("成功结束测试删除方法");

    }

    public long getCUSPOTPDTID() {
        return CUSPOTPDTID;
    }

    public void setCUSPOTPDTID(long cuspotpdtid) {
        CUSPOTPDTID = cuspotpdtid;
    }

}
