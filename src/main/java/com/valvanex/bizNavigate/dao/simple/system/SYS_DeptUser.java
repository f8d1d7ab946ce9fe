/*
 * Data access for the BIZ_SYS_DEPTUSER table, which links departments to users; one instance is
 * both a row holder (ID, DEPTID, USERID, ENABLED, plus the joined LOGINNAME and DEPTNAME) and a
 * query object whose DEPTID, USERID and alOrder fields shape the filters and sort order. setDs
 * must be called before any database method runs. Most methods build SQL by concatenating field or
 * argument values into the shared sql field, then run it through a new JdbcTemplate or a raw JDBC
 * connection. Deletes only set ENABLED to 0, and every read filters on ENABLED = 1. Failures are
 * logged with the SQL and rethrown as NavigateException.
 */
package com.valvanex.bizNavigate.dao.simple.system;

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
 * 
 * @description 部门用户SimpleDAO
 * 
 */
public class SYS_DeptUser{

    /**
     * On first class initialization deptUserClass is still null, so the class is looked up by name
     * through loadClass and cached. Because deptUserClass has no initializer of its own, the value
     * cached here is not reset when its later declaration is reached.
     */
    private static LogUtil logUtil = LogUtil.getInstance(SYS_DeptUser.deptUserClass == null ? (SYS_DeptUser.deptUserClass = loadClass("com.valvanex.bizNavigate.dao.simple.system.SYS_DeptUser")) : SYS_DeptUser.deptUserClass);

    /**
     * Stays null until setDs is called; every method that reaches the database builds its
     * JdbcTemplate or connection from it.
     */
    private DataSource ds = null;
    
    //关于数据库字段说明的变量
    /** 记录ID */
    private long ID;
    /** 部门ID */
    private long DEPTID;
    /** 用户ID */
    private long USERID;
    /** 已启用 */
    private int ENABLED;
    /** 登录名 （由USERID得来） */
    private String LOGINNAME;
    /** 部门名称 （由DEPTID得来） */
    private String DEPTNAME;    
    
    //数据库操作适用变量
    private ArrayList alArea = new ArrayList();
    /**
     * Each element is pasted verbatim as an ORDER BY term by getOrderSql; when the list is empty,
     * sorting falls back to a.ID DESC.
     */
    private ArrayList alOrder = new ArrayList();
    
    //要操作的String[]USERID
    private String[] userIDs;

    /**
     * Holds the statement most recently built, and that statement is what gets logged on failure;
     * each call overwrites it, so one instance should run one statement at a time.
     */
    private String sql = "";
    
    public SYS_DeptUser() {
        super();
    }

    public long getID() {
        return this.ID;
    }

    public void setID(long ID) {
        this.ID = ID;
    }

    public long getDEPTID() {
        return this.DEPTID;
    }

    public void setDEPTID(long DEPTID) {
        this.DEPTID = DEPTID;
    }

    public long getUSERID() {
        return this.USERID;
    }

    public void setUSERID(long USERID) {
        this.USERID = USERID;
    }

    public int getENABLED() {
        return this.ENABLED;
    }

    public void setENABLED(int ENABLED) {
        this.ENABLED = ENABLED;
    }

    //增加函数
    public void add() throws Exception {
        // The new ID comes from BIZ_SYS_DEPTUSER_SEQ.nextval rather than the ID field, and the ID
        // field is not updated afterwards. ENABLED is not listed, so the column's default applies.
        // For example, DEPTID 5 and USERID 12 give VALUES( BIZ_SYS_DEPTUSER_SEQ.nextval , 5, 12 ).
        sql = " INSERT INTO BIZ_SYS_DEPTUSER(ID,DEPTID,USERID)  ";
        sql += " VALUES( ";
        sql += " BIZ_SYS_DEPTUSER_SEQ.nextval , ";
        sql += " " + DEPTID + ", ";
        sql += " " + USERID + " ";
        sql += " )";

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            // The affected-row count returned by update is discarded here and in the other write
            // methods.
            jdbcTemplate.update(sql);
        } catch (Exception e) {
            logUtil.error(sql, e);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    //删除函数
    public void delete() throws Exception {
        // Soft delete: the row stays in the table, and all reads skip it because they require
        // ENABLED = 1.
        sql = " UPDATE BIZ_SYS_DEPTUSER SET ";
        sql += " ENABLED = 0 ";
        sql += " WHERE 1=1 ";
        sql += " AND ID = " + ID + " ";

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            jdbcTemplate.update(sql);
        } catch (Exception e) {
            logUtil.error(sql, e);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    //根据DEPTID删除函数
    public void delete(long DEPTID) throws Exception {
        // The parameter shadows the field, so the argument rather than this object's DEPTID picks
        // the rows; every link of that department is disabled at once.
        sql = " UPDATE BIZ_SYS_DEPTUSER SET ";
        sql += " ENABLED = 0 ";
        sql += " WHERE 1=1 ";
        sql += " AND DEPTID = " + DEPTID + " ";

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            jdbcTemplate.update(sql);
        } catch (Exception e) {
            logUtil.error(sql, e);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    public void deleteByUserID(long USERID) throws Exception {
        // Disables every department link of the given user in one statement.
        sql = " UPDATE BIZ_SYS_DEPTUSER SET ";
        sql += " ENABLED = 0 ";
        sql += " WHERE 1=1 ";
        sql += " AND USERID = " + USERID + " ";

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            jdbcTemplate.update(sql);
        } catch (Exception e) {
            logUtil.error(sql, e);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    //修改函数
    public void update() throws Exception {
        // Rewrites only DEPTID and USERID for the row with this ID; ENABLED is left as it is, so a
        // disabled row stays hidden after an update.
        sql = " UPDATE BIZ_SYS_DEPTUSER SET ";
        sql += " DEPTID = " + DEPTID + " , ";
        sql += " USERID = " + USERID + "  ";
        sql += " WHERE 1=1 ";
        sql += " AND ID = " + ID + " ";

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            jdbcTemplate.update(sql);
        } catch (Exception e) {
            logUtil.error(sql, e);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    //根据ID取基本信息函数
    public SYS_DeptUser getBase() throws Exception {
        SYS_DeptUser deptUser = null;

        // An unset ID of 0 returns null without touching the database.
        if (ID == 0) {
            return deptUser;
        }

        sql = " SELECT a.ID,a.DEPTID,a.USERID,a.ENABLED ";
        sql += " FROM BIZ_SYS_DEPTUSER a ";
        sql += " WHERE 1=1 ";
        sql += " AND a.ENABLED = 1  ";
        sql += " AND a.ID = " + ID + " ";

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            // queryForMap needs exactly one row; a missing, disabled or duplicated ID throws, and
            // the outer catch turns that into NavigateException rather than a null result.
            Map mRow = jdbcTemplate.queryForMap(sql);
            deptUser = new SYS_DeptUser();
            BigDecimal temp;
            // Numeric columns are cast to BigDecimal; a driver returning another numeric type
            // would fail the cast and end in NavigateException.
            temp = Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("ID"));
            // The loaded values are written into this object's own fields as well as into the
            // returned copy. ENABLED is selected but not copied, so the copy's ENABLED keeps its
            // default of 0.
            ID = temp.longValue();
            temp = Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("DEPTID"));
            DEPTID = temp.longValue();
            temp = Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("USERID"));
            USERID = temp.longValue();
            deptUser.setDEPTID(DEPTID);
            deptUser.setID(ID);
            deptUser.setUSERID(USERID);
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }

        return deptUser;
    }

    //获取全部对象信息集
    public ArrayList getAll(boolean isWhere) throws Exception {
        // The left outer joins keep link rows that have no matching user or department, and for
        // those rows LOGINNAME or DEPTNAME comes back null. When isWhere is false, the query gets
        // neither filters nor an ORDER BY.
        ArrayList alResult = new ArrayList();
        SYS_DeptUser deptUser = null;
        // These locals shadow the fields, so filling each row object leaves this object's DEPTID
        // and USERID filter values unchanged.
        long ID, DEPTID, USERID; int ENABLED; String LOGINNAME, DEPTNAME;

        sql = " SELECT a.ID,a.DEPTID,a.USERID,a.ENABLED, b.LOGINNAME, c.DEPTNAME ";
        sql += " FROM BIZ_SYS_DEPTUSER a ";
        sql += " LEFT OUTER JOIN BIZ_User_SYSUSER b ON a.USERID = b.USERID ";
        sql += " LEFT OUTER JOIN BIZ_SYS_DEPTINFO c ON a.DEPTID = c.DEPTID ";
        sql += " WHERE 1=1 ";
        sql += " AND a.ENABLED = 1  ";
        sql += getWhereSql(isWhere);
        sql += getOrderSql(isWhere);

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            List lResultSet = jdbcTemplate.queryForList(sql);
            for (int i = 0; i < lResultSet.size(); i++) {
                Map mRow = (Map) lResultSet.get(i);
                deptUser = new SYS_DeptUser();
                BigDecimal temp;
                temp = Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("ID"));
                ID = temp.longValue();
                temp = Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("DEPTID"));
                DEPTID = temp.longValue();
                temp = Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("USERID"));
                USERID = temp.longValue();
                ENABLED = Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("ENABLED")).intValue();
                LOGINNAME = (String) mRow.get("LOGINNAME");
                DEPTNAME = (String) mRow.get("DEPTNAME");
                deptUser.setDEPTID(DEPTID);
                deptUser.setID(ID);
                deptUser.setUSERID(USERID);
                deptUser.setENABLED(ENABLED);
                deptUser.setLOGINNAME(LOGINNAME);
                deptUser.setDEPTNAME(DEPTNAME);
                alResult.add(deptUser);
            }
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }

        return alResult;
    }

    //获取全部对象信息集 with pageSize and pageStart
    public ArrayList getAll(boolean isWhere, int pageSize, int pageStart) throws Exception {
        ArrayList alResult = new ArrayList();
        SYS_DeptUser deptUser = null;

        // Unlike the unpaged getAll there are no joins here, so LOGINNAME and DEPTNAME stay null
        // on the returned objects.
        sql = " SELECT a.ID,a.DEPTID,a.USERID,a.ENABLED ";
        sql += " FROM BIZ_SYS_DEPTUSER a ";
        sql += " WHERE 1=1 ";
        sql += " AND a.ENABLED = 1  ";
        sql += getWhereSql(isWhere);
        sql += getOrderSql(isWhere);

        Connection conn = null;
        Statement stmt = null;
        int index = 0;

        try {
            conn = ds.getConnection();
            // A scrollable result set is required for the absolute() jump below; a forward-only
            // one would not allow it.
            stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

            ResultSet rs = stmt.executeQuery(sql);

            // The fetch size is only a hint to the driver about how many rows to pull per round
            // trip; the page length is enforced by the loop.
            rs.setFetchSize(pageSize);

            if (pageStart > 0) {
                rs.setFetchDirection(ResultSet.FETCH_FORWARD);
                // absolute is 1-based and leaves the cursor on row pageStart, so the first next()
                // reads row pageStart+1. For example, pageSize 10 and pageStart 20 yield rows 21
                // to 30. A pageStart of zero or less skips this block and starts at row 1.
                rs.absolute(pageStart);
            }

            index = 0;
            // rs.next() is evaluated before the index check, so once the page is full the cursor
            // moves one row further before the loop stops. A pageSize of 0 returns an empty list.
            while (rs.next() && (index < pageSize)) {
                index++;
                long ID, DEPTID, USERID; int ENABLED;
                deptUser = new SYS_DeptUser();
                // getLong and getInt return 0 for SQL NULL, so null columns become 0 here.
                ID = rs.getLong("ID");
                DEPTID = rs.getLong("DEPTID");
                USERID = rs.getLong("USERID");
                ENABLED = rs.getInt("ENABLED");
                deptUser.setDEPTID(DEPTID);
                deptUser.setID(ID);
                deptUser.setUSERID(USERID);
                deptUser.setENABLED(ENABLED);
                alResult.add(deptUser);
            }
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        } finally {
            // Under JDBC, closing the statement also closes its result set. Close failures are
            // swallowed so they cannot replace the result or the exception already in flight.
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
     * A DEPTID of 0 yields an empty list without a query. getOrderSql(true) always appends an
     * ORDER BY, either from alOrder or a.ID DESC. Inside the loop the parameter DEPTID is
     * reassigned from each row, which is why it is not used again after the SQL is built.
     */
    public ArrayList getDeptUserByDeptID(long DEPTID) throws Exception {
        ArrayList alResult = new ArrayList();
        SYS_DeptUser deptUser = null;
        if (DEPTID == 0) {
            return alResult;
        }
        long ID, USERID; int ENABLED;
        sql = " SELECT a.ID,a.DEPTID,a.USERID,a.ENABLED ";
        sql += " FROM BIZ_SYS_DEPTUSER a";
        sql += " WHERE 1=1 ";
        sql += " AND a.ENABLED = 1  ";
        sql += " AND a.DEPTID = " + DEPTID + " ";
        sql += getOrderSql(true);

        Statement stmt = null;

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            List lResultSet = jdbcTemplate.queryForList(sql);
            for (int i = 0; i < lResultSet.size(); i++) {
                Map mRow = (Map) lResultSet.get(i);
                deptUser = new SYS_DeptUser();
                BigDecimal temp;
                temp = Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("ID"));
                ID = temp.longValue();
                temp = Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("DEPTID"));
                DEPTID = temp.longValue();
                temp = Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("USERID"));
                USERID = temp.longValue();
                ENABLED = Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("ENABLED")).intValue();
                deptUser.setDEPTID(DEPTID);
                deptUser.setID(ID);
                deptUser.setUSERID(USERID);
                deptUser.setENABLED(ENABLED);
                alResult.add(deptUser);
            }
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
        return alResult;
    }

    /**
     * Mirrors getDeptUserByDeptID with the filter on USERID: 0 returns an empty list, and the
     * parameter is reused as the per-row variable once the SQL exists.
     */
    public ArrayList getDeptUserByUserID(long USERID) throws Exception {
        ArrayList alResult = new ArrayList();
        SYS_DeptUser deptUser = null;
        if (USERID == 0) {
            return alResult;
        }
        long ID, DEPTID; int ENABLED;
        sql = " SELECT a.ID,a.DEPTID,a.USERID,a.ENABLED ";
        sql += " FROM BIZ_SYS_DEPTUSER a ";
        sql += " WHERE 1=1 ";
        sql += " AND a.ENABLED = 1  ";
        sql += " AND a.USERID = " + USERID + " ";
        sql += getOrderSql(true);

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            List lResultSet = jdbcTemplate.queryForList(sql);
            for (int i = 0; i < lResultSet.size(); i++) {
                Map mRow = (Map) lResultSet.get(i);
                deptUser = new SYS_DeptUser();
                BigDecimal temp;
                temp = Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("ID"));
                ID = temp.longValue();
                temp = Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("DEPTID"));
                DEPTID = temp.longValue();
                temp = Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("USERID"));
                USERID = temp.longValue();
                ENABLED = Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("ENABLED")).intValue();
                deptUser.setDEPTID(DEPTID);
                deptUser.setID(ID);
                deptUser.setUSERID(USERID);
                deptUser.setENABLED(ENABLED);
                alResult.add(deptUser);
            }
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
        return alResult;
    }

    //判断是否存在_ID Unique
    public boolean isExisted(long ID) throws Exception {
        // result is cleared only when queryForMap reports a wrong row count, so the answer is true
        // only when exactly one enabled row has this ID. Other database errors still propagate as
        // NavigateException.
        boolean result = true;

        if (ID == 0) {
            return false;
        }

        sql = " SELECT ID FROM BIZ_SYS_DEPTUSER ";
        sql += " WHERE 1=1 ";
        sql += " AND ENABLED = 1  ";
        sql += " AND ID = " + ID + " ";

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            try {
                Map mRow = jdbcTemplate.queryForMap(sql);
            } catch (IncorrectResultSizeDataAccessException e) {
                result = false;
            }
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
        return result;
    }

    //判断是否存在_DEPTID + USERID Unique
    public boolean isExisted(long DEPTID, long USERID) throws Exception {
        boolean result = true;

        // If either ID is 0 the method returns false without a query. Because queryForMap rejects
        // more than one row, two enabled rows for the same pair would also report false.
        if ((DEPTID != 0) && (USERID != 0)) {
            // This local shadows the shared field, so the field keeps the previous statement and
            // the local SQL is the one logged on failure.
            String sql = "";

            sql = " SELECT ID FROM BIZ_SYS_DEPTUSER ";
            sql += " WHERE 1=1 ";
            sql += " AND ENABLED = 1  ";
            sql += " AND DEPTID = " + DEPTID + " ";
            sql += " AND USERID = " + USERID + " ";

            try {
                JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
                try {
                    Map mRow = jdbcTemplate.queryForMap(sql);
                } catch (IncorrectResultSizeDataAccessException e) {
                    result = false;
                }
            } catch (Exception e) {
                logUtil.error(sql);
                throw new NavigateException(Util.getErrorMsg(e));
            }
        } else {
            return false;
        }
        return result;
    }

    /**
     * A value of 0 means no filter on that column. For example, DEPTID 3 with USERID 0 gives " AND
     * a.DEPTID = 3 ". isWhere false gives an empty string.
     */
    private String getWhereSql(boolean isWhere) {
        String sql = "";
        if (isWhere) {
            if (DEPTID != 0) {
                sql += " AND a.DEPTID = " + DEPTID + " ";
            }

            if (USERID != 0) {
                sql += " AND a.USERID = " + USERID + " ";
            }
        }
        return sql;
    }

    public String getLOGINNAME() {
        return LOGINNAME;
    }

    public void setLOGINNAME(String LOGINNAME) {
        this.LOGINNAME = LOGINNAME;
    }

    public String getDEPTNAME() {
        return DEPTNAME;
    }

    public void setDEPTNAME(String DEPTNAME) {
        this.DEPTNAME = DEPTNAME;
    }

    public ArrayList getAlArea() {
        return this.alArea;
    }

    public void setAlArea(ArrayList alArea) {
        this.alArea = alArea;
    }

    public ArrayList getAlOrder() {
        return this.alOrder;
    }

    public void setAlOrder(ArrayList alOrder) {
        this.alOrder = alOrder;
    }

    public DataSource getDs() {
        return this.ds;
    }

    public void setDs(DataSource ds) {
        this.ds = ds;
    }

    /**
     * For example, alOrder ["a.DEPTID", "a.USERID DESC"] builds " ORDER BY  a.DEPTID,  a.USERID
     * DESC, ", and the trim below turns that into " ORDER BY  a.DEPTID,  a.USERID DESC". isWhere
     * false returns an empty string, so no ORDER BY is added.
     */
    private String getOrderSql(boolean isWhere) {
        String subsql = "";
        String strOrder = " ORDER BY ";
        if (isWhere) {
            for (int i = 0; i < alOrder.size(); i++) {
                strOrder += " " + alOrder.get(i) + ", ";
            }
            if (alOrder.size() > 0) {
                // Cuts the trailing ", " left by the last loop pass; this runs only when at least
                // one term was appended.
                strOrder = strOrder.substring(0, strOrder.length() - 2);
                subsql += "  " + strOrder + " ";
            } else {
                subsql += "  " + strOrder + "  a.ID  DESC ";
            }
        }
        return subsql;
    }

    public String[] getUserIDs() {
        return userIDs;
    }

    public void setUserIDs(String[] userIDs) {
        this.userIDs = userIDs;
    }
    /**
     * Holds the cached Class object that the logger initializer fills in through loadClass.
     */
    static Class deptUserClass;
    /**
     * Resolves a class by name, rethrowing ClassNotFoundException as NoClassDefFoundError; as an
     * Error it does not need to be declared and escapes static initialization.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
