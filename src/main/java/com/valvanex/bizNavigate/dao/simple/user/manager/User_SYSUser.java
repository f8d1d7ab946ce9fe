/*
 * Maps rows of BIZ_USER_SYSUSER to and from instances of this class, and each instance serves as a
 * record, a filter and a statement builder at once. A caller sets a DataSource with setDs, fills
 * in fields, then calls a query, insert or update method; that method builds SQL from the fields
 * and runs it through a new JdbcTemplate or a raw JDBC connection, returning new User_SYSUser
 * objects. getWhereSql or getWhereSqlByFuzzy must stay in step with getWhereArgs, because
 * LOGINNAME and PASSWD become ? placeholders filled in that order. Every SELECT on the table
 * requires ENABLED = 1, and delete clears that flag rather than removing rows. Failures are logged
 * and rethrown as NavigateException.
 */
package com.valvanex.bizNavigate.dao.simple.user.manager;

import com.valvanex.bizNavigate.exception.NavigateException;
import com.valvanex.bizNavigate.util.DBConnEX;
import com.valvanex.bizNavigate.util.LogUtil;
import com.valvanex.bizNavigate.util.Util;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * This module corresponds to the table of biz_user_sysuser
 */
public class User_SYSUser {

    /**
     * log定义
     */
    private static LogUtil logUtil = LogUtil.getInstance(User_SYSUser.class);

    /**
     * Must be set through setDs before any database method runs; each method builds its own
     * JdbcTemplate or opens its own connection from it.
     */
    private DataSource ds = null;

    /**
     * ArrayList 查询用
     */
    private ArrayList alArea = new ArrayList();

    /**
     * sql用的order by arraylist
     */
    private ArrayList alOrder = new ArrayList();

    /**
     * sql 默认和初始值都为""
     */
    private String sql = "";

    /**
     * 用户主键
     */
    private long USERID;

    /**
     * 登陆帐号
     */
    private String LOGINNAME;

    /**
     * 登陆密码
     */
    private String PASSWD;

    /**
     * 旧密码 用于修改密码用
     */
    private String OLDPASSWD;
    /**
     * 是否有效(1为有效,0为无效)
     */
    private int ENABLED;

    /**
     * 备注
     */
    private String REMARK;

    /**
     * 用户类型
     */
    private int USERTYPE;

    /**
     * 接触状态ID
     */
    private int STATUSID;

    /**
     * Only held for callers through its getter and setter; no SQL in this class reads or writes
     * it.
     */
    private String ASEPUSER;

    /**
     * 权限判断
     */
    private boolean isAdmin = true;

    /**
     * Starts as null, unlike alArea and alOrder, which start as empty lists; no SQL in this class
     * uses it.
     */
    private ArrayList alDeptInfo;

    /**
     * 默认排序值
     */
    private long ORDERBY;

    /**
     * USERID is both the key and a filter value, and 0 means unset: getBase and isExisted(long)
     * return at once on 0, and getWhereSql adds no USERID clause for 0.
     */
    public long getUSERID() {
        return USERID;
    }

    public void setUSERID(long USERID) {
        this.USERID = USERID;
    }

    public String getLOGINNAME() {
        return LOGINNAME;
    }

    public void setLOGINNAME(String LOGINNAME) {
        this.LOGINNAME = LOGINNAME;
    }

    public String getPASSWD() {
        return PASSWD;
    }

    public void setPASSWD(String PASSWD) {
        this.PASSWD = PASSWD;
    }

    /**
     * A STATUSID of 0 adds no STATUSID clause in getWhereSql or getWhereSqlByFuzzy.
     */
    public int getSTATUSID() {
        return STATUSID;
    }

    public void setSTATUSID(int STATUSID) {
        this.STATUSID = STATUSID;
    }

    public long getORDERBY() {
        return ORDERBY;
    }

    public void setORDERBY(long ORDERBY) {
        this.ORDERBY = ORDERBY;
    }

    public int getUSERTYPE() {
        return USERTYPE;
    }

    /**
     * Like STATUSID, a USERTYPE of 0 means no USERTYPE filter when a where fragment is built.
     */
    public void setUSERTYPE(int USERTYPE) {
        this.USERTYPE = USERTYPE;
    }

    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    public int getENABLED() {
        return ENABLED;
    }

    public void setENABLED(int ENABLED) {
        this.ENABLED = ENABLED;
    }

    /**
     * 方法为: getBase 功能为:查询基本信息(查不到返回null)
     */
    public User_SYSUser getBase() throws Exception {
        // The result is null when USERID is 0 or no enabled row has that key; otherwise it is a
        // new instance holding the row.
        User_SYSUser userInfo = null;

        if (USERID == 0) {
            return userInfo;
        }

        // The statement goes into the shared sql field so the catch block below can log it. USERID
        // is a long, so it is added as digits instead of being bound.
        sql = " SELECT USERID,LOGINNAME,PASSWD,STATUSID,ORDERBY,USERTYPE,REMARK," + "ENABLED ";
        sql = sql + " FROM BIZ_USER_SYSUSER ";
        sql = sql + " WHERE 1=1 ";
        sql = sql + " AND ENABLED = 1 ";
        sql = sql + " AND USERID = " + USERID + " ";

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            // queryForMap requires exactly one row, and any other count throws
            // IncorrectResultSizeDataAccessException, which the first catch turns into null.
            Map mRow = jdbcTemplate.queryForMap(sql);

            userInfo = new User_SYSUser();

            // The row is copied into this object's own fields first and then into the new
            // instance, so after the call the caller's object holds the loaded values too. Numeric
            // columns are cast to BigDecimal before narrowing.
            USERID = Util.NullToBigDecimal((BigDecimal) mRow.get("USERID")).longValue();
            LOGINNAME = (String) mRow.get("LOGINNAME");
            PASSWD = (String) mRow.get("PASSWD");
            STATUSID = Util.NullToBigDecimal((BigDecimal) mRow.get("STATUSID")).intValue();
            ORDERBY = Util.NullToBigDecimal((BigDecimal) mRow.get("ORDERBY")).longValue();
            USERTYPE = Util.NullToBigDecimal((BigDecimal) mRow.get("USERTYPE")).intValue();
            ENABLED = Util.NullToBigDecimal((BigDecimal) mRow.get("ENABLED")).intValue();
            REMARK = (String) mRow.get("REMARK");

            userInfo.setUSERID(USERID);
            userInfo.setLOGINNAME(LOGINNAME);
            userInfo.setPASSWD(PASSWD);
            userInfo.setSTATUSID(STATUSID);
            userInfo.setUSERTYPE(USERTYPE);
            userInfo.setORDERBY(ORDERBY);
            userInfo.setREMARK(REMARK);
            userInfo.setENABLED(ENABLED);
        } catch (IncorrectResultSizeDataAccessException e) {
            return null;
        } catch (Exception e) {
            // This statement has no password literal, so it is logged as it stands, without
            // maskPasswd.
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }

        return userInfo;
    }

    /**
     * 方法为: getUserInfo 功能为:按登陆帐号查询基本信息(帐号为空返回null)
     */
    public User_SYSUser getUserInfo(String LOGINNAME) throws Exception {
        User_SYSUser userInfo = null;

        // A null or empty login name returns null without querying.
        if (null == LOGINNAME || LOGINNAME.equals("")) {
            return userInfo;
        }

        sql = " SELECT USERID,LOGINNAME,PASSWD,STATUSID,ORDERBY,USERTYPE,REMARK," + "ENABLED ";
        sql = sql + " FROM BIZ_USER_SYSUSER ";
        sql = sql + " WHERE 1=1 ";
        sql = sql + " AND ENABLED = 1 ";
        sql = sql + " AND LOGINNAME = ? ";

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            // The login name is bound as a parameter. There is no
            // IncorrectResultSizeDataAccessException catch here, so a name with no enabled row
            // goes to the general catch and comes out as NavigateException instead of null.
            Map mRow = jdbcTemplate.queryForMap(sql, new Object[] { LOGINNAME });

            userInfo = new User_SYSUser();

            // LOGINNAME here is the parameter, which hides the field, so the LOGINNAME field keeps
            // its old value while USERID, PASSWD and the other fields of this object are
            // overwritten from the row.
            USERID = Util.NullToBigDecimal((BigDecimal) mRow.get("USERID")).intValue();
            LOGINNAME = (String) mRow.get("LOGINNAME");
            PASSWD = (String) mRow.get("PASSWD");
            STATUSID = Util.NullToBigDecimal((BigDecimal) mRow.get("STATUSID")).intValue();
            ORDERBY = Util.NullToBigDecimal((BigDecimal) mRow.get("ORDERBY")).intValue();
            USERTYPE = Util.NullToBigDecimal((BigDecimal) mRow.get("USERTYPE")).intValue();
            ENABLED = Util.NullToBigDecimal((BigDecimal) mRow.get("ENABLED")).intValue();
            REMARK = (String) mRow.get("REMARK");

            userInfo.setUSERID(USERID);
            userInfo.setLOGINNAME(LOGINNAME);
            userInfo.setPASSWD(PASSWD);
            userInfo.setSTATUSID(STATUSID);
            userInfo.setUSERTYPE(USERTYPE);
            userInfo.setORDERBY(ORDERBY);
            userInfo.setREMARK(REMARK);
            userInfo.setENABLED(ENABLED);
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }

        return userInfo;
    }

    /**
     * 方法为: getAll(boolean) 功能为:根据查询条件列出所有数据集合(boolean为判断是否带查询条件的)
     */
    public ArrayList getAll(boolean isWhere) throws Exception {
        ArrayList alResult = new ArrayList();
        User_SYSUser userInfo = null;

        // The alias a is needed because getWhereSql and getOrderSql produce a.-qualified columns.
        sql = " SELECT a.USERID,a.LOGINNAME,a.PASSWD,a.STATUSID,a.ORDERBY,a.USERTYPE,a.REMARK," + "a.ENABLED ";
        sql = sql + " FROM BIZ_USER_SYSUSER a ";
        sql = sql + " WHERE 1=1 ";
        sql = sql + " AND a.ENABLED = 1 ";
        // The where fragment must come before the order fragment. Example: isWhere true, LOGINNAME
        // "bob", PASSWD null, all numbers 0 and alOrder empty give " AND a.LOGINNAME = ? "
        // followed by ORDER BY a.USERID DESC, with args {"bob"}.
        sql = sql + getWhereSql(isWhere);
        sql = sql + getOrderSql(isWhere);
        Object[] args = getWhereArgs(isWhere);

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            List lResultSet = jdbcTemplate.queryForList(sql, args);

            for (int i = 0; i < lResultSet.size(); i++) {
                Map mRow = (Map) lResultSet.get(i);

                userInfo = new User_SYSUser();
                // These locals hide the fields of the same names, so the filter values on this
                // object are not changed while rows are read.
                long USERID, ORDERBY;
                String LOGINNAME, PASSWD, REMARK;
                int STATUSID, USERTYPE, ENABLED;

                USERID = Util.NullToBigDecimal((BigDecimal) mRow.get("USERID")).intValue();
                LOGINNAME = (String) mRow.get("LOGINNAME");
                PASSWD = (String) mRow.get("PASSWD");
                STATUSID = Util.NullToBigDecimal((BigDecimal) mRow.get("STATUSID")).intValue();
                ORDERBY = Util.NullToBigDecimal((BigDecimal) mRow.get("ORDERBY")).longValue();
                USERTYPE = Util.NullToBigDecimal((BigDecimal) mRow.get("USERTYPE")).intValue();
                ENABLED = Util.NullToBigDecimal((BigDecimal) mRow.get("ENABLED")).intValue();
                REMARK = (String) mRow.get("REMARK");

                userInfo.setUSERID(USERID);
                userInfo.setLOGINNAME(LOGINNAME);
                userInfo.setPASSWD(PASSWD);
                userInfo.setSTATUSID(STATUSID);
                userInfo.setUSERTYPE(USERTYPE);
                userInfo.setORDERBY(ORDERBY);
                userInfo.setREMARK(REMARK);
                userInfo.setENABLED(ENABLED);

                alResult.add(userInfo);
            }
        } catch (Exception e) {
            // Logged through maskPasswd, like the other statements that can involve PASSWD.
            logUtil.error(maskPasswd(sql));
            throw new NavigateException(Util.getErrorMsg(e));
        }

        // With no matching rows the result is an empty list, not null.
        return alResult;
    }

    /**
     * 方法为: getAllByFuzzy(boolean) 功能为:根据查询条件(登陆帐号模糊匹配)列出所有数据集合(boolean为判断是否带查询条件的)
     */
    public ArrayList getAllByFuzzy(boolean isWhere) throws Exception {
        ArrayList alResult = new ArrayList();
        User_SYSUser userInfo = null;

        sql = " SELECT a.USERID,a.LOGINNAME,a.PASSWD,a.STATUSID,a.ORDERBY,a.USERTYPE,a.REMARK," + "a.ENABLED ";
        sql = sql + " FROM BIZ_USER_SYSUSER a ";
        sql = sql + " WHERE 1=1 ";
        sql = sql + " AND a.ENABLED = 1 ";
        // Only the login condition differs from getAll: it uses LIKE with the value bound
        // unchanged, so the caller puts any wildcards into LOGINNAME. For example "ad%" matches
        // logins that begin with "ad".
        sql = sql + getWhereSqlByFuzzy(isWhere);
        sql = sql + getOrderSql(isWhere);
        Object[] args = getWhereArgs(isWhere);

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            List lResultSet = jdbcTemplate.queryForList(sql, args);

            for (int i = 0; i < lResultSet.size(); i++) {
                Map mRow = (Map) lResultSet.get(i);

                userInfo = new User_SYSUser();
                long USERID, ORDERBY;
                String LOGINNAME, PASSWD, REMARK;
                int STATUSID, USERTYPE, ENABLED;

                // Rows are read the same way as in getAll(boolean), with USERID taken through
                // longValue.
                BigDecimal temp = Util.NullToBigDecimal((BigDecimal) mRow.get("USERID"));
                USERID = temp.longValue();
                LOGINNAME = (String) mRow.get("LOGINNAME");
                PASSWD = (String) mRow.get("PASSWD");
                STATUSID = Util.NullToBigDecimal((BigDecimal) mRow.get("STATUSID")).intValue();
                ORDERBY = Util.NullToBigDecimal((BigDecimal) mRow.get("ORDERBY")).longValue();
                USERTYPE = Util.NullToBigDecimal((BigDecimal) mRow.get("USERTYPE")).intValue();
                ENABLED = Util.NullToBigDecimal((BigDecimal) mRow.get("ENABLED")).intValue();
                REMARK = (String) mRow.get("REMARK");

                userInfo.setUSERID(USERID);
                userInfo.setLOGINNAME(LOGINNAME);
                userInfo.setPASSWD(PASSWD);
                userInfo.setSTATUSID(STATUSID);
                userInfo.setUSERTYPE(USERTYPE);
                userInfo.setORDERBY(ORDERBY);
                userInfo.setREMARK(REMARK);
                userInfo.setENABLED(ENABLED);

                alResult.add(userInfo);
            }
        } catch (Exception e) {
            logUtil.error(maskPasswd(sql));
            throw new NavigateException(Util.getErrorMsg(e));
        }

        return alResult;
    }

    /**
     * 方法为: getAll(boolean,int,int) 功能为:根据查询条件分页列出数据集合(boolean为判断是否带查询条件的)
     */
    public ArrayList getAll(boolean isWhere, int pageSize, int pageStart) throws Exception {
        ArrayList alResult = new ArrayList();
        User_SYSUser userInfo = null;

        // Builds the same statement and args as getAll(boolean), so the pages follow the same
        // filter and order.
        sql = " SELECT a.USERID,a.LOGINNAME,a.PASSWD,a.STATUSID,a.ORDERBY,a.USERTYPE,a.REMARK," + "a.ENABLED ";
        sql = sql + " FROM BIZ_USER_SYSUSER a ";
        sql = sql + " WHERE 1=1 ";
        sql = sql + " AND a.ENABLED = 1 ";
        sql = sql + getWhereSql(isWhere);
        sql = sql + getOrderSql(isWhere);
        Object[] args = getWhereArgs(isWhere);

        PreparedStatement stmt = null;
        Connection conn = null;

        int index = 0;

        try {
            conn = ds.getConnection();
            // A scroll-insensitive result set is required so that absolute() can jump straight to
            // the start of the page.
            stmt = conn.prepareStatement(sql, java.sql.ResultSet.TYPE_SCROLL_INSENSITIVE, java.sql.ResultSet.CONCUR_READ_ONLY);
            for (int i = 0; i < args.length; i++) {
                stmt.setObject(i + 1, args[i]);
            }
            ResultSet rs = stmt.executeQuery();
            // The fetch size only hints at how many rows the driver fetches in each round trip.
            // Here it matches the page.
            rs.setFetchSize(pageSize);
            // pageStart is the number of rows to skip: absolute(pageStart) puts the cursor on that
            // row, and next() then moves to the row after it. With pageSize 10 and pageStart 20,
            // rows 21 to 30 are read. A pageStart past the last row leaves next() false and
            // returns an empty list.
            if (pageStart > 0) {
                rs.setFetchDirection(ResultSet.FETCH_FORWARD);
                rs.absolute(pageStart);
            }
            index = 0;
            // At most pageSize objects are added, and the loop stops early when the rows run out.
            while (rs.next() && (index < pageSize)) {
                index++;
                userInfo = new User_SYSUser();
                long USERID, ORDERBY;
                String LOGINNAME, PASSWD, REMARK;
                int STATUSID, USERTYPE, ENABLED;

                USERID = rs.getLong("USERID");
                // In this method the string columns pass through Util.filter before they are
                // stored. The other list methods store them as read.
                LOGINNAME = Util.filter(rs.getString("LOGINNAME"));
                PASSWD = Util.filter(rs.getString("PASSWD"));
                STATUSID = rs.getInt("STATUSID");
                ORDERBY = rs.getInt("ORDERBY");
                USERTYPE = rs.getInt("USERTYPE");
                ENABLED = rs.getInt("ENABLED");
                REMARK = Util.filter(rs.getString("REMARK"));

                userInfo.setUSERID(USERID);
                userInfo.setLOGINNAME(LOGINNAME);
                userInfo.setPASSWD(PASSWD);
                userInfo.setSTATUSID(STATUSID);
                userInfo.setUSERTYPE(USERTYPE);
                userInfo.setORDERBY(ORDERBY);
                userInfo.setREMARK(REMARK);
                userInfo.setENABLED(ENABLED);

                alResult.add(userInfo);
            }

        } catch (Exception e) {
            logUtil.error(maskPasswd(sql));
            throw new NavigateException(Util.getErrorMsg(e));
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
     * 方法为: getAllCount(boolean) 功能为:根据查询条件统计数据总数(boolean为判断是否带查询条件的)
     */
    public int getAllCount(boolean isWhere) throws Exception {
        ArrayList alResult = new ArrayList();
        int TOTAL = 0;

        // The COUNT uses the same where fragment and args as getAll but no ORDER BY, so it gives
        // the total row count for paging with getAll(boolean, int, int).
        sql = " SELECT COUNT(a.USERID) as TOTAL FROM BIZ_USER_SYSUSER a ";
        sql = sql + " WHERE 1=1 ";
        sql = sql + " AND a.ENABLED = 1  ";
        sql = sql + getWhereSql(isWhere);

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            // queryForInt expects a single row with one numeric column, which COUNT always
            // returns.
            TOTAL = jdbcTemplate.queryForInt(sql, getWhereArgs(isWhere));
        } catch (Exception e) {
            logUtil.error(maskPasswd(sql));
            throw new NavigateException(Util.getErrorMsg(e));
        }
        return TOTAL;
    }

    /**
     * 方法为: isExisted(long) 功能为:查看是否存在(传入主键做判断)
     */
    public boolean isExisted(long USERID) throws Exception {
        if (USERID == 0) {
            return false;
        }

        sql = " SELECT USERID FROM BIZ_USER_SYSUSER ";
        sql = sql + " WHERE 1=1 ";
        sql = sql + " AND ENABLED = 1 ";
        sql = sql + " AND USERID = " + USERID + " ";

        // result starts true, and only IncorrectResultSizeDataAccessException makes it false, that
        // is any row count other than exactly one.
        boolean result = true;

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            try {
                jdbcTemplate.queryForMap(sql);
            } catch (IncorrectResultSizeDataAccessException e) {
                result = false;
            }
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }

        return result;
    }

    /**
     * 方法为: isExisted(String) 功能为:查看是否存在(传入登陆帐号做判断)
     */
    public boolean isExisted(String LOGINNAME) throws Exception {
        if (null == LOGINNAME || LOGINNAME.equals("")) {
            return false;
        }

        sql = " SELECT USERID FROM BIZ_USER_SYSUSER ";
        sql = sql + " WHERE 1=1 ";
        sql = sql + " AND ENABLED = 1 ";
        sql = sql + " AND LOGINNAME = ? ";

        // Zero rows give false. Two or more enabled rows with the same login give an actual size
        // of 2 or more, which still counts as existing.
        boolean result = true;

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            try {
                jdbcTemplate.queryForMap(sql, new Object[] { LOGINNAME });
            } catch (IncorrectResultSizeDataAccessException e) {
                result = e.getActualSize() > 1;
            }
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }

        return result;
    }

    /**
     * 方法为: isExisted(String,String) 功能为:查看是否存在(传入登陆帐号和密码做判断)
     */
    public boolean isExisted(String LOGINNAME, String PASSWD) throws Exception {
        // There is no empty check here: a null login or password is bound as null, and a
        // comparison with NULL matches no row, so the result is false. It is true only when
        // exactly one enabled row matches both values.
        boolean result = true;

        sql = " SELECT USERID FROM BIZ_USER_SYSUSER ";
        sql = sql + " WHERE 1=1 ";
        sql = sql + " AND ENABLED = 1 ";
        sql = sql + " AND LOGINNAME = ? ";
        sql = sql + " AND PASSWD = ? ";

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            try {
                jdbcTemplate.queryForMap(sql, new Object[] { LOGINNAME, PASSWD });
            } catch (IncorrectResultSizeDataAccessException e) {
                result = false;
            }
        } catch (Exception e) {
            // Both values are bound parameters, so the logged statement holds placeholders only.
            logUtil.error(maskPasswd(sql));
            throw new NavigateException(Util.getErrorMsg(e));
        }

        return result;
    }

    /**
     * 方法为: add 功能为:添加
     */
    public void add() throws Exception {
        // ENABLED is not in the column list, so the new row gets whatever the table supplies for
        // it, and the ENABLED = 1 filters elsewhere decide whether it is visible.
        sql = " INSERT INTO BIZ_USER_SYSUSER(USERID,LOGINNAME,PASSWD,STATUSID," + " ORDERBY,USERTYPE,REMARK) ";
        sql = sql + " VALUES( ";
        // USERID must be set before add is called, and getIDSEQ supplies a value from the sequence
        // for it.
        sql = sql + " " + USERID + ", ";
        // String fields are passed through Util.filter and wrapped in single quotes. Numeric
        // fields are inserted as digits.
        sql = sql + " '" + Util.filter(LOGINNAME) + "', ";
        sql = sql + " '" + Util.filter(PASSWD) + "', ";
        sql = sql + " " + STATUSID + ", ";
        sql = sql + " " + ORDERBY + ", ";
        sql = sql + " " + USERTYPE + ", ";
        sql = sql + " '" + Util.filter(REMARK) + "' ";
        sql = sql + " )";
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            jdbcTemplate.update(sql);
        } catch (Exception e) {
            // sql中含密码, 只记录主键
            logUtil.error(" INSERT INTO BIZ_USER_SYSUSER USERID = " + USERID + " ", e);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * 方法为: delete 功能为:删除(置为无效)
     */
    public void delete() throws Exception {
        // This local hides the shared sql field, so the field keeps the last statement built by
        // another method.
        String sql = "";

        sql = " UPDATE BIZ_USER_SYSUSER SET ";
        // This is a soft delete: the row stays and disappears from every query that requires
        // ENABLED = 1. With no ENABLED condition, repeated calls just set 0 again.
        sql = sql + " ENABLED = 0 ";
        sql = sql + " WHERE 1=1 ";
        sql = sql + " AND USERID = " + USERID + " ";
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            jdbcTemplate.update(sql);
        } catch (Exception e) {
            logUtil.error(sql, e);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * 方法为: update 功能为:修改整个表的数据
     */
    public void update() throws Exception {
        // Like delete, a local sql is used here; the shared field is left alone.
        String sql = "";

        // Every column except USERID and ENABLED is rewritten from the fields, so all of them need
        // loading (for example by getBase) before the call. A disabled row is not changed, and the
        // update count is not checked.
        sql = " UPDATE BIZ_USER_SYSUSER SET ";
        sql = sql + " LOGINNAME = '" + Util.filter(LOGINNAME) + "', ";
        sql = sql + " PASSWD = '" + Util.filter(PASSWD) + "', ";
        sql = sql + " STATUSID = " + STATUSID + " , ";
        sql = sql + " ORDERBY = " + ORDERBY + " , ";
        sql = sql + " USERTYPE = " + USERTYPE + " , ";
        sql = sql + " REMARK = '" + Util.filter(REMARK) + "' ";
        sql = sql + " WHERE 1=1 ";
        sql = sql + " AND ENABLED = 1 ";
        sql = sql + " AND USERID = " + USERID + " ";

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            jdbcTemplate.update(sql);
        } catch (Exception e) {
            // maskPasswd replaces the PASSWD literal built above before the statement reaches the
            // log.
            logUtil.error(maskPasswd(sql), e);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * 方法为: updatePWD 功能为:修改密码
     */
    public void updatePWD(String LOGINNAME, String PASSWD) throws Exception {
        // The parameters hide the fields: the new password is written into the SQL as a quoted
        // literal, and the login name is bound.
        String sql = "";

        sql = " UPDATE BIZ_USER_SYSUSER SET ";
        sql = sql + " PASSWD = '" + Util.filter(PASSWD) + "' ";
        sql = sql + " WHERE 1=1 ";
        sql = sql + " AND ENABLED = 1 ";
        sql = sql + " AND LOGINNAME = ? ";

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            // If no enabled row has that login name, nothing changes and no error is raised.
            jdbcTemplate.update(sql, new Object[] { LOGINNAME });
        } catch (Exception e) {
            logUtil.error(maskPasswd(sql), e);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * 方法为: getWhereSql 功能为:获取where部分的sql语句
     */
    private String getWhereSql(boolean isWhere) {

        // Returns "" when isWhere is false, so list and count methods then filter only on ENABLED.
        // Example: STATUSID 2 and everything else unset gives " AND a.STATUSID = '2' ", with the
        // number written as a quoted literal.
        String sql = "";
        if (isWhere) {

            if (USERID != 0) {
                sql = sql + " AND a.USERID = " + USERID + " ";
            }
            // LOGINNAME must come before PASSWD because getWhereArgs adds their values in that
            // order under the same null-or-empty tests.
            if (null != LOGINNAME && !LOGINNAME.equals("")) {
                sql = sql + " AND a.LOGINNAME = ? ";
            }
            if (null != PASSWD && !PASSWD.equals("")) {
                sql = sql + " AND a.PASSWD = ? ";
            }
            if (STATUSID != 0) {
                sql = sql + " AND a.STATUSID = '" + STATUSID + "' ";
            }
            if (USERTYPE != 0) {
                sql = sql + " AND a.USERTYPE = '" + USERTYPE + "' ";
            }

        }
        return sql;
    }

    /**
     * 方法为: getWhereSqlByFuzzy 功能为:获取where部分的sql语句(登陆帐号用like匹配)
     */
    private String getWhereSqlByFuzzy(boolean isWhere) {

        // Same clauses and order as getWhereSql except that the login name is matched with LIKE,
        // so getWhereArgs serves both.
        String sql = "";
        if (isWhere) {

            if (USERID != 0) {
                sql = sql + " AND a.USERID = " + USERID + " ";
            }
            if (null != LOGINNAME && !LOGINNAME.equals("")) {
                sql = sql + " AND a.LOGINNAME like ? ";
            }
            if (null != PASSWD && !PASSWD.equals("")) {
                sql = sql + " AND a.PASSWD = ? ";
            }
            if (STATUSID != 0) {
                sql = sql + " AND a.STATUSID = '" + STATUSID + "' ";
            }
            if (USERTYPE != 0) {
                sql = sql + " AND a.USERTYPE = '" + USERTYPE + "' ";
            }

        }
        return sql;
    }

    /**
     * 获取where部分sql语句中?对应的参数值(顺序与getWhereSql/getWhereSqlByFuzzy一致)
     */
    private Object[] getWhereArgs(boolean isWhere) {
        // Only LOGINNAME and PASSWD are bound, and numeric filters are written into the SQL, so
        // the array holds zero to two values. It is empty when isWhere is false.
        List args = new ArrayList();
        if (isWhere) {
            if (null != LOGINNAME && !LOGINNAME.equals("")) {
                args.add(LOGINNAME);
            }
            if (null != PASSWD && !PASSWD.equals("")) {
                args.add(PASSWD);
            }
        }
        return args.toArray();
    }

    /**
     * 记录日志前隐藏sql中的密码
     */
    private static String maskPasswd(String sql) {
        // Replaces a quoted PASSWD literal, including doubled quotes inside it, with asterisks.
        // Example: "PASSWD = 'it''s'" becomes "PASSWD = '******'". A bound "PASSWD = ?" is left as
        // it is, and only the spacing of one blank on each side of = matches.
        return sql.replaceAll("PASSWD = '(?:[^']|'')*'", "PASSWD = '******'");
    }

    /**
     * 方法为: getIDSEQ 功能为:从序列中获取主键的ID
     */
    public long getIDSEQ() throws Exception {
        String sql = "";

        // Each call takes the next value from the sequence even if it is never inserted. The alias
        // USERID gives the map key read below.
        sql = " select BIZ_USER_SYSUSER_SEQ.nextval USERID from dual ";

        long USERID = 0;

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            Map mRow = jdbcTemplate.queryForMap(sql);

            BigDecimal temp = Util.NullToBigDecimal((BigDecimal) mRow.get("USERID"));
            USERID = temp.longValue();
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }

        return USERID;
    }

    public String getASEPUSER() {
        return this.ASEPUSER;
    }

    public void setASEPUSER(String ASEPUSER) {
        this.ASEPUSER = ASEPUSER;
    }

    /**
     * 获取权限判断
     *
     * @return boolean是否为管理员
     */
    public boolean isIsAdmin() {
        // Defaults to true. No method in this class reads it.
        return isAdmin;
    }

    /**
     * 设置权限判断
     *
     * @param isAdmin 是否为管理员
     */
    public void setIsAdmin(boolean isAdmin) {
        this.isAdmin = isAdmin;
    }

    public ArrayList getAlDeptInfo() {
        return alDeptInfo;
    }

    public void setAlDeptInfo(ArrayList alDeptInfo) {
        this.alDeptInfo = alDeptInfo;
    }

    /**
     * alArea is only held for callers; no SQL in this class reads it.
     */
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

    /**
     * 方法为: getOrderSql 功能为:获取order部分的sql语句
     */
    private String getOrderSql(boolean isWhere) {

        // With isWhere false no ORDER BY is added at all. Otherwise the entries of alOrder are
        // written in as they stand, joined with ", ", and the last ", " is cut off. Example:
        // ["a.ORDERBY", "a.USERID DESC"] gives " ORDER BY  a.ORDERBY,  a.USERID DESC". Entries
        // must use the alias a, and an empty list falls back to a.USERID DESC.
        String subsql = "";
        if (isWhere) {
            String strOrder = " ORDER BY ";

            for (int i = 0; i < alOrder.size(); i++) {
                strOrder = strOrder + " " + alOrder.get(i) + ", ";
            }

            if (alOrder.size() > 0) {
                strOrder = strOrder.substring(0, strOrder.length() - 2);
                subsql = subsql + "  " + strOrder + " ";
            } else {
                subsql = subsql + "  " + strOrder + " a.USERID DESC ";
            }
        }
        return subsql;
    }

    public String getOLDPASSWD() {
        return OLDPASSWD;
    }

    public void setOLDPASSWD(String OLDPASSWD) {
        this.OLDPASSWD = OLDPASSWD;
    }

    /**
     * Loads user 1 through getBase with a DBConnEX as the DataSource. Any exception is swallowed,
     * so a failure prints nothing.
     */
    public static void main(String args[]) {
        try {

            DBConnEX dbConn = new DBConnEX();
            User_SYSUser user = new User_SYSUser();
            user.setDs(dbConn);
            user.setUSERID(1);
            user.getBase();

        } catch (Exception e) {
        }
    }
}
