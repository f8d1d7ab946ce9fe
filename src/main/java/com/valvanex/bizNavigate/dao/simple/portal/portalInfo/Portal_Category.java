/*
 * Reads and writes rows of BIZ_PORTAL_CATEGORY through a DataSource supplied with setDs. One
 * object carries one category's column values. When a list or count method is called with isWhere
 * true, those values and the alOrder list become filter and sort clauses through getWhereSql,
 * getWhereArgs and getOrderSql. Each database method builds its statement in the sql field or a
 * local string and runs it through a fresh JdbcTemplate, or through plain JDBC for paging. Rows
 * are mapped into new Portal_Category objects, and on failure the method logs the statement and
 * throws NavigateException built from Util.getErrorMsg.
 */
package com.valvanex.bizNavigate.dao.simple.portal.portalInfo;

import com.valvanex.bizNavigate.exception.NavigateException;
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

public class Portal_Category {
    private static LogUtil logUtil = LogUtil.getInstance(Portal_Category.class);
    /**
     * Connection source for every database method and null until setDs is called; the paged getAll
     * then fails with a NullPointerException, which its catch turns into NavigateException.
     */
    private DataSource ds = null;
    private ArrayList alArea = new ArrayList();
    /**
     * Sort expressions that getOrderSql appends after ORDER BY in list order; each entry goes in
     * as raw SQL text, for example a.FLAG DESC.
     */
    private ArrayList alOrder = new ArrayList();
    /**
     * Holds the statement last built by add, delete, getBase(long), getLevel, both getAll methods,
     * getAllCount, getCategoryNameListByCategoryId, both isExisted methods and the one-argument
     * hasChild; each of these overwrites it.
     */
    private String sql = "";
    /**
     * Key used by update, delete and getBase(String); add does not write the stored key back here,
     * because the sequence chooses it.
     */
    private long CATEGORYID;
    private String CATEGORYNAME;
    /**
     * Written by add; when isWhere is true a non-zero value also filters the list and count
     * queries, and zero means no channel filter.
     */
    private long CHANNELID;
    private int CATEGORYLEVEL;
    private long FATHERID;
    private int FLAG;
    private int STATUSID;
    private String AREACODE;
    private String FILEPATH;
    private String REMARK;
    private int ENABLED;
    private int FLAG1;
    private String REMARK1;
    private String REMARK2;
    private String REMARK3;
    private String FLAGNAME;
    private String FATHERNAME;
    private String CHANNELNAME;

    public Portal_Category(){
    }

    public void setCATEGORYID(long CATEGORYID){
    this.CATEGORYID=CATEGORYID;
    }

    public long getCATEGORYID(){
    return CATEGORYID;
    }


    public void setCATEGORYNAME(String CATEGORYNAME){
    this.CATEGORYNAME=CATEGORYNAME;
    }

    public String getCATEGORYNAME(){
    return CATEGORYNAME;
    }


    public void setCHANNELID(long CHANNELID){
    this.CHANNELID=CHANNELID;
    }

    public long getCHANNELID(){
    return CHANNELID;
    }


    public void setCATEGORYLEVEL(int CATEGORYLEVEL){
    this.CATEGORYLEVEL=CATEGORYLEVEL;
    }

    public int getCATEGORYLEVEL(){
    return CATEGORYLEVEL;
    }


    public void setFATHERID(long FATHERID){
    this.FATHERID=FATHERID;
    }

    public long getFATHERID(){
    return FATHERID;
    }


    public void setFLAG(int FLAG){
    this.FLAG=FLAG;
    }

    public int getFLAG(){
    return FLAG;
    }


    public void setSTATUSID(int STATUSID){
    this.STATUSID=STATUSID;
    }

    public int getSTATUSID(){
    return STATUSID;
    }


    public void setREMARK(String REMARK){
    this.REMARK=REMARK;
    }

    public String getREMARK(){
    return REMARK;
    }


    /**
     * 添加信息
     *
     * @throws Exception
     */
    public void add() throws Exception {
        // The key comes from BIZ_PORTAL_CATEGORY_SEQ, so the CATEGORYID field is not used. The
        // name and remark go in as bind values, and the numeric fields are written into the text
        // in column order.
        sql = " INSERT INTO BIZ_PORTAL_CATEGORY(CATEGORYID,CATEGORYNAME,CHANNELID,CATEGORYLEVEL,FATHERID,FLAG,STATUSID,REMARK) ";
        sql += " VALUES( ";
        sql += " BIZ_PORTAL_CATEGORY_SEQ.nextval , ";
        sql += "?,";
        sql += CHANNELID+",";
        sql += CATEGORYLEVEL+",";
        sql += FATHERID+",";
        sql += FLAG+",";
        sql += STATUSID+",";
        sql += "?";
        sql += " )";
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            // The array fills the two ? marks in order, CATEGORYNAME first and then REMARK; a null
            // value is stored as SQL NULL.
            jdbcTemplate.update(sql, new Object[] {CATEGORYNAME, REMARK});
        } catch (final Exception e) {
            logUtil.error(sql, e);
            // Callers always see NavigateException for a database failure, after the full
            // statement has been logged together with its cause.
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }



    /**
     * 修改信息
     *
     * @throws Exception
     */
    public void update() throws Exception {
        String sql = "";
        // Only CATEGORYNAME, REMARK and FLAG change; channel, level, parent and status keep their
        // stored values whatever this object holds.
        sql = " UPDATE BIZ_PORTAL_CATEGORY SET ";
        sql += " CATEGORYNAME = ?, ";
        sql += " REMARK = ?, ";
        sql += " FLAG = " + FLAG + "";
        sql += " WHERE 1=1 ";
        sql += " AND CATEGORYID = " + CATEGORYID +" ";
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            // The row count that update returns is ignored, so a CATEGORYID that matches no row
            // completes without error.
            jdbcTemplate.update(sql, new Object[] {CATEGORYNAME, REMARK});
        } catch (final Exception e) {
            logUtil.error(sql, e);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }



    /**
     * 删除信息
     *
     * @throws Exception
     */
    public void delete() throws Exception {
        // Deletes the rows whose CATEGORYID equals the field; if nothing matches, that is not
        // reported.
        sql = " delete from  BIZ_PORTAL_CATEGORY ";
        sql += " WHERE 1=1 ";
        sql += " AND CATEGORYID = " + CATEGORYID +" ";
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            jdbcTemplate.update(sql);
        } catch (final Exception e) {
            logUtil.error(sql, e);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * 取得单条信息
     *
     * @param CATEGORYID long
     * @return Portal_Category
     * @throws Exception
     */
    public Portal_Category getBase(long CATEGORYID) throws Exception {
        // The CATEGORYID parameter hides the field of the same name, so the lookup uses the
        // argument and this object's own values stay untouched; the result is a new object.
        Portal_Category table = null;
        sql = "select CATEGORYID,CATEGORYNAME,CHANNELID,CATEGORYLEVEL,FATHERID,FLAG,STATUSID,REMARK from BIZ_PORTAL_CATEGORY";
        sql += " WHERE 1=1 ";
        sql += " AND CATEGORYID = " + CATEGORYID +" ";
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            // queryForMap expects exactly one row; zero or several rows raise
            // IncorrectResultSizeDataAccessException, which the first catch turns into a null
            // return.
            Map mRow = jdbcTemplate.queryForMap(sql);
            table = new Portal_Category();
            // Numeric columns are cast to BigDecimal before conversion, so a driver that returns
            // another type raises ClassCastException, and the general catch wraps that in
            // NavigateException.
            table.setCATEGORYID(Util.NullToBigDecimal((BigDecimal) mRow.get("CATEGORYID")).longValue());
            table.setCATEGORYNAME((String) mRow.get("CATEGORYNAME"));
            table.setCHANNELID(Util.NullToBigDecimal((BigDecimal) mRow.get("CHANNELID")).longValue());
            table.setCATEGORYLEVEL(Util.NullToBigDecimal((BigDecimal) mRow.get("CATEGORYLEVEL")).intValue());
            table.setFATHERID(Util.NullToBigDecimal((BigDecimal) mRow.get("FATHERID")).longValue());
            table.setFLAG(Util.NullToBigDecimal((BigDecimal) mRow.get("FLAG")).intValue());
            table.setSTATUSID(Util.NullToBigDecimal((BigDecimal) mRow.get("STATUSID")).intValue());
            table.setREMARK((String) mRow.get("REMARK"));

            return table;
        } catch (final IncorrectResultSizeDataAccessException e) {
            return null;
        } catch (final Exception e) {
            logUtil.error(sql, e);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }
  
    
    /**
     * 取得栏目级别
     *
     * @param CATEGORYID long
     * @return int
     * @throws Exception
     */
    public int getLevel(long CATEGORYID) throws Exception {
        int result = 0;
        sql = "select CATEGORYLEVEL from BIZ_PORTAL_CATEGORY";
        sql += " WHERE 1=1 ";
        sql += " AND CATEGORYID = " + CATEGORYID +" ";
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            // queryForInt needs exactly one row. A missing category raises a Spring exception that
            // reaches the general catch and becomes NavigateException, not a zero result and not
            // the null that getBase returns.
            int TOTAL = jdbcTemplate.queryForInt(sql);
            return TOTAL;
        } catch (final Exception e) {
            // Only the statement text is logged here, without the exception object.
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }
    
    /**
     * 取得所有信息
     *
     * @param isWhere 是否带有查询条件
     * @return ArrayList
     * @throws Exception
     */
    public ArrayList getAll(boolean isWhere) throws Exception {
        ArrayList vResult = new ArrayList();
        Portal_Category table = null;
        sql = "select a.CATEGORYID,a.CATEGORYNAME,a.CHANNELID,a.CATEGORYLEVEL,a.FATHERID,";
        sql += " a.FLAG,a.STATUSID,a.REMARK, ";
        sql += " b.LISTCONTENT AS FLAGNAME ";
        sql += " from BIZ_PORTAL_CATEGORY a ";
        // The left join keeps categories that have no dictionary entry and leaves their FLAGNAME
        // null. to_char turns FLAG into text so it can be compared with LISTVALUE, and only
        // entries under the CHANNEL_FLAG key match.
        sql += " LEFT OUTER JOIN BIZ_SYS_DD b ON to_char(a.FLAG) = b.LISTVALUE AND b.LISTKEY = 'CHANNEL_FLAG' ";
        sql += " WHERE 1=1 ";

        // The filter text is appended before the order text so that ORDER BY comes last; with
        // isWhere false both are empty and every row comes back in database order.
        sql += getWhereSql(isWhere);
        sql += getOrderSql(isWhere);
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            // The arguments come from getWhereArgs with the same flag, which keeps the number of
            // values equal to the ? marks that getWhereSql added.
            List lResultSet = jdbcTemplate.queryForList(sql, getWhereArgs(isWhere));
            for (int i = 0; i < lResultSet.size(); i++) {
                Map mRow = (Map) lResultSet.get(i);
                table = new Portal_Category();
                table.setCATEGORYID(Util.NullToBigDecimal((BigDecimal) mRow.get("CATEGORYID")).longValue());
                table.setCATEGORYNAME((String) mRow.get("CATEGORYNAME"));
                table.setCHANNELID(Util.NullToBigDecimal((BigDecimal) mRow.get("CHANNELID")).longValue());
                table.setCATEGORYLEVEL(Util.NullToBigDecimal((BigDecimal) mRow.get("CATEGORYLEVEL")).intValue());
                table.setFATHERID(Util.NullToBigDecimal((BigDecimal) mRow.get("FATHERID")).longValue());
                table.setFLAG(Util.NullToBigDecimal((BigDecimal) mRow.get("FLAG")).intValue());
                table.setSTATUSID(Util.NullToBigDecimal((BigDecimal) mRow.get("STATUSID")).intValue());
                table.setREMARK((String) mRow.get("REMARK"));
                // Only the two getAll methods fill FLAGNAME, from the joined dictionary column.
                table.setFLAGNAME((String) mRow.get("FLAGNAME"));

                vResult.add(table);
            }
            return vResult;
        } catch (final Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }
    
    /**
     * 取得所有信息 分页用
     *
     * @param isWhere 是否带有查询条件
     * @return ArrayList
     * @throws Exception
     */
	public ArrayList getAll(boolean isWhere, int pageSize, int pageStart) throws Exception {
		ArrayList vResult = new ArrayList();
        Portal_Category table = null;
        sql = "select a.CATEGORYID,a.CATEGORYNAME,a.CHANNELID,a.CATEGORYLEVEL,a.FATHERID,";
        sql += " a.FLAG,a.STATUSID,a.REMARK, ";
        sql += " b.LISTCONTENT AS FLAGNAME ";
        sql += " from BIZ_PORTAL_CATEGORY a ";
        sql += " LEFT OUTER JOIN BIZ_SYS_DD b ON to_char(a.FLAG) = b.LISTVALUE AND b.LISTKEY = 'CHANNEL_FLAG' ";
        sql += " WHERE 1=1 ";
        sql += getWhereSql(isWhere);
        sql += getOrderSql(isWhere);
        Connection conn = null;
        PreparedStatement stmt = null;
        int index = 0;
        try {
            conn = ds.getConnection();
            // A scroll-insensitive result set is requested because absolute() below jumps straight
            // to a row, and a JDBC forward-only result set rejects that call.
            stmt = conn.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            Object[] args = getWhereArgs(isWhere);
            // JDBC parameter indexes start at 1, hence i + 1.
            for (int i = 0; i < args.length; i++) {
                stmt.setObject(i + 1, args[i]);
            }
            ResultSet rs = stmt.executeQuery();

            // 设置每次取的记录数
            rs.setFetchSize(pageSize);

            // 设置每次取记录的起始位置
            if (pageStart > 0) {
                rs.setFetchDirection(ResultSet.FETCH_FORWARD);
                // absolute(pageStart) puts the cursor on row pageStart, so the first next() reads
                // row pageStart + 1. For example, pageStart 20 with pageSize 10 returns rows 21 to
                // 30. A pageStart past the last row leaves nothing to read and gives an empty
                // list.
                rs.absolute(pageStart);
            }
            index = 0;
            // Stops after pageSize rows or at the end of the results; with pageStart 0 the cursor
            // has not been moved and reading starts at row 1.
            while (rs.next() && index < pageSize) {
                index++;
                table = new Portal_Category();
                // Values are read straight from the result set, so a SQL NULL number becomes 0 and
                // a NULL string stays null.
                table.setCATEGORYID(rs.getLong("CATEGORYID"));
                table.setCATEGORYNAME(rs.getString("CATEGORYNAME"));
                table.setCHANNELID(rs.getLong("CHANNELID"));
                table.setCATEGORYLEVEL(rs.getInt("CATEGORYLEVEL"));
                table.setFATHERID(rs.getLong("FATHERID"));
                table.setFLAG(rs.getInt("FLAG"));
                table.setSTATUSID(rs.getInt("STATUSID"));
                table.setREMARK(rs.getString("REMARK"));
                table.setFLAGNAME(rs.getString("FLAGNAME"));

                vResult.add(table);
            }
            return vResult;
        } catch (final Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        } finally {
            try {
                // Under JDBC, closing the statement also closes its result set; errors while
                // closing are dropped so they do not replace the returned list or the exception
                // already thrown.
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
            } catch (final Exception e) {
            }
        }
	}
    
    /**
     * 取得所有信息数目
     */
    public int getAllCount(boolean isWhere) throws Exception {
        ArrayList vResult = new ArrayList();
        // Uses the same WHERE text and bind values as getAll but without the dictionary join or
        // the ordering, so it can give the total that pages are taken from.
        sql = "select count(1) from BIZ_PORTAL_CATEGORY a";
        sql += " WHERE 1=1 ";
        sql += getWhereSql(isWhere);
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            int TOTAL = jdbcTemplate.queryForInt(sql, getWhereArgs(isWhere));
            return TOTAL;
        } catch (final Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }
    
    
    
    /**
     * 通过栏目ID查找栏目同级别的栏目信息
     *
     * @param categoryId long
     * @return ArrayList
     * @throws Exception
     */
    public ArrayList getCategoryNameListByCategoryId(long categoryId) throws Exception {
    	//取导航ID
    	sql = "SELECT CHANNELID FROM BIZ_PORTAL_CATEGORY WHERE CATEGORYID=" + categoryId;
    	ArrayList list = new ArrayList();

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
        	// The first query finds the channel of categoryId. queryForLong needs exactly one row,
        	// so an unknown id ends in NavigateException.
        	long CHANNELID = jdbcTemplate.queryForLong(sql);
        	// Lists every category in that channel, categoryId itself included, with no ORDER BY;
        	// because the sql field is reassigned, the log shows whichever of the two statements
        	// failed.
        	sql = "SELECT CATEGORYNAME,CATEGORYID FROM BIZ_PORTAL_CATEGORY WHERE CHANNELID=" + CHANNELID;
            List lResultSet = jdbcTemplate.queryForList(sql);
            for (int i = 0; i < lResultSet.size(); i++) {
                Map mRow = (Map) lResultSet.get(i);
                Portal_Category table = new Portal_Category();
                table.setCATEGORYID(Util.NullToBigDecimal((BigDecimal) mRow.get("CATEGORYID")).longValue());
                // Only the key and name are filled; every other field keeps its default.
                table.setCATEGORYNAME((String) mRow.get("CATEGORYNAME"));
                list.add(table);
            }
            return list;
        } catch (final Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }
    /**
     * 判定 某个信息 是否存在
     *
     * @param CATEGORYID long
     * @return boolean
     * @throws Exception
     */
    public boolean isExisted(long CATEGORYID) throws Exception {
        // Zero is treated as no category and answered without a query.
        if (CATEGORYID == 0) {
            return false; }
        sql = " SELECT CATEGORYID FROM BIZ_PORTAL_CATEGORY ";
        sql += " WHERE 1=1 ";
        sql += " AND ENABLED = 1  ";
        sql += " AND CATEGORYID = " + CATEGORYID +" ";
        boolean result = true;
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            try {
                // Only rows with ENABLED = 1 count. queryForMap throws
                // IncorrectResultSizeDataAccessException both for no row and for more than one
                // row, so either case gives false.
                jdbcTemplate.queryForMap(sql);
            } catch (final IncorrectResultSizeDataAccessException e) {
                result = false;
            }
            //当前的查询操作在没有结果返回时也是ok的。
            return result;
        } catch (final Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     *
     * 判定 某个信息 是否存在
     *
     * @param CATEGORYNAME String
     * @return boolean
     * @throws Exception
     */
    public boolean isExisted(String CATEGORYNAME) throws Exception {
        sql = " SELECT CATEGORYID FROM BIZ_PORTAL_CATEGORY ";
        sql += " WHERE 1=1 ";
        sql += " AND ENABLED = 1  ";
        sql += " AND CATEGORYNAME = ? ";
        boolean result = true;
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            // queryForList accepts any number of rows, so one or more enabled rows with exactly
            // this name give true. A null name binds NULL, which an = comparison never matches, so
            // the answer is false.
            result = !jdbcTemplate.queryForList(sql, new Object[] {CATEGORYNAME}).isEmpty();
            //当前的查询操作在没有结果返回时也是ok的。
            return result;
        } catch (final Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    //如果有子栏目，则返回true

    public boolean hasChild(final String id) throws Exception {
        // Counts direct children only, meaning rows whose FATHERID equals id; deeper levels are
        // not searched.
        sql = "select count(CATEGORYID) as TOTAL from BIZ_PORTAL_CATEGORY where FATHERID=?";
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            int TOTAL = jdbcTemplate.queryForInt(sql, new Object[] {id});
            if (TOTAL <= 0) {
                return false;} else {
                return true;}
         } catch (final Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    public boolean hasChild(final String id, String flag) throws Exception {
        String sql = "";
        // flag is checked outside the try block, so a null flag throws NullPointerException
        // instead of NavigateException; any value other than channel selects the count by parent.
        if (flag.equals("channel")) {
            sql =
                "select COUNT(channelid) AS TOTAL from BIZ_PORTAL_CATEGORY where channelid=? ";
        } else {
            sql =
                "select COUNT(fatherid) AS TOTAL from BIZ_PORTAL_CATEGORY where fatherid=? ";
        }
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            int TOTAL = jdbcTemplate.queryForInt(sql, new Object[] {id});
            if (TOTAL <= 0) {
                return false;} else {
                return true;}
        } catch (final Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    public ArrayList queryChild(final String id, String flag) throws Exception {
        String sql = "";
        // Same choice as hasChild: channel lists every category of that channel, and any other
        // flag lists the direct children of the parent id; both are sorted ascending by
        // categoryid.
        if (flag.equals("channel")) {
            sql =
                "select * from BIZ_PORTAL_CATEGORY where channelid=? order by categoryid";
        } else {
            sql =
                "select * from BIZ_PORTAL_CATEGORY where fatherid=? order by categoryid";
        }
        ArrayList vResult = new ArrayList();

        Portal_Category table;
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            List lResultSet = jdbcTemplate.queryForList(sql, new Object[] {id});
            for (int i = 0; i < lResultSet.size(); i++) {
                Map mRow = (Map) lResultSet.get(i);
                table = new Portal_Category();
                table.setCATEGORYID(Util.NullToBigDecimal((BigDecimal) mRow.get("CATEGORYID")).longValue());
                table.setCATEGORYNAME((String) mRow.get("CATEGORYNAME"));
                table.setCHANNELID(Util.NullToBigDecimal((BigDecimal) mRow.get("CHANNELID")).longValue());
                table.setCATEGORYLEVEL(Util.NullToBigDecimal((BigDecimal) mRow.get("CATEGORYLEVEL")).intValue());
                table.setFATHERID(Util.NullToBigDecimal((BigDecimal) mRow.get("FATHERID")).longValue());
                table.setFLAG(Util.NullToBigDecimal((BigDecimal) mRow.get("FLAG")).intValue());
                table.setSTATUSID(Util.NullToBigDecimal((BigDecimal) mRow.get("STATUSID")).intValue());
                // FLAGNAME stays unset because this query has no dictionary join.
                table.setREMARK((String) mRow.get("REMARK"));

                vResult.add(table);
            }
            return vResult;
        } catch (final Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }

    }

    public Portal_Category getBase(String flag) throws Exception {
        String sql = "";
        if (flag.equals("channel")) {
            // Both branches use this object's CATEGORYID field; in the channel branch it is
            // matched against BIZ_PORTAL_CHANNEL.channelid.
            sql = "select * from BIZ_PORTAL_CHANNEL where channelid=" + CATEGORYID;
        } else {
            sql = "select * from BIZ_PORTAL_CATEGORY where CategoryId=" + CATEGORYID;
        }
        Portal_Category table = null;
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            // A missing row here reaches the general catch and becomes NavigateException, whereas
            // getBase(long) returns null in that case.
            Map mRow = jdbcTemplate.queryForMap(sql);
            if (flag.equals("channel")) {
                table = new Portal_Category();
                // For a channel, only its name is copied, into CATEGORYNAME, and the level comes
                // from this object; key, channel, parent, flag and status stay zero and REMARK
                // stays null.
                table.setCATEGORYNAME((String) mRow.get("CHANNELNAME"));
                table.setCATEGORYLEVEL(CATEGORYLEVEL);
            } else {
                table = new Portal_Category();
                table.setCATEGORYID(Util.NullToBigDecimal((BigDecimal) mRow.get("CATEGORYID")).longValue());
                table.setCATEGORYNAME((String) mRow.get("CATEGORYNAME"));
                table.setCHANNELID(Util.NullToBigDecimal((BigDecimal) mRow.get("CHANNELID")).longValue());
                table.setCATEGORYLEVEL(Util.NullToBigDecimal((BigDecimal) mRow.get("CATEGORYLEVEL")).intValue());
                table.setFATHERID(Util.NullToBigDecimal((BigDecimal) mRow.get("FATHERID")).longValue());
                table.setFLAG(Util.NullToBigDecimal((BigDecimal) mRow.get("FLAG")).intValue());
                table.setSTATUSID(Util.NullToBigDecimal((BigDecimal) mRow.get("STATUSID")).intValue());
                table.setREMARK((String) mRow.get("REMARK"));
            }
            return table;
        } catch (final Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    public String getFLAGNAME() {
        return FLAGNAME;
    }

    public void setFLAGNAME(String FLAGNAME) {
        this.FLAGNAME = FLAGNAME;
    }

    /**
     * 获取查询条件
     */
    private String getWhereSql(boolean isWhere) {
        String sql = "";

        // Each condition is added only when its field is non-zero or, for the name, non-empty, so
        // a freshly built object filters nothing. Each clause starts with AND so it follows the
        // caller's WHERE 1=1.
        if(isWhere){
            if (CHANNELID != 0) {
                sql += " AND a.CHANNELID = " + CHANNELID+" ";
            }
            if (CATEGORYNAME != null && !CATEGORYNAME.equals("")) {
                // 名称作为绑定参数传入
                sql += " AND a.CATEGORYNAME = ? ";
            }
            if (CHANNELID != 0) {
                sql += " AND a.CHANNELID = " + CHANNELID+" ";
            }
            // Example: FATHERID 12 and STATUSID 1, with everything else zero or empty, produce AND
            // a.FATHERID = 12 AND a.STATUSID = 1.
            if (FATHERID != 0) {
                sql += " AND a.FATHERID = " + FATHERID+" ";
            }
            if (STATUSID != 0) {
                sql += " AND a.STATUSID = " + STATUSID+" ";
            }
            if (FLAG != 0) {
                sql += " AND a.FLAG = " + FLAG+" ";
            }
        }
        return sql;
    }

    /**
     * 获取查询条件对应的绑定参数
     */
    private Object[] getWhereArgs(boolean isWhere) {
        List args = new ArrayList();
        // Must match the name test in getWhereSql exactly. The name is the only bind value, so the
        // array has length 1 when that clause was added and length 0 otherwise.
        if (isWhere && CATEGORYNAME != null && !CATEGORYNAME.equals("")) {
            args.add(CATEGORYNAME);
        }
        return args.toArray();
    }

    /**
     * 获取排序条件
     */
    private String getOrderSql(boolean isWhere) {
        String subsql = "";

        // With isWhere false no ORDER BY is produced at all.
        if(isWhere){
			String strOrder = " ORDER BY ";
			for (int i = 0; i < alOrder.size(); i++) {
				strOrder += " "+ alOrder.get(i) + ", ";
			}
			if (alOrder.size() > 0) {
				// Cuts off the last two characters, the trailing comma and space. Example: entries
				// a.FLAG and a.CATEGORYNAME give ORDER BY  a.FLAG,  a.CATEGORYNAME.
				strOrder = strOrder.substring(0, strOrder.length() - 2);
				subsql += "  " + strOrder + " ";
			} else {
				// With an empty list the highest keys come first, through a.CATEGORYID DESC.
				subsql += "  " + strOrder + " a.CATEGORYID DESC ";
			}
        }
        return subsql;
    }


    public ArrayList getAlArea() {
        return alArea;
    }

    public ArrayList getAlOrder() {
        // Returns the list itself, so a caller can add sort entries to it directly before a list
        // query.
        return alOrder;
    }

    public void setAlArea(ArrayList alArea) {
        this.alArea = alArea;
    }

    public void setAlOrder(ArrayList alOrder) {
        // The list is stored as given, so later changes made by the caller show up in the next
        // ordering.
        this.alOrder = alOrder;
    }

    public String getAREACODE() {
        return AREACODE;
    }

    public void setAREACODE(String AREACODE) {
        this.AREACODE = AREACODE;
    }

    public DataSource getDs() {
        return ds;
    }

    public String getFATHERNAME() {
        return FATHERNAME;
    }

    public String getCHANNELNAME() {
        return CHANNELNAME;
    }

    public void setDs(DataSource ds) {
        // Must be called before any method that touches the database.
        this.ds = ds;
    }

    public void setFATHERNAME(String FATHERNAME) {
        this.FATHERNAME = FATHERNAME;
    }

    public void setCHANNELNAME(String CHANNELNAME) {
        this.CHANNELNAME = CHANNELNAME;
    }

    public int getENABLED() {
        return ENABLED;
    }

    public void setENABLED(int ENABLED) {
        this.ENABLED = ENABLED;
    }

    public String getFILEPATH() {
        return FILEPATH;
    }

    public void setFILEPATH(String FILEPATH) {
        this.FILEPATH = FILEPATH;
    }

    public int getFLAG1() {
        return FLAG1;
    }

    public void setFLAG1(int FLAG1) {
        this.FLAG1 = FLAG1;
    }

    public String getREMARK1() {
        return REMARK1;
    }

    public String getREMARK2() {
        return REMARK2;
    }

    public String getREMARK3() {
        return REMARK3;
    }

    public void setREMARK1(String REMARK1) {
        this.REMARK1 = REMARK1;
    }

    public void setREMARK2(String REMARK2) {
        this.REMARK2 = REMARK2;
    }

    public void setREMARK3(String REMARK3) {
        this.REMARK3 = REMARK3;
    }

}
