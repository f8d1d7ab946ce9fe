/*
 * Reads and writes contact rows in table BIZ_CUST_ADDLIST, and each instance serves as both the
 * row's values and the object that runs its SQL. A caller sets the DataSource, fills the fields,
 * then calls add, update, delete, getBase, isExisted, getAll or getAllCount. Each of these builds
 * its statement into the shared sql field, runs it through a fresh JdbcTemplate or a raw
 * connection, and on failure logs the statement and rethrows a NavigateException. The query
 * methods share getWhereSql, getWhereArgs and getOrderSql, which read CUSTID, USERNAME, DEPTID and
 * alOrder, so the placeholders and arguments they produce must stay in step. Deletion only sets
 * ENABLED to 0, and every query on the table selects ENABLED = 1 rows.
 */
package com.valvanex.bizNavigate.dao.simple.user.customer.cust;

import com.valvanex.bizNavigate.exception.NavigateException;
import com.valvanex.bizNavigate.util.DBConnEX;
import com.valvanex.bizNavigate.util.LogUtil;
import com.valvanex.bizNavigate.util.Util;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 *<p> 表 BIZ_CUST_ADDLIST 的数据访问类
 */
public class Cust_AddList {
    private static LogUtil logUtil = LogUtil.getInstance(Cust_AddList.class); //日志

    /**
     * Must be set before any database method runs; each method wraps it in a new JdbcTemplate or
     * takes a connection from it.
     */
    private DataSource ds = null;
    private ArrayList alArea = new ArrayList();
    /**
     * Entries are pasted verbatim into ORDER BY by getOrderSql, and only when isWhere is true; an
     * empty list gives the default a.ID DESC.
     */
    private ArrayList alOrder = new ArrayList(); //排序列表

    /**
     * Overwritten at the start of every database method, so the error and debug logs always show
     * the statement of the latest call on this instance.
     */
    private String sql = "" ;
    /**
     * When true, each statement-running method except getIDSEQ and the paged getAll logs its SQL
     * before executing it.
     */
    private boolean debug = false;//是否需要显示调试信息
    //# CUST_ADDLIST_ID
    private long ID ; // PK#
    //# CUST_ID
    private long CUSTID ;
    //# 联系人姓名
    private String USERNAME ;
    //# 联系人所属部门
    private int DEPTID ;
    //# 办公电话
    private String PHONE ;
    //# 其他电话
    private String OTHERPHONE ;
    //# 家庭电话
    private String FAMPHONE ;
    //# 住宅电话
    private String SAMPHONE ;
    //# 手机
    private String MOBILE ;
    //# 传真
    private String FAX ;
    //# EMAIL
    private String EMAIL ;
    //# 通信地址
    private String ADDRESS ;
    //# OICQ
    private String OICQ ;
    //# 主页
    private String WEBSITE ;
    //# 邮政编码
    private String POSTCODE ;
    //# 备注
    private String REMARK ;
    //# 数据生效标志
    private int ENABLED ;

    public ArrayList getAlArea() {return alArea;}
    public void setAlArea(ArrayList alArea) {this.alArea = alArea;}

    public ArrayList getAlOrder() {return alOrder;}
    public void setAlOrder(ArrayList alOrder) {this.alOrder = alOrder;}

    public DataSource getDs() {return ds;}
    public void setDs(DataSource ds) {this.ds = ds;}

    public long getID() {return ID;}
    public void setID(long ID) {this.ID = ID;}

    /**
     *<p> 获得主键值
     */
    public long getIDSEQ(){
        // Takes the next value of an Oracle sequence; callers pass it to setID before add(), as
        // testUnit does.
        sql = " select BIZ_CUST_ADDLIST_SEQ.nextval from dual " ;
        try{
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            // This local shadows the field, so the instance ID is unchanged until the caller calls
            // setID.
            long ID = jdbcTemplate.queryForLong(sql);
            return ID;
        }catch(Exception ex){
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(ex));
        }
    }

    /**
     *<p> 实体插入方法
     */
    public void add(){
        //# 初始化SQL为空
        sql = "" ;

        //# 组合SQL语句
        sql = "INSERT INTO BIZ_CUST_ADDLIST" +
              "(ID, CUSTID, USERNAME, DEPTID, PHONE, OTHERPHONE, FAMPHONE, SAMPHONE, MOBILE, FAX, EMAIL, ADDRESS, OICQ, WEBSITE, POSTCODE, REMARK) " ;

        // ID, CUSTID and DEPTID are concatenated as numeric literals, while every string column is
        // bound through a placeholder.
        sql = sql +" VALUES(" ;

        // ENABLED is not in the column list, so setENABLED has no effect on what add() writes.
        sql = sql + ID + ", " ;

        sql = sql + CUSTID + ", " ;

        sql = sql + "?, " ;

        sql = sql + DEPTID + ", " ;

        sql = sql + "?, " ;

        sql = sql + "?, " ;

        sql = sql + "?, " ;

        sql = sql + "?, " ;

        sql = sql + "?, " ;

        sql = sql + "?, " ;

        sql = sql + "?, " ;

        sql = sql + "?, " ;

        sql = sql + "?, " ;

        sql = sql + "?, " ;

        sql = sql + "?, " ;

        sql = sql + "? " ;

        sql = sql +") " ;
        // The order must match the 13 placeholders: USERNAME first, then PHONE through REMARK;
        // DEPTID sits between them in the column list but is a literal, so it has no argument
        // here.
        Object[] args = new Object[]{USERNAME, PHONE, OTHERPHONE, FAMPHONE, SAMPHONE, MOBILE, FAX, EMAIL, ADDRESS, OICQ, WEBSITE, POSTCODE, REMARK};
        try{
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            if(isDebug()){
            	logUtil.debug(sql);
            }
            // A null String field is bound as SQL NULL by JdbcTemplate.
            jdbcTemplate.update(sql, args);
        }catch(Exception ex){
            // Unlike the other methods, this one also passes the exception to the log.
            logUtil.error(sql, ex);
            throw new NavigateException(Util.getErrorMsg(ex));
        }
    }

    /**
     *<p> 更新对象
     */
    public void update(){
        sql = " UPDATE BIZ_CUST_ADDLIST SET " ;

        sql = sql + "USERNAME=?, " ;

        sql = sql + "DEPTID=" + DEPTID + ", " ;

        sql = sql + "PHONE=?, " ;

        sql = sql + "OTHERPHONE=?, " ;

        sql = sql + "FAMPHONE=?, " ;

        sql = sql + "SAMPHONE=?, " ;

        sql = sql + "MOBILE=?, " ;

        sql = sql + "FAX=?, " ;

        sql = sql + "EMAIL=?, " ;

        sql = sql + "ADDRESS=?, " ;

        sql = sql + "OICQ=?, " ;

        sql = sql + "WEBSITE=?, " ;

        sql = sql + "POSTCODE=?, " ;

        sql = sql + "REMARK=? " ;

        // The row must match both ID and CUSTID; if CUSTID differs from the stored value no row
        // changes, and the unread update count means no error is raised.
        sql = sql + " WHERE ID = " + ID + " AND CUSTID=" + CUSTID ;

        // Same 13-argument order as in add(), matching the SET placeholders from USERNAME to
        // REMARK.
        Object[] args = new Object[]{USERNAME, PHONE, OTHERPHONE, FAMPHONE, SAMPHONE, MOBILE, FAX, EMAIL, ADDRESS, OICQ, WEBSITE, POSTCODE, REMARK};
        try{
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            if(isDebug()){
            	logUtil.debug(sql);
            }
            jdbcTemplate.update(sql, args);
        }catch(Exception ex){
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(ex));
        }
    }

    /**
     *<p> 删除数据库中的对象
     */
    public void delete(){
        // A soft delete that keeps the row; because every query filters on ENABLED = 1, the row
        // disappears from reads. It matches on ID alone, without CUSTID.
        sql = " UPDATE BIZ_CUST_ADDLIST SET " ;
        sql = sql + " ENABLED = 0 " ;
        sql = sql + " WHERE"+
        " ID = " + ID;
        try{
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            if(isDebug()){
            	logUtil.debug(sql);
            }
            jdbcTemplate.update(sql);
        }catch(Exception ex){
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(ex));
        }
    }

    /**
     *<p> 获得数据库中的对象实体[ 基本资料 ]
     */
    public Cust_AddList getBase() throws Exception{
        // Fills a new instance rather than this one, and the returned object has no DataSource or
        // debug flag set.
        sql = " SELECT a.ID, a.CUSTID, a.USERNAME, a.DEPTID, a.PHONE, a.OTHERPHONE, a.FAMPHONE, a.SAMPHONE, a.MOBILE, a.FAX, a.EMAIL, a.ADDRESS, a.OICQ, a.WEBSITE, a.POSTCODE, a.REMARK " ;
        sql = sql + " FROM BIZ_CUST_ADDLIST a " ;
        sql = sql + " WHERE a.ENABLED = 1 " ;
        sql = sql + " AND a.ID = " + ID;

        Cust_AddList addlist = null;
        try{
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            if(isDebug()) {
            	logUtil.debug(sql);
            }
            // queryForMap throws IncorrectResultSizeDataAccessException when zero or several rows
            // match; the catch turns that into a NavigateException, so a missing or disabled ID
            // raises an error instead of returning null.
            Map mRow=jdbcTemplate.queryForMap(sql);
            addlist = new Cust_AddList();
            // The casts expect the driver to return BigDecimal for the numeric columns; any other
            // type throws ClassCastException, which the catch wraps.
            addlist.setID(Util.NullToBigDecimal( (BigDecimal)mRow.get("ID")).longValue());
            addlist.setCUSTID(Util.NullToBigDecimal( (BigDecimal)mRow.get("CUSTID")).longValue());
            addlist.setUSERNAME(Util.NullToString((String)mRow.get("USERNAME")));
            addlist.setDEPTID(Util.NullToBigDecimal( (BigDecimal)mRow.get("DEPTID")).intValue());
            addlist.setPHONE(Util.NullToString((String)mRow.get("PHONE")));
            addlist.setOTHERPHONE(Util.NullToString((String)mRow.get("OTHERPHONE")));
            addlist.setFAMPHONE(Util.NullToString((String)mRow.get("FAMPHONE")));
            addlist.setSAMPHONE(Util.NullToString((String)mRow.get("SAMPHONE")));
            addlist.setMOBILE(Util.NullToString((String)mRow.get("MOBILE")));
            addlist.setFAX(Util.NullToString((String)mRow.get("FAX")));
            addlist.setEMAIL(Util.NullToString((String)mRow.get("EMAIL")));
            addlist.setADDRESS(Util.NullToString((String)mRow.get("ADDRESS")));
            addlist.setOICQ(Util.NullToString((String)mRow.get("OICQ")));
            addlist.setWEBSITE(Util.NullToString((String)mRow.get("WEBSITE")));
            addlist.setPOSTCODE(Util.NullToString((String)mRow.get("POSTCODE")));
            addlist.setREMARK(Util.NullToString((String)mRow.get("REMARK")));
        }catch(Exception ex){
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(ex));
        }
        return addlist;
    }

    /**
     *<p> 判断指定的实体是否已经存在
     */
    public boolean isExisted() throws Exception{
        // Starts as true, and only an empty or multi-row result from queryForMap turns it false;
        // any other database error still reaches the outer catch and is rethrown.
        boolean result = true;
        sql = " SELECT a.ID " ;
        sql = sql + " FROM BIZ_CUST_ADDLIST a " ;
        sql = sql + " WHERE a.ENABLED = 1 " ;
        sql = sql + " AND a.ID = " + ID;
        try{
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            if(isDebug()) {
            	logUtil.debug(sql);
            }
            try{
            jdbcTemplate.queryForMap(sql);
            }catch(IncorrectResultSizeDataAccessException ircdax){
                //# 查询结果为空
                result = false;
            }
        }catch(Exception ex){
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(ex));
        }
        return result;
    }

    /**
     *<p> 获得数据库中的对象集合
     */
    public ArrayList getAll(boolean isWhere)throws Exception{
        ArrayList alResult = new ArrayList();
        sql = " SELECT a.ID, a.CUSTID, a.USERNAME, a.DEPTID, a.PHONE, a.OTHERPHONE, a.FAMPHONE, a.SAMPHONE, a.MOBILE, a.FAX, a.EMAIL, a.ADDRESS, a.OICQ, a.WEBSITE, a.POSTCODE, a.REMARK " ;
        sql = sql + " FROM BIZ_CUST_ADDLIST a " ;
        sql = sql + " WHERE a.ENABLED = 1 " ;
        // With isWhere false no filter, ORDER BY or arguments are added, so every enabled row
        // comes back in no set order.
        sql = sql + getWhereSql(isWhere);
        sql = sql + getOrderSql(isWhere);
        try{
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            if(isDebug()) {
            	logUtil.debug(sql);
            }
            // The arguments come from getWhereArgs with the same flag, so their count matches the
            // placeholders that getWhereSql wrote.
            List lResultSet=jdbcTemplate.queryForList(sql, getWhereArgs(isWhere));
            for(int i=0;i<lResultSet.size();i++){
                Map mRow=(Map)lResultSet.get(i);
                Cust_AddList addlist = new Cust_AddList();
                addlist.setID(Util.NullToBigDecimal( (BigDecimal)mRow.get("ID")).longValue());
                addlist.setCUSTID(Util.NullToBigDecimal( (BigDecimal)mRow.get("CUSTID")).longValue());
                addlist.setUSERNAME(Util.NullToString((String)mRow.get("USERNAME")));
                addlist.setDEPTID(Util.NullToBigDecimal( (BigDecimal)mRow.get("DEPTID")).intValue());
                addlist.setPHONE(Util.NullToString((String)mRow.get("PHONE")));
                addlist.setOTHERPHONE(Util.NullToString((String)mRow.get("OTHERPHONE")));
                addlist.setFAMPHONE(Util.NullToString((String)mRow.get("FAMPHONE")));
                addlist.setSAMPHONE(Util.NullToString((String)mRow.get("SAMPHONE")));
                addlist.setMOBILE(Util.NullToString((String)mRow.get("MOBILE")));
                addlist.setFAX(Util.NullToString((String)mRow.get("FAX")));
                addlist.setEMAIL(Util.NullToString((String)mRow.get("EMAIL")));
                addlist.setADDRESS(Util.NullToString((String)mRow.get("ADDRESS")));
                addlist.setOICQ(Util.NullToString((String)mRow.get("OICQ")));
                addlist.setWEBSITE(Util.NullToString((String)mRow.get("WEBSITE")));
                addlist.setPOSTCODE(Util.NullToString((String)mRow.get("POSTCODE")));
                addlist.setREMARK(Util.NullToString((String)mRow.get("REMARK")));
                alResult.add(addlist);
            }
        }catch(Exception ex){
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(ex));
        }
        return alResult;
    }

    /**
     *<p> 获得数据库中的对象总数
     */
    public int getAllCount(boolean isWhere)throws Exception{
        sql = " SELECT COUNT(a.ID) as TOTAL FROM BIZ_CUST_ADDLIST a ";
        // Applies the same filter as getAll but no ORDER BY; the alias a is still needed because
        // getWhereSql writes a.CUSTID and the like.
        sql = sql + " WHERE 1=1 " ;
        sql = sql + " AND ENABLED = 1  " ;
        sql = sql + getWhereSql(isWhere);
        try{
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            if(isDebug()) {
            	logUtil.debug(sql);
            }
            int TOTAL = jdbcTemplate.queryForInt(sql, getWhereArgs(isWhere));
            return TOTAL;
        }catch(Exception ex){
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(ex));
        }
    }

    /**
     *<p> 获得数据库中的对象集合[ 分页查询 ]
     */
    public ArrayList getAll(boolean isWhere,int pageSize,int pageStart) throws NavigateException {
        ArrayList alResult = new ArrayList();
        sql = " SELECT a.ID, a.CUSTID, a.USERNAME, a.DEPTID, a.PHONE, a.OTHERPHONE, a.FAMPHONE, a.SAMPHONE, a.MOBILE, a.FAX, a.EMAIL, a.ADDRESS, a.OICQ, a.WEBSITE, a.POSTCODE, a.REMARK " ;
        sql = sql + " FROM BIZ_CUST_ADDLIST a " ;
        sql = sql + " WHERE a.ENABLED = 1 " ;
        sql = sql + getWhereSql(isWhere);
        sql = sql + getOrderSql(isWhere);
        PreparedStatement stmt = null;
        Connection conn = null;
        try{
            conn = ds.getConnection();
            // A scroll-insensitive result set is needed so that absolute() can jump straight to a
            // row.
            stmt = conn.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
            Object[] args = getWhereArgs(isWhere);
            for(int i=0;i<args.length;i++){
                stmt.setObject(i+1, args[i]);
            }
            ResultSet rs = stmt.executeQuery();
            // Only a hint to the driver for how many rows to fetch per round trip.
            rs.setFetchSize(pageSize);
            //使记录集的读取符合分页要求
            if (pageStart>0){
                rs.setFetchDirection(ResultSet.FETCH_FORWARD);
                // absolute() puts the cursor on row pageStart (1-based), and the loop's next()
                // then reads from the row after it, so pageStart counts rows skipped; for example,
                // pageSize 10 and pageStart 20 return rows 21 to 30. If pageStart is past the end,
                // next() fails at once and the list is empty.
                rs.absolute(pageStart);
            }
            // A pageSize of zero or less removes the limit and reads every remaining row.
            while((pageSize <= 0 || alResult.size() < pageSize) && rs.next()){
                Cust_AddList addlist = new Cust_AddList();

                // Values are read straight from the ResultSet without the Util conversions used by
                // the other readers, so a NULL string stays null and a NULL number becomes 0.
                addlist.setID(rs.getLong("ID"));

                addlist.setCUSTID(rs.getLong("CUSTID"));

                addlist.setUSERNAME(rs.getString("USERNAME"));

                addlist.setDEPTID(rs.getInt("DEPTID"));

                addlist.setPHONE(rs.getString("PHONE"));

                addlist.setOTHERPHONE(rs.getString("OTHERPHONE"));

                addlist.setFAMPHONE(rs.getString("FAMPHONE"));

                addlist.setSAMPHONE(rs.getString("SAMPHONE"));

                addlist.setMOBILE(rs.getString("MOBILE"));

                addlist.setFAX(rs.getString("FAX"));

                addlist.setEMAIL(rs.getString("EMAIL"));

                addlist.setADDRESS(rs.getString("ADDRESS"));

                addlist.setOICQ(rs.getString("OICQ"));

                addlist.setWEBSITE(rs.getString("WEBSITE"));

                addlist.setPOSTCODE(rs.getString("POSTCODE"));

                addlist.setREMARK(rs.getString("REMARK"));

                alResult.add(addlist);
            }
        }catch(Exception ex){
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(ex));
        }finally{
            try{
                if(stmt!=null)stmt.close();
            } catch (Exception ex1) {
            }
            try {
                if(conn!=null){
                    conn.close();
                    conn=null;
                }
            }catch(Exception e){
            }
        }
        return alResult;
    }

    /**
     * A zero CUSTID or DEPTID, or an empty USERNAME, adds no condition, so a filter on the value 0
     * cannot be expressed. For example, CUSTID 5, USERNAME "x" and DEPTID 0 give " AND a.CUSTID =
     * 5  AND a.USERNAME = ? ".
     */
    private String getWhereSql(boolean isWhere){
        String subsql = "";
        if(isWhere){
            //# 在此处添加多个组合条件
            //# CUST_ID
            if(CUSTID != 0){
                subsql = subsql + " AND a.CUSTID = " + CUSTID + " " ;
            }
            //# 联系人姓名
            if(USERNAME != null && !USERNAME.equals("")){
                subsql = subsql + " AND a.USERNAME = ? " ;
            }
            //# 联系人所属部门
            if(DEPTID != 0){
                subsql = subsql + " AND a.DEPTID = " + DEPTID + " " ;
            }
        }
        return subsql;
    }

    /**
     * Must stay in step with getWhereSql: it returns exactly one argument exactly when that method
     * adds the USERNAME placeholder, and no arguments otherwise.
     */
    private Object[] getWhereArgs(boolean isWhere){
        if(isWhere && USERNAME != null && !USERNAME.equals("")){
            return new Object[]{USERNAME};
        }
        return new Object[0];
    }

    private String getOrderSql(boolean isWhere){
        String subsql = "";
        if(isWhere){
            String strOrder = " ORDER BY ";
            // Each entry is followed by ", ", and the last two characters are then cut off; the
            // list ["a.USERNAME", "a.ID DESC"] becomes " ORDER BY  a.USERNAME,  a.ID DESC".
            for(int i=0;i<alOrder.size();i++){strOrder = strOrder + " " + alOrder.get(i) + ", " ;}
            if(alOrder.size() > 0){
                strOrder = strOrder.substring(0,strOrder.length()-2);
                subsql = subsql + "  " + strOrder + " " ;
            }else{
                // With no entries, sorting falls back to newest ID first.
                subsql = subsql + "  " + strOrder + " a.ID DESC " ;
            }
        }
        return subsql;
    }

    //各属性的读方法
    public String getADDRESS(){
        return ADDRESS;
    }

    public long getCUSTID(){
        return CUSTID;
    }

    public int getDEPTID(){
        return DEPTID;
    }

    public String getEMAIL(){
        return EMAIL;
    }

    /**
     * getBase and both getAll methods never set this field, so it stays 0 on the objects they
     * return, even though they select only ENABLED = 1 rows.
     */
    public int getENABLED(){
        return ENABLED;
    }

    public String getFAX(){
        return FAX;
    }

    public String getMOBILE(){
        return MOBILE;
    }

    public String getOICQ(){
        return OICQ;
    }

    public String getOTHERPHONE(){
        return OTHERPHONE;
    }

    public String getPHONE(){
        return PHONE;
    }

    public String getPOSTCODE(){
        return POSTCODE;
    }

    public String getREMARK(){
        return REMARK;
    }

    public String getSAMPHONE(){
        return SAMPHONE;
    }

    public String getUSERNAME(){
        return USERNAME;
    }

    public String getWEBSITE(){
        return WEBSITE;
    }


    //各属性的写方法
    public void setADDRESS(String address){
        ADDRESS = address;
    }

    public void setCUSTID(long custid){
        CUSTID = custid;
    }

    public void setDEPTID(int deptid){
        DEPTID = deptid;
    }

    public void setEMAIL(String email){
        EMAIL = email;
    }

    /**
     * Neither add nor update writes this value to the table; only delete changes ENABLED, setting
     * it to 0.
     */
    public void setENABLED(int enabled){
        ENABLED = enabled;
    }

    public void setFAX(String fax){
        FAX = fax;
    }

    public void setMOBILE(String mobile){
        MOBILE = mobile;
    }

    public void setOICQ(String oicq){
        OICQ = oicq;
    }

    public void setOTHERPHONE(String otherphone){
        OTHERPHONE = otherphone;
    }

    public void setPHONE(String phone){
        PHONE = phone;
    }

    public void setPOSTCODE(String postcode){
        POSTCODE = postcode;
    }

    public void setREMARK(String remark){
        REMARK = remark;
    }

    public void setSAMPHONE(String samphone){
        SAMPHONE = samphone;
    }

    public void setUSERNAME(String username){
        USERNAME = username;
    }

    public void setWEBSITE(String website){
        WEBSITE = website;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public String getFAMPHONE() {
        return FAMPHONE;
    }

    public void setFAMPHONE(String FAMPHONE) {
        this.FAMPHONE = FAMPHONE;
    }

    /**
     *<p> 测试本类中的所有方法
     */
    public static void testUnit(String avgs[])throws Exception{
        // DBConnEX is passed to setDs, so it must be usable as a DataSource.
        DBConnEX ds = new DBConnEX();
        Cust_AddList unit = new Cust_AddList();
        unit.setDs(ds);
        unit.setDebug(true);

        //# 插入记录
        unit.setID(unit.getIDSEQ());
        // These values feed add(), and the same values are reused for the two later inserts, which
        // change only the ID.
        unit.setCUSTID(1);
        unit.setUSERNAME("1");
        unit.setDEPTID(1);
        unit.setPHONE("138");
        unit.setOTHERPHONE("138");
        unit.setFAMPHONE("138");
        unit.setSAMPHONE("138");
        unit.setMOBILE("138");
        unit.setFAX("138");
        unit.setEMAIL("123@123");
        unit.setADDRESS("address");
        unit.setOICQ("30");
        unit.setWEBSITE("http://");
        unit.setPOSTCODE("300000");
        unit.setREMARK("1");
        unit.add();

        logUtil.debug("成功结束测试add方法");

        //# 获得单个
        if(unit.getBase() != null) logUtil.debug("成功结束测试getBase方法");

        else logUtil.debug("失败结束测试getBase方法");

        //# 判断实体是否已经存在
        unit.isExisted();
        logUtil.debug("成功结束测试isExisted方法");

        //# 更新
        unit.setUSERNAME("2");
        // The update matches on the current ID and CUSTID 1, so it changes the row inserted just
        // above.
        unit.update();
        logUtil.debug("成功结束测试update方法");

        //# 增加更多数据（准备查询）
        unit.setID(unit.getIDSEQ());
        unit.add();
        unit.setID(unit.getIDSEQ());
        unit.add();

        //判断查询结果是否与插入的记录数相等
        if (unit.getAll(false).size()==3)
          logUtil.debug("getAll(false)查询结果正确");
        if (unit.getAllCount(false)==3)
          logUtil.debug("getAllCount(false)查询结果正确");


        logUtil.debug("成功结束测试查询方法");

        //# 删除
        unit.delete();
        // Only the last inserted ID is soft-deleted, and the first two test rows stay enabled.
        logUtil.debug("成功结束测试删除方法");

    }

	/**
	 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError that carries
	 * the same message.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
