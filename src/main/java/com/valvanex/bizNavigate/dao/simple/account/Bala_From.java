/*
 * Maps rows of the BIZ_BALA_FROM table to instances of this class and back, with each instance
 * serving both as a record and as the object that runs the SQL for it. Callers set a DataSource
 * and fill the fields, then call add, update, delete or a lookup. Each statement is built as text
 * in the shared sql field and run through a new JdbcTemplate, or through plain JDBC for paging.
 * Lookups keep only rows with ENABLED = 1. When isWhere is true, the filter and sort lists and a
 * non-zero ID narrow and order the listing queries.
 */
package com.valvanex.bizNavigate.dao.simple.account;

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
 * Bala_From:入帐渠道表
 *
 * 处理与Bala_From相关的数据库操作
 *
 */
public class Bala_From
{
    /**
     * One logger for the class; the catch blocks pass it the sql text so the failing statement can
     * be found in the log.
     */
    private static LogUtil logUtil = LogUtil.getInstance(Bala_From.class);

    /**
     * Must be set through setDs before any database method runs, since each method builds its
     * JdbcTemplate or opens its connection from it.
     */
    private DataSource ds = null;

    // 地域的值
    private ArrayList alArea = new ArrayList();

    // 排序信息
    private ArrayList alOrder = new ArrayList();

    // sql 字符串
    private String sql = "";

    // 主键
    private long ID;

    // 公司ID
    private long COMPID;

    // 来源
    private int FLAG;

    // 费比
    private double FEE;

    // 开始日期
    private Date BEGINDATE;

    // 结束日期
    private Date ENDDATE;

    // 备注
    private String REMARK;

    // 是否生效
    private int ENABLED;

    /**
     * getDs 获取数据源
     *
     * @return DataSource 数据源
     */
    public DataSource getDs()
    {
        return ds;
    }

    /**
     * setDs 设置数据源
     *
     * @param ds
     *            数据源
     */
    public void setDs(DataSource ds)
    {
        this.ds = ds;
    }

    /**
     * add 新增入帐渠道
     */
    public void add()
    {
        // 准备sql语句
        sql = "INSERT INTO BIZ_BALA_FROM(ID,COMPID,FLAG,FEE,BEGINDATE,ENDDATE,REMARK) ";
        // The new key comes from BIZ_BALA_FROM_SEQ.nextval, so the ID field is not used here and
        // is not updated with the inserted value; ENABLED is not in the column list either.
        sql += " VALUES(";
        sql += "BIZ_BALA_FROM_SEQ.nextval, ";
        // Numbers enter the text through Java string conversion, so a FEE of 0.05 is written as
        // 0.05.
        sql += COMPID + ", ";
        sql += FLAG + ", ";
        sql += FEE + ", ";
        // to_date parses the text from Util.formatDate(...,0) with the mask yyyy-mm-dd, so that
        // format and this mask must stay in agreement; the same holds in update.
        sql += "to_date('" + Util.formatDate(BEGINDATE,
                0) + "','yyyy-mm-dd'), ";
        sql += "to_date('" + Util.formatDate(ENDDATE,
                0) + "','yyyy-mm-dd'), ";
        // REMARK goes through Util.filter before it is placed inside the single quotes.
        sql += "'" + Util.filter(REMARK) + "' ";
        sql += ") ";

        try
        {
            // 获得一个JDBC 模板实例，在该实例中找开数据库连接并执行sql语句
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            // update returns the number of affected rows, which is not used here.
            jdbcTemplate.update(sql);
        }
        catch (Exception e)
        {
            // Only this method passes the exception itself to the logger; the other methods log
            // just the sql text.
            logUtil.error(sql, e);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * update:更新Bala_From
     */
    public void update()
    {
        // 准备更新Bala_From的sql语句
        sql = " UPDATE BIZ_BALA_FROM SET ";
        // Every column except ENABLED is overwritten from the fields, so a caller changing one
        // value must first load the others, for example with getBase.
        sql += " COMPID =" + COMPID + ", ";
        sql += " FLAG =" + FLAG + ", ";
        sql += " FEE =" + FEE + ", ";
        sql += "BEGINDATE=to_date('" + Util.formatDate(BEGINDATE,
                0) + "','yyyy-mm-dd'), ";
        sql += "ENDDATE=to_date('" + Util.formatDate(ENDDATE,
                0) + "','yyyy-mm-dd'), ";
        sql += " REMARK = '" + Util.filter(REMARK) + "' ";
        // The row is chosen by the ID field; if no row matches, nothing changes and no error is
        // raised.
        sql += " WHERE ID = " + ID;
        try
        {
            // 获得一个JDBC 模板实例，在该实例中找开数据库连接并执行sql语句
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            jdbcTemplate.update(sql);
        }
        catch (Exception e)
        {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * delete:删除Bala_From,实际上只是将ENABLED字段修改为0
     */
    public void delete()
    {
        // 准备删除Bala_From的sql语句
        sql = " UPDATE BIZ_BALA_FROM SET ";
        // The row stays in the table, but every query in this class filters on ENABLED = 1, so it
        // no longer appears in getBase, isExisted, either getAll or getAllCount.
        sql += " ENABLED = 0 ";
        sql += " WHERE ID = " + ID;
        try
        {
            // 获得一个JDBC 模板实例，在该实例中找开数据库连接并执行sql语句
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            jdbcTemplate.update(sql);
        }
        catch (Exception e)
        {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * getBase:根据ID获取Bala_From的详细信息,对象属性将被set
     *
     * @return Bala_From
     */
    public Bala_From getBase() throws Exception
    {
        // 准备获取Bala_From的详细信息的sql语句
        sql = " SELECT a.ID,a.COMPID,a.FLAG,a.FEE,a.BEGINDATE,a.ENDDATE,a.REMARK";
        sql += " FROM BIZ_BALA_FROM a ";
        sql += " WHERE a.ENABLED = 1 ";
        // queryForMap expects exactly one row, so a missing or disabled ID makes it throw, and the
        // catch below turns that into NavigateException.
        sql += " AND a.ID = " + ID;
        try
        {
            // 获得一个JDBC 模板实例，在该实例中找开数据库连接并执行sql语句
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);

            // 将sql语句的执行结果保存到一个Map中
            // 如果想处理多条记录，应该使用List()
            Map mRow = jdbcTemplate.queryForMap(sql);

            // 创建新对象
            Bala_From bala_From = new Bala_From();
            // 设置对象属性值
            ID = Util.NullToBigDecimal((BigDecimal) mRow.get("ID")).longValue();
            // Numeric columns are cast to BigDecimal and passed through Util.NullToBigDecimal
            // before they are narrowed to long, int or double. A column that arrives as another
            // type would fail the cast.
            COMPID = Util.NullToBigDecimal(
                    (BigDecimal) mRow.get("COMPID")).longValue();
            FLAG = Util.NullToBigDecimal(
                    (BigDecimal) mRow.get("FLAG")).intValue();
            FEE = Util.NullToBigDecimal((BigDecimal) mRow.get("FEE")).doubleValue();
            BEGINDATE = (Date) mRow.get("BEGINDATE");
            ENDDATE = (Date) mRow.get("ENDDATE");
            REMARK = (String) mRow.get("REMARK");
            // 获得属性值并赋值
            bala_From.setID(ID);
            bala_From.setCOMPID(COMPID);
            bala_From.setFLAG(FLAG);
            bala_From.setFEE(FEE);
            bala_From.setBEGINDATE(BEGINDATE);
            bala_From.setENDDATE(ENDDATE);
            bala_From.setREMARK(REMARK);
            return bala_From;
        }
        catch (Exception e)
        {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * 判断该方式是否存在
     *
     * @return boolean
     * @throws Exception
     */
    public boolean isExisted() throws Exception
    {
        // This default of true stands unless queryForMap reports a wrong result size.
        boolean result = true;
        // 准备查询Bala_From是否存在的sql语句
        sql = " SELECT a.ID ";
        sql += " FROM BIZ_BALA_FROM a ";
        sql += " WHERE a.ENABLED = 1 ";
        sql += " AND a.ID = " + ID;
        try
        {
            // 获得一个JDBC 模板实例，在该实例中找开数据库连接并执行sql语句
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);

            // 查询结果不是恰好一条记录时视为不存在
            try
            {
                // The returned map is not read; only whether the call throws matters, and Spring
                // throws IncorrectResultSizeDataAccessException for zero rows and also for more
                // than one.
                Map mRow = jdbcTemplate.queryForMap(sql);
            }
            catch (IncorrectResultSizeDataAccessException e)
            {
                // Other database errors are not caught here and reach the outer catch, so
                // isExisted throws on them rather than returning false.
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
     * getAll:查询所有的入帐渠道
     *
     * @return ArrayList
     * @throws Exception
     */
    public ArrayList getAll(boolean isWhere) throws Exception
    {
        ArrayList alResult = new ArrayList();
        // 准备获取Bala_From的详细信息的sql语句
        sql = " SELECT a.ID,a.COMPID,a.FLAG,a.FEE,a.BEGINDATE,a.ENDDATE,a.REMARK";
        sql += " FROM BIZ_BALA_FROM a ";
        sql += " WHERE a.ENABLED = 1 ";
        // 添加查询条件
        sql += getWhereSql(isWhere);
        // 添加排序方式
        sql += getOrderSql(isWhere);

        try
        {
            // 获得一个JDBC 模板实例，在该实例中找开数据库连接并执行sql语句
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);

            // 将sql语句的执行结果保存到一个List 中
            // 如果只有一条处理一条时建议用Map 对象
            List lResultSet = jdbcTemplate.queryForList(sql);
            // ID is saved before the rows are read and set back afterwards, so a later call that
            // relies on the ID filter still sees the caller's value.
            long savedID = ID;

            for (int i = 0; i < lResultSet.size(); i++)
            {
                Map mRow = (Map) lResultSet.get(i);

                // 创建新对象
                Bala_From bala_From = new Bala_From();
                // These locals share the field names and shadow them, so reading rows does not
                // change the fields of this instance.
                long ID, COMPID;
                int FLAG;
                double FEE;
                Date BEGINDATE, ENDDATE;
                String REMARK;
                // 设置对象属性值
                ID = Util.NullToBigDecimal(
                        (BigDecimal) mRow.get("ID")).longValue();
                COMPID = Util.NullToBigDecimal(
                        (BigDecimal) mRow.get("COMPID")).longValue();
                FLAG = Util.NullToBigDecimal(
                        (BigDecimal) mRow.get("FLAG")).intValue();
                FEE = Util.NullToBigDecimal(
                        (BigDecimal) mRow.get("FEE")).doubleValue();
                BEGINDATE = (Date) mRow.get("BEGINDATE");
                ENDDATE = (Date) mRow.get("ENDDATE");
                REMARK = (String) mRow.get("REMARK");
                // 获得属性值并赋值
                bala_From.setID(ID);
                bala_From.setCOMPID(COMPID);
                bala_From.setFLAG(FLAG);
                bala_From.setFEE(FEE);
                bala_From.setBEGINDATE(BEGINDATE);
                bala_From.setENDDATE(ENDDATE);
                bala_From.setREMARK(REMARK);
                alResult.add(bala_From);
            }
            ID = savedID;
            return alResult;
        }
        catch (Exception e)
        {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * getAllCount:查询满足条件的所有的入帐渠道数
     *
     * @return int
     * @throws Exception
     */
    public int getAllCount(boolean isWhere) throws Exception
    {
        ArrayList alResult = new ArrayList();
        // 准备统计Bala_From记录数的sql语句
        sql = " SELECT COUNT(a.ID) as TOTAL FROM BIZ_BALA_FROM a ";
        // The alias a is needed because getWhereSql writes its conditions as a.ID and a.REMARK,
        // and WHERE 1=1 lets those conditions start with AND. No ORDER BY is added because a count
        // does not need one.
        sql += " WHERE 1=1 ";
        sql += " AND ENABLED = 1  ";
        // 添加查询条件
        sql += getWhereSql(isWhere);

        try
        {
            // 获得一个JDBC 模板实例，在该实例中找开数据库连接并执行sql语句
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            // queryForInt reads the single TOTAL column; COUNT gives 0 when nothing matches, so an
            // empty result is 0 rather than an error.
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
     * getAll:查询所有的入帐渠道
     *
     * @param pageSize
     *            :查询记录集的大小
     * @param pageStart
     *            :查询结果集的起始位置 (从0开始),
     *            若大于0,则将结果集的位置移动到指定的值，
     *			否则从第一条记录开始读取
     * @return ArrayList
     * @throws NavigateException
     */
    public ArrayList getAll(boolean isWhere, int pageSize, int pageStart)
            throws NavigateException
    {
        ArrayList alResult = new ArrayList();
        // 准备获取Bala_From的详细信息的sql语句
        sql = " SELECT a.ID,a.COMPID,a.FLAG,a.FEE,a.BEGINDATE,a.ENDDATE,a.REMARK";
        sql += " FROM BIZ_BALA_FROM a ";
        sql += " WHERE a.ENABLED = 1 ";
        // 添加查询条件
        sql += getWhereSql(isWhere);
        // 添加排序方式
        sql += getOrderSql(isWhere);
        // Paging uses plain JDBC instead of JdbcTemplate so it can open a scrollable result set
        // and jump to a row; the statement and the connection are closed in finally.
        Statement stmt = null;
        Connection conn = null;
        int index = 0;
        try
        {
            conn = ds.getConnection();
            // TYPE_SCROLL_INSENSITIVE is what makes the absolute call below possible; a
            // forward-only result set would reject it.
            stmt = conn.createStatement(
                    ResultSet.TYPE_SCROLL_INSENSITIVE,
                    ResultSet.CONCUR_READ_ONLY);
            ResultSet rs = stmt.executeQuery(sql);
            // 设置fetsize，当游标移向一个没有Fetch过的记录的时候，会发起转行操作
            // 行的数量由FETCHSIZE决定
            rs.setFetchSize(pageSize);
            // 通过absolute移动游标，如果pageStart大于0则绝对移动指定游标的位置
            if (pageStart > 0)
            {
                // 用FETCH_FORWARD提醒驱动，即将由前向后处理
                rs.setFetchDirection(ResultSet.FETCH_FORWARD);
                // 将光标移动到指定的位置
                rs.absolute(pageStart);
            }
            // 从结果集里面读取单条记录
            long savedID = ID;
            // absolute(pageStart) leaves the cursor on row pageStart, counting from 1, so the
            // first next() reads row pageStart + 1. With pageStart 20 and pageSize 10, rows 21 to
            // 30 are returned, and with pageStart 0 reading starts at row 1. If pageStart is past
            // the last row, next() is false and the list is empty.
            index = 0;
            // index stops reading after pageSize rows because the query itself has no row limit; a
            // pageSize of 0 gives an empty list, and a short last page gives fewer rows.
            while (index < pageSize && rs.next())
            {
                // 创建新对象
                Bala_From bala_From = new Bala_From();
                long ID, COMPID;
                int FLAG;
                double FEE;
                Date BEGINDATE, ENDDATE;
                String REMARK;
                // 设置对象属性值
                ID = rs.getLong("ID");
                COMPID = rs.getLong("COMPID");
                FLAG = rs.getInt("FLAG");
                FEE = rs.getDouble("FEE");
                BEGINDATE = rs.getDate("BEGINDATE");
                ENDDATE = rs.getDate("ENDDATE");
                REMARK = rs.getString("REMARK");
                // 获得属性值并赋值
                bala_From.setID(ID);
                bala_From.setCOMPID(COMPID);
                bala_From.setFLAG(FLAG);
                bala_From.setFEE(FEE);
                bala_From.setBEGINDATE(BEGINDATE);
                bala_From.setENDDATE(ENDDATE);
                bala_From.setREMARK(REMARK);
                alResult.add(bala_From);
                index++;
            }
            ID = savedID;
        } catch (Exception e)
        {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }finally{
            // Errors on close are swallowed so that they cannot replace the returned list or the
            // exception from the try block; closing the statement also closes its result set.
            try{
                if(stmt != null)
                    stmt.close();
            } catch (Exception ex1) {
            }
            try {
                if(conn != null)
                {
                    conn.close();
                    conn = null;
                }
           } catch(Exception e){}
        }
        return alResult;
    }


    /**
     * Builds conditions that are appended after an existing WHERE clause, so every fragment starts
     * with AND. With isWhere false it returns an empty string, and the query filters only on
     * ENABLED.
     */
    private String getWhereSql(boolean isWhere)
    {
        String subsql = "";

        if (isWhere)
        {
            // An ID of 0 means no ID filter, so an instance whose ID was never set lists every
            // enabled row.
            if (ID != 0){
                subsql += " AND a.ID = " + ID + " ";
            }

            String strIN = "";
            for (int i = 0; i < alArea.size(); i++)
            {
                // Each area value matches a REMARK equal to it or starting with it followed by
                // "|". For the values A and B this builds "( a.REMARK = 'A' OR  a.REMARK LIKE
                // 'A|%') OR ( a.REMARK = 'B' OR  a.REMARK LIKE 'B|%') OR ".
                strIN += "( a.REMARK = '" + alArea.get(i) + "' OR ";
                strIN += " a.REMARK LIKE '" + alArea.get(i) + "|%') OR ";
            }
            if (alArea.size() > 0)
            {
                // 去掉末尾多余的 "OR "
                strIN = strIN.substring(0, strIN.length() - 3);
                // The groups are joined under one AND (...), so a row must match at least one
                // area; an empty area list adds no condition.
                subsql += " AND (" + strIN + ")";
            }
        }

        return subsql;
    }

    /**
     * 获取查询排序语句
     *
     * @param isWhere
     *            boolean
     * @return String
     */
    private String getOrderSql(boolean isWhere)
    {
        String subsql = "";

        // ORDER BY is produced only when isWhere is true, so getAll(false) returns rows in
        // whatever order the database gives.
        if (isWhere)
        {
            String strOrder = " ORDER BY ";
            for (int i = 0; i < alOrder.size(); i++)
            {
                // Each alOrder entry is inserted as raw SQL text. The entries a.FEE and a.ID give
                // " ORDER BY  a.FEE,  a.ID" once the trailing ", " is cut.
                strOrder += " " + alOrder.get(i) + ", ";
            }
            if (alOrder.size() > 0)
            {
                strOrder = strOrder.substring(0, strOrder.length() - 2);
                subsql += "  " + strOrder + " ";
            }
            else
            {
                // With no sort entries, rows are sorted by a.ID DESC, so the highest keys come
                // first.
                subsql += "  " + strOrder + " a.ID DESC ";
            }
        }
        return subsql;
    }

    /**
     * @return COMPID 取得 公司ID
     */
    public long getCOMPID()
    {
        return COMPID;
    }

    /**
     * @param COMPID
     *            设置 公司ID
     */
    public void setCOMPID(long COMPID)
    {
        this.COMPID = COMPID;
    }

    /**
     * @return FEE 取得 费比
     */
    public double getFEE()
    {
        return FEE;
    }

    /**
     * @param FEE
     *            设置 费比
     */
    public void setFEE(double FEE)
    {
        this.FEE = FEE;
    }

    /**
     * @return BEGINDATE 取得 开始日期
     */
    public Date getBEGINDATE()
    {
        return BEGINDATE;
    }

    /**
     * @param BEGINDATE
     *            设置 开始日期
     */
    public void setBEGINDATE(Date BEGINDATE)
    {
        this.BEGINDATE = BEGINDATE;
    }

    /**
     * @return ENDDATE 取得 结束日期
     */
    public Date getENDDATE()
    {
        return ENDDATE;
    }

    /**
     * @param ENDDATE
     *            设置 结束日期
     */
    public void setENDDATE(Date ENDDATE)
    {
        this.ENDDATE = ENDDATE;
    }

    /**
     * @return REMARK 取得 备注
     */
    public String getREMARK()
    {
        return REMARK;
    }

    /**
     * @param REMARK
     *            设置 备注
     */
    public void setREMARK(String REMARK)
    {
        this.REMARK = REMARK;
    }

    /**
     * @return ENABLED 取得 是否生效
     */
    public int getENABLED()
    {
        return ENABLED;
    }

    /**
     * @param ENABLED
     *            设置 是否生效
     */
    public void setENABLED(int ENABLED)
    {
        this.ENABLED = ENABLED;
    }
    /**
     * @return Returns the ID.
     */
    public long getID() {
        return ID;
    }

    /**
     * @param ID The ID to set.
     */
    public void setID(long ID) {
        // Besides naming the row for update, delete, getBase and isExisted, a non-zero ID also
        // limits the listing queries when isWhere is true.
        this.ID = ID;
    }

    /**
     * @return Returns the FLAG.
     */
    public int getFLAG() {
        return FLAG;
    }

    /**
     * @param FLAG The FLAG to set.
     */
    public void setFLAG(int FLAG) {
        this.FLAG = FLAG;
    }
}
