/*
 * Maps rows of the BIZ_INFO_ADCONTENTPIC table to and from instances of this class, where each
 * instance is both a row holder and the object that runs the SQL. Callers fill the fields, set the
 * DataSource, then call a method; add, update, the deletes and the filtered reads all build their
 * SQL from the current field values. Deletes only set ENABLED to 0, and every read filters on
 * ENABLED = 1, so deleted rows vanish from reads but stay in the table. Each call overwrites the
 * shared sql field, which the error handlers log before rethrowing as NavigateException.
 */
package com.valvanex.bizNavigate.dao.simple.info.adv;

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

/**
 * Setters fill the row fields; getWhereSql and getOrderSql turn ID, ADID, PICNAME, STATUSID and
 * alOrder into filter and sort clauses. A DataSource must be given through setDs before any
 * database method, or the call fails and is rethrown as NavigateException.
 */
public class Info_ADContentPic {
    private static LogUtil logUtil =
        LogUtil.getInstance(Info_ADContentPic.class);

    private DataSource ds = null;
    private ArrayList alArea = new ArrayList();
    private ArrayList alOrder = new ArrayList();
    /**
     * Holds the text of the last statement built by any method, so an error handler can log
     * exactly what was sent.
     */
    private String sql = "";

    public long getID() {
        return ID;
    }

    public void setID(long ID) {
        this.ID = ID;
    }


    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }


    /**
     * Draws the next value from the table's sequence; queryForInt yields an int that is widened to
     * the long return. add draws its own nextval and ignores the ID field, so a value taken here
     * is not the ID that add inserts.
     */
    public long getIDSEQ() throws Exception {
        sql =
            " select BIZ_INFO_ADCONTENTPIC_SEQ.nextval ID from dual ";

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
     * Numbers go in unquoted and strings are wrapped in quotes after Util.filter; ID comes from
     * the sequence inside the statement, so the new row's ID is not written back to this instance.
     */
    public void add() throws Exception {

        sql = " INSERT INTO BIZ_INFO_ADCONTENTPIC(ID,ADID,PICNAME,PICPATH, ";
        sql = sql + " STATUSID,REMARK)";
        sql = sql + " VALUES( ";
        sql = sql + " BIZ_INFO_ADCONTENTPIC_SEQ.nextval , ";
        sql = sql + " " + ADID + ",";
        sql = sql + " '" + Util.filter(PICNAME) + "', ";
        sql = sql + " '" + Util.filter(PICPATH) + "', ";
        sql = sql + " " + STATUSID + ", ";
        sql = sql + " '" + Util.filter(REMARK) + "' ";
        sql = sql + " )";

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            jdbcTemplate.update(sql);
        } catch (Exception e) {
            logUtil.error(sql, e);
            throw new NavigateException(Util.getErrorMsg(e));
        }

    }

    /**
     * Soft delete of the single row whose ID equals this instance's ID field; the row stays but
     * all reads here skip it because they require ENABLED = 1.
     */
    public void delete() throws Exception {

        sql = " UPDATE BIZ_INFO_ADCONTENTPIC SET ";
        sql = sql + " ENABLED = 0 ";
        sql = sql + " WHERE 1=1 ";
        sql = sql + " AND ID = " + ID + " ";

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            jdbcTemplate.update(sql);
        } catch (Exception e) {
            logUtil.error(sql, e);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }


    /**
     * Soft-deletes every picture row of the ad in the ADID field at once, for example all pictures
     * of ad 42 when ADID is 42.
     */
    public void deleteByADID() throws Exception {

        sql = " UPDATE BIZ_INFO_ADCONTENTPIC SET ";
        sql = sql + " ENABLED = 0 ";
        sql = sql + " WHERE 1=1 ";
        sql = sql + " AND ADID = " + ADID + " ";

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            jdbcTemplate.update(sql);
        } catch (Exception e) {
            logUtil.error(sql, e);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }



    /**
     * Rewrites PICNAME, PICPATH, STATUSID and REMARK of the row with this ID; ADID and ENABLED are
     * left as they are.
     */
    public void update() throws Exception {

        sql = " UPDATE BIZ_INFO_ADCONTENTPIC SET ";
        sql = sql + " PICNAME = '" + Util.filter(PICNAME) + "', ";
        sql = sql + " PICPATH = '" + Util.filter(PICPATH) + "', ";
        sql = sql + " STATUSID = " + STATUSID + " , ";
        sql = sql + " REMARK = '" + Util.filter(REMARK) + "' ";
        sql = sql + " WHERE 1=1 ";
        sql = sql + " AND ID = " + ID + " ";

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            jdbcTemplate.update(sql);
        } catch (Exception e) {
            logUtil.error(sql, e);
            throw new NavigateException(Util.getErrorMsg(e));
        }

    }


    /**
     * Returns null without a query for ID 0. queryForMap throws when no enabled row matches, so a
     * missing or deleted ID ends as NavigateException rather than null.
     */
    public Info_ADContentPic getBase(long ID) throws Exception {

        Info_ADContentPic adContentPic = null;

        if (ID == 0)
            return adContentPic;

        sql = " SELECT a.ID,a.ADID,a.PICNAME,a.PICPATH,a.STATUSID, ";
        sql = sql + " a.REMARK ";
        sql = sql + " FROM BIZ_INFO_ADCONTENTPIC a ";
        sql = sql + " WHERE 1=1 ";
        sql = sql + " AND a.ENABLED = 1  ";
        sql = sql + " AND a.ID = " + ID + " ";

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            Map mRow = jdbcTemplate.queryForMap(sql);

            adContentPic = new Info_ADContentPic();

            // Oracle NUMBER columns arrive as BigDecimal, hence the casts. ID here is the
            // parameter, but ADID, PICNAME, PICPATH, STATUSID and REMARK are this instance's
            // fields, so a lookup also overwrites the caller's own values with the row found.
            ID = Util.NullToBigDecimal((BigDecimal) mRow.get("ID")).longValue();
            ADID =
                    Util.NullToBigDecimal((BigDecimal) mRow.get("ADID")).longValue();
            PICNAME = (String) mRow.get("PICNAME");
            PICPATH = (String) mRow.get("PICPATH");
            STATUSID =
                    Util.NullToBigDecimal((BigDecimal) mRow.get("STATUSID")).intValue();
            REMARK = (String) mRow.get("REMARK");

            adContentPic.setID(ID);

            adContentPic.setADID(ADID);
            adContentPic.setPICNAME(PICNAME);
            adContentPic.setPICPATH(PICPATH);
            adContentPic.setSTATUSID(STATUSID);
            adContentPic.setREMARK(REMARK);

            return adContentPic;
        } catch (Exception e) {
            logUtil.error(sql, e);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * The left outer join keeps pictures whose ad has no matching BIZ_INFO_ADCONTENT row, with
     * AUDITFLAG then null. With isWhere false both helpers return empty strings, so every enabled
     * row comes back with no filter and no ORDER BY.
     */
    public ArrayList getAll(boolean isWhere) throws Exception {
        ArrayList alResult = new ArrayList();

        Info_ADContentPic adContentPic = null;

        sql = " SELECT a.ID,a.ADID,a.PICNAME,a.PICPATH,a.STATUSID, ";
        sql = sql + " a.REMARK, d1.AUDITFLAG ";
        sql = sql + " FROM BIZ_INFO_ADCONTENTPIC a ";
        sql = sql + " LEFT OUTER JOIN BIZ_INFO_ADCONTENT d1 on a.ADID = d1.ID ";
        sql = sql + " WHERE 1=1 ";
        sql = sql + " AND a.ENABLED = 1  ";
        sql = sql + getWhereSql(isWhere);
        sql = sql + getOrderSql(isWhere);

        Statement stmt = null;

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            List lResultSet = jdbcTemplate.queryForList(sql);

            for (int i = 0; i < lResultSet.size(); i++) {
                Map mRow = (Map) lResultSet.get(i);
                adContentPic = new Info_ADContentPic();

                long ID = Util.NullToBigDecimal((BigDecimal) mRow.get("ID")).longValue();
                long ADID =
                        Util.NullToBigDecimal((BigDecimal) mRow.get("ADID")).longValue();
                String PICNAME = (String) mRow.get("PICNAME");
                String PICPATH = (String) mRow.get("PICPATH");
                int STATUSID =
                        Util.NullToBigDecimal((BigDecimal) mRow.get("STATUSID")).intValue();
                String REMARK = (String) mRow.get("REMARK");
                // AUDITFLAG comes from the joined ad table, and this is the only read that fills
                // it.
                int AUDITFLAG =
                        Util.NullToBigDecimal((BigDecimal) mRow.get("AUDITFLAG")).intValue();

                adContentPic.setID(ID);

                adContentPic.setADID(ADID);
                adContentPic.setPICNAME(PICNAME);
                adContentPic.setPICPATH(PICPATH);
                adContentPic.setSTATUSID(STATUSID);
                adContentPic.setREMARK(REMARK);
                adContentPic.setAUDITFLAG(AUDITFLAG);
                alResult.add(adContentPic);
            }
            return alResult;
        } catch (Exception e) {
            logUtil.error(sql, e);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }


    /**
     * ID 0 returns false without a query. queryForMap throws
     * IncorrectResultSizeDataAccessException when the row count is not exactly one, which is read
     * as false; any other error is rethrown.
     */
    public boolean isExisted(long ID) throws Exception {
        if (ID == 0)
            return false;
        sql = " SELECT ID FROM BIZ_INFO_ADCONTENTPIC ";
        sql = sql + " WHERE 1=1 ";
        sql = sql + " AND ENABLED = 1  ";
        sql = sql + " AND ID = " + ID + " ";

        boolean result = true;

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);

            try {
                jdbcTemplate.queryForMap(sql);
            } catch (IncorrectResultSizeDataAccessException irdae) {
                result = false;
            }
            return result;
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * Checks whether another enabled picture of the same ad already uses PICNAME. The ID != clause
     * leaves out the row being edited: before add, ID is 0 and all pictures of the ad are
     * compared; before update, the row itself is skipped. PICNAME is bound as a parameter rather
     * than pasted into the text.
     */
    public boolean isExistedByFileName() throws Exception {
        sql = " SELECT ID FROM BIZ_INFO_ADCONTENTPIC ";
        sql = sql + " WHERE 1=1 ";
        sql = sql + " AND ENABLED = 1  ";
        sql = sql + " AND ID != " + ID + " ";
        sql = sql + " AND ADID = " + ADID + " ";
        sql = sql + " AND PICNAME = ? ";

        boolean result = true;

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            try {
                jdbcTemplate.queryForMap(sql, new Object[] { PICNAME });
            } catch (IncorrectResultSizeDataAccessException irdae) {
                result = false;
            }
            return result;

        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * A scrollable, read-only JDBC query is used instead of JdbcTemplate so the cursor can jump to
     * the page start. The local sql shadows the field, so the field is not changed by this call.
     */
    public ArrayList getAll(boolean isWhere, int pageSize,
                            int pageStart) throws Exception {

        ArrayList vResult = new ArrayList();

        Info_ADContentPic adContentPic = null;

        String sql = "";

        sql = " SELECT a.ID,a.ADID,a.PICNAME,a.PICPATH,a.STATUSID, ";
        sql = sql + " a.REMARK ";
        sql = sql + " FROM BIZ_INFO_ADCONTENTPIC a ";
        sql = sql + " WHERE 1=1 ";
        sql = sql + " AND a.ENABLED = 1  ";

        sql = sql + getWhereSql(isWhere);
        sql = sql + getOrderSql(isWhere);

        Connection conn = null;
        Statement stmt = null;

        int index = 0;

        try {

            conn = ds.getConnection();

            stmt =
                    conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            ResultSet rs = stmt.executeQuery(sql);
            rs.setFetchSize(pageSize);
            // position the cursor at the page start before reading the page
            if (pageStart > 0) {
                rs.setFetchDirection(ResultSet.FETCH_FORWARD);
                // absolute(pageStart) puts the cursor on row pageStart (1-based), and the
                // following next moves one further, so pageStart is the number of rows skipped:
                // with pageSize 10 and pageStart 20, rows 21 to 30 are read. A pageStart past the
                // last row leaves the loop empty.
                rs.absolute(pageStart);
            }

            index = 0;

            // next is called before the index check, so after a full page the cursor moves one row
            // past it; that row is not read.
            while (rs.next() && index < pageSize) {
                index++;
                adContentPic = new Info_ADContentPic();

                long ID = rs.getLong("ID");
                long ADID = rs.getLong("ADID");
                // String columns pass through Util.filter on the way out, unlike getAll without
                // paging, which returns them raw; AUDITFLAG is not read here.
                String PICNAME = Util.filter(rs.getString("PICNAME"));
                String PICPATH = Util.filter(rs.getString("PICPATH"));
                int STATUSID = rs.getInt("STATUSID");
                String REMARK = Util.filter(rs.getString("REMARK"));

                adContentPic.setID(ID);

                adContentPic.setADID(ADID);
                adContentPic.setPICNAME(PICNAME);
                adContentPic.setPICPATH(PICPATH);
                adContentPic.setSTATUSID(STATUSID);
                adContentPic.setREMARK(REMARK);
                vResult.add(adContentPic);
            }
            return vResult;
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        } finally {
            // Closing the statement also closes its ResultSet; failures while closing are
            // swallowed so they cannot hide the result or the original exception.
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
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Uses the same filter clause as both getAll methods but no ORDER BY, so with the same field
     * values its count matches the rows the unpaged getAll returns.
     */
    public int getAllCount(boolean isWhere) throws Exception {

        ArrayList vResult = new ArrayList();

        sql = " SELECT COUNT(ID) as TOTAL FROM BIZ_INFO_ADCONTENTPIC a ";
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

    public int getENABLED() {
        return ENABLED;
    }

    public void setENABLED(int ENABLED) {
        this.ENABLED = ENABLED;
    }

    /**
     * Each condition is added only when its field is non-zero or non-empty, so zero means no
     * filter; a STATUSID of 0 cannot be used as a filter. The clauses use alias a, which every
     * calling query defines.
     */
    private String getWhereSql(boolean isWhere) {
        String sql = "";

        if (isWhere) {


            if (ID != 0)
                sql = sql + " AND a.ID = " + ID + " ";
            // PICNAME is a prefix match with single quotes doubled: a PICNAME of cat's gives AND
            // a.PICNAME like 'cat''s%'.
            if (PICNAME != null && !PICNAME.equals(""))
                sql =
                        sql + " AND a.PICNAME like '" + PICNAME.replace("'", "''") + "%' ";

            if (ADID != 0)
                sql = sql + " AND a.ADID = " + ADID + " ";
            if (STATUSID != 0)
                sql = sql + " AND a.STATUSID = " + STATUSID + " ";


        }
        return sql;
    }

    /**
     * Entries of alOrder are pasted in raw as sort expressions and should use alias a. For alOrder
     * of a.PICNAME and a.ID DESC the loop builds " ORDER BY  a.PICNAME,  a.ID DESC, " and the
     * substring drops the trailing comma and space.
     */
    private String getOrderSql(boolean isWhere) {
        String subsql = "";
        String strOrder = " ORDER BY ";
        if (isWhere) {
            for (int i = 0; i < alOrder.size(); i++) {
                strOrder = strOrder + " " + alOrder.get(i) + ", ";
            }
            if (alOrder.size() > 0) {
                strOrder = strOrder.substring(0, strOrder.length() - 2);
                subsql = subsql + "  " + strOrder + " ";
            } else {
                // With no sort entries the newest IDs come first.
                subsql =
                        subsql + "  " + strOrder + " a.ID DESC ";
            }
        }
        return subsql;
    }

    public ArrayList getAlArea() {
        return alArea;
    }

    public void setAlArea(ArrayList alArea) {
        this.alArea = alArea;
    }

    public int getAUDITFLAG() {
        return AUDITFLAG;
    }

    public void setAUDITFLAG(int AUDITFLAG) {
        this.AUDITFLAG = AUDITFLAG;
    }


    public long getADID() {
        return ADID;
    }

    public void setADID(long ADID) {
        this.ADID = ADID;
    }

    public String getPICNAME() {
        return PICNAME;
    }

    public void setPICNAME(String PICNAME) {
        this.PICNAME = PICNAME;
    }

    public String getPICPATH() {
        return PICPATH;
    }

    public void setPICPATH(String PICPATH) {
        this.PICPATH = PICPATH;
    }

    public int getSTATUSID() {
        return STATUSID;
    }

    public void setSTATUSID(int STATUSID) {
        this.STATUSID = STATUSID;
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

    /**
     * Column values of one row; ENABLED is the soft-delete flag that the queries set and test in
     * SQL, while this field is only moved through its getter and setter.
     */
    private long ID;
    private String REMARK;

    private int ENABLED;
    private int AUDITFLAG;

    private long ADID;
    private String PICNAME;
    private String PICPATH;
    private int STATUSID;
}
