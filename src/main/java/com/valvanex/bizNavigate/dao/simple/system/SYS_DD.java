/*
 * Reads and writes rows of the BIZ_SYS_DD dictionary table, and each instance also serves as the
 * value object for one row. A caller sets the DataSource with setDs and fills fields through
 * setters; add, update, delete and getBase then act on the row those fields describe. The list
 * methods return fresh SYS_DD objects, one per result row, copied column by column from Spring's
 * row maps. getAll and getAllCount build their filters from the current field values through
 * getWhereSql and getWhereParams, and getAll adds an ORDER BY through getOrderSql. Every database
 * failure is logged and rethrown as NavigateException.
 */
package com.valvanex.bizNavigate.dao.simple.system;

import com.valvanex.bizNavigate.exception.NavigateException;
import com.valvanex.bizNavigate.util.LogUtil;
import com.valvanex.bizNavigate.util.Util;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 数据字典表操作类
 */
public class SYS_DD {

    /**
     * Shared by every instance; each catch block logs the SQL text here before rethrowing.
     */
    private static LogUtil logUtil = LogUtil.getInstance(SYS_DD.class);

    /**
     * Must be set through setDs before any database method is called; each method wraps it in a
     * new JdbcTemplate.
     */
    private DataSource ds = null;
    /**
     * Only stored and exposed through its getter and setter; no query in this class reads it.
     */
    private ArrayList alArea = new ArrayList();
    /**
     * Order-by fragments that getOrderSql puts into the SQL text exactly as given, joined by
     * commas, but only when isWhere is true.
     */
    private ArrayList alOrder = new ArrayList();
    /**
     * Holds the last statement built by the query methods that assign to it. add, delete, update,
     * getListContent, getAllCount and getBase use a local variable of the same name and leave this
     * field unchanged.
     */
    private String sql = "";

    //field
    private long ID;            //主键
    private String LISTKEY;     //编码关键字
    private String LISTVALUE;   //编码值
    private String LISTCONTENT; //编码内容
    private int ORDERBY;        //排序值
    private String AREACODE;     //地区代码
    private String REMARK;      //备注
    /**
     * initValue sets this to 1. Every query in this class filters on a.ENABLED = 1, so rows with
     * any other value are never returned.
     */
    private int ENABLED ;       //有效标识
    /**
     * OPTYPE, OPTYPENAME, LOGFLAG and LOGFLAGNAME are only carried through getters and setters; no
     * SQL in this class uses them.
     */
    private int OPTYPE;			//操作类型
    private String OPTYPENAME;  //操作类型名称
    private int LOGFLAG;        //日志标志
    private String LOGFLAGNAME; //日志标志名称
    /**
     * The three region codes are read by getDDcapital, getDDcity and getCapitalCode. In those
     * checks, 0 means the code is not set.
     */
    private int PROVINCECODE;   //省份编码
    private int CAPITALCODE;    //直辖市区分
    private int CITYCODE;       //地市代码
    /**
     * Bound as the only ? in add, and used as a filter in getWhereSql. initValue does not reset
     * it.
     */
    private String LISTPARENTID;     //编码上级父ID

    //initial the field values
    public void initValue()
    {
        // Resets the editable fields so the object can be reused. AREACODE, LISTPARENTID and the
        // region codes keep their previous values.
        this.ID = 0;
        this.LISTKEY = "";
        this.LISTVALUE = "";
        this.LISTCONTENT = "";
        this.ORDERBY = 0;
        this.REMARK = "";
        this.ENABLED = 1;
    }

    //getters and setters
    public long getID() {             return ID;        }
    public String getLISTKEY() {             return LISTKEY;        }
    public String getLISTVALUE() {             return LISTVALUE;        }
    public String getLISTCONTENT() {             return LISTCONTENT;        }
    public int getORDERBY() {             return ORDERBY;        }
    public String getREMARK() {             return REMARK;        }
    public int getENABLED() {             return ENABLED;        }

    public int getOPTYPE() {
        return OPTYPE;
    }

    public void setOPTYPE(int OPTYPE) {
        this.OPTYPE = OPTYPE;
    }

    public String getOPTYPENAME() {
        return OPTYPENAME;
    }

    public void setOPTYPENAME(String OPTYPENAME) {
        this.OPTYPENAME = OPTYPENAME;
    }

    public int getLOGFLAG() {
        return LOGFLAG;
    }

    public void setLOGFLAG(int LOGFLAG) {
        this.LOGFLAG = LOGFLAG;
    }

    public String getLOGFLAGNAME() {
        return LOGFLAGNAME;
    }

    public void setLOGFLAGNAME(String LOGFLAGNAME) {
        this.LOGFLAGNAME = LOGFLAGNAME;
    }

    public void setID(long ID) {           this.ID = ID;        }
    public void setLISTKEY(String LISTKEY) {           this.LISTKEY = LISTKEY;        }
    public void setLISTVALUE(String LISTVALUE) {           this.LISTVALUE = LISTVALUE;        }
    public void setLISTCONTENT(String LISTCONTENT) {           this.LISTCONTENT = LISTCONTENT;        }
    public void setORDERBY(int ORDERBY) {           this.ORDERBY = ORDERBY;        }
    public void setREMARK(String REMARK) {           this.REMARK = REMARK;        }
    public void setENABLED(int ENABLED) {           this.ENABLED = ENABLED;        }

    //添加一个新添类
    public void add() throws Exception{
        // The new ID comes from BIZ_SYS_DD_SEQ.nextval. Only LISTPARENTID is a bound parameter;
        // the other strings go through Util.filter and are placed inside quotes in the text.
        // ENABLED is not in the column list, so its stored value is left to the database.
        String sql = "";
        sql = " INSERT INTO BIZ_SYS_DD(ID,LISTPARENTID,LISTKEY,LISTVALUE,LISTCONTENT, ";
        sql += " ORDERBY,REMARK,AREACODE) ";
        sql += " VALUES( ";
        sql += " BIZ_SYS_DD_SEQ.nextval , ";
        sql += " ?, ";
        sql += " '" + Util.filter(LISTKEY) + "', ";
        sql += " '" + Util.filter(LISTVALUE) + "', ";
        sql += " '" + Util.filter(LISTCONTENT) + "', ";
        // ORDERBY is an int, so it is written as a bare number without quotes.
        sql += " " + ORDERBY + ", ";
        sql += " '" + Util.filter(REMARK) + "', ";
        sql += " '" + Util.filter(AREACODE) + "' ";
        sql += " )";
        try{
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            // The one-element array fills the single ? in the VALUES list with LISTPARENTID.
            jdbcTemplate.update(sql, new Object[]{LISTPARENTID});
        }catch(Exception e){
            // Callers never see the raw Spring exception, only a NavigateException carrying the
            // message from Util.getErrorMsg.
            logUtil.error(sql,e);
            NavigateException ce = new NavigateException(Util.getErrorMsg(e));
            throw ce;
        }
        return;
    }


    //删除一个类
    public void delete() throws Exception{
        String sql = "";
        // The row is chosen only by the current ID field, so the caller must set it first, for
        // example with setID or getBase. This removes the row itself rather than clearing ENABLED.
        sql = " DELETE FROM  BIZ_SYS_DD WHERE  ID = " + ID + " ";
        try{
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            jdbcTemplate.update(sql);
        }catch(Exception e){
            logUtil.error(sql,e);
            NavigateException ce = new NavigateException(Util.getErrorMsg(e));
            throw ce;
        }
        return;
    }


    //更新一个类
    public void update() throws Exception{

        // Overwrites six columns of the row with the current ID, but only while that row has
        // ENABLED = 1. A disabled or missing row gives zero affected rows; that count is ignored,
        // so no error is raised. LISTPARENTID and ENABLED are not changed.
        String sql = "";
        sql = " UPDATE BIZ_SYS_DD SET ";
        sql += " LISTKEY = '" + Util.filter(LISTKEY) + "', ";
        sql += " LISTVALUE = '" + Util.filter(LISTVALUE) + "' , ";
        sql += " LISTCONTENT = '" + Util.filter(LISTCONTENT) + "', ";
        sql += " ORDERBY = " + ORDERBY + " , ";
        sql += " REMARK = '" + Util.filter(REMARK) + "', ";
        sql += " AREACODE ='" + Util.filter(AREACODE) + "' ";
        sql += " WHERE 1=1 ";
        sql += " AND ENABLED = 1 ";
        sql += " AND ID = " + ID + " ";
        try{
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            jdbcTemplate.update(sql);
        }catch(Exception e){
            logUtil.error(sql,e);
            NavigateException ce = new NavigateException(Util.getErrorMsg(e));
            throw ce;
        }
        return;
    }

    /**
     * 取一唯一编码含的所有非系统保留项
     * @param LISTKEY 唯一编码标识
     * @return ArrayList 列表值
     */
    public ArrayList getDD(String LISTKEY)throws Exception
    {
        // Returns the items of one dictionary key, sorted by ORDERBY and then LISTVALUE. The
        // returned objects have no DataSource, so setDs must be called on one before using it for
        // database work.
        ArrayList vResult = new ArrayList();
        SYS_DD obj = null;
        if (LISTKEY == "") return vResult;

        // Rows whose LISTVALUE is '!' are the ones getListType returns; item lists leave them out.
        sql = "SELECT a.ID,a.LISTPARENTID,a.LISTKEY,a.LISTVALUE,a.LISTCONTENT,a.REMARK,a.AREACODE " +
              " from BIZ_SYS_DD a where a.LISTKEY=? and a.LISTVALUE <> '!' "
                + " AND a.ENABLED=1 ORDER BY a.ORDERBY ASC,a.LISTVALUE";
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            // queryForList returns one Map per row, keyed by column name.
            List lResultSet = jdbcTemplate.queryForList(sql, new Object[]{LISTKEY});
            for (int i = 0;i<lResultSet.size();i++){
                Map mRow =  (Map)lResultSet.get(i);
                obj = new SYS_DD();
                long ID;
                String LISTPARENTID, LISTVALUE, LISTCONTENT, REMARK, AREACODE;
                // The cast expects the driver to return numeric columns as BigDecimal. Any other
                // type raises ClassCastException, which the catch turns into NavigateException.
                ID 				= (Util.NullToBigDecimal((BigDecimal)mRow.get("ID"))).longValue();
                LISTPARENTID 	= (String)mRow.get("LISTPARENTID");
                // This reassigns the parameter after it has already been bound, and the local
                // variables hide the instance fields, so this object is not changed by the loop.
                LISTKEY			= (String)mRow.get("LISTKEY");
                LISTVALUE 	 	= (String)mRow.get("LISTVALUE");
                LISTCONTENT 		= (String)mRow.get("LISTCONTENT");
                REMARK 		 	= (String)mRow.get("REMARK");
                AREACODE 		= (String)mRow.get("AREACODE");

                // ORDERBY and ENABLED are not selected, so they keep the int default of 0 on the
                // returned objects.
                obj.setID(ID);
                obj.setLISTPARENTID(LISTPARENTID);
                obj.setLISTKEY(LISTKEY);
                obj.setLISTVALUE(LISTVALUE);
                obj.setLISTCONTENT(LISTCONTENT);
                obj.setREMARK(REMARK);
                obj.setAREACODE(AREACODE);

                vResult.add(obj);
            }
            return vResult;
        } catch (Exception e) {
            logUtil.error(sql,e);
            NavigateException ce = new NavigateException(Util.getErrorMsg(e));
            throw ce;
        }
    }

    /**
     * 根据所属地区取地区代码表数据
     * @param LISTKEY 唯一编码标识
     * @return ArrayList 列表值
     */
    public ArrayList getDD(String LISTKEY,String ParentId)throws Exception
    {
        // Same as the one-key getDD, but also requires LISTPARENTID to equal ParentId, so only the
        // children of one parent entry are returned.
        ArrayList vResult = new ArrayList();
        SYS_DD obj = null;
        if (LISTKEY == "") return vResult;

        sql = "SELECT a.ID,a.LISTPARENTID,a.LISTKEY,a.LISTVALUE,a.LISTCONTENT,a.REMARK,a.AREACODE " +
              " from BIZ_SYS_DD a where a.LISTKEY=? and a.LISTPARENTID =? and a.LISTVALUE <> '!' "
                + " AND a.ENABLED=1 ORDER BY a.ORDERBY ASC,a.LISTVALUE";
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            // The argument order matches the placeholders: LISTKEY first, then ParentId.
            List lResultSet = jdbcTemplate.queryForList(sql, new Object[]{LISTKEY, ParentId});
            for (int i = 0;i<lResultSet.size();i++){
                Map mRow =  (Map)lResultSet.get(i);
                obj = new SYS_DD();
                long ID;
                String LISTPARENTID, LISTVALUE, LISTCONTENT, REMARK, AREACODE;
                ID 				= (Util.NullToBigDecimal((BigDecimal)mRow.get("ID"))).longValue();
                LISTPARENTID 	= (String)mRow.get("LISTPARENTID");
                LISTKEY			= (String)mRow.get("LISTKEY");
                LISTVALUE 	 	= (String)mRow.get("LISTVALUE");
                LISTCONTENT 	= (String)mRow.get("LISTCONTENT");
                REMARK 		 	= (String)mRow.get("REMARK");
                AREACODE 		= (String)mRow.get("AREACODE");

                obj.setID(ID);
                obj.setLISTPARENTID(LISTPARENTID);
                obj.setLISTKEY(LISTKEY);
                obj.setLISTVALUE(LISTVALUE);
                obj.setLISTCONTENT(LISTCONTENT);
                obj.setREMARK(REMARK);
                obj.setAREACODE(AREACODE);

                vResult.add(obj);
            }
            return vResult;
        } catch (Exception e) {
			logUtil.error(sql,e);
            NavigateException ce = new NavigateException(Util.getErrorMsg(e));
            throw ce;
        }
    }


    //根据条件查找出所有匹配的类的列表
    public ArrayList getAll(boolean isWhere) throws Exception{
        // With isWhere false there is no extra filter, no ORDER BY and an empty parameter array,
        // so every enabled non-'!' row comes back in database order. With isWhere true, the
        // filters come from the fields and the order from alOrder or the default.
        ArrayList alResult = new ArrayList();
        SYS_DD obj = null;
        sql = " SELECT a.ID,a.LISTPARENTID,a.LISTKEY,a.LISTVALUE,a.LISTCONTENT,a.REMARK,a.AREACODE ";
        sql += " FROM BIZ_SYS_DD a ";
        sql += " WHERE 1=1  AND a.LISTVALUE<>'!' ";
        sql += " AND a.ENABLED = 1  ";
        // getWhereSql and getWhereParams check the fields in the same order, so the ?s line up
        // with the array. For example, LISTKEY "K" and LISTCONTENT "ab" give "AND a.LISTKEY = ? …
        // AND a.LISTCONTENT like ?" with parameters ["K", "%ab%"]. ID is written inline and adds
        // no parameter.
        sql += getWhereSql(isWhere);
        // Must follow the WHERE fragment, because ORDER BY has to close the statement.
        sql += getOrderSql(isWhere);
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            List lResultSet = jdbcTemplate.queryForList(sql, getWhereParams(isWhere));
            for (int i = 0;i<lResultSet.size();i++){
                Map mRow =  (Map)lResultSet.get(i);
                obj = new SYS_DD();
                long ID 				= (Util.NullToBigDecimal((BigDecimal)mRow.get("ID"))).longValue();
                String LISTPARENTID 	= (String)mRow.get("LISTPARENTID");
                String LISTKEY			= (String)mRow.get("LISTKEY");
                String LISTVALUE 	 	= (String)mRow.get("LISTVALUE");
                String LISTCONTENT 	= (String)mRow.get("LISTCONTENT");
                String REMARK 		 	= (String)mRow.get("REMARK");
                String AREACODE		= (String)mRow.get("AREACODE");

                obj.setID(ID);
                obj.setLISTPARENTID(LISTPARENTID);
                obj.setLISTKEY(LISTKEY);
                obj.setLISTVALUE(LISTVALUE);
                obj.setLISTCONTENT(LISTCONTENT);
                obj.setREMARK(REMARK);
                obj.setAREACODE(AREACODE);
                alResult.add(obj);
            }
            return alResult;
        } catch (Exception e) {
            logUtil.error(sql,e);
            NavigateException ce = new NavigateException(Util.getErrorMsg(e));
            throw ce;
        }
    }

    /**
     * Returns only the '!' rows, one object per list type, with no parameters and no ORDER BY.
     */
    public ArrayList getListType() throws Exception{
        ArrayList vResult = new ArrayList();
        SYS_DD obj = null;
        sql = " SELECT a.ID,a.LISTPARENTID,a.LISTKEY,a.LISTVALUE,a.LISTCONTENT, ";
        sql += " a.ORDERBY,a.REMARK,a.AREACODE FROM BIZ_SYS_DD a ";
        sql += " WHERE 1=1 AND a.LISTVALUE='!' ";
        sql += " AND a.ENABLED = 1  ";
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            List lResultSet = jdbcTemplate.queryForList(sql);
            for (int i = 0;i<lResultSet.size();i++){
                Map mRow =  (Map)lResultSet.get(i);
                obj = new SYS_DD();
                int ORDERBY;
                long ID;
                String LISTPARENTID, LISTKEY, LISTVALUE, LISTCONTENT, REMARK, AREACODE;
                // Unlike the item queries, this one selects ORDERBY and copies it onto each
                // object.
                ORDERBY = Util.NullToBigDecimal((BigDecimal)mRow.get("ORDERBY")).intValue();
                ID 				= (Util.NullToBigDecimal((BigDecimal)mRow.get("ID"))).longValue();
                LISTPARENTID 	= (String)mRow.get("LISTPARENTID");
                LISTKEY			= (String)mRow.get("LISTKEY");
                LISTVALUE 	 	= (String)mRow.get("LISTVALUE");
                LISTCONTENT 	= (String)mRow.get("LISTCONTENT");
                REMARK 		 	= (String)mRow.get("REMARK");
                AREACODE		= (String)mRow.get("AREACODE");

                obj.setID(ID);
                // LISTPARENTID is read from the row but never set on obj, so it stays null on the
                // returned objects.
                obj.setLISTKEY(LISTKEY);
                obj.setLISTVALUE(LISTVALUE);
                obj.setLISTCONTENT(LISTCONTENT);
                obj.setORDERBY(ORDERBY);
                obj.setREMARK(REMARK);
                // ENABLED here is this object's own field, because the column is not selected.
                // Every returned object therefore copies the caller's ENABLED value.
                obj.setENABLED(ENABLED);
                obj.setAREACODE(AREACODE);
                vResult.add(obj);
            }
            return vResult;
        } catch (Exception e) {
            logUtil.error(sql,e);
            NavigateException ce = new NavigateException(Util.getErrorMsg(e));
            throw ce;
        }
    }

    public boolean isExisted(String LISTKEY,String LISTVALUE)throws Exception{
        // An empty key or value returns false without querying. A null argument throws
        // NullPointerException from equals before the try block, so it is not wrapped.
        if (LISTKEY.equals("")||LISTVALUE.equals("")) return false;
        sql = " SELECT a.ID FROM BIZ_SYS_DD a ";
        sql += " WHERE 1=1 ";
        sql += " AND a.ENABLED = 1  ";
        sql += " AND a.LISTKEY = ? ";
        sql += " AND a.LISTVALUE = ? ";
        // Starts as true; only a wrong result size changes it to false.
        boolean result = true;

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            try{
                // Spring's queryForMap requires exactly one row and throws an
                // IncorrectResultSizeDataAccessException subtype for zero rows or for more. So
                // true means exactly one enabled match, and two duplicate rows also give false.
                Map mRow  = jdbcTemplate.queryForMap(sql, new Object[]{LISTKEY, LISTVALUE});
            }catch(IncorrectResultSizeDataAccessException e){
                result = false;
            }
            return result;
        } catch (Exception e) {
            // Other failures are logged with the statement only, without the exception, then
            // rethrown.
            logUtil.error(sql);
            NavigateException ce = new NavigateException(Util.getErrorMsg(e));
            throw ce;
        }

    }

    public String getListContent(String LISTKEY,String LISTVALUE)throws Exception{
        // An empty key or value raises a plain Exception whose message is a resource key, not a
        // NavigateException.
        if (LISTKEY.equals("")||LISTVALUE.equals("")) throw new Exception("error.DD.thekeyvalueisempty");

        String sql = "";
        sql = " SELECT a.LISTCONTENT FROM BIZ_SYS_DD a ";
        sql += " WHERE 1=1 ";
        sql += " AND a.ENABLED = 1  ";
        sql += " AND a.LISTKEY = ? ";
        sql += " AND a.LISTVALUE = ? ";
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            // Requires exactly one row. Zero or several matches reach the catch and become
            // NavigateException.
            Map mRow  = jdbcTemplate.queryForMap(sql, new Object[]{LISTKEY, LISTVALUE});
            // The content is also stored in this object's LISTCONTENT field. A later getAll(true)
            // or getAllCount(true) on the same object would then filter with it as a like pattern.
            LISTCONTENT   = (String)mRow.get("LISTCONTENT");
            return LISTCONTENT;
        } catch (Exception e) {
            logUtil.error(sql);
            NavigateException ce = new NavigateException(Util.getErrorMsg(e));
            throw ce;
        }
    }

    //返回全部类符合查询条件数量
    public int getAllCount(boolean isWhere)throws Exception{
        String sql = "";
        // Uses the same filters as getAll, but has no LISTVALUE <> '!' condition, so '!' rows are
        // included in the count.
        sql = " SELECT COUNT(a.ID) as TOTAL FROM BIZ_SYS_DD a ";
        sql += " WHERE 1=1 ";
        sql += " AND a.ENABLED = 1  ";
        sql += getWhereSql(isWhere);
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            // queryForInt reads the single COUNT value, with the same parameter array that getAll
            // would bind.
            int TOTAL = jdbcTemplate.queryForInt(sql, getWhereParams(isWhere));
            return TOTAL;
        } catch (Exception e) {
            logUtil.error(sql);
            NavigateException ce = new NavigateException(Util.getErrorMsg(e));
            throw ce;
        }
    }

    //读一个类的基本信息，依ID主键
    public SYS_DD getBase()throws Exception{
        // Returns null when ID is 0, without querying. Otherwise it loads the enabled row with
        // that ID into both a new SYS_DD and this object.
        SYS_DD obj = null;
        if (ID == 0 ) return obj;
        String sql = "";
        sql = " SELECT a.ID,a.LISTPARENTID,a.LISTKEY,a.LISTVALUE,a.LISTCONTENT, ";
        sql += " a.ORDERBY,a.REMARK,a.AREACODE,a.ENABLED FROM BIZ_SYS_DD a ";
        sql += " WHERE 1=1 ";
        sql += " AND a.ENABLED = 1  ";
        sql += " AND a.ID = " + ID + " ";
        Statement stmt = null;
        ResultSet rs = null;
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            Map mRow  = jdbcTemplate.queryForMap(sql);
            obj = new SYS_DD();
            // No locals are declared here, so these assignments write this object's fields.
            // Afterwards this object mirrors the loaded row, ready for update or delete.
            ID 				= (Util.NullToBigDecimal((BigDecimal)mRow.get("ID"))).longValue();
            ORDERBY 		= Util.NullToBigDecimal((BigDecimal)mRow.get("ORDERBY")).intValue();
            LISTPARENTID 	= (String)mRow.get("LISTPARENTID");
            ENABLED 		= Util.NullToBigDecimal((BigDecimal)mRow.get("ENABLED")).intValue();
            LISTKEY			= (String)mRow.get("LISTKEY");
            LISTVALUE 	 	= (String)mRow.get("LISTVALUE");
            LISTCONTENT 	= (String)mRow.get("LISTCONTENT");
            REMARK 		 	= (String)mRow.get("REMARK");
            AREACODE 		= (String)mRow.get("AREACODE");

            obj.setID(ID);
            obj.setLISTPARENTID(LISTPARENTID);
            obj.setLISTKEY(LISTKEY);
            obj.setLISTVALUE(LISTVALUE);
            obj.setLISTCONTENT(LISTCONTENT);
            obj.setORDERBY(ORDERBY);
            obj.setREMARK(REMARK);
            obj.setENABLED(ENABLED);
            obj.setAREACODE(AREACODE);
            return obj;
        }catch(IncorrectResultSizeDataAccessException e){
            return null;
        } catch (Exception e) {
            logUtil.error(sql);
            NavigateException ce = new NavigateException(Util.getErrorMsg(e));
            throw ce;
        }
    }


    /* 根据当前字段值拼接查询条件 */
    private String getWhereSql(boolean isWhere){
        // Returns an empty string when isWhere is false. Otherwise each non-empty field adds one
        // AND clause. ID is written inline as a number, and the string fields use ?. LISTCONTENT
        // and REMARK use like; their % wrappers come from getWhereParams.
        String sql = "";
        if (isWhere){
            if (ID != 0)
                sql += " AND a.ID = " + ID + " ";

            if (LISTKEY != null && !LISTKEY.equals(""))
                sql += " AND a.LISTKEY = ? ";

            if (LISTVALUE != null && !LISTVALUE.equals(""))
                sql += " AND a.LISTVALUE = ? ";

            if (LISTPARENTID != null && !LISTPARENTID.equals(""))
                sql += " AND a.LISTPARENTID = ? ";

            if (LISTCONTENT != null && !LISTCONTENT.equals(""))
                sql += " AND a.LISTCONTENT like ? ";

            if (REMARK != null && !REMARK.equals(""))
                sql += " AND a.REMARK like ? ";
        }

        return sql;
    }

    private Object[] getWhereParams(boolean isWhere){
        // Adds values in the same order as the clauses in getWhereSql, skipping ID. Wrapping
        // LISTCONTENT and REMARK in % on both sides makes like a substring match. Returns an empty
        // array when isWhere is false.
        List params = new ArrayList();
        if (isWhere){
            if (LISTKEY != null && !LISTKEY.equals(""))
                params.add(LISTKEY);
            if (LISTVALUE != null && !LISTVALUE.equals(""))
                params.add(LISTVALUE);
            if (LISTPARENTID != null && !LISTPARENTID.equals(""))
                params.add(LISTPARENTID);
            if (LISTCONTENT != null && !LISTCONTENT.equals(""))
                params.add("%" + LISTCONTENT + "%");
            if (REMARK != null && !REMARK.equals(""))
                params.add("%" + REMARK + "%");
        }
        return params.toArray();
    }


    private String getOrderSql(boolean isWhere){
        // Returns an empty string when isWhere is false. For example, alOrder ["a.LISTKEY", "a.ID
        // DESC"] builds " ORDER BY  a.LISTKEY,  a.ID DESC, ", and the substring step then trims
        // that to " ORDER BY  a.LISTKEY,  a.ID DESC".
        String subsql = "";
        String strOrder = " ORDER BY ";

        if (isWhere){
            for (int i=0;i<alOrder.size();i++){
                strOrder += " " + alOrder.get(i) +", ";
            }

            if (alOrder.size() > 0 ){
                // Removes the ", " left after the last entry.
                strOrder = strOrder.substring(0,strOrder.length()-2);
                subsql +="  " + strOrder + " ";
            }else {
                // An empty alOrder falls back to ORDERBY and then LISTVALUE, the same order getDD
                // uses.
                subsql +="  " + strOrder + " a.ORDERBY ASC,a.LISTVALUE ";
            }
        }
        return subsql;
    }



    public ArrayList getAlArea() {
        return alArea;
    }

    /**
     * Returns the list itself, so a caller can add order fragments to it directly before calling
     * getAll(true).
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

    public String getLISTPARENTID() {
        return LISTPARENTID;
    }

    public void setLISTPARENTID(String LISTPARENTID) {
        this.LISTPARENTID = LISTPARENTID;
    }

    public String getAREACODE() {
        return AREACODE;
    }

    public void setAREACODE(String AREACODE) {
        this.AREACODE = AREACODE;
    }

    /**
     * 根据所属地区取地区代码表数据
     * @param LISTKEY 唯一编码标识
     * @return ArrayList 列表值
     */
    public ArrayList getDDcapital(String LISTKEY)throws Exception
    {
        // Adds LISTVALUE = CAPITALCODE only when PROVINCECODE is 0 and CAPITALCODE is non-zero;
        // otherwise every item of the key is returned. For example, PROVINCECODE 0 and CAPITALCODE
        // 7 append "AND a.LISTVALUE='7'".
        ArrayList vResult = new ArrayList();
        SYS_DD obj = null;
        if (LISTKEY == "") return vResult;

        sql = "SELECT a.ID,a.LISTPARENTID,a.LISTKEY,a.LISTVALUE,a.LISTCONTENT,a.REMARK,a.AREACODE " +
                " from BIZ_SYS_DD a where a.LISTKEY=? and a.LISTVALUE <> '!' "
                + " AND a.ENABLED=1 ";
        if ((this.PROVINCECODE == 0) && (this.CAPITALCODE != 0)) {
              // The int becomes quoted text, so the comparison with LISTVALUE is done as a string.
              sql += "AND a.LISTVALUE='" + this.CAPITALCODE + "'  ";
          }
          String orderby = " ORDER BY a.ORDERBY ASC,a.LISTVALUE";
          sql += orderby;
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            List lResultSet = jdbcTemplate.queryForList(sql, new Object[]{LISTKEY});
            for (int i = 0;i<lResultSet.size();i++){
                Map mRow =  (Map)lResultSet.get(i);
                obj = new SYS_DD();
                long ID;
                String LISTPARENTID, LISTVALUE, LISTCONTENT, REMARK, AREACODE;
                ID 				= (Util.NullToBigDecimal((BigDecimal)mRow.get("ID"))).longValue();
                LISTPARENTID 	= (String)mRow.get("LISTPARENTID");
                LISTKEY			= (String)mRow.get("LISTKEY");
                LISTVALUE 	 	= (String)mRow.get("LISTVALUE");
                LISTCONTENT 		= (String)mRow.get("LISTCONTENT");
                REMARK 		 	= (String)mRow.get("REMARK");
                AREACODE 		= (String)mRow.get("AREACODE");

                obj.setID(ID);
                obj.setLISTPARENTID(LISTPARENTID);
                obj.setLISTKEY(LISTKEY);
                obj.setLISTVALUE(LISTVALUE);
                obj.setLISTCONTENT(LISTCONTENT);
                obj.setREMARK(REMARK);
                obj.setAREACODE(AREACODE);

                vResult.add(obj);
            }
            return vResult;
        } catch (Exception e) {
            logUtil.error(sql);
            NavigateException ce = new NavigateException(Util.getErrorMsg(e));
            throw ce;
        }
    }
    public ArrayList getDDcity(String LISTKEY)throws Exception
    {
        // A non-zero CAPITALCODE is matched against the REMARK column. Only when CAPITALCODE is 0
        // and CITYCODE is non-zero is LISTVALUE matched to CITYCODE. The two branches exclude each
        // other, and when both codes are 0 no extra filter is added.
        ArrayList vResult = new ArrayList();
        SYS_DD obj = null;
        if (LISTKEY == "") return vResult;

        sql = "SELECT a.ID,a.LISTPARENTID,a.LISTKEY,a.LISTVALUE,a.LISTCONTENT,a.REMARK,a.AREACODE " +
                " from BIZ_SYS_DD a where a.LISTKEY=? and a.LISTVALUE <> '!' "
                + " AND a.ENABLED=1 ";
        if(this.CAPITALCODE !=0){
            sql +="AND a.REMARK='"+this.CAPITALCODE+"'  ";
        }
        if(this.CAPITALCODE ==0&&this.CITYCODE !=0){
            sql +="AND a.LISTVALUE='"+this.CITYCODE+"'  ";
        }
        String orderby = " ORDER BY a.ORDERBY ASC,a.LISTVALUE";
        sql += orderby;
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            List lResultSet = jdbcTemplate.queryForList(sql, new Object[]{LISTKEY});
            for (int i = 0;i<lResultSet.size();i++){
                Map mRow =  (Map)lResultSet.get(i);
                obj = new SYS_DD();
                long ID;
                String LISTPARENTID, LISTVALUE, LISTCONTENT, REMARK, AREACODE;
                ID 				= (Util.NullToBigDecimal((BigDecimal)mRow.get("ID"))).longValue();
                LISTPARENTID 	= (String)mRow.get("LISTPARENTID");
                LISTKEY			= (String)mRow.get("LISTKEY");
                LISTVALUE 	 	= (String)mRow.get("LISTVALUE");
                LISTCONTENT 		= (String)mRow.get("LISTCONTENT");
                REMARK 		 	= (String)mRow.get("REMARK");
                AREACODE 		= (String)mRow.get("AREACODE");

                obj.setID(ID);
                obj.setLISTPARENTID(LISTPARENTID);
                obj.setLISTKEY(LISTKEY);
                obj.setLISTVALUE(LISTVALUE);
                obj.setLISTCONTENT(LISTCONTENT);
                obj.setREMARK(REMARK);
                obj.setAREACODE(AREACODE);

                vResult.add(obj);
            }
            return vResult;
        } catch (Exception e) {
            logUtil.error(sql);
            NavigateException ce = new NavigateException(Util.getErrorMsg(e));
            throw ce;
        }
    }
    public ArrayList getCapitalCode(String LISTKEY)throws Exception{
        // Always adds LISTVALUE = CITYCODE; when CITYCODE is 0, this matches LISTVALUE '0'. Unlike
        // the other key lookups, it has no empty-key check and no ORDER BY.
        ArrayList vResult = new ArrayList();
        SYS_DD obj = null;
        sql = "SELECT a.ID,a.LISTPARENTID,a.LISTKEY,a.LISTVALUE,a.LISTCONTENT,a.REMARK,a.AREACODE " +
                " from BIZ_SYS_DD a where a.LISTKEY=? and a.LISTVALUE <> '!' "
                + " AND a.ENABLED=1 ";

        sql +="AND a.LISTVALUE='"+this.CITYCODE+"'  ";
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            List lResultSet = jdbcTemplate.queryForList(sql, new Object[]{LISTKEY});
            for (int i = 0;i<lResultSet.size();i++){
                Map mRow =  (Map)lResultSet.get(i);
                obj = new SYS_DD();
                long ID;
                String LISTPARENTID, LISTVALUE, LISTCONTENT, REMARK, AREACODE;
                ID = (Util.NullToBigDecimal((BigDecimal) mRow.get("ID"))).longValue();
                LISTPARENTID 	= (String)mRow.get("LISTPARENTID");
                LISTKEY			= (String)mRow.get("LISTKEY");
                LISTVALUE 	 	= (String)mRow.get("LISTVALUE");
                LISTCONTENT 	= (String)mRow.get("LISTCONTENT");
                REMARK 		 	= (String)mRow.get("REMARK");
                AREACODE 		= (String)mRow.get("AREACODE");

                obj.setID(ID);
                obj.setLISTPARENTID(LISTPARENTID);
                obj.setLISTKEY(LISTKEY);
                obj.setLISTVALUE(LISTVALUE);
                obj.setLISTCONTENT(LISTCONTENT);
                obj.setREMARK(REMARK);
                obj.setAREACODE(AREACODE);

                vResult.add(obj);
            }
            return vResult;
        } catch (Exception e) {
            logUtil.error(sql);
            NavigateException ce = new NavigateException(Util.getErrorMsg(e));
            throw ce;
        }

    }

    /**
     * 根据所属地区取地区代码表数据
     * @param keys LISTKEY 唯一编码标识数组
     * @return list
     * @throws Exception
     */
    public List getMultiDDList(String[] keys)throws Exception {
        // Builds one ? per key, so three keys give "?,?,?". Since the key array itself is passed
        // as the parameter array, the placeholder count always equals the key count.
        ArrayList retList = new ArrayList();
        SYS_DD obj = null;

        String keystrs ="";
        if (keys != null) {
            for (int i = 0; i < keys.length; i++) {
                keystrs+= "?,";
            }
            if (keystrs.length() > 0)
                keystrs = keystrs.substring(0,keystrs.length()-1);
           
        }
        sql = "SELECT a.ID,a.LISTPARENTID,a.LISTKEY,a.LISTVALUE,a.LISTCONTENT,a.REMARK,a.AREACODE " +
              " from BIZ_SYS_DD a where a.LISTKEY in ("+ keystrs + ") and a.LISTVALUE <> '!' "
                + " AND a.ENABLED=1 ";
        // Sorting by LISTKEY and then ID keeps each key's entries together, so a caller can split
        // the flat list into groups in one pass.
        sql += "ORDER BY a.LISTKEY,a.ID  ";
        try
        {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            // A String[] is an Object[], so the cast passes the keys straight through as
            // parameters.
            List lResultSet = jdbcTemplate.queryForList(sql, keys != null ? (Object[]) keys : new Object[0]);
            for (int i = 0; i < lResultSet.size(); i++)
            {
                Map mRow = (Map) lResultSet.get(i);
                obj = new SYS_DD();
                long ID;
                String LISTPARENTID, LISTKEY, LISTVALUE, LISTCONTENT, REMARK, AREACODE;
                ID          = (Util.NullToBigDecimal((BigDecimal) mRow.get("ID"))).longValue();
                LISTPARENTID = (String) mRow.get("LISTPARENTID");
                LISTKEY     = (String) mRow.get("LISTKEY");
                LISTVALUE   = (String) mRow.get("LISTVALUE");
                LISTCONTENT = (String) mRow.get("LISTCONTENT");
                REMARK      = (String) mRow.get("REMARK");
                AREACODE    = (String) mRow.get("AREACODE");

                obj.setID(ID);
                obj.setLISTPARENTID(LISTPARENTID);
                obj.setLISTKEY(LISTKEY);
                obj.setLISTVALUE(LISTVALUE);
                obj.setLISTCONTENT(LISTCONTENT);
                obj.setREMARK(REMARK);
                obj.setAREACODE(AREACODE);

                retList.add(obj);
            }
            return retList;
        }
        catch (Exception e)
        {
            logUtil.error(sql);
            NavigateException ce = new NavigateException(Util.getErrorMsg(e));
            throw ce;
        }
    }

    public ArrayList getEventType(String LISTKEY)throws Exception{
        // Works like getDD, but only rows whose LISTVALUE is one of the three literal values in
        // the IN list are returned. The order still follows ORDERBY and then LISTVALUE, not the
        // order written in the list.
        ArrayList vResult = new ArrayList();
        SYS_DD obj = null;
        if (LISTKEY == "") return vResult;
        sql = "SELECT a.ID,a.LISTPARENTID,a.LISTKEY,a.LISTVALUE,a.LISTCONTENT,a.REMARK,a.AREACODE " +
                " from BIZ_SYS_DD a where a.LISTKEY=? and a.LISTVALUE <> '!' "  + "and LISTVALUE in ('" +4+"','"+6+"','"+5+"')"
                + " AND a.ENABLED=1 ORDER BY a.ORDERBY ASC,a.LISTVALUE";
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            List lResultSet = jdbcTemplate.queryForList(sql, new Object[]{LISTKEY});
            for (int i = 0;i<lResultSet.size();i++){
                Map mRow =  (Map)lResultSet.get(i);
                obj = new SYS_DD();
                long ID;
                String LISTPARENTID, LISTVALUE, LISTCONTENT, REMARK, AREACODE;
                ID              = (Util.NullToBigDecimal((BigDecimal)mRow.get("ID"))).longValue();
                LISTPARENTID    = (String)mRow.get("LISTPARENTID");
                LISTKEY         = (String)mRow.get("LISTKEY");
                LISTVALUE       = (String)mRow.get("LISTVALUE");
                LISTCONTENT     = (String)mRow.get("LISTCONTENT");
                REMARK          = (String)mRow.get("REMARK");
                AREACODE        = (String)mRow.get("AREACODE");

                obj.setID(ID);
                obj.setLISTPARENTID(LISTPARENTID);
                obj.setLISTKEY(LISTKEY);
                obj.setLISTVALUE(LISTVALUE);
                obj.setLISTCONTENT(LISTCONTENT);
                obj.setREMARK(REMARK);
                obj.setAREACODE(AREACODE);
                vResult.add(obj);
            }
            return vResult;
        } catch (Exception e) {
            logUtil.error(sql,e);
            NavigateException ce = new NavigateException(Util.getErrorMsg(e));
            throw ce;
        }

    }

	public int getPROVINCECODE() {
		return PROVINCECODE;
	}
	
	/**
	 * The region codes are read from this object, not passed as arguments, so set them before
	 * calling getDDcapital, getDDcity or getCapitalCode.
	 */
	public void setPROVINCECODE(int pROVINCECODE) {
		PROVINCECODE = pROVINCECODE;
	}
	public int getCAPITALCODE() {
		return CAPITALCODE;
	}
	public int getCITYCODE() {
		return CITYCODE;
	}
	public void setCAPITALCODE(int cAPITALCODE) {
		CAPITALCODE = cAPITALCODE;
	}
	public void setCITYCODE(int cITYCODE) {
		CITYCODE = cITYCODE;
	}
}
