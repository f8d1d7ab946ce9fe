/*
 * Reads and writes rows of the BIZ_FEE_USER_LIMIT table through one class that is both the record
 * and its data-access object. Callers set fields such as ID, USERID and the bounds, then call add,
 * update, delete, getBase or isExisted; each builds an SQL string from those fields and runs it on
 * the injected DataSource. The listing methods all use a select filtered on ENABLED = 1, an
 * optional where fragment built from ID and alArea, and an order fragment built from alOrder, and
 * they map each row into a new instance. Every query method logs the statement it built and
 * rethrows failures as NavigateException, so setDs must be called first.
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

public class Fee_User_Limit {
    private static LogUtil logUtil = LogUtil.getInstance(Fee_User_Limit.class);
    /**
     * Stays null until setDs; each query method wraps it in a JdbcTemplate or takes a connection
     * from it directly.
     */
    private DataSource ds = null;
    /**
     * Each entry is matched by getWhereSql against REMARK, either exactly or as a prefix followed
     * by a '|' separator.
     */
    private ArrayList alArea = new ArrayList();
    /**
     * Entries are pasted verbatim as ORDER BY terms; when the list is empty the order falls back
     * to a.ID DESC.
     */
    private ArrayList alOrder = new ArrayList();
    /**
     * Overwritten by each query method and left holding the last statement built, which the catch
     * blocks pass to the logger.
     */
    private String sql = "";
    public DataSource getDs() {
        return this.ds;
    }
    public void setDs(DataSource ds) {
        this.ds = ds;
    }
    /**
     * Inserts a new row whose ID comes from BIZ_FEE_USER_LIMIT_SEQ and whose REGDATE and
     * MODIFYDATE are both the database sysdate, so those fields on this object are not written;
     * ENABLED is not in the column list. Numbers are concatenated as Java literals, e.g. USERID 5,
     * UPPER 100.0 and LOWER 10.0 give "5, 100.0, 10.0, ".
     */
    public void add() {
        sql = "INSERT INTO BIZ_FEE_USER_LIMIT(ID,USERID,UPPER,LOWER,REGDATE,MODIFYDATE,BENEFITUPPER,BENEFITLOWER,REMARK) ";
        sql += " VALUES(";
        sql += "BIZ_FEE_USER_LIMIT_SEQ.nextval, ";
        sql += USERID + ", ";
        sql += UPPER + ", ";
        sql += LOWER + ", ";
        sql += "sysdate, ";
        sql += "sysdate, ";
        sql += BENEFITUPPER + ", ";
        sql += BENEFITLOWER + ", ";
        // REMARK is the only text column, so it alone goes through Util.filter and is wrapped in
        // single quotes.
        sql += "'" + Util.filter(REMARK) + "' ";
        sql += ") ";
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            jdbcTemplate.update(sql);
        } catch (Exception e) {
            logUtil.error(sql, e);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }
    /**
     * Rewrites every editable column of the row matching this object's ID and stamps MODIFYDATE;
     * REGDATE keeps its stored value. The affected-row count from update is discarded, so an ID
     * that matches nothing raises no error.
     */
    public void update() {
        sql = " UPDATE BIZ_FEE_USER_LIMIT SET ";
        sql += " USERID =" + USERID + ", ";
        sql += " UPPER =" + UPPER + ", ";
        sql += " LOWER =" + LOWER + ", ";
        sql += "MODIFYDATE=sysdate, ";
        sql += " BENEFITUPPER =" + BENEFITUPPER + ", ";
        sql += " BENEFITLOWER =" + BENEFITLOWER + ", ";
        sql += " REMARK = '" + Util.filter(REMARK) + "' ";
        sql += " WHERE ID = " + ID;
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            jdbcTemplate.update(sql);
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }
    /**
     * Soft delete: the row stays in the table with ENABLED = 0, and since getBase, isExisted,
     * getAllCount and both getAll methods filter on ENABLED = 1, it disappears from all of them.
     */
    public void delete() {
        sql = " UPDATE BIZ_FEE_USER_LIMIT SET ";
        sql += " ENABLED = 0 ";
        sql += " WHERE ID = " + ID;
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            jdbcTemplate.update(sql);
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }
    /**
     * queryForMap throws unless exactly one enabled row has this ID, so a missing ID surfaces as
     * NavigateException. The column values are assigned to this object's own fields and then
     * copied into a fresh instance, so both the caller's object and the returned one end up
     * holding the row.
     */
    public Fee_User_Limit getBase() throws Exception {
        sql = " SELECT a.ID,a.USERID,a.UPPER,a.LOWER,a.REGDATE,a.MODIFYDATE,a.BENEFITUPPER,a.BENEFITLOWER,a.REMARK";
        sql += " FROM BIZ_FEE_USER_LIMIT a ";
        sql += " WHERE a.ENABLED = 1 ";
        sql += " AND a.ID = " + ID;
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            Map m1 = jdbcTemplate.queryForMap(sql);
            Fee_User_Limit fee_User_Limit = new Fee_User_Limit();
                            // The casts expect NUMBER columns to arrive as BigDecimal; any other
                            // type raises ClassCastException, which the catch below turns into
                            // NavigateException.
                            ID = Util.NullToBigDecimal((BigDecimal)m1.get("ID")).longValue();
                USERID = Util.NullToBigDecimal((BigDecimal)m1.get("USERID")).longValue();
                UPPER = Util.NullToBigDecimal((BigDecimal)m1.get("UPPER")).doubleValue();
                LOWER = Util.NullToBigDecimal((BigDecimal)m1.get("LOWER")).doubleValue();
                REGDATE = (Date) m1.get("REGDATE");
                MODIFYDATE = (Date) m1.get("MODIFYDATE");
                // intValue drops any fraction, so a stored 2.7 becomes 2.
                BENEFITUPPER = Util.NullToBigDecimal((BigDecimal)m1.get("BENEFITUPPER")).intValue();
                BENEFITLOWER = Util.NullToBigDecimal((BigDecimal)m1.get("BENEFITLOWER")).intValue();
                REMARK = (String) m1.get("REMARK");
            fee_User_Limit.setID(ID);
                fee_User_Limit.setUSERID(USERID);
                fee_User_Limit.setUPPER(UPPER);
                fee_User_Limit.setLOWER(LOWER);
                fee_User_Limit.setREGDATE(REGDATE);
                fee_User_Limit.setMODIFYDATE(MODIFYDATE);
                fee_User_Limit.setBENEFITUPPER(BENEFITUPPER);
                fee_User_Limit.setBENEFITLOWER(BENEFITLOWER);
                fee_User_Limit.setREMARK(REMARK);
            return fee_User_Limit;
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }
    /**
     * Returns true only when exactly one enabled row has this ID. queryForMap throws
     * IncorrectResultSizeDataAccessException both for zero rows and for more than one, so either
     * case yields false, while any other database error reaches the outer catch.
     */
    public boolean isExisted() throws Exception {
        boolean result = true;
        sql = " SELECT a.ID ";
        sql += " FROM BIZ_FEE_USER_LIMIT a ";
        sql += " WHERE a.ENABLED = 1 ";
        sql += " AND a.ID = " + ID;
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            try {
                jdbcTemplate.queryForMap(sql);
            } catch (IncorrectResultSizeDataAccessException e1) {
                result = false;
            }
            return result;
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }
    /**
     * With isWhere false no filter or ORDER BY is appended, so all enabled rows come back in
     * whatever order the database returns them. Rows are mapped into local variables that shadow
     * the fields, so unlike getBase this object's own state is untouched.
     */
    public ArrayList getAll(boolean isWhere) throws Exception {
        ArrayList alResult = new ArrayList();
        sql = " SELECT a.ID,a.USERID,a.UPPER,a.LOWER,a.REGDATE,a.MODIFYDATE,a.BENEFITUPPER,a.BENEFITLOWER,a.REMARK";
        sql += " FROM BIZ_FEE_USER_LIMIT a ";
        sql += " WHERE a.ENABLED = 1 ";
        sql += getWhereSql(isWhere);
        sql += getOrderSql(isWhere);
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            List lResultSet = jdbcTemplate.queryForList(sql);
            for (int i = 0; i < lResultSet.size(); i++) {
                Map m1 = (Map) lResultSet.get(i);
                Fee_User_Limit fee_User_Limit = new Fee_User_Limit();
                                long ID = Util.NullToBigDecimal((BigDecimal)m1.get("ID")).longValue();
                long USERID = Util.NullToBigDecimal((BigDecimal)m1.get("USERID")).longValue();
                double UPPER = Util.NullToBigDecimal((BigDecimal)m1.get("UPPER")).doubleValue();
                double LOWER = Util.NullToBigDecimal((BigDecimal)m1.get("LOWER")).doubleValue();
                Date REGDATE = (Date) m1.get("REGDATE");
                Date MODIFYDATE = (Date) m1.get("MODIFYDATE");
                int BENEFITUPPER = Util.NullToBigDecimal((BigDecimal)m1.get("BENEFITUPPER")).intValue();
                int BENEFITLOWER = Util.NullToBigDecimal((BigDecimal)m1.get("BENEFITLOWER")).intValue();
                String REMARK = (String) m1.get("REMARK");
                fee_User_Limit.setID(ID);
                fee_User_Limit.setUSERID(USERID);
                fee_User_Limit.setUPPER(UPPER);
                fee_User_Limit.setLOWER(LOWER);
                fee_User_Limit.setREGDATE(REGDATE);
                fee_User_Limit.setMODIFYDATE(MODIFYDATE);
                fee_User_Limit.setBENEFITUPPER(BENEFITUPPER);
                fee_User_Limit.setBENEFITLOWER(BENEFITLOWER);
                fee_User_Limit.setREMARK(REMARK);
                alResult.add(fee_User_Limit);
            }
            return alResult;
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }
    /**
     * Applies the same where fragment as getAll but no ordering, so for the same ID, alArea and
     * isWhere its TOTAL equals the number of rows the unpaged getAll would return.
     */
    public int getAllCount(boolean isWhere) throws Exception {
        ArrayList alResult = new ArrayList();
        sql = " SELECT COUNT(a.ID) as TOTAL FROM BIZ_FEE_USER_LIMIT a ";
        sql += " WHERE 1=1 ";
        sql += " AND ENABLED = 1  ";
        sql += getWhereSql(isWhere);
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
     * Runs the full query on a scrollable read-only statement, jumps with absolute(pageStart),
     * then reads at most pageSize rows with next. pageStart is the count of rows skipped: pageSize
     * 10 and pageStart 20 put the cursor on row 20, so the loop returns rows 21 to 30, and
     * pageStart 0 starts at the first row.
     */
    public ArrayList getAll(boolean isWhere, int pageSize, int pageStart) throws NavigateException {
        ArrayList alResult = new ArrayList();
        sql = " SELECT a.ID,a.USERID,a.UPPER,a.LOWER,a.REGDATE,a.MODIFYDATE,a.BENEFITUPPER,a.BENEFITLOWER,a.REMARK";
        sql += " FROM BIZ_FEE_USER_LIMIT a ";
        sql += " WHERE a.ENABLED = 1 ";
        sql += getWhereSql(isWhere);
        sql += getOrderSql(isWhere);
        Statement stmt = null;
        Connection conn = null;
        int index = 0;
        try {
            conn = ds.getConnection();
            stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            ResultSet rs = stmt.executeQuery(sql);
            // A fetch-size hint equal to pageSize lets the driver pull roughly one page per round
            // trip.
            rs.setFetchSize(pageSize);
            if (pageStart > 0) {
                rs.setFetchDirection(ResultSet.FETCH_FORWARD);
                // If pageStart exceeds the row count, absolute leaves the cursor after the last
                // row, next returns false and an empty list comes back.
                rs.absolute(pageStart);
            } 
            index = 0;
                        // index is tested before rs.next so the cursor is not advanced past the
                        // last row of the page.
                        while (index < pageSize && rs.next()) {
                Fee_User_Limit fee_User_Limit = new Fee_User_Limit();
                long USERID;
                double UPPER, LOWER;
                java.util.Date REGDATE, MODIFYDATE;
                int BENEFITUPPER, BENEFITLOWER;
                String REMARK;
                                                // Unlike the other getAll, values come from typed
                                                // getters: getLong, getDouble and getInt give 0 for
                                                // SQL NULL, while getTimestamp and getString give
                                                // null.
                                                long ID=rs.getLong("ID");
                                                USERID=rs.getLong("USERID");
                                                UPPER=rs.getDouble("UPPER");
                                                LOWER=rs.getDouble("LOWER");
                                                REGDATE=rs.getTimestamp("REGDATE");
                                                MODIFYDATE=rs.getTimestamp("MODIFYDATE");
                                                BENEFITUPPER=rs.getInt("BENEFITUPPER");
                                                BENEFITLOWER=rs.getInt("BENEFITLOWER");
                                                REMARK=rs.getString("REMARK");
                                fee_User_Limit.setID(ID);
                                fee_User_Limit.setUSERID(USERID);
                                fee_User_Limit.setUPPER(UPPER);
                                fee_User_Limit.setLOWER(LOWER);
                                fee_User_Limit.setREGDATE(REGDATE);
                                fee_User_Limit.setMODIFYDATE(MODIFYDATE);
                                fee_User_Limit.setBENEFITUPPER(BENEFITUPPER);
                                fee_User_Limit.setBENEFITLOWER(BENEFITLOWER);
                                fee_User_Limit.setREMARK(REMARK);
                                                alResult.add(fee_User_Limit);
                                                index++;
            }
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        } finally {
            try {
                if (stmt != null) stmt.close();
            } catch (Exception ex1) {
            }
            try {
                if (conn != null) {
                    conn.close();
                    conn = null;
                }
            } catch (Exception e) {}
        }
        return alResult;
    }
    /**
     * Returns an empty string unless isWhere is true. ID 0 means no ID filter, and each alArea
     * value A adds "a.REMARK = 'A' OR a.REMARK LIKE 'A|%'", with the groups joined by OR, so "A"
     * matches a REMARK of "A" or "A|x" but not "AB".
     */
    private String getWhereSql(boolean isWhere) {
        String subsql = "";
        if (isWhere) {
                        if (ID != 0L) {
                subsql += " AND a.ID = " + ID + " ";
            }
                        String strIN = "";
            for (int i = 0; i < alArea.size(); i++) {
                strIN += "( a.REMARK = '" + alArea.get(i) + "' OR ";
                strIN += " a.REMARK LIKE '" + alArea.get(i) + "|%') OR ";
            }
            if (alArea.size() > 0) {
                // Cutting three characters removes the trailing "OR " left by the last group,
                // leaving only a space.
                strIN = strIN.substring(0, strIN.length() - 3);
                subsql += " AND (" + strIN + ")";
            }
        }
        return subsql;
    }
    /**
     * Empty unless isWhere is true. For alOrder ["a.USERID", "a.ID DESC"] the result is ORDER BY
     * a.USERID, a.ID DESC; an empty list gives ORDER BY a.ID DESC, highest ID first.
     */
    private String getOrderSql(boolean isWhere) {
        String subsql = "";
        if (isWhere) {
             String strOrder = " ORDER BY ";
            for (int i = 0; i < alOrder.size(); i++) {
                strOrder += " " + alOrder.get(i) + ", ";
            }
            if (alOrder.size() > 0) {
                // Drops the ", " appended after the last entry.
                strOrder = strOrder.substring(0, strOrder.length() - 2);
                subsql += "  " + strOrder + " ";
            } else {
                subsql += "  " + strOrder + " a.ID DESC ";
            }
        }
        return subsql;
    }
        
         /**
          * Field names mirror the table columns; ID 0 doubles as "no ID" in getWhereSql.
          */
         private long ID;
     private long USERID;
     private double UPPER;
     private double LOWER;
     private java.util.Date REGDATE;
     private java.util.Date MODIFYDATE;
     private int BENEFITUPPER;
     private int BENEFITLOWER;
     private int ENABLED;
     private String REMARK;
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
    public double getUPPER() {
        return UPPER;
     }
    public void setUPPER(double UPPER) {
        this.UPPER = UPPER;
     }
    public double getLOWER() {
        return LOWER;
     }
    public void setLOWER(double LOWER) {
        this.LOWER = LOWER;
     }
    public java.util.Date getREGDATE() {
        return REGDATE;
     }
    public void setREGDATE(java.util.Date REGDATE) {
        this.REGDATE = REGDATE;
     }
    public java.util.Date getMODIFYDATE() {
        return MODIFYDATE;
     }
    public void setMODIFYDATE(java.util.Date MODIFYDATE) {
        this.MODIFYDATE = MODIFYDATE;
     }
    public int getBENEFITUPPER() {
        return BENEFITUPPER;
     }
    public void setBENEFITUPPER(int BENEFITUPPER) {
        this.BENEFITUPPER = BENEFITUPPER;
     }
    public int getBENEFITLOWER() {
        return BENEFITLOWER;
     }
    public void setBENEFITLOWER(int BENEFITLOWER) {
        this.BENEFITLOWER = BENEFITLOWER;
     }
    public int getENABLED() {
        return ENABLED;
     }
    public void setENABLED(int ENABLED) {
        this.ENABLED = ENABLED;
     }
    public String getREMARK() {
        return REMARK;
     }
    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
     }

}
