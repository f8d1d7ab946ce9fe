/*
 * Reads and writes survey subject rows in BIZ_PORTAL_SURVEYSUBJECT. One object is both the data
 * holder for a subject and the DAO that runs its statements. Callers fill fields with setters, set
 * the DataSource with setDs, then call add, update, delete or a query. Each of these builds its
 * SQL in the shared sql field from the current field values. Filtered queries share getWhereSql,
 * getWhereParams and getOrderSql, whose output must stay aligned. Deletion only clears ENABLED,
 * every read and update sees just rows with ENABLED = 1, and failures are logged and rethrown as
 * NavigateException.
 */
package com.valvanex.bizNavigate.dao.simple.portal.survey;

import com.valvanex.bizNavigate.exception.NavigateException;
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
 * 调查主题DAO
 */
public class Portal_SurveySubject{
    /**
     * 输出日志
     */
    private static LogUtil logUtil = LogUtil.getInstance(Portal_SurveySubject.class);

    /**
     * dataSource
     */
    private DataSource ds = null;

    /**
     *  区域
     */
    private ArrayList alArea = new ArrayList();

    /**
     * 排序
     */
    private ArrayList alOrder = new ArrayList();

    /**
     * sql语句
     */
    private String sql = "";

    /**
     * ID
     */
    private long ID;

    /**
     * 调查主题
     */
    private String TITLE;

    /**
     * 显示模式
     */
    private int MODEL;

    /**
     * 显示样式
     */
    private int DISPLAYSTYLE;

    /**
     * 投票方式
     */
    private int VOTETYPE;

    /**
     * 说明
     */
    private String DESCRIPTION;

    /**
     * 状态
     */
    private int STATUSID;

    /**
     * 备注
     */
    private String REMARK;

    /**
     * 是否有效
     */
    private int ENABLED;

    /**
     * 所属类别
     */
    private int TYPEID;

    /**
     * 创建日期起
     */
    private String CREATEDATEFROM;

    /**
     * 创建日期止
     */
    private String CREATEDATETO;

    /**
     * 查询开始时间
     */
    private String QRYSTARTDATE;

    /**
     * 查询结束时间
     */
    private String QRYENDDATE;

    /**
     * 显示模式内容
     */
    private String MODELCONTENT;

    /**
     * 显示样式内容
     */
    private String DISPLAYSTYLECONTENT;

    /**
     * 投票方式内容
     */
    private String VOTETYPECONTENT;

    /**
     * 状态内容
     */
    private String STATUSIDCONTENT;

    /**
     * 调查分类内容
     */
    private String TYPEIDCONTENT;

    /**
     * 修改日期
     */
    private Date MODIFYDATE;

    /**
     * 创建日期
     */
    private Date CREATEDATE;

    /**
     * 开始日期
     */
    private Date STARTDATE;

    /**
     * 结束日期
     */
    private Date ENDDATE;

    /**
     * 排序
     */
    private long ORDERBY;

    /**
     * 选项结果集
     */
    private List optionList = new ArrayList();

    /**
     * 合计
     */
    private long SUM;    
    
    /**
     * 取得序列
     * 
     * @return long
     */
    public long getIDSEQ() {
        // Draws the next value from the Oracle sequence through DUAL. Each call consumes one value
        // even if the caller never inserts a row, and add expects ID to hold such a value
        // beforehand.
        sql = " select BIZ_PORTAL_SURVEYSUBJECT_SEQ.nextval from dual ";
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            // queryForLong needs exactly one row with one column, which a nextval query from DUAL
            // returns.
            long id = jdbcTemplate.queryForLong(sql);
            return id;
        } catch (Exception e) {
            // Only the statement text is logged here, not the cause; the cause's message still
            // reaches the caller through the NavigateException.
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * 保存调查主题
     * 
     * @throws Exception
     */
    public void add() throws Exception {
        // Builds the insert from the current fields. ID, the numeric codes, ORDERBY and TYPEID are
        // written into the text, while TITLE, DESCRIPTION and REMARK go through the three ?
        // placeholders in that order.
        sql = " INSERT INTO BIZ_PORTAL_SURVEYSUBJECT(ID,TITLE,MODEL,DISPLAYSTYLE,VOTETYPE,";
        sql += " DESCRIPTION,STARTDATE,ENDDATE,CREATEDATE,STATUSID,REMARK,ORDERBY,TYPEID)";
        sql += " VALUES( ";
        // ID is inserted as it stands, so it must already hold a new key, for example from
        // getIDSEQ; a value of 0 is inserted literally as 0.
        sql += ID + ", ";
        sql += " ?, ";
        sql += " " + MODEL + ", ";
        sql += " " + DISPLAYSTYLE + ", ";
        sql += " " + VOTETYPE + ", ";
        sql += " ?, ";
        // Dates are turned into text by Util.formatDate with pattern 0 and parsed back by TO_DATE,
        // so that text must match the yyyy-MM-dd mask for Oracle to accept the statement.
        sql += " TO_DATE('" + Util.formatDate(STARTDATE, 0) + "','yyyy-MM-dd'), ";
        sql += " TO_DATE('" + Util.formatDate(ENDDATE, 0) + "','yyyy-MM-dd'), ";
        // CREATEDATE comes from the database clock, not from the CREATEDATE field. ENABLED is not
        // in the column list, so a new row appears in the ENABLED = 1 queries only if the table
        // fills that column with 1.
        sql += " sysdate, ";
        sql += " " + STATUSID + ", ";
        sql += " ?, ";
        sql += " " + ORDERBY + ", ";
        sql += TYPEID + " ";
        sql += " )";
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            // The bind values must follow the placeholder order in the statement: title, then
            // description, then remark.
            jdbcTemplate.update(sql, new Object[] { Util.filter(TITLE),
                    Util.filter(DESCRIPTION), Util.filter(REMARK) });
        } catch (Exception e) {
            logUtil.error(sql, e);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * 删除调查主题
     * 
     * @throws Exception
     */
    public void delete() throws Exception {
        // Soft delete: the row stays in the table with ENABLED set to 0. This hides it from
        // getBase, every getAll variant, isExisted and update, since all of them require ENABLED =
        // 1.
        sql = " UPDATE BIZ_PORTAL_SURVEYSUBJECT SET ";
        sql += " ENABLED = 0 ";
        sql += " WHERE 1=1 ";
        sql += " AND ID = " + ID + " ";
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            // The update count is not checked, so deleting an ID that does not exist or is already
            // disabled finishes without error.
            jdbcTemplate.update(sql);
        } catch (Exception e) {
            logUtil.error(sql, e);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * 根据ID，更新信息的方法
     * 
     * @throws Exception
     */
    public void update() throws Exception {
        // Rewrites every editable column of the row with the current field values, so fields left
        // at their defaults overwrite what is stored. Loading the values with getBase first keeps
        // columns the caller does not mean to change.
        sql = " UPDATE BIZ_PORTAL_SURVEYSUBJECT SET ";
        sql += " TYPEID = " + TYPEID + " , ";
        sql += " TITLE = ?, ";
        sql += " MODEL = " + MODEL + ", ";
        sql += " DISPLAYSTYLE = " + DISPLAYSTYLE + ", ";
        sql += " VOTETYPE = " + VOTETYPE + ", ";
        sql += " DESCRIPTION = ?, ";
        sql += " STARTDATE = to_date('" + Util.formatDate(STARTDATE, 0) + "','yyyy-mm-dd'), ";
        sql += " ENDDATE = to_date('" + Util.formatDate(ENDDATE, 0) + "','yyyy-mm-dd'), ";
        // MODIFYDATE is set from the database clock, and CREATEDATE is not part of this statement.
        sql += " MODIFYDATE = sysdate, ";
        sql += " STATUSID = " + STATUSID + ", ";
        sql += " ORDERBY = " + ORDERBY + ", ";
        sql += " REMARK = ? ";
        // Only enabled rows match. Updating a soft-deleted subject changes nothing and, as the row
        // count is ignored, raises no error.
        sql += " WHERE ENABLED=1 ";
        sql += " AND ID = " + ID + " ";
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            // Same placeholder order as add: title, description, remark.
            jdbcTemplate.update(sql, new Object[] { Util.filter(TITLE),
                    Util.filter(DESCRIPTION), Util.filter(REMARK) });
        } catch (Exception e) {
            logUtil.error(sql, e);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * 根据ID查询调查主题
     * 
     * @return Portal_SurveySubject
     * @throws Exception
     */
    public Portal_SurveySubject getBase() throws Exception {
        // Loads the enabled row whose key equals the current ID into a fresh object and leaves
        // this object's fields as they were.
        sql = " SELECT a.ID,a.TYPEID,a.TITLE,a.MODEL,a.DISPLAYSTYLE,a.VOTETYPE,a.DESCRIPTION,a.STARTDATE,a.ENDDATE,a.CREATEDATE,a.MODIFYDATE,a.STATUSID,a.ORDERBY,a.REMARK ";
        sql += " FROM BIZ_PORTAL_SURVEYSUBJECT a ";
        sql += " WHERE a.ENABLED = 1 AND a.ID = " + ID;
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            // queryForMap needs exactly one row; a missing or disabled ID makes it throw, which
            // reaches the caller as a NavigateException rather than a null return.
            Map mRow = jdbcTemplate.queryForMap(sql);
            // The returned object gets no DataSource, so setDs must be called on it before any of
            // its own query or update methods are used.
            Portal_SurveySubject surveySubject= new Portal_SurveySubject();
            // Oracle NUMBER columns arrive as BigDecimal; each is passed through
            // Util.NullToBigDecimal before being narrowed to long or int.
            surveySubject.setID(Util.NullToBigDecimal((BigDecimal)mRow.get("ID")).longValue());
            surveySubject.setTYPEID(Util.NullToBigDecimal((BigDecimal)mRow.get("TYPEID")).intValue());
            surveySubject.setTITLE(Util.filter((String)mRow.get("TITLE")));
            surveySubject.setMODEL(Util.NullToBigDecimal((BigDecimal)mRow.get("MODEL")).intValue());
            surveySubject.setDISPLAYSTYLE(Util.NullToBigDecimal((BigDecimal)mRow
                    .get("DISPLAYSTYLE")).intValue());
            surveySubject.setVOTETYPE(Util.NullToBigDecimal((BigDecimal)mRow.get("VOTETYPE")).intValue());
            surveySubject.setDESCRIPTION(Util.filter((String)mRow.get("DESCRIPTION")));
            // Date columns are cast directly, so a null STARTDATE, ENDDATE, CREATEDATE or
            // MODIFYDATE stays null on the result.
            surveySubject.setSTARTDATE((Date)mRow.get("STARTDATE"));
            surveySubject.setENDDATE((Date)mRow.get("ENDDATE"));
            surveySubject.setCREATEDATE((Date)mRow.get("CREATEDATE"));
            surveySubject.setMODIFYDATE((Date)mRow.get("MODIFYDATE"));
            surveySubject.setSTATUSID(Util.NullToBigDecimal((BigDecimal) mRow.get("STATUSID")).intValue());
            surveySubject.setORDERBY(Util.NullToBigDecimal((BigDecimal)mRow.get("ORDERBY")).longValue());
            surveySubject.setREMARK(Util.filter((String)mRow.get("REMARK")));
            return surveySubject;
        } catch (Exception e) {
            logUtil.error(sql, e);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * 根据类别ID，获取调查主题
     * 
     * @param TYPEID
     * @return
     * @throws Exception
     */
    public ArrayList getAllFromType(long TYPEID) throws Exception {
        // The TYPEID parameter shadows the field of the same name, so the filter uses the argument
        // and the object's own TYPEID plays no part.
        ArrayList alResult = new ArrayList();
        sql = " SELECT a.ID,a.TYPEID,a.TITLE,a.MODEL,a.DISPLAYSTYLE,a.VOTETYPE,a.DESCRIPTION,a.STARTDATE,a.ENDDATE,a.CREATEDATE,a.MODIFYDATE,a.STATUSID,a.ORDERBY,a.REMARK ";
        sql += " FROM BIZ_PORTAL_SURVEYSUBJECT a ";
        sql += " WHERE a.ENABLED = 1 ";
        sql += " AND a.TYPEID = " + TYPEID + " ";
        // Rows are sorted ascending by the ORDERBY column. A type with no enabled subjects yields
        // an empty list, not an error.
        sql += " ORDER BY a.ORDERBY ";
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            List lResultSet = jdbcTemplate.queryForList(sql);
            Portal_SurveySubject surveySubject = null;
            for(int i=0;i<lResultSet.size();i++){
                Map mRow=(Map)lResultSet.get(i);
                // Each row gets its own object with the same field mapping as getBase. None of the
                // label fields are filled, and none of the objects has a DataSource.
                surveySubject = new Portal_SurveySubject();
                surveySubject.setID(Util.NullToBigDecimal((BigDecimal)mRow.get("ID")).longValue());
                surveySubject.setTYPEID(Util.NullToBigDecimal((BigDecimal)mRow.get("TYPEID")).intValue());
                surveySubject.setTITLE(Util.filter((String)mRow.get("TITLE")));
                surveySubject.setMODEL(Util.NullToBigDecimal((BigDecimal)mRow.get("MODEL")).intValue());
                surveySubject.setDISPLAYSTYLE(Util.NullToBigDecimal((BigDecimal)mRow
                        .get("DISPLAYSTYLE")).intValue());
                surveySubject.setVOTETYPE(Util.NullToBigDecimal((BigDecimal)mRow.get("VOTETYPE")).intValue());
                surveySubject.setDESCRIPTION(Util.filter((String)mRow.get("DESCRIPTION")));
                surveySubject.setSTARTDATE((Date)mRow.get("STARTDATE"));
                surveySubject.setENDDATE((Date)mRow.get("ENDDATE"));
                surveySubject.setCREATEDATE((Date)mRow.get("CREATEDATE"));
                surveySubject.setMODIFYDATE((Date)mRow.get("MODIFYDATE"));
                surveySubject.setSTATUSID(Util.NullToBigDecimal((BigDecimal) mRow.get("STATUSID")).intValue());
                surveySubject.setORDERBY(Util.NullToBigDecimal((BigDecimal)mRow.get("ORDERBY")).longValue());
                surveySubject.setREMARK(Util.filter((String)mRow.get("REMARK")));
                alResult.add(surveySubject);
            }
            return alResult;
        } catch (Exception e) {
            logUtil.error(sql,e);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * 查询所有调查主题
     * 
     * @param isWhere
     * @return
     * @throws Exception
     */
    public ArrayList getAll(boolean isWhere) throws Exception {
        // Returns all enabled subjects, or with isWhere only those matching the non-default
        // fields, each with the dictionary labels for its codes.
        ArrayList vResult = new ArrayList();

        sql = " SELECT a.ID,a.TYPEID,a.TITLE,a.MODEL,a.DISPLAYSTYLE,a.VOTETYPE,a.DESCRIPTION,a.STARTDATE,a.ENDDATE,a.CREATEDATE,a.MODIFYDATE,a.STATUSID,a.ORDERBY,a.REMARK ";
        sql += ",d1.LISTCONTENT AS TYPEIDCONTENT,d2.LISTCONTENT AS MODELCONTENT,d3.LISTCONTENT AS DISPLAYSTYLECONTENT,";
        sql += " d4.LISTCONTENT AS VOTETYPECONTENT,d5.LISTCONTENT AS STATUSIDCONTENT";
        sql += " FROM BIZ_PORTAL_SURVEYSUBJECT a ";
        // Each LEFT OUTER JOIN looks up one code in BIZ_SYS_DD under one LISTKEY, with to_char
        // turning the numeric code into text to compare with LISTVALUE. The outer join keeps
        // subjects whose code has no dictionary row and leaves that label null.
        sql += " LEFT OUTER JOIN BIZ_SYS_DD d1 ON to_char(a.TYPEID) = d1.LISTVALUE AND d1.LISTKEY = 'SURVEY_SUBJECTTYPE' ";
        sql += " LEFT OUTER JOIN BIZ_SYS_DD d2 ON to_char(a.MODEL) = d2.LISTVALUE AND d2.LISTKEY = 'SURVEY_SUBJECTMODEL' ";
        sql += " LEFT OUTER JOIN BIZ_SYS_DD d3 ON to_char(a.DISPLAYSTYLE) = d3.LISTVALUE AND d3.LISTKEY = 'SURVEY_SUBJECTDISPLAYSTYLE' ";
        sql += " LEFT OUTER JOIN BIZ_SYS_DD d4 ON to_char(a.VOTETYPE) = d4.LISTVALUE AND d4.LISTKEY = 'SURVEY_SUBJECTVOTETYPE' ";
        sql += " LEFT OUTER JOIN BIZ_SYS_DD d5 ON to_char(a.STATUSID) = d5.LISTVALUE AND d5.LISTKEY = 'SURVEY_SUBJECTSTATUS' ";
        sql += " WHERE a.ENABLED = 1 ";
        // The condition text and its bind values come from getWhereSql and getWhereParams called
        // with the same flag, which keeps the placeholder count equal to the number of parameters.
        // With isWhere false there is no ORDER BY either.
        sql += getWhereSql(isWhere);
        sql += getOrderSql(isWhere);

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            List lResultSet = jdbcTemplate.queryForList(sql, getWhereParams(isWhere));
            Portal_SurveySubject surveySubject = null;
            for(int i=0;i<lResultSet.size();i++){
                Map mRow=(Map)lResultSet.get(i);
                surveySubject = new Portal_SurveySubject();
                // Only ID, title, description, MODEL, the five labels and three dates are copied.
                // TYPEID, DISPLAYSTYLE, VOTETYPE, STATUSID, ORDERBY, REMARK and MODIFYDATE stay at
                // their defaults on each result.
                surveySubject.setID(Util.NullToBigDecimal((BigDecimal)mRow.get("ID")).longValue());
                surveySubject.setTITLE(Util.filter((String)mRow.get("TITLE")));
                surveySubject.setDESCRIPTION(Util.filter((String)mRow.get("DESCRIPTION")));
                surveySubject.setMODEL(Util.NullToBigDecimal((BigDecimal)mRow.get("MODEL")).intValue());
                surveySubject.setTYPEIDCONTENT(Util.filter((String)mRow.get("TYPEIDCONTENT")));
                surveySubject.setMODELCONTENT(Util.filter((String)mRow.get("MODELCONTENT")));
                surveySubject.setDISPLAYSTYLECONTENT(Util.filter((String)mRow
                        .get("DISPLAYSTYLECONTENT")));
                surveySubject.setVOTETYPECONTENT(Util.filter((String)mRow
                        .get("VOTETYPECONTENT")));
                surveySubject.setSTATUSIDCONTENT(Util.filter((String)mRow
                        .get("STATUSIDCONTENT")));
                surveySubject.setSTARTDATE((Date)mRow.get("STARTDATE"));
                surveySubject.setENDDATE((Date)mRow.get("ENDDATE"));
                surveySubject.setCREATEDATE((Date)mRow.get("CREATEDATE"));
                vResult.add(surveySubject);
            }
            return vResult;
        } catch (Exception e) {
            logUtil.error(sql, e);
            throw new NavigateException(Util.getErrorMsg(e));

        }
    }

    /**
     * 分页查询调查主题
     * 
     * @param isWhere
     * @param pageSize
     * @param pageStart
     * @return
     * @throws Exception
     */
    public ArrayList getAll(boolean isWhere, int pageSize, int pageStart) throws Exception {
        // Paged form of getAll. The SQL has the same shape, but its dictionary joins use different
        // LISTKEY names, and rows are skipped and limited on a scrollable cursor rather than in
        // the query.
        ArrayList vResult = new ArrayList();
        sql = " SELECT a.ID,a.TYPEID,a.TITLE,a.MODEL,a.DISPLAYSTYLE,a.VOTETYPE,a.DESCRIPTION,a.STARTDATE,a.ENDDATE,a.CREATEDATE,a.MODIFYDATE,a.STATUSID,a.ORDERBY,a.REMARK ";
        sql += ",d1.LISTCONTENT AS TYPEIDCONTENT,d2.LISTCONTENT AS MODELCONTENT,d3.LISTCONTENT AS DISPLAYSTYLECONTENT,";
        sql += " d4.LISTCONTENT AS VOTETYPECONTENT,d5.LISTCONTENT AS STATUSIDCONTENT";
        sql += " FROM BIZ_PORTAL_SURVEYSUBJECT a ";
        sql += " LEFT OUTER JOIN BIZ_SYS_DD d1 ON to_char(a.TYPEID) = d1.LISTVALUE AND d1.LISTKEY = 'SURVEYSUBJECT_TYPEID' ";
        sql += " LEFT OUTER JOIN BIZ_SYS_DD d2 ON to_char(a.MODEL) = d2.LISTVALUE AND d2.LISTKEY = 'SURVEYSUBJECT_MODEL' ";
        sql += " LEFT OUTER JOIN BIZ_SYS_DD d3 ON to_char(a.DISPLAYSTYLE) = d3.LISTVALUE AND d3.LISTKEY = 'SURVEYSUBJECT_DISPLAYSTYLE' ";
        sql += " LEFT OUTER JOIN BIZ_SYS_DD d4 ON to_char(a.VOTETYPE) = d4.LISTVALUE AND d4.LISTKEY = 'SURVEYSUBJECT_VOTETYPE' ";
        sql += " LEFT OUTER JOIN BIZ_SYS_DD d5 ON to_char(a.STATUSID) = d5.LISTVALUE AND d5.LISTKEY = 'SURVEYSUBJECT_STATUSID' ";
        sql += " WHERE a.ENABLED = 1 ";
        sql += getWhereSql(isWhere);
        sql += getOrderSql(isWhere);

        Connection conn = null;
        PreparedStatement stmt = null;

        try {
            conn = ds.getConnection();
            // A scroll-insensitive, read-only cursor is required because absolute below jumps
            // directly to a row position.
            stmt = conn.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE,
                    ResultSet.CONCUR_READ_ONLY);
            Object[] params = getWhereParams(isWhere);
            // JDBC numbers placeholders from 1, hence i + 1. The only parameter is the LIKE
            // pattern, present when title filtering is on.
            for (int i = 0; i < params.length; i++) {
                stmt.setObject(i + 1, params[i]);
            }
            ResultSet rs = stmt.executeQuery();
            // The fetch size is only a hint to the driver about how many rows to pull per round
            // trip, here sized to one page.
            rs.setFetchSize(pageSize);
            if (pageStart > 0) {
                rs.setFetchDirection(ResultSet.FETCH_FORWARD);
                // absolute places the cursor on row pageStart, counted from 1, so the first next()
                // below reads row pageStart + 1 and pageStart acts as the number of rows to skip.
                // With pageSize 10 and pageStart 20 the result is rows 21 to 30, and a pageStart
                // past the end yields an empty list.
                rs.absolute(pageStart);
            }

            Portal_SurveySubject subject = null;
            // Stops after pageSize rows or at the end of the result, and a pageSize of 0 reads
            // every remaining row. The size check comes first, so no extra row is fetched once the
            // page is full.
            while ((pageSize <= 0 || vResult.size() < pageSize) && rs.next()) {
                subject = new Portal_SurveySubject();
                // Values are read by column label, including the aliased dictionary labels; MODEL,
                // TYPEID and the other raw codes are not copied.
                subject.setID(rs.getLong("ID"));
                subject.setTYPEIDCONTENT(rs.getString("TYPEIDCONTENT"));
                subject.setTITLE(rs.getString("TITLE"));
                subject.setMODELCONTENT(rs.getString("MODELCONTENT"));
                subject.setDISPLAYSTYLECONTENT(rs.getString("DISPLAYSTYLECONTENT"));
                subject.setVOTETYPECONTENT(rs.getString("VOTETYPECONTENT"));
                subject.setSTARTDATE(rs.getDate("STARTDATE"));
                subject.setENDDATE(rs.getDate("ENDDATE"));
                // CREATEDATE is read as a Timestamp so the time of day written by sysdate is kept,
                // while the start and end dates use getDate.
                subject.setCREATEDATE(rs.getTimestamp("CREATEDATE"));
                subject.setSTATUSIDCONTENT(rs.getString("STATUSIDCONTENT"));
                vResult.add(subject);
            }

            return vResult;
        } catch (Exception e) {
            logUtil.error(sql, e);
            throw new NavigateException(Util.getErrorMsg(e));
        } finally {
            // Each close runs in its own try, so a failure closing the statement still lets the
            // connection be closed. Under JDBC, closing the statement also closes its result set.
            try {
                if (stmt != null)
                    stmt.close();
            } catch (Exception ex1) {
            }
            try {
                // Closed in finally so the connection obtained from the DataSource is released on
                // success and on error alike.
                if (conn != null) {
                    conn.close();
                    conn = null;
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 根据调查主题查询标题
     * @param isWhere
     * @param count
     * @return
     * @throws Exception
     */
    public ArrayList getAllForWeb(boolean isWhere, int count) throws Exception {
        // Lighter list for display: only ID, TYPEID, TITLE, MODEL and the two dates are selected
        // and copied, and no dictionary labels are joined.
        ArrayList vResult = new ArrayList();
        Portal_SurveySubject subject = null;
        // This local sql shadows the field, so this method leaves the shared sql field unchanged
        // and logs its own statement text on error.
        String sql = " SELECT A.ID,A.TYPEID,A.TITLE,A.MODEL,A.STARTDATE,A.ENDDATE FROM BIZ_PORTAL_SURVEYSUBJECT A WHERE A.ENABLED = 1 ";
        sql += getWhereSql(isWhere);
        sql += getOrderSql(isWhere);

        Connection conn = null;
        PreparedStatement stmt = null;

        try {
            conn = ds.getConnection();
            stmt = conn.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
            Object[] params = getWhereParams(isWhere);
            for (int i = 0; i < params.length; i++) {
                stmt.setObject(i + 1, params[i]);
            }
            ResultSet rs = stmt.executeQuery();

            // A count of 0 means no limit, and every matching row is read.
            if (count == 0) {
                while (rs.next()) {
                    subject = new Portal_SurveySubject();
                    subject.setID(rs.getLong("ID"));
                    subject.setTYPEID(rs.getInt("TYPEID"));
                    subject.setTITLE(rs.getString("TITLE"));
                    subject.setMODEL(rs.getInt("MODEL"));
                    subject.setSTARTDATE(rs.getDate("STARTDATE"));
                    subject.setENDDATE(rs.getDate("ENDDATE"));
                    vResult.add(subject);
                }
            } else {
                // Otherwise at most count rows are collected. With count 5 and 12 matching rows,
                // the loop adds rows 1 to 5 and stops when index reaches 5.
                rs.setFetchSize(count);
                int index = 0;
                while (rs.next() && index < count) {
                    index++;
                    subject = new Portal_SurveySubject();
                    subject.setID(rs.getLong("ID"));
                    subject.setTYPEID(rs.getInt("TYPEID"));
                    subject.setTITLE(rs.getString("TITLE"));
                    subject.setMODEL(rs.getInt("MODEL"));
                    subject.setSTARTDATE(rs.getDate("STARTDATE"));
                    subject.setENDDATE(rs.getDate("ENDDATE"));
                    vResult.add(subject);
                }
            }
            return vResult;
        } catch (Exception e) {
            logUtil.error(sql, e);
            throw new NavigateException(Util.getErrorMsg(e));
        } finally {
            try {
                // Statement and connection are closed in separate tries in finally, as in the
                // paged getAll, so one failed close does not skip the other.
                if (stmt != null)
                    stmt.close();
            } catch (Exception ex1) {
            }
            try {
                if (conn != null) {
                    conn.close();
                    conn = null;
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 根据ID判断该记录是否已经存在与数据库中。
     * 
     * @return boolean
     * @throws Exception
     */
    public boolean isExisted() throws Exception {
        // An ID of 0 is treated as unsaved and answered as false without a query.
        if (ID == 0) {
            return false;
        }

        sql = " SELECT ID FROM BIZ_PORTAL_SURVEYSUBJECT ";
        sql += " WHERE ENABLED = 1 ";
        sql += " AND ID = " + ID + " ";

        boolean result = true;
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            try {
                // queryForMap throws IncorrectResultSizeDataAccessException, its empty-result
                // subclass included, whenever the row count is not exactly one, so a missing or
                // disabled ID gives false. Other database errors fall through to the outer catch.
                jdbcTemplate.queryForMap(sql);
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
     * 判断除当前ID外是否已存在同标题的记录。
     * 
     * @return boolean
     * @throws Exception
     */
    public boolean isExistedLogic() throws Exception {
        // Starts as true so that exactly one matching row, where queryForMap returns normally,
        // means a duplicate title exists.
        boolean result = true;
        sql = " SELECT a.ID ";
        sql += " FROM BIZ_PORTAL_SURVEYSUBJECT a ";
        sql += " WHERE a.ENABLED = 1 ";
        // Excludes the current ID so an update that keeps its own title is not reported as a
        // clash; for an object whose ID is 0, only rows with ID 0 are excluded.
        sql += " AND a.TITLE = ? AND a.ID<>" + ID;
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            try {
                // String.valueOf turns a null TITLE into the text "null", which is then compared
                // as a title.
                jdbcTemplate.queryForMap(sql, new Object[] { String.valueOf(TITLE) });
            } catch (IncorrectResultSizeDataAccessException e) {
                // Zero rows gives an actual size of 0 and so false. Two or more rows also throw
                // here, and a size above 1 keeps the answer true; for example, two other subjects
                // with the same title give getActualSize 2 and a result of true.
                result = e.getActualSize() > 1;
            }
            return result;
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * 获取所有调查主题的总数
     * 
     * @param isWhere
     * @return
     * @throws Exception
     */
    public int getAllCount(boolean isWhere) throws Exception {
        // Counts with the same filter as the list queries but without ORDER BY, so it can be
        // paired with the paged getAll to work out page totals.
        sql = " SELECT COUNT(ID) AS TOTAL FROM BIZ_PORTAL_SURVEYSUBJECT A";
        sql += " WHERE A.ENABLED = 1  ";
        sql += getWhereSql(isWhere);
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            // Bind values come from getWhereParams with the same flag, matching the placeholder
            // getWhereSql may have added.
            int TOTAL=jdbcTemplate.queryForInt(sql, getWhereParams(isWhere)); 
            return TOTAL;
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * 根据当前字段拼接查询条件
     * 
     * @param isWhere
     * @return
     */
    private String getWhereSql(boolean isWhere) {
        // Each field filters only when it differs from its default: 0 for ID and the numeric
        // codes, null or empty for TITLE, and null for the dates. With isWhere false the result is
        // an empty string and no filter applies.
        String sql = "";
        if (isWhere) {
            // The A and a prefixes both refer to the table alias, since Oracle compares unquoted
            // names without regard to case. getAllForWeb and getAllCount alias the table as A, the
            // other callers as a.
            if (ID != 0)
                sql += " AND A.ID = " + ID + " ";
            if (TYPEID != 0)
                sql += " AND a.TYPEID = " + TYPEID + " ";
            if (TITLE != null && !TITLE.equals("")){
                // TITLE becomes a placeholder rather than literal text, and its value is added by
                // getWhereParams. The two checks must stay identical, or the parameter count will
                // not match the placeholders.
                sql += " AND a.TITLE like ? ";
            }

            if (MODEL != 0)
                sql += " AND a.MODEL = " + MODEL + " ";

            //判断投票方式
            if (VOTETYPE != 0)
                sql += " AND a.VOTETYPE = " + VOTETYPE + " ";

            //判断显示样式
            if (DISPLAYSTYLE != 0)
                sql += " AND a.DISPLAYSTYLE = " + DISPLAYSTYLE + " ";

            //判断状态
            if (STATUSID != 0)
                sql += " AND a.STATUSID = " + STATUSID + " ";

            // STARTDATE and ENDDATE bound a range: subjects that start on or after STARTDATE and
            // end on or before ENDDATE. Each bound is midnight of the formatted day, as TO_DATE
            // with a date-only mask gives no time part.
            if (STARTDATE != null) {
                sql += " AND A.STARTDATE >= to_date('" + Util.formatDate(STARTDATE, 0) + "','yyyy-mm-dd') ";
            }
            if (ENDDATE != null) {
                sql += " AND A.ENDDATE <=  to_date('" + Util.formatDate(ENDDATE, 0) + "','yyyy-mm-dd') ";
            }
        }
        return sql;
    }

    /**
     * 查询条件对应的参数值
     * 
     * @param isWhere
     * @return
     */
    private Object[] getWhereParams(boolean isWhere) {
        // Produces the bind values for the placeholders added by getWhereSql, in the same order;
        // that is at most one value, the title pattern.
        List params = new ArrayList();
        if (isWhere && TITLE != null && !TITLE.equals("")) {
            // Wraps the title in % on both sides for a contains match: TITLE "poll" gives
            // "%poll%", which also matches "Annual poll results".
            params.add("%" + TITLE + "%");
        }
        return params.toArray();
    }

    /**
     * 根据alOrder拼接排序语句，无排序字段时按ID倒序
     * 
     * @param isWhere
     * @return
     */
    private String getOrderSql(boolean isWhere) {
        // With isWhere false no ORDER BY is produced, and rows come in whatever order the database
        // returns.
        String subsql = "";
        if (isWhere) {
            String strOrder = " ORDER BY ";
            for (int i = 0; i < alOrder.size(); i++) {
                // Entries are inserted verbatim, so each must be a valid sort expression using the
                // table alias of the calling query, such as "a.TITLE" or "a.ID DESC".
                strOrder += " " + alOrder.get(i) + ", ";
            }

            if (alOrder.size() > 0) {
                // Removes the final ", " left by the loop. With alOrder ["a.TITLE", "a.ID DESC"],
                // the text " ORDER BY  a.TITLE,  a.ID DESC, " becomes " ORDER BY  a.TITLE,  a.ID
                // DESC".
                strOrder = strOrder.substring(0, strOrder.length() - 2);
                subsql += "  " + strOrder + " ";
            } else {
                // With an empty alOrder the highest IDs come first.
                subsql += "  " + strOrder + " a.ID DESC ";
            }
        }
        return subsql;
    }

    /**
     * @return Returns the alArea.
     */
    public ArrayList getAlArea() {
        return alArea;
    }

    /**
     * @param alArea
     *            The alArea to set.
     */
    public void setAlArea(ArrayList alArea) {
        this.alArea = alArea;
    }

    /**
     * @return Returns the alOrder.
     */
    public ArrayList getAlOrder() {
        return alOrder;
    }

    /**
     * @param alOrder
     *            The alOrder to set.
     */
    public void setAlOrder(ArrayList alOrder) {
        // The list is kept by reference, so later changes to it by the caller affect the next
        // ORDER BY this object builds.
        this.alOrder = alOrder;
    }

    /**
     * @return Returns the cREATEDATE.
     */
    public Date getCREATEDATE() {
        return CREATEDATE;
    }

    /**
     * @param createdate
     *            The cREATEDATE to set.
     */
    public void setCREATEDATE(Date createdate) {
        // add and update do not write this value; the insert sets CREATEDATE from the database
        // clock.
        CREATEDATE = createdate;
    }

    /**
     * @return Returns the cREATEDATEFROM.
     */
    public String getCREATEDATEFROM() {
        return CREATEDATEFROM;
    }

    /**
     * @param createdatefrom
     *            The cREATEDATEFROM to set.
     */
    public void setCREATEDATEFROM(String createdatefrom) {
        CREATEDATEFROM = createdatefrom;
    }

    /**
     * @return Returns the cREATEDATETO.
     */
    public String getCREATEDATETO() {
        return CREATEDATETO;
    }

    /**
     * @param createdateto
     *            The cREATEDATETO to set.
     */
    public void setCREATEDATETO(String createdateto) {
        CREATEDATETO = createdateto;
    }

    /**
     * @return Returns the dESCRIPTION.
     */
    public String getDESCRIPTION() {
        return DESCRIPTION;
    }

    /**
     * @param description
     *            The dESCRIPTION to set.
     */
    public void setDESCRIPTION(String description) {
        DESCRIPTION = description;
    }

    /**
     * @return Returns the dISPLAYSTYLE.
     */
    public int getDISPLAYSTYLE() {
        return DISPLAYSTYLE;
    }

    /**
     * @param displaystyle
     *            The dISPLAYSTYLE to set.
     */
    public void setDISPLAYSTYLE(int displaystyle) {
        DISPLAYSTYLE = displaystyle;
    }

    /**
     * @return Returns the dISPLAYSTYLECONTENT.
     */
    public String getDISPLAYSTYLECONTENT() {
        return DISPLAYSTYLECONTENT;
    }

    /**
     * @param displaystylecontent
     *            The dISPLAYSTYLECONTENT to set.
     */
    public void setDISPLAYSTYLECONTENT(String displaystylecontent) {
        DISPLAYSTYLECONTENT = displaystylecontent;
    }

    /**
     * @return Returns the ds.
     */
    public DataSource getDs() {
        return ds;
    }

    /**
     * @param ds
     *            The ds to set.
     */
    public void setDs(DataSource ds) {
        // Every database method reads ds, so it must be set first. Objects returned by getBase,
        // getAllFromType and the getAll variants carry none.
        this.ds = ds;
    }

    /**
     * @return Returns the eNABLED.
     */
    public int getENABLED() {
        return ENABLED;
    }

    /**
     * @param enabled
     *            The eNABLED to set.
     */
    public void setENABLED(int enabled) {
        ENABLED = enabled;
    }

    /**
     * @return Returns the eNDDATE.
     */
    public Date getENDDATE() {
        return ENDDATE;
    }

    /**
     * @param enddate
     *            The eNDDATE to set.
     */
    public void setENDDATE(Date enddate) {
        // Written by add and update, and in filter mode an upper bound on the stored end date.
        ENDDATE = enddate;
    }

    /**
     * @return Returns the iD.
     */
    public long getID() {
        return ID;
    }

    /**
     * @param id
     *            The iD to set.
     */
    public void setID(long id) {
        // 0 means unsaved to isExisted and no ID filter to getWhereSql, while add writes this
        // value as the key.
        ID = id;
    }

    /**
     * @return Returns the mODEL.
     */
    public int getMODEL() {
        return MODEL;
    }

    /**
     * @param model
     *            The mODEL to set.
     */
    public void setMODEL(int model) {
        MODEL = model;
    }

    /**
     * @return Returns the mODELCONTENT.
     */
    public String getMODELCONTENT() {
        return MODELCONTENT;
    }

    /**
     * @param modelcontent
     *            The mODELCONTENT to set.
     */
    public void setMODELCONTENT(String modelcontent) {
        MODELCONTENT = modelcontent;
    }

    /**
     * @return Returns the mODIFYDATE.
     */
    public Date getMODIFYDATE() {
        return MODIFYDATE;
    }

    /**
     * @param modifydate
     *            The mODIFYDATE to set.
     */
    public void setMODIFYDATE(Date modifydate) {
        // update writes the database clock to MODIFYDATE and does not use this value.
        MODIFYDATE = modifydate;
    }

    /**
     * @return Returns the oRDERBY.
     */
    public long getORDERBY() {
        return ORDERBY;
    }

    /**
     * @param orderby
     *            The oRDERBY to set.
     */
    public void setORDERBY(long orderby) {
        // getAllFromType sorts its results ascending by this column.
        ORDERBY = orderby;
    }

    /**
     * @return Returns the qRYENDDATE.
     */
    public String getQRYENDDATE() {
        return QRYENDDATE;
    }

    /**
     * @param qryenddate
     *            The qRYENDDATE to set.
     */
    public void setQRYENDDATE(String qryenddate) {
        QRYENDDATE = qryenddate;
    }

    /**
     * @return Returns the qRYSTARTDATE.
     */
    public String getQRYSTARTDATE() {
        return QRYSTARTDATE;
    }

    /**
     * @param qrystartdate
     *            The qRYSTARTDATE to set.
     */
    public void setQRYSTARTDATE(String qrystartdate) {
        QRYSTARTDATE = qrystartdate;
    }

    /**
     * @return Returns the rEMARK.
     */
    public String getREMARK() {
        return REMARK;
    }

    /**
     * @param remark
     *            The rEMARK to set.
     */
    public void setREMARK(String remark) {
        REMARK = remark;
    }

    /**
     * @return Returns the sTARTDATE.
     */
    public Date getSTARTDATE() {
        return STARTDATE;
    }

    /**
     * @param startdate
     *            The sTARTDATE to set.
     */
    public void setSTARTDATE(Date startdate) {
        // Written by add and update, and in filter mode a lower bound on the stored start date.
        STARTDATE = startdate;
    }

    /**
     * @return Returns the sTATUSID.
     */
    public int getSTATUSID() {
        return STATUSID;
    }

    /**
     * @param statusid
     *            The sTATUSID to set.
     */
    public void setSTATUSID(int statusid) {
        // 0 disables the status filter in getWhereSql; other values are matched exactly.
        STATUSID = statusid;
    }

    /**
     * @return Returns the sTATUSIDCONTENT.
     */
    public String getSTATUSIDCONTENT() {
        return STATUSIDCONTENT;
    }

    /**
     * @param statusidcontent
     *            The sTATUSIDCONTENT to set.
     */
    public void setSTATUSIDCONTENT(String statusidcontent) {
        STATUSIDCONTENT = statusidcontent;
    }

    /**
     * @return Returns the tITLE.
     */
    public String getTITLE() {
        return TITLE;
    }

    /**
     * @param title
     *            The tITLE to set.
     */
    public void setTITLE(String title) {
        // A non-empty title turns on the LIKE filter in the filtered queries and is the value
        // isExistedLogic compares exactly.
        TITLE = title;
    }

    /**
     * @return Returns the tYPEID.
     */
    public int getTYPEID() {
        return TYPEID;
    }

    /**
     * @param typeid
     *            The tYPEID to set.
     */
    public void setTYPEID(int typeid) {
        // 0 disables the type filter in getWhereSql; getAllFromType takes its type as a parameter
        // instead of reading this field.
        TYPEID = typeid;
    }

    /**
     * @return Returns the tYPEIDCONTENT.
     */
    public String getTYPEIDCONTENT() {
        return TYPEIDCONTENT;
    }

    /**
     * @param typeidcontent
     *            The tYPEIDCONTENT to set.
     */
    public void setTYPEIDCONTENT(String typeidcontent) {
        TYPEIDCONTENT = typeidcontent;
    }

    /**
     * @return Returns the vOTETYPE.
     */
    public int getVOTETYPE() {
        return VOTETYPE;
    }

    /**
     * @param votetype
     *            The vOTETYPE to set.
     */
    public void setVOTETYPE(int votetype) {
        VOTETYPE = votetype;
    }

    /**
     * @return Returns the vOTETYPECONTENT.
     */
    public String getVOTETYPECONTENT() {
        return VOTETYPECONTENT;
    }

    /**
     * @param votetypecontent
     *            The vOTETYPECONTENT to set.
     */
    public void setVOTETYPECONTENT(String votetypecontent) {
        VOTETYPECONTENT = votetypecontent;
    }

    /**
     * @return Returns the optionList.
     */
    public List getOptionList() {
        return optionList;
    }

    /**
     * @param optionList
     *            The optionList to set.
     */
    public void setOptionList(List optionList) {
        this.optionList = optionList;
    }

    /**
     * @return Returns the sUM.
     */
    public long getSUM() {
        return SUM;
    }

    /**
     * @param sum The sUM to set.
     */
    public void setSUM(long sum) {
        SUM = sum;
    }
    
}
