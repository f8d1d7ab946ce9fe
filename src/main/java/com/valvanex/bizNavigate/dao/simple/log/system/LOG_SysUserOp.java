/*
 * Reads and writes rows of the BIZ_LOG_SYSUSEROP table, which holds operations by system users,
 * through a DataSource given to setDs. One instance has two roles: its fields are the values add
 * inserts and the criteria getWhereSql turns into AND clauses, and each query returns its rows as
 * new instances of the same class. getAllCount and both getAll methods take their filtering from
 * the same getWhereSql output, so a count and a page share one WHERE clause. setDs must be called
 * before any query. Filter fields, and setFlagWhereSql2 for the login-name filter, must be set
 * before getAll or getAllCount.
 */
package com.valvanex.bizNavigate.dao.simple.log.system;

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

public class LOG_SysUserOp
{
    private static LogUtil logUtil = LogUtil.getInstance(LOG_SysUserOp.class);

    private DataSource ds = null;
    private ArrayList alArea = new ArrayList();
    /**
     * Raw SQL ORDER BY terms that getOrderSql joins with commas; an empty list falls back to a.ID
     * DESC.
     */
    private ArrayList alOrder = new ArrayList();
    /**
     * Last statement built by add, isExisted, getBase, the paged getAll or getAllCount, and the
     * text the catch blocks log when a call fails. The unpaged getAll builds into its own local
     * variable instead.
     */
    private String sql = "";

    /**
     * Row key. It is taken from the sequence on insert and read by getBase. A value of 0 means no
     * ID filter in getWhereSql, and it makes getBase and isExisted return without querying.
     */
    private long ID;          /*系统日志*/
    private long USERID;      /*用户ID*/
    private int USERTYPE;
    private int OPTYPE;
    private int OPCATEGORY;

    private int FLAG;
    private String REMARK;
    private int ENABLED;

    private String BEGINDATE;
    private String ENDDATE;
    private String USERTYPENAME;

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

    public int getUSERTYPE() {
        return USERTYPE;
    }

    public void setUSERTYPE(int USERTYPE) {
        this.USERTYPE = USERTYPE;
    }

    public Date getOPTIME() {
        return OPTIME;
    }

    public void setOPTIME(Date OPTIME) {
        this.OPTIME = OPTIME;
    }

    public int getOPTYPE() {
        return OPTYPE;
    }

    public void setOPTYPE(int OPTYPE) {
        this.OPTYPE = OPTYPE;
    }

    public int getOPCATEGORY() {
        return OPCATEGORY;
    }

    public void setOPCATEGORY(int OPCATEGORY) {
        this.OPCATEGORY = OPCATEGORY;
    }

    public String getOPCONTENT() {
        return OPCONTENT;
    }

    public void setOPCONTENT(String OPCONTENT) {
        this.OPCONTENT = OPCONTENT;
    }

    public int getFLAG() {
        return FLAG;
    }

    public void setFLAG(int FLAG) {
        this.FLAG = FLAG;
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

    public String getOPTYPENAME() {
        return OPTYPENAME;
    }

    public void setOPTYPENAME(String OPTYPENAME) {
        this.OPTYPENAME = OPTYPENAME;
    }

    public String getFLAGNAME() {
        return FLAGNAME;
    }

    public void setFLAGNAME(String FLAGNAME) {
        this.FLAGNAME = FLAGNAME;
    }

    /**
     * Filled from query results; add writes sysdate instead, so a value set here is not inserted.
     */
    private Date OPTIME;
    private String OPCONTENT;
    /**
     * The name fields hold dictionary labels and the login name, and only the paged getAll fills
     * them. LOGINNAME is also the login-name filter read by getWhereSql2.
     */
    private String OPTYPENAME;
    private String FLAGNAME;
    private String LOGINNAME;

    /**
     * Turns on the login-name filter in getWhereSql2; initValue clears it.
     */
    private boolean flagWhereSql2;
    private String OPCATEGORYNAME;




    /**
     * Resets the row and filter fields to values that mean no filter, with ENABLED set to 1.
     * BEGINDATE, ENDDATE, LOGINNAME and alOrder keep their values, so those filters survive a
     * reset.
     */
    public void initValue() {
        ID = 0;
        USERID = 0;
        USERTYPE = 0;
        OPTIME = null;
        OPTYPE = 0;
        OPCATEGORY = 0;
        OPCONTENT = "";
        FLAG = 0;
        REMARK = "";
        ENABLED = 1;

        flagWhereSql2 = false;
    }

    /**
     * Inserts one row built from the instance fields. The ID comes from BIZ_LOG_SYSUSEROP_SEQ and
     * OPTIME from the database clock sysdate, so values set in ID and OPTIME are not written.
     * ENABLED is not in the column list. Numeric fields are joined in as plain numbers. Any
     * failure is logged with the statement and rethrown as NavigateException.
     */
    public void add() throws Exception {
        // quotes are doubled so the text stays inside the SQL literal
        String opContent = OPCONTENT == null ? "" : OPCONTENT.replace("'", "''");
        String remark = REMARK == null ? "" : REMARK.replace("'", "''");

        sql = " INSERT INTO BIZ_LOG_SYSUSEROP(ID,USERID,USERTYPE,OPTIME,OPTYPE,";
        sql = sql + " OPCATEGORY,OPCONTENT,FLAG,REMARK ) ";
        sql = sql + " VALUES( ";
        sql = sql + " BIZ_LOG_SYSUSEROP_SEQ.nextval" + " , ";
        sql = sql + " " + USERID + ", ";
        sql = sql + " " + USERTYPE + ", ";
        sql = sql + " sysdate, ";
        sql = sql + " " + OPTYPE + ", ";
        sql = sql + " " + OPCATEGORY + ", ";
        sql = sql + " '" + opContent + "', ";
        sql = sql + " " + FLAG + ", ";
        sql = sql + " '" + remark + "' ";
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
     * Checks for an enabled row with the given ID; the parameter shadows the ID field. queryForMap
     * throws IncorrectResultSizeDataAccessException unless exactly one row matches, so both no row
     * and several rows give false. Any other error is logged and rethrown as NavigateException.
     */
    public boolean isExisted(long ID) throws Exception {
        // An ID of 0 returns false without touching the database.
        if (ID == 0) {
            return false;
        }
        sql = " SELECT ID FROM BIZ_LOG_SYSUSEROP ";
        sql = sql + " WHERE 1=1 ";
        sql = sql + " AND ENABLED = 1  ";
        sql = sql + " AND ID = " + ID + " ";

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
     * Loads the enabled row whose key is the ID field. The row is copied into this instance's own
     * fields and into a new instance, and that new instance is returned. An ID of 0 returns null.
     * A missing row makes queryForMap throw, which ends as NavigateException rather than null.
     */
    public LOG_SysUserOp getBase() throws Exception {
        LOG_SysUserOp sysUserOp = null;

        if (ID == 0) {
            return sysUserOp;
        }
        sql = " SELECT ID,USERID,USERTYPE,OPTIME,OPTYPE,OPCATEGORY,OPCONTENT,FLAG,REMARK,ENABLED ";
        sql = sql + " FROM BIZ_LOG_SYSUSEROP ";
        sql = sql + " WHERE 1=1 ";
        sql = sql + " AND ENABLED = 1  ";
        sql = sql + " AND ID = " + ID + " ";

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            Map mRow = null;
            mRow = jdbcTemplate.queryForMap(sql);
            sysUserOp = new LOG_SysUserOp();

            // Numeric columns are cast to BigDecimal and passed through Util.NullToBigDecimal,
            // then narrowed to long or int.
            ID = Util.NullToBigDecimal((BigDecimal) mRow.get("ID")).longValue();
            USERID = Util.NullToBigDecimal((BigDecimal) mRow.get("USERID")).longValue();
            USERTYPE = Util.NullToBigDecimal((BigDecimal) mRow.get("USERTYPE")).intValue();
            OPTIME = (java.util.Date) mRow.get("OPTIME");
            OPTYPE = Util.NullToBigDecimal((BigDecimal) mRow.get("OPTYPE")).intValue();
            OPCATEGORY = Util.NullToBigDecimal((BigDecimal) mRow.get("OPCATEGORY")).intValue();
            OPCONTENT = (String) mRow.get("OPCONTENT");
            FLAG = Util.NullToBigDecimal((BigDecimal) mRow.get("FLAG")).intValue();
            REMARK = (String) mRow.get("REMARK");
            ENABLED = Util.NullToBigDecimal((BigDecimal) mRow.get("ENABLED")).intValue();

            sysUserOp.setID(ID);
            sysUserOp.setUSERID(USERID);
            sysUserOp.setUSERTYPE(USERTYPE);
            sysUserOp.setOPTIME(OPTIME);
            sysUserOp.setOPTYPE(OPTYPE);
            sysUserOp.setOPCATEGORY(OPCATEGORY);
            sysUserOp.setOPCONTENT(OPCONTENT);
            sysUserOp.setFLAG(FLAG);
            sysUserOp.setREMARK(REMARK);
            sysUserOp.setENABLED(ENABLED);

        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
        return sysUserOp;
    }


    /**
     * Returns every enabled row that matches the filters, as new instances without dictionary
     * names or login name. It uses a local sql variable, so the shared sql field keeps the
     * previous statement, and the error log prints this query.
     */
    public ArrayList getAll(boolean isWhere)
        throws Exception {
        ArrayList vResult = new ArrayList();
        LOG_SysUserOp sysUserOp = null;
        String sql = "";

        sql = " SELECT a.ID,a.USERID,a.USERTYPE,a.OPTIME,a.OPTYPE,a.OPCATEGORY, ";
        sql = sql + " a.OPCONTENT,a.FLAG,a.REMARK,a.ENABLED ";
        sql = sql + " FROM BIZ_LOG_SYSUSEROP a ";
        sql = sql + " WHERE 1=1 ";
        sql = sql + " AND a.ENABLED = 1  ";

        // With isWhere false both helpers return empty strings, so all enabled rows come back with
        // no ORDER BY.
        sql = sql + getWhereSql(isWhere);
        sql = sql + getOrderSql(isWhere);

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);

            List lResultSet = jdbcTemplate.queryForList(sql);
            Map mRow;
            for (int i = 0; i < lResultSet.size(); i++) {
                mRow = (Map) lResultSet.get(i);
                sysUserOp = new LOG_SysUserOp();
                long ID, USERID;
                int USERTYPE, OPTYPE, OPCATEGORY, FLAG, ENABLED;
                Date OPTIME;
                String OPCONTENT, REMARK;

                ID = Util.NullToBigDecimal((BigDecimal) mRow.get("ID")).longValue();
                USERID = Util.NullToBigDecimal((BigDecimal) mRow.get("USERID")).longValue();
                USERTYPE = Util.NullToBigDecimal((BigDecimal) mRow.get("USERTYPE")).intValue();
                OPTIME = (java.util.Date) mRow.get("OPTIME");
                OPTYPE = Util.NullToBigDecimal((BigDecimal) mRow.get("OPTYPE")).intValue();
                OPCATEGORY = Util.NullToBigDecimal((BigDecimal) mRow.get("OPCATEGORY")).intValue();
                OPCONTENT = (String) mRow.get("OPCONTENT");
                FLAG = Util.NullToBigDecimal((BigDecimal) mRow.get("FLAG")).intValue();
                REMARK = (String) mRow.get("REMARK");
                ENABLED = Util.NullToBigDecimal((BigDecimal) mRow.get("ENABLED")).intValue();

                sysUserOp.setID(ID);
                sysUserOp.setUSERID(USERID);
                sysUserOp.setUSERTYPE(USERTYPE);
                sysUserOp.setOPTIME(OPTIME);
                sysUserOp.setOPTYPE(OPTYPE);
                sysUserOp.setOPCATEGORY(OPCATEGORY);
                sysUserOp.setOPCONTENT(OPCONTENT);
                sysUserOp.setFLAG(FLAG);
                sysUserOp.setREMARK(REMARK);
                sysUserOp.setENABLED(ENABLED);
                vResult.add(sysUserOp);
            }
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
        return vResult;
    }

    /**
     * Returns one page of enabled rows, highest ID first. Each row carries the labels for OPTYPE,
     * FLAG, OPCATEGORY and USERTYPE from BIZ_SYS_DD and the LOGINNAME from BIZ_SYS_SYSUSER.
     * pageStart is the number of rows to skip and pageSize is the page length. alOrder is not
     * consulted here; the fixed order is ID descending.
     */
    public ArrayList getAll(boolean isWhere, int pageSize, int pageStart)
        throws Exception {
        ArrayList vResult = new ArrayList();
        LOG_SysUserOp sysUserOp = null;
        // Example: pageStart 20 and pageSize 10 give pageEnd 30, so the query keeps rows numbered
        // 21 to 30.
        int pageEnd = pageStart + pageSize;
        String order = " ORDER BY a.ID DESC ";

        sql = " SELECT a.ID,a.USERID,a.USERTYPE,a.OPTIME,a.OPTYPE,a.OPCATEGORY, ";
        sql = sql +
            " a.OPCONTENT,a.FLAG,a.REMARK,a.ENABLED,c.LISTCONTENT AS OPTYPENAME, ";
        sql = sql +
            " d.LISTCONTENT AS FLAGNAME,b.LOGINNAME AS LOGINNAME, ";
        sql = sql +
            " e.LISTCONTENT AS OPCATEGORYNAME ,f.LISTCONTENT AS USERTYPENAME ";
        sql = sql + " FROM BIZ_LOG_SYSUSEROP a ";
        // Outer joins keep log rows whose user or dictionary entry is missing; their name columns
        // come back null.
        sql = sql + " LEFT OUTER JOIN BIZ_SYS_SYSUSER b ON a.USERID = b.USERID ";
        // The codes are numeric and LISTVALUE is compared as text, hence to_char. LISTKEY picks
        // which dictionary list applies.
        sql =
            sql +
            " LEFT OUTER JOIN BIZ_SYS_DD c ON to_char(a.OPTYPE) = c.LISTVALUE AND c.LISTKEY = 'OPTYPE' ";
        sql =
            sql +
            " LEFT OUTER JOIN BIZ_SYS_DD d ON to_char(a.FLAG) = d.LISTVALUE AND d.LISTKEY = 'LOGFLAG' ";
        sql =
            sql +
            " LEFT OUTER JOIN BIZ_SYS_DD e ON to_char(a.OPCATEGORY) = e.LISTVALUE AND e.LISTKEY = 'FUNCTIONDESC' ";
        sql =
            sql +
            " LEFT OUTER JOIN BIZ_SYS_DD f ON to_char(a.USERTYPE) = f.LISTVALUE AND f.LISTKEY = 'USERTYPE' ";
        // The innermost query sorts the matching rowids. ROWNUM numbers them one level up, after
        // that sort, and cuts at pageEnd; the next level drops numbers up to pageStart. ROWNUM is
        // taken over the sorted subquery because it is assigned before ORDER BY within a single
        // query level.
        sql = sql + " WHERE  a.rowid in ( ";
        sql = sql + " SELECT rid   ";
        sql = sql + " FROM (SELECT ROWNUM AS NUMROW, d.rid ";
        sql = sql + " FROM (SELECT rowid as rid    ";
        sql = sql + " FROM BIZ_LOG_SYSUSEROP a ";
        sql = sql + " WHERE 1=1 AND a.ENABLED=1 ";
        sql = sql + getWhereSql(isWhere);
        sql = sql + order;
        //分页查询
        sql = sql + " ) d WHERE ROWNUM <= " + pageEnd;
        sql = sql + ")  ";
        sql = sql + " WHERE NUMROW >" + pageStart + " ) ";
        // The IN list does not carry the inner order, so the outer query sorts again.
        sql = sql + order;

        Connection conn = null;
        Statement stmt = null;
        ResultSet rs;

        int index = 0;

        try {
            // Uses plain JDBC rather than JdbcTemplate; the connection and statement are released
            // in the finally block.
            conn = ds.getConnection();
            stmt = conn.createStatement();

            rs = stmt.executeQuery(sql);

            index = 0;

            while (rs.next()) {
                index++;
                sysUserOp = new LOG_SysUserOp();
                long ID, USERID;
                int USERTYPE, OPTYPE, OPCATEGORY, FLAG, ENABLED;
                Date OPTIME;
                String OPCONTENT, REMARK, OPTYPENAME, FLAGNAME, LOGINNAME, OPCATEGORYNAME, USERTYPENAME;

                // getLong and getInt return 0 for SQL NULL, so a null code reads the same as 0.
                ID = rs.getLong("ID");
                USERID = rs.getLong("USERID");
                USERTYPE = rs.getInt("USERTYPE");
                OPTIME = rs.getTimestamp("OPTIME");
                OPTYPE = rs.getInt("OPTYPE");
                OPCATEGORY = rs.getInt("OPCATEGORY");
                OPCONTENT = rs.getString("OPCONTENT");
                // Each text column passes through Util.filter before it is stored.
                OPCONTENT = Util.filter(OPCONTENT);
                FLAG = rs.getInt("FLAG");
                REMARK = rs.getString("REMARK");
                REMARK = Util.filter(REMARK);
                ENABLED = rs.getInt("ENABLED");
                OPTYPENAME = rs.getString("OPTYPENAME");
                OPTYPENAME = Util.filter(OPTYPENAME);
                FLAGNAME = rs.getString("FLAGNAME");
                FLAGNAME = Util.filter(FLAGNAME);
                LOGINNAME = rs.getString("LOGINNAME");
                LOGINNAME = Util.filter(LOGINNAME);
                OPCATEGORYNAME = rs.getString("OPCATEGORYNAME");
                OPCATEGORYNAME = Util.filter(OPCATEGORYNAME);
                USERTYPENAME = rs.getString("USERTYPENAME");
                USERTYPENAME = Util.filter(USERTYPENAME);
                sysUserOp.setID(ID);
                sysUserOp.setUSERID(USERID);
                sysUserOp.setUSERTYPE(USERTYPE);
                sysUserOp.setOPTIME(OPTIME);
                sysUserOp.setOPTYPE(OPTYPE);
                sysUserOp.setOPCATEGORY(OPCATEGORY);
                sysUserOp.setOPCONTENT(OPCONTENT);
                sysUserOp.setFLAG(FLAG);
                sysUserOp.setREMARK(REMARK);
                sysUserOp.setENABLED(ENABLED);
                sysUserOp.setOPTYPENAME(OPTYPENAME);
                sysUserOp.setFLAGNAME(FLAGNAME);
                sysUserOp.setLOGINNAME(LOGINNAME);
                sysUserOp.setOPCATEGORYNAME(OPCATEGORYNAME);
                sysUserOp.setUSERTYPENAME(USERTYPENAME);
                vResult.add(sysUserOp);
            }
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        } finally {
            // closing the statement also closes its result set
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (Exception e) {
                    // ignore close failure
                }
            }
            if (conn != null) {
                try {
                    conn.close();
                } catch (Exception e) {
                    // ignore close failure
                }
            }
        }
        return vResult;
    }


    /**
     * Counts enabled rows under the same WHERE clause the getAll methods use, for sizing pages.
     * getOrderSql(false) returns an empty string, so no ORDER BY is added.
     */
    public int getAllCount(boolean isWhere)
        throws Exception {
        ArrayList vTemp = new ArrayList();

        sql = " SELECT COUNT(a.ID) as TOTAL FROM BIZ_LOG_SYSUSEROP a ";
        sql = sql + " WHERE 1=1 ";
        sql = sql + " AND a.ENABLED = 1  ";
        sql = sql + getWhereSql(isWhere);
        sql = sql + getOrderSql(false);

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
     * Turns each nonzero numeric field and each nonempty date field into an AND clause. Zero and
     * empty mean no filter, so a stored value of 0 cannot be searched for. With isWhere false it
     * returns an empty string.
     */
    private String getWhereSql(boolean isWhere) {
        String sql = "";
        if (isWhere) {
            if (ID != 0) {
                sql = sql + " AND a.ID = " + ID + " ";
            }
            if (USERID != 0) {
                sql = sql + " AND a.USERID = " + USERID + " ";
            }
            if (USERTYPE != 0) {
                sql = sql + " AND a.USERTYPE = " + USERTYPE + " ";
            }
            if (OPTYPE != 0) {
                sql = sql + " AND a.OPTYPE = " + OPTYPE + " ";
            }
            if (OPCATEGORY != 0) {
                sql = sql + " AND a.OPCATEGORY = " + OPCATEGORY + " ";
            }
            if (FLAG != 0) {
                sql = sql + " AND a.FLAG = " + FLAG + " ";
            }

            // BEGINDATE and ENDDATE must be yyyy-MM-dd text. to_date gives midnight of that day,
            // so the ENDDATE bound leaves out entries made later on the end day.
            if (BEGINDATE != null && !BEGINDATE.equals("")) {
                sql = sql +
                    " AND a.OPTIME >= to_date('" + BEGINDATE.replace("'", "''") +
                    "','yyyy-MM-dd') ";
            }

            if (ENDDATE != null && !ENDDATE.equals("")) {
                sql = sql +
                    " AND a.OPTIME <= to_date('" + ENDDATE.replace("'", "''") +
                    "','yyyy-MM-dd') ";
            }

            sql = sql + getWhereSql2();
        }
        return sql;
    }


    /**
     * Adds a login-name filter through a subquery on BIZ_SYS_SYSUSER, but only when flagWhereSql2
     * is true and LOGINNAME is nonempty; otherwise it returns an empty string.
     */
    private String getWhereSql2()
    {
        String sql = "";
        if (flagWhereSql2 && LOGINNAME != null && !LOGINNAME.equals("")) {
            sql = sql +
                " AND a.USERID IN( SELECT USERID FROM BIZ_SYS_SYSUSER ";
            sql = sql + " WHERE LOGINNAME='" + LOGINNAME.replace("'", "''") + "' ) ";

        }

        return sql;
    }

    /**
     * Builds the ORDER BY clause from alOrder when isWhere is true. Each term is followed by a
     * comma and a space, and the last two characters are then cut off, so terms a.OPTIME and a.ID
     * give ORDER BY a.OPTIME, a.ID. An empty list yields ORDER BY a.ID DESC, and isWhere false
     * yields an empty string.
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
                subsql = subsql + "  " + strOrder + "  a.ID DESC ";
            }
        }
        return subsql;
    }


    public String getLOGINNAME() {
        return LOGINNAME;
    }

    public void setLOGINNAME(String LOGINNAME) {
        this.LOGINNAME = LOGINNAME;
    }

    public boolean isFlagWhereSql2() {
        return flagWhereSql2;
    }

    public void setFlagWhereSql2(boolean flagWhereSql2) {
        this.flagWhereSql2 = flagWhereSql2;
    }

    public String getOPCATEGORYNAME() {
        return OPCATEGORYNAME;
    }

    public void setOPCATEGORYNAME(String OPCATEGORYNAME) {
        this.OPCATEGORYNAME = OPCATEGORYNAME;
    }

    public String getBEGINDATE() {
        return BEGINDATE;
    }

    public void setBEGINDATE(String BEGINDATE) {
        this.BEGINDATE = BEGINDATE;
    }

    public String getENDDATE() {
        return ENDDATE;
    }

    public void setENDDATE(String ENDDATE) {
        this.ENDDATE = ENDDATE;
    }

    public String getUSERTYPENAME() {
        return USERTYPENAME;
    }

    public void setUSERTYPENAME(String USERTYPENAME) {
        this.USERTYPENAME = USERTYPENAME;
    }

    public ArrayList getAlArea() {
        return alArea;
    }

    /**
     * Returns the live list, so callers can add ordering terms to it directly.
     */
    public ArrayList getAlOrder() {
        return alOrder;
    }

    public void setAlArea(ArrayList alArea) {

        this.alArea = alArea;
    }

    public void setAlOrder(ArrayList alOrder) {

        this.alOrder = alOrder;
    }


    public DataSource getDs() {
        return ds;
    }

    /**
     * Must be called before any method that touches the database.
     */
    public void setDs(DataSource ds) {
        this.ds = ds;
    }

}
