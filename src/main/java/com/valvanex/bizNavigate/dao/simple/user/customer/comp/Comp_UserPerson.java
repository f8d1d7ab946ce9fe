/*
 * Maps rows of the BIZ_COMP_USERPERSON table to instances of this class, which serve both as the
 * record and as the object that reads and writes it. A caller sets the DataSource with setDs and
 * the key fields, then calls add, update, delete, getBase, isExisted or a list method. Each method
 * builds its statement into the shared sql field and runs it, and on failure logs that statement
 * and throws NavigateException. Reads return new instances and see only rows with ENABLED = 1,
 * since delete only sets that flag to 0.
 */
package com.valvanex.bizNavigate.dao.simple.user.customer.comp;

import com.valvanex.bizNavigate.exception.NavigateException;
import com.valvanex.bizNavigate.util.DBConnEX;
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
 * <p/>
 * ClassName: Comp_UserPerson
 * </p>
 * <p/>
 * <p/>
 * Function: 个人客户_外键
 * </p>
 */

public class Comp_UserPerson {
    //日志管理
    private static LogUtil logUtil = LogUtil.getInstance(Comp_UserPerson.class);
    //数据库操作
    private DataSource ds = null;
    //Sql对应的参数数组
    private ArrayList alArea = new ArrayList();
    //排序位置数组
    private ArrayList alOrder = new ArrayList();

    /**
     * Holds the statement most recently built by any method; every catch block logs this field, so
     * the log shows the SQL that failed.
     */
    private String sql = "";
    //调试标志
    private boolean debug = false;
    //ID
    private long ID;
    //PERSONID
    private long PERSONID;
    //COMPID
    private long COMPID;
    //COMPUSERID
    private long COMPUSERID;
    //REMARK
    private String REMARK;
    //ENABLED
    private int ENABLED;


    public ArrayList getAlArea() {
        return alArea;
    }

    public void setAlArea(ArrayList alArea) {
        this.alArea = alArea;
    }

    /**
     * Each element is an ORDER BY term such as a.COMPID or a.ID DESC, inserted verbatim by
     * getOrderSql when a list method gets isWhere true.
     */
    public ArrayList getAlOrder() {
        return alOrder;
    }

    public void setAlOrder(ArrayList alOrder) {
        this.alOrder = alOrder;
    }

    /**
     * getDs: 获取数据库连接. <br/>
     *
     * @return ds
     */
    public DataSource getDs() {
        return ds;
    }

    /**
     * setDs: 设定数据库连接. <br/>
     *
     * @param ds
     */
    public void setDs(DataSource ds) {
        this.ds = ds;
    }

    /**
     * getENABLED: 获得enabled. <br/>
     *
     * @return enabled
     */
    public int getENABLED() {
        return ENABLED;
    }

    /**
     * setENABLED: 设定enabled. <br/>
     *
     * @param enabled
     */
    public void setENABLED(int enabled) {
        this.ENABLED = enabled;
    }

    /**
     * getREMARK: 获得remark. <br/>
     *
     * @return remark
     */
    public String getREMARK() {
        return REMARK;
    }

    /**
     * setREMARK: 设定remark. <br/>
     *
     * @param remark
     */
    public void setREMARK(String remark) {
        this.REMARK = remark;
    }

    /**
     * getIDSEQ: 获得人员序列. <br/>
     *
     * @return ID的人员序列
     */
    public long getIDSEQ() {
        // Oracle syntax; each call consumes one sequence value whether or not a row is later
        // inserted with it.
        sql = " select BIZ_COMP_USERPERSON_SEQ.nextval from dual ";
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            long id = jdbcTemplate.queryForLong(sql);
            return id;
        } catch (Exception e) {
            //打印错误信息
            logUtil.error(sql);
            // The log line holds only the SQL text; the exception reaches the caller as
            // NavigateException carrying Util.getErrorMsg's message.
            throw new NavigateException(Util.getErrorMsg(e));

        }
    }

    /**
     * add: 添加个人客户_外键实例
     */
    public void add() {
        // ENABLED is not written, so whether the new row passes the ENABLED = 1 filter of the
        // reads depends on the table's column default.
        sql = "INSERT INTO BIZ_COMP_USERPERSON(ID, PERSONID, COMPID, COMPUSERID, REMARK) ";
        // A positive ID, such as one from getIDSEQ, is inserted literally; zero or negative lets
        // the database draw the next sequence value itself, and that value is not written back
        // into ID.
        sql += " VALUES(";
        //ID
        sql += (ID > 0 ? "" + ID : "BIZ_COMP_USERPERSON_SEQ.nextval") + ", ";
        //PERSONID
        sql += "" + PERSONID + ", ";
        //COMPID
        sql += "" + COMPID + ", ";
        //COMPUSERID
        sql += "" + COMPUSERID + ", ";
        //REMARK
        sql += "? ";
        sql += ") ";
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            if (this.isDebug()) {
                logUtil.debug(sql);
            }
            // Only REMARK is bound as a parameter; the numeric fields were concatenated above as
            // decimal text.
            jdbcTemplate.update(sql, new Object[]{Util.NullToString(REMARK)});
        } catch (Exception e) {
            logUtil.error(sql, e);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * update: 更新个人客户_外键实例
     */
    public void update() {
        // Rows are matched by COMPUSERID, not ID, so every row with that COMPUSERID, disabled ones
        // included, gets the same PERSONID, COMPID and REMARK. COMPUSERID is written back
        // unchanged, so it cannot be altered here.
        sql = " UPDATE BIZ_COMP_USERPERSON SET ";
        //PERSONID
        sql += "PERSONID=" + PERSONID + ", ";
        //COMPID
        sql += "COMPID=" + COMPID + ", ";
        //COMPUSERID
        sql += "COMPUSERID=" + COMPUSERID + ", ";
        //REMARK
        sql += "REMARK=? ";
        sql += " WHERE COMPUSERID = " + COMPUSERID;
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            if (this.isDebug()) {
                logUtil.debug(sql);
            }
            jdbcTemplate.update(sql, new Object[]{Util.NullToString(REMARK)});
        } catch (Exception e) {
            //打印错误信息
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));

        }
    }

    /**
     * delete: 删除个人客户_外键实例
     */
    public void delete() {
        // Soft delete: flags every row with this COMPUSERID as disabled, so all read methods stop
        // returning them while the data remains.
        sql = " UPDATE BIZ_COMP_USERPERSON SET ";
        //ENABLED
        sql += " ENABLED = 0 ";
        sql += " WHERE COMPUSERID = " + COMPUSERID;
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            if (this.isDebug()) {
                logUtil.debug(sql);
            }
            jdbcTemplate.update(sql);
        } catch (Exception e) {
            //打印错误信息
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));

        }
    }

    /**
     * getBase:获得个人客户_外键实例
     */
    public Comp_UserPerson getBase() throws Exception {
        // ENABLED is not selected, so the returned instance keeps 0 in that field.
        sql = " SELECT a.ID, a.PERSONID, a.COMPID, a.COMPUSERID, a.REMARK ";
        sql += " FROM BIZ_COMP_USERPERSON a ";
        sql += " WHERE a.ENABLED = 1 ";
        sql += " AND a.ID = " + ID;
        // queryForMap throws when the query yields zero rows or more than one, so a missing or
        // disabled ID ends in NavigateException, never a null return.
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            if (this.isDebug()) {
                logUtil.debug(sql);
            }
            //执行查询操作
            Map mRow = jdbcTemplate.queryForMap(sql);
            //赋值记录集
            Comp_UserPerson user = new Comp_UserPerson();
            //ID
            user.setID(Util.NullToBigDecimal((BigDecimal) mRow.get("ID")).longValue());
            //PERSONID
            user.setPERSONID(Util.NullToBigDecimal((BigDecimal) mRow.get("PERSONID")).longValue());
            //COMPID
            user.setCOMPID(Util.NullToBigDecimal((BigDecimal) mRow.get("COMPID")).longValue());
            //COMPUSERID
            user.setCOMPUSERID(Util.NullToBigDecimal((BigDecimal) mRow.get("COMPUSERID")).longValue());
            //REMARK
            user.setREMARK(Util.NullToString((String) mRow.get("REMARK")));
            // The returned object has no DataSource and debug off; call setDs on it before running
            // queries through it.
            return user;

        } catch (Exception e) {
            //打印错误信息
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    public boolean isExisted() throws Exception {
        boolean result = true;
        sql = " SELECT a.ID ";
        sql += " FROM BIZ_COMP_USERPERSON a ";
        sql += " WHERE a.ENABLED = 1 ";
        sql += " AND a.ID = " + ID;
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            if (this.isDebug()) {
                logUtil.debug(sql);
            }
            // The nested try keeps the result-size exception from the outer catch: zero matching
            // rows, or several, give false, while connection or SQL errors still become
            // NavigateException.
            try {
                //执行查询操作
                jdbcTemplate.queryForMap(sql);
            }
            catch (IncorrectResultSizeDataAccessException e) {
                result = false;
            }
            return result;
        } catch (Exception e) {
            //打印错误信息
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }


    /**
     * getAll:获得所有个人客户_外键实例
     */
    public ArrayList getAll(boolean isWhere) throws Exception {
        ArrayList alResult = new ArrayList();
        sql = " SELECT a.ID, a.PERSONID, a.COMPID, a.COMPUSERID, a.REMARK ";
        sql += " FROM BIZ_COMP_USERPERSON a ";
        sql += " WHERE a.ENABLED = 1 ";
        // getWhereSql returns an empty string, so isWhere only decides whether an ORDER BY is
        // added.
        sql += getWhereSql(isWhere);
        sql += getOrderSql(isWhere);
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            if (this.isDebug()) {
                logUtil.debug(sql);
            }
            List lResultSet = jdbcTemplate.queryForList(sql);
            // Each Map is keyed by column name; numeric values are cast to BigDecimal and passed
            // through Util.NullToBigDecimal before longValue narrows them.
            for (int i = 0; i < lResultSet.size(); i++) {
                Map mRow = (Map) lResultSet.get(i);
                //赋值记录集
                Comp_UserPerson user = new Comp_UserPerson();
                //ID
                user.setID(Util.NullToBigDecimal((BigDecimal) mRow.get("ID")).longValue());
                //PERSONID
                user.setPERSONID(Util.NullToBigDecimal((BigDecimal) mRow.get("PERSONID")).longValue());
                //COMPID
                user.setCOMPID(Util.NullToBigDecimal((BigDecimal) mRow.get("COMPID")).longValue());
                //COMPUSERID
                user.setCOMPUSERID(Util.NullToBigDecimal((BigDecimal) mRow.get("COMPUSERID")).longValue());
                //REMARK
                user.setREMARK(Util.NullToString((String) mRow.get("REMARK")));

                alResult.add(user);
            }
            return alResult;

        } catch (Exception e) {
            //打印错误信息
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));

        }
    }

    /**
     * getAllCount：查询记录个数
     *
     * @param isWhere
     * @return int
     * @throws Exception
     */
    public int getAllCount(boolean isWhere) throws Exception {
        // Same filter as getAll without ORDER BY, which cannot change a count; WHERE 1=1 lets
        // appended clauses all start with AND.
        sql = " SELECT COUNT(a.ID) as TOTAL FROM BIZ_COMP_USERPERSON a ";
        sql += " WHERE 1=1 ";
        sql += " AND ENABLED = 1  ";
        sql += getWhereSql(isWhere);
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            if (isDebug()) logUtil.debug(sql);
            int TOTAL = jdbcTemplate.queryForInt(sql);
            return TOTAL;
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));

        }
    }


    /**
     * getAll:分页查询参数
     *
     * @param isWhere
     * @param pageSize
     * @param pageStart
     * @return arraylist
     * @throws NavigateException
     */
    public ArrayList getAll(boolean isWhere, int pageSize, int pageStart) throws NavigateException {
        // Uses plain JDBC instead of JdbcTemplate to get a scrollable cursor; the query text is
        // the same as getAll(isWhere).
        ArrayList alResult = new ArrayList();
        sql = " SELECT a.ID, a.PERSONID, a.COMPID, a.COMPUSERID, a.REMARK ";
        sql += " FROM BIZ_COMP_USERPERSON a ";
        sql += " WHERE a.ENABLED = 1 ";
        sql += this.getWhereSql(isWhere);
        sql += this.getOrderSql(isWhere);
        Statement stmt = null;
        Connection conn = null;
        try {
            // Closed in the finally block; closing the statement also closes this ResultSet.
            conn = ds.getConnection();
            //创建SQL语句执行对象
            stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            //执行查询操作
            ResultSet rs = stmt.executeQuery(sql);
            // Only a hint for rows per driver round trip; the page limit is enforced by the loop
            // condition.
            rs.setFetchSize(pageSize);
            if (pageStart > 0) {
                rs.setFetchDirection(ResultSet.FETCH_FORWARD);
                // The cursor lands on row pageStart (1-based) and next() moves past it, so
                // pageStart counts skipped rows: pageSize 10 and pageStart 20 return rows 21 to
                // 30. If pageStart exceeds the row count, the cursor ends after the last row and
                // the list is empty.
                rs.absolute(pageStart);
            }
            // pageSize 0 reads every remaining row. The size check runs before next(), so the
            // cursor never advances beyond the page; getLong yields 0 for SQL NULL.
            while ((pageSize <= 0 || alResult.size() < pageSize) && rs.next()) {
                //赋值记录集
                Comp_UserPerson user = new Comp_UserPerson();
                //ID
                user.setID(rs.getLong("ID"));
                //PERSONID
                user.setPERSONID(rs.getLong("PERSONID"));
                //COMPID
                user.setCOMPID(rs.getLong("COMPID"));
                //COMPUSERID
                user.setCOMPUSERID(rs.getLong("COMPUSERID"));
                //REMARK
                user.setREMARK(Util.NullToString(rs.getString("REMARK")));
                alResult.add(user);
            }

        } catch (Exception e) {
            //打印错误信息
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        } finally {
            //释放连接
            try {
                // Close failures are swallowed so they cannot replace the NavigateException or the
                // returned list.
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
            } catch (Exception ex) {
            }
        }
        return alResult;
    }

    /**
     * getWhereSql:追加查询条件
     *
     * @param isWhere
     * @return sql
     */
    private String getWhereSql(boolean isWhere) {
        // Every caller's WHERE clause is therefore just ENABLED = 1; any condition added here
        // follows it and must start with AND.
        String subsql = "";
        //todo 根据自身需求重写
        return subsql;
    }

    /**
     * getOrderSql:排序 若数组有值，解析数组 无值按ID降序排列
     *
     * @param isWhere true false
     */
    private String getOrderSql(boolean isWhere) {
        String subsql = "";
        // With isWhere false no ORDER BY is added, leaving row order to the database.
        if (isWhere) {
            String strOrder = " ORDER BY ";
            for (int i = 0; i < alOrder.size(); i++) {
                strOrder += " " + alOrder.get(i) + ", ";
            }
            if (alOrder.size() > 0) {
                // Cuts the trailing comma and space: a.COMPID and a.ID DESC in alOrder give ORDER
                // BY a.COMPID, a.ID DESC.
                strOrder = strOrder.substring(0, strOrder.length() - 2);
                subsql += "  " + strOrder + " ";
            }
            else {
                // An empty alOrder falls back to ORDER BY a.ID DESC, largest ID first.
                subsql += "  " + strOrder + " a.ID DESC ";
            }
        }
        return subsql;
    }

    /**
     * getCOMPID: 获得公司ID <br/>
     *
     * @return COMPID
     */
    public long getCOMPID() {
        return COMPID;
    }

    /**
     * setCOMPID: 设定公司ID  <br/>
     */
    public void setCOMPID(long compid) {
        this.COMPID = compid;
    }

    /**
     * getCOMPUSERID: 获得客户ID <br/>
     *
     * @return COMPUSERID
     */
    public long getCOMPUSERID() {
        return COMPUSERID;
    }

    /**
     * setCOMPUSERID: 设定客户ID  <br/>
     */
    public void setCOMPUSERID(long compuserid) {
        this.COMPUSERID = compuserid;
    }

    /**
     * getID: 获得id  <br/>
     *
     * @return ID <br/>
     */
    public long getID() {
        return ID;
    }

    /**
     * setID: 设定id <br/>
     */
    public void setID(long id) {
        this.ID = id;
    }


    public long getPERSONID() {
        return PERSONID;
    }

    public void setPERSONID(long personid) {
        this.PERSONID = personid;
    }

    /**
     * isDebug: get the debug. <br/>
     *
     * @return debug
     */
    public boolean isDebug() {
        return debug;
    }

    /**
     * setDebug: set the debug. <br/>
     *
     * @param debug
     */
    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /**
     * Runs against a live database through DBConnEX, which must be a DataSource to reach setDs; it
     * inserts three rows and soft-deletes them at the end.
     */
    public static void testUnit(String[] avgs) throws Exception {
        DBConnEX ds = new DBConnEX();
        Comp_UserPerson unit = new Comp_UserPerson();
        unit.setDs(ds);
        unit.setDebug(true);

        //初始化整个模块
        unit.setID(unit.getIDSEQ());
        // COMPUSERID stays 0, so update and delete below match every row whose COMPUSERID is 0.
        unit.setPERSONID(1L);
        unit.setCOMPID(1L);
        unit.setREMARK("1");
        unit.add();
        logUtil.debug("成功结束测试add方法");
        // getBase never returns null, so a missing row surfaces as a thrown NavigateException
        // rather than the failure message.
        if (unit.getBase() != null) {
            logUtil.debug("成功结束测试getBase方法");
        }
        else {
            logUtil.debug("失败结束测试getBase方法");
        }
        unit.isExisted();
        logUtil.debug("成功结束测试isExisted方法");
        unit.setPERSONID(2L);
        unit.update();
        logUtil.debug("成功结束测试update方法");
        // Two more inserts with fresh sequence IDs and the same values give three enabled rows
        // from this run.
        unit.setID(unit.getIDSEQ());
        unit.add();
        unit.setID(unit.getIDSEQ());
        unit.add();
        // Equals 3 only if no other enabled rows already exist; on a mismatch nothing is logged
        // and the run continues.
        if (unit.getAll(false).size() == 3) {
            logUtil.debug("getAll(false)查询结果正确");
        }
        if (unit.getAllCount(false) == 3) {
            logUtil.debug("getAllCount(false)查询结果正确");
        }
        logUtil.debug("成功结束测试查询方法");
        //删除测试数据
        unit.delete();
        logUtil.debug("成功结束测试删除方法");
    }
}
