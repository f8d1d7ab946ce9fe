/*
 * Reads and writes rows of BIZ_EVENT_CUSSP, which pairs a customer (CUSID) with a service partner
 * (SPID) over a start and end date, using Spring's JdbcTemplate and, for paging, plain JDBC. One
 * instance is both the record and its data access object. Callers give it a DataSource with setDs
 * and column values with the setters, then call add, update, delete or a query. Each of these
 * builds its statement in the shared sql field, runs it, and on failure logs the statement and
 * throws a NavigateException. Deletion is soft: delete sets ENABLED to 0, and every query on the
 * table filters on ENABLED = 1. The list and count queries take optional filters from this
 * instance's partnerBase, custBase and CUSID through getWhereSql.
 */
package com.valvanex.bizNavigate.dao.simple.event.cuspart;

import com.valvanex.bizNavigate.dao.simple.user.customer.cust.Cust_Base;
import com.valvanex.bizNavigate.dao.simple.user.partner.Partner_Base;
import com.valvanex.bizNavigate.exception.NavigateException;
import com.valvanex.bizNavigate.util.Constant;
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
 * Every database method builds its JdbcTemplate or connection from ds, so setDs must be called
 * first. Because all methods overwrite the one sql field, an instance should run one statement at
 * a time.
 */
public class Event_CusSp {

    /**
     * 日志记录工具类
     */
    private static LogUtil logUtil = LogUtil.getInstance(Event_CusSp.class);

    /**
     * 数据源
     */
    private DataSource ds = null;

    /**
     * 条件排序的列表名
     */
    private ArrayList alArea = new ArrayList();

    /**
     * 正反向排序
     */
    private ArrayList alOrder = new ArrayList();

    /**
     * 保存SQL
     */
    private String sql = "";

    /**
     * 字段：BIZ_PARTNER_BASE
     * 名称：服务商Bean
     */
    private Partner_Base partnerBase;

    /**
     * 字段：BIZ_CUST_BASE
     * 名称：客户基本信息Bean
     */
    private Cust_Base custBase;

    /**
     * 字段：ID
     * 名称：标识
     */
    private long ID;

    /**
     * 字段：CUSID
     * 名称：客户标识
     */
    private long CUSID;

    /**
     * 字段：SPID
     * 名称：服务商标识
     */
    private long SPID;

    /**
     * 字段：STARTDATE
     * 名称：开始日期
     */
    private Date STARTDATE;

    /**
     * 字段：ENDDATE
     * 名称：结束日期
     */
    private Date ENDDATE;

    /**
     * 字段：CREATEDATE
     * 名称：创建日期
     */
    private Date CREATEDATE;

    /**
     * 字段：MODIFYDATE
     * 名称：修改日期
     */
    private Date MODIFYDATE;

    /**
     * 字段：DELETEDATE
     * 名称：删除日期
     */
    private Date DELETEDATE;

    /**
     * 字段：REMARK
     * 名称：备注
     */
    private String REMARK;

    /**
     * 字段：ENABLED
     * 名称：是否有效
     */
    private int ENABLED;

    /**
     * 构造函数
     */
    public Event_CusSp() {
    }

    /**
     * 功能：返回数据源
     * @return DataSource
     */
    public DataSource getDs() {
        return this.ds;
    }

    /**
     * 功能：设置数据源
     * @param ds DataSource
     */
    public void setDs(DataSource ds) {
        this.ds = ds;
    }

    /**
     * 功能：返回表序列值
     * @return long
     */
    public long getIDSEQ() {

        // Takes the next value of BIZ_EVENT_CUSSP_SEQ from dual and returns it without storing it.
        // To use it as the key, a caller passes it to setID before add.
        sql = " select BIZ_EVENT_CUSSP_SEQ.nextval from dual ";

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);

            //执行查询
            long id = jdbcTemplate.queryForLong(sql);

            return id;
        } catch (Exception e) {
            // Only the statement text is logged here; the cause goes into the NavigateException
            // message that Util.getErrorMsg builds from the exception.
            logUtil.error(sql);

            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * 功能：增加记录
     * @return void
     */
    public void add() {

        //准备SQL
        sql = "INSERT INTO BIZ_EVENT_CUSSP(ID,CUSID,SPID,STARTDATE,ENDDATE,CREATEDATE,MODIFYDATE,DELETEDATE,REMARK) ";
        // The column list leaves out ENABLED, so the new row gets whatever the table supplies for
        // an omitted column, and the queries only see the row if that is 1. CREATEDATE and
        // MODIFYDATE take the database sysdate, not the bean's fields.
        sql += " VALUES(";

        //拼装ID字段
        sql += ID + ", ";

        //拼装CUSID字段
        sql += CUSID + ", ";

        //拼装SPID字段
        sql += SPID + ", ";

        //拼装STARTDATE字段
        sql += "to_date('" + Util.formatDate(STARTDATE,0) + "','yyyy-mm-dd'), ";

        //拼装ENDDATE字段
        sql += "to_date('" + Util.formatDate(ENDDATE,0) + "','yyyy-mm-dd'), ";

        //拼装CREATEDATE字段
        sql += "sysdate, ";

        //拼装MODIFYDATE字段
        sql += "sysdate, ";

        //拼装DELETEDATE字段
        sql += "to_date('" + Util.formatDate(DELETEDATE,0) + "','yyyy-mm-dd'), ";

        //拼装REMARK字段
        sql += "? ";

        // Only REMARK is a bind parameter. ID, CUSID and SPID are joined in as numbers, and dates
        // as to_date literals whose 'yyyy-mm-dd' mask must match the text from Util.formatDate
        // with style 0.
        sql += ") ";

        try {

            // A new JdbcTemplate is built from the current ds on every call, so a DataSource
            // changed with setDs is used from the next statement on.
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);

            //执行SQL
            jdbcTemplate.update(sql, new Object[] {Util.filter(REMARK)});

        } catch (Exception e) {
            // Unlike the other methods, add passes the exception to the log together with the SQL.
            logUtil.error(sql,e);

            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * 功能：修改记录
     * @return void
     */
    public void update() {

        //准备SQL
        sql = " UPDATE BIZ_EVENT_CUSSP SET ";

        //拼装CUSID字段
        sql += "CUSID=" + CUSID + ", ";

        //拼装SPID字段
        sql += "SPID=" + SPID + ", ";

        //拼装STARTDATE字段
        sql += "STARTDATE=to_date('" + Util.formatDate(STARTDATE,0) + "','yyyy-mm-dd'), ";

        //拼装ENDDATE字段
        sql += "ENDDATE=to_date('" + Util.formatDate(ENDDATE,0) + "','yyyy-mm-dd'), ";

        //拼装CREATEDATE字段
        sql += "CREATEDATE=CREATEDATE, ";

        //拼装MODIFYDATE字段
        sql += "MODIFYDATE=sysdate, ";

        //拼装DELETEDATE字段
        sql += "DELETEDATE=to_date('" + Util.formatDate(DELETEDATE,0) + "','yyyy-mm-dd'), ";

        //拼装REMARK字段
        sql += " REMARK = ? ";

        //拼装WHERE子句
        sql += " WHERE ID = " + ID;

        // This statement keeps CREATEDATE, sets MODIFYDATE to sysdate and leaves ENABLED as it is.
        // Dates use the same 'yyyy-mm-dd' to_date as in add.
        try {
            // The WHERE clause matches on ID alone, so ID must hold the key of the row to change.
            // If no enabled or disabled row has that ID, update changes nothing and raises no
            // exception. REMARK goes through Util.filter as in add.
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);

            //执行SQL
            jdbcTemplate.update(sql, new Object[] {Util.filter(REMARK)});

        } catch (Exception e) {
            logUtil.error(sql);

            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * 功能：删除记录
     * @return void
     */
    public void delete() {

        //准备SQL
        sql = " UPDATE BIZ_EVENT_CUSSP SET ";

        //拼装DELETEDATE字段
        sql += "DELETEDATE=sysdate, ";

        //拼装ENABLED字段
        sql += " ENABLED = 0 ";

        //拼装WHERE子句
        sql += " WHERE ID = " + ID;

        // The row stays in the table with ENABLED 0 and DELETEDATE at sysdate. getBase, isExisted,
        // both getAll methods and getAllCount require ENABLED = 1, so they no longer see it.
        // Calling delete again only moves DELETEDATE forward.
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);

            //执行SQL
            jdbcTemplate.update(sql);

        } catch (Exception e) {
            logUtil.error(sql);

            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * 功能：按照指定的约束查询表内容
     * @return Event_CusSp
     * @throws Exception
     */
    public Event_CusSp getBase() throws Exception {

        //准备SQL
        sql = " SELECT a.ID,a.SPID,a.CUSID,a.STARTDATE,a.ENDDATE,a.CREATEDATE,a.MODIFYDATE,a.DELETEDATE,a.REMARK ";
        // Only an enabled row whose ID equals this instance's ID matches. queryForMap expects
        // exactly one row, so a missing or soft-deleted ID raises
        // IncorrectResultSizeDataAccessException, which the catch below turns into a
        // NavigateException.
        sql += " FROM BIZ_EVENT_CUSSP a ";
        sql += " WHERE a.ENABLED = 1 ";
        sql += " AND a.ID = " + ID;

        try {
            // No locals shadow the fields here, so the assignments below write the loaded row into
            // this instance as well: ID, CUSID, the dates and REMARK change, while ENABLED and the
            // two beans do not. The BigDecimal casts rely on NUMBER columns arriving as BigDecimal
            // in the row map. Any other type raises ClassCastException, which the catch wraps.
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);

            //执行查询
            Map mRow = jdbcTemplate.queryForMap(sql);

            //创建实例
            Event_CusSp event_CusSp = new Event_CusSp();

            //填充数据
            ID = Util.NullToBigDecimal((BigDecimal)mRow.get("ID")).longValue();
            CUSID = Util.NullToBigDecimal((BigDecimal)mRow.get("CUSID")).longValue();
            SPID = Util.NullToBigDecimal((BigDecimal)mRow.get("SPID")).longValue();
            STARTDATE = (Date)mRow.get("STARTDATE");
            ENDDATE = (Date)mRow.get("ENDDATE");
            CREATEDATE = (Date)mRow.get("CREATEDATE");
            MODIFYDATE = (Date)mRow.get("MODIFYDATE");
            DELETEDATE = (Date)mRow.get("DELETEDATE");
            REMARK = (String)mRow.get("REMARK");

            //接收数据
            event_CusSp.setID(ID);
            event_CusSp.setCUSID(CUSID);
            event_CusSp.setSPID(SPID);
            event_CusSp.setSTARTDATE(STARTDATE);
            event_CusSp.setENDDATE(ENDDATE);
            event_CusSp.setCREATEDATE(CREATEDATE);
            event_CusSp.setMODIFYDATE(MODIFYDATE);
            event_CusSp.setDELETEDATE(DELETEDATE);
            event_CusSp.setREMARK(REMARK);

            // The returned object is a separate instance with the same column values, but its ds
            // is unset, so it needs setDs before it can run statements.
            return event_CusSp;
        } catch (Exception e) {
            logUtil.error(sql);

            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * 功能：返回指定记录是否已经在数据库中存在
     * @return boolean
     * @throws Exception
     */
    public boolean isExisted() throws Exception {

        // Stays true unless the lookup below fails to find exactly one row.
        boolean result = true;

        //准备SQL
        sql = " SELECT a.ID ";
        sql += " FROM BIZ_EVENT_CUSSP a ";
        sql += " WHERE a.ENABLED = 1 ";
        sql += " AND a.ID = " + ID;

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);

            // queryForMap raises IncorrectResultSizeDataAccessException for zero rows, and also
            // for more than one; the inner catch turns that into false. Any other failure, such as
            // a lost connection, reaches the outer catch and becomes a NavigateException, not
            // false.
            try {
                //执行SQL
                jdbcTemplate.queryForMap(sql);
            } catch (IncorrectResultSizeDataAccessException e) {
                //如果没有查询到数据,将返回信息设置为false
                result = false;
            }

            return result;
        } catch (Exception e) {
            logUtil.error(sql);

            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * 功能：按照指定的约束查询表内容
     * @param isWhere boolean
     * @return ArrayList
     * @throws Exception
     */
    public ArrayList getAll(boolean isWhere) throws Exception {

        //准备结果集
        ArrayList alResult = new ArrayList();

        //准备客户名称 SQL语句
        String CUSNAME_SQL = "(CASE WHEN b.TYPEID="+String.valueOf(Constant.CUS_TYPE_PERSON)+" THEN (SELECT NAME FROM BIZ_PERSON_INFO WHERE CUSID=b.ID) WHEN b.TYPEID="+String.valueOf(Constant.CUS_TYPE_COMP)+" THEN (SELECT COMPNAME FROM BIZ_COMP_INFO WHERE CUSID=b.ID) END) AS CUSNAME ";

        //准备SQL
        sql = " SELECT a.ID,a.SPID,a.CUSID,a.STARTDATE,a.ENDDATE,a.CREATEDATE,a.MODIFYDATE,a.DELETEDATE,a.REMARK ";
        // CUSNAME comes from BIZ_PERSON_INFO.NAME when TYPEID equals Constant.CUS_TYPE_PERSON, and
        // from BIZ_COMP_INFO.COMPNAME when it equals Constant.CUS_TYPE_COMP. Any other type gives
        // null. Each of those subqueries must return at most one row per CUSID, or Oracle rejects
        // the whole query.
        sql += ",c.PARTCODE, c.PARTNAME, c.PARTENGNAME,b.REGDATE ";
        sql += ",d1.LISTCONTENT AS COUNTRYNAME,d2.LISTCONTENT AS PROVINCENAME,d3.LISTCONTENT AS CITYNAME,d4.LISTCONTENT AS AREACODENAME,d41.LISTCONTENT AS COUNTYNAME,d42.LISTCONTENT AS DISTRICTNAME,d11.LISTCONTENT AS TYPECODENAME,d12.LISTCONTENT AS SOURCENAME,d13.LISTCONTENT AS STATUSNAME,"; //字典数据
        // The customer status is aliased STATUSNAME_C because the partner status already uses
        // STATUSNAME, and both land as keys in the same row map.
        sql += "d51.LISTCONTENT AS TYPENAME,d52.LISTCONTENT AS PROPERTYNAME,d53.LISTCONTENT AS STATUSNAME_C "; //字典数据
        sql += "," +CUSNAME_SQL;// 客户名称
        sql += " FROM BIZ_EVENT_CUSSP a ";
        // These are inner joins, so a row comes back only when both its customer and its partner
        // exist.
        sql += " join BIZ_CUST_BASE b ON a.CUSID=b.ID";
        sql += " join BIZ_PARTNER_BASE c ON a.SPID=c.ID";
        //服务商信息 字典SQL
        sql += " LEFT OUTER JOIN BIZ_SYS_DD d1 ON to_char(c.COUNTRYID) = d1.LISTVALUE AND d1.LISTKEY = 'COMMON_COUNTRY' ";
        // Each dictionary join matches to_char of a numeric code against LISTVALUE within one
        // LISTKEY. Because the joins are outer, a code with no dictionary entry keeps the row and
        // leaves the name column null.
        sql += " LEFT OUTER JOIN BIZ_SYS_DD d2 ON to_char(c.PROVINCEID) = d2.LISTVALUE AND d2.LISTKEY = 'COMMON_PROVINCE' ";
        sql += " LEFT OUTER JOIN BIZ_SYS_DD d3 ON to_char(c.CITYID) = d3.LISTVALUE AND d3.LISTKEY = 'COMMON_CITY' ";
        sql += " LEFT OUTER JOIN BIZ_SYS_DD d4 ON to_char(c.AREACODE) = d4.LISTVALUE AND d4.LISTKEY = 'COMMON_AREACODE' ";
        //区 县 字典关联
        sql += " LEFT OUTER JOIN BIZ_SYS_DD d41 ON to_char(c.COUNTYID) = d41.LISTVALUE AND d41.LISTKEY = 'COMMON_COUNTY' ";
        sql += " LEFT OUTER JOIN BIZ_SYS_DD d42 ON to_char(c.DISTRICTID) = d42.LISTVALUE AND d42.LISTKEY = 'COMMON_DISTRICITY' ";

        sql += " LEFT OUTER JOIN BIZ_SYS_DD d11 ON to_char(c.TYPECODE) = d11.LISTVALUE AND d11.LISTKEY = 'COMP_TYPECODE' ";
        sql += " LEFT OUTER JOIN BIZ_SYS_DD d12 ON to_char(c.SOURCEID) = d12.LISTVALUE AND d12.LISTKEY = 'CUST_SOURCE' ";
        sql += " LEFT OUTER JOIN BIZ_SYS_DD d13 ON to_char(c.STATUSID) = d13.LISTVALUE AND d13.LISTKEY = 'PART_STATUS' ";
        //客户信息 字典SQL
        sql += " LEFT OUTER JOIN BIZ_SYS_DD d51 ON to_char(b.TYPEID) = d51.LISTVALUE AND d51.LISTKEY = 'CUST_TYPE' ";
        sql += " LEFT OUTER JOIN BIZ_SYS_DD d52 ON to_char(b.PROPERTYID) = d52.LISTVALUE AND d52.LISTKEY = 'CUST_PROPERTY' ";
        sql += " LEFT OUTER JOIN BIZ_SYS_DD d53 ON to_char(b.STATUSID) = d53.LISTVALUE AND d53.LISTKEY = 'CUST_STATUS' ";

        // getWhereSql and getOrderSql both depend on isWhere. When it is false, every enabled row
        // is returned in no defined order.
        sql += " WHERE a.ENABLED = 1 ";
        sql += getWhereSql(isWhere);
        sql += getOrderSql(isWhere);

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);

            //执行查询
            List lResultSet = jdbcTemplate.queryForList(sql);

            System.out.println(sql);

            //将结果集加载到结果集中
            for (int i = 0; i < lResultSet.size(); i++) {

                //得到可对其进行加载的列表对象
                Map mRow = (Map) lResultSet.get(i);

                //创建实例
                Event_CusSp event_CusSp = new Event_CusSp();
                // These locals shadow the fields, so building each result leaves this instance's
                // own fields as they were, unlike getBase.
                long ID, CUSID, SPID;
                Date STARTDATE, ENDDATE, CREATEDATE, MODIFYDATE, DELETEDATE;
                String REMARK;

                //填充数据
                ID = Util.NullToBigDecimal((BigDecimal) mRow.get("ID")).longValue();
                CUSID = Util.NullToBigDecimal((BigDecimal) mRow.get("CUSID")).longValue();
                SPID = Util.NullToBigDecimal((BigDecimal) mRow.get("SPID")).longValue();
                STARTDATE = (Date) mRow.get("STARTDATE");
                ENDDATE = (Date) mRow.get("ENDDATE");
                CREATEDATE = (Date) mRow.get("CREATEDATE");
                MODIFYDATE = (Date) mRow.get("MODIFYDATE");
                DELETEDATE = (Date) mRow.get("DELETEDATE");
                REMARK = (String) mRow.get("REMARK");

                //接收数据
                event_CusSp.setID(ID);
                event_CusSp.setCUSID(CUSID);
                event_CusSp.setSPID(SPID);
                event_CusSp.setSTARTDATE(STARTDATE);
                event_CusSp.setENDDATE(ENDDATE);
                event_CusSp.setCREATEDATE(CREATEDATE);
                event_CusSp.setMODIFYDATE(MODIFYDATE);
                event_CusSp.setDELETEDATE(DELETEDATE);
                event_CusSp.setREMARK(REMARK);

                //服务商信息实例
                Partner_Base base = new Partner_Base();
                // Only the ID, code, names and dictionary display names are set on this bean;
                // numeric codes such as COUNTRYID are not filled from the row.
                base.setID(SPID);
                base.setPARTCODE(Util.NullToString((String) mRow.get("PARTCODE")));
                base.setPARTNAME(Util.NullToString((String) mRow.get("PARTNAME")));
                base.setPARTENGNAME(Util.NullToString((String) mRow.get("PARTENGNAME")));
                base.setTYPECODENAME(Util.NullToString((String) mRow.get("TYPECODENAME")));
                base.setCOUNTRYNAME(Util.NullToString((String) mRow.get("COUNTRYNAME")));
                base.setPROVINCENAME(Util.NullToString((String) mRow.get("PROVINCENAME")));
                base.setCITYNAME(Util.NullToString((String) mRow.get("CITYNAME")));
                base.setAREACODENAME(Util.NullToString((String) mRow.get("AREACODENAME")));
                //区 县 名字
                base.setCOUNTYNAME(Util.NullToString((String) mRow.get("COUNTYNAME")));
                base.setDISTRICTNAME(Util.NullToString((String) mRow.get("DISTRICTNAME")));

                base.setSOURCENAME(Util.NullToString((String) mRow.get("SOURCENAME")));
                base.setSTATUSNAME(Util.NullToString((String) mRow.get("STATUSNAME")));
                event_CusSp.setPartnerBase(base);

                //客户信息实例
                Cust_Base cusBase = new Cust_Base();
                // The customer bean takes its ID from CUSID, and its status from STATUSNAME_C so
                // it does not pick up the partner's status.
                cusBase.setID(CUSID);
                cusBase.setTYPENAME(Util.NullToString((String) mRow.get("TYPENAME")));
                cusBase.setPROPERTYNAME(Util.NullToString((String) mRow.get("PROPERTYNAME")));
                cusBase.setSTATUSNAME(Util.NullToString((String) mRow.get("STATUSNAME_C")));
                cusBase.setCUSNAME(Util.NullToString((String) mRow.get("CUSNAME")));
                cusBase.setREGDATE((Date) mRow.get("REGDATE"));
                event_CusSp.setCustBase(cusBase);

                //将其加入到结果集中
                alResult.add(event_CusSp);
            }

        } catch (Exception e) {
            logUtil.error(sql);

            throw new NavigateException(Util.getErrorMsg(e));
        }

        return alResult;
    }

    /**
     * 功能：返回查询条件下表的记录总数
     * @param isWhere boolean
     * @throws Exception
     * @return int
     */
    public int getAllCount(boolean isWhere) throws Exception {

        //准备结果集
        ArrayList alResult = new ArrayList();

        //准备SQL
        sql = " SELECT COUNT(a.ID) as TOTAL FROM BIZ_EVENT_CUSSP a ";
        // Applies the same getWhereSql filters as the list queries, with no ORDER BY. The joins on
        // b and c are there because those filters refer to b. and c. columns.
        sql += " LEFT OUTER JOIN BIZ_CUST_BASE b ON a.CUSID=b.ID";
        sql += " LEFT OUTER JOIN BIZ_PARTNER_BASE c ON a.SPID=c.ID";
        sql += " WHERE 1=1 ";
        sql += " AND a.ENABLED = 1  ";
        sql += getWhereSql(isWhere);

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);

            //执行查询
            int TOTAL = jdbcTemplate.queryForInt(sql);

            return TOTAL;
        } catch (Exception e) {
            logUtil.error(sql);

            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * 功能：按照指定的约束查询表内容
     * @param isWhere boolean
     * @param pageSize 查询的页大小
     * @param pageStart 初始位置
     * @return ArrayList
     * @throws NavigateException
     */
    public ArrayList getAll(boolean isWhere, int pageSize, int pageStart) throws NavigateException {

        //准备结果集
        ArrayList alResult = new ArrayList();

        //准备SQL
        sql = " SELECT a.ID,a.SPID,a.CUSID,a.STARTDATE,a.ENDDATE,a.CREATEDATE,a.MODIFYDATE,a.DELETEDATE,a.REMARK ";
        // This paged form selects only the base columns. The outer joins exist so the getWhereSql
        // filters on b and c can apply, and no partner or customer beans are filled.
        sql += " FROM BIZ_EVENT_CUSSP a ";
        sql += " LEFT OUTER JOIN BIZ_CUST_BASE b ON a.CUSID=b.ID";
        sql += " LEFT OUTER JOIN BIZ_PARTNER_BASE c ON a.SPID=c.ID";
        sql += " WHERE a.ENABLED = 1 ";
        sql += getWhereSql(isWhere);
        sql += getOrderSql(isWhere);

        Statement stmt = null;
        Connection conn = null;

        //记录数
        int index = 0;

        try {

            conn = ds.getConnection();
            // Scroll-insensitive is needed because absolute() below moves the cursor directly,
            // which a forward-only result set does not allow.
            stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
                                        ResultSet.CONCUR_READ_ONLY);
            ResultSet rs = stmt.executeQuery(sql);

            //设置提取记录
            rs.setFetchSize(pageSize);

            //将指针移动到指定位置
            if (pageStart > 0) {
                // absolute(pageStart) puts the cursor on row pageStart, and next() then moves to
                // pageStart + 1, so pageStart counts rows to skip. For example, pageSize 10 and
                // pageStart 20 read rows 21 to 30. With pageStart 0 the cursor stays before the
                // first row. A pageStart past the last row leaves next() false, giving an empty
                // list.
                rs.setFetchDirection(ResultSet.FETCH_FORWARD);
                rs.absolute(pageStart);
            }

            index = 0;

            // The loop stops after pageSize rows or at the end of the results, so pageSize 0
            // returns an empty list. A negative pageSize is rejected by setFetchSize above and
            // surfaces as a NavigateException.
            while (index < pageSize && rs.next()) {

                //创建实例
                Event_CusSp event_CusSp = new Event_CusSp();
                long ID, CUSID, SPID;
                Date STARTDATE, ENDDATE, CREATEDATE, MODIFYDATE, DELETEDATE;
                String REMARK;

                //填充数据
                ID = rs.getLong("ID");
                CUSID = rs.getLong("CUSID");
                SPID = rs.getLong("SPID");
                STARTDATE = rs.getDate("STARTDATE");
                ENDDATE = rs.getDate("ENDDATE");
                CREATEDATE = rs.getTimestamp("CREATEDATE");
                MODIFYDATE = rs.getTimestamp("MODIFYDATE");
                DELETEDATE = rs.getTimestamp("DELETEDATE");
                // REMARK goes through Util.filter on the way out here. getBase and the unpaged
                // getAll return it as read.
                REMARK = Util.filter(rs.getString("REMARK"));

                //接收数据
                event_CusSp.setID(ID);
                event_CusSp.setCUSID(CUSID);
                event_CusSp.setSPID(SPID);
                event_CusSp.setSTARTDATE(STARTDATE);
                event_CusSp.setENDDATE(ENDDATE);
                event_CusSp.setCREATEDATE(CREATEDATE);
                event_CusSp.setMODIFYDATE(MODIFYDATE);
                event_CusSp.setDELETEDATE(DELETEDATE);
                event_CusSp.setREMARK(REMARK);

                //将其加入到结果集中
                alResult.add(event_CusSp);
                index++;
            }
        } catch (Exception e) {
            logUtil.error(sql);

            throw new NavigateException(Util.getErrorMsg(e));
        } finally {
            // Closing in finally returns the connection even when the query fails. Close errors
            // are swallowed so they do not replace the exception already being thrown.
            try {
                if (stmt != null)
                    stmt.close();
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
     * 如果查询的约束条件有效的话,在SQL添加指定的约束子句
     *
     * @param isWhere
     * 如果查询的约束条件有效的话,在SQL添加指定的约束子句
     * @return
     * 在SQL添加指定的约束子句
     */
    private String getWhereSql(boolean isWhere) {

        // Every caller joins BIZ_CUST_BASE as b and BIZ_PARTNER_BASE as c, and the clauses built
        // here depend on those aliases.
        String subsql = "";

        // For each code, zero means no filter. Each non-zero partner code adds an AND on c, each
        // non-zero customer code an AND on b, and a non-zero CUSID limits rows to that customer.
        // For example, a partner bean whose only non-zero code is CITYID 12, with no custBase and
        // CUSID 5, yields " AND c.CITYID =12  AND a.CUSID = 5 ".
        if (isWhere) {

            //拼装WHERE子句
            if (getPartnerBase() != null) {
                if (getPartnerBase().getCOUNTRYID()!=0) {
                    subsql += " AND c.COUNTRYID = " + getPartnerBase().getCOUNTRYID() +" ";
                }

                if (getPartnerBase().getPROVINCEID() != 0) {
                    subsql += " AND c.PROVINCEID =" + getPartnerBase().getPROVINCEID() +" ";
                }

                if (getPartnerBase().getCITYID() != 0) {
                    subsql += " AND c.CITYID =" + getPartnerBase().getCITYID() +" ";
                }

                if (getPartnerBase().getAREACODE() != 0) {
                    subsql += " AND c.AREACODE =" + getPartnerBase().getAREACODE() +" ";
                }

                if (getPartnerBase().getTYPECODE() != 0) {
                    subsql += " AND c.TYPECODE =" + getPartnerBase().getTYPECODE() +" ";
                }

                if (getPartnerBase().getSOURCEID() != 0) {
                    subsql += " AND c.SOURCEID =" + getPartnerBase().getSOURCEID() +" ";
                }
            }

            if (getCustBase() != null) {
                if (getCustBase().getTYPEID() != 0) {
                    subsql += " AND b.TYPEID = " + getCustBase().getTYPEID() +" ";
                }

                if (getCustBase().getPROPERTYID() != 0) {
                    subsql += " AND b.PROPERTYID = " + getCustBase().getPROPERTYID() +" ";
                }

                if (getCustBase().getSTATUSID() != 0) {
                    subsql += " AND b.STATUSID = " + getCustBase().getSTATUSID() +" ";
                }
            }

            // CUSID is this instance's own field. If getBase ran on the same object beforehand, it
            // set CUSID from the loaded row, and later list queries are narrowed to that customer.
            if (CUSID != 0) {
                subsql += " AND a.CUSID = " + CUSID +" ";
            }
        }

        return subsql;
    }

    /**
     * 如果查询语句中带有排序语句的话,创建以下句
     * @param isWhere boolean
     * @return String
     */
    private String getOrderSql(boolean isWhere) {
        //排序语句
        String subsql = "";

        // When isWhere is false the result is empty. Otherwise the clause starts as " ORDER BY "
        // and each alOrder entry is appended followed by ", ".
        if (isWhere) {
            //标准排序
            String strOrder = " ORDER BY ";

            //建立正序的循环
            for (int i = 0; i < alOrder.size(); i++) {
                strOrder += " " + alOrder.get(i) + ", ";
            }

            //判断是否带有正序排序
            if (alArea.size() > 0) {
                // When alArea has entries, the last two characters, the ", " after the final
                // alOrder entry, are cut off instead of appending a.ID.
                strOrder = strOrder.substring(0,strOrder.length() - 2);
                subsql += "  " + strOrder + " ";
            } else {
                // With alOrder holding "a.SPID" this gives "   ORDER BY  a.SPID,  a.ID DESC ".
                // With both lists empty it gives "   ORDER BY  a.ID DESC ", which puts the highest
                // ID first.
                subsql += "  " + strOrder + " a.ID DESC ";
            }

        }

        return subsql;
    }

    /**
     * 获得标识
     * @return long
     */
    public long getID() {
        return ID;
    }

    /**
     * 设置标识
     * @param ID long
     */
    public void setID(long ID) {
        // update, delete, getBase and isExisted all match on this value.
        this.ID = ID;
    }

    /**
     * 获得客户标识
     * @return long
     */
    public long getCUSID() {
        return CUSID;
    }

    /**
     * 设置客户标识
     * @param CUSID long
     */
    public void setCUSID(long CUSID) {
        // Besides being written by add and update, a non-zero CUSID filters the list and count
        // queries.
        this.CUSID = CUSID;
    }

    /**
     * 获得服务商标识
     * @return long
     */
    public long getSPID() {
        return SPID;
    }

    /**
     * 设置服务商标识
     * @param SPID long
     */
    public void setSPID(long SPID) {
        this.SPID = SPID;
    }

    /**
     * 获得开始日期
     * @return Date
     */
    public Date getSTARTDATE() {
        return STARTDATE;
    }

    /**
     * 设置开始日期
     * @param STARTDATE Date
     */
    public void setSTARTDATE(Date STARTDATE) {
        this.STARTDATE = STARTDATE;
    }

    /**
     * 获得结束日期
     * @return Date
     */
    public Date getENDDATE() {
        return ENDDATE;
    }

    /**
     * 设置结束日期
     * @param ENDDATE Date
     */
    public void setENDDATE(Date ENDDATE) {
        this.ENDDATE = ENDDATE;
    }

    /**
     * 获得创建日期
     * @return Date
     */
    public Date getCREATEDATE() {
        return CREATEDATE;
    }

    /**
     * 设置创建日期
     * @param CREATEDATE Date
     */
    public void setCREATEDATE(Date CREATEDATE) {
        this.CREATEDATE = CREATEDATE;
    }

    /**
     * 获得修改日期
     * @return Date
     */
    public Date getMODIFYDATE() {
        return MODIFYDATE;
    }

    /**
     * 设置修改日期
     * @param MODIFYDATE Date
     */
    public void setMODIFYDATE(Date MODIFYDATE) {
        this.MODIFYDATE = MODIFYDATE;
    }

    /**
     * 获得删除日期
     * @return Date
     */
    public Date getDELETEDATE() {
        return DELETEDATE;
    }

    /**
     * 设置删除日期
     * @param DELETEDATE Date
     */
    public void setDELETEDATE(Date DELETEDATE) {
        this.DELETEDATE = DELETEDATE;
    }

    /**
     * 获得备注
     * @return String
     */
    public String getREMARK() {
        return REMARK;
    }

    /**
     * 设置备注
     * @param REMARK String
     */
    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    /**
     * 获得是否有效
     * @return int
     */
    public int getENABLED() {
        return ENABLED;
    }

    /**
     * 设置是否有效
     * @param ENABLED int
     */
    public void setENABLED(int ENABLED) {
        // add and update never write ENABLED to the table, and getBase does not load it. In the
        // shown code, only delete changes the column.
        this.ENABLED = ENABLED;
    }

    public Cust_Base getCustBase() {
        return this.custBase;
    }

    public void setCustBase(Cust_Base aCustBase) {
        // getWhereSql reads this bean's TYPEID, PROPERTYID and STATUSID as filters. The unpaged
        // getAll gives each result a new bean instead.
        this.custBase = aCustBase;
    }

    public Partner_Base getPartnerBase() {
        return this.partnerBase;
    }

    public void setPartnerBase(Partner_Base apartnerBase) {
        // getWhereSql reads this bean's location, type and source codes as filters. The unpaged
        // getAll gives each result a new bean instead.
        this.partnerBase = apartnerBase;
    }
}
