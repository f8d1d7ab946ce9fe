/*
 * Maps rows of BIZ_INFO_ADAPPLY to a bean, and the same object also runs the SQL that reads and
 * writes those rows once a DataSource is given through setDs. Callers fill fields and then call
 * add, update, delete or getBase. getAll and getAllCount read the filter fields and alOrder from
 * that same instance to build a five-table join, so a page and its total agree only when both run
 * against the same field values and isWhere flag. Statements are built as strings, with text
 * values passed through escapeSql. Each query method logs the SQL on failure and rethrows a
 * NavigateException.
 */
package com.valvanex.bizNavigate.dao.simple.info.adv;

import com.valvanex.bizNavigate.exception.NavigateException;
import com.valvanex.bizNavigate.util.LogUtil;
import com.valvanex.bizNavigate.util.Util;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;

public class Info_ADApply
{
    private static LogUtil logUtil = LogUtil.getInstance(Info_ADApply.class);
    private DataSource ds = null;
    private ArrayList alArea = new ArrayList();
    /**
     * Each element is appended as-is, through its toString, into the ORDER BY clause by
     * getOrderSql, but only when isWhere is true.
     */
    private ArrayList alOrder = new ArrayList();
    /**
     * Holds the last statement built by isExisted, getNextSequence, update, delete and getBase;
     * add, getAll and getAllCount build theirs in a local of the same name, so this field is left
     * unchanged by those three.
     */
    private String sql = "";
    /**
     * Zero means unset: isExisted returns false, getBase returns null, and getWhereSql adds no ID
     * filter.
     */
    private long  ID;//ID
    private long  CUSID;//CUSID
    private String  APPLYDESC;//APPLYDESC
    private String  CUSNAME;//CUSNAME
    private String  LINKMAN;//LINKMAN
    private String  LINKTEL;//LINKTEL
    private String LINKFAX;//LINKFAX
    private String EMAIL;//EMAIL
    private String WEBURL;//WEBURL
    /**
     * add formats this with Util.formatDate(..., 0) and passes the result to TO_DATE with a
     * YYYY-MM-DD mask, so both must agree on that layout.
     */
    private java.util.Date APPLYDATE;//APPLYDATE
    private int  CONFIRMFLAG;//CONFIRMFLAG
    private String  CONFIRMDESC;//CONFIRMDESC
    private long  CONFIRMID;//CONFIRMID
    private String  REMARK;//REMARK
    private int  ENABLED;//ENABLED
    /**
     * STARTDATE and ENDDATE are YYYY-MM-DD strings used only as inclusive bounds on CONFIRMDATE in
     * getWhereSql; nothing writes them to the table.
     */
    private String STARTDATE;
    private String ENDDATE;
    /**
     * Filters on the joined BIZ_COMP_INFO row in getAll and getAllCount, even when isWhere is
     * false; getAll also fills it on each returned row.
     */
    private String COMPCODE;
    /**
     * CATNAME, CATEGORYNAME and CONFIRMFLAGCONTENT come only from getAll's joins (category names
     * and the dictionary text for CONFIRMFLAG); add, update and getBase neither read nor write
     * them.
     */
    private String CATNAME;
    private String CATEGORYNAME;
    private String CONFIRMFLAGCONTENT;
    private java.util.Date CONFIRMDATE;
    /**
     * Both CATTYPE and CATEGORYID are joined to CATEGORYID columns of BIZ_WEB_ADCATEGORY, through
     * the aliases B and C respectively.
     */
    private int CATTYPE;
    private int CATEGORYID;
    public long getID()
    {
        return ID;
    }

    public void setID(long ID)
    {
        this.ID = ID;
    }

    public long getCUSID()
    {
        return CUSID;
    }

    public void setCUSID(long CUSID)
    {
        this.CUSID = CUSID;
    }

    public int getCATTYPE()
    {
        return CATTYPE;
    }

    public void setCATTYPE(int CATTYPE)
    {
        this.CATTYPE = CATTYPE;
    }

    public int getCATEGORYID()
    {
        return CATEGORYID;
    }

    public void setCATEGORYID(int CATEGORYID)
    {
        this.CATEGORYID = CATEGORYID;
    }

    public String getAPPLYDESC()
    {
        return APPLYDESC;
    }

    public void setAPPLYDESC(String APPLYDESC)
    {
        this.APPLYDESC = APPLYDESC;
    }

    public String getCUSNAME()
    {
        return CUSNAME;
    }

    public void setCUSNAME(String CUSNAME)
    {
        this.CUSNAME = CUSNAME;
    }

    public String getLINKMAN()
    {
        return LINKMAN;
    }

    public void setLINKMAN(String LINKMAN)
    {
        this.LINKMAN = LINKMAN;
    }

    public String getLINKTEL()
    {
        return LINKTEL;
    }

    public void setLINKTEL(String LINKTEL)
    {
        this.LINKTEL = LINKTEL;
    }

    public String getLINKFAX()
    {
        return LINKFAX;
    }

    public void setLINKFAX(String LINKFAX)
    {
        this.LINKFAX = LINKFAX;
    }

    public String getEMAIL()
    {
        return EMAIL;
    }

    public void setEMAIL(String EMAIL)
    {
        this.EMAIL = EMAIL;
    }

    public String getWEBURL()
    {
        return WEBURL;
    }

    public void setWEBURL(String WEBURL)
    {
        this.WEBURL = WEBURL;
    }

    public int getCONFIRMFLAG()
    {
        return CONFIRMFLAG;
    }

    public void setCONFIRMFLAG(int CONFIRMFLAG)
    {
        this.CONFIRMFLAG = CONFIRMFLAG;
    }

    public String getCONFIRMDESC()
    {
        return CONFIRMDESC;
    }

    public void setCONFIRMDESC(String CONFIRMDESC)
    {
        this.CONFIRMDESC = CONFIRMDESC;
    }

    public java.util.Date getCONFIRMDATE()
    {
        return CONFIRMDATE;
    }

    public void setCONFIRMDATE(java.util.Date CONFIRMDATE)
    {
        this.CONFIRMDATE = CONFIRMDATE;
    }

    public long getCONFIRMID()
    {
        return CONFIRMID;
    }

    public void setCONFIRMID(long CONFIRMID)
    {
        this.CONFIRMID = CONFIRMID;
    }

    public String getREMARK()
    {
        return REMARK;
    }

    public void setREMARK(String REMARK)
    {
        this.REMARK = REMARK;
    }

    public int getENABLED()
    {
        return ENABLED;
    }

    public void setENABLED(int ENABLED)
    {
        this.ENABLED = ENABLED;
    }

    public String getCOMPCODE()
    {
        return COMPCODE;
    }

    public void setCOMPCODE(String COMPCODE)
    {
        this.COMPCODE = COMPCODE;
    }

    public String getCATNAME()
    {
        return CATNAME;
    }

    public void setCATNAME(String CATNAME)
    {
        this.CATNAME = CATNAME;
    }

    public String getCATEGORYNAME()
    {
        return CATEGORYNAME;
    }

    public void setCATEGORYNAME(String CATEGORYNAME)
    {
        this.CATEGORYNAME = CATEGORYNAME;
    }

    public String getCONFIRMFLAGCONTENT()
    {
        return CONFIRMFLAGCONTENT;
    }

    public void setCONFIRMFLAGCONTENT(String CONFIRMFLAGCONTENT)
    {
        this.CONFIRMFLAGCONTENT = CONFIRMFLAGCONTENT;
    }

    public String getSTARTDATE()
    {
        return STARTDATE;
    }

    public void setSTARTDATE(String STARTDATE)
    {
        this.STARTDATE = STARTDATE;
    }

    public String getENDDATE()
    {
        return ENDDATE;
    }

    public void setENDDATE(String ENDDATE)
    {
        this.ENDDATE = ENDDATE;
    }

    /**
     * 判断记录是否存在
     *
     * @return
     * @throws Exception
     */
    public boolean isExisted(long ID)
        throws Exception

    {
        // The parameter shadows the ID field, and a zero returns false without touching the
        // database.
        if (ID == 0)
        {
            return false;
        }

        // Requiring ENABLED = 1 makes rows soft-deleted by delete count as absent.
        sql = new StringBuffer().append(" SELECT ID FROM BIZ_INFO_ADAPPLY WHERE ID = ").append(ID).append(" AND ENABLED = 1").toString();
        boolean result = true;
        try
        {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            try
            {
                // queryForMap throws IncorrectResultSizeDataAccessException unless exactly one row
                // comes back; that case becomes false here, while any other failure reaches the
                // outer catch.
                jdbcTemplate.queryForMap(sql);
            }
            catch (IncorrectResultSizeDataAccessException e)
            {
                result = false;
            }
            return result;
        }
        catch (Exception e)
        {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * 获取序列值
     *
     * @throws Exception
     * @return
     */
    public long getNextSequence() throws Exception
    {
        // Each call draws a new value from the Oracle sequence, so a value that is not used is
        // skipped for good; add does not assign ID itself, so a new row needs ID set beforehand.
        sql = " SELECT BIZ_INFO_ADAPPLY_SEQ.nextval FROM DUAL ";
        try
        {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            // The value is read as an int and widened to long on return.
            int TOTAL =  jdbcTemplate.queryForInt(sql);
            return TOTAL;
        } catch (Exception e)
        {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }
    /**
     * 添加
     *
     * @throws Exception
     */
    public void add() throws Exception
    {
        // The SQL is built in a local that shadows the field. Numeric fields are appended raw, and
        // text fields go through escapeSql, so a null becomes an empty quoted literal and "it's"
        // becomes 'it''s'. REMARK and the CONFIRM* fields other than CONFIRMFLAG are not inserted.
        String sql = " INSERT INTO BIZ_INFO_ADAPPLY(ID,CUSID,CATTYPE,CATEGORYID,APPLYDESC,CUSNAME,";
        sql = new StringBuffer().append(sql).append("LINKMAN,LINKTEL,LINKFAX,EMAIL,WEBURL,APPLYDATE,CONFIRMFLAG,ENABLED) ").toString();
        sql = new StringBuffer().append(sql).append(" VALUES(").append(ID).append(",").toString();
        sql = new StringBuffer().append(sql).append(" ").append(CUSID).append(",").toString();
        sql = new StringBuffer().append(sql).append(" ").append(CATTYPE).append(",").toString();
        sql = new StringBuffer().append(sql).append(" ").append(CATEGORYID).append(", ").toString();
        sql = new StringBuffer().append(sql).append(" '").append(escapeSql(APPLYDESC)).append("',").toString();
        sql = new StringBuffer().append(sql).append(" '").append(escapeSql(CUSNAME)).append("', ").toString();
        sql = new StringBuffer().append(sql).append(" '").append(escapeSql(LINKMAN)).append("', ").toString();
        sql = new StringBuffer().append(sql).append(" '").append(escapeSql(LINKTEL)).append("', ").toString();
        sql = new StringBuffer().append(sql).append(" '").append(escapeSql(LINKFAX)).append("', ").toString();
        sql = new StringBuffer().append(sql).append(" '").append(escapeSql(EMAIL)).append("', ").toString();
        sql = new StringBuffer().append(sql).append(" '").append(escapeSql(WEBURL)).append("', ").toString();
        // APPLYDATE passes through Util.formatDate and then Oracle TO_DATE with a day-level mask.
        sql = new StringBuffer().append(sql).append(" TO_DATE('").append(Util.formatDate(APPLYDATE, 0)).append("','YYYY-MM-DD'), ").toString();
        sql = new StringBuffer().append(sql).append(" ").append(CONFIRMFLAG).append(", ").toString();
        sql = new StringBuffer().append(sql).append(" ").append(ENABLED).append(" ").toString();//ENABLED
        sql = new StringBuffer().append(sql).append(" )").toString();

        try
        {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            // The affected-row count is ignored.
            jdbcTemplate.update(sql);
        } catch (Exception e)
        {
            logUtil.error(sql, e);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }
    /**
     * 更新
     *
     * @throws Exception
     */
    public void update() throws Exception
    {

        // Writes only the four confirmation columns, keyed by ID. An ID with no row, including
        // zero, updates nothing and raises no error, and the ENABLED state of the row is not
        // checked.
        sql = " UPDATE BIZ_INFO_ADAPPLY SET ";
        sql = new StringBuffer().append(sql).append(" CONFIRMFLAG = ").append(CONFIRMFLAG).append(", ").toString();
        sql = new StringBuffer().append(sql).append(" CONFIRMDESC = '").append(escapeSql(CONFIRMDESC)).append("', ").toString();
        // CONFIRMDATE goes through the same formatDate and TO_DATE pair that add uses for
        // APPLYDATE.
        sql = new StringBuffer().append(sql).append(" CONFIRMDATE = TO_DATE('").append(Util.formatDate(CONFIRMDATE, 0)).append("','YYYY-MM-DD'), ").toString();//CONFIRMDATE
        sql = new StringBuffer().append(sql).append(" CONFIRMID = ").append(CONFIRMID).append(" ").toString();//CONFIRMID
        sql = new StringBuffer().append(sql).append(" WHERE ID = ").append(ID).toString();

        try
        {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            jdbcTemplate.update(sql);
        }catch (Exception e)
        {
            logUtil.error(sql, e);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }
    /**
     * 删除
     *
     * @throws Exception
     * @return void
     */
    public void delete() throws Exception

    {
        // Soft delete: the row stays in the table with ENABLED = 0. isExisted, getAll and
        // getAllCount then skip it, but getBase, which has no ENABLED filter, still loads it.
        sql = " UPDATE BIZ_INFO_ADAPPLY SET ";
        sql = new StringBuffer().append(sql).append(" ENABLED = 0").toString();// ENABLED
        sql = new StringBuffer().append(sql).append(" WHERE ID = ").append(ID).toString();
        try
        {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            jdbcTemplate.update(sql);
        }catch (Exception e)
        {
            logUtil.error(sql, e);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }
    /**
     * 获取一个对象
     *
     * @return abean
     * @throws Exception
     */
    public Info_ADApply getBase() throws Exception

    {
        // A zero ID returns null at once. Any other ID with no matching row makes queryForMap
        // throw, and that surfaces as a NavigateException instead of null.
        if (ID == 0)
        {
            return null;
        }

        // There is no ENABLED condition, so disabled rows load as well.
        sql = new StringBuffer().append(" SELECT * FROM BIZ_INFO_ADAPPLY WHERE ID = ").append(this.ID).toString();
        try
        {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            Map mRow = jdbcTemplate.queryForMap(sql);

            // Oracle NUMBER columns arrive in the map as BigDecimal, and each one passes through
            // Util.NullToBigDecimal before being narrowed to long or int.
            ID = Util.NullToBigDecimal((BigDecimal) mRow.get("ID")).longValue();
            CUSID = Util.NullToBigDecimal((BigDecimal) mRow.get("CUSID")).longValue();
            CATTYPE = Util.NullToBigDecimal((BigDecimal) mRow.get("CATTYPE")).intValue();
            CATEGORYID = Util.NullToBigDecimal((BigDecimal) mRow.get("CATEGORYID")).intValue();

            APPLYDESC = (String) mRow.get("APPLYDESC");
            CUSNAME = (String) mRow.get("CUSNAME");
            LINKMAN = (String) mRow.get("LINKMAN");
            LINKTEL = (String) mRow.get("LINKTEL");
            LINKFAX = (String) mRow.get("LINKFAX");
            EMAIL =  (String) mRow.get("EMAIL");
            WEBURL = (String) mRow.get("WEBURL");
            // The cast also accepts java.sql.Timestamp, which extends java.util.Date.
            APPLYDATE = (Date) mRow.get("APPLYDATE");

            CONFIRMFLAG =  Util.NullToBigDecimal((BigDecimal) mRow.get("CONFIRMFLAG")).intValue();
            CONFIRMDESC = (String) mRow.get("CONFIRMDESC");

            CONFIRMDATE = (Date) mRow.get("CONFIRMDATE");
            CONFIRMID = Util.NullToBigDecimal((BigDecimal) mRow.get("CONFIRMID")).longValue();

            // ENABLED, COMPCODE and the joined name fields are not loaded, so they keep whatever
            // this instance held before.
            REMARK = (String) mRow.get("REMARK");

            // Fills and returns this same instance, not a copy.
            return this;

        } catch (Exception e)
        {
            logUtil.error(sql, e);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }
    /**
     * 获取列表
     *
     * @param isWhere
     * @param pageSize
     * @param pageStart
     * @return
     * @throws Exception
     */
    public ArrayList getAll(boolean isWhere, int pageSize, int pageStart)
            throws Exception
    {
        ArrayList vResult = new ArrayList();
        Info_ADApply apply = null;

        // These are inner joins, so an application with no matching category, dictionary entry or
        // company row is left out of the list.
        String sql = " SELECT A.ID,A.CUSID,E.COMPCODE,A.CATTYPE,B.CATEGORYNAME AS CATNAME,";
        sql = new StringBuffer().append(sql).append(" A.CATEGORYID,C.CATEGORYNAME AS CATEGORYNAME,A.CUSNAME,").toString();
        sql = new StringBuffer().append(sql).append(" A.LINKMAN,A.LINKTEL,A.CONFIRMDATE,D.LISTCONTENT AS CONFIRMFLAGCONTENT").toString();
        sql = new StringBuffer().append(sql).append(" FROM BIZ_INFO_ADAPPLY A,BIZ_WEB_ADCATEGORY B,BIZ_WEB_ADCATEGORY C, ").toString();
        sql = new StringBuffer().append(sql).append(" BIZ_SYS_DD D,BIZ_COMP_INFO E WHERE A.ENABLED = 1 ").toString();
        sql = new StringBuffer().append(sql).append(" AND A.CATTYPE = B.CATEGORYID AND A.CATEGORYID = C.CATEGORYID AND ").toString();
        // CONFIRMFLAG is turned into text to match the string LISTVALUE of the dictionary entries
        // under ADAPPLY_CONFIRMFLAG.
        sql = new StringBuffer().append(sql).append(" D.LISTKEY = 'ADAPPLY_CONFIRMFLAG' AND TO_CHAR(A.CONFIRMFLAG) = D.LISTVALUE ").toString();
        sql = new StringBuffer().append(sql).append(" AND A.CUSID = E.CUSID ").toString();
        if(COMPCODE != null && !COMPCODE.equals(""))
        {
            sql = new StringBuffer().append(sql).append(" AND E.COMPCODE = '").append(escapeSql(COMPCODE)).append("'").toString();
        }
        // The filter clauses must come before ORDER BY, so the order of these two appends matters.
        sql = new StringBuffer().append(sql).append(getWhereSql(isWhere)).toString();
        sql = new StringBuffer().append(sql).append(getOrderSql(isWhere)).toString();

        Connection conn = null;
        Statement stmt = null;
        try {
            // A raw connection is used here instead of JdbcTemplate because paging needs a
            // scrollable result set for absolute positioning.
            conn = ds.getConnection();

            // A scroll-insensitive cursor is what allows rs.absolute below.
            stmt = conn.createStatement(
                    ResultSet.TYPE_SCROLL_INSENSITIVE,
                    ResultSet.CONCUR_READ_ONLY);

            ResultSet rs = stmt.executeQuery(sql);
            rs.setFetchSize(pageSize);
            // absolute(pageStart) puts the cursor on row pageStart, and the first rs.next() then
            // moves past it, so pageStart is the number of rows skipped. For example, pageSize 10
            // and pageStart 20 return rows 21 to 30. A pageStart past the end leaves an empty
            // list, and zero or less starts from row 1.
            if (pageStart > 0)
            {
                rs.setFetchDirection(ResultSet.FETCH_FORWARD);
                rs.absolute(pageStart);
            }

            int index = 0;
            // The loop stops after pageSize rows or at the end of the result, so a pageSize of
            // zero yields an empty list.
            while (rs.next() && index < pageSize)
            {
                index++;
                // Each row gets a fresh instance with no DataSource and only the listed columns
                // filled, so it needs setDs before any of its query methods can run.
                apply = new Info_ADApply();
                apply.setID(rs.getLong("ID"));//key or key group
                apply.setCUSID(rs.getLong("CUSID"));//key or key group
                apply.setCOMPCODE(rs.getString("COMPCODE"));//key or key group
                apply.setCATTYPE(rs.getInt("CATTYPE"));
                apply.setCATNAME(rs.getString("CATNAME"));
                apply.setCATEGORYID(rs.getInt("CATEGORYID"));
                apply.setCATEGORYNAME(rs.getString("CATEGORYNAME"));
                apply.setCUSNAME(rs.getString("CUSNAME"));
                apply.setLINKMAN(rs.getString("LINKMAN"));
                apply.setLINKTEL(rs.getString("LINKTEL"));
                apply.setCONFIRMDATE(rs.getDate("CONFIRMDATE"));
                apply.setCONFIRMFLAGCONTENT(rs.getString("CONFIRMFLAGCONTENT"));

                vResult.add(apply);
            }

            // The ResultSet is not closed directly; it closes with its statement in the finally
            // block.
            return vResult;
        } catch (Exception e)
        {
            logUtil.error(sql, e);
            throw new NavigateException(Util.getErrorMsg(e));
        }
        finally
        {
            // Close failures are swallowed so that they neither replace the returned list nor hide
            // the exception being thrown.
            try
            {
                if (stmt != null)
                    stmt.close();
            } catch (Exception ex1) {
            }
            try {
                if (conn != null)
                {
                    conn.close();
                    conn = null;
                }
            }
            catch (Exception e)
            {
            }
        }
    }
    /**
     * 得到记录总数
     *
     * @return
     * @throws Exception
     */
    public int getAllCount(boolean isWhere)
            throws Exception
    {
        // Repeats getAll's joins and filters without ORDER BY, so the total matches the rows
        // getAll pages through for the same fields and isWhere.
        String sql = " SELECT COUNT(1) FROM BIZ_INFO_ADAPPLY A,BIZ_WEB_ADCATEGORY B,BIZ_WEB_ADCATEGORY C,BIZ_SYS_DD D,BIZ_COMP_INFO E ";
        sql = new StringBuffer().append(sql).append(" WHERE A.ENABLED = 1 AND A.CATTYPE = B.CATEGORYID AND A.CATEGORYID = C.CATEGORYID ").toString();
        sql = new StringBuffer().append(sql).append(" AND D.LISTKEY = 'ADAPPLY_CONFIRMFLAG' AND TO_CHAR(A.CONFIRMFLAG) = D.LISTVALUE ").toString();
        sql = new StringBuffer().append(sql).append(" AND A.CUSID = E.CUSID ").toString();
        if(COMPCODE != null && !COMPCODE.equals(""))
        {
            sql = new StringBuffer().append(sql).append(" AND E.COMPCODE = '").append(escapeSql(COMPCODE)).append("'").toString();
        }
        sql = new StringBuffer().append(sql).append(getWhereSql(isWhere)).toString();

        try
        {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            // COUNT(1) always returns exactly one row, so queryForInt has a single value to read.
            int TOTAL =  jdbcTemplate.queryForInt(sql);
            return TOTAL;
        } catch (Exception e)
        {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * 取得查询条件sql
     *
     * @return
     */
    private String getWhereSql(boolean isWhere)
    {
        // With isWhere false this returns an empty string. Otherwise each nonzero or non-empty
        // field adds an AND clause, so zero cannot be used as a filter value. For example, CUSID 5
        // and CUSNAME "abc" give " AND A.CUSID = 5  AND A.CUSNAME LIKE '%abc%'".
        String sql = "";

        if (isWhere)
        {
            if (this.ID != 0)
            {
                sql = new StringBuffer().append(sql).append(" AND A.ID = ").append(this.ID).append(" ").toString();
            }
            if (this.CUSID != 0)
            {
                sql = new StringBuffer().append(sql).append(" AND A.CUSID = ").append(this.CUSID).append(" ").toString();
            }
            if (this.CUSNAME != null && !this.CUSNAME.equals(""))
            {
                // This is a substring match; only quotes are escaped, so % or _ inside CUSNAME act
                // as LIKE wildcards.
                sql = new StringBuffer().append(sql).append(" AND A.CUSNAME LIKE '%").append(escapeSql(this.CUSNAME)).append("%'").toString();
            }
            if (this.CATTYPE != 0)
            {
                sql = new StringBuffer().append(sql).append(" AND A.CATTYPE = ").append(this.CATTYPE).append(" ").toString();
            }
            if (this.CATEGORYID != 0)
            {
                sql = new StringBuffer().append(sql).append(" AND A.CATEGORYID = ").append(this.CATEGORYID).append(" ").toString();
            }
            if (this.CONFIRMFLAG != 0)
            {
                sql = new StringBuffer().append(sql).append(" AND A.CONFIRMFLAG = ").append(this.CONFIRMFLAG).append(" ").toString();
            }
            if (this.STARTDATE != null && !this.STARTDATE.equals(""))
            {
                // Both date bounds are inclusive and compared through TO_DATE with a YYYY-MM-DD
                // mask.
                sql = new StringBuffer().append(sql).append(" AND A.CONFIRMDATE >= TO_DATE('").append(escapeSql(this.STARTDATE)).append("','YYYY-MM-DD') ").toString();
            }
            if (this.ENDDATE != null && !this.ENDDATE.equals(""))
            {
                sql = new StringBuffer().append(sql).append(" AND A.CONFIRMDATE <=  TO_DATE('").append(escapeSql(this.ENDDATE)).append("','YYYY-MM-DD') ").toString();
            }
        }

        return sql;
    }
    /**
     * With isWhere false no ORDER BY is emitted at all; otherwise alOrder sets the order, and the
     * fallback is newest ID first.
     */
    private String getOrderSql(boolean isWhere)
    {
        String subsql = "";
        String strOrder = " ORDER BY ";
        if (isWhere)
        {
            for (int i = 0; i < alOrder.size(); i++)
            {
                // Each item is followed by ", " and the last separator is cut afterwards. For
                // example, ["A.CUSID", "A.ID DESC"] yields " ORDER BY  A.CUSID,  A.ID DESC".
                strOrder = new StringBuffer().append(strOrder).append(" ").append(alOrder.get(i)).append(", ").toString();
            }
            if(alOrder.size() > 0)
            {
                // Removes the two characters of the trailing ", " added by the loop.
                strOrder = strOrder.substring(0,strOrder.length() - 2);
                subsql = new StringBuffer().append(subsql).append("  ").append(strOrder).append(" ").toString();
            }
            else
            {
                subsql = new StringBuffer().append(subsql).append("  ").append(strOrder).append(" a.ID DESC ").toString();
            }
        }
        return subsql;
    }

    /**
     * 转义字符串中的单引号，null 返回空串
     */
    private static String escapeSql(String value)
    {
        // A null returns an empty string, so a null text field is written as '' rather than as the
        // word null.
        if (value == null)
        {
            return "";
        }
        // Doubling each single quote keeps it inside the quoted SQL literal, so "it's" becomes
        // "it''s".
        return value.replace("'", "''");
    }

    public ArrayList getAlArea()
    {
        return alArea;
    }

    /**
     * Returns the live list, so adding to it changes the ordering used by later getAll calls.
     */
    public ArrayList getAlOrder()
    {
        return alOrder;
    }

    public void setAlArea(ArrayList alArea)
    {
        this.alArea = alArea;
    }

    public void setAlOrder(ArrayList alOrder)
    {
        this.alOrder = alOrder;
    }

    public DataSource getDs()
    {
        return ds;
    }

    /**
     * Every query method reads ds, so it has to be set before any of them is called.
     */
    public void setDs(DataSource ds)
    {
        this.ds = ds;
    }

    public java.util.Date getAPPLYDATE()
    {
        return APPLYDATE;
    }

    /**
     * add reads this value when it builds the INSERT, so it should be set before add is called.
     */
    public void setAPPLYDATE(java.util.Date APPLYDATE)
    {
        this.APPLYDATE = APPLYDATE;
    }
}
