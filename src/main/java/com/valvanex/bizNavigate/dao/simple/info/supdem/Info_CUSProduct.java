/*
 * Reads and writes rows of the Oracle table BIZ_INFO_CUSPRODUCT through one mutable object that
 * serves as the row, the search filter and the data access handle at once. A caller sets the
 * DataSource with setDs, fills fields, and then calls add, update, delete or one of the
 * single-column updates; each builds SQL text from the fields and runs it through a new
 * JdbcTemplate. The list reads share getWhereSql and getOrderSql, so the non-zero and non-empty
 * fields plus the alOrder list decide which rows come back and in what order, and each row is
 * copied into a fresh instance. Every SELECT on the table requires ENABLED = 1, which is how
 * delete hides a row. Failures are logged with the SQL text and rethrown as NavigateException.
 */
package com.valvanex.bizNavigate.dao.simple.info.supdem;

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

/**
 * Each instance carries its own filter fields, order list and last SQL text, so using one instance
 * per search or edit keeps separate calls from seeing each other's state.
 */
public class Info_CUSProduct
{

    //公用属性
    private static LogUtil logUtil = LogUtil.getInstance(Info_CUSProduct.class);

    /**
     * Must be set through setDs before any database method runs, because each call builds its
     * JdbcTemplate or connection from it. Instances returned by the read methods leave it null, so
     * it has to be set on them before they are used for writes.
     */
    private DataSource ds = null;
    private ArrayList alArea = new ArrayList();
    /**
     * Holds ORDER BY terms that getOrderSql splices in verbatim, written as SQL in terms of the
     * aliases of the getAll queries, for example a.ORDERBY DESC. It starts empty, which selects
     * the default order.
     */
    private ArrayList alOrder = new ArrayList();

    /**
     * Holds the text of the last statement built by this instance. Most methods overwrite it
     * before running and log it on failure, but update and updatePDTPIC build into a local
     * variable of the same name instead.
     */
    private String sql = "";
    //表属性
    private long ID;
    /**
     * Zero means no customer filter in getWhereSql.
     */
    private long CUSID;
    private String PRODUCTNAME;
    private String TYPENAME;
    private String UNIT;
    private double NOWPRICE;
    private double ORIPRICE;
    private int SOFLAG;
    private int SUPAMOUNT;
    private int SHOWFLAG;
    private Date STARTDATE;
    private Date ENDDATE;
    private Date CREATEDATE;
    private Date MODIFYDATE;
    private Date DELETEDATE;
    private String PDTDESC;
    private String PDTPIC;
    /**
     * This value is also the key looked up in BIZ_SYS_DD under CUSPRODUCT_AUDITFLAG to fill
     * AUDITFLAGNAME, and zero turns off the audit filter in getWhereSql.
     */
    private int AUDITFLAG;
    private int CLICKCOUNT;
    private long ORDERBY;
    private String REMARK;
    /**
     * 1 marks a visible row and delete writes 0. Because add does not list this column, a new
     * row's value comes from the table definition, and the read methods never copy it into their
     * results.
     */
    private int ENABLED;
    private int FLAG1;
    private String REMARK1;
    private String REMARK2;
    private String REMARK3;

    /**
     * Display text from the dictionary join; the reads fill it and no statement writes it back.
     */
    private String AUDITFLAGNAME;

    //查询属性
    private String CREATEDATEFROM;
    /**
     * Together with CREATEDATEFROM above and the STARTDATE pair below, this feeds getWhereSql as
     * text parsed with the Oracle mask YYYY-MM-DD HH24:MI:SS. A TO value is only used when its
     * FROM value is also set.
     */
    private String CREATEDATETO;
    private String STARTDATEFROM;
    private String STARTDATETO;

    /**
     * Only the list reads fill this, from the BIZ_COMP_INFO join on CUSID; getBase leaves it null.
     */
    private String CUSNAME;

    private String CLASSNAME;
    /**
     * Held as text. update binds it as a parameter, the other statements quote it, and the joins
     * compare to_char(a.CLASSID) with the dictionary LISTVALUE.
     */
    private String CLASSID;

    public long getID()
    {
        return ID;
    }

    /**
     * ID 0 means the object is unsaved: getBase returns null, isExisted returns false, and
     * getWhereSql adds no ID filter. add overwrites whatever value is set here.
     */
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

    public String getREMARK()
    {
        return REMARK;
    }

    public void setREMARK(String REMARK)
    {
        this.REMARK = REMARK;
    }

    //取得SEQ值
    public long getIDSEQ() throws Exception
    {
        // Reads the next Oracle sequence value through the one-row table dual. Each call consumes
        // a value whether or not the caller goes on to insert it.
        sql = " select BIZ_INFO_CUSPRODUCT_SEQ.nextval ID from dual ";
        try
        {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            // queryForInt yields an int that widens to long, so the value is exact only while the
            // sequence stays within the int range.
            long TOTAL = jdbcTemplate.queryForInt(sql);
            return TOTAL;
        }
        catch (Exception e)
        {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    //添加一条Info_CUSProduct
    public void add() throws Exception
    {
        // The key is drawn first and stored in ID. After a successful add, this object therefore
        // identifies the new row, and update, delete or getBase can follow directly. If the insert
        // fails, the drawn value stays consumed and ID keeps it.
        ID = getIDSEQ();
        sql = " INSERT INTO BIZ_INFO_CUSPRODUCT(ID,CUSID,PRODUCTNAME, ";
        sql += " CLASSID,TYPENAME,UNIT,NOWPRICE,ORIPRICE,SOFLAG,SUPAMOUNT,SHOWFLAG,";
        sql += " CREATEDATE,STARTDATE,ENDDATE,MODIFYDATE,DELETEDATE,PDTDESC,PDTPIC,";
        sql += " AUDITFLAG,CLICKCOUNT,ORDERBY,REMARK,FLAG1,REMARK1,REMARK2,REMARK3";
        sql += " )";
        sql += " VALUES( ";
        sql += " " + ID + " , ";
        sql += " " + CUSID + ",";
        sql += " '" + Util.filter(PRODUCTNAME) + "', ";
        sql += " '" + escapeSql(CLASSID) + "', ";
        sql += " '" + Util.filter(TYPENAME) + "', ";
        sql += " '" + Util.filter(UNIT) + "', ";
        sql += " " + NOWPRICE + ",";
        sql += " " + ORIPRICE + ",";
        sql += " " + SOFLAG + ",";
        sql += " " + SUPAMOUNT + ",";
        sql += " " + SHOWFLAG + ",";
        // CREATEDATE and MODIFYDATE both take the database clock, so values set on the object for
        // them are ignored, and DELETEDATE starts as null.
        sql += " sysdate, ";
        // Start and end dates pass through Util.formatDate and are parsed back with the mask
        // yyyy-MM-dd.
        sql += " to_date('" + Util.formatDate(STARTDATE, 0) + "','yyyy-MM-dd'), ";
        sql += " to_date('" + Util.formatDate(ENDDATE, 0) + "','yyyy-MM-dd'), ";
        sql += " sysdate, ";
        sql += " null, ";
        sql += " '" + Util.filter(PDTDESC) + "',";
        sql += " '" + Util.filter(PDTPIC) + "',";
        sql += " " + AUDITFLAG + ", ";
        // The CLICKCOUNT field supplies the starting count; later changes go through
        // updateClickCount.
        sql += " " + CLICKCOUNT + ", ";
        sql += " " + (ORDERBY) + ", ";
        sql += " '" + Util.filter(REMARK) + "', ";
        sql += " " + FLAG1 + ", ";
        sql += " '" + Util.filter(REMARK1) + "', ";
        sql += " '" + Util.filter(REMARK2) + "', ";
        sql += " '" + Util.filter(REMARK3) + "' ";
        sql += " )";
        try
        {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            jdbcTemplate.update(sql);
        }
        catch (Exception e)
        {
            logUtil.error(sql, e);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    //删除一条Info_CUSProduct
    public void delete() throws Exception
    {
        sql = " UPDATE BIZ_INFO_CUSPRODUCT SET ";
        sql += " ENABLED = 0 ";
        // The constant condition lets every following condition begin with AND.
        sql += " WHERE 1=1 ";
        // Soft delete: the row stays in the table, but every SELECT here requires ENABLED = 1, so
        // the row drops out of getBase, the lists, the count and the existence checks. DELETEDATE
        // is not written.
        sql += " AND ID = " + ID + " ";
        try
        {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            jdbcTemplate.update(sql);
        }
        catch (Exception e)
        {
            logUtil.error(sql, e);
            throw new NavigateException(Util.getErrorMsg(e));
        }

    }

    //修改一条Info_CUSProduct
    public void update() throws Exception
    {
        // This local variable shadows the field, so the catch block logs this statement while the
        // field keeps whatever an earlier call left in it.
        String sql = "";
        sql = " UPDATE BIZ_INFO_CUSPRODUCT SET ";
        sql += " PRODUCTNAME = '" + Util.filter(PRODUCTNAME) + "', ";
        // CLASSID is the only bound value, so the Object array passed to update below must hold
        // exactly one element for this single placeholder.
        sql += " CLASSID = ?, ";
        sql += " TYPENAME = '" + Util.filter(TYPENAME) + "' , ";
        sql += " UNIT = '" + Util.filter(UNIT) + "' , ";
        sql += " NOWPRICE = " + NOWPRICE + " , ";
        sql += " ORIPRICE = " + ORIPRICE + " , ";
        sql += " SOFLAG = " + SOFLAG + " , ";
        sql += " SUPAMOUNT = " + SUPAMOUNT + " , ";
        sql += " SHOWFLAG = " + SHOWFLAG + " , ";
        // Dates are parsed with the mask YYYY-MM-DD HH24:MI:SS from the text Util.formatDate
        // produces.
        sql += " STARTDATE = to_date('" + Util.formatDate(STARTDATE, 0) + "','YYYY-MM-DD HH24:MI:SS') , ";
        sql += " ENDDATE = to_date('" + Util.formatDate(ENDDATE, 0) + "','YYYY-MM-DD HH24:MI:SS') , ";
        // Only MODIFYDATE is stamped. CUSID, CLICKCOUNT, CREATEDATE and ENABLED are not in this
        // statement, so a full edit cannot move a product to another customer or reset its click
        // count.
        sql += " MODIFYDATE = sysdate,";
        sql += " PDTDESC = '" + Util.filter(PDTDESC) + "' , ";
        sql += " PDTPIC = '" + Util.filter(PDTPIC) + "' , ";
        sql += " AUDITFLAG = " + AUDITFLAG + ", ";
        sql += " ORDERBY = " + ORDERBY + ", ";
        sql += " REMARK = '" + Util.filter(REMARK) + "', ";
        sql += " FLAG1 = " + FLAG1 + ", ";
        sql += " REMARK1 = '" + Util.filter(REMARK1) + "', ";
        sql += " REMARK2 = '" + Util.filter(REMARK2) + "', ";
        sql += " REMARK3 = '" + Util.filter(REMARK3) + "' ";
        sql += " WHERE 1=1 ";
        // The row is chosen by ID alone with no ENABLED check, so a soft-deleted row is still
        // changed.
        sql += " AND ID = " + ID + " ";

        try
        {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            jdbcTemplate.update(sql, new Object[] { CLASSID });
        }
        catch (Exception e)
        {
            logUtil.error(sql, e);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    //修改CLICKCOUNT
    public void updateClickCount() throws Exception
    {
        sql = " UPDATE BIZ_INFO_CUSPRODUCT SET ";
        // The increment happens inside the database in one statement, so concurrent calls each add
        // one without reading the count into Java. The CLICKCOUNT field on this object is not
        // refreshed, and ENABLED is not checked.
        sql += " CLICKCOUNT =  CLICKCOUNT + 1 ";
        sql += " WHERE 1=1 ";
        sql += " AND ID = " + ID + " ";
        try
        {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            jdbcTemplate.update(sql);
        }
        catch (Exception e)
        {
            logUtil.error(sql, e);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * Writes only AUDITFLAG for the row with this ID; MODIFYDATE keeps its earlier value.
     */
    public void updateAUDITFLAG() throws Exception
    {
        sql = " UPDATE BIZ_INFO_CUSPRODUCT SET ";
        sql += " AUDITFLAG = " + AUDITFLAG + " ";
        sql += " WHERE 1=1 ";
        sql += " AND ID = " + ID + " ";
        try
        {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            jdbcTemplate.update(sql);
        }
        catch (Exception e)
        {
            logUtil.error(sql, e);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    public void updatePDTPIC() throws Exception
    {
        String sql = "";
        sql = " UPDATE BIZ_INFO_CUSPRODUCT SET ";
        // A null PDTPIC passes through escapeSql unchanged and becomes the literal text null
        // inside the quotes.
        sql += " PDTPIC = '" + escapeSql(PDTPIC) + "' ";
        sql += " WHERE 1=1 ";
        sql += " AND ID = " + ID + " ";
        try
        {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            jdbcTemplate.update(sql);
        }
        catch (Exception e)
        {
            logUtil.error(sql, e);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    //取得一条Info_CUSProduct
    public Info_CUSProduct getBase() throws Exception
    {
        Info_CUSProduct cusProduct = null;
        // ID 0 returns null without touching the database.
        if (ID == 0)
        {
            return cusProduct;
        }
        sql = " SELECT a.ID,a.CUSID,a.PRODUCTNAME,a.CLASSID,a.TYPENAME,a.UNIT,a.NOWPRICE, ";
        sql += " a.ORIPRICE,a.SOFLAG,a.SUPAMOUNT,a.SHOWFLAG,a.CREATEDATE,a.ENDDATE,";
        sql += " a.STARTDATE,a.MODIFYDATE,a.DELETEDATE,a.PDTDESC,a.PDTPIC,";
        sql += " a.AUDITFLAG,a.CLICKCOUNT,a.ORDERBY,a.REMARK,";
        sql += " a.FLAG1,a.REMARK1,a.REMARK2,a.REMARK3, ";
        sql += " d1.LISTCONTENT AS CLASSNAME, d2.LISTCONTENT AS AUDITFLAGNAME ";
        sql += " FROM BIZ_INFO_CUSPRODUCT a ";
        // Left joins keep the product row when the dictionary has no entry for its class or audit
        // flag; the matching name is then null.
        sql += " LEFT OUTER JOIN BIZ_SYS_DD d1 ON to_char(a.CLASSID) = d1.LISTVALUE AND  d1.LISTKEY = 'CUSPRODUCT_CLASS' ";
        sql += " LEFT OUTER JOIN BIZ_SYS_DD d2 ON to_char(a.AUDITFLAG) = d2.LISTVALUE AND  d2.LISTKEY = 'CUSPRODUCT_AUDITFLAG' ";

        sql += " WHERE 1=1 ";
        sql += " AND a.ENABLED = 1  ";
        sql += " AND a.ID = " + ID + " ";
        try
        {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            // queryForMap demands exactly one row, so a missing or disabled ID raises an exception
            // that is logged and rethrown as NavigateException instead of returning null.
            Map mRow = jdbcTemplate.queryForMap(sql);
            // The result is a fresh object, and this instance is left unchanged. The copy has no
            // ds, and neither CUSNAME nor the selected DELETEDATE is set on it.
            cusProduct = new Info_CUSProduct();
            // Numeric columns arrive as BigDecimal, the type Oracle NUMBER maps to through JDBC,
            // and are narrowed to each field's primitive type.
            cusProduct.setID(Util.NullToBigDecimal((BigDecimal) mRow.get("ID")).longValue());
            cusProduct.setCUSID(Util.NullToBigDecimal((BigDecimal) mRow.get("CUSID")).longValue());
            cusProduct.setPRODUCTNAME((String) mRow.get("PRODUCTNAME"));
            cusProduct.setCLASSID((String) mRow.get("CLASSID"));
            cusProduct.setTYPENAME((String) mRow.get("TYPENAME"));
            cusProduct.setTYPENAME((String) mRow.get("TYPENAME"));
            cusProduct.setUNIT((String) mRow.get("UNIT"));
            cusProduct.setNOWPRICE(Util.NullToBigDecimal((BigDecimal) mRow.get("NOWPRICE")).doubleValue());
            cusProduct.setORIPRICE(Util.NullToBigDecimal((BigDecimal) mRow.get("ORIPRICE")).doubleValue());
            cusProduct.setSOFLAG(Util.NullToBigDecimal((BigDecimal) mRow.get("SOFLAG")).intValue());
            cusProduct.setSUPAMOUNT(Util.NullToBigDecimal((BigDecimal) mRow.get("SUPAMOUNT")).intValue());
            cusProduct.setSHOWFLAG(Util.NullToBigDecimal((BigDecimal) mRow.get("SHOWFLAG")).intValue());
            cusProduct.setCREATEDATE((Date) mRow.get("CREATEDATE"));
            cusProduct.setENDDATE((Date) mRow.get("ENDDATE"));
            cusProduct.setSTARTDATE((Date) mRow.get("STARTDATE"));
            cusProduct.setMODIFYDATE((Date) mRow.get("MODIFYDATE"));

            cusProduct.setPDTDESC((String) mRow.get("PDTDESC"));
            cusProduct.setPDTPIC((String) mRow.get("PDTPIC"));
            cusProduct.setAUDITFLAG(Util.NullToBigDecimal((BigDecimal) mRow.get("AUDITFLAG")).intValue());
            cusProduct.setCLICKCOUNT(Util.NullToBigDecimal((BigDecimal) mRow.get("CLICKCOUNT")).intValue());
            cusProduct.setORDERBY(Util.NullToBigDecimal((BigDecimal) mRow.get("ORDERBY")).longValue());
            cusProduct.setFLAG1(Util.NullToBigDecimal((BigDecimal) mRow.get("FLAG1")).intValue());
            cusProduct.setREMARK((String) mRow.get("REMARK"));
            cusProduct.setREMARK1((String) mRow.get("REMARK1"));
            cusProduct.setREMARK2((String) mRow.get("REMARK2"));
            cusProduct.setREMARK3((String) mRow.get("REMARK3"));
            cusProduct.setCLASSNAME((String) mRow.get("CLASSNAME"));
            cusProduct.setAUDITFLAGNAME((String) mRow.get("AUDITFLAGNAME"));
            return cusProduct;
        }
        catch (Exception e)
        {
            logUtil.error(sql, e);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    //取得所有Info_CUSProduct
    public ArrayList getAll(boolean isWhere) throws Exception
    {
        ArrayList alResult = new ArrayList();
        Info_CUSProduct cusProduct = null;
        sql = " SELECT a.ID,a.CUSID,a.PRODUCTNAME,a.CLASSID,a.TYPENAME,a.UNIT,a.NOWPRICE, ";
        sql += " a.ORIPRICE,a.SOFLAG,a.SUPAMOUNT,a.SHOWFLAG,a.CREATEDATE,a.ENDDATE,";
        sql += " a.STARTDATE,a.MODIFYDATE,a.DELETEDATE,a.PDTDESC,a.PDTPIC,";
        sql += " a.AUDITFLAG,a.CLICKCOUNT,a.ORDERBY,a.REMARK,";
        sql += " a.FLAG1,a.REMARK1,a.REMARK2,a.REMARK3, ";
        sql += " d1.LISTCONTENT AS CLASSNAME, d2.LISTCONTENT AS AUDITFLAGNAME, ";
        sql += " d4.CUSNAME AS CUSNAME ";
        sql += " FROM BIZ_INFO_CUSPRODUCT a ";
        sql += " LEFT OUTER JOIN BIZ_SYS_DD d1 ON to_char(a.CLASSID) = d1.LISTVALUE AND  d1.LISTKEY = 'CUSPRODUCT_CLASS' ";
        sql += " LEFT OUTER JOIN BIZ_SYS_DD d2 ON to_char(a.AUDITFLAG) = d2.LISTVALUE AND  d2.LISTKEY = 'CUSPRODUCT_AUDITFLAG' ";
        // Joins the customer table on CUSID to fill CUSNAME; a product without a matching customer
        // row keeps CUSNAME null.
        sql += " LEFT OUTER JOIN BIZ_COMP_INFO d4 ON a.CUSID = d4.CUSID ";

        sql += " WHERE 1=1 ";
        sql += " AND a.ENABLED = 1  ";
        
        // Filters and ordering both come from this object's fields. With isWhere false, both
        // fragments are empty, which gives every enabled row in no defined order.
        sql += getWhereSql(isWhere);
        sql += getOrderSql(isWhere);
        try
        {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            // queryForList loads the whole result into memory as maps keyed by column name before
            // any object is built.
            List lResultSet = jdbcTemplate.queryForList(sql);
            for (int i = 0; i < lResultSet.size(); i++)
            {
                Map mRow = (Map) lResultSet.get(i);
                cusProduct = new Info_CUSProduct();
                cusProduct.setID(Util.NullToBigDecimal((BigDecimal) mRow.get("ID")).longValue());
                cusProduct.setCUSID(Util.NullToBigDecimal((BigDecimal) mRow.get("CUSID")).longValue());
                cusProduct.setPRODUCTNAME((String) mRow.get("PRODUCTNAME"));
                cusProduct.setCLASSID((String) mRow.get("CLASSID"));
                cusProduct.setTYPENAME((String) mRow.get("TYPENAME"));
                cusProduct.setTYPENAME((String) mRow.get("TYPENAME"));
                cusProduct.setUNIT((String) mRow.get("UNIT"));
                cusProduct.setNOWPRICE(Util.NullToBigDecimal((BigDecimal) mRow.get("NOWPRICE")).doubleValue());
                cusProduct.setORIPRICE(Util.NullToBigDecimal((BigDecimal) mRow.get("ORIPRICE")).doubleValue());
                cusProduct.setSOFLAG(Util.NullToBigDecimal((BigDecimal) mRow.get("SOFLAG")).intValue());
                cusProduct.setSUPAMOUNT(Util.NullToBigDecimal((BigDecimal) mRow.get("SUPAMOUNT")).intValue());
                cusProduct.setSHOWFLAG(Util.NullToBigDecimal((BigDecimal) mRow.get("SHOWFLAG")).intValue());
                cusProduct.setCREATEDATE((Date) mRow.get("CREATEDATE"));
                cusProduct.setENDDATE((Date) mRow.get("ENDDATE"));
                cusProduct.setSTARTDATE((Date) mRow.get("STARTDATE"));
                cusProduct.setMODIFYDATE((Date) mRow.get("MODIFYDATE"));

                cusProduct.setPDTDESC((String) mRow.get("PDTDESC"));
                cusProduct.setPDTPIC((String) mRow.get("PDTPIC"));
                cusProduct.setAUDITFLAG(Util.NullToBigDecimal((BigDecimal) mRow.get("AUDITFLAG")).intValue());
                cusProduct.setCLICKCOUNT(Util.NullToBigDecimal((BigDecimal) mRow.get("CLICKCOUNT")).intValue());
                cusProduct.setORDERBY(Util.NullToBigDecimal((BigDecimal) mRow.get("ORDERBY")).longValue());
                cusProduct.setFLAG1(Util.NullToBigDecimal((BigDecimal) mRow.get("FLAG1")).intValue());
                cusProduct.setREMARK((String) mRow.get("REMARK"));
                cusProduct.setREMARK1((String) mRow.get("REMARK1"));
                cusProduct.setREMARK2((String) mRow.get("REMARK2"));
                cusProduct.setREMARK3((String) mRow.get("REMARK3"));
                cusProduct.setCLASSNAME((String) mRow.get("CLASSNAME"));
                cusProduct.setAUDITFLAGNAME((String) mRow.get("AUDITFLAGNAME"));
                cusProduct.setCUSNAME((String) mRow.get("CUSNAME"));
                alResult.add(cusProduct);
            }
            return alResult;
        }
        catch (Exception e)
        {
            logUtil.error(sql, e);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    //判断Info_CUSProduct是否存在
    public boolean isExisted() throws Exception
    {
        // ID 0 answers false without a query.
        if (ID == 0)
        {
            return false;
        }
        sql = " SELECT ID FROM BIZ_INFO_CUSPRODUCT ";

        sql += " WHERE 1=1 ";
        sql += " AND ENABLED = 1  ";
        sql += " AND ID = " + ID + " ";

        boolean result = true;
        try
        {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            try
            {
                // queryForMap throws IncorrectResultSizeDataAccessException unless exactly one row
                // comes back, so the caught branch covers both no match and several matches. Any
                // other error reaches the outer catch.
                jdbcTemplate.queryForMap(sql);
            }
            catch (IncorrectResultSizeDataAccessException ex)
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

    public boolean isExistedByProductName() throws Exception
    {

        sql = " SELECT ID FROM BIZ_INFO_CUSPRODUCT ";

        sql += " WHERE 1=1 ";
        sql += " AND ENABLED = 1  ";
        // Excludes the row holding this object's ID, so an edited product does not collide with
        // its own name.
        sql += " AND ID != " + ID + " ";
        sql += " AND CUSID = " + CUSID + " ";
        // This is an exact name match within one customer, unlike the prefix match in getWhereSql.
        sql += " AND PRODUCTNAME = '" + escapeSql(PRODUCTNAME) + "' ";
        boolean result = true;
        try
        {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            try
            {
                jdbcTemplate.queryForMap(sql);
            }
            catch (IncorrectResultSizeDataAccessException ex)
            {
                // getActualSize is 0 when nothing matches and the real count when several rows
                // match. One match returns normally as true, no match gives false, and three
                // matches give 3 > 0, which is true.
                result = ex.getActualSize() > 0;
            }
            return result;
        }
        catch (Exception e)
        {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    public boolean isExistedByPIC() throws Exception
    {
        sql = " SELECT ID FROM BIZ_INFO_CUSPRODUCT ";

        sql += " WHERE 1=1 ";
        sql += " AND ENABLED = 1  ";
        // True only when the row with this ID is enabled and its PDTPIC equals the text exactly;
        // other rows carrying the same picture are not considered.
        sql += " AND ID = " + ID + " ";
        sql += " AND PDTPIC = '" + escapeSql(PDTPIC) + "' ";
        boolean result = true;
        try
        {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            try
            {
                jdbcTemplate.queryForMap(sql);
            }
            catch (IncorrectResultSizeDataAccessException ex)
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

    //采用分页方式取得所有Info_CUSProduct
    public ArrayList getAll(boolean isWhere, int pageSize, int pageStart) throws Exception
    {
        ArrayList vResult = new ArrayList();
        Info_CUSProduct cusProduct = null;
        sql = " SELECT a.ID,a.CUSID,a.PRODUCTNAME,a.CLASSID,a.TYPENAME,a.UNIT,a.NOWPRICE, ";
        sql += " a.ORIPRICE,a.SOFLAG,a.SUPAMOUNT,a.SHOWFLAG,a.CREATEDATE,a.ENDDATE,";
        sql += " a.STARTDATE,a.MODIFYDATE,a.DELETEDATE,a.PDTDESC,a.PDTPIC,";
        sql += " a.AUDITFLAG,a.CLICKCOUNT,a.ORDERBY,a.REMARK,";
        sql += " a.FLAG1,a.REMARK1,a.REMARK2,a.REMARK3, ";
        sql += " d1.LISTCONTENT AS CLASSNAME, d2.LISTCONTENT AS AUDITFLAGNAME, ";
        sql += " d4.CUSNAME AS CUSNAME ";
        sql += " FROM BIZ_INFO_CUSPRODUCT a ";
        sql += " LEFT OUTER JOIN BIZ_SYS_DD d1 ON to_char(a.CLASSID) = d1.LISTVALUE AND  d1.LISTKEY = 'CUSPRODUCT_CLASS' ";
        sql += " LEFT OUTER JOIN BIZ_SYS_DD d2 ON to_char(a.AUDITFLAG) = d2.LISTVALUE AND  d2.LISTKEY = 'CUSPRODUCT_AUDITFLAG' ";
        sql += " LEFT OUTER JOIN BIZ_COMP_INFO d4 ON a.CUSID = d4.CUSID ";
        
        sql += " WHERE 1=1 ";
        sql += " AND a.ENABLED = 1  ";
        sql += getWhereSql(isWhere);
        sql += getOrderSql(isWhere);
        Connection conn = null;
        Statement stmt = null;
        int index = 0;
        try
        {
            conn = ds.getConnection();
            // A scroll-insensitive cursor is required for the absolute positioning below. Raw JDBC
            // is used here so that only one page of rows is turned into objects.
            stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            ResultSet rs = stmt.executeQuery(sql);

            // The fetch size is a hint to the driver to bring rows over in batches of one page.
            rs.setFetchSize(pageSize);
            if (pageStart > 0)
            {
                rs.setFetchDirection(ResultSet.FETCH_FORWARD);
                // absolute(pageStart) puts the cursor on row pageStart, so the first next() reads
                // row pageStart + 1. With pageSize 10 and pageStart 20, the loop returns rows 21
                // to 30. pageStart 0 skips positioning and starts at row 1, and a start past the
                // last row yields an empty list.
                rs.absolute(pageStart);
            }
            index = 0;
            // The index guard stops after pageSize objects; the last page may return fewer.
            while (rs.next() && index < pageSize)
            {
                index++;
                cusProduct = new Info_CUSProduct();
                // ResultSet getters return 0 for SQL NULL numbers and null for NULL strings and
                // dates.
                cusProduct.setID(rs.getLong("ID"));
                cusProduct.setCUSID(rs.getLong("CUSID"));
                cusProduct.setPRODUCTNAME(rs.getString("PRODUCTNAME"));
                cusProduct.setCLASSID(rs.getString("CLASSID"));
                cusProduct.setTYPENAME(rs.getString("TYPENAME"));
                cusProduct.setTYPENAME(rs.getString("TYPENAME"));
                cusProduct.setUNIT(rs.getString("UNIT"));
                cusProduct.setNOWPRICE(rs.getDouble("NOWPRICE"));
                cusProduct.setORIPRICE(rs.getDouble("ORIPRICE"));
                cusProduct.setSOFLAG(rs.getInt("SOFLAG"));
                cusProduct.setSUPAMOUNT(rs.getInt("SUPAMOUNT"));
                cusProduct.setSHOWFLAG(rs.getInt("SHOWFLAG"));

                // getTimestamp keeps the time of day that sysdate wrote; the start and end dates
                // are read with getDate.
                cusProduct.setCREATEDATE(rs.getTimestamp("CREATEDATE"));
                cusProduct.setENDDATE(rs.getDate("ENDDATE"));
                cusProduct.setSTARTDATE(rs.getDate("STARTDATE"));
                cusProduct.setMODIFYDATE(rs.getTimestamp("MODIFYDATE"));

                cusProduct.setPDTDESC(rs.getString("PDTDESC"));
                cusProduct.setPDTPIC(rs.getString("PDTPIC"));
                cusProduct.setAUDITFLAG(rs.getInt("AUDITFLAG"));
                cusProduct.setCLICKCOUNT(rs.getInt("CLICKCOUNT"));
                cusProduct.setORDERBY(rs.getLong("ORDERBY"));
                cusProduct.setFLAG1(rs.getInt("FLAG1"));
                cusProduct.setREMARK(rs.getString("REMARK"));
                cusProduct.setREMARK1(rs.getString("REMARK1"));
                cusProduct.setREMARK2(rs.getString("REMARK2"));
                cusProduct.setREMARK3(rs.getString("REMARK3"));
                cusProduct.setCLASSNAME(rs.getString("CLASSNAME"));
                cusProduct.setAUDITFLAGNAME(rs.getString("AUDITFLAGNAME"));

                cusProduct.setCUSNAME(rs.getString("CUSNAME"));
                vResult.add(cusProduct);
            }
        }
        catch (Exception e)
        {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
        finally
        {
            // The statement is closed before the connection. Close failures are swallowed so they
            // cannot replace the returned list or the exception already thrown.
            try
            {
                if (stmt != null)
                {
                    stmt.close();
                }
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
        return vResult;
    }

    //取得所有Info_CUSProduct的个数
    public int getAllCount(boolean isWhere) throws Exception
    {
        ArrayList alResult = new ArrayList();
        // Counts using the same getWhereSql fragment as getAll, but without joins or ORDER BY.
        // Aliasing the table as a keeps the a.-prefixed conditions valid, so the filters line up
        // with the list methods.
        sql = " SELECT COUNT(ID) as TOTAL FROM BIZ_INFO_CUSPRODUCT a ";

        sql += " WHERE 1=1 ";
        sql += " AND ENABLED = 1  ";
        sql += getWhereSql(isWhere);
        try
        {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            int TOTAL = jdbcTemplate.queryForInt(sql);
            return TOTAL;
        }
        catch (Exception e)
        {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * Lists enabled products whose CLASSID begins with PARENTCLASSID; for example, 01 matches 01
     * and 0105. An empty argument matches every non-null CLASSID, and a null argument becomes the
     * pattern null%. The filter fields and alOrder are ignored, so the order is left to the
     * database.
     */
    public ArrayList getDeptsByParent(String PARENTCLASSID) throws Exception
    {
        ArrayList vResult = new ArrayList();
        Info_CUSProduct cusProduct = null;
        sql = " SELECT a.ID,a.CUSID,a.PRODUCTNAME,a.CLASSID,a.TYPENAME,a.UNIT,a.NOWPRICE, ";
        sql += " a.ORIPRICE,a.SOFLAG,a.SUPAMOUNT,a.SHOWFLAG,a.CREATEDATE,a.ENDDATE,";
        sql += " a.STARTDATE,a.MODIFYDATE,a.DELETEDATE,a.PDTDESC,a.PDTPIC,";
        sql += " a.AUDITFLAG,a.CLICKCOUNT,a.ORDERBY,a.REMARK,";
        sql += " a.FLAG1,a.REMARK1,a.REMARK2,a.REMARK3, ";
        sql += " d1.LISTCONTENT AS CLASSNAME, d2.LISTCONTENT AS AUDITFLAGNAME, ";
        sql += " d4.CUSNAME AS CUSNAME ";
        sql += " FROM BIZ_INFO_CUSPRODUCT a ";
        sql += " LEFT OUTER JOIN BIZ_SYS_DD d1 ON to_char(a.CLASSID) = d1.LISTVALUE AND  d1.LISTKEY = 'CUSPRODUCT_CLASS' ";
        sql += " LEFT OUTER JOIN BIZ_SYS_DD d2 ON to_char(a.AUDITFLAG) = d2.LISTVALUE AND  d2.LISTKEY = 'CUSPRODUCT_AUDITFLAG' ";
        sql += " LEFT OUTER JOIN BIZ_COMP_INFO d4 ON a.CUSID = d4.CUSID ";
        
        sql += " WHERE 1=1 ";
        sql += " AND a.ENABLED = 1  ";
        sql += " AND a.CLASSID like '" + escapeSql(PARENTCLASSID) + "%' ";
        Statement stmt = null;
        try
        {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            List lResultSet = jdbcTemplate.queryForList(sql);
            for (int i = 0; i < lResultSet.size(); i++)
            {
                Map mRow = (Map) lResultSet.get(i);
                cusProduct = new Info_CUSProduct();
                cusProduct.setID(Util.NullToBigDecimal((BigDecimal) mRow.get("ID")).longValue());
                cusProduct.setCUSID(Util.NullToBigDecimal((BigDecimal) mRow.get("CUSID")).longValue());
                cusProduct.setPRODUCTNAME((String) mRow.get("PRODUCTNAME"));
                cusProduct.setCLASSID((String) mRow.get("CLASSID"));
                cusProduct.setTYPENAME((String) mRow.get("TYPENAME"));
                cusProduct.setTYPENAME((String) mRow.get("TYPENAME"));
                cusProduct.setUNIT((String) mRow.get("UNIT"));
                cusProduct.setNOWPRICE(Util.NullToBigDecimal((BigDecimal) mRow.get("NOWPRICE")).doubleValue());
                cusProduct.setORIPRICE(Util.NullToBigDecimal((BigDecimal) mRow.get("ORIPRICE")).doubleValue());
                cusProduct.setSOFLAG(Util.NullToBigDecimal((BigDecimal) mRow.get("SOFLAG")).intValue());
                cusProduct.setSUPAMOUNT(Util.NullToBigDecimal((BigDecimal) mRow.get("SUPAMOUNT")).intValue());
                cusProduct.setSHOWFLAG(Util.NullToBigDecimal((BigDecimal) mRow.get("SHOWFLAG")).intValue());
                cusProduct.setCREATEDATE((Date) mRow.get("CREATEDATE"));
                cusProduct.setENDDATE((Date) mRow.get("ENDDATE"));
                cusProduct.setSTARTDATE((Date) mRow.get("STARTDATE"));
                cusProduct.setMODIFYDATE((Date) mRow.get("MODIFYDATE"));

                cusProduct.setPDTDESC((String) mRow.get("PDTDESC"));
                cusProduct.setPDTPIC((String) mRow.get("PDTPIC"));
                cusProduct.setAUDITFLAG(Util.NullToBigDecimal((BigDecimal) mRow.get("AUDITFLAG")).intValue());
                cusProduct.setCLICKCOUNT(Util.NullToBigDecimal((BigDecimal) mRow.get("CLICKCOUNT")).intValue());
                cusProduct.setORDERBY(Util.NullToBigDecimal((BigDecimal) mRow.get("ORDERBY")).longValue());
                cusProduct.setFLAG1(Util.NullToBigDecimal((BigDecimal) mRow.get("FLAG1")).intValue());
                cusProduct.setREMARK((String) mRow.get("REMARK"));
                cusProduct.setREMARK1((String) mRow.get("REMARK1"));
                cusProduct.setREMARK2((String) mRow.get("REMARK2"));
                cusProduct.setREMARK3((String) mRow.get("REMARK3"));
                cusProduct.setCLASSNAME((String) mRow.get("CLASSNAME"));
                cusProduct.setAUDITFLAGNAME((String) mRow.get("AUDITFLAGNAME"));
                cusProduct.setCUSNAME((String) mRow.get("CUSNAME"));
                vResult.add(cusProduct);
            }
        }
        catch (Exception e)
        {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
        return vResult;
    }

    public int getENABLED()
    {
        return ENABLED;
    }

    public void setENABLED(int ENABLED)
    {
        this.ENABLED = ENABLED;
    }

    // doubles single quotes so the value can sit inside an SQL string literal
    private static String escapeSql(String value)
    {
        // For example, it's becomes it''s. null passes through and, once concatenated into SQL,
        // prints as the text null.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Builds AND conditions from the filter fields when isWhere is true, and otherwise returns an
     * empty string. Zero and empty values mean no filter, so rows with CUSID 0 or AUDITFLAG 0
     * cannot be singled out this way.
     */
    private String getWhereSql(boolean isWhere)
    {
        String sql = "";
        if (isWhere)
        {
            if (ID != 0)
            {
                sql += " AND a.ID = " + ID + " ";
            }
            if (CUSID != 0)
            {
                sql += " AND a.CUSID = " + CUSID + " ";
            }
            if (PRODUCTNAME != null && !PRODUCTNAME.equals(""))
            {
                // Product name is a prefix match: ab finds ab and abc.
                sql += " AND a.PRODUCTNAME like '" + escapeSql(PRODUCTNAME) + "%' ";
            }
            if (CLASSID != null && !CLASSID.equals(""))
            {
                sql += " AND a.CLASSID = '" + escapeSql(CLASSID) + "' ";
            }
            if (AUDITFLAG != 0)
            {
                sql += " AND a.AUDITFLAG = " + AUDITFLAG + " ";
            }
            // FROM and TO together give an inclusive range, FROM alone gives an exact match, and
            // TO alone is ignored.
            if (STARTDATEFROM != null && !STARTDATEFROM.equals(""))
            {
                if (STARTDATETO != null && !STARTDATETO.equals(""))
                {
                    sql += " AND a.STARTDATE >= to_date('" + escapeSql(STARTDATEFROM) + "','YYYY-MM-DD HH24:MI:SS') ";
                    sql += " AND a.STARTDATE <= to_date('" + escapeSql(STARTDATETO) + "','YYYY-MM-DD HH24:MI:SS') ";
                }
                else
                {
                    sql += " AND a.STARTDATE = to_date('" + escapeSql(STARTDATEFROM) + "','YYYY-MM-DD HH24:MI:SS') ";
                }
            }
            if (CREATEDATEFROM != null && !CREATEDATEFROM.equals(""))
            {
                if (CREATEDATETO != null && !CREATEDATETO.equals(""))
                {
                    // trunc drops the time of day that sysdate stored in CREATEDATE, so these
                    // comparisons work by whole days; STARTDATE is compared without trunc.
                    sql += " AND trunc(a.CREATEDATE) >= to_date('" + escapeSql(CREATEDATEFROM) + "','YYYY-MM-DD HH24:MI:SS') ";
                    sql += " AND trunc(a.CREATEDATE) <= to_date('" + escapeSql(CREATEDATETO) + "','YYYY-MM-DD HH24:MI:SS') ";
                }
                else
                {
                    sql += " AND trunc(a.CREATEDATE) = to_date('" + escapeSql(CREATEDATEFROM) + "','YYYY-MM-DD HH24:MI:SS') ";
                }
            }
        }
        return sql;
    }

    /**
     * With isWhere true, it appends each alOrder entry followed by a comma and space, then cuts
     * the last two characters. For example, entries a.ORDERBY DESC and a.ID give ORDER BY
     * a.ORDERBY DESC, a.ID. An empty list falls back to a.CUSID DESC, and isWhere false returns an
     * empty string. Only the two getAll variants call it.
     */
    private String getOrderSql(boolean isWhere)
    {
        String subsql = "";
        String strOrder = " ORDER BY ";
        if (isWhere)
        {
            for (int i = 0; i < alOrder.size(); i++)
            {
                strOrder += " " + alOrder.get(i) + ", ";
            }
            if (alOrder.size() > 0)
            {
                strOrder = strOrder.substring(0, strOrder.length() - 2);
                subsql += "  " + strOrder + " ";
            }
            else
            {
                subsql += "  " + strOrder + " a.CUSID DESC ";
            }
        }
        return subsql;
    }

    public ArrayList getAlArea()
    {
        return alArea;
    }

    public void setAlArea(ArrayList alArea)
    {
        this.alArea = alArea;
    }

    public String getPRODUCTNAME()
    {
        return PRODUCTNAME;
    }

    /**
     * getWhereSql treats this as a prefix, while isExistedByProductName compares it exactly.
     */
    public void setPRODUCTNAME(String PRODUCTNAME)
    {
        this.PRODUCTNAME = PRODUCTNAME;
    }

    public String getCLASSID()
    {
        return CLASSID;
    }

    /**
     * update sends this as its single bound parameter; every other statement quotes it inline.
     */
    public void setCLASSID(String CLASSID)
    {
        this.CLASSID = CLASSID;
    }

    public int getAUDITFLAG()
    {
        return AUDITFLAG;
    }

    public void setAUDITFLAG(int AUDITFLAG)
    {
        this.AUDITFLAG = AUDITFLAG;
    }

    public int getCLICKCOUNT()
    {
        return CLICKCOUNT;
    }

    /**
     * add writes this as the initial count, and update never writes it.
     */
    public void setCLICKCOUNT(int CLICKCOUNT)
    {
        this.CLICKCOUNT = CLICKCOUNT;
    }

    public String getSTARTDATEFROM()
    {
        return STARTDATEFROM;
    }

    /**
     * Expected as text for the mask YYYY-MM-DD HH24:MI:SS; it is compared against STARTDATE
     * without truncation.
     */
    public void setSTARTDATEFROM(String STARTDATEFROM)
    {
        this.STARTDATEFROM = STARTDATEFROM;
    }

    public String getSTARTDATETO()
    {
        return STARTDATETO;
    }

    public void setSTARTDATETO(String STARTDATETO)
    {
        this.STARTDATETO = STARTDATETO;
    }

    public String getAUDITFLAGNAME()
    {
        return AUDITFLAGNAME;
    }

    public void setAUDITFLAGNAME(String AUDITFLAGNAME)
    {
        this.AUDITFLAGNAME = AUDITFLAGNAME;
    }

    public String getCREATEDATEFROM()
    {
        return CREATEDATEFROM;
    }

    public String getCREATEDATETO()
    {
        return CREATEDATETO;
    }

    /**
     * Expected as text for the mask YYYY-MM-DD HH24:MI:SS; it is compared against
     * trunc(CREATEDATE).
     */
    public void setCREATEDATEFROM(String CREATEDATEFROM)
    {
        this.CREATEDATEFROM = CREATEDATEFROM;
    }

    public void setCREATEDATETO(String CREATEDATETO)
    {
        this.CREATEDATETO = CREATEDATETO;
    }

    public String getTYPENAME()
    {
        return TYPENAME;
    }

    public void setTYPENAME(String TYPENAME)
    {
        this.TYPENAME = TYPENAME;
    }

    public String getCUSNAME()
    {
        return CUSNAME;
    }

    public void setCUSNAME(String CUSNAME)
    {
        this.CUSNAME = CUSNAME;
    }

    public ArrayList getAlOrder()
    {
        return alOrder;
    }

    /**
     * Replaces the list getOrderSql reads. Passing null makes getOrderSql throw
     * NullPointerException when isWhere is true, and getAll calls it outside its try block, so
     * that exception is not wrapped.
     */
    public void setAlOrder(ArrayList alOrder)
    {
        this.alOrder = alOrder;
    }

    public Date getDELETEDATE()
    {
        return DELETEDATE;
    }

    /**
     * No statement writes this value: add inserts null, and delete leaves the column as it is.
     */
    public void setDELETEDATE(Date DELETEDATE)
    {
        this.DELETEDATE = DELETEDATE;
    }

    public DataSource getDs()
    {
        return ds;
    }

    /**
     * The read methods build new instances without calling this, so it must be called again on any
     * result before that result runs its own statements.
     */
    public void setDs(DataSource ds)
    {
        this.ds = ds;
    }

    public void setFLAG1(int FLAG1)
    {
        this.FLAG1 = FLAG1;
    }

    public int getFLAG1()
    {
        return FLAG1;
    }

    public Date getMODIFYDATE()
    {
        return MODIFYDATE;
    }

    public double getNOWPRICE()
    {
        return NOWPRICE;
    }

    public long getORDERBY()
    {
        return ORDERBY;
    }

    /**
     * Stored by add and update, but it affects list order only when an alOrder entry names
     * a.ORDERBY.
     */
    public void setORDERBY(long ORDERBY)
    {
        this.ORDERBY = ORDERBY;
    }

    public void setNOWPRICE(double NOWPRICE)
    {
        this.NOWPRICE = NOWPRICE;
    }

    /**
     * add and update ignore this value and stamp sysdate instead.
     */
    public void setMODIFYDATE(Date MODIFYDATE)
    {
        this.MODIFYDATE = MODIFYDATE;
    }

    public String getPDTDESC()
    {
        return PDTDESC;
    }

    public String getPDTPIC()
    {
        return PDTPIC;
    }

    public void setPDTDESC(String PDTDESC)
    {
        this.PDTDESC = PDTDESC;
    }

    /**
     * isExistedByPIC and updatePDTPIC both use this value together with ID.
     */
    public void setPDTPIC(String PDTPIC)
    {
        this.PDTPIC = PDTPIC;
    }

    public double getORIPRICE()
    {
        return ORIPRICE;
    }

    public void setORIPRICE(double ORIPRICE)
    {
        this.ORIPRICE = ORIPRICE;
    }

    public String getREMARK1()
    {
        return REMARK1;
    }

    public String getREMARK2()
    {
        return REMARK2;
    }

    public String getREMARK3()
    {
        return REMARK3;
    }

    public int getSHOWFLAG()
    {
        return SHOWFLAG;
    }

    public int getSOFLAG()
    {
        return SOFLAG;
    }

    public void setSOFLAG(int SOFLAG)
    {
        this.SOFLAG = SOFLAG;
    }

    public void setSHOWFLAG(int SHOWFLAG)
    {
        this.SHOWFLAG = SHOWFLAG;
    }

    public void setREMARK3(String REMARK3)
    {
        this.REMARK3 = REMARK3;
    }

    public void setREMARK2(String REMARK2)
    {
        this.REMARK2 = REMARK2;
    }

    public void setREMARK1(String REMARK1)
    {
        this.REMARK1 = REMARK1;
    }

    public int getSUPAMOUNT()
    {
        return SUPAMOUNT;
    }

    public void setSUPAMOUNT(int SUPAMOUNT)
    {
        this.SUPAMOUNT = SUPAMOUNT;
    }

    public String getUNIT()
    {
        return UNIT;
    }

    public void setUNIT(String UNIT)
    {
        this.UNIT = UNIT;
    }

    public Date getSTARTDATE()
    {
        return STARTDATE;
    }

    public void setSTARTDATE(Date STARTDATE)
    {
        this.STARTDATE = STARTDATE;
    }

    public Date getENDDATE()
    {
        return ENDDATE;
    }

    public void setENDDATE(Date ENDDATE)
    {
        this.ENDDATE = ENDDATE;
    }

    public Date getCREATEDATE()
    {
        return CREATEDATE;
    }

    /**
     * add ignores this value and stamps sysdate, and update leaves the column unchanged.
     */
    public void setCREATEDATE(Date CREATEDATE)
    {
        this.CREATEDATE = CREATEDATE;
    }

    /**
     * Only the read methods fill this, from the CUSPRODUCT_CLASS dictionary entry.
     */
    public String getCLASSNAME()
    {
        return CLASSNAME;
    }

    public void setCLASSNAME(String CLASSNAME)
    {
        this.CLASSNAME = CLASSNAME;
    }

}
