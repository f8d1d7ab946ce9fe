/*
 * Maps rows of the Oracle table BIZ_EVENT_CUSPDTEX to objects and back through plain JDBC and
 * Spring's JdbcTemplate, with one class serving both as the row value and as its data-access
 * object. A caller sets a DataSource with setDs and fills the fields before calling add, update or
 * delete. For reads, it sets ID, CUSID or PRODUCTID as filters before calling getBase, isExisted,
 * getAll or getAllCount. Every statement is built as text in the shared sql field, so each call
 * overwrites the text of the previous one. Reads see only rows with ENABLED = 1, and delete clears
 * that flag rather than removing the row. Database errors are logged with the failing statement
 * and rethrown as NavigateException.
 */
package com.valvanex.bizNavigate.dao.simple.event.cuspart;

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

/**
 * Each instance holds one row's column values plus the filter and ordering state used by the list
 * queries; the list methods return fresh instances, never this one.
 */
public class Event_CusPdtEx {
    private static LogUtil logUtil = LogUtil.getInstance(Event_CusPdtEx.class);
    /**
     * Must be set with setDs before any query or write, since every method builds its JdbcTemplate
     * or connection from it at call time.
     */
    private DataSource ds = null;
    /**
     * Values matched against REMARK by getWhereSql, each either as an exact match or as the text
     * before a pipe character.
     */
    private ArrayList alArea = new ArrayList();
    /**
     * Column expressions appended in sequence to the ORDER BY clause built by getOrderSql.
     */
    private ArrayList alOrder = new ArrayList();
    /**
     * Statement text built by the most recent call; catch blocks log it, so the log shows the
     * statement of the call that failed.
     */
    private String sql="";


    /**
     * Primary key; zero means no ID filter in getWhereSql, while update, delete, getBase and
     * isExisted all target the row with this value.
     */
    private long ID ;
    private long CUSPDTID ;
    private String PROPNAME;
    private int PROPTYPE;
    private String PROPVALUE;
    private String PROPDESC;
    private Date STARTDATE ;
    private Date ENDDATE ;
    private Date CREATEDATE ;
    private Date MODIFYDATE ;
    private Date DELETEDATE ;
    private String REMARK;
    private int ENABLED;
    private int FLAG1;
    private String REMARK1;
    private String REMARK2;
    private String REMARK3;
    /**
     * CUSID and PRODUCTID are not columns of this table; they filter on the joined
     * BIZ_EVENT_CUSPRODUCT row in the list and count queries, and a zero value disables each
     * filter.
     */
    private long CUSID ;
    private long PRODUCTID ;

    public DataSource getDs() { return ds; }
    public long getPRODUCTID() { return PRODUCTID; }
    public long getCUSID() { return CUSID; }

    public void setDs(DataSource ds) { this.ds = ds; }
    public void setPRODUCTID(long PRODUCTID) { this.PRODUCTID = PRODUCTID; }
    public void setCUSID(long CUSID) { this.CUSID = CUSID; }

    /**
     * Inserts a new row whose ID comes from the sequence BIZ_EVENT_CUSPDTEX_SEQ, so the ID field
     * is neither used nor updated with the new key. CREATEDATE and MODIFYDATE both take the
     * database clock.
     */
    public void add() {
        sql = "INSERT INTO BIZ_EVENT_CUSPDTEX(ID,CUSPDTID,PROPNAME,PROPTYPE,PROPVALUE,PROPDESC,STARTDATE,ENDDATE,CREATEDATE,MODIFYDATE,DELETEDATE,REMARK,FLAG1,REMARK1,REMARK2,REMARK3) ";
        sql += " VALUES(";
        sql += "BIZ_EVENT_CUSPDTEX_SEQ.nextval, ";
        sql += CUSPDTID + ", ";
        // Text fields pass through Util.filter before being placed between single quotes.
        sql += "'" + Util.filter(PROPNAME) + "', ";
        sql += PROPTYPE + ", ";
        sql += "'" + Util.filter(PROPVALUE) + "', ";
        sql += "'" + Util.filter(PROPDESC) + "', ";
        // The to_date mask needs Util.formatDate(date, 0) to produce year-month-day text separated
        // by hyphens; any other form makes Oracle reject the statement.
        sql += "to_date('" + Util.formatDate(STARTDATE, 0) + "','yyyy-mm-dd'), ";
        sql += "to_date('" + Util.formatDate(ENDDATE, 0) + "','yyyy-mm-dd'), ";
        sql += "sysdate, ";
        sql += "sysdate, ";
        sql += "to_date('" + Util.formatDate(DELETEDATE, 0) + "','yyyy-mm-dd'), ";
        sql += "'" + Util.filter(REMARK) + "', ";
        sql += FLAG1 + ", ";
        sql += "'" + Util.filter(REMARK1) + "', ";
        sql += "'" + Util.filter(REMARK2) + "', ";
        sql += "'" + Util.filter(REMARK3) + "'";
        sql += ") ";
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            jdbcTemplate.update(sql);
        }
        catch (Exception e) {
            logUtil.error(sql, e);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * Overwrites every listed column of the row with this ID from the current field values, so
     * unset fields are written too; loading the row with getBase first keeps unchanged values. The
     * WHERE clause does not check ENABLED, and ENABLED itself is not written.
     */
    public void update() {
        sql = " UPDATE BIZ_EVENT_CUSPDTEX SET ";

        sql += "CUSPDTID=" + CUSPDTID + ", ";
        sql += " PROPNAME = '" + Util.filter(PROPNAME) + "', ";
        sql += "PROPTYPE=" + PROPTYPE + ", ";
        sql += "PROPVALUE = '" + Util.filter(PROPVALUE) + "', ";
        sql += "PROPDESC = '" + Util.filter(PROPDESC) + "', ";
        sql += "STARTDATE=to_date('" + Util.formatDate(STARTDATE, 0) + "','yyyy-mm-dd'), ";
        sql += "ENDDATE=to_date('" + Util.formatDate(ENDDATE, 0) + "','yyyy-mm-dd'), ";
        // Assigning CREATEDATE to itself leaves the creation time untouched while MODIFYDATE takes
        // the database clock.
        sql += "CREATEDATE=CREATEDATE, ";
        sql += "MODIFYDATE=sysdate, ";
        sql += "DELETEDATE=to_date('" + Util.formatDate(DELETEDATE, 0) + "','yyyy-mm-dd'), ";
        sql += "REMARK='" + Util.filter(REMARK) + "', ";
        sql += "FLAG1=" + FLAG1 + ", ";
        sql += "REMARK1='" + Util.filter(REMARK1) + "', ";
        sql += "REMARK2='" + Util.filter(REMARK2) + "', ";
        sql += "REMARK3='" + Util.filter(REMARK3) + "' ";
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
     * Soft delete. The row stays in the table with DELETEDATE stamped and ENABLED set to 0, which
     * hides it from every read here because they all filter on ENABLED = 1.
     */
    public void delete() {
        sql = " UPDATE BIZ_EVENT_CUSPDTEX SET ";
        sql += "DELETEDATE=sysdate, ";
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
     * Loads the enabled row with this ID. queryForMap throws
     * IncorrectResultSizeDataAccessException when no row matches, so a missing or deleted ID
     * surfaces as a NavigateException rather than a null return.
     */
    public Event_CusPdtEx getBase() throws
            Exception {
        sql = " SELECT a.ID,a.CUSPDTID,a.PROPNAME,a.PROPTYPE,a.PROPVALUE,a.PROPDESC,a.STARTDATE,a.ENDDATE,a.CREATEDATE,a.MODIFYDATE,a.DELETEDATE,a.REMARK,a.FLAG1,a.REMARK1,a.REMARK2,a.REMARK3";
        sql += " FROM BIZ_EVENT_CUSPDTEX a ";
        sql += " WHERE a.ENABLED = 1 ";
        sql += " AND a.ID = " + ID;

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            Map mRow = jdbcTemplate.queryForMap(sql);
            Event_CusPdtEx event_CusWareEx = new Event_CusPdtEx();

            // The values are written into this instance's fields as well as into the returned
            // copy, so after the call both hold the loaded row.
            ID = Util.NullToBigDecimal( (BigDecimal)mRow.get("ID")).longValue();
            CUSPDTID = Util.NullToBigDecimal( (BigDecimal)mRow.get(
                    "CUSPDTID")).longValue();
            PROPNAME = (String) mRow.get("PROPNAME");
            PROPTYPE = Util.NullToBigDecimal( (BigDecimal)mRow.get(
                    "PROPTYPE")).intValue();
            PROPVALUE = (String) mRow.get("PROPVALUE");
            PROPDESC = (String) mRow.get("PROPDESC");
            STARTDATE = (Date) mRow.get("STARTDATE");
            ENDDATE = (Date) mRow.get("ENDDATE");
            CREATEDATE = (Date) mRow.get("CREATEDATE");
            MODIFYDATE = (Date) mRow.get("MODIFYDATE");
            DELETEDATE = (Date) mRow.get("DELETEDATE");
            REMARK = (String) mRow.get("REMARK");
            FLAG1 = Util.NullToBigDecimal( (BigDecimal)mRow.get("FLAG1")).
                    intValue();
            REMARK1 = (String) mRow.get("REMARK1");
            REMARK2 = (String) mRow.get("REMARK2");
            REMARK3 = (String) mRow.get("REMARK3");

            event_CusWareEx.setID(ID);
            event_CusWareEx.setCUSPDTID(CUSPDTID);
            event_CusWareEx.setPROPNAME(PROPNAME);
            event_CusWareEx.setPROPTYPE(PROPTYPE);
            event_CusWareEx.setPROPVALUE(PROPVALUE);
            event_CusWareEx.setPROPDESC(PROPDESC);
            event_CusWareEx.setSTARTDATE(STARTDATE);
            event_CusWareEx.setENDDATE(ENDDATE);
            event_CusWareEx.setCREATEDATE(CREATEDATE);
            event_CusWareEx.setMODIFYDATE(MODIFYDATE);
            event_CusWareEx.setDELETEDATE(DELETEDATE);
            event_CusWareEx.setREMARK(REMARK);
            event_CusWareEx.setFLAG1(FLAG1);
            event_CusWareEx.setREMARK1(REMARK1);
            event_CusWareEx.setREMARK2(REMARK2);
            event_CusWareEx.setREMARK3(REMARK3);

            return event_CusWareEx;
        }
        catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * Reports whether an enabled row with this ID exists. Spring's queryForMap throws
     * IncorrectResultSizeDataAccessException when the query does not return exactly one row. The
     * inner catch turns that case into false, while other failures reach the outer catch and
     * become NavigateException.
     */
    public boolean isExisted() throws
            Exception {
        // Starts true and turns false only on the size exception below.
        boolean result = true;
        sql = " SELECT a.ID ";
        sql += " FROM BIZ_EVENT_CUSPDTEX a ";
        sql += " WHERE a.ENABLED = 1 ";
        sql += " AND a.ID = " + ID;

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            try {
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
     * Returns all enabled rows as new instances. With isWhere true, the filters and ordering from
     * this object's fields are appended; with false, every enabled row comes back with no ORDER BY
     * clause.
     */
    public ArrayList getAll(boolean isWhere) throws
            Exception {
        ArrayList alResult = new ArrayList();

        sql = " SELECT a.ID,a.CUSPDTID,a.PROPNAME,a.PROPTYPE,a.PROPVALUE,a.PROPDESC,a.STARTDATE,a.ENDDATE,a.CREATEDATE,a.MODIFYDATE,a.DELETEDATE,a.REMARK,a.FLAG1,a.REMARK1,a.REMARK2,a.REMARK3";
        sql += " FROM BIZ_EVENT_CUSPDTEX a ";
        // The left join keeps rows without a matching BIZ_EVENT_CUSPRODUCT entry, but once CUSID
        // or PRODUCTID filtering is on, such rows have null b columns and drop out.
        sql += " LEFT OUTER JOIN BIZ_EVENT_CUSPRODUCT b on a.CUSPDTID = b.ID ";
        sql += " WHERE a.ENABLED = 1 ";
        sql += getWhereSql(isWhere);
        sql += getOrderSql(isWhere);
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            List lResultSet = jdbcTemplate.queryForList(sql);
            for (int i = 0; i < lResultSet.size(); i++) {
                Map mRow = (Map) lResultSet.get(i);
                Event_CusPdtEx event_CusWareEx = new Event_CusPdtEx();
                // These locals shadow the fields of the same names, so this loop leaves the state
                // of this instance untouched.
                long CUSPDTID;
                String PROPNAME, PROPVALUE, PROPDESC, REMARK, REMARK1, REMARK2, REMARK3;
                int PROPTYPE, FLAG1;
                Date STARTDATE, ENDDATE, CREATEDATE, MODIFYDATE, DELETEDATE;

                // The casts assume the driver returns numeric columns as BigDecimal; any other
                // type raises ClassCastException, which the catch below wraps as
                // NavigateException.
                long ID = Util.NullToBigDecimal( (BigDecimal)mRow.get("ID")).longValue();
                CUSPDTID = Util.NullToBigDecimal( (BigDecimal)mRow.get(
                        "CUSPDTID")).longValue();
                PROPNAME = (String) mRow.get("PROPNAME");
                PROPTYPE = Util.NullToBigDecimal( (BigDecimal)mRow.get(
                        "PROPTYPE")).intValue();
                PROPVALUE = (String) mRow.get("PROPVALUE");
                PROPDESC = (String) mRow.get("PROPDESC");
                STARTDATE = (Date) mRow.get("STARTDATE");
                ENDDATE = (Date) mRow.get("ENDDATE");
                CREATEDATE = (Date) mRow.get("CREATEDATE");
                MODIFYDATE = (Date) mRow.get("MODIFYDATE");
                DELETEDATE = (Date) mRow.get("DELETEDATE");
                REMARK = (String) mRow.get("REMARK");
                FLAG1 = Util.NullToBigDecimal( (BigDecimal)mRow.get("FLAG1")).
                        intValue();
                REMARK1 = (String) mRow.get("REMARK1");
                REMARK2 = (String) mRow.get("REMARK2");
                REMARK3 = (String) mRow.get("REMARK3");

                event_CusWareEx.setID(ID);
                event_CusWareEx.setCUSPDTID(CUSPDTID);
                event_CusWareEx.setPROPNAME(PROPNAME);
                event_CusWareEx.setPROPTYPE(PROPTYPE);
                event_CusWareEx.setPROPVALUE(PROPVALUE);
                event_CusWareEx.setPROPDESC(PROPDESC);
                event_CusWareEx.setSTARTDATE(STARTDATE);
                event_CusWareEx.setENDDATE(ENDDATE);
                event_CusWareEx.setCREATEDATE(CREATEDATE);
                event_CusWareEx.setMODIFYDATE(MODIFYDATE);
                event_CusWareEx.setDELETEDATE(DELETEDATE);
                event_CusWareEx.setREMARK(REMARK);
                event_CusWareEx.setFLAG1(FLAG1);
                event_CusWareEx.setREMARK1(REMARK1);
                event_CusWareEx.setREMARK2(REMARK2);
                event_CusWareEx.setREMARK3(REMARK3);

                alResult.add(event_CusWareEx);
            }
            return alResult;
        }

        catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }

    }

    /**
     * Counts enabled rows under the same join and filters as getAll but without ORDER BY, so the
     * total matches the rows the list methods can page through.
     */
    public int getAllCount(boolean isWhere) throws
            Exception {
        ArrayList alResult = new ArrayList();

        sql = " SELECT COUNT(a.ID) as TOTAL FROM BIZ_EVENT_CUSPDTEX a ";
        sql += " LEFT OUTER JOIN BIZ_EVENT_CUSPRODUCT b on a.CUSPDTID = b.ID ";
        sql += " WHERE 1=1 ";
        sql += " AND a.ENABLED = 1  ";
        sql += getWhereSql(isWhere);

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            // queryForInt expects a single row with a single column, which COUNT always yields,
            // including zero when nothing matches.
            int TOTAL = jdbcTemplate.queryForInt(sql);
            return TOTAL;
        }
        catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * Returns one page of at most pageSize rows, skipping the first pageStart rows of the same
     * query getAll runs. It uses a raw connection with a scrollable read-only result set instead
     * of JdbcTemplate so it can jump straight to the start row.
     */
    public ArrayList getAll(boolean isWhere, int pageSize, int pageStart) throws
            NavigateException {
        ArrayList alResult = new ArrayList();

        sql = " SELECT a.ID,a.CUSPDTID,a.PROPNAME,a.PROPTYPE,a.PROPVALUE,a.PROPDESC,a.STARTDATE,a.ENDDATE,a.CREATEDATE,a.MODIFYDATE,a.DELETEDATE,a.REMARK,a.FLAG1,a.REMARK1,a.REMARK2,a.REMARK3";
        sql += " FROM BIZ_EVENT_CUSPDTEX a ";
        sql += " LEFT OUTER JOIN BIZ_EVENT_CUSPRODUCT b on a.CUSPDTID = b.ID ";
        sql += " WHERE a.ENABLED = 1 ";
        sql += getWhereSql(isWhere);
        sql += getOrderSql(isWhere);

        Statement stmt = null;
        Connection conn = null;
        int index = 0;
        try {
            conn = ds.getConnection();
            stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
                                        ResultSet.CONCUR_READ_ONLY);
            ResultSet rs = stmt.executeQuery(sql);
            rs.setFetchSize(pageSize);
            // absolute(pageStart) puts the cursor on row pageStart, so the first next() reads the
            // row after it. With pageStart 20 and pageSize 10, the page holds rows 21 to 30. With
            // pageStart 0, the cursor stays before the first row. A start past the last row leaves
            // the cursor after it and yields an empty list.
            if (pageStart > 0) {
                rs.setFetchDirection(ResultSet.FETCH_FORWARD);
                rs.absolute(pageStart);
            }
            index = 0;
            // The pageSize check comes first so no extra row is consumed once the page is full;
            // the loop also ends early when rows run out.
            while (index < pageSize && rs.next()) {
                index++;
                Event_CusPdtEx event_CusWareEx = new Event_CusPdtEx();
                long CUSPDTID;
                String PROPNAME, PROPVALUE, PROPDESC, REMARK, REMARK1, REMARK2, REMARK3;
                int PROPTYPE, FLAG1;
                Date STARTDATE, ENDDATE, CREATEDATE, MODIFYDATE, DELETEDATE;

                // getLong and getInt return 0 for SQL NULL, so null numeric columns become zero
                // here.
                long ID = rs.getLong("ID");
                CUSPDTID = rs.getLong("CUSPDTID");
                PROPNAME = rs.getString("PROPNAME");
                PROPTYPE = rs.getInt("PROPTYPE");
                PROPVALUE = rs.getString("PROPVALUE");
                PROPDESC = rs.getString("PROPDESC");
                // Start and end dates are read with getDate, which drops the time of day, while
                // the three audit dates use getTimestamp and keep it.
                STARTDATE = rs.getDate("STARTDATE");
                ENDDATE = rs.getDate("ENDDATE");
                CREATEDATE = rs.getTimestamp("CREATEDATE");
                MODIFYDATE = rs.getTimestamp("MODIFYDATE");
                DELETEDATE = rs.getTimestamp("DELETEDATE");
                // Unlike the map-based getAll, this method passes the remark columns through
                // Util.filter on read.
                REMARK = Util.filter(rs.getString("REMARK")) ;
                FLAG1 = rs.getInt("FLAG1");
                REMARK1 = Util.filter(rs.getString("REMARK1")) ;
                REMARK2 = Util.filter(rs.getString("REMARK2")) ;
                REMARK3 = Util.filter(rs.getString("REMARK3")) ;

                event_CusWareEx.setID(ID);
                event_CusWareEx.setCUSPDTID(CUSPDTID);
                event_CusWareEx.setPROPNAME(PROPNAME);
                event_CusWareEx.setPROPTYPE(PROPTYPE);
                event_CusWareEx.setPROPVALUE(PROPVALUE);
                event_CusWareEx.setPROPDESC(PROPDESC);
                event_CusWareEx.setSTARTDATE(STARTDATE);
                event_CusWareEx.setENDDATE(ENDDATE);
                event_CusWareEx.setCREATEDATE(CREATEDATE);
                event_CusWareEx.setMODIFYDATE(MODIFYDATE);
                event_CusWareEx.setDELETEDATE(DELETEDATE);
                event_CusWareEx.setREMARK(REMARK);
                event_CusWareEx.setFLAG1(FLAG1);
                event_CusWareEx.setREMARK1(REMARK1);
                event_CusWareEx.setREMARK2(REMARK2);
                event_CusWareEx.setREMARK3(REMARK3);

                alResult.add(event_CusWareEx);
            }
        }

        catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
        finally {
            // The statement is closed before the connection, and under JDBC closing it also closes
            // its result set. Close failures are swallowed so they cannot replace the exception
            // from the catch block or stop the page being returned.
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
     * Builds the AND clauses appended after WHERE a.ENABLED = 1, or an empty string when isWhere
     * is false; each numeric filter applies only when nonzero. Example: with ID 0, CUSID 5,
     * PRODUCTID 0 and alArea holding A, the result is AND b.CUSID = 5 followed by AND (( a.REMARK
     * = 'A' OR a.REMARK LIKE 'A|%') ).
     */
    private String getWhereSql(boolean isWhere) {
        String subsql = "";
        if (isWhere) {
            if (ID != 0) {
                subsql += " AND a.ID = " + ID + " ";
            }
            if(CUSID != 0){
                subsql += " AND b.CUSID = " + CUSID + " ";
            }
            if(PRODUCTID != 0){
                subsql += " AND b.PRODUCTID = " + PRODUCTID + " ";
            }

            String strIN = "";
            // Each area adds an exact-match test and a prefix test joined by OR, and every pair
            // ends with a trailing OR that the step below removes once.
            for(int i=0;i<alArea.size();i++){
                strIN += "( a.REMARK = '"+alArea.get(i)+"' OR ";
                strIN += " a.REMARK LIKE '"+alArea.get(i)+"|%') OR ";
            }
            if(alArea.size()>0){
                // drop the trailing "OR "
                strIN = strIN.substring(0,strIN.length()-3);
                subsql += " AND ("+strIN+")";
            }


        }
        return subsql;
    }

    /**
     * Builds the ORDER BY clause for the list queries, or an empty string when isWhere is false,
     * in which case the database picks the row order.
     */
    private String getOrderSql(boolean isWhere){
        String subsql = "";
        if (isWhere) {
            // Each alOrder entry is followed by a comma and a space.
            String strOrder = " ORDER BY ";
            for(int i=0;i<alOrder.size();i++){
                strOrder +=  " "+alOrder.get(i)+", ";
            }
            if(alArea.size()>0){
                strOrder = strOrder.substring(0,strOrder.length()-2);
                subsql += "  "+strOrder+" ";
            }else{
                // In this branch, a.ID DESC follows the entries; with no entries, rows are sorted
                // by highest ID first.
                subsql += "  "+strOrder+" a.ID DESC ";
            }
        }
        return subsql;
    }

    /**
     * Plain accessors follow. Setters only change this object, and nothing reaches the database
     * until add, update or delete runs.
     */
    public long getID() {
        return ID;
    }

    public void setID(long ID) {
        this.ID = ID;
    }

    public String getPROPNAME() {
        return PROPNAME;
    }

    public void setPROPNAME(String PROPNAME) {
        this.PROPNAME = PROPNAME;
    }

    public int getPROPTYPE() {
        return PROPTYPE;
    }

    public void setPROPTYPE(int PROPTYPE) {
        this.PROPTYPE = PROPTYPE;
    }

    public String getPROPVALUE() {
        return PROPVALUE;
    }

    public void setPROPVALUE(String PROPVALUE) {
        this.PROPVALUE = PROPVALUE;
    }

    public String getPROPDESC() {
        return PROPDESC;
    }

    public void setPROPDESC(String PROPDESC) {
        this.PROPDESC = PROPDESC;
    }

    public Date getSTARTDATE() {
        return STARTDATE;
    }

    public void setSTARTDATE(Date STARTDATE) {
        this.STARTDATE = STARTDATE;
    }

    public Date getENDDATE() {
        return ENDDATE;
    }

    public void setENDDATE(Date ENDDATE) {
        this.ENDDATE = ENDDATE;
    }

    public Date getCREATEDATE() {
        return CREATEDATE;
    }

    public void setCREATEDATE(Date CREATEDATE) {
        this.CREATEDATE = CREATEDATE;
    }

    public Date getMODIFYDATE() {
        return MODIFYDATE;
    }

    public void setMODIFYDATE(Date MODIFYDATE) {
        this.MODIFYDATE = MODIFYDATE;
    }

    public Date getDELETEDATE() {
        return DELETEDATE;
    }

    public void setDELETEDATE(Date DELETEDATE) {
        this.DELETEDATE = DELETEDATE;
    }

    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    /**
     * None of the read methods fill ENABLED, so on loaded instances it keeps its default of 0.
     */
    public int getENABLED() {
        return ENABLED;
    }

    public void setENABLED(int ENABLED) {
        this.ENABLED = ENABLED;
    }

    public int getFLAG1() {
        return FLAG1;
    }

    public void setFLAG1(int FLAG1) {
        this.FLAG1 = FLAG1;
    }

    public String getREMARK1() {
        return REMARK1;
    }

    public void setREMARK1(String REMARK1) {
        this.REMARK1 = REMARK1;
    }

    public String getREMARK2() {
        return REMARK2;
    }

    public void setREMARK2(String REMARK2) {
        this.REMARK2 = REMARK2;
    }

    public String getREMARK3() {
        return REMARK3;
    }

    public void setREMARK3(String REMARK3) {
        this.REMARK3 = REMARK3;
    }

    /**
     * CUSPDTID holds the ID of the BIZ_EVENT_CUSPRODUCT row this entry belongs to, the key the
     * list queries join on.
     */
    public long getCUSPDTID() {
        return CUSPDTID;
    }

    public void setCUSPDTID(long cuspdtid) {
        CUSPDTID = cuspdtid;
    }
}
