/*
 * Reads and writes rows of BIZ_PORTAL_CONTENTPIC, each linking a picture name and path to a
 * content id, using the DataSource given to setDs. An instance's fields serve both as the values
 * that add, update and delete write and as filter criteria for getAll and getAllCount. Reads build
 * new instances from rows. Each failure is logged with its SQL text and rethrown as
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
public class Portal_ContentPic {
    //生成日志
    private static LogUtil logUtil = LogUtil.getInstance(Portal_ContentPic.class);
    //定义数据源
    private DataSource ds = null;
    private ArrayList alArea = new ArrayList();
    /**
     * Clauses placed verbatim after ORDER BY by getOrderSql; when the list is empty, PICID DESC is
     * used.
     */
    private ArrayList alOrder = new ArrayList();
    /**
     * Holds the latest statement from the non-paged methods so the catch blocks can log it.
     */
    private String sql = "";

    /**
     * A zero in PICID, CONTENTID or STATUSID tells getWhereSql to skip that condition, so rows
     * holding 0 there cannot be filtered on.
     */
    private long PICID;
    private long CONTENTID;
    private String PICNAME;
    private String PICPATH;
    private int STATUSID;
    private String REMARK;

    //set/get 方法
    public void setPICID(long PICID) {
        this.PICID = PICID;
    }

    public long getPICID() {
        return PICID;
    }

    public void setCONTENTID(long CONTENTID) {
        this.CONTENTID = CONTENTID;
    }

    public long getCONTENTID() {
        return CONTENTID;
    }

    public void setPICNAME(String PICNAME) {
        this.PICNAME = PICNAME;
    }

    public String getPICNAME() {
        return PICNAME;
    }

    public void setPICPATH(String PICPATH) {
        this.PICPATH = PICPATH;
    }

    public String getPICPATH() {
        return PICPATH;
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
        // PICID is not inserted from the field: the sequence's nextval supplies the key, and it is
        // not copied back into this instance.
        sql = " INSERT INTO BIZ_PORTAL_CONTENTPIC(PICID,CONTENTID,PICNAME,PICPATH,STATUSID,REMARK) ";

        sql = sql + " VALUES( ";
        sql = sql + " BIZ_PORTAL_CONTENTPIC_SEQ.nextval , ";
        // CONTENTID is embedded as a quoted literal and STATUSID as a bare number; PICNAME,
        // PICPATH and REMARK bind to the ? markers in that order, so the array must follow any
        // reordering.
        sql = sql + "'" + CONTENTID + "',";
        sql = sql + "?,";
        sql = sql + "?,";
        sql = sql + STATUSID + ",";
        sql = sql + "?";
        sql = sql + " )";

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            jdbcTemplate.update(sql, new Object[] { PICNAME, PICPATH, REMARK });
        } catch (Exception e) {
            // Logs the statement, then surfaces the text of Util.getErrorMsg(e) as the
            // NavigateException message.
            logUtil.error(sql, e);
            throw new NavigateException(Util.getErrorMsg(e));
        }

    }

    //修改数据，根据PICID修改PICNAME
    public void update() throws Exception {
        // Changes PICNAME only, for the row whose PICID equals this instance's field; a PICID with
        // no row updates nothing without error.
        sql = " UPDATE BIZ_PORTAL_CONTENTPIC SET ";
        sql = sql + " PICNAME = ? ";
        // WHERE 1=1 gives every condition a leading AND, so appended conditions can vary in number
        // down to none.
        sql = sql + " WHERE 1=1 ";
        sql = sql + " AND PICID = " + PICID + " ";

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            jdbcTemplate.update(sql, new Object[] { PICNAME });
        } catch (Exception e) {
            logUtil.error(sql, e);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    //删除数据，根据PICID删除记录
    public void delete() throws Exception {
        sql = " delete from  BIZ_PORTAL_CONTENTPIC ";
        sql = sql + " WHERE 1=1 ";
        sql = sql + " AND PICID = " + PICID + " ";

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            jdbcTemplate.update(sql);
        } catch (Exception e) {
            logUtil.error(sql, e);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    //查找单个数据，根据PICID查找
    public Portal_ContentPic getBase(long PICID) throws Exception {
        // Fills and returns a separate instance; the PICID argument, not this object's field,
        // selects the row.
        Portal_ContentPic table = null;
        sql = "select PICID,CONTENTID,PICNAME,PICPATH,STATUSID,REMARK from BIZ_PORTAL_CONTENTPIC";
        sql = sql + " WHERE 1=1 ";
        sql = sql + " AND PICID = " + PICID + " ";

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            // Exactly one row must match for queryForMap, otherwise it throws and the error takes
            // the usual log-and-rethrow path.
            Map mRow = jdbcTemplate.queryForMap(sql);
            table = new Portal_ContentPic();
            // Numeric columns arrive cast to BigDecimal and are narrowed with longValue or
            // intValue; another Java type fails the cast inside the try.
            table.setPICID(Util.NullToBigDecimal((BigDecimal) mRow.get("PICID")).longValue());
            table.setCONTENTID(Util.NullToBigDecimal((BigDecimal) mRow.get("CONTENTID")).longValue());
            table.setPICNAME((String) mRow.get("PICNAME"));
            table.setPICPATH((String) mRow.get("PICPATH"));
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
        Portal_ContentPic table = null;
        sql = "select PICID,CONTENTID,PICNAME,PICPATH,STATUSID,REMARK from BIZ_PORTAL_CONTENTPIC";
        sql = sql + " WHERE 1=1 ";
        // With isWhere false no condition is added and every row returns; with true, only the
        // non-zero fields filter.
        sql = sql + getWhereSql(isWhere);
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            List lResultSet = jdbcTemplate.queryForList(sql);
            for (int i = 0; i < lResultSet.size(); i++) {
                Map mRow = (Map) lResultSet.get(i);
                table = new Portal_ContentPic();
                table.setPICID(Util.NullToBigDecimal((BigDecimal) mRow.get("PICID")).longValue());
                table.setCONTENTID(Util.NullToBigDecimal((BigDecimal) mRow.get("CONTENTID")).longValue());
                table.setPICNAME((String) mRow.get("PICNAME"));
                table.setPICPATH((String) mRow.get("PICPATH"));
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
        Portal_ContentPic table = null;
        // A local sql is used here, so the field still holds the previous statement and the catch
        // logs this one.
        String sql = "";
        sql = "select PICID,CONTENTID,PICNAME,PICPATH,STATUSID,REMARK from BIZ_PORTAL_CONTENTPIC";
        sql = sql + " WHERE 1=1 ";
        sql = sql + getWhereSql(isWhere);
        sql = sql + getOrderSql(isWhere);
        Connection conn = null;
        Statement stmt = null;
        int index = 0;
        try {
            conn = ds.getConnection();
            // The result set must be scrollable because absolute() moves to a row number, which a
            // forward-only result set refuses.
            stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
                    ResultSet.CONCUR_READ_ONLY);
            ResultSet rs = stmt.executeQuery(sql);
            rs.setFetchSize(pageSize);
            if (pageStart > 0) {
                rs.setFetchDirection(ResultSet.FETCH_FORWARD);
                // After absolute(pageStart) the cursor rests on row pageStart and the first next()
                // reads the row after it. Example: pageSize 5, pageStart 10 returns rows 11 to 15,
                // and pageStart 0 returns rows 1 to 5.
                rs.absolute(pageStart);
            }

            index = 0;
            // Stops after pageSize rows or at the last row, whichever comes first; a start past
            // the end yields an empty list.
            while (rs.next() && index < pageSize) {
                index++;
                table = new Portal_ContentPic();
                // Typed getters read the columns directly here, without the BigDecimal casts of
                // the Map-based readers.
                table.setPICID(rs.getLong("PICID"));
                table.setCONTENTID(rs.getLong("CONTENTID"));
                table.setPICNAME(rs.getString("PICNAME"));
                table.setPICPATH(rs.getString("PICPATH"));
                table.setSTATUSID(rs.getInt("STATUSID"));
                table.setREMARK(rs.getString("REMARK"));
                vResult.add(table);
            }
        } catch (Exception e) {
            logUtil.error(sql, e);
            throw new NavigateException(Util.getErrorMsg(e));
        } finally {
            // Closing the statement closes its ResultSet too, and failures while closing are
            // ignored so they do not mask the query's exception or the returned list.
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
        // Counts with the same getWhereSql filter as getAll and no ordering, so the total agrees
        // with the rows getAll(isWhere) returns and can drive paging.
        sql = "select count(1) from BIZ_PORTAL_CONTENTPIC";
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
            // Example: PICID 0, CONTENTID 8, STATUSID 1 produces " AND CONTENTID = 8  AND STATUSID
            // = 1 ".
            if (PICID != 0)
                sql = sql + " AND PICID = " + PICID + " ";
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
            // Example: entries "PICNAME" and "PICID ASC" build " ORDER BY  PICNAME,  PICID ASC, ",
            // and the substring removes the final comma and space.
            for (int i = 0; i < alOrder.size(); i++) {
                strOrder = strOrder + " " + alOrder.get(i) + ", ";
            }
            if (alOrder.size() > 0) {
                strOrder = strOrder.substring(0, strOrder.length() - 2);
                subsql = subsql + "  " + strOrder + " ";
            } else {
                subsql = subsql + "  " + strOrder + " PICID DESC ";
            }
        }
        return subsql;
    }

    /**
     * Must run before any database method, because each opens its JdbcTemplate or connection on
     * ds.
     */
    public void setDs(DataSource ds) {
        this.ds = ds;
    }
}
