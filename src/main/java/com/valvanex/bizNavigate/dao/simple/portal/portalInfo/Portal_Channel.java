/*
 * Reads and writes rows of the BIZ_PORTAL_CHANNEL table, with one instance serving both as a row
 * value and as a set of query filters. Call setDs before any database method, because every method
 * builds a JdbcTemplate or opens a connection from ds. Each method builds its statement in the
 * shared sql field, runs it, and on failure logs that statement and rethrows the error as
 * NavigateException. getAll and getAllCount share getWhereSql, so a count and its listing use the
 * same filters, while getOrderSql adds the sort only to the listings.
 */
package com.valvanex.bizNavigate.dao.simple.portal.portalInfo;

import com.valvanex.bizNavigate.exception.NavigateException;
import com.valvanex.bizNavigate.util.LogUtil;
import com.valvanex.bizNavigate.util.Util;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;

public class Portal_Channel {
    private static LogUtil logUtil = LogUtil.getInstance(Portal_Channel.class);    
    /**
     * Stays null until setDs is called; each database method wraps it in a new JdbcTemplate or
     * takes a connection from it.
     */
    private DataSource ds = null;
    private ArrayList alArea = new ArrayList();
    /**
     * Each element is put into ORDER BY exactly as written, so it must be a column expression such
     * as "a.CHANNELNAME DESC".
     */
    private ArrayList alOrder = new ArrayList();
    /**
     * Each call overwrites this field, so a catch block logs the statement that just failed.
     */
    private String sql = "";

    /**
     * In getWhereSql and isExisted, a value of 0 here, or 0 in FLAG or STATUSID, means "not set".
     */
    private long CHANNELID;
    private String CHANNELNAME;
    private int FLAG;
    private int STATUSID;
    private String REMARK;
    /**
     * Only filled from the dictionary join in getAll; add, update and getBase never touch it.
     */
    private String FLAGNAME;
    private long PARENTID;
    private String AREACODE;
    
    
    
    public void setCHANNELID(long CHANNELID){
        this.CHANNELID = CHANNELID;
    }
    public long getCHANNELID(){
        return this.CHANNELID;
    }
    public void setCHANNELNAME(String CHANNELNAME){
        this.CHANNELNAME = CHANNELNAME;
    }
    public String getCHANNELNAME(){
        return this.CHANNELNAME;
    }
    public void setFLAG(int FLAG){
        this.FLAG = FLAG;
    }
    public int getFLAG(){
        return this.FLAG;
    }
    public void setSTATUSID(int STATUSID){
        this.STATUSID = STATUSID;
    }
    public int getSTATUSID(){
        return this.STATUSID;
    }
    public void setREMARK(String REMARK){
        this.REMARK = REMARK;
    }
    public String getREMARK(){
        return this.REMARK;
    }
    
    /**
     * CHANNELID comes from BIZ_PORTAL_CHANNEL_SEQ, so the CHANNELID field is neither read nor set
     * to the new key. The other four values are bound as parameters, not concatenated.
     */
    public void add() throws Exception{
        sql =  " INSERT INTO BIZ_PORTAL_CHANNEL(CHANNELID,CHANNELNAME,FLAG,STATUSID,REMARK) ";
        sql += " VALUES( ";
        sql += " BIZ_PORTAL_CHANNEL_SEQ.nextval , ";         sql += "?,";         sql += "?,";         sql += "?,";         sql += "?";         sql += " )";                   
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            jdbcTemplate.update(sql, new Object[]{CHANNELNAME, Integer.valueOf(FLAG), Integer.valueOf(STATUSID), REMARK});
        } catch (Exception e) {
            logUtil.error(sql,e);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * Changes only CHANNELNAME, REMARK and FLAG on the row whose key is CHANNELID; STATUSID is
     * left as stored. Text values are quoted through escapeSql.
     */
    public void update() throws Exception {
        sql =  " UPDATE BIZ_PORTAL_CHANNEL SET ";         sql += " CHANNELNAME = '" + escapeSql(CHANNELNAME) + "', ";         sql += " REMARK = '" + escapeSql(REMARK) + "', ";         sql += " FLAG = " + FLAG + ""; 
        sql += " WHERE 1=1 ";
        sql += " AND CHANNELID = " + CHANNELID + " ";
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);                                     
            jdbcTemplate.update(sql);
        } catch (Exception e) {
            logUtil.error(sql,e);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * If no row has this CHANNELID, JdbcTemplate.update reports 0 rows and no exception is raised.
     */
    public void detele() throws Exception{
        sql =  " delete from  BIZ_PORTAL_CHANNEL ";
        sql += " WHERE 1=1 ";
        sql += " AND CHANNELID = " + CHANNELID + " ";
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            jdbcTemplate.update(sql);
        } catch (Exception e) {
            logUtil.error(sql,e);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }
    
    /**
     * Returns a new instance with no DataSource set, and leaves this one unchanged. queryForMap
     * needs exactly one row, so a missing id ends as NavigateException.
     */
    public Portal_Channel getBase(long CHANNELID) throws Exception {
        Portal_Channel table = null;
        sql = "select CHANNELID,CHANNELNAME,FLAG,STATUSID,REMARK from BIZ_PORTAL_CHANNEL";
        sql += " WHERE 1=1 ";
        sql += " AND CHANNELID = " + CHANNELID + " ";
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            Map mRow = jdbcTemplate.queryForMap(sql);
            table = new Portal_Channel();
            // Numeric columns are read from the map as BigDecimal and passed through
            // Util.NullToBigDecimal before conversion to long or int.
            table.setCHANNELID(Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("CHANNELID")).longValue());            table.setCHANNELNAME((String)mRow.get("CHANNELNAME"));            table.setFLAG(Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("FLAG")).intValue());            table.setSTATUSID(Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("STATUSID")).intValue());            table.setREMARK((String)mRow.get("REMARK"));

            return table;
        } catch (Exception e) {
            logUtil.error(sql,e);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * With isWhere false, no filter or ORDER BY is added and every channel is returned in database
     * order.
     */
    public ArrayList getAll(boolean isWhere) throws Exception {
        ArrayList vResult = new ArrayList();
        Portal_Channel table = null;
        sql = "select a.CHANNELID,a.CHANNELNAME,a.FLAG,a.STATUSID,a.REMARK, ";
        sql += " b.LISTCONTENT AS FLAGNAME ";
        sql += " from BIZ_PORTAL_CHANNEL a ";
        // The outer join keeps channels whose FLAG has no CHANNEL_FLAG entry, with FLAGNAME null.
        // FLAG is converted with to_char to match the text LISTVALUE.
        sql += " LEFT OUTER JOIN BIZ_SYS_DD b ON to_char(a.FLAG) = b.LISTVALUE AND b.LISTKEY = 'CHANNEL_FLAG' ";
        sql += " WHERE 1=1 ";
        sql += getWhereSql(isWhere);
        sql += getOrderSql(isWhere);
        
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            List lResultSet = jdbcTemplate.queryForList(sql);
            for(int i=0;i < lResultSet.size();i ++){
                Map mRow = (Map) lResultSet.get(i);
                table = new Portal_Channel();
                table.setCHANNELID(Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("CHANNELID")).longValue());                table.setCHANNELNAME((String)mRow.get("CHANNELNAME"));                table.setFLAG(Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("FLAG")).intValue());                table.setFLAGNAME((String)mRow.get("FLAGNAME"));                table.setSTATUSID(Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("STATUSID")).intValue());                table.setREMARK((String)mRow.get("REMARK"));

                vResult.add(table);
            }
            return vResult;
        }catch(Exception e){
            logUtil.error(sql,e);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }    
    
    /**
     * Uses a scrollable JDBC result set instead of JdbcTemplate so it can jump to a starting row.
     * pageStart is the number of rows to skip.
     */
    public ArrayList getAll(boolean isWhere, int pageSize, int pageStart) throws Exception{
        ArrayList vResult = new ArrayList();
        Portal_Channel table = null;
        sql = "select a.CHANNELID,a.CHANNELNAME,a.FLAG,a.STATUSID,a.REMARK, ";
        sql += " b.LISTCONTENT AS FLAGNAME ";
        sql += " from BIZ_PORTAL_CHANNEL a ";
        sql += " LEFT OUTER JOIN BIZ_SYS_DD b ON to_char(a.FLAG) = b.LISTVALUE AND b.LISTKEY = 'CHANNEL_FLAG' ";
        sql += " WHERE 1=1 ";
        sql += getWhereSql(isWhere);
        sql += getOrderSql(isWhere);
        Connection conn = null;
        Statement stmt = null;
        int index = 0;
        try{
            conn = ds.getConnection();
            stmt = conn.createStatement(
                    ResultSet.TYPE_SCROLL_INSENSITIVE,
                    ResultSet.CONCUR_READ_ONLY
            );
            ResultSet rs = stmt.executeQuery(sql);
            // The fetch size is only a hint to the driver and does not cap the rows read.
            rs.setFetchSize(pageSize);
            if (pageStart > 0) {
                rs.setFetchDirection(ResultSet.FETCH_FORWARD);
                // absolute puts the cursor on row pageStart, and the first next() moves one past
                // it. With pageSize 10 and pageStart 20, rows 21 to 30 are returned, and pageStart
                // 0 starts at row 1.
                rs.absolute(pageStart);
            }
            // rs.next() is tested before the size check, so the loop stops at pageSize rows or at
            // the end of the result. getLong and getInt give 0 for SQL NULL.
            for ( index = 0; rs.next() && index < pageSize; index++) {
                table = new Portal_Channel();
                table.setCHANNELID(rs.getLong("CHANNELID"));                table.setCHANNELNAME(rs.getString("CHANNELNAME"));                table.setFLAG(rs.getInt("FLAG"));                table.setSTATUSID(rs.getInt("STATUSID"));                table.setREMARK(rs.getString("REMARK"));                table.setFLAGNAME(rs.getString("FLAGNAME"));
                vResult.add(table);                
            }
            return vResult;
        }catch(Exception e){
            logUtil.error(sql,e);
            throw new NavigateException(Util.getErrorMsg(e));
        }finally{
            try {
                if(stmt != null)
                    stmt.close();   
            } catch (Exception ex1) {
            }
            try {
                if(conn != null){
                    conn.close(); //把数据库连接放回连接池
                    conn = null;
                } 
            } catch (Exception ex) {
                
            }
        }
    }
        
    /**
     * An id of 0 returns false without a query. Only rows with ENABLED = 1 count, and any wrong
     * result size gives false, including more than one match.
     */
    public boolean isExisted(long CHANNELID) throws Exception  {
        if(CHANNELID == 0) return false;
        
        sql = " SELECT CHANNELID FROM BIZ_PORTAL_CHANNEL ";
        sql += " WHERE 1=1 ";
        sql += " AND ENABLED = 1  ";
        sql += " AND CHANNELID = " + CHANNELID + " ";
        boolean result = true;
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            try{
                jdbcTemplate.queryForMap(sql);
            }catch(org.springframework.dao.IncorrectResultSizeDataAccessException e){
                result = false;
            }
            return result;
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }
    
    /**
     * Unlike the id version, only an empty result gives false here.
     */
    public boolean isExisted(String CHANNELNAME) throws Exception  {
        
        sql = " SELECT CHANNELID FROM BIZ_PORTAL_CHANNEL ";
        sql += " WHERE 1=1 ";
        sql += " AND ENABLED = 1  ";
        sql += " AND CHANNELNAME = '" + escapeSql(CHANNELNAME) + "' ";
        boolean result = true;
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            try{
                jdbcTemplate.queryForMap(sql);
            }catch(org.springframework.dao.IncorrectResultSizeDataAccessException e){
                // EmptyResultDataAccessException is the zero-row case. Two matches raise the
                // parent exception type, and the result stays true.
                result = !(e instanceof org.springframework.dao.EmptyResultDataAccessException);
            }
            return result;
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }   
    
    /**
     * Uses the same filters as getAll but no ORDER BY. The table alias a is needed because
     * getWhereSql puts a. before each column.
     */
    public int getAllCount(boolean isWhere) throws Exception{
        ArrayList vResult = new ArrayList();
        sql = " SELECT COUNT(1) as TOTAL FROM BIZ_PORTAL_CHANNEL a ";
        sql += " WHERE 1=1 ";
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
     * Adds one AND clause for each filter that is set; REMARK is never a filter. With CHANNELNAME
     * "News", FLAG 2 and the other fields 0, this gives " AND a.CHANNELNAME = 'News'  AND a.FLAG =
     * 2 ". The local sql variable hides the field.
     */
    private String getWhereSql(boolean isWhere){
        String sql = "";
        if(isWhere){
            if (CHANNELID != 0)            {
                sql += " AND a.CHANNELID = " + CHANNELID + " ";
            }
            if (CHANNELNAME != null && !CHANNELNAME.equals(""))
            {
                sql += " AND a.CHANNELNAME = '" + escapeSql(CHANNELNAME) + "' ";
            }
            if (STATUSID != 0)
            {
                sql += " AND a.STATUSID = " + STATUSID + " ";
            }
            if (FLAG != 0)            {
                sql += " AND a.FLAG = " + FLAG + " ";
            }
            
        }
        return sql;
    }
    
    /**
     * Returns an empty string when isWhere is false, even if alOrder has entries.
     */
    private String getOrderSql(boolean isWhere){
        String subsql = "";
        if(isWhere){
            String strOrder = " ORDER BY "; 
            for(int i =0;i < alOrder.size();i++){
                strOrder += " " + alOrder.get(i) + ", ";
            }
            
            if(alOrder.size() > 0){
                // Cuts the trailing ", " after the last entry. ["a.CHANNELNAME", "a.FLAG DESC"]
                // becomes " ORDER BY  a.CHANNELNAME,  a.FLAG DESC".
                strOrder = strOrder.substring(0,strOrder.length() - 2);
                subsql += "  " + strOrder + " ";
            }else{
                // When no order is given, the newest keys come first.
                subsql += "  " + strOrder + " a.CHANNELID DESC ";
            }
            
        }
        return subsql;
    }

    // Doubles single quotes so the value stays inside its SQL string literal
    private static String escapeSql(String value) {
        // A null value passes through as null. "Kid's news" becomes "Kid''s news".
        return value == null ? null : value.replace("'", "''");
    }


    public String getFLAGNAME() {
        return FLAGNAME;
    }

    public void setFLAGNAME(String FLAGNAME) {
        this.FLAGNAME = FLAGNAME;
    }

    public DataSource getDs() {
        return ds;
    }

    public long getPARENTID() {
        return PARENTID;
    }

    public String getAREACODE() {
        return AREACODE;
    }

    public void setDs(DataSource ds) {
        this.ds = ds;
    }

    public void setPARENTID(long PARENTID) {
        this.PARENTID = PARENTID;
    }

    public void setAREACODE(String AREACODE) {
        this.AREACODE = AREACODE;
    }
}
