/*
 * Maps rows of table BIZ_PARTNER_PARTUSERINFO to and from Java objects, and each instance plays
 * two roles: it holds one row's column values and runs SQL over the DataSource given to setDs.
 * add, update and delete write the current field values keyed by PARTUSERID, while getBase and
 * both getAll overloads build fresh instances from query results and leave the caller's fields
 * alone. Rows are soft-deleted by setting ENABLED to 0, and every read filters on ENABLED = 1.
 * Filtering with isWhere relies on getWhereSql and getWhereArgs agreeing on placeholders, and
 * ordering comes from alOrder through getOrderSql. Every method overwrites the shared sql field,
 * so concurrent calls on one instance would clobber each other's statement text and error logs.
 */
package com.valvanex.bizNavigate.dao.simple.user.partner;

import com.valvanex.bizNavigate.exception.NavigateException;
import com.valvanex.bizNavigate.util.DBConnEX;
import com.valvanex.bizNavigate.util.LogUtil;
import com.valvanex.bizNavigate.util.Util;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * <p>Description: 合作用户基本信息</p>
 */
public class Partner_PartUserInfo {
    /**
     * One logger shared by all instances; SQL text goes to debug output only when the instance's
     * debug flag is set, and to the error log whenever a statement fails.
     */
    private static LogUtil logUtil = LogUtil.getInstance(Partner_PartUserInfo.class);

    //数据源
    private DataSource ds = null;

    //关联数组
    private ArrayList alArea;
    /**
     * Ordering entries read by getOrderSql; each entry is turned into text with String.valueOf and
     * trimmed, and entries that do not pass isOrderColumn are dropped.
     */
    private ArrayList alOrder;

    /**
     * Text of the statement most recently built; every data method overwrites it before running so
     * the catch block can log exactly what failed.
     */
    private String sql;
    private boolean debug = false;
    // 表字段
    private long PARTUSERID; //主键
    private String USERNAME; //用户名称
    /**
     * Zero doubles as "no filter" in getWhereSql, so a search for SEXID 0 cannot be expressed.
     */
    private int SEXID; //性别ID
    /**
     * Written as text through Util.formatDate with style 0 and parsed in SQL by to_date with mask
     * 'yyyy-mm-dd', so the two formats must stay in step.
     */
    private Date BIRTHDAY; //出生日期
    private String OFFICETEL; //办公电话
    private String OFFICEFAX; //办公传真
    private String EMAIL; //电子信箱
    private String MOBILE; //手机
    private String ADDRESS; //地址
    private String POSTCODE; //邮政编码
    private String IDCARD; //身份证
    private int NATIONID; //国家ID
    private String NATIVE; //籍贯
    /**
     * Filled from the database clock (sysdate) by add; update never touches it.
     */
    private Date REGDATE; //注册日期
    /**
     * Set to sysdate by both add and update; the field value itself is never sent.
     */
    private Date MODIFYDATE; //修改日期
    /**
     * Only read here: add and update leave the column out, so its value comes from whatever else
     * writes the table.
     */
    private Date LASTLOGINDATE; //最后登录时间
    private String REMARK; //备注
    private String REMARK1; //备注1
    private String REMARK2; //备注2
    private String REMARK3; //备注3
    /**
     * Not sent by add or update; delete writes 0 directly in SQL and every read requires 1, so
     * this field only matters to callers.
     */
    private int ENABLED; //是否有效
    private int FLAG1; //标识1

    //额外字段
    private String NATIONNAME; //国家名称
    /**
     * No query in this class fills this or NATIONNAME; they stay null unless a caller sets them.
     */
    private String SEXNAME; //性别名称

    /**
     * Starting with empty lists lets getOrderSql iterate alOrder without a null check.
     */
    public Partner_PartUserInfo() {
        alArea = new ArrayList();
        alOrder = new ArrayList();
        sql = "";
    }

    /**
     * 取关联数组(区域字段名)
     *
     * @return alArea
     */
    public ArrayList getAlArea() {
        return alArea;
    }

    /**
     * 设置关联数组(区域字段名)
     *
     * @param alArea
     */
    public void setAlArea(ArrayList alArea) {
        // Stores the caller's list as is; no query in this class reads alArea.
        this.alArea = alArea;
    }

    /**
     * 取关联数组(排序字段名)
     *
     * @return alOrder
     */
    public ArrayList getAlOrder() {
        return alOrder;
    }

    /**
     * 设置关联数组(排序字段名)
     *
     * @param alOrder
     */
    public void setAlOrder(ArrayList alOrder) {
        // Stores the caller's list by reference; a null list makes getOrderSql throw
        // NullPointerException when isWhere is true, and because that call sits before the try, it
        // escapes unwrapped.
        this.alOrder = alOrder;
    }

    /**
     * 取数据源
     *
     * @return DataSource
     */
    public DataSource getDs() {
        return ds;
    }

    /**
     * 设置数据源
     *
     * @param ds
     */
    public void setDs(DataSource ds) {
        // Must be called before any data method; without a DataSource each of them fails inside
        // its try and reports a NavigateException.
        this.ds = ds;
    }

    /**
     * 数据增加
     */
    public void add() {
        // Inserts 20 columns with 18 bound values: REGDATE and MODIFYDATE take sysdate, and
        // ENABLED and LASTLOGINDATE are not listed, so the new row is visible to the reads here
        // only if the table's default makes ENABLED 1.
        sql = "INSERT INTO BIZ_PARTNER_PARTUSERINFO(PARTUSERID, USERNAME, SEXID, BIRTHDAY, OFFICETEL, OFFICEFAX, EMAIL, MOBILE, ADDRESS, POSTCODE, IDCARD, NATIONID, NATIVE, REGDATE, MODIFYDATE, REMARK, REMARK1, REMARK2, REMARK3, FLAG1) ";
        sql += " VALUES(";
        sql += "?, ";
        sql += "?, ";
        sql += "?, ";
        sql += "to_date(?,'yyyy-mm-dd'), ";
        sql += "?, ";
        sql += "?, ";
        sql += "?, ";
        sql += "?, ";
        sql += "?, ";
        sql += "?, ";
        sql += "?, ";
        sql += "?, ";
        sql += "?, ";
        // These two literal sysdate entries take no argument, which is why args goes straight from
        // NATIVE to REMARK.
        sql += "sysdate, ";
        sql += "sysdate, ";
        sql += "?, ";
        sql += "?, ";
        sql += "?, ";
        sql += "?, ";
        sql += "? ";
        sql += ") ";

        // Values bind by position, so this order must match the placeholder order above exactly; a
        // mismatch would put values into the wrong columns or fail on type.
        Object[] args = new Object[] {
            new Long(PARTUSERID), USERNAME, new Integer(SEXID),
            Util.formatDate(BIRTHDAY, 0), OFFICETEL, OFFICEFAX, EMAIL,
            MOBILE, ADDRESS, POSTCODE, IDCARD, new Integer(NATIONID),
            NATIVE, REMARK, REMARK1, REMARK2, REMARK3, new Integer(FLAG1)
        };

        try {
            // A new JdbcTemplate per call leaves getting and releasing the connection to Spring.
            JdbcTemplate jt = new JdbcTemplate(ds);
            if (isDebug()) {
                logUtil.debug(sql);
            }
            // The affected-row count returned by update is discarded.
            jt.update(sql, args);
        } catch (Exception ex) {
            // Only this catch passes the exception itself to the log; the other methods log the
            // SQL text alone.
            logUtil.error(sql, ex);
            // Every failure becomes a NavigateException carrying only the text from
            // Util.getErrorMsg; the original exception is not passed to its constructor.
            throw new NavigateException(Util.getErrorMsg(ex));
        }
    }

    /**
     * 数据更新
     */
    public void update() {
        // Overwrites every column except PARTUSERID, REGDATE, LASTLOGINDATE and ENABLED with the
        // current fields, so a field left null is written as NULL; load the full record first, for
        // example through getBase, before changing one value.
        sql = " UPDATE BIZ_PARTNER_PARTUSERINFO SET ";
        sql += "USERNAME=?, ";
        sql += "SEXID=?, ";
        sql += "BIRTHDAY=to_date(?,'yyyy-mm-dd'), ";
        sql += "OFFICETEL=?, ";
        sql += "OFFICEFAX=?, ";
        sql += "EMAIL=?, ";
        sql += "MOBILE=?, ";
        sql += "ADDRESS=?, ";
        sql += "POSTCODE=?, ";
        sql += "IDCARD=?, ";
        sql += "NATIONID=?, ";
        sql += "NATIVE=?, ";
        sql += "MODIFYDATE=sysdate, ";
        sql += "REMARK=?, ";
        sql += "REMARK1=?, ";
        sql += "REMARK2=?, ";
        sql += "REMARK3=?, ";
        sql += "FLAG1=? ";
        // The WHERE clause does not check ENABLED, so soft-deleted rows are updated too, and an id
        // matching no row completes without error.
        sql += " WHERE PARTUSERID = ?";

        // PARTUSERID comes last because it binds to the WHERE placeholder.
        Object[] args = new Object[] {
            USERNAME, new Integer(SEXID), Util.formatDate(BIRTHDAY, 0),
            OFFICETEL, OFFICEFAX, EMAIL, MOBILE, ADDRESS, POSTCODE, IDCARD,
            new Integer(NATIONID), NATIVE, REMARK, REMARK1, REMARK2, REMARK3,
            new Integer(FLAG1), new Long(PARTUSERID)
        };

        try {
            JdbcTemplate jt = new JdbcTemplate(ds);
            if (isDebug()) {
                logUtil.debug(sql);
            }
            jt.update(sql, args);
        } catch (Exception ex) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(ex));
        }

    }

    /**
     * 数据删除（设置ENABLED=0）
     */
    public void delete() {
        // Soft delete: the row stays in the table and only drops out of the ENABLED = 1 reads;
        // deleting the same id again, or an unknown id, raises no error.
        sql = " UPDATE BIZ_PARTNER_PARTUSERINFO SET ";
        sql += " ENABLED = 0 ";
        // The long id is appended as text rather than bound; it is numeric, so the statement shape
        // is fixed.
        sql += " WHERE PARTUSERID = " + PARTUSERID;

        try {
            JdbcTemplate jt = new JdbcTemplate(ds);
            if (isDebug()) {
                logUtil.debug(sql);
            }
            jt.update(sql);
        } catch (Exception ex) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(ex));
        }
    }

    /**
     * 数据查询
     *
     * @throws Exception
     * @return Partner_PartUserInfo
     */
    public Partner_PartUserInfo getBase() throws Exception {
        // Reads one enabled row into a new instance; the returned object gets neither this
        // instance's DataSource nor its debug flag, so call setDs on it before using its data
        // methods.
        sql = " SELECT a.PARTUSERID, a.USERNAME, a.SEXID, a.BIRTHDAY, a.OFFICETEL, a.OFFICEFAX, a.EMAIL, a.MOBILE, a.ADDRESS, a.POSTCODE, a.IDCARD, a.NATIONID, a.NATIVE, a.REGDATE, a.MODIFYDATE, a.LASTLOGINDATE, a.REMARK, a.REMARK1, a.REMARK2, a.REMARK3, a.FLAG1 ";
        sql += " FROM BIZ_PARTNER_PARTUSERINFO a ";
        sql += " WHERE a.ENABLED = 1 ";
        sql += " AND a.PARTUSERID = " + PARTUSERID;

        try {
            JdbcTemplate jt = new JdbcTemplate(ds);
            if (isDebug()) {
                logUtil.debug(sql);
            }
            // queryForMap throws IncorrectResultSizeDataAccessException for zero rows or more than
            // one row; the catch below turns that into NavigateException, so getBase never returns
            // null.
            Map mRow = jt.queryForMap(sql);
            Partner_PartUserInfo obj = new Partner_PartUserInfo();

            // The casts assume the driver returns numeric columns as BigDecimal and text as
            // String; any other type raises ClassCastException, which also ends in
            // NavigateException.
            obj.setPARTUSERID(Util.NullToBigDecimal((BigDecimal) mRow.get("PARTUSERID")).longValue());
            obj.setUSERNAME(Util.NullToString((String) mRow.get("USERNAME")));
            obj.setSEXID(Util.NullToBigDecimal((BigDecimal) mRow.get("SEXID")).intValue());
            // Date columns are copied without substitution, so BIRTHDAY, REGDATE, MODIFYDATE and
            // LASTLOGINDATE may be null.
            obj.setBIRTHDAY((Date) mRow.get("BIRTHDAY"));
            obj.setOFFICETEL(Util.NullToString((String) mRow.get("OFFICETEL")));
            obj.setOFFICEFAX(Util.NullToString((String) mRow.get("OFFICEFAX")));
            obj.setEMAIL(Util.NullToString((String) mRow.get("EMAIL")));
            obj.setMOBILE(Util.NullToString((String) mRow.get("MOBILE")));
            obj.setADDRESS(Util.NullToString((String) mRow.get("ADDRESS")));
            obj.setPOSTCODE(Util.NullToString((String) mRow.get("POSTCODE")));
            obj.setIDCARD(Util.NullToString((String) mRow.get("IDCARD")));
            obj.setNATIONID(Util.NullToBigDecimal((BigDecimal) mRow.get("NATIONID")).intValue());
            obj.setNATIVE(Util.NullToString((String) mRow.get("NATIVE")));
            obj.setREGDATE((Date) mRow.get("REGDATE"));
            obj.setMODIFYDATE((Date) mRow.get("MODIFYDATE"));
            obj.setLASTLOGINDATE((Date) mRow.get("LASTLOGINDATE"));
            obj.setREMARK(Util.NullToString((String) mRow.get("REMARK")));
            obj.setREMARK1(Util.NullToString((String) mRow.get("REMARK1")));
            obj.setREMARK2(Util.NullToString((String) mRow.get("REMARK2")));
            obj.setREMARK3(Util.NullToString((String) mRow.get("REMARK3")));
            obj.setFLAG1(Util.NullToBigDecimal((BigDecimal) mRow.get("FLAG1")).intValue());

            return obj;
        } catch (Exception ex) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(ex));
        }
    }

    /**
     * 数据查询，判断该数据是否存在
     *
     * @throws Exception
     * @return boolean
     */
    public boolean isExisted() throws Exception {
        // Starts true and only the size exception below flips it, so zero matching rows give
        // false, and so would two rows with the same id; any other failure is rethrown as
        // NavigateException.
        boolean result = true;
        sql = " SELECT a.PARTUSERID ";
        sql += " FROM BIZ_PARTNER_PARTUSERINFO a ";
        sql += " WHERE a.ENABLED = 1 ";
        sql += " AND a.PARTUSERID = " + PARTUSERID;

        try {
            JdbcTemplate jt = new JdbcTemplate(ds);
            if (isDebug()) {
                logUtil.debug(sql);
            }
            try {
                jt.queryForMap(sql);
            } catch (IncorrectResultSizeDataAccessException ex1) {
                result = false;
            }

            return result;
        } catch (Exception ex) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(ex));
        }
    }

    /**
     * 查询所有数据
     *
     * @param isWhere boolean
     * @throws Exception
     * @return ArrayList
     */
    public ArrayList getAll(boolean isWhere) throws Exception {
        // With isWhere false the query keeps only ENABLED = 1 and has no ORDER BY, so row order is
        // left to the database.
        ArrayList alResult = new ArrayList();

        sql = " SELECT a.PARTUSERID, a.USERNAME, a.SEXID, a.BIRTHDAY, a.OFFICETEL, a.OFFICEFAX, a.EMAIL, a.MOBILE, a.ADDRESS, a.POSTCODE, a.IDCARD, a.NATIONID, a.NATIVE, a.REGDATE, a.MODIFYDATE, a.LASTLOGINDATE, a.REMARK, a.REMARK1, a.REMARK2, a.REMARK3, a.FLAG1 ";
        sql += " FROM BIZ_PARTNER_PARTUSERINFO a ";

        sql += " WHERE a.ENABLED = 1 ";
        // getWhereSql and getWhereArgs get the same isWhere, which keeps the number of ? marks
        // equal to the number of arguments passed at 340.
        sql += getWhereSql(isWhere);
        sql += getOrderSql(isWhere);

        try {
            JdbcTemplate jt = new JdbcTemplate(ds);
            if (isDebug()) {
                logUtil.debug(sql);
            }
            // queryForList returns one Map per row, keyed by column name, and the loop below
            // converts each Map to a new instance in the same order.
            List lResultSet = jt.queryForList(sql, getWhereArgs(isWhere));

            for (int i = 0; i < lResultSet.size(); i++) {
                Map mRow = (Map) lResultSet.get(i);

                Partner_PartUserInfo obj = new Partner_PartUserInfo();

                obj.setPARTUSERID(Util.NullToBigDecimal((BigDecimal) mRow.get("PARTUSERID")).longValue());
                obj.setUSERNAME(Util.NullToString((String) mRow.get("USERNAME")));
                obj.setSEXID(Util.NullToBigDecimal((BigDecimal) mRow.get("SEXID")).intValue());
                obj.setBIRTHDAY((Date) mRow.get("BIRTHDAY"));
                obj.setOFFICETEL(Util.NullToString((String) mRow.get("OFFICETEL")));
                obj.setOFFICEFAX(Util.NullToString((String) mRow.get("OFFICEFAX")));
                obj.setEMAIL(Util.NullToString((String) mRow.get("EMAIL")));
                obj.setMOBILE(Util.NullToString((String) mRow.get("MOBILE")));
                obj.setADDRESS(Util.NullToString((String) mRow.get("ADDRESS")));
                obj.setPOSTCODE(Util.NullToString((String) mRow.get("POSTCODE")));
                obj.setIDCARD(Util.NullToString((String) mRow.get("IDCARD")));
                obj.setNATIONID(Util.NullToBigDecimal((BigDecimal) mRow.get("NATIONID")).intValue());
                obj.setNATIVE(Util.NullToString((String) mRow.get("NATIVE")));
                obj.setREGDATE((Date) mRow.get("REGDATE"));
                obj.setMODIFYDATE((Date) mRow.get("MODIFYDATE"));
                obj.setLASTLOGINDATE((Date) mRow.get("LASTLOGINDATE"));
                obj.setREMARK(Util.NullToString((String) mRow.get("REMARK")));
                obj.setREMARK1(Util.NullToString((String) mRow.get("REMARK1")));
                obj.setREMARK2(Util.NullToString((String) mRow.get("REMARK2")));
                obj.setREMARK3(Util.NullToString((String) mRow.get("REMARK3")));
                obj.setFLAG1(Util.NullToBigDecimal((BigDecimal) mRow.get("FLAG1")).intValue());

                alResult.add(obj);
            }

            return alResult;
        } catch (Exception ex) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(ex));
        }
    }

    /**
     * 查询所有数据
     * @param isWhere boolean
     * @throws Exception
     * @return int
     */
    public int getAllCount(boolean isWhere) throws Exception {
        // Counts with the same filters as getAll but no ORDER BY, so a page count derived from it
        // matches what the paged getAll walks through.
        sql = " SELECT COUNT(a.PARTUSERID) as TOTAL FROM BIZ_PARTNER_PARTUSERINFO a ";
        sql += " WHERE 1=1 ";
        sql += " AND ENABLED = 1  ";
        sql += getWhereSql(isWhere);

        int TOTAL = 0;

        try {
            JdbcTemplate jt = new JdbcTemplate(ds);

            if (isDebug()) {
                logUtil.debug(sql);
            }
            // COUNT yields a single row with one number, so queryForInt can read it directly.
            TOTAL = jt.queryForInt(sql, getWhereArgs(isWhere));
            return TOTAL;
        } catch (Exception ex) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(ex));
        }
    }

    /**
     * 查询所有数据(带入起始页和每页显示数据量参数)
     * 注：其实返回的只是一个页面内容
     *
     * @param isWhere boolean
     * @param pageSize int
     * @param pageStart int
     * @throws NavigateException
     * @return ArrayList
     */
    public ArrayList getAll(boolean isWhere, int pageSize, int pageStart) throws NavigateException {
        // Uses raw JDBC instead of JdbcTemplate because it needs a scrollable cursor to jump to
        // pageStart; the connection comes straight from ds and is closed in the finally block.
        ArrayList alResult = new ArrayList();

        sql = " SELECT a.PARTUSERID, a.USERNAME, a.SEXID, a.BIRTHDAY, a.OFFICETEL, a.OFFICEFAX, a.EMAIL, a.MOBILE, a.ADDRESS, a.POSTCODE, a.IDCARD, a.NATIONID, a.NATIVE, a.REGDATE, a.MODIFYDATE, a.LASTLOGINDATE, a.REMARK, a.REMARK1, a.REMARK2, a.REMARK3, a.FLAG1 ";
        sql += " FROM BIZ_PARTNER_PARTUSERINFO a ";

        sql += " WHERE a.ENABLED = 1 ";
        sql += getWhereSql(isWhere);
        sql += getOrderSql(isWhere);

        PreparedStatement stmt = null;
        Connection conn = null;
        try {
            conn = ds.getConnection();
            stmt = conn.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE,
                                         ResultSet.CONCUR_READ_ONLY);
            // JDBC parameter indexes start at 1, hence i + 1.
            Object[] args = getWhereArgs(isWhere);
            for (int i = 0; i < args.length; i++) {
                stmt.setObject(i + 1, args[i]);
            }
            ResultSet rs = stmt.executeQuery();
            // The fetch size is a hint for how many rows travel per round trip.
            rs.setFetchSize(pageSize);

            // pageStart counts rows already skipped: absolute(pageStart) lands on that row and the
            // first next() moves past it. With pageSize 10 and pageStart 20, rows 21 to 30 come
            // back. Zero or less starts at row 1, and a start past the last row yields an empty
            // list.
            if (pageStart > 0) {
                rs.setFetchDirection(ResultSet.FETCH_FORWARD);
                rs.absolute(pageStart);
            }

            // A pageSize of 0 means no limit and returns every remaining row; a negative size
            // never gets here, because setFetchSize rejects it with SQLException, which becomes
            // NavigateException.
            while ((pageSize <= 0 || alResult.size() < pageSize) && rs.next()) {
                Partner_PartUserInfo obj = new Partner_PartUserInfo();

                // Values come straight from the ResultSet, so a SQL NULL in text stays null here,
                // whereas the unpaged overload passes text through Util.NullToString; getInt and
                // getLong give 0 for NULL.
                obj.setPARTUSERID(rs.getLong("PARTUSERID"));
                obj.setUSERNAME(rs.getString("USERNAME"));
                obj.setSEXID(rs.getInt("SEXID"));
                obj.setBIRTHDAY(rs.getDate("BIRTHDAY"));
                obj.setOFFICETEL(rs.getString("OFFICETEL"));
                obj.setOFFICEFAX(rs.getString("OFFICEFAX"));
                obj.setEMAIL(rs.getString("EMAIL"));
                obj.setMOBILE(rs.getString("MOBILE"));
                obj.setADDRESS(rs.getString("ADDRESS"));
                obj.setPOSTCODE(rs.getString("POSTCODE"));
                obj.setIDCARD(rs.getString("IDCARD"));
                obj.setNATIONID(rs.getInt("NATIONID"));
                obj.setNATIVE(rs.getString("NATIVE"));
                // getTimestamp keeps the time of day for these three columns, while BIRTHDAY is
                // read with getDate.
                obj.setREGDATE(rs.getTimestamp("REGDATE"));
                obj.setMODIFYDATE(rs.getTimestamp("MODIFYDATE"));
                obj.setLASTLOGINDATE(rs.getTimestamp("LASTLOGINDATE"));
                obj.setREMARK(rs.getString("REMARK"));
                obj.setREMARK1(rs.getString("REMARK1"));
                obj.setREMARK2(rs.getString("REMARK2"));
                obj.setREMARK3(rs.getString("REMARK3"));
                obj.setFLAG1(rs.getInt("FLAG1"));

                alResult.add(obj);
            }

        } catch (Exception ex) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(ex));
        } finally {
            // Closing the statement also closes its ResultSet under JDBC; errors while closing are
            // swallowed so they neither replace the list being returned nor hide the exception
            // already thrown.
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
            } catch (Exception ex1) {

            }
        }

        return alResult;
    }

    /**
     * 获取where子句
     *
     * @param isWhere boolean
     * @return String where子句
     */
    private String getWhereSql(boolean isWhere) {
        // Example: SEXID 2 and USERNAME "li" give " AND a.SEXID = 2  AND a.USERNAME = ? ". The int
        // is inlined, and the name is bound later from getWhereArgs.
        String subsql = "";

        if (isWhere) {
            if (SEXID != 0) {
                subsql += " AND a.SEXID = " + SEXID + " ";
            }
            // This test must stay identical to the one in getWhereArgs; if they differ, the
            // placeholder count and the argument count no longer match.
            if (USERNAME != null && !USERNAME.equals("")) {
                subsql += " AND a.USERNAME = ? ";
            }
        }

        return subsql;
    }

    /**
     * 获取where子句的参数值
     *
     * @param isWhere boolean
     * @return Object[] 参数值
     */
    private Object[] getWhereArgs(boolean isWhere) {
        // Returns an empty array when isWhere is false or no name is set, which the query methods
        // accept as "no parameters".
        ArrayList alArgs = new ArrayList();
        if (isWhere && USERNAME != null && !USERNAME.equals("")) {
            alArgs.add(USERNAME);
        }
        return alArgs.toArray();
    }

    /**
     * 判断排序项是否为字段名(可带排序方向)
     *
     * @param column String
     * @return boolean
     */
    private boolean isOrderColumn(String column) {
        // Accepts a single identifier, optionally dotted, with an optional ASC or DESC in any
        // case: "a.USERNAME desc" passes, while "1", "a.REGDATE,a.USERNAME" and "USERNAME DESC
        // NULLS LAST" are rejected because of the leading digit, the comma and the extra words.
        return column.matches("[A-Za-z_][A-Za-z0-9_.$#]*(\\s+(?i:ASC|DESC))?");
    }

    /**
     * 获取排序语句
     *
     * @param isWhere boolean
     * @return String 排序语句
     */
    private String getOrderSql(boolean isWhere) {
        // Example: alOrder of "a.USERNAME", "bad;x" and "a.REGDATE DESC" drops the middle entry
        // for its semicolon and yields " ORDER BY  a.USERNAME,  a.REGDATE DESC ".
        String subsql = "";

        if (isWhere) {
            String strOrder = " ORDER BY ";
            int count = 0;
            for (int i = 0; i < alOrder.size(); i++) {
                String column = String.valueOf(alOrder.get(i)).trim();
                if (isOrderColumn(column)) {
                    strOrder += " " + column + ", ";
                    count++;
                }
            }
            if (count > 0) {
                // Removes the last two characters, the ", " that follows the final accepted
                // column.
                strOrder = strOrder.substring(0, strOrder.length() - 2);
                subsql += "  " + strOrder + " ";
            } else {
                // When no entry passes the pattern, the order falls back to a.PARTUSERID DESC, so
                // with isWhere every query carries an ORDER BY.
                subsql += "  " + strOrder + " a.PARTUSERID DESC ";
            }
        }

        return subsql;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public void setADDRESS(String address) {
        this.ADDRESS = address;
    }

    /**
     * Only controls debug logging of the SQL text; query behaviour is the same either way.
     */
    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public String getEMAIL() {
        return EMAIL;
    }

    public void setEMAIL(String email) {
        this.EMAIL = email;
    }

    public int getENABLED() {
        return ENABLED;
    }

    /**
     * Sets the field only; no statement in this class sends it to the database.
     */
    public void setENABLED(int enabled) {
        this.ENABLED = enabled;
    }

    public String getIDCARD() {
        return IDCARD;
    }

    public void setIDCARD(String idcard) {
        this.IDCARD = idcard;
    }

    public Date getLASTLOGINDATE() {
        return LASTLOGINDATE;
    }

    public void setLASTLOGINDATE(Date lastlogindate) {
        this.LASTLOGINDATE = lastlogindate;
    }

    public String getMOBILE() {
        return MOBILE;
    }

    public void setMOBILE(String mobile) {
        this.MOBILE = mobile;
    }

    public Date getMODIFYDATE() {
        return MODIFYDATE;
    }

    public void setMODIFYDATE(Date modifydate) {
        this.MODIFYDATE = modifydate;
    }

    public int getNATIONID() {
        return NATIONID;
    }

    public void setNATIONID(int nationid) {
        this.NATIONID = nationid;
    }

    public String getNATIVE() {
        return NATIVE;
    }

    /**
     * The parameter is named native1 because native is a reserved word in Java.
     */
    public void setNATIVE(String native1) {
        this.NATIVE = native1;
    }

    public String getOFFICEFAX() {
        return OFFICEFAX;
    }

    public void setOFFICEFAX(String officefax) {
        this.OFFICEFAX = officefax;
    }

    public String getOFFICETEL() {
        return OFFICETEL;
    }

    public void setOFFICETEL(String officetel) {
        this.OFFICETEL = officetel;
    }

    public long getPARTUSERID() {
        return PARTUSERID;
    }

    public void setPARTUSERID(long partuserid) {
        this.PARTUSERID = partuserid;
    }

    public String getPOSTCODE() {
        return POSTCODE;
    }

    public void setPOSTCODE(String postcode) {
        this.POSTCODE = postcode;
    }

    public Date getREGDATE() {
        return REGDATE;
    }

    public void setREGDATE(Date regdate) {
        this.REGDATE = regdate;
    }

    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String remark) {
        this.REMARK = remark;
    }

    public int getFLAG1() {
        return FLAG1;
    }

    public void setFLAG1(int flag1) {
        this.FLAG1 = flag1;
    }

    public String getREMARK1() {
        return REMARK1;
    }

    public void setREMARK1(String remark1) {
        this.REMARK1 = remark1;
    }

    public String getREMARK2() {
        return REMARK2;
    }

    public void setREMARK2(String remark2) {
        this.REMARK2 = remark2;
    }

    public String getREMARK3() {
        return REMARK3;
    }

    public void setREMARK3(String remark3) {
        this.REMARK3 = remark3;
    }

    public int getSEXID() {
        return SEXID;
    }

    public void setSEXID(int sexid) {
        this.SEXID = sexid;
    }

    public String getUSERNAME() {
        return USERNAME;
    }

    public void setUSERNAME(String username) {
        this.USERNAME = username;
    }

    public Date getBIRTHDAY() {
        return BIRTHDAY;
    }

    public void setBIRTHDAY(Date birthdate) {
        this.BIRTHDAY = birthdate;
    }

    /**
     * Manual end-to-end run against a DBConnEX connection, which must be a DataSource to be passed
     * to setDs. It adds id 1, reads it back, checks that it exists and updates it, then adds ids 2
     * and 3, checks the counts and finally deletes one row.
     */
    public static void testUnit(String[] avgs) throws Exception {
        DBConnEX ds = new DBConnEX();
        Partner_PartUserInfo unit = new Partner_PartUserInfo();

        unit.setDs(ds);
        unit.setDebug(true);

        unit.setPARTUSERID(1L);
        unit.setUSERNAME("name");
        unit.setSEXID(1);
        unit.setBIRTHDAY(new Date());
        unit.setOFFICETEL("tel");
        unit.setOFFICEFAX("fax");
        unit.setEMAIL("123@123");
        unit.setMOBILE("138");
        unit.setADDRESS("address");
        unit.setPOSTCODE("000");
        unit.setIDCARD("card");
        unit.setNATIONID(1);
        unit.setNATIVE("cn");
        unit.setREMARK("1");

        unit.add();
        logUtil.debug("成功结束测试add方法");

        // getBase throws instead of returning null when the row is missing, so a failure ends the
        // run with NavigateException rather than reaching the else branch.
        if (unit.getBase() != null) {
            logUtil.debug("成功结束测试getBase方法");
        } else {
            logUtil.debug("失败结束测试getBase方法");
        }

        unit.isExisted();
        logUtil.debug("成功结束测试isExisted方法");

        unit.setUSERNAME("name2");
        unit.update();
        logUtil.debug("成功结束测试update方法");

        // Only the id changes, so rows 2 and 3 repeat row 1's remaining values, including USERNAME
        // "name2".
        unit.setPARTUSERID(2L);
        unit.add();
        unit.setPARTUSERID(3L);
        unit.add();
        // getAll(false) and getAllCount(false) see every enabled row in the table, so they equal 3
        // only if the table held no other enabled rows; a mismatch just skips the log line.
        if (unit.getAll(false).size() == 3) {
            logUtil.debug("getAll(false)查询结果正确");
        }
        if (unit.getAllCount(false) == 3) {
            logUtil.debug("getAllCount(false)查询结果正确");
        }
        logUtil.debug("成功结束测试查询方法");

        // Deletes PARTUSERID 3, the last id set; rows 1 and 2 stay enabled.
        unit.delete();
        logUtil.debug("成功结束测试删除方法");

    }

    public String getNATIONNAME() {
        return NATIONNAME;
    }

    public void setNATIONNAME(String nationname) {
        this.NATIONNAME = nationname;
    }

    public String getSEXNAME() {
        return SEXNAME;
    }

    public void setSEXNAME(String sexname) {
        this.SEXNAME = sexname;
    }

}
