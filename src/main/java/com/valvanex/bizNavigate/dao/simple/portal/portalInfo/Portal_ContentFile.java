/*
 * Maps rows of BIZ_PORTAL_CONTENTFILE, each tying a file name and path to a content id, to and
 * from instances of this class through the DataSource given to setDs. One instance serves two
 * roles. Its fields hold the values that add, update and delete write. They also hold the criteria
 * that getWhereSql turns into filters for getAll and getAllCount. Reads return fresh instances
 * filled from rows, and every failure is logged with its SQL text and rethrown as
 * NavigateException.
 */
package com.valvanex.bizNavigate.dao.simple.portal.portalInfo;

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

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * DAO
 */
public class Portal_ContentFile {
    //生成日志
    private static LogUtil logUtil = LogUtil.getInstance(Portal_ContentFile.class);
    //定义数据源
    private DataSource ds = null;
    private ArrayList alArea = new ArrayList();
    /**
     * Sort clauses that getOrderSql appends verbatim after ORDER BY, in list order; while empty,
     * the order falls back to FILEID DESC.
     */
    private ArrayList alOrder = new ArrayList();
    /**
     * Text of the latest statement built by the non-paged methods, kept so their catch blocks can
     * log it.
     */
    private String sql = "";

    /**
     * In getWhereSql a zero in FILEID, CONTENTID or STATUSID means no filter on that column, so a
     * value of 0 can never be selected on.
     */
    private long FILEID;
    private long CONTENTID;
    private String FILENAME;
    private String FILEPATH;
    private int STATUSID;
    private String REMARK;
    private int ENABLED;

    //set/get 方法
    public void setFILEID(long FILEID) {
        this.FILEID = FILEID;
    }

    public long getFILEID() {
        return FILEID;
    }

    public void setCONTENTID(long CONTENTID) {
        this.CONTENTID = CONTENTID;
    }

    public long getCONTENTID() {
        return CONTENTID;
    }

    public void setFILENAME(String FILENAME) {
        this.FILENAME = FILENAME;
    }

    public String getFILENAME() {
        return FILENAME;
    }

    public void setFILEPATH(String FILEPATH) {
        this.FILEPATH = FILEPATH;
    }

    public String getFILEPATH() {
        return FILEPATH;
    }

    public void setSTATUSID(int STATUSID) {
        this.STATUSID = STATUSID;
    }

    public int getSTATUSID() {
        return STATUSID;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    public String getREMARK() {
        return REMARK;
    }

    //新增数据
    public void add() throws Exception {
        // FILEID is not written: the key comes from the sequence's nextval and is not read back
        // into this instance.
        sql = " INSERT INTO BIZ_PORTAL_CONTENTFILE(FILEID,CONTENTID,FILENAME,FILEPATH,STATUSID,REMARK) ";

        sql = sql + " VALUES( ";
        sql = sql + " BIZ_PORTAL_CONTENTFILE_SEQ.nextval , ";
        // CONTENTID goes in as a quoted literal and STATUSID inline, while FILENAME, FILEPATH and
        // REMARK bind in that order to the three ? markers, so moving a placeholder means
        // reordering the array passed to update.
        sql = sql + "'" + CONTENTID + "',";
        sql = sql + "?,";
        sql = sql + "?,";
        sql = sql + STATUSID + ",";
        sql = sql + "?";
        sql = sql + " )";

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            jdbcTemplate.update(sql, new Object[] { FILENAME, FILEPATH, REMARK });
        } catch (Exception e) {
            // The statement is logged first, then the text from Util.getErrorMsg(e) becomes the
            // NavigateException message that callers see.
            logUtil.error(sql, e);
            throw new NavigateException(Util.getErrorMsg(e));
        }

    }

    //修改数据，根据FILEID修改FILENAME
    public void update() throws Exception {
        // Only FILENAME changes, on the row picked by this instance's FILEID; if no row matches,
        // update affects nothing and raises nothing.
        sql = " UPDATE BIZ_PORTAL_CONTENTFILE SET ";
        sql = sql + " FILENAME = ? ";
        // WHERE 1=1 lets every condition begin with AND, which is how getWhereSql can append any
        // subset of conditions, including none.
        sql = sql + " WHERE 1=1 ";
        sql = sql + " AND FILEID = " + FILEID + " ";

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            jdbcTemplate.update(sql, new Object[] { FILENAME });
        } catch (Exception e) {
            logUtil.error(sql, e);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    //删除数据，根据FILEID删除记录
    public void delete() throws Exception {
        sql = " delete from  BIZ_PORTAL_CONTENTFILE ";
        sql = sql + " WHERE 1=1 ";
        sql = sql + " AND FILEID = " + FILEID + " ";

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            jdbcTemplate.update(sql);
        } catch (Exception e) {
            logUtil.error(sql, e);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    //查找单个数据，根据FILEID查找
    public Portal_ContentFile getBase(long FILEID) throws Exception {
        // Returns a new instance rather than filling this one; the FILEID argument, not the field,
        // selects the row.
        Portal_ContentFile table = null;
        sql = "select FILEID,CONTENTID,FILENAME,FILEPATH,STATUSID,REMARK from BIZ_PORTAL_CONTENTFILE";
        sql = sql + " WHERE 1=1 ";
        sql = sql + " AND FILEID = " + FILEID + " ";

        Statement stmt = null;

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            // queryForMap requires exactly one row, so a missing FILEID throws, and that is logged
            // and rethrown as NavigateException.
            Map mRow = jdbcTemplate.queryForMap(sql);
            table = new Portal_ContentFile();
            // Numeric columns are cast to BigDecimal and narrowed with longValue or intValue; a
            // value of another Java type fails the cast and ends in the catch.
            table.setFILEID(Util.NullToBigDecimal((BigDecimal) mRow.get("FILEID")).longValue());
            table.setCONTENTID(Util.NullToBigDecimal((BigDecimal) mRow.get("CONTENTID")).longValue());
            table.setFILENAME((String) mRow.get("FILENAME"));
            table.setFILEPATH((String) mRow.get("FILEPATH"));
            table.setSTATUSID(Util.NullToBigDecimal((BigDecimal) mRow.get("STATUSID")).intValue());
            table.setREMARK((String) mRow.get("REMARK"));
        } catch (Exception e) {
            logUtil.error(sql, e);
            throw new NavigateException(Util.getErrorMsg(e));
        }
        return table;
    }

    //查找记录,不进行分页 .返回ArrayList 中存放的是table
    public ArrayList getAll(boolean isWhere) throws Exception {
        ArrayList vResult = new ArrayList();
        Portal_ContentFile table = null;
        sql = "select FILEID,CONTENTID,FILENAME,FILEPATH,STATUSID,REMARK from BIZ_PORTAL_CONTENTFILE";
        sql = sql + " WHERE 1=1 ";
        // With isWhere false both helpers return empty strings and every row comes back unsorted;
        // with true, the non-zero fields filter and an ORDER BY is added.
        sql = sql + getWhereSql(isWhere);
        sql = sql + getOrderSql(isWhere);
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            List lResultSet = jdbcTemplate.queryForList(sql);
            for (int i = 0; i < lResultSet.size(); i++) {
                Map mRow = (Map) lResultSet.get(i);
                table = new Portal_ContentFile();
                table.setFILEID(Util.NullToBigDecimal((BigDecimal) mRow.get("FILEID")).longValue());
                table.setCONTENTID(Util.NullToBigDecimal((BigDecimal) mRow.get("CONTENTID")).longValue());
                table.setFILENAME((String) mRow.get("FILENAME"));
                table.setFILEPATH((String) mRow.get("FILEPATH"));
                table.setSTATUSID(Util.NullToBigDecimal((BigDecimal) mRow.get("STATUSID")).intValue());
                table.setREMARK((String) mRow.get("REMARK"));

                vResult.add(table);
            }
        } catch (Exception e) {
            logUtil.error(sql, e);
            throw new NavigateException(Util.getErrorMsg(e));
        }
        return vResult;
    }

    //查找记录,进行分页 .返回ArrayList 中存放的是table
    public ArrayList getAll(boolean isWhere, int pageSize, int pageStart) throws Exception {
        ArrayList vResult = new ArrayList();
        Portal_ContentFile table = null;
        // This local sql shadows the field, so the catch logs this query while the field keeps the
        // previous statement.
        String sql = "";
        sql = "select FILEID,CONTENTID,FILENAME,FILEPATH,STATUSID,REMARK from BIZ_PORTAL_CONTENTFILE";
        sql = sql + " WHERE 1=1 ";
        sql = sql + getWhereSql(isWhere);
        sql = sql + getOrderSql(isWhere);
        Connection conn = null;
        Statement stmt = null;
        int index = 0;
        try {
            conn = ds.getConnection();
            // A scrollable cursor is required because absolute() jumps to a row position, which a
            // forward-only result set rejects.
            stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
                    ResultSet.CONCUR_READ_ONLY);
            ResultSet rs = stmt.executeQuery(sql);
            rs.setFetchSize(pageSize);
            if (pageStart > 0) {
                rs.setFetchDirection(ResultSet.FETCH_FORWARD);
                // absolute(pageStart) parks the cursor on row pageStart, so the loop's first
                // next() reads row pageStart+1. With pageSize 10 and pageStart 20 the page is rows
                // 21 to 30; with pageStart 0 the cursor stays before row 1 and rows 1 to 10
                // return.
                rs.absolute(pageStart);
            }

            index = 0;
            // The loop ends at pageSize rows or at the end of the result, whichever comes first; a
            // page past the end gives an empty list.
            while (rs.next() && index < pageSize) {
                index++;
                table = new Portal_ContentFile();
                // Typed getters convert the columns directly here instead of the BigDecimal casts
                // used by the Map-based readers.
                table.setFILEID(rs.getLong("FILEID"));
                table.setCONTENTID(rs.getLong("CONTENTID"));
                table.setFILENAME(rs.getString("FILENAME"));
                table.setFILEPATH(rs.getString("FILEPATH"));
                table.setSTATUSID(rs.getInt("STATUSID"));
                table.setREMARK(rs.getString("REMARK"));
                vResult.add(table);
            }
        } catch (Exception e) {
            logUtil.error(sql, e);
            throw new NavigateException(Util.getErrorMsg(e));
        } finally {
            // Closing the statement also closes its ResultSet; errors from either close are
            // swallowed so they do not replace the query's own exception or the returned list.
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
            } catch (Exception e) {

            }
        }
        return vResult;

    }

    //计算所有记录的数据量,不进行分页 .
    public int getAllCount(boolean isWhere) throws Exception {
        ArrayList vResult = new ArrayList();
        // Applies the same getWhereSql filter as getAll without ORDER BY, so the count matches the
        // rows getAll(isWhere) would return and can size the paging.
        sql = "select count(1) from BIZ_PORTAL_CONTENTFILE";
        sql = sql + " WHERE 1=1 ";
        sql = sql + getWhereSql(isWhere);
        int TOTAL;
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            TOTAL = jdbcTemplate.queryForInt(sql);
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
        return TOTAL;
    }

    //根据查询参数设定查询条件
    private String getWhereSql(boolean isWhere) {
        String sql = "";
        if (isWhere) {
            // Example: FILEID 0, CONTENTID 5, STATUSID 2 yields " AND CONTENTID = 5  AND STATUSID
            // = 2 ".
            if (FILEID != 0)
                sql = sql + " AND FILEID = " + FILEID + " ";
            if (CONTENTID != 0)
                sql = sql + " AND CONTENTID = " + CONTENTID + " ";
            if (STATUSID != 0)
                sql = sql + " AND STATUSID = " + STATUSID + " ";
        }
        return sql;
    }

    //根据排序参数设定排序条件
    private String getOrderSql(boolean isWhere) {
        String subsql = "";
        if (isWhere) {
            String strOrder = " ORDER BY ";
            // Example: alOrder holding "FILENAME" and "STATUSID DESC" builds " ORDER BY  FILENAME,
            // STATUSID DESC, ", and the substring then cuts the trailing comma and space.
            for (int i = 0; i < alOrder.size(); i++) {
                strOrder = strOrder + " " + alOrder.get(i) + ", ";
            }
            if (alOrder.size() > 0) {
                strOrder = strOrder.substring(0, strOrder.length() - 2);
                subsql = subsql + "  " + strOrder + " ";
            } else {
                subsql = subsql + "  " + strOrder + " FILEID DESC ";
            }
        }
        return subsql;
    }

    /**
     * Must be called before any database method, since each one builds its JdbcTemplate or
     * connection from ds.
     */
    public void setDs(DataSource ds) {
        this.ds = ds;
    }
}
