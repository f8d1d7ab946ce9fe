/*
 * Stores and reads links between a customer and an agent (partner) in the BIZ_EVENT_CUSAGENT
 * table, using Oracle SQL through Spring's JdbcTemplate or plain JDBC. Each instance is both the
 * record and its data access object: set the fields, call setDs, then call add, update, delete or
 * getBase, which build SQL from the current field values. Deletion is soft: every read filters on
 * ENABLED = 1, so a deleted row vanishes from later lookups. The two getAll methods and
 * getAllCount share getWhereSql and getOrderSql. These read filter values from partnerBase,
 * custBase and CUSID, and sort terms from alOrder, so the same filter state gives matching lists
 * and counts.
 */
package com.valvanex.bizNavigate.dao.simple.event.cuspart;

import com.valvanex.bizNavigate.dao.simple.user.customer.cust.Cust_Base;
import com.valvanex.bizNavigate.dao.simple.user.partner.Partner_Base;
import com.valvanex.bizNavigate.exception.NavigateException;
import com.valvanex.bizNavigate.util.Constant;
import com.valvanex.bizNavigate.util.DBConnEX;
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

public class Event_CusAgent {

    private static LogUtil logUtil = LogUtil.getInstance(Event_CusAgent.class);

    /**
     * Must be set before any database method runs, because each one builds its JdbcTemplate or
     * connection from it at call time.
     */
    private DataSource ds = null; //数据源对象
    private ArrayList alArea = new ArrayList();
    /**
     * Raw SQL sort terms, such as "a.STARTDATE DESC", which getOrderSql joins into the ORDER BY
     * clause when isWhere is true.
     */
    private ArrayList alOrder = new ArrayList(); //排序对象
    /**
     * Each query method overwrites this with its statement before running it, and its catch block
     * logs this text, so the log shows the statement that failed.
     */
    private String sql = ""; //sql串

    /**
     * When set, its non-zero ids filter getAll and getAllCount on partner columns; getAll(boolean)
     * also fills a fresh one for each returned row.
     */
    private Partner_Base partnerBase;
    /**
     * When set, its non-zero ids filter on customer columns; getAll(boolean) attaches a fresh one
     * holding the customer's names to each row.
     */
    private Cust_Base custBase;

    private long ID;
    private long CUSID;
    private long AGENTID;
    private Date STARTDATE;
    private Date ENDDATE;
    private Date CREATEDATE;
    private Date MODIFYDATE;
    private Date DELETEDATE;
    private String REMARK;
    private int ENABLED;

    public long getAGENTID() {
        return AGENTID;
    }

    public void setAGENTID(long agentid) {
        AGENTID = agentid;
    }

    public ArrayList getAlArea() {
        return this.alArea;
    }

    public void setAlArea(ArrayList alArea) {
        this.alArea = alArea;
    }

    public ArrayList getAlOrder() {
        return this.alOrder;
    }

    public void setAlOrder(ArrayList alOrder) {
        this.alOrder = alOrder;
    }

    public Date getCREATEDATE() {
        return CREATEDATE;
    }

    public void setCREATEDATE(Date createdate) {
        CREATEDATE = createdate;
    }

    public long getCUSID() {
        return CUSID;
    }

    public void setCUSID(long cusid) {
        CUSID = cusid;
    }

    public Date getDELETEDATE() {
        return DELETEDATE;
    }

    public void setDELETEDATE(Date deletedate) {
        DELETEDATE = deletedate;
    }

    public int getENABLED() {
        return ENABLED;
    }

    public void setENABLED(int enabled) {
        ENABLED = enabled;
    }

    public Date getENDDATE() {
        return ENDDATE;
    }

    public void setENDDATE(Date enddate) {
        ENDDATE = enddate;
    }

    public long getID() {
        return ID;
    }

    public void setID(long id) {
        ID = id;
    }

    public Date getMODIFYDATE() {
        return MODIFYDATE;
    }

    public void setMODIFYDATE(Date modifydate) {
        MODIFYDATE = modifydate;
    }

    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String remark) {
        REMARK = remark;
    }

    public Date getSTARTDATE() {
        return STARTDATE;
    }

    public void setSTARTDATE(Date startdate) {
        STARTDATE = startdate;
    }

    public DataSource getDs() {
        return ds;
    }

    public void setDs(DataSource ds) {
        this.ds = ds;
    }

    /**
     * Draws the next value of the BIZ_EVENT_CUSAGENT_SEQ sequence for use as a new ID; each call
     * uses up one value even if the caller never inserts. Any failure is logged and rethrown as
     * NavigateException.
     */
    public long getIDSEQ() {
        sql = " select BIZ_EVENT_CUSAGENT_SEQ.nextval from dual ";

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            long id = jdbcTemplate.queryForLong(sql);
            return id;
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /*
     * 功能描述：执行新增操作
     */
    public void add() {
        sql = "INSERT INTO BIZ_EVENT_CUSAGENT(ID, CUSID, AGENTID, STARTDATE, ENDDATE, CREATEDATE, MODIFYDATE, DELETEDATE, REMARK) ";
        sql += " VALUES(";
        sql += ID + ", ";
        sql += CUSID + ", ";
        sql += AGENTID + ", ";
        // Util.formatDate's text is parsed with the mask yyyy-mm-dd, so only the date part of the
        // field is stored.
        sql += "to_date('" + Util.formatDate(STARTDATE, 0) + "','yyyy-mm-dd'), ";
        sql += "to_date('" + Util.formatDate(ENDDATE, 0) + "','yyyy-mm-dd'), ";
        sql += "sysdate, ";
        sql += "sysdate, ";
        sql += "to_date('" + Util.formatDate(DELETEDATE, 0) + "','yyyy-mm-dd'), ";
        // REMARK is the only bound parameter; the other values are joined into the SQL text.
        sql += "? ";
        sql += ") ";

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            jdbcTemplate.update(sql, new Object[] { REMARK });
        } catch (Exception e) {
            logUtil.error(sql, e);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /*
     * 功能描述：执行修改操作
     */
    public void update() {
        sql = " UPDATE BIZ_EVENT_CUSAGENT SET ";
        sql += "CUSID=" + CUSID + ", ";
        sql += "AGENTID=" + AGENTID + ", ";
        sql += "STARTDATE=to_date('" + Util.formatDate(STARTDATE, 0) + "','yyyy-mm-dd'), ";
        sql += "ENDDATE=to_date('" + Util.formatDate(ENDDATE, 0) + "','yyyy-mm-dd'), ";
        sql += "MODIFYDATE=sysdate, ";
        sql += "REMARK=? ";
        sql += " WHERE ID = " + ID;

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            jdbcTemplate.update(sql, new Object[] { REMARK });
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /*
     * 功能描述：执行删除操作
     */
    public void delete() {
        sql = " UPDATE BIZ_EVENT_CUSAGENT SET ";
        sql += "DELETEDATE=sysdate, ";
        sql += " ENABLED = 0 ";
        sql += " WHERE ID = " + ID;

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            jdbcTemplate.update(sql);
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /*
     * 功能描述：获得对象
     * 返回值：返回当前对象
     */
    public Event_CusAgent getBase() throws Exception {
        sql = " SELECT a.ID, a.CUSID, a.AGENTID, a.STARTDATE, a.ENDDATE, a.CREATEDATE, a.MODIFYDATE, a.DELETEDATE, a.REMARK";
        sql += " FROM BIZ_EVENT_CUSAGENT a ";
        sql += " WHERE a.ENABLED = 1 ";
        sql += " AND a.ID = " + ID;

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            Map mRow = jdbcTemplate.queryForMap(sql);
            Event_CusAgent cusAgent = new Event_CusAgent();
            // Oracle NUMBER columns come back as BigDecimal in the row map, so they are cast and
            // then narrowed with longValue.
            cusAgent.setID(Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("ID")).longValue());
            cusAgent.setCUSID(Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("CUSID")).longValue());
            cusAgent.setAGENTID(Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("AGENTID")).longValue());
            cusAgent.setSTARTDATE((java.util.Date) mRow.get("STARTDATE"));
            cusAgent.setENDDATE((java.util.Date) mRow.get("ENDDATE"));
            cusAgent.setCREATEDATE((java.util.Date) mRow.get("CREATEDATE"));
            cusAgent.setMODIFYDATE((java.util.Date) mRow.get("MODIFYDATE"));
            cusAgent.setDELETEDATE((java.util.Date) mRow.get("DELETEDATE"));
            cusAgent.setREMARK((String) mRow.get("REMARK"));
            return cusAgent;
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /*
     * 功能描述：判断对象是否存在
     * 返回值：存在为真，反之为假
     */
    public boolean isExisted() throws Exception {
        boolean result = true;

        sql = " SELECT a.ID ";
        sql += " FROM BIZ_EVENT_CUSAGENT a ";
        sql += " WHERE a.ENABLED = 1 ";
        sql += " AND a.ID = " + ID;

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);

            try {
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

    /*
     * 功能描述：查询所有纪录，带代理商与客户信息
     * 返回值：返回所有符合条件对象的动态列表集合
     */
    @SuppressWarnings("unchecked")
    public ArrayList getAll(boolean isWhere) throws Exception {
        ArrayList alResult = new ArrayList();

        // The customer's display name comes from the person table or the company table, chosen by
        // TYPEID. With no ELSE branch, any other type gives NULL, which later passes through
        // Util.NullToString.
        String CUSNAME_SQL = "(CASE WHEN b.TYPEID=" + String.valueOf(Constant.CUS_TYPE_PERSON) + " THEN (SELECT NAME FROM BIZ_PERSON_INFO WHERE CUSID=b.ID)" +
                " WHEN b.TYPEID=" + String.valueOf(Constant.CUS_TYPE_COMP) + " THEN (SELECT COMPNAME FROM BIZ_COMP_INFO WHERE CUSID=b.ID) END) AS CUSNAME ";

        sql = " SELECT a.ID, a.CUSID, a.AGENTID, a.STARTDATE, a.ENDDATE, a.CREATEDATE, a.MODIFYDATE, a.DELETEDATE, a.REMARK";
        sql += ",c.PARTCODE, c.PARTNAME, c.PARTENGNAME,b.REGDATE ";
        // Each dictionary join uses its own alias and LISTKEY. Partner status and customer status
        // get separate aliases, STATUSNAME and STATUSNAME_C, so both survive in the row map.
        sql += ",d1.LISTCONTENT AS COUNTRYNAME,d2.LISTCONTENT AS PROVINCENAME,d3.LISTCONTENT AS CITYNAME,d4.LISTCONTENT AS AREACODENAME,d41.LISTCONTENT AS COUNTYNAME,d42.LISTCONTENT AS DISTRICTNAME,d11.LISTCONTENT AS TYPECODENAME,d12.LISTCONTENT AS SOURCENAME,d13.LISTCONTENT AS STATUSNAME,d51.LISTCONTENT AS TYPENAME,d52.LISTCONTENT AS PROPERTYNAME,d53.LISTCONTENT AS STATUSNAME_C ";
        sql += "," + CUSNAME_SQL;
        sql += " FROM BIZ_EVENT_CUSAGENT a ";
        sql += " join BIZ_CUST_BASE b ON a.CUSID=b.ID";
        sql += " join BIZ_PARTNER_BASE c ON a.AGENTID=c.ID";
        // The ids are turned into text with to_char so they can be compared with LISTVALUE. The
        // joins are outer joins, so a missing dictionary entry gives a NULL name and keeps the
        // row.
        sql += " LEFT OUTER JOIN BIZ_SYS_DD d1 ON to_char(c.COUNTRYID) = d1.LISTVALUE AND d1.LISTKEY = 'COMMON_COUNTRY' ";
        sql += " LEFT OUTER JOIN BIZ_SYS_DD d2 ON to_char(c.PROVINCEID) = d2.LISTVALUE AND d2.LISTKEY = 'COMMON_PROVINCE' ";
        sql += " LEFT OUTER JOIN BIZ_SYS_DD d3 ON to_char(c.CITYID) = d3.LISTVALUE AND d3.LISTKEY = 'COMMON_CITY' ";
        sql += " LEFT OUTER JOIN BIZ_SYS_DD d4 ON to_char(c.AREACODE) = d4.LISTVALUE AND d4.LISTKEY = 'COMMON_AREACODE' ";
        sql += " LEFT OUTER JOIN BIZ_SYS_DD d41 ON to_char(c.COUNTYID) = d41.LISTVALUE AND d41.LISTKEY = 'COMMON_COUNTY' ";
        sql += " LEFT OUTER JOIN BIZ_SYS_DD d42 ON to_char(c.DISTRICTID) = d42.LISTVALUE AND d42.LISTKEY = 'COMMON_DISTRICITY' ";
        sql += " LEFT OUTER JOIN BIZ_SYS_DD d11 ON to_char(c.TYPECODE) = d11.LISTVALUE AND d11.LISTKEY = 'COMP_TYPECODE' ";
        sql += " LEFT OUTER JOIN BIZ_SYS_DD d12 ON to_char(c.SOURCEID) = d12.LISTVALUE AND d12.LISTKEY = 'CUST_SOURCE' ";
        sql += " LEFT OUTER JOIN BIZ_SYS_DD d13 ON to_char(c.STATUSID) = d13.LISTVALUE AND d13.LISTKEY = 'PART_STATUS' ";
        sql += " LEFT OUTER JOIN BIZ_SYS_DD d51 ON to_char(b.TYPEID) = d51.LISTVALUE AND d51.LISTKEY = 'CUST_TYPE' ";
        sql += " LEFT OUTER JOIN BIZ_SYS_DD d52 ON to_char(b.PROPERTYID) = d52.LISTVALUE AND d52.LISTKEY = 'CUST_PROPERTY' ";
        sql += " LEFT OUTER JOIN BIZ_SYS_DD d53 ON to_char(b.STATUSID) = d53.LISTVALUE AND d53.LISTKEY = 'CUST_STATUS' ";
        sql += " WHERE a.ENABLED = 1 ";

        // The WHERE and ORDER fragments refer to aliases a, b and c, so they depend on the joins
        // above.
        sql += getWhereSql(isWhere);

        sql += getOrderSql(isWhere);

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            List lResultSet = jdbcTemplate.queryForList(sql);

            for (int i = 0; i < lResultSet.size(); i++) {
                Map mRow = (Map) lResultSet.get(i);
                Event_CusAgent cusAgent = new Event_CusAgent();
                // This local AGENTID is used for both the link and its Partner_Base. It hides the
                // field of the same name, so the field of this instance is not changed.
                long AGENTID = Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("AGENTID")).longValue();

                cusAgent.setID(Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("ID")).longValue());
                cusAgent.setCUSID(Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("CUSID")).longValue());
                cusAgent.setAGENTID(AGENTID);
                cusAgent.setSTARTDATE((java.util.Date) mRow.get("STARTDATE"));
                cusAgent.setENDDATE((java.util.Date) mRow.get("ENDDATE"));
                cusAgent.setCREATEDATE((java.util.Date) mRow.get("CREATEDATE"));
                cusAgent.setMODIFYDATE((java.util.Date) mRow.get("MODIFYDATE"));
                cusAgent.setDELETEDATE((java.util.Date) mRow.get("DELETEDATE"));
                cusAgent.setREMARK((String) mRow.get("REMARK"));

                Partner_Base base = new Partner_Base();
                base.setID(AGENTID);
                base.setPARTCODE(Util.NullToString((String) mRow.get("PARTCODE")));
                base.setPARTNAME(Util.NullToString((String) mRow.get("PARTNAME")));
                base.setPARTENGNAME(Util.NullToString((String) mRow.get("PARTENGNAME")));
                base.setTYPECODENAME(Util.NullToString((String) mRow.get("TYPECODENAME")));
                base.setCOUNTRYNAME(Util.NullToString((String) mRow.get("COUNTRYNAME")));
                base.setPROVINCENAME(Util.NullToString((String) mRow.get("PROVINCENAME")));
                base.setCITYNAME(Util.NullToString((String) mRow.get("CITYNAME")));
                base.setAREACODENAME(Util.NullToString((String) mRow.get("AREACODENAME")));
                base.setCOUNTYNAME(Util.NullToString((String) mRow.get("COUNTYNAME")));
                base.setDISTRICTNAME(Util.NullToString((String) mRow.get("DISTRICTNAME")));
                base.setSOURCENAME(Util.NullToString((String) mRow.get("SOURCENAME")));
                base.setSTATUSNAME(Util.NullToString((String) mRow.get("STATUSNAME")));

                // Each row gets new Partner_Base and Cust_Base objects that hold only the columns
                // selected here, not full records.
                cusAgent.setPartnerBase(base);

                Cust_Base cusBase = new Cust_Base();
                cusBase.setID(cusAgent.getCUSID());
                cusBase.setTYPENAME(Util.NullToString((String) mRow.get("TYPENAME")));
                cusBase.setPROPERTYNAME(Util.NullToString((String) mRow.get("PROPERTYNAME")));
                cusBase.setSTATUSNAME(Util.NullToString((String) mRow.get("STATUSNAME_C")));
                cusBase.setCUSNAME(Util.NullToString((String) mRow.get("CUSNAME")));
                cusBase.setREGDATE((java.util.Date) mRow.get("REGDATE"));

                cusAgent.setCustBase(cusBase);

                alResult.add(cusAgent);
            }

            return alResult;
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /*
     * 功能描述：取所有纪录的总数
     * 返回值：总数
     */
    @SuppressWarnings("unchecked")
    public int getAllCount(boolean isWhere) throws Exception {
        ArrayList alResult = new ArrayList();

        sql = " SELECT COUNT(a.ID) as TOTAL FROM BIZ_EVENT_CUSAGENT a ";
        sql += " join BIZ_CUST_BASE b ON a.CUSID=b.ID";
        sql += " join BIZ_PARTNER_BASE c ON a.AGENTID=c.ID";
        sql += " WHERE 1=1 ";
        sql += " AND a.ENABLED = 1  ";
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

    /*
     * 功能描述：获得分页后的所有纪录
     * 返回值：返回所有符合条件对象的动态列表集合
     */
    public ArrayList getAll(boolean isWhere, int pageSize, int pageStart) throws NavigateException {
        ArrayList alResult = new ArrayList();

        sql = " SELECT a.ID, a.CUSID, a.AGENTID, a.STARTDATE, a.ENDDATE, a.CREATEDATE, a.MODIFYDATE, a.DELETEDATE, a.REMARK";
        sql += " FROM BIZ_EVENT_CUSAGENT a ";
        sql += " join BIZ_CUST_BASE b ON a.CUSID=b.ID";
        sql += " join BIZ_PARTNER_BASE c ON a.AGENTID=c.ID";
        sql += " WHERE a.ENABLED = 1 ";

        sql += getWhereSql(isWhere);

        sql += getOrderSql(isWhere);

        Statement stmt = null;
        ResultSet rs = null;
        Connection conn = null;
        int index = 0;

        try {
            conn = ds.getConnection();
            // The cursor must be scroll-insensitive so that absolute() can jump past the earlier
            // pages.
            stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            rs = stmt.executeQuery(sql);
            rs.setFetchSize(pageSize);

            if (pageStart > 0) {
                rs.setFetchDirection(ResultSet.FETCH_FORWARD);
                // absolute(n) leaves the cursor on row n, counting from 1, so the next() below
                // reads row n+1. With pageStart 20 and pageSize 10, the loop returns rows 21 to
                // 30. If pageStart is past the last row, the cursor ends after the end, next()
                // returns false and the list is empty.
                rs.absolute(pageStart);
            }

            index = 0;

            // index is checked before next(), so the cursor never moves past the last row of the
            // page. A short last page ends when next() returns false.
            while (index < pageSize && rs.next()) {
                index++;
                Event_CusAgent cusAgent = new Event_CusAgent();
                cusAgent.setID(rs.getLong("ID"));
                cusAgent.setCUSID(rs.getLong("CUSID"));
                cusAgent.setAGENTID(rs.getLong("AGENTID"));
                cusAgent.setSTARTDATE(rs.getDate("STARTDATE"));
                cusAgent.setENDDATE(rs.getDate("ENDDATE"));
                // The three audit dates are read as timestamps so they keep their time of day.
                // STARTDATE and ENDDATE are read with getDate.
                cusAgent.setCREATEDATE(rs.getTimestamp("CREATEDATE"));
                cusAgent.setMODIFYDATE(rs.getTimestamp("MODIFYDATE"));
                cusAgent.setDELETEDATE(rs.getTimestamp("DELETEDATE"));
                cusAgent.setREMARK(Util.filter(rs.getString("REMARK")));

                alResult.add(cusAgent);
            }
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        } finally {
            // Closing the statement also closes its result set under JDBC rules. Errors while
            // closing are ignored so that they cannot replace the exception from the try block.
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

    /*
     * 功能描述：获得查询条件串
     * 返回值：查询条件串
     */
    private String getWhereSql(boolean isWhere) {
        String subsql = "";

        if (isWhere) {
            if (getPartnerBase() != null) {
                if (getPartnerBase().getCOUNTRYID() != 0) {
                    subsql += " AND c.COUNTRYID = " + getPartnerBase().getCOUNTRYID() + " ";
                }
                if (getPartnerBase().getPROVINCEID() != 0) {
                    subsql += " AND c.PROVINCEID =" + getPartnerBase().getPROVINCEID() + " ";
                }
                if (getPartnerBase().getCITYID() != 0) {
                    subsql += " AND c.CITYID =" + getPartnerBase().getCITYID() + " ";
                }
                if (getPartnerBase().getAREACODE() != 0) {
                    subsql += " AND c.AREACODE =" + getPartnerBase().getAREACODE() + " ";
                }
                if (getPartnerBase().getTYPECODE() != 0) {
                    subsql += " AND c.TYPECODE =" + getPartnerBase().getTYPECODE() + " ";
                }
                if (getPartnerBase().getSOURCEID() != 0) {
                    subsql += " AND c.SOURCEID =" + getPartnerBase().getSOURCEID() + " ";
                }
            }
            if (getCustBase() != null) {
                if (getCustBase().getTYPEID() != 0) {
                    subsql += " AND b.TYPEID = " + getCustBase().getTYPEID() + " ";
                }
                if (getCustBase().getPROPERTYID() != 0) {
                    subsql += " AND b.PROPERTYID = " + getCustBase().getPROPERTYID() + " ";
                }
                if (getCustBase().getSTATUSID() != 0) {
                    subsql += " AND b.STATUSID = " + getCustBase().getSTATUSID() + " ";
                }
            }
            
            // Uses this instance's own CUSID, so listing all links of one customer only needs
            // setCUSID and isWhere true.
            if (CUSID != 0) {
                subsql += " AND a.CUSID = " + CUSID + " ";
            }
        }

        return subsql;
    }

    /*
     * 功能描述：获得排序串
     * 返回值：排序串
     */
    private String getOrderSql(boolean isWhere) {
        String subsql = "";

        if (isWhere) {
            String strOrder = " ORDER BY ";

            for (int i = 0; i < alOrder.size(); i++) {
                strOrder += " " + alOrder.get(i) + ", ";
            }

            if (alOrder.size() > 0) {
                // Every term was added with a trailing ", ", so cutting the last two characters
                // removes the last separator.
                strOrder = strOrder.substring(0, strOrder.length() - 2);
                subsql += "  " + strOrder + " ";
            } else {
                subsql += "  " + strOrder + " a.ID DESC ";
            }
        }

        return subsql;
    }

    /**
     * Runs the methods against a live database in order: insert, read back, existence check,
     * update, two more inserts, unfiltered list and count, then soft-delete. One instance is
     * reused, so each new getIDSEQ value switches which row later calls act on.
     */
    public static void testUnit(String[] avgs) throws Exception {
        DBConnEX ds = new DBConnEX();

        Event_CusAgent unit = new Event_CusAgent();
        unit.setDs(ds);

        unit.setID(unit.getIDSEQ());
        unit.setCUSID(1);
        unit.setAGENTID(1);
        unit.setSTARTDATE(new Date());
        unit.setENDDATE(new Date());
        unit.setREMARK("1");
        // Needs rows with ID 1 in the customer and partner tables before getAll and getAllCount,
        // which join on them, can see these links.
        unit.add();
        logUtil.debug("成功结束测试add方法");

        if (unit.getBase() != null) {
            logUtil.debug("成功结束测试getBase方法");
        } else {
            logUtil.debug("失败结束测试getBase方法");
        }

        unit.isExisted();
        logUtil.debug("成功结束测试isExisted方法");

        unit.setAGENTID(2);
        unit.update();
        logUtil.debug("成功结束测试update方法");

        unit.setID(unit.getIDSEQ());
        unit.add();
        unit.setID(unit.getIDSEQ());
        unit.add();

        // getAll(false) applies no filter, so the size is 3 only if the table had no other
        // enabled, joinable rows before this run. The check only logs when it holds.
        if (unit.getAll(false).size() == 3) {
            logUtil.debug("getAll(false)查询结果正确");
        }

        if (unit.getAllCount(false) == 3) {
            logUtil.debug("getAllCount(false)查询结果正确");
        }

        logUtil.debug("成功结束测试查询方法");

        // Soft-deletes only the row whose ID was drawn last; the first two inserted rows stay
        // enabled.
        unit.delete();
        logUtil.debug("成功结束测试删除方法");
    }

    public Cust_Base getCustBase() {
        return custBase;
    }

    public void setCustBase(Cust_Base acustBase) {
        custBase = acustBase;
    }

    public Partner_Base getPartnerBase() {
        return partnerBase;
    }

    public void setPartnerBase(Partner_Base apartnerBase) {
        partnerBase = apartnerBase;
    }
}
