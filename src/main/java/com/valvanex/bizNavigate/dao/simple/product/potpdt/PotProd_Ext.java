/*
 * Stores, changes and reads product property rows in BIZ_POTPROD_EXT through Spring's
 * JdbcTemplate, or through plain JDBC for paging, on the DataSource given to setDs. A caller fills
 * the fields and then calls one method. The method builds its statement into the shared sql field:
 * numeric fields are pasted into the text, and string fields are bound as ? parameters. Deleting
 * only sets ENABLED to 0, and every read keeps just rows with ENABLED = 1. Any failure logs the
 * sql text and is rethrown as NavigateException.
 */
package com.valvanex.bizNavigate.dao.simple.product.potpdt;

import com.valvanex.bizNavigate.exception.NavigateException;
import com.valvanex.bizNavigate.util.LogUtil;
import com.valvanex.bizNavigate.util.Util;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Serves as both the row object and its DAO: the fields are the query inputs and getBase
 * overwrites them with the row it reads, and every method rebuilds the shared sql field, so one
 * instance should serve one call at a time.
 */
public class PotProd_Ext {
    /**
     * 业务导航产品属性
     */

    private static LogUtil logUtil = LogUtil.getInstance(PotProd_Ext.potProdExtClass == null ? (PotProd_Ext.potProdExtClass = classForName("com.valvanex.bizNavigate.dao.simple.product.potpdt.PotProd_Ext")) : PotProd_Ext.potProdExtClass);
    /**
     * Must be set before any data method runs, because each method builds a new JdbcTemplate or
     * takes a Connection from it.
     */
    private DataSource ds = null;
    private ArrayList alArea = new ArrayList();
    private ArrayList alOrder = new ArrayList();
    /**
     * Holds the text of the last statement built, so the catch blocks can log exactly what failed.
     */
    private String sql = "";
    //传入值
    //用于扩展的属性
    private long ID;
    /**
     * In getWhereSql a value of 0 means no product filter; TYPEID works the same way.
     */
    private long PDTID;
    private String PROPNAME;
    private int TYPEID;
    private String VALUE;
    private String PROPDESC;
    private Date CREATEDATE;
    private Date MODIFYDATE;
    /**
     * No statement here reads this field: add leaves ENABLED out of its column list, delete writes
     * the literal 0, and reads test the literal 1.
     */
    private int ENABLED;
    private String REMARK;
    //传出值
    private String PRODNAME;
    private String TYPENAME;

    public DataSource getDs() {
        return ds;
    }

    public void setDs(DataSource ds) {
        this.ds = ds;
    }

    /**
     * 获取序列
     */
    public long getIDSEQ() {
        // Each call takes the next value of the Oracle sequence through dual, so a value is used
        // up even when no insert follows. add writes the ID field as it stands, so ID must be set
        // before add.
        sql = " select BIZ_POTPROD_EXT_SEQ.nextval from dual ";
        long code = 0;
        JdbcTemplate jt = null;
        try {
            jt = new JdbcTemplate(ds);
            code = jt.queryForLong(sql);
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
        return code;
    }

    /**
     * 增加操作<br>
     */
    public void add() {
        // ID, PDTID and TYPEID go into the text as numbers. The four ? are bound in the order
        // PROPNAME, VALUE, PROPDESC, REMARK. Both dates come from the database sysdate, so the
        // CREATEDATE and MODIFYDATE fields are ignored.
        sql = "INSERT INTO BIZ_POTPROD_EXT(ID,PDTID,PROPNAME,TYPEID,VALUE,PROPDESC,CREATEDATE,MODIFYDATE,REMARK) ";
        sql += " VALUES(";
        sql += ID + ", ";
        sql += PDTID + ", ";
        sql += "?, ";
        sql += TYPEID + ", ";
        sql += "?, ";
        sql += "?, ";
        sql += "sysdate, ";
        sql += "sysdate, ";
        sql += "? ";
        sql += ") ";

        JdbcTemplate jt = null;
        try {
            jt = new JdbcTemplate(ds);
            jt.update(sql, new Object[]{PROPNAME, VALUE, PROPDESC, REMARK});
        } catch (Exception e) {
            logUtil.error(sql, e);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * 更新操作<br>
     */
    public void update() {
        // Every editable column is overwritten, so a null field clears its column. CREATEDATE is
        // left as it was. The row count from update is not checked, so an ID that matches nothing
        // completes without error.
        sql = " UPDATE BIZ_POTPROD_EXT SET ";
        sql += " PDTID =" + PDTID + ", ";
        sql += " PROPNAME = ?, ";
        sql += " TYPEID =" + TYPEID + ", ";
        sql += " VALUE = ?, ";
        sql += " PROPDESC = ?, ";
        sql += "MODIFYDATE=sysdate, ";
        sql += " REMARK = ? ";
        sql += " WHERE ID = " + ID;

        JdbcTemplate jt = null;
        try {
            jt = new JdbcTemplate(ds);
            // This array must follow the order of the four ? above; swapping entries would store
            // values in the wrong columns.
            jt.update(sql, new Object[]{PROPNAME, VALUE, PROPDESC, REMARK});
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * 逻辑删除操作<br>
     * 更新ENABLED字段为0<br>
     */
    public void delete() {
        // The row count is not checked, so deleting an unknown or already disabled ID also
        // completes without error.
        sql = " UPDATE BIZ_POTPROD_EXT SET ";
        sql += " ENABLED = 0 ";
        sql += " WHERE ID = " + ID;

        JdbcTemplate jt = null;
        try {
            jt = new JdbcTemplate(ds);
            jt.update(sql);
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * 根据ID获取记录<br>
     */
    public PotProd_Ext getBase() throws Exception {
        // The inner join drops a property whose PDTID has no product row, and such a property is
        // then not found here.
        sql = " SELECT a.ID, a.PDTID, a.PROPNAME,a.TYPEID,a.VALUE,a.PROPDESC,a.CREATEDATE,a.MODIFYDATE,a.REMARK ";
        sql += ",b.PRODNAME AS PRODNAME ";
        sql += " FROM BIZ_POTPROD_EXT a ";
        sql += " join BIZ_POTPROD_PRODUCT b ON a.PDTID=b.ID";
        sql += " WHERE a.ENABLED = 1 ";
        sql += " AND a.ID = " + ID;

        JdbcTemplate jt = null;
        try {
            jt = new JdbcTemplate(ds);
            // queryForMap requires exactly one row. Zero or several rows raise
            // IncorrectResultSizeDataAccessException, which the catch below turns into
            // NavigateException, so a missing row throws and never returns null.
            Map mRow = jt.queryForMap(sql);
            PotProd_Ext prod_Ext = new PotProd_Ext();

            // The casts expect NUMBER columns as BigDecimal and date columns as java.util.Date
            // subtypes. Any other column type fails with ClassCastException, which is rethrown as
            // NavigateException.
            ID = Util.NullToBigDecimal((BigDecimal) mRow.get("ID")).longValue();
            PDTID = Util.NullToBigDecimal((BigDecimal) mRow.get("PDTID")).longValue();
            PROPNAME = (String) mRow.get("PROPNAME");
            TYPEID = Util.NullToBigDecimal((BigDecimal) mRow.get("TYPEID")).intValue();
            VALUE = (String) mRow.get("VALUE");
            PROPDESC = (String) mRow.get("PROPDESC");
            CREATEDATE = (Date) mRow.get("CREATEDATE");
            MODIFYDATE = (Date) mRow.get("MODIFYDATE");
            REMARK = (String) mRow.get("REMARK");

            // The returned object is a new instance filled from the same values. TYPENAME is not
            // read by this query, so it stays null on that instance.
            prod_Ext.setID(ID);
            prod_Ext.setPDTID(PDTID);
            prod_Ext.setPROPNAME(PROPNAME);
            prod_Ext.setTYPEID(TYPEID);
            prod_Ext.setVALUE(VALUE);
            prod_Ext.setPROPDESC(PROPDESC);
            prod_Ext.setCREATEDATE(CREATEDATE);
            prod_Ext.setMODIFYDATE(MODIFYDATE);
            prod_Ext.setREMARK(REMARK);
            prod_Ext.setPRODNAME(Util.NullToString((String) mRow.get("PRODNAME")));
            return prod_Ext;
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * 判断记录是否存在<br>
     */
    public boolean isExisted() throws Exception {
        // result stays true unless queryForMap rejects the row count. The method returns true only
        // when exactly one enabled row has this ID; zero or several matches give false.
        boolean result = true;
        sql = " SELECT a.ID ";
        sql += " FROM BIZ_POTPROD_EXT a ";
        sql += " WHERE a.ENABLED = 1 ";
        sql += " AND a.ID = " + ID;

        JdbcTemplate jt = null;
        try {
            jt = new JdbcTemplate(ds);
            try {
                Map mRow = jt.queryForMap(sql);
            } catch (IncorrectResultSizeDataAccessException e) {
                result = false;
            }
            return result;
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * 逻辑判断：判断同一产品下属性名称是否重复<br>
     */
    public boolean isExistedLogic() throws Exception {
        boolean result = true;
        sql = " SELECT a.ID ";
        sql += " FROM BIZ_POTPROD_EXT a ";
        sql += " WHERE a.ENABLED = 1 ";
        // a.ID<>ID leaves out the row being edited, so on update a row does not count as its own
        // duplicate. String.valueOf turns a null PROPNAME into the text "null", so a null name is
        // compared as that word.
        sql += " AND a.PROPNAME = ?" + " AND a.PDTID=" + PDTID + " AND a.ID<>" + ID;

        JdbcTemplate jt = null;
        try {
            jt = new JdbcTemplate(ds);
            try {
                Map mRow = jt.queryForMap(sql, new Object[]{String.valueOf(PROPNAME)});
            } catch (IncorrectResultSizeDataAccessException e) {
                // Exactly one other match raises nothing and result stays true. With no match,
                // getActualSize is 0, so the result is false. With two matches, getActualSize is
                // 2, so the result is true.
                result = e.getActualSize() > 0;
            }
            return result;
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * 按条件查询所有记录<br>
     * 返回PotProd_Ext类型ArrayList
     */
    public ArrayList getAll(boolean isWhere) throws Exception {
        // The left join keeps rows that have no BIZ_SYS_DD entry under PDT_PROPTYPE. to_char is
        // needed because TYPEID is numeric and LISTVALUE is compared as text.
        ArrayList alResult = new ArrayList();

        sql = " SELECT a.ID, a.PDTID, a.PROPNAME,a.TYPEID,a.VALUE,a.PROPDESC,a.CREATEDATE,a.MODIFYDATE,a.REMARK ";
        sql += ",b.PRODNAME AS PRODNAME,d1.LISTCONTENT AS TYPENAME ";
        sql += " FROM BIZ_POTPROD_EXT a ";
        sql += " join BIZ_POTPROD_PRODUCT b ON a.PDTID=b.ID";
        sql += " LEFT OUTER JOIN BIZ_SYS_DD d1 ON to_char(a.TYPEID) = d1.LISTVALUE AND d1.LISTKEY = 'PDT_PROPTYPE' ";
        sql += " WHERE a.ENABLED = 1 ";
        // The filter text and getWhereArgs read the same fields, so the number of ? always matches
        // the number of arguments passed below.
        sql += getWhereSql(isWhere);
        sql += getOrderSql(isWhere);

        JdbcTemplate jt = null;
        try {
            jt = new JdbcTemplate(ds);
            List lResultSet = jt.queryForList(sql, getWhereArgs(isWhere));
            for (int i = 0; i < lResultSet.size(); i++) {
                Map mRow = (Map) lResultSet.get(i);
                PotProd_Ext prod_Ext = new PotProd_Ext();
                // These locals hide the fields of the same names, so, unlike getBase, filling the
                // list leaves this instance's fields unchanged.
                long ID, PDTID;
                String PROPNAME, VALUE, PROPDESC, REMARK;
                int TYPEID;
                Date CREATEDATE, MODIFYDATE;
                ID = Util.NullToBigDecimal((BigDecimal) mRow.get("ID")).longValue();
                PDTID = Util.NullToBigDecimal((BigDecimal) mRow.get("PDTID")).longValue();
                PROPNAME = (String) mRow.get("PROPNAME");
                TYPEID = Util.NullToBigDecimal((BigDecimal) mRow.get("TYPEID")).intValue();
                VALUE = (String) mRow.get("VALUE");
                PROPDESC = (String) mRow.get("PROPDESC");
                CREATEDATE = (Date) mRow.get("CREATEDATE");
                MODIFYDATE = (Date) mRow.get("MODIFYDATE");
                REMARK = (String) mRow.get("REMARK");

                prod_Ext.setID(ID);
                prod_Ext.setPDTID(PDTID);
                prod_Ext.setPROPNAME(PROPNAME);
                prod_Ext.setTYPEID(TYPEID);
                prod_Ext.setVALUE(VALUE);
                prod_Ext.setPROPDESC(PROPDESC);
                prod_Ext.setCREATEDATE(CREATEDATE);
                prod_Ext.setMODIFYDATE(MODIFYDATE);
                prod_Ext.setREMARK(REMARK);
                prod_Ext.setPRODNAME(Util.NullToString((String) mRow.get("PRODNAME")));
                prod_Ext.setTYPENAME(Util.NullToString((String) mRow.get("TYPENAME")));
                alResult.add(prod_Ext);
            }
            return alResult;
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * 按条件查询所有记录的个数<br>
     */
    public int getAllCount(boolean isWhere) throws Exception {
        ArrayList alResult = new ArrayList();

        // The count uses the same filters as getAll but has no join to BIZ_POTPROD_PRODUCT. A
        // property whose product row is absent is counted here but does not appear in either
        // getAll. No ORDER BY is added, because order does not change a count.
        sql = " SELECT COUNT(a.ID) as TOTAL FROM BIZ_POTPROD_EXT a ";
        sql += " WHERE 1=1 ";
        sql += " AND ENABLED = 1  ";
        sql += getWhereSql(isWhere);

        JdbcTemplate jt = null;
        try {
            jt = new JdbcTemplate(ds);
            int TOTAL = jt.queryForInt(sql, getWhereArgs(isWhere));
            return TOTAL;
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * 按条件查询所有记录<br>
     * 返回PotProd_Ext类型ArrayList
     */
    public ArrayList getAll(boolean isWhere, int pageSize, int pageStart) throws NavigateException {
        // Unlike the unpaged getAll, this has no dictionary join and leaves TYPENAME null. It uses
        // plain JDBC so that a scrollable result set can jump to the page start.
        ArrayList alResult = new ArrayList();

        sql = " SELECT a.ID, a.PDTID, a.PROPNAME,a.TYPEID,a.VALUE,a.PROPDESC,a.CREATEDATE,a.MODIFYDATE,a.REMARK ";
        sql += ",b.PRODNAME AS PRODNAME ";
        sql += " FROM BIZ_POTPROD_EXT a ";
        sql += " join BIZ_POTPROD_PRODUCT b ON a.PDTID=b.ID";
        sql += " WHERE a.ENABLED = 1 ";
        sql += getWhereSql(isWhere);
        sql += getOrderSql(isWhere);

        PreparedStatement stmt = null;
        ResultSet rs = null;
        Connection conn = null;
        int index = 0;

        try {
            // The connection comes straight from the DataSource and is not managed by
            // JdbcTemplate, so the finally block below must close it.
            conn = ds.getConnection(); // 获得数据库连接
            stmt = conn.prepareStatement(
                    sql,
                    ResultSet.TYPE_SCROLL_INSENSITIVE,
                    ResultSet.CONCUR_READ_ONLY
            );
            // Parameters are numbered from 1 in JDBC, hence i + 1; the array holds either nothing
            // or the single PROPNAME.
            Object[] args = getWhereArgs(isWhere);
            for (int i = 0; i < args.length; i++) {
                stmt.setObject(i + 1, args[i]);
            }
            rs = stmt.executeQuery();
            // pageSize sets the fetch size, and the loop reads at most pageSize rows after the
            // start position. pageStart is the count of rows skipped: with pageStart 20, absolute(20)
            // sits on row 20 and the first next() yields row 21. A pageStart past the end gives an
            // empty list; 0 or less starts at row 1.
            rs.setFetchSize(pageSize);
            if (pageStart > 0) {
                rs.setFetchDirection(ResultSet.FETCH_FORWARD);
                rs.absolute(pageStart);
            }

            index = 0;
            // Because of the post-increment, a pageSize of 10 lets index pass the test for 0
            // through 9, so at most 10 rows are read. A pageSize of 0 or less reads none. When the
            // limit is reached, the && stops rs.next() from moving the cursor again.
            while (index++ < pageSize && rs.next()) {
                PotProd_Ext prod_Ext = new PotProd_Ext();
                long ID, PDTID;
                String PROPNAME, VALUE, PROPDESC, REMARK;
                int TYPEID;
                Date CREATEDATE, MODIFYDATE;

                // getLong and getInt return 0 for SQL NULL; getTimestamp returns a java.sql.Timestamp.
                ID = rs.getLong("ID");
                PDTID = rs.getLong("PDTID");
                PROPNAME = rs.getString("PROPNAME");
                TYPEID = rs.getInt("TYPEID");
                VALUE = rs.getString("VALUE");
                PROPDESC = rs.getString("PROPDESC");
                CREATEDATE = rs.getTimestamp("CREATEDATE");
                MODIFYDATE = rs.getTimestamp("MODIFYDATE");
                REMARK = rs.getString("REMARK");

                prod_Ext.setID(ID);
                prod_Ext.setPDTID(PDTID);
                prod_Ext.setPROPNAME(PROPNAME);
                prod_Ext.setTYPEID(TYPEID);
                prod_Ext.setVALUE(VALUE);
                prod_Ext.setPROPDESC(PROPDESC);
                prod_Ext.setCREATEDATE(CREATEDATE);
                prod_Ext.setMODIFYDATE(MODIFYDATE);
                prod_Ext.setREMARK(REMARK);
                prod_Ext.setPRODNAME(rs.getString("PRODNAME"));
                alResult.add(prod_Ext);
            }
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        } finally {
            // Closing the statement also closes rs. Errors from closing are swallowed, so they
            // cannot replace the list being returned or the NavigateException already thrown.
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
     * Filters apply only when isWhere is true, and zero or an empty name skips its filter. With
     * PDTID 5, TYPEID 0 and PROPNAME "Color", the result is " AND a.PDTID = 5 AND a.PROPNAME = ?
     * ".
     */
    private String getWhereSql(boolean isWhere) {
        String subsql = "";
        if (isWhere) {
            if (PDTID != 0) {
                subsql += " AND a.PDTID = " + PDTID + " ";
            }
            if (TYPEID != 0) {
                subsql += " AND a.TYPEID = " + TYPEID + " ";
            }
            if (PROPNAME != null && !PROPNAME.equals("")) {
                subsql += " AND a.PROPNAME = ? ";
            }
        }
        return subsql;
    }

    /**
     * This must use the same PROPNAME test as getWhereSql. If the two differ, the ? count and the
     * argument count no longer match, and the query fails.
     */
    private Object[] getWhereArgs(boolean isWhere) {
        if (isWhere && PROPNAME != null && !PROPNAME.equals("")) {
            return new Object[]{PROPNAME};
        }
        return new Object[0];
    }

    /**
     * Each alOrder entry is followed by ", "; when alOrder has entries the last ", " is cut off,
     * otherwise a.ID DESC closes the list. Both lists start empty and nothing here adds to them,
     * so the result is " ORDER BY a.ID DESC". With isWhere false no ORDER BY is added and row
     * order is not fixed.
     */
    private String getOrderSql(boolean isWhere) {
        String subsql = "";
        if (isWhere) {
            String strOrder = " ORDER BY ";

            for (int i = 0; i < alOrder.size(); i++) {
                strOrder += " " + alOrder.get(i) + ", ";
            }
            if (alOrder.size() > 0) {
                strOrder = strOrder.substring(0, strOrder.length() - 2);
                subsql += "  " + strOrder + " ";
            } else {
                subsql += "  " + strOrder + " a.ID DESC ";
            }
        }
        return subsql;
    }

    public long getID() {
        return ID;
    }

    public void setID(long id) {
        ID = id;
    }

    public long getPDTID() {
        return PDTID;
    }

    public void setPDTID(long PDTID) {
        this.PDTID = PDTID;
    }

    public int getTYPEID() {
        return TYPEID;
    }

    public void setTYPEID(int TYPEID) {
        this.TYPEID = TYPEID;
    }

    public String getVALUE() {
        return VALUE;
    }

    public void setVALUE(String VALUE) {
        this.VALUE = VALUE;
    }

    public String getPROPDESC() {
        return PROPDESC;
    }

    public void setPROPDESC(String PROPDESC) {
        this.PROPDESC = PROPDESC;
    }

    public Date getCREATEDATE() {
        return CREATEDATE;
    }

    public void setCREATEDATE(Date CREATEDATE) {
        this.CREATEDATE = CREATEDATE;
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

    public String getPROPNAME() {
        return PROPNAME;
    }

    public void setPROPNAME(String propname) {
        PROPNAME = propname;
    }

    public String getTYPENAME() {
        return TYPENAME;
    }

    public void setTYPENAME(String typename) {
        TYPENAME = typename;
    }

    public Date getMODIFYDATE() {
        return MODIFYDATE;
    }

    public void setMODIFYDATE(Date modifydate) {
        MODIFYDATE = modifydate;
    }

    public String getPRODNAME() {
        return PRODNAME;
    }

    public void setPRODNAME(String prodname) {
        PRODNAME = prodname;
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the call can be used
     * in the static initializer of logUtil.
     */
    static java.lang.Class classForName(java.lang.String p0) {
        try {
            return java.lang.Class.forName(p0);
        } catch (ClassNotFoundException e) {
            throw
                    new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Static fields are set up in the order they are declared. This field is therefore still null
     * when logUtil is initialized, so classForName runs and its result is stored here.
     */
    static java.lang.Class potProdExtClass;
}
