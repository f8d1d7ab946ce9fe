/*
 * SYS_Role is both a role record and the data-access code for table BIZ_SYS_ROLE. Setters fill in
 * either search criteria or the row to write. Each method builds SQL text, runs it through a
 * JdbcTemplate or connection taken from ds, and maps each result row into a new SYS_Role. setDs
 * must be called before any query, because every query method reads ds. getWhereSql and
 * getOrderSql turn the instance's current fields and alOrder into filter and ORDER BY fragments,
 * so getAll, its paged form and getAllCount must run on the same configured instance to agree.
 * Failures are logged with the SQL and rethrown as NavigateException.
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
 * <p>Title: sys_role</p>
 * <p>Description: 角色</p>
 */

public class SYS_Role {
    /**
     * Static, so every instance writes to the same class logger.
     */
    private static LogUtil logUtil = LogUtil.getInstance(SYS_Role.class);

    /**
     * Stays null until setDs is called; every query method reads it, so it must be set first.
     */
    private DataSource ds = null;
    private ArrayList alArea = new ArrayList();
    /**
     * Each element is pasted as-is into ORDER BY by getOrderSql, joined by commas; for example
     * ["a.ROLENAME", "a.ROLEID DESC"] becomes " ORDER BY  a.ROLENAME,  a.ROLEID DESC". An empty
     * list falls back to a.ROLEID DESC.
     */
    private ArrayList alOrder = new ArrayList();
    /**
     * Overwritten by most methods with the statement they build, so the catch blocks can log the
     * text that failed. hasChild, getAllPosterity, getAllByUserID and getWhereSql use a local
     * variable and leave it unchanged.
     */
    private String sql = "";

    /**
     * 0 means unset: getBase returns null, and getWhereSql and isExisted(String) then add no
     * ROLEID condition.
     */
    private long ROLEID;
    /**
     * Read as the parent in add, the scope of the name check in isExisted(String), a filter in
     * getWhereSql when nonzero, and the starting level in getAllPosterity.
     */
    private long PARENTROLEID;
    private String ROLENAME;
    private String ROLEDESC;
    private String REMARK;
    private int ENABLED;
    /**
     * Filters through the BIZ_SYS_ROLEUSER join in getWhereSql and picks the starting roles in
     * getAllByUserID; 0 applies no user filter.
     */
    private long USERID;

    public long getROLEID() {
        return ROLEID;
    }

    public void setROLEID(long ROLEID) {
        this.ROLEID = ROLEID;
    }

    public long getPARENTROLEID() {
        return PARENTROLEID;
    }

    public void setPARENTROLEID(long PARENTROLEID) {
        this.PARENTROLEID = PARENTROLEID;
    }

    public String getROLENAME() {
        return ROLENAME;
    }

    public void setROLENAME(String ROLENAME) {
        this.ROLENAME = ROLENAME;
    }

    public String getROLEDESC() {
        return ROLEDESC;
    }

    public void setROLEDESC(String ROLEDESC) {
        this.ROLEDESC = ROLEDESC;
    }

    /**
     * getBase(单条记录)
     *
     * @return SYS_Role
     * @throws Exception
     */
    public SYS_Role getBase() throws Exception {
        // Returns null without querying when ROLEID is 0. On a match it also copies the row into
        // this instance's own fields, so the caller's object is refreshed as well as the returned
        // one, which has no ds set.
        SYS_Role role = null;
        if (this.ROLEID == 0)
            return role;

        sql = " SELECT ROLEID,ROLENAME,ROLEDESC,PARENTROLEID,REMARK FROM BIZ_SYS_ROLE ";
        sql += " WHERE 1=1 ";
        sql += " AND ENABLED = 1  ";
        sql += " AND ROLEID = " + ROLEID + " ";
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            Map mRow = jdbcTemplate.queryForMap(sql);
            role = new SYS_Role();
            // The cast expects numeric columns as BigDecimal; any other type raises
            // ClassCastException, which the generic catch wraps in NavigateException.
            BigDecimal temp = Util.NullToBigDecimal((BigDecimal) mRow.get("ROLEID"));
            this.ROLEID = temp.longValue();
            this.ROLENAME = (String) mRow.get("ROLENAME");
            this.ROLEDESC = (String) mRow.get("ROLEDESC");
            this.PARENTROLEID = Util.NullToBigDecimal((BigDecimal) mRow.get("PARENTROLEID")).intValue();
            this.REMARK = (String) mRow.get("REMARK");
            role.setROLEID(this.ROLEID);
            role.setROLENAME(this.ROLENAME);
            role.setROLEDESC(this.ROLEDESC);
            role.setPARENTROLEID(this.PARENTROLEID);
            role.setREMARK(this.REMARK);
        } catch (IncorrectResultSizeDataAccessException e) { //如果返回的记录不是一条
            // No match and duplicate ROLEID rows both end here as null, so callers cannot tell the
            // two apart.
            return null;
        } catch (Exception e) {
            // Logs only the SQL text; add, update and delete also pass the exception to the
            // logger.
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
        return role;
    }

    /**
     * getRoleByParent(根据父ID获取所有子项)
     *
     * @return ArrayList
     * @throws Exception
     */
    public ArrayList getRoleByParent(long PARENTROLEID) throws Exception {
        // Returns enabled direct children of the given parent, or an empty list if there are none.
        // Ordering comes from alOrder, or a.ROLEID DESC by default.
        ArrayList alResult = new ArrayList();

        SYS_Role role = null;
        sql = " SELECT a.ROLEID,a.ROLENAME,a.ROLEDESC,a.PARENTROLEID,a.REMARK FROM BIZ_SYS_ROLE a ";
        sql += " WHERE 1=1 ";
        sql += " AND a.ENABLED = 1  ";
        // Uses the parameter, which hides the field of the same name; the field is neither read
        // nor changed in this method.
        sql += " AND a.PARENTROLEID = " + PARENTROLEID + " ";
        // Passing true forces an ORDER BY even though no getWhereSql filters are added here.
        sql += getOrderSql(true);

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            List lResultSet = jdbcTemplate.queryForList(sql);
            for (int i = 0; i < lResultSet.size(); i++) {
                Map mRow = (Map) lResultSet.get(i);
                role = new SYS_Role();
                long ROLEID;
                String ROLENAME, ROLEDESC, REMARK;

                BigDecimal temp = Util.NullToBigDecimal((BigDecimal) mRow.get("ROLEID"));
                ROLEID = temp.longValue();
                ROLENAME = (String) mRow.get("ROLENAME");
                ROLEDESC = (String) mRow.get("ROLEDESC");
                // Reassigns the parameter, not the field, after the SQL is already built, so the
                // query is not affected.
                PARENTROLEID = Util.NullToBigDecimal((BigDecimal) mRow.get("PARENTROLEID")).intValue();
                REMARK = (String) mRow.get("REMARK");

                role.setROLEID(ROLEID);
                role.setROLENAME(ROLENAME);
                role.setROLEDESC(ROLEDESC);
                role.setPARENTROLEID(PARENTROLEID);
                role.setREMARK(REMARK);
                alResult.add(role);
            }
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }

        return alResult;
    }

    /**
     * getAll(角色区域 条件)
     *
     * @param isWhere boolean
     * @return ArrayList
     * @throws Exception
     */
    public ArrayList getAll(boolean isWhere) throws Exception {
        // With isWhere false, all enabled roles come back with no filter and no ORDER BY. With
        // true, getWhereSql filters and getOrderSql ordering apply. A role linked to three enabled
        // users yields three joined rows, which DISTINCT collapses to one.
        ArrayList alResult = new ArrayList();
        SYS_Role role = null;
        sql = " SELECT DISTINCT a.ROLEID,a.ROLENAME,a.ROLEDESC,a.PARENTROLEID,a.REMARK  ";
        sql += " FROM BIZ_SYS_ROLE a ";
        // Putting b.ENABLED=1 in the ON clause keeps roles with no enabled users as one row with
        // null b columns. Only a USERID condition added to WHERE later drops them.
        sql += " LEFT OUTER JOIN BIZ_SYS_ROLEUSER b ON b.ENABLED=1 AND a.ROLEID = b.ROLEID ";
        sql += " WHERE 1=1 ";
        sql += " AND a.ENABLED = 1  ";
        // The filter fragment must be appended before the ORDER BY fragment for the statement to
        // be valid.
        sql += getWhereSql(isWhere);
        sql += getOrderSql(isWhere);
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            List lResultSet = jdbcTemplate.queryForList(sql);
            for (int i = 0; i < lResultSet.size(); i++) {
                Map mRow = (Map) lResultSet.get(i);
                role = new SYS_Role();
                long ROLEID, PARENTROLEID;
                String ROLENAME, ROLEDESC, REMARK;
                BigDecimal temp = Util.NullToBigDecimal((BigDecimal) mRow.get("ROLEID"));
                ROLEID = temp.longValue();
                ROLENAME = (String) mRow.get("ROLENAME");
                ROLEDESC = (String) mRow.get("ROLEDESC");
                PARENTROLEID = Util.NullToBigDecimal((BigDecimal) mRow.get("PARENTROLEID")).intValue();
                REMARK = (String) mRow.get("REMARK");

                role.setROLEID(ROLEID);
                role.setROLENAME(ROLENAME);
                role.setROLEDESC(ROLEDESC);
                role.setPARENTROLEID(PARENTROLEID);
                role.setREMARK(REMARK);
                alResult.add(role);
            }
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }

        return alResult;
    }

    /**
     * Reads one page of the same result as getAll(isWhere). absolute(pageStart) puts the cursor on
     * row pageStart, and the next call to next() moves to the row after it. So pageStart 20 with
     * pageSize 10 gives rows 21 to 30, and pageStart 0 gives rows 1 to 10. A pageStart past the
     * end yields an empty list.
     */
    public ArrayList getAll(boolean isWhere, int pageSize, int pageStart) throws Exception {
        ArrayList alResult = new ArrayList();
        SYS_Role role = null;
        sql = " SELECT DISTINCT a.ROLEID,a.ROLENAME,a.ROLEDESC,a.PARENTROLEID,a.REMARK FROM BIZ_SYS_ROLE a ";
        sql += " LEFT OUTER JOIN BIZ_SYS_ROLEUSER b ON b.ENABLED=1 AND a.ROLEID = b.ROLEID ";
        sql += " WHERE 1=1 ";
        sql += " AND a.ENABLED = 1  ";
        sql += getWhereSql(isWhere);
        sql += getOrderSql(isWhere);
        Connection conn = null;
        Statement stmt = null;
        int index = 0;
        try {
            conn = ds.getConnection();
            // A scrollable result set is required for absolute() to jump to the page start.
            stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            ResultSet rs = stmt.executeQuery(sql);
            // Fetch size is only a driver hint; it is set to one page so about one page is fetched
            // per round trip.
            rs.setFetchSize(pageSize);
            if (pageStart > 0) {
                rs.setFetchDirection(ResultSet.FETCH_FORWARD);
                rs.absolute(pageStart);
            }
            index = 0;
            while (rs.next() && index < pageSize) {
                index++;
                role = new SYS_Role();
                long ROLEID, PARENTROLEID;
                String ROLENAME, ROLEDESC, REMARK;
                ROLEID = rs.getLong("ROLEID");
                // Unlike the unpaged getAll, strings pass through Util.filter, and numbers come
                // from getLong and getInt, which read SQL NULL as 0.
                ROLENAME = Util.filter(rs.getString("ROLENAME"));
                ROLEDESC = Util.filter(rs.getString("ROLEDESC"));
                PARENTROLEID = rs.getInt("PARENTROLEID");
                REMARK = Util.filter(rs.getString("REMARK"));

                role.setROLEID(ROLEID);
                role.setROLENAME(ROLENAME);
                role.setROLEDESC(ROLEDESC);
                role.setPARENTROLEID(PARENTROLEID);
                role.setREMARK(REMARK);
                alResult.add(role);
            }
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        } finally {
            if (stmt != null) {
                stmt.close();
            }
            if (conn != null) {
                conn.close();
            }
        }
        return alResult;
    }

    /**
     * Counts distinct roles under the same filters as getAll, with no ORDER BY. Call it with the
     * same isWhere and field values as the paged getAll so the total matches the pages.
     */
    public int getAllCount(boolean isWhere) throws Exception {
        ArrayList alResult = new ArrayList();
        sql = " SELECT COUNT(DISTINCT a.ROLEID) as TOTAL FROM BIZ_SYS_ROLE a ";
        sql += " LEFT OUTER JOIN BIZ_SYS_ROLEUSER b ON b.ENABLED=1 AND a.ROLEID = b.ROLEID ";
        sql += " WHERE 1=1 ";
        sql += " AND a.ENABLED = 1  ";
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
     * add(新增角色)
     *
     * @throws Exception
     */
    public void add() throws Exception {
        // ROLEID comes from the BIZ_SYS_ROLE_SEQ sequence, and this.ROLEID is not updated
        // afterwards. ENABLED is not in the column list, so its value comes from the table
        // definition.
        sql = " INSERT INTO BIZ_SYS_ROLE(ROLEID,ROLENAME,ROLEDESC,PARENTROLEID,REMARK) ";
        sql += " VALUES( ";
        sql += " BIZ_SYS_ROLE_SEQ.nextval , ";
        sql += " ?, ";
        sql += " ?, ";
        // The numeric parent is inlined into the statement. The three placeholders are bound in
        // array order: name, description, remark.
        sql += " " + this.PARENTROLEID + ", ";
        sql += " ? ";
        sql += " )";

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            jdbcTemplate.update(sql, new Object[]{
                    Util.filter(this.ROLENAME),
                    Util.filter(this.ROLEDESC),
                    Util.filter(this.REMARK)});
        } catch (Exception e) {
            logUtil.error(sql, e);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * update(更新角色)
     *
     * @throws Exception
     */
    public void update() throws Exception {
        // Changes only name, description and remark; PARENTROLEID and ENABLED keep their stored
        // values.
        sql = " UPDATE BIZ_SYS_ROLE SET ";
        sql += " ROLENAME = ?, ";
        sql += " ROLEDESC = ?, ";
        sql += " REMARK = ? ";
        sql += " WHERE 1=1 ";
        sql += " AND ROLEID = " + this.ROLEID + " ";

        try {
            // The affected-row count from update is ignored, so a ROLEID matching no row completes
            // without error.
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            jdbcTemplate.update(sql, new Object[]{
                    Util.filter(this.ROLENAME),
                    Util.filter(this.ROLEDESC),
                    Util.filter(this.REMARK)});
        } catch (Exception e) {
            logUtil.error(sql, e);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * delete (删除角色)
     *
     * @throws Exception
     */
    public void delete() throws Exception {
        // Removes the row whatever its ENABLED value. This method issues no statement for child
        // roles or role-user rows; hasChild can be used to check for children first.
        sql = " DELETE FROM BIZ_SYS_ROLE WHERE ROLEID = " + ROLEID;
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            jdbcTemplate.update(sql);
        } catch (Exception e) {
            logUtil.error(sql, e);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * isExisted (角色信息是否存在)
     *
     * @param ROLEID long
     * @return boolean
     * @throws Exception
     */
    public boolean isExisted(long ROLEID) throws Exception {
        // Returns true only when exactly one enabled row has this ROLEID; 0 short-circuits to
        // false with no query.
        boolean result = true;
        if (ROLEID == 0) {
            return false;
        }
        sql = " SELECT ROLEID FROM BIZ_SYS_ROLE ";
        sql += " WHERE 1=1 ";
        sql += " AND ENABLED = 1  ";
        sql += " AND ROLEID = " + ROLEID + " ";

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            try {
                Map mRow = jdbcTemplate.queryForMap(sql);
            } catch (IncorrectResultSizeDataAccessException e) { //如果返回的记录不是一条
                // Both zero matches and several matches give false here, whereas the name check
                // counts several matches as existing.
                result = false;
            }
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }

        return result;
    }

    /**
     * isExisted (角色名称是否存在)
     *
     * @param ROLENAME String
     * @return boolean
     * @throws Exception
     */
    public boolean isExisted(String ROLENAME) throws Exception {
        // Uses the ROLENAME argument but the PARENTROLEID and ROLEID fields. Set the parent to
        // search under, and set ROLEID to the role being edited (or 0 for a new role) so the role
        // does not match itself. A null name throws NullPointerException before any query runs.
        boolean result = true;
        if (ROLENAME.equals("")) {
            return false;
        }
        sql = " SELECT ROLEID FROM BIZ_SYS_ROLE ";
        sql += " WHERE 1=1 ";
        sql += " AND ENABLED = 1  ";

        //同一父角色下角色名称不可重复,除本角色外
        sql += " AND ROLENAME = '" + ROLENAME.replace("'", "''") + "' AND PARENTROLEID = " + PARENTROLEID;
        if (ROLEID != 0) {
            sql += " AND ROLEID != " + ROLEID;
        }
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            try {
                Map mRow = jdbcTemplate.queryForMap(sql);
            } catch (IncorrectResultSizeDataAccessException e) { //如果返回的记录不是一条
                // Zero matches gives false and two or more gives true; exactly one match throws
                // nothing, so result stays true.
                result = e.getActualSize() > 1;
            }
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }

        return result;
    }

    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    /**
     * getWhereSql (角色区域 过滤条件)
     *
     * @param isWhere boolean
     * @return String
     */
    private String getWhereSql(boolean isWhere) {
        // Builds an AND-joined equality fragment from every nonzero or non-empty field. For
        // example, ROLENAME "Admin" and USERID 7 give " AND a.ROLENAME = 'Admin'  AND b.USERID = 7
        // ". It refers to aliases a and b, so it only fits queries that join BIZ_SYS_ROLEUSER as
        // b, as getAll, its paged form and getAllCount do.
        String sql = "";
        // With isWhere false no conditions are added and an empty string is returned.
        if (isWhere) {
            if (ROLEID != 0) {
                sql += " AND a.ROLEID = " + ROLEID + " ";
            }
            if (ROLENAME != null && !ROLENAME.equals("")) {
                sql += " AND a.ROLENAME = '" + ROLENAME.replace("'", "''") + "' ";
            }
            if (ROLEDESC != null && !ROLEDESC.equals("")) {
                sql += " AND a.ROLEDESC = '" + ROLEDESC.replace("'", "''") + "' ";
            }

            if (PARENTROLEID != 0) {
                sql += " AND a.PARENTROLEID = " + PARENTROLEID + " ";
            }

            if (this.USERID != 0) {
                sql += " AND b.USERID = " + USERID + " ";
            }
        }
        return sql;
    }

    public int getENABLED() {
        return ENABLED;
    }

    public void setENABLED(int ENABLED) {
        this.ENABLED = ENABLED;
    }

    /**
     * hasChild (是否拥有下级)
     *
     * @param PARENTROLEID long
     * @return boolean
     * @throws Exception
     */
    public boolean hasChild(long PARENTROLEID) throws Exception {
        // Counts rows under the parent including disabled ones, unlike the other reads; any
        // nonzero count returns true.
        String sql = " SELECT COUNT(1) FROM BIZ_SYS_ROLE WHERE PARENTROLEID = " + PARENTROLEID;
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            int TOTAL = jdbcTemplate.queryForInt(sql);
            if (TOTAL != 0) {
                return true;
            }
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
        return false;
    }

    /**
     * getAllPosterity (获取所有后代角色)
     *
     * @return ArrayList
     * @throws Exception
     */
    public ArrayList getAllPosterity() throws Exception {
        // Uses Oracle hierarchical query syntax. The roles whose parent is the PARENTROLEID field
        // are the roots, and CONNECT BY walks down to their descendants. The parent role itself is
        // not returned. Only ROLEID, ROLENAME and PARENTROLEID are filled in.
        ArrayList alResult = new ArrayList();
        SYS_Role role = null;
        String sql = " SELECT a.ROLEID,a.ROLENAME,a.PARENTROLEID FROM BIZ_SYS_ROLE a ";
        // ENABLED = 1 sits in CONNECT BY, so a disabled descendant and its whole subtree are left
        // out. The START WITH rows themselves are not filtered on ENABLED.
        sql += " START WITH a.PARENTROLEID = " + PARENTROLEID +
                " CONNECT BY PRIOR a.ROLEID = a.PARENTROLEID AND a.ENABLED = 1 ";
        // The ORDER BY sorts the whole result, so rows follow alOrder or ROLEID descending rather
        // than tree order.
        sql += getOrderSql(true);

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            List lResultSet = jdbcTemplate.queryForList(sql);
            for (int i = 0; i < lResultSet.size(); i++) {
                Map mRow = (Map) lResultSet.get(i);
                role = new SYS_Role();
                long ROLEID, PARENTROLEID;
                String ROLENAME;

                BigDecimal temp = Util.NullToBigDecimal((BigDecimal) mRow.get("ROLEID"));
                ROLEID = temp.longValue();
                ROLENAME = (String) mRow.get("ROLENAME");
                PARENTROLEID = Util.NullToBigDecimal((BigDecimal) mRow.get("PARENTROLEID")).intValue();

                role.setROLEID(ROLEID);
                role.setROLENAME(ROLENAME);
                role.setPARENTROLEID(PARENTROLEID);
                alResult.add(role);
            }
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }

        return alResult;
    }


    /*------------------------ 公共 -------------------------*/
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

    public long getUSERID() {
        return USERID;
    }

    public void setDs(DataSource ds) {
        this.ds = ds;
    }

    public void setUSERID(long USERID) {
        this.USERID = USERID;
    }

    /**
     * getOrderSql (角色区域 排序条件)
     *
     * @param isWhere boolean
     * @return String
     */
    private String getOrderSql(boolean isWhere) {
        // Returns an empty string when isWhere is false, so the query then has no ORDER BY.
        String subsql = "";
        String strOrder = " ORDER BY ";
        if (isWhere) {
            for (int i = 0; i < alOrder.size(); i++) {
                strOrder += " " + alOrder.get(i) + ", ";
            }
            if (alOrder.size() > 0) {
                // Strips the ", " left after the last term.
                strOrder = strOrder.substring(0, strOrder.length() - 2);
                subsql += "  " + strOrder + " ";
            } else {
                subsql += "  " + strOrder + "  a.ROLEID  DESC ";
            }
        }
        return subsql;
    }

    public ArrayList getAllByUserID() throws Exception {
        // Returns the roles linked to USERID through enabled BIZ_SYS_ROLEUSER rows, plus all of
        // their descendants. With USERID 0, it starts from every role that has any enabled link.
        // DISTINCT drops repeats when both a role and its ancestor are starting points.
        ArrayList alResult = new ArrayList();
        SYS_DeptInfo deptInfo = null;
        String sql = "";

        sql += " select ROLEID,ROLENAME,PARENTROLEID from (";
        sql += " SELECT distinct ROLEID,ROLENAME,ROLEDESC,PARENTROLEID,REMARK,ENABLED ";
        sql += " FROM BIZ_SYS_ROLE  ";
        sql += " START WITH ";
        sql += " ROLEID IN (";
        sql += " SELECT ROLEID FROM BIZ_SYS_ROLEUSER WHERE ";
        sql += " ENABLED = 1 ";
        if (USERID != 0) {
            sql += "  AND USERID = " + USERID;
        }
        sql += " )";
        sql += " CONNECT BY PRIOR ROLEID = PARENTROLEID ";
        // ENABLED is filtered only after the tree walk. A disabled role is dropped, but its
        // enabled descendants are still returned, unlike in getAllPosterity.
        sql += " ) where ENABLED = 1 ";


        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            List lResultSet = jdbcTemplate.queryForList(sql);
            for (int i = 0; i < lResultSet.size(); i++) {
                Map mRow = (Map) lResultSet.get(i);
                SYS_Role role = new SYS_Role();
                long ROLEID, PARENTROLEID;
                String ROLENAME;

                BigDecimal temp = Util.NullToBigDecimal((BigDecimal) mRow.get("ROLEID"));
                ROLEID = temp.longValue();
                ROLENAME = (String) mRow.get("ROLENAME");
                PARENTROLEID = Util.NullToBigDecimal((BigDecimal) mRow.get("PARENTROLEID")).intValue();


                role.setROLEID(ROLEID);
                role.setROLENAME(ROLENAME);
                role.setPARENTROLEID(PARENTROLEID);


                alResult.add(role);
            }
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
        return alResult;
    }
}
